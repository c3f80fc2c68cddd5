/*
 * Holds typed references to the views of the raiden_fragment_ppv layout, so callers can reach them
 * without repeated lookups. Callers get an instance in one of two ways: inflate inflates the
 * layout and hands it to bind, or bind is called directly on a view they already have. bind looks
 * up each required child by ID in a fixed order and passes every view it finds to the private
 * constructor. The first ID with no matching view stops the lookup, and that ID is reported by
 * resource name in a NullPointerException. All fields are final and set once, so an instance
 * always reflects the exact view tree it was bound to.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.tvod.raiden.R;

public final class RaidenFragmentPpvBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is the child found under the matching ID in bind, for example
   * contentName from R.id.content_name; none can be null, because bind throws before constructing
   * when any ID is absent.
   */
  @NonNull
  public final TextView contentName;

  @NonNull
  public final Button episodeBtn;

  @NonNull
  public final TextView episodeExpDate;

  @NonNull
  public final TextView episodePrice;

  @NonNull
  public final TextView episodeShow;

  @NonNull
  public final RelativeLayout episodeViewGroup;

  @NonNull
  public final TextView expDateTextView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView purchaseShow;

  @NonNull
  public final Button seasonBtn;

  @NonNull
  public final TextView seasonExpDate;

  @NonNull
  public final TextView seasonPrice;

  @NonNull
  public final TextView seasonShow;

  @NonNull
  public final RelativeLayout seasonViewGroup;

  @NonNull
  public final Button showBtn;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final RelativeLayout showViewGroup;

  @NonNull
  public final LinearLayout viewGroupOne;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * references are stored without further checks.
   */
  private RaidenFragmentPpvBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentName,
      @NonNull Button episodeBtn, @NonNull TextView episodeExpDate, @NonNull TextView episodePrice,
      @NonNull TextView episodeShow, @NonNull RelativeLayout episodeViewGroup,
      @NonNull TextView expDateTextView, @NonNull ListView listView, @NonNull TextView purchaseShow,
      @NonNull Button seasonBtn, @NonNull TextView seasonExpDate, @NonNull TextView seasonPrice,
      @NonNull TextView seasonShow, @NonNull RelativeLayout seasonViewGroup,
      @NonNull Button showBtn, @NonNull TextView showPrice, @NonNull RelativeLayout showViewGroup,
      @NonNull LinearLayout viewGroupOne) {
    this.rootView = rootView;
    this.contentName = contentName;
    this.episodeBtn = episodeBtn;
    this.episodeExpDate = episodeExpDate;
    this.episodePrice = episodePrice;
    this.episodeShow = episodeShow;
    this.episodeViewGroup = episodeViewGroup;
    this.expDateTextView = expDateTextView;
    this.listView = listView;
    this.purchaseShow = purchaseShow;
    this.seasonBtn = seasonBtn;
    this.seasonExpDate = seasonExpDate;
    this.seasonPrice = seasonPrice;
    this.seasonShow = seasonShow;
    this.seasonViewGroup = seasonViewGroup;
    this.showBtn = showBtn;
    this.showPrice = showPrice;
    this.showViewGroup = showViewGroup;
    this.viewGroupOne = viewGroupOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, which inflate may already have added to the parent.
    return rootView;
  }

  @NonNull
  public static RaidenFragmentPpvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaidenFragmentPpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the view
    // itself; passing parent still lets the inflater build layout params for that parent's type.
    View root = inflater.inflate(R.layout.raiden_fragment_ppv, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaidenFragmentPpvBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips construction and falls through to the error below
    // instead of returning.
    missingId: {
      id = R.id.content_name;
      // findChildViewById searches below rootView and yields null when nothing matches; lookups
      // run in alphabetical ID order, so if both season_btn and show_btn were absent, season_btn
      // would be reported because it is checked first.
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.episode_btn;
      Button episodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (episodeBtn == null) {
        break missingId;
      }

      id = R.id.episode_exp_date;
      TextView episodeExpDate = ViewBindings.findChildViewById(rootView, id);
      if (episodeExpDate == null) {
        break missingId;
      }

      id = R.id.episode_price;
      TextView episodePrice = ViewBindings.findChildViewById(rootView, id);
      if (episodePrice == null) {
        break missingId;
      }

      id = R.id.episode_show;
      TextView episodeShow = ViewBindings.findChildViewById(rootView, id);
      if (episodeShow == null) {
        break missingId;
      }

      id = R.id.episode_view_group;
      RelativeLayout episodeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (episodeViewGroup == null) {
        break missingId;
      }

      id = R.id.exp_date_text_view;
      TextView expDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expDateTextView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.purchase_show;
      TextView purchaseShow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseShow == null) {
        break missingId;
      }

      id = R.id.season_btn;
      Button seasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (seasonBtn == null) {
        break missingId;
      }

      id = R.id.season_exp_date;
      TextView seasonExpDate = ViewBindings.findChildViewById(rootView, id);
      if (seasonExpDate == null) {
        break missingId;
      }

      id = R.id.season_price;
      TextView seasonPrice = ViewBindings.findChildViewById(rootView, id);
      if (seasonPrice == null) {
        break missingId;
      }

      id = R.id.season_show;
      TextView seasonShow = ViewBindings.findChildViewById(rootView, id);
      if (seasonShow == null) {
        break missingId;
      }

      id = R.id.season_view_group;
      RelativeLayout seasonViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (seasonViewGroup == null) {
        break missingId;
      }

      id = R.id.show_btn;
      Button showBtn = ViewBindings.findChildViewById(rootView, id);
      if (showBtn == null) {
        break missingId;
      }

      id = R.id.show_price;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      id = R.id.show_view_group;
      RelativeLayout showViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (showViewGroup == null) {
        break missingId;
      }

      id = R.id.view_group_one;
      LinearLayout viewGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupOne == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed.
      return new RaidenFragmentPpvBinding((RelativeLayout) rootView, contentName, episodeBtn,
          episodeExpDate, episodePrice, episodeShow, episodeViewGroup, expDateTextView, listView,
          purchaseShow, seasonBtn, seasonExpDate, seasonPrice, seasonShow, seasonViewGroup, showBtn,
          showPrice, showViewGroup, viewGroupOne);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
