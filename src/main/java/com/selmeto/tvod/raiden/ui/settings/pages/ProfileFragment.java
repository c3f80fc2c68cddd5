/*
 * Settings page for the account. It shows name, email and phone fields, plus a change-password
 * form for email-auth accounts not signed in through SSO, or a sign-in prompt for guests.
 * onViewCreated builds a ProfileViewModel over a ProfileRepo and binds it to the layout. It then
 * sets keyboard actions, translated texts, visibility, and click and text listeners. User details
 * and profile-update results arrive as LiveData resources observed with the view lifecycle.
 * Password changes go through a ChangePassword task that calls back into this fragment. The
 * user_name field holds the last saved name and decides whether Update Profile is enabled.
 */
package com.selmeto.tvod.raiden.ui.settings.pages;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentProfileBinding;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;

public class ProfileFragment extends BaseFragment implements ChangePassword.ChangePasswordListener {
    private final String TAG = getClass().getSimpleName();

    private RaidenFragmentProfileBinding binding;
    private ProfileViewModel profileViewModel;
    /**
     * user_name is the name last loaded or saved, and toggleUpdateBtn compares typed text against
     * it; user_email and mobile are copied from the loaded details.
     */
    private String user_name, user_email, mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(280, 450);

        ProfileRepo profileRepo = new ProfileRepo(requireContext());
        ProfileViewModel.ProfileViewModelFactory factory = ProfileViewModel.getFactory(profileRepo);
        // The factory supplies the repo, and the provider keeps the same view model for this
        // fragment across configuration changes.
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

