/*
 * Gives typed access to the views of the phoenix_activity_card_form layout and provides static
 * factories to inflate or bind it. The fields are four EditText inputs, each paired with a
 * TextView whose name marks it as that input's validation message, plus nested LinearLayout and
 * RelativeLayout containers, a ScrollView, title texts and two buttons. The inflate overloads and
 * the bind overloads follow the same default-component delegation as the other binding classes
 * here. This class declares no bindable variables, so it carries view references only.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixActivityCardFormBinding extends ViewDataBinding {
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
   * Parameters come in alphabetical order of field name, not in layout order.
   * PhoenixActivityCardFormBindingImpl casts its bindings array entries in exactly this order, for
   * example addCardBtn from bindings[20] and scrollBar from bindings[1]. Reordering or retyping a
   * parameter here without matching that call would pass the wrong view or fail the cast at
   * construction time.
   */
  protected PhoenixActivityCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardBtn, LinearLayout addDetailsLinear, TextView addDetailsTitle,
      TextView addTitleSubHeading, EditText cardName, TextView cardNameValidation,
      EditText cardNumber, TextView cardNumberValidation, LinearLayout ctaBtnViewGroup,
      EditText cvv, TextView cvvValidation, Button dismissBtn, RelativeLayout editLinearOne,
      RelativeLayout editLinearTwo, EditText expDate, TextView expDateValidation,
      LinearLayout linearViewGroup, ScrollView scrollBar, TextView title,
      TextView titleSubHeading) {
    // The third argument is the number of observable fields the superclass watches. The subclass
    // passes 0 because this layout binds no observable data.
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
  public static PhoenixActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoenixActivityCardFormBinding>inflateInternal(inflater, R.layout.phoenix_activity_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixActivityCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PhoenixActivityCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<PhoenixActivityCardFormBinding>inflateInternal(inflater, R.layout.phoenix_activity_card_form, null, false, component);
  }

  public static PhoenixActivityCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PhoenixActivityCardFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view. The cast holds only when the view's hierarchy came from
    // phoenix_activity_card_form.
    return (PhoenixActivityCardFormBinding)bind(component, view, R.layout.phoenix_activity_card_form);
  }
}
