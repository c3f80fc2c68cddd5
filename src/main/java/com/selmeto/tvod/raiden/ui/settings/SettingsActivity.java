/*
 * Hosts a D-pad settings screen with three parts: a side menu, a list of pages built from English
 * page keys, and a frame where the chosen page's fragment is swapped in. onCreate sets the menu
 * labels and listeners, then builds the list and opens its first row. List clicks go through
 * openPage, which maps a key to a fragment and commits it through showPage. Two fields are shared:
 * currentIndex stops the shown page from being reopened, and currentFragment decides where
 * onKeyDown forwards keys. Menu items, back on the menu and a language change all leave through
 * finishWithAction, so the caller reads the chosen action from the result extra.
 */
package com.selmeto.tvod.raiden.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.SettingsItemAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivitySettingBinding;
import com.selmeto.tvod.raiden.databinding.RaidenLogoutDialogLayoutBinding;
import com.selmeto.tvod.raiden.ui.profile.ProfileSelectionActivity;
import com.selmeto.tvod.raiden.ui.purchase.fragment.CardFragment;
import com.selmeto.tvod.raiden.ui.purchase.fragment.MyPlanFragment;
import com.selmeto.tvod.raiden.ui.purchase.fragment.PurchaseHistoryFragment;
import com.selmeto.tvod.raiden.ui.settings.pages.LanguageFragment;
import com.selmeto.tvod.raiden.ui.settings.pages.ProfileFragment;
import com.selmeto.tvod.raiden.ui.settings.pages.SettingAndPreferenceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings host: MainActivity's side menu, the list of settings pages and the frame showing the
 * chosen page. A menu item, back on the menu or a language change closes it with RESULT_OK and
 * the action for MainActivity under "intent-settings-menu-action".
 */
public class SettingsActivity extends BaseActivity {
    private RaidenActivitySettingBinding binding;
    /**
     * English page titles, parallel to the list rows; they are also the translation keys.
     */
    private final List<String> pageKeys = new ArrayList<>();
    /**
     * Created in setSettingsList before its first openPage call, because openPage calls
     * setSelectedIndex on it.
     */
    private SettingsItemAdapter adapter;
    /**
     * Holds the last fragment passed to showPage. For My Plans it is only replaced once the
     * observer delivers a result, so while that loads it still points at the previous page.
     */
    private Fragment currentFragment;
    /**
     * Starts at -1, which matches no row, so the first openPage(0) always passes the same-page
     * check.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.raiden_activity_setting);
        binding.menuSearch.setText(languagePreference.getTranslatedText("Search"));
        binding.menuHome.setText(languagePreference.getTranslatedText("Home"));
        binding.menuCategory.setText(languagePreference.getTranslatedText("Categories"));
        binding.menuLibrary.setText(languagePreference.getTranslatedText("Library"));
        binding.menuLiveTv.setText(languagePreference.getTranslatedText("Live TV"));
        // Marks the Settings entry as the active one in the menu, since this screen is Settings.
        binding.menuSettings.setActivated(true);
        setListeners();
        setSettingsList();
    }

    private void setListeners() {
        binding.menuSearch.setOnClickListener(view -> finishWithAction("SEARCH"));
        binding.menuHome.setOnClickListener(view -> finishWithAction("HOME"));
        binding.menuLiveTv.setOnClickListener(view -> finishWithAction("LIVE"));
        binding.menuCategory.setOnClickListener(view -> finishWithAction("CATEGORY"));
        // MainActivity answers "SETTING" by opening the library.
        binding.menuLibrary.setOnClickListener(view -> finishWithAction("SETTING"));
        binding.menuSettings.setOnClickListener(view -> collapseMenu());
        binding.imageViewProfile.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileSelectionActivity.class);
            intent.putExtra("Extra.Is.Internal.Selection", true);
            startActivity(intent);
        });
        binding.settingListView.setOnItemClickListener((parent, view, position, id) -> {
            // Without a connection the click is ignored, so no page opens and Sign Out cannot
            // start either.
            if (isInternetConnected()) openPage(position);
        });
    }

    /**
     * Account, language and privacy are always listed; preferences only while auto play is
     * configurable; cards, plans, history and sign out only for a signed-in user.
     */
    private void setSettingsList() {
        // Read once: the list is built only in onCreate, so a sign-in change while this activity
        // lives does not rebuild it, unlike the menu checks in onResume.
        boolean hasUser = preferenceManager.hasActiveUser();
        pageKeys.add("Account Settings");
        if (ConfigHandler.isAutoPlayEnabled) pageKeys.add("Preferences");
        if (hasUser) {
            pageKeys.add("Card Information");
            pageKeys.add("My Plans");
            pageKeys.add("Purchase History");
        }
        pageKeys.add("Language");
        pageKeys.add("Privacy Policy");
        if (hasUser) pageKeys.add("Sign Out");

        List<SettingsItem> settingsItems = new ArrayList<>();
        // Rows show translated text while pageKeys keeps the English keys, so openPage matches
        // keys whatever the language. With a signed-in user and auto play off, rows are 0 Account
        // Settings, 1 Card Information, 2 My Plans, 3 Purchase History, 4 Language, 5 Privacy
        // Policy, 6 Sign Out.
        for (String key : pageKeys) settingsItems.add(new SettingsItem(languagePreference.getTranslatedText(key)));
        adapter = new SettingsItemAdapter(settingsItems);
        binding.settingListView.setAdapter(adapter);
        // Row 0 is always "Account Settings", which falls to the default branch and shows
        // ProfileFragment.
        openPage(0);
        binding.settingListView.requestFocus();
    }

