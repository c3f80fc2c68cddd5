/*
 * Creates LoginViewModel with the stored access token and binds a fresh UserLoginInput to the
 * layout. isEmailAuth, read once per view creation, decides which fields show and which path the
 * login button takes. The email path validates through the view model, calls the login API and
 * hands the response to UserAuthActivity. The mobile path validates locally and calls sendOtp,
 * which runs SendOtp on executorService and on code 200 opens ValidateOtpFragment with a Bundle.
 * notifySsoSuccess is called from outside and reuses sendOtp with the SSO name and email.
 * Navigation, focus clearing and social login go through a cast to UserAuthActivity, so any other
 * host throws ClassCastException.
 */
package com.selmeto.tvod.raiden.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.controller.SendOtp;
import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvod.architecture.auth.AuthValidation;
import com.selmeto.tvod.architecture.auth.login.LoginRepo;
import com.selmeto.tvod.architecture.auth.login.LoginViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentEmailLoginBinding;
import com.selmeto.tvod.raiden.dialogs.SsoDialog;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.Objects;

/**
 * Sign-in screen. With auth type "auth_type_email" it signs in with email and password; otherwise
 * it sends a login OTP to the mobile number and opens the OTP screen. It also leads to forgot
 * password, sign-up and Google SSO.
 */
public class EmailLoginFragment extends BaseFragment {

    private RaidenFragmentEmailLoginBinding binding;
    private LoginViewModel loginViewModel;
    private boolean isEmailAuth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentEmailLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        LoginRepo loginRepo = new LoginRepo(preferenceManager.getAccessToken());
        loginViewModel = new ViewModelProvider(this, LoginViewModel.getFactory(loginRepo)).get(LoginViewModel.class);
        // The email and password fields write into this input through two-way binding.
        binding.setLoginInput(new UserLoginInput());
        isEmailAuth = featureHandler.getAuthType().equals("auth_type_email");

