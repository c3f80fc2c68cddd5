/*
 * Exposes the two views of the raiden_item_list_ppv_plan layout, a RelativeLayout container and
 * the plan name TextView, as public final fields. The static inflate and bind factories all route
 * into ViewDataBinding using this one layout id. The overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads accept an explicit
 * component. Callers obtain instances only through these factories, since the constructor is
 * protected.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenItemListPpvPlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final TextView planName;

  /**
   * Called by the concrete subclass once it has located both views; the base class records the
   * root and the number of observed fields.
   */
  protected RaidenItemListPpvPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentRelative, TextView planName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRelative = parentRelative;
    this.planName = planName;
  }

  @NonNull
  public static RaidenItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params, and the caller adds the
    // view later, for example when a list adapter creates its rows.
    return ViewDataBinding.<RaidenItemListPpvPlanBinding>inflateInternal(inflater, R.layout.raiden_item_list_ppv_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListPpvPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent layout params.
    return ViewDataBinding.<RaidenItemListPpvPlanBinding>inflateInternal(inflater, R.layout.raiden_item_list_ppv_plan, null, false, component);
  }

  public static RaidenItemListPpvPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RaidenItemListPpvPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the cast depends on the
    // view coming from raiden_item_list_ppv_plan.
    return (RaidenItemListPpvPlanBinding)bind(component, view, R.layout.raiden_item_list_ppv_plan);
  }
}
