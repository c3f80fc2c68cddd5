/*
 * Binds the raiden_activity_view_all layout to typed references for its root and four child views.
 * Both inflate overloads build the view tree from the layout resource and then hand the root to
 * bind. bind looks up each required child by id and builds the binding only when all four are
 * found. If the layout lacks any of them, bind throws a NullPointerException naming the missing
 * id.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityViewAllBinding implements ViewBinding {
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

  /**
   * Private, so it is reached only from bind after every lookup has succeeded; that is why each
   * field can be marked non-null.
   */
  private RaidenActivityViewAllBinding(@NonNull FrameLayout rootView,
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
  public static RaidenActivityViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false even when attachToParent is true, and then added by
    // hand below. parent must therefore be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.raiden_activity_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityViewAllBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view that
    // was not found, for the message below.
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RaidenActivityViewAllBinding((FrameLayout) rootView, contentFrame, topFrame,
          tvFilter, tvHeading);
    }
    // Turns the integer id into its full "package:type/name" form so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
