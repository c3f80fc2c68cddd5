/*
 * Runs the sign-up screen in one of two layouts chosen by feature flags. The email layout has
 * name, email and two password fields; the mobile layout has name, country code, number and an
 * optional email. A register tap checks the fields in order and stops at the first problem with a
 * toast and focus on that field. If every check passes, it either registers through
 * RegisterViewModel or requests an OTP via SendOtp and, on success, opens ValidateOtpFragment
 * through the host activity. Google sign-in returns through notifySsoSuccess, which either logs in
 * directly or asks for a mobile number and takes the OTP route.
 */
package com.selmeto.tvod.raiden.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentRegisterBinding;
import com.selmeto.tvod.raiden.dialogs.SsoDialog;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.Map;
import java.util.Objects;

public class RegisterFragment extends BaseFragment {

    private RaidenFragmentRegisterBinding binding;
    private RegisterViewModel registerViewModel;
    /**
     * Filled by validateInput or by the SSO dialog and read again in showOtpFragment, so whichever
     * ran last decides what the OTP screen receives.
     */
    String dialCode = "";
    String mobileNumber = "";
    /**
     * When true, email sign-ups go through an OTP check instead of direct registration, and getOtp
     * sends the email rather than the mobile number.
     */
    private boolean isEmailValidation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RaidenFragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        RegisterRepo registerRepo = new RegisterRepo(preferenceManager.getAccessToken());
        RegisterViewModel.RegisterViewModelFactory registerViewModelFactory = RegisterViewModel.getFactory(registerRepo);
        registerViewModel = new ViewModelProvider(this, registerViewModelFactory).get(RegisterViewModel.class);

        // For example, the flag on with auth_type_email gives true, while the flag on with
        // auth_type_mobile gives false, so mobile sign-ups always request the OTP by number.
        isEmailValidation = featureHandler.isFeatureEnabled("muvi_auth_email_verification") && !featureHandler.getAuthType().equals("auth_type_mobile");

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
        binding.privacyTextView.setText(languagePreference.getTranslatedText("By clicking on “Sign Up” you agree to our" + "Terms of use&Privacy policy"));
        binding.newUserTextView.setText(languagePreference.getTranslatedText("Already have an account?"));
        binding.loginTextView.setText(languagePreference.getTranslatedText("Sign In"));
        binding.mobileEditText.setHint(languagePreference.getTranslatedText("Enter Mobile Number"));

        // The SSO icon stays hidden unless the flag is on; its click handler checks the flag
        // again.
        if (featureHandler.isGoogleSsoEnabled()) {
            binding.ivGoogleSso.setVisibility(View.VISIBLE);
        }

        // Any auth type other than auth_type_email gets the mobile layout. The button is
        // relabelled for OTP, and the focus order is rewired so that name leads to the mobile
        // field.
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

