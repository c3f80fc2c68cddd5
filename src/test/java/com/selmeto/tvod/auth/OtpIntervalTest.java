/*
 * Checks that FeatureHandler's OTP interval reads back from both sources. A config whose
 * user_management/muvi_auth node holds "3" as a string gives 3. A later setOtpTimeInterval(2), as
 * stored from the user details, then reads back as 2.
 */
package com.selmeto.tvod.auth;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selmeto.tvapi.output.GetConfigOutput;
import com.selmeto.tvod.common.FeatureHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTP screen's countdown reads the interval that either the config or the user details stored. */
@RunWith(RobolectricTestRunner.class)
public class OtpIntervalTest {

    @Test
    public void theIntervalReadsBackFromTheConfigsStringAndFromTheUserDetailsNumber() {
        FeatureHandler features = FeatureHandler.getInstance(RuntimeEnvironment.getApplication());
        // Only the one section, group and node that the getter reads are given; the node value is
        // a JSON string, not a number.
        features.setConfigData(new Gson().fromJson("{\"sections\":[{\"code\":\"user_management\",\"groups\":[{\"code\":\"muvi_auth\","
                + "\"nodes\":[{\"node_code\":\"otp_time_interval\",\"node_value\":\"3\"}]}]}]}", GetConfigOutput.Data.class));
        assertEquals(3, features.getOtpTimeInterval());
        features.setOtpTimeInterval(2);
        assertEquals(2, features.getOtpTimeInterval());
    }
}
