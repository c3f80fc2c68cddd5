/*
 * Inflates the card-list layout, or wraps one already inflated, and exposes its ten child views as
 * final fields so callers need no findViewById calls. Both inflate overloads end in bind. bind
 * looks up every required child by id and either builds the binding or throws, naming the first id
 * it could not find. The root has to be a FrameLayout, because bind casts it to that type.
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

public final class RaidenCardListBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is not the same view as rootViewGroup, which bind finds among the
   * root's descendants by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final RelativeLayout cardRelative;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final TextView expDateTextView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView primaryCardTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout rootViewGroup;

  @NonNull
  public final TextView typeCardTextView;

  private RaidenCardListBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardLogo,
      @NonNull TextView cardNumberTextView, @NonNull RelativeLayout cardRelative,
      @NonNull TextView expDate, @NonNull TextView expDateTextView, @NonNull ImageView imgView,
      @NonNull TextView primaryCardTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout rootViewGroup, @NonNull TextView typeCardTextView) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.cardNumberTextView = cardNumberTextView;
    this.cardRelative = cardRelative;
    this.expDate = expDate;
    this.expDateTextView = expDateTextView;
    this.imgView = imgView;
    this.primaryCardTextView = primaryCardTextView;
    this.relativeLayout = relativeLayout;
    this.rootViewGroup = rootViewGroup;
    this.typeCardTextView = typeCardTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params.
    // Attaching happens just below through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.raiden_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenCardListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      id = R.id.card_logo;
      // Searches only the root's children and their descendants, and returns null rather than
      // throwing when no view has this id.
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_number_text_view;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.card_relative;
      RelativeLayout cardRelative = ViewBindings.findChildViewById(rootView, id);
      if (cardRelative == null) {
        break missingId;
      }

      id = R.id.exp_date;
      TextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.exp_date_text_view;
      TextView expDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expDateTextView == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.primary_card_text_view;
      TextView primaryCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryCardTextView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root_view_group;
      FrameLayout rootViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootViewGroup == null) {
        break missingId;
      }

      id = R.id.type_card_text_view;
      TextView typeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeCardTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new RaidenCardListBinding((FrameLayout) rootView, cardLogo, cardNumberTextView,
          cardRelative, expDate, expDateTextView, imgView, primaryCardTextView, relativeLayout,
          rootViewGroup, typeCardTextView);
    }
    // Example: if card_logo is found but card_number_text_view is not, id still holds
    // R.id.card_number_text_view. The message then ends with that id's full resource name, in the
    // form package:id/card_number_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
