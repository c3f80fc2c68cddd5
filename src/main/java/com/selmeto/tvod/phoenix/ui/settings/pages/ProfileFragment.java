/*
 * Drives the account settings page: name editing and password change for signed-in users, and a
 * sign-in prompt otherwise. onViewCreated builds a ProfileViewModel from a ProfileRepo and binds
 * it, then sets IME actions, translated labels, visibility and listeners. For a stored user UUID,
 * user details and update results are observed as LiveData with LOADING, SUCCESS and FAILED
 * states. Password changes run through a ChangePassword task that calls back here. The cached
 * user_name decides whether the update button is enabled, and SettingsActivity is the required
 * host, to which D-pad left returns focus.
 */
package com.selmeto.tvod.phoenix.ui.settings.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.controller.ChangePassword;
import com.selmeto.tvapi.input.ChangePasswordInput;
import com.selmeto.tvapi.output.ChangePasswordOutput;
import com.selmeto.tvod.architecture.user.profile.ProfileRepo;
import com.selmeto.tvod.architecture.user.profile.ProfileViewModel;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentProfileBinding;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;

import javax.net.ssl.HttpsURLConnection;

public class ProfileFragment extends BaseFragment implements ChangePassword.ChangePasswordListener {
    private final String TAG = getClass().getSimpleName();
    private PhoenixFragmentProfileBinding binding;
    private ProfileViewModel profileViewModel;
    /**
     * Filled by the user-details observer. user_name is also refreshed after a successful update,
     * so toggleUpdateBtn compares edits against the last saved name.
     */
    private String user_name, user_email, mobile;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = PhoenixFragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(280, 450);
        final ProfileRepo repo = new ProfileRepo(requireContext());
        final ProfileViewModel.ProfileViewModelFactory factory = ProfileViewModel.getFactory(repo);
        // Passing this fragment as owner scopes the ViewModel to the fragment, and the factory
        // supplies the repo it is built from.
        profileViewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        binding.setProfileViewModel(profileViewModel);
        setImeActions();
        updateUi();
        setListener();
    }

    private void updateUi() {
        binding.accountInfoTextView.setText(languagePreference.getTranslatedText("Account Information"));
        binding.nameEditText.setHint(languagePreference.getTranslatedText("Enter your name"));
        binding.emailEditText.setHint(languagePreference.getTranslatedText("Enter Email Address"));
        binding.updateProfile.setText(languagePreference.getTranslatedText("Update Profile"));
        binding.changePasswordTextView.setText(languagePreference.getTranslatedText("Change Password"));
        binding.currentPassword.setHint(languagePreference.getTranslatedText("Current Password"));
        binding.newPassword.setHint(languagePreference.getTranslatedText("New Password"));
        binding.confirmPassword.setHint(languagePreference.getTranslatedText("Confirm Password"));
        binding.updatePassword.setText(languagePreference.getTranslatedText("Update Password"));
        binding.signInMsg.setText(languagePreference.getTranslatedText("Sign in to personalise your app experience"));
        binding.signInBtn.setText(languagePreference.getTranslatedText("Sign In"));

        // A stored user UUID counts as signed in; only then are the account groups shown and the
        // network observers registered.
        if (isUserLogin()) {
            binding.accountInformationViewGroup.setVisibility(View.VISIBLE);
            // The password section is made visible only for email auth without SSO login;
            // otherwise it keeps the layout's visibility.
            if (featureHandler.getAuthType().equals("auth_type_email") && !preferenceManager.isSsoLogin())
                binding.changePasswordIewGroup.setVisibility(View.VISIBLE);
            else {
                offsetProgressBar(280, 450);
            }
            binding.loginLinear.setVisibility(View.GONE);
            // Both helpers attach observers to the view lifecycle owner, so they stop delivering
            // when the view is destroyed.
            getUserDetailsAPI();
            setUpdateUserProfileObserver();
        } else {
            binding.accountInformationViewGroup.setVisibility(View.GONE);
            binding.changePasswordIewGroup.setVisibility(View.GONE);
            binding.loginLinear.setVisibility(View.VISIBLE);
        }
        ((SettingsActivity) requireActivity()).requestFocus();
    }

    private void setImeActions() {
        binding.nameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.currentPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.newPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // In the name field, NEXT skips the email and phone fields. With the password section
        // visible, it goes to the update button when that is enabled and otherwise to the current
        // password. Without the password section, it dismisses the keyboard.
        binding.nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideSoftInput();
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.changePasswordIewGroup.getVisibility() == View.VISIBLE) {
                    binding.nameEditText.setSelection(0);
                    if (binding.updateProfile.isEnabled()) {
                        binding.updateProfile.requestFocus();
                    } else binding.currentPassword.requestFocus();
                } else {
                    hideSoftInput();
                }

                return true;
            }
            return false;
        });
        // The email field ends its chain: NEXT dismisses the keyboard. PREVIOUS moves to the name
        // field but returns false, so the editor's default action still runs.
        binding.emailEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.emailEditText.setSelection(0);
                hideSoftInput();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.nameEditText.requestFocus();
            }
            return false;
        });

        // In the password fields, handlers that only move focus return false, which leaves the
        // editor's default handling in place; those that dismiss the keyboard return true to
        // consume the action.
        binding.currentPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideSoftInput();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.newPassword.requestFocus();
            }
            return false;
        });

        binding.newPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.currentPassword.requestFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.confirmPassword.requestFocus();
            }
            return false;
        });

        // Confirm is the last field, so NEXT dismisses the keyboard instead of moving on.
        binding.confirmPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                binding.newPassword.requestFocus();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideSoftInput();
                return true;
            }
            return false;
        });

    }

    private void setListener() {
        // Each action that leaves the page or calls the server first checks connectivity; without
        // a connection the action is skipped.
        binding.deleteAccount.setOnClickListener(view -> {
            if (isInternetConnected()) {
                startActivity(new Intent(requireContext(), DeleteAccountActivity.class));
            }
        });
        binding.updatePassword.setOnClickListener(view -> {
            if (isInternetConnected()) {
                validateInput();
            }
        });
        // Each edit re-runs toggleUpdateBtn, so the update button's enabled state and the focus
        // links follow the typed name.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                toggleUpdateBtn(editable.toString());
            }
        });
        binding.signInBtn.setOnClickListener(view -> {
            if (isInternetConnected()) {
                Intent authIntent = new Intent(requireContext(), UserAuthActivity.class);
                authIntent.putExtra("is_play_back", false);
                authIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(authIntent);
            }
        });
    }

    private void setUpdateUserProfileObserver() {
        // Registered only for signed-in users. Each status change of the update resource drives
        // the progress dialog and the toast.
        profileViewModel.getUpdateResponse().observe(getViewLifecycleOwner(), updateResources -> {
            Log.d(TAG, "Updates Resource Changed; " + updateResources.getStatus() + "; " + updateResources.getMessage());
            switch (updateResources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS: {
                    // On success the typed name becomes the saved name, so toggleUpdateBtn
                    // disables the button until the name is edited again.
                    user_name = binding.nameEditText.getText().toString();
                    preferenceManager.setUserName(user_name);
                    toggleUpdateBtn(user_name);
                }
                // falls through to hide the progress and show the result message
                case FAILED:
                    dismissProgressDialog();
                    // Uses the response's message when data is present; otherwise the resource's
                    // own message is shown.
                    showToast(updateResources.getData() != null ? updateResources.getData().getMessage() : updateResources.getMessage());
                    break;
            }
        });
    }

    private void getUserDetailsAPI() {
        // The SUCCESS branch fills the binding and the cached fields, then picks which contact to
        // show.
        profileViewModel.getUserDetails().observe(getViewLifecycleOwner(), userDetailsResources -> {
            switch (userDetailsResources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    binding.setUserDetails(userDetailsResources.getData());
                    user_name = userDetailsResources.getData().getName();
                    user_email = userDetailsResources.getData().getEmail();
                    mobile = userDetailsResources.getData().getMobile();
                    // A non-empty email makes the email field visible. If mobile is empty, the
                    // email field is hidden again and the email becomes the phone field's hint.
                    // For example, an email with an empty mobile shows only the phone field,
                    // hinted with the email.
                    if (!user_email.equals("")) {
                        binding.emailEditText.setVisibility(View.VISIBLE);
                    }
                    if (mobile.equals("")) {
                        binding.emailEditText.setVisibility(View.GONE);
                        binding.phoneEditText.setHint(user_email);
                    } else {
                        binding.phoneEditText.setHint(mobile);
                    }
                    // The mobile number is stored even when it is empty.
                    preferenceManager.setMobileNo(mobile);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(userDetailsResources.getMessage());
                    break;
            }
        });
    }

    /**
     * Keeps the focus links in step with the button. While it is disabled, D-pad moves straight
     * between the name and the current password; once enabled, the button sits between them.
     * Empty, null or unchanged text disables it: with saved name "abc", typing "abcd" enables it
     * and typing "abc" again disables it.
     */
    private void toggleUpdateBtn(String newText) {
        if (newText == null || newText.isEmpty()) {
            binding.updateProfile.setEnabled(false);
            binding.nameEditText.setNextFocusDownId(R.id.current_password);
            binding.currentPassword.setNextFocusUpId(R.id.name_edit_text);
        } else if (newText.equals(user_name)) {
            binding.updateProfile.setEnabled(false);
            binding.nameEditText.setNextFocusDownId(R.id.current_password);
            binding.currentPassword.setNextFocusUpId(R.id.name_edit_text);
        } else if (!newText.contentEquals("")) {
            binding.updateProfile.setEnabled(true);
            binding.nameEditText.setNextFocusDownId(R.id.update_profile);
            binding.currentPassword.setNextFocusUpId(R.id.update_profile);
        }
    }

    /**
     * Checks the fields in order and stops at the first problem, showing a translated toast and
     * focusing that field. The server is called only when all three fields are filled and confirm
     * equals new.
     */
    private void validateInput() {
        String current_password = binding.currentPassword.getText().toString();
        String new_password = binding.newPassword.getText().toString();
        String confirm_password = binding.confirmPassword.getText().toString();

        if (current_password.isEmpty()) {
            showToast(languagePreference.getTranslatedText("Current password field is required"));
            binding.currentPassword.requestFocus();
        } else if (new_password.isEmpty()) {
            showToast(languagePreference.getTranslatedText("New password field is required"));
            binding.newPassword.requestFocus();
        } else if (confirm_password.isEmpty()) {
            showToast(languagePreference.getTranslatedText("Confirm Password field is required"));
            binding.confirmPassword.requestFocus();
        } else if (!confirm_password.equals(new_password)) {
            showToast(languagePreference.getTranslatedText("Passwords do not match"));
            binding.confirmPassword.requestFocus();
        } else {
            changePassword(
                    current_password,
                    new_password,
                    confirm_password);
        }
    }

    /**
     * Expects exactly the current, new and confirm values, in that order, as validateInput passes
     * them.
     */
    private void changePassword(String... data) {
        String current_password = data[0];
        final String new_password = data[1];
        String confirm_password = data[2];

        final ChangePasswordInput changePasswordInput = new ChangePasswordInput();
        changePasswordInput.setCurrentPassword(current_password);
        changePasswordInput.setNewPassword(new_password);
        changePasswordInput.setConfirmPassword(confirm_password);

        // The task reports back through onChangePasswordPreExecuted and
        // onChangePasswordPostExecuted on this fragment.
        final ChangePassword changePassword = new ChangePassword(preferenceManager.getAccessToken(), changePasswordInput, this);
        changePassword.execute();
    }

    @Override
    public void onChangePasswordPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onChangePasswordPostExecuted(ChangePasswordOutput changePasswordOutput, String response) {
        // The server's message is shown for any result. The three fields are cleared only on HTTP
        // 200, so a failed attempt keeps the input for correction.
        showToast(changePasswordOutput.getMessage());
        dismissProgressDialog();

        if (changePasswordOutput.getCode() == HttpsURLConnection.HTTP_OK) {
            binding.currentPassword.setText("");
            binding.newPassword.setText("");
            binding.confirmPassword.setText("");
        }
    }

    /**
     * Requires the host to be SettingsActivity; the cast fails for any other activity.
     */
    private void hideSoftInput() {
        ((SettingsActivity) requireActivity()).removeFocusFromViews();
    }


    /**
     * Reads the stored user UUID on each call; a null UUID means signed out.
     */
    private boolean isUserLogin() {
        return preferenceManager.getUserUUID() != null;
    }

    /**
     * Moves focus into the page: to the name field when signed in, otherwise to the sign-in
     * button.
     */
    public void requestFocus() {
        if (isUserLogin()) {
            binding.nameEditText.requestFocus();
        } else {
            binding.signInBtn.requestFocus();
        }
    }

    private boolean isFocused() {
        return binding.nameEditText.isFocused() ||
                binding.updateProfile.isFocused() ||
                binding.currentPassword.isFocused() ||
                binding.signInBtn.isFocused() ||
                binding.updatePassword.isFocused();
    }

    /**
     * Returns true when it consumes the key. D-pad left returns focus to SettingsActivity from the
     * name, update, current-password, sign-in, update-password or new-password views, and from
     * delete while update is disabled. D-pad down is swallowed when the password section is gone
     * and either a listed view is focused with update disabled or the update button is focused.
     */
    public boolean onKeyDown(int keyCode) {
        if (isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else if (!binding.updateProfile.isEnabled() && binding.deleteAccount.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else if (binding.newPassword.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else if (isFocused() && !binding.updateProfile.isEnabled() &&
                binding.changePasswordIewGroup.getVisibility() == View.GONE &&
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        } else if (binding.updateProfile.isFocused() &&
                binding.changePasswordIewGroup.getVisibility() == View.GONE &&
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        }
        return false;
    }

}
