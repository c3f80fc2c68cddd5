/*
 * Binds the maturity-rating item layout to typed fields: a FrameLayout root, a rating TextView, a
 * selection icon and two RelativeLayout containers. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child by id and throws, naming the first absent view.
 * parentFrame is the root itself rather than a found child.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenMaturityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView maturityText;

  /**
   * The same view as rootView, exposed as a public field; getRoot returns the identical object.
   */
  @NonNull
  public final FrameLayout parentFrame;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final RelativeLayout selectedRelative;

  private RaidenMaturityItemBinding(@NonNull FrameLayout rootView, @NonNull TextView maturityText,
      @NonNull FrameLayout parentFrame, @NonNull RelativeLayout parentRelative,
      @NonNull ImageView selectedIcon, @NonNull RelativeLayout selectedRelative) {
    this.rootView = rootView;
    this.maturityText = maturityText;
    this.parentFrame = parentFrame;
    this.parentRelative = parentRelative;
    this.selectedIcon = selectedIcon;
    this.selectedRelative = selectedRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenMaturityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenMaturityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; the parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.raiden_maturity_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenMaturityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The four lookups run in order and the first null one breaks out; if, say, the text and both
    // relatives exist but the icon does not, the error names R.id.selectedIcon.
    missingId: {
      id = R.id.maturityText;
      TextView maturityText = ViewBindings.findChildViewById(rootView, id);
      if (maturityText == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so a non-FrameLayout root raises
      // ClassCastException before later lookups run.
      FrameLayout parentFrame = (FrameLayout) rootView;

      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      // selectedIcon and selectedRelative are both required; a layout variant lacking either
      // cannot be bound.
      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.selectedRelative;
      RelativeLayout selectedRelative = ViewBindings.findChildViewById(rootView, id);
      if (selectedRelative == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through parentFrame, as a public field.
      return new RaidenMaturityItemBinding((FrameLayout) rootView, maturityText, parentFrame,
          parentRelative, selectedIcon, selectedRelative);
    }
    // Only the break path reaches this, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
