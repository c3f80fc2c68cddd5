/*
 * Declares an abstract data-binding class for the plan selection layout, exposing two
 * LinearLayouts, two FrameLayouts and three TextViews as final fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.phoenix_activity_plan_selection. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Fields are
 * filled only through the protected constructor, so instances come from those helpers.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityPlanSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout planTypeLinear;

  @NonNull
  public final FrameLayout ppvFrame;

  @NonNull
  public final TextView ppvTextView;

  @NonNull
  public final FrameLayout subscriptionFrame;

  @NonNull
  public final TextView subscriptionTextView;

  /**
   * Passes the component, the root and the local field count to ViewDataBinding, then stores the
   * seven views as they were passed.
   */
  protected PhoenixActivityPlanSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLinear, TextView pageTitle,
      LinearLayout planTypeLinear, FrameLayout ppvFrame, TextView ppvTextView,
      FrameLayout subscriptionFrame, TextView subscriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLinear = headerLinear;
    this.pageTitle = pageTitle;
    this.planTypeLinear = planTypeLinear;
    this.ppvFrame = ppvFrame;
    this.ppvTextView = ppvTextView;
    this.subscriptionFrame = subscriptionFrame;
    this.subscriptionTextView = subscriptionTextView;
  }

  @NonNull
  public static PhoenixActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null root and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoenixActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the inflated views.
    return ViewDataBinding.<PhoenixActivityPlanSelectionBinding>inflateInternal(inflater, R.layout.phoenix_activity_plan_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PhoenixActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityPlanSelectionBinding>inflateInternal(inflater, R.layout.phoenix_activity_plan_selection, null, false, component);
  }

  public static PhoenixActivityPlanSelectionBinding bind(@NonNull View view) {
    // Uses the default component, so this and the deprecated overload behave the same when no
    // custom component is set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityPlanSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (PhoenixActivityPlanSelectionBinding)bind(component, view, R.layout.phoenix_activity_plan_selection);
  }
}
