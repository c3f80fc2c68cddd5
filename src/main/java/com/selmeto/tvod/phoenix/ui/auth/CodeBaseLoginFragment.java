/*
 * signInCode is the shared state that drives the flow: showSignInCode sets it, starts the
 * countdown and posts the first verify, the timer's onFinish sets it to null, and verifySignInCode
 * only reschedules itself while it is non-null. Verifying is a chain rather than a repeating
 * timer, since each answer posts the next request after a fixed delay. A regenerated code comes
 * back through the observer registered in onViewCreated, which restarts the timer and the chain.
 * onDestroyView stops the chain and the timer before dropping the binding.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.controller.VerifySignInCodeStatus;
import com.selmeto.tvapi.input.GenerateSignInCodeInput;
import com.selmeto.tvapi.input.VerifySignInCodeInput;
import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.auth.codebaselogin.SignInCodeRepo;
import com.selmeto.tvod.architecture.auth.codebaselogin.SignInCodeViewModel;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixExpiryDialogBinding;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentCodeBaseLoginBinding;

import java.util.Locale;

/**
 * First sign-in screen: shows a sign-in code and its QR image for another device, and asks the
 * server every few seconds whether the code was confirmed. When the code runs out a dialog offers a
 * new one. The Sign In button switches to the email/mobile form.
 */
