/*
 * Declares the view references and two bindable variables for the raiden_fragment_profile layout
 * on top of ViewDataBinding, and leaves the variable setters abstract. Every inflate and bind
 * factory resolves to a ViewDataBinding helper with this layout ID. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() before delegating. The getters return
 * the last values a subclass setter stored, so the views, the user data and the view model share
 * state through this object. RaidenFragmentProfileBindingImpl supplies the setters and the
 * rebinding logic.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentProfileBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor from the views a subclass maps out of the
   * layout.
   */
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

  /**
   * Protected so a subclass setter can store it; null until setProfileViewModel is called.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Protected for the subclass setter; its values feed the name, email and image views, and edits
   * to the name field are written back into it.
   */
  @Bindable
  protected UserDetails mUserDetails;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the view arguments are
   * stored unchanged, so the subclass must pass them in exactly this order.
   */
  protected RaidenFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so the implementation can mark the binding dirty and request a rebind when the value
   * changes.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Returns the stored field, which is null before any setter call.
    return mProfileViewModel;
  }

  /**
   * Like setProfileViewModel, the implementation records a dirty bit here so the next binding pass
   * refreshes the views.
   */
  public abstract void setUserDetails(@Nullable UserDetails userDetails);

  @Nullable
  public UserDetails getUserDetails() {
    // Returns the stored field, which is null until setUserDetails is called.
    return mUserDetails;
  }

  @NonNull
  public static RaidenFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call and forwards attachToRoot unchanged, unlike
    // the view-binding classes, which attach with addView.
    return ViewDataBinding.<RaidenFragmentProfileBinding>inflateInternal(inflater, R.layout.raiden_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the form with a parent, but with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<RaidenFragmentProfileBinding>inflateInternal(inflater, R.layout.raiden_fragment_profile, null, false, component);
  }

  @NonNull
  public static RaidenFragmentProfileBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout ID and casts the returned binding to this
    // type.
    return (RaidenFragmentProfileBinding)bind(component, view, R.layout.raiden_fragment_profile);
  }
}
