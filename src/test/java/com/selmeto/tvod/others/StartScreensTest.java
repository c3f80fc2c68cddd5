/*
 * Starts the app against edited seed data and checks the screens the start opens instead of the
 * main one: the geo-block screen and the update screen, plus the debug screen of cached responses.
 * Each test writes an edited copy of the seed to a temporary file, starts its own StubServer on
 * it, and points the app at that server through system properties only while app.start runs.
 * Robolectric runs every test on a 960×540 landscape television configuration.
 */
package com.selmeto.tvod.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.GeoBlockActivity;
import com.selmeto.tvod.common.navigators.NavigatorProvider;
import com.selmeto.tvod.database.AppDatabase;
import com.selmeto.tvod.ui.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import stubserver.StubServer;

/** The screens the start opens besides the main one, and the debug screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartScreensTest {

    /** Starts the app against a server whose seed data is changed by the given edit. */
    private static Activity startWithSeed(AppDriver app, Consumer<JsonObject> edit) throws Exception {
        // The relative path is read from the working directory; the edit changes the parsed object
        // in place.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        // The edit goes to a temporary copy, so the shared seed file stays as it is.
        Path data = Files.createTempFile("seed", ".json");
        Files.writeString(data, seed.toString());
        System.setProperty("stub.data", data.toString());
        StubServer server = StubServer.start(0);
        // The base URL is set only once the server has started, since it comes from the running
        // server.
        System.setProperty("stub.baseUrl", server.baseUrl());
        // The finally block stops the server and clears both properties even when the start fails,
        // so later tests don't pick them up.
        try {
            return app.start();
        } finally {
            server.stop();
            System.clearProperty("stub.data");
            System.clearProperty("stub.baseUrl");
        }
    }

    @Test
    public void blockedPlaceOpensGeoBlockAndBackLeaves() throws Exception {
        AppDriver app = new AppDriver();
        // GB is added to the blocked countries; the test expects the start to land on the
        // geo-block screen.
        Activity screen = startWithSeed(app, seed -> seed.getAsJsonObject("location").getAsJsonArray("blocked_countries").add("GB"));
        assertEquals(GeoBlockActivity.class, screen.getClass());
        assertTrue(AppDriver.texts(screen).contains("Look like we are not here yet."));
        ((GeoBlockActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newerAppVersionInConfigOpensUpdateScreen() throws Exception {
        AppDriver app = new AppDriver();
        // The config announces version 1.2.0 for the app; with it the start is expected to open
        // UpdateActivity.
        Activity screen = startWithSeed(app, seed -> seed.getAsJsonObject("config").getAsJsonObject("app_dashboard")
                .getAsJsonObject("app_dashboard_setting").addProperty("/form/androidtv-app", "1.2.0"));
        assertEquals(UpdateActivity.class, screen.getClass());
        screen.findViewById(com.selmeto.tvod.R.id.btnOk).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void debugScreenListsAndRemovesTheCachedResponses() throws Exception {
        AppDriver app = new AppDriver();
        // An empty edit keeps the seed as it is, so the start reaches the main screen and fills
        // the cache.
        startWithSeed(app, seed -> { });
        ((NavigatorProvider) RuntimeEnvironment.getApplication()).getDebugNavigator().openDebugActivity();
        app.settle();
        DebugActivity debug = (DebugActivity) app.current();
        ListView list = debug.findViewById(com.selmeto.tvod.R.id.list_view);

        // The list is checked straight after the click, so getting all fills it at once; removing
        // all is waited for.
        debug.findViewById(com.selmeto.tvod.R.id.btn_get_all).performClick();
        assertTrue(list.getAdapter().getCount() > 0);
        debug.findViewById(com.selmeto.tvod.R.id.btn_remove_all).performClick();
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 0));
        // The database itself must be empty, not just the list.
        assertTrue(AppDatabase.getInstance(debug).apiDao().getAll().isEmpty());
    }
}
