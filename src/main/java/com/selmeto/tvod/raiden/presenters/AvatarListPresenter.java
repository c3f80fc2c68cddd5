/*
 * Leanback presenter that inflates one avatar tile per item and binds an Avatar to it. The avatar
 * image loads with a cross-fade and falls back to the cast placeholder on error. A selection mark
 * is shown only for the avatar flagged as default.
 */
package com.selmeto.tvod.raiden.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvod.raiden.R;

public class AvatarListPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raiden_avatar_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        View view = viewHolder.view;


        ImageView ivAvatar =  view.findViewById(R.id.ivAvatar);
        ImageView ivSelected =  view.findViewById(R.id.ivSelected);
        Avatar avatar = (Avatar) item;
        // Both branches set the visibility, so a recycled tile never keeps the mark from an
        // earlier item.
        if(avatar.isDefault()){
            ivSelected.setVisibility(View.VISIBLE);
        }else{
            ivSelected.setVisibility(View.GONE);
        }

        Glide.with(viewHolder.view.getContext())
                .load(avatar.getAvatarUrl())
                .error(R.drawable.cast_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivAvatar);

    }

    /**
     * Empty, so nothing is released when a tile is unbound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
