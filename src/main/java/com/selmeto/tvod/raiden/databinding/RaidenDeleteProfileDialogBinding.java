/*
 * Declares the data-binding type for the delete-profile dialog layout, exposing two buttons, two
 * LinearLayout groups, a ShapeableImageView, a RelativeLayout frame and three text views as final
 * fields. Every inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.raiden_delete_profile_dialog, and every bind overload to ViewDataBinding's bind with
 * that same id. The non-deprecated overloads supply DataBindingUtil's default component.
 * RaidenDeleteProfileDialogBindingImpl fills the fields, passing views from its collected array
 * into the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.raiden.R;

public abstract class RaidenDeleteProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteProfile;

  @NonNull
  public final Button btnKeepProfile;

  @NonNull
  public final LinearLayout ctaViewGroup;

  @NonNull
  public final ShapeableImageView imgView;

  @NonNull
  public final RelativeLayout parentFrame;

  @NonNull
  public final LinearLayout profileViewGroup;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView userName;

  /**
   * Parameters come in alphabetical field order. This differs from the index order the subclass
   * uses to collect the views, so each argument is picked by index at the call site.
   */
  protected RaidenDeleteProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDeleteProfile, Button btnKeepProfile, LinearLayout ctaViewGroup,
      ShapeableImageView imgView, RelativeLayout parentFrame, LinearLayout profileViewGroup,
      TextView textViewDesc, TextView textViewTitle, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnKeepProfile = btnKeepProfile;
    this.ctaViewGroup = ctaViewGroup;
    this.imgView = imgView;
    this.parentFrame = parentFrame;
    this.profileViewGroup = profileViewGroup;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
    this.userName = userName;
  }

  @NonNull
  public static RaidenDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through untouched, so attaching is left to inflateInternal and
    // the caller's flag.
    return ViewDataBinding.<RaidenDeleteProfileDialogBinding>inflateInternal(inflater, R.layout.raiden_delete_profile_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false, so the dialog root comes back
    // detached.
    return ViewDataBinding.<RaidenDeleteProfileDialogBinding>inflateInternal(inflater, R.layout.raiden_delete_profile_dialog, null, false, component);
  }

  public static RaidenDeleteProfileDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from the delete-profile dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenDeleteProfileDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast back to this type.
    return (RaidenDeleteProfileDialogBinding)bind(component, view, R.layout.raiden_delete_profile_dialog);
  }
}
