/*
 * Declares the data-binding type for a season row, with a RelativeLayout container and a title
 * TextView as views and two bindable variables: a selection flag and a ContentDetailsItem. The
 * setters are abstract, so a generated subclass decides how a new value reaches the views, while
 * the getters here just return the stored fields. Inflation and binding go through the library
 * with the season row layout id, using DataBindingUtil's default component when none is given.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixItemListSeasonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setContentItem is called, and the getter returns it unchanged.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * _localFieldCount goes to the base class; the two views are taken as already found by the
   * caller.
   */
  protected PhoenixItemListSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentRelative, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRelative = parentRelative;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Abstract so the subclass can record the change for its next binding pass; getIsSelected
   * returns whatever was last stored in mIsSelected.
   */
  public abstract void setIsSelected(boolean IsSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Abstract for the same reason as setIsSelected; getContentItem returns the stored reference,
   * which may be null.
   */
  public abstract void setContentItem(ContentDetailsItem ContentItem);

  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  @NonNull
  public static PhoenixItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row stays detached.
    return ViewDataBinding.<PhoenixItemListSeasonBinding>inflateInternal(inflater, R.layout.phoenix_item_list_season, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixItemListSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixItemListSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoenixItemListSeasonBinding>inflateInternal(inflater, R.layout.phoenix_item_list_season, null, false, component);
  }

  public static PhoenixItemListSeasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixItemListSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the season row layout, because the library
    // chooses the binding by that id.
    return (PhoenixItemListSeasonBinding)bind(component, view, R.layout.phoenix_item_list_season);
  }
}
