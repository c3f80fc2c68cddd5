/*
 * Runs the sign-up screen, whose fields and validation depend on the configured auth type and
 * feature flags. In mobile mode, a valid name, country code and mobile number (plus an email when
 * one is given or required) lead to an OTP request. Email mode checks name, email and matching
 * passwords, then either requests an email-validation OTP or registers directly through the view
 * model. A successful OTP request opens ValidateOtpFragment with a bundle whose keys depend on the
 * mode. Google sign-in results arrive through notifySsoSuccess, which may collect a mobile number
 * in a dialog before requesting an OTP. The dialCode and mobileNumber fields carry these values
 * between steps.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.selmeto.tvapi.controller.SendOtp;
import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvod.architecture.auth.register.RegisterRepo;
import com.selmeto.tvod.architecture.auth.register.RegisterViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentRegisterBinding;
import com.selmeto.tvod.phoenix.dialogs.SsoDialog;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.Map;
import java.util.Objects;

public class RegisterFragment extends BaseFragment {
    private PhoenixFragmentRegisterBinding binding;
    private RegisterViewModel registerViewModel;
    /**
     * These fields are filled by validateInput or the SSO dialog and read later by showOtpFragment
     * when it builds the bundle.
     */
    String dialCode = "";
    String mobileNumber = "";
    /**
     * Read once in onViewCreated; in email mode it decides between an OTP step and direct
     * registration.
     */
    private boolean isEmailValidation = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);
        RegisterRepo registerRepo = new RegisterRepo(preferenceManager.getAccessToken());
        RegisterViewModel.RegisterViewModelFactory registerViewModelFactory = RegisterViewModel.getFactory(registerRepo);
        // The factory supplies the repository built with the stored access token; this fragment is
        // the view model's owner.
        registerViewModel = new ViewModelProvider(this, registerViewModelFactory).get(RegisterViewModel.class);
        isEmailValidation = featureHandler.isFeatureEnabled("muvi_auth_email_verification");
        // Labels and visible fields are set before listeners are attached, and IME actions are set
        // last.
        updateUiItems();
        setupListeners();
        setImeActions();
    }

    private void updateUiItems() {
        binding.registerTitleTextView.setText(languagePreference.getTranslatedText("Create your account"));
        binding.nameEditText.setHint(languagePreference.getTranslatedText("Enter your name"));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.passwordEditText.setHint(languagePreference.getTranslatedText("Enter Password"));
        binding.confirmPassword.setHint(languagePreference.getTranslatedText("Confirm Password"));
        binding.btnRegister.setText(languagePreference.getTranslatedText("Sign Up"));
        binding.privacyTextView.setText(languagePreference.getTranslatedText("By clicking on “Sign Up” you agree to our" +
                "Terms of use&Privacy policy"));
        binding.newUserTextView.setText(languagePreference.getTranslatedText("Already have an account?"));
        binding.loginTextView.setText(languagePreference.getTranslatedText("Sign In"));

        binding.mobileEditText.setHint(languagePreference.getTranslatedText("Enter Mobile Number"));

        // The button is only shown when Google SSO is enabled, and its click handler checks the
        // flag again.
        if (featureHandler.isGoogleSsoEnabled())
            binding.ivGoogleSso.setVisibility(View.VISIBLE);

        // Only the exact value "auth_type_email" shows the email and password fields; any other
        // value shows name and mobile, relabels the button and rewires focus so the mobile field
        // follows the name.
        if (featureHandler.getAuthType().equals("auth_type_email")) {
            binding.nameEditText.setVisibility(View.VISIBLE);
            binding.emailEditText.setVisibility(View.VISIBLE);
            binding.passwordViewGroup.setVisibility(View.VISIBLE);
        } else {
            binding.btnRegister.setText(languagePreference.getTranslatedText("Get OTP"));
            binding.privacyTextView.setText(languagePreference.getTranslatedText("By clicking \"Get OTP\", you agree to our Terms of Use & Privacy Policy."));
            binding.nameEditText.setNextFocusDownId(R.id.mobile_edit_text);
            binding.emailEditText.setNextFocusUpId(R.id.mobile_edit_text);

            binding.nameEditText.setVisibility(View.VISIBLE);
            binding.mobileViewGroup.setVisibility(View.VISIBLE);

            // In mobile mode, email appears only when this flag is set; it is labelled optional
            // unless the mandatory flag is also set.
            if (featureHandler.isFeatureEnabled("muvi_auth_mobile_email")) {
                binding.emailEditText.setVisibility(View.VISIBLE);
                //Making email non-mandatory
                if (!featureHandler.isFeatureEnabled("muvi_auth_mobile_email_mandatory"))
                    binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address (Optional)"));
            }
        }
        // Name is the first field in both layouts, so it takes the initial focus.
        binding.nameEditText.requestFocus();
    }

    private void setupListeners() {
        // This fires on both gaining and losing focus, so moving onto the button always hides the
        // keyboard.
        binding.btnRegister.setOnFocusChangeListener((view, b) -> hideSoftInput());
        binding.btnRegister.setOnClickListener(v -> {
            // Offline clicks stop here, before any validation or request.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            validateInput();
            hideSoftInput();
        });

        // Returns to the sign-in screen through the activity's back handling.
        binding.loginTextView.setOnClickListener(v -> requireActivity().onBackPressed());

        //move the cursor back to the start when the field loses focus
        binding.nameEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !binding.nameEditText.getText().toString().isEmpty())
                binding.nameEditText.setSelection(0);
        });
        binding.emailEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !binding.emailEditText.getText().toString().isEmpty())
                binding.emailEditText.setSelection(0);
        });

        //on google sso button click
        binding.ivGoogleSso.setOnClickListener(v -> {
            // The click checks the flag again even though the button is hidden when the flag is
            // off.
            if (featureHandler.isGoogleSsoEnabled())
                ((UserAuthActivity) requireActivity()).handleSsoLogin();
            else showToast("Google SSO is not enabled");

        });
    }

    private void setImeActions() {
        // Only these three fields get an explicit next action; the others keep whatever the layout
        // defines.
        binding.nameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.countryCodeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.mobileEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Keeps focus on the name field, hides the keyboard, and returns true so the framework
            // does not also handle the action.
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.nameEditText.requestFocus();
                hideSoftInput();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.emailEditText.requestFocus();
            }
            return false;
        });

        binding.emailEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                // In mobile mode the field above email is the mobile number, so focus goes there;
                // otherwise it falls back to the name field.
                if (binding.mobileEditText.getVisibility() == View.VISIBLE) {
                    binding.mobileEditText.requestFocus();
                    return true;
                }
                binding.nameEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.passwordEditText.requestFocus();
            }
            return false;
        });

        binding.passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.emailEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.confirmPassword.requestFocus();
            }
            return false;
        });
        binding.confirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.passwordEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
            }
            return false;
        });

        // Going back from the mobile number moves to the country code, which sits before it.
        binding.mobileEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS)
                binding.countryCodeEditText.requestFocus();
            else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // With email visible, focus moves to it; otherwise it goes to the register button
                // and the keyboard is hidden. Both paths return true so the default next-focus
                // does not override this.
                if (binding.emailEditText.getVisibility() == View.VISIBLE) {
                    binding.emailEditText.requestFocus();
                    return true;
                }
                binding.btnRegister.requestFocus();
                hideSoftInput();
                return true;
            }
            return false;
        });

        // Next from the country code only hides the keyboard and leaves focus where it is.
        binding.countryCodeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS)
                binding.nameEditText.requestFocus();
            else if (actionId == EditorInfo.IME_ACTION_NEXT)
                hideSoftInput();
            return false;
        });
    }

    /**
     * Checks run in order, and only the first failure is reported. Most checks set a message that
     * is shown as one toast at the end; the over-long country code instead shows its toast at once
     * and leaves the message empty, so it is not shown twice.
     */
    private void validateInput() {
        String message = "";
        RegisterUserInput registerUserInput = new RegisterUserInput();
        String name = binding.nameEditText.getText().toString();
        String email = binding.emailEditText.getText().toString();
        String password = binding.passwordEditText.getText().toString();
        String confirm_password = binding.confirmPassword.getText().toString();

        dialCode = binding.countryCodeEditText.getText().toString();
        mobileNumber = binding.mobileEditText.getText().toString();

        // Only the exact value "auth_type_mobile" takes this branch; every other auth type falls
        // through to the email and password checks below.
        if (featureHandler.getAuthType().equals("auth_type_mobile")) {
            boolean isMandatoryEmail = featureHandler.isFeatureEnabled("muvi_auth_mobile_email_mandatory");
            if (name.isEmpty()) {
                binding.nameEditText.requestFocus();
                message = languagePreference.getTranslatedText("Name field is required");
            } else if (dialCode.isEmpty()) {
                binding.countryCodeEditText.requestFocus();
                message = languagePreference.getTranslatedText("Country code field is required");
            } else if (dialCode.length() > 6) {
                binding.countryCodeEditText.requestFocus();
                showToast(languagePreference.getTranslatedText("Oops! invalid country code."));
            } else if (mobileNumber.isEmpty()) {
                binding.mobileEditText.requestFocus();
                message = languagePreference.getTranslatedText("Mobile field is required");
            } else if (mobileNumber.length() < 6 || mobileNumber.length() > 15) {
                binding.mobileEditText.requestFocus();
                message = languagePreference.getTranslatedText("Oops! invalid mobile number");
            } else if (isMandatoryEmail && email.isEmpty()) {
                binding.emailEditText.requestFocus();
                message = languagePreference.getTranslatedText("Email field is required");
            } else if (!email.isEmpty() && !CommonUtils.isValidMail(email)) {
                binding.emailEditText.requestFocus();
                message = languagePreference.getTranslatedText("Please enter a valid email");
            } else {
                registerUserInput.setFullName(name);
                // The stored mobile number is "+" followed by the dial code and the number. For
                // example, dial code "1" and number "5551234" give "+15551234".
                registerUserInput.setMobile("+" + dialCode + mobileNumber);
                registerUserInput.setEmail(email);
                getOtp(registerUserInput);
            }
            if (!message.equals("")) {
                showToast(message);
            }
            // Returning here keeps the mobile path from also running the email-mode checks.
            return;
        }

        if (name.equals("")) {
            binding.nameEditText.requestFocus();
            message = languagePreference.getTranslatedText("Name field is required");
        } else if (email.equals("")) {
            binding.emailEditText.requestFocus();
            message = languagePreference.getTranslatedText("Email field is required");
        } else if (!CommonUtils.isValidMail(email)) {
            binding.emailEditText.requestFocus();
            message = languagePreference.getTranslatedText("Please enter a valid email");
        } else if (password.equals("")) {
            binding.passwordEditText.requestFocus();
            message = languagePreference.getTranslatedText("Password field is required");
        } else if (confirm_password.equals("")) {
            binding.confirmPassword.requestFocus();
            message = languagePreference.getTranslatedText("Confirm Password field is required");
        } else if (!password.equals(confirm_password)) {
            binding.confirmPassword.requestFocus();
            message = languagePreference.getTranslatedText("Passwords do not match");
        } else {
            registerUserInput.setFullName(name);
            registerUserInput.setEmail(email);
            registerUserInput.setPassword(password);
            //keep the register input in the binding for registerUser()
            binding.setRegisterInput(registerUserInput);
            // With email validation on, an OTP is sent to the email first; otherwise the account
            // is created at once from the input stored in the binding.
            if (isEmailValidation) getOtp(registerUserInput);
            else registerUser();
        }
        if (!message.equals(""))
            showToast(message);
    }

    private void getOtp(RegisterUserInput registerUserInput) {
        getOtp(registerUserInput, false);
    }

    private void getOtpForMobileSso(RegisterUserInput registerUserInput) {
        getOtp(registerUserInput, true);
    }

    /**
     * Shows the progress dialog and sends one OTP request on the shared executor. The input
     * follows one of three modes: SSO sends both mobile and email with the SSO flag; email
     * validation outside mobile mode sends email and name; every other case sends only the mobile
     * number.
     */
    private void getOtp(RegisterUserInput registerUserInput, boolean isSsoLogin) {
        showProgressDialog();
        OtpInput otpInput = new OtpInput();
        otpInput.setOtpRequestEventType("registration");
        otpInput.setOtpRequestRole("YOUR_OTP_REQUEST_ROLE");
        otpInput.setOtpApplicationId("end_user");
        if (isSsoLogin) {
            otpInput.setOtpRequestSso(true);
            otpInput.setMobileNo(registerUserInput.getMobile());
            otpInput.setEmail(registerUserInput.getEmail());
        } else if (isEmailValidation && !featureHandler.getAuthType().equals("auth_type_mobile")) {
            otpInput.setEmail(registerUserInput.getEmail());
            otpInput.setUserName(registerUserInput.getFullName());
            otpInput.setEmailValidation(true);
        } else
            otpInput.setMobileNo(registerUserInput.getMobile());
        new SendOtp(preferenceManager.getAccessToken(), otpInput, (output, response) -> {
            // The callback can arrive after the fragment is detached; returning early avoids
            // calling requireActivity or showing a toast on a detached fragment.
            if (!isAdded()) return;
            dismissProgressDialog();
            // Only a code of 200 moves on to the OTP screen; any other code shows the returned
            // message.
            if (output.getCode() == 200) {
                showOtpFragment(registerUserInput, isSsoLogin);
            } else {
                showToast(output.getMessage());
            }
        }).executeOnExecutor(executorService);
    }

    /**
     * Builds one of three bundle shapes matching getOtp's modes: SSO passes a JSON UserAuthInput,
     * email validation passes the JSON RegisterUserInput, and mobile passes separate name, dial
     * code, number and email strings. Every shape also carries the request type "registration".
     */
    private void showOtpFragment(RegisterUserInput registerUserInput, boolean isSsoLogin) {
        Bundle bundle = new Bundle();
        if (isSsoLogin) {
            UserAuthInput userAuthInput = new UserAuthInput();
            userAuthInput.setName(registerUserInput.getFullName());
            userAuthInput.setEmail(registerUserInput.getEmail());
            // The mobile parts are copied only when the input has a mobile; the dialCode and
            // mobileNumber fields were set by the SSO dialog before getOtpForMobileSso ran.
            if (registerUserInput.getMobile() != null) {
                userAuthInput.setDialCode(dialCode);
                userAuthInput.setMobileNo(mobileNumber);
                userAuthInput.setFullMobileNo(registerUserInput.getMobile());
            }
            userAuthInput.setAuthenticationMode("Google SSO");
            bundle.putBoolean("Extra.Is.Sso.Login", true);
            bundle.putString("Extra.User.Auth.Input", new Gson().toJson(userAuthInput));
        } else if (isEmailValidation && !featureHandler.getAuthType().equals("auth_type_mobile")) {
            bundle.putString("register_user", CommonUtils.getGSON().toJson(registerUserInput));
        } else {
            bundle.putString("Extra.Request.Full.Name", registerUserInput.getFullName());
            bundle.putString("Extra.Request.Dial.Code", dialCode);
            bundle.putString("Extra.Request.Mobile.Number", mobileNumber);
            bundle.putString("Extra.Request.Email", registerUserInput.getEmail());

        }
        bundle.putString("Extra.Request.Type", "registration");
        ((UserAuthActivity) requireActivity()).changeFragment(new ValidateOtpFragment(), bundle);
    }

    /**
     * Reads the input that validateInput stored in the binding, so it must only run after a
     * successful email-mode validation.
     */
    private void registerUser() {
        // Each call attaches a new observer tied to the view lifecycle, so callbacks stop once the
        // view is destroyed.
        registerViewModel.callRegisterUserApi(binding.getRegisterInput()).observe(getViewLifecycleOwner(), registerUserResources -> {
            switch (registerUserResources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    ((UserAuthActivity) requireActivity()).setLoginResponse(Objects.requireNonNull(registerUserResources.getData()).getData());
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    // The error text comes from the result's data, so a FAILED result with no data
                    // throws here.
                    handleError(Objects.requireNonNull(registerUserResources.getData()).getMessage());
                    break;
            }
        });
    }

    /**
     * Email mode passes the Google name and email straight to the activity's social login. Any
     * other mode first asks for a country code and mobile number in a dialog, then requests an OTP
     * in SSO mode.
     */
    public void notifySsoSuccess(final String name, final String email) {
        if (featureHandler.getAuthType().equals("auth_type_email")) {
            ((UserAuthActivity) requireActivity()).socialLogin(email, name, null);
        } else  {
            SsoDialog ssoDialog = new SsoDialog(requireContext(), new SsoDialog.ExtraInputDialogListener() {
                @Override
                public void setExtraInput(Map<String, String> inputs) {
                    // Stored in the fields, not in locals, because showOtpFragment reads dialCode
                    // and mobileNumber after the OTP request succeeds.
                    dialCode = inputs.get("country_code");
                    mobileNumber = inputs.get("mobile_no");
                    RegisterUserInput registerUserInput = new RegisterUserInput();
                    registerUserInput.setEmail(email);
                    registerUserInput.setFullName(name);
                    registerUserInput.setMobile("+" + dialCode + mobileNumber);
                    getOtpForMobileSso(registerUserInput);
                }
            });
            ssoDialog.showDialog();
        }
    }

    private void handleError(String errMsg) {
        // Posts the toast to the UI thread, so the error can be shown whichever thread calls this.
        requireActivity().runOnUiThread(() -> {
            showToast(errMsg);
        });
    }

    /**
     * Casts the host, so this fragment must be shown inside UserAuthActivity or a
     * ClassCastException is thrown.
     */
    public void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }
}
