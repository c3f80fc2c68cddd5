/*
 * Wraps the phoenix_no_internet_screen layout: a FrameLayout root holding retry and settings
 * buttons, an image, and five text views for version, error code and info text. Callers reach each
 * view through its public final field. Both inflate overloads end in bind, which looks up all
 * eight children in a fixed order. It builds the binding only when every one is found; otherwise
 * it throws with the resource name of the first missing id.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixNoInternetScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAppVer;

  @NonNull
  public final TextView textViewCodebaseVer;

  @NonNull
  public final TextView textViewErrorCode;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewNoInternet;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private PhoenixNoInternetScreenBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
      @NonNull Button btnSettings, @NonNull ImageView imageView, @NonNull TextView textViewAppVer,
      @NonNull TextView textViewCodebaseVer, @NonNull TextView textViewErrorCode,
      @NonNull TextView textViewInfo, @NonNull TextView textViewNoInternet) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSettings = btnSettings;
    this.imageView = imageView;
    this.textViewAppVer = textViewAppVer;
    this.textViewCodebaseVer = textViewCodebaseVer;
    this.textViewErrorCode = textViewErrorCode;
    this.textViewInfo = textViewInfo;
    this.textViewNoInternet = textViewNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixNoInternetScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixNoInternetScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs, while parent still supplies layout params. The view is added to parent only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.phoenix_no_internet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixNoInternetScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order and stop at the first failure. If both btn_settings and
    // textViewInfo are absent, the reported id is btn_settings, because it is checked earlier.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById returns a generic type. If a view with this id exists but is not a
      // Button, the assignment throws ClassCastException here instead of reaching the missing-id
      // message.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_app_ver;
      TextView textViewAppVer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVer == null) {
        break missingId;
      }

      id = R.id.text_view_codebase_ver;
      TextView textViewCodebaseVer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodebaseVer == null) {
        break missingId;
      }

      id = R.id.text_view_error_code;
      TextView textViewErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorCode == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewNoInternet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight children are found, so a root of
      // another type fails here with ClassCastException.
      return new PhoenixNoInternetScreenBinding((FrameLayout) rootView, btnRetry, btnSettings,
          imageView, textViewAppVer, textViewCodebaseVer, textViewErrorCode, textViewInfo,
          textViewNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
