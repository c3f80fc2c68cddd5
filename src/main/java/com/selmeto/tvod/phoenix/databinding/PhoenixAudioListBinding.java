/*
 * Declares typed references for the audio list layout: five TextViews, a ShapeableImageView and a
 * LinearLayout. It declares no bindable variables, so instances only expose views. Every inflate
 * and bind overload hands R.layout.phoenix_audio_list to the Data Binding runtime. The default
 * component is used unless the caller passes one.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixAudioListBinding extends ViewDataBinding {
  @NonNull
  public final TextView freeContent;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout linearViewGroup;

  @NonNull
  public final TextView tvAlbumDuration;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTrackName;

  protected PhoenixAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeContent, ShapeableImageView imageView, LinearLayout linearViewGroup,
      TextView tvAlbumDuration, TextView tvAlbumName, TextView tvArtist, TextView tvTrackName) {
    // _localFieldCount is forwarded unchanged, and each view is stored exactly as resolved from
    // the inflated hierarchy.
    super(_bindingComponent, _root, _localFieldCount);
    this.freeContent = freeContent;
    this.imageView = imageView;
    this.linearViewGroup = linearViewGroup;
    this.tvAlbumDuration = tvAlbumDuration;
    this.tvAlbumName = tvAlbumName;
    this.tvArtist = tvArtist;
    this.tvTrackName = tvTrackName;
  }

  @NonNull
  public static PhoenixAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true only together with a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.phoenix_audio_list, null, false, component);
  }

  public static PhoenixAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from this layout.
    return (PhoenixAudioListBinding) bind(component, view, R.layout.phoenix_audio_list);
  }
}
