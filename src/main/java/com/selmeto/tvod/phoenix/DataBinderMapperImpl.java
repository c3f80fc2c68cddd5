/*
 * Turns an inflated root view and its layout resource id into the typed binding object for one of
 * thirty-seven layouts. It also answers two reverse questions: which layout a root tag names, and
 * which name a binding variable id has. A static SparseIntArray first reduces each R.layout id to
 * a compact code from 1 to 37. getDataBinder switches on that code, checks the root view's tag
 * string and constructs the binding class for that layout. getLayoutId and convertBrIdToString
 * read two tables held in private nested classes, which are built on first use.
 * collectDependencies returns the data binding library's base-adapters mapper as the one
 * dependency of this mapper.
 */
package com.selmeto.tvod.phoenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAudioAlbumBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAudioPodCastBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityCancelBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityCardFormBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityCastDetailsBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityContentDetailsBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityDeleteAccountBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityDeleteCardBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityExploreMoreBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityPaymentBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityPlanSelectionBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivitySettingBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityVodPlaylistBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixAudioListBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixConfimationActionLayoutBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixDeleteProfileDialogBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentCardBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentCardInformationBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentEmailLoginBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentHomeBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentLanguageBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentLibraryBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentMyPlanBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentProfileBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentPurchaseHistoryBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentRegisterBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentSettingAndPreferenceBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentSubscriptionBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListPpvHistoryBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListPpvPlanBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSeasonBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSecondaryBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSubscriptionBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemPurchaseHistoryBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixLanguageListBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixPurchaseSubscriptionBindingImpl;
import com.selmeto.tvod.phoenix.databinding.PhoenixSettingPreferenceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * each method's answer depends only on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Compact codes for the layouts run from 1 to 37 with no gaps and none is 0, because 0 is what
   * the lookup table returns for an unknown resource id, and getDataBinder reads 0 as a layout
   * this mapper does not handle.
   */
  private static final int LAYOUT_PHOENIXACTIVITYAUDIOALBUM = 1;

  private static final int LAYOUT_PHOENIXACTIVITYAUDIOPODCAST = 2;

  private static final int LAYOUT_PHOENIXACTIVITYCANCEL = 3;

  private static final int LAYOUT_PHOENIXACTIVITYCARDFORM = 4;

  private static final int LAYOUT_PHOENIXACTIVITYCASTDETAILS = 5;

  private static final int LAYOUT_PHOENIXACTIVITYCONTENTDETAILS = 6;

  private static final int LAYOUT_PHOENIXACTIVITYDELETEACCOUNT = 7;

  private static final int LAYOUT_PHOENIXACTIVITYDELETECARD = 8;

  private static final int LAYOUT_PHOENIXACTIVITYEXPLOREMORE = 9;

  private static final int LAYOUT_PHOENIXACTIVITYPAYMENT = 10;

  private static final int LAYOUT_PHOENIXACTIVITYPLANSELECTION = 11;

  private static final int LAYOUT_PHOENIXACTIVITYSETTING = 12;

  private static final int LAYOUT_PHOENIXACTIVITYVODPLAYLIST = 13;

  private static final int LAYOUT_PHOENIXAUDIOLIST = 14;

  private static final int LAYOUT_PHOENIXCONFIMATIONACTIONLAYOUT = 15;

  private static final int LAYOUT_PHOENIXDELETEPROFILEDIALOG = 16;

  private static final int LAYOUT_PHOENIXFRAGMENTCARD = 17;

  private static final int LAYOUT_PHOENIXFRAGMENTCARDINFORMATION = 18;

  private static final int LAYOUT_PHOENIXFRAGMENTEMAILLOGIN = 19;

  private static final int LAYOUT_PHOENIXFRAGMENTHOME = 20;

  private static final int LAYOUT_PHOENIXFRAGMENTLANGUAGE = 21;

  private static final int LAYOUT_PHOENIXFRAGMENTLIBRARY = 22;

  private static final int LAYOUT_PHOENIXFRAGMENTMYPLAN = 23;

  private static final int LAYOUT_PHOENIXFRAGMENTPROFILE = 24;

  private static final int LAYOUT_PHOENIXFRAGMENTPURCHASEHISTORY = 25;

  private static final int LAYOUT_PHOENIXFRAGMENTREGISTER = 26;

  private static final int LAYOUT_PHOENIXFRAGMENTSETTINGANDPREFERENCE = 27;

  private static final int LAYOUT_PHOENIXFRAGMENTSUBSCRIPTION = 28;

  private static final int LAYOUT_PHOENIXITEMLISTPPVHISTORY = 29;

  private static final int LAYOUT_PHOENIXITEMLISTPPVPLAN = 30;

  private static final int LAYOUT_PHOENIXITEMLISTSEASON = 31;

  private static final int LAYOUT_PHOENIXITEMLISTSECONDARY = 32;

  private static final int LAYOUT_PHOENIXITEMLISTSUBSCRIPTION = 33;

  private static final int LAYOUT_PHOENIXITEMPURCHASEHISTORY = 34;

  private static final int LAYOUT_PHOENIXLANGUAGELIST = 35;

  private static final int LAYOUT_PHOENIXPURCHASESUBSCRIPTION = 36;

  /**
   * The highest code, 37, equals the number of layouts and the initial capacity given to both
   * layout tables; a new layout needs the next free code, 38.
   */
  private static final int LAYOUT_PHOENIXSETTINGPREFERENCEITEM = 37;

  /**
   * Keyed by R.layout resource id and valued by the compact code above; resource ids are large,
   * sparse integers, so a SparseIntArray holds them without boxing and finds them by binary
   * search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one layout resource with its code. The layouts here must match the switch
    // cases in getDataBinder and the tag keys in InnerLayoutIdLookup; otherwise a layout could be
    // found by id here but reach no case, or resolve by tag but not by id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_audio_album, LAYOUT_PHOENIXACTIVITYAUDIOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_audio_pod_cast, LAYOUT_PHOENIXACTIVITYAUDIOPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_cancel, LAYOUT_PHOENIXACTIVITYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_card_form, LAYOUT_PHOENIXACTIVITYCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_cast_details, LAYOUT_PHOENIXACTIVITYCASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_content_details, LAYOUT_PHOENIXACTIVITYCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_delete_account, LAYOUT_PHOENIXACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_delete_card, LAYOUT_PHOENIXACTIVITYDELETECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_explore_more, LAYOUT_PHOENIXACTIVITYEXPLOREMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_payment, LAYOUT_PHOENIXACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_plan_selection, LAYOUT_PHOENIXACTIVITYPLANSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_setting, LAYOUT_PHOENIXACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_activity_vod_playlist, LAYOUT_PHOENIXACTIVITYVODPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_audio_list, LAYOUT_PHOENIXAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_confimation_action_layout, LAYOUT_PHOENIXCONFIMATIONACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_delete_profile_dialog, LAYOUT_PHOENIXDELETEPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_card, LAYOUT_PHOENIXFRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_card_information, LAYOUT_PHOENIXFRAGMENTCARDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_email_login, LAYOUT_PHOENIXFRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_home, LAYOUT_PHOENIXFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_language, LAYOUT_PHOENIXFRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_library, LAYOUT_PHOENIXFRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_my_plan, LAYOUT_PHOENIXFRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_profile, LAYOUT_PHOENIXFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_purchase_history, LAYOUT_PHOENIXFRAGMENTPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_register, LAYOUT_PHOENIXFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_setting_and_preference, LAYOUT_PHOENIXFRAGMENTSETTINGANDPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_fragment_subscription, LAYOUT_PHOENIXFRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_list_ppv_history, LAYOUT_PHOENIXITEMLISTPPVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_list_ppv_plan, LAYOUT_PHOENIXITEMLISTPPVPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_list_season, LAYOUT_PHOENIXITEMLISTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_list_secondary, LAYOUT_PHOENIXITEMLISTSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_list_subscription, LAYOUT_PHOENIXITEMLISTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_item_purchase_history, LAYOUT_PHOENIXITEMPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_language_list, LAYOUT_PHOENIXLANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_purchase_subscription, LAYOUT_PHOENIXPURCHASESUBSCRIPTION);
    // The table is filled during class initialization, which completes before any method of this
    // class can run, so getDataBinder never reads a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phoenix_setting_preference_item, LAYOUT_PHOENIXSETTINGPREFERENCEITEM);
  }

  /**
   * Builds the binding for a single root view in four steps: translate layoutId to a code, require
   * a non-null tag, require the tag to equal the exact string recorded for that layout, and only
   * then construct the binding from the given component and view. A layout outside this table
   * gives null rather than an error, which signals that this mapper has no binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an id that is not in the table yields 0
    // and skips straight to the null return; R.layout.phoenix_fragment_home, for example, yields
    // 20.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A root without a tag cannot be matched against any layout string, so this case throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code the lookup can produce, 1 through 37, has a case here, and each case either
      // returns a binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_PHOENIXACTIVITYAUDIOALBUM: {
          // The expected literal is the receiver of equals, so a tag of another type, or a string
          // with another name or suffix, fails the test. Trace: phoenix_activity_audio_album maps
          // to code 1, and a root tagged layout/phoenix_activity_audio_album_0 reaches the
          // constructor below.
          if ("layout/phoenix_activity_audio_album_0".equals(tag)) {
            return new PhoenixActivityAudioAlbumBindingImpl(component, view);
          }
          // A tag naming some other layout means the view and layoutId disagree; the message
          // includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for phoenix_activity_audio_album is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYAUDIOPODCAST: {
          if ("layout/phoenix_activity_audio_pod_cast_0".equals(tag)) {
            return new PhoenixActivityAudioPodCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_audio_pod_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYCANCEL: {
          if ("layout/phoenix_activity_cancel_0".equals(tag)) {
            return new PhoenixActivityCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYCARDFORM: {
          if ("layout/phoenix_activity_card_form_0".equals(tag)) {
            return new PhoenixActivityCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_card_form is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYCASTDETAILS: {
          if ("layout/phoenix_activity_cast_details_0".equals(tag)) {
            return new PhoenixActivityCastDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_cast_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYCONTENTDETAILS: {
          if ("layout/phoenix_activity_content_details_0".equals(tag)) {
            return new PhoenixActivityContentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_content_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYDELETEACCOUNT: {
          if ("layout/phoenix_activity_delete_account_0".equals(tag)) {
            return new PhoenixActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYDELETECARD: {
          if ("layout/phoenix_activity_delete_card_0".equals(tag)) {
            return new PhoenixActivityDeleteCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_delete_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYEXPLOREMORE: {
          if ("layout/phoenix_activity_explore_more_0".equals(tag)) {
            return new PhoenixActivityExploreMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_explore_more is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYPAYMENT: {
          if ("layout/phoenix_activity_payment_0".equals(tag)) {
            return new PhoenixActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYPLANSELECTION: {
          if ("layout/phoenix_activity_plan_selection_0".equals(tag)) {
            return new PhoenixActivityPlanSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_plan_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYSETTING: {
          if ("layout/phoenix_activity_setting_0".equals(tag)) {
            return new PhoenixActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXACTIVITYVODPLAYLIST: {
          if ("layout/phoenix_activity_vod_playlist_0".equals(tag)) {
            return new PhoenixActivityVodPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_activity_vod_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXAUDIOLIST: {
          if ("layout/phoenix_audio_list_0".equals(tag)) {
            return new PhoenixAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXCONFIMATIONACTIONLAYOUT: {
          if ("layout/phoenix_confimation_action_layout_0".equals(tag)) {
            return new PhoenixConfimationActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_confimation_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXDELETEPROFILEDIALOG: {
          if ("layout/phoenix_delete_profile_dialog_0".equals(tag)) {
            return new PhoenixDeleteProfileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_delete_profile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTCARD: {
          if ("layout/phoenix_fragment_card_0".equals(tag)) {
            return new PhoenixFragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTCARDINFORMATION: {
          if ("layout/phoenix_fragment_card_information_0".equals(tag)) {
            return new PhoenixFragmentCardInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_card_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTEMAILLOGIN: {
          if ("layout/phoenix_fragment_email_login_0".equals(tag)) {
            return new PhoenixFragmentEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_email_login is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.phoenix_fragment_home) looks up 20 and lands
        // here. It returns a PhoenixFragmentHomeBindingImpl when v's tag is
        // layout/phoenix_fragment_home_0, and with the tag layout/phoenix_fragment_home_1 it
        // throws IllegalArgumentException.
        case  LAYOUT_PHOENIXFRAGMENTHOME: {
          if ("layout/phoenix_fragment_home_0".equals(tag)) {
            return new PhoenixFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTLANGUAGE: {
          if ("layout/phoenix_fragment_language_0".equals(tag)) {
            return new PhoenixFragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTLIBRARY: {
          if ("layout/phoenix_fragment_library_0".equals(tag)) {
            return new PhoenixFragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTMYPLAN: {
          if ("layout/phoenix_fragment_my_plan_0".equals(tag)) {
            return new PhoenixFragmentMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTPROFILE: {
          if ("layout/phoenix_fragment_profile_0".equals(tag)) {
            return new PhoenixFragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTPURCHASEHISTORY: {
          if ("layout/phoenix_fragment_purchase_history_0".equals(tag)) {
            return new PhoenixFragmentPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTREGISTER: {
          if ("layout/phoenix_fragment_register_0".equals(tag)) {
            return new PhoenixFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTSETTINGANDPREFERENCE: {
          if ("layout/phoenix_fragment_setting_and_preference_0".equals(tag)) {
            return new PhoenixFragmentSettingAndPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_setting_and_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXFRAGMENTSUBSCRIPTION: {
          if ("layout/phoenix_fragment_subscription_0".equals(tag)) {
            return new PhoenixFragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMLISTPPVHISTORY: {
          if ("layout/phoenix_item_list_ppv_history_0".equals(tag)) {
            // Each call builds a fresh binding and nothing here caches one, so two calls for the
            // same view give two separate objects.
            return new PhoenixItemListPpvHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_list_ppv_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMLISTPPVPLAN: {
          if ("layout/phoenix_item_list_ppv_plan_0".equals(tag)) {
            return new PhoenixItemListPpvPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_list_ppv_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMLISTSEASON: {
          if ("layout/phoenix_item_list_season_0".equals(tag)) {
            return new PhoenixItemListSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_list_season is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMLISTSECONDARY: {
          if ("layout/phoenix_item_list_secondary_0".equals(tag)) {
            return new PhoenixItemListSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_list_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMLISTSUBSCRIPTION: {
          if ("layout/phoenix_item_list_subscription_0".equals(tag)) {
            return new PhoenixItemListSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_list_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXITEMPURCHASEHISTORY: {
          if ("layout/phoenix_item_purchase_history_0".equals(tag)) {
            return new PhoenixItemPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXLANGUAGELIST: {
          if ("layout/phoenix_language_list_0".equals(tag)) {
            return new PhoenixLanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_language_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOENIXPURCHASESUBSCRIPTION: {
          if ("layout/phoenix_purchase_subscription_0".equals(tag)) {
            return new PhoenixPurchaseSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_purchase_subscription is invalid. Received: " + tag);
        }
        // Code 37 is the last in the table; a layout added after it needs code 38 and its own case
        // written in the same form.
        case  LAYOUT_PHOENIXSETTINGPREFERENCEITEM: {
          if ("layout/phoenix_setting_preference_item_0".equals(tag)) {
            return new PhoenixSettingPreferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phoenix_setting_preference_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, since every known code returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for content that spans several root views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout it only insists that the first view carries a
   * tag, then also returns null, so no layout in this table gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array has no first view to read a tag from when it is empty, so this check must come
    // before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same convention as the single-view method: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the reverse of the string checks in
   * getDataBinder; null or an unrecognised tag gives 0. Example: layout/phoenix_audio_list_0 gives
   * R.layout.phoenix_audio_list, while layout/phoenix_audio_list_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before InnerLayoutIdLookup is touched means a null tag never forces that table to
    // be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 37-entry map is
    // filled during the first lookup and reused by every later call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 here instead of being unboxed,
    // since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 11 have names; SparseArray.get returns
   * null for any other id, and that null is passed back unchanged. Example: 4 gives isFavourite
   * and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one newly built mapper each time it is called; this mapper lists no
   * other dependencies.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The full package name is written out because that mapper has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Pairs binding variable ids with their names, using ids 0 through 11 with no gaps; the table is
   * filled the first time convertBrIdToString touches this class.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 12 matches the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is named _all, and the names after it appear in alphabetical order with ids rising by
      // one. An id must keep the same name everywhere it is used, because convertBrIdToString
      // reports whatever name is stored here.
      sKeys.put(0, "_all");
      sKeys.put(1, "castItem");
      sKeys.put(2, "contentItem");
      sKeys.put(3, "customFieldList");
      sKeys.put(4, "isFavourite");
      sKeys.put(5, "isSelected");
      sKeys.put(6, "loginInput");
      sKeys.put(7, "metaDataList");
      sKeys.put(8, "paymentHistoryItem");
      sKeys.put(9, "profileViewModel");
      sKeys.put(10, "registerInput");
      sKeys.put(11, "userDetails");
    }
  }

  /**
   * Maps tag strings to R.layout ids. It is the inverse of the tag literals in getDataBinder, so
   * each key must be exactly the same string as its literal there, including the _0 suffix.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Every value here is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so an id returned by
      // getLayoutId can be passed back to getDataBinder as layoutId and will reach a case.
      sKeys.put("layout/phoenix_activity_audio_album_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_audio_album);
      sKeys.put("layout/phoenix_activity_audio_pod_cast_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_audio_pod_cast);
      sKeys.put("layout/phoenix_activity_cancel_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_cancel);
      sKeys.put("layout/phoenix_activity_card_form_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_card_form);
      sKeys.put("layout/phoenix_activity_cast_details_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_cast_details);
      sKeys.put("layout/phoenix_activity_content_details_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_content_details);
      sKeys.put("layout/phoenix_activity_delete_account_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_delete_account);
      sKeys.put("layout/phoenix_activity_delete_card_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_delete_card);
      sKeys.put("layout/phoenix_activity_explore_more_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_explore_more);
      sKeys.put("layout/phoenix_activity_payment_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_payment);
      sKeys.put("layout/phoenix_activity_plan_selection_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_plan_selection);
      sKeys.put("layout/phoenix_activity_setting_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_setting);
      sKeys.put("layout/phoenix_activity_vod_playlist_0", com.selmeto.tvod.phoenix.R.layout.phoenix_activity_vod_playlist);
      sKeys.put("layout/phoenix_audio_list_0", com.selmeto.tvod.phoenix.R.layout.phoenix_audio_list);
      sKeys.put("layout/phoenix_confimation_action_layout_0", com.selmeto.tvod.phoenix.R.layout.phoenix_confimation_action_layout);
      sKeys.put("layout/phoenix_delete_profile_dialog_0", com.selmeto.tvod.phoenix.R.layout.phoenix_delete_profile_dialog);
      sKeys.put("layout/phoenix_fragment_card_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_card);
      sKeys.put("layout/phoenix_fragment_card_information_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_card_information);
      sKeys.put("layout/phoenix_fragment_email_login_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_email_login);
      sKeys.put("layout/phoenix_fragment_home_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_home);
      sKeys.put("layout/phoenix_fragment_language_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_language);
      sKeys.put("layout/phoenix_fragment_library_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_library);
      sKeys.put("layout/phoenix_fragment_my_plan_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_my_plan);
      sKeys.put("layout/phoenix_fragment_profile_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_profile);
      sKeys.put("layout/phoenix_fragment_purchase_history_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_purchase_history);
      sKeys.put("layout/phoenix_fragment_register_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_register);
      sKeys.put("layout/phoenix_fragment_setting_and_preference_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_setting_and_preference);
      sKeys.put("layout/phoenix_fragment_subscription_0", com.selmeto.tvod.phoenix.R.layout.phoenix_fragment_subscription);
      sKeys.put("layout/phoenix_item_list_ppv_history_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_list_ppv_history);
      sKeys.put("layout/phoenix_item_list_ppv_plan_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_list_ppv_plan);
      sKeys.put("layout/phoenix_item_list_season_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_list_season);
      sKeys.put("layout/phoenix_item_list_secondary_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_list_secondary);
      sKeys.put("layout/phoenix_item_list_subscription_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_list_subscription);
      sKeys.put("layout/phoenix_item_purchase_history_0", com.selmeto.tvod.phoenix.R.layout.phoenix_item_purchase_history);
      sKeys.put("layout/phoenix_language_list_0", com.selmeto.tvod.phoenix.R.layout.phoenix_language_list);
      sKeys.put("layout/phoenix_purchase_subscription_0", com.selmeto.tvod.phoenix.R.layout.phoenix_purchase_subscription);
      // This is the last of 37 entries, one per layout, matching the 37 layout codes and the 37
      // cases in getDataBinder.
      sKeys.put("layout/phoenix_setting_preference_item_0", com.selmeto.tvod.phoenix.R.layout.phoenix_setting_preference_item);
    }
  }
}
