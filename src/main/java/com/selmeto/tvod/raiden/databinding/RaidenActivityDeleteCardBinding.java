/*
 * Gives typed access to the seven views of the delete-card layout: a checkbox, the cancel and
 * delete-card buttons and four text views. It has no bindable variables, so inflating with inflate
 * or wrapping an inflated view with bind yields a holder whose fields the caller reads and
 * configures directly.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

/**
 * deleteCard is a TextView and deleteCardBtn is the Button, despite the similar names.
 */
public abstract class RaidenActivityDeleteCardBinding extends ViewDataBinding {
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
   * Assigns each argument to the field of the same name; four TextView parameters accept each
   * other's views, so swapping their order would go unnoticed at compile time.
   */
  protected RaidenActivityDeleteCardBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static RaidenActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityDeleteCardBinding>inflateInternal(inflater, R.layout.raiden_activity_delete_card, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, leaving the caller to add the returned root to
    // a container.
    return ViewDataBinding.<RaidenActivityDeleteCardBinding>inflateInternal(inflater, R.layout.raiden_activity_delete_card, null, false, component);
  }

  public static RaidenActivityDeleteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenActivityDeleteCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used by bind(View) with the default component; the component argument may be null.
    return (RaidenActivityDeleteCardBinding)bind(component, view, R.layout.raiden_activity_delete_card);
  }
}
