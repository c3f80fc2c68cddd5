/*
 * Binds the raiden_item_grid_key layout, which is a single TextView exposed both through getRoot()
 * and as text1. bind only casts the view it is given, so no id is checked and any TextView is
 * accepted.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.raiden.R;

public final class RaidenItemGridKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private RaidenItemGridKeyBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    // text1 and rootView always refer to the same TextView.
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenItemGridKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemGridKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_grid_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemGridKeyBinding bind(@NonNull View rootView) {
    // Explicit null guard; a view that is not a TextView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new RaidenItemGridKeyBinding((TextView) rootView, text1);
  }
}
