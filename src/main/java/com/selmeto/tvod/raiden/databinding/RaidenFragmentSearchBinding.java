/*
 * Holds the sixteen children of the search layout under a FrameLayout root, including the query
 * EditText, a keyboard GridView with its extra key views, two RelativeLayout frames, a ProgressBar
 * and several TextViews. inflate inflates the layout without attaching, appends the root to the
 * parent when requested, and passes it to bind. bind resolves every child by id in a fixed
 * sequence and returns a holder only when all sixteen are found. Otherwise it throws
 * NullPointerException naming the first id that failed.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

/**
 * Every field is final and non-null once construction succeeds, because the only constructor is
 * private and is reached solely from bind after every lookup has passed.
 */
public final class RaidenFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout extraKeysLinear;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final ImageView imageViewNoInput;

  @NonNull
  public final ImageView keyBackspace;

  /**
   * keyClear is a TextView while keyBackspace, keyMic and keySpace are ImageViews, so code
   * handling key views generically must allow for both types.
   */
  @NonNull
  public final TextView keyClear;

  @NonNull
  public final ImageView keyMic;

  @NonNull
  public final ImageView keySpace;

  /**
   * This is the framework GridView from android.widget, not a Leanback grid like those in the
   * other layouts.
   */
  @NonNull
  public final GridView keyboardGridView;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final RelativeLayout noContentFrame;

  @NonNull
  public final RelativeLayout noInputFrame;

  @NonNull
  public final TextView pagePlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSearchHeading;

  /**
   * Parameters follow the field order. Five are ImageViews and four are TextViews, so the
   * positional order in bind must match exactly, or views land in the wrong fields without a
   * compile error.
   */
  private RaidenFragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull EditText editTextSearch,
      @NonNull LinearLayout extraKeysLinear, @NonNull ImageView imageViewNoContent,
      @NonNull ImageView imageViewNoInput, @NonNull ImageView keyBackspace,
      @NonNull TextView keyClear, @NonNull ImageView keyMic, @NonNull ImageView keySpace,
      @NonNull GridView keyboardGridView, @NonNull TextView noContent,
      @NonNull RelativeLayout noContentFrame, @NonNull RelativeLayout noInputFrame,
      @NonNull TextView pagePlaceholder, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSearchHeading) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.editTextSearch = editTextSearch;
    this.extraKeysLinear = extraKeysLinear;
    this.imageViewNoContent = imageViewNoContent;
    this.imageViewNoInput = imageViewNoInput;
    this.keyBackspace = keyBackspace;
    this.keyClear = keyClear;
    this.keyMic = keyMic;
    this.keySpace = keySpace;
    this.keyboardGridView = keyboardGridView;
    this.noContent = noContent;
    this.noContentFrame = noContentFrame;
    this.noInputFrame = noInputFrame;
    this.pagePlaceholder = pagePlaceholder;
    this.progressBar = progressBar;
    this.tvSearchHeading = tvSearchHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static RaidenFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only contributes layout parameters. Attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.raiden_fragment_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is reassigned before each lookup, so when a lookup fails and breaks out,
    // id names exactly the view that was not found.
    missingId: {
      id = R.id.content_frame;
      // findChildViewById searches the descendants of rootView, so a child id set on the root
      // itself would not match.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.extraKeysLinear;
      LinearLayout extraKeysLinear = ViewBindings.findChildViewById(rootView, id);
      if (extraKeysLinear == null) {
        break missingId;
      }

      id = R.id.imageViewNoContent;
      ImageView imageViewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoContent == null) {
        break missingId;
      }

      id = R.id.imageViewNoInput;
      ImageView imageViewNoInput = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoInput == null) {
        break missingId;
      }

      id = R.id.keyBackspace;
      ImageView keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.keyClear;
      TextView keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.keyMic;
      ImageView keyMic = ViewBindings.findChildViewById(rootView, id);
      if (keyMic == null) {
        break missingId;
      }

      id = R.id.keySpace;
      ImageView keySpace = ViewBindings.findChildViewById(rootView, id);
      if (keySpace == null) {
        break missingId;
      }

      // The order of these checks sets which id is reported; if both keyboardGridView and
      // progress_bar were missing, keyboardGridView would be named.
      id = R.id.keyboardGridView;
      GridView keyboardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGridView == null) {
        break missingId;
      }

      id = R.id.no_content;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.noContentFrame;
      RelativeLayout noContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (noContentFrame == null) {
        break missingId;
      }

      id = R.id.noInputFrame;
      RelativeLayout noInputFrame = ViewBindings.findChildViewById(rootView, id);
      if (noInputFrame == null) {
        break missingId;
      }

      id = R.id.page_placeholder;
      TextView pagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pagePlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSearchHeading;
      TextView tvSearchHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHeading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException instead
      // of NullPointerException.
      return new RaidenFragmentSearchBinding((FrameLayout) rootView, contentFrame, editTextSearch,
          extraKeysLinear, imageViewNoContent, imageViewNoInput, keyBackspace, keyClear, keyMic,
          keySpace, keyboardGridView, noContent, noContentFrame, noInputFrame, pagePlaceholder,
          progressBar, tvSearchHeading);
    }
    // Reached only through a break. For example, a missing keyMic yields a message ending in
    // id/keyMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
