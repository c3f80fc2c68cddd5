/*
 * Exposes the views of the purchase history layout as typed public fields and offers static
 * factories that either inflate that layout or wrap a view tree that already holds it. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.raiden_fragment_purchase_history. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object those helpers return
 * is a concrete subclass that the data binding library maps to this layout.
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
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.raiden.R;

/**
 * Each view field is final and assigned once in the constructor, so a reference read from the
 * binding stays valid for its lifetime.
 */
public abstract class RaidenFragmentPurchaseHistoryBinding extends ViewDataBinding {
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
   * The first three arguments go to ViewDataBinding, where _localFieldCount is the number of
   * observable fields the subclass tracks. The views follow in the same order as the fields.
   */
  protected RaidenFragmentPurchaseHistoryBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static RaidenFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with DataBindingUtil.getDefaultComponent()
    // passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for the new view's layout parameters and adds the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RaidenFragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.raiden_fragment_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<RaidenFragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.raiden_fragment_purchase_history, null, false, component);
  }

  public static RaidenFragmentPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenFragmentPurchaseHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one; the layout id
    // lets the library build the matching binding class.
    return (RaidenFragmentPurchaseHistoryBinding)bind(component, view, R.layout.raiden_fragment_purchase_history);
  }
}
