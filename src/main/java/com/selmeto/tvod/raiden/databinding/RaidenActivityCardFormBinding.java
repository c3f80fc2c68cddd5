/*
 * Exposes the views of the card entry form layout as final typed fields and creates instances by
 * inflating raiden_activity_card_form or by binding an existing root from it. All inflate
 * overloads reach ViewDataBinding.inflateInternal and both bind overloads reach
 * ViewDataBinding.bind, with the layout id fixed. Overloads that take no component read
 * DataBindingUtil's default component when called and delegate to the deprecated form.
 * RaidenActivityCardFormBindingImpl supplies the view instances through the protected constructor
 * and performs the binding pass.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

/**
 * Every field is non-null and final, so each view is fixed for the life of the binding and must
 * exist in the layout for construction to succeed.
 */
public abstract class RaidenActivityCardFormBinding extends ViewDataBinding {
  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final LinearLayout addDetailsLinear;

  @NonNull
  public final TextView addDetailsTitle;

  @NonNull
  public final TextView addTitleSubHeading;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final TextView cardNameValidation;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberValidation;

  @NonNull
  public final LinearLayout ctaBtnViewGroup;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final TextView cvvValidation;

  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final RelativeLayout editLinearOne;

  @NonNull
  public final RelativeLayout editLinearTwo;

  @NonNull
  public final EditText expDate;

  @NonNull
  public final TextView expDateValidation;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final ScrollView scrollBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSubHeading;

  /**
   * Parameters follow the field order, not the order of views in the layout; a subclass must pass
   * each view in the slot whose type and name match, since the casts happen before this call.
   */
  protected RaidenActivityCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardBtn, LinearLayout addDetailsLinear, TextView addDetailsTitle,
      TextView addTitleSubHeading, EditText cardName, TextView cardNameValidation,
      EditText cardNumber, TextView cardNumberValidation, LinearLayout ctaBtnViewGroup, EditText cvv,
      TextView cvvValidation, Button dismissBtn, RelativeLayout editLinearOne,
      RelativeLayout editLinearTwo, EditText expDate, TextView expDateValidation,
      LinearLayout linearViewGroup, ScrollView scrollBar, TextView title, TextView titleSubHeading) {
    // The local field count is stored by ViewDataBinding and sets how many observable fields it
    // will track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.addDetailsLinear = addDetailsLinear;
    this.addDetailsTitle = addDetailsTitle;
    this.addTitleSubHeading = addTitleSubHeading;
    this.cardName = cardName;
    this.cardNameValidation = cardNameValidation;
    this.cardNumber = cardNumber;
    this.cardNumberValidation = cardNumberValidation;
    this.ctaBtnViewGroup = ctaBtnViewGroup;
    this.cvv = cvv;
    this.cvvValidation = cvvValidation;
    this.dismissBtn = dismissBtn;
    this.editLinearOne = editLinearOne;
    this.editLinearTwo = editLinearTwo;
    this.expDate = expDate;
    this.expDateValidation = expDateValidation;
    this.linearViewGroup = linearViewGroup;
    this.scrollBar = scrollBar;
    this.title = title;
    this.titleSubHeading = titleSubHeading;
  }

  @NonNull
  public static RaidenActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component installed beforehand through
    // DataBindingUtil.setDefaultComponent is the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent.
    return (RaidenActivityCardFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenActivityCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RaidenActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent leaves the tree detached, with layout parameters taken only from
    // the layout file.
    return (RaidenActivityCardFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.raiden_activity_card_form, null, false, component);
  }

  public static RaidenActivityCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RaidenActivityCardFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a raiden_activity_card_form tree, since the binding is chosen
    // by that layout id.
    return (RaidenActivityCardFormBinding)bind(component, view, R.layout.raiden_activity_card_form);
  }
}
