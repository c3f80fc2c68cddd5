/*
 * Builds the settings screen in a fixed order: translated menu labels, menu visibility, the page
 * list, listeners, then the first page with the menu collapsed. The pages list maps each list
 * position to an English key. openPage turns that key into a fragment, a sign-out dialog or an
 * asynchronous plan check, and every page swap lands in changeFragment, which records the selected
 * index and the current fragment. Focus moves between three zones (side menu, settings list and
 * page), and onKeyDown and onBackPressed route keys by which zone holds focus. Menu entries other
 * than Settings and the profile image leave through finishWithAction, so the caller always gets a
 * result action rather than a plain finish.
 */
package com.selmeto.tvod.phoenix.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.purchase.PlansRepo;
import com.selmeto.tvod.architecture.purchase.PlansViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.model.SettingsItem;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.SettingsItemAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivitySettingBinding;
import com.selmeto.tvod.phoenix.databinding.PhoenixLogoutDialogLayoutBinding;
import com.selmeto.tvod.phoenix.ui.profile.ProfileSelectionActivity;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.CardFragment;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.MyPlanFragment;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.PurchaseHistoryFragment;
import com.selmeto.tvod.phoenix.ui.settings.pages.LanguageFragment;
import com.selmeto.tvod.phoenix.ui.settings.pages.ProfileFragment;
import com.selmeto.tvod.phoenix.ui.settings.pages.SettingAndPreferenceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen: the side menu, a list of setting pages and the frame that shows the chosen page.
 * Picking another menu entry, or Back on the menu, returns to MainActivity with that entry's action
 * under "intent-settings-menu-action".
 */
public class SettingsActivity extends BaseActivity {

