/*
 * Holds the two required children of the related content layout, a horizontal Leanback grid and a
 * heading, under a LinearLayout root. inflate always inflates without attaching, adds the root to
 * the parent afterwards when asked, and then hands it to bind. bind looks up each child by id,
 * then either builds the holder or throws an exception naming the first missing id. Lookups run in
 * a fixed order, so gridViewRelated is reported before tvRelatedHeading when both are absent.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentRelatedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView gridViewRelated;

  @NonNull
  public final TextView tvRelatedHeading;

  private RaidenFragmentRelatedContentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView gridViewRelated, @NonNull TextView tvRelatedHeading) {
    this.rootView = rootView;
    this.gridViewRelated = gridViewRelated;
    this.tvRelatedHeading = tvRelatedHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenFragmentRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching while the parent still supplies layout
    // parameters. With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.raiden_fragment_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentRelatedContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // The code after the block turns that id into the error message.
    missingId: {
      id = R.id.gridViewRelated;
      HorizontalGridView gridViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (gridViewRelated == null) {
        break missingId;
      }

      id = R.id.tvRelatedHeading;
      TextView tvRelatedHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedHeading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type causes ClassCastException.
      return new RaidenFragmentRelatedContentBinding((LinearLayout) rootView, gridViewRelated,
          tvRelatedHeading);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
