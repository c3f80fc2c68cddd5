/*
 * Leanback presenter that inflates an avatar tile and binds an Avatar to it. Glide loads the
 * avatar image with a cross-fade, falling back to the cast placeholder. A selection mark is shown
 * only when the avatar reports itself as the default.
 */
package com.selmeto.tvod.phoenix.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.phoenix.R;

public class AvatarListPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phoenix_avatar_listing, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        View v = viewHolder.view;
        ImageView ivAvatar = v.findViewById(R.id.ivAvatar);
        ImageView ivSelected = v.findViewById(R.id.ivSelected);
        // Items handed to this presenter must be Avatar instances; any other type throws
        // ClassCastException here.
        Avatar avatar = (Avatar) o;

        // Both branches set the mark's visibility, so a recycled tile never keeps the mark from an
        // earlier avatar.
        if(avatar.isDefault())
            ivSelected.setVisibility(View.VISIBLE);
        else
            ivSelected.setVisibility(View.GONE);

        Glide.with(viewHolder.view.getContext())
                .load(avatar.getAvatarUrl())
                .error(R.drawable.cast_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivAvatar);

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
