/*
 * Declares the data binding holder for the raiden_activity_plan_selection layout, giving direct
 * access to the header, the page title, the plan-type row and the ppv and subscription frames with
 * their text views. The static overloads funnel into two ViewDataBinding entry points:
 * inflateInternal for a new tree and bind for one that already exists. Either way the library
 * builds the concrete subclass, which passes the views to the protected constructor.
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

public abstract class RaidenActivityPlanSelectionBinding extends ViewDataBinding {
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
   * Each field is final and assigned once here, so the view references stay fixed for the life of
   * the binding.
   */
  protected RaidenActivityPlanSelectionBinding(Object _bindingComponent, View _root,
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
  public static RaidenActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a component can be passed explicitly only through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityPlanSelectionBinding>inflateInternal(inflater, R.layout.raiden_activity_plan_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root gets no parent-derived layout parameters and is
    // not added anywhere; the caller places getRoot() itself.
    return ViewDataBinding.<RaidenActivityPlanSelectionBinding>inflateInternal(inflater, R.layout.raiden_activity_plan_selection, null, false, component);
  }

  public static RaidenActivityPlanSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenActivityPlanSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast assumes the library found a
    // binding for raiden_activity_plan_selection at that view.
    return (RaidenActivityPlanSelectionBinding)bind(component, view, R.layout.raiden_activity_plan_selection);
  }
}
