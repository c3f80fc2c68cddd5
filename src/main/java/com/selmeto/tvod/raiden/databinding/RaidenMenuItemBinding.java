/*
 * Binds the menu item layout, a FrameLayout root holding an icon ImageView and a title TextView,
 * to two public fields. The inflate overloads inflate raiden_menu_item and pass the root to bind.
 * bind looks up both children by id and either builds the holder or throws with the resource name
 * of the missing one.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView phoenixMenuIcon;

  @NonNull
  public final TextView phoenixMenuTitle;

  private RaidenMenuItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView phoenixMenuIcon,
      @NonNull TextView phoenixMenuTitle) {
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
  public static RaidenMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate never attaches, bind receives the layout root; parent only informs layout
    // params.
    View root = inflater.inflate(R.layout.raiden_menu_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The icon is checked before the title, so if both are missing the error names
    // R.id.phoenixMenuIcon.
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

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new RaidenMenuItemBinding((FrameLayout) rootView, phoenixMenuIcon, phoenixMenuTitle);
    }
    // id still holds the lookup that returned null, and getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
