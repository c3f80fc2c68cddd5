/*
 * Binds the like/dislike widget's two icons and two count labels for a layout that is inflated
 * straight into an existing parent. inflate attaches the views to that parent and then binds
 * against it. As a result, getRoot returns the caller's ViewGroup rather than a view of the
 * widget's own. bind either finds all four views or throws, naming the first id it could not find.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenCustomLikeViewBinding implements ViewBinding {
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

  private RaidenCustomLikeViewBinding(@NonNull View rootView, @NonNull ImageView ivDislike,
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
  public static RaidenCustomLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, so a null parent fails here with the message "parent"
    // rather than later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent next.
    inflater.inflate(R.layout.raiden_custom_like_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RaidenCustomLikeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivDislike, ivLike, tvDislikeCount, tvLikeCount. id tracks the
    // current one, so after a break it identifies the first view that is missing.
    missingId: {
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

      return new RaidenCustomLikeViewBinding(rootView, ivDislike, ivLike, tvDislikeCount,
          tvLikeCount);
    }
    // Example: if only tvLikeCount is absent, the message ends with its full resource name, in the
    // form package:id/tvLikeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
