package com.selmeto.tvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.views.TrackSelectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MuviPlayerViewTest {

    @Test
    public void viewOpensTrackDialogAndARefusedLicenceStopsThePlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MuviPlayer.init(activity, "unregistered-licence");
        MuviPlayerView view = new MuviPlayerView(activity);
        view.initialize();
        view.getExoPlayer().setMediaItem(MediaItem.fromUri("http://localhost:8080/media/sample.m3u8"));
        view.getExoPlayer().prepare();

        TrackSelectionDialog dialog = new TrackSelectionDialog(new PlayerOptionsSelectedListener() { });
        dialog.setMuviPlayer(view);
        dialog.showAudioTracks(activity.getSupportFragmentManager(), "tracks");
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());

        // The licence server refuses (it can't be reached here); the answer comes after a delay.
        long end = System.currentTimeMillis() + 20_000;
        while (view.getExoPlayer().getMediaItemCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, view.getExoPlayer().getMediaItemCount());
    }
}
