/*
 * Wraps the raiden_otp_grid_key layout, whose root is itself a single TextView. No child lookup is
 * needed, so bind only checks for null and casts the inflated view. inflate produces that view,
 * optionally adds it to a parent and returns the binding.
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

public final class RaidenOtpGridKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view that getRoot returns.
   */
  @NonNull
  public final TextView text1;

  private RaidenOtpGridKeyBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenOtpGridKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenOtpGridKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_otp_grid_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenOtpGridKeyBinding bind(@NonNull View rootView) {
    // Here the only failure reported by name is a null root. A root that is not a TextView instead
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;
    return new RaidenOtpGridKeyBinding((TextView) rootView, text1);
  }
}
