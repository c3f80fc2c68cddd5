/*
 * Binds the raiden_item_epg_date layout. Its root FrameLayout is exposed directly as
 * dateViewFrame, and one TextView, textViewDate, is looked up beneath it. inflate creates the view
 * detached, attaches it when asked, and passes it to bind. textViewDate is the only lookup, so it
 * is the only id the error path can report.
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

public final class RaidenItemEpgDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the private rootView, so getRoot() and dateViewFrame return the same view.
   */
  @NonNull
  public final FrameLayout dateViewFrame;

  @NonNull
  public final TextView textViewDate;

  private RaidenItemEpgDateBinding(@NonNull FrameLayout rootView,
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
  public static RaidenItemEpgDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenItemEpgDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_item_epg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenItemEpgDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dateViewFrame is the root, which findChildViewById never examines, so it is taken by a
      // cast. A root that is not a FrameLayout throws ClassCastException before any lookup runs.
      FrameLayout dateViewFrame = (FrameLayout) rootView;

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      return new RaidenItemEpgDateBinding((FrameLayout) rootView, dateViewFrame, textViewDate);
    }
    // Reached only when textViewDate is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
