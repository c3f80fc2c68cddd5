/*
 * Runs the password-recovery screen. When the device is online, a submit tap runs validateInput,
 * which reads the email into a field. It then either sends the reset request or first fetches an
 * app token through ForgotViewModel. A fetched token is cached in appToken, so later submits go
 * straight to the reset request. Each request's LiveData gets an observer that is created on first
 * use and kept in a field. A successful reset opens a full-screen confirmation dialog whose button
 * goes back to the previous screen.
 */
package com.selmeto.tvod.raiden.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.input.ForgotPasswordInput;
import com.selmeto.tvapi.output.ForgotPasswordOutput;
import com.selmeto.tvapi.output.ValidateTokenOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.auth.forgot.ForgotRepo;
import com.selmeto.tvod.architecture.auth.forgot.ForgotViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentForgotBinding;
import com.selmeto.tvod.raiden.databinding.RaidenResetPasswordBinding;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

public class ForgotFragment extends BaseFragment {

    /**
     * Set in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    private RaidenFragmentForgotBinding binding;

    private ForgotViewModel forgotViewModel;

    /**
     * Both observers stay null until their request is first made; the null checks in validateToken
     * and forgotPasswordAPI use this to attach each one only once.
     */
    private Observer<Resources<ValidateTokenOutput>> validateTokenObserver;
    private Observer<Resources<ForgotPasswordOutput>> forgotPasswordObserver;

    /**
     * Captured in validateInput and read by forgotPasswordAPI, which may run later from the token
     * observer, so the email sent is the one present at tap time.
     */
    private String email = "";
    /**
     * Null until validateToken succeeds; after that it lasts for this fragment instance and makes
     * validateInput skip the token request.
     */
    private String appToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentForgotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);

        // The factory builds the view model around a repo holding the stored access token, and the
        // provider scopes it to this fragment.
        ForgotRepo forgotRepo = new ForgotRepo(preferenceManager.getAccessToken());
        ForgotViewModel.ForgotViewModelFactory forgotViewModelFactory = ForgotViewModel.getFactory(forgotRepo);
        forgotViewModel = new ViewModelProvider(this, forgotViewModelFactory).get(ForgotViewModel.class);

        updateUIItems();
        setupListeners();
        setImeActions();
    }

    private void updateUIItems() {
        binding.titleTextView.setText(languagePreference.getTranslatedText("Password Recovery"));
        binding.secondaryTextView.setText(languagePreference.getTranslatedText("Enter your registered email below to receive password reset instructions."));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.btnSubmit.setText(languagePreference.getTranslatedText("Submit"));
        binding.backLoginTextView.setText(languagePreference.getTranslatedText("Back to Sign In"));
        // Focus starts on the email field so the first key or remote input lands there.
        binding.emailEditText.requestFocus();
    }

    private void setupListeners() {
        binding.btnSubmit.setOnClickListener(v -> {
            // Offline taps never reach validateInput; the user only sees the no-internet dialog.
            if (NetworkUtils.isConnected()) {
                validateInput();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }

        });

        binding.backLoginTextView.setOnClickListener(view -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    private void setImeActions() {

        binding.emailEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.emailEditText.setOnEditorActionListener((v, actionId, event)
                -> {
            // PREVIOUS only clears focus, while NEXT clears it and then moves focus to the submit
            // button. Returning false leaves the action unconsumed, so the system may still apply
            // its default handling.
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideSoftInput();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
                binding.btnSubmit.requestFocus();
            }
            return false;
        });
    }

    private void validateInput() {
        email = binding.emailEditText.getText().toString();

        // Only an empty string is rejected; no format check is made before the request goes out.
        if (email.isEmpty()) {
            showToast(languagePreference.getTranslatedText("Email field is required"));
            binding.emailEditText.requestFocus();
        } else if (appToken != null) {
            forgotPasswordAPI();
        } else {
            validateToken();
        }

    }

    private void validateToken() {
        // The observer is built and attached on the first call only; later calls just invoke
        // validateToken again without attaching anything new.
        if (validateTokenObserver == null) {
            validateTokenObserver = validateTokenOutputResources -> {
                switch (validateTokenOutputResources.getStatus()) {
                    case LOADING:
                        showProgressDialog();
                        break;
                    case SUCCESS:
                        dismissProgressDialog();
                        // The token must be stored before forgotPasswordAPI runs, because that
                        // method copies appToken into the request.
                        appToken = validateTokenOutputResources.getData().getAppToken();
                        forgotPasswordAPI();
                        break;
                    case FAILED:
                        dismissProgressDialog();
                        showToast(languagePreference.getTranslatedText("Something went wrong..."));
                        break;
                }
            };

            forgotViewModel.validateToken().observe(getViewLifecycleOwner(), validateTokenObserver);
        } else {
            forgotViewModel.validateToken();
        }
    }

    private void forgotPasswordAPI() {
        // A fresh input is built on each call from the current email and token; the reset type 2
        // and the generate flag are sent as fixed values.
        ForgotPasswordInput forgotPasswordInput = new ForgotPasswordInput(email);
        forgotPasswordInput.setAppToken(appToken);
        forgotPasswordInput.setPasswordResetType(2);
        forgotPasswordInput.setGeneratePwd(true);

        // As with the token observer, attachment happens only on the first call; repeat calls only
        // pass the new input to the view model.
        if (forgotPasswordObserver == null) {
            forgotPasswordObserver = forgotPasswordOutputResources -> {
                switch (forgotPasswordOutputResources.getStatus()) {
                    case LOADING:
                        showProgressDialog();
                        break;
                    case SUCCESS:
                        dismissProgressDialog();
                        showCustomAlertDialog();
                        break;
                    case FAILED:
                        dismissProgressDialog();
                        // This shows the resource's own message, unlike the token failure, which
                        // shows a fixed translated text.
                        showToast(forgotPasswordOutputResources.getMessage());
                        binding.emailEditText.requestFocus();
                        break;
                }
            };

            forgotViewModel.getForgotPwResponse(forgotPasswordInput).observe(getViewLifecycleOwner(), forgotPasswordObserver);
        } else {
            forgotViewModel.getForgotPwResponse(forgotPasswordInput);
        }
    }

    public void showCustomAlertDialog() {
        // The full-screen theme together with setCancelable(false) leaves the dialog's button as
        // its only way to close.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(false);

        // This local binding shadows the field and refers to the dialog layout, not to the form.
        RaidenResetPasswordBinding binding = RaidenResetPasswordBinding.inflate(getLayoutInflater());

        builder.setView(binding.getRoot());

        AlertDialog customDialog = builder.create();

        binding.tvTitle.setText(languagePreference.getTranslatedText("Check Your Inbox"));
        binding.tvSubtitle.setText(languagePreference.getTranslatedText("We have sent a password recovery instruction to your mail."));
        binding.btnSubmit.setText(languagePreference.getTranslatedText("Sign In"));

        // Pops this screen through the back dispatcher, then dismisses the dialog.
        binding.btnSubmit.setOnClickListener(v -> {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            customDialog.dismiss();
        });

        customDialog.show();
        // Focus is requested after show, so the button is focused once the dialog is on screen.
        binding.btnSubmit.requestFocus();
    }

    /**
     * The cast requires the host activity to be a UserAuthActivity.
     */
    public void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }

}
