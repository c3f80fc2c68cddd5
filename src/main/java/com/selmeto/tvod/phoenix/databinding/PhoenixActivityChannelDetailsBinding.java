/*
 * Wraps the phoenix_activity_channel_details layout, whose root is itself a FrameLayout, so
 * rootView and frameLayout refer to the same view. The inflate overloads inflate without
 * attaching, add the view to the parent only when asked, and then call bind, which checks for null
 * and builds the wrapper.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityChannelDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private PhoenixActivityChannelDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityChannelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root instead of the
    // parent, which bind needs. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_activity_channel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityChannelDetailsBinding bind(@NonNull View rootView) {
    // A null view fails immediately with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new PhoenixActivityChannelDetailsBinding((FrameLayout) rootView, frameLayout);
  }
}
