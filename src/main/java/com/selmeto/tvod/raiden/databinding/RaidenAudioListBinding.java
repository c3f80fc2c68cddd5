/*
 * Declares the data-binding base for the raiden_audio_list layout: seven public view references
 * and the static factories, with no bindable variables. Both inflate paths pass this layout's
 * resource id to ViewDataBinding.inflateInternal, which creates the concrete binding for the
 * layout. bind instead attaches a binding to a tree that has already been inflated. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.selmeto.tvod.raiden.databinding;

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
import com.selmeto.tvod.raiden.R;

public abstract class RaidenAudioListBinding extends ViewDataBinding {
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

  /**
   * The views are handed in already resolved; _localFieldCount passes on to ViewDataBinding the
   * number of observable fields the subclass watches.
   */
  protected RaidenAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeContent, ShapeableImageView imageView, LinearLayout linearViewGroup,
      TextView tvAlbumDuration, TextView tvAlbumName, TextView tvArtist, TextView tvTrackName) {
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
  public static RaidenAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the inflated item is added
    // to it.
    return ViewDataBinding.<RaidenAudioListBinding>inflateInternal(inflater, R.layout.raiden_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static RaidenAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaidenAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attach false give a standalone tree with no layout params taken from a
    // container.
    return ViewDataBinding.<RaidenAudioListBinding>inflateInternal(inflater, R.layout.raiden_audio_list, null, false, component);
  }

  public static RaidenAudioListBinding bind(@NonNull View view) {
    // view must be the root of an inflated raiden_audio_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaidenAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that ViewDataBinding.bind returns.
    return (RaidenAudioListBinding)bind(component, view, R.layout.raiden_audio_list);
  }
}
