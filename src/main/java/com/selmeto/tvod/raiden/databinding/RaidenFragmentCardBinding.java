/*
 * Declares the card-list screen's binding, with typed fields for its buttons, the horizontal card
 * grid, the empty-list text and two LinearLayouts, each set once through the protected
 * constructor. The static methods build no views themselves. inflate hands the layout resource to
 * ViewDataBinding.inflateInternal, and bind hands an existing view to ViewDataBinding.bind; both
 * return an instance of a concrete subclass. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take that component from the
 * caller.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addCard;

  @NonNull
  public final LinearLayout btnLinear;

  @NonNull
  public final HorizontalGridView cardListGrid;

  @NonNull
  public final Button deleteCardBtn;

  @NonNull
  public final TextView noCardFound;

  @NonNull
  public final Button payNowBtn;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final LinearLayout rootViewGroup;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the view
   * references arrive already resolved from the root.
   */
  protected RaidenFragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCard, LinearLayout btnLinear, HorizontalGridView cardListGrid,
      Button deleteCardBtn, TextView noCardFound, Button payNowBtn, Button primaryBtn,
      LinearLayout rootViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCard = addCard;
    this.btnLinear = btnLinear;
    this.cardListGrid = cardListGrid;
    this.deleteCardBtn = deleteCardBtn;
    this.noCardFound = noCardFound;
    this.payNowBtn = payNowBtn;
    this.primaryBtn = primaryBtn;
    this.rootViewGroup = rootViewGroup;
  }

  @NonNull
  public static RaidenFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenFragmentCardBinding>inflateInternal(inflater, R.layout.raiden_fragment_card, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenFragmentCardBinding>inflateInternal(inflater, R.layout.raiden_fragment_card, null, false, component);
  }

  @NonNull
  public static RaidenFragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenFragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of raiden_fragment_card, whose layout ID is
    // passed so ViewDataBinding.bind picks the matching binding.
    return (RaidenFragmentCardBinding)bind(component, view, R.layout.raiden_fragment_card);
  }
}
