/*
 * Declares the view-facing half of the audio album screen's data binding: it holds a final
 * reference to each view with an id in raiden_activity_audio_album, three bindable variables and
 * static factories that inflate or bind that layout. The setters are abstract, so storing a
 * variable and refreshing views is left to a subclass, while the getters here just read the
 * protected fields. The factories without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those hand off to ViewDataBinding, so every path ends in
 * the library building the concrete binding for this layout.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.util.RaidenLikeView;

import java.util.List;

public abstract class RaidenActivityAudioAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExplore;

  @NonNull
  public final Button btnFavourite;

  @NonNull
  public final TextView castName;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final ListView listViewTracks;

  @NonNull
  public final LinearLayout metaDataContainer;

  @NonNull
  public final LinearLayout metaDataLinear;

  @NonNull
  public final RelativeLayout parentViewGroup;

  @NonNull
  public final RaidenLikeView phoenixLikeView;

  @NonNull
  public final ShapeableImageView posterImageView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Holds the list last passed to setMetaDataList; getMetaDataList returns this same reference,
   * and it stays null until a value is set.
   */
  @Bindable
  protected List<String> mMetaDataList;

  /**
   * Returned as stored by getContentItem; null until a caller sets it.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * Boxed, so null can stand for "not set" apart from false; the subclass unboxes it before
   * touching the favourite button.
   */
  @Bindable
  protected Boolean mIsFavourite;

  /**
   * _localFieldCount is how many observable fields the library watches for change callbacks; the
   * view arguments are stored in this parameter order, so a subclass must pass them in exactly
   * this order.
   */
  protected RaidenActivityAudioAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExplore, Button btnFavourite, TextView castName, ImageView imageViewBanner,
      ImageView imageViewOverlay, ListView listViewTracks, LinearLayout metaDataContainer,
      LinearLayout metaDataLinear, RelativeLayout parentViewGroup, RaidenLikeView phoenixLikeView,
      ShapeableImageView posterImageView, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExplore = btnExplore;
    this.btnFavourite = btnFavourite;
    this.castName = castName;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.listViewTracks = listViewTracks;
    this.metaDataContainer = metaDataContainer;
    this.metaDataLinear = metaDataLinear;
    this.parentViewGroup = parentViewGroup;
    this.phoenixLikeView = phoenixLikeView;
    this.posterImageView = posterImageView;
    this.textViewTitle = textViewTitle;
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
  public static RaidenActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityAudioAlbumBinding>inflateInternal(inflater, R.layout.raiden_activity_audio_album, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<RaidenActivityAudioAlbumBinding>inflateInternal(inflater, R.layout.raiden_activity_audio_album, null, false, component);
  }

  @NonNull
  public static RaidenActivityAudioAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenActivityAudioAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from raiden_activity_audio_album; the cast assumes the
    // library resolves that layout id to this binding type.
    return (RaidenActivityAudioAlbumBinding)bind(component, view, R.layout.raiden_activity_audio_album);
  }
}
