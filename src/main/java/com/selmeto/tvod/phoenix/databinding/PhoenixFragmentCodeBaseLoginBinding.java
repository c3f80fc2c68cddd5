/*
 * Inflates a login layout and looks up twenty-three required child views by resource id, exposing
 * them as final fields alongside the RelativeLayout root. The two inflate methods only create the
 * view tree and then pass it to bind. bind does every lookup and is the only path to the private
 * constructor, so a binding exists only when each lookup succeeded. If a view is absent, bind
 * stops at the first gap in its fixed check order and throws with that view's resource name
 * instead of returning a partial binding.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;

/**
 * Meets the ViewBinding getRoot contract by returning the layout root as its concrete
 * RelativeLayout type.
 */
public final class PhoenixFragmentCodeBaseLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so this is that
   * same view object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout codeTextViewGroup;

  @NonNull
  public final LinearLayout descLinear;

  @NonNull
  public final TextView enterEmailTextView;

  @NonNull
  public final TextView followingCodeTextView;

  @NonNull
  public final View hrLine;

  @NonNull
  public final ShapeableImageView imageViewQrCode;

  @NonNull
  public final TextView openAppTextView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final TextView qrDesc;

  @NonNull
  public final TextView scanQrCodeTitle;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView textViewAutoConnect;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView twoWayTosignIn;

  @NonNull
  public final TextView validForTextView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TextView visitAppTextView;

  /**
   * Private so only bind can build an instance; it stores the arguments without checks and relies
   * on bind to have rejected any null.
   */
  private PhoenixFragmentCodeBaseLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout codeTextViewGroup, @NonNull LinearLayout descLinear,
      @NonNull TextView enterEmailTextView, @NonNull TextView followingCodeTextView,
      @NonNull View hrLine, @NonNull ShapeableImageView imageViewQrCode,
      @NonNull TextView openAppTextView, @NonNull TextView orTextView,
      @NonNull LinearLayout parentLinear, @NonNull TextView qrDesc,
      @NonNull TextView scanQrCodeTitle, @NonNull Button signInBtn,
      @NonNull TextView textViewAutoConnect, @NonNull TextView textViewFour,
      @NonNull TextView textViewOne, @NonNull TextView textViewThree, @NonNull TextView textViewTwo,
      @NonNull TextView timerTextView, @NonNull TextView twoWayTosignIn,
      @NonNull TextView validForTextView, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull TextView visitAppTextView) {
    this.rootView = rootView;
    this.codeTextViewGroup = codeTextViewGroup;
    this.descLinear = descLinear;
    this.enterEmailTextView = enterEmailTextView;
    this.followingCodeTextView = followingCodeTextView;
    this.hrLine = hrLine;
    this.imageViewQrCode = imageViewQrCode;
    this.openAppTextView = openAppTextView;
    this.orTextView = orTextView;
    this.parentLinear = parentLinear;
    this.qrDesc = qrDesc;
    this.scanQrCodeTitle = scanQrCodeTitle;
    this.signInBtn = signInBtn;
    this.textViewAutoConnect = textViewAutoConnect;
    this.textViewFour = textViewFour;
    this.textViewOne = textViewOne;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
    this.timerTextView = timerTextView;
    this.twoWayTosignIn = twoWayTosignIn;
    this.validForTextView = validForTextView;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.visitAppTextView = visitAppTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with a null parent the root's layout attributes have no parent to be
   * resolved against, and the caller must add the view to a container itself.
   */
  @NonNull
  public static PhoenixFragmentCodeBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentCodeBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return the parent
    // rather than the new root; the parent is still given so the root gets LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.phoenix_fragment_code_base_login, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentCodeBaseLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the first view that
    // was not found.
    int id;
    // Each null result leaves the labeled block early and lands on the throw after it; the return
    // inside is reached only when all twenty-three lookups succeed. The order of the steps decides
    // which id is reported when several views are absent.
    missingId: {
      id = R.id.code_text_view_group;
      // findChildViewById yields null when no view under the root has this id; its result type is
      // inferred from the variable, so a view of the wrong class fails here with a
      // ClassCastException instead of taking the missing-id path.
      LinearLayout codeTextViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeTextViewGroup == null) {
        break missingId;
      }

      id = R.id.descLinear;
      LinearLayout descLinear = ViewBindings.findChildViewById(rootView, id);
      if (descLinear == null) {
        break missingId;
      }

      id = R.id.enterEmailTextView;
      TextView enterEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailTextView == null) {
        break missingId;
      }

      id = R.id.followingCodeTextView;
      TextView followingCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingCodeTextView == null) {
        break missingId;
      }

      id = R.id.hr_line;
      // Declared as plain View, so a widget of any class with this id is accepted; only its
      // presence is checked.
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.imageViewQrCode;
      ShapeableImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.openAppTextView;
      TextView openAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (openAppTextView == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.parent_linear;
      LinearLayout parentLinear = ViewBindings.findChildViewById(rootView, id);
      if (parentLinear == null) {
        break missingId;
      }

      id = R.id.qr_desc;
      TextView qrDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrDesc == null) {
        break missingId;
      }

      id = R.id.scanQrCodeTitle;
      TextView scanQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.textViewAutoConnect;
      TextView textViewAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoConnect == null) {
        break missingId;
      }

      // The four numbered text views are checked in the order Four, One, Three, Two, so a layout
      // lacking both textViewOne and textViewFour reports textViewFour.
      id = R.id.textViewFour;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.textViewOne;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textViewThree;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.twoWayTosignIn;
      TextView twoWayTosignIn = ViewBindings.findChildViewById(rootView, id);
      if (twoWayTosignIn == null) {
        break missingId;
      }

      id = R.id.validForTextView;
      TextView validForTextView = ViewBindings.findChildViewById(rootView, id);
      if (validForTextView == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.visitAppTextView;
      TextView visitAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitAppTextView == null) {
        break missingId;
      }

      // Succeeds only when the view handed to bind is itself a RelativeLayout; any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new PhoenixFragmentCodeBaseLoginBinding((RelativeLayout) rootView, codeTextViewGroup,
          descLinear, enterEmailTextView, followingCodeTextView, hrLine, imageViewQrCode,
          openAppTextView, orTextView, parentLinear, qrDesc, scanQrCodeTitle, signInBtn,
          textViewAutoConnect, textViewFour, textViewOne, textViewThree, textViewTwo,
          timerTextView, twoWayTosignIn, validForTextView, viewOne, viewTwo, visitAppTextView);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.selmeto.tvod.phoenix:id/hr_line". It throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller that gets a binding back can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
