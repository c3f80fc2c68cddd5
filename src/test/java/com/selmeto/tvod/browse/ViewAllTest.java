/*
 * Checks View All screens and their paging against a catalogue grown before the class runs. The
 * seed JSON is copied, extended with 40 movies, and written to a temp file whose path goes into
 * the `stub.data` system property until the class ends. The expected sizes of the grown section
 * and category are counted from that same JSON into static fields, which the paging test compares
 * with the grid size. Row navigation and grid counting reuse BrowseTest's helpers.
 */
package com.selmeto.tvod.browse;

import static com.selmeto.tvod.browse.BrowseTest.click;
import static com.selmeto.tvod.browse.BrowseTest.gridSize;
import static com.selmeto.tvod.browse.BrowseTest.id;
import static com.selmeto.tvod.browse.BrowseTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * View all, for a featured section and for a category, and paging, against a catalogue grown by 40
 * movies ("Extra 01" to "Extra 40", in Action and in the section New Releases).
 */
public class ViewAllTest extends BothThemes {

    /** New Releases and Action once grown. */
    private static int sectionSize, actionSize;

    @BeforeClass
    public static void growTheCatalogue() throws IOException {
        // The path is relative to the working directory the tests run in.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
        JsonArray contents = seed.getAsJsonArray("contents");
        // The second seed item is the template, so each copy keeps its categories and joins the
        // same category rows.
        JsonObject summit = contents.get(1).getAsJsonObject();
        for (int i = 1; i <= 40; i++) {
            JsonObject movie = summit.deepCopy();
            // With %02d, i = 7 gives uuid "mv-extra-07" and name "Extra 07".
            movie.addProperty("uuid", String.format("mv-extra-%02d", i));
            movie.addProperty("name", String.format("Extra %02d", i));
            contents.add(movie);
            // Each copy is also appended to the first featured section.
            seed.getAsJsonArray("featured_sections").get(0).getAsJsonObject().getAsJsonArray("contents").add(movie.get("uuid"));
        }
        actionSize = 0;
        // The section size is counted after the loop, so it is the seed's own count plus 40.
        sectionSize = seed.getAsJsonArray("featured_sections").get(0).getAsJsonObject().getAsJsonArray("contents").size();
        for (int i = 0; i < contents.size(); i++) {
            // Matching the quoted id within the cats array's JSON text counts "cat-action"
            // exactly, so a longer id that merely starts with it is not counted.
            if (contents.get(i).getAsJsonObject().getAsJsonArray("cats").toString().contains("\"cat-action\"")) actionSize++;
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        System.setProperty("stub.data", file.toString());
    }

    @AfterClass
    public static void restoreTheSeed() {
        // Clearing the property lets later test classes run against the default seed.
        System.clearProperty("stub.data");
    }

    public ViewAllTest(String template) {
        super(template);
    }

    /** Moves right along the focused row until its "View All" tile shows, and chooses it. */
    private void viewAll(AppDriver app) {
        Activity main = app.current();
        assertTrue(app.waitFor(() -> {
            // Each check presses right once more before looking for the tile.
            AppDriver.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            return AppDriver.texts(main).contains("View All");
        }));
        click(app, "View All");
        assertEquals("ViewAllActivity", app.current().getClass().getSimpleName());
    }

    private void openCategories(AppDriver app) {
        app.current().findViewById(id(template, "menuCategory")).performClick();
        app.settle();
    }

    /**
     * Moves down the grid, at a user's pace (a page asked for arrives before the next move), until
     * it holds the given count; then on to its end: no page comes after.
     */
    private void pageToTheEnd(AppDriver app, int count, String last) {
        Activity screen = app.current();
        // There are at most 40 presses, and the loop stops early once the grid holds `count` items
        // and `last` is shown.
        for (int i = 0; i < 40 && !(gridSize(screen) == count && AppDriver.texts(screen).contains(last)); i++) {
            int before = gridSize(screen);
            // Each press waits for the grid size to change or for 500 ms to pass, so a press that
            // loads no page still moves on.
            long until = System.currentTimeMillis() + 500;
            AppDriver.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
            app.waitFor(() -> gridSize(screen) != before || System.currentTimeMillis() > until);
        }
        assertTrue(AppDriver.texts(screen).contains(last));
        // Five further presses past the end must leave the size unchanged, showing that no page
        // follows the last.
        for (int i = 0; i < 5; i++) AppDriver.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        app.settle();
        assertEquals(count, gridSize(screen));
    }

    @Test
    public void viewAllOpensFromAFeaturedSectionAndFromACategoryAndItsItemsOpenTheirScreens() {
        AppDriver app = new AppDriver();
        app.start();
        viewAll(app);
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(List.of("New Releases", "The Summit", "Coastline", "Extra 01")));
        // The first page holds 21 items, fewer than the grown section's size.
        assertEquals(21, gridSize(app.current()));
        opens(app, "Coastline", "ContentDetailsActivity");
        // opens() has already returned to View All, and finishing that screen leads back to the
        // main screen.
        app.current().finish();
        app.settle();

        openCategories(app);
        viewAll(app);
        texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(List.of("Action", "The Summit", "Night Shift", "Extra 01")));
        opens(app, "Night Shift", "ContentDetailsActivity");
    }

    @Test
    public void gridsPageToTheLastPage() {
        AppDriver app = new AppDriver();
        app.start();
        viewAll(app);
        pageToTheEnd(app, sectionSize, "Extra 40");
        app.current().finish();
        app.settle();

        openCategories(app);
        viewAll(app);
        pageToTheEnd(app, actionSize, "Extra 40");
        app.current().finish();
        app.settle();

        app.current().findViewById(id(template, "menuSearch")).performClick();
        app.settle();
        BrowseTest.type(app, template, "extra");
        // The first page of search results holds 15 of the 40 matches.
        assertEquals(15, gridSize(app.current()));
        Activity main = app.current();
        View keypad = main.findViewById(id(template, "keyboardGridView"));
        // Pressing right until the keypad loses focus moves focus into the result grid, so
        // DPAD_DOWN then pages the grid.
        assertTrue(app.waitFor(() -> {
            AppDriver.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            return !keypad.hasFocus();
        }));
        // All 40 added movies contain "extra" in their names.
        pageToTheEnd(app, 40, "Extra 40");
    }
}
