/*
 * Declares the data-binding type for a ppv plan row, with a RelativeLayout container and a
 * plan-name TextView as public final fields. It has no bindable variables, so it only exposes
 * views. Instances are created by the library, either by inflating the plan row layout through
 * inflateInternal or by binding an already inflated view to that layout id. Overloads without a
 * component fall back to DataBindingUtil's default component before they delegate.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixItemListPpvPlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final TextView planName;

  protected PhoenixItemListPpvPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout parentRelative, TextView planName) {
    // _localFieldCount is passed through to the base class, which uses it to size its
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRelative = parentRelative;
    this.planName = planName;
  }

  @NonNull
  public static PhoenixItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<PhoenixItemListPpvPlanBinding>inflateInternal(inflater, R.layout.phoenix_item_list_ppv_plan, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the result's root view is detached and has no parent layout
    // params.
    return ViewDataBinding.<PhoenixItemListPpvPlanBinding>inflateInternal(inflater, R.layout.phoenix_item_list_ppv_plan, null, false, component);
  }

  public static PhoenixItemListPpvPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemListPpvPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the plan row layout. A view from
    // another layout yields a different binding, or none.
    return (PhoenixItemListPpvPlanBinding)bind(component, view, R.layout.phoenix_item_list_ppv_plan);
  }
}
