/*
 * Gives typed access to the registration screen's views and carries one bindable variable, a
 * RegisterUserInput. The views are the name, mobile with country code, email, password and
 * confirmation fields, each inside its own LinearLayout group, plus the register button, the
 * sign-in row, the privacy text and an SSO container. Instances come from static factories that
 * inflate phoenix_fragment_register or bind to an already inflated root through ViewDataBinding.
 * The default-component overloads forward to the deprecated component-taking ones. The setter is
 * abstract, so the concrete subclass decides what storing the input does, while the getter reads
 * the protected field that subclass writes.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentRegisterBinding extends ViewDataBinding {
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
   * Backing field for the registerInput variable; it stays null until a setter call stores a
   * value, and getRegisterInput returns it unchanged.
   */
  @Bindable
  protected RegisterUserInput mRegisterInput;

  /**
   * Parameter order must match the order the subclass passes views in; most parameters share the
   * EditText or LinearLayout type, so a swap would still compile and silently wire the wrong view
   * to a field.
   */
  protected PhoenixFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, EditText confirmPassword, EditText countryCodeEditText,
      EditText emailEditText, ImageView ivGoogleSso, TextView loginTextView,
      LinearLayout loginUserViewGroup, EditText mobileEditText, LinearLayout mobileViewGroup,
      EditText nameEditText, LinearLayout nameViewGroup, TextView newUserTextView,
      EditText passwordEditText, LinearLayout passwordViewGroup, TextView privacyTextView,
      TextView registerTitleTextView, LinearLayout registerViewGroup, LinearLayout ssoContainer) {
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
   * Callers should go through this setter rather than writing mRegisterInput, since the subclass
   * owns how the value is stored.
   */
  public abstract void setRegisterInput(@Nullable RegisterUserInput registerInput);

  @Nullable
  public RegisterUserInput getRegisterInput() {
    return mRegisterInput;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static PhoenixFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentRegisterBinding>inflateInternal(inflater, R.layout.phoenix_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  @Deprecated
  public static PhoenixFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentRegisterBinding>inflateInternal(inflater, R.layout.phoenix_fragment_register, null, false, component);
  }

  public static PhoenixFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of phoenix_fragment_register inflated through data binding;
   * a view from another layout does not yield this type.
   */
  @Deprecated
  public static PhoenixFragmentRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixFragmentRegisterBinding)bind(component, view, R.layout.phoenix_fragment_register);
  }
}
