/*
 * Turns the inflated tree of the code-based sign-in layout into typed references for its text
 * views, QR image, timer, divider views and sign-in button. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both routes end
 * in bind, which looks up each of the 23 child views by id and stops at the first one that is
 * absent. Only when all are found does it build the holder, which keeps final references and no
 * other state.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

/**
 * All view fields are final and set once in the constructor, so an instance stays tied to the one
 * tree it was bound from and must be rebuilt if that tree is re-inflated.
 */
public final class RaidenFragmentCodeBaseLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class.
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

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same holds
   * for viewOne and viewTwo.
   */
  @NonNull
  public final View hrLine;

  /**
   * The lookup's return type is taken from the variable it is assigned to, so a view with this id
   * that is not a ShapeableImageView fails with ClassCastException in bind rather than returning
   * null.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private RaidenFragmentCodeBaseLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout codeTextViewGroup, @NonNull LinearLayout descLinear,
      @NonNull TextView enterEmailTextView, @NonNull TextView followingCodeTextView,
      @NonNull View hrLine, @NonNull ShapeableImageView imageViewQrCode,
      @NonNull TextView openAppTextView, @NonNull TextView orTextView,
      @NonNull LinearLayout parentLinear, @NonNull TextView qrDesc,
      @NonNull TextView scanQrCodeTitle, @NonNull Button signInBtn,
      @NonNull TextView textViewAutoConnect, @NonNull TextView textViewFour,
      @NonNull TextView textViewOne, @NonNull TextView textViewThree,
      @NonNull TextView textViewTwo, @NonNull TextView timerTextView,
      @NonNull TextView twoWayTosignIn, @NonNull TextView validForTextView, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull TextView visitAppTextView) {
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

  @NonNull
  public static RaidenFragmentCodeBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentCodeBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to the parent's
    // type while leaving attachment to the next step, so bind sees the same tree whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.raiden_fragment_code_base_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentCodeBaseLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives each failed lookup a single exit: break leaves id holding the id
    // that failed, while the success path returns from inside, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first in this
      // sequence is reported.
      id = R.id.code_text_view_group;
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

      // The root itself must be a RelativeLayout; another root type throws ClassCastException here
      // even after every child was found.
      return new RaidenFragmentCodeBaseLoginBinding((RelativeLayout) rootView, codeTextViewGroup,
          descLinear, enterEmailTextView, followingCodeTextView, hrLine, imageViewQrCode,
          openAppTextView, orTextView, parentLinear, qrDesc, scanQrCodeTitle, signInBtn,
          textViewAutoConnect, textViewFour, textViewOne, textViewThree, textViewTwo, timerTextView,
          twoWayTosignIn, validForTextView, viewOne, viewTwo, visitAppTextView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause, so callers of inflate and bind
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
