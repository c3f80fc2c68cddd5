/*
 * Collects the seven named children of the profile item layout into final fields: the avatar, the
 * name text, the edit frame and image, the selection image, the active marker and the linear
 * container. Either inflate overload passes the new root to bind. bind looks up the children in a
 * fixed order and constructs the binding only if all seven are present; otherwise it throws with
 * the first id it could not find. getRoot returns the FrameLayout under which the children were
 * found.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View activeProfileView;

  @NonNull
  public final FrameLayout editFrame;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ShapeableImageView ivProfileAvatar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final TextView tvProfileName;

  private PhoenixItemProfileBinding(@NonNull FrameLayout rootView,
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
  public static PhoenixItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment happens through addView,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ivEdit and ivSelected
    // were both absent, only ivEdit would be reported, because id is overwritten just before each
    // lookup.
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
      // The found view is cast to ShapeableImageView on assignment. A view with this id of another
      // type therefore throws ClassCastException instead of taking the missing-id path.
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

      // This cast assumes the layout's root is a FrameLayout; the seven children are the ones
      // found beneath it.
      return new PhoenixItemProfileBinding((FrameLayout) rootView, activeProfileView, editFrame,
          ivEdit, ivProfileAvatar, ivSelected, profileLinear, tvProfileName);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
