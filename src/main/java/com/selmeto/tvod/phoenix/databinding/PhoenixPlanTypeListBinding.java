/*
 * Wraps the phoenix_plan_type_list layout, a LinearLayout root with a single plan_type TextView,
 * and exposes that view as a field. Both inflate overloads end in bind, which finds the child by
 * id and throws with its resource name when it is absent.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixPlanTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planType;

  private PhoenixPlanTypeListBinding(@NonNull LinearLayout rootView, @NonNull TextView planType) {
    this.rootView = rootView;
    this.planType = planType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixPlanTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixPlanTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. parent
    // still provides layout params, and adding to it happens only when attachToParent is set.
    View root = inflater.inflate(R.layout.phoenix_plan_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixPlanTypeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // There is only one lookup, so on failure id is always R.id.plan_type and the message names
      // plan_type.
      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PhoenixPlanTypeListBinding((LinearLayout) rootView, planType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
