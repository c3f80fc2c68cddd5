/*
 * Holds typed references to the views of the cancel screen layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id fixed to
 * raiden_activity_cancel. The overloads without a component argument fetch DataBindingUtil's
 * default component at call time and pass it on, so the two forms produce the same result when
 * that default is in use.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.raiden.R;

/**
 * Abstract because a concrete subclass locates the views in the inflated tree and implements the
 * binding pass that ViewDataBinding requires.
 */
public abstract class RaidenActivityCancelBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cancelMsgOne;

  @NonNull
  public final TextView cancelMsgTwo;

  @NonNull
  public final VerticalGridView cancelReason;

  @NonNull
  public final Button cancelSubscriptionBtn;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout rootViewGroup;

  /**
   * Receives each view already found in the tree; _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the binding tracks.
   */
  protected RaidenActivityCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, TextView cancelMsgOne, TextView cancelMsgTwo,
      VerticalGridView cancelReason, Button cancelSubscriptionBtn, TextView cancelTitle,
      EditText editText, LinearLayout rootViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cancelMsgOne = cancelMsgOne;
    this.cancelMsgTwo = cancelMsgTwo;
    this.cancelReason = cancelReason;
    this.cancelSubscriptionBtn = cancelSubscriptionBtn;
    this.cancelTitle = cancelTitle;
    this.editText = editText;
    this.rootViewGroup = rootViewGroup;
  }

  @NonNull
  public static RaidenActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so one set through
    // DataBindingUtil.setDefaultComponent beforehand is used; it may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the tree is added to root; with
    // false, root only supplies layout parameters.
    return (RaidenActivityCancelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new tree stays detached, and its layout parameters come only from the
    // layout itself.
    return (RaidenActivityCancelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_cancel, null, false, component);
  }

  public static RaidenActivityCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RaidenActivityCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a raiden_activity_cancel tree, because the library picks the
    // binding by that layout id.
    return (RaidenActivityCancelBinding)bind(component, view, R.layout.raiden_activity_cancel);
  }
}
