/*
 * View binding for phoenix_fragment_related_content, whose root must be a LinearLayout that holds
 * a horizontal grid and a heading text. inflate always inflates without attaching, adds the root
 * to parent by hand when asked, and hands it to bind. bind looks up both children by ID and builds
 * the instance. If either child is missing, bind throws a NullPointerException naming the resource
 * of the first missing ID.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentRelatedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView gridViewRelated;

  @NonNull
  public final TextView tvRelatedHeading;

  private PhoenixFragmentRelatedContentBinding(@NonNull LinearLayout rootView,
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
  public static PhoenixFragmentRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root as the layout's own view;
    // inflating with true would return parent instead. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.phoenix_fragment_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentRelatedContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // ID that was not found.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PhoenixFragmentRelatedContentBinding((LinearLayout) rootView, gridViewRelated,
          tvRelatedHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
