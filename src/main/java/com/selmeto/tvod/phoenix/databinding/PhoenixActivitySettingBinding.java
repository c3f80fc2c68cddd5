/*
 * Declares the data binding type for the settings screen, exposing final references to its frames,
 * list view, profile image, menu container, two linear menu rows and six PhoenixMenuItem views.
 * The factories without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the forms that take one. Those forms call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.phoenix_activity_setting. Subclasses such as
 * PhoenixActivitySettingBindingImpl collect the views and pass them through the protected
 * constructor, which stores them before any binding runs.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixMenuItem;

/**
 * Abstract, so callers keep this type while a subclass supplies the views and the dirty-flag and
 * rebind logic.
 */
public abstract class PhoenixActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenuLinear;

  @NonNull
  public final ShapeableImageView imageViewProfile;

  @NonNull
  public final FrameLayout listViewFrame;

  /**
   * PhoenixMenuItem is a project view class, and the layout must declare these six views with it,
   * or the subclass's casts fail.
   */
  @NonNull
  public final PhoenixMenuItem menuCategory;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final PhoenixMenuItem menuHome;

  @NonNull
  public final PhoenixMenuItem menuLibrary;

  @NonNull
  public final PhoenixMenuItem menuLiveTv;

  @NonNull
  public final PhoenixMenuItem menuSearch;

  @NonNull
  public final PhoenixMenuItem menuSettings;

  @NonNull
  public final FrameLayout settingFrame;

  @NonNull
  public final ListView settingListView;

  @NonNull
  public final LinearLayout topMenuLinear;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its slots for observed fields from it;
   * PhoenixActivitySettingBindingImpl passes 0.
   */
  protected PhoenixActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenuLinear, ShapeableImageView imageViewProfile, FrameLayout listViewFrame,
      PhoenixMenuItem menuCategory, RelativeLayout menuContainer, PhoenixMenuItem menuHome,
      PhoenixMenuItem menuLibrary, PhoenixMenuItem menuLiveTv, PhoenixMenuItem menuSearch,
      PhoenixMenuItem menuSettings, FrameLayout settingFrame, ListView settingListView,
      LinearLayout topMenuLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuLinear = bottomMenuLinear;
    this.imageViewProfile = imageViewProfile;
    this.listViewFrame = listViewFrame;
    this.menuCategory = menuCategory;
    this.menuContainer = menuContainer;
    this.menuHome = menuHome;
    this.menuLibrary = menuLibrary;
    this.menuLiveTv = menuLiveTv;
    this.menuSearch = menuSearch;
    this.menuSettings = menuSettings;
    this.settingFrame = settingFrame;
    this.settingListView = settingListView;
    this.topMenuLinear = topMenuLinear;
  }

  @NonNull
  public static PhoenixActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the binding made
    // for it; the type argument types the result without a cast here.
    return ViewDataBinding.<PhoenixActivitySettingBinding>inflateInternal(inflater, R.layout.phoenix_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every factory yields a binding for the
    // same view tree.
    return ViewDataBinding.<PhoenixActivitySettingBinding>inflateInternal(inflater, R.layout.phoenix_activity_setting, null, false, component);
  }

  @NonNull
  public static PhoenixActivitySettingBinding bind(@NonNull View view) {
    // The view must have been inflated from phoenix_activity_setting, since the lookup is keyed on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind helper, and the cast relies on it returning this
    // layout's binding type.
    return (PhoenixActivitySettingBinding)bind(component, view, R.layout.phoenix_activity_setting);
  }
}
