/*
 * Fetches one configuration answer from the StubBackend rule through GetConfig for five sections.
 * The answer feeds ConfigHandler, whose results land in static fields, and the FeatureHandler
 * singleton, so both can be checked against the same data. The second test edits a node in the
 * parsed answer and handles it again, with no new request.
 */
package com.selmeto.tvod.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvapi.controller.GetConfig;
import com.selmeto.tvapi.data.ConfigNode;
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

    private GetConfigOutput config() {
        GetConfigInput input = new GetConfigInput();
        // These are the sections both handlers read from.
        input.setSections("player", "user_management", "content_one", "app_dashboard", "elearning");
        return backend.call(GetConfig.GetConfigListener.class, GetConfigOutput.class,
                l -> new GetConfig(backend.context, null, input, l).execute());
    }

    @Test
    public void configAnswerSetsTheFlagsBothHandlersServe() {
        GetConfigOutput answer = config();

        // Both handlers receive the same Data object: ConfigHandler through a static method,
        // FeatureHandler through its instance.
        ConfigHandler.handleConfigData(answer.getData());
        FeatureHandler featureHandler = FeatureHandler.getInstance(backend.context);
        featureHandler.setConfigData(answer.getData());

        assertTrue(featureHandler.isLoginEnabled());
        assertTrue(ConfigHandler.isMultiProfileEnabled);
        assertEquals(4, ConfigHandler.noOfProfile);
        assertTrue(ConfigHandler.isAutoPlayEnabled);
        assertEquals("cat-live", featureHandler.getLiveCategoryUUID());
        // The live category is available both through the getter and as a static field.
        assertEquals("cat-live", FeatureHandler.liveCategoryUuid);
        assertTrue(featureHandler.isFeatureEnabled(FeatureHandler.CHANNEL_ENABLED));
        assertTrue(featureHandler.isForceUpdateEnabled());
        assertEquals("1.0.0", ConfigHandler.forceUpdateAppVerAndroidTv);
        assertEquals(3, ConfigHandler.noOfAllowedDevices);
    }

    @Test
    public void aWatchHistoryFlagOfZeroTurnsWatchHistoryOff() {
        GetConfigOutput.Data data = config().getData();
        ConfigHandler.handleConfigData(data);
        // The seed starts with watch history on, so the later false can only come from the edit.
        assertTrue(ConfigHandler.isWatchHistoryEnabled);
        // Each section, group and node is visited, and only the node coded "player_watch_history"
        // is set to "0".
        for (GetConfigOutput.Data.SectionsItem section : data.getSections())
            for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : section.getGroups())
                for (ConfigNode node : group.getNodes())
                    if (node.getNodeCode().equals("player_watch_history")) node.setNodeValue("0");

        // The same, now edited, Data object is handled a second time.
        ConfigHandler.handleConfigData(data);
        assertFalse(ConfigHandler.isWatchHistoryEnabled);
    }
}
