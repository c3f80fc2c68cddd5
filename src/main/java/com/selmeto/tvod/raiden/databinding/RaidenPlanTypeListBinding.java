/*
 * Wraps the raiden_plan_type_list layout: a LinearLayout root holding one TextView, exposed as
 * planType. Inflating always goes through bind, which finds that TextView by ID and throws if it
 * is absent, so a constructed binding always has both references set.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenPlanTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planType;

  private RaidenPlanTypeListBinding(@NonNull LinearLayout rootView, @NonNull TextView planType) {
    this.rootView = rootView;
    this.planType = planType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenPlanTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since the true branch calls
   * addView on it. The root is inflated against the parent but is attached only by that explicit
   * call, not by the inflater.
   */
  @NonNull
  public static RaidenPlanTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_plan_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenPlanTypeListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown here.
      return new RaidenPlanTypeListBinding((LinearLayout) rootView, planType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
