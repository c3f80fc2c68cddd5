/*
 * Holds process-wide player settings. init creates one instance that records the app's package
 * name and the licence string; later init calls keep that first licence and only update the
 * logging switch. getInstance returns null until init runs or after resetPlayer, so callers such
 * as the authenticator check for null first.
 */
package com.selmeto.tvplayer;

import android.content.Context;

import com.selmeto.tvplayer.utils.Logger;

public class MuviPlayer {

    private static MuviPlayer INSTANCE = null;

    private final String packageName;
    private final String licence;

    public static void init(Context context, String urlToInitWith) {
        MuviPlayer.init(context, urlToInitWith, false);
    }

    public static void init(Context context, String urlToInitWith, boolean enableLogging) {

        if (INSTANCE == null) {
            INSTANCE = new MuviPlayer(context, urlToInitWith);
        }

        Logger.loggingEnabled = enableLogging;
    }

    private MuviPlayer(Context context, String urlToInitWith) {
        packageName = context.getPackageName();
        licence = urlToInitWith;
    }

    public static MuviPlayer getInstance(){
        return INSTANCE;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLicence() {
        return licence;
    }

    public static void resetPlayer() {
        INSTANCE = null;
    }

}
