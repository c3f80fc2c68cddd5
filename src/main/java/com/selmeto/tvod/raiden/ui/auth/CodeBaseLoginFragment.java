/*
 * Builds a sign-in-code request from the device's ANDROID_ID and observes the LiveData that
 * SignInCodeViewModel returns. Each successful code goes to showCode, which starts a
 * CountDownTimer and posts verifyCode on a main-thread Handler. verifyCode reposts itself through
 * the same Runnable while signInCode is non-null. The timer's onFinish clears signInCode, removes
 * pending posts and opens the expiry dialog, whose button asks the view model for a new code.
 * onDestroyView removes posts, cancels the timer and drops the binding, and the verify callback
 * checks for a null binding before it touches any views.
 */
package com.selmeto.tvod.raiden.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.controller.VerifySignInCodeStatus;
import com.selmeto.tvapi.input.GenerateSignInCodeInput;
import com.selmeto.tvapi.input.VerifySignInCodeInput;
import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvod.architecture.auth.codebaselogin.SignInCodeRepo;
import com.selmeto.tvod.architecture.auth.codebaselogin.SignInCodeViewModel;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenExpiryDialogBinding;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentCodeBaseLoginBinding;

import java.util.Locale;

/**
 * First sign-in screen: shows a sign-in code and its QR code for another device, and checks every
 * few seconds whether the code was confirmed there. When the code expires a dialog offers a new
 * one. The sign-in button switches to email sign-in.
 */
public class CodeBaseLoginFragment extends BaseFragment {
    /**
     * Five seconds between checks.
     */
    private static final long VERIFY_INTERVAL_MS = 5000;

    private RaidenFragmentCodeBaseLoginBinding binding;
    private SignInCodeViewModel signInCodeViewModel;
    /**
     * Posted checks run on the main thread, where they can safely touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the pending checks; a new
     * lambda on each post would not match.
     */
    private final Runnable verifyRunnable = this::verifyCode;
    private CountDownTimer countDownTimer;
    private String deviceId;
    /**
     * Null before the first code arrives and after the code expires; it gates reposting checks and
     * the FAILED branch below.
     */
    private String signInCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentCodeBaseLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        // The same ANDROID_ID goes into both the generate request and every verify request.
        deviceId = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        GenerateSignInCodeInput input = new GenerateSignInCodeInput();
        input.setDeviceId(deviceId);
        SignInCodeRepo signInCodeRepo = new SignInCodeRepo(requireContext(), input);
        // The provider reuses an existing view model for this fragment, so on recreation the
        // factory and this new repo are not used.
        signInCodeViewModel = new ViewModelProvider(this, SignInCodeViewModel.getFactory(signInCodeRepo)).get(SignInCodeViewModel.class);

