/*
 * Gives typed access to seven views of the my-plan layout: a header row and a plan-type row, a
 * title, a no-plan message, a subscription frame with its text, and a leanback VerticalGridView.
 * It declares no bindable variables. The static methods pass phoenix_fragment_my_plan to the data
 * binding library, either to inflate a new layout or to bind an existing view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentMyPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final TextView noPlanAvail;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final LinearLayout planTypeLinear;

  @NonNull
  public final VerticalGridView ppvListGrid;

  @NonNull
  public final FrameLayout subscriptionFrame;

  @NonNull
  public final TextView subscriptionTextView;

  /**
   * Parameters follow the field order. headerLinear and planTypeLinear share a type, as do the
   * three TextViews, so a swapped argument would still compile.
   */
  protected PhoenixFragmentMyPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLinear, TextView noPlanAvail, TextView planTitle,
      LinearLayout planTypeLinear, VerticalGridView ppvListGrid, FrameLayout subscriptionFrame,
      TextView subscriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLinear = headerLinear;
    this.noPlanAvail = noPlanAvail;
    this.planTitle = planTitle;
    this.planTypeLinear = planTypeLinear;
    this.ppvListGrid = ppvListGrid;
    this.subscriptionFrame = subscriptionFrame;
    this.subscriptionTextView = subscriptionTextView;
  }

  @NonNull
  public static PhoenixFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates phoenix_fragment_my_plan under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<PhoenixFragmentMyPlanBinding>inflateInternal(inflater, R.layout.phoenix_fragment_my_plan, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the root to a container.
    return ViewDataBinding.<PhoenixFragmentMyPlanBinding>inflateInternal(inflater, R.layout.phoenix_fragment_my_plan, null, false, component);
  }

  public static PhoenixFragmentMyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, which must come from phoenix_fragment_my_plan for the cast to
    // hold.
    return (PhoenixFragmentMyPlanBinding)bind(component, view, R.layout.phoenix_fragment_my_plan);
  }
}
