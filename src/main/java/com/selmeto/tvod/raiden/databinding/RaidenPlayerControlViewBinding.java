/*
 * Wraps the raiden_player_control_view layout, a ConstraintLayout root holding play, pause,
 * previous and next buttons, position and duration texts, a RoundedTimeBar with a placeholder
 * view, a row of option icons, a skip overlay and a title. inflate produces the tree and forwards
 * it to bind. bind resolves all twenty-one children in a fixed order and builds the object only
 * when every one is present. The fields are plain references, set once in the private constructor.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public final class RaidenPlayerControlViewBinding implements ViewBinding {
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
   * Typed as RoundedTimeBar, so bind's assignment casts whatever view carries exo_progress to that
   * class. A layout using another class for that ID fails with ClassCastException in bind rather
   * than yielding null.
   */
  @NonNull
  public final RoundedTimeBar exoProgress;

  /**
   * Held as a plain View, so callers must cast it themselves to use any type-specific methods.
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

  /**
   * Takes every view already resolved and is private, so bind is the only way to get an instance
   * and no field can be null.
   */
  private RaidenPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev,
      @NonNull LinearLayout contentInfo, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull RoundedTimeBar exoProgress,
      @NonNull View exoProgressPlaceholder, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPlaybackSpeed, @NonNull ImageView ivPolls,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSleepTimer,
      @NonNull ImageView ivSubtitle, @NonNull LinearLayout primaryControls,
      @NonNull LinearLayout secondaryControls, @NonNull FrameLayout skipView,
      @NonNull TextView textViewSkip, @NonNull TextView textViewTitle,
      @NonNull FrameLayout timeLinear) {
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

  /**
   * Leaves the tree unattached; the caller is responsible for placing getRoot() in a container.
   */
  @NonNull
  public static RaidenPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters match it. Attaching
   * happens through the explicit addView, which requires a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static RaidenPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order from btnNext to time_linear, and id always holds the ID of
   * the lookup in progress, so the exception names the first missing view.
   */
  @NonNull
  public static RaidenPlayerControlViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.btnNext;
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

      // For example, if exo_pause is found but exo_play is missing, id is left at R.id.exo_play,
      // the message names that ID and exo_position onward is never looked up.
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

      // primaryControls and secondaryControls are resolved as LinearLayouts. Their buttons and
      // icons are looked up separately from the root, not from inside these containers.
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

      // skipView and textViewSkip are found independently, so both must exist somewhere under the
      // root; bind does not check that one contains the other.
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

      id = R.id.time_linear;
      FrameLayout timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups returned non-null. The root must also be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new RaidenPlayerControlViewBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          contentInfo, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          exoProgressPlaceholder, ivLanguage, ivPlaybackSpeed, ivPolls, ivSetting, ivSleepTimer,
          ivSubtitle, primaryControls, secondaryControls, skipView, textViewSkip, textViewTitle,
          timeLinear);
    }
    // getResourceName yields the full name in package:type/entry form instead of the integer
    // value, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
