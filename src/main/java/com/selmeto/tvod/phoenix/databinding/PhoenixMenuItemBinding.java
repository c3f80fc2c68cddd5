/*
 * Wraps the phoenix_menu_item layout, a FrameLayout root holding an icon ImageView and a title
 * TextView, so callers reach both views through fields instead of looking them up again. Both
 * inflate overloads end in bind, which looks up each child by id and builds the binding only when
 * all are present. Otherwise bind throws, naming the first id it could not find.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView phoenixMenuIcon;

  @NonNull
  public final TextView phoenixMenuTitle;

  private PhoenixMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView phoenixMenuIcon, @NonNull TextView phoenixMenuTitle) {
    this.rootView = rootView;
    this.phoenixMenuIcon = phoenixMenuIcon;
    this.phoenixMenuTitle = phoenixMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it makes the
    // returned view the layout's own root rather than parent, which bind needs. Attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.phoenix_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.phoenixMenuIcon;
      ImageView phoenixMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoenixMenuIcon == null) {
        break missingId;
      }

      id = R.id.phoenixMenuTitle;
      TextView phoenixMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoenixMenuTitle == null) {
        break missingId;
      }

      return new PhoenixMenuItemBinding((FrameLayout) rootView, phoenixMenuIcon, phoenixMenuTitle);
    }
    // If the icon is found but the title is not, id is still R.id.phoenixMenuTitle here, so the
    // message ends with that resource's name in package:id/phoenixMenuTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