            // In mobile mode, email shows only when its flag is on; without the mandatory flag the
            // hint marks it optional, matching isMandatoryEmail in validateInput.
            if (featureHandler.isFeatureEnabled("muvi_auth_mobile_email")) {
                binding.emailEditText.setVisibility(View.VISIBLE);

                if (!featureHandler.isFeatureEnabled("muvi_auth_mobile_email_mandatory")) {
                    binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address (Optional)"));
                }
            }
        }
        binding.nameEditText.requestFocus();
    }

    private void setupListeners() {
        // hasFocus is ignored, so the keyboard hides both when the button gains focus and when it
        // loses it.
        binding.btnRegister.setOnFocusChangeListener((view, hasFocus) -> {
            hideSoftInput();
        });

        binding.btnRegister.setOnClickListener(v -> {
            if (NetworkUtils.isConnected()) {
                // The keyboard is hidden after validateInput has already started a request or
                // moved focus to a bad field.
                validateInput();
                hideSoftInput();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }

        });

        binding.loginTextView.setOnClickListener(v -> requireActivity().onBackPressed());

        // When the field loses focus with text in it, the cursor goes back to position 0; the
        // email field below does the same.
        binding.nameEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !binding.nameEditText.getText().toString().isEmpty())
                binding.nameEditText.setSelection(0);
        });

        binding.emailEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !binding.emailEditText.getText().toString().isEmpty())
                binding.emailEditText.setSelection(0);
        });

        binding.ivGoogleSso.setOnClickListener(v -> {
            if (featureHandler.isGoogleSsoEnabled()) {
                ((UserAuthActivity) requireActivity()).handleSsoLogin();
            } else {
                showToast("Google SSO is not enabled");
            }

        });
    }

    private void setImeActions() {
        binding.nameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.countryCodeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.mobileEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Each editor listener maps PREVIOUS and NEXT to explicit focus targets. Returning true
        // consumes the action, while returning false lets the system still run its default
        // handling afterwards.
        binding.nameEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.nameEditText.requestFocus();
                hideSoftInput();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.emailEditText.requestFocus();
            }

            return false;
        });

        binding.emailEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                // In mobile mode the field before email is the mobile number; otherwise focus goes
                // back to the name field.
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

        binding.passwordEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.emailEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.confirmPassword.requestFocus();
            }

            return false;
        });

        binding.confirmPassword.setOnEditorActionListener((v, actionId, event)
                -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.passwordEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
            }

            return false;
        });

        binding.mobileEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.countryCodeEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // When no email field is shown, NEXT goes straight to the register button and
                // hides the keyboard.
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

        binding.countryCodeEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            // NEXT on the country code only hides the keyboard; because false is returned, moving
            // focus onward is left to the system.
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.nameEditText.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
            }

            return false;
        });

    }

    private void validateInput() {
        String message = "";
        RegisterUserInput registerUserInput = new RegisterUserInput();

        String name = binding.nameEditText.getText().toString();
        String email = binding.emailEditText.getText().toString();
        String password = binding.passwordEditText.getText().toString();
        String confirm_password = binding.confirmPassword.getText().toString();
        dialCode = binding.countryCodeEditText.getText().toString();
        mobileNumber = binding.mobileEditText.getText().toString();

        // Any auth type other than auth_type_mobile falls through to the email and password checks
        // below.
        if (featureHandler.getAuthType().equals("auth_type_mobile")) {

            boolean isMandatoryEmail = featureHandler.isFeatureEnabled("muvi_auth_mobile_email_mandatory");

            // The checks run in order and stop at the first failure, so at most one toast appears
            // per tap.
            if (name.equals("")) {
                binding.nameEditText.requestFocus();
                message = languagePreference.getTranslatedText("Name field is required");
            } else if (dialCode.equals("")) {
                binding.countryCodeEditText.requestFocus();
                message = languagePreference.getTranslatedText("Country code field is required");

            } else if (!dialCode.equals("") && dialCode.length() > 6) {
                binding.countryCodeEditText.requestFocus();
                showToast(languagePreference.getTranslatedText("Oops! invalid country code."));
            } else if (mobileNumber.equals("")) {
                binding.mobileEditText.requestFocus();
                message = languagePreference.getTranslatedText("Mobile field is required");
            } else if (!mobileNumber.equals("") && (mobileNumber.length() < 6 || mobileNumber.length() > 15)) {
                binding.mobileEditText.requestFocus();
                message = languagePreference.getTranslatedText("Oops! invalid mobile number");
            } else if (isMandatoryEmail && email.equals("")) {
                binding.emailEditText.requestFocus();
                message = languagePreference.getTranslatedText("Email field is required");
            } else if (!email.equals("") && !CommonUtils.isValidMail(email)) {
                binding.emailEditText.requestFocus();
                message = languagePreference.getTranslatedText("Please enter a valid email");
            } else {
                registerUserInput.setFullName(name);
                // The dial code and number are joined after a plus sign; for example, 91 and
                // 9876543210 give +919876543210.
                registerUserInput.setMobile("+" + dialCode + mobileNumber);
                registerUserInput.setEmail(email);
                getOtp(registerUserInput);
            }

            if (!message.equals("")) {
                showToast(message);
            }

            // Returning here keeps the mobile path from reaching the email and password checks.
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
            // The input is stored in the data binding because registerUser reads it back from
            // there instead of taking a parameter.
            binding.setRegisterInput(registerUserInput);

            // With email verification an OTP is requested first; otherwise the account is created
            // at once.
            if (isEmailValidation) {
                getOtp(registerUserInput);
            } else {
                registerUser();
            }
        }

        if (!message.equals("")) {
            showToast(message);
        }
    }

    private void getOtp(RegisterUserInput registerUserInput) {
        getOtp(registerUserInput, false);
    }

    private void getOtpForMobileSso(RegisterUserInput registerUserInput) {
        getOtp(registerUserInput, true);
    }

    /**
     * One request serves three cases. SSO sends both mobile and email with the SSO flag, email
     * verification sends email and name, and plain mobile sign-up sends only the number. Event
     * type, role and application id are fixed values.
     */
    private void getOtp(RegisterUserInput registerUserInput, boolean isSsoLogin) {
        showProgressDialog();
        OtpInput input = new OtpInput();
        input.setOtpRequestEventType("registration");
        input.setOtpRequestRole("A7782ABDC61C4D05A465555FFB29AEAF");
        input.setOtpApplicationId("end_user");

        if (isSsoLogin) {
            input.setOtpRequestSso(true);
            input.setMobileNo(registerUserInput.getMobile());
            input.setEmail(registerUserInput.getEmail());
        } else {
            if (isEmailValidation) {
                input.setEmail(registerUserInput.getEmail());
                input.setUserName(registerUserInput.getFullName());
                input.setEmailValidation(true);
            } else {
                input.setMobileNo(registerUserInput.getMobile());
            }
        }
        new SendOtp(preferenceManager.getAccessToken(), input, (output, response) -> {
            // The callback can arrive after the fragment has left its activity; returning then
            // avoids calls that need the activity, and the progress dialog is left as is.
            if (!isAdded()) return;
            dismissProgressDialog();
            // Only code 200 counts as success; any other code shows the message returned with the
            // output.
            if (output.getCode() == 200) {
                showOtpFragment(registerUserInput, isSsoLogin);
            } else {
                showToast(output.getMessage());
            }

        }).executeOnExecutor(executorService);
    }

    private void showOtpFragment(RegisterUserInput registerUserInput, boolean isSsoLogin) {
        Bundle bundle = new Bundle();

        // The bundle layout depends on the path. SSO sends a UserAuthInput as JSON with a flag,
        // email verification sends a RegisterUserInput as JSON, and mobile sign-up sends separate
        // strings. The request type is added to every bundle.
        if (isSsoLogin) {
            UserAuthInput userAuthInput = new UserAuthInput();
            userAuthInput.setName(registerUserInput.getFullName());
            userAuthInput.setEmail(registerUserInput.getEmail());

            // On the SSO path, notifySsoSuccess always sets a mobile, so the dial code and number
            // fields hold the values taken from the SSO dialog.
            if (registerUserInput.getMobile() != null) {
                userAuthInput.setDialCode(this.dialCode);
                userAuthInput.setMobileNo(this.mobileNumber);
                userAuthInput.setFullMobileNo(registerUserInput.getMobile());
            }

            userAuthInput.setAuthenticationMode("Google SSO");

            bundle.putBoolean("Extra.Is.Sso.Login", true);
            bundle.putString("Extra.User.Auth.Input", new Gson().toJson(userAuthInput));
        } else if (isEmailValidation) {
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

    private void registerUser() {
        // Each call attaches a new observer tied to the view lifecycle, so updates stop once the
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
                    // The failure text is read from the payload's message, not from the resource
                    // status.
                    handleError(Objects.requireNonNull(registerUserResources.getData()).getMessage());
                    break;
            }
        });
    }

    public void notifySsoSuccess(String name, String email) {
        // Email mode logs in straight away with the SSO name and email; other modes first collect
        // a country code and mobile number through a dialog.
        if (featureHandler.getAuthType().equals("auth_type_email")) {
            ((UserAuthActivity) requireActivity()).socialLogin(email, name, null);
        } else {
            SsoDialog ssoDialog = new SsoDialog(requireContext(), new SsoDialog.ExtraInputDialogListener() {
                @Override
                public void setExtraInput(Map<String, String> inputs) {
                    // The values are read by key from the dialog map and stored in the fields that
                    // showOtpFragment later reads.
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
        // runOnUiThread puts the toast on the main thread, whichever thread calls this.
        requireActivity().runOnUiThread(() -> showToast(errMsg));
    }

    /**
     * The cast requires the host activity to be a UserAuthActivity.
     */
    public void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }
}
