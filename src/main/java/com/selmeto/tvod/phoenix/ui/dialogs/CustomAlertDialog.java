/*
 * Builds and shows the app's alert dialogs. These are the stock two-button and one-button
 * AlertDialogs, full-screen dialogs drawn from a custom layout, and a translated screen-limit
 * dialog. Each button press and each cancel is forwarded to the optional CustomDialogAction. Its
 * methods are all empty defaults, so callers override only the events they care about. The
 * background bitmap comes from the three-argument constructor and is read only by the two
 * custom-layout methods. Every show method builds a fresh dialog and keeps no reference to it, so
 * nothing here can close a dialog later.
 */
package com.selmeto.tvod.phoenix.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvod.common.BlurBuilder;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;

public class CustomAlertDialog {
    private final Context mContext;
    private final CustomDialogAction dialogAction;
    /**
     * This stays null when the two-argument constructor is used. The custom-layout dialogs then
     * fall back to a semi-transparent colour instead of a blurred image.
     */
    private Bitmap backgroundBitmap;

    public CustomAlertDialog(Context context, CustomDialogAction action) {
        this.mContext = context;
        this.dialogAction = action;
    }

    public CustomAlertDialog(Context context, Bitmap backgroundBitmap, CustomDialogAction action) {
        this.mContext = context;
        this.backgroundBitmap = backgroundBitmap;
        this.dialogAction = action;
    }

