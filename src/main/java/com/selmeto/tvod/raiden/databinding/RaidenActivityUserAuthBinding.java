/*
 * Gives typed access to the user auth layout, whose only bound child is the auth_frame container;
 * inflate and bind follow the same detach-then-attach and lookup-or-throw steps as the other view
 * bindings, with the FrameLayout root exposed through getRoot.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityUserAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout authFrame;

  private RaidenActivityUserAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout authFrame) {
    this.rootView = rootView;
    this.authFrame = authFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityUserAuthBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed: a failed lookup goes straight to the
    // exception, whose message carries the resource name of auth_frame.
    int id = R.id.auth_frame;
    FrameLayout authFrame = ViewBindings.findChildViewById(rootView, id);
    if (authFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both references are FrameLayouts but different views: the root is the inflated layout
    // itself, and authFrame is a descendant found by id.
    return new RaidenActivityUserAuthBinding((FrameLayout) rootView, authFrame);
  }
}