    private void openPage(int position) {
        String key = pageKeys.get(position);
        // Checked before the same-page test and without touching currentIndex or the selection, so
        // the shown page stays and the dialog can be opened again.
        if (key.equals("Sign Out")) {
            showSignOutDialog();
            return;
        }
        // Clicking the row already shown does nothing, so its fragment is not recreated.
        if (position == currentIndex) return;
        currentIndex = position;
        adapter.setSelectedIndex(position);
        Bundle bundle = new Bundle();
        // "Account Settings" has no case of its own and reaches default, as would any unlisted
        // key.
        switch (key) {
            case "Preferences":
                showPage(new SettingAndPreferenceFragment(), bundle);
                break;
            case "Card Information":
                bundle.putBoolean("is_my_plan", true);
                showPage(new CardFragment(), bundle);
                break;
            case "My Plans":
                // My Plans lists subscriptions only when the store has them enabled.
                PlansViewModel plansViewModel = new ViewModelProvider(this, PlansViewModel.getFactory(new PlansRepo(this))).get(PlansViewModel.class);
                plansViewModel.getIsSubscriptionEnabled().observe(this, resources -> {
                    // Only a finished response shows the page. If the user has moved to another
                    // row meanwhile, currentIndex no longer equals position and the late result is
                    // dropped instead of replacing the newer page.
                    if (resources.getStatus() == Resources.Status.LOADING || currentIndex != position) return;
                    // A null response or null inner data gives false, so MyPlanFragment still
                    // opens, with subscriptions off.
                    bundle.putBoolean("is_subscription_enabled", resources.getData() != null && resources.getData().getData() != null
                            && resources.getData().getData().getIsSubscriptionEnabled().isSubscriptionEnabled());
                    showPage(new MyPlanFragment(), bundle);
                });
                break;
            case "Purchase History":
                showPage(new PurchaseHistoryFragment(), bundle);
                break;
            case "Language":
                showPage(new LanguageFragment(), bundle);
                break;
            case "Privacy Policy":
                showPage(new PrivacyPolicyFragment(), bundle);
                break;
            default:
                showPage(new ProfileFragment(), bundle);
                break;
        }
    }

