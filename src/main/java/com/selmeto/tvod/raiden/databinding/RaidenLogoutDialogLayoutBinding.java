/*
 * Binds the logout dialog layout: a FrameLayout root with a message TextView, a negative button
 * and a positive button. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and throws with the resource name of the first id not found.
 * layoutRoot is the root itself, so it needs no lookup.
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

public final class RaidenLogoutDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  /**
   * The same object as rootView; exposed publicly, whereas rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView textViewMessage;

  private RaidenLogoutDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive,
      @NonNull FrameLayout layoutRoot, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.layoutRoot = layoutRoot;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenLogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the dialog content is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenLogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate here, so bind always receives the layout root; parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.raiden_logout_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenLogoutDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The buttons are checked first, then the message; the first null lookup breaks out with id
    // naming that view, for example R.id.button_positive when only the positive button is missing.
    missingId: {
      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so there is no missing-id branch for
      // it.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast requires the root element to be a FrameLayout; otherwise a ClassCastException is
      // raised instead of the missing-view error.
      return new RaidenLogoutDialogLayoutBinding((FrameLayout) rootView, buttonNegative,
          buttonPositive, layoutRoot, textViewMessage);
    }
    // Runs only after a break, so id is the resource that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
