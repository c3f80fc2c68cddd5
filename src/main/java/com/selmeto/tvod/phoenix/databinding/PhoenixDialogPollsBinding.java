/*
 * Binding for phoenix_dialog_polls, a LinearLayout root holding a heading, a scroll container with
 * a LinearLayout for poll items, and two progress indicators. inflate always inflates detached,
 * optionally adds the view to the parent, and then hands it to bind. bind finds the five children
 * by id in a fixed order and builds the instance. If any child is missing it throws, naming that
 * child.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.phoenix.R;

public final class PhoenixDialogPollsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Material CircularProgressIndicator, kept alongside the platform ProgressBar field; both
     * are required by bind.
     */
    @NonNull
    public final CircularProgressIndicator circularProgressBar;

    @NonNull
    public final TextView headingTextView;

    /**
     * Bound as a plain ScrollView, so the layout's view with this id must be a ScrollView or a
     * subclass of it.
     */
    @NonNull
    public final ScrollView nestedScrollView;

    /**
     * Typed as a LinearLayout found under the root.
     */
    @NonNull
    public final LinearLayout pollsLinear;

    @NonNull
    public final ProgressBar progressBar;

    private PhoenixDialogPollsBinding(@NonNull LinearLayout rootView,
                                      @NonNull CircularProgressIndicator circularProgressBar, @NonNull TextView headingTextView,
                                      @NonNull ScrollView nestedScrollView, @NonNull LinearLayout pollsLinear,
                                      @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.headingTextView = headingTextView;
        this.nestedScrollView = nestedScrollView;
        this.pollsLinear = pollsLinear;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixDialogPollsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixDialogPollsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that the layout root is returned; attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.phoenix_dialog_polls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixDialogPollsBinding bind(@NonNull View rootView) {
        int id;
        // All five lookups run inside this block; the first null one breaks out with its id kept
        // for the message.
        missingId:
        {
            id = R.id.circularProgressBar;
            CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.headingTextView;
            TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pollsLinear;
            LinearLayout pollsLinear = ViewBindings.findChildViewById(rootView, id);
            if (pollsLinear == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which fails with ClassCastException for any other
            // root type.
            return new PhoenixDialogPollsBinding((LinearLayout) rootView, circularProgressBar,
                    headingTextView, nestedScrollView, pollsLinear, progressBar);
        }
        // Builds the message from the resource name, e.g. one ending in id/circularProgressBar
        // when that is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
