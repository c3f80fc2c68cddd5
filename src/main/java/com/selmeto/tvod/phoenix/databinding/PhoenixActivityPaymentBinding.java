/*
 * Declares a data-binding class for the payment layout that holds a FrameLayout and a TextView.
 * Every inflate and bind overload ends in ViewDataBinding's internal helpers with
 * R.layout.phoenix_activity_payment. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it. The
 * class is abstract, so instances come from those helpers rather than from direct construction.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView title;

  /**
   * Protected; the base constructor receives the binding component, the root view and the local
   * field count, and the two views are stored as given.
   */
  protected PhoenixActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardFrame, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.title = title;
  }

  @NonNull
  public static PhoenixActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoenixActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityPaymentBinding>inflateInternal(inflater, R.layout.phoenix_activity_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PhoenixActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityPaymentBinding>inflateInternal(inflater, R.layout.phoenix_activity_payment, null, false, component);
  }

  public static PhoenixActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (PhoenixActivityPaymentBinding)bind(component, view, R.layout.phoenix_activity_payment);
  }
}
