/*
 * Plays content in each theme from content screens opened by intent, then checks the ExoPlayer
 * behind the player screen and the stub server's stored state. Setup on the server (media logs,
 * other devices' heartbeats, a season purchase) goes through backend.call with the SDK's
 * controllers and the token from signIn; tests that never sign in run as a guest. ActivityCreated
 * records every activity the app creates, so last(n) can check the order of screens. run advances
 * the main looper in 20 ms steps while real time also passes, settling whenever a new activity has
 * been started, for at most 30 s. Views are found by name through the theme's generated id class.
 */
package com.selmeto.tvod.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.selmeto.tvapi.controller.ConfirmCheckout;
import com.selmeto.tvapi.controller.GenerateSST;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.MediaLog;
import com.selmeto.tvapi.controller.StreamingLog;
import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvapi.input.ConfirmCheckInput;
import com.selmeto.tvapi.input.GenerateSSTInput;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.input.StreamingLogInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.ConfirmCheckoutOutput;
import com.selmeto.tvapi.output.GenerateSSTOutPut;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.SleepTimerWorker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Playback in each theme, started from a content screen as a viewer would: the pre-play gate, the
 * player with the server's media and its controls, ads, polls and the sleep timer.
 */
public class PlaybackTest extends BothThemes {

    /**
     * JUnit builds a new instance per test, so the driver and the list of started screens are per
     * test.
     */
    private final AppDriver app = new AppDriver();
    /** The simple names of the activities the app creates, in order. */
    private final List<String> started = new ArrayList<>();
    /**
     * Stays null in guest tests; the server helpers send it as the user's token.
     */
    private String token;

    public PlaybackTest(String template) {
        super(template);
    }

    @Before
    public void setUp() {
        // Registered before the app starts, so the first screen is recorded too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreated(started));
    }

