/*
 * Binds the raiden_home_lb_row_header layout, whose root is a LinearLayout holding a leanback
 * RowHeaderView and a description TextView. The inflate overloads inflate the view detached,
 * attach it by hand when asked, and hand the root to bind. bind looks up both children by id and
 * builds the binding only when both are present.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenHomeLbRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowHeaderView rowHeader;

  @NonNull
  public final TextView rowHeaderDescription;

  /**
   * Private, so every instance comes from bind with both children resolved.
   */
  private RaidenHomeLbRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RowHeaderView rowHeader, @NonNull TextView rowHeaderDescription) {
    this.rootView = rootView;
    this.rowHeader = rowHeader;
    this.rowHeaderDescription = rowHeaderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenHomeLbRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenHomeLbRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_home_lb_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenHomeLbRowHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one, so if both views are
      // missing the error names row_header, the first id tried.
      id = R.id.row_header;
      // The search covers only the descendants of rootView, and a view with this id that is not a
      // RowHeaderView throws ClassCastException on assignment.
      RowHeaderView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.row_header_description;
      TextView rowHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after both
      // children have been found.
      return new RaidenHomeLbRowHeaderBinding((LinearLayout) rootView, rowHeader,
          rowHeaderDescription);
    }
    // Yields the package:type/entry name of the missing id, such as one ending in
    // id/row_header_description when only the description view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
