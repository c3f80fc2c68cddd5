/*
 * Exposes the registration form's views as typed fields and holds one bindable variable, a
 * RegisterUserInput, that layout expressions can read. Static inflate and bind overloads route to
 * ViewDataBinding helpers keyed by R.layout.raiden_fragment_register. The variants without a
 * component argument supply DataBindingUtil's default component. Storing the variable is left to
 * the abstract setRegisterInput, so a subclass decides whether setting it schedules a rebind.
 * getRegisterInput returns whatever the subclass last stored.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvod.raiden.R;

/**
 * The form's EditTexts and their LinearLayout groups are all public, so fragments read input
 * straight from these fields.
 */
public abstract class RaidenFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText countryCodeEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ImageView ivGoogleSso;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final LinearLayout loginUserViewGroup;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final LinearLayout mobileViewGroup;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final LinearLayout nameViewGroup;

  @NonNull
  public final TextView newUserTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final LinearLayout passwordViewGroup;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView registerTitleTextView;

  @NonNull
  public final LinearLayout registerViewGroup;

  @NonNull
  public final LinearLayout ssoContainer;

  /**
   * Backing field for the bindable registerInput variable. It stays null until a subclass stores a
   * value in it.
   */
  @Bindable
  protected RegisterUserInput mRegisterInput;

  /**
   * View arguments come in the same alphabetical order as the fields. Six of them are EditTexts
   * and five are LinearLayouts, so a caller passing them in the wrong order would still compile
   * and bind the wrong view to a field.
   */
  protected RaidenFragmentRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRegister, EditText confirmPassword,
      EditText countryCodeEditText, EditText emailEditText, ImageView ivGoogleSso,
      TextView loginTextView, LinearLayout loginUserViewGroup, EditText mobileEditText,
      LinearLayout mobileViewGroup, EditText nameEditText, LinearLayout nameViewGroup,
      TextView newUserTextView, EditText passwordEditText, LinearLayout passwordViewGroup,
      TextView privacyTextView, TextView registerTitleTextView,
      LinearLayout registerViewGroup, LinearLayout ssoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.confirmPassword = confirmPassword;
    this.countryCodeEditText = countryCodeEditText;
    this.emailEditText = emailEditText;
    this.ivGoogleSso = ivGoogleSso;
    this.loginTextView = loginTextView;
    this.loginUserViewGroup = loginUserViewGroup;
    this.mobileEditText = mobileEditText;
    this.mobileViewGroup = mobileViewGroup;
    this.nameEditText = nameEditText;
    this.nameViewGroup = nameViewGroup;
    this.newUserTextView = newUserTextView;
    this.passwordEditText = passwordEditText;
    this.passwordViewGroup = passwordViewGroup;
    this.privacyTextView = privacyTextView;
    this.registerTitleTextView = registerTitleTextView;
    this.registerViewGroup = registerViewGroup;
    this.ssoContainer = ssoContainer;
  }

  /**
   * The implementation is expected to store the value in mRegisterInput. Whether a rebind follows
   * depends on that subclass.
   */
  public abstract void setRegisterInput(@Nullable RegisterUserInput registerInput);

  @Nullable
  public RegisterUserInput getRegisterInput() {
    return mRegisterInput;
  }

  @NonNull
  public static RaidenFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to LayoutInflater, and the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RaidenFragmentRegisterBinding>inflateInternal(inflater, R.layout.raiden_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller is responsible for placing getRoot() in a
    // container.
    return ViewDataBinding.<RaidenFragmentRegisterBinding>inflateInternal(inflater, R.layout.raiden_fragment_register, null, false, component);
  }

  public static RaidenFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenFragmentRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view tree inflated from raiden_fragment_register instead
    // of inflating anew.
    return (RaidenFragmentRegisterBinding)bind(component, view, R.layout.raiden_fragment_register);
  }
}
