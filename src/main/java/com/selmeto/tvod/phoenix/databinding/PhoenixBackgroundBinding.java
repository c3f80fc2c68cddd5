/*
 * Binds a layout that has only a LinearLayout root and no id'd children, so the binding holds just
 * that root. Both inflate overloads end in bind, which wraps the view with no child lookups.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PhoenixBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixBackgroundBinding bind(@NonNull View rootView) {
    // Rejects null explicitly. A view that is not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhoenixBackgroundBinding((LinearLayout) rootView);
  }
}
