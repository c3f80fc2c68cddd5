/*
 * Gives typed access to the views of the player screen layout. The inflate methods build the tree
 * from R.layout.phoenix_activity_player without attaching it, add it to a parent only on request,
 * and hand the root to bind. bind finds 23 required children by id in a fixed order. Only when
 * every lookup succeeds does it pass them, with the root, to the private constructor, which stores
 * them in final fields. The first lookup that fails ends the search with a NullPointerException
 * that names that id's resource, so a caller either gets a complete binding or none.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selmeto.tvod.phoenix.R;

/**
 * Each instance holds the root plus one non-null reference per required child, all set once in the
 * constructor and never reassigned.
 */
public final class PhoenixActivityPlayerBinding implements ViewBinding {
    /**
     * Declared as FrameLayout because bind casts the root to that type; a layout whose root has
     * another class fails with ClassCastException in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout audioMetaDataContainer;

    @NonNull
    public final LinearLayout autoPlayContainer;

    @NonNull
    public final CircularProgressIndicator circularProgressBar;

    @NonNull
    public final ImageView fastForward;

    @NonNull
    public final FrameLayout forwardFrame;

    @NonNull
    public final HorizontalGridView gridViewRelated;

    @NonNull
    public final ShapeableImageView ivAudioPoster;

    @NonNull
    public final ImageView ivRewind;

    @NonNull
    public final ImageView liveIndicatorView;

    @NonNull
    public final FrameLayout playNextContainer;

    /**
     * Only the ExoPlayer UI view is handed over here; nothing in this class attaches a player to
     * it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar progressBarPlayNext;

    @NonNull
    public final ConstraintLayout relatedContainer;

    @NonNull
    public final FrameLayout rewindFrame;

    @NonNull
    public final TextView tvAudioAlbum;

    @NonNull
    public final TextView tvAudioCast;

    @NonNull
    public final TextView tvAudioTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDebugText;

    @NonNull
    public final TextView tvForward;

    @NonNull
    public final TextView tvPlayNext;

    @NonNull
    public final TextView tvRelatedHeading;

    @NonNull
    public final TextView tvRewind;

    /**
     * Private, so instances come only from bind, which passes views already checked to be non-null
     * and found under the same root.
     */
    private PhoenixActivityPlayerBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout audioMetaDataContainer, @NonNull LinearLayout autoPlayContainer,
            @NonNull CircularProgressIndicator circularProgressBar, @NonNull ImageView fastForward,
            @NonNull FrameLayout forwardFrame, @NonNull HorizontalGridView gridViewRelated,
            @NonNull ShapeableImageView ivAudioPoster, @NonNull ImageView ivRewind,
            @NonNull ImageView liveIndicatorView, @NonNull FrameLayout playNextContainer,
            @NonNull PlayerView playerView, @NonNull ProgressBar progressBarPlayNext,
            @NonNull ConstraintLayout relatedContainer, @NonNull FrameLayout rewindFrame,
            @NonNull TextView tvAudioAlbum, @NonNull TextView tvAudioCast, @NonNull TextView tvAudioTitle,
            @NonNull TextView tvCancel, @NonNull TextView tvDebugText, @NonNull TextView tvForward,
            @NonNull TextView tvPlayNext, @NonNull TextView tvRelatedHeading,
            @NonNull TextView tvRewind) {
        this.rootView = rootView;
        this.audioMetaDataContainer = audioMetaDataContainer;
        this.autoPlayContainer = autoPlayContainer;
        this.circularProgressBar = circularProgressBar;
        this.fastForward = fastForward;
        this.forwardFrame = forwardFrame;
        this.gridViewRelated = gridViewRelated;
        this.ivAudioPoster = ivAudioPoster;
        this.ivRewind = ivRewind;
        this.liveIndicatorView = liveIndicatorView;
        this.playNextContainer = playNextContainer;
        this.playerView = playerView;
        this.progressBarPlayNext = progressBarPlayNext;
        this.relatedContainer = relatedContainer;
        this.rewindFrame = rewindFrame;
        this.tvAudioAlbum = tvAudioAlbum;
        this.tvAudioCast = tvAudioCast;
        this.tvAudioTitle = tvAudioTitle;
        this.tvCancel = tvCancel;
        this.tvDebugText = tvDebugText;
        this.tvForward = tvForward;
        this.tvPlayNext = tvPlayNext;
        this.tvRelatedHeading = tvRelatedHeading;
        this.tvRewind = tvRewind;
    }

    /**
     * The child fields all live inside this tree, so this root is what gets passed to
     * setContentView or added to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller must attach getRoot() itself.
     */
    @NonNull
    public static PhoenixActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoenixActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given; the parent then only
        // supplies layout params, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.phoenix_activity_player, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // addView runs before bind, so if a required view is missing the root is already in parent
        // when bind throws.
        return bind(root);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches the children of
     * rootView, and infers the view class from the local variable it is assigned to.
     */
    @NonNull
    public static PhoenixActivityPlayerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every failed lookup jumps past the return to the shared throw below; reaching the return
        // means all 23 views were found.
        missingId: {
            // id is set before each lookup because the error path reads it after the break; for
            // example, if ivAudioPoster is absent, id holds R.id.ivAudioPoster and the message
            // names that resource.
            id = R.id.audioMetaDataContainer;
            RelativeLayout audioMetaDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioMetaDataContainer == null) {
                break missingId;
            }

            id = R.id.autoPlayContainer;
            LinearLayout autoPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayContainer == null) {
                break missingId;
            }

            id = R.id.circularProgressBar;
            // The generic result is cast to the local's type at this call, so a view with this id
            // but another class throws ClassCastException here rather than being treated as
            // missing.
            CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            // The layout id is fast_forward, while the field is fastForward, so a search for the
            // field name won't find this id.
            id = R.id.fast_forward;
            ImageView fastForward = ViewBindings.findChildViewById(rootView, id);
            if (fastForward == null) {
                break missingId;
            }

            id = R.id.forwardFrame;
            FrameLayout forwardFrame = ViewBindings.findChildViewById(rootView, id);
            if (forwardFrame == null) {
                break missingId;
            }

            id = R.id.gridViewRelated;
            HorizontalGridView gridViewRelated = ViewBindings.findChildViewById(rootView, id);
            if (gridViewRelated == null) {
                break missingId;
            }

            id = R.id.ivAudioPoster;
            ShapeableImageView ivAudioPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioPoster == null) {
                break missingId;
            }

            id = R.id.ivRewind;
            ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
            if (ivRewind == null) {
                break missingId;
            }

            // liveIndicatorView is required like every other view here, so a layout without it
            // cannot be bound at all.
            id = R.id.liveIndicatorView;
            ImageView liveIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (liveIndicatorView == null) {
                break missingId;
            }

            id = R.id.playNextContainer;
            FrameLayout playNextContainer = ViewBindings.findChildViewById(rootView, id);
            if (playNextContainer == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progressBarPlayNext;
            ProgressBar progressBarPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPlayNext == null) {
                break missingId;
            }

            id = R.id.relatedContainer;
            ConstraintLayout relatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (relatedContainer == null) {
                break missingId;
            }

            id = R.id.rewindFrame;
            FrameLayout rewindFrame = ViewBindings.findChildViewById(rootView, id);
            if (rewindFrame == null) {
                break missingId;
            }

            id = R.id.tvAudioAlbum;
            TextView tvAudioAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioAlbum == null) {
                break missingId;
            }

            id = R.id.tvAudioCast;
            TextView tvAudioCast = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioCast == null) {
                break missingId;
            }

            id = R.id.tvAudioTitle;
            TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTitle == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDebugText;
            TextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugText == null) {
                break missingId;
            }

            id = R.id.tvForward;
            TextView tvForward = ViewBindings.findChildViewById(rootView, id);
            if (tvForward == null) {
                break missingId;
            }

            id = R.id.tvPlayNext;
            TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNext == null) {
                break missingId;
            }

            id = R.id.tvRelatedHeading;
            TextView tvRelatedHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedHeading == null) {
                break missingId;
            }

            id = R.id.tvRewind;
            TextView tvRewind = ViewBindings.findChildViewById(rootView, id);
            if (tvRewind == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a missing view is
            // reported before a wrong root type.
            return new PhoenixActivityPlayerBinding((FrameLayout) rootView, audioMetaDataContainer,
                    autoPlayContainer, circularProgressBar, fastForward, forwardFrame, gridViewRelated,
                    ivAudioPoster, ivRewind, liveIndicatorView, playNextContainer, playerView,
                    progressBarPlayNext, relatedContainer, rewindFrame, tvAudioAlbum, tvAudioCast,
                    tvAudioTitle, tvCancel, tvDebugText, tvForward, tvPlayNext, tvRelatedHeading,
                    tvRewind);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message; it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a binding is never
        // returned with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
