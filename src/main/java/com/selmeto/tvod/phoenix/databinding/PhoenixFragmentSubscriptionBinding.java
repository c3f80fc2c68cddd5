/*
 * Data-binding holder for the phoenix_fragment_subscription layout, exposing a FrameLayout, a
 * TextView and a leanback HorizontalGridView as final fields. The inflate overloads without a
 * component fetch DataBindingUtil's default component and delegate to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal with this layout id. bind follows the same chain
 * through ViewDataBinding.bind. The class is abstract, so the concrete instance these calls return
 * comes from the data-binding runtime rather than from this file.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelFrame;

  @NonNull
  public final TextView fireTvDisclaimerText;

  @NonNull
  public final HorizontalGridView subscriptionListGrid;

  /**
   * The three views arrive already resolved; the constructor forwards the component, root and
   * local field count to ViewDataBinding and then only stores the references.
   */
  protected PhoenixFragmentSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cancelFrame, TextView fireTvDisclaimerText,
      HorizontalGridView subscriptionListGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFrame = cancelFrame;
    this.fireTvDisclaimerText = fireTvDisclaimerText;
    this.subscriptionListGrid = subscriptionListGrid;
  }

  @NonNull
  public static PhoenixFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one get the same result
    // as passing null-equivalent configuration to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentSubscriptionBinding>inflateInternal(inflater, R.layout.phoenix_fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent path passes a null root and false for attach, so the inflated tree has no
    // parent until the caller adds it.
    return ViewDataBinding.<PhoenixFragmentSubscriptionBinding>inflateInternal(inflater, R.layout.phoenix_fragment_subscription, null, false, component);
  }

  public static PhoenixFragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixFragmentSubscriptionBinding)bind(component, view, R.layout.phoenix_fragment_subscription);
  }
}
