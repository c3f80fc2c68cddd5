/*
 * Wraps the expiry dialog layout in typed fields: a FrameLayout root holding two text views and a
 * regenerate button. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing view tree to bind. Both paths end in bind, which looks up each required child
 * by id and builds the holder only when all of them are present. The holder keeps no other state,
 * and its fields are fixed once it is built.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixExpiryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeExpiredDescTextView;

  @NonNull
  public final TextView codeExpiredTextView;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final Button regenerateButton;

  private PhoenixExpiryDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeExpiredDescTextView, @NonNull TextView codeExpiredTextView,
      @NonNull FrameLayout layoutRoot, @NonNull Button regenerateButton) {
    this.rootView = rootView;
    this.codeExpiredDescTextView = codeExpiredDescTextView;
    this.codeExpiredTextView = codeExpiredTextView;
    this.layoutRoot = layoutRoot;
    this.regenerateButton = regenerateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so parent only
    // supplies layout params here. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixExpiryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first missing view ends the block even if later views
    // are also missing.
    missingId: {
      id = R.id.codeExpiredDescTextView;
      TextView codeExpiredDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeExpiredDescTextView == null) {
        break missingId;
      }

      id = R.id.codeExpiredTextView;
      TextView codeExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeExpiredTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a FrameLayout throws
      // ClassCastException at this point.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.regenerateButton;
      Button regenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (regenerateButton == null) {
        break missingId;
      }

      return new PhoenixExpiryDialogBinding((FrameLayout) rootView, codeExpiredDescTextView,
          codeExpiredTextView, layoutRoot, regenerateButton);
    }
    // For example, if codeExpiredTextView is absent, id still holds that id, and the message names
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
