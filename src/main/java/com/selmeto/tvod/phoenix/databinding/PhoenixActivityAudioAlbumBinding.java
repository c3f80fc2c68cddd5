/*
 * Gives typed access to the views of the phoenix_activity_audio_album layout and holds three
 * bindable values: the content item, the metadata list and the favourite flag. A subclass stores
 * these values and turns them into view updates. Instances come from the inflate overloads, which
 * build the view tree from the layout, or from bind, which wraps a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component. The setters are
 * abstract, so the subclass decides which values schedule a rebind, while the getters only return
 * the stored fields.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixLikeView;

import java.util.List;

public abstract class PhoenixActivityAudioAlbumBinding extends ViewDataBinding {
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
  public final PhoenixLikeView phoenixLikeView;

  @NonNull
  public final ShapeableImageView posterImageView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * These bindable values start null, and only the subclass setters write them; each getter below
   * returns whatever was last stored.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  @Bindable
  protected List<String> mMetaDataList;

  @Bindable
  protected Boolean mIsFavourite;

  /**
   * The component, root and local field count go to ViewDataBinding unchanged; the view arguments
   * are stored by position, so a caller must pass them in exactly this parameter order.
   */
  protected PhoenixActivityAudioAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExplore, Button btnFavourite, TextView castName, ImageView imageViewBanner,
      ImageView imageViewOverlay, ListView listViewTracks, LinearLayout metaDataContainer,
      LinearLayout metaDataLinear, RelativeLayout parentViewGroup, PhoenixLikeView phoenixLikeView,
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

  /**
   * Abstract setters accept null; whether a call also marks the binding dirty and schedules a view
   * update is decided by the subclass.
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
  public static PhoenixActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that the data binding
    // library associates with that layout, typed here as this class.
    return ViewDataBinding.<PhoenixActivityAudioAlbumBinding>inflateInternal(inflater, R.layout.phoenix_activity_audio_album, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attaches nothing, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<PhoenixActivityAudioAlbumBinding>inflateInternal(inflater, R.layout.phoenix_activity_audio_album, null, false, component);
  }

  @NonNull
  public static PhoenixActivityAudioAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityAudioAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the phoenix_activity_audio_album layout id, so the view passed in
    // should have been inflated from that layout.
    return (PhoenixActivityAudioAlbumBinding)bind(component, view, R.layout.phoenix_activity_audio_album);
  }
}
