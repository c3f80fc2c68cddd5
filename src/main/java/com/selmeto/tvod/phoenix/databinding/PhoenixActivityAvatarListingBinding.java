/*
 * Plain view binding (no bindable values or dirty tracking) for the
 * phoenix_activity_avatar_listing layout, exposing its root RelativeLayout, the avatar frame and
 * two text views. inflate builds the layout and passes the root to bind, which looks up each
 * required child by id. If every child is found, bind wraps them; otherwise it throws, naming the
 * first missing id.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityAvatarListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PhoenixActivityAvatarListingBinding(@NonNull RelativeLayout rootView,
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
  public static PhoenixActivityAvatarListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityAvatarListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so root is the layout's own view
    // rather than parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_activity_avatar_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityAvatarListingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id that was not found.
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

      // The cast requires the layout's root to be a RelativeLayout.
      return new PhoenixActivityAvatarListingBinding((RelativeLayout) rootView, avatarFrame,
          tvSubTitle, tvTitle);
    }
    // For example, if tvSubTitle is absent, id is R.id.tvSubTitle here, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
