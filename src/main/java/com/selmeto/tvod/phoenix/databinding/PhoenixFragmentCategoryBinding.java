/*
 * Wraps the category screen layout in typed fields: a FrameLayout root with a content frame, a
 * horizontal grid, a second frame, and a relative layout holding an image and a text view. Both
 * inflate overloads inflate the layout detached and pass the result to bind. Callers that already
 * have the view tree call bind directly. bind resolves all six children by id in a fixed order,
 * and it either returns a holder with every field set or throws naming the first missing id. The
 * holder has no mutable state.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout categoryContentFrame;

  @NonNull
  public final HorizontalGridView categoryGridView;

  @NonNull
  public final FrameLayout emptyFocusRequestFrame;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final RelativeLayout noContentFrame;

  @NonNull
  public final TextView textViewNoContent;

  private PhoenixFragmentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoryContentFrame, @NonNull HorizontalGridView categoryGridView,
      @NonNull FrameLayout emptyFocusRequestFrame, @NonNull ImageView imageViewNoContent,
      @NonNull RelativeLayout noContentFrame, @NonNull TextView textViewNoContent) {
    this.rootView = rootView;
    this.categoryContentFrame = categoryContentFrame;
    this.categoryGridView = categoryGridView;
    this.emptyFocusRequestFrame = emptyFocusRequestFrame;
    this.imageViewNoContent = imageViewNoContent;
    this.noContentFrame = noContentFrame;
    this.textViewNoContent = textViewNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflating, so parent just sets layout params
    // during inflation. attachToParent true requires a non-null parent, or the addView call fails.
    View root = inflater.inflate(R.layout.phoenix_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on break id names the view that was not found.
    missingId: {
      id = R.id.category_content_frame;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // match.
      FrameLayout categoryContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentFrame == null) {
        break missingId;
      }

      id = R.id.categoryGridView;
      HorizontalGridView categoryGridView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridView == null) {
        break missingId;
      }

      id = R.id.empty_focus_request_frame;
      FrameLayout emptyFocusRequestFrame = ViewBindings.findChildViewById(rootView, id);
      if (emptyFocusRequestFrame == null) {
        break missingId;
      }

      id = R.id.imageViewNoContent;
      ImageView imageViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoContent == null) {
        break missingId;
      }

      id = R.id.noContentFrame;
      // This lookup runs from the root, so noContentFrame is found whether or not it is the direct
      // parent of the image and text views.
      RelativeLayout noContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (noContentFrame == null) {
        break missingId;
      }

      id = R.id.textViewNoContent;
      TextView textViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException here
      // rather than reporting a missing id.
      return new PhoenixFragmentCategoryBinding((FrameLayout) rootView, categoryContentFrame,
          categoryGridView, emptyFocusRequestFrame, imageViewNoContent, noContentFrame,
          textViewNoContent);
    }
    // For example, if categoryGridView is absent, the loop stops at the second check and the
    // message names that id, even when later views such as textViewNoContent are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
