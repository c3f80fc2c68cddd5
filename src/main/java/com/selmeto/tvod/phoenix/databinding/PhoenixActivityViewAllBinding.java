/*
 * Holds typed references to the four id'd views of the view-all screen layout, whose root is a
 * FrameLayout. Both inflate overloads funnel into bind. Bind looks up each view by id under the
 * root and either returns a complete binding or throws, so a returned binding never has a missing
 * field.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityViewAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHeading;

  private PhoenixActivityViewAllBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout topFrame, @NonNull TextView tvFilter,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.topFrame = topFrame;
    this.tvFilter = tvFilter;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixActivityViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the inflated view rather than
    // parent, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.phoenix_activity_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityViewAllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out therefore leaves id naming the
    // first missing view, and only a full match reaches the return.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new PhoenixActivityViewAllBinding((FrameLayout) rootView, contentFrame, topFrame,
          tvFilter, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
