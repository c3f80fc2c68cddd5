/*
 * Drives the app through the episodes screen and the cast details screen, in each theme, using
 * ContentScreens to reach a home item, press buttons by their id name and click rows by their
 * exact text. Each test starts a fresh AppDriver and checks the screen's class name and the texts
 * it shows. Plays are checked without following them: the started intent is taken off the queue
 * and its PlaybackData read, so the screen under test stays current.
 */
package com.selmeto.tvod.content;

import static com.selmeto.tvod.content.ContentScreens.assertShows;
import static com.selmeto.tvod.content.ContentScreens.choose;
import static com.selmeto.tvod.content.ContentScreens.item;
import static com.selmeto.tvod.content.ContentScreens.open;
import static com.selmeto.tvod.content.ContentScreens.playback;
import static com.selmeto.tvod.content.ContentScreens.press;
import static com.selmeto.tvod.content.ContentScreens.screen;
import static com.selmeto.tvod.content.ContentScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.model.PlaybackData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Episodes (seasons and their episodes) and cast details with the filmography, in each theme. */
public class EpisodesCastTest extends BothThemes {

    /**
     * Takes the template name for this run and hands it to BothThemes.
     */
    public EpisodesCastTest(String template) {
        super(template);
    }

    @Test
    public void episodesListTheSeasonsAndEachSeasonsEpisodesAndPlayTheChosenOne() {
        AppDriver app = new AppDriver();
        app.start();
        // open presses down through the home rows until a card with exactly this text is shown,
        // then chooses it.
        open(app, "Coastline");
        Activity episodes = press(app, "allEpisodesButton");
        assertEquals("EpisodesActivity", screen(episodes));
        assertShows(episodes, "Season 1", "Season 2", "Episode", "The Catch", "Low Tide");

        // The season is chosen in the same activity, so the checks after it still run on episodes.
        choose(app, "Season 2");
        assertShows(episodes, "New Nets", "The Festival");
        // Season 1's episode must be gone, so the list was replaced and not added to.
        assertFalse(AppDriver.texts(episodes).contains("The Catch"));
        // The played episode carries its season and show UUIDs as well as its own.
        PlaybackData episode = playback(item(episodes, "The Festival"));
        assertEquals("sr-coast-s2e2", episode.getContentUUID());
        assertEquals("sr-coast-s2", episode.getSeasonUUID());
        assertEquals("sr-coast", episode.getShowUUID());
    }

    @Test
    public void castDetailsShowTheBioAndFilmographyWhoseEpisodesOpenAtTheirSeason() {
        AppDriver app = new AppDriver();
        app.start();
        open(app, "Harbour Lights");
        Activity ben = choose(app, "Ben Okafor");
        assertEquals("CastDetailsActivity", screen(ben));
        assertShows(ben, "Ben Okafor", "Known for climbing his own stunts.", "Filmography", "Harbour Lights", "The Summit");
        // The full bio opens as a dialog, so it is taken from ShadowDialog and is not reached
        // through app.current().
        view(ben, "btnFullBio").performClick();
        Dialog bio = ShadowDialog.getLatestDialog();
        assertTrue(bio.isShowing());
        // Joins the thread that draws the blurred background, so it has finished before the
        // dismiss lets the looper run.
        ContentScreens.awaitBlur();
        bio.dismiss();

        Activity summit = choose(app, "The Summit");
        assertEquals("ContentDetailsActivity", screen(summit));
        assertShows(summit, "The Summit", "Two rivals race a storm to the top of the mountain.");
        Activity cara = choose(app, "Cara Lind");
        assertShows(cara, "Cara Lind", "Directs family films and mountain dramas.", "Secret Garden Club", "Morning Tunes", "The Festival");

        // An episode in the filmography plays, and its season's episodes open from it.
        ContentScreens.click(item(cara, "The Festival"));
        // An episode in a filmography starts two activities; both are taken off the queue, in
        // whichever order they were started.
        Intent first = ContentScreens.started(), second = ContentScreens.started();
        // The playback intent is the one with an action; the other one opens the episode list.
        Intent play = first.getAction() != null ? first : second, list = play == first ? second : first;
        assertEquals("sr-coast-s2e2", ((PlaybackData) play.getParcelableExtra("playback_data")).getContentUUID());
        assertEquals("sr-coast-s2e2", list.getStringExtra("Extra.Episode.Uuid"));
        // The list intent is started by hand because started() took it off the queue, so settle
        // would not follow it.
        cara.startActivity(list);
        app.settle();
        Activity episodes = app.current();
        assertEquals("EpisodesActivity", screen(episodes));
        // Lets posted work run for 10 ms so the season of the episode named in the intent is shown
        // before the checks.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertShows(episodes, "Season 2", "The Festival", "New Nets");
        assertFalse(AppDriver.texts(episodes).contains("The Catch"));
    }
}
