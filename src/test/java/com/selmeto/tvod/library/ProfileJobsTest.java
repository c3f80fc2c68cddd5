/*
 * Tests choosing and managing the signed-in viewer's profiles, in each theme. Each test checks the
 * current screen by its full class name under the theme's package and reads the server's profiles
 * through SignedIn.profiles, keyed by name. The account starts with the profiles Demo and Kids.
 * The tests choose a profile, switch profiles through the avatar, add, edit and delete profiles,
 * and check the toast when an action is refused. SignedIn.start returns the account's token;
 * choosing a profile stores that profile's own token and UUID in PreferenceManager.
 */
package com.selmeto.tvod.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selmeto.tvapi.controller.AddProfile;
import com.selmeto.tvapi.input.AddProfileInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.R;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIDao;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.AppDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing and managing the signed-in viewer's profiles (multi-profile is on in the server's config). */
public class ProfileJobsTest extends BothThemes {

    private final AppDriver app = new AppDriver();
    private String token;

    public ProfileJobsTest(String template) {
        super(template);
    }

    /**
     * Builds the full class name in the running theme's package: for template t and "MainActivity"
     * it gives com.selmeto.tvod.t.ui.MainActivity.
     */
    private String screen(String name) {
        return "com.selmeto.tvod." + template + ".ui." + name;
    }

    /**
     * Sets the name field's text directly, without key presses.
     */
    private void type(String name) {
        ((EditText) app.current().findViewById(R.id.editTextName)).setText(name);
    }

