/*
 * Drives Live TV from the main menu with remote key presses, in each theme, and checks the EPG
 * grid, a channel's details screen, the player it starts and how a failed EPG download ends. Every
 * test opens the grid through openLiveTv, which waits for either a built grid or a toast, then
 * runs 200 ms of delayed work so focus has landed. The EPG cache and the HTTP client are static
 * singletons, so they are cleared by reflection around every test. Two tests put their own
 * OkHttpClient into that static field first, with an interceptor that rewrites one EPG response or
 * URL. Views are looked up by resource name, because each theme has its own ids.
 */
package com.selmeto.tvod.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.epg.EpgHandler;
import com.selmeto.tvod.common.epg.ProgramAdapter;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.common.network.DefaultOkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Live TV from the main menu: the EPG grid by day, a channel's details, playing it, a failed EPG file. */
public class LiveTvTest extends BothThemes {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    /**
     * The template names the theme's package and is used to build the expected activity class
     * names.
     */
    public LiveTvTest(String template) {
        super(template);
    }

    /** The EPG cache and the plain HTTP client live for the process: each test starts a fresh one. */
    @Before
    @After
    public void forgetProcessState() throws Exception {
        set(EpgHandler.class, "instance", null);
        set(DefaultOkHttpClient.class, "okHttpClient", null);
    }

