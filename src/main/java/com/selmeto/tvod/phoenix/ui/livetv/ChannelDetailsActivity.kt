/*
 * Hosts a LiveFragment for one EPG channel, looked up by the content UUID passed in the launching
 * intent, and stops the left key at the fragment's first item.
 */
package com.selmeto.tvod.phoenix.ui.livetv

import android.os.Bundle
import android.view.KeyEvent
import com.selmeto.tvod.common.epg.EpgHandler
import com.selmeto.tvod.phoenix.base.BaseActivity
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityChannelDetailsBinding

class ChannelDetailsActivity : BaseActivity() {

    lateinit var binding: PhoenixActivityChannelDetailsBinding
    lateinit var liveFragment: LiveFragment
    lateinit var epgHandler: EpgHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoenixActivityChannelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Getting the Channel details
        when (val contentUUID = intent.getStringExtra("Extra.Content.Uuid")) {
            // Without a UUID there is no channel to look up, so the user gets a toast and the
            // activity closes with liveFragment never set.
            null -> {
                showToast(languagePreference.getTranslatedText("Something went wrong..."))
                finishAfterTransition()
            }

            else -> {
                epgHandler = EpgHandler.getInstance(this)
                val channel = epgHandler.getEpgChannel(contentUUID)

                liveFragment = LiveFragment(true, channel)

                supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, liveFragment).commit()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.apply {
            // The isInitialized check covers the missing-UUID path; when the fragment's current
            // item position is 0, the left press is consumed so focus goes no further left.
            if (this.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && action == KeyEvent.ACTION_DOWN && this@ChannelDetailsActivity::liveFragment.isInitialized) {
                val currentPosition = liveFragment.getCurrentPosition()
                if (currentPosition.itemPosition == 0) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
