/*
 * Turns Android layout resources into their data binding objects and back. A view inflated from
 * one of 37 layouts becomes its matching binding object, a layout tag string becomes its R.layout
 * id, and a numeric binding variable id becomes its name. Each request arrives with an R.layout
 * id, which INTERNAL_LAYOUT_ID_LOOKUP reduces to a local number from 1 to 37. That number picks a
 * switch branch, which checks the root view's tag before it constructs the binding. The tag table
 * and the variable-name table sit in nested holder classes whose static blocks run only on first
 * use. All tables are static, filled once during class initialization and only read afterwards.
 */
package com.selmeto.tvod.raiden;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.databinding.RaidenActivityAudioAlbumBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityAudioPodCastBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCancelBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCardFormBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCastDetailsBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityContentDetailsBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityDeleteAccountBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityDeleteCardBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityExploreMoreBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityPaymentBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityPlanSelectionBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivitySettingBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenActivityVodPlaylistBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenAudioListBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenConfimationActionLayoutBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenDeleteProfileDialogBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentCardBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentCardInformationBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentEmailLoginBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentHomeBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentLanguageBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentLibraryBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentMyPlanBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentProfileBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentPurchaseHistoryBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentRegisterBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentSettingAndPreferenceBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentSubscriptionBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemListPpvHistoryBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemListPpvPlanBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSeasonBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSecondaryBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSubscriptionBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenItemPurchaseHistoryBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenLanguageListBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenPurchaseSubscriptionBindingImpl;
import com.selmeto.tvod.raiden.databinding.RaidenSettingPreferenceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data binding runtime as a DataBinderMapper. All of its state is static, so every
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats 0 as "not one of these layouts" through its > 0 test. Each number must
   * stay unique and must match exactly one put in the static block and one switch case.
   */
  private static final int LAYOUT_RAIDENACTIVITYAUDIOALBUM = 1;

  private static final int LAYOUT_RAIDENACTIVITYAUDIOPODCAST = 2;

  private static final int LAYOUT_RAIDENACTIVITYCANCEL = 3;

  private static final int LAYOUT_RAIDENACTIVITYCARDFORM = 4;

  private static final int LAYOUT_RAIDENACTIVITYCASTDETAILS = 5;

  private static final int LAYOUT_RAIDENACTIVITYCONTENTDETAILS = 6;

  private static final int LAYOUT_RAIDENACTIVITYDELETEACCOUNT = 7;

  private static final int LAYOUT_RAIDENACTIVITYDELETECARD = 8;

  private static final int LAYOUT_RAIDENACTIVITYEXPLOREMORE = 9;

  private static final int LAYOUT_RAIDENACTIVITYPAYMENT = 10;

  private static final int LAYOUT_RAIDENACTIVITYPLANSELECTION = 11;

  private static final int LAYOUT_RAIDENACTIVITYSETTING = 12;

  private static final int LAYOUT_RAIDENACTIVITYVODPLAYLIST = 13;

  /**
   * The numbers follow the alphabetical order of the full layout names, 1 through 37 with no gaps.
   * A new layout can take any unused positive int, as long as its lookup entry and its switch case
   * use the same constant.
   */
  private static final int LAYOUT_RAIDENAUDIOLIST = 14;

  private static final int LAYOUT_RAIDENCONFIMATIONACTIONLAYOUT = 15;

  private static final int LAYOUT_RAIDENDELETEPROFILEDIALOG = 16;

  private static final int LAYOUT_RAIDENFRAGMENTCARD = 17;

  private static final int LAYOUT_RAIDENFRAGMENTCARDINFORMATION = 18;

  private static final int LAYOUT_RAIDENFRAGMENTEMAILLOGIN = 19;

  private static final int LAYOUT_RAIDENFRAGMENTHOME = 20;

  private static final int LAYOUT_RAIDENFRAGMENTLANGUAGE = 21;

  private static final int LAYOUT_RAIDENFRAGMENTLIBRARY = 22;

  private static final int LAYOUT_RAIDENFRAGMENTMYPLAN = 23;

  private static final int LAYOUT_RAIDENFRAGMENTPROFILE = 24;

  private static final int LAYOUT_RAIDENFRAGMENTPURCHASEHISTORY = 25;

  private static final int LAYOUT_RAIDENFRAGMENTREGISTER = 26;

  private static final int LAYOUT_RAIDENFRAGMENTSETTINGANDPREFERENCE = 27;

  private static final int LAYOUT_RAIDENFRAGMENTSUBSCRIPTION = 28;

  private static final int LAYOUT_RAIDENITEMLISTPPVHISTORY = 29;

  private static final int LAYOUT_RAIDENITEMLISTPPVPLAN = 30;

  private static final int LAYOUT_RAIDENITEMLISTSEASON = 31;

  private static final int LAYOUT_RAIDENITEMLISTSECONDARY = 32;

  private static final int LAYOUT_RAIDENITEMLISTSUBSCRIPTION = 33;

  private static final int LAYOUT_RAIDENITEMPURCHASEHISTORY = 34;

  private static final int LAYOUT_RAIDENLANGUAGELIST = 35;

  private static final int LAYOUT_RAIDENPURCHASESUBSCRIPTION = 36;

  /**
   * 37 is the highest local number and also the entry count of each of the three layout tables.
   * The capacities given below use the same figure.
   */
  private static final int LAYOUT_RAIDENSETTINGPREFERENCEITEM = 37;

  /**
   * Maps an R.layout resource id to one of the local numbers above. 37 is only the starting
   * capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // If a layout is left out here, getDataBinder returns null for it even when a switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_audio_album, LAYOUT_RAIDENACTIVITYAUDIOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_audio_pod_cast, LAYOUT_RAIDENACTIVITYAUDIOPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_cancel, LAYOUT_RAIDENACTIVITYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_card_form, LAYOUT_RAIDENACTIVITYCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_cast_details, LAYOUT_RAIDENACTIVITYCASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_content_details, LAYOUT_RAIDENACTIVITYCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_delete_account, LAYOUT_RAIDENACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_delete_card, LAYOUT_RAIDENACTIVITYDELETECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_explore_more, LAYOUT_RAIDENACTIVITYEXPLOREMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_payment, LAYOUT_RAIDENACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_plan_selection, LAYOUT_RAIDENACTIVITYPLANSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_setting, LAYOUT_RAIDENACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_activity_vod_playlist, LAYOUT_RAIDENACTIVITYVODPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_audio_list, LAYOUT_RAIDENAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_confimation_action_layout, LAYOUT_RAIDENCONFIMATIONACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_delete_profile_dialog, LAYOUT_RAIDENDELETEPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_card, LAYOUT_RAIDENFRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_card_information, LAYOUT_RAIDENFRAGMENTCARDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_email_login, LAYOUT_RAIDENFRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_home, LAYOUT_RAIDENFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_language, LAYOUT_RAIDENFRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_library, LAYOUT_RAIDENFRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_my_plan, LAYOUT_RAIDENFRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_profile, LAYOUT_RAIDENFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_purchase_history, LAYOUT_RAIDENFRAGMENTPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_register, LAYOUT_RAIDENFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_setting_and_preference, LAYOUT_RAIDENFRAGMENTSETTINGANDPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_fragment_subscription, LAYOUT_RAIDENFRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_list_ppv_history, LAYOUT_RAIDENITEMLISTPPVHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_list_ppv_plan, LAYOUT_RAIDENITEMLISTPPVPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_list_season, LAYOUT_RAIDENITEMLISTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_list_secondary, LAYOUT_RAIDENITEMLISTSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_list_subscription, LAYOUT_RAIDENITEMLISTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_item_purchase_history, LAYOUT_RAIDENITEMPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_language_list, LAYOUT_RAIDENLANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_purchase_subscription, LAYOUT_RAIDENPURCHASESUBSCRIPTION);
    // This is the last of the 37 puts. A repeated R.layout key would overwrite the earlier
    // pairing, and that earlier layout's case could then never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raiden_setting_preference_item, LAYOUT_RAIDENSETTINGPREFERENCEITEM);
  }

  /**
   * Builds the binding for a single root view. The R.layout id is first reduced to a local number;
   * a miss gives 0 and goes straight to return null without reading the tag. On a hit, the view
   * must carry a non-null tag, and the branch for that layout then requires the tag to equal
   * "layout/<layout name>_0" before it calls the binding constructor with the given component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.raiden_fragment_home gives 20, while an id absent from the table gives
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts may
      // be untagged without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected with a plain RuntimeException before the switch. The per-layout
        // IllegalArgumentException below therefore covers only a tag that is present but
        // different.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no branch falls through to the next
      // one. There is no default, because the lookup yields only the 37 listed values or 0, and 0
      // never gets past the > 0 test.
      switch(localizedLayoutId) {
        case  LAYOUT_RAIDENACTIVITYAUDIOALBUM: {
          // equals is called on the literal, so a tag of a non-String type compares false and
          // reaches the throw, where its toString shows in the message. Trace: a view from
          // raiden_activity_audio_album tagged "layout/raiden_activity_audio_album_0" gets local
          // number 1, matches here and returns a new RaidenActivityAudioAlbumBindingImpl.
          if ("layout/raiden_activity_audio_album_0".equals(tag)) {
            return new RaidenActivityAudioAlbumBindingImpl(component, view);
          }
          // Reached when the view belongs to this layout by id but its tag names something else,
          // such as a tag copied from another layout's root.
          throw new IllegalArgumentException("The tag for raiden_activity_audio_album is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYAUDIOPODCAST: {
          if ("layout/raiden_activity_audio_pod_cast_0".equals(tag)) {
            return new RaidenActivityAudioPodCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_audio_pod_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYCANCEL: {
          if ("layout/raiden_activity_cancel_0".equals(tag)) {
            return new RaidenActivityCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYCARDFORM: {
          if ("layout/raiden_activity_card_form_0".equals(tag)) {
            return new RaidenActivityCardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_card_form is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYCASTDETAILS: {
          if ("layout/raiden_activity_cast_details_0".equals(tag)) {
            return new RaidenActivityCastDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_cast_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYCONTENTDETAILS: {
          if ("layout/raiden_activity_content_details_0".equals(tag)) {
            return new RaidenActivityContentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_content_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYDELETEACCOUNT: {
          if ("layout/raiden_activity_delete_account_0".equals(tag)) {
            return new RaidenActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYDELETECARD: {
          if ("layout/raiden_activity_delete_card_0".equals(tag)) {
            return new RaidenActivityDeleteCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_delete_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYEXPLOREMORE: {
          if ("layout/raiden_activity_explore_more_0".equals(tag)) {
            return new RaidenActivityExploreMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_explore_more is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYPAYMENT: {
          if ("layout/raiden_activity_payment_0".equals(tag)) {
            return new RaidenActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYPLANSELECTION: {
          if ("layout/raiden_activity_plan_selection_0".equals(tag)) {
            return new RaidenActivityPlanSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_plan_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYSETTING: {
          if ("layout/raiden_activity_setting_0".equals(tag)) {
            return new RaidenActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENACTIVITYVODPLAYLIST: {
          if ("layout/raiden_activity_vod_playlist_0".equals(tag)) {
            return new RaidenActivityVodPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_activity_vod_playlist is invalid. Received: " + tag);
        }
        // raiden_audio_list lacks the activity or fragment prefix, yet it still gets 14 straight
        // after 13, because the numbering is alphabetical over the full names.
        case  LAYOUT_RAIDENAUDIOLIST: {
          if ("layout/raiden_audio_list_0".equals(tag)) {
            return new RaidenAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_audio_list is invalid. Received: " + tag);
        }
        // Follows the same check-then-construct pattern. The tag literal, the constant and the
        // class name must match the layout name character for character as written,
        // raiden_confimation_action_layout included, since the tag comparison is exact.
        case  LAYOUT_RAIDENCONFIMATIONACTIONLAYOUT: {
          if ("layout/raiden_confimation_action_layout_0".equals(tag)) {
            return new RaidenConfimationActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_confimation_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENDELETEPROFILEDIALOG: {
          if ("layout/raiden_delete_profile_dialog_0".equals(tag)) {
            return new RaidenDeleteProfileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_delete_profile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTCARD: {
          if ("layout/raiden_fragment_card_0".equals(tag)) {
            return new RaidenFragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTCARDINFORMATION: {
          if ("layout/raiden_fragment_card_information_0".equals(tag)) {
            return new RaidenFragmentCardInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_card_information is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTEMAILLOGIN: {
          if ("layout/raiden_fragment_email_login_0".equals(tag)) {
            return new RaidenFragmentEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_email_login is invalid. Received: " + tag);
        }
        // Trace for local number 20: the tag must be exactly "layout/raiden_fragment_home_0". Any
        // other string, including the bare layout name or the same name with another suffix, fails
        // and throws.
        case  LAYOUT_RAIDENFRAGMENTHOME: {
          if ("layout/raiden_fragment_home_0".equals(tag)) {
            return new RaidenFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTLANGUAGE: {
          if ("layout/raiden_fragment_language_0".equals(tag)) {
            return new RaidenFragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTLIBRARY: {
          if ("layout/raiden_fragment_library_0".equals(tag)) {
            return new RaidenFragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTMYPLAN: {
          if ("layout/raiden_fragment_my_plan_0".equals(tag)) {
            return new RaidenFragmentMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTPROFILE: {
          if ("layout/raiden_fragment_profile_0".equals(tag)) {
            return new RaidenFragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTPURCHASEHISTORY: {
          if ("layout/raiden_fragment_purchase_history_0".equals(tag)) {
            return new RaidenFragmentPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTREGISTER: {
          if ("layout/raiden_fragment_register_0".equals(tag)) {
            return new RaidenFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTSETTINGANDPREFERENCE: {
          if ("layout/raiden_fragment_setting_and_preference_0".equals(tag)) {
            return new RaidenFragmentSettingAndPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_setting_and_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENFRAGMENTSUBSCRIPTION: {
          if ("layout/raiden_fragment_subscription_0".equals(tag)) {
            return new RaidenFragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_fragment_subscription is invalid. Received: " + tag);
        }
        // Item-row layouts take the same path as the activity and fragment layouts. Only the
        // layout id and the tag decide which branch runs.
        case  LAYOUT_RAIDENITEMLISTPPVHISTORY: {
          if ("layout/raiden_item_list_ppv_history_0".equals(tag)) {
            return new RaidenItemListPpvHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_list_ppv_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENITEMLISTPPVPLAN: {
          if ("layout/raiden_item_list_ppv_plan_0".equals(tag)) {
            return new RaidenItemListPpvPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_list_ppv_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENITEMLISTSEASON: {
          if ("layout/raiden_item_list_season_0".equals(tag)) {
            return new RaidenItemListSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_list_season is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENITEMLISTSECONDARY: {
          if ("layout/raiden_item_list_secondary_0".equals(tag)) {
            return new RaidenItemListSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_list_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENITEMLISTSUBSCRIPTION: {
          if ("layout/raiden_item_list_subscription_0".equals(tag)) {
            return new RaidenItemListSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_list_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENITEMPURCHASEHISTORY: {
          if ("layout/raiden_item_purchase_history_0".equals(tag)) {
            return new RaidenItemPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENLANGUAGELIST: {
          if ("layout/raiden_language_list_0".equals(tag)) {
            return new RaidenLanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_language_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RAIDENPURCHASESUBSCRIPTION: {
          if ("layout/raiden_purchase_subscription_0".equals(tag)) {
            return new RaidenPurchaseSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raiden_purchase_subscription is invalid. Received: " + tag);
        }
        // Local number 37, the last one. Adding a layout means adding its constant, its
        // INTERNAL_LAYOUT_ID_LOOKUP entry, its case here and its InnerLayoutIdLookup entry
        // together, or one of the lookups will miss it.
        case  LAYOUT_RAIDENSETTINGPREFERENCEITEM: {
          if ("layout/raiden_setting_preference_item_0".equals(tag)) {
            return new RaidenSettingPreferenceItemBindingImpl(component, view);
          }
          // The message names the layout and repeats the received tag, which shows which layout a
          // mis-tagged view was taken for.
          throw new IllegalArgumentException("The tag for raiden_setting_preference_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // returns or throws. The null tells the caller that this mapper has no binding for that
    // layout.
    return null;
  }

  /**
   * Handles a layout whose root is given as several views. A null or empty array gives null at
   * once. Otherwise the id goes through the same lookup, and for a known layout the first view's
   * tag must be non-null or a RuntimeException is thrown. Any input that passes those checks
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // An empty array has no first view to take a tag from, so it is answered before any lookup
      // or array access.
      return null;
    }
    // Uses the same translation as the single-view overload. A result of 0 means the layout is not
    // in the table, and the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder: a tag such as
   * "layout/raiden_fragment_home_0" becomes R.layout.raiden_fragment_home. A null tag, or one not
   * in the table, gives 0 rather than failing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call touches InnerLayoutIdLookup and so triggers its class initialization, which
    // builds the HashMap at that point rather than when this class loads. The boxed result is
    // tested for null before unboxing, because an unknown key would otherwise throw
    // NullPointerException on the return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. For example, 9 gives "profileViewModel" and 0
   * gives "_all". An id outside 0 to 11 gives null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh single-element list on each call, with capacity 1 matching the one mapper
   * added. That entry is the mapper from the data binding base adapters library, handed to the
   * runtime alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, the JVM initializes it
   * only on first use, and its static block runs once. The keys are the ids 0 to 11, each mapped
   * to a distinct name.
   */
  private static class InnerBrLookup {
    /**
     * 12 is the starting capacity and also the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0, "_all", stands for every variable at once rather than a single named one.
      sKeys.put(0, "_all");
      // Ids 1 to 11 follow the alphabetical order of the names, so each id's name can be checked
      // at a glance against its neighbours.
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
   * Holds the table behind getLayoutId. It is keyed by the same "layout/<name>_0" strings that the
   * switch in getDataBinder compares against. A tag string changed in one place must change in the
   * other, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a starting capacity of 37 up to 64 buckets. With the default 0.75 load factor
     * the resize threshold is 48, so the 37 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // The values are real R.layout ids, not the local numbers 1 to 37, so a getLayoutId result
      // can be passed straight back into getDataBinder.
      sKeys.put("layout/raiden_activity_audio_album_0", R.layout.raiden_activity_audio_album);
      sKeys.put("layout/raiden_activity_audio_pod_cast_0", R.layout.raiden_activity_audio_pod_cast);
      sKeys.put("layout/raiden_activity_cancel_0", R.layout.raiden_activity_cancel);
      sKeys.put("layout/raiden_activity_card_form_0", R.layout.raiden_activity_card_form);
      sKeys.put("layout/raiden_activity_cast_details_0", R.layout.raiden_activity_cast_details);
      sKeys.put("layout/raiden_activity_content_details_0", R.layout.raiden_activity_content_details);
      sKeys.put("layout/raiden_activity_delete_account_0", R.layout.raiden_activity_delete_account);
      sKeys.put("layout/raiden_activity_delete_card_0", R.layout.raiden_activity_delete_card);
      sKeys.put("layout/raiden_activity_explore_more_0", R.layout.raiden_activity_explore_more);
      sKeys.put("layout/raiden_activity_payment_0", R.layout.raiden_activity_payment);
      sKeys.put("layout/raiden_activity_plan_selection_0", R.layout.raiden_activity_plan_selection);
      sKeys.put("layout/raiden_activity_setting_0", R.layout.raiden_activity_setting);
      sKeys.put("layout/raiden_activity_vod_playlist_0", R.layout.raiden_activity_vod_playlist);
      sKeys.put("layout/raiden_audio_list_0", R.layout.raiden_audio_list);
      sKeys.put("layout/raiden_confimation_action_layout_0", R.layout.raiden_confimation_action_layout);
      sKeys.put("layout/raiden_delete_profile_dialog_0", R.layout.raiden_delete_profile_dialog);
      sKeys.put("layout/raiden_fragment_card_0", R.layout.raiden_fragment_card);
      sKeys.put("layout/raiden_fragment_card_information_0", R.layout.raiden_fragment_card_information);
      sKeys.put("layout/raiden_fragment_email_login_0", R.layout.raiden_fragment_email_login);
      sKeys.put("layout/raiden_fragment_home_0", R.layout.raiden_fragment_home);
      sKeys.put("layout/raiden_fragment_language_0", R.layout.raiden_fragment_language);
      sKeys.put("layout/raiden_fragment_library_0", R.layout.raiden_fragment_library);
      sKeys.put("layout/raiden_fragment_my_plan_0", R.layout.raiden_fragment_my_plan);
      sKeys.put("layout/raiden_fragment_profile_0", R.layout.raiden_fragment_profile);
      sKeys.put("layout/raiden_fragment_purchase_history_0", R.layout.raiden_fragment_purchase_history);
      sKeys.put("layout/raiden_fragment_register_0", R.layout.raiden_fragment_register);
      sKeys.put("layout/raiden_fragment_setting_and_preference_0", R.layout.raiden_fragment_setting_and_preference);
      sKeys.put("layout/raiden_fragment_subscription_0", R.layout.raiden_fragment_subscription);
      sKeys.put("layout/raiden_item_list_ppv_history_0", R.layout.raiden_item_list_ppv_history);
      sKeys.put("layout/raiden_item_list_ppv_plan_0", R.layout.raiden_item_list_ppv_plan);
      sKeys.put("layout/raiden_item_list_season_0", R.layout.raiden_item_list_season);
      sKeys.put("layout/raiden_item_list_secondary_0", R.layout.raiden_item_list_secondary);
      sKeys.put("layout/raiden_item_list_subscription_0", R.layout.raiden_item_list_subscription);
      sKeys.put("layout/raiden_item_purchase_history_0", R.layout.raiden_item_purchase_history);
      sKeys.put("layout/raiden_language_list_0", R.layout.raiden_language_list);
      sKeys.put("layout/raiden_purchase_subscription_0", R.layout.raiden_purchase_subscription);
      sKeys.put("layout/raiden_setting_preference_item_0", R.layout.raiden_setting_preference_item);
    }
  }
}
