/*
 * Checks the content details screen in each theme, opened from home through ContentScreens helpers
 * that find views by id name, read the playback a button would start, and follow choices to new
 * screens. A guest's favourite and like buttons must start the theme's sign-in activity. For a
 * signed-in user the same taps are read back from the stub server with the sign-in token and shown
 * again on a reopened screen. A local playback-status broadcast must make the resume buttons
 * appear.
 */
package com.selmeto.tvod.content;

import static com.selmeto.tvod.content.ContentScreens.assertShows;
import static com.selmeto.tvod.content.ContentScreens.choose;
import static com.selmeto.tvod.content.ContentScreens.onServer;
import static com.selmeto.tvod.content.ContentScreens.open;
import static com.selmeto.tvod.content.ContentScreens.playback;
import static com.selmeto.tvod.content.ContentScreens.press;
import static com.selmeto.tvod.content.ContentScreens.screen;
import static com.selmeto.tvod.content.ContentScreens.started;
import static com.selmeto.tvod.content.ContentScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.model.PlaybackData;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Content details (ContentDetailsActivity), reached from home, in each theme. */
public class ContentDetailsTest extends BothThemes {

    public ContentDetailsTest(String template) {
        super(template);
    }

    @Test
    public void detailsShowTheServersItemAndEachButtonReachesItsScreen() {
        AppDriver app = new AppDriver();
        app.start();
        Activity details = open(app, "Harbour Lights");
        assertEquals("ContentDetailsActivity", screen(details));
        // These are the item's title, description, duration, buttons, cast and related titles from
        // the seed.
        assertShows(details, "Harbour Lights", "A lighthouse keeper's daughter runs the harbour through one long winter.", "30s",
                "Play", "Watch Trailer", "Ana Reyes", "Ben Okafor", "The Summit", "Coastline");
        assertNotNull("banner", ((ImageView) view(details, "imageViewBanner")).getDrawable());

        // The playback each button would start is checked without actually playing.
        PlaybackData play = playback(view(details, "watchNowButton"));
        assertEquals("mv-harbour", play.getContentUUID());
        assertFalse(play.isTrailerPlayback());
        assertTrue(playback(view(details, "watchTrailerButton")).isTrailerPlayback());

        // "View more": the whole description over a blurred copy of the screen.
        view(details, "textViewDesc").performClick();
        // The latest dialog is the one opened by the description tap.
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        assertEquals("A lighthouse keeper's daughter runs the harbour through one long winter.",
                ((TextView) more.findViewById(details.getResources().getIdentifier("text_view_body", "id", details.getPackageName()))).getText().toString());
        ContentScreens.awaitBlur();
        // The dialog's background becomes a bitmap once the blurred copy of the screen is ready.
        assertTrue(app.waitFor(() -> more.getWindow().getDecorView().getBackground() instanceof BitmapDrawable));
        more.dismiss();

        Activity cast = choose(app, "Ana Reyes");
        assertEquals("CastDetailsActivity", screen(cast));
        assertShows(cast, "Ana Reyes");
        cast.finish();
        app.settle();

        Activity series = choose(app, "Coastline");
        assertEquals("ContentDetailsActivity", screen(series));
        // A series shows seasons and episodes instead of a Watch Now button.
        assertShows(series, "Coastline", "2 Season", "Seasons & Episodes", "Devi Rao");
        assertEquals(View.GONE, view(series, "watchNowButton").getVisibility());
        assertEquals("EpisodesActivity", screen(press(app, "allEpisodesButton")));
    }

    @Test
    public void favouriteAndLikeSendAGuestToSignIn() {
        AppDriver app = new AppDriver();
        app.start();
        Activity details = open(app, "Harbour Lights");
        for (String button : new String[]{"btnFavourite", "ivLike", "ivDislike"}) {
            view(details, button).performClick();
            // The sign-in activity sits in the current theme's ui.auth package.
            assertEquals(button, "com.selmeto.tvod." + template + ".ui.auth.UserAuthActivity", started().getComponent().getClassName());
        }
    }

    @Test
    public void favouriteAndLikeOfASignedInUserAreSavedOnTheServerAndShownOnReturn() {
        AppDriver app = new AppDriver();
        app.start();
        // The token lets the server-side state be read back as this user.
        String token = AppDriver.signIn(backend);
        Activity details = open(app, "Harbour Lights");
        view(details, "btnFavourite").performClick();
        view(details, "ivLike").performClick();
        app.settle();
        // The server stores favourite as 1 and like as like status 1, and the count shows one
        // like.
        assertEquals(1, onServer(backend, token, "mv-harbour").getIsFavourite());
        assertEquals(1, onServer(backend, token, "mv-harbour").getLikeStatus());
        assertEquals("1", ((TextView) view(details, "tvLikeCount")).getText().toString());

        details.finish();
        app.settle();
        // Reopening the screen shows the state loaded from the server, not the state left by the
        // taps.
        details = open(app, "Harbour Lights");
        int filled = details.getResources().getIdentifier(template + "_favourite_filled_icon", "drawable", details.getPackageName());
        // The filled icon is the theme-prefixed drawable, compared through the resource id that
        // created it.
        assertEquals(filled, Shadows.shadowOf(((ImageView) view(details, "btnFavourite")).getDrawable()).getCreatedFromResId());
        assertEquals("1", ((TextView) view(details, "tvLikeCount")).getText().toString());

        view(details, "ivDislike").performClick();
        view(details, "btnFavourite").performClick();
        app.settle();
        assertEquals(0, onServer(backend, token, "mv-harbour").getIsFavourite());
        // A dislike replaces the like (status 2), and a second favourite tap turns favourite off
        // (0).
        assertEquals(2, onServer(backend, token, "mv-harbour").getLikeStatus());
        assertEquals("1", ((TextView) view(details, "tvDislikeCount")).getText().toString());
    }

    @Test
    public void aNewResumePointFromPlaybackOffersResume() {
        AppDriver app = new AppDriver();
        app.start();
        AppDriver.signIn(backend);
        Activity details = open(app, "Harbour Lights");
        assertEquals(View.GONE, view(details, "resumeWatchButton").getVisibility());

        // This broadcast stands for the player reporting a resume point of 12 for this content.
        LocalBroadcastManager.getInstance(details).sendBroadcast(new Intent("playback-status-changed")
                .putExtra("Extra.Content.Uuid", "mv-harbour").putExtra("Extra.Resume.Time", 12));
        app.settle();
        assertEquals(View.VISIBLE, view(details, "resumeWatchButton").getVisibility());
        assertShows(details, "Resume", "Start Over");
        assertTrue(playback(view(details, "resumeWatchButton")).isResumePlayback());
    }
}
