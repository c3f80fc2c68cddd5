/*
 * Full-screen notice shown when the service is unavailable in the user's country. It inflates its
 * view binding, fills the heading and body with text translated through LanguagePreference, and
 * makes Back close the whole app instead of returning to earlier screens.
 */
package com.selmeto.tvod

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.selmeto.tvod.common.LanguagePreference
import com.selmeto.tvod.databinding.ActivityGeoBlockBinding

class GeoBlockActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws.
     */
    lateinit var binding: ActivityGeoBlockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeoBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val languagePreference = LanguagePreference.getInstance(this)
        binding.tvGeoBlockHeading.text = languagePreference.getTranslatedText("Look like we are not here yet.")
        binding.tvGeoBlockText.text = languagePreference.getTranslatedText("Sorry, our services are not available in this country. But we’ll be waiting for you with all your favourites back home. See you soon.")
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishAffinity closes this activity and every activity below it with the same
                // affinity, so Back cannot reveal the screens behind the block.
                finishAffinity()
            }
        })
    }
}
