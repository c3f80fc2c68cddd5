package com.selmeto.tvplayer.utils;

import android.util.Log;

/**
 * The player library's debug log, on only when MuviPlayer.init asks for it.
 */
public class Logger {

    public static boolean loggingEnabled = false;

    public static void d(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }
}
