/*
 * Exposes typed references to the views of the content details layout and holds the four values
 * bound into it: a content item, two lists of strings and a nullable favourite flag. Callers get
 * an instance through the static inflate or bind methods, which resolve the layout resource and
 * return a concrete subclass. The views are passed once into the constructor and kept in final
 * fields. The bindable values live in protected fields that the abstract setters write and the
 * getters read back, so each getter returns null until its setter has run with a value.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixLikeView;

import java.util.List;

/**
 * Holds view references and stored values only; the work of pushing values into views belongs to
 * the abstract setters, so callers can use this type while the subclass supplies the update logic.
 */
public abstract class PhoenixActivityContentDetailsBinding extends ViewDataBinding {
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
  public final PhoenixLikeView phoenixLikeView;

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
   * Feeds the banner, title and description in the subclass; stays null until setContentItem is
   * called.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * Strings shown in the metadata container; nullable, and written only through setMetaDataList.
   */
  @Bindable
  protected List<String> mMetaDataList;

  /**
   * Strings shown in the custom data container; nullable, and written only through
   * setCustomFieldList.
   */
  @Bindable
  protected List<String> mCustomFieldList;

  /**
   * Boxed, so an unset flag reads as null rather than false until setIsFavourite runs.
   */
  @Bindable
  protected Boolean mIsFavourite;

  /**
   * Receives every view already resolved from the inflated layout; _localFieldCount is forwarded
   * to the base class, which uses it to size its tracking of observable fields.
   */
  protected PhoenixActivityContentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allEpisodesButton, ImageView btnFavourite,
      LinearLayout ctaContainer, LinearLayout ctaLinear, LinearLayout customDataLinear,
      HorizontalGridView gridViewCast, HorizontalGridView gridViewRelated,
      LinearLayout iconCtaLinear, ImageView imageViewBanner, ImageView imageViewOverlay,
      LinearLayout metaDataLinear, NestedScrollView nestedScrollView, PhoenixLikeView phoenixLikeView,
      LinearProgressIndicator resumeProgress, Button resumeWatchButton, FrameLayout resumeWatchFrame,
      TextView textViewDesc, TextView textViewTitle, TextView tvCastHeading, TextView tvRelatedHeading,
      Button watchNowButton, Button watchTrailerButton) {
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
   * In the subclass shown, each setter also marks a dirty bit and requests a rebind, so views
   * change on the next binding pass rather than during the call.
   */
  public abstract void setCustomFieldList(@Nullable List<String> CustomFieldList);

  public abstract void setContentItem(@Nullable ContentDetailsItem ContentItem);

  public abstract void setMetaDataList(@Nullable List<String> MetaDataList);

  public abstract void setIsFavourite(@Nullable Boolean IsFavourite);

  /**
   * Returns the field exactly as last set, with no copy made here; null before the first set.
   */
  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  @Nullable
  public List<String> getMetaDataList() {
    return mMetaDataList;
  }

  @Nullable
  public List<String> getCustomFieldList() {
    return mCustomFieldList;
  }

  @Nullable
  public Boolean getIsFavourite() {
    return mIsFavourite;
  }

  /**
   * Uses the default binding component; attachToRoot decides, as with LayoutInflater, whether the
   * inflated view is added to root.
   */
  @NonNull
  public static PhoenixActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to the base helper, which inflates the layout and returns the binding
   * typed for it; component may be null.
   */
  @NonNull
  @Deprecated
  public static PhoenixActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityContentDetailsBinding>inflateInternal(inflater, R.layout.phoenix_activity_content_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static PhoenixActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityContentDetailsBinding>inflateInternal(inflater, R.layout.phoenix_activity_content_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, using the default component.
   */
  public static PhoenixActivityContentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout id on the given view and casts the result to this type.
   */
  @Deprecated
  public static PhoenixActivityContentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PhoenixActivityContentDetailsBinding)bind(component, view, R.layout.phoenix_activity_content_details);
  }
}
