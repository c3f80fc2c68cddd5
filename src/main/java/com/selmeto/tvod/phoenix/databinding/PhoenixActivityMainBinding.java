/*
 * Binds eleven required child views of the phoenix_activity_main layout to typed final fields
 * under a RelativeLayout root. Six of them are PhoenixMenuItem views, and the others are two
 * LinearLayouts, a RelativeLayout, a ShapeableImageView and a FragmentContainerView. Either
 * inflate overload builds the tree and passes it to bind, which looks up each child by id in a
 * fixed order and calls the private constructor only when all are found. A missing child ends the
 * lookup with an exception naming its id.
 */
package com.selmeto.tvod.phoenix.databinding;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.util.PhoenixMenuItem;

public final class PhoenixActivityMainBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to RelativeLayout there, so it is the top of the inflated
   * layout rather than any parent.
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
  public final PhoenixMenuItem menuCategory;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final PhoenixMenuItem menuHome;

  @NonNull
  public final PhoenixMenuItem menuLibrary;

  @NonNull
  public final PhoenixMenuItem menuLiveTv;

  @NonNull
  public final PhoenixMenuItem menuSearch;

  @NonNull
  public final PhoenixMenuItem menuSettings;

  @NonNull
  public final LinearLayout topMenuLinear;

  /**
   * Private so that instances come only from bind, after every view has been checked against null.
   */
  private PhoenixActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMenuLinear, @NonNull FragmentContainerView containerFrame,
      @NonNull ShapeableImageView imageViewProfile, @NonNull PhoenixMenuItem menuCategory,
      @NonNull RelativeLayout menuContainer, @NonNull PhoenixMenuItem menuHome,
      @NonNull PhoenixMenuItem menuLibrary, @NonNull PhoenixMenuItem menuLiveTv,
      @NonNull PhoenixMenuItem menuSearch, @NonNull PhoenixMenuItem menuSettings,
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
  public static PhoenixActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoenixActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
    // returned root is the inflated layout and not the parent; the parent still shapes the layout
    // params the inflater creates.
    View root = inflater.inflate(R.layout.phoenix_activity_main, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which the error path below uses to name the missing view.
    int id;
    // The first null lookup breaks out of this labeled block; if menuHome and menuSearch were both
    // absent, the five lookups before menuHome succeed and only menuHome is reported.
    missingId: {
      id = R.id.bottom_menu_linear;
      LinearLayout bottomMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLinear == null) {
        break missingId;
      }

      id = R.id.containerFrame;
      // findChildViewById returns null rather than throwing when the id is not found, which is
      // what each check here relies on.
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
      // The lookup is typed to PhoenixMenuItem, so a view with this id of another class fails with
      // ClassCastException instead of reaching the null check.
      PhoenixMenuItem menuCategory = ViewBindings.findChildViewById(rootView, id);
      if (menuCategory == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuHome;
      PhoenixMenuItem menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuLibrary;
      PhoenixMenuItem menuLibrary = ViewBindings.findChildViewById(rootView, id);
      if (menuLibrary == null) {
        break missingId;
      }

      id = R.id.menuLiveTv;
      PhoenixMenuItem menuLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (menuLiveTv == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      PhoenixMenuItem menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menuSettings;
      PhoenixMenuItem menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.top_menu_linear;
      LinearLayout topMenuLinear = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLinear == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new PhoenixActivityMainBinding((RelativeLayout) rootView, bottomMenuLinear,
          containerFrame, imageViewProfile, menuCategory, menuContainer, menuHome, menuLibrary,
          menuLiveTv, menuSearch, menuSettings, topMenuLinear);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
