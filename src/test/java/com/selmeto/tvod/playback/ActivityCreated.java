/*
 * Appends the simple class name of each activity the app creates to a list owned by the caller, so
 * tests can check the order in which screens opened.
 */
package com.selmeto.tvod.playback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

/** Records the simple name of each activity the app creates. */
final class ActivityCreated implements Application.ActivityLifecycleCallbacks {
    /**
     * The list is the caller's, shared with the test that reads it.
     */
    private final List<String> names;

    ActivityCreated(List<String> names) {
        this.names = names;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        // Simple names drop the package, so the same screen in either theme records the same name.
        names.add(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
