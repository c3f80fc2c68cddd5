/*
 * Keeps the item name TextView and its RelativeLayout container from the
 * raiden_item_list_secondary layout as public final fields. The static inflate overloads build the
 * row through ViewDataBinding.inflateInternal, and bind wraps a view that already exists, all with
 * the same layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * No bindable variables are declared, so callers set the views' contents directly through these
 * fields.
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

public abstract class RaidenItemListSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout parentRelative;

  /**
   * The concrete subclass passes the views in the order its layout mapping resolves them; this
   * base only stores them.
   */
  protected RaidenItemListSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName, RelativeLayout parentRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.parentRelative = parentRelative;
  }

  @NonNull
  public static RaidenItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root straight away; with false, root
    // only supplies layout params.
    return ViewDataBinding.<RaidenItemListSecondaryBinding>inflateInternal(inflater, R.layout.raiden_item_list_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<RaidenItemListSecondaryBinding>inflateInternal(inflater, R.layout.raiden_item_list_secondary, null, false, component);
  }

  public static RaidenItemListSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RaidenItemListSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a raiden_item_list_secondary layout.
    return (RaidenItemListSecondaryBinding)bind(component, view, R.layout.raiden_item_list_secondary);
  }
}
