/*
 * Declares the data-binding contract for the raiden_activity_vod_playlist layout: eighteen public
 * view references, three bindable variables (a content item, a metadata list and a favourite flag)
 * and static factories. The variable setters are abstract, so a concrete subclass decides which
 * views each change refreshes. The getters read the protected fields that those setters write.
 * Every factory passes this layout's resource id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create and return the concrete binding for that layout; the
 * non-deprecated overloads use DataBindingUtil's default component.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.util.RaidenLikeView;

import java.util.List;

public abstract class RaidenActivityVodPlaylistBinding extends ViewDataBinding {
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
  public final RaidenLikeView phoenixLikeView;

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
   * Protected so the subclass setters can store into them; the public getters below only read them
   * back.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  @Bindable
  protected List<String> mMetaDataList;

  @Bindable
  protected Boolean mIsFavourite;

  /**
   * The views arrive already resolved from the inflated tree. _localFieldCount is the number of
   * observable fields the subclass watches, and it is handed on to ViewDataBinding unchanged.
   */
  protected RaidenActivityVodPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFavourite, LinearLayout ctaContainer,
      LinearLayout ctaLinear, HorizontalGridView gridViewPlaylist, LinearLayout iconCtaLinear,
      ImageView imageViewBanner, ImageView imageViewOverlay, NestedScrollView nestedScrollView,
      RaidenLikeView phoenixLikeView, Button playAllButton, RelativeLayout playListContainer,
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
   * Abstract: whether a new item marks views dirty and schedules a rebind is left to the subclass.
   */
  public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  /**
   * Abstract: what, if anything, a new list triggers is left to the subclass.
   */
  public abstract void setMetaDataList(@Nullable List<String> metaDataList);

  @Nullable
  public List<String> getMetaDataList() {
    return mMetaDataList;
  }

  /**
   * A null value is allowed here; how it is shown is left to the subclass.
   */
  public abstract void setIsFavourite(@Nullable Boolean isFavourite);

  @Nullable
  public Boolean getIsFavourite() {
    return mIsFavourite;
  }

  @NonNull
  public static RaidenActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on so that binding adapters declared as instance methods can be
    // found on it; attachToRoot is forwarded unchanged.
    return ViewDataBinding.<RaidenActivityVodPlaylistBinding>inflateInternal(inflater, R.layout.raiden_activity_vod_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityVodPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a standalone tree whose layout params are not taken from
    // any container.
    return ViewDataBinding.<RaidenActivityVodPlaylistBinding>inflateInternal(inflater, R.layout.raiden_activity_vod_playlist, null, false, component);
  }

  @NonNull
  public static RaidenActivityVodPlaylistBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated raiden_activity_vod_playlist tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityVodPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the cast narrows it to
    // this layout's binding.
    return (RaidenActivityVodPlaylistBinding)bind(component, view, R.layout.raiden_activity_vod_playlist);
  }
}
