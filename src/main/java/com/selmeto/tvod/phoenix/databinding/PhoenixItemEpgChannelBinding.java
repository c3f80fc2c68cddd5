/*
 * View binding for phoenix_item_epg_channel: a FrameLayout root with an ImageView and a TextView
 * child. inflate creates the tree without attaching, optionally adds it to the given parent and
 * then binds it. bind fetches ivLogo and then tvChannelName, building the binding only when both
 * exist. A missing child raises NullPointerException naming the resource.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemEpgChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Private, so only bind calls it, after both lookups have succeeded.
   */
  private PhoenixItemEpgChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_item_epg_channel, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemEpgChannelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new PhoenixItemEpgChannelBinding((FrameLayout) rootView, ivLogo, tvChannelName);
    }
    // id holds the lookup that failed: ivLogo if the logo is absent, otherwise tvChannelName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
