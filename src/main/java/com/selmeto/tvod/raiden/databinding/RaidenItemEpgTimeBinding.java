/*
 * Binds the raiden_item_epg_time layout: a FrameLayout root holding one TextView whose id is
 * textView. Both inflate overloads create the view detached, attach it only on request, and
 * delegate to bind. bind finds the TextView below the root and throws, naming textView, if it is
 * absent.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenItemEpgTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so only bind creates instances, and it does so after the TextView lookup has
   * succeeded.
   */
  private RaidenItemEpgTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenItemEpgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemEpgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; with attachToParent true it must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_epg_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemEpgTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports R.id.textView. The root itself is never
      // matched, even if it had that id.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new RaidenItemEpgTimeBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
