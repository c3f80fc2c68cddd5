/*
 * Binds the geo-block layout: inflate builds it and bind collects the two required text views,
 * exposing the root FrameLayout both as the root and as the main field.
 */
package com.selmeto.tvod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.R;

public final class ActivityGeoBlockBinding implements ViewBinding {
    public final FrameLayout main;
    private final FrameLayout rootView;
    public final TextView tvGeoBlockHeading;
    public final TextView tvGeoBlockText;

    private ActivityGeoBlockBinding(FrameLayout rootView, FrameLayout main, TextView tvGeoBlockHeading, TextView tvGeoBlockText) {
        this.rootView = rootView;
        this.main = main;
        this.tvGeoBlockHeading = tvGeoBlockHeading;
        this.tvGeoBlockText = tvGeoBlockText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGeoBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGeoBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflate time; a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_geo_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGeoBlockBinding bind(View rootView) {
        // main is the root itself, cast without lookup, so it can never be missing; a root that is
        // not a FrameLayout throws ClassCastException here.
        FrameLayout main = (FrameLayout) rootView;
        // The heading is checked before the body text; id keeps the last one tried for the error
        // message.
        int id = R.id.tvGeoBlockHeading;
        TextView tvGeoBlockHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvGeoBlockHeading != null) {
            id = R.id.tvGeoBlockText;
            TextView tvGeoBlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGeoBlockText != null) {
                return new ActivityGeoBlockBinding((FrameLayout) rootView, main, tvGeoBlockHeading, tvGeoBlockText);
            }
        }
        // Reached only when one of the two text views is absent; the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
