/*
 * Exposes the card list screen's views as typed fields on top of the data-binding base class
 * ViewDataBinding. Every inflate and bind overload funnels into the base class with the
 * phoenix_fragment_card layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. This
 * class is abstract and only holds the views; a concrete subclass looks them up and passes them to
 * the constructor.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

@SuppressWarnings("unused")
public abstract class PhoenixFragmentCardBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  protected PhoenixFragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCard, LinearLayout btnLinear, HorizontalGridView cardListGrid, Button deleteCardBtn,
      TextView noCardFound, Button payNowBtn, Button primaryBtn, LinearLayout rootViewGroup) {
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
  public static PhoenixFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at call time, so a default set later through DataBindingUtil
    // is picked up on the next inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object for its root. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<PhoenixFragmentCardBinding>inflateInternal(inflater, R.layout.phoenix_fragment_card, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixFragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, matching the single-argument inflate.
    return ViewDataBinding.<PhoenixFragmentCardBinding>inflateInternal(inflater, R.layout.phoenix_fragment_card, null, false, component);
  }

  public static PhoenixFragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class registered for this layout id. The cast holds only if
    // the view was inflated from phoenix_fragment_card.
    return (PhoenixFragmentCardBinding)bind(component, view, R.layout.phoenix_fragment_card);
  }
}
