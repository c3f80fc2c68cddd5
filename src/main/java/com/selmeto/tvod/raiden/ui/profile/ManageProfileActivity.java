/*
 * Lets the user add a new profile or edit or delete an existing one, starting from a ProfileItem
 * passed as JSON under "Extra.Profile.Item". If that item is the add-more entry, the screen adds a
 * profile. Otherwise it edits the profile, and offers deletion only when the profile is not the
 * default one. AvatarListing and MaturityRatingSetting return the avatar and maturity choices
 * through two result launchers. Those choices are held on profileItem and in maturityRating until
 * Save. Add, update and delete requests go through ManageProfileHelper, whose
 * ManageProfileListener callbacks end in handleSuccessResponse. That method either hands the
 * edited item back to the caller, or fetches a new profile token and restarts MainActivity.
 */
package com.selmeto.tvod.raiden.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvapi.controller.GetProfileToken;
import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvapi.input.AddProfileInput;
import com.selmeto.tvapi.input.DeleteProfileInput;
import com.selmeto.tvapi.input.ProfileTokenInput;
import com.selmeto.tvapi.input.UpdateProfileInput;
import com.selmeto.tvapi.output.MaturityRating;
import com.selmeto.tvapi.output.MaturityRatingOutput;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.user.ManageProfileHelper;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.interfaces.ManageProfileListener;
import com.selmeto.tvod.database.APIDao;
import com.selmeto.tvod.database.AppDatabase;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityManageProfileBinding;
import com.selmeto.tvod.raiden.ui.MainActivity;

import java.util.List;

public class ManageProfileActivity extends BaseActivity implements ManageProfileListener {

    RaidenActivityManageProfileBinding binding;
    /**
     * Both launchers are registered from onCreate, because registerForActivityResult must be
     * called before the activity reaches the started state.
     */
    ActivityResultLauncher<Intent> avatarLauncher, maturitySettingLauncher;
    ProfileItem profileItem;
    /**
     * Holds the trimmed name from the last Save press; onProfileAdded writes it back onto
     * profileItem once the server accepts it.
     */
    String name = "";
    ManageProfileHelper manageProfileHelper;
    /**
     * Becomes true only when a rating is picked in MaturityRatingSetting during this session. A
     * rating matched from the cache in getMaturitySettings does not set it. The flag decides
     * whether rating fields go into the request and whether a token refresh follows success.
     */
    boolean isUpdatedMaturitySetting;
    /**
     * Kept as a field so onProfileDeleted can close the confirmation dialog after the server
     * replies.
     */
    AlertDialog customDialog;
    /**
     * Starts as the profile's saved rating uuid and is replaced by any newly picked one; it is
     * what the picker receives to preselect.
     */
    String maturityRatingUUid;
    /**
     * Filled either from the cached settings entry matching the saved uuid or from the picker's
     * result; it stays null when neither happens.
     */
    MaturityRating maturityRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityManageProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        languagePreference = LanguagePreference.getInstance(this);
        offsetProgressBar(0, 400);

