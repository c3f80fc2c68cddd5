/*
 * Declares the typed view fields of the settings layout for the data binding library, and a
 * concrete subclass fills them in. Unlike the plain view bindings, inflation and binding are
 * delegated to ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component. The deprecated overloads take an explicit component and call inflateInternal or bind
 * with the settings layout id. The fields cover the list area, the menu container with its six
 * RaidenMenuItem entries and its two menu rows, and the profile image.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.util.RaidenMenuItem;

public abstract class RaidenActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenuLinear;

  @NonNull
  public final ShapeableImageView imageViewProfile;

  @NonNull
  public final FrameLayout listViewFrame;

  @NonNull
  public final RaidenMenuItem menuCategory;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final RaidenMenuItem menuHome;

  @NonNull
  public final RaidenMenuItem menuLibrary;

  @NonNull
  public final RaidenMenuItem menuLiveTv;

  @NonNull
  public final RaidenMenuItem menuSearch;

  @NonNull
  public final RaidenMenuItem menuSettings;

  @NonNull
  public final FrameLayout settingFrame;

  @NonNull
  public final ListView settingListView;

  @NonNull
  public final LinearLayout topMenuLinear;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which sizes its
   * per-observable tracking from the count; the view arguments are stored as-is.
   */
  protected RaidenActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomMenuLinear, ShapeableImageView imageViewProfile,
      FrameLayout listViewFrame, RaidenMenuItem menuCategory, RelativeLayout menuContainer,
      RaidenMenuItem menuHome, RaidenMenuItem menuLibrary, RaidenMenuItem menuLiveTv,
      RaidenMenuItem menuSearch, RaidenMenuItem menuSettings, FrameLayout settingFrame,
      ListView settingListView, LinearLayout topMenuLinear) {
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
  public static RaidenActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the deprecated one below with
    // DataBindingUtil.getDefaultComponent() supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaidenActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates raiden_activity_setting and asks the data binding mapper for the
    // binding class registered for that layout id; the type argument only fixes the return type.
    return ViewDataBinding.<RaidenActivitySettingBinding>inflateInternal(inflater, R.layout.raiden_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RaidenActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout is inflated detached, with no parent layout params
    // applied.
    return ViewDataBinding.<RaidenActivitySettingBinding>inflateInternal(inflater, R.layout.raiden_activity_setting, null, false, component);
  }

  public static RaidenActivitySettingBinding bind(@NonNull View view) {
    // Supplies the default component and otherwise defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind, which chooses the binding class by layout id; the cast
    // assumes it returns a RaidenActivitySettingBinding for this layout.
    return (RaidenActivitySettingBinding)bind(component, view, R.layout.raiden_activity_setting);
  }
}
