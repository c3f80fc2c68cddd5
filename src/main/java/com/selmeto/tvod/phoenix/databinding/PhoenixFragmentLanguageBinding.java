/*
 * Gives typed access to the five views of the language layout: a back arrow, a heading and a
 * sub-heading, a description and a list. It declares no bindable variables, so it only exposes
 * views. The static methods pass phoenix_fragment_language to the data binding library, either to
 * inflate a new layout or to bind an existing view.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView langDesc;

  @NonNull
  public final ListView langListView;

  @NonNull
  public final TextView subHeading;

  /**
   * The views arrive already located; this class only stores them in final fields that stay fixed
   * for the binding's lifetime.
   */
  protected PhoenixFragmentLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, TextView heading, TextView langDesc,
      ListView langListView, TextView subHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.heading = heading;
    this.langDesc = langDesc;
    this.langListView = langListView;
    this.subHeading = subHeading;
  }

  @NonNull
  public static PhoenixFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentLanguageBinding>inflateInternal(inflater, R.layout.phoenix_fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentLanguageBinding>inflateInternal(inflater, R.layout.phoenix_fragment_language, null, false, component);
  }

  public static PhoenixFragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a phoenix_fragment_language layout; the cast assumes the
    // library built this binding type for it.
    return (PhoenixFragmentLanguageBinding)bind(component, view, R.layout.phoenix_fragment_language);
  }
}
