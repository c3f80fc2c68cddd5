/*
 * Shows a full-screen dialog with a title, a body text and a poster image loaded from a URL. The
 * window background is a bitmap passed to the constructor, or the phoenix_background colour when
 * none was given. showDialog builds the dialog and keeps it in customDialog. The two setDialogBg
 * overloads later swap that stored dialog's window background. They only work while it is showing,
 * so calls made before showDialog or after dismissal do nothing.
 */
package com.selmeto.tvod.phoenix.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.selmeto.tvod.phoenix.R;

public class ViewMoreDialog {

    private final Context mContext;
    /**
     * Optional background for showDialog; null selects the phoenix_background colour instead.
     */
    private Bitmap backgroundBitmap = null;
    /**
     * Set by each showDialog call and read by both setDialogBg overloads; null until the first
     * showDialog.
     */
    AlertDialog customDialog;

    public ViewMoreDialog(Context context) {
        mContext = context;
    }

    public ViewMoreDialog(Context context, Bitmap bitmap) {
        mContext = context;
        this.backgroundBitmap = bitmap;
    }

    public void showDialog(String title, String body, String url) {
        // The full-screen no-title theme makes the dialog cover the whole screen instead of
        // floating as a small box.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.phoenix_dialog_view_more_full, null);
        builder.setView(dialogView);
        customDialog = builder.create();

        // The background is set on the created dialog's window, so this has to come after
        // builder.create().
        if (backgroundBitmap != null) {
            customDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), backgroundBitmap));
        } else {
            customDialog.getWindow().setBackgroundDrawableResource(R.color.phoenix_background);
        }

        TextView textViewTitle = dialogView.findViewById(R.id.text_view_title);
        TextView textViewBody = dialogView.findViewById(R.id.text_view_body);
        ImageView imageViewPoster = dialogView.findViewById(R.id.image_view_poster);

        textViewTitle.setText(title);
        textViewBody.setText(body);

        // If the URL is null or fails to load, Glide shows the cast placeholder drawable in the
        // poster view.
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.cast_placeholder)
                .into(imageViewPoster);

        customDialog.show();
    }

    /**
     * Does nothing unless a dialog has been created, is currently showing, and the bitmap is
     * non-null.
     */
    public void setDialogBg(Bitmap bitmap) {
        if (customDialog != null && bitmap != null && customDialog.isShowing())
            customDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
    }

    public void setDialogBg(Drawable drawable) {
        if (customDialog != null && drawable != null && customDialog.isShowing())
            customDialog.getWindow().setBackgroundDrawable(drawable);
    }
}
