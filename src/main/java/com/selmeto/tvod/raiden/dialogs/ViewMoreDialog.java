/*
 * Shows a full-screen dialog with a title, a description and a poster image loaded by Glide from a
 * URL. Its background is either the bitmap given to the constructor or a theme color. After
 * showDialog has built and shown the dialog, the setDialogBg overloads can swap that background
 * while the dialog stays on screen. The last dialog built is kept in custom_dialog so those later
 * calls can reach it.
 */
package com.selmeto.tvod.raiden.dialogs;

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
import com.selmeto.tvod.raiden.R;

public class ViewMoreDialog {
    private final Context mContext;
    /**
     * Null until showDialog runs; each call to showDialog replaces it with a newly built dialog.
     */
    AlertDialog custom_dialog;
    private Bitmap backgroundBitmap = null;


    public ViewMoreDialog(Context context) {
        this.mContext = context;
    }

    public ViewMoreDialog(Context context, Bitmap bitmap) {
        this.mContext = context;
        backgroundBitmap = bitmap;

    }

    public void showDialog(String title, String description, String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.raiden_dialog_view_more_full, null);
        builder.setView(dialogView);
        custom_dialog = builder.create();

        // A bitmap given at construction takes precedence over the color resource.
        if (backgroundBitmap != null) {
            custom_dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), backgroundBitmap));
        } else {
            custom_dialog.getWindow().setBackgroundDrawableResource(R.color.raiden_background);
        }


        TextView textViewTitle = dialogView.findViewById(R.id.text_view_title);
        TextView textViewBody = dialogView.findViewById(R.id.text_view_body);
        ImageView imageViewPoster = dialogView.findViewById(R.id.image_view_poster);

        textViewTitle.setText(title);
        textViewBody.setText(description);

        // If the poster fails to load, the image view shows the placeholder color instead.
        Glide.with(mContext).load(imageUrl).error(R.color.raiden_content_placeholder_color).into(imageViewPoster);


        custom_dialog.show();

    }

    /**
     * Does nothing before showDialog has run, when the bitmap is null, or once the dialog is no
     * longer showing; the Drawable overload below follows the same rules.
     */
    public void setDialogBg(Bitmap bitmap) {
        if (custom_dialog == null || bitmap == null)
            return;
        if (custom_dialog.isShowing()) {
            custom_dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
        }
    }

    public void setDialogBg(Drawable bitmapDrawable) {
        if (custom_dialog == null || bitmapDrawable == null)
            return;
        if (custom_dialog.isShowing()) {
            custom_dialog.getWindow().setBackgroundDrawable(bitmapDrawable);
        }
    }

}
