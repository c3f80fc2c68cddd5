package com.selmeto.tvod.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvapi.controller.GetConfig;
import com.selmeto.tvapi.input.GetConfigInput;
import com.selmeto.tvapi.output.GetConfigOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void configAnswerSetsTheFlagsBothHandlersServe() {
        GetConfigInput input = new GetConfigInput();
        input.setSections("player", "user_management", "content_one", "app_dashboard", "elearning");
        GetConfigOutput answer = backend.call(GetConfig.GetConfigListener.class, GetConfigOutput.class,
                l -> new GetConfig(backend.context, null, input, l).execute());

        ConfigHandler.handleConfigData(answer.getData());
        FeatureHandler featureHandler = FeatureHandler.getInstance(backend.context);
        featureHandler.setConfigData(answer.getData());

        assertTrue(featureHandler.isLoginEnabled());
        assertTrue(ConfigHandler.isMultiProfileEnabled);
        assertEquals(4, ConfigHandler.noOfProfile);
        assertTrue(ConfigHandler.isAutoPlayEnabled);
        assertEquals("cat-live", featureHandler.getLiveCategoryUUID());
        assertEquals("cat-live", FeatureHandler.liveCategoryUuid);
        assertTrue(featureHandler.isFeatureEnabled(FeatureHandler.CHANNEL_ENABLED));
        assertTrue(featureHandler.isForceUpdateEnabled());
        assertEquals("1.0.0", ConfigHandler.forceUpdateAppVerAndroidTv);
        assertEquals(3, ConfigHandler.noOfAllowedDevices);
    }
}
