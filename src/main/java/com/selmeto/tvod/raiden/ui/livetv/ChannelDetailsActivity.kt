/*
 * Hosts a LiveFragment for one EPG channel, looked up by the content UUID in the intent extra
 * "Extra.Content.Uuid". Without that extra, the activity shows a translated error toast and
 * finishes. It also consumes D-pad left when the fragment reports item position 0, so that press
 * goes no further. All other keys use the base handling.
 */
package com.selmeto.tvod.raiden.ui.livetv

import android.os.Bundle
import android.view.KeyEvent

import com.selmeto.tvod.common.epg.EpgHandler
import com.selmeto.tvod.raiden.base.BaseActivity
import com.selmeto.tvod.raiden.databinding.RaidenActivityChannelDetailsBinding

class ChannelDetailsActivity : BaseActivity() {

    lateinit var binding : RaidenActivityChannelDetailsBinding
    lateinit var liveFragment: LiveFragment
    lateinit var epgHandler : EpgHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RaidenActivityChannelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val contentUUID = intent.getStringExtra("Extra.Content.Uuid")
        if(contentUUID != null){
            epgHandler = EpgHandler.getInstance(this)
            val channel = epgHandler.getEpgChannel(contentUUID)

            // The fragment is only created on this branch, so liveFragment stays uninitialized
            // whenever the extra is missing.
            liveFragment = LiveFragment(true, channel)
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, liveFragment)
                .commit()
        }else{
            showToast(languagePreference.getTranslatedText("Something went wrong..."))
            finishAfterTransition()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(event != null){
            // The isInitialized check is needed because liveFragment is lateinit. Reading it after
            // the missing-extra branch would throw UninitializedPropertyAccessException.
            if(event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN && this::liveFragment.isInitialized){
                val pair = liveFragment.getCurrentPosition()
                // Returning true consumes the key, so a left press at the first item is not
                // handled further.
                if(pair.itemPosition == 0)return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
