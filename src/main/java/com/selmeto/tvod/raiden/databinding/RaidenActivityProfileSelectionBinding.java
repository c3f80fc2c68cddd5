/*
 * Gives typed access to the profile selection layout. inflate loads it detached and adds it to the
 * parent only on request. bind resolves the manage button, the frame and the title by id, failing
 * with the resource name of the first one missing. The RelativeLayout root is returned by getRoot.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityProfileSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button manageProfileBtn;

  @NonNull
  public final FrameLayout profileFrame;

  @NonNull
  public final TextView textViewTitle;

  private RaidenActivityProfileSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button manageProfileBtn, @NonNull FrameLayout profileFrame,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.manageProfileBtn = manageProfileBtn;
    this.profileFrame = profileFrame;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets proper layout params; attaching happens through
    // addView below, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.raiden_activity_profile_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityProfileSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checked in the order manageProfileBtn, profileFrame, textViewTitle; when the block is left
    // early, id holds the one that failed.
    missingId: {
      id = R.id.manageProfileBtn;
      Button manageProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageProfileBtn == null) {
        break missingId;
      }

      id = R.id.profileFrame;
      FrameLayout profileFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileFrame == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RaidenActivityProfileSelectionBinding((RelativeLayout) rootView, manageProfileBtn,
          profileFrame, textViewTitle);
    }
    // Runs only after a break and reports the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
