package com.selmeto.tvod;

import android.provider.Settings;

import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.AppDatabase;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app under test: the same application, with the SDK pointed at the test's own replacement
 * server (a free port, so test runs don't meet) instead of the base-URL setting's port.
 */
public class TestApplication extends VodApplication {

    /**
     * Each test is a new install: the preference store and the response cache are process-wide
     * singletons that would keep the last test's app. The device's own id (Robolectric leaves
     * ANDROID_ID unset) is there before the app reads it.
     */
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(PreferenceManager.class, "preferenceManager", null);
        ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d468");
        super.onCreate();
    }

    @Override
    public void initSdk(String baseUrl) {
        super.initSdk(System.getProperty("stub.baseUrl", baseUrl));
    }
}
