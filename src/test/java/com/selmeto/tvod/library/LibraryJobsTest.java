/*
 * Tests the library of a signed-in viewer against the server's state. Helpers write favourites and
 * played entries through the API with the test's token, and read back the total counts. Each test
 * first sets token from SignedIn.start, which all the helpers need. It then opens the library
 * through the profile selection and the main menu, and compares what shows with what the server
 * holds. Writing before the library opens means the screen must show what it fetches, not what it
 * was told locally.
 */
package com.selmeto.tvod.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selmeto.tvapi.controller.FavouriteContentList;
import com.selmeto.tvapi.controller.GetMediaPlayedHistory;
import com.selmeto.tvapi.controller.MediaLog;
import com.selmeto.tvapi.controller.SaveFavorite;
import com.selmeto.tvapi.input.FavouriteContentInput;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.input.MediaPlayedHistoryInput;
import com.selmeto.tvapi.input.SaveFavouriteInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.FavouriteContentResponse;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvapi.output.MediaPlayedHistoryOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The library of a signed-in viewer: favourites, watch history and clearing it, against the server's state. */
public class LibraryJobsTest extends BothThemes {

    /**
     * JUnit makes a new instance for each test, so each test gets its own AppDriver.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by each test from SignedIn.start before any helper runs; every backend call passes it.
     */
    private String token;

    public LibraryJobsTest(String template) {
        super(template);
    }

    /** Chooses the main profile on the selection shown after sign-in and opens the library from the menu. */
    private Activity openLibrary() {
        // Choosing Demo on the selection shown after sign-in leads to the main screen, where the
        // library menu item is.
        SignedIn.click(app, "Demo");
        SignedIn.click(app, R.id.menuLibrary);
        return app.current();
    }

    private void favourite(String uuid) {
        SaveFavouriteInput in = new SaveFavouriteInput();
        in.setContentUUID(uuid);
        // A value of 1 marks the item as a favourite.
        in.setIsFavourite(1);
        backend.call(SaveFavorite.SaveFavoriteListener.class, ApiResponse.class, l -> new SaveFavorite(token, in, l).execute());
    }

    /**
     * Reads the total count from the page info, not the size of one page, so every favourite is
     * counted.
     */
    private int favourites() {
        return backend.call(FavouriteContentList.FavouriteContentListener.class, FavouriteContentResponse.class,
                l -> new FavouriteContentList(backend.context, token, new FavouriteContentInput(), "FavouriteContentList", l).execute())
                .getData().getFavouriteContentList().getPageInfo().getTotalCount();
    }

    private void played(String uuid) {
        MediaLogInput in = new MediaLogInput();
        in.setContentUUID(uuid);
        // Played 8 of 30 with the resume time at 8, so the item goes into the history with a
        // resume point.
        in.setPlayedLength(8);
        in.setResumeTime(8);
        in.setMediaDuration(30);
        in.setWatchStatus("half_play");
        backend.call(MediaLog.MediaLogListener.class, MediaLogOutput.class, l -> new MediaLog(token, in, l).execute());
    }

    /**
     * The history's total count, again from its page info.
     */
    private int history() {
        return backend.call(GetMediaPlayedHistory.GetMediaPlayedHistoryListListener.class, MediaPlayedHistoryOutput.class,
                l -> new GetMediaPlayedHistory(backend.context, token, new MediaPlayedHistoryInput(), l).execute())
                .getData().getMediaPlayerHistory().getPageInfo().getTotalCount();
    }

    @Test
    public void favouritesShowTheServersItemsAndFollowAChangeMadeOnTheDetailsScreen() {
        token = SignedIn.start(backend, app, template);
        favourite("mv-harbour");
        favourite("mv-garden");
        Activity main = openLibrary();
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("My Favourites") && texts.contains("Harbour Lights") && texts.contains("Secret Garden Club"));

        SignedIn.click(app, "Harbour Lights");
        assertTrue(AppDriver.texts(app.current()).contains("A lighthouse keeper's daughter runs the harbour through one long winter."));
        // Pressing favourite on an item that is already a favourite removes it, so the server
        // count drops from 2 to 1.
        SignedIn.click(app, R.id.btnFavourite);
        assertEquals(1, favourites());
        // Back returns to the same main activity, which must drop the removed item from its
        // favourites row without being made again.
        AppDriver.press(app.current(), KeyEvent.KEYCODE_BACK);
        app.settle();
        assertEquals(main, app.current());
        texts = AppDriver.texts(main);
        assertTrue(texts.toString(), !texts.contains("Harbour Lights") && texts.contains("Secret Garden Club"));
    }

    @Test
    public void watchHistoryShowsTheServersItemsAndOpensThemAtTheirResumePoint() {
        token = SignedIn.start(backend, app, template);
        played("mv-night");
        // An episode and a film are both added to the history.
        played("sr-coast-s1e1");
        openLibrary();
        SignedIn.click(app, "Watch History");
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.contains("Night Shift") && texts.contains("The Catch") && texts.contains("Clear History"));

        // The item has a resume point, so its details screen offers Resume and Start Over.
        SignedIn.click(app, "Night Shift");
        texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.contains("Resume") && texts.contains("Start Over"));
    }

    @Test
    public void clearingTheHistoryAsksFirstAndThenEmptiesItOnTheServer() {
        token = SignedIn.start(backend, app, template);
        played("mv-night");
        played("mv-garden");
        openLibrary();
        SignedIn.click(app, "Watch History");

        SignedIn.click(app, R.id.clearWatchHistory);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure, you want to clear your watch history?", ((TextView) ask.findViewById(R.id.text_view_message)).getText().toString());
        // The negative button cancels, and the history stays at 2 both on the server and on
        // screen.
        ask.findViewById(R.id.button_negative).performClick();
        app.settle();
        assertEquals(2, history());
        assertTrue(AppDriver.texts(app.current()).contains("Night Shift"));

        SignedIn.click(app, R.id.clearWatchHistory);
        // The positive button clears the history, so the server count is 0 and the empty message
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        app.settle();
        assertEquals(0, history());
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.contains("No content found.") && !texts.contains("Night Shift"));
    }
}
