/*
 * Lets the user pick a profile avatar. The uuid of the current avatar comes in as an intent extra,
 * and ManageProfileHelper fetches the avatar list. The avatar matching that uuid is marked default
 * so the grid fragment preselects it. Choosing an avatar returns it as Gson JSON with RESULT_OK
 * and closes the screen.
 */
package com.selmeto.tvod.raiden.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.architecture.user.ManageProfileHelper;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.interfaces.ManageProfileListener;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityAvatarListingBinding;

import java.util.List;

public class AvatarListing extends BaseActivity {
    private static final String TAG = "AvatarListing";
    private AvatarListFragment avatarListFragment;
    private String selectedAvatarUuid;
    private LanguagePreference languagePreference;
    private RaidenActivityAvatarListingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityAvatarListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        languagePreference = LanguagePreference.getInstance(this);
        offsetProgressBar(0, 400);

        // When this extra is absent the value is null, equals never matches it, and no avatar gets
        // preselected.
        selectedAvatarUuid = getIntent().getStringExtra("Extra.Avatar.Uuid");

        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the existing fragment is found and reused, so a second
        // copy is only added when none exists.
        avatarListFragment = (AvatarListFragment) fm.findFragmentById(R.id.avatarFrame);
        if (avatarListFragment == null) {
            avatarListFragment = new AvatarListFragment();

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.avatarFrame, avatarListFragment);
            ft.commit();
        }
        updateUi();
        getAvatar();
    }

    private void updateUi() {
        binding.tvTitle.setText(languagePreference.getTranslatedText("Select Profile Picture"));
        binding.tvSubTitle.setText(languagePreference.getTranslatedText("Only you and people who share your family\u2019s devices and services can see."));
    }

    /**
     * The progress dialog stays up until one of the two callbacks runs.
     */
    private void getAvatar() {
        showProgressDialog();
        ManageProfileHelper manageProfileHelper = new ManageProfileHelper(this);
        manageProfileHelper.getAvatars(new ManageProfileListener() {
            @Override
            public void onAvatarFetched(List<Avatar> avatarList) {
                dismissProgressDialog();
                handleSuccessResponse(avatarList);
            }

            @Override
            public void onProfileActionError(String errorMessage) {
                // On error only a toast is shown, and the screen stays open with an empty grid.
                dismissProgressDialog();
                showToast(errorMessage);
            }
        });

    }

    private void handleSuccessResponse(List<Avatar> avatarList) {
        // Only the first avatar whose uuid matches is marked, so the fragment's default-based
        // selection lands on it.
        for (int i = 0; i < avatarList.size(); i++) {
            if (avatarList.get(i).getAvatarUuid().equals(selectedAvatarUuid)) {
                avatarList.get(i).setDefault(true);
                break;
            }
        }
        avatarListFragment.addItems(avatarList);
    }

    public void chooseAvatar(Avatar avatar) {
        // The caller receives the chosen avatar as a JSON string under "Extra.Avatar".
        Intent intent = new Intent();
        intent.putExtra("Extra.Avatar", CommonUtils.getGSON().toJson(avatar));
        setResult(Activity.RESULT_OK, intent);
        finishAfterTransition();
    }
}
