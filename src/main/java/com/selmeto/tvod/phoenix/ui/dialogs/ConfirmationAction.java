/*
 * Shows a full-screen confirmation message for a card or payment outcome and closes it on its own
 * after a short countdown. showConfirmationDialog inflates the layout, setData picks the text and
 * icon from the target key, and startTimer dismisses the dialog and then calls the listener. The
 * dialogView and customDialog fields are filled by showConfirmationDialog, so setData and the
 * timer only work after that call has built them.
 */
package com.selmeto.tvod.phoenix.ui.dialogs;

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
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.phoenix.R;

public class ConfirmationAction {
    private final Context mContext;
    private final ConfirmationDialogInterface listener;
    private CountDownTimer countDownTimer;
    /**
     * The value is passed as the timer's total duration, so it is read in milliseconds: 4000
     * closes the dialog about four seconds after it is shown.
     */
    private long no_of_seconds = 4000;
    private AlertDialog customDialog;
    private View dialogView;
    private PreferenceManager preferenceManager;
    private LanguagePreference languagePreference;

    public ConfirmationAction(Context mContext, ConfirmationDialogInterface listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.preferenceManager = PreferenceManager.getInstance(mContext);
        this.languagePreference = LanguagePreference.getInstance(mContext);
    }

    private void startTimer() {
        // The tick interval of 1000 ms has no effect because onTick is empty; only onFinish does
        // any work.
        countDownTimer = new CountDownTimer(no_of_seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A host screen that is finishing or destroyed has lost the dialog's window, so
                // nothing more is done for it.
                if (mContext instanceof Activity
                        && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                    return;
                }
                // The dialog is dismissed before the listener is told, so the caller's callback
                // runs with the dialog already gone.
                customDialog.dismiss();
                listener.dismissDialog();
            }
        }.start();
    }

    public void showConfirmationDialog(String target) {
        //Creating dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The dialog is not cancelable, so the back key cannot close it and the timer is the only
        // path shown that dismisses it.
        builder.setCancelable(false);

        //getting the custom layout
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_confimation_action_layout, null);

        //adding the layout to dialog
        builder.setView(dialogView);

        //creating dialog
        customDialog = builder.create();

        // This runs after create() and the inflation above have set dialogView, and before show(),
        // so the first frame already has the right text and icon.
        setData(target); //To set data

        customDialog.show();

        // The countdown starts only once the dialog is visible, so the full four seconds count
        // from when the user can see it.
        startTimer();
    }

    private void setData(String target) {
        String successText = "";
        TextView success_text_view = (TextView) dialogView.findViewById(R.id.success_text_view);
        ImageView imgView = (ImageView) dialogView.findViewById(R.id.imageView);
        ImageView successImg = (ImageView) dialogView.findViewById(R.id.payment_success_imageView);

        // A key not listed here leaves the text empty and the layout's default icon.
        // "payment_failed" sets only the text. A null target throws NullPointerException, as
        // switching on a null String does.
        switch (target) {
            case "add_card":
                successText = languagePreference.getTranslatedText("Card has been added successfully");
                imgView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.phoenix_add_success_icon));
                break;
            case "delete_card_success":
                successText = languagePreference.getTranslatedText("Card has been deleted successfully");
                imgView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.phoenix_add_success_icon));
                break;
            case "make_as_primary_card":
                successText = languagePreference.getTranslatedText("Primary card has been updated successfully");
                imgView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.phoenix_add_success_icon));
                break;
            case "payment_success":
                // A successful payment swaps the generic icon view for a separate payment image
                // view instead of setting a background drawable.
                imgView.setVisibility(View.GONE);
                successImg.setVisibility(View.VISIBLE);
                successText = languagePreference.getTranslatedText("Thank you! Your Payment is Successful");
                break;
            case "payment_failed":
                successText = languagePreference.getTranslatedText("Sorry, Your Payment Failed");
                break;
        }
        success_text_view.setText(successText);
    }

    /**
     * Loads the given drawable resource id through Glide into the view, with Glide's handling of
     * the context's lifecycle.
     */
    private void setIcon(int drawableImage, ImageView imageView) {
        Glide.with(mContext)
                .load(drawableImage)
                .into(imageView);
    }

    /**
     * This is the single callback fired after the timed dismissal. Being a functional interface,
     * it can be passed as a lambda.
     */
    @FunctionalInterface
    public interface ConfirmationDialogInterface {
        void dismissDialog();
    }

}