    /**
     * Collects, depth first, every shown view with this id; views inside a hidden parent are not
     * shown, so they are left out as well.
     */
    private static void views(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), id, found);
    }

    @Test
    public void signInListsTheProfilesAndChoosingOneOpensMainWithItsToken() {
        token = SignedIn.start(backend, app, template);
        // With more than one profile, sign-in stops at the selection screen before main.
        assertEquals(screen("profile.ProfileSelectionActivity"), app.current().getClass().getName());
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Who's Watching?", "Demo", "Kids", "Add Profile")));

        SignedIn.click(app, "Kids");
        Activity main = app.current();
        assertEquals(screen("MainActivity"), main.getClass().getName());
        PreferenceManager prefs = PreferenceManager.getInstance(main);
        // The stored end-user UUID is the Kids profile's UUID as the server lists it.
        assertEquals(SignedIn.profiles(backend, token).get("Kids").getEndUserProfileUuid(), prefs.getEndUserUuId());
        // The stored access token is the profile's own token, which differs from the account's.
        assertNotEquals(token, prefs.getAccessToken());
        // The Kids profile's token (7+) gets the family rows only.
        texts = AppDriver.texts(main);
        // Here the Kids profile is rated 7+, and it gets the family titles but not The Summit.
        assertTrue(texts.toString(), texts.contains("Secret Garden Club") && !texts.contains("The Summit"));
    }

    @Test
    public void theAvatarReopensTheSelectionAndAnotherProfileClearsTheCache() {
        token = SignedIn.start(backend, app, template);
        SignedIn.click(app, "Demo");
        Activity main = app.current();
        APIDao cache = AppDatabase.getInstance(main).apiDao();
        // A marker row in the API cache shows whether a profile switch cleared it.
        cache.insertAll(new APIData("cached", "cached"));

        SignedIn.click(app, R.id.imageViewProfile);
        assertEquals(screen("profile.ProfileSelectionActivity"), app.current().getClass().getName());
        // Choosing the same profile again returns to the same main activity and keeps the cache.
        SignedIn.click(app, "Demo");
        assertEquals(main, app.current());
        assertNotNull(cache.getAPIData("cached", "cached"));

        SignedIn.click(app, R.id.imageViewProfile);
        // Another profile opens a new main activity; the cache is cleared after the switch, so
        // waitFor polls until the marker row is gone.
        SignedIn.click(app, "Kids");
        assertNotEquals(main, app.current());
        assertEquals(screen("MainActivity"), app.current().getClass().getName());
        assertTrue(app.waitFor(() -> cache.getAPIData("cached", "cached") == null));
        // The preferences read through the old activity now hold the Kids profile's UUID.
        assertEquals(SignedIn.profiles(backend, token).get("Kids").getEndUserProfileUuid(), PreferenceManager.getInstance(main).getEndUserUuId());
    }

    @Test
    public void addingAProfileSavesItsNamePictureAndRatingOnTheServer() {
        token = SignedIn.start(backend, app, template);
        SignedIn.click(app, "Add Profile");
        assertEquals(screen("profile.ManageProfileActivity"), app.current().getClass().getName());
        type("Den");
        SignedIn.click(app, R.id.avatarRelative);
        List<View> avatars = new ArrayList<>();
        views(app.current().getWindow().getDecorView(), R.id.ivAvatar, avatars);
        // Four avatars are offered; the server check below shows the fourth one saves as av-gold.
        assertEquals(4, avatars.size());
        View gold = avatars.get(3);
        while (!gold.hasOnClickListeners()) gold = (View) gold.getParent();
        gold.performClick();
        app.settle();
        SignedIn.click(app, R.id.maturityRelative);
        // The rating is chosen by its text, and 13+ saves as mr-13.
        SignedIn.click(app, "13+");
        assertTrue(AppDriver.texts(app.current()).contains("13+"));
        SignedIn.click(app, R.id.btnSave);

        // Saving returns to the selection screen, which now lists the new profile before the Add
        // tile.
        assertEquals(screen("profile.ProfileSelectionActivity"), app.current().getClass().getName());
        assertTrue(AppDriver.texts(app.current()).containsAll(Arrays.asList("Demo", "Kids", "Den", "Add Profile")));
        ProfileItem den = SignedIn.profiles(backend, token).get("Den");
        assertEquals("av-gold", den.getAvatarUuid());
        assertEquals("mr-13", den.getEndUserMaturityRatingUuid());
    }

    @Test
    public void anEmptyNameIsRefused() {
        token = SignedIn.start(backend, app, template);
        SignedIn.click(app, "Add Profile");
        // The test expects a name of only spaces to count as empty.
        type("   ");
        SignedIn.click(app, R.id.btnSave);
        assertEquals("Name field is required", SignedIn.toast());
        assertEquals(screen("profile.ManageProfileActivity"), app.current().getClass().getName());
        // The server still holds only Demo and Kids.
        assertEquals(2, SignedIn.profiles(backend, token).size());
    }

    @Test
    public void editingAProfileRenamesItOnTheServerAndInTheList() {
        token = SignedIn.start(backend, app, template);
        // manageProfileBtn turns the selection into editing, so choosing Kids opens its edit
        // screen with its name and rating.
        SignedIn.click(app, R.id.manageProfileBtn);
        SignedIn.click(app, "Kids");
        assertTrue(AppDriver.texts(app.current()).containsAll(Arrays.asList("Edit Profile", "Kids", "7+")));
        type("Study");
        SignedIn.click(app, R.id.btnSave);

        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.contains("Study") && !texts.contains("Kids"));
        // The server now holds exactly Demo and Study, in that order.
        assertEquals(Arrays.asList("Demo", "Study"), new ArrayList<>(SignedIn.profiles(backend, token).keySet()));
    }

    @Test
    public void deletingAProfileRemovesItAndTheAddTileFollowsTheProfileLimit() {
        token = SignedIn.start(backend, app, template);
        SignedIn.click(app, "Demo");
        // The config allows four profiles besides the main one.
        for (String name : new String[]{"Den", "Study", "Guest"}) {
            AddProfileInput in = new AddProfileInput();
            in.setProfileName(name);
            backend.call(AddProfile.AddProfileListener.class, ApiResponse.class, l -> new AddProfile(token, in, l).execute());
        }
        SignedIn.click(app, R.id.imageViewProfile);
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Demo", "Kids", "Den", "Study", "Guest")) && !texts.contains("Add Profile"));

        SignedIn.click(app, R.id.manageProfileBtn);
        SignedIn.click(app, "Kids");
        SignedIn.click(app, R.id.btnDelete);
        // The dialog's delete button confirms; afterwards Kids is gone, and the count is below the
        // limit again, so the Add tile returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteProfile).performClick();
        app.settle();
        assertFalse(SignedIn.profiles(backend, token).containsKey("Kids"));
        texts = AppDriver.texts(app.current());
        assertTrue(texts.toString(), !texts.contains("Kids") && texts.contains("Add Profile"));
    }

    @Test
    public void theActiveProfileCannotBeDeleted() {
        token = SignedIn.start(backend, app, template);
        // Kids is made the active profile before it is edited.
        SignedIn.click(app, "Kids");
        SignedIn.click(app, R.id.imageViewProfile);
        SignedIn.click(app, R.id.manageProfileBtn);
        SignedIn.click(app, "Kids");
        SignedIn.click(app, R.id.btnDelete);
        // Deleting the active profile is refused with this toast, and the edit screen stays open.
        assertEquals("Performed action can't be completed, switch your account", SignedIn.toast());
        assertEquals(screen("profile.ManageProfileActivity"), app.current().getClass().getName());
        assertTrue(SignedIn.profiles(backend, token).containsKey("Kids"));
    }
}
