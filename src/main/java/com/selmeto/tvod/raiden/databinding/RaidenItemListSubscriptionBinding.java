/*
 * Collects the sixteen views of the raiden_item_list_subscription row as public final fields: plan
 * text, price, duration, trial and status labels, icons, grouping containers, and two action
 * buttons. No bindable variables exist, so callers fill these views and attach listeners directly.
 * The static inflate and bind factories all call ViewDataBinding with the single
 * raiden_item_list_subscription layout id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete binding built for the layout passes the
 * located views to the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public abstract class RaidenItemListSubscriptionBinding extends ViewDataBinding {
  /**
   * Image view named active; its content and visibility are left to the caller, since this binding
   * sets nothing itself.
   */
  @NonNull
  public final ImageView active;

  /**
   * The two Button fields are the only clickable controls held here; click handling is attached by
   * whoever owns the binding.
   */
  @NonNull
  public final Button cancelPlan;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView freeTrialTextView;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final ImageView liveTvImgView;

  @NonNull
  public final ImageView moviesImgView;

  /**
   * Layout container held alongside viewGroupOne and viewGroupTwo so callers can change visibility
   * or spacing of whole sections.
   */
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
   * Argument order is alphabetical by field name, not by layout position, so the subclass must
   * pass each located view in exactly this order or a view lands in the wrong field or fails its
   * cast.
   */
  protected RaidenItemListSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView active, Button cancelPlan, TextView descriptionTextView,
      TextView duration, TextView freeTrialTextView, LinearLayout linearViewGroup,
      ImageView liveTvImgView, ImageView moviesImgView, RelativeLayout parentRelative,
      TextView planName, TextView planStatusTextView, TextView priceTextView,
      ImageView subsImgView, Button upgradePlan, RelativeLayout viewGroupOne,
      RelativeLayout viewGroupTwo) {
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
  public static RaidenItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row for a container; attachToRoot decides whether the new view is added to root
    // immediately.
    return ViewDataBinding.<RaidenItemListSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_item_list_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces the row with no parent, which is useful when the caller attaches it later.
    return ViewDataBinding.<RaidenItemListSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_item_list_subscription, null, false, component);
  }

  public static RaidenItemListSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RaidenItemListSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from raiden_item_list_subscription; the layout id selects the binding
    // class that the cast expects.
    return (RaidenItemListSubscriptionBinding)bind(component, view, R.layout.raiden_item_list_subscription);
  }
}
