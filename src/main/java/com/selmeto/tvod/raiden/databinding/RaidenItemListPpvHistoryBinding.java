/*
 * Holds the five views of the raiden_item_list_ppv_history layout as public final fields and
 * provides static factories that build an instance from a LayoutInflater or from a view that
 * already exists. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in the library's bind, all keyed by the same layout id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so the
 * object returned is the concrete binding that the data-binding library creates for this layout.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenItemListPpvHistoryBinding extends ViewDataBinding {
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
   * The views arrive already found by the concrete subclass, and _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected RaidenItemListPpvHistoryBinding(Object _bindingComponent, View _root,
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
  public static RaidenItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and receives it only when attachToRoot is
    // true; the layout id selects which binding class the library builds.
    return ViewDataBinding.<RaidenItemListPpvHistoryBinding>inflateInternal(inflater, R.layout.raiden_item_list_ppv_history, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListPpvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attaching, so the row is inflated
    // standalone.
    return ViewDataBinding.<RaidenItemListPpvHistoryBinding>inflateInternal(inflater, R.layout.raiden_item_list_ppv_history, null, false, component);
  }

  public static RaidenItemListPpvHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RaidenItemListPpvHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a raiden_item_list_ppv_history layout, because the layout id
    // passed here decides the binding type that the cast expects.
    return (RaidenItemListPpvHistoryBinding)bind(component, view, R.layout.raiden_item_list_ppv_history);
  }
}
