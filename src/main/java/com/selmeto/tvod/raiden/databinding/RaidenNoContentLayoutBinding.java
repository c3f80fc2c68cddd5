/*
 * Turns the raiden_no_content_layout resource into an object holding typed references to its root
 * RelativeLayout, an ImageView and a TextView. Either inflate overload produces the view tree and
 * passes it to bind. bind finds each child by ID, casts the root and hands everything to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, and the
 * final references are set once, at bind time.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenNoContentLayoutBinding implements ViewBinding {
  /**
   * This is the same object as noContentRelative, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final RelativeLayout noContentRelative;

  @NonNull
  public final TextView textViewNoData;

  private RaidenNoContentLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static RaidenNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout parameters suit that parent, but the
   * inflater never attaches the root. The explicit addView does that, so attachToParent true with
   * a null parent fails on that call.
   */
  @NonNull
  public static RaidenNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_no_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast for both the root and noContentRelative;
   * any other root type throws ClassCastException.
   */
  @NonNull
  public static RaidenNoContentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.imageViewNoContent;
      ImageView imageViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoContent == null) {
        break missingId;
      }

      RelativeLayout noContentRelative = (RelativeLayout) rootView;

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      return new RaidenNoContentLayoutBinding((RelativeLayout) rootView, imageViewNoContent,
          noContentRelative, textViewNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
