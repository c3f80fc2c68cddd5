/*
 * Declares the data-binding type for a secondary list row, with an item-name TextView and a
 * RelativeLayout container as public final fields. It has no bindable variables, so its only role
 * is to hand those views to callers. The inflate overloads send the row layout through
 * inflateInternal, and bind attaches the library to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class PhoenixItemListSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout parentRelative;

  protected PhoenixItemListSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemName, RelativeLayout parentRelative) {
    // The subclass passes the views it found. _localFieldCount sizes the base class's
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.parentRelative = parentRelative;
  }

  @NonNull
  public static PhoenixItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<PhoenixItemListSecondaryBinding>inflateInternal(inflater, R.layout.phoenix_item_list_secondary, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the row comes back detached.
    return ViewDataBinding.<PhoenixItemListSecondaryBinding>inflateInternal(inflater, R.layout.phoenix_item_list_secondary, null, false, component);
  }

  public static PhoenixItemListSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemListSecondaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from the secondary row layout, since the library selects the
    // binding by that layout id.
    return (PhoenixItemListSecondaryBinding)bind(component, view, R.layout.phoenix_item_list_secondary);
  }
}
