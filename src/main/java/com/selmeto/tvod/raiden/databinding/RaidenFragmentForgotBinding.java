/*
 * Binds the forgot-password layout's five child views: the back-to-login text, the title, the
 * secondary text, the email field and the submit button. Both inflate overloads end in bind, which
 * looks up each id in turn and throws an exception naming the first view that is missing. On
 * success it returns a holder whose root is the layout's RelativeLayout.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentForgotBinding implements ViewBinding {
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

  private RaidenFragmentForgotBinding(@NonNull RelativeLayout rootView,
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
  public static RaidenFragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater create matching LayoutParams, with
    // attachment done explicitly below only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.raiden_fragment_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentForgotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding the missing id; only a full set of views
    // reaches the return inside the block.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // children were found.
      return new RaidenFragmentForgotBinding((RelativeLayout) rootView, backLoginTextView,
          btnSubmit, emailEditText, secondaryTextView, titleTextView);
    }
    // Converts the failing numeric id to its package:id/entry name so the exception points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
