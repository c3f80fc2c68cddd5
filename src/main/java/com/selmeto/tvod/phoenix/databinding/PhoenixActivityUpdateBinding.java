/*
 * Gives typed access to the update screen layout: a FrameLayout root with OK and update buttons
 * and a message text. The inflate methods inflate R.layout.phoenix_activity_update detached, add
 * it to a parent only when asked, and pass it to bind. bind looks up btnOk, btnUpdate and
 * tvMessage in that order and throws a NullPointerException naming the first id not found.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityUpdateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so only bind creates instances, after confirming all three views exist.
     */
    private PhoenixActivityUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
            @NonNull Button btnUpdate, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnUpdate = btnUpdate;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no container layout params; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params.
        View root = inflater.inflate(R.layout.phoenix_activity_update, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixActivityUpdateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break reports the exact view that is absent; for
        // example, a missing btnUpdate yields a message naming R.id.btnUpdate's resource.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new PhoenixActivityUpdateBinding((FrameLayout) rootView, btnOk, btnUpdate,
                    tvMessage);
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
