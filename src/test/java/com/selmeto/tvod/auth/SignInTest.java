/*
 * Drives the sign-in screens for each theme through AppDriver, finding views by their id names in
 * that theme's generated R$id class. Each test checks toasts, dialogs, stored preferences and what
 * the stub server recorded: OTPs, mails and whether a login works. The helpers below rebuild the
 * path to each form by starting the app anew. click settles after every press, while type only
 * idles once. GoogleSignInTest reuses these package-visible helpers, the driver and the backend
 * through an instance of this class.
 */
package com.selmeto.tvod.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.common.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The sign-in jobs as a new user meets them: main menu, Settings, Account, Sign In, then the TV
 * code, the e-mail form, registration with the mailed OTP and password recovery.
 */
public class SignInTest extends BothThemes {

    /**
     * JUnit makes a new instance per test, so each test's driver starts with no activities.
     */
    final AppDriver app = new AppDriver();

    public SignInTest(String template) {
        super(template);
    }

    @Test
    public void tvCodeSignsInOnceAnotherDeviceConfirmsIt() throws IOException {
        Activity auth = openSignIn();
        String code = code(auth);
        // The TV code is four single-digit views; see code().
        assertEquals(4, code.length());
        assertTrue(AppDriver.texts(auth).toString(), AppDriver.texts(auth).stream().anyMatch(t -> t.contains(backend.server.baseUrl() + "activate")));
        // Just after opening, the five-minute countdown reads 04:5x; the spaces around the colon
        // are optional so both themes' formats match.
        assertTrue(text(auth, "timerTextView").matches("04 ?: ?5\\d"));

        assertEquals("Your TV is signed in.", confirm(code));
        // Moves the looper clock on five seconds so the screen's delayed status check runs and
        // sees the confirmation.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        app.settle();
        assertSignedIn("demo@example.com");
    }

    @Test
    public void anExpiredCodeStopsTheChecksAndRegenerateShowsANewOne() throws IOException {
        Activity auth = openSignIn();
        String code = code(auth);
        // Five minutes of looper time outlasts the countdown, so the expired dialog appears.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        app.settle();
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertEquals("Code Expired", ((TextView) expired.findViewById(id("codeExpiredTextView"))).getText().toString());
        // Confirming the dead code must not sign in: ten seconds later the same screen is still
        // current, so the checks have stopped.
        confirm(code);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        app.settle();
        assertEquals(auth, app.current());

        expired.findViewById(id("regenerateButton")).performClick();
        assertTrue(app.waitFor(() -> !code(auth).equals(code)));
        // The new countdown may read 05:00 or already 04:xx.
        assertTrue(text(auth, "timerTextView").matches("0[45] ?: ?\\d\\d"));
        assertEquals("Your TV is signed in.", confirm(code(auth)));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        app.settle();
        assertSignedIn("demo@example.com");
    }

    @Test
    public void emailFormChecksItsFieldsThenSignsIn() {
        Activity auth = emailForm();
        // The base seed leaves Google sign-in off.
        assertFalse(auth.findViewById(id("ivGoogleSso")).isShown());
        click(auth, "btn_login");
        assertEquals("Email field is required", toast());
        type(auth, "email_edit_text", "demo@example");
        click(auth, "btn_login");
        app.settle();
        assertEquals("Please enter a valid email", toast());
        type(auth, "email_edit_text", "demo@example.com");
        click(auth, "btn_login");
        assertEquals("Password field is required", toast());
        type(auth, "passwordEditText", "wrong-one");
        click(auth, "btn_login");
        app.settle();
        assertEquals("The e-mail or password is not correct", toast());
        // A refused login stores no user.
        assertNull(PreferenceManager.getInstance(backend.context).getUserUUID());

        type(auth, "passwordEditText", "demo1234");
        click(auth, "btn_login");
        app.settle();
        assertSignedIn("demo@example.com");
    }

    @Test
    public void registrationVerifiesTheMailedOtpThenSignsTheNewAccountIn() {
        Activity auth = registrationForm();
        // A mismatched confirmation is refused locally with a toast.
        type(auth, "confirm_password", "ria-secret!");
        click(auth, "btn_register");
        assertEquals("Passwords do not match", toast());
        type(auth, "confirm_password", "ria-secret");
        click(auth, "btn_register");
        app.settle();
        assertTrue(text(auth, "tvOtpSendTo").endsWith("ria@example.com"));
        // Within the first ten seconds of a two-minute countdown, e.g. "02 : 00" or "01 : 57".
        assertTrue(text(auth, "tvTimer").matches("02 : 00|01 : 5\\d"));
        String sent = backend.server.lastOtp("ria@example.com");

        // Any code other than the one sent: a sent "4821" gives "0000", a sent "0000" gives
        // "1111".
        enterOtp(auth, sent.equals("0000") ? "1111" : "0000");
        app.settle();
        assertEquals(View.VISIBLE, auth.findViewById(id("tvIncorrectOtp")).getVisibility());
        // A wrong OTP must not create the account.
        assertNull(backend.login("ria@example.com", "ria-secret"));

        // Runs the countdown out so Resend is offered.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        click(auth, "tvResend");
        app.settle();
        String resent = backend.server.lastOtp("ria@example.com");
        // Four backspaces clear the four wrong digits before typing the resent code.
        for (int i = 0; i < 4; i++) click(auth, "keyBackspace");
        enterOtp(auth, resent);
        app.settle();
        assertSignedIn("ria@example.com");
        assertNotNull(backend.login("ria@example.com", "ria-secret"));
    }

