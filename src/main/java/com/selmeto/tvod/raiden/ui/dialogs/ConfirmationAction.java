/*
 * Shows a full-screen, non-cancelable overlay confirming a card or payment outcome, and closes it
 * on its own after a fixed delay. showConfirmationDialog builds the dialog and inflates its layout
 * into the shared dialogView and customDialog fields. setData then fills the message and icon from
 * the target key, and the dialog is shown and the countdown started. When the countdown ends, the
 * overlay is dismissed and the listener's dismissDialog is called, so callers carry on from that
 * callback rather than from a button press.
 */
package com.selmeto.tvod.raiden.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;

public class ConfirmationAction {

    private ConfirmationDialogInterface listener;
    /**
     * Countdown length in milliseconds, the unit CountDownTimer takes, so 4000 keeps the overlay
     * up for four seconds.
     */
    private long no_of_seconds = 4000;
    private CountDownTimer countDownTimer;
    private LanguagePreference languagePreference;
    private View dialogView;
    private AlertDialog customDialog;
    private Context mContext;

    public ConfirmationAction(Context context, ConfirmationDialogInterface listener) {
        this.mContext = context;
        this.listener = listener;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    private void startTimer() {
        // Only onFinish matters here: the one-second tick interval drives nothing because onTick
        // is empty.
        countDownTimer = new CountDownTimer(no_of_seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // A host screen that is finishing or destroyed has lost the overlay's window, so
                // nothing more is done for it.
                if (mContext instanceof Activity
                        && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                    return;
                }
                // Dismissing before the callback means a listener that opens the next screen or
                // dialog does so with this overlay already gone.
                customDialog.dismiss();
                listener.dismissDialog();
            }
        }.start();
    }

    public void showConfirmationDialog(String target) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The dialog is not cancelable, so back presses do nothing and the timer is the only thing
        // that closes the overlay.
        builder.setCancelable(false);
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.raiden_confimation_action_layout, null);
        builder.setView(dialogView);

        // Create the dialog
        customDialog = builder.create();

        // setData needs the dialogView inflated above. The timer starts only after show, so the
        // full delay counts from when the overlay appears.
        setData(target);
        customDialog.show();
        startTimer();
    }


    /**
     * Maps the target key to translated text and an image. Unknown keys fall to default and leave
     * the message empty.
     */
    private void setData(String target) {

        String successText = "";

        TextView success_text_view = dialogView.findViewById(R.id.success_text_view);
        ImageView imgView = dialogView.findViewById(R.id.imageView);
        ImageView successImg = dialogView.findViewById(R.id.payment_success_imageView);

        switch(target){

                case "add_card":
                    successText = languagePreference.getTranslatedText("Card has been added successfully");
                    imgView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raiden_add_success_icon));
                    break;

                case                "delete_card_success":
                    successText = languagePreference.getTranslatedText("Card has been deleted successfully");
                    imgView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raiden_add_success_icon));
                    break;

                case                "make_as_primary_card":
                    successText = languagePreference.getTranslatedText("Primary card has been updated successfully");
                    imgView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raiden_add_success_icon));
                    break;

                case                "payment_success":
                    // Payment success hides the general image and shows a separate success image
                    // instead of setting a background.
                    imgView.setVisibility(View.GONE);
                    successImg.setVisibility(View.VISIBLE);
                    successText = languagePreference.getTranslatedText("Thank you! Your Payment is Successful");
                    break;

                case                "payment_failed":
                    // A failed payment sets only the text, so the image view keeps whatever the
                    // layout defines.
                    successText = languagePreference.getTranslatedText("Sorry, Your Payment Failed");
                    break;
                default:
                    break;
            }

        success_text_view.setText(successText);
    }

    private void setIcon(int drawableImage, ImageView imageView) {
        Glide.with(mContext).load(drawableImage).into(imageView);
    }

    /**
     * A single callback, fired once the countdown has closed the overlay, so callers can pass a
     * lambda.
     */
    @FunctionalInterface
    public interface ConfirmationDialogInterface {
        void dismissDialog();
    }

}
