/*
 * Shows a blocking prompt saying the installed version is outdated, with all text translated
 * through LanguagePreference and a layout picked by TemplateUtils from the stored template. On
 * Amazon Fire TV the message points to the Appstore and the update button is hidden; elsewhere
 * that button opens this package's store listing. The OK button, the update button and back each
 * call finishAffinity, so no earlier activity of the task stays reachable.
 */
package com.selmeto.tvod.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.selmeto.tvod.R
import com.selmeto.tvod.common.FeatureHandler
import com.selmeto.tvod.common.LanguagePreference
import com.selmeto.tvod.util.TemplateUtils

class UpdateActivity : AppCompatActivity() {
    lateinit var languagePreference: LanguagePreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives raiden_activity_update when the stored template is "raiden", otherwise
        // phoenix_activity_update; TemplateUtils initializes itself only on first use.
        setContentView(TemplateUtils.getUpdateActivityLayout(this))
        languagePreference = LanguagePreference.getInstance(this)

        val tvMessage: TextView = findViewById(R.id.tvMessage)
        val btnOk: TextView = findViewById(R.id.btnOk)
        val btnUpdate: TextView = findViewById(R.id.btnUpdate)

        var message = languagePreference.getTranslatedText("You're using an outdated version. Update now to continue using the app.")
        if (FeatureHandler.getInstance(this).isAmazonFireTV) {
            message += " " + languagePreference.getTranslatedText("Visit Appstore to get the latest version.")
            btnUpdate.visibility = View.GONE
        } else {
            message += " " + languagePreference.getTranslatedText("Visit Play Store to get the latest version.")
        }
        tvMessage.text = message

        btnOk.text = languagePreference.getTranslatedText("Ok")
        btnUpdate.text = languagePreference.getTranslatedText("Update Now")

        btnUpdate.setOnClickListener {
            try {
                // If no app handles the market scheme, the catch falls back to the web listing,
                // and a second failure is only logged.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                Log.e("UpdateActivity", "Activity not found: $anfe")
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    Log.e("UpdateActivity", "Activity not found: $e")
                }
            }
            // Runs whether or not a store opened, so the app closes either way.
            finishAffinity()
        }

        btnOk.setOnClickListener { finishAffinity() }

        // Enabled from the start, so back never returns to a previous screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }
}