    @Test
    public void playFromDetailsLoadsTheServersMediaLogsItAndBackSavesTheResumePoint() {
        token = AppDriver.signIn(backend);
        // Opens the details of mv-harbour and presses its watch button.
        Activity player = play(details("mv-harbour", "Harbour Lights"), "watchNowButton");
        assertEquals("PlayerActivity", player.getClass().getSimpleName());
        Player exo = exo(player);
        // The player must play the file the stub server serves for this title.
        assertEquals(media("mv-harbour.m3u8"), uri(exo));
        assertEquals(media("mv-harbour.vtt"), exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.toString());
        // Six seconds of play make sure a nonzero resume point is saved when the player is left.
        run(() -> exo.getPlaybackState() == Player.STATE_READY && exo.getCurrentPosition() >= 6000);

        List<Intent> saved = new ArrayList<>();
        // The receiver is registered before BACK so the broadcast sent on leaving is caught.
        LocalBroadcastManager.getInstance(player).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                saved.add(intent);
            }
        }, new IntentFilter("playback-status-changed"));
        AppDriver.press(player, KeyEvent.KEYCODE_BACK);
        // A second BACK is sent only if the first one left the player open.
        if (!player.isFinishing()) AppDriver.press(player, KeyEvent.KEYCODE_BACK);
        app.settle();
        assertTrue(player.isFinishing());
        assertEquals("mv-harbour", saved.get(0).getStringExtra("Extra.Content.Uuid"));
        int resume = saved.get(0).getIntExtra("Extra.Resume.Time", 0);
        assertTrue(resume >= 3);
        // The server stores the resume point in the background; it may already be past the
        // broadcast value.
        assertTrue(app.waitFor(() -> serverMedia("mv-harbour").getVideoDetails().getResumeTime() >= resume));
    }

    @Test
    public void optionsDialogSwitchesToTheServersSubtitleRemembersItAndChangesSpeed() {
        token = AppDriver.signIn(backend);
        Activity player = play(details("mv-harbour", "Harbour Lights"), "watchNowButton");
        Player exo = exo(player);
        View subtitles = player.findViewById(id("ivSubtitle"));
        // run rather than waitFor, because the button shows only as playback goes on along the
        // player's clock.
        run(() -> subtitles.getVisibility() == View.VISIBLE);

        subtitles.performClick();
        // Off plus the one language the server's subtitle file offers.
        assertEquals(Arrays.asList("Off", "English"), options(player));
        pick(player, 1);
        assertTrue(app.waitFor(() -> exo.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT)));
        // Choosing English is also stored on the server as the preferred subtitle.
        assertTrue(app.waitFor(() -> "en".equals(serverMedia("mv-harbour").getVideoDetails().getPreferredSubtitle().getLangCode())));

        player.findViewById(id("ivPlaybackSpeed")).performClick();
        // Index 5 of the speed list is 1.5x, and the same index is picked next.
        assertEquals("1.5x", options(player).get(5));
        pick(player, 5);
        assertEquals(1.5f, exo.getPlaybackParameters().speed, 0);
        // Changing the speed does not pause playback.
        assertTrue(exo.getPlayWhenReady());

        // A configuration change with the dialog open: Android restores it into the new screen.
        player.findViewById(id("ivPlaybackSpeed")).performClick();
        // Makes sure the options dialog is open before the screen is recreated.
        optionsList(player);
        player.recreate();
        app.settle();
        assertNull(dialog(app.current(), "fragment_player_options"));
    }

    @Test
    public void resumeDialogOffersTheServersResumePointAndResumeSeeksThere() {
        token = AppDriver.signIn(backend);
        // An earlier session stopped at 12 s, so the dialog offers 00:12.
        log("sr-coast-s1e1", 12);
        click(episodes(), "The Catch");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppDriver.find(dialog.getWindow().getDecorView(), "Resume playback from 00:12?"));
        // The positive button resumes rather than starting over.
        dialog.findViewById(id("button_positive")).performClick();
        app.settle();
        Player exo = exo(app.current());
        run(() -> exo.getPlaybackState() == Player.STATE_READY);
        // 12 s logged means at least 12 000 ms once the player is ready.
        assertTrue(exo.getCurrentPosition() >= 12_000);
    }

    @Test
    public void trailerPlaysForAGuestWithoutSignInEntitlementOrAds() {
        // The Integer 1 goes through open's int branch, so the screen reads it as an int extra.
        Activity player = play(open("content.details.ContentDetailsActivity", "Extra.Content.Uuid", "sr-coast",
                "Extra.Content.Name", "Coastline", "Extra.Is.Parent", 1), "watchTrailerButton");
        assertEquals("PlayerActivity", player.getClass().getSimpleName());
        assertEquals(media("sr-coast-trailer.m3u8"), uri(exo(player)));
        // No ad screen was created at any point in this test.
        assertFalse(started.contains("AdPlayerActivity"));
    }

    @Test
    public void guestWithPaidContentIsSentToSignIn() {
        assertEquals("UserAuthActivity", play(details("mv-summit", "The Summit"), "watchNowButton").getClass().getSimpleName());
    }

    @Test
    public void unauthorizedUserIsSentToPlanSelectionWithTheServersMethods() {
        token = AppDriver.signIn(backend);
        Activity plans = play(details("mv-summit", "The Summit"), "watchNowButton");
        assertEquals("PlanSelectionActivity", plans.getClass().getSimpleName());
        // Both flags say the server offers the plan selection a subscription and pay-per-view.
        assertTrue(plans.getIntent().getBooleanExtra("has_sub", false));
        assertTrue(plans.getIntent().getBooleanExtra("has_ppv", false));
    }

    @Test
    public void deviceLimitDialogBlocksPlaybackUntilADeviceStops() {
        token = AppDriver.signIn(backend);
        // Three other devices report that they are streaming mv-harbour, with their sessions not
        // ended.
        for (String device : Arrays.asList("tv-1", "tv-2", "tv-3")) stream(device, 0);
        Activity gate = play(details("mv-harbour", "Harbour Lights"), "watchNowButton");
        assertEquals("PrePlayingActivity", gate.getClass().getSimpleName());
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // Retrying while the other devices still stream keeps the viewer on the gate.
        limit.findViewById(id("btnRetry")).performClick();
        app.settle();
        assertEquals("PrePlayingActivity", app.current().getClass().getSimpleName());

        // tv-2 reports its session ended, which frees a slot; the next retry reaches the player.
        stream("tv-2", 1);
        // The latest dialog is fetched again in case the retry showed a new one.
        ShadowDialog.getLatestDialog().findViewById(id("btnRetry")).performClick();
        app.settle();
        assertEquals("PlayerActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void adsPlayBeforeDuringAndAfterTheContentAndPlaybackGoesOn() {
        token = AppDriver.signIn(backend);
        Activity player = play(details("mv-night", "Night Shift"), "watchNowButton");
        // Pre-roll: the gate, then the ad, then the player, in this order.
        assertEquals(Arrays.asList("PrePlayingActivity", "AdPlayerActivity", "PlayerActivity"), last(3));
        Player exo = exo(player);
        run(() -> last(1).equals(List.of("AdPlayerActivity")));
        // Integer division: the content stands anywhere from 9000 to 9999 ms when the mid-roll ad
        // opens.
        assertEquals(9, exo.getCurrentPosition() / 1000);
        run(exo::isPlaying);
        // Seeking near the end finishes the content quickly, which brings the post-roll ad and
        // closes the player.
        exo.seekTo(28_000);
        run(player::isFinishing);
        // The player, then the mid-roll ad, then the post-roll ad.
        assertEquals(Arrays.asList("PlayerActivity", "AdPlayerActivity", "AdPlayerActivity"), last(3));
    }

    @Test
    public void pollShownInThePlayerIsAnsweredOnTheServer() {
        token = AppDriver.signIn(backend);
        Activity player = play(details("mv-harbour", "Harbour Lights"), "watchNowButton");
        View polls = player.findViewById(id("ivPolls"));
        // The polls button shows only once the player has the server's poll.
        assertTrue(app.waitFor(() -> polls.getVisibility() == View.VISIBLE));
        polls.performClick();
        // Lets the dialog fragment's transaction run so it can be found by tag.
        ShadowLooper.idleMainLooper();
        // Closed before its polls are laid out, the dialog lays out nothing.
        dialog(player, "PollsDialog").dismiss();
        // 600 ms lets the closed dialog's delayed work run before it is opened again.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        polls.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // After the second open and 600 ms the polls are laid out, so the question can be found.
        View dialog = dialog(player, "PollsDialog").requireView();
        assertNotNull(AppDriver.find(dialog, "Should the keeper's daughter stay?"));
        ((ListView) dialog.findViewById(id("optionsListView"))).performItemClick(null, 0, 0);
        // Once answered, the polls button hides, and the dialog shows the new count.
        assertTrue(app.waitFor(() -> polls.getVisibility() == View.GONE));
        assertNotNull(AppDriver.find(dialog, "1 Votes"));
    }

    @Test
    public void skipIntroShowsDuringTheIntroAndJumpsToItsEnd() {
        token = AppDriver.signIn(backend);
        Activity player = play(open("content.details.ContentDetailsActivity", "Extra.Content.Uuid", "sr-coast",
                "Extra.Content.Name", "Coastline", "Extra.Is.Parent", 1), "watchNowButton");
        Player exo = exo(player);
        assertEquals(media("sr-coast-s1e1.m3u8"), uri(exo));
        View skip = player.findViewById(id("skipView"));
        run(() -> skip.getVisibility() == View.VISIBLE);
        // The skip button shows before 4 s, and the click moves to 4 s or later.
        assertTrue(exo.getCurrentPosition() < 4000);
        skip.performClick();
        assertTrue(exo.getCurrentPosition() >= 4000);
    }

    @Test
    public void nextEpisodePlaysAfterTheCountdownAndPreviousGoesBack() {
        token = AppDriver.signIn(backend);
        // The season is bought so the following episodes play without the pre-play gate stopping
        // them.
        buySeasonOne();
        click(episodes(), "The Catch");
        Activity first = app.current();
        View countdown = first.findViewById(id("autoPlayContainer"));
        run(() -> countdown.getVisibility() == View.VISIBLE);
        // The countdown ends by closing this player; run settles the next episode's screen as it
        // starts.
        run(first::isFinishing);
        Activity second = app.current();
        assertEquals(media("sr-coast-s1e2.m3u8"), uri(exo(second)));
        View previous = second.findViewById(id("btnPrev"));
        // Previous is enabled only once the episode list is known, hence the wait.
        assertTrue(app.waitFor(previous::isEnabled));
        previous.performClick();
        app.settle();
        assertEquals(media("sr-coast-s1e1.m3u8"), uri(exo(app.current())));
    }

    @Test
    public void nextButtonPlaysTheFollowingEpisodeWithTheServersWidevineLicenceUrl() {
        token = AppDriver.signIn(backend);
        buySeasonOne();
        // Low Tide is followed by episode 3, as the URL checked below shows.
        click(episodes(), "Low Tide");
        View next = app.current().findViewById(id("btnNext"));
        assertTrue(app.waitFor(next::isEnabled));
        next.performClick();
        app.settle();
        MediaItem.LocalConfiguration media = exo(app.current()).getCurrentMediaItem().localConfiguration;
        assertEquals(media("sr-coast-s1e3.m3u8"), media.uri.toString());
        assertEquals(C.WIDEVINE_UUID, media.drmConfiguration.scheme);
        // The licence URL is the server's DRM path followed by the episode's uuid.
        assertEquals(backend.server.baseUrl() + "drm/widevine/sr-coast-s1e3", media.drmConfiguration.licenseUri.toString());
    }

    @Test
    public void sleepTimerClosesTheAudioPlayerWhenItFires() throws ReflectiveOperationException {
        // WorkManager must be on the test's clock before the app schedules the sleep timer.
        startWorkManager();
        token = AppDriver.signIn(backend);
        // Robolectric's audio output takes a whole track at once: with the sound held elsewhere
        // (focus refused) the track stays paused at its start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        click(open("content.details.AudioAlbumActivity", "Extra.Content.Uuid", "al-morning", "Extra.Content.Name", "Morning Tunes",
                "Extra.Is.Parent", 1), "First Light");
        Activity player = app.current();
        assertEquals(media("al-morning-t1.wav"), uri(exo(player)));
        View timer = player.findViewById(id("ivSleepTimer"));
        assertEquals(View.VISIBLE, timer.getVisibility());
        timer.performClick();
        // The dialog lists the app's own sleep-timer labels; the first one is picked.
        assertEquals(CommonUtils.getSleepTimerLabels(false), options(player));
        pick(player, 0);
        // WorkManager sets its wake-up on the main thread's clock from its own thread.
        assertTrue(app.waitFor(() -> Shadows.shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMinutes() >= 15));
        // At 14 minutes the player is still open; one more minute reaches the wake-up and it
        // closes.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertFalse(player.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(app.waitFor(player::isFinishing));
    }

    // ---- helpers ----

    private int id(String name) {
        try {
            // Reads the static id field from the theme's R$id class; an unknown name fails the
            // test.
            return Class.forName("com.selmeto.tvod." + template + ".R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String media(String file) {
        // For example media("mv-harbour.m3u8") gives the server's base URL followed by
        // media/mv-harbour.m3u8.
        return backend.server.baseUrl() + "media/" + file;
    }

    private static String uri(Player exo) {
        return exo.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private List<String> last(int n) {
        // With five names and n = 3 this gives the last three; with fewer than n, the whole list.
        // It is a view, so it must be used before more activities start.
        return started.subList(Math.max(0, started.size() - n), started.size());
    }

    /** Starts the app, then opens a content screen with the extras a row's click gives it. */
    private Activity open(String screen, Object... extras) {
        // Extras come in key/value pairs; Integer and Boolean values are put as int and boolean,
        // any other value is cast to String.
        Activity from = app.start();
        Intent intent = new Intent().setClassName(from, "com.selmeto.tvod." + template + ".ui." + screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) extras[i + 1]);
            else if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        from.startActivity(intent);
        app.settle();
        return app.current();
    }

    private Activity details(String uuid, String name) {
        return open("content.details.ContentDetailsActivity", "Extra.Content.Uuid", uuid, "Extra.Content.Name", name);
    }

    private Activity episodes() {
        // The Boolean and Integer values go through open's typed branches.
        return open("content.episode.EpisodesActivity", "Extra.Episode.Intent.From", "intent-from-details", "Extra.Show.Uuid", "sr-coast",
                "Extra.Show.Name", "Coastline", "Extra.Has.Seasons", true, "Extra.Season.Count", 2);
    }

    private Activity play(Activity screen, String button) {
        View view = screen.findViewById(id(button));
        // The button's name is the failure message if it never shows.
        assertTrue(button, app.waitFor(view::isShown));
        view.performClick();
        app.settle();
        return app.current();
    }

    /** Clicks the item or view showing the text, as the remote's OK does. */
    private void click(Activity screen, String text) {
        // Waits until the text appears, since the rows load from the server.
        assertTrue(text, app.waitFor(() -> AppDriver.find(screen.getWindow().getDecorView(), text) != null));
        // Walks up from the view holding the text: an item of a list is clicked as an item,
        // otherwise the first clickable ancestor gets the click; a view without either clicks
        // nothing.
        for (View v = AppDriver.find(screen.getWindow().getDecorView(), text); v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.isClickable()) {
                v.performClick();
                break;
            }
        }
        app.settle();
    }

    private static Player exo(Activity player) {
        // playerView is resolved by name in the screen's package, so the same call works in either
        // theme.
        return ((PlayerView) player.findViewById(player.getResources().getIdentifier("playerView", "id", player.getPackageName()))).getPlayer();
    }

    private ListView optionsList(Activity player) {
        // Runs pending main-thread work so the dialog fragment has been added and has a view.
        ShadowLooper.idleMainLooper();
        return dialog(player, "fragment_player_options").requireView().findViewById(id("optionsListView"));
    }

    private static DialogFragment dialog(Activity screen, String tag) {
        // Null when no fragment has that tag, as after the dialog is closed.
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private List<String> options(Activity player) {
        ListView list = optionsList(player);
        List<String> labels = new ArrayList<>();
        // Every item of the options list is a String label.
        for (int i = 0; i < list.getCount(); i++) labels.add((String) list.getItemAtPosition(i));
        return labels;
    }

    private void pick(Activity player, int position) {
        // The item is clicked by position with no row view, and the position doubles as its id.
        optionsList(player).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the clocks run (the player's media clock, the screen's one-second tick) until the condition holds. */
    private void run(BooleanSupplier condition) {
        // A cap of 30 s real time; each pass moves the main looper 20 ms and sleeps 20 ms, so work
        // on other threads can keep up.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // A started activity is only created once the driver settles, so a new player screen
            // shows up here.
            if (Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) app.settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private MediaDetails serverMedia(String uuid) {
        MediaDetailsInput in = new MediaDetailsInput();
        in.setContentUUID(uuid);
        return backend.call(GetMediaDetails.GetMediaDetailsListener.class, MediaDetailsOutput.class,
                l -> new GetMediaDetails(backend.context, token, in, "GetVideoDetails", l).execute()).getData().getMediaDetails();
    }

    /** A media log from an earlier session that stopped at the given second, as the player sends it. */
    private void log(String uuid, int seconds) {
        MediaLogInput in = new MediaLogInput();
        in.setContentUUID(uuid);
        // half_play with the played length and resume time both set to the given seconds.
        in.setWatchStatus("half_play");
        in.setPlayedLength(seconds);
        in.setResumeTime(seconds);
        backend.call(MediaLog.MediaLogListener.class, MediaLogOutput.class, l -> new MediaLog(token, in, l).execute());
    }

    /** The streaming heartbeat of another of the user's devices. */
    private void stream(String device, int ended) {
        StreamingLogInput in = new StreamingLogInput();
        // Every heartbeat is for mv-harbour; ended is 0 while the device streams and 1 once it has
        // stopped.
        in.setContentUUID("mv-harbour");
        in.setDeviceUniqueId(device);
        in.setSessionEnded(ended);
        backend.call(StreamingLog.StreamingLogListener.class, ApiResponse.class, l -> new StreamingLog(token, in, l).execute());
    }

    /** Buys Coastline's first season with the demo card, the billing service set to paid. */
    private void buySeasonOne() {
        // With the billing service set to paid the checkout succeeds; the SST token from the first
        // call is then sent with the card to confirm the purchase.
        backend.server.setPaid(true);
        GenerateSSTInput sst = new GenerateSSTInput();
        sst.setPalnUUID("ppv-coast");
        sst.setPricingUUID("ppv-coast-season");
        sst.setContentUUID("sr-coast-s1");
        sst.setBillingType(1);
        ConfirmCheckInput checkout = new ConfirmCheckInput();
        checkout.setSstToken(backend.call(GenerateSST.GenerateSSTListener.class, GenerateSSTOutPut.class,
                l -> new GenerateSST(token, sst, l).execute()).getData().getSstToken());
        checkout.setCardUUID("card-demo");
        checkout.setBillingType(1);
        assertEquals(200, backend.call(ConfirmCheckout.ConfirmCheckoutListener.class, ConfirmCheckoutOutput.class,
                l -> new ConfirmCheckout(token, checkout, new LinkedHashMap<>(), l).execute()).getCode());
    }

    /** WorkManager started again as the app's start sets it up, but on the test's clock (one per test app). */
    private static void startWorkManager() throws ReflectiveOperationException {
        // WorkManager.initialize refuses to run twice, so the delegate and the static default
        // instance are cleared first.
        WorkManagerImpl.setDelegate(null);
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The clock is wall time at setup plus uptime, so it moves on with Robolectric's main
        // looper as the test idles it.
        long epoch = System.currentTimeMillis();
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor())
                .setClock(() -> epoch + SystemClock.uptimeMillis()).setDefaultProcessName(Application.getProcessName()).build());
        SleepTimerWorker.resetTimer();
    }
}
