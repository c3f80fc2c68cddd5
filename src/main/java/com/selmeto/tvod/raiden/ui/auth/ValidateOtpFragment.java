/*
 * Runs a screen where the user types a four-digit one-time code to finish a sign-in, a sign-up or
 * an SSO login. onViewCreated reads the arguments to choose one of three modes (SSO, email
 * validation or mobile number), starts the resend countdown and wires an on-screen keypad. setOtp
 * and removeOtp fill and clear the four code cells in order. Verify joins the cells and sends them
 * with ValidateOtp. On success the flow goes to the host UserAuthActivity's social login, to
 * registerUser or to loginUser, and each path hands the login result to that activity. The mode
 * flags and parsed inputs set in onViewCreated feed every request builder, so they must be read
 * before any keypad or button action.
 */
package com.selmeto.tvod.raiden.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.controller.SendOtp;
import com.selmeto.tvapi.controller.ValidateOtp;
import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvod.architecture.auth.login.LoginRepo;
import com.selmeto.tvod.architecture.auth.login.LoginViewModel;
import com.selmeto.tvod.architecture.auth.register.RegisterRepo;
import com.selmeto.tvod.architecture.auth.register.RegisterViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentValidateOtpBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

public class ValidateOtpFragment extends BaseFragment {
    private static final String TAG = "ValidateOtpFragment";
    RaidenFragmentValidateOtpBinding binding;
    CountDownTimer countDownTimer;
    /**
     * Contact fields start empty, and onViewCreated overwrites only those that belong to the
     * chosen mode.
     */
    String requestType, fullName = "", dialCode = "", mobileNumber = "", fullMobileNumber = "", email = "";
    /**
     * Countdown length in milliseconds. onViewCreated replaces the 60000 default with the
     * configured interval; for example, 2 minutes becomes 120000.
     */
    int codeExpiryTime = 60000;
    /**
     * isFirstLoad lets onStart tell the first start apart from a return to this screen after it
     * was stopped.
     */
    boolean isFirstLoad = true, isEmailValidation = false, isSsoLogin = false;
    private RegisterViewModel registerViewModel;
    private RegisterUserInput registerUserInput;
    private LoginViewModel loginViewModel;
    private UserAuthInput userAuthInput;

    public ValidateOtpFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RaidenFragmentValidateOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        // Initializing Register View Model
        RegisterRepo registerRepo = new RegisterRepo(preferenceManager.getAccessToken());
        RegisterViewModel.RegisterViewModelFactory registerViewModelFactory = RegisterViewModel.getFactory(registerRepo);
        registerViewModel = new ViewModelProvider(this, registerViewModelFactory).get(RegisterViewModel.class);

