/*
 * View binding for the raiden_activity_ad_player layout: it exposes the ad player view, the audio
 * metadata container, the ad icon, the progress bar and the ad title and description text views as
 * typed fields. The layout's root must be a FrameLayout, because bind casts the root view to that
 * type. inflate either returns a detached view tree or adds it to a parent on request, and in both
 * cases bind then finds the six child ids in order. The first missing id raises a
 * NullPointerException that names that resource.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selmeto.tvod.raiden.R;

public final class RaidenActivityAdPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView adPlayerView;

  @NonNull
  public final FrameLayout audioMetaDataContainer;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  private RaidenActivityAdPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerView adPlayerView, @NonNull FrameLayout audioMetaDataContainer,
      @NonNull ImageView ivAdIcon, @NonNull ProgressBar progressBar, @NonNull TextView tvAdDesc,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adPlayerView = adPlayerView;
    this.audioMetaDataContainer = audioMetaDataContainer;
    this.ivAdIcon = ivAdIcon;
    this.progressBar = progressBar;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityAdPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; the caller must add getRoot to a container itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true requires a non-null
    // parent, because the view is added manually below.
    View root = inflater.inflate(R.layout.raiden_activity_ad_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityAdPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to the lookup that failed, skips the return and goes on to the error
    // message below.
    missingId: {
      id = R.id.adPlayerView;
      StyledPlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.audioMetaDataContainer;
      FrameLayout audioMetaDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioMetaDataContainer == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAdDesc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new RaidenActivityAdPlayerBinding((FrameLayout) rootView, adPlayerView,
          audioMetaDataContainer, ivAdIcon, progressBar, tvAdDesc, tvAdTitle);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
