/*
 * Wraps the poll option row layout by finding its five child views once and keeping them in final
 * fields, with the root FrameLayout returned from getRoot. Both inflate overloads end in bind, so
 * an instance exists only after all five lookups succeed. A layout that lacks any of these views
 * throws instead of producing a partly filled object.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenItemListPollOptionBinding implements ViewBinding {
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

  private RaidenItemListPollOptionBinding(@NonNull FrameLayout rootView,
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
  public static RaidenItemListPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemListPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached so the check below decides whether to attach it; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_list_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemListPollOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so on a break id still names the view that was not
      // found. For example, if tvOption is absent, id is R.id.tvOption and the last two lookups
      // never run.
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

      // The cast requires the given root to be a FrameLayout; any other view type fails here with
      // a ClassCastException rather than the missing-view error.
      return new RaidenItemListPollOptionBinding((FrameLayout) rootView, optionsLinear, progressBar,
          tvOption, tvVoteCount, tvVotePercent);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
