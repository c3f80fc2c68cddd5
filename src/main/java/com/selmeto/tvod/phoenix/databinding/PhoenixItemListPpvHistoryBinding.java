/*
 * Declares the data-binding type for a ppv history row, with a LinearLayout and four TextViews as
 * public final fields that are set once in the constructor. The class is abstract and declares no
 * bindable variables. Instances come from the data-binding library: the inflate overloads hand the
 * row layout to inflateInternal, and bind asks the library to bind an existing view to that
 * layout. Overloads without a component argument fill it in with DataBindingUtil's default
 * component, so every path ends in one of the two library calls.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixItemListPpvHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final TextView priceTextDesc;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView purchasedContentName;

  @NonNull
  public final TextView validTill;

  /**
   * Called by a concrete subclass. _localFieldCount goes to the base class, which sizes its
   * observable-field tracking from it.
   */
  protected PhoenixItemListPpvHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearViewGroup, TextView priceTextDesc,
      TextView priceTextView, TextView purchasedContentName, TextView validTill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearViewGroup = linearViewGroup;
    this.priceTextDesc = priceTextDesc;
    this.priceTextView = priceTextView;
    this.purchasedContentName = purchasedContentName;
    this.validTill = validTill;
  }

  @NonNull
  public static PhoenixItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, meaning no custom component supplies binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. With attachToRoot true, the inflated row is also added to
    // the root.
    return ViewDataBinding.<PhoenixItemListPpvHistoryBinding>inflateInternal(inflater, R.layout.phoenix_item_list_ppv_history, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attach, so the returned binding's root
    // view is left detached.
    return ViewDataBinding.<PhoenixItemListPpvHistoryBinding>inflateInternal(inflater, R.layout.phoenix_item_list_ppv_history, null, false, component);
  }

  public static PhoenixItemListPpvHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemListPpvHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unchecked cast holds only when the view was inflated from this layout, because the
    // library picks the binding class by the layout id.
    return (PhoenixItemListPpvHistoryBinding)bind(component, view, R.layout.phoenix_item_list_ppv_history);
  }
}
