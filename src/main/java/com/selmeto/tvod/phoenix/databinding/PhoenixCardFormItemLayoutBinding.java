/*
 * Binds a form item layout whose views are inflated straight into a caller-supplied parent, then
 * looks up its text input and validation text by id. Because inflate attaches to parent and then
 * binds parent, getRoot() returns that parent rather than a new view.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selmeto.tvod.phoenix.R;

public final class PhoenixCardFormItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextView validationTextView;

  private PhoenixCardFormItemLayoutBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextView validationTextView) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.validationTextView = validationTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixCardFormItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent, so
    // the lookups in bind search parent.
    inflater.inflate(R.layout.phoenix_card_form_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoenixCardFormItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched whenever the block is left early, so the exception message
    // names the first missing view.
    missingId: {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.validation_text_view;
      TextView validationTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationTextView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new PhoenixCardFormItemLayoutBinding(rootView, textInputEditText, validationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
