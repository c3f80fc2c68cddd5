/*
 * Builds full-screen "no internet" dialogs on an Activity's UI thread, plus one variant that
 * closes the Activity when dismissed. The static entry points first call setTranslation, which
 * fills the shared static label strings through LanguagePreference. The dialog is then built from
 * raiden_no_internet_screen and those labels. The instance entry point uses the listener given to
 * the constructor and sets no labels. Every dialog's settings button tries to open Wi-Fi settings.
 * The retry button closes the dialog, then, in the listener variants, calls onRetry.
 */
package com.selmeto.tvod.raiden.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;

public class NetworkErrorHandler {
    private static final String TAG = "NetworkErrorHandler";
    /**
     * The label strings below are static and shared by all calls; they stay empty until
     * setTranslation runs, and each call to it overwrites all five.
     */
    static String noInternet = "";
    static String noInternetDesc = "";
    static String retry = "";
    static String dismiss = "";
    static String networkSettings = "";
    /**
     * Shared by every call of showNoInternetDialog(Context). Each call overwrites it with the
     * newest dialog.
     */
    private static AlertDialog dismissDialog = null;

    /**
     * Every show method casts this context to Activity, so it must be one or a ClassCastException
     * is thrown.
     */
    private final Context mContext;
    private final NetworkErrorListener networkErrorListener;

    public NetworkErrorHandler(Context context, NetworkErrorListener listener) {
        this.mContext = context;
        this.networkErrorListener = listener;
    }

