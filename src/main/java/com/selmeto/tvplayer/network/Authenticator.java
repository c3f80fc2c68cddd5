/*
 * Checks the licence held by the MuviPlayer instance against a licence server and reports failures
 * to a listener on the main thread after MSG_DELAY. A missing or blank licence fails without any
 * request. Otherwise a single worker thread posts the licence, parses the JSON reply into a
 * LicenseData, and requires is_active of 1 plus a package name matching the running app. When both
 * hold, an impression goes to ApiLogger; otherwise the current message is delivered. The lazily
 * created single instance keeps this state between calls.
 */
package com.selmeto.tvplayer.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selmeto.tvplayer.MuviPlayer;
import com.selmeto.tvplayer.data.LicenseData;
import com.selmeto.tvplayer.utils.Logger;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Authenticator {

    private static final String TAG = "Authenticator";

    private static Authenticator INSTANCE = null;

    private final NetworkRequester networkRequester = new NetworkRequester();
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    String packageName;
    String licenceUrl;
    public static final long MSG_DELAY = 3000L;
    /**
     * Latest failure reason; each step overwrites it, and the posted callback reads the field when
     * it fires.
     */
    String message = "";
    /**
     * Set from the parsed data block; both flags must be true for the impression path.
     */
    boolean isLicenseActive = false;
    boolean isSamePackage = false;
    LicenseData licenseData;

    public static Authenticator getInstance(Context mContext) {
        if (INSTANCE == null) {
            INSTANCE = new Authenticator(mContext);
        }

        return INSTANCE;
    }

    private Authenticator(Context mContext) {
        packageName = mContext.getPackageName();
        licenceUrl = mContext.getString(com.selmeto.tvplayer.R.string.muvi_player_licence_url);
    }

    public void authenticate(AuthenticationListener listener) {

        // Main-thread handler, so listener callbacks never run on the worker thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // A missing instance or a null licence fails here before any network work, still after the
        // delay.
        if (MuviPlayer.getInstance() == null || MuviPlayer.getInstance().getLicence() == null) {
            message = "License is not set. Call MuviPlayer.init()";
            handler.postDelayed(() -> {
                listener.onAuthFailure(message);
            }, MSG_DELAY);
            return;
        } else if (MuviPlayer.getInstance().getLicence().trim().equals("")) {
            message = "License can not be empty";
            handler.postDelayed(() -> {
                listener.onAuthFailure(message);
            }, MSG_DELAY);
            return;
        }

        // The request and the parsing run on the single worker thread, so overlapping calls are
        // handled one after another.
        executorService.execute(() -> {

            String URL = licenceUrl;

            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("player_license", MuviPlayer.getInstance().getLicence());

            // Network failures and blank bodies come back as error JSON rather than exceptions, so
            // they still reach the code check below.
            String response = networkRequester.postJSONBodyRequest(URL, inputParams);

            // The response carries app tokens and keys, so only its arrival is logged
            Logger.d(TAG, "authenticate: response received");

            try {

                JSONObject responseJSON = new JSONObject(response);

                // A missing code reads as 0 and, like any value other than 200, skips the data
                // parsing.
                int code = responseJSON.optInt("code", 0);

                String msg = responseJSON.optString("message", "");
                // Preset for non-200 replies, e.g. a timeout gives "Error Code: 322; Error
                // Message: Something went wrong!!. Please try again later...".
                message = "Error Code: " + code + "; Error Message: " + msg;

                if (code == 200) {

                    JSONObject dataJSON = responseJSON.getJSONObject("data");

                    licenseData = new LicenseData();

                    licenseData.setPackageName(dataJSON.optString("package_name", ""));
                    licenseData.setPlatformCode(dataJSON.optString("platform_code", ""));
                    licenseData.setIsActive(dataJSON.optInt("is_active", 0));
                    licenseData.setPlayerUuid(dataJSON.optString("player_uuid", ""));
                    licenseData.setPlayerName(dataJSON.optString("player_name", ""));
                    licenseData.setPlatformUuid(dataJSON.optString("platform_uuid", ""));
                    licenseData.setVersionUuid(dataJSON.optString("version_uuid", ""));
                    licenseData.setAppToken(dataJSON.optString("app_token", ""));
                    licenseData.setProductKey(dataJSON.optString("product_key", ""));
                    licenseData.setStoreKey(dataJSON.optString("store_key", ""));
                    licenseData.setUserUuid(dataJSON.optString("user_uuid", ""));
                    licenseData.setPlayerLogUrl(dataJSON.optString("player_log_url", ""));

                    isLicenseActive = licenseData.getIsActive() == 1;
                    isSamePackage = licenseData.getPackageName().equalsIgnoreCase(packageName);

                    Logger.d(TAG, "App Package Name: " + packageName);

                    // The checks run in this order, so when both fail, the inactive message
                    // replaces the package mismatch.
                    if (!isSamePackage) {
                        message = "Package Name Mismatched";
                    }
                    if (!isLicenseActive) {
                        message = "SDK is not active";
                    }

                }

                // Success path: the impression is queued on ApiLogger's own thread.
                if (isLicenseActive && isSamePackage) {
                    if (licenseData != null) {
                        ApiLogger.getInstance().logImpression(licenseData);
                    }
                } else {
                    handler.postDelayed(() -> {
                        listener.onAuthFailure(message);
                    }, MSG_DELAY);
                }

            } catch (JSONException e) {
                // A non-JSON body, or a code 200 reply without a data object, ends up here.
                Log.e(TAG, "JSONException --authenticate--\n" + e);
                message = "Invalid response from license server";
                handler.postDelayed(() -> {
                    listener.onAuthFailure(message);
                }, MSG_DELAY);
            }

        });

    }

    /**
     * Both callbacks default to writing an info log line, so a listener may override just one.
     */
    public interface AuthenticationListener {
        default void onAuthSuccess() {
            Log.i(TAG, "Authentication Success");
        }

        default void onAuthFailure(String reason) {
            Log.i(TAG, "Authentication Failed. Reason: " + reason);
        }
    }


}
