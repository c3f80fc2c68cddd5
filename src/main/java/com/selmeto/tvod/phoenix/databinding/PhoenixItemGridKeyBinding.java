/*
 * View binding for phoenix_item_grid_key, a layout made of a single TextView that serves both as
 * root and as text1. bind checks the root for null and casts it; there are no children to resolve.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemGridKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same instance as rootView, exposed publicly.
   */
  @NonNull
  public final TextView text1;

  private PhoenixItemGridKeyBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemGridKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemGridKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_item_grid_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemGridKeyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new PhoenixItemGridKeyBinding((TextView) rootView, text1);
  }
}
