/*
 * Gives typed access to the views of one form-field row: a LinearLayout root holding a title, a
 * subtitle, an edit box and a validation text. inflate builds the layout from its resource and
 * passes the root to bind, and bind also accepts a view inflated elsewhere. Children are looked up
 * by ID in a fixed order, and the first one not found ends the call with a NullPointerException
 * naming it, so a returned binding never has a null field.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenFormFieldListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView newCardSubTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView validationTextView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private RaidenFormFieldListBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView newCardSubTitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView validationTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.newCardSubTitleTextView = newCardSubTitleTextView;
    this.titleTextView = titleTextView;
    this.validationTextView = validationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenFormFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row: with no parent, the root's layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFormFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_form_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFormFieldListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first, starting with
      // edit_text, is reported.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.new_card_sub_title_text_view;
      TextView newCardSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCardSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.validation_text_view;
      TextView validationTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationTextView == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here even though all children were found.
      return new RaidenFormFieldListBinding((LinearLayout) rootView, editText,
          newCardSubTitleTextView, titleTextView, validationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
