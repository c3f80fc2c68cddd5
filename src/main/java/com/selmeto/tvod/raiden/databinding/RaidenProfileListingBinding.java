/*
 * Wraps the raiden_profile_listing layout: a FrameLayout root with an avatar, a name, an edit
 * frame and icon, a selection icon and an active-profile indicator view. inflate builds the tree
 * and defers to bind. bind finds the seven children by ID in order and calls the private
 * constructor only when none is missing. The object holds nothing besides these final references.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.raiden.R;

public final class RaidenProfileListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View activeProfileView;

  @NonNull
  public final FrameLayout editFrame;

  @NonNull
  public final ImageView ivEdit;

  /**
   * ShapeableImageView comes from the Material Components library. bind's assignment casts the
   * found view to it, so the layout must use that class for this ID.
   */
  @NonNull
  public final ShapeableImageView ivProfileAvatar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private RaidenProfileListingBinding(@NonNull FrameLayout rootView,
      @NonNull View activeProfileView, @NonNull FrameLayout editFrame, @NonNull ImageView ivEdit,
      @NonNull ShapeableImageView ivProfileAvatar, @NonNull ImageView ivSelected,
      @NonNull LinearLayout profileLinear, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.activeProfileView = activeProfileView;
    this.editFrame = editFrame;
    this.ivEdit = ivEdit;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivSelected = ivSelected;
    this.profileLinear = profileLinear;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenProfileListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because addView is called on it. The
   * inflater receives the parent only to create matching layout parameters.
   */
  @NonNull
  public static RaidenProfileListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_profile_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go activeProfileView, editFrame, ivEdit, ivProfileAvatar, ivSelected, profileLinear,
   * tvProfileName, and the first absent one stops the search. For example, a missing ivEdit is
   * reported even when tvProfileName is also missing.
   */
  @NonNull
  public static RaidenProfileListingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.activeProfileView;
      View activeProfileView = ViewBindings.findChildViewById(rootView, id);
      if (activeProfileView == null) {
        break missingId;
      }

      id = R.id.editFrame;
      FrameLayout editFrame = ViewBindings.findChildViewById(rootView, id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      ShapeableImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.profileLinear;
      LinearLayout profileLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileLinear == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; a different root type throws
      // ClassCastException at this point.
      return new RaidenProfileListingBinding((FrameLayout) rootView, activeProfileView, editFrame,
          ivEdit, ivProfileAvatar, ivSelected, profileLinear, tvProfileName);
    }
    // The message carries the full resource name from getResourceName, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
