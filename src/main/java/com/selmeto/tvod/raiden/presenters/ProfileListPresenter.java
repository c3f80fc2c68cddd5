/*
 * Binds profile entries in a leanback list, each showing an avatar and a name. The entry whose
 * UUID equals the stored end-user UUID is marked active, unless edit mode is on, in which case
 * every regular entry shows an edit frame instead. An item flagged as the add-more button gets a
 * fixed icon and a translated label, with all markers hidden. setAction switches the mode, and
 * rows already on screen change only when they are bound again.
 */
package com.selmeto.tvod.raiden.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.raiden.R;

public class ProfileListPresenter extends Presenter {
    private final PreferenceManager preferenceManager;
    private final LanguagePreference languagePreference;
    /**
     * Edit mode is off until setAction turns it on, and it is read on every bind.
     */
    private boolean isEditAction = false;


    public ProfileListPresenter(Context mContext) {
        preferenceManager = PreferenceManager.getInstance(mContext);
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.raiden_profile_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        View view = viewHolder.view;
        ImageView ivProfileAvatar = view.findViewById(R.id.ivProfileAvatar);
        View activeProfileView = view.findViewById(R.id.activeProfileView);
        TextView tvProfileName = view.findViewById(R.id.tvProfileName);
        FrameLayout editFrame = view.findViewById(R.id.editFrame);
        ImageView ivSelected = view.findViewById(R.id.ivSelected);

        ProfileItem profileItem = (ProfileItem) item;
        // equals is called on the item's UUID, so an item with a null UUID throws here, while a
        // null stored UUID simply never matches.
        if (profileItem.getEndUserProfileUuid().equals(preferenceManager.getEndUserUuId()) && !isEditAction) {
            ivSelected.setVisibility(View.VISIBLE);
            activeProfileView.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
            activeProfileView.setVisibility(View.GONE);
        }
        if (isEditAction) {
            editFrame.setVisibility(View.VISIBLE);
        } else {
            editFrame.setVisibility(View.GONE);
        }
        // The add button branch overrides the visibilities set above, so that tile is never shown
        // as active or editable in either mode.
        if (!profileItem.isAddMoreButton()) {
            // A failed avatar load falls back to cast_placeholder, and a loaded image fades in.
            Glide.with(viewHolder.view.getContext())
                    .load(profileItem.getAvatar())
                    .error(R.drawable.cast_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivProfileAvatar);
            tvProfileName.setText(profileItem.getProfileName());
        } else {
            Glide.with(viewHolder.view.getContext())
                    .load(R.drawable.ic_add_profile)
                    .into(ivProfileAvatar);

            tvProfileName.setText(languagePreference.getTranslatedText("Add Profile"));
            activeProfileView.setVisibility(View.GONE);
            ivSelected.setVisibility(View.GONE);
            editFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Only later binds see the new mode, so visible rows need a rebind to reflect it.
     */
    public void setAction(boolean isEditAction) {
        this.isEditAction = isEditAction;
    }
}
