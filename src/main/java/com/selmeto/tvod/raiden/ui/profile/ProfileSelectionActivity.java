/*
 * Profile picker screen: it loads the account's profiles from the server, shows them in a
 * ProfileListFragment, and lets the user pick, add or edit one. The manage button toggles an edit
 * mode, which is passed to the fragment together with the list, and the back key leaves that mode.
 * Add and edit go to ManageProfileActivity through two result launchers; their results either
 * refetch the list or patch profileList in place. Picking a profile requests a profile token,
 * stores the tokens and user UUID, clears the API cache when the user changes, and restarts
 * MainActivity in a fresh task.
 */
package com.selmeto.tvod.raiden.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.controller.GetProfileList;
import com.selmeto.tvapi.input.ProfileTokenInput;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.user.ManageProfileHelper;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.interfaces.ManageProfileListener;
import com.selmeto.tvod.common.interfaces.ProfileItemClickListener;
import com.selmeto.tvod.database.APIDao;
import com.selmeto.tvod.database.AppDatabase;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityProfileSelectionBinding;
import com.selmeto.tvod.raiden.ui.MainActivity;

import java.util.List;

public class ProfileSelectionActivity extends BaseActivity implements ProfileItemClickListener {
    private RaidenActivityProfileSelectionBinding binding;
    private ProfileListFragment profileListFragment;
    /**
     * Both launchers are registered from onCreate via setResultLaunchers, since result launchers
     * must be registered before the activity starts.
     */
    private ActivityResultLauncher<Intent> addResultLauncher, editResultLauncher;
    /**
     * The list the fragment shows. The add tile, when present, is an entry in it too, and edit
     * results change it in place.
     */
    private List<ProfileItem> profileList;
    private boolean isEditable;
    /**
     * Set once a profile has been added. Later fetches then skip the progress dialog and replace
     * the grid content instead of adding items.
     */
    private boolean isAddedProfile;
    private boolean isInternalPage;
    private LanguagePreference languagePreference;
    private static final String TAG = "ProfileSelectionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityProfileSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        offsetProgressBar(0, 400);
        languagePreference = LanguagePreference.getInstance(this);
        binding.textViewTitle.setText(languagePreference.getTranslatedText("Who's Watching?"));
        binding.manageProfileBtn.setText(languagePreference.getTranslatedText("Manage Profiles"));

