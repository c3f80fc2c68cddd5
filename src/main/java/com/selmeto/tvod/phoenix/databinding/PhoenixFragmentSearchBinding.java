/*
 * View binding for phoenix_fragment_search, whose root FrameLayout holds a search field, a
 * heading, a progress bar, a content frame and two placeholder frames for no input and no content.
 * It also holds an on-screen keyboard grid with extra keys for backspace, clear, mic and space.
 * The inflate overloads funnel into bind, which resolves sixteen child views by ID in a fixed
 * order. It then builds a holder whose fields are all final. Lookup stops at the first absent ID
 * and turns it into a NullPointerException carrying that ID's resource name. The layout must
 * therefore contain every one of these IDs, each with the view type declared here.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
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

  @NonNull
  public final TextView keyClear;

  @NonNull
  public final ImageView keyMic;

  @NonNull
  public final ImageView keySpace;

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
   * Private, so instances come only from bind after every lookup has succeeded, which is why no
   * field is ever null.
   */
  private PhoenixFragmentSearchBinding(@NonNull FrameLayout rootView,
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
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static PhoenixFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, which bind then
    // inspects. The separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.phoenix_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read which lookup failed.
    int id;
    missingId: {
      // Lookups run in this order; if several IDs were missing, only the first is reported, for
      // example a layout lacking both keyMic and progress_bar fails naming keyMic.
      id = R.id.content_frame;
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

      // Unlike the other keys this one is a TextView; changing its type in the layout needs the
      // same change here, in the field and in the constructor.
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

      id = R.id.keyboardGridView;
      GridView keyboardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardGridView == null) {
        break missingId;
      }

      // Layout IDs mix snake_case and camelCase, such as no_content next to noContentFrame, and
      // each field uses the camelCase form of its ID.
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

      // Assigning the result to ProgressBar throws ClassCastException if the view with this ID has
      // another type, and the same holds for every lookup here.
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new PhoenixFragmentSearchBinding((FrameLayout) rootView, contentFrame, editTextSearch,
          extraKeysLinear, imageViewNoContent, imageViewNoInput, keyBackspace, keyClear, keyMic,
          keySpace, keyboardGridView, noContent, noContentFrame, noInputFrame, pagePlaceholder,
          progressBar, tvSearchHeading);
    }
    // getResourceName yields the full resource name of the failed ID, so the message shows the
    // ID's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
