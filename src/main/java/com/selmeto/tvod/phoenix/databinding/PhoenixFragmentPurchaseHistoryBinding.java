/*
 * Holds typed references to the views of the purchase history screen, and offers static factories
 * that inflate that layout or attach to it through the data binding runtime. The views are a
 * header row of text cells, a vertical grid, a title and a no-plan text. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. All
 * inflation therefore ends in ViewDataBinding.inflateInternal, and all binding in bind, with the
 * same layout resource. The class declares no bindable variables, and a concrete subclass supplies
 * the already resolved views through the protected constructor.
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
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView noPlanAvail;

  @NonNull
  public final TextView packDetailsTextView;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final VerticalGridView paymentHistoryGrid;

  @NonNull
  public final TextView title;

  /**
   * The subclass has already looked up every view before calling this, and _localFieldCount is
   * handed unchanged to the base class.
   */
  protected PhoenixFragmentPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, TextView dateTextView,
      LinearLayout headerRow, TextView noPlanAvail, TextView packDetailsTextView,
      TextView paymentDetails, VerticalGridView paymentHistoryGrid, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.headerRow = headerRow;
    this.noPlanAvail = noPlanAvail;
    this.packDetailsTextView = packDetailsTextView;
    this.paymentDetails = paymentDetails;
    this.paymentHistoryGrid = paymentHistoryGrid;
    this.title = title;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and the returned binding's root is still detached.
   */
  @NonNull
  public static PhoenixFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.phoenix_fragment_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout parameters from a
   * container until the caller adds it to one.
   */
  @NonNull
  @Deprecated
  public static PhoenixFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.phoenix_fragment_purchase_history, null, false, component);
  }

  /**
   * Does not inflate anything: the view must already be the root of
   * phoenix_fragment_purchase_history, or the cast in the overload below cannot succeed.
   */
  public static PhoenixFragmentPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentPurchaseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixFragmentPurchaseHistoryBinding)bind(component, view, R.layout.phoenix_fragment_purchase_history);
  }
}
