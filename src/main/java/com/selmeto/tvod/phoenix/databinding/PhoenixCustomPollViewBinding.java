/*
 * Binding for phoenix_custom_poll_view, a layout inflated directly into a given parent. It exposes
 * a ListView of options plus three text views for poll count, question and vote count. inflate
 * attaches the layout's children to the parent and binds against that parent. bind looks up the
 * four views in order and throws naming the first one absent.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixCustomPollViewBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or any view given to bind; no cast is made, so any View type
     * is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ListView optionsListView;

    @NonNull
    public final TextView tvPollCount;

    @NonNull
    public final TextView tvPollQuestion;

    @NonNull
    public final TextView tvVoteCount;

    private PhoenixCustomPollViewBinding(@NonNull View rootView, @NonNull ListView optionsListView,
                                         @NonNull TextView tvPollCount, @NonNull TextView tvPollQuestion, @NonNull TextView tvVoteCount) {
        this.rootView = rootView;
        this.optionsListView = optionsListView;
        this.tvPollCount = tvPollCount;
        this.tvPollQuestion = tvPollQuestion;
        this.tvVoteCount = tvVoteCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixCustomPollViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // Rejects a null parent up front with message "parent", because inflation and binding both
        // need it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no attach flag attaches the children to parent,
        // which is why the next line binds parent rather than a returned layout root.
        inflater.inflate(R.layout.phoenix_custom_poll_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PhoenixCustomPollViewBinding bind(@NonNull View rootView) {
        int id;
        // On success this block returns; a break leaves id holding the failed lookup for the error
        // message.
        missingId:
        {
            id = R.id.optionsListView;
            ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
            if (optionsListView == null) {
                break missingId;
            }

            id = R.id.tvPollCount;
            TextView tvPollCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPollCount == null) {
                break missingId;
            }

            id = R.id.tvPollQuestion;
            TextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvPollQuestion == null) {
                break missingId;
            }

            id = R.id.tvVoteCount;
            TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoteCount == null) {
                break missingId;
            }

            // All four views were found, so every @NonNull field is filled.
            return new PhoenixCustomPollViewBinding(rootView, optionsListView, tvPollCount,
                    tvPollQuestion, tvVoteCount);
        }
        // Turns the numeric id into its resource name, e.g. one ending in id/tvVoteCount if that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
