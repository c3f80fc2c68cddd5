/*
 * STAND-IN for ExoPlayer's IMA extension (com.google.android.exoplayer2:extension-ima), which no
 * registry serves. It is an ad service, so it is not rebuilt: this loader plays no ad. When a
 * player starts an ads media source it gives that source an ad plan with no ad groups (so the
 * content plays at once) and tells the app's AdEventListener that the ad break is over
 * (CONTENT_RESUME_REQUESTED), so the app's code runs on. Only the members the app calls exist.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ImaAdsLoader implements AdsLoader {

    private final AdEvent.AdEventListener adEventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImaAdsLoader(Builder builder) {
        adEventListener = builder.adEventListener;
    }

    @Override
    public void setPlayer(Player player) {
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
        if (adEventListener != null) {
            handler.post(() -> adEventListener.onAdEvent(new BreakOver()));
        }
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }

    /** The one event this loader sends: the (empty) ad break is over, content goes on. */
    private static final class BreakOver implements AdEvent {
        @Override
        public AdEventType getType() {
            return AdEventType.CONTENT_RESUME_REQUESTED;
        }

        @Override
        public Ad getAd() {
            return null;
        }

        @Override
        public Map<String, String> getAdData() {
            return Collections.emptyMap();
        }
    }

    public static final class Builder {
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            return this;
        }

        public Builder setAdUiElements(Set<UiElement> adUiElements) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }
}
