/*
 * View binding for the phoenix_home_lb_row_header layout: a LinearLayout root holding a leanback
 * RowHeaderView and a description TextView. inflate expands the layout detached, adds it to the
 * parent if asked, and passes the root to bind. bind resolves both children by id before building
 * the object. If either child is absent, bind throws a NullPointerException carrying that id's
 * resource name.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixHomeLbRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowHeaderView rowHeader;

  @NonNull
  public final TextView rowHeaderDescription;

  private PhoenixHomeLbRowHeaderBinding(@NonNull LinearLayout rootView,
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
  public static PhoenixHomeLbRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixHomeLbRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is a separate step, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.phoenix_home_lb_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixHomeLbRowHeaderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // row_header is checked before row_header_description, so when both are missing the message
      // names row_header.
      id = R.id.row_header;
      RowHeaderView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.row_header_description;
      TextView rowHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found, so a wrong root type
      // shows up as ClassCastException.
      return new PhoenixHomeLbRowHeaderBinding((LinearLayout) rootView, rowHeader,
          rowHeaderDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
