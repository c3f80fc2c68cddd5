/*
 * Binds the raiden_card_form_item_layout views to typed references for a text input field and its
 * validation label. inflate places the layout's content directly inside the caller's parent, and
 * that parent then becomes the binding root. bind searches the root's children for both ids and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selmeto.tvod.raiden.R;

public final class RaidenCardFormItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextView validationTextView;

  private RaidenCardFormItemLayoutBinding(@NonNull View rootView,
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
  public static RaidenCardFormItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's content is attached to it rather than having its
    // own root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null.
    inflater.inflate(R.layout.raiden_card_form_item_layout, parent);
    // The parent is the binding root, so getRoot returns the caller's own ViewGroup. If the layout
    // is inflated into the same parent twice, the lookups find the first matching child.
    return bind(parent);
  }

  @NonNull
  public static RaidenCardFormItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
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

      // Reached only when both lookups found a view.
      return new RaidenCardFormItemLayoutBinding(rootView, textInputEditText, validationTextView);
    }
    // Converts the failed integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