        updateUiItems();
        setupListeners();
    }

    private void updateUiItems() {
        binding.loginTitleTextView.setText(languagePreference.getTranslatedText("Sign In to Your Account"));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.passwordEditText.setHint(languagePreference.getTranslatedText("Enter Password"));
        binding.mobileEditText.setHint(languagePreference.getTranslatedText("Enter Mobile Number"));
        binding.forgotText.setText(languagePreference.getTranslatedText("Forgot Password?"));
        binding.newUserTextView.setText(languagePreference.getTranslatedText("Don’t have an account?"));
        binding.registerTextView.setText(languagePreference.getTranslatedText("Sign Up"));
        // The Google SSO icon depends only on the feature flag, not on the auth type.
        binding.ivGoogleSso.setVisibility(featureHandler.isGoogleSsoEnabled() ? View.VISIBLE : View.GONE);

        binding.emailEditText.setVisibility(isEmailAuth ? View.VISIBLE : View.GONE);
        binding.passwordEditText.setVisibility(isEmailAuth ? View.VISIBLE : View.GONE);
        binding.forgotText.setVisibility(isEmailAuth ? View.VISIBLE : View.GONE);
        binding.mobileViewGroup.setVisibility(isEmailAuth ? View.GONE : View.VISIBLE);
        binding.privacyTextView.setVisibility(isEmailAuth ? View.GONE : View.VISIBLE);
        // Initial focus goes to the first field of whichever mode is active.
        if (isEmailAuth) {
            binding.btnLogin.setText(languagePreference.getTranslatedText("Sign In"));
            binding.emailEditText.requestFocus();
        } else {
            binding.btnLogin.setText(languagePreference.getTranslatedText("Get OTP"));
            binding.privacyTextView.setText(languagePreference.getTranslatedText("By clicking \"Get OTP\", you agree to our Terms of Use & Privacy Policy."));
            binding.countryCodeEditText.requestFocus();
        }
    }

    private void setupListeners() {
        binding.btnLogin.setOnClickListener(v -> {
            hideSoftInput();
            // Offline, no request is made; a no-internet dialog is shown instead.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            } else if (isEmailAuth) {
                loginWithEmail();
            } else {
                loginWithMobile();
            }
        });
        binding.forgotText.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).changeFragment(new ForgotFragment()));
        binding.registerTextView.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).changeFragment(new RegisterFragment()));
        binding.ivGoogleSso.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).handleSsoLogin());
    }

    private void loginWithEmail() {
        // The same bound input object is read on every click, so it holds whatever the fields
        // contain at that moment.
        UserLoginInput input = binding.getLoginInput();
        loginViewModel.validateInputs(languagePreference, input).observe(getViewLifecycleOwner(), validation -> {
            // Any failure status other than INVALID_EMAIL moves focus to the password field before
            // the toast.
            if (validation.validationStatus == AuthValidation.VALIDATION_STATUS.VALID) {
                callLoginApi(input);
            } else {
                (validation.validationStatus == AuthValidation.VALIDATION_STATUS.INVALID_EMAIL ? binding.emailEditText : binding.passwordEditText).requestFocus();
                showToast(validation.message);
            }
        });
    }

    private void callLoginApi(UserLoginInput input) {
        // LOADING shows the progress dialog; both SUCCESS and FAILED dismiss it first.
        loginViewModel.callUserLoginApi(input).observe(getViewLifecycleOwner(), resources -> {
            switch (resources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    ((UserAuthActivity) requireActivity()).setLoginResponse(Objects.requireNonNull(resources.getData()).getData());
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    // The toast text comes from the response data, and requireNonNull throws if
                    // that data is absent.
                    showToast(Objects.requireNonNull(resources.getData()).getMessage());
                    break;
            }
        });
    }

    /**
     * Checks the country code and number the way sign-up does, then asks for a login OTP.
     */
    private void loginWithMobile() {
        String dialCode = binding.countryCodeEditText.getText().toString();
        String mobileNumber = binding.mobileEditText.getText().toString();
        String message = "";
        // Checks run in order and the first failure wins. The dial code must be 1 to 6 characters
        // and the number 6 to 15; for example, "91" with "12345" fails on the number length and
        // focuses the mobile field.
        if (dialCode.isEmpty()) {
            binding.countryCodeEditText.requestFocus();
            message = "Country code field is required";
        } else if (dialCode.length() > 6) {
            binding.countryCodeEditText.requestFocus();
            message = "Oops! invalid country code.";
        } else if (mobileNumber.isEmpty()) {
            binding.mobileEditText.requestFocus();
            message = "Mobile field is required";
        } else if (mobileNumber.length() < 6 || mobileNumber.length() > 15) {
            binding.mobileEditText.requestFocus();
            message = "Oops! invalid mobile number";
        }
        // An empty message means every check passed. Messages are English keys passed through
        // translation.
        if (!message.isEmpty()) {
            showToast(languagePreference.getTranslatedText(message));
            return;
        }
        // Null SSO arguments make this a plain login OTP.
        sendOtp(dialCode, mobileNumber, null, null);
    }

    /**
     * With an SSO email the OTP is an SSO one, and the OTP screen finishes with a social login.
     */
    private void sendOtp(String dialCode, String mobileNumber, String ssoName, String ssoEmail) {
        // The progress dialog is dismissed in the callback only if the fragment is still added.
        showProgressDialog();
        OtpInput input = new OtpInput();
        input.setOtpRequestEventType("login");
        input.setOtpRequestRole("A7782ABDC61C4D05A465555FFB29AEAF");
        input.setOtpApplicationId("end_user");
        // Dial code "91" and number "9876543210" give "+919876543210".
        input.setMobileNo("+" + dialCode + mobileNumber);
        if (ssoEmail != null) {
            input.setOtpRequestSso(true);
            input.setEmail(ssoEmail);
        }
        new SendOtp(preferenceManager.getAccessToken(), input, (output, response) -> {
            // The response can arrive after the fragment is detached, when requireActivity would
            // throw.
            if (!isAdded()) return;
            dismissProgressDialog();
            // On any code other than 200 the server message is shown and the screen stays.
            if (output.getCode() != 200) {
                showToast(output.getMessage());
                return;
            }
            Bundle bundle = new Bundle();
            // Both paths tell the OTP screen that this is a login request.
            bundle.putString("Extra.Request.Type", "login");
            if (ssoEmail != null) {
                UserAuthInput userAuthInput = new UserAuthInput();
                userAuthInput.setName(ssoName);
                userAuthInput.setEmail(ssoEmail);
                userAuthInput.setDialCode(dialCode);
                userAuthInput.setMobileNo(mobileNumber);
                userAuthInput.setFullMobileNo("+" + dialCode + mobileNumber);
                userAuthInput.setAuthenticationMode("Google SSO");
                // The SSO path sends the whole user input as GSON JSON, while the plain path sends
                // the dial code and number as separate strings.
                bundle.putBoolean("Extra.Is.Sso.Login", true);
                bundle.putString("Extra.User.Auth.Input", CommonUtils.getGSON().toJson(userAuthInput));
            } else {
                bundle.putString("Extra.Request.Dial.Code", dialCode);
                bundle.putString("Extra.Request.Mobile.Number", mobileNumber);
            }
            ((UserAuthActivity) requireActivity()).changeFragment(new ValidateOtpFragment(), bundle);
        }).executeOnExecutor(executorService);
    }

    /**
     * Called after a successful Google sign-in. Email auth signs in at once; mobile auth first
     * collects the number in SsoDialog and verifies it with an OTP.
     */
    public void notifySsoSuccess(String name, String email) {
        if (isEmailAuth) {
            ((UserAuthActivity) requireActivity()).socialLogin(email, name, null);
        } else {
            // SsoDialog's "country_code" and "mobile_no" values go straight to sendOtp, without
            // the length checks in loginWithMobile.
            new SsoDialog(requireContext(), inputs ->
                    sendOtp(inputs.get("country_code"), inputs.get("mobile_no"), name, email)).showDialog();
        }
    }

    private void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }
}
