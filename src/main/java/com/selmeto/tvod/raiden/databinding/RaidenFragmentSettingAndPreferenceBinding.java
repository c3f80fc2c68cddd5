/*
 * Exposes the two views of the settings and preferences layout, a vertical Leanback grid and a
 * title, as typed fields of an abstract ViewDataBinding. Static inflate and bind overloads all
 * lead to ViewDataBinding helpers keyed by R.layout.raiden_fragment_setting_and_preference. Each
 * one fills in DataBindingUtil's default component when none is given. The concrete subclass
 * returned is supplied by the data binding library for this layout.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.raiden.R;

/**
 * Both view fields are final and assigned once in the constructor, so they never change after the
 * binding is built.
 */
public abstract class RaidenFragmentSettingAndPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final VerticalGridView preferenceGrid;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * grid and title are stored as given.
   */
  protected RaidenFragmentSettingAndPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalGridView preferenceGrid, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferenceGrid = preferenceGrid;
    this.title = title;
  }

  @NonNull
  public static RaidenFragmentSettingAndPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with DataBindingUtil.getDefaultComponent()
    // passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentSettingAndPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to LayoutInflater, and the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RaidenFragmentSettingAndPreferenceBinding>inflateInternal(inflater, R.layout.raiden_fragment_setting_and_preference, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenFragmentSettingAndPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenFragmentSettingAndPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so getRoot() must be placed in a container by the
    // caller.
    return ViewDataBinding.<RaidenFragmentSettingAndPreferenceBinding>inflateInternal(inflater, R.layout.raiden_fragment_setting_and_preference, null, false, component);
  }

  public static RaidenFragmentSettingAndPreferenceBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenFragmentSettingAndPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the result is cast to this
    // type.
    return (RaidenFragmentSettingAndPreferenceBinding)bind(component, view, R.layout.raiden_fragment_setting_and_preference);
  }
}
