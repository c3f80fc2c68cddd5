/*
 * Gives typed access to nine views of the library layout: a list with its frame, a content frame,
 * a no-content frame with an image and a message, a no-input frame, a title and a clear-history
 * button. No bindable variables are declared, so callers drive these views directly. The static
 * methods pass phoenix_fragment_library to the data binding library, either to inflate a new
 * layout or to wrap an existing one.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixFragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final Button clearWatchHistory;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageViewNoContent;

  @NonNull
  public final FrameLayout libraryFrame;

  @NonNull
  public final ListView libraryListView;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final RelativeLayout noContentFrame;

  @NonNull
  public final RelativeLayout noInputFrame;

  @NonNull
  public final TextView title;

  /**
   * The argument order must match the field list. The two RelativeLayouts and the two FrameLayouts
   * share types, so swapped arguments would still compile but point fields at the wrong views.
   */
  protected PhoenixFragmentLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button clearWatchHistory, FrameLayout contentFrame,
      ImageView imageViewNoContent, FrameLayout libraryFrame, ListView libraryListView,
      TextView noContent, RelativeLayout noContentFrame, RelativeLayout noInputFrame,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearWatchHistory = clearWatchHistory;
    this.contentFrame = contentFrame;
    this.imageViewNoContent = imageViewNoContent;
    this.libraryFrame = libraryFrame;
    this.libraryListView = libraryListView;
    this.noContent = noContent;
    this.noContentFrame = noContentFrame;
    this.noInputFrame = noInputFrame;
    this.title = title;
  }

  @NonNull
  public static PhoenixFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates phoenix_fragment_library under root; the root still supplies layout params even
    // when attachToRoot is false.
    return ViewDataBinding.<PhoenixFragmentLibraryBinding>inflateInternal(inflater, R.layout.phoenix_fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static PhoenixFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoenixFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container.
    return ViewDataBinding.<PhoenixFragmentLibraryBinding>inflateInternal(inflater, R.layout.phoenix_fragment_library, null, false, component);
  }

  public static PhoenixFragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoenixFragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the existing view tree instead of inflating; the view must come from
    // phoenix_fragment_library.
    return (PhoenixFragmentLibraryBinding)bind(component, view, R.layout.phoenix_fragment_library);
  }
}
