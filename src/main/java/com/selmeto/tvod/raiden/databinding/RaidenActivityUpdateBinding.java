/*
 * Gives typed access to the update screen layout. inflate loads it detached and adds it to the
 * parent only when asked. bind resolves the two buttons and the message text by id. A missing view
 * aborts binding with a NullPointerException naming its resource, and getRoot returns the
 * FrameLayout root.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvMessage;

  private RaidenActivityUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnUpdate, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnUpdate = btnUpdate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.raiden_activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups go btnOk, btnUpdate, tvMessage. After a break, id names the first one not found; for
    // example, if only tvMessage is absent, its name is reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new RaidenActivityUpdateBinding((FrameLayout) rootView, btnOk, btnUpdate, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