public class CodeBaseLoginFragment extends BaseFragment {
    /**
     * Delay between one verify answer and the next request; the first request after a code is
     * shown also waits this long.
     */
    private static final long VERIFY_INTERVAL_MS = 5000;
    private PhoenixFragmentCodeBaseLoginBinding binding;
    private SignInCodeViewModel signInCodeViewModel;
    /**
     * Tied to the main looper, so verifyTask runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel exactly the pending verify.
     */
    private final Runnable verifyTask = this::verifySignInCode;
    private CountDownTimer countDownTimer;
    /**
     * Empty before the first code arrives and null after its timer finishes; null stops verify
     * rescheduling and lets a failed regenerate reopen the expiry dialog.
     */
    private String signInCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentCodeBaseLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);
        updateUiItems();
        // The cast assumes the host activity is UserAuthActivity; any other host throws
        // ClassCastException on click.
        binding.signInBtn.setOnClickListener(v -> ((UserAuthActivity) requireActivity()).resetUi());
        binding.signInBtn.requestFocus();

        GenerateSignInCodeInput input = new GenerateSignInCodeInput();
        input.setDeviceId(featureHandler.getDeviceId());
        SignInCodeRepo repo = new SignInCodeRepo(requireContext(), input);
        // Scoped to this fragment, so the ViewModel is reused for as long as the fragment's
        // ViewModelStore lasts.
        signInCodeViewModel = new ViewModelProvider(this, SignInCodeViewModel.getFactory(repo)).get(SignInCodeViewModel.class);
        // The repo hands back the same LiveData on every request, so one observer covers a
        // regenerated code too.
        signInCodeViewModel.generateSignInCode().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Resources.Status.LOADING) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
                // A success that carries no code data is handled like a failure: a toast with the
                // resource's message.
                if (resource.getStatus() == Resources.Status.SUCCESS && resource.getData().getData() != null) {
                    showSignInCode(resource.getData().getData());
                } else {
                    showToast(resource.getMessage());
                    // Reopens the expiry dialog only when a regenerate fails: countDownTimer is
                    // non-null once a first code was shown, and signInCode is null only after that
                    // code's timer ran out. A failure on the very first request shows just the
                    // toast.
                    if (countDownTimer != null && signInCode == null) showExpiryDialog();
                }
            }
        });
    }

    private void updateUiItems() {
        binding.twoWayTosignIn.setText(languagePreference.getTranslatedText("Sign In to Your Account"));
        binding.scanQrCodeTitle.setText(languagePreference.getTranslatedText("Scan this QR Code"));
        binding.qrDesc.setText(languagePreference.getTranslatedText("To scan, use your camera app or a QR code reader on your mobile device"));
        binding.openAppTextView.setText(languagePreference.getTranslatedText("1. Open the app, Go to the profile menu, Click on Activate TV."));
        binding.followingCodeTextView.setText(languagePreference.getTranslatedText("3. Enter the following code:"));
        binding.validForTextView.setText(languagePreference.getTranslatedText("Valid for"));
        binding.textViewAutoConnect.setText(languagePreference.getTranslatedText("When connected, this page automatically updates"));
        binding.orTextView.setText(languagePreference.getTranslatedText("OR"));
        binding.enterEmailTextView.setText(languagePreference.getTranslatedText("Or enter your email and password with your remote."));
        binding.signInBtn.setText(languagePreference.getTranslatedText("Sign In"));
    }

    private void showSignInCode(GenerateSignInCodeOutput.Data data) {
        signInCode = data.getSigninCode();
        // One character a box; a code longer than the four boxes keeps its tail in the last one.
        TextView[] boxes = {binding.textViewOne, binding.textViewTwo, binding.textViewThree, binding.textViewFour};
        for (int i = 0; i < boxes.length; i++) {
            // E.g. code "AB12C": the boxes get "A", "B", "1", and the last takes substring(3, 5) =
            // "2C". For code "AB", the last two boxes are set to empty.
            int end = i == boxes.length - 1 ? signInCode.length() : Math.min(i + 1, signInCode.length());
            boxes[i].setText(i < signInCode.length() ? signInCode.substring(i, end) : "");
        }
        binding.visitAppTextView.setText(languagePreference.getTranslatedText("2. Visit") + " " + data.getSignInLink()
                + " " + languagePreference.getTranslatedText("on your mobile device or computer."));
        Glide.with(this).load(data.getQrCodeLink()).error(R.drawable.cast_placeholder).into(binding.imageViewQrCode);
        // The expiry duration is read as seconds and turned into milliseconds; e.g. 300 gives a
        // 300000 ms countdown ticking once a second.
        startTimer(data.getExpiryDuration() * 1000);
        // Removing first leaves only one verify pending when a regenerated code arrives while the
        // old chain still waits.
        handler.removeCallbacks(verifyTask);
        handler.postDelayed(verifyTask, VERIFY_INTERVAL_MS);
    }

    private void startTimer(long durationMs) {
        // Cancelling the old timer keeps its onFinish from nulling the new code and opening the
        // expiry dialog.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // E.g. 125400 ms left gives 125 s, shown as "02 : 05".
                long seconds = millisUntilFinished / 1000;
                binding.timerTextView.setText(String.format(Locale.ENGLISH, "%02d : %02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Nulling the code here keeps a verify answer still in flight from scheduling
                // another request.
                signInCode = null;
                binding.timerTextView.setText("00 : 00");
                handler.removeCallbacks(verifyTask);
                showExpiryDialog();
            }
        }.start();
    }

    /**
     * Any answer other than 200 with user data means the code is not confirmed yet; asking again
     * stops when the code expires or the screen goes.
     */
    private void verifySignInCode() {
        VerifySignInCodeInput input = new VerifySignInCodeInput();
        input.setDeviceId(featureHandler.getDeviceId());
        // Each request carries the current code, and only its answer schedules the next one, so at
        // most one request is outstanding.
        input.setSignInCode(signInCode);
        new VerifySignInCodeStatus(preferenceManager.getAccessToken(), input, (output, response) -> {
            // The answer can arrive after the view is gone; without this check the binding and
            // activity calls below would act on a destroyed screen.
            if (binding == null || !isAdded()) return;
            if (output.getCode() == 200 && output.getData() != null) {
                // countDownTimer is set here because showSignInCode starts the timer before
                // posting the first verify; cancelling it keeps onFinish from showing the expiry
                // dialog after sign-in succeeded.
                countDownTimer.cancel();
                ((UserAuthActivity) requireActivity()).setLoginResponse(output.getData());
                ((UserAuthActivity) requireActivity()).handleAuthSuccess();
            } else if (signInCode != null) {
                handler.postDelayed(verifyTask, VERIFY_INTERVAL_MS);
            }
        }).execute();
    }

    private void showExpiryDialog() {
        // A full-screen theme plus the transparent window background set below leaves only the
        // dialog layout's own drawing visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhoenixExpiryDialogBinding dialogBinding = PhoenixExpiryDialogBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialogBinding.codeExpiredTextView.setText(languagePreference.getTranslatedText("Code Expired"));
        dialogBinding.codeExpiredDescTextView.setText(languagePreference.getTranslatedText("Please regenerate the code as the previous one has expired"));
        dialogBinding.regenerateButton.setText(languagePreference.getTranslatedText("Regenerate"));
        dialogBinding.regenerateButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The outcome arrives in the observer from onViewCreated: success shows the new code
            // and restarts the timer, while failure reopens this dialog because signInCode is
            // still null.
            signInCodeViewModel.generateSignInCode();
        });
        dialog.show();
        // Focus is requested after show so that key input goes straight to the button.
        dialogBinding.regenerateButton.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Stopping the chain and the timer before nulling binding keeps their callbacks off the
        // cleared binding; an answer already in flight is caught by the binding check in its
        // callback.
        handler.removeCallbacks(verifyTask);
        if (countDownTimer != null) countDownTimer.cancel();
        binding = null;
        super.onDestroyView();
    }
}
