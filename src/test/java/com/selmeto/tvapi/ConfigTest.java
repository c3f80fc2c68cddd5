/*
 * Checks configuration reads against the stub backend: selected config sections, content settings,
 * the language list and one translation, then which TV template the server marks active. The last
 * part starts a second stub server that serves a different template, points the SDK's base URL at
 * it, and expects the active template to change with it.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.controller.GetConfig;
import com.selmeto.tvapi.controller.GetContentSettings;
import com.selmeto.tvapi.controller.GetLanguageList;
import com.selmeto.tvapi.controller.GetTranslation;
import com.selmeto.tvapi.controller.GetTvTemplates;
import com.selmeto.tvapi.data.ConfigNode;
import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvapi.input.ContentSettingsInput;
import com.selmeto.tvapi.input.GetConfigInput;
import com.selmeto.tvapi.input.LanguageListInput;
import com.selmeto.tvapi.output.ContentSettingsOutput;
import com.selmeto.tvapi.output.GetConfigOutput;
import com.selmeto.tvapi.output.LanguageListOutput;
import com.selmeto.tvapi.output.TvTemplateResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Returns the theme name of the first template flagged active, or null when none is.
     */
    private String activeTemplate() {
        TvTemplateResponse out = backend.call(GetTvTemplates.GetTvTemplatesListener.class, TvTemplateResponse.class,
                l -> new GetTvTemplates(null, l).execute());
        for (TvTemplateResponse.TemplateData t : out.getTemplateData()) if (t.isIsactive()) return t.getThemename();
        return null;
    }

    @Test
    public void configSectionsSettingsLanguagesAndTheServersTemplate() throws Exception {
        GetConfigInput in = new GetConfigInput();
        // Asks for only these two sections, and exactly two must come back.
        in.setSections("user_management", "content_one");
        GetConfigOutput config = backend.call(GetConfig.GetConfigListener.class, GetConfigOutput.class,
                l -> new GetConfig(backend.context, null, in, l).execute());
        // Flattens the sections into section/group/node keys; for example,
        // user_management/user_settings/multiple_profile maps to "1". A duplicate key keeps the
        // last value.
        Map<String, String> nodes = new HashMap<>();
        for (GetConfigOutput.Data.SectionsItem s : config.getData().getSections()) {
            for (GetConfigOutput.Data.SectionsItem.ConfigGroup g : s.getGroups()) {
                for (ConfigNode n : g.getNodes()) nodes.put(s.getCode() + "/" + g.getCode() + "/" + n.getNodeCode(), n.getNodeValue());
            }
        }
        assertEquals(2, config.getData().getSections().size());
        assertEquals("1", nodes.get("user_management/user_settings/multiple_profile"));
        assertEquals("cat-live", nodes.get("content_one/channel_content_settings/channel_category_uuid"));

        ContentSettingsOutput settings = backend.call(GetContentSettings.GetContentSettingsListener.class, ContentSettingsOutput.class,
                l -> new GetContentSettings(backend.context, null, new ContentSettingsInput(), l).execute());
        // Stays 0 if no st-series structure is listed, so the assertion below fails on 0 instead
        // of throwing.
        int seriesLevels = 0;
        for (LevelStructure s : settings.getData().getContentSettings().getLevelStructures()) {
            if (s.getStructureUUID().equals("st-series")) seriesLevels = s.getAllowedLevel();
        }
        assertEquals(3, seriesLevels);

        LanguageListOutput languages = backend.call(GetLanguageList.LanguageListener.class, LanguageListOutput.class,
                l -> new GetLanguageList(null, new LanguageListInput(), SDKUtils.getQueryOutputPayload(backend.context, "LanguageList"), l).execute());
        assertEquals("fr", languages.getData().getGetLanguageList().get(1).getLanguageCode());
        // The request map carries only lang_code. The reply is checked as raw JSON text, and
        // assertTrue prints it when the check fails.
        LinkedHashMap<String, Object> fr = new LinkedHashMap<>();
        fr.put("lang_code", "fr");
        String translation = backend.call(GetTranslation.TranslationListener.class, String.class, l -> new GetTranslation(fr, null, l).execute());
        assertTrue(translation, translation.contains("\"Home\":\"Accueil\""));

        assertEquals("phoenix", activeTemplate());
        // Port 0 lets the system pick a free port, and baseUrl() reports the one it took.
        StubServer raiden = StubServer.start(0, "raiden");
        try {
            SDKInitializer.initialize().setBaseUrl(raiden.baseUrl());
            assertEquals("raiden", activeTemplate());
        } finally {
            raiden.stop();
        }
    }
}
