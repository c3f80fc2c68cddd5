/*
 * Declares the typed view fields of the explore-more layout and the static entry points that
 * create them through the data binding library, leaving view lookup and rebinding to a concrete
 * subclass. Each inflate or bind overload without a component argument forwards to its deprecated
 * sibling with DataBindingUtil.getDefaultComponent(). That sibling calls inflateInternal or
 * ViewDataBinding.bind with R.layout.phoenix_activity_explore_more, the library builds the binding
 * for that layout id, and the result is returned as this type.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityExploreMoreBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView castGridView;

  @NonNull
  public final LinearLayout castLinear;

  /**
   * A binding of an included layout rather than a plain view; its own views are reached through
   * its fields.
   */
  @NonNull
  public final PhoenixNoContentLayoutBinding noContentFrame;

  @NonNull
  public final HorizontalGridView relatedGridview;

  @NonNull
  public final LinearLayout relatedLinear;

  @NonNull
  public final TextView tvCastHeading;

  @NonNull
  public final TextView tvRelatedHeading;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
   * binding watches; the subclass passes 0.
   */
  protected PhoenixActivityExploreMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalGridView castGridView, LinearLayout castLinear,
      PhoenixNoContentLayoutBinding noContentFrame, HorizontalGridView relatedGridview,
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
  public static PhoenixActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call, and the layout id tells the library which
    // binding class to build.
    return ViewDataBinding.<PhoenixActivityExploreMoreBinding>inflateInternal(inflater, R.layout.phoenix_activity_explore_more, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixActivityExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityExploreMoreBinding>inflateInternal(inflater, R.layout.phoenix_activity_explore_more, null, false, component);
  }

  public static PhoenixActivityExploreMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixActivityExploreMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding for a view that was inflated
    // from this layout.
    return (PhoenixActivityExploreMoreBinding)bind(component, view, R.layout.phoenix_activity_explore_more);
  }
}