    private PhoenixActivitySettingBinding binding;
    /**
     * English page keys in list order; the list rows show their translations.
     */
    private final List<String> pages = new ArrayList<>();
    private SettingsItemAdapter settingsItemAdapter;
    /**
     * The page last passed to changeFragment. handledByPage forwards keys to it by its type, and
     * instanceof on null is false, so a null value counts as not handled.
     */
    private Fragment currentFragment;
    /**
     * Position of the page shown; requestFocus puts list focus back on this row. It changes only
     * in changeFragment, so the Sign Out row, which only opens a dialog, never becomes the
     * selected index.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setSettingsList must run before openPage(0), because openPage reads the pages list that
        // it fills.
        updateTranslation();
        updateUserMenu();
        setSettingsList();
        setListeners();
        // Marks the Settings entry as the current section in the side menu.
        binding.menuSettings.setActivated(true);
        // Position 0 is always "Account Settings", which is added first and unconditionally, so
        // the default branch of openPage shows ProfileFragment here.
        openPage(0);
        // Collapsing also calls requestFocus, so the screen starts with focus on the list row at
        // selectedIndex.
        collapseMenu();
    }

    private void updateTranslation() {
        binding.menuSearch.setText(languagePreference.getTranslatedText("Search"));
        binding.menuHome.setText(languagePreference.getTranslatedText("Home"));
        binding.menuCategory.setText(languagePreference.getTranslatedText("Categories"));
        binding.menuLibrary.setText(languagePreference.getTranslatedText("Library"));
        binding.menuLiveTv.setText(languagePreference.getTranslatedText("Live TV"));
    }

    /**
     * The same visibility rules as MainActivity's menu.
     */
    private void updateUserMenu() {
        boolean hasUser = preferenceManager.hasActiveUser();
        // The profile image shows only for a signed-in user with multi-profile on; it serves both
        // as a menu entry and as the way into profile selection.
        binding.imageViewProfile.setVisibility(hasUser && ConfigHandler.isMultiProfileEnabled ? View.VISIBLE : View.GONE);
        if (hasUser && !preferenceManager.getAvatar().isEmpty()) {
            // With an empty avatar string no load starts; if a load fails, Glide shows the
            // placeholder drawable instead.
            Glide.with(this).load(preferenceManager.getAvatar()).error(R.drawable.cast_placeholder).into(binding.imageViewProfile);
        }
        binding.menuLibrary.setVisibility(hasUser && featureHandler.isLoginEnabled()
                && (ConfigHandler.isWatchHistoryEnabled || ConfigHandler.isFavouriteEnabled) ? View.VISIBLE : View.GONE);
        // Live TV needs both the feature flag and a live category UUID; an empty UUID hides it
        // even when the feature is on.
        binding.menuLiveTv.setVisibility(featureHandler.isFeatureEnabled("is_channel_content_type_enabled")
                && !FeatureHandler.liveCategoryUuid.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Account pages need a signed-in user; Preferences shows only while it has a row to show.
     */
    private void setSettingsList() {
        // The order of adds fixes the list positions. A signed-in user with auto-play on gets 0
        // Account Settings, 1 Card Information, 2 My Plans, 3 Purchase History, 4 Preferences, 5
        // Language, 6 Privacy Policy, 7 Sign Out; a guest without auto-play gets 0 Account
        // Settings, 1 Language, 2 Privacy Policy.
        pages.add("Account Settings");
        if (preferenceManager.hasActiveUser()) {
            pages.add("Card Information");
            pages.add("My Plans");
            pages.add("Purchase History");
        }
        if (ConfigHandler.isAutoPlayEnabled) pages.add("Preferences");
        pages.add("Language");
        pages.add("Privacy Policy");
        if (preferenceManager.hasActiveUser()) pages.add("Sign Out");
        List<SettingsItem> settingsItems = new ArrayList<>();
        // Rows carry translated text while pages keeps the English keys, so openPage matches on
        // the English strings whatever the current language is.
        for (String page : pages) settingsItems.add(new SettingsItem(languagePreference.getTranslatedText(page)));
        settingsItemAdapter = new SettingsItemAdapter(settingsItems);
        binding.settingListView.setAdapter(settingsItemAdapter);
    }

    private void setListeners() {
        binding.settingListView.setOnItemClickListener((parent, view, position, id) -> {
            // With no connection the click is ignored and the current page stays.
            if (isInternetConnected()) openPage(position);
        });
        binding.menuSearch.setOnClickListener(v -> finishWithAction("SEARCH"));
        binding.menuHome.setOnClickListener(v -> finishWithAction("HOME"));
        binding.menuLiveTv.setOnClickListener(v -> finishWithAction("LIVE"));
        binding.menuCategory.setOnClickListener(v -> finishWithAction("CATEGORY"));
        // MainActivity opens the library for "SETTING".
        binding.menuLibrary.setOnClickListener(v -> finishWithAction("SETTING"));
        // Settings is the current section, so clicking it stays on this screen and only collapses
        // the menu.
        binding.menuSettings.setOnClickListener(v -> collapseMenu());
        binding.imageViewProfile.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileSelectionActivity.class);
            // Started with startActivity and no result, so this screen stays underneath the
            // profile picker.
            intent.putExtra("Extra.Is.Internal.Selection", true);
            startActivity(intent);
        });
    }

    private void openPage(int position) {
        // Positions come only from list clicks and openPage(0), and position 0 always exists.
        String page = pages.get(position);
        // Sign Out and My Plans return early. The first only opens a dialog and leaves the
        // selection alone; the second selects its row only after an asynchronous check.
        if (page.equals("Sign Out")) {
            showSignOutDialog();
            return;
        }
        if (page.equals("My Plans")) {
            openMyPlans(position);
            return;
        }
        Fragment fragment;
        Bundle bundle = new Bundle();
        switch (page) {
            case "Card Information":
                fragment = new CardFragment();
                bundle.putBoolean("is_my_plan", true);
                break;
            case "Purchase History":
                fragment = new PurchaseHistoryFragment();
                break;
            case "Preferences":
                fragment = new SettingAndPreferenceFragment();
                break;
            case "Language":
                fragment = new LanguageFragment();
                break;
            case "Privacy Policy":
                fragment = new PrivacyPolicyFragment();
                break;
            // Account Settings reaches this default branch, as would any key without a case of its
            // own.
            default:
                fragment = new ProfileFragment();
                break;
        }
        // Every page gets a bundle, which stays empty except for the card page's is_my_plan flag.
        fragment.setArguments(bundle);
        changeFragment(position, fragment);
    }

    /**
     * MyPlanFragment loads plans only when told that subscriptions are enabled for this user.
     */
    private void openMyPlans(int position) {
        // ViewModelProvider scopes the ViewModel to this activity, so later calls to openMyPlans
        // get the same instance.
        PlansViewModel plansViewModel = new ViewModelProvider(this, PlansViewModel.getFactory(new PlansRepo(this))).get(PlansViewModel.class);
        plansViewModel.getIsSubscriptionEnabled().observe(this, resource -> {
            // While loading, a progress dialog shows and no page is swapped; the page changes on
            // the first update that is not LOADING.
            if (resource.status == Resources.Status.LOADING) {
                showProgressDialog();
                return;
            }
            dismissProgressDialog();
            Bundle bundle = new Bundle();
            // Any status other than SUCCESS opens My Plans with the flag false instead of failing,
            // and because && short-circuits, the nested getters are read only on success.
            bundle.putBoolean("is_subscription_enabled", resource.status == Resources.Status.SUCCESS
                    && resource.getData().getData().getIsSubscriptionEnabled().isSubscriptionEnabled());
            Fragment fragment = new MyPlanFragment();
            fragment.setArguments(bundle);
            changeFragment(position, fragment);
        });
    }

    private void changeFragment(int position, Fragment fragment) {
        // The index and the list highlight update before the transaction, so requestFocus sees the
        // new row even while the commit is still pending.
        selectedIndex = position;
        settingsItemAdapter.setSelectedIndex(position);
        currentFragment = fragment;
        // replace removes the previous page, and the transaction is not added to the back stack,
        // so Back never returns to an earlier page.
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_frame, fragment).commit();
    }

    private void showSignOutDialog() {
        // A full-screen theme without a title, plus the transparent window background set below,
        // leaves the inflated layout as the only visible part of the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhoenixLogoutDialogLayoutBinding dialogBinding = PhoenixLogoutDialogLayoutBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.getRoot());
        AlertDialog dialog = builder.create();
        // The window exists once create() has run, so its background can be set before show().
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialogBinding.textViewMessage.setText(languagePreference.getTranslatedText("Are you sure you want to signout?"));
        dialogBinding.buttonPositive.setText(languagePreference.getTranslatedText("Sign Out"));
        dialogBinding.buttonNegative.setText(languagePreference.getTranslatedText("Cancel"));
        dialogBinding.buttonNegative.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.buttonPositive.setOnClickListener(v -> {
            dialog.dismiss();
            // Preferences are cleared before the restart, so the relaunched task reads the cleared
            // values.
            preferenceManager.clearUserPrefs();
            showToast(languagePreference.getTranslatedText("Sign Out Success"));
            // The launcher fetches a guest token and routes again, as on a cold start.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, including
            // whichever one opened this screen, before the launch activity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        dialog.show();
        // Focus starts on Cancel, so an accidental OK press does not sign the user out.
        dialogBinding.buttonNegative.requestFocus();
    }

    private void finishWithAction(String action) {
        Intent intent = new Intent();
        // The actions sent back under this key are SEARCH, HOME, LIVE, CATEGORY, SETTING,
        // LANGUAGE_CHANGE and BACK.
        intent.putExtra("intent-settings-menu-action", action);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by LanguageFragment once the new translations are stored. MainActivity relabels its
     * menu on this action.
     */
    public void languageChange() {
        finishWithAction("LANGUAGE_CHANGE");
    }

    /**
     * Hands D-pad focus back to the settings list, on the row of the page shown.
     */
    public void requestFocus() {
        binding.settingListView.setSelection(selectedIndex);
        binding.settingListView.requestFocus();
    }

    public void removeFocusFromViews() {
        // Hides the soft keyboard through the focused view's window token; with no focused view
        // there is no token, so nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void expandMenu() {
        // Expanded is 200 dp and collapsed is 100 dp. Focus moves to the Settings entry on expand
        // and back to the list on collapse, so the width follows where focus goes.
        setMenuWidth(200, R.drawable.phoenix_menu_expanded_bg);
        binding.menuSettings.requestFocus();
    }

    private void collapseMenu() {
        setMenuWidth(100, R.drawable.phoenix_menu_collapsed_bg);
        requestFocus();
    }

    private void setMenuWidth(int widthDp, int background) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.menuContainer.getLayoutParams();
        // The width is given in dp and converted before it goes into the layout params;
        // setLayoutParams then applies the new width to the container.
        layoutParams.width = CommonUtils.convertDpToPixel(this, widthDp);
        binding.menuContainer.setLayoutParams(layoutParams);
        binding.menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
    }

    private boolean isMenuFocused() {
        // The profile image counts as part of the menu, so Right and Back on it act as they do on
        // any menu entry.
        return binding.menuSearch.isFocused() || binding.menuHome.isFocused() || binding.menuLiveTv.isFocused()
                || binding.menuCategory.isFocused() || binding.menuLibrary.isFocused()
                || binding.menuSettings.isFocused() || binding.imageViewProfile.isFocused();
    }

    /**
     * Right from the menu collapses it, Left from the list expands it; inside a page the page
     * decides first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Right on the menu and Left on the list are taken here. Other keys in those zones,
        // and any key a page declines, go to the default handling.
        if (isMenuFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                collapseMenu();
                return true;
            }
        } else if (binding.settingListView.hasFocus()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                expandMenu();
                return true;
            }
        } else if (handledByPage(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean handledByPage(int keyCode) {
        // Each listed page type has its own onKeyDown(int). The Preferences and Privacy Policy
        // pages are not listed, so their keys go to the default handling.
        if (currentFragment instanceof ProfileFragment) return ((ProfileFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof LanguageFragment) return ((LanguageFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof CardFragment) return ((CardFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof MyPlanFragment) return ((MyPlanFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof PurchaseHistoryFragment) return ((PurchaseHistoryFragment) currentFragment).onKeyDown(keyCode);
        return false;
    }

    /**
     * Back from a page or the list opens the menu; Back on the menu goes back through MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (isMenuFocused()) {
            // Back is also returned as a result action rather than a plain finish, so the caller
            // decides where to go.
            finishWithAction("BACK");
        } else {
            expandMenu();
        }
    }
}
