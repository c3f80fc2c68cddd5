/*
 * A Leanback vertical grid of profiles that reports clicks to a ProfileItemClickListener as add,
 * edit or select actions. The host fills the grid with addItems, or replaces its content and
 * toggles edit mode with updateItems. After either call, the selection moves to the profile whose
 * uuid is stored as active. isEditableMode and isInternalPage decide which listener method a click
 * on a normal profile reaches.
 */
package com.selmeto.tvod.raiden.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvod.common.Constants;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.interfaces.ProfileItemClickListener;
import com.selmeto.tvod.raiden.presenters.ProfileListPresenter;

import java.util.List;

public class ProfileListFragment extends VerticalGridSupportFragment {

    private ProfileListPresenter profilePresenter;
    private ArrayObjectAdapter mProfileObjectAdapter;
    private View selectedItemView;
    private ProfileItemClickListener listener;
    boolean isInternalPage;
    private PreferenceManager preferenceManager;
    private boolean isEditableMode;

    /**
     * This no-argument constructor lets the system recreate the fragment. In that case the
     * listener comes from onAttach, if the host activity implements the interface.
     */
    public ProfileListFragment() {
    }

    public ProfileListFragment(ProfileItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to the constructor takes precedence; the host context is used only when
        // none was given.
        if (listener == null && context instanceof ProfileItemClickListener) {
            listener = (ProfileItemClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = PreferenceManager.getInstance(requireContext());
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        // Focused items are neither zoomed nor dimmed, and shadows are turned off.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(Constants.PROFILE_LIST_COLUMN);
        setGridPresenter(gridPresenter);
        profilePresenter = new ProfileListPresenter(requireContext());
        // isEditableMode is still false at this point; updateItems changes it later.
        profilePresenter.setAction(isEditableMode);
        mProfileObjectAdapter = new ArrayObjectAdapter(profilePresenter);
        setAdapter(mProfileObjectAdapter);
    }

    public void addItems(List<ProfileItem> profileLists, boolean isInternalPage) {
        this.isInternalPage = isInternalPage;
        isEditableMode = false;
        // The items are inserted at the front without clearing the adapter, so a second call adds
        // them again ahead of the existing items.
        mProfileObjectAdapter.addAll(0, profileLists);
        selectActiveProfileView();
    }

    public void updateItems(List<ProfileItem> profileItems, boolean isEditable) {
        isEditableMode = isEditable;
        profilePresenter.setAction(isEditable);
        // Passing no DiffCallback replaces the whole list instead of diffing it.
        mProfileObjectAdapter.setItems(profileItems, null);
        selectActiveProfileView();
    }

    public void requestFocus(int position) {
        setSelectedPosition(position);
    }

    /**
     * Gives focus back to the view last selected, which the selected-item listener below records.
     */
    public void requestLastFocus() {
        if (selectedItemView != null) {
            selectedItemView.requestFocus();
        }
    }

    public void setupListeners() {
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {

            ProfileItem profileItem = (ProfileItem) item;

            // Checks run in a fixed order: the add-more tile always adds, edit mode always edits,
            // and only then is a profile selected.
            if (profileItem.isAddMoreButton()) {
                listener.addProfile(profileItem);
                return;
            }

            if (isEditableMode) {
                listener.editProfile(profileItem);
                return;
            }

            // Items with an empty uuid ignore clicks.
            if (!profileItem.getEndUserProfileUuid().equals("")) {
                // On an internal page, clicking the profile already active calls the no-argument
                // selectProfile instead of passing the item.
                if (isInternalPage && preferenceManager.getEndUserUuId().equals(profileItem.getEndUserProfileUuid())) {
                    listener.selectProfile();
                    return;
                }
                listener.selectProfile(profileItem);
            }
        });

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (itemViewHolder != null) {
                selectedItemView = itemViewHolder.view;
            }
        });
    }

    private void selectActiveProfileView() {
        // With no active profile stored, the selection is left unchanged.
        if (preferenceManager.getEndUserUuId().isEmpty()) {
            return;
        }

        // The search runs 200 ms later on the main thread. When no item matches, position 0 is
        // selected; an active profile at index 2 selects position 2.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int activeProfilePos = 0;
            for (int i = 0; i < mProfileObjectAdapter.size(); i++) {
                ProfileItem profileItem = (ProfileItem) mProfileObjectAdapter.get(i);
                if (profileItem != null) {
                    if (profileItem.getEndUserProfileUuid().equals(preferenceManager.getEndUserUuId())) {
                        activeProfilePos = i;
                        break;
                    }
                }
            }
            setSelectedPosition(activeProfilePos);
        }, 200);
    }
}
