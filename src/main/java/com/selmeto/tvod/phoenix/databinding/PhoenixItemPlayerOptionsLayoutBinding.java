/*
 * Gives typed access to the image, linear container and text view of the player-options item
 * layout. Both inflate overloads end in bind, which looks up each child by id below the root and
 * keeps the results in final fields. getRoot returns that same root FrameLayout. Construction
 * either finds every child or throws, so a binding that exists has no null field.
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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemPlayerOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView textView;

  private PhoenixItemPlayerOptionsLayoutBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static PhoenixItemPlayerOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemPlayerOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it. Attaching
    // is left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_item_player_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemPlayerOptionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the shared throw below. Because id is set just before every
    // lookup, it always names the child that was not found.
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

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new PhoenixItemPlayerOptionsLayoutBinding((FrameLayout) rootView, imageView,
          parentLinear, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
