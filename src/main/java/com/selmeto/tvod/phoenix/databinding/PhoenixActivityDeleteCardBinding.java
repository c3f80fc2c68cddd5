/*
 * Gives typed access to the seven views of the delete card layout: four text views, a check box
 * and two buttons. No values are bound into it, so it only locates views and holds them. Instances
 * come from the static inflate methods, which inflate the layout resource, or from bind, which
 * wraps a view already inflated from it. The constructor stores each view once in a final field,
 * and the references are not replaced afterward.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

/**
 * Has no bindable variables, so it never schedules a rebind; the concrete instance is returned by
 * the base class helpers used below.
 */
public abstract class PhoenixActivityDeleteCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmationTextView;

  @NonNull
  public final TextView confirmationTitleTextView;

  @NonNull
  public final TextView deleteCard;

  @NonNull
  public final Button deleteCardBtn;

  /**
   * Receives views already resolved from the layout and assigns each one exactly once.
   */
  protected PhoenixActivityDeleteCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertTextView, Button cancelBtn, CheckBox checkBox,
      TextView confirmationTextView, TextView confirmationTitleTextView, TextView deleteCard,
      Button deleteCardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTextView = alertTextView;
    this.cancelBtn = cancelBtn;
    this.checkBox = checkBox;
    this.confirmationTextView = confirmationTextView;
    this.confirmationTitleTextView = confirmationTitleTextView;
    this.deleteCard = deleteCard;
    this.deleteCardBtn = deleteCardBtn;
  }

  /**
   * Uses the default component; attachToRoot decides, as with LayoutInflater, whether the inflated
   * view is added to root.
   */
  @NonNull
  public static PhoenixActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout id to the base helper and returns its result typed for this layout;
    // component may be null.
    return ViewDataBinding.<PhoenixActivityDeleteCardBinding>inflateInternal(inflater, R.layout.phoenix_activity_delete_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view.
   */
  @NonNull
  public static PhoenixActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityDeleteCardBinding>inflateInternal(inflater, R.layout.phoenix_activity_delete_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, using the default component.
   */
  public static PhoenixActivityDeleteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityDeleteCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixActivityDeleteCardBinding)bind(component, view, R.layout.phoenix_activity_delete_card);
  }
}
