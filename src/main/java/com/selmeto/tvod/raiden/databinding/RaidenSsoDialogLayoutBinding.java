/*
 * View binding for the SSO dialog layout: a LinearLayout root holding a heading, a country-code
 * field, a mobile field inside its own group, and an OTP button. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands the root to bind. bind
 * looks up each child by id and builds the binding only when all five are found. The first missing
 * id ends the lookup, and that id is reported by resource name in a NullPointerException.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenSsoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final EditText countryCodeEditText;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final LinearLayout mobileViewGroup;

  @NonNull
  public final TextView tvHeading;

  private RaidenSsoDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOtp,
      @NonNull EditText countryCodeEditText, @NonNull EditText mobileEditText,
      @NonNull LinearLayout mobileViewGroup, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.countryCodeEditText = countryCodeEditText;
    this.mobileEditText = mobileEditText;
    this.mobileViewGroup = mobileViewGroup;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenSsoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenSsoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // then needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.raiden_sso_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenSsoDialogLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the code after the block knows which view was
    // missing.
    int id;
    // Any break leaves the labelled block, skips the return and falls through to the error path.
    missingId: {
      id = R.id.btn_get_otp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.country_code_edit_text;
      EditText countryCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditText == null) {
        break missingId;
      }

      id = R.id.mobile_edit_text;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobile_view_group;
      LinearLayout mobileViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileViewGroup == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RaidenSsoDialogLayoutBinding((LinearLayout) rootView, btnGetOtp,
          countryCodeEditText, mobileEditText, mobileViewGroup, tvHeading);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
