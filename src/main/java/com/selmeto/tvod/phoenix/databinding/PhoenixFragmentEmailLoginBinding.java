/*
 * Declares the views of an email and password login form as sixteen final fields, plus a bindable
 * UserLoginInput model, on top of ViewDataBinding. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which creates the concrete binding. In this document that binding
 * is PhoenixFragmentEmailLoginBindingImpl, which fills the fields and implements setLoginInput.
 * Callers attach a model through setLoginInput and read it back through getLoginInput.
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

import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvod.phoenix.R;

/**
 * Abstract because storing the model and scheduling a refresh of the views is left to the subclass
 * through setLoginInput.
 */
public abstract class PhoenixFragmentEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText countryCodeEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView ivGoogleSso;

  @NonNull
  public final LinearLayout loginGroup;

  @NonNull
  public final TextView loginTitleTextView;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final LinearLayout mobileViewGroup;

  @NonNull
  public final TextView newUserTextView;

  @NonNull
  public final LinearLayout newUserViewGroup;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final LinearLayout ssoContainer;

  /**
   * Protected so the subclass can assign it and its text listeners can read it; it is null until a
   * model is set.
   */
  @Bindable
  protected UserLoginInput mLoginInput;

  /**
   * The views arrive already located by the subclass, which in this document passes 0 for
   * _localFieldCount because it tracks no observable fields.
   */
  protected PhoenixFragmentEmailLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText countryCodeEditText, EditText emailEditText,
      TextView forgotText, LinearLayout formContainer, ImageView ivGoogleSso,
      LinearLayout loginGroup, TextView loginTitleTextView, EditText mobileEditText,
      LinearLayout mobileViewGroup, TextView newUserTextView, LinearLayout newUserViewGroup,
      EditText passwordEditText, TextView privacyTextView, TextView registerTextView,
      LinearLayout ssoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.countryCodeEditText = countryCodeEditText;
    this.emailEditText = emailEditText;
    this.forgotText = forgotText;
    this.formContainer = formContainer;
    this.ivGoogleSso = ivGoogleSso;
    this.loginGroup = loginGroup;
    this.loginTitleTextView = loginTitleTextView;
    this.mobileEditText = mobileEditText;
    this.mobileViewGroup = mobileViewGroup;
    this.newUserTextView = newUserTextView;
    this.newUserViewGroup = newUserViewGroup;
    this.passwordEditText = passwordEditText;
    this.privacyTextView = privacyTextView;
    this.registerTextView = registerTextView;
    this.ssoContainer = ssoContainer;
  }

  /**
   * The implementation stores the model, marks it changed and requests a rebind; the views take up
   * its values on the next binding pass, not within this call.
   */
  public abstract void setLoginInput(@Nullable UserLoginInput LoginInput);

  @Nullable
  public UserLoginInput getLoginInput() {
    return mLoginInput;
  }

  @NonNull
  public static PhoenixFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in supplying
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<PhoenixFragmentEmailLoginBinding>inflateInternal(inflater, R.layout.phoenix_fragment_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached view, so the caller must place binding.getRoot()
    // into its own container.
    return ViewDataBinding.<PhoenixFragmentEmailLoginBinding>inflateInternal(inflater, R.layout.phoenix_fragment_email_login, null, false, component);
  }

  @NonNull
  public static PhoenixFragmentEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentEmailLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree instead of inflating one, passing this layout's id so
    // ViewDataBinding knows which layout the view came from, then casts the result to this type.
    return (PhoenixFragmentEmailLoginBinding)bind(component, view, R.layout.phoenix_fragment_email_login);
  }
}
