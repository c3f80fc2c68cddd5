/*
 * Holds direct references to the views of the raiden_activity_manage_profile layout, so callers
 * reach them as fields instead of looking them up by id. Both inflate overloads build the tree
 * from that layout and hand its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind finds each required child and only then calls the private constructor; a missing
 * child aborts with a NullPointerException naming that id, so a constructed instance has every
 * field set.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public final class RaidenActivityManageProfileBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed view to that type; private, so it is
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public view field below, this is set once from the lookup that bind made with the id
   * of the same name, and is never null because bind throws before constructing if any lookup
   * fails.
   */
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
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RaidenActivityManageProfileBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout parameters
   * and the caller must place getRoot() in a hierarchy itself, for example with setContentView.
   */
  @NonNull
  public static RaidenActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because LayoutInflater returns the parent instead of the inflated
    // view when it attaches, and bind needs the layout's own root; parent still lets the inflater
    // build layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.raiden_activity_manage_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityManageProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: a null lookup breaks out to the error path after the block, and the return
    // inside runs only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are absent
      // only the first in this sequence is reported.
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

      // Requires rootView itself to be a RelativeLayout; any other root type fails here with a
      // ClassCastException even when all children were found.
      return new RaidenActivityManageProfileBinding((RelativeLayout) rootView, avatarRelative,
          btnCancel, btnDelete, btnSave, editTextName, formContainer, ivAvatarIcon, ivMaturityIcon,
          ivProfileAvatar, maturityRelative, parentRelative, separatorView, tvAvatarHeading,
          tvAvatarText, tvMaturityHeading, tvMaturityText, tvPageTitle);
    }
    // Turns the saved id into its full resource name for the message; for example, if btnCancel
    // were absent, id still equals R.id.btnCancel here and the name ends in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
