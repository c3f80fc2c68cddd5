/*
 * Turns an inflated phoenix_card_list layout, whose root is a FrameLayout, into an object with one
 * final typed field per required child view. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and either returns a fully filled instance or throws. The
 * instance holds no state beyond these view references. Because the constructor is private, bind
 * is the only way to get an instance.
 */
package com.selmeto.tvod.phoenix.databinding;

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

import com.selmeto.tvod.phoenix.R;

public final class PhoenixCardListBinding implements ViewBinding {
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

    /**
     * Found by its id among the root's descendants, so it is a different view from the root even
     * though both are FrameLayouts.
     */
    @NonNull
    public final FrameLayout rootViewGroup;

    @NonNull
    public final TextView typeCardTextView;

    private PhoenixCardListBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardLogo,
                                   @NonNull TextView cardNumberTextView, @NonNull RelativeLayout cardRelative, @NonNull TextView expDate,
                                   @NonNull TextView expDateTextView, @NonNull ImageView imgView, @NonNull TextView primaryCardTextView,
                                   @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout rootViewGroup,
                                   @NonNull TextView typeCardTextView) {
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

    /**
     * Passes no parent and false, so the view comes back detached and no parent layout params are
     * applied while inflating.
     */
    @NonNull
    public static PhoenixCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixCardListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflates with attach set to false, so the result is the layout's own root rather
        // than the parent. When attaching is requested, the view is added by hand below, which
        // needs a non-null parent or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.phoenix_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixCardListBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so that after a failed lookup it
        // names the first missing view.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below; only the path
        // where all ten views are found returns from inside it.
        missingId:
        {
            id = R.id.card_logo;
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

            // The cast fails with ClassCastException if bind is handed a root that is not a
            // FrameLayout.
            return new PhoenixCardListBinding((FrameLayout) rootView, cardLogo, cardNumberTextView,
                    cardRelative, expDate, expDateTextView, imgView, primaryCardTextView,
                    relativeLayout, rootViewGroup, typeCardTextView);
        }
        // Resolves the numeric id to its full resource name, so a missing card_logo, for example,
        // gives a message ending in its id/card_logo name rather than a bare integer.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(name));
    }
}
