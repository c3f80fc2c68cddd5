/*
 * Exercises the settings screen, opened from the main screen's menu, in each theme. The first
 * openSettings in a test clears preferences, starts the app, keeps its main activity and
 * optionally signs in. Later calls just reopen settings from that main activity. Pages are opened
 * by clicking the settings list at a title's index, and results are checked both on screen and
 * through SDK calls that use the access token stored in preferences. Helpers that seed the
 * backend, such as buyMonthly and addCard, need openSettings(true) to have run first so that token
 * exists.
 */
package com.selmeto.tvod.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.controller.AddCard;
import com.selmeto.tvapi.controller.ConfirmCheckout;
import com.selmeto.tvapi.controller.GenerateSST;
import com.selmeto.tvapi.controller.GetCardList;
import com.selmeto.tvapi.controller.GetUserDetails;
import com.selmeto.tvapi.controller.MyPlans;
import com.selmeto.tvapi.data.CardsItem;
import com.selmeto.tvapi.data.MyPlansItem;
import com.selmeto.tvapi.data.UserDetails;
import com.selmeto.tvapi.input.CardListInput;
import com.selmeto.tvapi.input.ConfirmCheckInput;
import com.selmeto.tvapi.input.GenerateSSTInput;
import com.selmeto.tvapi.input.MyPlansInput;
import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.output.AddCardOutput;
import com.selmeto.tvapi.output.CardListOutput;
import com.selmeto.tvapi.output.ConfirmCheckoutOutput;
import com.selmeto.tvapi.output.GenerateSSTOutPut;
import com.selmeto.tvapi.output.MyPlanOutput;
import com.selmeto.tvapi.output.UserDetailsOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.LanguageParser;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.SettingsItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/** The settings host and its account, language, preference, privacy and sign-out pages, in each theme. */
public class SettingsTest extends BothThemes {

    /**
     * Null until the first openSettings in a test; that call creates the driver and starts the
     * app.
     */
    AppDriver app;
    /**
     * The main activity from the first start, reused by every later openSettings; sign-out
     * replaces what is current but leaves this field pointing at the old instance.
     */
    Activity main;

    public SettingsTest(String template) {
        super(template);
    }

    /** The preference and translation stores are process-wide: leave them as a new install has them. */
    @After
    public void forgetUserAndLanguage() {
        // Drops the stored user, token, language code and autoplay choice that a test may have
        // left behind.
        PreferenceManager.getInstance(backend.context).clearSharedPrefs();
        // Parses an empty translation object so the French strings loaded by the language test do
        // not carry over to later tests.
        LanguageParser.parseLanguage(backend.context, "{}");
    }

    @Test
    public void menuOpensEachPageInItsFrameAndHandsTheMenuChoiceBack() {
        Activity settings = openSettings(true);
        // A signed-in user gets eight entries; a guest gets four, in the guest test below.
        assertEquals(8, titles(settings).size());
        assertTrue(titles(settings).containsAll(Arrays.asList("Account Settings", "Preferences", "Card Information", "My Plans",
                "Purchase History", "Language", "Privacy Policy", "Sign Out")));
        // Each pair is a menu title and the fragment expected in setting_frame after choosing it.
        for (String[] page : new String[][]{{"Privacy Policy", "PrivacyPolicyFragment"}, {"Language", "LanguageFragment"},
                {"Account Settings", "ProfileFragment"}}) {
            openPage(settings, page[0]);
            assertEquals(page[1], page(settings).getClass().getSimpleName());
        }

        // The search menu item finishes settings and hands the choice back, so the main activity
        // shows its search page.
        settings.findViewById(id("menuSearch")).performClick();
        app.settle();
        assertTrue(settings.isFinishing());
        assertEquals(main, app.current());
        assertTrue(shown(main, "SearchFragment"));
    }

