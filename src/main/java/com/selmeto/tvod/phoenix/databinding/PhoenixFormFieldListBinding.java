/*
 * Wraps the form field layout in typed fields: a LinearLayout root holding an EditText and three
 * text views. Both inflate overloads inflate the layout and hand the result to bind, and callers
 * with an existing view tree call bind directly. bind resolves the four children by id in a fixed
 * order and either returns a complete holder or throws. The fields are final and set only by the
 * private constructor, so every holder has all four views.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFormFieldListBinding implements ViewBinding {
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

  private PhoenixFormFieldListBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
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
  public static PhoenixFormFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the layout root gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFormFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflating, so parent only shapes layout params here.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.phoenix_form_field_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFormFieldListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported: if both edit_text and title_text_view
    // are missing, only edit_text is named.
    missingId: {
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

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new PhoenixFormFieldListBinding((LinearLayout) rootView, editText,
          newCardSubTitleTextView, titleTextView, validationTextView);
    }
    // id holds the last id tried, which is the missing one, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
