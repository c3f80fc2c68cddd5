/*
 * Covers one account's profiles: listing them, adding and renaming one, refusing to delete the
 * default profile, and switching to a profile token that filters search by maturity rating. The
 * profiles helper re-fetches the list after every change, so each assertion reads state from the
 * stub server and not from a cached copy. Profiles are looked up by name because the test does not
 * rely on the order of the list. The account's token stays in use while a second token, for the
 * Kids profile, is issued.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.controller.AddProfile;
import com.selmeto.tvapi.controller.DeleteProfile;
import com.selmeto.tvapi.controller.GetProfileImage;
import com.selmeto.tvapi.controller.GetProfileList;
import com.selmeto.tvapi.controller.GetProfileToken;
import com.selmeto.tvapi.controller.GetSearchData;
import com.selmeto.tvapi.controller.UpdateProfile;
import com.selmeto.tvapi.input.AddProfileInput;
import com.selmeto.tvapi.input.DeleteProfileInput;
import com.selmeto.tvapi.input.ProfileTokenInput;
import com.selmeto.tvapi.input.SearchDataInput;
import com.selmeto.tvapi.input.UpdateProfileInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.output.GetProfileImageOutput;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvapi.output.UserAuthResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Rule
    public final StubBackend backend = new StubBackend();

    private List<ProfileItem> profiles(String token) {
        ProfileListOutput out = backend.call(GetProfileList.GetProfileListListener.class, ProfileListOutput.class,
                l -> new GetProfileList(backend.context, token, "getProfileList", l).execute());
        assertEquals(200, out.getCode());
        return out.getData().getProfileItems();
    }

    /**
     * Fails the test with the list size when no profile has that name, so a missing rename or add
     * is reported as such.
     */
    private ProfileItem named(List<ProfileItem> list, String name) {
        for (ProfileItem p : list) if (p.getProfileName().equals(name)) return p;
        throw new AssertionError("no profile " + name + " in " + list.size());
    }

    /**
     * The search text is sent as given and only the number of results is returned, so the two
     * calls below differ only in the token.
     */
    private int search(String token, String text) {
        SearchDataInput in = new SearchDataInput();
        in.setQuery(text);
        in.setIsPlaylist(2);
        ContentListOutput out = backend.call(GetSearchData.GetSearchDataListener.class, ContentListOutput.class,
                l -> new GetSearchData(backend.context, token, in, "getSearchData", l).execute());
        return out.getData().getContentData().getContentList().size();
    }

    @Test
    public void profilesAreListedAddedRenamedDeletedAndTheirTokenAppliesTheMaturityRating() {
        String token = backend.login("demo@example.com", "demo1234");
        // The demo account starts with two profiles, and the Demo profile is its default.
        assertEquals(2, profiles(token).size());
        assertTrue(named(profiles(token), "Demo").isDefaultProfile());

        AddProfileInput add = new AddProfileInput();
        add.setProfileName("Den");
        add.setAvatarUuid("av-gold");
        add.setEndUserMaturityRatingUuid("mr-13");
        assertEquals(200, backend.call(AddProfile.AddProfileListener.class, ApiResponse.class, l -> new AddProfile(token, add, l).execute()).getCode());
        ProfileItem den = named(profiles(token), "Den");
        // The profile created with rating mr-13 reports a minimum age of "13".
        assertEquals("13", den.getMinAge());

        UpdateProfileInput update = new UpdateProfileInput();
        // Renaming keeps the profile UUID: the same UUID taken from den is used both here and in
        // the later delete.
        update.setEndUserProfileUuid(den.getEndUserProfileUuid());
        update.setProfileName("Study");
        update.setAvatar("av-red");
        assertEquals(200, backend.call(UpdateProfile.UpdateProfileListener.class, ApiResponse.class, l -> new UpdateProfile(token, update, l).execute()).getCode());
        assertEquals("av-red", named(profiles(token), "Study").getAvatarUuid());

        DeleteProfileInput main = new DeleteProfileInput();
        main.setEndUserProfileUuid(named(profiles(token), "Demo").getEndUserProfileUuid());
        // Deleting the default profile is refused with 400.
        assertEquals(400, backend.call(DeleteProfile.DeleteProfileListener.class, ApiResponse.class, l -> new DeleteProfile(token, main, l).execute()).getCode());
        DeleteProfileInput study = new DeleteProfileInput();
        study.setEndUserProfileUuid(den.getEndUserProfileUuid());
        assertEquals(200, backend.call(DeleteProfile.DeleteProfileListener.class, ApiResponse.class, l -> new DeleteProfile(token, study, l).execute()).getCode());
        // After the added profile is removed, the count is back to the original two.
        assertEquals(2, profiles(token).size());

        ProfileItem kids = named(profiles(token), "Kids");
        ProfileTokenInput pick = new ProfileTokenInput();
        pick.setEndUserProfileUuid(kids.getEndUserProfileUuid());
        // The profile token request carries both the profile UUID and its maturity rating UUID,
        // taken from the listed Kids profile.
        pick.setEndUserMaturityRatingUuid(kids.getEndUserMaturityRatingUuid());
        UserAuthResponse kidsAuth = backend.call(GetProfileToken.GetProfileTokenListener.class, UserAuthResponse.class,
                l -> new GetProfileToken(token, pick, l).execute());
        assertEquals(200, kidsAuth.getCode());
        assertEquals(1, search(token, "night shift"));
        // The same search finds one title with the account token and none with the Kids profile's
        // token, so the rating filter follows the token.
        assertEquals(0, search(kidsAuth.getData().getAccessToken(), "night shift"));

        GetProfileImageOutput avatars = backend.call(GetProfileImage.GetProfileImageListener.class, GetProfileImageOutput.class,
                l -> new GetProfileImage(token, l).execute());
        // The stub offers four avatars, and the first one has a non-empty URL.
        assertEquals(4, avatars.getData().getAvatarList().size());
        assertFalse(avatars.getData().getAvatarList().get(0).getAvatarUrl().isEmpty());
    }
}
