package com.selmeto.tvod.util

import android.content.Context
import android.content.Intent
import android.util.Log
import com.selmeto.tvod.R
import com.selmeto.tvod.common.ConfigHandler
import com.selmeto.tvod.common.PreferenceManager

object TemplateUtils {

    private const val TAG = "TemplateUtils"

    /**
     * Any value other than "raiden" selects the phoenix classes and layouts.
     */
    var currentTemplate: String = "phoenix"

    private lateinit var preferenceManager: PreferenceManager
    private var isInitialized: Boolean = false

    /**
     * Initialize TemplateUtils with application context.
     */
    @JvmStatic
    fun initialize(context: Context) {
        preferenceManager = PreferenceManager.getInstance(context)
        // A missing stored template falls back to phoenix.
        currentTemplate = preferenceManager.curTemplate ?: "phoenix"
        isInitialized = true
    }

    /**
     * Resolves the appropriate MainActivity intent based on:
     * - Current template (raiden vs phoenix)
     * - User authentication state
     * - Package name
     * - Multi-profile feature flag (from ConfigHandler)
     *
     * @param context Context for creating the intent
     * @return Intent for the appropriate activity, or null if class not found
     */
    @JvmStatic
    fun resolveMainActivityIntent(context: Context): Intent? {
        // Ensure initialization
        initialize(context)

        // Order matters. A logged-out user on the "com.chilling.tv" package goes to sign-in, and a
        // logged-in user with multi-profile on goes to profile selection. Everyone else goes to
        // MainActivity, including logged-out users on other packages.
        val activityClass = when {
            currentTemplate == "raiden" -> {
                when {
                    // User not logged in and special package
                    preferenceManager.userUUID == null && context.packageName == "com.chilling.tv" ->
                        "com.selmeto.tvod.raiden.ui.auth.UserAuthActivity"

                    // User logged in and multi-profile enabled
                    preferenceManager.userUUID != null && ConfigHandler.isMultiProfileEnabled ->
                        "com.selmeto.tvod.raiden.ui.profile.ProfileSelectionActivity"

                    // Default
                    else -> "com.selmeto.tvod.raiden.ui.MainActivity"
                }
            }
            else -> {
                // Same rules as the raiden branch, with phoenix classes. Keep both branches in
                // step.
                when {
                    // User not logged in and special package
                    preferenceManager.userUUID == null && context.packageName == "com.chilling.tv" ->
                        "com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity"

                    // User logged in and multi-profile enabled
                    preferenceManager.userUUID != null && ConfigHandler.isMultiProfileEnabled ->
                        "com.selmeto.tvod.phoenix.ui.profile.ProfileSelectionActivity"

                    // Default
                    else -> "com.selmeto.tvod.phoenix.ui.MainActivity"
                }
            }
        }

        return try {
            // Classes are resolved by name at runtime, so a class absent from the build yields
            // null rather than a crash. Callers must handle null.
            val activityClazz = Class.forName(activityClass)
            Intent(context, activityClazz)
        } catch (ignored: ClassNotFoundException) {
            Log.d(TAG, "resolveMainActivityIntent: ClassNotFoundException: ${ignored.localizedMessage}")
            null
        }
    }

    /**
     * Resolves the appropriate GeoBlockActivity intent based on current template.
     *
     * @param context Context for creating the intent
     * @return Intent for GeoBlockActivity, or null if class not found
     */
    @JvmStatic
    fun resolveGeoBlockIntent(context: Context): Intent? {
        initialize(context)

        val activityClass = when {
            currentTemplate == "raiden" ->
                "com.selmeto.tvod.GeoBlockActivity"
            else ->
                "com.selmeto.tvod.GeoBlockActivity"
        }

        return try {
            val activityClazz = Class.forName(activityClass)
            Intent(context, activityClazz)
        } catch (ignored: ClassNotFoundException) {
            Log.d(TAG, "resolveGeoBlockIntent: ClassNotFoundException: ${ignored.localizedMessage}")
            null
        }
    }

    /**
     * Gets the appropriate layout resource ID for UpdateActivity
     * based on current template.
     *
     * @param context Context for template initialization
     * @return Layout resource ID
     */
    @JvmStatic
    fun getUpdateActivityLayout(context: Context): Int {
        // The resolve methods re-read the template on every call, but this reads it only on first
        // use. It keeps that value until initialize runs again.
        if (!isInitialized) {
            initialize(context)
        }

        Log.d(TAG, "getUpdateActivityLayout: $currentTemplate")

        return when (currentTemplate) {
            "raiden" -> R.layout.raiden_activity_update
            else -> R.layout.phoenix_activity_update
        }
    }
}
