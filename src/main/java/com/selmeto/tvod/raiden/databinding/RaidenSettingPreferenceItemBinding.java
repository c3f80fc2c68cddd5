/*
 * Data-binding class for the setting preference item layout: it holds typed references to a check
 * box, a frame and two text views, and offers static factories that either inflate that layout or
 * bind a view already inflated from it. Every overload without a component forwards to the one
 * taking DataBindingUtil's default component, which calls ViewDataBinding.inflateInternal or bind
 * with the layout id. A subclass such as RaidenSettingPreferenceItemBindingImpl looks the views up
 * and passes them to the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenSettingPreferenceItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingTitleDesc;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected RaidenSettingPreferenceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, FrameLayout parentFrame, TextView settingTitle,
      TextView settingTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.parentFrame = parentFrame;
    this.settingTitle = settingTitle;
    this.settingTitleDesc = settingTitleDesc;
  }

  @NonNull
  public static RaidenSettingPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenSettingPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches
    // raiden_setting_preference_item.
    return ViewDataBinding.<RaidenSettingPreferenceItemBinding>inflateInternal(inflater, R.layout.raiden_setting_preference_item, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenSettingPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenSettingPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach means the layout's root takes no layout parameters from a parent.
    return ViewDataBinding.<RaidenSettingPreferenceItemBinding>inflateInternal(inflater, R.layout.raiden_setting_preference_item, null, false, component);
  }

  @NonNull
  public static RaidenSettingPreferenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenSettingPreferenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding; a view from
    // another layout does not yield this type.
    return (RaidenSettingPreferenceItemBinding)bind(component, view, R.layout.raiden_setting_preference_item);
  }
}
