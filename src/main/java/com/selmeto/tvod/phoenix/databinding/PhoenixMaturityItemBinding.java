/*
 * Wraps the maturity-level item layout: a label text, an outer relative container, and a selection
 * icon inside its own relative container. The root frame is also kept as parentFrame. bind
 * resolves the four children by id under the root and builds the binding only when every one
 * exists. The inflate overloads create the root first and then call bind. The root is typed as
 * FrameLayout throughout, so getRoot and parentFrame return the same object.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixMaturityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView maturityText;

  /**
   * The same object as rootView, not a child found by lookup.
   */
  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Looked up separately from parentRelative, so each container must carry its own id in the
   * layout.
   */
  @NonNull
  public final RelativeLayout selectedRelative;

  private PhoenixMaturityItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView maturityText, @NonNull FrameLayout parentFrame,
      @NonNull RelativeLayout parentRelative, @NonNull ImageView selectedIcon,
      @NonNull RelativeLayout selectedRelative) {
    this.rootView = rootView;
    this.maturityText = maturityText;
    this.parentFrame = parentFrame;
    this.parentRelative = parentRelative;
    this.selectedIcon = selectedIcon;
    this.selectedRelative = selectedRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixMaturityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixMaturityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params here. Attaching happens in addView, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_maturity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixMaturityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break always carries the id of the child just searched for.
    missingId: {
      id = R.id.maturityText;
      TextView maturityText = ViewBindings.findChildViewById(rootView, id);
      if (maturityText == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is cast rather than looked up; a
      // non-FrameLayout root throws ClassCastException here.
      FrameLayout parentFrame = (FrameLayout) rootView;

      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.selectedRelative;
      RelativeLayout selectedRelative = ViewBindings.findChildViewById(rootView, id);
      if (selectedRelative == null) {
        break missingId;
      }

      return new PhoenixMaturityItemBinding((FrameLayout) rootView, maturityText, parentFrame,
          parentRelative, selectedIcon, selectedRelative);
    }
    // Example: if selectedRelative is absent but the other views exist, id is
    // R.id.selectedRelative and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
