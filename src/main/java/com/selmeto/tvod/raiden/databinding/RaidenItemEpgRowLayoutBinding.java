/*
 * Binds the raiden_item_epg_row_layout layout, whose only bound view is its root
 * HorizontalGridView, exposed both through getRoot() and as progGridView. inflate attaches the
 * view to parent when asked and then calls bind, which does no id lookups at all.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.raiden.R;

public final class RaidenItemEpgRowLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalGridView rootView;

  /**
   * The same object as rootView; because there is no child lookup, binding this layout cannot fail
   * on a missing id.
   */
  @NonNull
  public final HorizontalGridView progGridView;

  private RaidenItemEpgRowLayoutBinding(@NonNull HorizontalGridView rootView,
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
  public static RaidenItemEpgRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemEpgRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_epg_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemEpgRowLayoutBinding bind(@NonNull View rootView) {
    // With nothing to look up, this explicit check is the only null guard. A root of any other
    // class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HorizontalGridView progGridView = (HorizontalGridView) rootView;

    return new RaidenItemEpgRowLayoutBinding((HorizontalGridView) rootView, progGridView);
  }
}
