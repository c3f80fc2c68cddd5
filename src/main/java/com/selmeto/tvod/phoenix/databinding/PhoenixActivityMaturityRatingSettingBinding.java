/*
 * Gives typed access to the three required views of the maturity-rating layout: a leanback
 * HorizontalGridView and two TextViews under a RelativeLayout root. inflate creates the layout and
 * passes its root to bind. bind looks each view up by id in the order gridViewMaturity,
 * tvSubTitle, tvTitle and throws NullPointerException naming the first one missing.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityMaturityRatingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalGridView gridViewMaturity;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PhoenixActivityMaturityRatingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalGridView gridViewMaturity, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridViewMaturity = gridViewMaturity;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixActivityMaturityRatingSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityMaturityRatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.phoenix_activity_maturity_rating_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityMaturityRatingSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it identifies the missing view; if only tvTitle
    // is absent, the first two checks pass and the message names tvTitle.
    missingId: {
      id = R.id.gridViewMaturity;
      HorizontalGridView gridViewMaturity = ViewBindings.findChildViewById(rootView, id);
      if (gridViewMaturity == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, or it throws ClassCastException.
      return new PhoenixActivityMaturityRatingSettingBinding((RelativeLayout) rootView,
          gridViewMaturity, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
