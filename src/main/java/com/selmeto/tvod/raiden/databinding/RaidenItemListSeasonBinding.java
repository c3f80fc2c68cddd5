/*
 * Describes the season list row: the container and title views are final fields, and two bindable
 * variables hold whether the row is selected and which ContentDetailsItem it shows. The setters
 * are abstract, so the concrete binding stores each value and schedules the rebind that pushes it
 * into the views, while the getters here only read the stored fields. The static inflate and bind
 * factories go through ViewDataBinding with the raiden_item_list_season layout id and fall back to
 * the default component when none is given.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.R;

public abstract class RaidenItemListSeasonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Backing value for getIsSelected; it changes only through setIsSelected, which also marks the
   * selection as needing a rebind.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Row data whose content name becomes the title text; null leaves the title empty once bindings
   * run.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  protected RaidenItemListSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentRelative, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRelative = parentRelative;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations must store the value and request a rebind, otherwise the view keeps the old
   * selection state.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Implementations must keep mContentItem in step with what getContentItem returns and schedule
   * the title update.
   */
  public abstract void setContentItem(ContentDetailsItem contentItem);

  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  @NonNull
  public static RaidenItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation alone leaves both variables at their defaults, false and null, until the caller
    // sets them.
    return ViewDataBinding.<RaidenItemListSeasonBinding>inflateInternal(inflater, R.layout.raiden_item_list_season, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenItemListSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RaidenItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached row with no parent layout params.
    return ViewDataBinding.<RaidenItemListSeasonBinding>inflateInternal(inflater, R.layout.raiden_item_list_season, null, false, component);
  }

  public static RaidenItemListSeasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RaidenItemListSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from raiden_item_list_season for the cast to the season binding to hold.
    return (RaidenItemListSeasonBinding)bind(component, view, R.layout.raiden_item_list_season);
  }
}
