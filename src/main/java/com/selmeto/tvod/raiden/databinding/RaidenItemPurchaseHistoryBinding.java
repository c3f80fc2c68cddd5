/*
 * Declares the data-binding holder for a purchase-history row: seven typed child views plus one
 * bindable PaymentHistoryItem variable. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the layout id, and the framework returns the
 * concrete subclass. The abstract setter is filled in by that subclass, which also turns the item
 * into text on the views. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public abstract class RaidenItemPurchaseHistoryBinding extends ViewDataBinding {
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

  @Bindable
  protected PaymentHistoryItem mPaymentHistoryItem;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected RaidenItemPurchaseHistoryBinding(Object _bindingComponent, View _root,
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
   * Implementations store the item, mark the binding dirty and schedule a rebind; null is
   * accepted.
   */
  public abstract void setPaymentHistoryItem(@Nullable PaymentHistoryItem paymentHistoryItem);

  @Nullable
  public PaymentHistoryItem getPaymentHistoryItem() {
    // Returns whatever was last passed to the setter, or null before any call.
    return mPaymentHistoryItem;
  }

  /**
   * Uses the default binding component, so any component-scoped adapters come from
   * DataBindingUtil's global setting.
   */
  @NonNull
  public static RaidenItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RaidenItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.raiden_item_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no layout params until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenItemPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenItemPurchaseHistoryBinding>inflateInternal(inflater, R.layout.raiden_item_purchase_history, null, false, component);
  }

  public static RaidenItemPurchaseHistoryBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenItemPurchaseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is matched by layout id; the cast holds only if the view was
    // inflated from raiden_item_purchase_history.
    return (RaidenItemPurchaseHistoryBinding)bind(component, view, R.layout.raiden_item_purchase_history);
  }
}