    /**
     * Builds a stock dialog with title, message and two buttons. Each button calls its callback
     * and then dismisses the dialog. onDialogCancel can fire only when setCancelable is true,
     * through back or an outside touch.
     */
    public void showDialog(String title, String message, String positiveButtonText, String negativeButtonText, boolean setCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(setCancelable);
        // The callback runs before dismiss, so the caller still sees the dialog open while
        // handling the click.
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            if (dialogAction != null) {
                dialogAction.onPositiveClick();
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
            if (dialogAction != null) {
                dialogAction.onNegativeClick();
            }
            dialog.dismiss();
        });
        // The cancel listener fires only when the dialog is cancelled, not when a button dismisses
        // it, so a button close never also reports onDialogCancel.
        builder.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });

        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same as showDialog but with only a positive button. Closing without that button is reported
     * only through onDialogCancel.
     */
    public void showSingleActionDialog(String title, String message, String positiveButtonText, boolean setCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(setCancelable);
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            if (dialogAction != null) {
                dialogAction.onPositiveClick();
            }
            dialog.dismiss();
        });
        builder.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });
        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Uses a full-screen theme with a custom layout instead of the stock title and message. The
     * window background is either a blur of the supplied bitmap or a translucent colour.
     */
    public void showCustomDialog(String message, String positiveButtonText, String negativeButtonText, boolean setCancelable) {
        //Creating dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(setCancelable);

        //getting the custom layout
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_custom_dialog, null);

        //adding the layout to dialog
        builder.setView(dialogView);

        //creating dialog
        AlertDialog customDialog = builder.create();

        // Set a background drawable for the dialog
        if (backgroundBitmap != null) {

            // Create a blurred background
            TypedValue outValue = new TypedValue();
            // The blur radius is read from a dimen resource as a raw float, with references
            // resolved, so the resource must hold a float value.
            mContext.getResources().getValue(R.dimen.background_blur_radius, outValue, true);
            float blur_radius = outValue.getFloat();
            // A new blurred bitmap is made on each call from the stored backgroundBitmap and the
            // radius read above.
            Bitmap blurredBitmap = BlurBuilder.blur(mContext, backgroundBitmap, blur_radius);
            // The window exists once create() has run, so the background can be set before show().
            customDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blurredBitmap));
        } else {
            // With no bitmap, a semi-transparent colour still lets the screen behind show through
            // the full-screen dialog.
            customDialog.getWindow().setBackgroundDrawableResource(R.color.black_semi_trans);
        }

        TextView textViewMessage = dialogView.findViewById(R.id.text_view_message);
        Button button_negative = dialogView.findViewById(R.id.button_negative);
        Button button_positive = dialogView.findViewById(R.id.button_positive);

        textViewMessage.setText(message);
        button_positive.setText(positiveButtonText);
        button_negative.setText(negativeButtonText);

        // As in the stock dialogs, the callback runs first and the dialog is dismissed afterwards.
        button_positive.setOnClickListener(v -> {
            if (dialogAction != null) {
                dialogAction.onPositiveClick();
            }
            customDialog.dismiss();
        });

        button_negative.setOnClickListener(v -> {
            if (dialogAction != null) {
                dialogAction.onNegativeClick();
            }
            customDialog.dismiss();
        });

        // The cancel listener is set on the dialog itself because these buttons are plain views,
        // not builder buttons.
        customDialog.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });

        // show() comes before requestFocus so the views are attached to a window. Focus then
        // starts on the positive button for key navigation.
        customDialog.show();

        button_positive.requestFocus();
    }

    /**
     * Reuses the two-button custom layout and hides the negative button. Its text and click
     * listener are never set.
     */
    public void showCustomSingleActionDialog(String message, String positiveButtonText, boolean setCancelable) {
        //Creating dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(setCancelable);

        //getting the custom layout
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_custom_dialog, null);

        //adding the layout to dialog
        builder.setView(dialogView);

        //creating dialog
        AlertDialog customDialog = builder.create();

        // Set a background drawable for the dialog
        if (backgroundBitmap != null) {

            // Create a blurred background
            TypedValue outValue = new TypedValue();
            mContext.getResources().getValue(R.dimen.background_blur_radius, outValue, true);
            float blur_radius = outValue.getFloat();
            Bitmap blurredBitmap = BlurBuilder.blur(mContext, backgroundBitmap, blur_radius);
            customDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blurredBitmap));
        } else {
            customDialog.getWindow().setBackgroundDrawableResource(R.color.black_semi_trans);
        }

        TextView textViewMessage = dialogView.findViewById(R.id.text_view_message);
        Button button_negative = dialogView.findViewById(R.id.button_negative);
        Button button_positive = dialogView.findViewById(R.id.button_positive);

        textViewMessage.setText(message);
        button_positive.setText(positiveButtonText);
        // GONE takes the button out of the layout entirely, so only the positive button remains to
        // focus.
        button_negative.setVisibility(View.GONE);

        button_positive.setOnClickListener(v -> {
            if (dialogAction != null) {
                dialogAction.onPositiveClick();
            }
            customDialog.dismiss();
        });

        customDialog.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });

        customDialog.show();

        button_positive.requestFocus();

    }

    /**
     * Shows the screen-limit dialog with fixed texts passed through the language preference.
     * setCancelable is never called, so the builder's default leaves it cancelable, and back
     * reports onDialogCancel.
     */
    public void showDeviceLimitDialog() {
        LanguagePreference languagePreference = LanguagePreference.getInstance(mContext);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_dialog_device_limit, null);
        builder.setView(dialogView);
        AlertDialog customDialog = builder.create();

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnRetry = dialogView.findViewById(R.id.btnRetry);

        tvTitle.setText(languagePreference.getTranslatedText("Screen Limit"));
        tvMessage.setText(languagePreference.getTranslatedText("Device limit exceeded for simultaneous streaming. Please stream on your other device or upgrade the plan."));
        btnRetry.setText(languagePreference.getTranslatedText("Retry"));
        btnCancel.setText(languagePreference.getTranslatedText("Cancel"));

        // Retry is reported as the positive action and Cancel as the negative one. Callers reuse
        // the same CustomDialogAction methods.
        btnRetry.setOnClickListener(v -> {
            if (dialogAction != null) {
                dialogAction.onPositiveClick();
            }
            customDialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            if (dialogAction != null) {
                dialogAction.onNegativeClick();
            }
            customDialog.dismiss();
        });

        customDialog.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });

        customDialog.show();

        // Focus starts on Retry once the dialog is shown.
        btnRetry.requestFocus();
    }

    /**
     * Every method has an empty default body. A caller may implement one of them, or pass null to
     * the constructor, which the null checks above allow.
     */
    public interface CustomDialogAction {
        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }

        default void onDialogCancel() {
        }
    }

}
