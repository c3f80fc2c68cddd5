/*
 * Data binding base for phoenix_fragment_setting_and_preference, exposing only a vertical grid and
 * a title text. Its static factories inflate that layout or bind an existing root through
 * ViewDataBinding. The overloads that take no component forward DataBindingUtil's default
 * component to the deprecated ones. No bindable variables are declared, and a concrete subclass
 * passes the resolved views into the protected constructor.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentSettingAndPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final VerticalGridView preferenceGrid;

  @NonNull
  public final TextView title;

  /**
   * The subclass supplies both views after resolving them; _localFieldCount is passed to the base
   * class unchanged.
   */
  protected PhoenixFragmentSettingAndPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalGridView preferenceGrid, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferenceGrid = preferenceGrid;
    this.title = title;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only uses root for layout parameters
   * and leaves attaching to the caller.
   */
  @NonNull
  public static PhoenixFragmentSettingAndPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentSettingAndPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentSettingAndPreferenceBinding>inflateInternal(inflater, R.layout.phoenix_fragment_setting_and_preference, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentSettingAndPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the result is never attached and has no
   * container-derived layout parameters.
   */
  @NonNull
  @Deprecated
  public static PhoenixFragmentSettingAndPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoenixFragmentSettingAndPreferenceBinding>inflateInternal(inflater, R.layout.phoenix_fragment_setting_and_preference, null, false, component);
  }

  public static PhoenixFragmentSettingAndPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of phoenix_fragment_setting_and_preference inflated through
   * data binding; a view from another layout does not yield this type.
   */
  @Deprecated
  public static PhoenixFragmentSettingAndPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixFragmentSettingAndPreferenceBinding)bind(component, view, R.layout.phoenix_fragment_setting_and_preference);
  }
}
