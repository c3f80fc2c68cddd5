/*
 * Binds the player screen layout to typed view references. inflate loads the layout detached, adds
 * it to the parent only when asked, then passes the root to bind. bind looks up each of the
 * twenty-three required child views by id in a fixed order and throws as soon as one is absent.
 * The resulting object holds the FrameLayout root and every child as a final public field, so
 * callers reach views directly instead of searching by id. No lookup is repeated after
 * construction, so the references stay tied to the one inflated tree.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.raiden.R;

public final class RaidenActivityPlayerBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot, which narrows the
   * return type from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout audioMetaDataContainer;

  @NonNull
  public final LinearLayout autoPlayContainer;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final FrameLayout forwardFrame;

  @NonNull
  public final HorizontalGridView gridViewRelated;

  @NonNull
  public final ShapeableImageView ivAudioPoster;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView liveIndicatorView;

  @NonNull
  public final FrameLayout playNextContainer;

  /**
   * The PlayerView found in the layout; this class only stores the reference and never attaches a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarPlayNext;

  @NonNull
  public final ConstraintLayout relatedContainer;

  @NonNull
  public final FrameLayout rewindFrame;

  @NonNull
  public final TextView tvAudioAlbum;

  @NonNull
  public final TextView tvAudioCast;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDebugText;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvPlayNext;

  @NonNull
  public final TextView tvRelatedHeading;

  @NonNull
  public final TextView tvRewind;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor just stores them.
   */
  private RaidenActivityPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout audioMetaDataContainer, @NonNull LinearLayout autoPlayContainer,
      @NonNull CircularProgressIndicator circularProgressBar, @NonNull ImageView fastForward,
      @NonNull FrameLayout forwardFrame, @NonNull HorizontalGridView gridViewRelated,
      @NonNull ShapeableImageView ivAudioPoster, @NonNull ImageView ivRewind,
      @NonNull ImageView liveIndicatorView, @NonNull FrameLayout playNextContainer,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBarPlayNext,
      @NonNull ConstraintLayout relatedContainer, @NonNull FrameLayout rewindFrame,
      @NonNull TextView tvAudioAlbum, @NonNull TextView tvAudioCast, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvDebugText, @NonNull TextView tvForward,
      @NonNull TextView tvPlayNext, @NonNull TextView tvRelatedHeading, @NonNull TextView tvRewind) {
    this.rootView = rootView;
    this.audioMetaDataContainer = audioMetaDataContainer;
    this.autoPlayContainer = autoPlayContainer;
    this.circularProgressBar = circularProgressBar;
    this.fastForward = fastForward;
    this.forwardFrame = forwardFrame;
    this.gridViewRelated = gridViewRelated;
    this.ivAudioPoster = ivAudioPoster;
    this.ivRewind = ivRewind;
    this.liveIndicatorView = liveIndicatorView;
    this.playNextContainer = playNextContainer;
    this.playerView = playerView;
    this.progressBarPlayNext = progressBarPlayNext;
    this.relatedContainer = relatedContainer;
    this.rewindFrame = rewindFrame;
    this.tvAudioAlbum = tvAudioAlbum;
    this.tvAudioCast = tvAudioCast;
    this.tvAudioTitle = tvAudioTitle;
    this.tvCancel = tvCancel;
    this.tvDebugText = tvDebugText;
    this.tvForward = tvForward;
    this.tvPlayNext = tvPlayNext;
    this.tvRelatedHeading = tvRelatedHeading;
    this.tvRewind = tvRewind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root are not resolved against
    // any container; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; parent then serves only to build layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.raiden_activity_player, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in field order, so if both audioMetaDataContainer and autoPlayContainer are
    // missing, only audioMetaDataContainer is reported.
    missingId: {
      id = R.id.audioMetaDataContainer;
      // findChildViewById returns null when no descendant has the id; the assignment casts to the
      // declared type, so a view with the right id but the wrong class throws ClassCastException
      // instead of breaking out.
      RelativeLayout audioMetaDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioMetaDataContainer == null) {
        break missingId;
      }

      id = R.id.autoPlayContainer;
      LinearLayout autoPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayContainer == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The resource id is fast_forward while the field is fastForward; the lookup follows the
      // layout's id, not the field name.
      id = R.id.fast_forward;
      ImageView fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.forwardFrame;
      FrameLayout forwardFrame = ViewBindings.findChildViewById(rootView, id);
      if (forwardFrame == null) {
        break missingId;
      }

      id = R.id.gridViewRelated;
      HorizontalGridView gridViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (gridViewRelated == null) {
        break missingId;
      }

      id = R.id.ivAudioPoster;
      ShapeableImageView ivAudioPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPoster == null) {
        break missingId;
      }

      id = R.id.ivRewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.liveIndicatorView;
      ImageView liveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorView == null) {
        break missingId;
      }

      id = R.id.playNextContainer;
      FrameLayout playNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (playNextContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBarPlayNext;
      ProgressBar progressBarPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayNext == null) {
        break missingId;
      }

      id = R.id.relatedContainer;
      ConstraintLayout relatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedContainer == null) {
        break missingId;
      }

      id = R.id.rewindFrame;
      FrameLayout rewindFrame = ViewBindings.findChildViewById(rootView, id);
      if (rewindFrame == null) {
        break missingId;
      }

      id = R.id.tvAudioAlbum;
      TextView tvAudioAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAlbum == null) {
        break missingId;
      }

      id = R.id.tvAudioCast;
      TextView tvAudioCast = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCast == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDebugText;
      TextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugText == null) {
        break missingId;
      }

      id = R.id.tvForward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvPlayNext;
      TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNext == null) {
        break missingId;
      }

      id = R.id.tvRelatedHeading;
      TextView tvRelatedHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHeading == null) {
        break missingId;
      }

      id = R.id.tvRewind;
      TextView tvRewind = ViewBindings.findChildViewById(rootView, id);
      if (tvRewind == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding a root of another type throws
      // ClassCastException here, and only after all twenty-three children were found.
      return new RaidenActivityPlayerBinding((FrameLayout) rootView, audioMetaDataContainer,
          autoPlayContainer, circularProgressBar, fastForward, forwardFrame, gridViewRelated,
          ivAudioPoster, ivRewind, liveIndicatorView, playNextContainer, playerView,
          progressBarPlayNext, relatedContainer, rewindFrame, tvAudioAlbum, tvAudioCast,
          tvAudioTitle, tvCancel, tvDebugText, tvForward, tvPlayNext, tvRelatedHeading, tvRewind);
    }
    // Reached only when the labeled block was left by a break; turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException at bind time surfaces a layout mismatch immediately,
    // instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
