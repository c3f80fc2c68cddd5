/*
 * View binding for the top navigation layout; it exposes only the LinearLayout root, since no
 * child views are bound. inflate inflates without attaching, adds the root to the parent when
 * asked, and passes the root to bind.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.raiden.R;

public final class RaidenTopNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RaidenTopNavBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is then added by hand
    // below.
    View root = inflater.inflate(R.layout.raiden_top_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenTopNavBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", and a root that is not a LinearLayout
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RaidenTopNavBinding((LinearLayout) rootView);
  }
}
