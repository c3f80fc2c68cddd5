/*
 * View binding for phoenix_item_epg_row_layout, whose whole layout is a single leanback
 * HorizontalGridView. There are no children to look up, so bind only checks and casts the root.
 * inflate expands the layout, optionally attaches it, and binds it.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemEpgRowLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalGridView rootView;

  /**
   * The same grid instance as rootView, exposed publicly.
   */
  @NonNull
  public final HorizontalGridView progGridView;

  private PhoenixItemEpgRowLayoutBinding(@NonNull HorizontalGridView rootView,
      @NonNull HorizontalGridView progGridView) {
    this.rootView = rootView;
    this.progGridView = progGridView;
  }

  @Override
  @NonNull
  public HorizontalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemEpgRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemEpgRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_item_epg_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemEpgRowLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only reported failure,
    // named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    HorizontalGridView progGridView = (HorizontalGridView) rootView;

    return new PhoenixItemEpgRowLayoutBinding((HorizontalGridView) rootView, progGridView);
  }
}
