/*
 * Wraps one inflated poll-option row: a FrameLayout root holding a LinearLayout, a ProgressBar and
 * three TextViews, exposed as final fields. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id inside the root and builds the object only when all five are found, so every field
 * of a live instance is non-null. If any lookup fails, it throws instead of returning a partial
 * binding.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemListPollOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout optionsLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final TextView tvVotePercent;

  private PhoenixItemListPollOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout optionsLinear, @NonNull ProgressBar progressBar,
      @NonNull TextView tvOption, @NonNull TextView tvVoteCount,
      @NonNull TextView tvVotePercent) {
    this.rootView = rootView;
    this.optionsLinear = optionsLinear;
    this.progressBar = progressBar;
    this.tvOption = tvOption;
    this.tvVoteCount = tvVoteCount;
    this.tvVotePercent = tvVotePercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemListPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemListPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // row's own root and the add happens below. Passing true would return the parent instead, and
    // bind would then search the wrong view. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.phoenix_item_list_poll_option, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemListPollOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child that is missing. For example, a missing tvVoteCount skips the last lookup
    // and reports tvVoteCount's id.
    missingId: {
      id = R.id.optionsLinear;
      LinearLayout optionsLinear = ViewBindings.findChildViewById(rootView, id);
      if (optionsLinear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.tvVotePercent;
      TextView tvVotePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVotePercent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new PhoenixItemListPollOptionBinding((FrameLayout) rootView, optionsLinear,
          progressBar, tvOption, tvVoteCount, tvVotePercent);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
