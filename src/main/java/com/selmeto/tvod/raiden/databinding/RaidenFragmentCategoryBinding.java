/*
 * Binds the category screen's views: a FrameLayout root holding a content frame with a horizontal
 * grid, a no-content panel with an image and a text, and emptyFocusRequestFrame. inflate creates
 * the layout from its resource and passes the root to bind, which can also wrap a view inflated
 * elsewhere. bind looks up the six children by ID one after another and stops at the first one
 * missing, throwing a NullPointerException with its resource name, so every field of a returned
 * binding is non-null.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentCategoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the top view of the layout.
   */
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

  private RaidenFragmentCategoryBinding(@NonNull FrameLayout rootView,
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
  public static RaidenFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to
    // addView below; attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.raiden_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found; with categoryGridView absent, the message names categoryGridView even if later views
    // are also absent.
    missingId: {
      id = R.id.category_content_frame;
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
      RelativeLayout noContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (noContentFrame == null) {
        break missingId;
      }

      id = R.id.textViewNoContent;
      TextView textViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new RaidenFragmentCategoryBinding((FrameLayout) rootView, categoryContentFrame,
          categoryGridView, emptyFocusRequestFrame, imageViewNoContent, noContentFrame,
          textViewNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
