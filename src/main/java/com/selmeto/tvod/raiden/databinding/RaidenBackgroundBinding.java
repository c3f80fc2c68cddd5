/*
 * Wraps the root of the raiden_background layout, which has no child views with ids, so the
 * binding holds only the root LinearLayout. Both inflate overloads end in bind.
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

public final class RaidenBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RaidenBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.raiden_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenBackgroundBinding bind(@NonNull View rootView) {
    // Fails fast with a named message when no view is given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RaidenBackgroundBinding((LinearLayout) rootView);
  }
}
