/*
 * Exposes the views of the phoenix_activity_cancel layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * path ends in ViewDataBinding: the inflate overloads reach inflateInternal and the bind overloads
 * reach the three-argument bind, always with R.layout.phoenix_activity_cancel. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate, so the
 * deprecated variants do the actual work.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityCancelBinding extends ViewDataBinding {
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
   * Subclasses pass in the views they found in the inflated hierarchy. Each field is assigned once
   * here and never reassigned, so every reference stays tied to this root for the life of the
   * binding. _localFieldCount tells the superclass how many observable fields it has to track.
   */
  protected PhoenixActivityCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static PhoenixActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root is not
    // given the new view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityCancelBinding>inflateInternal(inflater, R.layout.phoenix_activity_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the new hierarchy has no parent and the caller must
    // place getRoot() itself.
    return ViewDataBinding.<PhoenixActivityCancelBinding>inflateInternal(inflater, R.layout.phoenix_activity_cancel, null, false, component);
  }

  public static PhoenixActivityCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PhoenixActivityCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a phoenix_activity_cancel hierarchy, because the layout
    // id handed to the superclass helper decides which binding is built.
    return (PhoenixActivityCancelBinding)bind(component, view, R.layout.phoenix_activity_cancel);
  }
}
