/*
 * Declares the data-binding holder for a language list row: a name TextView, a RelativeLayout
 * container and a tick ImageView. It has no bindable variables; the static overloads only inflate
 * or bind raiden_language_list through ViewDataBinding and cast the result. The component-less
 * overloads supply DataBindingUtil's default component.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public abstract class RaidenLanguageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageName;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Receives the views the concrete binding has already located; _localFieldCount is passed up so
   * the base class can size its observer slots.
   */
  protected RaidenLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageName, RelativeLayout parentRelative, ImageView tickIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageName = languageName;
    this.parentRelative = parentRelative;
    this.tickIcon = tickIcon;
  }

  /**
   * Uses the default component, so adapters are resolved from DataBindingUtil's global setting.
   */
  @NonNull
  public static RaidenLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, adding the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RaidenLanguageListBinding>inflateInternal(inflater, R.layout.raiden_language_list, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created without layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenLanguageListBinding>inflateInternal(inflater, R.layout.raiden_language_list, null, false, component);
  }

  /**
   * Expects a view inflated from raiden_language_list; the default component is used.
   */
  public static RaidenLanguageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenLanguageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches by layout id, and the cast succeeds only for a view from this layout.
    return (RaidenLanguageListBinding)bind(component, view, R.layout.raiden_language_list);
  }
}
