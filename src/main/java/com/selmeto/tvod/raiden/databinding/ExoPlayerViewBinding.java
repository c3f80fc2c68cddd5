/*
 * View binding for the exo_player_view layout that finds the player surface, overlays, subtitle
 * view, buffering spinner, error text, artwork, icon and watermark views and exposes each one as a
 * typed field. inflate adds the layout's views straight into the given parent and then binds the
 * parent itself, so getRoot returns that parent and not a separate inflated view. bind looks up
 * the twelve ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing resource. A binding is only constructed once every
 * view has been found.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.selmeto.tvod.raiden.R;

public final class ExoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final ImageView ivPlayerIcon;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final TextView textviewWatermark;

  private ExoPlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout exoAdOverlay,
      @NonNull ImageView exoArtwork, @NonNull ProgressBar exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull TextView exoErrorMessage, @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles, @NonNull ImageView ivPlayerIcon, @NonNull ImageView overlay,
      @NonNull TextView textviewWatermark) {
    this.rootView = rootView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoErrorMessage = exoErrorMessage;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.ivPlayerIcon = ivPlayerIcon;
    this.overlay = overlay;
    this.textviewWatermark = textviewWatermark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, and a null parent would leave the inflated views
    // with nowhere to attach, so the method fails early with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument inflate attaches the inflated views to parent,
    // which is why the result is ignored and parent is bound.
    inflater.inflate(R.layout.exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which skips the return and reaches the error below.
    missingId: {
      id = R.id.exo_ad_overlay;
      // Each id is searched among the descendants of rootView, not just its direct children.
      FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.ivPlayerIcon;
      ImageView ivPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textviewWatermark;
      TextView textviewWatermark = ViewBindings.findChildViewById(rootView, id);
      if (textviewWatermark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the binding is non-null.
      return new ExoPlayerViewBinding(rootView, exoAdOverlay, exoArtwork, exoBuffering,
          exoContentFrame, exoControllerPlaceholder, exoErrorMessage, exoOverlay, exoShutter,
          exoSubtitles, ivPlayerIcon, overlay, textviewWatermark);
    }
    // getResourceName gives the full package:type/entry name, so a missing exo_shutter, for
    // example, is reported as its package followed by id/exo_shutter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
