/*
 * Parses mid-roll ads for a 10-minute video and checks AdUtil's timing queries. The test's own
 * numbers show duration_type 1 as a percentage of the duration and 2 as absolute seconds. Each
 * test builds MediaDetails from JSON with the app's Gson, then calls parseAds before any query.
 */
package com.selmeto.tvod.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvod.common.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    private static AdUtil parse(String midRolls) {
        // "00:10:00" is 600 s, the base for percentage rolls.
        MediaDetails details = CommonUtils.getGSON().fromJson("{\"video_details\":{\"duration\":\"00:10:00\"},"
                + "\"ad\":{\"ad_server_code\":\"VastTag\",\"mid_roll\":" + midRolls + "}}", MediaDetails.class);
        AdUtil adUtil = new AdUtil(details);
        adUtil.parseAds();
        return adUtil;
    }

    @Test
    public void percentAndAbsoluteRollsAreTimedGroupedAndSorted() {
        // 90% and 25% of a 10-minute video are 540 s and 150 s; "150" absolute shares 150 s.
        AdUtil adUtil = parse("[{\"adTag\":\"a\",\"roll_time\":\"90\",\"duration_type\":1},"
                + "{\"adTag\":\"b\",\"roll_time\":\"150\",\"duration_type\":2},"
                + "{\"adTag\":\"c\",\"roll_time\":\"25\",\"duration_type\":1},"
                + "{\"adTag\":\"d\",\"roll_time\":\"60\",\"duration_type\":2}]");

        // The times are sorted ascending: 60, 150, 540; an index past the end gives -1.
        assertEquals(60, adUtil.getMidRollTimeAt(0));
        assertEquals(150, adUtil.getMidRollTimeAt(1));
        assertEquals(540, adUtil.getMidRollTimeAt(2));
        assertEquals(-1, adUtil.getMidRollTimeAt(3));
        // Rolls "b" and "c" share 150 s and are grouped under one time, at index 1.
        assertEquals(2, adUtil.getMidRollsAt(150).size());
        assertEquals(1, adUtil.getMidRollIndexAt(150));
    }

    @Test
    public void findsTheRollPassedByAScrubOrAResume() {
        // Roll "a" is at 60 s, and roll "b" at 50% of 600, that is 300 s.
        AdUtil adUtil = parse("[{\"adTag\":\"a\",\"roll_time\":\"60\",\"duration_type\":2},"
                + "{\"adTag\":\"b\",\"roll_time\":\"50\",\"duration_type\":1}]");

        // A roll lying exactly at the end of the span is still found. From 100 to 400 the roll at
        // 300 is passed, while 320 to 400 and 0 to 30 pass none.
        assertEquals(60, adUtil.getNearestMidRoll(60, 0).getAdTime());
        assertEquals(300, adUtil.getNearestMidRoll(400, 100).getAdTime());
        assertNull(adUtil.getNearestMidRoll(400, 320));
        assertNull(adUtil.getNearestMidRoll(30, 0));
        // Resuming at 500 s meets the latest roll before it, at 300 s.
        assertEquals(300, adUtil.getNearestMidRollForResume(500).getAdTime());

        // Removing rolls makes the resume lookup fall back to the earlier one, and removing both
        // leaves none.
        adUtil.removeMidRollsAt(300);
        assertEquals(60, adUtil.getNearestMidRollForResume(500).getAdTime());
        adUtil.removeMidRollsAt(60);
        assertFalse(adUtil.hasMidRoll());
    }
}
