/*
 * Shows full-screen dialogs telling the user the network is unavailable, each with a button that
 * closes the dialog and a button that opens the Wi-Fi settings screen. Every entry point casts the
 * context to an Activity, returns early when that activity is finishing, and builds the dialog
 * inside runOnUiThread so it may be called from any thread. The static methods share the
 * class-level label strings, which setTranslation refreshes from LanguagePreference before the
 * dialog is built. The variants differ in what closing does: call a retry listener, just dismiss,
 * or finish the activity.
 */
package com.selmeto.tvod.phoenix.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;

public class NetworkErrorHandler {

    /**
     * Called from the Retry button's click handler after the dialog has been dismissed, so the
     * implementation starts its new attempt with the dialog already gone.
     */
    public interface NetworkErrorListener {
        void onRetry();
    }

    private static final String TAG = "NetworkErrorHandler";
    private final Context mContext;
    private final NetworkErrorListener networkErrorListener;

    /**
     * Translated labels shared by every static dialog method; they stay empty until setTranslation
     * first runs, and each later call overwrites them for all callers.
     */
    static String noInternet = "";
    static String noInternetDesc = "";
    static String retry = "";
    static String dismiss = "";
    static String networkSettings = "";
    /**
     * Holds the dialog most recently built by the one-argument overload. Each call of that
     * overload replaces it, and its Dismiss lambda keeps the dialog of its own call.
     */
    private static AlertDialog dismissDialog = null;

    /**
     * The context must be an Activity, since showNoInternetDialog casts it; the listener may be
     * null, in which case Retry only closes the dialog.
     */
    public NetworkErrorHandler(Context mContext, NetworkErrorListener networkErrorListener) {
        this.mContext = mContext;
        this.networkErrorListener = networkErrorListener;
    }

