/*
 * Builds and shows the app's dialogs and routes their button presses and cancellations to one
 * CustomDialogAction. Two methods use the stock AlertDialog title, message and buttons. The other
 * three inflate a full-screen layout, fill its text and buttons, and give the window either a
 * blurred copy of the bitmap passed to the three-argument constructor or a semi-transparent black
 * fill. Each show call builds a fresh dialog, so one instance can show several in turn. Buttons
 * call the action first and then dismiss, and onDialogCancel fires only on a cancel, because
 * dismissing does not trigger the cancel listener.
 */
package com.selmeto.tvod.raiden.ui.dialogs;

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
import com.selmeto.tvod.raiden.R;

public class CustomAlertDialog {
    private final Context mContext;
    private final CustomDialogAction dialogAction;
    /**
     * Optional. When it is null, the custom layouts fall back to the semi-transparent black
     * background instead of a blur.
     */
    private Bitmap backgroundBitmap;

    /**
     * No bitmap is given here, so custom dialogs from this instance get the plain translucent
     * background.
     */
    public CustomAlertDialog(Context context, CustomDialogAction dialogAction) {
        this.mContext = context;
        this.dialogAction = dialogAction;
    }

    public CustomAlertDialog(Context context, Bitmap bitmap, CustomDialogAction dialogAction) {
        this.mContext = context;
        this.backgroundBitmap = bitmap;
        this.dialogAction = dialogAction;
    }

    /**
     * Two-button dialog on the stock layout. Each handler null-checks dialogAction, so a null
     * action still gives a working dialog whose buttons just close it.
     */
    public void showDialog(String title, String message, String positiveButtonText, String negativeButtonText, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        // With cancelable false, back presses and outside taps are ignored, so onDialogCancel
        // never fires and a button is the only way out.
        builder.setCancelable(cancelable);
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
        builder.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Same as showDialog but with no negative button, so the only outcomes are the positive button
     * or a cancel.
     */
    public void showSingleActionDialog(String title, String message, String positiveButtonText, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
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
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Full-screen dialog built from the custom layout rather than the builder's title and buttons,
     * so text and clicks are wired onto the inflated views directly.
     */
    public void showCustomDialog(String message, String positiveButtonText, String negativeButtonText, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(cancelable);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.raiden_custom_dialog, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog customDialog = builder.create();

        // The blur radius comes from a dimension resource read as a float, and the blur is
        // recomputed from backgroundBitmap on every call.
        if (backgroundBitmap != null) {
            TypedValue outValue = new TypedValue();
            mContext.getResources().getValue(R.dimen.background_blur_radius, outValue, true);
            float blur_radius = outValue.getFloat();

            Bitmap blurredBitmap = BlurBuilder.blur(mContext, backgroundBitmap, blur_radius);

            // getWindow is used only after create, which is why the background is set here rather
            // than on the builder.
            customDialog.getWindow().setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blurredBitmap));
        } else {
            customDialog.getWindow().setBackgroundDrawableResource(R.color.black_semi_trans);
        }

        TextView textViewMessage = dialogView.findViewById(R.id.text_view_message);
        Button button_negative = dialogView.findViewById(R.id.button_negative);
        Button button_positive = dialogView.findViewById(R.id.button_positive);


        textViewMessage.setText(message);
        button_positive.setText(positiveButtonText);
        button_negative.setText(negativeButtonText);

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

        customDialog.setOnCancelListener(dialog -> {
            if (dialogAction != null) {
                dialogAction.onDialogCancel();
            }
        });

        // Focus moves to the positive button after show, so a D-pad user lands on the confirm
        // action first.
        customDialog.show();
        button_positive.requestFocus();
    }

    /**
     * Uses the same custom layout with the negative button hidden, and the hidden button gets no
     * click listener.
     */
    public void showCustomSingleActionDialog(String message, String positiveButtonText, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(cancelable);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.raiden_custom_dialog, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog customDialog = builder.create();

        if (backgroundBitmap != null) {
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
        // GONE rather than INVISIBLE, so the layout reserves no space for the hidden button.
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
     * Fixed screen-limit dialog with a translated title, message and Retry/Cancel labels. Retry
     * maps to onPositiveClick and Cancel to onNegativeClick.
     */
    public void showDeviceLimitDialog() {
        LanguagePreference languagePreference = LanguagePreference.getInstance(mContext);

        // There is no setCancelable call, so the builder's default applies: a back press cancels
        // the dialog and reaches onDialogCancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.raiden_dialog_device_limit, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog customDialog = builder.create();

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnRetry = dialogView.findViewById(R.id.btnRetry);
        tvTitle.setText(languagePreference.getTranslatedText("Screen Limit"));
        tvMessage.setText(languagePreference.getTranslatedText("Device limit exceeded for simultaneous streaming. Please stream on your other device or upgrade the plan."));
        btnRetry.setText(languagePreference.getTranslatedText("Retry"));
        btnCancel.setText(languagePreference.getTranslatedText("Cancel"));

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
        // Retry takes the initial focus, so pressing the centre key retries by default.
        btnRetry.requestFocus();
    }

    /**
     * Every callback has an empty default, so callers override only the outcomes they care about.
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
