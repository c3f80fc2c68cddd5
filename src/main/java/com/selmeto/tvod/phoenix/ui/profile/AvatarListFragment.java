/*
 * Shows avatars in a leanback grid with a fixed number of columns and no zoom or shadow. The
 * hosting activity fills it through addItems. A click passes the avatar to the AvatarListing that
 * owns the view's context. After items are added, the grid selects the first avatar flagged as
 * default.
 */
package com.selmeto.tvod.phoenix.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.common.Constants;
import com.selmeto.tvod.phoenix.presenters.AvatarListPresenter;

import java.util.List;

public class AvatarListFragment extends VerticalGridSupportFragment {
    AvatarListPresenter avatarListPresenter;
    ArrayObjectAdapter avatarObjectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(Constants.AVATAR_LIST_COLUMN);
        setGridPresenter(gridPresenter);
        avatarListPresenter = new AvatarListPresenter();
        avatarObjectAdapter = new ArrayObjectAdapter(avatarListPresenter);
        setAdapter(avatarObjectAdapter);
    }

    public void addItems(List<Avatar> avatarList) {
        // New avatars are inserted at index 0, ahead of any items already in the adapter.
        avatarObjectAdapter.addAll(0, avatarList);
        selectActiveAvatarView();
    }

    private void setupListeners() {
        // Casts the item view's context to AvatarListing, so this fragment works only when hosted
        // by that activity.
        setOnItemViewClickedListener(((itemViewHolder, item, rowViewHolder, row) -> ((AvatarListing) itemViewHolder.view.getContext()).chooseAvatar((Avatar) item)));
    }

    private void selectActiveAvatarView() {
        // Waits 200 ms on the main thread before selecting. With no avatar flagged the selection
        // stays at 0; with the flag at index 3, position 3 is selected.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int activeAvatarPos = 0;
            for (int i = 0; i < avatarObjectAdapter.size(); i++) {
                Avatar avatar = (Avatar) avatarObjectAdapter.get(i);
                if (avatar != null && avatar.isDefault()) {
                    activeAvatarPos = i;
                    break;
                }
            }
            setSelectedPosition(activeAvatarPos);
        }, 200);
    }

}
