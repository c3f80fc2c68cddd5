/*
 * Declares the binding for the card-information layout, with a FrameLayout for the card, a text
 * view for its details and a LinearLayout group, assigned once in the protected constructor. None
 * of the static methods builds views itself. inflate passes the raiden_fragment_card_information
 * resource to ViewDataBinding.inflateInternal, and bind passes an existing view to
 * ViewDataBinding.bind with that same layout ID. Overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones accept it from the caller.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentCardInformationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView cardInfoTextView;

  @NonNull
  public final LinearLayout viewGroupOne;

  protected RaidenFragmentCardInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cardFrame, TextView cardInfoTextView,
      LinearLayout viewGroupOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.cardInfoTextView = cardInfoTextView;
    this.viewGroupOne = viewGroupOne;
  }

  @NonNull
  public static RaidenFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, so root must then be non-null; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenFragmentCardInformationBinding>inflateInternal(inflater, R.layout.raiden_fragment_card_information, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenFragmentCardInformationBinding>inflateInternal(inflater, R.layout.raiden_fragment_card_information, null, false, component);
  }

  @NonNull
  public static RaidenFragmentCardInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenFragmentCardInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view passed in must be the root of this layout.
    return (RaidenFragmentCardInformationBinding)bind(component, view, R.layout.raiden_fragment_card_information);
  }
}
