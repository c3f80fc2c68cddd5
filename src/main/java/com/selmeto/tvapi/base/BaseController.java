/*
 * Base state for API calls: an executor for background work, a main-thread handler for delivering
 * results, and a cancellation flag with logging helpers.
 */
package com.selmeto.tvapi.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseController {
    /**
     * Core size 0 and maximum 1 with an unbounded queue: one thread starts on demand, tasks run in
     * submission order, and the thread ends once the queue is empty.
     */
    protected ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean isCancelled = false;

    public void cancel() {
        isCancelled = true;
        Log.d("API_LIFECYCLE_TAG", "Cancelling API Call: " + this.getClass().getSimpleName());
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    protected void logException(String exMessage) {
        Log.e("API_EXCEPTION_TAG", exMessage);
    }
}