    @Test
    public void accountShowsTheUsersDetailsAndSavesANewName() {
        Activity settings = openSettings(true);
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("Demo Viewer", "Account Information", "Change Password")));
        // The phone number is shown as the field's hint, not as its text.
        assertEquals("7700900123", ((TextView) settings.findViewById(id("phone_edit_text"))).getHint().toString());

        View update = settings.findViewById(id("update_profile"));
        // Update stays disabled until the name differs from the saved one, and goes back to
        // disabled after saving.
        assertFalse(update.isEnabled());
        ((EditText) settings.findViewById(id("name_edit_text"))).setText("Demo Renamed");
        assertTrue(update.isEnabled());
        update.performClick();
        app.settle();
        assertEquals("Your profile is updated", toast());
        // The new name must reach both the server and the local preference store.
        assertEquals("Demo Renamed", userDetails().getName());
        assertEquals("Demo Renamed", PreferenceManager.getInstance(settings).getUserName());
        assertFalse(update.isEnabled());
    }

    @Test
    public void passwordChangeIsSavedOnTheServer() {
        Activity settings = openSettings(true);
        changePassword(settings, "demo1234", "newpass99", "newpass99");
        assertEquals("Your password is changed", toast());
        // After success the current-password field is emptied and only the new password logs in;
        // login returns null for the old one.
        assertEquals("", ((EditText) settings.findViewById(id("current_password"))).getText().toString());
        assertNull(backend.login("demo@example.com", "demo1234"));
        assertTrue(backend.login("demo@example.com", "newpass99") != null);
    }

    @Test
    public void passwordChangeIsRefusedForEmptyOrMismatchedFieldsOrAWrongCurrentPassword() {
        Activity settings = openSettings(true);
        // Each call overwrites all three fields, so every check starts from known input; the order
        // shows which rule the screen checks first.
        changePassword(settings, "", "newpass99", "newpass99");
        assertEquals("Current password field is required", toast());
        changePassword(settings, "demo1234", "newpass99", "");
        assertEquals("Confirm Password field is required", toast());
        changePassword(settings, "demo1234", "newpass99", "newpass98");
        assertEquals("Passwords do not match", toast());
        // On a mismatch, focus moves to the confirm field.
        assertTrue(settings.findViewById(id("confirm_password")).isFocused());
        changePassword(settings, "wrong", "newpass99", "newpass99");
        // The wrong current password is refused by the server: the typed new password stays in its
        // field and the old password still logs in.
        assertEquals("The current password is not correct", toast());
        assertEquals("newpass99", ((EditText) settings.findViewById(id("new_password"))).getText().toString());
        assertTrue(backend.login("demo@example.com", "demo1234") != null);
    }

    @Test
    public void aGuestSeesOnlyTheSignInButtonWhichOpensSignIn() {
        Activity settings = openSettings(false);
        // A guest's list lacks the card, plan, history and sign-out entries.
        assertEquals(4, titles(settings).size());
        assertTrue(titles(settings).containsAll(Arrays.asList("Account Settings", "Preferences", "Language", "Privacy Policy")));
        assertTrue(settings.findViewById(id("sign_in_btn")).isShown());
        assertFalse(settings.findViewById(id("account_information_view_group")).isShown());
        settings.findViewById(id("sign_in_btn")).performClick();
        app.settle();
        assertEquals("UserAuthActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void choosingALanguageLoadsItsTranslationAndTheScreensShowIt() {
        Activity settings = openSettings(false);
        openPage(settings, "Language");
        ListView languages = settings.findViewById(id("langListView"));
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("English", "Français")));
        // Position 1 is the second row of the language list.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        app.settle();
        // Picking a language closes settings, stores the code, and redraws the main screen in the
        // new language; reopening settings shows it too.
        assertTrue(settings.isFinishing());
        assertEquals("fr", PreferenceManager.getInstance(main).getLanguageCode());
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(Arrays.asList("Rechercher", "Accueil", "Catégories")));

        Activity again = openSettings(false);
        assertTrue(AppDriver.texts(again).contains("Rechercher"));
    }

    @Test
    public void preferencesTurnAutoplayOnAndOff() {
        Activity settings = openSettings(false);
        openPage(settings, "Preferences");
        assertTrue(AppDriver.texts(settings).contains("Auto Play"));
        // The whole row toggles autoplay. The test compares against the starting value rather than
        // a fixed one, so it does not depend on the default.
        View row = settings.findViewById(id("parent_frame"));
        boolean before = PreferenceManager.getInstance(main).isAutoPlay();
        row.performClick();
        assertEquals(!before, PreferenceManager.getInstance(main).isAutoPlay());
        row.performClick();
        assertEquals(before, PreferenceManager.getInstance(main).isAutoPlay());
    }

    @Test
    public void signOutAsksThenLandsOnTheMainScreenAsAGuest() {
        Activity settings = openSettings(true);
        openPage(settings, "Sign Out");
        // The sign-out confirmation is the latest dialog; its positive button is labelled Sign
        // Out.
        TextView confirm = dialogView("button_positive");
        assertEquals("Sign Out", confirm.getText().toString());
        confirm.performClick();
        app.settle();
        // Signing out starts a new main activity, which may need several settle rounds; it is of
        // the same class but is a different instance from main.
        settle("MainActivity");
        assertFalse(PreferenceManager.getInstance(main).hasActiveUser());
        Activity home = app.current();
        assertTrue(home != main && home.getClass() == main.getClass());
        // Settings opened from the new home lists no Sign Out, which confirms the guest state.
        home.findViewById(id("menuSettings")).performClick();
        app.settle();
        assertFalse(titles(app.current()).contains("Sign Out"));
    }

    @Test
    public void myPlansListTheSubscriptionAndCancellingItAsksAReasonAndTellsTheServer() {
        Activity settings = openSettings(true);
        // The plan is bought through the SDK before the page opens, so the page loads it on first
        // show.
        buyMonthly(1);
        openPage(settings, "My Plans");
        assertTrue(AppDriver.texts(settings).toString(), AppDriver.texts(settings).contains("Monthly"));
        TextView cancelPlan = settings.findViewById(id("cancel_plan"));
        assertEquals("Cancel Plan", cancelPlan.getText().toString());
        cancelPlan.performClick();
        app.settle();
        Activity cancel = app.current();
        assertEquals("CancelActivity", cancel.getClass().getSimpleName());
        assertTrue(AppDriver.texts(cancel).containsAll(Arrays.asList("It costs too much", "I watched what I wanted", "Another reason")));
        // Picks the second reason; the cancel button then finishes the activity and shows the
        // server's message.
        clickRow(cancel.findViewById(id("cancelReason")), 1);
        cancel.findViewById(id("cancelSubscriptionBtn")).performClick();
        app.settle();
        assertTrue(cancel.isFinishing());
        assertEquals("Your subscription is cancelled; it stays active until the end of the paid period", toast());
        // 2 is the plan status the server reports after the cancellation; the test only pins the
        // value. The label on the page updates afterwards.
        assertEquals(2, myPlans().get(0).getPlanStatus());
        assertTrue(app.waitFor(() -> "Canceled Plan".equals(((TextView) settings.findViewById(id("cancel_plan"))).getText().toString())));
    }

    @Test
    public void purchaseHistoryListsThePaymentsAndLoadsTheNextPageOnMovingDown() {
        Activity settings = openSettings(true);
        // Twelve purchases. The first page holds ten rows, and moving down from a focused row
        // loads the rest.
        buyMonthly(12);
        openPage(settings, "Purchase History");
        RecyclerView history = settings.findViewById(id("paymentHistoryGrid"));
        assertEquals(10, history.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("Monthly", "Pack Details", "Amount")));
        row(history, 0).requestFocus();
        // Keeps pressing down and re-checking until the adapter holds all twelve or waitFor gives
        // up.
        assertTrue(app.waitFor(() -> {
            AppDriver.press(settings, KeyEvent.KEYCODE_DPAD_DOWN);
            return history.getAdapter().getItemCount() == 12;
        }));
    }

    @Test
    public void savedCardsAreListedMadeDefaultAndDeleted() {
        Activity settings = openSettings(true);
        // Adds a second card next to the seeded 4242 card, which starts as primary.
        addCard("Demo Viewer", "5555555555554444");
        openPage(settings, "Card Information");
        assertTrue(AppDriver.texts(settings).containsAll(Arrays.asList("**** **** **** 4242", "**** **** **** 4444", "Primary Card")));
        // Row 1 is the 4444 card; making it primary is checked through the server's card list.
        clickRow(settings.findViewById(id("card_list_grid")), 1);
        View makePrimary = settings.findViewById(id("primary_btn"));
        assertTrue(makePrimary.isEnabled());
        makePrimary.performClick();
        app.settle();
        assertEquals("4444", primaryCard().getLast4());
        // Five seconds of main-looper time lets the page's delayed refresh run before the next row
        // is chosen.
        idle(5000);
        app.settle();

        // Row 0 is now the 4242 card, which the final assertions expect to disappear.
        clickRow(settings.findViewById(id("card_list_grid")), 0);
        settings.findViewById(id("delete_card_btn")).performClick();
        app.settle();
        Activity delete = app.current();
        assertEquals("DeleteCardActivity", delete.getClass().getSimpleName());
        View confirm = delete.findViewById(id("delete_card_btn"));
        // Delete stays disabled until the confirmation box is ticked.
        assertFalse(confirm.isEnabled());
        ((CompoundButton) delete.findViewById(id("checkBox"))).setChecked(true);
        confirm.performClick();
        app.settle();
        idle(5000);
        app.settle();
        assertTrue(delete.isFinishing());
        assertEquals(1, cards().size());
        assertTrue(app.waitFor(() -> !AppDriver.texts(settings).contains("**** **** **** 4242")));
        assertTrue(AppDriver.texts(settings).contains("**** **** **** 4444"));
    }

    // ---- the way a user gets there ----

    /** Starts the app as a new user would, signs in as handleAuthSuccess stores it when asked, and opens Settings. */
    Activity openSettings(boolean signedIn) {
        // Only the first call in a test sets up the app; later calls reuse main.
        if (app == null) {
            // Preferences are cleared before the start, so the app comes up without a user left by
            // an earlier test.
            PreferenceManager.getInstance(backend.context).clearSharedPrefs();
            app = new AppDriver();
            app.start();
            main = settle("MainActivity");
            // Signing in after the main screen is up stores the token and user where the settings
            // pages read them.
            if (signedIn) AppDriver.signIn(backend);
        }
        main.findViewById(id("menuSettings")).performClick();
        app.settle();
        Activity settings = app.current();
        assertEquals("SettingsActivity", settings.getClass().getSimpleName());
        return settings;
    }

    /** Follows started activities until the named one is shown (the start may take several rounds on a busy machine). */
    Activity settle(String simpleName) {
        // At most ten settle rounds, then it asserts, so a slow start fails with the expected and
        // actual screen names.
        for (int i = 0; i < 10 && !app.current().getClass().getSimpleName().equals(simpleName); i++) app.settle();
        assertEquals(simpleName, app.current().getClass().getSimpleName());
        return app.current();
    }

    static List<String> titles(Activity settings) {
        ListView list = settings.findViewById(id("setting_list_view"));
        String[] titles = new String[list.getCount()];
        // Titles come from the adapter, not from views, so rows scrolled out of sight are counted
        // too.
        for (int i = 0; i < titles.length; i++) titles[i] = ((SettingsItem) list.getAdapter().getItem(i)).getTitle();
        return Arrays.asList(titles);
    }

    void openPage(Activity settings, String title) {
        ListView list = settings.findViewById(id("setting_list_view"));
        int position = titles(settings).indexOf(title);
        // ListView only holds children for visible rows, so the child index is offset by the first
        // visible position.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        app.settle();
    }

    static Fragment page(Activity settings) {
        // The page currently shown in the settings frame.
        return ((FragmentActivity) settings).getSupportFragmentManager().findFragmentById(id("setting_frame"));
    }

    static boolean shown(Activity activity, String fragment) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only a visible fragment of that simple name counts; one that is added but hidden
            // returns false.
            if (f.getClass().getSimpleName().equals(fragment) && f.isVisible()) return true;
        }
        return false;
    }

    private void changePassword(Activity settings, String current, String changed, String confirm) {
        ((EditText) settings.findViewById(id("current_password"))).setText(current);
        ((EditText) settings.findViewById(id("new_password"))).setText(changed);
        ((EditText) settings.findViewById(id("confirm_password"))).setText(confirm);
        settings.findViewById(id("update_password")).performClick();
        app.settle();
    }

    private UserDetails userDetails() {
        // Reads the token stored at sign-in, so the details come from the signed-in account.
        String token = PreferenceManager.getInstance(main).getAccessToken();
        return backend.call(GetUserDetails.UserDetailsListener.class, UserDetailsOutput.class,
                l -> new GetUserDetails(backend.context, token, new UserDetailsInput(), "GetUserDetails", l).execute()).getData().getUserDetails();
    }

    private String token() {
        return PreferenceManager.getInstance(main).getAccessToken();
    }

    /** Buys the monthly plan by card through the SDK, the billing service set to paid as only tests may. */
    private void buyMonthly(int times) {
        // Paid is set before the loop, so each card confirmation succeeds.
        backend.server.setPaid(true);
        for (int i = 0; i < times; i++) {
            // Each purchase needs a fresh SST token from GenerateSST, which ConfirmCheckout then
            // settles with the seeded card.
            GenerateSSTInput sst = new GenerateSSTInput();
            sst.setPalnUUID("sp-monthly");
            sst.setPricingUUID("sp-monthly-price");
            sst.setBillingType(2);
            String sstToken = backend.call(GenerateSST.GenerateSSTListener.class, GenerateSSTOutPut.class,
                    l -> new GenerateSST(token(), sst, l).execute()).getData().getSstToken();
            ConfirmCheckInput pay = new ConfirmCheckInput();
            pay.setSstToken(sstToken);
            pay.setCardUUID("card-demo");
            pay.setBillingType(2);
            // Each confirmation must answer 200, or the seeding fails at once.
            assertEquals(200, backend.call(ConfirmCheckout.ConfirmCheckoutListener.class, ConfirmCheckoutOutput.class,
                    l -> new ConfirmCheckout(token(), pay, new LinkedHashMap<>(), l).execute()).getCode());
        }
    }

    private void addCard(String name, String number) {
        LinkedHashMap<String, Object> form = new LinkedHashMap<>();
        form.put("card_name", name);
        form.put("card_number", number);
        // Fixed expiry and CVV; only the name and number vary.
        form.put("card_expiry", "10/31");
        form.put("card_cvv", "123");
        // The backend must accept the card with code 200 before the page is opened.
        assertEquals(200, backend.call(AddCard.AddCardListener.class, AddCardOutput.class, l -> new AddCard(token(), form, l).execute()).getCode());
    }

    private List<CardsItem> cards() {
        return backend.call(GetCardList.GetCardListListener.class, CardListOutput.class,
                l -> new GetCardList(backend.context, token(), new CardListInput(), l).execute()).getData().getCardsData().getCardsList();
    }

    private CardsItem primaryCard() {
        // Returns the first card flagged 1, or null when the server marks none as primary.
        for (CardsItem c : cards()) if (c.getIsPrimary() == 1) return c;
        return null;
    }

    private List<MyPlansItem> myPlans() {
        return backend.call(MyPlans.MyPlansListener.class, MyPlanOutput.class,
                l -> new MyPlans(backend.context, token(), new MyPlansInput(), l).execute()).getData().getPlansData().getMyPlans();
    }

    static View row(RecyclerView list, int position) {
        // The row must already be laid out, because this returns the holder's item view for that
        // adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row the way the remote's centre key does: on its clickable part. */
    static void clickRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Descends into the inner clickable part when present: card_relative first, then
        // parent_relative inside whatever was found.
        for (String part : new String[]{"card_relative", "parent_relative"}) {
            if (row.findViewById(id(part)) != null) row = row.findViewById(id(part));
        }
        row.performClick();
        // Runs the posted work right away; these static helpers have no driver with which to
        // settle.
        ShadowLooper.idleMainLooper();
    }

    static int id(String name) {
        // Resolves the view id by name in the app's package at run time; the lookup gives 0 when
        // no id has that name.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.selmeto.tvod");
    }

    static String toast() {
        // Reads the latest toast's message view; unlike the purchase test's helper, this one has
        // no null check, so a toast must have been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id("toastMsg"))).getText().toString();
    }

    static TextView dialogView(String name) {
        // Looks the view up in the latest dialog created; the caller must know a dialog is
        // showing.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id(name));
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by the given milliseconds and runs the tasks that
        // fall due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
