/*
 * Binds a poll widget's option list and its question, poll-count and vote-count labels for a
 * layout inflated straight into a caller's parent. inflate attaches the views to that parent and
 * binds against it, so getRoot returns the parent itself. bind either returns a binding holding
 * all four views or throws, naming the first id it could not find.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenCustomPollViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView optionsListView;

  @NonNull
  public final TextView tvPollCount;

  @NonNull
  public final TextView tvPollQuestion;

  @NonNull
  public final TextView tvVoteCount;

  private RaidenCustomPollViewBinding(@NonNull View rootView, @NonNull ListView optionsListView,
      @NonNull TextView tvPollCount, @NonNull TextView tvPollQuestion,
      @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.optionsListView = optionsListView;
    this.tvPollCount = tvPollCount;
    this.tvPollQuestion = tvPollQuestion;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenCustomPollViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the poll views directly to parent, so they become its descendants for the lookups
    // in bind.
    inflater.inflate(R.layout.raiden_custom_poll_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RaidenCustomPollViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still set to the view being sought.
    missingId: {
      id = R.id.optionsListView;
      // Only rootView's descendants are searched, so a view with the same id elsewhere in the
      // window is never picked up.
      ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.tvPollCount;
      TextView tvPollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPollCount == null) {
        break missingId;
      }

      id = R.id.tvPollQuestion;
      TextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The root is not cast here, so any View whose descendants carry the four ids is accepted.
      return new RaidenCustomPollViewBinding(rootView, optionsListView, tvPollCount, tvPollQuestion,
          tvVoteCount);
    }
    // The message carries the full resource name of the id that failed, for example
    // package:id/tvVoteCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
