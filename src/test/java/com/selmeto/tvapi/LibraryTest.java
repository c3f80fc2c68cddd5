/*
 * Follows the library state of one signed-in user through favourites, likes, play logging, resume
 * status and clearing the watch history. The test is a single ordered sequence, and each step
 * reads back what the step before it wrote on the stub server. The token field is set by the first
 * line of the test and read by every helper, so no helper can run before login. Plays are logged
 * against a 20-second media duration, so the resume behaviour depends on how far into those 20
 * seconds a play stopped.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;

import com.selmeto.tvapi.controller.ClearMediaPlayedHistory;
import com.selmeto.tvapi.controller.FavouriteContentList;
import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.GetMediaPlayedHistory;
import com.selmeto.tvapi.controller.MediaLog;
import com.selmeto.tvapi.controller.ResumeStatus;
import com.selmeto.tvapi.controller.SaveFavorite;
import com.selmeto.tvapi.controller.SaveLike;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ClearMediaPlayedHistoryInput;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.input.FavouriteContentInput;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.input.MediaPlayedHistoryInput;
import com.selmeto.tvapi.input.ResumeStatusInput;
import com.selmeto.tvapi.input.SaveFavouriteInput;
import com.selmeto.tvapi.input.SaveLikeInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.ClearMediaPlayedHistoryOutput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvapi.output.FavouriteContentResponse;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvapi.output.MediaPlayedHistoryOutput;
import com.selmeto.tvapi.output.ResumeStatusResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public final StubBackend backend = new StubBackend();
    /**
     * Set by backend.login at the start of the test; every helper sends it as the user's access
     * token.
     */
    private String token;

    /**
     * Counts favourites through total_count and not through the list size, so the number does not
     * depend on the page size.
     */
    private int favourites() {
        FavouriteContentResponse out = backend.call(FavouriteContentList.FavouriteContentListener.class, FavouriteContentResponse.class,
                l -> new FavouriteContentList(backend.context, token, new FavouriteContentInput(), "FavouriteContentList", l).execute());
        return out.getData().getFavouriteContentList().getPageInfo().getTotalCount();
    }

    /**
     * Passing 1 marks the title as a favourite and 0 removes it; each call must return 200.
     */
    private void favourite(int on) {
        SaveFavouriteInput in = new SaveFavouriteInput();
        in.setContentUUID("mv-harbour");
        in.setIsFavourite(on);
        assertEquals(200, backend.call(SaveFavorite.SaveFavoriteListener.class, ApiResponse.class, l -> new SaveFavorite(token, in, l).execute()).getCode());
    }

    /**
     * The resume time is set equal to the played length, and the duration is always 20. So
     * played(uuid, 8, ...) leaves a resume point at 8 of 20 seconds.
     */
    private void played(String uuid, float seconds, String status) {
        MediaLogInput in = new MediaLogInput();
        in.setContentUUID(uuid);
        in.setPlayedLength(seconds);
        in.setResumeTime(seconds);
        in.setMediaDuration(20);
        in.setWatchStatus(status);
        assertEquals(200, backend.call(MediaLog.MediaLogListener.class, MediaLogOutput.class, l -> new MediaLog(token, in, l).execute()).getCode());
    }

    /**
     * Asks where to resume within the whole series: isParent 1 means the UUID is the series
     * parent, not an episode.
     */
    private ContentResumeData resumeShow() {
        ResumeStatusInput in = new ResumeStatusInput();
        in.setIsParent(1);
        in.setContentParentUuid("sr-coast");
        return backend.call(ResumeStatus.ResumeStatusListener.class, ResumeStatusResponse.class, l -> new ResumeStatus(token, in, l).execute())
                .getContentResumeData();
    }

    /**
     * Uses total_count of the played-history page, as favourites() does.
     */
    private int history() {
        MediaPlayedHistoryOutput out = backend.call(GetMediaPlayedHistory.GetMediaPlayedHistoryListListener.class, MediaPlayedHistoryOutput.class,
                l -> new GetMediaPlayedHistory(backend.context, token, new MediaPlayedHistoryInput(), l).execute());
        return out.getData().getMediaPlayerHistory().getPageInfo().getTotalCount();
    }

    @Test
    public void favouritesLikesAndWatchHistoryFollowTheSignedInProfile() {
        token = backend.login("demo@example.com", "demo1234");
        favourite(1);
        assertEquals(1, favourites());
        // Setting the favourite back to 0 must remove it, so the total count drops from 1 to 0 and
        // does not leave a duplicate entry.
        favourite(0);
        assertEquals(0, favourites());

        SaveLikeInput like = new SaveLikeInput();
        like.setContentUUID("mv-harbour");
        like.setLikeStatus(1);
        // The like call's response is not checked here; the effect is verified instead by reading
        // the status details of the same title.
        backend.call(SaveLike.SaveLikeListener.class, ApiResponse.class, l -> new SaveLike(token, like, l).execute());
        ContentDetailsInput status = new ContentDetailsInput();
        status.setContentUUID("mv-harbour");
        ContentDetailsItem item = backend.call(GetContentDetails.GetContentDetailsListener.class, ContentDetailsOutput.class,
                l -> new GetContentDetails(backend.context, token, status, "Phoenix_StatusContentDetails", l).execute())
                .getData().getContentData().getContentList().get(0);
        assertEquals(1, item.getLikeStatus());
        // The liker's own status and the title's total like count both become 1, which assumes the
        // stub starts with no likes on this title.
        assertEquals(1, item.getTotalLikesCount());

        // A partial play at 8 of 20 seconds leaves the series resuming at this same episode, with
        // isResume 1.
        played("sr-coast-s1e1", 8, "half_play");
        assertEquals(1, history());
        assertEquals("sr-coast-s1e1", resumeShow().getContentUuid());
        assertEquals(1, resumeShow().getIsResume());
        MediaDetailsInput media = new MediaDetailsInput();
        media.setContentUUID("sr-coast-s1e1");
        MediaDetailsOutput length = backend.call(GetMediaDetails.GetMediaDetailsListener.class, MediaDetailsOutput.class,
                l -> new GetMediaDetails(backend.context, token, media, "PlayedLength", l).execute());
        // The resume time stored by the log is read back through the media details with the
        // PlayedLength asset, using a float tolerance of 0.01.
        assertEquals(8f, length.getData().getMediaDetails().getVideoDetails().getResumeTime(), 0.01);
        // Once the episode is logged as complete at 20 seconds, resume moves on to the next
        // episode, s1e2, and isResume becomes 0 because nothing there has been started.
        played("sr-coast-s1e1", 20, "complete");
        assertEquals("sr-coast-s1e2", resumeShow().getContentUuid());
        assertEquals(0, resumeShow().getIsResume());

        ClearMediaPlayedHistoryInput clear = new ClearMediaPlayedHistoryInput();
        assertEquals(200, backend.call(ClearMediaPlayedHistory.ClearMediaPlayedHistoryListener.class, ClearMediaPlayedHistoryOutput.class,
                l -> new ClearMediaPlayedHistory(token, clear, l).execute()).getCode());
        // After clearing, the history total is 0 even though two plays were logged.
        assertEquals(0, history());
    }
}
