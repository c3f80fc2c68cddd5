/*
 * Binds ProfileItem objects into profile tiles for a Leanback row or grid, loading each avatar
 * with Glide and setting the name. The tile whose profile UUID matches the one stored in
 * PreferenceManager gets the active marker and check icon, but only while edit mode is off. In
 * edit mode the edit frame is shown on every ordinary tile instead. An item flagged as the
 * add-more button always shows the add icon and translated label, with all three overlays hidden.
 */
package com.selmeto.tvod.phoenix.presenters;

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
import com.selmeto.tvod.phoenix.R;

public class ProfileListPresenter extends Presenter {

    private final PreferenceManager preferenceManager;
    private final LanguagePreference languagePreference;
    /**
     * Edit mode flag shared by every bind. Setting it changes only tiles bound afterwards, so the
     * adapter must rebind for visible tiles to update.
     */
    private boolean isEditAction = false;

    public ProfileListPresenter(Context mContext) {
        preferenceManager = PreferenceManager.getInstance(mContext);
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the Leanback container adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_item_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        View view = viewHolder.view;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivProfileAvatar);

        View viewActiveProfile = view.findViewById(R.id.activeProfileView);
        TextView textView = (TextView) view.findViewById(R.id.tvProfileName);
        FrameLayout editFrame = view.findViewById(R.id.editFrame);
        ImageView checkImg = view.findViewById(R.id.ivSelected);
        ProfileItem profileItem = (ProfileItem) item;

        // The active marker needs both a UUID match and edit mode off. A matching profile bound in
        // edit mode shows the edit frame instead of the check.
        if (profileItem.getEndUserProfileUuid().equals(preferenceManager.getEndUserUuId()) && !isEditAction){
            checkImg.setVisibility(View.VISIBLE);
            viewActiveProfile.setVisibility(View.VISIBLE);
        }else {
            checkImg.setVisibility(View.GONE);
            viewActiveProfile.setVisibility(View.GONE);
        }

        if (isEditAction){
            editFrame.setVisibility(View.VISIBLE);
        }else {
            editFrame.setVisibility(View.GONE);
        }

        // The add-more item is checked after the overlay logic, so its branch must reset the
        // overlays the earlier blocks may have made visible.
        if (!profileItem.isAddMoreButton()) {
            Glide.with(viewHolder.view.getContext())
                    .load(profileItem.getAvatar())
                    .error(R.drawable.cast_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            textView.setText(profileItem.getProfileName());
        } else {
            Glide.with(viewHolder.view.getContext())
                    .load(R.drawable.ic_add_profile)
                    .into(imageView);
            textView.setText(languagePreference.getTranslatedText("Add Profile"));
            // Forced off even if the add item happened to match the stored UUID or edit mode is
            // on.
            viewActiveProfile.setVisibility(View.GONE);
            checkImg.setVisibility(View.GONE);
            editFrame.setVisibility(View.GONE);
        }
    }

    public void setAction(boolean isEdit){
        isEditAction = isEdit;
    }

    /**
     * Left empty, so Glide requests and view state persist until the holder is rebound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
