/*
 * Declares the fourteen view references of the purchase-subscription layout and the static ways to
 * get a binding for it. Each field is final and set only by the protected constructor, which hands
 * the component, root and local field count to ViewDataBinding and stores the views a subclass
 * resolves. Every inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the matching deprecated overload. That overload names
 * R.layout.raiden_purchase_subscription to the library, which inflates or binds it and returns the
 * concrete binding.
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

public abstract class RaidenPurchaseSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountHeader;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationHeader;

  @NonNull
  public final RelativeLayout payUsingAmazon;

  @NonNull
  public final RelativeLayout payUsingCard;

  @NonNull
  public final RelativeLayout payUsingGooglePlay;

  @NonNull
  public final TextView planHeader;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView purchaseSubscription;

  @NonNull
  public final TextView selectPaymentMethod;

  @NonNull
  public final TextView tvAmazonIap;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCards;

  @NonNull
  public final TextView tvGooglePlay;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass its views in
   * exactly this order, since several share the TextView type and a swap would still compile.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected RaidenPurchaseSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountHeader, TextView duration, TextView durationHeader,
      RelativeLayout payUsingAmazon, RelativeLayout payUsingCard, RelativeLayout payUsingGooglePlay,
      TextView planHeader, TextView planName, TextView purchaseSubscription,
      TextView selectPaymentMethod, TextView tvAmazonIap, TextView tvAmount, TextView tvCards,
      TextView tvGooglePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountHeader = amountHeader;
    this.duration = duration;
    this.durationHeader = durationHeader;
    this.payUsingAmazon = payUsingAmazon;
    this.payUsingCard = payUsingCard;
    this.payUsingGooglePlay = payUsingGooglePlay;
    this.planHeader = planHeader;
    this.planName = planName;
    this.purchaseSubscription = purchaseSubscription;
    this.selectPaymentMethod = selectPaymentMethod;
    this.tvAmazonIap = tvAmazonIap;
    this.tvAmount = tvAmount;
    this.tvCards = tvCards;
    this.tvGooglePlay = tvGooglePlay;
  }

  @NonNull
  public static RaidenPurchaseSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach flag through unchanged. Only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenPurchaseSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class can only ever produce bindings for that one
    // layout.
    return ViewDataBinding.<RaidenPurchaseSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_purchase_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenPurchaseSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenPurchaseSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the binding's root view to a
    // hierarchy itself.
    return ViewDataBinding.<RaidenPurchaseSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_purchase_subscription, null, false, component);
  }

  @NonNull
  public static RaidenPurchaseSubscriptionBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenPurchaseSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's static bind returns a ViewDataBinding for the given layout id, so the result
    // is cast to this type.
    return (RaidenPurchaseSubscriptionBinding)bind(component, view, R.layout.raiden_purchase_subscription);
  }
}
