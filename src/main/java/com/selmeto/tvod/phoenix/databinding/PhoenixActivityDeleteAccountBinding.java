/*
 * Gives typed access to the eight views of the delete account layout: five text views, a check box
 * and two buttons. No values are bound into it, so its only job is to locate views. An instance
 * comes either from the static inflate methods, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. The constructor stores each view once in a final field,
 * and nothing here replaces those references.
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
 * Declares no bindable variables, so nothing in this type triggers a rebind; the concrete instance
 * comes back from the base class helpers used below.
 */
public abstract class PhoenixActivityDeleteAccountBinding extends ViewDataBinding {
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
   * Views arrive already resolved; each is assigned once and stays fixed for the life of the
   * binding.
   */
  protected PhoenixActivityDeleteAccountBinding(Object _bindingComponent, View _root,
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

  /**
   * Uses the default component; attachToRoot decides, as with LayoutInflater, whether the inflated
   * view is added to root.
   */
  @NonNull
  public static PhoenixActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout id to the base helper and returns its result typed for this layout;
    // component may be null.
    return ViewDataBinding.<PhoenixActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.phoenix_activity_delete_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static PhoenixActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.phoenix_activity_delete_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, using the default component.
   */
  public static PhoenixActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixActivityDeleteAccountBinding)bind(component, view, R.layout.phoenix_activity_delete_account);
  }
}