        String profileItemStr = getIntent().getStringExtra("Extra.Profile.Item");
        profileItem = CommonUtils.getGSON().fromJson(profileItemStr, ProfileItem.class);
        maturityRatingUUid = profileItem.getEndUserMaturityRatingUuid();
        // updateUi sets the generic maturity text first, so getMaturitySettings, which runs later,
        // can overwrite it with the saved rating's name.
        updateUi();
        setListener();
        setResultLaunchers();
        getMaturitySettings();
        manageProfileHelper = new ManageProfileHelper(this);
    }

    private void updateUi() {
        if (profileItem == null) {
            showDebugToast(languagePreference.getTranslatedText("Something went wrong..."));
            return;
        }

        String pageTitle;
        // The add-more entry gets an empty name field, no delete button and no avatar load. An
        // existing profile gets its name and avatar filled in.
        if (profileItem.isAddMoreButton()) {
            pageTitle = languagePreference.getTranslatedText("Add Profile");
        } else {
            pageTitle = languagePreference.getTranslatedText("Edit Profile");
            if (!profileItem.isDefaultProfile()) {
                binding.btnDelete.setVisibility(View.VISIBLE);
            }
            binding.editTextName.setText(profileItem.getProfileName());
            updateAvatar();
        }

        // The config flag alone sets the maturity row's visibility here; getMaturitySettings shows
        // the row again only when cached ratings exist.
        if (ConfigHandler.isMaturityRatingEnabled) {
            binding.maturityRelative.setVisibility(View.VISIBLE);
            binding.separatorView.setVisibility(View.VISIBLE);
        }else {
            binding.maturityRelative.setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.GONE);
        }

        binding.tvPageTitle.setText(pageTitle);
        binding.tvMaturityHeading.setText(languagePreference.getTranslatedText("Maturity Settings"));
        binding.tvMaturityText.setText(languagePreference.getTranslatedText("Set maturity ratings"));
        binding.tvAvatarHeading.setText(languagePreference.getTranslatedText("Profile Picture"));
        binding.tvAvatarText.setText(languagePreference.getTranslatedText("Change profile picture"));
        binding.editTextName.setHint(languagePreference.getTranslatedText("Profile Name"));
        binding.btnSave.setText(languagePreference.getTranslatedText("Save"));
        binding.btnCancel.setText(languagePreference.getTranslatedText("Cancel"));
        binding.btnDelete.setText(languagePreference.getTranslatedText("Delete Profile"));
        // Focus starts on the name field, so the first key input goes to the name.
        binding.editTextName.requestFocus();
    }

    private void setListener() {
        // Cancel goes through the back dispatcher and sets no result, so the caller receives the
        // default RESULT_CANCELED.
        binding.btnCancel.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        binding.btnSave.setOnClickListener(view -> prepareInput());

        binding.btnDelete.setOnClickListener(view -> showDeleteDialog());

        binding.avatarRelative.setOnClickListener(view -> chooseAvatar());

        binding.maturityRelative.setOnClickListener(view -> chooseMaturitySetting());
    }

    private void setResultLaunchers() {
        // The picked Avatar arrives as JSON under "Extra.Avatar". Its uuid and URL are copied onto
        // profileItem so that both the preview and the later request use them. Nothing is sent to
        // the server until Save.
        avatarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    String avatarData = result.getData().getStringExtra("Extra.Avatar");
                    Avatar selectedAvatar = CommonUtils.getGSON().fromJson(avatarData, Avatar.class);
                    profileItem.setAvatarUuid(selectedAvatar.getAvatarUuid());
                    profileItem.setAvatar(selectedAvatar.getAvatarUrl());
                    updateAvatar();
                }
            }
        });

        // Storing the picked uuid means that reopening the picker preselects the new choice rather
        // than the saved one.
        maturitySettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    String maturityRatingData = result.getData().getStringExtra("Extra.Maturity.Rating");
                    maturityRating = CommonUtils.getGSON().fromJson(maturityRatingData, MaturityRating.class);
                    isUpdatedMaturitySetting = true;
                    maturityRatingUUid = maturityRating.getMaturityRatingUuid();
                    updateMaturity();
                }
            }
        });
    }

    /**
     * Ratings come from JSON cached in preferences, not from a network call. With a null or empty
     * saved uuid, no search runs and the generic text stays.
     */
    private void getMaturitySettings() {
        if (!ConfigHandler.isMaturityRatingEnabled){
            return;
        }
        String maturitySettingsData = preferenceManager.getMaturitySettingsJSONData();
        MaturityRatingOutput maturityRatingOutput = CommonUtils.getGSON().fromJson(maturitySettingsData, MaturityRatingOutput.class);
        if (maturityRatingOutput != null && maturityRatingOutput.getData() != null && maturityRatingOutput.getData().getMaturityRatings() != null) {
            binding.maturityRelative.setVisibility(View.VISIBLE);
            binding.separatorView.setVisibility(View.VISIBLE);
            if (maturityRatingUUid != null && !maturityRatingUUid.isEmpty()) {
                List<MaturityRating> maturityRatingSettings = maturityRatingOutput.getData().getMaturityRatings();
                for (MaturityRating maturityRating : maturityRatingSettings) {
                    // For example, a saved uuid "b" and cached ratings [a, b, c] make b the
                    // current rating and show b's name in the maturity row.
                    if (maturityRating.getMaturityRatingUuid().equals(maturityRatingUUid)) {
                        this.maturityRating = maturityRating;
                        updateMaturity();
                    }
                }
            }

        } else {
            return;
        }

    }

    /**
     * If the image fails to load, the cast placeholder drawable is shown in its place.
     */
    private void updateAvatar() {
        Glide.with(this)
                .load(profileItem.getAvatar())
                .error(R.drawable.cast_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivProfileAvatar);
    }

    private void updateMaturity() {
        // Callers set maturityRating before calling this method.
        binding.tvMaturityText.setText(maturityRating.getMaturityRatingName());

    }

    private void prepareInput() {
        // Whitespace-only input counts as empty, and "  Ann " is saved as "Ann".
        name = binding.editTextName.getText().toString().trim();
        if (name.isEmpty()) {
            showToast(languagePreference.getTranslatedText("Name field is required"));
            // The field is cleared so that leftover spaces do not remain after the warning.
            binding.editTextName.setText("");
            binding.editTextName.requestFocus();
            return;
        }

        // The same add-more flag that chose the page title chooses the request type here.
        if (profileItem.isAddMoreButton()) {
            addProfile();
        } else {
            updateProfile();
        }
    }

    private void addProfile() {
        showProgressDialog();
        AddProfileInput addProfileInput = new AddProfileInput();
        addProfileInput.setProfileName(name);
        // The avatar uuid is whatever profileItem holds, which is the picker's choice if the user
        // made one.
        addProfileInput.setAvatarUuid(profileItem.getAvatarUuid());

        // The rating and its minimum age are sent only when the user picked a rating in this
        // session; otherwise both fields stay unset.
        if (isUpdatedMaturitySetting) {
            addProfileInput.setEndUserMaturityRatingMinAge(maturityRating.getMinAge());
            addProfileInput.setEndUserMaturityRatingUuid(maturityRating.getMaturityRatingUuid());
        }

        manageProfileHelper.addUserProfile(addProfileInput, this);
    }

    private void updateProfile() {
        showProgressDialog();
        // The name is written onto profileItem before the request, so the item handed back on
        // success already carries it.
        profileItem.setProfileName(name);
        UpdateProfileInput updateProfileInput = new UpdateProfileInput();
        updateProfileInput.setEndUserProfileUuid(profileItem.getEndUserProfileUuid());
        updateProfileInput.setProfileName(name);
        // The update request takes the avatar uuid through setAvatar, not the image URL.
        updateProfileInput.setAvatar(profileItem.getAvatarUuid());

        if (isUpdatedMaturitySetting) {
            // Unlike addProfile, the update sends only the rating uuid and no minimum age.
            updateProfileInput.setEndUserMaturityRatingUuid(maturityRating.getMaturityRatingUuid());
        }

        manageProfileHelper.updateUserProfile(updateProfileInput, this);
    }

    public void showDeleteDialog() {
        // The profile stored as active cannot be deleted. When its uuid equals this profile's
        // uuid, the user only gets a toast.
        if (preferenceManager.getEndUserUuId().equals(profileItem.getEndUserProfileUuid())) {
            showToast(languagePreference.getTranslatedText("Performed action can't be completed, switch your account"));
            return;
        }
        // A full-screen theme is used, with the window background replaced by the fullscreen
        // dialog colour.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.raiden_delete_profile_dialog, null);
        builder.setView(dialogView);
        customDialog = builder.create();
        customDialog.getWindow().setBackgroundDrawableResource(R.color.fullscreen_dialog_bg_color);
        ShapeableImageView shapeableImageView = dialogView.findViewById(R.id.imgView);
        TextView text_view_title = dialogView.findViewById(R.id.text_view_title);
        TextView user_name = dialogView.findViewById(R.id.user_name);
        TextView textViewDesc = dialogView.findViewById(R.id.textView_desc);

        Button btnKeepProfile = dialogView.findViewById(R.id.btnKeepProfile);
        Button btnDeleteProfile = dialogView.findViewById(R.id.btnDeleteProfile);

        text_view_title.setText(languagePreference.getTranslatedText("Delete Profile"));
        btnKeepProfile.setText(languagePreference.getTranslatedText("Keep Profile"));
        btnDeleteProfile.setText(languagePreference.getTranslatedText("Delete Profile"));
        textViewDesc.setText(languagePreference.getTranslatedText("This profile's history including my library, Watch history, playlist will be gone forever and you won't be able to access it again."));

        // A TextView must be selected before marquee ellipsizing can scroll a long name.
        user_name.setSelected(true);

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(this).load(profileItem.getAvatar()).error(R.drawable.cast_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(shapeableImageView);
        user_name.setText(profileItem.getProfileName());

        btnKeepProfile.setOnClickListener(view -> customDialog.dismiss());

        // The dialog stays open while the delete request runs; onProfileDeleted closes it.
        btnDeleteProfile.setOnClickListener(view -> deleteProfile());

        customDialog.show();
    }

    private void deleteProfile() {
        showProgressDialog();
        DeleteProfileInput deleteProfileInput = new DeleteProfileInput();
        deleteProfileInput.setEndUserProfileUuid(profileItem.getEndUserProfileUuid());

        manageProfileHelper.deleteUserProfile(deleteProfileInput, this);
    }

    private void chooseAvatar() {
        Intent intent = new Intent(this, AvatarListing.class);
        // The current avatar uuid is passed so the picker can mark it. NO_ANIMATION suppresses the
        // transition into the picker.
        intent.putExtra("Extra.Avatar.Uuid", profileItem.getAvatarUuid());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        avatarLauncher.launch(intent);
    }

    private void chooseMaturitySetting() {
        Intent intent = new Intent(this, MaturityRatingSetting.class);
        // The picker gets the latest uuid: the saved one, or the one picked earlier in this
        // session.
        intent.putExtra("Extra.Maturity.Rating.Uuid", maturityRatingUUid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        maturitySettingLauncher.launch(intent);
    }

    private void handleSuccessResponse() {
        // A token refresh needs three things: an active profile stored, this profile being that
        // active profile, and a rating picked in this session. For example, changing another
        // profile's rating skips the refresh, and the item goes back to the caller as JSON with
        // RESULT_OK.
        if (!preferenceManager.getEndUserUuId().equals("") &&
                profileItem.getEndUserProfileUuid().equals(preferenceManager.getEndUserUuId()) &&
                isUpdatedMaturitySetting) {
            getProfileTokenDetailsAPI();
        } else {
            Intent intent = new Intent();
            intent.putExtra("Extra.Profile.Item", CommonUtils.getGSON().toJson(profileItem));
            setResult(RESULT_OK, intent);
            finishAfterTransition();
        }
    }

    private void getProfileTokenDetailsAPI() {
        showProgressDialog();
        ProfileTokenInput profileTokenInput = new ProfileTokenInput();
        profileTokenInput.setEndUserProfileUuid(profileItem.getEndUserProfileUuid());

        // By this point the success callback has written the picked rating uuid onto profileItem.
        // The minimum age is then looked up from that uuid through CommonUtils.getMinAge.
        if (profileItem.getEndUserMaturityRatingUuid() != null) {
            profileTokenInput.setEndUserMaturityRatingUuid(profileItem.getEndUserMaturityRatingUuid());
            profileTokenInput.setEndUserMaturityRatingMinAge(CommonUtils.getMinAge(this, profileItem.getEndUserMaturityRatingUuid()));
        }

        new GetProfileToken(preferenceManager.getAccessToken(), profileTokenInput, (response, userAuthResponse) -> {
            // The progress dialog closes on any reply, but only code 200 leads to navigation; any
            // other code leaves this screen open.
            dismissProgressDialog();
            if (userAuthResponse.getCode() == 200) {
                navigateToMain(userAuthResponse);
            }
        }).execute();
    }

    private void navigateToMain(UserAuthResponse userAuthResponse) {
        // The new access and refresh tokens and their timestamp are stored before MainActivity
        // starts.
        preferenceManager.setAccessToken(userAuthResponse.getData().getAccessToken());
        preferenceManager.setRefreshToken(userAuthResponse.getData().getRefreshToken());
        preferenceManager.setTokenUpdateTimestamp(System.currentTimeMillis());

        // The cached API table is emptied before this profile's uuid is stored as the active one.
        if (profileItem.getEndUserProfileUuid() != null) {
            removeCachedData();
            preferenceManager.setEndUserUuid(profileItem.getEndUserProfileUuid());
        }
        preferenceManager.setAvatar(profileItem.getAvatar());

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so MainActivity
        // starts as the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finishAfterTransition();
    }

    private void removeCachedData() {
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        APIDao apiDao = appDatabase.apiDao();
        // Room rejects database work on the main thread by default, so the table is cleared on a
        // new thread inside a transaction. That thread is joined, so it has finished before
        // MainActivity starts.
        Thread dbThread = new Thread(() -> appDatabase.runInTransaction(apiDao::nukeTable));
        dbThread.start();
        try {
            dbThread.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored; the join may then return before the table is
            // cleared.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onProfileAdded(String message) {
        dismissProgressDialog();
        showToast(message);
        // The name and any picked rating are copied onto profileItem before handleSuccessResponse,
        // so the returned JSON and the token request both see them.
        profileItem.setProfileName(name);

        if (isUpdatedMaturitySetting){
            profileItem.setEndUserMaturityRatingUuid(maturityRating.getMaturityRatingUuid());
        }

        handleSuccessResponse();
    }

    @Override
    public void onProfileUpdated(String message) {
        dismissProgressDialog();
        showToast(message);
        // Marks the item as edited for the caller that receives it back.
        profileItem.setEdited(true);

        if (isUpdatedMaturitySetting){
            profileItem.setEndUserMaturityRatingUuid(maturityRating.getMaturityRatingUuid());
        }

        handleSuccessResponse();
    }

    @Override
    public void onProfileDeleted(String message) {
        dismissProgressDialog();
        showToast(message);
        customDialog.dismiss();
        // The returned item is flagged as deleted and not edited; the confirmation dialog is
        // closed first.
        profileItem.setEdited(false);
        profileItem.setDeleted(true);
        handleSuccessResponse();
    }

    @Override
    public void onProfileActionError(String errorMessage) {
        // The screen stays open with all entries kept, so the user can retry.
        dismissProgressDialog();
        showToast(errorMessage);
    }
}
