/*
 * Gives typed access to the user auth layout, whose FrameLayout root must contain a FrameLayout
 * with id auth_frame, exposed as authFrame.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityUserAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout authFrame;

    /**
     * Private, so instances come only from bind with authFrame already found.
     */
    private PhoenixActivityUserAuthBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout authFrame) {
        this.rootView = rootView;
        this.authFrame = authFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the addView below attaches the root only on request, and needs parent
        // to be non-null then.
        View root = inflater.inflate(R.layout.phoenix_activity_user_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixActivityUserAuthBinding bind(@NonNull View rootView) {
        // With one required view, no labeled block is needed, and a failed lookup goes straight to
        // the exception.
        int id = R.id.auth_frame;
        FrameLayout authFrame = ViewBindings.findChildViewById(rootView, id);
        if (authFrame == null) {
            // The message uses the resource name of auth_frame rather than the bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new PhoenixActivityUserAuthBinding((FrameLayout) rootView, authFrame);
    }
}
