/*
 * Wraps the root of the raiden_fragment_privacy_policy layout, a NestedScrollView, and exposes no
 * child views. inflate inflates the layout, attaches it when asked and passes it to bind, which
 * only checks for null and casts.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private RaidenFragmentPrivacyPolicyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.raiden_fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds; this way a null argument fails
    // here, with the argument named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a NestedScrollView.
    return new RaidenFragmentPrivacyPolicyBinding((NestedScrollView) rootView);
  }
}
