/*
 * Binds the live screen layout without data binding. bind looks up fifteen child views by id and
 * keeps them in final fields beside the RelativeLayout root. The lookups run in a fixed order and
 * stop at the first missing view, which raises an exception naming that id, so a layout that drops
 * or renames a view fails at bind time rather than later. Both inflate methods inflate
 * phoenix_fragment_live and then call bind, so every path goes through the same checks.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;

public final class PhoenixFragmentLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView channelRecycler;

  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final RecyclerView epgRecycler;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final ShapeableImageView ivChannelLogo;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewMetaData;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View timeBar;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final Button watchNowButton;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private PhoenixFragmentLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView channelRecycler, @NonNull RecyclerView dayRecycler,
      @NonNull RecyclerView epgRecycler, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imageViewBanner, @NonNull ImageView imageViewOverlay,
      @NonNull ShapeableImageView ivChannelLogo, @NonNull FrameLayout logoContainer,
      @NonNull TextView textViewDesc, @NonNull TextView textViewMetaData,
      @NonNull TextView textViewTitle, @NonNull View timeBar, @NonNull RecyclerView timeRecycler,
      @NonNull TextView tvChannelName, @NonNull Button watchNowButton) {
    this.rootView = rootView;
    this.channelRecycler = channelRecycler;
    this.dayRecycler = dayRecycler;
    this.epgRecycler = epgRecycler;
    this.horizontalScrollView = horizontalScrollView;
    this.imageViewBanner = imageViewBanner;
    this.imageViewOverlay = imageViewOverlay;
    this.ivChannelLogo = ivChannelLogo;
    this.logoContainer = logoContainer;
    this.textViewDesc = textViewDesc;
    this.textViewMetaData = textViewMetaData;
    this.textViewTitle = textViewTitle;
    this.timeBar = timeBar;
    this.timeRecycler = timeRecycler;
    this.tvChannelName = tvChannelName;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand, while the parent still supplies
    // layout params. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixFragmentLiveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor call and lands on the
    // error path below.
    missingId: {
      id = R.id.channelRecycler;
      // Searches the views below rootView, not rootView itself, and casts the match to the
      // declared type.
      RecyclerView channelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (channelRecycler == null) {
        break missingId;
      }

      id = R.id.dayRecycler;
      RecyclerView dayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.epgRecycler;
      RecyclerView epgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (epgRecycler == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewOverlay;
      ImageView imageViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverlay == null) {
        break missingId;
      }

      id = R.id.ivChannelLogo;
      ShapeableImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewMetaData;
      TextView textViewMetaData = ViewBindings.findChildViewById(rootView, id);
      if (textViewMetaData == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timeBar;
      // Looked up as a plain View, so any view type in the layout satisfies this lookup.
      View timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.watchNowButton;
      Button watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PhoenixFragmentLiveBinding((RelativeLayout) rootView, channelRecycler, dayRecycler,
          epgRecycler, horizontalScrollView, imageViewBanner, imageViewOverlay, ivChannelLogo,
          logoContainer, textViewDesc, textViewMetaData, textViewTitle, timeBar, timeRecycler,
          tvChannelName, watchNowButton);
    }
    // Example: if every view except watchNowButton is found, id is R.id.watchNowButton and the
    // message ends with its full resource name, in the package:type/entry form that Resources
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