    @Test
    public void gridShowsBothChannelsByDayAndTheFocusedProgrammesDetails() {
        Activity main = openLiveTv();
        // The channel column and the programme grid each have one row per channel, so these two
        // counts must match for the rows to line up.
        assertEquals(2, recycler(main, "channelRecycler").getAdapter().getItemCount());
        assertEquals(2, recycler(main, "epgRecycler").getAdapter().getItemCount());
        assertEquals(7, recycler(main, "dayRecycler").getAdapter().getItemCount());
        assertEquals(48, recycler(main, "timeRecycler").getAdapter().getItemCount());
        // The time bar shows on today's grid only; after another day is chosen it is expected to
        // be GONE.
        assertEquals(View.VISIBLE, view(main, "timeBar").getVisibility());

        // Focus lands on the first channel's programme on air now, and its details show.
        View onAir = focused(main);
        // The on-air cell is the activated one, and assertDetailsOf checks that the header copies
        // its name and time.
        assertTrue(onAir.isActivated());
        assertDetailsOf(main, onAir);
        assertTrue(text(main, "textViewDesc").length() > 0);

        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        View sports = focused(main);
        // Which of the two programmes is on air depends on the clock when the test runs, so either
        // name passes.
        assertTrue(text(sports, "tvProgramName").matches("Match Day|Results Hour"));
        assertDetailsOf(main, sports);

        // Up from the first row goes to the day strip; choosing the next day shows that day's grid.
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_UP);
        // Focus is on the second row after DOWN: the first UP returns to the first row, the second
        // reaches the day strip, RIGHT moves to the next day and CENTER chooses it.
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_UP);
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Tomorrow is taken from the same clock the app uses; each row's first programme must
        // start on that day of the month.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        for (int row = 0; row < 2; row++) {
            RecyclerView programmes = view(recycler(main, "epgRecycler").getChildAt(row), "progGridView");
            assertEquals(tomorrow.get(Calendar.DATE), ((ProgramAdapter) programmes.getAdapter()).getPrograms().get(0).getStartDay());
        }
        assertEquals(View.GONE, view(main, "timeBar").getVisibility());
        // DOWN from the day strip lands on the first row's first programme of the new day.
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Morning Brief", text(focused(main), "tvProgramName"));
        assertDetailsOf(main, focused(main));
    }

    @Test
    public void aDayWithoutOneChannelsProgrammesKeepsTheChannelColumnInLineWithTheGrid() throws Exception {
        // News's EPG file is cut after today: from tomorrow only Sports Live has programmes.
        set(DefaultOkHttpClient.class, "okHttpClient", new OkHttpClient.Builder().addInterceptor(chain -> {
            // The request goes to the stub server unchanged; only News's EPG file is rewritten
            // afterwards.
            Response response = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().endsWith("epg/live-news.json")) return response;
            // string() reads the body up to its end, so the answer needs a new body built from the
            // edited JSON.
            JsonObject epg = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonArray schedule = epg.getAsJsonObject("data").getAsJsonArray("channel").get(0).getAsJsonObject().getAsJsonArray("schedule");
            // Half-hour programmes from yesterday's midnight: the first 96 end tonight.
            while (schedule.size() > 96) schedule.remove(96);
            // The new body keeps the server's content type, so the app parses it as before.
            return response.newBuilder().body(ResponseBody.create(epg.toString(), response.body().contentType())).build();
        }).build());
        // The client is set before the screen opens, so every EPG download of this test passes
        // through the interceptor.
        Activity main = openLiveTv();
        // Focus starts on the first row, so one UP is enough to reach the day strip here.
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_UP);
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, recycler(main, "epgRecycler").getChildCount());
        RecyclerView channels = recycler(main, "channelRecycler");
        // The channel column drops News too, so its single row stays beside the grid's single row.
        assertEquals(1, channels.getChildCount());
        // The column's one logo is Sports Live's (the seed's colour 1A5276), not News's.
        Object logo = view(channels.getChildAt(0), "ivLogo").getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The tag's text is also the failure message, so a wrong logo shows what was loaded.
        assertTrue(String.valueOf(logo), String.valueOf(logo).contains("1A5276"));
    }

    @Test
    public void choosingAProgrammeOpensItsChannelWhosePlayButtonPlaysItLive() {
        Activity main = openLiveTv();
        // The on-air name is kept to compare with the title on the details screen.
        String onAir = text(focused(main), "tvProgramName");
        AppDriver.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        app.settle();
        // Runs the work the new screen posts with a delay before its views are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Activity details = app.current();
        assertEquals("com.selmeto.tvod." + template + ".ui.livetv.ChannelDetailsActivity", details.getClass().getName());
        // The details screen's grid holds a single row: the chosen channel.
        assertEquals(1, recycler(details, "epgRecycler").getAdapter().getItemCount());
        assertEquals(onAir, text(details, "textViewTitle"));
        // Focus starts on the watch button, so the CENTER press below plays the channel.
        assertEquals(view(details, "watchNowButton"), focused(details));

        AppDriver.press(details, KeyEvent.KEYCODE_DPAD_CENTER);
        app.settle();
        Activity player = app.current();
        assertEquals("com.selmeto.tvod." + template + ".ui.playback.PlayerActivity", player.getClass().getName());
        // The player receives what it plays as a PlaybackData parcelable under this key.
        PlaybackData playing = player.getIntent().getParcelableExtra("playback_data");
        assertEquals("live-news", playing.getContentUUID());
        assertTrue(playing.isLiveContent());
    }

    @Test
    public void aChannelWhoseEpgFileFailsEndsInAnErrorAndOpeningLiveTvAgainLoadsTheGridOnce() throws Exception {
        // The second channel's EPG URL is pointed at a file the server doesn't have (404), once.
        AtomicBoolean failed = new AtomicBoolean();
        set(DefaultOkHttpClient.class, "okHttpClient", new OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            // For example a path ending in epg/live-sports.json becomes epg/gone.json, which the
            // server answers with 404.
            if (url.contains("live-sports") && !failed.getAndSet(true)) url = url.replace("live-sports", "gone");
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
        Activity main = openLiveTv();
        // With one channel failed no adapter is set, so no half-built grid shows.
        assertNull(recycler(main, "epgRecycler").getAdapter());
        assertEquals("Something went wrong...", text(ShadowToast.getLatestToast().getView(), "toastMsg"));
        assertFalse(AppDriver.texts(main).contains("Morning Brief"));

        // Going Home and back to Live TV loads again; this time the sports request passes, since
        // failed is already true.
        view(main, "menuHome").performClick();
        app.settle();
        view(main, "menuLiveTv").performClick();
        // The grid loads in the background, and the view may not exist until the screen is
        // rebuilt, hence the null check.
        assertTrue(app.waitFor(() -> recycler(main, "epgRecycler") != null && recycler(main, "epgRecycler").getAdapter() != null));
        // Two rows, not four: the second load does not add rows on top of the first attempt's.
        assertEquals(2, recycler(main, "epgRecycler").getAdapter().getItemCount());
        assertEquals(2, recycler(main, "channelRecycler").getAdapter().getItemCount());
    }

    private Activity openLiveTv() {
        Activity main = app.start();
        View menu = view(main, "menuLiveTv");
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        // Waits for either outcome, so the test whose EPG fails also gets its screen back.
        assertTrue(app.waitFor(() -> ShadowToast.getLatestToast() != null
                || recycler(main, "epgRecycler") != null && recycler(main, "epgRecycler").getAdapter() != null));
        // The grid scrolls to the time bar and focuses the programme on air 100 ms after it is built.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return main;
    }

    /**
     * The header's title and metadata must copy the focused cell's name and time text.
     */
    private static void assertDetailsOf(Activity screen, View programme) {
        assertNotNull(programme);
        assertEquals(text(programme, "tvProgramName"), text(screen, "textViewTitle"));
        assertEquals(text(programme, "tvTime"), text(screen, "textViewMetaData"));
    }

    private static View focused(Activity activity) {
        return activity.getWindow().getDecorView().findFocus();
    }

    private static <T extends View> T view(Activity activity, String id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    private static <T extends View> T view(View parent, String id) {
        // The id is resolved by name in the app's package, so one name serves the resources of
        // each theme.
        return parent.findViewById(parent.getResources().getIdentifier(id, "id", parent.getContext().getPackageName()));
    }

    private static RecyclerView recycler(Activity activity, String id) {
        return view(activity, id);
    }

    private static String text(Activity activity, String id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, String id) {
        return ((TextView) view(parent, id)).getText().toString();
    }

    /**
     * The null receiver means only static fields can be set; setAccessible lets private ones be
     * written.
     */
    private static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
