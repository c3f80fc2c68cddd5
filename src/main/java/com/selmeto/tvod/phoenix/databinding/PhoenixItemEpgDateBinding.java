/*
 * View binding for phoenix_item_epg_date, whose FrameLayout root is also exposed publicly as
 * dateViewFrame alongside a TextView child. bind casts the root first, then looks up textViewDate
 * and throws with its resource name if it is missing. inflate produces the root and routes it
 * through bind.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixItemEpgDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; the two fields differ only in visibility.
   */
  @NonNull
  public final FrameLayout dateViewFrame;

  @NonNull
  public final TextView textViewDate;

  private PhoenixItemEpgDateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dateViewFrame, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.dateViewFrame = dateViewFrame;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemEpgDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixItemEpgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phoenix_item_epg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixItemEpgDateBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when textViewDate is present.
    FrameLayout dateViewFrame = (FrameLayout) rootView;

    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dateViewFrame, so getRoot and dateViewFrame
      // return one instance.
      return new PhoenixItemEpgDateBinding((FrameLayout) rootView, dateViewFrame, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
