/*
 * Binds the raiden_item_epg_channel layout: a FrameLayout root with an ImageView, ivLogo, and a
 * TextView, tvChannelName, beneath it. The inflate overloads inflate the view detached, attach it
 * when asked, and pass the root to bind. bind resolves both children by id and throws with the
 * resource name of the first one it cannot find.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenItemEpgChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Private, so bind is the only way in, and every instance has both views resolved.
   */
  private RaidenItemEpgChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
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
  public static RaidenItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_epg_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemEpgChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips rootView itself and searches its descendants, so a root that
      // carries the ivLogo id would not satisfy this lookup.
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

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new RaidenItemEpgChannelBinding((FrameLayout) rootView, ivLogo, tvChannelName);
    }
    // If only tvChannelName is absent, id still holds R.id.tvChannelName here, and the message
    // ends with id/tvChannelName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
