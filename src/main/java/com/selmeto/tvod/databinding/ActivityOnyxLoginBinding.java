/*
 * Binds the login layout: inflate builds the view tree and bind resolves the form container,
 * button, two edit texts, image and header by id. It fails with an exception that names the first
 * missing one. parentFrame and the private root field hold the same FrameLayout, the root of the
 * layout.
 */
package com.selmeto.tvod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.R;

public final class ActivityOnyxLoginBinding implements ViewBinding {
    public final LinearLayout formContainer;
    public final Button loginButton;
    public final FrameLayout parentFrame;
    public final EditText passwordEditText;
    public final ImageView profileImageView;
    public final TextView textHeader;
    public final EditText userEmailEditText;
    /**
     * Same object as parentFrame; only reachable through getRoot.
     */
    private final FrameLayout rootView;

    private ActivityOnyxLoginBinding(FrameLayout rootView, LinearLayout formContainer, Button loginButton, FrameLayout parentFrame, EditText passwordEditText, ImageView profileImageView, TextView textHeader, EditText userEmailEditText) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.loginButton = loginButton;
        this.parentFrame = parentFrame;
        this.passwordEditText = passwordEditText;
        this.profileImageView = profileImageView;
        this.textHeader = textHeader;
        this.userEmailEditText = userEmailEditText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOnyxLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnyxLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only lends layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_onyx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnyxLoginBinding bind(View rootView) {
        // Six lookups run in a fixed order; id is updated before each so the failure path reports
        // exactly the one that returned null.
        int id = R.id.formContainer;
        LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (formContainer != null) {
            id = R.id.loginButton;
            Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (loginButton != null) {
                // parentFrame is the root itself, taken by a cast between lookups with no id
                // check, so it never triggers the missing-view error.
                FrameLayout parentFrame = (FrameLayout) rootView;
                id = R.id.passwordEditText;
                EditText passwordEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (passwordEditText != null) {
                    id = R.id.profileImageView;
                    ImageView profileImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (profileImageView != null) {
                        id = R.id.text_header;
                        TextView textHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textHeader != null) {
                            id = R.id.userEmailEditText;
                            EditText userEmailEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (userEmailEditText != null) {
                                // Reached only when all six children exist; the root is cast
                                // again, giving the same object as parentFrame.
                                return new ActivityOnyxLoginBinding((FrameLayout) rootView, formContainer, loginButton, parentFrame, passwordEditText, profileImageView, textHeader, userEmailEditText);
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_header is missing, the first four lookups pass and the message ends
        // with the resource name for text_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
