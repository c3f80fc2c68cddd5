/*
 * Binds the avatar listing layout with no bindable variables: inflate builds
 * raiden_activity_avatar_listing, then bind finds the three required child views by id and wraps
 * them with the root in a holder whose fields never change. If any of those views is absent,
 * binding stops with an exception naming the missing id.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityAvatarListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RaidenActivityAvatarListingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityAvatarListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout params, then adds the view
   * itself when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static RaidenActivityAvatarListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_activity_avatar_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityAvatarListingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs a view of that type or the cast throws
      // ClassCastException.
      return new RaidenActivityAvatarListingBinding((RelativeLayout) rootView, avatarFrame,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
