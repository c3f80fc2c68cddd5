/*
 * Binds the main screen layout, R.layout.raiden_activity_main. Inflation always passes through
 * bind. bind resolves eleven child views by ID: the menu items, the top and bottom menu rows, the
 * profile image and the fragment container. It then builds the binding from them, or throws naming
 * the first ID it could not find. The root must be a RelativeLayout.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.util.RaidenMenuItem;

/**
 * The layout's five menu entries are RaidenMenuItem views, so fields give typed access to that
 * class rather than to a generic View.
 */
public final class RaidenActivityMainBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuLinear;

  @NonNull
  public final FragmentContainerView containerFrame;

  @NonNull
  public final ShapeableImageView imageViewProfile;

  @NonNull
  public final RaidenMenuItem menuCategory;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final RaidenMenuItem menuHome;

  @NonNull
  public final RaidenMenuItem menuLibrary;

  @NonNull
  public final RaidenMenuItem menuLiveTv;

  @NonNull
  public final RaidenMenuItem menuSearch;

  @NonNull
  public final RaidenMenuItem menuSettings;

  @NonNull
  public final LinearLayout topMenuLinear;

  /**
   * Private, so all fields are guaranteed non-null by bind before construction.
   */
  private RaidenActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMenuLinear, @NonNull FragmentContainerView containerFrame,
      @NonNull ShapeableImageView imageViewProfile, @NonNull RaidenMenuItem menuCategory,
      @NonNull RelativeLayout menuContainer, @NonNull RaidenMenuItem menuHome,
      @NonNull RaidenMenuItem menuLibrary, @NonNull RaidenMenuItem menuLiveTv,
      @NonNull RaidenMenuItem menuSearch, @NonNull RaidenMenuItem menuSettings,
      @NonNull LinearLayout topMenuLinear) {
    this.rootView = rootView;
    this.bottomMenuLinear = bottomMenuLinear;
    this.containerFrame = containerFrame;
    this.imageViewProfile = imageViewProfile;
    this.menuCategory = menuCategory;
    this.menuContainer = menuContainer;
    this.menuHome = menuHome;
    this.menuLibrary = menuLibrary;
    this.menuLiveTv = menuLiveTv;
    this.menuSearch = menuSearch;
    this.menuSettings = menuSettings;
    this.topMenuLinear = topMenuLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaidenActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view even when a parent is
    // given; attaching, if asked, happens on the next line.
    View root = inflater.inflate(R.layout.raiden_activity_main, parent, false);
    // Requires a non-null parent in this case, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error message below can name it.
    int id;
    // Any missing view breaks out of this block; falling through to the return means all eleven
    // were found.
    missingId: {
      id = R.id.bottom_menu_linear;
      LinearLayout bottomMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLinear == null) {
        break missingId;
      }

      id = R.id.containerFrame;
      FragmentContainerView containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ShapeableImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.menuCategory;
      // The assignment sets findChildViewById's generic return type, so a view with this ID must
      // be a RaidenMenuItem, or a ClassCastException results.
      RaidenMenuItem menuCategory = ViewBindings.findChildViewById(rootView, id);
      if (menuCategory == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuHome;
      RaidenMenuItem menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuLibrary;
      RaidenMenuItem menuLibrary = ViewBindings.findChildViewById(rootView, id);
      if (menuLibrary == null) {
        break missingId;
      }

      id = R.id.menuLiveTv;
      RaidenMenuItem menuLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (menuLiveTv == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      RaidenMenuItem menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menuSettings;
      RaidenMenuItem menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.top_menu_linear;
      LinearLayout topMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLinear == null) {
        break missingId;
      }

      // A root view that is not a RelativeLayout fails here with ClassCastException.
      return new RaidenActivityMainBinding((RelativeLayout) rootView, bottomMenuLinear,
          containerFrame, imageViewProfile, menuCategory, menuContainer, menuHome, menuLibrary,
          menuLiveTv, menuSearch, menuSettings, topMenuLinear);
    }
    // Converts the failed numeric ID into its resource name, for example the entry for menuSearch
    // if that view is absent, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
