/*
 * Gives typed access to the eight views of the delete-account layout, including a checkbox and the
 * close-account and cancel buttons, and declares no bindable variables. An instance comes from
 * inflate, which creates the views from raiden_activity_delete_account, or from bind, which wraps
 * views already inflated from that layout; the caller then reads and configures the fields
 * directly.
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
 * With no variables or setters, nothing here schedules a rebind; any text or listener change goes
 * straight through the view fields.
 */
public abstract class RaidenActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button closeAccount;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final TextView dltAccountMsg2;

  @NonNull
  public final TextView readCarefullyDesc;

  @NonNull
  public final TextView readCarefullyTitle;

  /**
   * Stores each view passed in; five arguments are TextViews, so their order must match the
   * subclass call exactly or fields get the wrong views silently.
   */
  protected RaidenActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertTextView, Button cancelBtn, CheckBox checkBox,
      Button closeAccount, TextView deleteAccountTitle, TextView dltAccountMsg2,
      TextView readCarefullyDesc, TextView readCarefullyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTextView = alertTextView;
    this.cancelBtn = cancelBtn;
    this.checkBox = checkBox;
    this.closeAccount = closeAccount;
    this.deleteAccountTitle = deleteAccountTitle;
    this.dltAccountMsg2 = dltAccountMsg2;
    this.readCarefullyDesc = readCarefullyDesc;
    this.readCarefullyTitle = readCarefullyTitle;
  }

  @NonNull
  public static RaidenActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads taking a component are deprecated; the others pass
   * DataBindingUtil.getDefaultComponent() to them.
   */
  @NonNull
  @Deprecated
  public static RaidenActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.raiden_activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.raiden_activity_delete_account, null, false, component);
  }

  public static RaidenActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must come from the delete-account layout.
   */
  @Deprecated
  public static RaidenActivityDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RaidenActivityDeleteAccountBinding)bind(component, view, R.layout.raiden_activity_delete_account);
  }
}
