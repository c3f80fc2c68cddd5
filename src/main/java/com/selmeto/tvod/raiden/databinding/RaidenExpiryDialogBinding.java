/*
 * Holds typed references to the views of the expiry dialog layout: a FrameLayout root, two text
 * views and a regenerate button. Callers get an instance from inflate, which builds the layout and
 * passes the new view to bind, or by calling bind on a view they already have. bind looks up each
 * child by ID and stops at the first one missing, so a returned binding has every field set.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenExpiryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeExpiredDescTextView;

  @NonNull
  public final TextView codeExpiredTextView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final Button regenerateButton;

  private RaidenExpiryDialogBinding(@NonNull FrameLayout rootView,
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
  public static RaidenExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by
    // addView below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raiden_expiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenExpiryDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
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

      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.regenerateButton;
      Button regenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (regenerateButton == null) {
        break missingId;
      }

      return new RaidenExpiryDialogBinding((FrameLayout) rootView, codeExpiredDescTextView,
          codeExpiredTextView, layoutRoot, regenerateButton);
    }
    // id still holds the ID of the lookup that failed, so the message names that view; for
    // example, if both text views were found but the button was not, it names regenerateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