    /**
     * Skipping a finishing activity avoids attaching a new window to an activity that is going
     * away.
     */
    public void showNoInternetDialog() {
        if(((Activity) mContext).isFinishing()){
            return;
        }
        ((Activity)mContext).runOnUiThread(() -> {
            // The fullscreen theme makes the dialog cover the whole screen instead of appearing as
            // a floating box.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_no_internet_screen, null);

            TextView textViewNoInternet = dialogView.findViewById(R.id.textViewNoInternet);
            TextView textViewInfo = dialogView.findViewById(R.id.textViewInfo);
            Button btnRetry = dialogView.findViewById(R.id.btn_retry);
            Button btnSettings = dialogView.findViewById(R.id.btn_settings);
            TextView textViewAppVer = dialogView.findViewById(R.id.text_view_app_ver);
            TextView textViewCodebaseVer = dialogView.findViewById(R.id.text_view_codebase_ver);

            // Both strings stay empty if the package lookup throws, so the version lines are then
            // blank instead of the dialog failing.
            String app_ver = "";
            String codebase_ver = "";
            try {
                // Looks up the app's own package, so versionName is the version the build
                // declared.
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                app_ver = "App Version: " + pInfo.versionName;
                ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                // The codebase version is read from the application's manifest meta-data under the
                // key codebase.version; if the meta-data exists but lacks that key, get returns
                // null and the line reads "Codebase Version: null".
                codebase_ver = "Codebase Version: " + ai.metaData.get("codebase.version");
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            textViewAppVer.setText(app_ver);
            textViewCodebaseVer.setText(codebase_ver);

            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // Paints the window background with the phoenix_dark color so that color shows behind
            // the layout on the fullscreen theme.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.phoenix_dark)));

            btnRetry.setOnClickListener(v -> {
                // Dismissing first means the listener runs with the dialog already closed, so a
                // retry that fails again can open a fresh dialog instead of stacking on this one.
                dialog.dismiss();
                if (networkErrorListener != null) {
                    this.networkErrorListener.onRetry();
                }
            });

            btnSettings.setOnClickListener(v -> {
                try {
                    // If no activity handles the Wi-Fi settings action, the exception is only
                    // logged and the dialog stays up so the user can still press the other button.
                    mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });

            dialog.show();
        });
    }

    /**
     * Variant without a listener: the first button is labelled with the translated Dismiss text
     * and only closes the dialog.
     */
    public static void showNoInternetDialog(Context mContext) {
        if(((Activity) mContext).isFinishing()){
            return;
        }
        // Loaded before posting to the UI thread, so the lambda reads labels in the language
        // current at this call.
        setTranslation(mContext);
        ((Activity)mContext).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_no_internet_screen, null);

            TextView textViewNoInternet = dialogView.findViewById(R.id.textViewNoInternet);
            TextView textViewInfo = dialogView.findViewById(R.id.textViewInfo);
            Button btnRetry = dialogView.findViewById(R.id.btn_retry);
            Button btnSettings = dialogView.findViewById(R.id.btn_settings);

            textViewNoInternet.setText(noInternet);
            textViewInfo.setText(noInternetDesc);
            btnRetry.setText(dismiss);
            btnSettings.setText(networkSettings);

            builder.setView(dialogView);
            dismissDialog = builder.create();
            AlertDialog shownDialog = dismissDialog;
            dismissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.phoenix_dark)));

            btnRetry.setOnClickListener(v -> shownDialog.dismiss());

            btnSettings.setOnClickListener(v -> {
                try {
                    mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });

            dismissDialog.show();
        });
    }

    /**
     * Static counterpart of the instance method, with the listener passed in; it labels the
     * buttons with the translated Retry and Network Settings texts and also fills in the app and
     * codebase version lines.
     */
    public static void showNoInternetDialog(Context mContext, NetworkErrorListener networkErrorListener) {
        if(((Activity) mContext).isFinishing()){
            return;
        }
        setTranslation(mContext);
        ((Activity)mContext).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_no_internet_screen, null);

            TextView textViewNoInternet = dialogView.findViewById(R.id.textViewNoInternet);
            TextView textViewInfo = dialogView.findViewById(R.id.textViewInfo);
            Button btnRetry = dialogView.findViewById(R.id.btn_retry);
            Button btnSettings = dialogView.findViewById(R.id.btn_settings);
            TextView textViewAppVer = dialogView.findViewById(R.id.text_view_app_ver);
            TextView textViewCodebaseVer = dialogView.findViewById(R.id.text_view_codebase_ver);

            textViewNoInternet.setText(noInternet);
            textViewInfo.setText(noInternetDesc);
            btnRetry.setText(retry);
            btnSettings.setText(networkSettings);

            String app_ver = "";
            String codebase_ver = "";
            try {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
                app_ver = "App Version: " + pInfo.versionName;

                ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                codebase_ver = "Codebase Version: " + ai.metaData.get("codebase.version");
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            textViewAppVer.setText(app_ver);
            textViewCodebaseVer.setText(codebase_ver);

            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.phoenix_dark)));

            btnRetry.setOnClickListener(v -> {
                dialog.dismiss();
                if (networkErrorListener != null) {
                    networkErrorListener.onRetry();
                }
            });

            btnSettings.setOnClickListener(v -> {
                try {
                    mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });

            dialog.show();
        });
    }

    /**
     * Translations load before the finishing check here, so the shared labels are refreshed even
     * when the method then returns without a dialog.
     */
    public static void showFinishingDialog(Context mContext) {
        setTranslation(mContext);
        if(((Activity) mContext).isFinishing()){
            return;
        }
        ((Activity)mContext).runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_no_internet_screen, null);

            TextView textViewNoInternet = dialogView.findViewById(R.id.textViewNoInternet);
            TextView textViewInfo = dialogView.findViewById(R.id.textViewInfo);
            Button btnRetry = dialogView.findViewById(R.id.btn_retry);
            Button btnSettings = dialogView.findViewById(R.id.btn_settings);

            textViewNoInternet.setText(noInternet);
            textViewInfo.setText(noInternetDesc);
            btnRetry.setText(dismiss);
            btnSettings.setText(networkSettings);

            builder.setView(dialogView);
            // Both listeners finish the activity, so closing by the button or by back ends the
            // screen; back runs the cancel listener and then the dismiss listener, so finish can
            // be reached twice.
            builder.setOnDismissListener(dialogInterface -> {
                ((Activity) mContext).finish();
            });
            builder.setOnCancelListener(dialogInterface -> {
                ((Activity) mContext).finish();
            });
            AlertDialog finishingDialog = builder.create();
            finishingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.phoenix_dark)));

            // The button only dismisses; the dismiss listener above then finishes the activity.
            btnRetry.setOnClickListener(v -> {
                finishingDialog.dismiss();
            });

            btnSettings.setOnClickListener(v -> {
                try {
                    mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No Settings Activity Found");
                }
            });

            finishingDialog.show();
        });
    }

    /**
     * Looks up each label by its English text and writes the results into the shared static
     * fields, so every dialog built afterwards uses the language current at this call.
     */
    private static void setTranslation(Context mContext){
        LanguagePreference languagePreference = LanguagePreference.getInstance(mContext);
        noInternet = languagePreference.getTranslatedText("No Internet Connection");
        noInternetDesc = languagePreference.getTranslatedText("Please check your internet connection and try again.");
        retry = languagePreference.getTranslatedText("Retry");
        dismiss = languagePreference.getTranslatedText("Dismiss");
        networkSettings = languagePreference.getTranslatedText("Network Settings");
    }

}
