/*
 * Exercises the main screen's Categories and Search menus in each theme by driving the app through
 * AppDriver. Helpers find a view by its shown text, click the nearest ancestor that has a click
 * listener, let the app settle, and identify screens by the current activity's simple class name.
 * The `template` given by BothThemes picks the theme package whose generated `R$id` supplies every
 * view id. Search is driven both through the on-screen keypad and through a speech result fed back
 * via Robolectric's activity shadow.
 */
package com.selmeto.tvod.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.VerticalGridSupportFragment;

import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Categories and search from the main screen's menu, in each theme, against the replacement server. */
public class BrowseTest extends BothThemes {

    public BrowseTest(String template) {
        super(template);
    }

    /**
     * Each theme has its own generated `R` class, so the id is read reflectively from
     * `com.selmeto.tvod.<template>.R$id`. A missing class or field fails the test as an
     * AssertionError rather than yielding a wrong id.
     */
    static int id(String template, String name) {
        try {
            return Class.forName("com.selmeto.tvod." + template + ".R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks what a user would choose to pick the shown text: the nearest clickable view around it. */
    static void click(AppDriver app, String text) {
        View view = AppDriver.find(app.current().getWindow().getDecorView(), text);
        assertNotNull(text + " is not shown in " + AppDriver.texts(app.current()), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.settle();
    }

    /** Opens the screen for the chosen item, checks which one it is, and goes back. */
    static void opens(AppDriver app, String item, String screen) {
        Activity from = app.current();
        click(app, item);
        // The item is the assertion message, so a failure names the item that opened the wrong
        // screen.
        assertEquals(item, screen, app.current().getClass().getSimpleName());
        app.current().finish();
        app.settle();
        // Coming back must land on the very same activity instance, not a fresh one.
        assertEquals(from, app.current());
    }

    static void type(AppDriver app, String template, String keys) {
        GridView keypad = app.current().findViewById(id(template, "keyboardGridView"));
        for (char c : keys.toCharArray()) {
            // The position in this string is the keypad cell clicked: for example 'g' is 6 and '1'
            // is 26. This assumes the keypad grid's children are laid out in exactly this order.
            int pos = "abcdefghijklmnopqrstuvwxyz1234567890".indexOf(c);
            // The position doubles as the item id argument.
            keypad.performItemClick(keypad.getChildAt(pos), pos, pos);
        }
        app.settle();
    }

    /** The items of the shown result grid (view all, search). */
    static int gridSize(Activity activity) {
        return gridSize(((FragmentActivity) activity).getSupportFragmentManager());
    }

    /** A screen's result grid may be a child of the screen's fragment (search). */
    private static int gridSize(FragmentManager fragments) {
        // The search is depth-first, and the first visible VerticalGridSupportFragment wins even
        // when its adapter is empty. Zero therefore means either no visible grid or an empty one.
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof VerticalGridSupportFragment && f.isVisible()) return ((VerticalGridSupportFragment) f).getAdapter().size();
            // Only added fragments are descended into, because an unattached fragment has no
            // usable child fragment manager.
            int size = f.isAdded() ? gridSize(f.getChildFragmentManager()) : 0;
            if (size > 0) return size;
        }
        return 0;
    }

    private void openMenu(AppDriver app, String item) {
        // The menu ids are resolved per theme through id().
        app.current().findViewById(id(template, item)).performClick();
        app.settle();
    }

    @Test
    public void categoriesShowTheServersCategoriesAsRowsOrAGridAndEachItemOpensItsScreen() {
        AppDriver app = new AppDriver();
        app.start();
        openMenu(app, "menuCategory");
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(List.of("Movies", "Series", "Collections", "Audio")));
        // Movies has sub-categories: one row each, with their contents.
        assertTrue(texts.toString(), texts.containsAll(List.of("Action", "The Summit", "Night Shift")));
        opens(app, "The Summit", "ContentDetailsActivity");

        // Series filters the rows: its own title appears, and the movie seen under Movies is gone.
        click(app, "Series");
        assertTrue(AppDriver.texts(app.current()).contains("Coastline"));
        assertFalse(AppDriver.texts(app.current()).contains("The Summit"));
        opens(app, "Coastline", "ContentDetailsActivity");

        click(app, "Collections");
        opens(app, "Best of the Year", "VodPlaylistActivity");

        click(app, "Audio");
        texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(List.of("Music", "Morning Tunes", "Podcasts", "Tech Talks")));
        opens(app, "Morning Tunes", "AudioAlbumActivity");
        opens(app, "Tech Talks", "AudioPodCastActivity");

        click(app, "Movies");
        // With the sub-category rows shown, their fragment is restored too; the new screen opens at home.
        recreateShowsHome(app, app.current());
    }

    @Test
    public void searchTypedOnTheKeypadOrSpokenShowsTheMatchesAndEachOpensItsScreen() {
        AppDriver app = new AppDriver();
        app.start();
        openMenu(app, "menuSearch");
        Activity main = app.current();
        // Before any input, only the "no input" frame is shown.
        assertTrue(main.findViewById(id(template, "noInputFrame")).isShown());

        type(app, template, "garden");
        // The typed query is echoed, a results header appears, and the match is listed.
        assertTrue(AppDriver.texts(main).containsAll(List.of("garden", "Search Result", "Secret Garden Club")));
        opens(app, "Secret Garden Club", "ContentDetailsActivity");

        // Backspacing to an empty query clears the results and asks nothing.
        for (int i = 0; i < 6; i++) main.findViewById(id(template, "keyBackspace")).performClick();
        app.settle();
        // After six backspaces, one per letter of "garden", there is no result grid left to count.
        assertEquals(0, gridSize(main));
        assertTrue(main.findViewById(id(template, "noInputFrame")).isShown());

        type(app, template, "catch");
        opens(app, "The Catch", "PlayerActivity");

        // Clearing first means the spoken phrase replaces "catch" instead of being appended to it.
        main.findViewById(id(template, "keyClear")).performClick();
        main.findViewById(id(template, "keyMic")).performClick();
        // Robolectric records the recognizer intent instead of launching it. The test then answers
        // it with RESULT_OK and a single spoken phrase, as a recognizer would.
        ShadowActivity.IntentForResult speech = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        Shadows.shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("night shift"))));
        app.settle();
        // The spoken phrase is shown as the query, and its match is listed.
        assertTrue(AppDriver.texts(main).containsAll(List.of("night shift", "Night Shift")));
    }

    @Test
    public void homeShowsItsRowsAgainAfterTheMainScreenIsRecreated() {
        AppDriver app = new AppDriver();
        Activity main = app.start();
        assertTrue(AppDriver.texts(main).contains("New Releases"));
        recreateShowsHome(app, main);
    }

    /** A configuration change: Android destroys the screen and restores its fragments into a new one, which shows home's rows. */
    private static void recreateShowsHome(AppDriver app, Activity main) {
        main.recreate();
        app.settle();
        // recreate() must yield a new activity instance.
        assertNotSame(main, app.current());
        // Home's rows are checked through waitFor rather than straight after settle.
        assertTrue(app.waitFor(() -> AppDriver.texts(app.current()).contains("New Releases")));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyMessage() {
        AppDriver app = new AppDriver();
        app.start();
        openMenu(app, "menuSearch");
        // "zzq" matches no title in the catalogue.
        type(app, template, "zzq");
        List<String> texts = AppDriver.texts(app.current());
        // Both conditions must hold: the empty message is shown and no results header appears.
        assertTrue(texts.toString(), texts.contains("No content found.") && !texts.contains("Search Result"));
    }
}
