/*
 * Exposes the language-list row's name text, row container and tick image as typed fields, with no
 * bindable variables. The inflate and bind overloads pass the phoenix_language_list layout id and
 * a binding component to ViewDataBinding. The component defaults to DataBindingUtil's.
 * ViewDataBinding creates the concrete binding for that layout, which is then returned as this
 * type.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixLanguageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageName;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ImageView tickIcon;

  /**
   * _localFieldCount is the number of observable fields the base class will watch for this layout.
   */
  protected PhoenixLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageName, RelativeLayout parentRelative, ImageView tickIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageName = languageName;
    this.parentRelative = parentRelative;
    this.tickIcon = tickIcon;
  }

  @NonNull
  public static PhoenixLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and does not attach, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixLanguageListBinding>inflateInternal(inflater, R.layout.phoenix_language_list, null, false, component);
  }

  @NonNull
  public static PhoenixLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies the inflated view's layout params and becomes its parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixLanguageListBinding>inflateInternal(inflater, R.layout.phoenix_language_list, root, attachToRoot, component);
  }

  public static PhoenixLanguageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixLanguageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a phoenix_language_list layout; the cast relies on the binding
    // returned for that layout id.
    return (PhoenixLanguageListBinding)bind(component, view, R.layout.phoenix_language_list);
  }
}
