/*
 * Wraps the phoenix_no_content_layout tree, whose RelativeLayout root holds an ImageView and a
 * TextView, and exposes those views as fields. Both inflate overloads end in bind, which finds the
 * two children by id and throws with the first missing id's resource name. The root is exposed
 * twice, through getRoot and through noContentRelative.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixNoContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final RelativeLayout noContentRelative;

  @NonNull
  public final TextView textViewNoData;

  private PhoenixNoContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewNoContent, @NonNull RelativeLayout noContentRelative,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.imageViewNoContent = imageViewNoContent;
    this.noContentRelative = noContentRelative;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while keeping the
    // returned view the layout's root, which bind needs. attachToParent then decides whether it is
    // added.
    View root = inflater.inflate(R.layout.phoenix_no_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixNoContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageViewNoContent;
      ImageView imageViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoContent == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath rootView, so the root itself cannot
      // be found that way and is used directly. As a result noContentRelative and getRoot() refer
      // to the same object. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout noContentRelative = (RelativeLayout) rootView;

      id = R.id.textViewNoData;
      // The image is checked first, so when both children are absent the message names
      // imageViewNoContent, not textViewNoData.
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      return new PhoenixNoContentLayoutBinding((RelativeLayout) rootView, imageViewNoContent,
          noContentRelative, textViewNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
