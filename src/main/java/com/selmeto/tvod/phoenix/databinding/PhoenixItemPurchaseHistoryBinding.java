/*
 * Declares the typed views and the single bindable variable of the purchase-history item layout,
 * and leaves the writing of values to a concrete subclass. Callers get an instance through inflate
 * or bind. Both route through ViewDataBinding with the phoenix_item_purchase_history layout id and
 * a binding component, which defaults to DataBindingUtil's. The subclass constructor fills the
 * view fields from the mapped layout. The record being shown is read back with
 * getPaymentHistoryItem and changed through setPaymentHistoryItem, whose implementation schedules
 * the rebind.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixItemPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView purchasedContentName;

  @NonNull
  public final TextView transactionId;

  /**
   * Holds the record last passed to setPaymentHistoryItem. It is null until that call, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected PaymentHistoryItem mPaymentHistoryItem;

  /**
   * _localFieldCount sizes the observable-field slots that the base class tracks for this layout.
   */
  protected PhoenixItemPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView date, TextView orderId,
      LinearLayout parentLinear, TextView paymentType, TextView purchasedContentName,
      TextView transactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.date = date;
    this.orderId = orderId;
    this.parentLinear = parentLinear;
    this.paymentType = paymentType;
    this.purchasedContentName = purchasedContentName;
    this.transactionId = transactionId;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind; the views change on
   * the next executeBindings, not during this call.
   */
  public abstract void setPaymentHistoryItem(@Nullable PaymentHistoryItem paymentHistoryItem);

  @Nullable
  public PaymentHistoryItem getPaymentHistoryItem() {
    return mPaymentHistoryItem;
  }

  @NonNull
  public static PhoenixItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<PhoenixItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.phoenix_item_purchase_history, null, false, component);
  }

  @NonNull
  public static PhoenixItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.phoenix_item_purchase_history, root, attachToRoot, component);
  }

  public static PhoenixItemPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout id, so the view is expected to be the root of
    // that layout for the cast to hold.
    return (PhoenixItemPurchaseHistoryBinding)bind(component, view, R.layout.phoenix_item_purchase_history);
  }
}
