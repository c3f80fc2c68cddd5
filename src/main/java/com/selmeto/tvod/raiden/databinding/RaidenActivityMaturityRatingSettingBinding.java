/*
 * Binds the raiden_activity_maturity_rating_setting layout to a typed holder of its grid and two
 * text views. The inflate overloads build the tree and pass its root to bind, which looks up each
 * child by id before constructing.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityMaturityRatingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalGridView gridViewMaturity;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RaidenActivityMaturityRatingSettingBinding(@NonNull RelativeLayout rootView,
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
  public static RaidenActivityMaturityRatingSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityMaturityRatingSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because the inflater would otherwise return parent instead of the
    // layout root; attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raiden_activity_maturity_rating_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityMaturityRatingSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id at the missing view's id for the
    // message below; lookups go grid, subtitle, then title, and only the first miss is reported.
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

      // Requires the layout root to be a RelativeLayout, since the cast throws otherwise.
      return new RaidenActivityMaturityRatingSettingBinding((RelativeLayout) rootView,
          gridViewMaturity, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
