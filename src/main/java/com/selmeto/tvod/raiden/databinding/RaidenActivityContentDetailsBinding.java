/*
 * Holds typed references to the views of the content-details layout and four bindable values that
 * feed it: a custom field list, a content item, a metadata list and a favourite flag. Callers get
 * an instance from a static inflate method, which creates the views, or from bind, which wraps
 * views already inflated from that layout. Both return a concrete subclass whose setters store a
 * value and schedule a rebind. The getters here only read back the last stored value, so each
 * returns null until its setter has run.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding; only the four protected variables below change after construction.
 */
public abstract class RaidenActivityContentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button allEpisodesButton;

  @NonNull
  public final ImageView btnFavourite;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final LinearLayout ctaLinear;

  @NonNull
  public final LinearLayout customDataLinear;

  @NonNull
  public final HorizontalGridView gridViewCast;

  @NonNull
  public final HorizontalGridView gridViewRelated;

  @NonNull
  public final LinearLayout iconCtaLinear;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final LinearLayout metaDataLinear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RaidenLikeView phoenixLikeView;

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
  public final TextView tvCastHeading;

  @NonNull
  public final TextView tvRelatedHeading;

  @NonNull
  public final Button watchNowButton;

  @NonNull
  public final Button watchTrailerButton;

  /**
   * These variables are written only by the subclass setters, and the getters hand back the same
   * objects, so mutating a returned list changes the list the binding holds.
   */
  @Bindable
  protected List<String> mCustomFieldList;

  @Bindable
  protected ContentDetailsItem mContentItem;

  @Bindable
  protected List<String> mMetaDataList;

  /**
   * Boxed so it can be null; the concrete binding unboxes null as false before using it.
   */
  @Bindable
  protected Boolean mIsFavourite;

  /**
   * Stores each view it receives; several parameters share a type, so the argument order in the
   * subclass call must match this parameter order exactly or views end up in the wrong fields
   * without a compile error.
   */
  protected RaidenActivityContentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allEpisodesButton, ImageView btnFavourite,
      LinearLayout ctaContainer, LinearLayout ctaLinear, LinearLayout customDataLinear,
      HorizontalGridView gridViewCast, HorizontalGridView gridViewRelated,
      LinearLayout iconCtaLinear, ImageView imageViewBanner, ImageView imageViewOverlay,
      LinearLayout metaDataLinear, NestedScrollView nestedScrollView, RaidenLikeView phoenixLikeView,
      LinearProgressIndicator resumeProgress, Button resumeWatchButton,
      FrameLayout resumeWatchFrame, TextView textViewDesc, TextView textViewTitle,
      TextView tvCastHeading, TextView tvRelatedHeading, Button watchNowButton,
      Button watchTrailerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEpisodesButton = allEpisodesButton;
    this.btnFavourite = btnFavourite;
    this.ctaContainer = ctaContainer;
    this.ctaLinear = ctaLinear;
    this.customDataLinear = customDataLinear;
    this.gridViewCast = gridViewCast;
    this.gridViewRelated = gridViewRelated;
    this.iconCtaLinear = iconCtaLinear;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.metaDataLinear = metaDataLinear;
    this.nestedScrollView = nestedScrollView;
    this.phoenixLikeView = phoenixLikeView;
    this.resumeProgress = resumeProgress;
    this.resumeWatchButton = resumeWatchButton;
    this.resumeWatchFrame = resumeWatchFrame;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
    this.tvCastHeading = tvCastHeading;
    this.tvRelatedHeading = tvRelatedHeading;
    this.watchNowButton = watchNowButton;
    this.watchTrailerButton = watchTrailerButton;
  }

  /**
   * Each abstract setter is implemented by the concrete binding, which stores the value in the
   * matching protected field and marks it dirty so only the views depending on it are refreshed.
   */
  public abstract void setCustomFieldList(@Nullable List<String> CustomFieldList);

  @Nullable
  public List<String> getCustomFieldList() {
    return mCustomFieldList;
  }

  public abstract void setContentItem(@Nullable ContentDetailsItem ContentItem);

  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  public abstract void setMetaDataList(@Nullable List<String> MetaDataList);

  @Nullable
  public List<String> getMetaDataList() {
    return mMetaDataList;
  }

  public abstract void setIsFavourite(@Nullable Boolean IsFavourite);

  @Nullable
  public Boolean getIsFavourite() {
    return mIsFavourite;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static RaidenActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityContentDetailsBinding>inflateInternal(inflater, R.layout.raiden_activity_content_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any view
   * hierarchy until the caller adds it.
   */
  @NonNull
  public static RaidenActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityContentDetailsBinding>inflateInternal(inflater, R.layout.raiden_activity_content_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from raiden_activity_content_details; the cast in the
   * two-argument overload relies on the view coming from that layout.
   */
  public static RaidenActivityContentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenActivityContentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RaidenActivityContentDetailsBinding)bind(component, view, R.layout.raiden_activity_content_details);
  }
}
