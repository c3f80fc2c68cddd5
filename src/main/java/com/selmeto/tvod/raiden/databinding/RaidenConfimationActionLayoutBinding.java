/*
 * Declares the data-binding type for the confirmation-action layout, holding its three image views
 * and three text views as final fields that subclasses fill through the protected constructor.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.raiden_confimation_action_layout, and every bind overload into ViewDataBinding's bind
 * with the same layout id. The non-deprecated overloads fill in DataBindingUtil's default
 * component, and the deprecated ones take it explicitly.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenConfimationActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView paymentFailedImageView;

  @NonNull
  public final ImageView paymentSuccessImageView;

  @NonNull
  public final TextView redirectedTextView;

  @NonNull
  public final TextView successTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of local observable slots the
   * subclass will use.
   */
  protected RaidenConfimationActionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView paymentFailedImageView,
      ImageView paymentSuccessImageView, TextView redirectedTextView, TextView successTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.paymentFailedImageView = paymentFailedImageView;
    this.paymentSuccessImageView = paymentSuccessImageView;
    this.redirectedTextView = redirectedTextView;
    this.successTextView = successTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RaidenConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so whether the view ends up attached is
    // decided entirely by the caller.
    return ViewDataBinding.<RaidenConfimationActionLayoutBinding>inflateInternal(inflater, R.layout.raiden_confimation_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned
    // binding's root is detached.
    return ViewDataBinding.<RaidenConfimationActionLayoutBinding>inflateInternal(inflater, R.layout.raiden_confimation_action_layout, null, false, component);
  }

  public static RaidenConfimationActionLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from the confirmation-action layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenConfimationActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast back to this type here.
    return (RaidenConfimationActionLayoutBinding)bind(component, view, R.layout.raiden_confimation_action_layout);
  }
}
