/*
 * Wraps the phoenix_player_control_view layout, a ConstraintLayout whose 21 required children are
 * exposed as public final fields. They cover next, previous, play and pause buttons, position and
 * duration text, a RoundedTimeBar progress view and its placeholder, six image controls, three
 * LinearLayout groups, two FrameLayouts, and skip and title text. Both inflate overloads end in
 * bind, which looks up every child in a fixed order. It constructs the binding only when all are
 * found, and otherwise throws with the first missing id's resource name. The binding holds no
 * state beyond these references.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.common.player.RoundedTimeBar;
import com.selmeto.tvod.phoenix.R;

public final class PhoenixPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * The view at exo_progress must be a RoundedTimeBar or a subclass. Any other type makes bind
   * throw ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedTimeBar exoProgress;

  /**
   * Typed as plain View, so any widget at exo_progress_placeholder passes. Only its absence makes
   * bind fail.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPlaybackSpeed;

  @NonNull
  public final ImageView ivPolls;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSleepTimer;

  @NonNull
  public final ImageView ivSubtitle;

  @NonNull
  public final LinearLayout primaryControls;

  @NonNull
  public final LinearLayout secondaryControls;

  @NonNull
  public final FrameLayout skipView;

  @NonNull
  public final TextView textViewSkip;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final FrameLayout timeLinear;

  private PhoenixPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev, @NonNull LinearLayout contentInfo,
      @NonNull TextView exoDuration, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull RoundedTimeBar exoProgress,
      @NonNull View exoProgressPlaceholder, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPlaybackSpeed, @NonNull ImageView ivPolls, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSleepTimer, @NonNull ImageView ivSubtitle,
      @NonNull LinearLayout primaryControls, @NonNull LinearLayout secondaryControls,
      @NonNull FrameLayout skipView, @NonNull TextView textViewSkip,
      @NonNull TextView textViewTitle, @NonNull FrameLayout timeLinear) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.contentInfo = contentInfo;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.ivLanguage = ivLanguage;
    this.ivPlaybackSpeed = ivPlaybackSpeed;
    this.ivPolls = ivPolls;
    this.ivSetting = ivSetting;
    this.ivSleepTimer = ivSleepTimer;
    this.ivSubtitle = ivSubtitle;
    this.primaryControls = primaryControls;
    this.secondaryControls = secondaryControls;
    this.skipView = skipView;
    this.textViewSkip = textViewSkip;
    this.textViewTitle = textViewTitle;
    this.timeLinear = timeLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false mean the view gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // casts and searches. parent, when given, still supplies layout params, and attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.phoenix_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the 21 checks decides which id is reported, because the first failure leaves
    // the block. If both exo_pause and ivPolls are absent, the message names exo_pause, since it
    // is checked before ivPolls.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so a view that has this id but is not an ImageButton causes
      // ClassCastException on this assignment instead of the missing-id message. The same holds
      // for every typed lookup below.
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.contentInfo;
      LinearLayout contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      RoundedTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPlaybackSpeed;
      ImageView ivPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.ivPolls;
      ImageView ivPolls = ViewBindings.findChildViewById(rootView, id);
      if (ivPolls == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSleepTimer;
      ImageView ivSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepTimer == null) {
        break missingId;
      }

      id = R.id.ivSubtitle;
      ImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.primaryControls;
      LinearLayout primaryControls = ViewBindings.findChildViewById(rootView, id);
      if (primaryControls == null) {
        break missingId;
      }

      id = R.id.secondaryControls;
      LinearLayout secondaryControls = ViewBindings.findChildViewById(rootView, id);
      if (secondaryControls == null) {
        break missingId;
      }

      id = R.id.skipView;
      FrameLayout skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.textViewSkip;
      TextView textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 21 children were found and id is no longer
      // needed.
      id = R.id.time_linear;
      FrameLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type surfaces here as ClassCastException even when all children exist.
      return new PhoenixPlayerControlViewBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          contentInfo, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          exoProgressPlaceholder, ivLanguage, ivPlaybackSpeed, ivPolls, ivSetting, ivSleepTimer,
          ivSubtitle, primaryControls, secondaryControls, skipView, textViewSkip, textViewTitle,
          timeLinear);
    }
    // getResourceName gives the name in package:id/name form. For example, a missing time_linear
    // ends the message with id/time_linear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