        updateUiItems();
        binding.signInBtn.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).resetUi());
        // The repo keeps one LiveData, so this observer also receives every regenerated code.
        signInCodeViewModel.generateSignInCode().observe(getViewLifecycleOwner(), resources -> {
            switch (resources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    showCode(resources.getData().getData());
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(resources.getMessage());
                    // A set timer with a null code means an earlier code expired and the
                    // regenerate failed, so the dialog is shown again for another try. A failure
                    // on the first load only shows a toast.
                    if (countDownTimer != null && signInCode == null) showExpiryDialog();
                    break;
            }
        });
        binding.signInBtn.requestFocus();
    }

    private void updateUiItems() {
        binding.scanQrCodeTitle.setText(languagePreference.getTranslatedText("Scan this QR Code"));
        binding.qrDesc.setText(languagePreference.getTranslatedText("To scan, use your camera app or a QR code reader on your mobile device"));
        binding.orTextView.setText(languagePreference.getTranslatedText("OR"));
        binding.twoWayTosignIn.setText(languagePreference.getTranslatedText("Simple steps to sign in"));
        binding.visitAppTextView.setText(languagePreference.getTranslatedText("2. Visit"));
        binding.followingCodeTextView.setText(languagePreference.getTranslatedText("3. Enter the following code:"));
        binding.validForTextView.setText(languagePreference.getTranslatedText("Valid for"));
        binding.textViewAutoConnect.setText(languagePreference.getTranslatedText("When connected, this page automatically updates"));
        binding.enterEmailTextView.setText(languagePreference.getTranslatedText("Or enter your email and password with your remote."));
        binding.signInBtn.setText(languagePreference.getTranslatedText("Sign in with remote"));
    }

    /**
     * Shows the code in four equal parts, for example "123456" as "12", "34", "56" and an empty
     * fourth part, then starts the countdown and the checks.
     */
    private void showCode(GenerateSignInCodeOutput.Data data) {
        signInCode = data.getSigninCode();
        binding.openAppTextView.setText(data.getSignInLink() + " " + languagePreference.getTranslatedText("on your mobile device or computer."));
        TextView[] parts = {binding.textViewOne, binding.textViewTwo, binding.textViewThree, binding.textViewFour};
        // Ceiling division. A length of 5 gives (5 + 3) / 4 = 2, so the parts are two, two, one
        // and zero characters long.
        int size = (signInCode.length() + parts.length - 1) / parts.length;
        for (int i = 0; i < parts.length; i++) {
            // The start is clamped so that substring never passes the end; with length 5, part
            // four starts at min(6, 5) = 5 and is empty.
            int start = Math.min(i * size, signInCode.length());
            parts[i].setText(signInCode.substring(start, Math.min(start + size, signInCode.length())));
        }
        Glide.with(this).load(data.getQrCodeLink()).into(binding.imageViewQrCode);

        // Cancelling the old timer keeps its onFinish from clearing the new code after a
        // regenerate.
        if (countDownTimer != null) countDownTimer.cancel();
        // The expiry duration is in seconds; 300 gives 300000 ms, with a tick every second.
        countDownTimer = new CountDownTimer(data.getExpiryDuration() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // 125 seconds shows as "02:05". Locale.ENGLISH keeps the digits ASCII.
                binding.timerTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Pending verify callbacks see the null code and stop reposting.
                signInCode = null;
                handler.removeCallbacks(verifyRunnable);
                showExpiryDialog();
            }
        }.start();
        // Removing before posting leaves exactly one check queued, even when a regenerated code
        // arrives while a check is pending.
        handler.removeCallbacks(verifyRunnable);
        handler.postDelayed(verifyRunnable, VERIFY_INTERVAL_MS);
    }

    /**
     * Any answer but 200 means the code is not confirmed yet, so the check runs again later, until
     * the code expires.
     */
    private void verifyCode() {
        VerifySignInCodeInput input = new VerifySignInCodeInput();
        input.setDeviceId(deviceId);
        input.setSignInCode(signInCode);
        new VerifySignInCodeStatus(preferenceManager.getAccessToken(), input, (output, response) -> {
            // The response can arrive after onDestroyView, when the binding is null and no view
            // may be touched.
            if (binding == null) return;
            // Success needs both code 200 and non-null data.
            if (output.getCode() == 200 && output.getData() != null) {
                // Cancelling the timer keeps onFinish from opening the expiry dialog after
                // sign-in.
                countDownTimer.cancel();
                ((UserAuthActivity) requireActivity()).setLoginResponse(output.getData());
                ((UserAuthActivity) requireActivity()).handleAuthSuccess();
            } else if (signInCode != null) {
                // Reposting only while the code is live lets the timer's onFinish stop the loop.
                handler.postDelayed(verifyRunnable, VERIFY_INTERVAL_MS);
            }
        }).execute();
    }

    private void showExpiryDialog() {
        RaidenExpiryDialogBinding dialogBinding = RaidenExpiryDialogBinding.inflate(getLayoutInflater());
        // Fullscreen theme plus a transparent window background (set below) let the dialog layout
        // cover the screen. Because it is not cancelable, only Regenerate closes it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setView(dialogBinding.getRoot())
                .setCancelable(false)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialogBinding.codeExpiredTextView.setText(languagePreference.getTranslatedText("Code Expired"));
        dialogBinding.codeExpiredDescTextView.setText(languagePreference.getTranslatedText("Please regenerate the code as the previous one has expired"));
        dialogBinding.regenerateButton.setText(languagePreference.getTranslatedText("Regenerate"));
        dialogBinding.regenerateButton.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            // The returned LiveData is not observed here; the new result reaches the observer from
            // onViewCreated.
            signInCodeViewModel.generateSignInCode();
        });
        dialog.show();
        dialogBinding.regenerateButton.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Pending checks are removed before the binding is dropped.
        handler.removeCallbacks(verifyRunnable);
        if (countDownTimer != null) countDownTimer.cancel();
        // This null is what the verify callback tests.
        binding = null;
        super.onDestroyView();
    }
}
