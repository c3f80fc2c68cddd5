/*
 * Declares the typed data-binding class for the explore-more layout,
 * R.layout.raiden_activity_explore_more. Its fields hold the two HorizontalGridView rows, their
 * containers and headings, and the binding of an included no-content layout. The static inflate
 * and bind overloads all pass to ViewDataBinding, together with either DataBindingUtil's default
 * component or one given by the caller. A concrete subclass supplies the view lookup and the
 * rebinding cycle.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.selmeto.tvod.raiden.R;

/**
 * Abstract: ViewDataBinding's inflateInternal and bind create the concrete implementation for this
 * layout, so callers never construct it themselves.
 */
public abstract class RaidenActivityExploreMoreBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView castGridView;

  @NonNull
  public final LinearLayout castLinear;

  /**
   * A nested binding for an included layout, not a plain view, so its own child views are reached
   * through this object.
   */
  @NonNull
  public final RaidenNoContentLayoutBinding noContentFrame;

  @NonNull
  public final HorizontalGridView relatedGridview;

  @NonNull
  public final LinearLayout relatedLinear;

  @NonNull
  public final TextView tvCastHeading;

  @NonNull
  public final TextView tvRelatedHeading;

  /**
   * The three leading arguments go to ViewDataBinding; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected RaidenActivityExploreMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView castGridView, LinearLayout castLinear,
      RaidenNoContentLayoutBinding noContentFrame, HorizontalGridView relatedGridview,
      LinearLayout relatedLinear, TextView tvCastHeading, TextView tvRelatedHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castGridView = castGridView;
    this.castLinear = castLinear;
    this.noContentFrame = noContentFrame;
    this.relatedGridview = relatedGridview;
    this.relatedLinear = relatedLinear;
    this.tvCastHeading = tvCastHeading;
    this.tvRelatedHeading = tvRelatedHeading;
  }

  @NonNull
  public static RaidenActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: it fills in DataBindingUtil's default component and defers to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RaidenActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RaidenActivityExploreMoreBinding>inflateInternal(inflater, R.layout.raiden_activity_explore_more, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, like the two-argument overload below with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RaidenActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaidenActivityExploreMoreBinding>inflateInternal(inflater, R.layout.raiden_activity_explore_more, null, false, component);
  }

  public static RaidenActivityExploreMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RaidenActivityExploreMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for the layout ID, so it is cast to this type
    // here.
    return (RaidenActivityExploreMoreBinding)bind(component, view, R.layout.raiden_activity_explore_more);
  }
}
