/*
 * Checks the video playlist, the audio album with its Explore More screen, and the audio podcast
 * screen, in each theme. Each test reaches its screen from the home rows through ContentScreens,
 * then checks the class name, the shown texts and the PlaybackData that each play control starts.
 * Plays are taken off the queue and not followed, so the screen under test stays current. The
 * podcast test also logs a resume point through the backend's MediaLog call and broadcasts a
 * playback change, then waits until the screen asks the server again and shows its resume button.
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvapi.controller.MediaLog;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.model.PlaybackData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Video playlist, audio album (with Explore More) and audio podcast screens, in each theme. */
public class PlaylistAlbumPodcastTest extends BothThemes {

    public PlaylistAlbumPodcastTest(String template) {
        super(template);
    }

    @Test
    public void videoPlaylistShowsItsItemsAndPlaysThemAsThePlaylist() {
        AppDriver app = new AppDriver();
        app.start();
        Activity playlist = open(app, "Best of the Year");
        assertEquals("VodPlaylistActivity", screen(playlist));
        assertShows(playlist, "Best of the Year", "Three films picked by the editors.", "Play All",
                "Harbour Lights", "Secret Garden Club", "Night Shift", "Family Night");

        // Play All starts the playlist at its first listed item, mv-harbour, with the playlist
        // flag and the playlist's UUID set.
        PlaybackData all = playback(view(playlist, "playAllButton"));
        assertEquals("mv-harbour", all.getContentUUID());
        assertTrue(all.isPlaylist());
        assertEquals("pl-best", all.getPlaylistUUID());
        // A single row also plays within the playlist and keeps pl-best.
        PlaybackData one = playback(item(playlist, "Night Shift"));
        assertEquals("mv-night", one.getContentUUID());
        assertEquals("pl-best", one.getPlaylistUUID());

        // Family Night is listed inside this playlist and is a playlist itself, so choosing it
        // opens another VodPlaylistActivity.
        Activity other = choose(app, "Family Night");
        assertEquals("VodPlaylistActivity", screen(other));
        assertShows(other, "Family Night", "Two films for a night in together.", "Harbour Lights", "Secret Garden Club");
        assertEquals("pl-family", playback(view(other, "playAllButton")).getPlaylistUUID());
    }

    @Test
    public void audioAlbumListsItsTracksPlaysThemAndExploresCastAndRelated() {
        AppDriver app = new AppDriver();
        app.start();
        Activity album = open(app, "Morning Tunes");
        assertEquals("AudioAlbumActivity", screen(album));
        // The track count is shown as "3 Track", which is the text checked here.
        assertShows(album, "Morning Tunes", "Cara Lind", "3 Track", "First Light", "Explore More");
        assertEquals("al-morning-t1", playback(item(album, "First Light")).getContentUUID());

        // btnExplore opens Explore More, which lists the cast and crew and the related titles.
        Activity explore = press(app, "btnExplore");
        assertEquals("ExploreMoreActivity", screen(explore));
        assertShows(explore, "Cast and Crew", "Cara Lind", "Director", "More Like This", "Evening Tunes", "The Summit");
        Activity cast = choose(app, "Cara Lind");
        assertEquals("CastDetailsActivity", screen(cast));
        // Finishing the cast screen and settling brings Explore More back, so the related album
        // can be chosen from it.
        cast.finish();
        app.settle();

        Activity other = choose(app, "Evening Tunes");
        assertEquals("AudioAlbumActivity", screen(other));
        assertShows(other, "Evening Tunes", "Ana Reyes", "2 Track", "Dusk");
        // The second album plays its own first track.
        assertEquals("al-evening-t1", playback(item(other, "Dusk")).getContentUUID());
    }

    @Test
    public void podcastOpensItsEpisodesAndOffersResumeOnceAnEpisodeIsPlayed() {
        AppDriver app = new AppDriver();
        app.start();
        // The token lets the test log a play on the server as the user whose app is running.
        String token = AppDriver.signIn(backend);
        Activity podcast = open(app, "Tech Talks");
        assertEquals("AudioPodCastActivity", screen(podcast));
        assertShows(podcast, "Tech Talks", "Devi Rao", "1 Season", "Seasons & Episodes", "Play", "Harbour Voices");
        // Nothing of this podcast has been played yet, so there is no resume point and the button
        // is GONE.
        assertEquals(View.GONE, view(podcast, "resumeWatchButton").getVisibility());
        assertEquals("pc-talks-s1e1", playback(view(podcast, "watchNowButton")).getContentUUID());

        // The player logs a resume point and tells the screen; the screen asks the server again.
        MediaLogInput log = new MediaLogInput();
        // The resume point is logged on the second episode at time 4, with a half-played status.
        log.setContentUUID("pc-talks-s1e2");
        log.setResumeTime(4);
        log.setWatchStatus("halfplay");
        backend.call(MediaLog.MediaLogListener.class, MediaLogOutput.class, l -> new MediaLog(token, log, l).execute());
        // The broadcast names the episode and its parent podcast pc-talks, so the screen fetches
        // its details again.
        LocalBroadcastManager.getInstance(podcast).sendBroadcast(new Intent("playback-status-changed")
                .putExtra("Extra.Content.Uuid", "pc-talks-s1e2").putExtra("Extra.Content.Parent.Uuid", "pc-talks"));
        // One second of main looper time lets the broadcast and the new request run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // waitFor polls until the resume button turns visible.
        assertTrue(app.waitFor(() -> view(podcast, "resumeWatchButton").getVisibility() == View.VISIBLE));
        PlaybackData resume = playback(view(podcast, "resumeWatchButton"));
        assertEquals("pc-talks-s1e2", resume.getContentUUID());
        // Resume plays the episode that was logged, and it is marked as a resume.
        assertTrue(resume.isResumePlayback());

        // Podcast episodes open in the same EpisodesActivity that shows use.
        Activity episodes = press(app, "allEpisodesButton");
        assertEquals("EpisodesActivity", screen(episodes));
        assertShows(episodes, "How Radios Work", "Inside a Lift");
        episodes.finish();
        app.settle();

        // Harbour Voices is another podcast offered on this screen, and it opens the same kind of
        // screen.
        Activity other = choose(app, "Harbour Voices");
        assertEquals("AudioPodCastActivity", screen(other));
        assertShows(other, "Harbour Voices", "Ana Reyes", "2 Season");
    }
}
