/*
 * Shows avatars in a leanback vertical grid. A click passes the avatar to the hosting
 * AvatarListing. Once items are added, the grid selects the first avatar marked default, or
 * position 0 if none is marked.
 */
package com.selmeto.tvod.raiden.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.common.Constants;
import com.selmeto.tvod.raiden.presenters.AvatarListPresenter;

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
        // Focus zoom and the focus dimmer are both turned off, and shadows are disabled just
        // below.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(Constants.AVATAR_LIST_COLUMN);
        setGridPresenter(gridPresenter);


        avatarListPresenter = new AvatarListPresenter();
        avatarObjectAdapter = new ArrayObjectAdapter(avatarListPresenter);
        setAdapter(avatarObjectAdapter);

    }

    public void addItems(List<Avatar> avatarListings) {
        // Items are inserted at index 0, so any items already present end up after the new ones.
        avatarObjectAdapter.addAll(0, avatarListings);
        selectActiveAvatarView();
    }

    private void setupListeners() {
        // The cast assumes the item view's context is the AvatarListing activity.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            ((AvatarListing) itemViewHolder.view.getContext()).chooseAvatar((Avatar) item);
        });
    }

    private void selectActiveAvatarView() {
        // Selection runs on the main thread 200 ms after the items are added, rather than
        // immediately. For example, with [a, b(default), c] it selects position 1, and with no
        // default it selects 0.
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
