/*
 * Binds the episodes screen layout, R.layout.raiden_activity_episodes. Both inflate overloads end
 * in bind. bind looks up sixteen child views by ID, types each as its widget class and passes them
 * all to the private constructor, which stores them in final fields. bind either returns a binding
 * with every field filled or throws, so callers can use any field without a null check. The root
 * view itself must be a LinearLayout, because bind casts it to one.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

/**
 * Instances come only from bind, directly or through inflate, so each one wraps a single inflated
 * view tree and holds no other state.
 */
public final class RaidenActivityEpisodesBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to LinearLayout; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout episodeContainer;

  @NonNull
  public final FrameLayout episodesFrame;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final RelativeLayout noContentFrame;

  @NonNull
  public final LinearLayout parentDetailsLayout;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final LinearLayout parentMetaDataLinear;

  @NonNull
  public final FrameLayout seasonContainer;

  @NonNull
  public final ListView seasonsListView;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView tvEpisodeHeading;

  @NonNull
  public final TextView tvSeasonDesc;

  @NonNull
  public final TextView tvSeasonTitle;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Private so that every view passed in has already passed bind's null check; the constructor
   * only copies references.
   */
  private RaidenActivityEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout episodeContainer, @NonNull FrameLayout episodesFrame,
      @NonNull ImageView imageViewBanner, @NonNull ImageView imageViewNoContent,
      @NonNull ImageView imageViewOverlay, @NonNull RelativeLayout noContentFrame,
      @NonNull LinearLayout parentDetailsLayout, @NonNull LinearLayout parentLinear,
      @NonNull LinearLayout parentMetaDataLinear, @NonNull FrameLayout seasonContainer,
      @NonNull ListView seasonsListView, @NonNull TextView textViewNoData,
      @NonNull TextView tvEpisodeHeading, @NonNull TextView tvSeasonDesc,
      @NonNull TextView tvSeasonTitle, @NonNull TextView tvShowTitle) {
    this.rootView = rootView;
    this.episodeContainer = episodeContainer;
    this.episodesFrame = episodesFrame;
    this.imageViewBanner = imageViewBanner;
    this.imageViewNoContent = imageViewNoContent;
    this.imageViewOverlay = imageViewOverlay;
    this.noContentFrame = noContentFrame;
    this.parentDetailsLayout = parentDetailsLayout;
    this.parentLinear = parentLinear;
    this.parentMetaDataLinear = parentMetaDataLinear;
    this.seasonContainer = seasonContainer;
    this.seasonsListView = seasonsListView;
    this.textViewNoData = textViewNoData;
    this.tvEpisodeHeading = tvEpisodeHeading;
    this.tvSeasonDesc = tvSeasonDesc;
    this.tvSeasonTitle = tvSeasonTitle;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes have no container to resolve against
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the call returns the
    // inflated root rather than the parent; bind needs that root, and the parent is still used to
    // resolve layout params.
    View root = inflater.inflate(R.layout.raiden_activity_episodes, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityEpisodesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the exact view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full set of
    // sixteen views reaches the return statement.
    missingId: {
      id = R.id.episodeContainer;
      // findChildViewById searches rootView's descendants for the ID and the result is typed by
      // the assignment; the first null stops the search, so later IDs are not checked. For
      // example, if no banner view exists, id still holds R.id.imageViewBanner and the error names
      // that resource.
      FrameLayout episodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.episodes_frame;
      FrameLayout episodesFrame = ViewBindings.findChildViewById(rootView, id);
      if (episodesFrame == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewNoContent;
      ImageView imageViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoContent == null) {
        break missingId;
      }

      id = R.id.imageViewOverlay;
      ImageView imageViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverlay == null) {
        break missingId;
      }

      id = R.id.noContentFrame;
      RelativeLayout noContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (noContentFrame == null) {
        break missingId;
      }

      id = R.id.parent_details_layout;
      LinearLayout parentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.parent_meta_data_linear;
      LinearLayout parentMetaDataLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentMetaDataLinear == null) {
        break missingId;
      }

      id = R.id.seasonContainer;
      FrameLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.seasonsListView;
      ListView seasonsListView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsListView == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.tvEpisodeHeading;
      TextView tvEpisodeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeHeading == null) {
        break missingId;
      }

      id = R.id.tvSeasonDesc;
      TextView tvSeasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonDesc == null) {
        break missingId;
      }

      id = R.id.tvSeasonTitle;
      TextView tvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTitle == null) {
        break missingId;
      }

      id = R.id.tvShowTitle;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a LinearLayout,
      // separate from the missing-view error.
      return new RaidenActivityEpisodesBinding((LinearLayout) rootView, episodeContainer,
          episodesFrame, imageViewBanner, imageViewNoContent, imageViewOverlay, noContentFrame,
          parentDetailsLayout, parentLinear, parentMetaDataLinear, seasonContainer, seasonsListView,
          textViewNoData, tvEpisodeHeading, tvSeasonDesc, tvSeasonTitle, tvShowTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
