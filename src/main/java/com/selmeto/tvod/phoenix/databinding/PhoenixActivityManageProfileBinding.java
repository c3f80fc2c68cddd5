/*
 * Gives typed access to the views of R.layout.phoenix_activity_manage_profile through final
 * fields, so callers need no repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds all seventeen required child views by id and throws if any
 * is absent, so every field of a returned binding is non-null. The root must be a RelativeLayout,
 * because bind casts it to that type and getRoot returns it as one. The constructor is private, so
 * bind is the only way an instance is made.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityManageProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRelative;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView ivAvatarIcon;

  @NonNull
  public final ImageView ivMaturityIcon;

  @NonNull
  public final ShapeableImageView ivProfileAvatar;

  @NonNull
  public final RelativeLayout maturityRelative;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView tvAvatarHeading;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final TextView tvMaturityHeading;

  @NonNull
  public final TextView tvMaturityText;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so bindings are created only by bind, and only after every argument has passed its
   * null check.
   */
  private PhoenixActivityManageProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRelative, @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull EditText editTextName, @NonNull LinearLayout formContainer,
      @NonNull ImageView ivAvatarIcon, @NonNull ImageView ivMaturityIcon,
      @NonNull ShapeableImageView ivProfileAvatar, @NonNull RelativeLayout maturityRelative,
      @NonNull RelativeLayout parentRelative, @NonNull View separatorView,
      @NonNull TextView tvAvatarHeading, @NonNull TextView tvAvatarText,
      @NonNull TextView tvMaturityHeading, @NonNull TextView tvMaturityText,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.avatarRelative = avatarRelative;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editTextName = editTextName;
    this.formContainer = formContainer;
    this.ivAvatarIcon = ivAvatarIcon;
    this.ivMaturityIcon = ivMaturityIcon;
    this.ivProfileAvatar = ivProfileAvatar;
    this.maturityRelative = maturityRelative;
    this.parentRelative = parentRelative;
    this.separatorView = separatorView;
    this.tvAvatarHeading = tvAvatarHeading;
    this.tvAvatarText = tvAvatarText;
    this.tvMaturityHeading = tvMaturityHeading;
    this.tvMaturityText = tvMaturityText;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params generated from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.phoenix_activity_manage_profile, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityManageProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view. The checks run in field order, so with both btnCancel and btnSave absent the message
    // names btnCancel.
    missingId: {
      id = R.id.avatarRelative;
      RelativeLayout avatarRelative = ViewBindings.findChildViewById(rootView, id);
      if (avatarRelative == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatarIcon;
      ImageView ivAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarIcon == null) {
        break missingId;
      }

      id = R.id.ivMaturityIcon;
      ImageView ivMaturityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaturityIcon == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // class under this id fails with ClassCastException rather than taking the break.
      ShapeableImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.maturityRelative;
      RelativeLayout maturityRelative = ViewBindings.findChildViewById(rootView, id);
      if (maturityRelative == null) {
        break missingId;
      }

      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tvAvatarHeading;
      TextView tvAvatarHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarHeading == null) {
        break missingId;
      }

      id = R.id.tvAvatarText;
      TextView tvAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarText == null) {
        break missingId;
      }

      id = R.id.tvMaturityHeading;
      TextView tvMaturityHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityHeading == null) {
        break missingId;
      }

      id = R.id.tvMaturityText;
      TextView tvMaturityText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityText == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PhoenixActivityManageProfileBinding((RelativeLayout) rootView, avatarRelative,
          btnCancel, btnDelete, btnSave, editTextName, formContainer, ivAvatarIcon,
          ivMaturityIcon, ivProfileAvatar, maturityRelative, parentRelative, separatorView,
          tvAvatarHeading, tvAvatarText, tvMaturityHeading, tvMaturityText, tvPageTitle);
    }
    // Runs only after a break; getResourceName turns the stored id into its full resource name,
    // with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so a caller never receives a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
