/*
 * Binds the logout dialog layout's two buttons and its message text, and exposes the root
 * FrameLayout both through getRoot and as layoutRoot. inflate creates the view tree and passes it
 * to bind. bind resolves the children under the root in a fixed order and returns a binding only
 * when all three are found; otherwise it throws with the missing id's resource name.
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

public final class PhoenixLogoutDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView textViewMessage;

  private PhoenixLogoutDialogLayoutBinding(@NonNull FrameLayout rootView,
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
  public static PhoenixLogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixLogoutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.phoenix_logout_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixLogoutDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is negative button, positive button, then message; the first one absent is the
    // one reported.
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

      // findChildViewById searches only below the root, so the root is cast directly. id keeps
      // R.id.button_positive here.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for these casts; another root type throws
      // ClassCastException.
      return new PhoenixLogoutDialogLayoutBinding((FrameLayout) rootView, buttonNegative,
          buttonPositive, layoutRoot, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without text_view_message reports that id's full resource name, even
    // though both buttons were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
