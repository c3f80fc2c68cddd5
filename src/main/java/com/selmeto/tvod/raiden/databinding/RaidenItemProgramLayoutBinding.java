/*
 * Binds the program item layout, a FrameLayout root with an inner container frame and two text
 * views, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id and throws with the resource name of the first one that is absent.
 * parentFrame is not looked up, because it is the root view itself.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenItemProgramLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Refers to the same FrameLayout object as rootView and getRoot, not to a child.
   */
  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTime;

  private RaidenItemProgramLayoutBinding(@NonNull FrameLayout rootView,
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
  public static RaidenItemProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the result is the layout root even when parent is given;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.raiden_item_program_layout, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemProgramLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw below; id then names the view that was
    // missing, such as R.id.tvTime when only that one is absent.
    missingId: {
      id = R.id.containerFrame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      // The root itself serves as parentFrame, so no lookup or missing-id check is needed here.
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

      // rootView is cast twice, once for the private root and once already stored as parentFrame,
      // so both fields hold the same view.
      return new RaidenItemProgramLayoutBinding((FrameLayout) rootView, containerFrame, parentFrame,
          tvProgramName, tvTime);
    }
    // Reached only after a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
