/*
 * Lets the user pick a profile avatar. The intent supplies the current avatar UUID;
 * ManageProfileHelper loads the avatar list, the matching avatar is flagged as default, and the
 * list goes to AvatarListFragment, which selects the flagged avatar. When the fragment reports a
 * click, chooseAvatar returns that avatar to the caller as Gson JSON with RESULT_OK and closes the
 * screen.
 */
package com.selmeto.tvod.phoenix.ui.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.architecture.user.ManageProfileHelper;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.interfaces.ManageProfileListener;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAvatarListingBinding;

import java.util.List;

public class AvatarListing extends BaseActivity {
    private static final String TAG = "AvatarListing";
    private AvatarListFragment avatarListFragment;
    private LanguagePreference languagePreference;
    private String selectedAvatarUuid;
    private PhoenixActivityAvatarListingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityAvatarListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        languagePreference = LanguagePreference.getInstance(this);
        offsetProgressBar(0, 400);
        selectedAvatarUuid = getIntent().getStringExtra("Extra.Avatar.Uuid");
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment the FragmentManager already restored, for example after recreation, so
        // that a second grid is not added to the same frame.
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
        binding.tvSubTitle.setText(languagePreference.getTranslatedText("Only you and people who share your family’s devices and services can see."));

    }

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
                // On failure only a toast is shown, and the screen stays open with an empty grid.
                dismissProgressDialog();
                showToast(errorMessage);
            }
        });
    }

    private void handleSuccessResponse(List<Avatar> avatarList) {
        for (int i = 0; i < avatarList.size(); i++) {
            // Only the first matching avatar is flagged. If the intent had no UUID, nothing
            // matches and the grid falls back to position 0.
            if (avatarList.get(i).getAvatarUuid().equals(selectedAvatarUuid)) {
                avatarList.get(i).setDefault(true);
                break;
            }
        }
        avatarListFragment.addItems(avatarList);
    }

    public void chooseAvatar(Avatar avatar) {
        Intent intent = new Intent();
        intent.putExtra("Extra.Avatar", CommonUtils.getGSON().toJson(avatar));
        // The caller reads the chosen avatar from the "Extra.Avatar" extra as a JSON string.
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

}
