package com.selmeto.tvod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;

import java.util.List;

/** The start, for each template the server can answer, reaches that theme's main screen. */
public class StartTest extends BothThemes {

    public StartTest(String template) {
        super(template);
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
