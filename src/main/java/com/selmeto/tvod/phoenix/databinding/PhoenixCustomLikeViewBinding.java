/*
 * Binding for phoenix_custom_like_view, a layout that is inflated straight into a caller-supplied
 * parent rather than having its own root. inflate adds the layout's children to the parent and
 * then binds against that parent. bind then finds the two like/dislike images and their two count
 * texts by id, and throws if any of the four is absent. The root reported by getRoot is therefore
 * the parent itself.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.phoenix.R;

public final class PhoenixCustomLikeViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent or view was bound, not a layout root of
     * a fixed class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivDislike;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvDislikeCount;

    @NonNull
    public final TextView tvLikeCount;

    private PhoenixCustomLikeViewBinding(@NonNull View rootView, @NonNull ImageView ivDislike,
                                         @NonNull ImageView ivLike, @NonNull TextView tvDislikeCount, @NonNull TextView tvLikeCount) {
        this.rootView = rootView;
        this.ivDislike = ivDislike;
        this.ivLike = ivLike;
        this.tvDislikeCount = tvDislikeCount;
        this.tvLikeCount = tvLikeCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixCustomLikeViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // Explicit check despite the annotation: a null parent fails here with message "parent"
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent. Binding the parent is what lets the lookups below find them; an existing child
        // of parent with the same id could be found instead.
        inflater.inflate(R.layout.phoenix_custom_like_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PhoenixCustomLikeViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw below with id still set to the view that was not
        // found.
        missingId:
        {
            id = R.id.ivDislike;
            ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
            if (ivDislike == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tvDislikeCount;
            TextView tvDislikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDislikeCount == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            return new PhoenixCustomLikeViewBinding(rootView, ivDislike, ivLike, tvDislikeCount, tvLikeCount);
        }
        // A local variable may share the label's name because Java keeps labels and variables
        // apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
