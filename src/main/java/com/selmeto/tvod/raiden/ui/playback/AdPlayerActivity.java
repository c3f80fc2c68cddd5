/*
 * Plays a queue of ad rolls one after another with ExoPlayer and IMA ad insertion, then hands the
 * roll type and time back to the caller. onCreate reads the ad data from a JSON intent extra and
 * calls loadAd, which builds a fresh ads loader and player for the roll that getAdMediaItem takes
 * off the front of the queue. Each time IMA asks for the content to resume, onComplete either
 * rebuilds the player for the next roll or finishes with RESULT_OK. Back presses and ad errors
 * both release the player and finish without setting a result.
 */
package com.selmeto.tvod.raiden.ui.playback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.selmeto.tvapi.data.AdRoll;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.model.AdPlaybackData;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityAdPlayerBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdPlayerActivity extends BaseActivity implements AdEvent.AdEventListener,

        AdErrorEvent.AdErrorListener {
    private static final String TAG = "AdPlayerActivity";
    /**
     * Queue of rolls still to play, consumed from the front; each loadAd removes one, so an empty
     * list means the current roll is the last.
     */
    List<AdRoll> adRolls = new ArrayList<>();
    private RaidenActivityAdPlayerBinding binding;
    private AdPlaybackData adPlaybackData;
    private ExoPlayer adPlayer;
    private ImaAdsLoader adsLoader;
    /**
     * Comes from an intent extra; when true, a default artwork is shown and the ad title is
     * displayed once the ad loads.
     */
    private boolean isAudioAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityAdPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Releases the player and loader before finishing; since no result is set on this path,
        // the caller receives the default RESULT_CANCELED.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                releasePlayer();
                finishAfterTransition();
            }
        });
        String adDataStr = getIntent().getStringExtra("Extra.Ad.Playback.Data");
        // The ad data extra must hold JSON for AdPlaybackData; its roll list becomes the queue.
        adPlaybackData = CommonUtils.getGSON().fromJson(adDataStr, AdPlaybackData.class);
        adRolls = adPlaybackData.getAdRolls();
        isAudioAd = getIntent().getBooleanExtra("Extra.Is.Audio.Ad", false);
        if (isAudioAd) {
            binding.adPlayerView.setDefaultArtwork(ResourcesCompat.getDrawable(getResources(), R.drawable.ad_default_banner, null));
            binding.adPlayerView.setArtworkDisplayMode(2);
        }
        loadAd();
    }

    private void loadAd() {
        // An empty set passed to setAdUiElements asks IMA not to add its own ad UI elements over
        // the player.
        Set<UiElement> uiElementSet = new HashSet<>();
        adsLoader = new ImaAdsLoader.Builder(this)
                .setAdEventListener(this)
                .setAdErrorListener(this)
                .setAdUiElements(uiElementSet)
                .build();
        // The lambda returns the current adsLoader for any ads configuration, and the player view
        // serves as the ad view provider for overlays.
        MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                .setLocalAdInsertionComponents(adsConfiguration -> adsLoader, binding.adPlayerView);
        adPlayer = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build();
        binding.adPlayerView.setPlayer(adPlayer);
        // The loader is bound to the player before the media item is prepared so it can insert the
        // ad into playback.
        adsLoader.setPlayer(adPlayer);
        adPlayer.setMediaItem(getAdMediaItem());
        adPlayer.prepare();
        adPlayer.setPlayWhenReady(true);
    }

    private MediaItem getAdMediaItem() {
        // Expects at least one remaining roll; removing it here is what advances the queue.
        AdRoll adRoll = adRolls.get(0);
        adRolls.remove(0);
        String vastTag = CommonUtils.parseVastTagUrl(adRoll.getAdTag());
        // The content is a 1-second blank local asset and the VAST tag is its ads configuration,
        // so nearly all that plays is the ad, and content resumes right after it.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse("asset:///blank_video_1s.mp4"))
                .setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(vastTag)).build())
                .build();
        return mediaItem;
    }

    @Override
    public void onAdEvent(@NonNull AdEvent adEvent) {
        switch (adEvent.getType()) {
            // For audio ads the ad's title fills the metadata container shown over the artwork.
            case LOADED:
                if (isAudioAd) {
                    binding.tvAdTitle.setText(adEvent.getAd().getTitle());
                    binding.audioMetaDataContainer.setVisibility(View.VISIBLE);
                }
                break;
            // The ad is about to start, so the loading spinner is hidden.
            case CONTENT_PAUSE_REQUESTED:
                binding.progressBar.setVisibility(View.GONE);
                break;
            // The ad has ended: the spinner returns while the next roll loads or the screen
            // closes.
            case CONTENT_RESUME_REQUESTED:
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.audioMetaDataContainer.setVisibility(View.GONE);
                onComplete();
                break;
        }
    }

    @Override
    public void onAdError(@NonNull AdErrorEvent adErrorEvent) {
        Log.d(TAG, "onAdError: " + adErrorEvent.getError());
        showToast(languagePreference.getTranslatedText("Something went wrong..."));
        // Going through the back dispatcher reuses the back callback's release-and-finish path.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Example with three rolls: onCreate plays one and leaves 2, the first resume reloads and
     * leaves 1, the second leaves 0, and the third resume calls adFinished.
     */
    public void onComplete() {
        if (adRolls.isEmpty()) {
            adFinished();
        } else {
            // The old player and loader are released first because loadAd overwrites both fields
            // with new instances.
            adPlayer.release();
            adsLoader.release();
            loadAd();
        }
    }

    private void adFinished() {
        Intent intent = new Intent();
        intent.putExtra("Extra.Roll.Type", adPlaybackData.getRollType());
        intent.putExtra("Extra.Roll.Time", adPlaybackData.getAdTime());
        setResult(RESULT_OK, intent);
        // The null checks let this run more than once, as it does from adFinished and then
        // onDestroy.
        releasePlayer();
        finishAfterTransition();
    }

    private void releasePlayer() {
        if (adPlayer != null)
            adPlayer.release();
        adPlayer = null;
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adPlayer.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, the player is about to be released, so no pause is issued.
        if (!isFinishing()) {
            adPlayer.pause();
        }
    }
}
