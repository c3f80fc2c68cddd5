/*
 * Gives typed access to the fifteen views of the phoenix_activity_audio_pod_cast layout, including
 * the resume, watch and episode buttons, the progress bar and the related-content frame. It holds
 * the same three bindable values as the album screen: content item, metadata list and favourite
 * flag. A concrete subclass implements the abstract setters and decides which of them schedule a
 * view update. inflate builds the tree from the layout resource, and bind wraps a tree inflated
 * earlier. Overloads that omit the component fall back to DataBindingUtil's default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixLikeView;

import java.util.List;

public abstract class PhoenixActivityAudioPodCastBinding extends ViewDataBinding {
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
  public final PhoenixLikeView phoenixLikeView;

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
   * Bindable values remain null until a subclass setter stores them, and the getters return them
   * without copying.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  @Bindable
  protected List<String> mMetaDataList;

  @Bindable
  protected Boolean mIsFavourite;

  /**
   * The first three arguments go to ViewDataBinding as they are. The fifteen views are stored by
   * position, so their order must match the fields they fill.
   */
  protected PhoenixActivityAudioPodCastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button allEpisodesButton, Button btnFavouritePodcast, TextView castName,
      LinearLayout ctaContainer, ImageView imageViewBanner, ImageView imageViewOverlay,
      LinearLayout metaDataLinear, PhoenixLikeView phoenixLikeView, ShapeableImageView posterImageView,
      FrameLayout relatedContainer, LinearProgressIndicator resumeProgress, Button resumeWatchButton,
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

  /**
   * Null is accepted by every setter; whether a call refreshes views depends on the subclass
   * implementation.
   */
  public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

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

  @NonNull
  public static PhoenixActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the pod-cast layout under root, attaching it when attachToRoot is
    // true. It returns the binding associated with that layout.
    return ViewDataBinding.<PhoenixActivityAudioPodCastBinding>inflateInternal(inflater, R.layout.phoenix_activity_audio_pod_cast, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioPodCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the returned root is detached and its
    // placement is left to the caller.
    return ViewDataBinding.<PhoenixActivityAudioPodCastBinding>inflateInternal(inflater, R.layout.phoenix_activity_audio_pod_cast, null, false, component);
  }

  @NonNull
  public static PhoenixActivityAudioPodCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioPodCastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the pod-cast layout id and casts the result, so the view should come
    // from that layout.
    return (PhoenixActivityAudioPodCastBinding)bind(component, view, R.layout.phoenix_activity_audio_pod_cast);
  }
}
