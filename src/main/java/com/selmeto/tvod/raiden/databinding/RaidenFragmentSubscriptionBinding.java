/*
 * Gives typed access to three views of the raiden_fragment_subscription layout through the data
 * binding library: a FrameLayout, a TextView and a HorizontalGridView. Every static factory ends
 * in ViewDataBinding, through inflateInternal for a new layout or through bind for a view that
 * already exists. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so what the factories return is an
 * instance of a concrete subclass, seen by callers only through this type.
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
import androidx.leanback.widget.HorizontalGridView;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cancelFrame;

  @NonNull
  public final TextView fireTvDisclaimerText;

  @NonNull
  public final HorizontalGridView subscriptionListGrid;

  /**
   * Passes the binding component, the root and _localFieldCount straight to ViewDataBinding, then
   * sets the three final view fields once.
   */
  protected RaidenFragmentSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cancelFrame, TextView fireTvDisclaimerText,
      HorizontalGridView subscriptionListGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFrame = cancelFrame;
    this.fireTvDisclaimerText = fireTvDisclaimerText;
    this.subscriptionListGrid = subscriptionListGrid;
  }

  @NonNull
  public static RaidenFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the app-wide default component, which stays null
    // unless one was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.raiden_fragment_subscription, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RaidenFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates raiden_fragment_subscription under root and attaches the view only
    // when attachToRoot is true, so root may be null only when attachToRoot is false.
    return ViewDataBinding.<RaidenFragmentSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not attached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.raiden_fragment_subscription, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RaidenFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenFragmentSubscriptionBinding>inflateInternal(inflater, R.layout.raiden_fragment_subscription, null, false, component);
  }

  public static RaidenFragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RaidenFragmentSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from raiden_fragment_subscription, because
    // that is the layout id passed on to ViewDataBinding.bind.
    return (RaidenFragmentSubscriptionBinding)bind(component, view, R.layout.raiden_fragment_subscription);
  }
}
