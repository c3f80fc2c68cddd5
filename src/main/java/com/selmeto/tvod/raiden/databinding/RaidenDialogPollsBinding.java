/*
 * Binds the polls dialog, whose LinearLayout root holds a heading, a scrolling container with a
 * LinearLayout of polls, and two progress widgets. Both inflate overloads inflate the layout,
 * attach it when asked, and hand it to bind. bind looks up all five children by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.raiden.R;

public final class RaidenDialogPollsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material CircularProgressIndicator, kept alongside the separate platform ProgressBar in
   * progressBar.
   */
  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pollsLinear;

  @NonNull
  public final ProgressBar progressBar;

  private RaidenDialogPollsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull TextView headingTextView, @NonNull ScrollView nestedScrollView,
      @NonNull LinearLayout pollsLinear, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.headingTextView = headingTextView;
    this.nestedScrollView = nestedScrollView;
    this.pollsLinear = pollsLinear;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenDialogPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenDialogPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.raiden_dialog_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenDialogPollsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id tracks the current one so the error after a break names
    // the first missing view.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The assignment casts the found view, so a view with this id that is not a ScrollView
      // throws ClassCastException here rather than returning null.
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pollsLinear;
      LinearLayout pollsLinear = ViewBindings.findChildViewById(rootView, id);
      if (pollsLinear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new RaidenDialogPollsBinding((LinearLayout) rootView, circularProgressBar,
          headingTextView, nestedScrollView, pollsLinear, progressBar);
    }
    // Example: if only progressBar is absent, id holds R.id.progressBar and the message ends with
    // package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
