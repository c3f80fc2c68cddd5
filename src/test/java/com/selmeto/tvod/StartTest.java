package com.selmeto.tvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.selmeto.tvapi.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The start, for each template the server can answer, reaches that theme's main screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> templates() {
        return Arrays.asList(new Object[]{"phoenix"}, new Object[]{"raiden"});
    }

    private final String template;

    @Rule
    public final StubBackend backend;

    public StartTest(String template) {
        this.template = template;
        backend = new StubBackend(template);
    }

    @Test
    public void startShowsTheServersFeaturedSectionsAndPagesOnMovingDown() {
        AppDriver app = new AppDriver();
        Activity main = app.start();
        assertEquals("com.selmeto.tvod." + template + ".ui.MainActivity", main.getClass().getName());
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("New Releases") && texts.contains("The Summit") && texts.contains("Coastline"));

        // Sections come four a page: moving down the rows loads the second page (Series, Live Now).
        assertTrue(app.waitFor(() -> {
            AppDriver.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
            return AppDriver.texts(main).contains("Live Now");
        }));
    }
}
