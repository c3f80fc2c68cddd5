/*
 * Binds the layout phoenix_fragment_privacy_policy, which offers only its NestedScrollView root
 * and no child fields. inflate builds the tree and hands it to bind, which checks the root for
 * null and casts it.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private PhoenixFragmentPrivacyPolicyBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by hand, as in the other view bindings. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.phoenix_fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding could be built around a null
    // root. The explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new PhoenixFragmentPrivacyPolicyBinding((NestedScrollView) rootView);
  }
}
