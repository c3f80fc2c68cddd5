/*
 * Declares the data-binding type for a subscription row and exposes sixteen child views as public
 * final fields: containers, image views, text views and two buttons. It declares no bindable
 * variables, so callers read these fields and fill in or wire up the views themselves. Instances
 * are created by the library. The inflate overloads pass the subscription row layout to
 * inflateInternal, and bind attaches to a view already inflated from it. Overloads without a
 * component fill it in with DataBindingUtil's default component, so every path reaches one of the
 * two library calls.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixItemListSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView active;

  /**
   * One of the row's two Buttons, along with upgradePlan. This type attaches no listeners to
   * either of them.
   */
  @NonNull
  public final Button cancelPlan;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView freeTrialTextView;

  /**
   * viewGroupOne, viewGroupTwo, linearViewGroup and parentRelative are containers inside the row's
   * root; the root itself is not one of these fields.
   */
  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final ImageView liveTvImgView;

  @NonNull
  public final ImageView moviesImgView;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planStatusTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView subsImgView;

  @NonNull
  public final Button upgradePlan;

  @NonNull
  public final RelativeLayout viewGroupOne;

  @NonNull
  public final RelativeLayout viewGroupTwo;

  /**
   * Parameters are in alphabetical order of field name rather than layout order. A subclass must
   * pass the views in exactly this sequence, or the fields would hold the wrong views.
   */
  protected PhoenixItemListSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView active, Button cancelPlan, TextView descriptionTextView,
      TextView duration, TextView freeTrialTextView, LinearLayout linearViewGroup,
      ImageView liveTvImgView, ImageView moviesImgView, RelativeLayout parentRelative,
      TextView planName, TextView planStatusTextView, TextView priceTextView,
      ImageView subsImgView, Button upgradePlan, RelativeLayout viewGroupOne,
      RelativeLayout viewGroupTwo) {
    // _localFieldCount is handed to the base class, which sizes its observable-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.cancelPlan = cancelPlan;
    this.descriptionTextView = descriptionTextView;
    this.duration = duration;
    this.freeTrialTextView = freeTrialTextView;
    this.linearViewGroup = linearViewGroup;
    this.liveTvImgView = liveTvImgView;
    this.moviesImgView = moviesImgView;
    this.parentRelative = parentRelative;
    this.planName = planName;
    this.planStatusTextView = planStatusTextView;
    this.priceTextView = priceTextView;
    this.subsImgView = subsImgView;
    this.upgradePlan = upgradePlan;
    this.viewGroupOne = viewGroupOne;
    this.viewGroupTwo = viewGroupTwo;
  }

  @NonNull
  public static PhoenixItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return ViewDataBinding.<PhoenixItemListSubscriptionBinding>inflateInternal(inflater, R.layout.phoenix_item_list_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the returned binding's root view is left detached.
    return ViewDataBinding.<PhoenixItemListSubscriptionBinding>inflateInternal(inflater, R.layout.phoenix_item_list_subscription, null, false, component);
  }

  public static PhoenixItemListSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemListSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from the subscription row layout, because the library
    // chooses the binding by that id.
    return (PhoenixItemListSubscriptionBinding)bind(component, view, R.layout.phoenix_item_list_subscription);
  }
}
