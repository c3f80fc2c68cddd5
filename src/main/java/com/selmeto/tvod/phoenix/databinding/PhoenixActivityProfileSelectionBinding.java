/*
 * Gives typed access to the profile selection layout: a RelativeLayout root with a manage-profile
 * button, a frame and a title text. The inflate methods inflate
 * R.layout.phoenix_activity_profile_selection detached, add it to a parent only when asked, and
 * call bind. bind finds the three children by id in order and throws a NullPointerException that
 * names the first one missing.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixActivityProfileSelectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button manageProfileBtn;

    @NonNull
    public final FrameLayout profileFrame;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Reachable only through bind, so all three fields are non-null views taken from the same
     * tree.
     */
    private PhoenixActivityProfileSelectionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button manageProfileBtn, @NonNull FrameLayout profileFrame,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.manageProfileBtn = manageProfileBtn;
        this.profileFrame = profileFrame;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixActivityProfileSelectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixActivityProfileSelectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below does the attaching, and
        // it needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.phoenix_activity_profile_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixActivityProfileSelectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set; for example, a missing profileFrame
        // produces a message naming R.id.profileFrame's resource.
        missingId: {
            id = R.id.manageProfileBtn;
            Button manageProfileBtn = ViewBindings.findChildViewById(rootView, id);
            if (manageProfileBtn == null) {
                break missingId;
            }

            id = R.id.profileFrame;
            FrameLayout profileFrame = ViewBindings.findChildViewById(rootView, id);
            if (profileFrame == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // three lookups have passed.
            return new PhoenixActivityProfileSelectionBinding((RelativeLayout) rootView,
                    manageProfileBtn, profileFrame, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
