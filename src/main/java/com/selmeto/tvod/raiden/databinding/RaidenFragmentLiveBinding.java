/*
 * Binds the raiden_fragment_live layout with plain view binding: there are no variables or
 * observers, only final references to fifteen child views plus the RelativeLayout root. inflate
 * always inflates without attaching, adds the root to the parent itself only when asked, and then
 * hands off to bind. bind resolves each required id in a fixed order through
 * ViewBindings.findChildViewById and stops at the first one that is missing, throwing with that
 * id's resource name. Only when every view is found does it call the private constructor.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentLiveBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot with its concrete RelativeLayout type.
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

  /**
   * Declared as a plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View timeBar;

  @NonNull
  public final RecyclerView timeRecycler;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final Button watchNowButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RaidenFragmentLiveBinding(@NonNull RelativeLayout rootView,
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
  public static RaidenFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; a non-null parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raiden_fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentLiveBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the error path below it.
    missingId: {
      id = R.id.channelRecycler;
      // findChildViewById searches rootView's children and their descendants for the id, returning
      // null when nothing matches.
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
      // The result is cast to the declared type, so a view of another class at this id throws
      // ClassCastException instead of breaking out of the block.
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
      // Any view class is accepted here, so this lookup fails only on a missing id.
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

      // rootView must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new RaidenFragmentLiveBinding((RelativeLayout) rootView, channelRecycler, dayRecycler,
          epgRecycler, horizontalScrollView, imageViewBanner, imageViewOverlay, ivChannelLogo,
          logoContainer, textViewDesc, textViewMetaData, textViewTitle, timeBar, timeRecycler,
          tvChannelName, watchNowButton);
    }
    // getResourceName returns the package:type/entry form; for example, if watchNowButton is
    // absent the message ends in that full id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because a missing view would otherwise break the @NonNull
    // contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
