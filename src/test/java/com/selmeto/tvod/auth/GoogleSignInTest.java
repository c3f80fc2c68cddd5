/*
 * Runs Google sign-in for each theme against the replacement server, with a seed changed for each
 * test. The rule chain first writes a temporary seed that turns on Google sign-in, and turns on
 * mobile auth for test methods whose names contain "MobileAuth"; the backend rule then runs inside
 * it. The helper handBackGoogleAccount opens the e-mail form through a SignInTest's helpers,
 * checks that the app asked for Google's sign-in activity, and delivers an account as that
 * activity's result. Each test then carries on with the driver and backend that this SignInTest
 * owns.
 */
package com.selmeto.tvod.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.common.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Google sign-in, with the server's config enabling it: the app starts Google's own sign-in, which
 * can't finish here, so the test hands back the account Google would, and the app goes on through
 * SocialLogin (e-mail auth) or SsoDialog and the OTP (mobile auth).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class GoogleSignInTest {

    /**
     * Same two themes as BothThemes; the template name becomes each run's display name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> templates() {
        return Arrays.asList(new Object[]{"phoenix"}, new Object[]{"raiden"});
    }

    /**
     * A SignInTest for the same template, used only for its helpers and its driver; JUnit does not
     * apply its rule, so the chain below runs its backend.
     */
    private final SignInTest screens;
    /**
     * The SignInTest's own backend, so the helpers' server and this class's server are one and the
     * same.
     */
    private final StubBackend backend;

    /** Serves the seed with Google sign-in on, and mobile auth for the tests that name it. */
    private final TestRule seed = (base, description) -> new Statement() {
        // Builds the seed before the wrapped statement runs and undoes it afterwards, even when
        // the test fails.
        @Override
        public void evaluate() throws Throwable {
            // Read relative to the working directory on each test, so edits never pile up across
            // tests.
            JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
            JsonObject users = seed.getAsJsonObject("config").getAsJsonObject("user_management");
            users.getAsJsonObject("social_login").addProperty("google_sso", "1");
            // Method names decide the flag: the three withMobileAuth tests get "1",
            // aGoogleAccountSignsInThroughSocialLogin gets "0".
            users.getAsJsonObject("muvi_auth").addProperty("muvi_auth_mobile", description.getMethodName().contains("MobileAuth") ? "1" : "0");
            File file = File.createTempFile("seed", ".json");
            Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
            // Must be set before the backend rule starts, which the chain's order ensures.
            System.setProperty("stub.data", file.getPath());
            try {
                base.evaluate();
            } finally {
                System.clearProperty("stub.data");
                file.delete();
            }
        }
    };

    /**
     * Seed is the outer rule: stub.data is set before the backend starts and cleared only after it
     * stops.
     */
    @Rule
    public final RuleChain rules;

    public GoogleSignInTest(String template) {
        screens = new SignInTest(template);
        backend = screens.backend;
        rules = RuleChain.outerRule(seed).around(backend);
    }

    @Test
    public void aGoogleAccountSignsInThroughSocialLogin() {
        handBackGoogleAccount("ana@gmail.com");
        screens.assertSignedIn("ana@gmail.com");
        assertTrue(PreferenceManager.getInstance(backend.context).isSsoLogin());
    }

    @Test
    public void withMobileAuthTheGoogleAccountVerifiesItsNumberByOtp() {
        Activity auth = handBackGoogleAccount("ana@gmail.com");
        // With mobile auth on, the newest dialog after the account comes back is the one asking
        // for the phone number.
        Dialog mobile = ShadowDialog.getLatestDialog();
        ((TextView) mobile.findViewById(screens.id("country_code_edit_text"))).setText("44");
        ((TextView) mobile.findViewById(screens.id("mobile_edit_text"))).setText("7700900123");
        mobile.findViewById(screens.id("btn_get_otp")).performClick();
        screens.app.settle();
        // The screen joins the code and number with two spaces, while the server records the OTP
        // under "+447700900123" without any.
        assertTrue(screens.text(auth, "tvOtpSendTo").endsWith("+44  7700900123"));
        screens.enterOtp(auth, backend.server.lastOtp("+447700900123"));
        screens.app.settle();
        screens.assertSignedIn("ana@gmail.com");
        assertEquals("+447700900123", PreferenceManager.getInstance(backend.context).getMobileNo());
    }

    @Test
    public void withMobileAuthAPreviousGoogleAccountIsOfferedAgainAndARecreatedScreenDropsTheOffer() {
        Activity auth = handBackGoogleAccount("ana@gmail.com");
        // Dismisses the phone dialog, so pressing the Google button again takes the path that
        // offers the earlier account.
        ShadowDialog.getLatestDialog().cancel();
        auth.findViewById(screens.id("ivGoogleSso")).performClick();
        screens.app.settle();
        assertTrue(AppDriver.texts(auth).containsAll(List.of("Previously Signed In", "ana@gmail.com")));
        // A configuration change: Android restores the step into the new screen.
        auth.recreate();
        screens.app.settle();
        Activity restored = screens.app.current();
        assertNotSame(auth, restored);
        assertFalse(AppDriver.texts(restored).contains("Previously Signed In"));
    }

    @Test
    public void withMobileAuthLeavingTheFormWhileTheOtpIsSentReturnsToTheTvCode() {
        // With mobile auth on, the e-mail form takes a country code and number, and Login sends an
        // OTP; backing out before the answer must land on the TV-code screen.
        Activity auth = screens.emailForm();
        ((TextView) auth.findViewById(screens.id("country_code_edit_text"))).setText("44");
        ((TextView) auth.findViewById(screens.id("mobile_edit_text"))).setText("7700900123");
        auth.findViewById(screens.id("btn_login")).performClick();
        screens.leaveBeforeTheAnswer(auth);
        assertTrue(auth.findViewById(screens.id("sign_in_btn")).isShown());
    }

    /**
     * Opens the e-mail form, presses the Google button, checks that the app asked Google's sign-in
     * activity, and hands back the account as Google's activity would.
     */
    private Activity handBackGoogleAccount(String email) {
        Activity auth = screens.emailForm();
        assertTrue(auth.findViewById(screens.id("ivGoogleSso")).isShown());
        auth.findViewById(screens.id("ivGoogleSso")).performClick();
        // One idle lets the click's start be recorded; taking the intent below removes it from the
        // queue that settle reads, so the driver never launches Google's activity.
        ShadowLooper.idleMainLooper();
        Intent google = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        // The account Google's activity would return, built from a plain Android account of type
        // com.google.
        Intent account = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
        // Delivered as the result for the exact intent the app started, so the app's result
        // handler goes on with the sign-in.
        Shadows.shadowOf(auth).receiveResult(google, Activity.RESULT_OK, account);
        screens.app.settle();
        return auth;
    }
}
