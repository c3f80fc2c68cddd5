/*
 * Shows an indeterminate loading indicator as a borderless, transparent, centered Dialog with no
 * dimming behind it. The constructors all inflate the same layout and make one of its two
 * indicators visible: the plain ProgressBar when the device reports the named system feature,
 * otherwise the Material CircularProgressIndicator. They differ in extras: start and top margins,
 * a theme with a tint color, or a cancel flag. hide is overridden so hiding fully dismisses the
 * dialog.
 */
package com.selmeto.tvod.phoenix.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.phoenix.R;

public class ProgressBarHandler extends Dialog {
    private Context mContext;

    public ProgressBarHandler(@NonNull Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.phoenix_progress_bar_layout, null);
        // The no-title feature is requested before setContentView, because Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        CircularProgressIndicator circularProgressBar = view.findViewById(R.id.circularProgressBar);
        // Exactly one of the two indicators is made visible, chosen by whether the package manager
        // reports this system feature.
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            circularProgressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * margin.first is applied as the start margin and margin.second as the top margin, each only
     * when greater than zero, to both indicators so the chosen one ends up in the same spot.
     */
    public ProgressBarHandler(@NonNull Context context, Pair<Integer, Integer> margin) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.phoenix_progress_bar_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        CircularProgressIndicator circularProgressBar = view.findViewById(R.id.circularProgressBar);

        ConstraintLayout.LayoutParams progressBarParams = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
        ConstraintLayout.LayoutParams circularProgressBarParams = (ConstraintLayout.LayoutParams) circularProgressBar.getLayoutParams();
        // Zero or negative values leave that margin as the layout defines it.
        if (margin.first > 0) {
            progressBarParams.setMarginStart(margin.first);
            circularProgressBarParams.setMarginStart(margin.first);
        }
        if (margin.second > 0) {
            progressBarParams.topMargin = margin.second;
            circularProgressBarParams.topMargin = margin.second;
        }
        progressBar.setLayoutParams(progressBarParams);
        circularProgressBar.setLayoutParams(circularProgressBarParams);
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            circularProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the given theme for the dialog and tints only the plain ProgressBar with
     * progressBarColor; on the Material indicator branch the color is not applied.
     */
    public ProgressBarHandler(@NonNull Context context, int theme, int progressBarColor) {
        super(context, theme);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.phoenix_progress_bar_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setDimAmount(0.0f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        CircularProgressIndicator circularProgressBar = view.findViewById(R.id.circularProgressBar);
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            progressBar.setVisibility(View.VISIBLE);
            // SRC_IN keeps the drawable's shape and replaces its colors with the given color.
            progressBar.getIndeterminateDrawable().setColorFilter(
                    progressBarColor, PorterDuff.Mode.SRC_IN);
        } else {
            circularProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same setup as the first constructor, except that the back key can cancel only when
     * cancelable is true.
     */
    public ProgressBarHandler(@NonNull Context context, boolean cancelable) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.phoenix_progress_bar_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setDimAmount(0.0f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        CircularProgressIndicator circularProgressBar = view.findViewById(R.id.circularProgressBar);
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            circularProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only creates a themed dialog; it sets no content view, window styling or indicator.
     */
    public ProgressBarHandler(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * Dismissing instead of just hiding means callers that use hide() fully close the dialog.
     */
    @Override
    public void hide() {
        this.dismiss();
    }
}
