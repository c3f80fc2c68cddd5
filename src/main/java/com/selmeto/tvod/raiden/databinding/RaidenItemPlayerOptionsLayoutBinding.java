/*
 * Wraps the player-options item layout, whose root is a FrameLayout holding an image, a text view
 * and a linear container, and exposes those children as final fields. Both inflate overloads end
 * in bind, which looks up each child by id under the root. It either builds the holder or throws,
 * naming the first id it could not find.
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

import com.selmeto.tvod.raiden.R;

public final class RaidenItemPlayerOptionsLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView textView;

  private RaidenItemPlayerOptionsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout parentLinear,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parentLinear = parentLinear;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static RaidenItemPlayerOptionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemPlayerOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent shape the root's layout
    // params, and the root, not the parent, is what gets bound; attaching is done by hand below.
    View root = inflater.inflate(R.layout.raiden_item_player_options_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemPlayerOptionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding the failed id; for example, if
    // imageView is found but parentLinear is not, id is R.id.parentLinear when the message is
    // built.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentLinear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, or a ClassCastException
      // is raised here.
      return new RaidenItemPlayerOptionsLayoutBinding((FrameLayout) rootView, imageView,
          parentLinear, textView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
