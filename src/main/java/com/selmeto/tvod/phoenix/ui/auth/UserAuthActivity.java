/*
 * Runs the sign-in screen. It swaps login fragments inside the auth frame, optionally drives
 * Google Sign-In, and stores the session once a login succeeds. A Google account moves from the
 * sign-in result or the already-signed-in dialog to setGoogleSsoAccount, which passes the name and
 * email to whichever register or email fragment is showing. A successful social login then flows
 * through setLoginResponse, handleAuthSuccess and handleUserData. userAuthData is the shared
 * state, and it must be set before handleAuthSuccess runs. The flow ends by replacing the whole
 * task with profile selection or the main screen.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.GuidedStepSupportFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.selmeto.tvapi.controller.GetUserDetails;
import com.selmeto.tvapi.controller.SocialLogin;
import com.selmeto.tvapi.data.UserAuthData;
import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.output.UserDetailsOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.dialogs.AlreadySignedInFrag;
import com.selmeto.tvod.phoenix.ui.MainActivity;
import com.selmeto.tvod.phoenix.ui.profile.ProfileSelectionActivity;
import com.selmeto.tvod.phoenix.util.PhoenixUtil;

public class UserAuthActivity extends BaseActivity {
    /**
     * Log tag taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    boolean isPlayback;
    String action = "";
    Fragment curFragment;
    /**
     * Login payload held between setLoginResponse and handleAuthSuccess, and read again by
     * handleUserData.
     */
    UserAuthData userAuthData;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleSignInAccount googleSignInAccount;
    private ActivityResultLauncher<Intent> googleSsoLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phoenix_activity_user_auth);
        // Starts from the intent extras. It only builds the Google client, cached account and
        // result launcher when the SSO feature is on, so googleSsoSignIn and googleSsoSignOut
        // depend on that flag.
        offsetProgressBar(0, 400);

        isPlayback = getIntent().getBooleanExtra("is_play_back", false);
        if (getIntent().hasExtra("user_auth_action")) {
            action = getIntent().getStringExtra("user_auth_action");
        }
        Log.d(TAG, "Action -> " + action);

        if (featureHandler.isGoogleSsoEnabled()) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_ids))
                    .requestEmail()
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            // Non-null when a Google account is already signed in on this device, which makes
            // handleSsoLogin offer to continue with it.
            googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this);

            // Activity result launchers have to be registered during creation, before the activity
            // starts, so this cannot move into googleSsoSignIn.
            googleSsoLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                        handleSignInResult(task);
                    });
        }

        // The code-based login screen is always the first fragment, and it is also pushed onto the
        // back stack.
        changeFragment(new CodeBaseLoginFragment());
        getUserDetails();
    }

    @Deprecated
    private void getUserDetails() {
        UserDetailsInput input = new UserDetailsInput();
        // Requests details with account type 1 using whatever access token is already stored. The
        // response only feeds the OTP time interval setting.
        input.setAccountType(1);
        new GetUserDetails(this, preferenceManager.getAccessToken(), input, "GetUserDetails",
                new GetUserDetails.UserDetailsListener() {
                    @Override
                    public void onGetUserDetailsPreExecuted() {

                    }

                    @Override
                    public void onGetUserDetailsPostExecuted(UserDetailsOutput userDetailsOutput, String rawResponse) {
                        Log.d(TAG, "UserDetailsOutput =>\n" + CommonUtils.getDataForLogging(userDetailsOutput));
                        // Chains through data and user details without null checks, so the
                        // response is expected to always carry them.
                        featureHandler.setOtpTimeInterval(userDetailsOutput.getData().getUserDetails().getOtpTimeInterval());
                    }
                }).execute();
    }

    public void changeFragment(Fragment fragment) {
        changeFragment(fragment, null);
    }

    /**
     * Replaces the auth frame content and records the transaction under the fragment's simple
     * class name, so each screen can be popped with back. A null fragment does nothing, and a null
     * bundle keeps any arguments the fragment already has.
     */
    public void changeFragment(Fragment fragment, Bundle bundle) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.auth_frame, fragment);
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();

            // Keeps curFragment in step with whatever fragment occupies the auth frame after each
            // back stack change. onBackPressed depends on this value.
            fragmentManager.addOnBackStackChangedListener(() -> curFragment = fragmentManager.findFragmentById(R.id.auth_frame));
        }
    }

    public void setLoginResponse(UserAuthData authData) {
        userAuthData = authData;
    }

    /**
     * Precondition: setLoginResponse must have been called first, because the tokens are read from
     * userAuthData. The update timestamp is recorded with the tokens.
     */
    public void handleAuthSuccess() {
        preferenceManager.setAccessToken(userAuthData.getAccessToken());
        preferenceManager.setRefreshToken(userAuthData.getRefreshToken());
        preferenceManager.setTokenUpdateTimestamp(System.currentTimeMillis());
        handleUserData();
    }

    private void callAddDeviceAPI() {
        String androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("DEVICE_ID", androidDeviceId);
    }

    private void handleUserData() {
        if (userAuthData == null)
            return;

        // The details request starts here, but nothing waits for it. The profile fields below are
        // saved and the next activity starts straight away, so the mobile number is stored later
        // and only if the response code is 200.
        new GetUserDetails(this, preferenceManager.getAccessToken(), new UserDetailsInput(), "GetUserDetails",
                new GetUserDetails.UserDetailsListener() {
                    @Override
                    public void onGetUserDetailsPreExecuted() {

                    }

                    @Override
                    public void onGetUserDetailsPostExecuted(UserDetailsOutput userDetailsOutput, String rawResponse) {
                        if (userDetailsOutput.getCode() == 200)
                            preferenceManager.setMobileNo(userDetailsOutput.getData().getUserDetails().getMobile());
                    }
                }).execute();

        preferenceManager.setUserUUID(userAuthData.getUserUUID());
        preferenceManager.setEmailID(userAuthData.getEmail());
        preferenceManager.setUserName(userAuthData.getName());
        Intent intent;
        // With multi-profile enabled the user picks a profile first. Otherwise they go straight to
        // the main screen.
        if(ConfigHandler.isMultiProfileEnabled) {
            intent = new Intent(this, ProfileSelectionActivity.class);
        }
        else {
            intent = new Intent(this, MainActivity.class);
        }
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so back from the
        // next screen cannot return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Resets the flow to the email login form, adding it as a new back stack entry rather than
     * popping the old one.
     */
    public void resetUi() {
        changeFragment(new EmailLoginFragment());
    }

    /**
     * Builds the request from a Google account. The mobile number is optional and is only set when
     * non-null. The mode is fixed to Google SSO.
     */
    public void socialLogin(String email, String name, String mobileNo) {
        UserAuthInput userAuthInput = new UserAuthInput();
        userAuthInput.setEmail(email);
        userAuthInput.setName(name);

        if (mobileNo != null)
            userAuthInput.setFullMobileNo(mobileNo);

        userAuthInput.setAuthenticationMode("Google SSO");
        socialLogin(userAuthInput);
    }

    public void socialLogin(UserAuthInput userAuthInput) {
        showProgressDialog();
        // The progress dialog is dismissed before the code is checked, so it closes on both
        // success and failure. Only code 200 marks the session as SSO and continues; any other
        // code shows the server's message.
        SocialLogin socialLogin = new SocialLogin(preferenceManager.getAccessToken(), userAuthInput, (rawResponse, userAuthResponse) -> {
            dismissProgressDialog();
            if (userAuthResponse.getCode() == 200) {
                setLoginResponse(userAuthResponse.getData());
                preferenceManager.setIsSsoLogin();
                handleAuthSuccess();
            } else {
                showToast(userAuthResponse.getMessage());
            }
        });
        socialLogin.execute();
    }

    /**
     * With a cached Google account, a guided-step dialog offers to continue with it or switch
     * accounts. Switching signs out and then reopens the chooser. Without a cached account the
     * chooser opens directly.
     */
    public void handleSsoLogin() {
        if(googleSignInAccount != null) {
            AlreadySignedInFrag alreadySignedInFrag = new AlreadySignedInFrag(googleSignInAccount, new AlreadySignedInFrag.AlreadySignedInActionListener() {
                @Override
                public void onContinueClicked(GoogleSignInAccount signInAccount) {
                    setGoogleSsoAccount(signInAccount);
                }

                @Override
                public void onUseAnotherAccountClicked() {
                    googleSsoSignOut();
                }
            });
            GuidedStepSupportFragment.add(getSupportFragmentManager(), alreadySignedInFrag);
        }
        else
            googleSsoSignIn();
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch turns
            // that into a null account, which shows the generic error toast.
            googleSignInAccount = completedTask.getResult(ApiException.class);
            setGoogleSsoAccount(googleSignInAccount);
        } catch (ApiException e) {
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            setGoogleSsoAccount(null);
        }
    }

    public void googleSsoSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSsoLauncher.launch(signInIntent);
    }

    public void googleSsoSignOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        googleSignInAccount = null;
                        Log.i(TAG, "Sign out successful.");
                        // After sign-out clears the cached account, the chooser reopens on the
                        // main thread after 500 ms instead of immediately.
                        new Handler(Looper.getMainLooper()).postDelayed(this::googleSsoSignIn, 500);
                    } else
                        showToast(languagePreference.getTranslatedText("Something went wrong..."));
                });
    }

    /**
     * A null account means sign-in failed, so the user sees a translated error and no fragment is
     * notified.
     */
    public void setGoogleSsoAccount(GoogleSignInAccount account) {
        if(account == null) {
            PhoenixUtil.showToast(this, languagePreference.getTranslatedText("Something went wrong..."));
            return;
        }

        Log.i(TAG, "updateUI: Email: " + account.getEmail());
        Log.i(TAG, "updateUI: Name: " + account.getDisplayName());

        notifySsoSuccess(account.getDisplayName(), account.getEmail());
    }

    private void notifySsoSuccess(String name, String email) {
        Fragment authFragment = getSupportFragmentManager().findFragmentById(R.id.auth_frame);

        // Only the register and email login fragments receive the Google name and email. If any
        // other fragment fills the frame, such as the code login screen, the result is silently
        // dropped.
        if(authFragment instanceof RegisterFragment)
            ((RegisterFragment) authFragment).notifySsoSuccess(name, email);
        else if(authFragment instanceof EmailLoginFragment)
            ((EmailLoginFragment) authFragment).notifySsoSuccess(name, email);
    }

    public void removeFocusFromViews() {
        // Hides the soft keyboard for the focused view. It does nothing when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The code login screen is the bottom entry of the auth flow, so back from it finishes the
        // activity rather than popping to an empty frame. super still runs afterwards.
        if (curFragment instanceof CodeBaseLoginFragment)
            finish();
        super.onBackPressed();
    }
}