        // After a configuration change the fragment manager restores the old fragment, so a new
        // one is added only when none is found in profileFrame.
        profileListFragment = (ProfileListFragment) getSupportFragmentManager().findFragmentById(R.id.profileFrame);
        if (profileListFragment == null) {
            profileListFragment = new ProfileListFragment(this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.profileFrame, profileListFragment);
            ft.commit();
        }
        setUpListener();
        setResultLaunchers();
        isInternalPage = getIntent().getBooleanExtra("Extra.Is.Internal.Selection", false);
        // Back first leaves edit mode. Only from selection mode does it close the screen with
        // RESULT_CANCELED.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEditable) {
                    reset();
                } else {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_CANCELED, intent);
                    finishAfterTransition();
                }
            }
        });
        fetchUsers();
    }

    private void setUpListener() {
        binding.manageProfileBtn.setOnClickListener(view -> {
            if (isEditable) {
                isEditable = false;
                binding.manageProfileBtn.setText(languagePreference.getTranslatedText("Manage Profiles"));
            } else {
                isEditable = true;
                binding.manageProfileBtn.setText(languagePreference.getTranslatedText("Done"));
            }
            // The same list is resent so the fragment redraws the tiles in the new mode.
            profileListFragment.updateItems(profileList, isEditable);
        });
    }

    private void setResultLaunchers() {
        addResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a successful result with data triggers a refetch. reset runs in every case, so
            // the screen leaves edit mode even when adding was canceled.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                isAddedProfile = true;
                fetchUsers();
            }
            reset();
        });

        editResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Unlike the add launcher, this one resets the screen only for a successful result.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String profileItemData = result.getData().getStringExtra("Extra.Profile.Item");
                ProfileItem profileItem = CommonUtils.getGSON().fromJson(profileItemData, ProfileItem.class);
                // Entries are matched by profile UUID. An edited item replaces the old entry, and
                // if it is the active profile its avatar is saved to preferences as well. A
                // deleted item is removed, and the add tile is checked again because the list is
                // now shorter.
                for (int i = 0; i < profileList.size(); i++) {
                    if (profileList.get(i).getEndUserProfileUuid().equals(profileItem.getEndUserProfileUuid())) {
                        if (profileItem.isEdited()) {
                            if (preferenceManager.getEndUserUuId().equals(profileItem.getEndUserProfileUuid())) {
                                preferenceManager.setAvatar(profileItem.getAvatar());
                            }
                            profileList.set(i, profileItem);
                            break;
                        } else if (profileItem.isDeleted()) {
                            profileList.remove(i);
                            setAddProfileButton();
                            break;
                        }
                    }
                }
                reset(); // revert back the screen to non-editable state
            }
        });
    }

    private void fetchUsers() {
        // The dialog is shown only for loads that do not follow an added profile. The callback
        // calls dismissProgressDialog whatever the outcome.
        if (!isAddedProfile) {
            showProgressDialog();
        }
        GetProfileList getProfileList = new GetProfileList(this,
                preferenceManager.getAccessToken(),
                "getProfileList",
                (response, profileListOutput) -> {
                    dismissProgressDialog();
                    // Any response other than code 200 with data leaves the grid as it was.
                    if (profileListOutput.getCode() == 200 && profileListOutput.getData() != null) {
                        handleSuccessResponse(profileListOutput);
                    }
                });
        getProfileList.execute();
    }

    private void handleSuccessResponse(ProfileListOutput profileListOutput) {
        profileList = profileListOutput.getData().getProfileItems();
        setAddProfileButton();
        // The first load goes through addItems with the internal-page flag. A reload after adding
        // replaces the items and forces selection mode.
        if (isAddedProfile) {
            profileListFragment.updateItems(profileList, false);
        } else {
            profileListFragment.addItems(profileList, isInternalPage);
        }
    }

    private void setAddProfileButton() {
        boolean isAvailAddBtn = false;
        // Scans the whole list for an existing add tile so that it is never appended twice.
        for (int i = 0; i < profileList.size(); i++) {
            ProfileItem profileItem = profileList.get(i);
            if (profileItem.isAddMoreButton()) {
                isAvailAddBtn = true;
            }
        }
        // The tile is appended when ConfigHandler.noOfProfile is at least the list size. With a
        // limit of 5 and 4 profiles, 5 >= 4, so the tile goes last in the list.
        if (isAvailAddBtn == false && ConfigHandler.noOfProfile >= profileList.size()) {
            ProfileItem profileItem = new ProfileItem();
            profileItem.setAddMoreButton(true);
            profileList.add(profileItem);
        }
    }

    @Override
    public void selectProfile() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finishAfterTransition();
    }

    @Override
    public void selectProfile(ProfileItem profileItem) {
        ProfileTokenInput input = new ProfileTokenInput();
        input.setEndUserProfileUuid(profileItem.getEndUserProfileUuid());
        // The maturity UUID and its minimum age, looked up by CommonUtils.getMinAge, go into the
        // request only when the profile has a non-empty rating UUID.
        if (!profileItem.getEndUserMaturityRatingUuid().equals("")) {
            input.setEndUserMaturityRatingUuid(profileItem.getEndUserMaturityRatingUuid());
            input.setEndUserMaturityRatingMinAge(CommonUtils.getMinAge(this, profileItem.getEndUserMaturityRatingUuid()));
        }
        ManageProfileHelper manageProfileHelper = new ManageProfileHelper(this);
        manageProfileHelper.getProfileTokenDetail(input, new ManageProfileListener() {
            @Override
            public void onProfileTokenObtained(UserAuthResponse userAuthResponse) {
                // Runs the interface's default implementation first, then navigates with the new
                // tokens.
                ManageProfileListener.super.onProfileTokenObtained(userAuthResponse);
                dismissProgressDialog();
                // navigate to home screen
                navigateToMain(userAuthResponse, profileItem);
            }
        });
    }

    @Override
    public void addProfile(ProfileItem profileItem) {
        Intent intent = new Intent(this, ManageProfileActivity.class);
        intent.putExtra("Extra.Profile.Item", CommonUtils.getGSON().toJson(profileItem));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        addResultLauncher.launch(intent);
    }

    @Override
    public void editProfile(ProfileItem profileItem) {
        Intent intent = new Intent(this, ManageProfileActivity.class);
        intent.putExtra("Extra.Profile.Item", CommonUtils.getGSON().toJson(profileItem));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        editResultLauncher.launch(intent);
    }

    private void navigateToMain(UserAuthResponse userAuthResponse, ProfileItem profileItem) {
        // Tokens and the update time are saved before MainActivity starts.
        preferenceManager.setAccessToken(userAuthResponse.getData().getAccessToken());
        preferenceManager.setRefreshToken(userAuthResponse.getData().getRefreshToken());
        preferenceManager.setTokenUpdateTimestamp(System.currentTimeMillis());
        if (profileItem.getEndUserProfileUuid() != null) {
            // This comparison must run before setEndUserUuid overwrites the stored UUID. Switching
            // to a different profile clears the cached API data, while picking the same one again
            // keeps it.
            if (!preferenceManager.getEndUserUuId().equals(profileItem.getEndUserProfileUuid())) {
                removeCachedData();
            }
            preferenceManager.setEndUserUuid(profileItem.getEndUserProfileUuid());
        }
        preferenceManager.setAvatar(profileItem.getAvatar());
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything below it, so back from
        // MainActivity cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAfterTransition();
    }

    private void removeCachedData() {
        // Clear data
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        APIDao apiDao = appDatabase.apiDao();
        // The database clear runs off the main thread. It is joined, so it has finished before
        // MainActivity starts.
        Thread dbThread = new Thread(() -> appDatabase.runInTransaction(apiDao::nukeTable));
        dbThread.start();
        try {
            // This blocks the calling main thread until nukeTable has run inside one transaction.
            dbThread.join();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the interrupt flag is restored for the caller.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any D-pad down press moves focus to the manage button. The event still goes on to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            binding.manageProfileBtn.requestFocus();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Leaves edit mode and resends the list so the fragment shows selection mode again.
     */
    private void reset() {
        isEditable = false;
        binding.manageProfileBtn.setText(languagePreference.getTranslatedText("Manage Profiles"));
        profileListFragment.updateItems(profileList, isEditable);
    }
}
