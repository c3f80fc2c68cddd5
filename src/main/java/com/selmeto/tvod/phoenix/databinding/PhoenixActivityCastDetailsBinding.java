/*
 * Gives typed access to the phoenix_activity_cast_details views and holds one bindable variable, a
 * CastDetailsItem. Callers set that variable through setCastItem, which the concrete subclass
 * implements to trigger a rebind, and read it back through getCastItem. The static inflate and
 * bind overloads delegate to ViewDataBinding with R.layout.phoenix_activity_cast_details, using
 * the default component when none is given.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityCastDetailsBinding extends ViewDataBinding {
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
   * Parameters follow alphabetical field order. PhoenixActivityCastDetailsBindingImpl casts its
   * bindings array in this same order, for example btnFullBio from slot 5 and textViewCastName
   * from slot 1. The two must change together.
   */
  protected PhoenixActivityCastDetailsBinding(Object _bindingComponent, View _root,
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
   * Implementations store the item, mark it dirty and schedule a rebind. Passing null is allowed.
   */
  public abstract void setCastItem(@Nullable CastDetailsItem castItem);

  @Nullable
  public CastDetailsItem getCastItem() {
    // Returns the stored reference as it is, and null until an item has been set.
    return mCastItem;
  }

  @NonNull
  public static PhoenixActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityCastDetailsBinding>inflateInternal(inflater, R.layout.phoenix_activity_cast_details, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot().
    return ViewDataBinding.<PhoenixActivityCastDetailsBinding>inflateInternal(inflater, R.layout.phoenix_activity_cast_details, null, false, component);
  }

  public static PhoenixActivityCastDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PhoenixActivityCastDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from phoenix_activity_cast_details; otherwise the cast does
    // not match.
    return (PhoenixActivityCastDetailsBinding)bind(component, view, R.layout.phoenix_activity_cast_details);
  }
}
