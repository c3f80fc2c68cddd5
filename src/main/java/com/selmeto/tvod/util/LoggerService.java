/*
 * Writes log messages to the Android debug log through static methods: every local, remote and
 * combined variant here passes its tag, message and optional throwable straight to Log.d. A lazily
 * created singleton sits alongside these methods, and getInstance throws an AssertionError unless
 * initialize has run first.
 */
package com.selmeto.tvod.util;

import android.util.Log;

public class LoggerService {

    static LoggerService loggerService;

    private LoggerService() {
    }

    public static void initialize() {
        // Repeat calls keep the first instance.
        if (loggerService == null) loggerService = new LoggerService();
    }

    public static LoggerService getInstance() {
        if (loggerService == null)
            throw new AssertionError("Logger Service is not initialized. Call initialize() first");

        return loggerService;
    }

    public static void localLogOnly(String tag, String logMessage) {
        Log.d(tag, logMessage);
    }

    public static void localLogOnly(String tag, String logMessage, Throwable throwable) {
        Log.d(tag, logMessage, throwable);
    }

    public static void remoteLogOnly(String tag, String logMessage) {
        Log.d(tag, logMessage);
    }

    public static void localAndRemoteLog(String tag, String logMessage) {
        Log.d(tag, logMessage);
    }

    public static void localAndRemoteLog(String tag, String logMessage, Throwable throwable) {
        Log.d(tag, logMessage, throwable);
    }

}
