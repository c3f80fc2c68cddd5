/*
 * Robolectric tests that run a MuviPlayerView inside a bare FragmentActivity against the
 * StubBackend rule's server. The first test checks two things: the audio-track dialog shows, and
 * the player empties its playlist and logs the refusal once the licence check answers with 403.
 * The second recreates the activity and checks that restored track and options dialogs are gone
 * from the new fragment manager. After each test, Authenticator's static INSTANCE is cleared so
 * that later tests read the licence setting afresh.
 */
package com.selmeto.tvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.network.Authenticator;
import com.selmeto.tvplayer.views.PlayerOptionsDialog;
import com.selmeto.tvplayer.views.TrackSelectionDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MuviPlayerViewTest {
    /**
     * The rule's server supplies both URLs built below from backend.server.baseUrl(): the licence
     * validation path and the sample media playlist.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /** Later tests' players read the licence setting afresh. */
    @After
    public void forgetAuthenticator() {
        // Authenticator keeps its instance in the static field INSTANCE; setting it to null by
        // reflection means the next getInstance call does not hand back the one built during an
        // earlier init.
        ReflectionHelpers.setStaticField(Authenticator.class, "INSTANCE", null);
    }

    @Test
    public void viewOpensTrackDialogAndARefusedLicenceStopsThePlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MuviPlayer.init(activity, "unregistered-licence", true);
        // The licence setting names port 8080; this test's server has a port of its own.
        forgetAuthenticator();
        // The order matters: init, then forget, then getInstance. The private licenceUrl is
        // overwritten on that fresh instance, which is the one the view created next sees through
        // the shared static field.
        ReflectionHelpers.setField(Authenticator.getInstance(activity), "licenceUrl", backend.server.baseUrl() + "player/validate");
        MuviPlayerView view = new MuviPlayerView(activity);
        view.initialize();
        view.getExoPlayer().setMediaItem(MediaItem.fromUri(backend.server.baseUrl() + "media/sample.m3u8"));
        view.getExoPlayer().prepare();

        TrackSelectionDialog dialog = new TrackSelectionDialog(new PlayerOptionsSelectedListener() { });
        dialog.setMuviPlayer(view);
        dialog.showAudioTracks(activity.getSupportFragmentManager(), "tracks");
        // Runs the queued fragment transaction on the main looper; before this, getDialog is not
        // yet created, so the isShowing check depends on this call.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());

        // The replacement server refuses every licence; the answer comes after a delay.
        long end = System.currentTimeMillis() + 20_000;
        // Advances the main looper in 500 ms steps until the refusal empties the playlist or 20 s
        // of wall-clock time pass; if the time runs out, the assertion after the loop fails.
        while (view.getExoPlayer().getMediaItemCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, view.getExoPlayer().getMediaItemCount());
        // The log line must match exactly, including the 403 code and the message text.
        assertTrue(ShadowLog.getLogsForTag("MuviPlayerView").stream().anyMatch(l ->
                l.msg.equals("Licence refused: Error Code: 403; Error Message: The player licence is not valid")));
    }

    @Test
    public void optionDialogsOpenOverARecreatedScreenCloseInsteadOfCrashing() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        MuviPlayer.init(activity, "unregistered-licence", true);
        MuviPlayerView view = new MuviPlayerView(activity);
        view.initialize();
        TrackSelectionDialog tracks = new TrackSelectionDialog(new PlayerOptionsSelectedListener() { });
        tracks.setMuviPlayer(view);
        tracks.showVideoTracks(activity.getSupportFragmentManager(), "tracks");
        PlayerOptionsDialog options = new PlayerOptionsDialog(new PlayerOptionsSelectedListener() { });
        options.setMuviPlayer(view);
        options.show(activity.getSupportFragmentManager(), "options");
        ShadowLooper.idleMainLooper();

        // A configuration change: Android restores both dialogs into the new screen, without a player.
        FragmentManager restored = controller.recreate().get().getSupportFragmentManager();
        ShadowLooper.idleMainLooper();
        // A null lookup for each tag shows that both restored dialogs removed themselves, having
        // no player set after recreation.
        assertNull(restored.findFragmentByTag("tracks"));
        assertNull(restored.findFragmentByTag("options"));
    }
}
