package com.selmeto.tvod.common.epg;

import static org.junit.Assert.assertEquals;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.model.EpgProgram;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EpgHandlerTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        FeatureHandler.liveCategoryUuid = "";
    }

    @Test
    public void channelScheduleBecomesOneProgrammeListPerLocalDay() throws Exception {
        // A zone with a half-hour offset and no daylight saving: days must split at local midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        FeatureHandler.liveCategoryUuid = "cat-live";
        EpgHandler handler = EpgHandler.getInstance(backend.context);
        boolean[] ready = new boolean[1];
        handler.addListener(new EpgHandler.ActionListener() {
            @Override
            public void onProgramsPrepared() {
                ready[0] = true;
            }
        });
        handler.initiate();
        for (long end = System.currentTimeMillis() + 20_000; !ready[0] && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, handler.getEpgChannels().size());
        // The server's schedule runs from yesterday's midnight for four days: yesterday is dropped.
        List<List<EpgProgram>> news = handler.getChannelWiseDateProgramMap().get("live-news");
        assertEquals(3, news.size());
        Calendar day = Calendar.getInstance();
        for (List<EpgProgram> programmes : news) {
            assertEquals(48, programmes.size());
            for (EpgProgram programme : programmes) {
                assertEquals(day.get(Calendar.DATE), programme.getStartDay());
                assertEquals(30, programme.getDurationMin());
            }
            day.add(Calendar.DATE, 1);
        }
        assertEquals("12:00 AM - 12:30 AM", news.get(1).get(0).getDisplayTime());
        assertEquals("01:30 PM - 02:00 PM", news.get(1).get(27).getDisplayTime());
        assertEquals(24, handler.getChannelWiseDateProgramMap().get("live-sports").get(0).size());
    }
}
