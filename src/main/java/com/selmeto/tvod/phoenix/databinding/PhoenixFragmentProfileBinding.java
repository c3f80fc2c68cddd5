/*
 * Declares the typed view fields and two bindable variables for the data-binding layout
 * phoenix_fragment_profile. The setters are abstract; the getters return whatever was last stored
 * in the protected fields. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The library creates the concrete generated subclass, which fills these fields and applies the
 * variables to the views.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvapi.data.UserDetails;
import com.selmeto.tvod.architecture.user.profile.ProfileViewModel;
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoTextView;

  @NonNull
  public final RelativeLayout accountInformationViewGroup;

  @NonNull
  public final RelativeLayout changePasswordIewGroup;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final Button changeProfile;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ShapeableImageView imageViewProfile;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final LinearLayout loginLinear;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final LinearLayout passwordLinearViewGroup;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView signInMsg;

  @NonNull
  public final Button updatePassword;

  @NonNull
  public final Button updateProfile;

  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Also reached through a BR id and null until set. The subclass reads the name, email, mobile
   * and image URL from it.
   */
  @Bindable
  protected UserDetails mUserDetails;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   * The view fields are assigned after super, once the library has located the views.
   */
  protected PhoenixFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountInfoTextView, RelativeLayout accountInformationViewGroup,
      RelativeLayout changePasswordIewGroup, TextView changePasswordTextView,
      Button changeProfile, EditText confirmPassword, EditText currentPassword,
      Button deleteAccount, EditText emailEditText, ShapeableImageView imageViewProfile,
      LinearLayout linearViewGroup, LinearLayout loginLinear, EditText nameEditText,
      EditText newPassword, LinearLayout passwordLinearViewGroup, EditText phoneEditText,
      Button signInBtn, TextView signInMsg, Button updatePassword, Button updateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoTextView = accountInfoTextView;
    this.accountInformationViewGroup = accountInformationViewGroup;
    this.changePasswordIewGroup = changePasswordIewGroup;
    this.changePasswordTextView = changePasswordTextView;
    this.changeProfile = changeProfile;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.deleteAccount = deleteAccount;
    this.emailEditText = emailEditText;
    this.imageViewProfile = imageViewProfile;
    this.linearViewGroup = linearViewGroup;
    this.loginLinear = loginLinear;
    this.nameEditText = nameEditText;
    this.newPassword = newPassword;
    this.passwordLinearViewGroup = passwordLinearViewGroup;
    this.phoneEditText = phoneEditText;
    this.signInBtn = signInBtn;
    this.signInMsg = signInMsg;
    this.updatePassword = updatePassword;
    this.updateProfile = updateProfile;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views update
   * later, not during this call.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  public abstract void setUserDetails(@Nullable UserDetails userDetails);

  @Nullable
  public UserDetails getUserDetails() {
    return mUserDetails;
  }

  /**
   * Uses the default binding component. Whether the root is attached is left to the library
   * through attachToRoot.
   */
  @NonNull
  public static PhoenixFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoenixFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data-binding path, so the instance returned is the generated subclass
    // for this layout id, not this abstract type.
    return ViewDataBinding.<PhoenixFragmentProfileBinding>inflateInternal(inflater, R.layout.phoenix_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the no-parent form below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoenixFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach: the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<PhoenixFragmentProfileBinding>inflateInternal(inflater, R.layout.phoenix_fragment_profile, null, false, component);
  }

  @NonNull
  public static PhoenixFragmentProfileBinding bind(@NonNull View view) {
    // For a view that is already inflated. It must come from this layout, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PhoenixFragmentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id. The cast depends on that id
    // being mapped to a subclass of this type.
    return (PhoenixFragmentProfileBinding)bind(component, view, R.layout.phoenix_fragment_profile);
  }
}
