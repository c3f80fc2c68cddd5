/*
 * Wraps the raiden_no_internet_screen layout: a FrameLayout root with two buttons, an image and
 * five text views that callers reach through public final fields. Both inflate overloads end in
 * bind, which looks up the eight children in a fixed order and builds the object only when every
 * one is found. Nothing beyond these references is stored, and they never change after
 * construction.
 */
package com.selmeto.tvod.raiden.databinding;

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

import com.selmeto.tvod.raiden.R;

public final class RaidenNoInternetScreenBinding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * no reference is null.
   */
  private RaidenNoInternetScreenBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
      @NonNull Button btnSettings, @NonNull ImageView imageView,
      @NonNull TextView textViewAppVer, @NonNull TextView textViewCodebaseVer,
      @NonNull TextView textViewErrorCode, @NonNull TextView textViewInfo,
      @NonNull TextView textViewNoInternet) {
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

  /**
   * Produces a detached tree. With no parent the inflater has no container to build the root's
   * layout parameters from, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static RaidenNoInternetScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while telling the inflater not to attach lets the root's layout parameters
   * be built for that parent type. The explicit addView then attaches it, so attachToParent true
   * with a null parent fails on that call.
   */
  @NonNull
  public static RaidenNoInternetScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raiden_no_internet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent child in the order retry, settings, image, app version, codebase version,
   * error code, info, no-internet text decides the reported ID. For example, if btn_settings and
   * textViewInfo are both absent, only btn_settings is named, because the block is left before any
   * later lookup.
   */
  @NonNull
  public static RaidenNoInternetScreenBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.btn_retry;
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

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new RaidenNoInternetScreenBinding((FrameLayout) rootView, btnRetry, btnSettings,
          imageView, textViewAppVer, textViewCodebaseVer, textViewErrorCode, textViewInfo,
          textViewNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
