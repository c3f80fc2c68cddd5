/*
 * Declares the view-facing half of the podcast screen's data binding over
 * raiden_activity_audio_pod_cast: one final reference per view with an id, three bindable
 * variables with concrete getters and abstract setters, and static factories. Views are handed in
 * once through the constructor and never reassigned, so each binding stays tied to the layout
 * instance that produced it. Each factory without a component argument fills in DataBindingUtil's
 * default component and defers to a deprecated overload. That overload asks ViewDataBinding to
 * inflate or bind this layout and casts the result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.util.RaidenLikeView;

import java.util.List;

public abstract class RaidenActivityAudioPodCastBinding extends ViewDataBinding {
  @NonNull
  public final Button allEpisodesButton;

  @NonNull
  public final Button btnFavouritePodcast;

  @NonNull
  public final TextView castName;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final LinearLayout metaDataLinear;

  @NonNull
  public final RaidenLikeView phoenixLikeView;

  @NonNull
  public final ShapeableImageView posterImageView;

  @NonNull
  public final FrameLayout relatedContainer;

  @NonNull
  public final LinearProgressIndicator resumeProgress;

  @NonNull
  public final Button resumeWatchButton;

  @NonNull
  public final FrameLayout resumeWatchFrame;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Button watchNowButton;

  /**
   * Last list given to setMetaDataList; the subclass writes it into metaDataLinear on the next
   * binding pass.
   */
  @Bindable
  protected List<String> mMetaDataList;

  /**
   * Returned as stored by getContentItem; null until a caller sets it.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * Boxed, so null can mean unset; the subclass unboxes it with safeUnbox, which maps null to
   * false.
   */
  @Bindable
  protected Boolean mIsFavourite;

  /**
   * The fifteen view arguments are stored in parameter order, so a subclass must pass them in
   * exactly this sequence; _localFieldCount tells the library how many observable fields it
   * watches.
   */
  protected RaidenActivityAudioPodCastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allEpisodesButton, Button btnFavouritePodcast,
      TextView castName, LinearLayout ctaContainer, ImageView imageViewBanner,
      ImageView imageViewOverlay, LinearLayout metaDataLinear, RaidenLikeView phoenixLikeView,
      ShapeableImageView posterImageView, FrameLayout relatedContainer,
      LinearProgressIndicator resumeProgress, Button resumeWatchButton,
      FrameLayout resumeWatchFrame, TextView textViewTitle, Button watchNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allEpisodesButton = allEpisodesButton;
    this.btnFavouritePodcast = btnFavouritePodcast;
    this.castName = castName;
    this.ctaContainer = ctaContainer;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.metaDataLinear = metaDataLinear;
    this.phoenixLikeView = phoenixLikeView;
    this.posterImageView = posterImageView;
    this.relatedContainer = relatedContainer;
    this.resumeProgress = resumeProgress;
    this.resumeWatchButton = resumeWatchButton;
    this.resumeWatchFrame = resumeWatchFrame;
    this.textViewTitle = textViewTitle;
    this.watchNowButton = watchNowButton;
  }

  public abstract void setMetaDataList(@Nullable List<String> metaDataList);

  @Nullable
  public List<String> getMetaDataList() {
    return mMetaDataList;
  }

  public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  public abstract void setIsFavourite(@Nullable Boolean isFavourite);

  @Nullable
  public Boolean getIsFavourite() {
    return mIsFavourite;
  }

  @NonNull
  public static RaidenActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityAudioPodCastBinding>inflateInternal(inflater, R.layout.raiden_activity_audio_pod_cast, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no parent layout params and must be added to a
    // container by the caller.
    return ViewDataBinding.<RaidenActivityAudioPodCastBinding>inflateInternal(inflater, R.layout.raiden_activity_audio_pod_cast, null, false, component);
  }

  @NonNull
  public static RaidenActivityAudioPodCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioPodCastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from raiden_activity_audio_pod_cast; the cast assumes
    // the library resolves that layout id to this binding type.
    return (RaidenActivityAudioPodCastBinding)bind(component, view, R.layout.raiden_activity_audio_pod_cast);
  }
}
