/*
 * Plays a queue of ad rolls one at a time and then returns the finished roll's type and time to
 * the caller. onCreate parses the JSON extra into AdPlaybackData, takes its roll list and calls
 * loadAd. loadAd builds a fresh ads loader and player, then plays a one-second blank local asset
 * that carries the next roll's VAST tag as its ads configuration. IMA events drive the rest:
 * CONTENT_RESUME_REQUESTED ends the current roll, and onComplete either rebuilds the player for
 * the next roll or sets RESULT_OK and finishes. An ad error or a back press releases the player
 * and finishes without setting a result.
 */
package com.selmeto.tvod.phoenix.ui.playback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAdPlayerBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdPlayerActivity extends BaseActivity implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    private static final String TAG = "AdPlayerActivity";
    private PhoenixActivityAdPlayerBinding binding;
    private ExoPlayer adPlayer;
    private ImaAdsLoader adsLoader;
    private boolean isAudioAd = false;
    private AdPlaybackData adPlaybackData;
    /**
     * Rolls still waiting to play; getAdMediaItem removes the head on each load, so while a roll
     * plays this holds only the ones after it.
     */
    List<AdRoll> adRolls = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityAdPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                releasePlayer();
                finishAfterTransition();
            }
        });

        // The caller must pass the ad data as a JSON string under this key, and its roll list must
        // be non-empty because getAdMediaItem reads index 0.
        String adDataStr = getIntent().getStringExtra("Extra.Ad.Playback.Data");
        adPlaybackData = CommonUtils.getGSON().fromJson(adDataStr, AdPlaybackData.class);

        adRolls = adPlaybackData.getAdRolls();
        isAudioAd = getIntent().getBooleanExtra("Extra.Is.Audio.Ad", false);
        if (isAudioAd) {
            //If its audio ad, we need to emulate audio only interface.
            // But a blank full screen video is played with each audio ad
            binding.adPlayerView.setDefaultArtwork(ResourcesCompat.getDrawable(getResources(), R.drawable.ad_default_banner, null));
            binding.adPlayerView.setArtworkDisplayMode(2);
        }

        loadAd();
    }

    private void loadAd() {

        // An empty set asks IMA to render none of its own ad UI elements over the player.
        Set<UiElement> uiElementSet = new HashSet<>();
        adsLoader = new ImaAdsLoader.Builder(this)
                .setAdEventListener(this)
                .setAdErrorListener(this)
                .setAdUiElements(uiElementSet)
                .build();

        // Every ad tag URI resolves to the same adsLoader, and the player view serves as the view
        // the ads are shown in.
        MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory(this)
                .setLocalAdInsertionComponents(unusedAdTagUri -> adsLoader, binding.adPlayerView);
        adPlayer = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        binding.adPlayerView.setPlayer(adPlayer);
        // The loader must know its player before prepare is called below.
        adsLoader.setPlayer(adPlayer);

        adPlayer.setMediaItem(getAdMediaItem());
        adPlayer.prepare();
        adPlayer.setPlayWhenReady(true);
    }

    private MediaItem getAdMediaItem() {

        // Takes the head of the queue: with rolls [A, B, C], the first call plays A and leaves [B,
        // C].
        AdRoll adRoll = adRolls.get(0);
        adRolls.remove(0);

        String vastTag = CommonUtils.parseVastTagUrl(adRoll.getAdTag());

        // The blank clip is only the content; IMA plays the ad from the VAST tag before it and
        // signals the return to content when the ad is done.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse("asset:///blank_video_1s.mp4"))
                .setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(vastTag)
                ).build())
                .build();
        return mediaItem;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.d(TAG, "onAdEvent: "+adEvent.getType());
        // Event types without a case are only logged.
        switch (adEvent.getType()){
            case LOADED:
                if (isAudioAd) {
                    binding.tvAdTitle.setText(adEvent.getAd().getTitle());
                    binding.audioMetaDataContainer.setVisibility(View.VISIBLE);
                }
                break;
            case CONTENT_PAUSE_REQUESTED:
                // The ad is about to start, so the loading spinner is hidden.
                binding.progressBar.setVisibility(View.GONE);
                break;
            // The ad has ended, so the spinner returns while the next roll loads or the screen
            // closes.
            case CONTENT_RESUME_REQUESTED:
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.audioMetaDataContainer.setVisibility(View.GONE);
                onComplete();
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        Log.d(TAG, "onAdError: "+adErrorEvent.getError());
        showToast(languagePreference.getTranslatedText("Something went wrong..."));
        // Goes through the back dispatcher so the same release-and-finish callback runs as for a
        // real back press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void onComplete() {
        if (adRolls.isEmpty()) {
            adFinished();
        } else {
            // loadAd overwrites both fields, so the old player and loader are released here, while
            // they are still referenced.
            adPlayer.release();
            adsLoader.release();
            loadAd();
        }
    }

    private void adFinished(){
        Intent intent = new Intent();
        // Tells the caller which roll slot and ad time have just been played.
        intent.putExtra("Extra.Roll.Type", adPlaybackData.getRollType());
        intent.putExtra("Extra.Roll.Time", adPlaybackData.getAdTime());
        setResult(RESULT_OK, intent);
        releasePlayer();
        this.finishAfterTransition();
    }

    private void releasePlayer() {
        // The null checks cover a release that happens before loadAd has assigned the fields.
        if (adPlayer != null)
            adPlayer.release();
        if (adsLoader != null)
            adsLoader.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adPlayer is already built here because loadAd runs from onCreate, before the first
        // onResume.
        adPlayer.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the player is being released anyway, so it is not
        // paused.
        if (!isFinishing())
            adPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
