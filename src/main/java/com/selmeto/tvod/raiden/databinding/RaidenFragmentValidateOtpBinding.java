/*
 * Binds the raiden_fragment_validate_otp layout, whose root is a FrameLayout: a Button, an
 * ImageView, four LinearLayouts and twenty TextViews, ten of them named zero through nine. Both
 * inflate overloads inflate the view detached, attach it by hand when asked, and pass the root to
 * bind. bind resolves every child by id in a fixed order and builds the binding only if all 26 are
 * present. Otherwise it throws, naming the first id it could not find. The class keeps no state
 * beyond these final view references.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentValidateOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the root of the layout itself, so bind takes
   * it by a cast rather than by an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVerify;

  /**
   * The digit TextViews zero through nine are separate fields, declared in name order rather than
   * numeric order; code that wants them as one keypad has to collect them itself.
   */
  @NonNull
  public final TextView eight;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  /**
   * Unlike the digit keys, keyBackspace is an ImageView, so a handler that treats every key the
   * same way cannot cast them all to TextView.
   */
  @NonNull
  public final ImageView keyBackspace;

  @NonNull
  public final TextView nine;

  @NonNull
  public final TextView one;

  @NonNull
  public final LinearLayout resendOtpTimerLinear;

  /**
   * The three row LinearLayouts are bound as containers only; this class does not record which
   * digit views sit inside which row.
   */
  @NonNull
  public final LinearLayout rowOneViewGroup;

  @NonNull
  public final LinearLayout rowThreeViewGroup;

  @NonNull
  public final LinearLayout rowTwoViewGroup;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  /**
   * tvCode1 through tvCode4 are four independent TextViews; this class stores no entered
   * characters or cursor position, so any code being typed is tracked by the caller.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvIncorrectOtp;

  @NonNull
  public final TextView tvOtpSendTo;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResendText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVerifyHeading;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView zero;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded; each field is therefore non-null.
   */
  private RaidenFragmentValidateOtpBinding(@NonNull FrameLayout rootView, @NonNull Button btnVerify,
      @NonNull TextView eight, @NonNull TextView five, @NonNull TextView four,
      @NonNull ImageView keyBackspace, @NonNull TextView nine, @NonNull TextView one,
      @NonNull LinearLayout resendOtpTimerLinear, @NonNull LinearLayout rowOneViewGroup,
      @NonNull LinearLayout rowThreeViewGroup, @NonNull LinearLayout rowTwoViewGroup,
      @NonNull TextView seven, @NonNull TextView six, @NonNull TextView three,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvIncorrectOtp, @NonNull TextView tvOtpSendTo,
      @NonNull TextView tvResend, @NonNull TextView tvResendText, @NonNull TextView tvTimer,
      @NonNull TextView tvVerifyHeading, @NonNull TextView two, @NonNull TextView zero) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.keyBackspace = keyBackspace;
    this.nine = nine;
    this.one = one;
    this.resendOtpTimerLinear = resendOtpTimerLinear;
    this.rowOneViewGroup = rowOneViewGroup;
    this.rowThreeViewGroup = rowThreeViewGroup;
    this.rowTwoViewGroup = rowTwoViewGroup;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvIncorrectOtp = tvIncorrectOtp;
    this.tvOtpSendTo = tvOtpSendTo;
    this.tvResend = tvResend;
    this.tvResendText = tvResendText;
    this.tvTimer = tvTimer;
    this.tvVerifyHeading = tvVerifyHeading;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenFragmentValidateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentValidateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach=false so that the inflater builds layout params matching
    // parent's type, while attaching is left to the next step. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_fragment_validate_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached, because it searches only
    // below rootView.
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentValidateOtpBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // view that was not found.
    int id;
    // Every missing view breaks to the one error path after the block; reaching the return means
    // all 26 lookups succeeded.
    missingId: {
      id = R.id.btnVerify;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the local's declared type, so a view with the right id but a
      // different class throws ClassCastException here.
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.eight;
      TextView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.keyBackspace;
      ImageView keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.nine;
      TextView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.resendOtpTimerLinear;
      LinearLayout resendOtpTimerLinear = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpTimerLinear == null) {
        break missingId;
      }

      // The three row ids use underscores while the fields use camelCase; an error message shows
      // the underscore form, such as row_one_view_group.
      id = R.id.row_one_view_group;
      LinearLayout rowOneViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowOneViewGroup == null) {
        break missingId;
      }

      id = R.id.row_three_view_group;
      LinearLayout rowThreeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeViewGroup == null) {
        break missingId;
      }

      id = R.id.row_two_view_group;
      LinearLayout rowTwoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoViewGroup == null) {
        break missingId;
      }

      id = R.id.seven;
      TextView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tvCode1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvCode3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tvCode4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tvIncorrectOtp;
      TextView tvIncorrectOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpSendTo;
      TextView tvOtpSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSendTo == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvResendText;
      TextView tvResendText = ViewBindings.findChildViewById(rootView, id);
      if (tvResendText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerifyHeading;
      TextView tvVerifyHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHeading == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      TextView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Because it comes last, a wrong root
      // class surfaces only after all the child lookups have passed.
      return new RaidenFragmentValidateOtpBinding((FrameLayout) rootView, btnVerify, eight, five,
          four, keyBackspace, nine, one, resendOtpTimerLinear, rowOneViewGroup, rowThreeViewGroup,
          rowTwoViewGroup, seven, six, three, tvCode1, tvCode2, tvCode3, tvCode4, tvIncorrectOtp,
          tvOtpSendTo, tvResend, tvResendText, tvTimer, tvVerifyHeading, two, zero);
    }
    // getResourceName returns the package:type/entry form. For example, if tvCode3 is the first
    // view missing, id still holds R.id.tvCode3 and the message ends with id/tvCode3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
