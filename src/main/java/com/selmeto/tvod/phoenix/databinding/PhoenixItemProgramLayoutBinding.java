/*
 * Binds the program item layout: a container frame, two text views for the program name and time,
 * and the root frame itself. inflate creates the root and hands it to bind. bind resolves each
 * child by id, reuses the root for parentFrame, and throws if a child is absent. The same
 * FrameLayout object is therefore reachable through both getRoot and parentFrame.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemProgramLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTime;

  private PhoenixItemProgramLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFrame, @NonNull FrameLayout parentFrame,
      @NonNull TextView tvProgramName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
    this.parentFrame = parentFrame;
    this.tvProgramName = tvProgramName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params here; attaching through addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.phoenix_item_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemProgramLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches below rootView and skips rootView itself. That is why parentFrame
    // is taken from the root by a cast instead of a lookup.
    missingId: {
      id = R.id.containerFrame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      // No lookup or null check happens here, so id still holds R.id.containerFrame until the next
      // assignment resets it.
      FrameLayout parentFrame = (FrameLayout) rootView;

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root, cast to FrameLayout; a root of
      // another type throws ClassCastException.
      return new PhoenixItemProgramLayoutBinding((FrameLayout) rootView, containerFrame, parentFrame,
          tvProgramName, tvTime);
    }
    // Example: if tvTime is absent while the other two children exist, id is R.id.tvTime and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
