/*
 * Binds the player-options dialog, whose LinearLayout root holds a heading label and a list of
 * options. Both inflate overloads inflate the layout, optionally attach it, and pass it to bind.
 * bind looks up the two children by id and either builds the binding or throws, naming the id it
 * could not find.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenDialogPlayerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ListView optionsListView;

  private RaidenDialogPlayerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headingTextView, @NonNull ListView optionsListView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.optionsListView = optionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenDialogPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenDialogPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, addView attaches the
    // view instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raiden_dialog_player_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenDialogPlayerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.headingTextView;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.optionsListView;
      ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new RaidenDialogPlayerOptionsBinding((LinearLayout) rootView, headingTextView,
          optionsListView);
    }
    // Example: with headingTextView present and optionsListView absent, the message ends with the
    // resource name package:id/optionsListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
