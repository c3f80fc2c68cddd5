/*
 * Holds the data-binding state for the email sign-in layout: typed references to the form, single
 * sign-on and registration views, plus the bindable loginInput that the layout's expressions read
 * and write. A subclass supplies setLoginInput and the rebinding logic, while this class stores
 * the views and routes inflation and binding through ViewDataBinding. Each inflate and bind
 * overload without a component argument delegates to the matching overload, passing
 * DataBindingUtil.getDefaultComponent().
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

import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentEmailLoginBinding extends ViewDataBinding {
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

  @Bindable
  protected UserLoginInput mLoginInput;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields the binding tracks, handed straight to ViewDataBinding.
   */
  protected RaidenFragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText countryCodeEditText, EditText emailEditText, TextView forgotText,
      LinearLayout formContainer, ImageView ivGoogleSso, LinearLayout loginGroup,
      TextView loginTitleTextView, EditText mobileEditText, LinearLayout mobileViewGroup,
      TextView newUserTextView, LinearLayout newUserViewGroup, EditText passwordEditText,
      TextView privacyTextView, TextView registerTextView, LinearLayout ssoContainer) {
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
   * Implementations must store the value, mark it dirty and schedule a rebind; null is accepted
   * and leaves the bound text fields without a source.
   */
  public abstract void setLoginInput(@Nullable UserLoginInput loginInput);

  /**
   * Returns only what the last setLoginInput stored, or null before the first call.
   */
  @Nullable
  public UserLoginInput getLoginInput() {
    return mLoginInput;
  }

  @NonNull
  public static RaidenFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaidenFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, with root and attachToRoot
    // keeping their usual LayoutInflater meaning.
    return ViewDataBinding.<RaidenFragmentEmailLoginBinding>inflateInternal(inflater, R.layout.raiden_fragment_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaidenFragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<RaidenFragmentEmailLoginBinding>inflateInternal(inflater, R.layout.raiden_fragment_email_login, null, false, component);
  }

  @NonNull
  public static RaidenFragmentEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaidenFragmentEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a binding of this type; a view inflated from
    // another layout would not produce one.
    return (RaidenFragmentEmailLoginBinding)bind(component, view, R.layout.raiden_fragment_email_login);
  }
}
