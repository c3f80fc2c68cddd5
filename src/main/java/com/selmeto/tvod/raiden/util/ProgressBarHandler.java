/*
 * A borderless, transparent, non-dimming dialog that shows a centered loading spinner and is
 * closed with hide(). Most constructors repeat the same setup: inflate the spinner layout, drop
 * the title, clear the window background and dim, and center the window. They also allow
 * cancelling with the back key but not by touching outside, then make one of two spinners visible.
 * A hasSystemFeature check decides between the plain ProgressBar and the Material
 * CircularProgressIndicator. The variants add start and top margins, or a theme and a tint color
 * for the ProgressBar.
 */
package com.selmeto.tvod.raiden.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.raiden.R;

public class ProgressBarHandler  extends Dialog {
    private Context mContext;
    public ProgressBarHandler(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.raiden_progress_bar_layout,null);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Zero dim plus a transparent background leave only the spinner drawn over the screen
        // behind the dialog.
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        final ProgressBar progress = view.findViewById(R.id.progressBar);
        final CircularProgressIndicator cProgressBar = view.findViewById(R.id.circularProgressBar);

        // Only one spinner is switched to VISIBLE; the other keeps whatever visibility the layout
        // gives it.
        boolean isAmazonInstance = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if(isAmazonInstance) {
            progress.setVisibility(View.VISIBLE);
        } else {
            cProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * margin.first is a start margin and margin.second a top margin, in pixels, applied to both
     * spinners. Only values above 0 are applied, so Pair(0, 48) changes just the top margin and
     * keeps the layout's start margin. The casts require both spinners to sit directly in a
     * ConstraintLayout.
     */
    public ProgressBarHandler(Context context, Pair<Integer, Integer> margin) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.raiden_progress_bar_layout,null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        final ProgressBar progress = view.findViewById(R.id.progressBar);
        final CircularProgressIndicator cProgressBar = view.findViewById(R.id.circularProgressBar);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
        ConstraintLayout.LayoutParams cParams = (ConstraintLayout.LayoutParams) cProgressBar.getLayoutParams();
        if(margin.first > 0) {
            params.setMarginStart(margin.first);
            cParams.setMarginStart(margin.first);
        }

        if(margin.second > 0) {
            params.topMargin = margin.second;
            cParams.topMargin = margin.second;
        }

        // Setting the params back makes the views lay out again with the new margins.
        progress.setLayoutParams(params);
        cProgressBar.setLayoutParams(cParams);

        boolean isAmazonInstance = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if(isAmazonInstance) {
            progress.setVisibility(View.VISIBLE);
        } else {
            cProgressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The theme goes to the Dialog superclass; progress_color is a color int, not a resource id,
     * since it is passed straight to the color filter.
     */
    public ProgressBarHandler(Context context, int custom_theme, int progress_color) {
        super(context, custom_theme);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.raiden_progress_bar_layout,null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        getWindow().setDimAmount(0);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        final ProgressBar progress = view.findViewById(R.id.progressBar);
        final CircularProgressIndicator cProgressBar = view.findViewById(R.id.circularProgressBar);

        boolean isAmazonInstance = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if(isAmazonInstance) {
            progress.setVisibility(View.VISIBLE);
            // SRC_IN replaces the drawable's colors with progress_color while keeping its shape;
            // the circular indicator in the other branch is not tinted.
            progress.getIndeterminateDrawable().setColorFilter(progress_color, PorterDuff.Mode.SRC_IN);
        } else {
            cProgressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Performs the same setup as the single-argument constructor.
     */
    public ProgressBarHandler(Context context, boolean dimmed) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.raiden_progress_bar_layout,null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        getWindow().setDimAmount(0);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        final ProgressBar progress = view.findViewById(R.id.progressBar);
        final CircularProgressIndicator cProgressBar = view.findViewById(R.id.circularProgressBar);

        boolean isAmazonInstance = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if(isAmazonInstance) {
            progress.setVisibility(View.VISIBLE);
        } else {
            cProgressBar.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Closes the dialog, the same as calling dismiss().
     */
    public   void  hide(){
        this.dismiss();
    }

    /**
     * Only applies the theme; none of the layout, window or spinner setup done by the other
     * constructors happens here.
     */
    public ProgressBarHandler(Context context, int themeResId) {
        super(context, themeResId);


    }



}
