/*
 * Exposes the card information layout as three typed fields on top of ViewDataBinding: a frame, a
 * text view and a linear layout. All inflate and bind overloads route to the base class with the
 * phoenix_fragment_card_information layout id. The forms without a component argument supply
 * DataBindingUtil's default component. The class is abstract, so a concrete subclass finds the
 * views and passes them to the constructor.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

@SuppressWarnings("unused")
public abstract class PhoenixFragmentCardInformationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final TextView cardInfoTextView;

  @NonNull
  public final LinearLayout viewGroupOne;

  /**
   * The subclass passes the looked-up views; this constructor only stores them, and the base class
   * keeps the root and the observable field count.
   */
  protected PhoenixFragmentCardInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout cardFrame, TextView cardInfoTextView,
      LinearLayout viewGroupOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.cardInfoTextView = cardInfoTextView;
    this.viewGroupOne = viewGroupOne;
  }

  @NonNull
  public static PhoenixFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component on every call rather than caching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot false, root
    // is used only for layout params.
    return ViewDataBinding.<PhoenixFragmentCardInformationBinding>inflateInternal(inflater, R.layout.phoenix_fragment_card_information, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoenixFragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<PhoenixFragmentCardInformationBinding>inflateInternal(inflater, R.layout.phoenix_fragment_card_information, null, false, component);
  }

  public static PhoenixFragmentCardInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentCardInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding class by layout id. This cast is valid only for views
    // inflated from phoenix_fragment_card_information.
    return (PhoenixFragmentCardInformationBinding)bind(component, view, R.layout.phoenix_fragment_card_information);
  }
}
