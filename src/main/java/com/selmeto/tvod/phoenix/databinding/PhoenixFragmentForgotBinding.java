/*
 * Inflates a form layout and binds its five required child views, a button, an email EditText and
 * three TextViews, to final fields beside the RelativeLayout root. inflate creates the tree and
 * hands it to bind, which is the only caller of the private constructor. bind checks the views in
 * a fixed order and throws on the first one it cannot find.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentForgotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backLoginTextView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final TextView titleTextView;

  private PhoenixFragmentForgotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backLoginTextView, @NonNull Button btnSubmit,
      @NonNull EditText emailEditText, @NonNull TextView secondaryTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backLoginTextView = backLoginTextView;
    this.btnSubmit = btnSubmit;
    this.emailEditText = emailEditText;
    this.secondaryTextView = secondaryTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixFragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the return value; when attachToParent is true the root
    // is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_fragment_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentForgotBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block names the first absent view; for
    // example, with only email_edit_text gone, the first two lookups pass and id is
    // R.id.email_edit_text at the break.
    missingId: {
      id = R.id.back_login_text_view;
      TextView backLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (backLoginTextView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.secondary_text_view;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the view passed to bind must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new PhoenixFragmentForgotBinding((RelativeLayout) rootView, backLoginTextView,
          btnSubmit, emailEditText, secondaryTextView, titleTextView);
    }
    // Reports the missing view by resource name, for example
    // "com.selmeto.tvod.phoenix:id/btn_submit", instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
