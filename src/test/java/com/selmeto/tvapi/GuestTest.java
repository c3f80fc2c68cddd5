/*
 * Compares what a guest with no token can do against what a signed-in user can do, using the stub
 * server from the StubBackend rule. A free title's MPEG path is a playlist the stub serves
 * directly, while a paid title's path is empty. Saving a favourite and listing profiles are
 * refused with 401 until backend.login supplies a token. User details still answer for a guest,
 * with default values.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.GetProfileList;
import com.selmeto.tvapi.controller.GetUserDetails;
import com.selmeto.tvapi.controller.SaveFavorite;
import com.selmeto.tvapi.data.VideoDetails;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.input.SaveFavouriteInput;
import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvapi.output.UserDetailsOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * A null token makes a guest request. The code is asserted as 200 even when the content is
     * locked, so an empty path means the content is withheld, not that the request failed.
     */
    private VideoDetails video(String token, String uuid) {
        MediaDetailsInput in = new MediaDetailsInput();
        in.setContentUUID(uuid);
        MediaDetailsOutput out = backend.call(GetMediaDetails.GetMediaDetailsListener.class, MediaDetailsOutput.class,
                l -> new GetMediaDetails(backend.context, token, in, "GetVideoDetails", l).execute());
        assertEquals(200, out.getCode());
        return out.getData().getMediaDetails().getVideoDetails();
    }

    /**
     * Always favourites the same title and returns only the response code, so it can serve both
     * the refused and the accepted case.
     */
    private int favourite(String token) {
        SaveFavouriteInput in = new SaveFavouriteInput();
        in.setContentUUID("mv-garden");
        in.setIsFavourite(1);
        return backend.call(SaveFavorite.SaveFavoriteListener.class, ApiResponse.class, l -> new SaveFavorite(token, in, l).execute()).getCode();
    }

    private UserDetailsOutput me(String token) {
        return backend.call(GetUserDetails.UserDetailsListener.class, UserDetailsOutput.class,
                l -> new GetUserDetails(backend.context, token, new UserDetailsInput(), l).execute());
    }

    private int profiles(String token) {
        return backend.call(GetProfileList.GetProfileListListener.class, ProfileListOutput.class,
                l -> new GetProfileList(backend.context, token, "getProfileList", l).execute()).getCode();
    }

    /**
     * The MPEG path is fetched with a plain OkHttpClient, outside the SDK, to prove that the URL
     * really resolves against the stub and returns a playlist whose body starts with the #EXTM3U
     * header.
     */
    @Test
    public void aGuestPlaysFreeMediaOnlyAndHasNoAccountWhileASignedInUserHasOne() throws Exception {
        String free = video(null, "mv-harbour").getMPEGPath();
        try (Response playlist = new OkHttpClient().newCall(new Request.Builder().url(free).build()).execute()) {
            assertTrue(playlist.body().string().startsWith("#EXTM3U"));
        }
        assertEquals("", video(null, "mv-summit").getMPEGPath());
        assertEquals(401, favourite(null));
        assertEquals(401, profiles(null));
        // A guest still gets a user-details body: the OTP interval is 2 and the name is empty.
        assertEquals(2, me(null).getData().getUserDetails().getOtpTimeInterval());
        assertEquals("", me(null).getData().getUserDetails().getName());

        String token = backend.login("demo@example.com", "demo1234");
        assertEquals(200, favourite(token));
        assertEquals(200, profiles(token));
        assertEquals("Demo Viewer", me(token).getData().getUserDetails().getName());
        // Signing in alone does not unlock the paid title; its path stays empty for the user as
        // well.
        assertEquals("", video(token, "mv-summit").getMPEGPath());
    }
}
