/*
 * Runs the app's EPG handler against the stub backend and checks how schedules are split into
 * per-day programme lists. Process-wide state is reset around every test: the handler singleton
 * and the shared OkHttp client through reflection, plus the default time zone and FeatureHandler's
 * live category. The second test installs its own client into DefaultOkHttpClient's static field,
 * with an interceptor that rewrites the server's EPG answer. preparedHandler starts the handler
 * and idles the main looper until onProgramsPrepared fires or 20 s pass.
 */
package com.selmeto.tvod.common.epg;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.model.EpgProgram;
import com.selmeto.tvod.common.network.DefaultOkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class EpgHandlerTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * This is the default zone at construction, restored after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        FeatureHandler.liveCategoryUuid = "";
    }

    /** The EPG cache and the plain HTTP client live for the process: each test starts a fresh one. */
    @Before
    @After
    public void forgetProcessState() throws Exception {
        set(EpgHandler.class, "instance", null);
        set(DefaultOkHttpClient.class, "okHttpClient", null);
    }

    @Test
    public void channelScheduleBecomesOneProgrammeListPerLocalDay() throws Exception {
        // A zone with a half-hour offset and no daylight saving: days must split at local midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        FeatureHandler.liveCategoryUuid = "cat-live";
        EpgHandler handler = preparedHandler();

        // Two channels come from the live category.
        assertEquals(2, handler.getEpgChannels().size());
        // The server's schedule runs from yesterday's midnight for four days: yesterday is dropped.
        List<List<EpgProgram>> news = handler.getChannelWiseDateProgramMap().get("live-news");
        assertEquals(3, news.size());
        Calendar day = Calendar.getInstance();
        for (List<EpgProgram> programmes : news) {
            // 48 half-hour programmes make 1440 minutes, one full day for each list.
            assertEquals(48, programmes.size());
            for (EpgProgram programme : programmes) {
                // Each list's programmes start on that list's date; `day` begins today and
                // advances one date per list.
                assertEquals(day.get(Calendar.DATE), programme.getStartDay());
                assertEquals(30, programme.getDurationMin());
            }
            day.add(Calendar.DATE, 1);
        }
        // List 1 is tomorrow; slot 0 starts at local midnight, and slot 27 starts 27 × 30 = 810
        // minutes later, at 1:30 PM.
        assertEquals("12:00 AM - 12:30 AM", news.get(1).get(0).getDisplayTime());
        assertEquals("01:30 PM - 02:00 PM", news.get(1).get(27).getDisplayTime());
        // The sports channel's first day holds 24 programmes.
        assertEquals(24, handler.getChannelWiseDateProgramMap().get("live-sports").get(0).size());
    }

    @Test
    public void aDayWithoutProgrammesKeepsAnEmptyListAndTheNextDayHoldsTheLaterProgrammes() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        FeatureHandler.liveCategoryUuid = "cat-live";
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // Tomorrow's local date is formatted as yyyyMMdd, the prefix the filter below compares
        // start times against.
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime());
        // The server's schedules without tomorrow's programmes: the channels are off the air for a day.
        set(DefaultOkHttpClient.class, "okHttpClient", new OkHttpClient.Builder().addInterceptor(chain -> {
            // A response body can be read only once, so the JSON is parsed, edited, and returned
            // in a new body.
            Response response = chain.proceed(chain.request());
            JsonObject epg = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonArray schedule = epg.getAsJsonObject("data").getAsJsonArray("channel").get(0).getAsJsonObject().getAsJsonArray("schedule");
            // asList() is a live view of the array, so removeIf edits the JSON in place; only the
            // first channel loses tomorrow's programmes.
            schedule.asList().removeIf(p -> p.getAsJsonObject().get("start_date_time").getAsString().startsWith(tomorrow));
            return response.newBuilder().body(ResponseBody.create(epg.toString(), MediaType.get("application/json"))).build();
        }).build());
        EpgHandler handler = preparedHandler();

        List<List<EpgProgram>> news = handler.getChannelWiseDateProgramMap().get("live-news");
        // The empty day stays in place as an empty list, so list indexes still line up with dates.
        assertEquals(3, news.size());
        assertEquals(0, news.get(1).size());
        // `day` now points to the day after tomorrow, whose list must be complete.
        day.add(Calendar.DATE, 1);
        assertEquals(48, news.get(2).size());
        for (EpgProgram programme : news.get(2)) assertEquals(day.get(Calendar.DATE), programme.getStartDay());
    }

    /** The app's EPG handler once it has fetched and prepared the server's channels. */
    private EpgHandler preparedHandler() throws InterruptedException {
        EpgHandler handler = EpgHandler.getInstance(backend.context);
        // The one-element array lets the anonymous listener set a flag the loop can read.
        boolean[] ready = new boolean[1];
        handler.addListener(new EpgHandler.ActionListener() {
            @Override
            public void onProgramsPrepared() {
                ready[0] = true;
            }
        });
        handler.initiate();
        // The handler's work is delivered on the main looper, which is idled every 10 ms. After 20
        // s the handler is returned unprepared, and the test's assertions then fail.
        for (long end = System.currentTimeMillis() + 20_000; !ready[0] && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
        return handler;
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        // The field is static, so it is set with a null target.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
