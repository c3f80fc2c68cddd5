/*
 * Shows the password-recovery screen and sends a reset request for the entered email. A Submit
 * click checks connectivity and reads the email. It then sends the reset request directly, or
 * first fetches an app token through the view model and sends the reset request when that
 * succeeds. The token is kept in a field, so later submits skip that step. Both requests report
 * LOADING, SUCCESS and FAILED states to observers that drive the progress dialog, the toasts and
 * the final full-screen confirmation dialog.
 */
package com.selmeto.tvod.phoenix.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentForgotBinding;
import com.selmeto.tvod.phoenix.databinding.PhoenixResetPasswordBinding;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

public class ForgotFragment extends BaseFragment {
    private PhoenixFragmentForgotBinding binding;
    private ForgotViewModel forgotViewModel;
    /**
     * Both observers are created on the first request and reused afterwards, so repeated submits
     * do not attach a second observer to the view-model result.
     */
    private Observer<Resources<ValidateTokenOutput>> validateTokenObserver;
    private Observer<Resources<ForgotPasswordOutput>> forgotPasswordObserver;
    /**
     * Null until the token request succeeds; once set, every later submit goes straight to the
     * reset request.
     */
    private String appToken;
    /**
     * Holds the last submitted email, which forgotPasswordAPI reads when it builds its input; it
     * is overwritten on every submit, even when the field is empty.
     */
    private String email = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentForgotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(0, 400);
        ForgotRepo forgotRepo = new ForgotRepo(preferenceManager.getAccessToken());
        ForgotViewModel.ForgotViewModelFactory forgotViewModelFactory = ForgotViewModel.getFactory(forgotRepo);
        // The factory supplies the repository, which is built with the stored access token; using
        // this fragment as the owner scopes the view model to it.
        forgotViewModel = new ViewModelProvider(this, forgotViewModelFactory).get(ForgotViewModel.class);
        updateUIItems();
        setupListeners();
        setImeActions();
    }

    private void updateUIItems() {
        binding.titleTextView.setText(languagePreference.getTranslatedText("Password Recovery"));
        binding.secondaryTextView.setText(languagePreference
                .getTranslatedText("Enter your registered email below to receive password reset instructions."));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.btnSubmit.setText(languagePreference.getTranslatedText("Submit"));
        binding.backLoginTextView.setText(languagePreference.getTranslatedText("Back to Sign In"));
        // Starts with focus in the email field so the first key input lands there.
        binding.emailEditText.requestFocus();
    }

    private void setupListeners() {
        binding.btnSubmit.setOnClickListener(v -> {
            // The connectivity check runs before validation, so no request is started while
            // offline.
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            validateInput();
        });
        // Going back through the dispatcher returns to the sign-in screen the same way a system
        // back press would.
        binding.backLoginTextView.setOnClickListener(view ->
                requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }


    private void setImeActions() {
        binding.emailEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false from both branches lets the framework still apply its own handling
            // of the action after focus has moved.
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS)
                hideSoftInput();
            else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
                // Moves focus to Submit so the next confirm press sends the form.
                binding.btnSubmit.requestFocus();
            }
            return false;
        });
    }

    private void validateInput() {
        // The email is not trimmed, so text made only of spaces is not empty and passes this
        // check.
        email = binding.emailEditText.getText().toString();
        if (email.isEmpty()) {
            showToast(languagePreference.getTranslatedText("Email field is required"));
            binding.emailEditText.requestFocus();
        } else if (appToken != null)
            forgotPasswordAPI();
        else
            validateToken();
    }

    private void validateToken() {
        if (validateTokenObserver == null) {
            validateTokenObserver = validateTokenOutputResources -> {
                switch (validateTokenOutputResources.getStatus()) {
                    case LOADING:
                        showProgressDialog();
                        break;
                    case SUCCESS:
                        dismissProgressDialog();
                        // Storing the token before the call means forgotPasswordAPI reads it from
                        // the field, and a later submit reuses it.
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

    /**
     * Builds a fresh input from the current email and token field values on every call.
     */
    private void forgotPasswordAPI() {
        ForgotPasswordInput forgotPasswordInput = new ForgotPasswordInput(email);
        forgotPasswordInput.setAppToken(appToken);
        forgotPasswordInput.setPasswordResetType(2);
        forgotPasswordInput.setGeneratePwd(true);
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
                        // A failure shows the message carried by the result and puts focus back in
                        // the email field for correction.
                        showToast(forgotPasswordOutputResources.getMessage());
                        binding.emailEditText.requestFocus();
                        break;
                }
            };
            // Observing with the view lifecycle owner stops callbacks once the view is destroyed.
            forgotViewModel.getForgotPwResponse(forgotPasswordInput).observe(getViewLifecycleOwner(), forgotPasswordObserver);
        } else {
            forgotViewModel.getForgotPwResponse(forgotPasswordInput);
        }
    }

    public void showCustomAlertDialog() {
        // The dialog is full-screen and not cancelable, so its Sign In button is the only way out
        // of it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(false);
        // This local binding shadows the fragment's field and belongs only to the dialog layout.
        PhoenixResetPasswordBinding binding = PhoenixResetPasswordBinding.inflate(getLayoutInflater());
        builder.setView(binding.getRoot());
        AlertDialog customDialog = builder.create();
        binding.tvTitle.setText(languagePreference.getTranslatedText("Check Your Inbox"));
        binding.tvSubtitle.setText(languagePreference
                .getTranslatedText("We have sent a password recovery instruction to your mail."));
        binding.btnSubmit.setText(languagePreference.getTranslatedText("Sign In"));
        binding.btnSubmit.setOnClickListener(v -> {
            // Navigates back first, then dismisses the dialog.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            customDialog.dismiss();
        });
        customDialog.show();
        binding.btnSubmit.requestFocus();
    }

    /**
     * Casts the host, so this fragment must be shown inside UserAuthActivity or a
     * ClassCastException is thrown.
     */
    public void hideSoftInput() {
        ((UserAuthActivity) requireActivity()).removeFocusFromViews();
    }
}