        // Initializing Login View Model
        LoginRepo loginRepo = new LoginRepo(preferenceManager.getAccessToken());
        LoginViewModel.LoginViewModelFactory loginViewModelFactory = LoginViewModel.getFactory(loginRepo);
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel.class);

        // The configured interval is in minutes, so 3 becomes 3 * 60 * 1000 = 180000 ms.
        codeExpiryTime = featureHandler.getOtpTimeInterval() * 60 * 1000;
        // Email validation applies only when the feature is on and the auth type is not
        // mobile-only. This flag decides which argument keys are read below and which fields each
        // OTP request carries.
        isEmailValidation = featureHandler.isFeatureEnabled("muvi_auth_email_verification") && !featureHandler.getAuthType().equals("auth_type_mobile");

        if (getArguments() != null) {
            isSsoLogin = getArguments().getBoolean("Extra.Is.Sso.Login", false);
            requestType = getArguments().getString("Extra.Request.Type");

            // In SSO mode every contact detail comes from one JSON-serialized UserAuthInput, which
            // is kept in userAuthInput for validateOtp, resendOtp and the final social login.
            if (isSsoLogin) {
                String userAuth = getArguments().getString("Extra.User.Auth.Input");
                userAuthInput = CommonUtils.getGSON().fromJson(userAuth, UserAuthInput.class);
                email = userAuthInput.getEmail();
                fullName = userAuthInput.getName();
                dialCode = userAuthInput.getDialCode();
                mobileNumber = userAuthInput.getMobileNo();
                fullMobileNumber = userAuthInput.getFullMobileNo();
            } else {
                // Email mode keeps the whole registration form for later reuse. Mobile mode builds
                // the full number, so dial code "1" and number "5550100" give "+15550100".
                if (isEmailValidation) {
                    String registerData = getArguments().getString("register_user");
                    registerUserInput = CommonUtils.getGSON().fromJson(registerData, RegisterUserInput.class);
                } else {
                    dialCode = getArguments().getString("Extra.Request.Dial.Code");
                    mobileNumber = getArguments().getString("Extra.Request.Mobile.Number");
                    fullMobileNumber = "+" + dialCode + mobileNumber;
                }
                // Only a mobile registration passes the name and email as separate extras; in
                // email mode they already sit in registerUserInput.
                if (requestType.equalsIgnoreCase("registration") && !isEmailValidation) {
                    fullName = getArguments().getString("Extra.Request.Full.Name");
                    email = getArguments().getString("Extra.Request.Email");
                }
            }
        }


        // setTranslation reads requestType, so it must come after the arguments are parsed.
        // resetOtp then empties the cells and disables Verify.
        startTimer();
        setTranslation();
        listener();
        resetOtp();

        // The phone number is shown with two spaces between the dial code and the number; email
        // mode shows the address instead.
        String mobileNumberText;
        if (isSsoLogin) {
            mobileNumberText = "+" + dialCode + "  " + mobileNumber;
        } else if (isEmailValidation) {
            mobileNumberText = registerUserInput.getEmail();
        } else {
            mobileNumberText = "+" + dialCode + "  " + mobileNumber;
        }

        String toText = languagePreference.getTranslatedText("Enter the 4 digit OTP Sent to");
        String text = toText + " " + mobileNumberText;
        Spannable wordToSpan = new SpannableString(text);
        // The span starts at toText.length(), so the separating space and the destination are
        // colored, while the translated prompt keeps the default color.
        wordToSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.raiden_primary_color, null)), toText.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvOtpSendTo.setText(wordToSpan);
        binding.one.requestFocus();
    }

    private void setTranslation() {
        binding.tvVerifyHeading.setText(languagePreference.getTranslatedText("Verify OTP"));
        binding.tvIncorrectOtp.setText(languagePreference.getTranslatedText("Invalid or expired OTP. Please try again."));
        binding.tvResendText.setText(languagePreference.getTranslatedText("Resend OTP in"));
        binding.tvResend.setText(languagePreference.getTranslatedText("Resend"));
        // The button label follows requestType: "registration" shows the sign-up text, and any
        // other type shows the sign-in text.
        binding.btnVerify.setText(languagePreference.getTranslatedText(requestType.equalsIgnoreCase("registration") ? "Verify & Sign Up" : "Verify & Sign In"));
    }

    private void listener() {
        binding.one.setOnClickListener(v -> setOtp("1"));
        binding.two.setOnClickListener(v -> setOtp("2"));
        binding.three.setOnClickListener(v -> setOtp("3"));
        binding.four.setOnClickListener(v -> setOtp("4"));
        binding.five.setOnClickListener(v -> setOtp("5"));
        binding.six.setOnClickListener(v -> setOtp("6"));
        binding.seven.setOnClickListener(v -> setOtp("7"));
        binding.eight.setOnClickListener(v -> setOtp("8"));
        binding.nine.setOnClickListener(v -> setOtp("9"));
        binding.zero.setOnClickListener(v -> setOtp("0"));
        binding.keyBackspace.setOnClickListener(v -> removeOtp());
        // A long press clears every cell. Returning false leaves the event unconsumed, so the
        // normal click may still run removeOtp, which does nothing once the cells are empty.
        binding.keyBackspace.setOnLongClickListener(v -> {
            resetOtp();
            return false;
        });
        // Verify is enabled only after setOtp fills the fourth cell. The code is the four cell
        // texts joined in order.
        binding.btnVerify.setOnClickListener(v -> {
            StringBuilder otp = new StringBuilder();
            otp.append(binding.tvCode1.getText().toString())
                    .append(binding.tvCode2.getText().toString())
                    .append(binding.tvCode3.getText().toString())
                    .append(binding.tvCode4.getText().toString());

            validateOtp(otp.toString());

        });
        // Resend requests a new code, clears any shown error through makeDisabled, and empties the
        // cells for fresh input.
        binding.tvResend.setOnClickListener(v -> {
            resendOtp();
            makeDisabled();
            resetOtp();
        });
    }

    /**
     * The countdown row replaces the Resend link until onFinish swaps them back. A running timer
     * is cancelled first so that repeated resends do not leave two timers writing to the same
     * views.
     */
    private void startTimer() {
        binding.tvResend.setVisibility(View.GONE);
        binding.resendOtpTimerLinear.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(codeExpiryTime, 1000) {
            public void onTick(long milliSecond) {
                NumberFormat f = new DecimalFormat("00");
                // For 125000 ms left, min = 2 and sec = 5, which shows "02 : 05".
                long min = (milliSecond / (60 * 1000)) % 60;
                long sec = (milliSecond / 1000) % 60;
                binding.tvTimer.setText(String.format("%s : %s", f.format(min), f.format(sec)));
            }

            public void onFinish() {
                binding.tvTimer.setText("00 : 00");
                binding.resendOtpTimerLinear.setVisibility(View.GONE);
                binding.tvResend.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    /**
     * Activated marks the cell that takes the next digit. Here only cell 1 is active, and Verify
     * stays off until all four digits are entered.
     */
    private void resetOtp() {
        binding.btnVerify.setEnabled(false);
        binding.tvCode1.setActivated(true);
        binding.tvCode1.setText("");
        binding.tvCode2.setText("");
        binding.tvCode3.setText("");
        binding.tvCode4.setText("");
        binding.tvCode2.setActivated(false);
        binding.tvCode3.setActivated(false);
        binding.tvCode4.setActivated(false);
    }

    /**
     * Puts the digit in the first empty cell and activates the cell after it. Filling the fourth
     * cell enables and focuses Verify. With all four cells full, further digits are ignored.
     */
    private void setOtp(String otp) {
        if (binding.tvCode1.getText().toString().isEmpty()) {
            binding.tvCode1.setText(otp);
            binding.tvCode2.setActivated(true);
        } else if (binding.tvCode2.getText().toString().isEmpty()) {
            binding.tvCode2.setText(otp);
            binding.tvCode3.setActivated(true);
            binding.tvCode2.setActivated(true);
        } else if (binding.tvCode3.getText().toString().isEmpty()) {
            binding.tvCode3.setText(otp);
            binding.tvCode4.setActivated(true);
            binding.tvCode3.setActivated(true);
        } else if (binding.tvCode4.getText().toString().isEmpty()) {
            binding.tvCode4.setText(otp);
            binding.tvCode4.setActivated(true);
            binding.btnVerify.setEnabled(true);
            binding.btnVerify.requestFocus();
        }
    }

    /**
     * Clears the last filled cell, working back from the fourth. Removing the fourth digit also
     * disables Verify and lifts a failure state through makeDisabled. Nothing happens when all
     * cells are empty.
     */
    private void removeOtp() {
        if (!binding.tvCode4.getText().toString().isEmpty()) {
            binding.btnVerify.setEnabled(false);
            binding.tvCode4.setText("");
            makeDisabled();
            binding.tvCode4.setActivated(false);
        } else if (!binding.tvCode3.getText().toString().isEmpty()) {
            binding.tvCode3.setText("");
            binding.tvCode3.setActivated(false);
            binding.tvCode4.setActivated(false);
        } else if (!binding.tvCode2.getText().toString().isEmpty()) {
            binding.tvCode2.setText("");
            binding.tvCode2.setActivated(false);
            binding.tvCode3.setActivated(false);
        } else if (!binding.tvCode1.getText().toString().isEmpty()) {
            binding.tvCode1.setText("");
            binding.tvCode2.setActivated(false);
        }
    }

    /**
     * Builds the same kind of request as resendOtp, but carries the typed code. The identifying
     * fields depend on the mode: SSO sends the stored full mobile number with the SSO flag, email
     * mode sends the email and name, and mobile mode sends fullMobileNumber.
     */
    private void validateOtp(String otp) {
        showProgressDialog();
        OtpInput input = new OtpInput();
        input.setOtpRequestEventType(requestType);
        // Fixed role identifier, sent unchanged by both validateOtp and resendOtp.
        input.setOtpRequestRole("A7782ABDC61C4D05A465555FFB29AEAF");
        if (isSsoLogin) {
            input.setOtpRequestSso(true);
            input.setMobileNo(userAuthInput.getFullMobileNo());
        } else if (isEmailValidation) {
            input.setEmail(registerUserInput.getEmail());
            input.setUserName(registerUserInput.getFullName());
            input.setEmailValidation(true);
        } else {
            input.setMobileNo(fullMobileNumber);
        }
        input.setOtpApplicationId("end_user");
        input.setOtpValue(otp);
        new ValidateOtp(preferenceManager.getAccessToken(), input, (otpOutput, response) -> {
            dismissProgressDialog();
            // Code 200 counts as a valid OTP. SSO goes straight to the activity's social login,
            // and otherwise requestType picks registration or login.
            if (otpOutput.getCode() == 200) {
                if (isSsoLogin) {
                    ((UserAuthActivity) requireActivity()).socialLogin(userAuthInput);
                } else if (requestType.equalsIgnoreCase("registration")) {
                    registerUser();
                } else {
                    loginUser();
                }
            } else {
                // On failure the cells and Verify are disabled and focus moves to backspace. The
                // next backspace press clears the fourth digit and, through makeDisabled, hides
                // the error and re-enables the cells.
                binding.tvIncorrectOtp.setVisibility(View.VISIBLE);
                binding.tvCode1.setEnabled(false);
                binding.tvCode2.setEnabled(false);
                binding.tvCode3.setEnabled(false);
                binding.tvCode4.setEnabled(false);
                binding.btnVerify.setEnabled(false);
                binding.keyBackspace.requestFocus();
            }
            // The server message, if any, is shown after both success and failure.
            if (otpOutput.getMessage() != null) {
                showDebugToast(otpOutput.getMessage());
            }
        }).executeOnExecutor(executorService);
    }

    /**
     * Undoes the failure state only while the error text is visible. Cells 1 to 3 are reactivated,
     * and cell 4's activation is left to the caller.
     */
    private void makeDisabled() {
        if (binding.tvIncorrectOtp.getVisibility() == View.VISIBLE) {
            binding.tvIncorrectOtp.setVisibility(View.GONE);
            binding.tvCode1.setEnabled(true);
            binding.tvCode2.setEnabled(true);
            binding.tvCode3.setEnabled(true);
            binding.tvCode4.setEnabled(true);
            binding.tvCode3.setActivated(true);
            binding.tvCode2.setActivated(true);
            binding.tvCode1.setActivated(true);
        }
    }

    /**
     * Differs from validateOtp in three ways: it sends no code, it marks the request as a resend,
     * and in SSO mode it also sends the email.
     */
    private void resendOtp() {
        showProgressDialog();
        OtpInput input = new OtpInput();
        input.setOtpRequestEventType(requestType);
        input.setOtpRequestRole("A7782ABDC61C4D05A465555FFB29AEAF");
        if (isSsoLogin) {
            input.setOtpRequestSso(true);
            input.setMobileNo(userAuthInput.getFullMobileNo());
            input.setEmail(userAuthInput.getEmail());
        } else if (isEmailValidation) {
            input.setEmail(registerUserInput.getEmail());
            input.setUserName(registerUserInput.getFullName());
            input.setEmailValidation(true);
        } else {
            input.setMobileNo(fullMobileNumber);
        }

        input.setOtpApplicationId("end_user");
        input.setResentOtpRequest(true);
        new SendOtp(preferenceManager.getAccessToken(), input, (otpOutput, response) -> {
            // The callback arrives after a background request and touches views and the host
            // activity, so it returns at once if the fragment is no longer added.
            if (!isAdded()) return;
            dismissProgressDialog();
            // The countdown restarts only on code 200. On failure the Resend link, which was
            // already showing for the click, stays available for another try.
            if (otpOutput.getCode() == 200) {
                startTimer();
            }
            if (otpOutput.getMessage() != null) {
                showToast(otpOutput.getMessage());
            }
        }).executeOnExecutor(executorService);
    }

    /**
     * Email mode sends the stored registration form as it is. Other modes build a new form from
     * the name and full number. The email is added only when non-empty, which in email mode leaves
     * the form's own email untouched.
     */
    private void registerUser() {
        RegisterUserInput requestInput = new RegisterUserInput();
        if (isEmailValidation) {
            requestInput = registerUserInput;
        } else {
            requestInput.setFullName(fullName);
            requestInput.setMobile(fullMobileNumber);
        }
        if (!email.isEmpty()) {
            requestInput.setEmail(email);
        }
        // Observing with the view lifecycle stops updates once the view is destroyed. LOADING
        // shows the progress dialog, SUCCESS hands the response data to the activity, and FAILED
        // shows the message.
        registerViewModel.callRegisterUserApi(requestInput).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    ((UserAuthActivity) requireActivity()).setLoginResponse(Objects.requireNonNull(resource.getData()).getData());
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    break;
                case FAILED:
                    showToast(Objects.requireNonNull(resource.getData()).getMessage());
                    dismissProgressDialog();
                    // After a failed registration the back stack is popped 500 ms later, leaving
                    // this screen.
                    new Handler(Looper.getMainLooper()).postDelayed(this::removeFragment, 500);
                    break;
            }
        });
    }

    /**
     * Only the full mobile number is sent; the code was already checked by validateOtp.
     */
    private void loginUser() {
        UserLoginInput input = new UserLoginInput();
        input.setMobileNumber(fullMobileNumber);
        loginViewModel.callUserLoginApi(input).observe(getViewLifecycleOwner(), resources -> {
            switch (resources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (resources.getData() != null) {
                        ((UserAuthActivity) requireActivity()).setLoginResponse(resources.getData().getData());
                    }
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    // Stops the countdown once login succeeds so it no longer updates this
                    // screen's views.
                    countDownTimer.cancel();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(Objects.requireNonNull(resources.getData()).getMessage());
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // On any start after the first, such as a return from the background, the fragment pops
        // itself after 500 ms instead of resuming the code entry. On the first start only the flag
        // is cleared.
        if (!isFirstLoad) {
            new Handler(Looper.getMainLooper()).postDelayed(this::removeFragment, 500);
        }
        isFirstLoad = false;
    }

    private void removeFragment() {
        requireActivity().getSupportFragmentManager().popBackStack();

    }

    @Override
    public void onStop() {
        super.onStop();
        // countDownTimer is always created in onViewCreated before the fragment can stop. Since a
        // later onStart removes the fragment, the timer is not restarted.
        countDownTimer.cancel();
    }
}
