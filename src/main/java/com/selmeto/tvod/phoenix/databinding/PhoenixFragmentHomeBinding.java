/*
 * Gives typed access to six views of the home layout and holds one bindable ContentDetailsItem.
 * The static inflate and bind methods hand the phoenix_fragment_home layout id to the data binding
 * library, which builds the binding. A concrete subclass supplies setContentItem and pushes the
 * item's text into the views. Callers set the item after creating the binding, and getContentItem
 * reads back whatever was last set.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final LinearLayout metaDataLinear;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Last item passed to setContentItem; it is null until one is set and is read back unchanged by
   * getContentItem.
   */
  @Bindable
  protected ContentDetailsItem mContentItem;

  /**
   * The views arrive already located, in a fixed order, and are only stored here; _localFieldCount
   * is passed unchanged to the base class.
   */
  protected PhoenixFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView imageViewBanner, ImageView imageViewOverlay,
      LinearLayout metaDataLinear, TextView textViewDesc, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.metaDataLinear = metaDataLinear;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The subclass in this package stores the item, marks it dirty and asks for a rebind, so the
   * text views change on the next binding pass, not during this call.
   */
  public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

  @Nullable
  public ContentDetailsItem getContentItem() {
    return mContentItem;
  }

  @NonNull
  public static PhoenixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates phoenix_fragment_home under root and attaches it only when attachToRoot is true;
    // with a null root the layout's own root layout params are not applied.
    return ViewDataBinding.<PhoenixFragmentHomeBinding>inflateInternal(inflater, R.layout.phoenix_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<PhoenixFragmentHomeBinding>inflateInternal(inflater, R.layout.phoenix_fragment_home, null, false, component);
  }

  public static PhoenixFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree that already exists and was inflated from phoenix_fragment_home; the
    // cast assumes the library returns this binding type for it.
    return (PhoenixFragmentHomeBinding)bind(component, view, R.layout.phoenix_fragment_home);
  }
}