    /**
     * Shows the dialog with the layout's own title, info and button text, since none are set here,
     * and adds the app and codebase version lines.
     */
    public void showNoInternetDialog() {
        // A finishing Activity gets no dialog; the rest runs on the UI thread so this may be
        // called from a background callback.
        if (((Activity) mContext).isFinishing()) return;

        ((Activity) mContext).runOnUiThread(() -> {

            // The full-screen no-title theme makes the dialog cover the whole screen rather than
            // float.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.raiden_no_internet_screen, null);

            TextView title = dialogView.findViewById(R.id.textViewNoInternet);
            TextView info_text = dialogView.findViewById(R.id.textViewInfo);
            Button btn_retry = (Button) dialogView.findViewById(R.id.btn_retry);
            Button btn_settings = (Button) dialogView.findViewById(R.id.btn_settings);
            TextView app_ver_tv = (TextView) dialogView.findViewById(R.id.text_view_app_ver);
            TextView codebase_ver_tv = (TextView) dialogView.findViewById(R.id.text_view_codebase_ver);

            String app_ver = "";
            String code_base_ver = "";
            try {
                // If the package lookup fails, the exception is printed and both version labels
                // stay empty.
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                app_ver = "App Version: " + pInfo.versionName;
                ApplicationInfo app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                // Reads the "codebase.version" meta-data entry from the manifest; a missing entry
                // gives null, which concatenates to the text "null".
                Object myApiKey = bundle.get("codebase.version");
                code_base_ver = "Codebase Version: " + myApiKey;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            app_ver_tv.setText(app_ver);
            codebase_ver_tv.setText(code_base_ver);

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            // The window only exists after create(), so the background colour is applied here
            // rather than on the builder.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.raiden_dark)));
            // The dialog is dismissed before onRetry runs, so the listener may show a fresh
            // dialog; with a null listener the button only closes this one.
            btn_retry.setOnClickListener(v -> {
                dialog.dismiss();
                if (networkErrorListener != null) networkErrorListener.onRetry();
            });
            btn_settings.setOnClickListener(view -> {
                try {
                    // The dialog stays open when Wi-Fi settings are launched; on devices with no
                    // handler, only a debug log is written.
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });
            dialog.show();
        });
    }

    /**
     * The variant with no retry callback: the first button is labelled with the "Dismiss" text and
     * only closes the dialog.
     */
    public static void showNoInternetDialog(Context mContext) {
        if (((Activity) mContext).isFinishing()) return;
        // Labels are translated before posting so the runnable reads filled strings, not the empty
        // defaults.
        setTranslation(mContext);
        ((Activity) mContext).runOnUiThread(() -> {


            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.raiden_no_internet_screen, null);

            TextView title = dialogView.findViewById(R.id.textViewNoInternet);
            TextView info_text = dialogView.findViewById(R.id.textViewInfo);
            Button btn_retry = (Button) dialogView.findViewById(R.id.btn_retry);
            Button btn_settings = (Button) dialogView.findViewById(R.id.btn_settings);

            title.setText(noInternet);
            info_text.setText(noInternetDesc);
            btn_retry.setText(dismiss);
            btn_settings.setText(networkSettings);

            builder.setView(dialogView);
            final AlertDialog ownDialog = builder.create();
            // The shared field is replaced by each call, but the button closes ownDialog, so each
            // dialog still closes itself after a later call replaces the field.
            dismissDialog = ownDialog;
            dismissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.raiden_dark)));
            btn_retry.setOnClickListener(v -> {
                ownDialog.dismiss();
            });
            btn_settings.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });
            dismissDialog.show();
        });
    }

    /**
     * Like the instance method, but with translated labels, a "Retry" button label and the
     * listener passed per call.
     */
    public static void showNoInternetDialog(Context mContext, final NetworkErrorListener listener) {
        if (((Activity) mContext).isFinishing()) return;
        setTranslation(mContext);
        ((Activity) mContext).runOnUiThread(() -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.raiden_no_internet_screen, null);

            TextView title = dialogView.findViewById(R.id.textViewNoInternet);
            TextView info_text = dialogView.findViewById(R.id.textViewInfo);
            Button btn_retry = (Button) dialogView.findViewById(R.id.btn_retry);
            Button btn_settings = (Button) dialogView.findViewById(R.id.btn_settings);
            TextView app_ver_tv = (TextView) dialogView.findViewById(R.id.text_view_app_ver);
            TextView codebase_ver_tv = (TextView) dialogView.findViewById(R.id.text_view_codebase_ver);

            title.setText(noInternet);
            info_text.setText(noInternetDesc);
            btn_retry.setText(retry);
            btn_settings.setText(networkSettings);

            String app_ver = "";
            String code_base_ver = "";
            try {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                app_ver = "App Version: " + pInfo.versionName;
                ApplicationInfo app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                Object myApiKey = bundle.get("codebase.version");
                code_base_ver = "Codebase Version: " + myApiKey;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            app_ver_tv.setText(app_ver);
            codebase_ver_tv.setText(code_base_ver);

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.raiden_dark)));
            btn_retry.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onRetry();
            });
            btn_settings.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });
            dialog.show();
        });
    }

    /**
     * Translation here happens before the finishing check, the reverse of the other static
     * methods; the labels match the "Dismiss" variant.
     */
    public static void showFinishingDialog(Context mContext) {
        setTranslation(mContext);
        if (((Activity) mContext).isFinishing()) return;

        ((Activity) mContext).runOnUiThread(() -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.raiden_no_internet_screen, null);

            TextView title = (TextView) dialogView.findViewById(R.id.textViewNoInternet);
            TextView info_text = (TextView) dialogView.findViewById(R.id.textViewInfo);
            Button btn_retry = (Button) dialogView.findViewById(R.id.btn_retry);
            Button btn_settings = (Button) dialogView.findViewById(R.id.btn_settings);

            title.setText(noInternet);
            info_text.setText(noInternetDesc);
            btn_retry.setText(dismiss);
            btn_settings.setText(networkSettings);

            builder.setView(dialogView);

            // Closing the dialog in any way also closes the activity
            builder.setOnDismissListener((DialogInterface dialog) -> {
                ((Activity) mContext).finish();
            });
            // Cancel covers the back key; together with the dismiss listener above, any way of
            // closing the dialog calls finish() on the Activity.
            builder.setOnCancelListener(dialog -> {
                ((Activity) mContext).finish();
            });

            final AlertDialog finishingDialog = builder.create();
            finishingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.raiden_dark)));
            btn_retry.setOnClickListener(v -> {
                // Dismissing here triggers the builder's dismiss listener, which finishes the
                // Activity.
                finishingDialog.dismiss();
            });
            btn_settings.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });
            finishingDialog.show();
        });
    }

    /**
     * Translations are looked up by their English source text; each call refreshes all five shared
     * labels.
     */
    private static void setTranslation(Context mContext) {
        LanguagePreference languagePreference = LanguagePreference.getInstance(mContext);
        noInternet = languagePreference.getTranslatedText("No Internet Connection");
        noInternetDesc = languagePreference.getTranslatedText("Please check your internet connection and try again.");
        retry = languagePreference.getTranslatedText("Retry");
        dismiss = languagePreference.getTranslatedText("Dismiss");
        networkSettings = languagePreference.getTranslatedText("Network Settings");
    }

    /**
     * Called after the retry button has closed the dialog.
     */
    public interface NetworkErrorListener {
        void onRetry();
    }
}
