/*
 * Binds the six views of the phoenix_activity_ad_player layout, whose root is a FrameLayout, to
 * final fields. inflate creates the layout, adds it to a parent when asked, and hands the new root
 * to bind. bind looks up each required ID in order and throws, naming the first ID it cannot find.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityAdPlayerBinding implements ViewBinding {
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

  private PhoenixActivityAdPlayerBinding(@NonNull FrameLayout rootView,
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
  public static PhoenixActivityAdPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityAdPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters and
    // attaching happens below. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.phoenix_activity_ad_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityAdPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A null result for any ID breaks out of this block, so the constructor is reached only when
    // all six views exist.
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

      // rootView is cast to FrameLayout, so bind must receive this layout's root or another
      // FrameLayout; any other view type throws ClassCastException.
      return new PhoenixActivityAdPlayerBinding((FrameLayout) rootView, adPlayerView,
          audioMetaDataContainer, ivAdIcon, progressBar, tvAdDesc, tvAdTitle);
    }
    // id still holds the last ID tried, which is the missing one, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