    private void showPage(Fragment fragment, Bundle bundle) {
        // Arguments are attached before the commit so the fragment can read them once it is
        // created.
        fragment.setArguments(bundle);
        currentFragment = fragment;
        // replace drops the previous page fragment from setting_frame, so only one page is shown
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_frame, fragment).commit();
    }

    private void finishWithAction(String action) {
        Intent intent = new Intent();
        // The caller tells the actions apart by this key; the action strings are the values listed
        // in setListeners, plus BACK and LANGUAGE_CHANGE.
        intent.putExtra("intent-settings-menu-action", action);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Gives focus back to the settings list; the pages call it when D-pad left leaves them.
     */
    public void requestFocus() {
        binding.settingListView.requestFocus();
    }

    /**
     * Hides the soft keyboard of the focused field.
     */
    public void removeFocusFromViews() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide a keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called once the new language's translations are stored; MainActivity then relabels itself.
     */
    public void languageChange() {
        finishWithAction("LANGUAGE_CHANGE");
    }

    private void showSignOutDialog() {
        RaidenLogoutDialogLayoutBinding dialogBinding = RaidenLogoutDialogLayoutBinding.inflate(getLayoutInflater());
        // A fullscreen theme combined with the transparent window background below leaves only the
        // dialog layout's own drawing visible over the screen.
        AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setView(dialogBinding.getRoot())
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialogBinding.textViewMessage.setText(languagePreference.getTranslatedText("Are you sure you want to signout?"));
        dialogBinding.buttonPositive.setText(languagePreference.getTranslatedText("Sign Out"));
        dialogBinding.buttonNegative.setText(languagePreference.getTranslatedText("Cancel"));
        dialogBinding.buttonPositive.setOnClickListener(v -> {
            dialog.dismiss();
            signOut();
        });
        dialogBinding.buttonNegative.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Focus is set after show so the first D-pad press lands on Cancel rather than Sign Out.
        dialogBinding.buttonNegative.requestFocus();
    }

    /**
     * Drops the signed-in user and starts the app afresh through its launcher, as a guest.
     */
    private void signOut() {
        preferenceManager.clearUserPrefs();
        showToast(languagePreference.getTranslatedText("Sign Out Success"));
        // NEW_TASK with CLEAR_TASK removes the whole back stack and starts the launcher activity
        // in a fresh task.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void expandMenu() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.menuContainer.getLayoutParams();
        // Expanded width is 200dp against 100dp collapsed. Focus moves to the Settings entry so
        // the menu can be navigated at once.
        layoutParams.width = CommonUtils.convertDpToPixel(this, 200);
        binding.menuContainer.setLayoutParams(layoutParams);
        binding.menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_menu_expanded_bg, null));
        binding.menuSettings.requestFocus();
    }

    private void collapseMenu() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.menuContainer.getLayoutParams();
        layoutParams.width = CommonUtils.convertDpToPixel(this, 100);
        binding.menuContainer.setLayoutParams(layoutParams);
        binding.menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_menu_collapsed_bg, null));
        // Collapsing hands focus back to the settings list.
        requestFocus();
    }

    private boolean isMenuFocused() {
        return binding.menuSearch.isFocused() || binding.menuHome.isFocused() || binding.menuLiveTv.isFocused() || binding.menuCategory.isFocused()
                || binding.menuLibrary.isFocused() || binding.menuSettings.isFocused() || binding.imageViewProfile.isFocused();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys are routed by where focus is: the menu, the settings list, or otherwise the shown
        // page.
        if (isMenuFocused()) {
            // Right from any menu entry collapses the menu and moves focus to the list.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                collapseMenu();
                return true;
            }
            // Up on the Search entry is consumed, so focus does not move off it.
            if (binding.menuSearch.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) return true;
        } else if (binding.settingListView.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                expandMenu();
                return true;
            }
            // Only ProfileFragment takes focus on right from the list. On other pages, right gets
            // the default handling from super.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && currentFragment instanceof ProfileFragment) {
                ((ProfileFragment) currentFragment).requestFocus();
                return true;
            }
        } else if (pageKeyDown(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lets the shown page consume the key; most pages hand focus back on D-pad left.
     */
    private boolean pageKeyDown(int keyCode) {
        // The Preferences and Privacy Policy fragments are not checked, so with those pages shown
        // this returns false and keys get the default handling.
        if (currentFragment instanceof ProfileFragment) return ((ProfileFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof LanguageFragment) return ((LanguageFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof MyPlanFragment) return ((MyPlanFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof PurchaseHistoryFragment) return ((PurchaseHistoryFragment) currentFragment).onKeyDown(keyCode);
        if (currentFragment instanceof CardFragment) return ((CardFragment) currentFragment).onKeyDown(keyCode);
        return false;
    }

    /**
     * Follows MainActivity: Library needs a signed-in user with history or favourites, Live TV the
     * channel feature, and the avatar a signed-in user with multiple profiles.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean hasUser = preferenceManager.hasActiveUser();
        // The avatar shows only for a signed-in user when multiple profiles are configured,
        // matching the image load below.
        binding.imageViewProfile.setVisibility(hasUser && ConfigHandler.isMultiProfileEnabled ? View.VISIBLE : View.GONE);
        String avatar = preferenceManager.getAvatar();
        if (hasUser && ConfigHandler.isMultiProfileEnabled && avatar != null && !avatar.isEmpty()) {
            // A load failure shows the placeholder. A null or empty avatar skips loading and
            // leaves the view's current image.
            Glide.with(this).load(avatar).error(R.drawable.cast_placeholder).into(binding.imageViewProfile);
        }
        binding.menuLibrary.setVisibility(hasUser && (ConfigHandler.isWatchHistoryEnabled || ConfigHandler.isFavouriteEnabled)
                && featureHandler.isLoginEnabled() ? View.VISIBLE : View.GONE);
        binding.menuLiveTv.setVisibility(featureHandler.isFeatureEnabled("is_channel_content_type_enabled")
                && !FeatureHandler.liveCategoryUuid.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Like MainActivity, back first opens the menu; back on the menu goes back through
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        // Back on the menu leaves with BACK. Back anywhere else expands the menu and moves focus
        // to its Settings entry, so a second back leaves.
        if (isMenuFocused()) {
            finishWithAction("BACK");
        } else {
            expandMenu();
        }
    }
}
