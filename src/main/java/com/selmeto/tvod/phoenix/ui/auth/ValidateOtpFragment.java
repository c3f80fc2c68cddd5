/*
 * Runs a four-digit OTP screen for sign-up and sign-in: it reads from the fragment arguments how
 * the user arrived, fills four code boxes from an on-screen keypad, and sends the code for
 * validation. The arguments select one of three modes (SSO, email verification during
 * registration, or mobile number), and that mode decides which fields go into both the validate
 * and the resend requests. A countdown timer hides the resend link until the configured OTP
 * interval runs out, and each successful resend restarts it. A 200 validation result hands off to
 * social login, registration or login through the hosting UserAuthActivity. Any other result locks
 * the code boxes until the user edits or resends.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentValidateOtpBinding;

import java.text.DecimalFormat;
import java.util.Objects;

public class ValidateOtpFragment extends BaseFragment {
    PhoenixFragmentValidateOtpBinding binding;
    CountDownTimer countDownTimer;
    /**
     * Contact fields default to empty strings; in email-verification mode they are never
     * reassigned, so registerUser's email check sees an empty string there.
     */
    String fullName = "", dialCode = "", mobileNumber = "", fullMobileNumber = "", email = "", requestType;
    /**
     * Milliseconds; onViewCreated replaces this default with the feature-configured interval.
     */
    int codeExpiryTime = 60000;
    /**
     * isFirstLoad lets onStart tell the first start apart from a return to the screen.
     */
    boolean isFirstLoad = true, isEmailValidation = false, isSsoLogin = false;
    private static final String TAG = "ValidateOtpFragment";
    private UserAuthInput userAuthInput;
    private RegisterViewModel registerViewModel;
    private LoginViewModel loginViewModel;
    private RegisterUserInput registerUserInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentValidateOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        //View Model Initialization
        RegisterRepo registerRepo = new RegisterRepo(preferenceManager.getAccessToken());
        RegisterViewModel.RegisterViewModelFactory registerViewModelFactory = RegisterViewModel.getFactory(registerRepo);
        // Each view model is scoped to this fragment through ViewModelProvider, so its instance
        // survives configuration changes of the fragment.
        registerViewModel = new ViewModelProvider(this, registerViewModelFactory).get(RegisterViewModel.class);

        LoginRepo loginRepo = new LoginRepo(preferenceManager.getAccessToken());
        LoginViewModel.LoginViewModelFactory loginViewModelFactory = LoginViewModel.getFactory(loginRepo);
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel.class);

        // The configured interval is in minutes, for example 2 gives 2 * 60 * 1000 = 120000 ms for
        // the countdown.
        codeExpiryTime = featureHandler.getOtpTimeInterval() * 60 * 1000;
        // Email verification applies only when the feature flag is on and the auth type is not
        // mobile-only; otherwise the OTP goes to a phone number.
        isEmailValidation = featureHandler.isFeatureEnabled("muvi_auth_email_verification") && !featureHandler.getAuthType().equals("auth_type_mobile");

        if (getArguments() != null) {
            isSsoLogin = getArguments().getBoolean("Extra.Is.Sso.Login", false);
            requestType = getArguments().getString("Extra.Request.Type");

            if (isSsoLogin) {
                String data = getArguments().getString("Extra.User.Auth.Input");
                // In SSO mode the user details arrive as JSON and are parsed with the shared Gson
                // instance; every contact field is copied from the parsed object.
                userAuthInput = CommonUtils.getGSON().fromJson(data, UserAuthInput.class);

                email = userAuthInput.getEmail();
                fullName = userAuthInput.getName();
                dialCode = userAuthInput.getDialCode();
                mobileNumber = userAuthInput.getMobileNo();
                fullMobileNumber = userAuthInput.getFullMobileNo();
            } else {
                if (isEmailValidation) {
                    String data = getArguments().getString("register_user");
                    // In email mode the whole registration form arrives as JSON under
                    // "register_user" and is kept as is for validateOtp, resendOtp and
                    // registerUser.
                    registerUserInput = CommonUtils.getGSON().fromJson(data, RegisterUserInput.class);
                } else {
                    dialCode = getArguments().getString("Extra.Request.Dial.Code");
                    mobileNumber = getArguments().getString("Extra.Request.Mobile.Number");
                    // For example, dial code "91" and number "9876543210" give "+919876543210";
                    // the empty string adds nothing.
                    fullMobileNumber = "+" + dialCode + "" + mobileNumber;
                }
                // Name and email are read only for mobile registration, because login needs only
                // the number.
                if (requestType.equalsIgnoreCase("registration") && !isEmailValidation) {
                    fullName = getArguments().getString("Extra.Request.Full.Name");
                    email = getArguments().getString("Extra.Request.Email");
                }
            }
        }

        // startTimer hides the resend link first, setTranslation needs requestType already read,
        // and resetOtp leaves Verify disabled with the first box activated.
        startTimer();
        setTranslation();
        listener();
        resetOtp();

        // The displayed destination puts two spaces between dial code and number, unlike
        // fullMobileNumber, which is what gets sent.
        String sentTo = "";
        if (isSsoLogin) {
            sentTo = "+" + dialCode + "  " + mobileNumber;
        } else if (isEmailValidation) {
            sentTo = registerUserInput.getEmail();
        } else {
            sentTo = "+" + dialCode + "  " + mobileNumber;
        }
        String fullText = languagePreference.getTranslatedText("Enter the 4 digit OTP Sent to") + " " + sentTo;
        String prefixText = languagePreference.getTranslatedText("Enter the 4 digit OTP Sent to");

        Spannable ss = new SpannableString(fullText);
        // The colour span starts at the prefix length, so the joining space and the destination
        // are coloured; with the 29-character English prefix, indices 29 to the end are coloured.
        ss.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.phoenix_primary_color, null)), prefixText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvOtpSendTo.setText(ss);

        // Initial focus goes to the keypad's 1 key, since the code boxes only display digits.
        binding.one.requestFocus();
    }

    private void setTranslation() {
        binding.tvVerifyHeading.setText(languagePreference.getTranslatedText("Verify OTP"));
        binding.tvIncorrectOtp.setText(languagePreference.getTranslatedText("Invalid or expired OTP. Please try again."));
        binding.tvResendText.setText(languagePreference.getTranslatedText("Resend OTP in"));
        binding.tvResend.setText(languagePreference.getTranslatedText("Resend"));
        // Any requestType other than "registration" (ignoring case) is labelled as sign-in.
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
        // Long-pressing backspace clears all four boxes at once. Returning false leaves the long
        // click unconsumed.
        binding.keyBackspace.setOnLongClickListener(v -> {
            resetOtp();
            return false;
        });

        binding.btnVerify.setOnClickListener(v -> {
            // Verify is only enabled once setOtp fills the fourth box, so this string normally
            // holds four digits.
            String otp = binding.tvCode1.getText().toString() + binding.tvCode2.getText().toString() + binding.tvCode3.getText().toString() + binding.tvCode4.getText().toString();
            validateOtp(otp);
        });

        binding.tvResend.setOnClickListener(v -> {
            // Resend, then hide any error state, then clear the boxes; makeDisabled acts only if
            // the error message is showing.
            resendOtp();
            makeDisabled();
            resetOtp();
        });
    }

    /**
     * start otp timer
     */
    private void startTimer() {
        binding.tvResend.setVisibility(View.GONE);
        binding.resendOtpTimerLinear.setVisibility(View.VISIBLE);

        // Cancelling the old timer keeps a resend from leaving two timers writing to the same text
        // view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // onTick receives the remaining milliseconds once per second. For example, 125000 gives
        // total_secs 125, minutes 2 and seconds 5, shown as "02 : 05". Minutes are taken modulo
        // 60, so intervals of an hour or more wrap.
        countDownTimer = new CountDownTimer(codeExpiryTime, 1000) {
            @Override
            public void onTick(long milliSecond) {
                DecimalFormat f = new DecimalFormat("00");
                long miliSeconds = milliSecond;
                long total_secs = miliSeconds / 1000;
                long minutes = (total_secs / 60) % 60;
                long seconds = total_secs % 60;

                binding.tvTimer.setText(String.format("%s : %s", f.format(minutes), f.format(seconds)));
            }

            @Override
            public void onFinish() {
                // The final tick need not land on zero, so the zero display is set here explicitly
                // before the resend link replaces the timer row.
                binding.tvTimer.setText("00 : 00");
                binding.resendOtpTimerLinear.setVisibility(View.GONE);
                binding.tvResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * reset OTP
     */
    private void resetOtp() {
        // Verify stays disabled until four digits are present. The activated flag marks filled
        // boxes and the next box to fill, so only the first box is left activated.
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
     * set OTP
     *
     * @param otp otp value
     */
    private void setOtp(String otp) {
        // Each key press fills the first empty box in order and activates the next one; presses
        // after the fourth digit do nothing.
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
            // After the fourth digit, Verify becomes usable and takes focus so it can be pressed
            // next.
            binding.btnVerify.setEnabled(true);
            binding.btnVerify.requestFocus();
        }
    }

    /**
     * Removing otp value from field
     */
    private void removeOtp() {
        // Clears the last filled box, walking backwards. Only clearing the fourth box calls
        // makeDisabled, which matches the state a failed attempt leaves, with all four boxes
        // filled.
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
     * verify entered otp
     *
     * @param otp otp value
     */
    private void validateOtp(String otp) {
        // The progress dialog is dismissed in the callback for every result code.
        showProgressDialog();
        OtpInput otpInput = new OtpInput();
        otpInput.setOtpRequestEventType(requestType);
        otpInput.setOtpRequestRole("YOUR_OTP_REQUEST_ROLE");

        // SSO sends the full number from the parsed UserAuthInput with the SSO flag, email mode
        // sends email and name with the email flag, and mobile mode sends "+" plus dial code and
        // number.
        if (isSsoLogin) {
            otpInput.setOtpRequestSso(true);
            otpInput.setMobileNo(userAuthInput.getFullMobileNo());
        } else if (isEmailValidation) {
            otpInput.setEmail(registerUserInput.getEmail());
            otpInput.setUserName(registerUserInput.getFullName());
            otpInput.setEmailValidation(true);
        } else {
            otpInput.setMobileNo(fullMobileNumber);
        }
        otpInput.setOtpApplicationId("end_user");
        otpInput.setOtpValue(otp);

        // ValidateOtp runs on executorService and reports through this callback, which branches on
        // result code 200 only.
        new ValidateOtp(preferenceManager.getAccessToken(), otpInput, (result, response) -> {
            dismissProgressDialog();
            if (result.getCode() == 200) {
                // On success, SSO goes to the activity's socialLogin; otherwise requestType
                // chooses between the register and login API calls.
                if (isSsoLogin) {
                    ((UserAuthActivity) requireActivity()).socialLogin(userAuthInput);
                } else {
                    if (requestType.equalsIgnoreCase("registration")) {
                        registerUser();
                    } else {
                        loginUser();
                    }
                }
            } else {
                // On any non-200 code the error text is shown, the boxes and Verify are disabled,
                // and focus moves to backspace so the next action is editing the code.
                binding.tvIncorrectOtp.setVisibility(View.VISIBLE);
                binding.tvCode1.setEnabled(false);
                binding.tvCode2.setEnabled(false);
                binding.tvCode3.setEnabled(false);
                binding.tvCode4.setEnabled(false);

                binding.btnVerify.setEnabled(false);
                binding.keyBackspace.requestFocus();
            }
        }).executeOnExecutor(executorService);
    }

    /**
     * make otp fields enabled again
     */
    private void makeDisabled() {
        // Undoes only the failed-attempt state: boxes 1 to 3 are activated again, and the fourth
        // box's activated state is left to the caller.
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
     * resend the new otp
     */
    private void resendOtp() {
        showProgressDialog();
        OtpInput otpInput = new OtpInput();
        otpInput.setOtpRequestEventType(requestType);
        otpInput.setOtpRequestRole("YOUR_OTP_REQUEST_ROLE");

        if (isSsoLogin) {
            otpInput.setOtpRequestSso(true);
            otpInput.setMobileNo(userAuthInput.getFullMobileNo());
            otpInput.setEmail(userAuthInput.getEmail());
        } else if (isEmailValidation) {
            otpInput.setEmail(registerUserInput.getEmail());
            otpInput.setUserName(registerUserInput.getFullName());
            otpInput.setEmailValidation(true);
        } else {
            otpInput.setMobileNo(fullMobileNumber);
        }
        otpInput.setOtpApplicationId("end_user");
        // Unlike validation, the resend request sends no OTP value, adds the email in SSO mode,
        // and is flagged as a resent request.
        otpInput.setResentOtpRequest(true);

        new SendOtp(preferenceManager.getAccessToken(), otpInput, (result, response) -> {
            // The response can arrive after the fragment is detached, and then no views are
            // touched.
            if (!isAdded()) return;
            dismissProgressDialog();
            if (result.getCode() == 200) {
                // The timer restarts only on 200, but any message from the server is shown
                // whatever the code.
                startTimer();
            }
            if (result.getMessage() != null)
                showToast(result.getMessage());
        }).executeOnExecutor(executorService);
    }

    /**
     * Api Call for register user
     */
    private void registerUser() {
        // Email mode reuses the parsed registration form; mobile mode builds one from the name and
        // full number.
        RegisterUserInput registerUserInput = new RegisterUserInput();
        if (isEmailValidation) {
            registerUserInput = this.registerUserInput;
        } else {
            registerUserInput.setFullName(fullName);
            registerUserInput.setMobile(fullMobileNumber);
        }

        // Email is set only when non-empty, so in email mode the form's own email is kept.
        if (!email.isEmpty()) registerUserInput.setEmail(email);

        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        registerViewModel.callRegisterUserApi(registerUserInput).observe(getViewLifecycleOwner(), it -> {
            switch (it.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case FAILED:
                    showToast(Objects.requireNonNull(it.getData()).getMessage());
                    dismissProgressDialog();
                    // After a failed registration the toast is shown and the fragment is popped
                    // 500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(this::removeFragment, 500);
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    ((UserAuthActivity) requireActivity()).setLoginResponse(Objects.requireNonNull(it.getData()).getData());
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    break;
            }
        });
    }

    /**
     * Api Call for login user
     */
    private void loginUser() {
        UserLoginInput userLoginInput = new UserLoginInput();
        // Login sends only the full mobile number, and is called only after OTP validation
        // returned 200.
        userLoginInput.setMobileNumber(fullMobileNumber);
        loginViewModel.callUserLoginApi(userLoginInput).observe(getViewLifecycleOwner(), it -> {
            switch (it.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(Objects.requireNonNull(it.getData()).getMessage());
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (it.getData() != null) {
                        ((UserAuthActivity) requireActivity()).setLoginResponse(it.getData().getData());
                    }
                    ((UserAuthActivity) requireActivity()).handleAuthSuccess();
                    // The countdown is cancelled once login succeeds.
                    countDownTimer.cancel();
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any start after the first, for example after returning from the background, pops this
        // fragment 500 ms later, so the user lands back on the previous screen.
        if (!isFirstLoad)
            new Handler(Looper.getMainLooper()).postDelayed(this::removeFragment, 500);
        isFirstLoad = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer stops whenever the fragment stops; only startTimer creates a new one.
        countDownTimer.cancel();
    }

    private void removeFragment() {
        // Pops the most recent entry of the activity's fragment back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
