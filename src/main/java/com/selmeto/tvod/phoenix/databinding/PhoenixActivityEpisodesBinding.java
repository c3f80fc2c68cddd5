/*
 * Looks up the views of the episodes screen layout once and keeps them in typed final fields, so
 * callers reach each view without repeated searches. Either inflate overload builds the view tree
 * from R.layout.phoenix_activity_episodes and hands it to bind. bind finds all sixteen required
 * children by id and calls the private constructor only when every one exists. The first missing
 * child stops the lookup and raises an exception naming that id, so a half-filled binding is never
 * returned. An instance holds no other state, and getRoot returns the same LinearLayout the
 * binding was built from.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityEpisodesBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout there, so it is the top of the inflated
   * layout rather than any parent it was added to.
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
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private PhoenixActivityEpisodesBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static PhoenixActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
    // returned root is the inflated layout and not the parent; passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.phoenix_activity_episodes, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityEpisodesBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // absent.
    int id;
    // Each lookup leaves this labeled block on its first null, so the order of the checks decides
    // which missing view is reported; if both tvSeasonTitle and tvShowTitle were absent, the first
    // fourteen lookups succeed, the break happens at tvSeasonTitle, and only that id appears in
    // the message.
    missingId: {
      id = R.id.episodeContainer;
      // findChildViewById returns null instead of throwing when the id is not found, which is what
      // lets each check below branch to the error path.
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

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new PhoenixActivityEpisodesBinding((LinearLayout) rootView, episodeContainer,
          episodesFrame, imageViewBanner, imageViewNoContent, imageViewOverlay, noContentFrame,
          parentDetailsLayout, parentLinear, parentMetaDataLinear, seasonContainer, seasonsListView,
          textViewNoData, tvEpisodeHeading, tvSeasonDesc, tvSeasonTitle, tvShowTitle);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message identifies the view; it throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
