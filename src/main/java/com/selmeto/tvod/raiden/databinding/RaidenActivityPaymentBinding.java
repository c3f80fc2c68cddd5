/*
 * Declares the typed holder for the raiden_activity_payment layout on the data binding library,
 * exposing a frame and a title view. The class is abstract: each inflate and bind overload goes
 * through ViewDataBinding, which creates the concrete instance for this layout id and fills the
 * fields through the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView title;

  /**
   * The base constructor records the binding component, the root and the count of observable local
   * fields before the two views are stored.
   */
  protected RaidenActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardFrame, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.title = title;
  }

  @NonNull
  public static RaidenActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads pass DataBindingUtil's default component, the one set with
    // setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityPaymentBinding>inflateInternal(inflater, R.layout.raiden_activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityPaymentBinding>inflateInternal(inflater, R.layout.raiden_activity_payment, null, false, component);
  }

  public static RaidenActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast assumes view was
    // inflated from raiden_activity_payment.
    return (RaidenActivityPaymentBinding)bind(component, view, R.layout.raiden_activity_payment);
  }
}
