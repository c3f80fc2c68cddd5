/*
 * Exposes the cast detail layout's views as final typed fields and one bindable variable,
 * mCastItem. A concrete subclass stores the item through setCastItem and copies values from it
 * into the views. Callers read the item back through getCastItem. Instances come from static
 * factories that inflate raiden_activity_cast_details or bind an already inflated root. Every
 * factory reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a
 * component read DataBindingUtil's default component when called.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.raiden.R;

/**
 * Abstract because the setter for the cast item and the binding pass are supplied by
 * RaidenActivityCastDetailsBindingImpl.
 */
public abstract class RaidenActivityCastDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFullBio;

  @NonNull
  public final LinearLayout descriptionLinear;

  @NonNull
  public final LinearLayout filmographyContainer;

  @NonNull
  public final HorizontalGridView gridViewRelated;

  @NonNull
  public final ShapeableImageView imageViewCast;

  @NonNull
  public final TextView textViewCastBio;

  @NonNull
  public final TextView textViewCastName;

  @NonNull
  public final TextView tvFilmographyHeading;

  @Bindable
  protected CastDetailsItem mCastItem;

  /**
   * Views arrive in field order, already cast by the subclass; each must be present since all
   * fields are non-null.
   */
  protected RaidenActivityCastDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFullBio, LinearLayout descriptionLinear,
      LinearLayout filmographyContainer, HorizontalGridView gridViewRelated,
      ShapeableImageView imageViewCast, TextView textViewCastBio, TextView textViewCastName,
      TextView tvFilmographyHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullBio = btnFullBio;
    this.descriptionLinear = descriptionLinear;
    this.filmographyContainer = filmographyContainer;
    this.gridViewRelated = gridViewRelated;
    this.imageViewCast = imageViewCast;
    this.textViewCastBio = textViewCastBio;
    this.textViewCastName = textViewCastName;
    this.tvFilmographyHeading = tvFilmographyHeading;
  }

  /**
   * RaidenActivityCastDetailsBindingImpl stores the item, marks it dirty, notifies castItem
   * listeners and requests a rebind that refreshes the name and bio text views.
   */
  public abstract void setCastItem(@Nullable CastDetailsItem castItem);

  @Nullable
  public CastDetailsItem getCastItem() {
    // Returns null until an item is set, or after null is passed to setCastItem.
    return mCastItem;
  }

  @NonNull
  public static RaidenActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read when called, so one installed beforehand through
    // DataBindingUtil.setDefaultComponent applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root supply only layout parameters; true adds the new tree to root.
    return (RaidenActivityCastDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_cast_details, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached, with layout parameters coming only from the layout
    // file.
    return (RaidenActivityCastDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_cast_details, null, false, component);
  }

  public static RaidenActivityCastDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RaidenActivityCastDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a raiden_activity_cast_details tree, since the binding is
    // picked by that layout id.
    return (RaidenActivityCastDetailsBinding)bind(component, view, R.layout.raiden_activity_cast_details);
  }
}
