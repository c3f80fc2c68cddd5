/*
 * Wraps the phoenix_otp_grid_key layout, whose root is itself a TextView, so bind does no child
 * lookup and exposes the root under two names.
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

public final class PhoenixOtpGridKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private PhoenixOtpGridKeyBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixOtpGridKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixOtpGridKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_otp_grid_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixOtpGridKeyBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument. This check turns a null into a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object. The cast throws ClassCastException if the inflated
    // root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new PhoenixOtpGridKeyBinding((TextView) rootView, text1);
  }
}
