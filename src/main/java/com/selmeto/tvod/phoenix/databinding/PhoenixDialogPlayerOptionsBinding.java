/*
 * Binding for phoenix_dialog_player_options, whose root is a LinearLayout holding a heading text
 * and a ListView of options. Both inflate overloads inflate detached, attach to the parent by hand
 * only on request, and then call bind. bind finds the two children by id, casts the root and
 * returns the instance; otherwise it throws naming the missing view.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixDialogPlayerOptionsBinding implements ViewBinding {
    /**
     * The layout's own root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headingTextView;

    @NonNull
    public final ListView optionsListView;

    private PhoenixDialogPlayerOptionsBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView headingTextView, @NonNull ListView optionsListView) {
        this.rootView = rootView;
        this.headingTextView = headingTextView;
        this.optionsListView = optionsListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixDialogPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the view comes back standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixDialogPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root; the
        // manual addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.phoenix_dialog_player_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixDialogPlayerOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Either both lookups succeed and the block returns, or a break leaves id pointing at the
        // absent view.
        missingId:
        {
            id = R.id.headingTextView;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.optionsListView;
            ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
            if (optionsListView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new PhoenixDialogPlayerOptionsBinding((LinearLayout) rootView, headingTextView,
                    optionsListView);
        }
        // Converts the id to its resource name, e.g. one ending in id/optionsListView, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