    @Test
    public void leavingWhileAnOtpIsSentOrResentGoesBackAScreen() {
        Activity auth = registrationForm();
        type(auth, "confirm_password", "ria-secret");
        click(auth, "btn_register");

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        auth.findViewById(id("tvResend")).performClick();
        leaveBeforeTheAnswer(auth);
        // The first leave goes from the OTP step back to the registration form; the second, below,
        // goes from there back to the e-mail form.
        assertTrue(auth.findViewById(id("btn_register")).isShown());

        auth.findViewById(id("btn_register")).performClick();
        leaveBeforeTheAnswer(auth);
        assertTrue(auth.findViewById(id("btn_login")).isShown());
    }

    @Test
    public void forgotPasswordMailsANewPassword() {
        Activity auth = emailForm();
        click(auth, "forgot_text");
        click(auth, "btn_submit");
        assertEquals("Email field is required", toast());
        type(auth, "email_edit_text", "demo@example.com");
        click(auth, "btn_submit");
        app.settle();
        Dialog inbox = ShadowDialog.getLatestDialog();
        assertEquals("Check Your Inbox", ((TextView) inbox.findViewById(id("tvTitle"))).getText().toString());
        String mail = backend.server.lastMail();
        // The new password is the mail's last space-separated word: "...your password is k2x9"
        // gives "k2x9".
        String password = mail.substring(mail.lastIndexOf(' ') + 1);
        // The old password stops working once the new one is mailed.
        assertNull(backend.login("demo@example.com", "demo1234"));
        assertNotNull(backend.login("demo@example.com", password));

        inbox.findViewById(id("btn_submit")).performClick();
        app.settle();
        assertTrue(auth.findViewById(id("btn_login")).isShown());
    }

    // ---- the way a user gets there ----

    /** Main menu, Settings, Account's Sign In: the TV-code screen. */
    Activity openSignIn() {
        Activity main = app.start();
        main.findViewById(id("menuSettings")).performClick();
        app.settle();
        click(app.current(), "sign_in_btn");
        Activity auth = app.current();
        assertEquals("com.selmeto.tvod." + template + ".ui.auth.UserAuthActivity", auth.getClass().getName());
        // The code comes from a request, so this waits until the four digit views are filled.
        assertTrue(app.waitFor(() -> !code(auth).isEmpty()));
        return auth;
    }

    /** The TV-code screen's Sign In button leads to the e-mail form. */
    Activity emailForm() {
        Activity auth = openSignIn();
        click(auth, "sign_in_btn");
        return auth;
    }

    /** The e-mail form's Sign Up, with Ria's name, e-mail and password typed; the confirmation is left to the test. */
    Activity registrationForm() {
        Activity auth = emailForm();
        click(auth, "register_text_view");
        type(auth, "name_edit_text", "Ria Sen");
        type(auth, "email_edit_text", "ria@example.com");
        type(auth, "password_edit_text", "ria-secret");
        return auth;
    }

    /** What the user sees in the signed-in app: the account's profiles, and the stored user. */
    void assertSignedIn(String email) {
        Activity next = app.current();
        assertEquals("com.selmeto.tvod." + template + ".ui.profile.ProfileSelectionActivity", next.getClass().getName());
        PreferenceManager prefs = PreferenceManager.getInstance(backend.context);
        assertEquals(email, prefs.getEmailID());
        assertNotNull(prefs.getUserUUID());
        // Only checks that a token was stored, like assertNotNull.
        assertNotEquals(null, prefs.getAccessToken());
    }

    /** Back closes the loader, and back again leaves the screen before the server has answered. */
    void leaveBeforeTheAnswer(Activity auth) {
        // The newest dialog is the request's loader, which the first back press closes.
        ShadowDialog.getLatestDialog().cancel();
        auth.onBackPressed();
        app.settle();
    }

    /** Signs in on the server's activation page, as the user's phone would. */
    String confirm(String code) throws IOException {
        FormBody form = new FormBody.Builder().add("code", code).add("email", "demo@example.com").add("password", "demo1234").build();
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(backend.server.baseUrl() + "activate").post(form).build()).execute()) {
            String html = page.body().string();
            // Takes the text between the first <p> and </p>, e.g. "<p>Your TV is signed in.</p>"
            // gives "Your TV is signed in.".
            return html.substring(html.indexOf("<p>") + 3, html.indexOf("</p>"));
        }
    }

    String code(Activity auth) {
        // Empty until the code arrives, since each digit view starts blank.
        return text(auth, "textViewOne") + text(auth, "textViewTwo") + text(auth, "textViewThree") + text(auth, "textViewFour");
    }

    void enterOtp(Activity auth, String otp) {
        String[] keys = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
        // Each digit maps to the on-screen key named after it: '7' gives keys[7], "seven".
        for (char c : otp.toCharArray()) click(auth, keys[c - '0']);
        click(auth, "btnVerify");
    }

    void click(Activity activity, String name) {
        activity.findViewById(id(name)).performClick();
        // Settling after every click lets requests answer and new screens open before the next
        // step; type does not need this.
        app.settle();
    }

    void type(Activity activity, String name, String text) {
        ((TextView) activity.findViewById(id(name))).setText(text);
        // Typing starts nothing, so one idle is enough for text watchers.
        ShadowLooper.idleMainLooper();
    }

    String text(Activity activity, String name) {
        return ((TextView) activity.findViewById(id(name))).getText().toString();
    }

    String toast() {
        // The app's toasts use a custom view whose text sits in toastMsg.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id("toastMsg"))).getText().toString();
    }

    int id(String name) {
        try {
            // Ids differ per theme, so they are read by reflection from that theme's R$id; an
            // unknown name fails the test.
            return Class.forName("com.selmeto.tvod." + template + ".R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
