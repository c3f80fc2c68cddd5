/*
 * Declares the binding surface for the VOD playlist layout: one public field for each id'd view,
 * plus three bindable variables (content item, metadata list, favourite flag) kept in protected
 * fields. Subclasses implement the setters and push values into views. This class only stores
 * references and returns the last value set through its getters. Every static inflate and bind
 * overload hands R.layout.phoenix_activity_vod_playlist to the Data Binding runtime, so the
 * runtime, not this class, picks the concrete binding returned.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixLikeView;

import java.util.List;

public abstract class PhoenixActivityVodPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final LinearLayout ctaLinear;

  @NonNull
  public final HorizontalGridView gridViewPlaylist;

  @NonNull
  public final LinearLayout iconCtaLinear;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PhoenixLikeView phoenixLikeView;

  @NonNull
  public final Button playAllButton;

  @NonNull
  public final RelativeLayout playListContainer;

  @NonNull
  public final FrameLayout relatedContainer;

  @NonNull
  public final LinearProgressIndicator resumeProgress;

  @NonNull
  public final Button resumeWatchButton;

  @NonNull
  public final FrameLayout resumeWatchFrame;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvPlaylistHeading;

  /**
   * Last item passed to setContentItem; subclasses read it when they execute bindings.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * Only stored here; whether a change reaches any view depends on the subclass setter.
   */
  @Bindable
  protected List<String> mMetaDataList;

  /**
   * Boxed, so it may be null as well as true or false, and readers must handle null.
   */
  @Bindable
  protected Boolean mIsFavourite;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already resolved from the inflated hierarchy and are stored as given.
   */
  protected PhoenixActivityVodPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavourite, LinearLayout ctaContainer, LinearLayout ctaLinear,
      HorizontalGridView gridViewPlaylist, LinearLayout iconCtaLinear, ImageView imageViewBanner,
      ImageView imageViewOverlay, NestedScrollView nestedScrollView,
      PhoenixLikeView phoenixLikeView, Button playAllButton, RelativeLayout playListContainer,
      FrameLayout relatedContainer, LinearProgressIndicator resumeProgress,
      Button resumeWatchButton, FrameLayout resumeWatchFrame, TextView textViewDesc,
      TextView textViewTitle, TextView tvPlaylistHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.ctaContainer = ctaContainer;
    this.ctaLinear = ctaLinear;
    this.gridViewPlaylist = gridViewPlaylist;
    this.iconCtaLinear = iconCtaLinear;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.nestedScrollView = nestedScrollView;
    this.phoenixLikeView = phoenixLikeView;
    this.playAllButton = playAllButton;
    this.playListContainer = playListContainer;
    this.relatedContainer = relatedContainer;
    this.resumeProgress = resumeProgress;
    this.resumeWatchButton = resumeWatchButton;
    this.resumeWatchFrame = resumeWatchFrame;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
    this.tvPlaylistHeading = tvPlaylistHeading;
  }

  /**
   * Null is accepted; implementations decide whether a rebind follows.
   */
  public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  public abstract void setMetaDataList(@Nullable List<String> metaDataList);

  @Nullable
  public List<String> getMetaDataList() {
    return mMetaDataList;
  }

  public abstract void setIsFavourite(@Nullable Boolean isFavourite);

  @Nullable
  public Boolean getIsFavourite() {
    return mIsFavourite;
  }

  /**
   * Uses the default DataBindingComponent. Passing attachToRoot true is only meaningful with a
   * non-null root.
   */
  @NonNull
  public static PhoenixActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed to this class by the
    // generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_activity_vod_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_activity_vod_playlist, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The view must be the root of this layout, because
   * the overload below casts the runtime's result.
   */
  public static PhoenixActivityVodPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityVodPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding registered for this layout id, and the cast fails if a
    // different binding type comes back.
    return (PhoenixActivityVodPlaylistBinding) bind(component, view, R.layout.phoenix_activity_vod_playlist);
  }
}
