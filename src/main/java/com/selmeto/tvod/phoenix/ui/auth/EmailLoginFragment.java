/*
 * Runs the sign-in screen. onViewCreated builds a fragment-scoped LoginViewModel from a LoginRepo
 * holding the stored access token, binds an empty UserLoginInput, and reads the auth type once
 * into isMobileAuth. That flag then sets the labels, the visible fields, the login button's path
 * and the SSO path. The email path checks input through the view model, calls the login API and
 * hands the result to UserAuthActivity. The mobile and mobile-SSO paths send an OTP on
 * executorService and open ValidateOtpFragment with the details in a Bundle.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.controller.SendOtp;
import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvod.architecture.auth.AuthValidation;
import com.selmeto.tvod.architecture.auth.login.LoginRepo;
import com.selmeto.tvod.architecture.auth.login.LoginViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentEmailLoginBinding;
import com.selmeto.tvod.phoenix.dialogs.SsoDialog;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

/**
 * Sign-in screen. Email auth signs in with email and password; mobile auth sends a login OTP and
 * hands over to ValidateOtpFragment. Google SSO is offered when enabled.
 */
public class EmailLoginFragment extends BaseFragment {
    private PhoenixFragmentEmailLoginBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * Set once in onViewCreated and read by updateUiItems, the login click and notifySsoSuccess. A
     * later change to the auth type takes effect only when the view is created again.
     */
    private boolean isMobileAuth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentEmailLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);
        LoginRepo loginRepo = new LoginRepo(preferenceManager.getAccessToken());
        // ViewModelProvider runs the factory only when no LoginViewModel exists for this fragment
        // yet. An existing one keeps the repo and the token it was built with.
        loginViewModel = new ViewModelProvider(this, LoginViewModel.getFactory(loginRepo)).get(LoginViewModel.class);
        // The binding copies what is typed into this input.
        binding.setLoginInput(new UserLoginInput());
        // Any auth type other than MOBILE gives the email layout and the email path.
        isMobileAuth = featureHandler.getAuthType().equals(FeatureHandler.AuthType.MOBILE);
        // The flag must be set before these two calls, because both branch on it.
        updateUiItems();
        setupListeners();
    }

    private void updateUiItems() {
        binding.loginTitleTextView.setText(languagePreference.getTranslatedText("Sign In to Your Account"));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.passwordEditText.setHint(languagePreference.getTranslatedText("Enter Password"));
        binding.mobileEditText.setHint(languagePreference.getTranslatedText("Enter Mobile Number"));
        binding.forgotText.setText(languagePreference.getTranslatedText("Forgot Password?"));
        // The one button is labelled and wired for whichever mode is active.
        binding.btnLogin.setText(languagePreference.getTranslatedText(isMobileAuth ? "Get OTP" : "Sign In"));
        binding.privacyTextView.setText(languagePreference.getTranslatedText("By clicking \"Get OTP\", you agree to our Terms of Use & Privacy Policy."));
        binding.newUserTextView.setText(languagePreference.getTranslatedText("Don’t have an account?"));
        binding.registerTextView.setText(languagePreference.getTranslatedText("Sign Up"));
        binding.ivGoogleSso.setVisibility(featureHandler.isGoogleSsoEnabled() ? View.VISIBLE : View.GONE);

        // A single value hides or shows the three email-only views together. The mobile group and
        // the privacy notice take the opposite state.
        int emailVisibility = isMobileAuth ? View.GONE : View.VISIBLE;
        binding.emailEditText.setVisibility(emailVisibility);
        binding.passwordEditText.setVisibility(emailVisibility);
        binding.forgotText.setVisibility(emailVisibility);
        binding.mobileViewGroup.setVisibility(isMobileAuth ? View.VISIBLE : View.GONE);
        binding.privacyTextView.setVisibility(isMobileAuth ? View.VISIBLE : View.GONE);
        if (isMobileAuth) binding.countryCodeEditText.requestFocus();
        else binding.emailEditText.requestFocus();
    }

    private void setupListeners() {
        binding.btnLogin.setOnClickListener(v -> {
            // Connectivity is checked before the keyboard is hidden or anything is validated, so
            // an offline click only shows the dialog.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            hideSoftInput();
            if (isMobileAuth) validateMobile();
            else validateEmailLogin();
        });
        binding.forgotText.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).changeFragment(new ForgotFragment()));
        binding.registerTextView.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).changeFragment(new RegisterFragment()));
        binding.ivGoogleSso.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).handleSsoLogin());
    }

    /**
     * The first failing field takes focus and its message is shown.
     */
    private void validateEmailLogin() {
        // The result arrives as LiveData observed with the view's lifecycle, so no callback
        // reaches a destroyed view.
        loginViewModel.validateInputs(languagePreference, binding.getLoginInput()).observe(getViewLifecycleOwner(), validation -> {
            if (validation.validationStatus == AuthValidation.VALIDATION_STATUS.VALID) {
                loginUser();
                return;
            }
            // Any status other than VALID or INVALID_PASSWORD moves focus to the email field.
            if (validation.validationStatus == AuthValidation.VALIDATION_STATUS.INVALID_PASSWORD)
                binding.passwordEditText.requestFocus();
            else binding.emailEditText.requestFocus();
            showToast(validation.message);
        });
    }

    private void loginUser() {
        // LOADING opens the progress dialog. SUCCESS and FAILED both close it before acting on the
        // data.
        loginViewModel.callUserLoginApi(binding.getLoginInput()).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    ((UserAuthActivity) requireActivity()).setLoginResponse(resource.getData().getData());
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(resource.getData().getMessage());
                    break;
            }
        });
    }

    /**
     * The checks run in order and the first failure wins. A 7-character dial code fails the length
     * check before the number is looked at. A 5-character number fails the lower bound of 6. The
     * lengths count characters, not only digits.
     */
    private void validateMobile() {
        String dialCode = binding.countryCodeEditText.getText().toString();
        String mobileNumber = binding.mobileEditText.getText().toString();
        // Each message is an English key, translated only when it is shown.
        String message = "";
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
        // An empty message means every check passed. A null SSO input makes this a plain mobile
        // login.
        if (message.isEmpty()) getOtp(dialCode, mobileNumber, null);
        else showToast(languagePreference.getTranslatedText(message));
    }

    /**
     * Sends a login OTP to "+" dial code and number, then opens the OTP screen. With SSO details
     * the OTP screen finishes with a social login instead of a mobile login.
     */
    private void getOtp(String dialCode, String mobileNumber, @Nullable UserAuthInput ssoInput) {
        showProgressDialog();
        OtpInput otpInput = new OtpInput();
        otpInput.setOtpRequestEventType("login");
        otpInput.setOtpRequestRole("YOUR_OTP_REQUEST_ROLE");
        otpInput.setOtpApplicationId("end_user");
        // Dial code "1" and number "5551234567" give "+15551234567".
        otpInput.setMobileNo("+" + dialCode + mobileNumber);
        // With SSO details the request is flagged as SSO and carries the Google account's email.
        if (ssoInput != null) {
            otpInput.setOtpRequestSso(true);
            otpInput.setEmail(ssoInput.getEmail());
        }
        new SendOtp(preferenceManager.getAccessToken(), otpInput, (output, response) -> {
            // The reply can arrive after the fragment has been detached. Returning early keeps
            // requireActivity from throwing.
            if (!isAdded()) return;
            dismissProgressDialog();
            // Any code other than 200 shows the server's message and the screen stays open.
            if (output.getCode() != 200) {
                showToast(output.getMessage());
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Extra.Request.Type", "login");
            // The dial code and number go separately, not as the combined "+" string sent to the
            // server.
            bundle.putString("Extra.Request.Dial.Code", dialCode);
            bundle.putString("Extra.Request.Mobile.Number", mobileNumber);
            if (ssoInput != null) {
                bundle.putBoolean("Extra.Is.Sso.Login", true);
                // The SSO input is turned into JSON with the shared Gson so it can travel in the
                // Bundle as a string.
                bundle.putString("Extra.User.Auth.Input", CommonUtils.getGSON().toJson(ssoInput));
            }
            ((UserAuthActivity) requireActivity()).changeFragment(new ValidateOtpFragment(), bundle);
        }).executeOnExecutor(executorService);
    }

    /**
     * With email auth the Google account signs in at once. Mobile auth first asks for a mobile
     * number and verifies it by OTP.
     */
    public void notifySsoSuccess(final String name, final String email) {
        // Email auth skips the dialog and the OTP and passes null as the third argument.
        if (!isMobileAuth) {
            ((UserAuthActivity) requireActivity()).socialLogin(email, name, null);
            return;
        }
        new SsoDialog(requireContext(), inputs -> {
            UserAuthInput userAuthInput = new UserAuthInput();
            userAuthInput.setName(name);
            userAuthInput.setEmail(email);
            // The dialog hands back a map keyed "country_code" and "mobile_no". These values skip
            // the checks in validateMobile and go straight to getOtp.
            userAuthInput.setDialCode(inputs.get("country_code"));
            userAuthInput.setMobileNo(inputs.get("mobile_no"));
            // The full number is built the same way as the one getOtp sends.
            userAuthInput.setFullMobileNo("+" + inputs.get("country_code") + inputs.get("mobile_no"));
            userAuthInput.setAuthenticationMode("Google SSO");
            getOtp(inputs.get("country_code"), inputs.get("mobile_no"), userAuthInput);
        }).showDialog();
    }

    /**
     * Clearing focus is left to UserAuthActivity.removeFocusFromViews.
     */
    private void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }
}
