/*
 * Runs the main screen of a TV app: a side menu beside one content fragment at a time, with Home
 * shown first. Menu clicks swap the fragment and move the menu highlight. The `currentFragment`
 * field decides which item is highlighted, where focus goes and how D-pad keys are routed. The
 * menu widens to 200 dp when opened and narrows to 100 dp when closed. Settings and profile
 * selection open as activities that report back a result. On resume, and whenever a local
 * config-changed broadcast arrives, the screen re-checks which menu items should be visible.
 */
package com.selmeto.tvod.raiden.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.ActivityCollector;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.handlers.ThantiLiveTvHandler;
import com.selmeto.tvod.common.model.BrowsePosition;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.ui.category.CategoryFragment;
import com.selmeto.tvod.raiden.ui.home.HomeFragment;
import com.selmeto.tvod.raiden.ui.library.LibraryFragment;
import com.selmeto.tvod.raiden.ui.livetv.LiveFragment;
import com.selmeto.tvod.raiden.ui.profile.ProfileSelectionActivity;
import com.selmeto.tvod.raiden.ui.search.SearchFragment;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;
import com.selmeto.tvod.raiden.util.RaidenMenuItem;

/**
 * The preferences, feature flags, connectivity check, progress dialog, toast and playback helpers
 * used here are inherited from `BaseActivity`.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    RelativeLayout menuContainer;
    RaidenMenuItem menuSearch, menuHome, menuCategory, menuLibrary, menuSettings, menuLiveTv;
    ImageView imageViewProfile;

    /**
     * Set only by `changeFragment`. It holds the fragment most recently passed in, and every
     * instanceof chain in this class branches on it.
     */
    Fragment currentFragment;

    ActivityResultLauncher<Intent> settingResultLauncher, chooseProfileLauncher;
    /**
     * Kept in step with the visibility of `menuLibrary` by `updateUserMenu`. `onKeyDown` reads it
     * to step focus past the Library item when that item is hidden.
     */
    boolean libraryMenuEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // store activity to tasks activity stack
        ActivityCollector.addActivity(this);
        setContentView(R.layout.raiden_activity_main);
        // initialising main elements
        initElements();
        // set the listeners for main menu
        setListeners();
        // set activity result launcher
        setResultLaunchers();
        // Home is highlighted before the first fragment is set, so the next menu click's
        // `deactivateMenuItems` finds a Home screen and clears this highlight.
        menuHome.setActivated(true);
        changeFragment(new HomeFragment());
        // registering and observing message
      LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Action.Config.Changed"));
    }

    private void initElements() {
        menuContainer = findViewById(R.id.menuContainer);
        menuSearch = findViewById(R.id.menuSearch);
        menuHome = findViewById(R.id.menuHome);
        menuCategory = findViewById(R.id.menuCategory);
        menuLibrary = findViewById(R.id.menuLibrary);
        menuSettings = findViewById(R.id.menuSettings);
        imageViewProfile = findViewById(R.id.imageViewProfile);
        menuLiveTv = findViewById(R.id.menuLiveTv);

        // Live TV is shown only when the channel feature flag is on and a live category uuid is
        // known. Otherwise it keeps its layout visibility until `updateUserMenu` runs on resume.
        if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled")
                && !FeatureHandler.liveCategoryUuid.isEmpty()) {
            menuLiveTv.setVisibility(View.VISIBLE);
        }
        updateTranslation();
    }

    /**
     * Re-reads the labels of five menu items from the language preference. The settings result
     * calls it after a language change. The Settings item's label is not set here.
     */
    public void updateTranslation() {
        menuSearch.setText(languagePreference.getTranslatedText("Search"));
        menuHome.setText(languagePreference.getTranslatedText("Home"));
        menuCategory.setText(languagePreference.getTranslatedText("Categories"));
        menuLibrary.setText(languagePreference.getTranslatedText("Library"));
        menuLiveTv.setText(languagePreference.getTranslatedText("Live TV"));
    }

    /**
     * Each content item follows the same order. If its screen is already showing, or there is no
     * connection, the menu just collapses. Otherwise the old highlight is cleared, the new one is
     * set, and the fragment is replaced. `deactivateMenuItems` must run before `changeFragment`,
     * because it finds the old item through the old `currentFragment`.
     */
    private void setListeners() {
        menuSearch.setOnClickListener(view -> {
            if (currentFragment instanceof SearchFragment) {
                collapseMenu();
                return;
            }
            if (!isInternetConnected()) {
                collapseMenu();
                return;
            }
            deactivateMenuItems();
            menuSearch.setActivated(true);
            changeFragment(new SearchFragment());
        });

        menuHome.setOnClickListener(view -> {
            if (currentFragment instanceof HomeFragment) {
                collapseMenu();
                return;
            }
            if (!isInternetConnected()) {
                collapseMenu();
                return;
            }
            deactivateMenuItems();
            menuHome.setActivated(true);
            changeFragment(new HomeFragment());

        });

        menuLiveTv.setOnClickListener(view -> {
            // For these two package names, Live TV starts playback directly instead of opening
            // `LiveFragment`. Neither `currentFragment` nor the highlight changes.
            if(getPackageName().equals("com.release.thanthitv") || getPackageName().equals("com.release.thanthitv.fire")) {
                thantiLiveTvPlayback();
            }else {
                if (currentFragment instanceof LiveFragment) {
                    collapseMenu();
                    return;
                }
                if (!isInternetConnected()) {
                    collapseMenu();
                    return;
                }
                deactivateMenuItems();
                menuLiveTv.setActivated(true);
                changeFragment(new LiveFragment());
            }
        });

        menuCategory.setOnClickListener(view -> {
            if (currentFragment instanceof CategoryFragment) {
                collapseMenu();
                return;
            }
            if (!isInternetConnected()) {
                collapseMenu();
                return;
            }
            deactivateMenuItems();
            menuCategory.setActivated(true);
            changeFragment(new CategoryFragment());
        });

        menuLibrary.setOnClickListener(view -> {
            if (currentFragment instanceof LibraryFragment) {
                collapseMenu();
                return;
            }
            if (!isInternetConnected()) {
                collapseMenu();
                return;
            }
            deactivateMenuItems();
            menuLibrary.setActivated(true);
            changeFragment(new LibraryFragment());
        });

        // Settings is an activity, not a fragment, so `currentFragment` keeps the screen behind
        // it. Settings stays highlighted while it is open, and the launcher callback puts the
        // highlight back.
        menuSettings.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                collapseMenu();
                return;
            }
            deactivateMenuItems();
            menuSettings.setActivated(true);
            collapseMenu();
            Intent intent = new Intent(this, SettingsActivity.class);
            settingResultLauncher.launch(intent);
        });

        // The result comes back through `chooseProfileLauncher`. Pressing the profile image does
        // not check the connection.
        imageViewProfile.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileSelectionActivity.class);
            intent.putExtra("Extra.Is.Internal.Selection", true);
            chooseProfileLauncher.launch(intent);
        });
    }

    private void setResultLaunchers() {
        // Only RESULT_OK with data is acted on; any other return moves the highlight from Settings
        // back to the current screen. The settings action is then replayed through callOnClick, so
        // each target goes through the same guards as a real click.
        settingResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    String action_name = result.getData().getStringExtra("intent-settings-menu-action");
                    menuSettings.setActivated(false);
                    // Maps each action string to a menu click. For example, "CATEGORY" replays the
                    // Category click: if Categories is already shown it only collapses, otherwise
                    // it switches screens. "SETTING" opens the Library screen, and any unlisted
                    // action string opens Home.
                    switch (action_name) {
                        case "SEARCH":
                            menuSearch.callOnClick();
                            break;
                        case "CATEGORY":
                            menuCategory.callOnClick();
                            break;
                        case "LIVE":
                            menuLiveTv.callOnClick();
                            break;
                        case "SETTING":
                            menuLibrary.callOnClick();
                            break;
                        case "LANGUAGE_CHANGE":
                            updateTranslation();
                            break;
                        case "BACK":
                            // Calls the superclass directly to skip this class's `onBackPressed`.
                            // That override would expand the menu while content has focus, instead
                            // of going back.
                            super.onBackPressed();
                            break;
                        default:
                            menuHome.callOnClick();
                            break;
                    }
                    // The return skips `activateCurrentMenuItem`, leaving the highlight to
                    // whatever the replayed click set.
                    return;
                }
            }
            menuSettings.setActivated(false);
            activateCurrentMenuItem();
        });
        // Any result that carries data, whatever its result code, collapses the menu and reloads
        // the avatar for the newly chosen profile.
        chooseProfileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                collapseMenu();
                setAvatar();
            }
        });
    }

    /**
     * Highlights the item for the screen behind Settings. If `currentFragment` is null or of an
     * unlisted type, nothing is highlighted.
     */
    private void activateCurrentMenuItem() {
        if (currentFragment instanceof LibraryFragment) {
            menuLibrary.setActivated(true);
        } else if (currentFragment instanceof CategoryFragment) {
            menuCategory.setActivated(true);
        } else if (currentFragment instanceof LiveFragment) {
            menuLiveTv.setActivated(true);
        } else if (currentFragment instanceof SearchFragment) {
            menuSearch.setActivated(true);
        } else if (currentFragment instanceof HomeFragment) {
            menuHome.setActivated(true);
        }
    }

    /**
     * Clears only the item matching `currentFragment`, not every item. The Settings highlight is
     * cleared separately in the settings result callback.
     */
    private void deactivateMenuItems() {
        if (currentFragment instanceof LibraryFragment) {
            menuLibrary.setActivated(false);
        } else if (currentFragment instanceof CategoryFragment) {
            menuCategory.setActivated(false);
        } else if (currentFragment instanceof LiveFragment) {
            menuLiveTv.setActivated(false);
        } else if (currentFragment instanceof SearchFragment) {
            menuSearch.setActivated(false);
        } else if (currentFragment instanceof HomeFragment) {
            menuHome.setActivated(false);
        }
    }

    /**
     * `currentFragment` is updated before the transaction, so key and focus routing see the new
     * screen at once. `commit()` schedules the replace instead of running it, so `collapseMenu`,
     * which asks the new fragment for focus, is posted 100 ms later on the main looper.
     */
    private void changeFragment(Fragment fragment) {
        currentFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.containerFrame, fragment);
        ft.commit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseMenu();
            }
        }, 100);
    }

    /**
     * Opens the menu: 200 dp wide with the expanded background. Focus moves to the item for the
     * current screen, so that item is selected first.
     */
    public void expandMenu() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menuContainer.getLayoutParams();
        layoutParams.width = CommonUtils.convertDpToPixel(this, 200);
        menuContainer.setLayoutParams(layoutParams);
        menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_menu_expanded_bg, null));
        requestActiveMenuFocus();
    }

    /**
     * Closes the menu: 100 dp wide with the collapsed background. Focus goes back to the current
     * fragment. Every menu action ends here, either directly or through `changeFragment`.
     */
    public void collapseMenu() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menuContainer.getLayoutParams();
        layoutParams.width = CommonUtils.convertDpToPixel(this, 100);
        menuContainer.setLayoutParams(layoutParams);
        menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_menu_collapsed_bg, null));
        requestFragmentFocus();
    }

    /**
     * The container becomes visible when the fly-in starts, so the whole slide is drawn.
     */
    public void showMenu() {
        Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.fly_in_from_left);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menuContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menuContainer.startAnimation(showAnim);
    }

    /**
     * The container becomes GONE only when the fly-out ends, so the slide stays visible until it
     * finishes.
     */
    public void hideMenu() {
        Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.fly_out_to_left);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menuContainer.startAnimation(hideAnim);
    }

    /**
     * Shows a progress dialog while the handler fetches content details. On success the dialog is
     * dismissed, the item plays and the menu collapses. On error the dialog is dismissed and the
     * error text is shown as a toast. Nothing is requested until `initiate()` is called.
     */
    private void thantiLiveTvPlayback(){
        showProgressDialog();
        ThantiLiveTvHandler liveTvPlaybackHandler = new ThantiLiveTvHandler(MainActivity.this, "Phoenix_VodContentDetails", new ThantiLiveTvHandler.ThantiLiveTvListener() {
            @Override
            public void onContentDetailsReceived(ContentDetailsItem item) {
                dismissProgressDialog();
                playContent(item);
                collapseMenu();
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
        liveTvPlaybackHandler.initiate();
    }

    /**
     * While the menu has focus, Right closes it and Up on Search is swallowed. Up from Settings
     * and Down from Category skip over Library when it is hidden. For example, Down on Category
     * goes to Library when `libraryMenuEnabled` is true and to Settings when it is false.
     * Otherwise, keys go to the current fragment, and anything not consumed falls through to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isMenuFocused()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                collapseMenu();
                return true;
            }
            if (menuSearch.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                return true;
            }
            if (menuSettings.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (libraryMenuEnabled) {
                    menuLibrary.requestFocus();
                } else {
                    menuCategory.requestFocus();
                }
                return true;
            }
            if (menuCategory.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (libraryMenuEnabled) {
                    menuLibrary.requestFocus();
                } else {
                    menuSettings.requestFocus();
                }
                return true;
            }
        } else if (currentFragment instanceof HomeFragment) {
            // Left on the first item of a Home row opens the menu. For example, itemPosition 0
            // expands it and itemPosition 3 does not. The key is not consumed here, so it still
            // reaches the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                BrowsePosition currentPos = ((HomeFragment) currentFragment).getCurrentPosition();
                if(currentPos.itemPosition == 0) expandMenu();
            }
        } else if (currentFragment instanceof CategoryFragment) {
            // Up at the top moves focus to the category list, and Left is passed to the fragment;
            // neither returns early. Down and Right return whatever the fragment reports, so the
            // fragment decides whether they are consumed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && ((CategoryFragment) currentFragment).isAtTop()) {
                ((CategoryFragment) currentFragment).requestListFocus();
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                ((CategoryFragment) currentFragment).handleDpadLeft();
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                return ((CategoryFragment) currentFragment).handleDpadDown();
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && !isMenuFocused()) {
                return ((CategoryFragment) currentFragment).handleDpadRight();
            }
        } else if (currentFragment instanceof SearchFragment) {
            // Search gets the raw key first, and only keys it reports as consumed stop here.
            if (((SearchFragment) currentFragment).onKeyDown(keyCode, event)) {
                return true;
            }
        } else if (currentFragment instanceof LibraryFragment) {
            // Library is given the key code and the constant true, and its answer decides whether
            // the key is consumed.
            if (((LibraryFragment) currentFragment).onKeyDown(keyCode, true)) {
                return true;
            }
        } else if (currentFragment instanceof LiveFragment) {
                // Left on item 0 opens the menu and consumes the key. Up on row 0 moves focus to
                // the fragment's date view. Any other position falls through to the superclass.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    BrowsePosition currentPos = ((LiveFragment) currentFragment).getCurrentPosition();
                    if(currentPos.itemPosition == 0) {
                        expandMenu();
                        return true;
                    }
                }else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                    BrowsePosition currentPos = ((LiveFragment) currentFragment).getCurrentPosition();
                    if(currentPos.rowPosition == 0) {
                        ((LiveFragment) currentFragment).requestDateViewFocus();
                        return true;
                    }
                }
            }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The profile image counts as part of the menu, so Back and D-pad handling treat it like a
     * menu item.
     */
    private boolean isMenuFocused() {
        return menuSearch.isFocused() || menuHome.isFocused() || menuLiveTv.isFocused() || menuCategory.isFocused() || menuLibrary.isFocused() || menuSettings.isFocused() || imageViewProfile.isFocused();
    }

    /**
     * Home is also the fallback when `currentFragment` is null.
     */
    private void requestActiveMenuFocus() {
        if (currentFragment instanceof LibraryFragment) {
            menuLibrary.requestFocus();
        } else if (currentFragment instanceof LiveFragment) {
            menuLiveTv.requestFocus();
        } else if (currentFragment instanceof CategoryFragment) {
            menuCategory.requestFocus();
        } else if (currentFragment instanceof SearchFragment) {
            menuSearch.requestFocus();
        } else { // Home is the default
            menuHome.requestFocus();
        }
    }

    /**
     * Does nothing if `currentFragment` is null or of an unlisted type, so focus stays where it
     * was.
     */
    private void requestFragmentFocus() {
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof CategoryFragment) {
            ((CategoryFragment) currentFragment).requestFocus();
        }  else if (currentFragment instanceof LiveFragment) {
            ((LiveFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).requestFocus();
        }else if (currentFragment instanceof LibraryFragment) {
            ((LibraryFragment) currentFragment).requestFocus();
        }
    }

    /**
     * The profile image shows only with an active user and multi-profile enabled. Library needs an
     * active user, watch history or favourites enabled, and login enabled. The Live TV rule is
     * re-checked except for the two special package names, whose Live TV visibility is left as
     * `initElements` set it.
     */
    private void updateUserMenu() {
        if (preferenceManager.hasActiveUser() && ConfigHandler.isMultiProfileEnabled) {
            imageViewProfile.setVisibility(View.VISIBLE);
            setAvatar();
        } else {
            imageViewProfile.setVisibility(View.GONE);
        }
        if (preferenceManager.hasActiveUser() && (ConfigHandler.isWatchHistoryEnabled || ConfigHandler.isFavouriteEnabled)
                && featureHandler.isLoginEnabled()) {
            libraryMenuEnabled = true;
            menuLibrary.setVisibility(View.VISIBLE);
        } else {
            libraryMenuEnabled = false;
            menuLibrary.setVisibility(View.GONE);
        }
        if (!getPackageName().equals("com.release.thanthitv") && !getPackageName().equals("com.release.thanthitv.fire")) {
            if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled")
                    && !FeatureHandler.liveCategoryUuid.isEmpty()) {
                menuLiveTv.setVisibility(View.VISIBLE);

            } else {
                menuLiveTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty avatar URL leaves the current image unchanged. Otherwise Glide loads the URL
     * with a cross-fade and falls back to the placeholder drawable if loading fails.
     */
    private void setAvatar() {
        String userImageUrl = preferenceManager.getAvatar();
        if (userImageUrl == null || userImageUrl.equals("")) return;
        Glide.with(this).load(userImageUrl).error(R.drawable.cast_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(imageViewProfile);
    }

    /**
     * Runs on every return to this screen, so menu visibility follows any change in user or config
     * made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUserMenu();
    }

    /**
     * The first Back while content has focus opens the menu. A second Back, now with the menu
     * focused, goes to the superclass.
     */
    @Override
    public void onBackPressed() {
        if (!isMenuFocused()) {
            expandMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unregistering is wrapped in try/catch, and any exception is only logged so the rest of
     * `onDestroy` still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            Log.d(TAG, "onDestroy: " + e);
        }
        super.onDestroy();
    }

    /**
     * Registered in `onCreate` for "Action.Config.Changed". Each broadcast re-runs
     * `updateUserMenu` so menu visibility follows the new config.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserMenu();
        }
    };
}