        // Signed-in users see account information, and email-auth non-SSO logins also see the
        // password form. Details loading and update observing start only in this branch, so guests
        // send no profile requests.
        if (isUserLogin()) {
            binding.accountInformationViewGroup.setVisibility(View.VISIBLE);
            if (featureHandler.getAuthType().equals("auth_type_email") && !preferenceManager.isSsoLogin()) {
                binding.changePasswordIewGroup.setVisibility(View.VISIBLE);
            } else {
                // For non-email or SSO logins, the password group keeps its layout visibility and
                // the same progress bar offset as in onViewCreated is applied again.
                offsetProgressBar(280, 450);
            }

            binding.loginLinear.setVisibility(View.GONE);

            getUserDetailsAPI();
            setUpdateUserProfileObserver();
        } else {
            binding.accountInformationViewGroup.setVisibility(View.GONE);
            binding.changePasswordIewGroup.setVisibility(View.GONE);
            binding.loginLinear.setVisibility(View.VISIBLE);
        }
        ((SettingsActivity) requireActivity()).requestFocus();
    }

    /**
     * Chains keyboard actions across the form: Next moves from name to Update Profile or the
     * current password, and from current to new to confirm. Previous walks back or clears focus.
     * Returning true marks the action handled; branches that only move focus return false, so
     * default IME handling still runs.
     */
    private void setImeActions() {
        binding.nameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.currentPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.newPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideSoftInput();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.changePasswordIewGroup.getVisibility() == View.VISIBLE) {
                    // Moves the cursor back to the start before leaving the field. Update Profile
                    // takes focus when a changed name has enabled it; otherwise focus skips to the
                    // password form.
                    binding.nameEditText.setSelection(0);
                    if (binding.updateProfile.isEnabled()) {
                        binding.updateProfile.requestFocus();
                    } else {
                        binding.currentPassword.requestFocus();
                    }
                } else {
                    // Without the password form there is no next field, so Next just clears focus
                    // through the activity.
                    hideSoftInput();
                }
                return true;
            }
            return false;
        });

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
        // The delete-account screen and the password check each run only while connected;
        // otherwise this handler does nothing.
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
        // Re-evaluates the Update Profile button after each edit of the name.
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
        // Guests open the auth activity without a transition animation, with is_play_back set to
        // false.
        binding.signInBtn.setOnClickListener(view -> {
            if (isInternetConnected()) {
                Intent intent = new Intent(requireContext(), UserAuthActivity.class);
                intent.putExtra("is_play_back", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

    }

    private void setUpdateUserProfileObserver() {
        // LOADING shows the dialog. SUCCESS stores the typed name as the new baseline, then shares
        // the FAILED path that dismisses the dialog and toasts the data's message, or null when no
        // data came back.
        profileViewModel.getUpdateResponse().observe(getViewLifecycleOwner(), updateResources -> {
            Log.d(TAG, "Updates Resource Changed; " + updateResources.getStatus() + "; " + updateResources.getMessage());
            switch (updateResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // Storing the name before toggleUpdateBtn makes the text equal user_name, so
                    // the button stays disabled until the name changes again.
                    user_name = binding.nameEditText.getText().toString();
                    preferenceManager.setUserName(user_name);
                    toggleUpdateBtn(user_name);
                    // falls through to dismiss the dialog and show the result message
                case FAILED:
                    dismissProgressDialog();
                    showToast((updateResources.getData() != null) ? updateResources.getData().getMessage() : null);
                    break;
                default:
                    break;
            }
        });
    }

    private void getUserDetailsAPI() {
        // On SUCCESS the details are bound to the layout and cached in the fields, and FAILED
        // toasts the resource message. This observer is registered once per view creation, only
        // for signed-in users.
        profileViewModel.getUserDetails().observe(getViewLifecycleOwner(), userDetailsResources -> {
            switch (userDetailsResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    binding.setUserDetails(userDetailsResources.getData());
                    user_name = userDetailsResources.getData().getName();
                    user_email = userDetailsResources.getData().getEmail();
                    mobile = userDetailsResources.getData().getMobile();
                    // An existing email shows the email field, but an empty mobile hides it again
                    // and puts the email in the phone field's hint. For example, an email with an
                    // empty mobile leaves only the phone field, hinted with the email. Both values
                    // must be non-null because equals is called on them.
                    if (!user_email.equals("")) {
                        binding.emailEditText.setVisibility(View.VISIBLE);
                    }
                    if (mobile.equals("")) {
                        binding.emailEditText.setVisibility(View.GONE);
                        binding.phoneEditText.setHint(user_email);
                    } else {
                        binding.phoneEditText.setHint(mobile);
                    }
                    // The mobile number, possibly empty, is saved to preferences on every
                    // successful load.
                    preferenceManager.setMobileNo(mobile);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(userDetailsResources.getMessage());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Empty text, or text equal to the saved name, disables Update Profile and links the name and
     * current-password fields directly for D-pad focus. Any other text enables the button and
     * routes focus through it. For example, with user_name "Ann", typing "Anna" enables it and
     * deleting back to "Ann" disables it.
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
     * Checks the fields in order, reporting only the first problem and focusing its field.
     * Current, new and confirm must be non-empty, and confirm must equal new; only then is the
     * change request sent.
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
            changePassword(current_password, new_password, confirm_password);
        }
    }

    /**
     * Expects exactly three values in the order current, new, confirm, as passed by validateInput.
     */
    private void changePassword(String... data) {
        final String current_password = data[0];
        final String new_password = data[1];
        final String confirm_password = data[2];

        ChangePasswordInput changePasswordInput = new ChangePasswordInput();
        changePasswordInput.setCurrentPassword(current_password);
        changePasswordInput.setNewPassword(new_password);
        changePasswordInput.setConfirmPassword(confirm_password);

        // Results come back through onChangePasswordPreExecuted and onChangePasswordPostExecuted
        // on this fragment.
        ChangePassword changePassword = new ChangePassword(preferenceManager.getAccessToken(), changePasswordInput, this);
        changePassword.execute();
    }

    @Override
    public void onChangePasswordPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onChangePasswordPostExecuted(ChangePasswordOutput changePasswordOutput, String response) {
        // The server message is shown whatever the code; only code 200 clears the three password
        // fields.
        showToast(changePasswordOutput.getMessage());
        dismissProgressDialog();

        if (changePasswordOutput.getCode() == 200) {
            binding.currentPassword.setText("");
            binding.newPassword.setText("");
            binding.confirmPassword.setText("");
        }
    }

    /**
     * Delegates to the host's removeFocusFromViews; this fragment never hides the keyboard itself.
     */
    private void hideSoftInput() {
        ((SettingsActivity) requireActivity()).removeFocusFromViews();
    }

    private boolean isUserLogin() {
        // A non-null stored user UUID is the only test for being signed in.
        return preferenceManager.getUserUUID() != null;
    }

    /**
     * Initial focus depends on login: the name field for users and the sign-in button for guests.
     */
    public void requestFocus() {
        if (isUserLogin())
            binding.nameEditText.requestFocus();
        else
            binding.signInBtn.requestFocus();
    }

    /**
     * Views from which DPAD_LEFT hands focus back to the activity in onKeyDown.
     */
    private boolean isFocused() {
        return (binding.nameEditText.isFocused() || binding.updateProfile.isFocused() || binding.currentPassword.isFocused()
                || binding.signInBtn.isFocused() || binding.updatePassword.isFocused());
    }

    /**
     * Returns true when the key is consumed. DPAD_LEFT returns focus to the activity from the
     * views in isFocused and from New Password, and from Delete Account while Update Profile is
     * disabled. DPAD_DOWN is consumed when the password form is gone and either Update Profile has
     * focus, or one of those views has focus while the button is disabled. Every other case
     * returns false.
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
        }
        else if (isFocused() && !binding.updateProfile.isEnabled() && binding.changePasswordIewGroup.getVisibility() == View.GONE && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN))
            return true;
        else return binding.updateProfile.isFocused() && binding.changePasswordIewGroup.getVisibility() == View.GONE && keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }
}
