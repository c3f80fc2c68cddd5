/*
 * Runs account flows against a stub backend under Robolectric: registration by email gated by an
 * OTP, password sign-in, reading user details with the resulting token, and the TV code sign-in
 * confirmed from a second client. Each request goes through a controller and its listener inside
 * backend.call, whose return value is the typed response. The stub server also exposes the OTP it
 * issued so the test can enter it. Within each test, every step relies on the server state left by
 * the steps before it.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.selmeto.tvapi.controller.GenerateSignInCode;
import com.selmeto.tvapi.controller.GetUserDetails;
import com.selmeto.tvapi.controller.RegisterUser;
import com.selmeto.tvapi.controller.SendOtp;
import com.selmeto.tvapi.controller.ValidateOtp;
import com.selmeto.tvapi.controller.VerifySignInCodeStatus;
import com.selmeto.tvapi.input.GenerateSignInCodeInput;
import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.input.VerifySignInCodeInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.output.UserDetailsOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new test instance, and so a new StubBackend, for each test method.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Builds the registration OTP request for the test account: pass null when only asking for an
     * OTP to be sent, or a code when validating.
     */
    private OtpInput otp(String value) {
        OtpInput in = new OtpInput();
        in.setOtpRequestEventType("registration");
        in.setEmailValidation(true);
        in.setEmail("ria@example.com");
        in.setUserName("Ria Sen");
        in.setOtpValue(value);
        return in;
    }

    private UserAuthResponse register() {
        RegisterUserInput in = new RegisterUserInput();
        in.setFullName("Ria Sen");
        in.setEmail("ria@example.com");
        in.setPassword("ria-secret");
        return backend.call(RegisterUser.RegisterUserListener.class, UserAuthResponse.class, l -> new RegisterUser(null, in, l).execute());
    }

    @Test
    public void registrationNeedsTheMailedOtpThenTheAccountSignsInWithItsPasswordOnly() {
        // Registering before the email has been verified is refused with 403.
        assertEquals(403, register().getCode());
        assertEquals(200, backend.call(SendOtp.SendOtpListener.class, ApiResponse.class, l -> new SendOtp(null, otp(null), l).execute()).getCode());
        String sent = backend.server.lastOtp("ria@example.com");
        // Picks a code that always differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000. Validating it must fail with 400.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        assertEquals(400, backend.call(ValidateOtp.ValidateOtpListener.class, ApiResponse.class, l -> new ValidateOtp(null, otp(wrong), l).execute()).getCode());
        assertEquals(200, backend.call(ValidateOtp.ValidateOtpListener.class, ApiResponse.class, l -> new ValidateOtp(null, otp(sent), l).execute()).getCode());
        // Once the OTP has been validated, the same registration call succeeds and echoes the
        // email.
        UserAuthResponse registered = register();
        assertEquals(200, registered.getCode());
        assertEquals("ria@example.com", registered.getData().getEmail());
        // Registering the same email again after success returns 409.
        assertEquals(409, register().getCode());

        // login gives null for a wrong password and a token for the right one, and that token must
        // differ from the access token returned at registration.
        assertNull(backend.login("ria@example.com", "wrong-password"));
        String token = backend.login("ria@example.com", "ria-secret");
        assertNotNull(token);
        assertNotEquals(registered.getData().getAccessToken(), token);
        UserDetailsOutput me = backend.call(GetUserDetails.UserDetailsListener.class, UserDetailsOutput.class,
                l -> new GetUserDetails(backend.context, token, new UserDetailsInput(), "GetUserDetails", l).execute());
        assertEquals("Ria Sen", me.getData().getUserDetails().getName());
    }

    @Test
    public void aTvSignInCodeSignsInOnceAnotherDeviceConfirmsIt() throws Exception {
        GenerateSignInCodeInput in = new GenerateSignInCodeInput();
        in.setDeviceId("tv-1");
        GenerateSignInCodeOutput code = backend.call(GenerateSignInCode.GenerateSignInCodeListener.class, GenerateSignInCodeOutput.class,
                l -> new GenerateSignInCode(null, in, l).execute());
        // The stub issues codes with an expiry duration of 300.
        assertEquals(300, code.getData().getExpiryDuration());
        VerifySignInCodeInput verify = new VerifySignInCodeInput();
        verify.setDeviceId("tv-1");
        verify.setSignInCode(code.getData().getSigninCode());
        // Until another device confirms the code, checking its status returns 202.
        assertEquals(202, backend.call(VerifySignInCodeStatus.VerifySignInCodeListener.class, UserAuthResponse.class,
                l -> new VerifySignInCodeStatus(null, verify, l).execute()).getCode());

        // Acts as the second device: posts the code and demo credentials straight to the sign-in
        // link with a plain OkHttp client, outside the SDK controllers.
        FormBody form = new FormBody.Builder().add("code", code.getData().getSigninCode())
                .add("email", "demo@example.com").add("password", "demo1234").build();
        // try-with-resources closes the response after the status is checked.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(code.getData().getSignInLink()).post(form).build()).execute()) {
            assertEquals(200, page.code());
        }
        // The same status check after confirmation returns 200 and the id of the account that
        // confirmed it.
        UserAuthResponse signedIn = backend.call(VerifySignInCodeStatus.VerifySignInCodeListener.class, UserAuthResponse.class,
                l -> new VerifySignInCodeStatus(null, verify, l).execute());
        assertEquals(200, signedIn.getCode());
        assertEquals("u-demo", signedIn.getData().getUserUUID());
    }
}
