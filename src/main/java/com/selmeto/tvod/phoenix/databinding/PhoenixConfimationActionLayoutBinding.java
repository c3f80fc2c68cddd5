/*
 * Abstract data-binding class for phoenix_confimation_action_layout, exposing its six views as
 * final fields. A concrete subclass supplies the instance through ViewDataBinding.inflateInternal
 * or bind. Each overload without a component argument fetches DataBindingUtil's default component
 * and delegates to the deprecated overload that takes one. Unlike the plain view-binding classes,
 * inflation here honours attachToRoot directly.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixConfimationActionLayoutBinding extends ViewDataBinding {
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
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observable fields
   * from it.
   */
  protected PhoenixConfimationActionLayoutBinding(Object _bindingComponent, View _root,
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
  public static PhoenixConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one get a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding through data binding's
    // mapper, casting the result to this type.
    return ViewDataBinding.<PhoenixConfimationActionLayoutBinding>inflateInternal(inflater, R.layout.phoenix_confimation_action_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixConfimationActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, so no parent layout params apply.
    return ViewDataBinding.<PhoenixConfimationActionLayoutBinding>inflateInternal(inflater, R.layout.phoenix_confimation_action_layout, null, false, component);
  }

  public static PhoenixConfimationActionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixConfimationActionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind, which returns the base type, hence the cast; the layout
    // id tells it which binding class to build for the view.
    return (PhoenixConfimationActionLayoutBinding)bind(component, view, R.layout.phoenix_confimation_action_layout);
  }
}
