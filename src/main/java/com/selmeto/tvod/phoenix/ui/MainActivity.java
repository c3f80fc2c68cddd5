/*
 * Hosts the main TV screen: a side menu of focusable items on the left and one content fragment in
 * a frame, swapped as menu items are clicked. The field currentFragment is the shared state; it
 * decides which menu item is activated, which one gets focus when the menu expands, and how D-pad
 * keys are routed in onKeyDown. The menu is either collapsed or expanded: changing fragments
 * collapses it and moves focus into the fragment, and back or a left edge expands it and moves
 * focus to the active item. Menu item visibility is refreshed in onResume and whenever a local
 * "Action.Config.Changed" broadcast arrives, and Settings and profile selection report back
 * through activity-result launchers.
 */
package com.selmeto.tvod.phoenix.ui;

import android.app.Activity;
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
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.handlers.ThantiLiveTvHandler;
import com.selmeto.tvod.common.model.BrowsePosition;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.ui.category.CategoryFragment;
import com.selmeto.tvod.phoenix.ui.dialogs.CustomAlertDialog;
import com.selmeto.tvod.phoenix.ui.home.HomeFragment;
import com.selmeto.tvod.phoenix.ui.library.LibraryFragment;
import com.selmeto.tvod.phoenix.ui.livetv.LiveFragment;
import com.selmeto.tvod.phoenix.ui.profile.ProfileSelectionActivity;
import com.selmeto.tvod.phoenix.ui.search.SearchFragment;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;
import com.selmeto.tvod.phoenix.util.PhoenixMenuItem;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Width and background of this container toggle between collapsed and expanded states; its
     * visibility is toggled separately by showMenu and hideMenu.
     */
    RelativeLayout menuContainer;
    PhoenixMenuItem menuSearch, menuHome, menuLiveTv, menuCategory, menuLibrary, menuSettings;
    ImageView imageViewProfile;
    /**
     * The fragment last passed to changeFragment, set before its transaction commits; null until
     * the first changeFragment call in onCreate.
     */
    Fragment currentFragment;
    /**
     * Mirrors menuLibrary's visibility as set by updateUserMenu, so manual up/down focus moves in
     * onKeyDown can skip a hidden Library item.
     */
    boolean libraryMenuEnabled = false;
    ActivityResultLauncher<Intent> settingResultLauncher, chooseProfileLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launchers are registered here, during onCreate, because registerForActivityResult
        // must be called before the activity is started.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phoenix_activity_main);
        initElements();
        setListeners();
        setResultLaunchers();
        // Home is activated directly because currentFragment is still null, so deactivateMenuItems
        // would have nothing to clear.
        menuHome.setActivated(true);
        changeFragment(new HomeFragment());
        try {
            // Paired with the unregister in onDestroy; each broadcast re-runs updateUserMenu.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Action.Config.Changed"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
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
        // For two specific package names Live TV is always shown; otherwise it needs the channel
        // feature flag plus a non-empty live category id. updateUserMenu repeats the second check
        // on every resume and may hide it again.
        if (getPackageName().equals("com.release.thanthitv") ||
                getPackageName().equals("com.release.thanthitv.fire")) {
            menuLiveTv.setVisibility(View.VISIBLE);
        } else if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled") &&
                !FeatureHandler.liveCategoryUuid.isEmpty()) {
            menuLiveTv.setVisibility(View.VISIBLE);
        }
        updateTranslation();
    }

    /**
     * Public so it can be re-run after a language change returned from Settings; only the labels
     * of these five items are translated here.
     */
    public void updateTranslation() {
        menuSearch.setText(languagePreference.getTranslatedText("Search"));
        menuHome.setText(languagePreference.getTranslatedText("Home"));
        menuCategory.setText(languagePreference.getTranslatedText("Categories"));
        menuLibrary.setText(languagePreference.getTranslatedText("Library"));
        menuLiveTv.setText(languagePreference.getTranslatedText("Live TV"));
    }

    private void setListeners() {
        // Each fragment item follows the same steps: clicking the item of the fragment already
        // shown, or clicking while offline, only collapses the menu; otherwise the old item is
        // cleared, this one activated and a new fragment installed.
        menuSearch.setOnClickListener(view -> {
            if (currentFragment instanceof SearchFragment) {
                collapseMenu();
            } else if (!isInternetConnected()) {
                collapseMenu();
            } else {
                // Must run before changeFragment, since it reads currentFragment to find the item
                // to clear and changeFragment overwrites it.
                deactivateMenuItems();
                menuSearch.setActivated(true);
                changeFragment(new SearchFragment());
            }
        });

        menuHome.setOnClickListener(view -> {
            if (currentFragment instanceof HomeFragment) {
                collapseMenu();
            } else if (!isInternetConnected()) {
                collapseMenu();
            } else {
                deactivateMenuItems();
                menuHome.setActivated(true);
                changeFragment(new HomeFragment());
            }
        });

        menuLiveTv.setOnClickListener(view -> {
            // For these packages Live TV starts playback directly instead of opening a fragment,
            // so currentFragment and the activated item stay unchanged.
            if (getPackageName().equals("com.release.thanthitv") ||
                    getPackageName().equals("com.release.thanthitv.fire")) {
                thantiLiveTvPlayback();
            } else {
                if (currentFragment instanceof LiveFragment) {
                    collapseMenu();
                } else if (!isInternetConnected()) {
                    collapseMenu();
                } else {
                    deactivateMenuItems();
                    menuLiveTv.setActivated(true);
                    changeFragment(new LiveFragment());
                }
            }
        });
        menuCategory.setOnClickListener(view -> {
            if (currentFragment instanceof CategoryFragment) {
                collapseMenu();
            } else if (!isInternetConnected()) {
                collapseMenu();
            } else {
                deactivateMenuItems();
                menuCategory.setActivated(true);
                changeFragment(new CategoryFragment());
            }
        });

        menuLibrary.setOnClickListener(view -> {
            if (currentFragment instanceof LibraryFragment) {
                collapseMenu();
            } else if (!isInternetConnected()) {
                collapseMenu();
            } else {
                deactivateMenuItems();
                menuLibrary.setActivated(true);
                changeFragment(new LibraryFragment());
            }
        });

        // Settings is an activity, not a fragment: its item stays activated while Settings is
        // open, and the result callback clears it again.
        menuSettings.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                collapseMenu();
            } else {
                deactivateMenuItems();
                menuSettings.setActivated(true);
                collapseMenu();
                Intent intent = new Intent(this, SettingsActivity.class);
                settingResultLauncher.launch(intent);
            }
        });

        imageViewProfile.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileSelectionActivity.class);
            // Marks the launch as coming from inside the app; the result callback only checks for
            // returned data, not the result code.
            intent.putExtra("Extra.Is.Internal.Selection", true);
            chooseProfileLauncher.launch(intent);
        });
    }

    private void setResultLaunchers() {
        settingResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Settings may ask for a menu action on return; each action is carried out by
                    // simulating a click on the matching item, so the same offline and
                    // same-fragment checks apply.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        String action_name = result.getData().getStringExtra("intent-settings-menu-action");
                        menuSettings.setActivated(false);
                        switch (action_name) {
                            case "SEARCH":
                                menuSearch.callOnClick();
                                break;

                            case "CATEGORY":
                                menuCategory.callOnClick();
                                break;

                            // A "SETTING" action is mapped to the Library item.
                            case "SETTING":
                                menuLibrary.callOnClick();
                                break;

                            case "LIVE":
                                menuLiveTv.callOnClick();
                                break;

                            case "LANGUAGE_CHANGE":
                                updateTranslation();
                                break;

                            case "BACK":
                                // Calls the superclass handler directly, bypassing this class's
                                // onBackPressed, so the menu is not expanded first.
                                super.onBackPressed();
                                break;

                            // Any other action string returns to Home.
                            default:
                                menuHome.callOnClick();
                                break;
                        }
                    } else {
                        // Cancelled or no data: Settings is cleared and the item of the fragment
                        // still shown is activated again.
                        menuSettings.setActivated(false);
                        activateCurrentMenuItem();
                    }
                });

        chooseProfileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result with data, whatever its code, collapses the menu and reloads the
                    // avatar.
                    if (result.getData() != null) {
                        collapseMenu();
                        setAvatar();
                    }
                });
    }

    /**
     * Clears the activated state of only the item matching currentFragment; with null or another
     * fragment type nothing changes.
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
     * Inverse of deactivateMenuItems, used when returning from Settings without an action.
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
     * Records the fragment first so focus and key routing use it even before the transaction runs.
     */
    private void changeFragment(Fragment fragment) {
        this.currentFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.containerFrame, fragment);
        // commit() only schedules the replace, so collapseMenu, which asks the new fragment for
        // focus, is posted 100 ms later on the main looper instead of run at once.
        ft.commit();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseMenu();
            }
        }, 100);
    }

    /**
     * Doubles the container to 200 dp (collapsed is 100 dp) and gives focus to the item of the
     * current fragment, Home being the fallback.
     */
    public void expandMenu() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) menuContainer.getLayoutParams();
        layoutParams.width = CommonUtils.convertDpToPixel(this, 200);
        menuContainer.setLayoutParams(layoutParams);
        menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.phoenix_menu_expanded_bg, null));
        requestActiveMenuFocus();
    }

    /**
     * Reverse of expandMenu; focus goes back into the current fragment, or nowhere if it is of
     * none of the five known types.
     */
    public void collapseMenu() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) menuContainer.getLayoutParams();
        layoutParams.width = CommonUtils.convertDpToPixel(this, 100);
        menuContainer.setLayoutParams(layoutParams);
        menuContainer.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.phoenix_menu_collapsed_bg, null));
        requestFragmentFocus();
    }

    /**
     * The container is made visible when the fly-in animation starts, so the slide is seen;
     * hideMenu instead hides it only when the fly-out ends.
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
     * A progress dialog covers the request; both callbacks dismiss it, and only a successful fetch
     * plays the content and collapses the menu. initiate() starts the work after the listener is
     * attached.
     */
    private void thantiLiveTvPlayback() {
        showProgressDialog();
        ThantiLiveTvHandler liveTvPlaybackHandler = new ThantiLiveTvHandler(this,
                "Phoenix_VodContentDetails",
                new ThantiLiveTvHandler.ThantiLiveTvListener() {
                    @Override
                    public void onContentDetailsReceived(ContentDetailsItem contentDetailsItem) {
                        dismissProgressDialog();
                        playContent(contentDetailsItem);
                        collapseMenu();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dismissProgressDialog();
                        showToast(errorMessage);
                    }
                });
        liveTvPlaybackHandler.initiate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two modes: while a menu view has focus, keys move within the menu; otherwise they are
        // handed to the current fragment, which may return focus to the menu at its left edge.
        if (isMenuFocused()) {
            // Right leaves the menu and returns focus to the fragment.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                collapseMenu();
                return true;
            } else if (menuSearch.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                return true;
            } else if (menuSettings.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                // Focus is moved by hand so a hidden Library item is skipped: with Library shown,
                // up from Settings lands on it, else on Categories.
                if (libraryMenuEnabled) {
                    menuLibrary.requestFocus();
                } else {
                    menuCategory.requestFocus();
                }
                return true;
            } else if (menuCategory.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (libraryMenuEnabled) {
                    menuLibrary.requestFocus();
                } else {
                    menuSettings.requestFocus();
                }
                return true;
            }
        } else {
            // On Home, left from the first item of a row expands the menu; the event is not
            // consumed here and still reaches the superclass handler.
            if (currentFragment instanceof HomeFragment) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    BrowsePosition currentPos =
                            ((HomeFragment) currentFragment).getCurrentPosition();
                    if (currentPos.itemPosition == 0) {
                        expandMenu();
                    }
                }
            } else if (currentFragment instanceof CategoryFragment) {
                // Several of these checks can apply to one key; up at the top of the list returns
                // focus to the list and falls through, while down and right return whatever the
                // fragment decides.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                        && ((CategoryFragment) currentFragment).isAtTop()) {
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
                // Search and Library decide themselves; a false return falls through to the
                // default handling.
                if (((SearchFragment) currentFragment).onKeyDown(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof LibraryFragment) {
                if (((LibraryFragment) currentFragment).onKeyDown(keyCode, true)) {
                    return true;
                }
            } else if (currentFragment instanceof LiveFragment) {
                // Live consumes left at the first item by expanding the menu, and up from the
                // first row by moving focus to the date view.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    BrowsePosition currentPos =
                            ((LiveFragment) currentFragment).getCurrentPosition();
                    if (currentPos.itemPosition == 0) {
                        expandMenu();
                        return true;
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    BrowsePosition currentPos =
                            ((LiveFragment) currentFragment).getCurrentPosition();
                    if (currentPos.rowPosition == 0) {
                        ((LiveFragment) currentFragment).requestDateViewFocus();
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Covers all six menu items plus the profile image; the result decides whether back and D-pad
     * keys act on the menu or on the fragment.
     */
    private boolean isMenuFocused() {
        return menuSearch.isFocused() || menuHome.isFocused() || menuLiveTv.isFocused() ||
                menuCategory.isFocused() || menuLibrary.isFocused() ||
                menuSettings.isFocused() || imageViewProfile.isFocused();
    }

    /**
     * Order matters only for distinct types; Home, null or any other fragment falls back to
     * focusing Home.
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
        } else {
            menuHome.requestFocus();
        }
    }

    private void requestFragmentFocus() {
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof CategoryFragment) {
            ((CategoryFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof LiveFragment) {
            ((LiveFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof SearchFragment) {
            ((SearchFragment) currentFragment).requestFocus();
        } else if (currentFragment instanceof LibraryFragment) {
            ((LibraryFragment) currentFragment).requestFocus();
        }
    }

    /**
     * Run on every resume and config broadcast: the profile image needs an active user with
     * multi-profile on, and Library needs an active user, login, and watch history or favourites.
     */
    private void updateUserMenu() {
        if (preferenceManager.hasActiveUser() && ConfigHandler.isMultiProfileEnabled) {
            imageViewProfile.setVisibility(View.VISIBLE);
            setAvatar();
        } else {
            imageViewProfile.setVisibility(View.GONE);
        }

        if (preferenceManager.hasActiveUser() &&
                (ConfigHandler.isWatchHistoryEnabled || ConfigHandler.isFavouriteEnabled)
                && featureHandler.isLoginEnabled()) {
            // Kept alongside the visibility so onKeyDown can route up/down focus around Library.
            libraryMenuEnabled = true;
            menuLibrary.setVisibility(View.VISIBLE);
        } else {
            libraryMenuEnabled = false;
            menuLibrary.setVisibility(View.GONE);
        }
        // These two packages keep Live TV visible as set in initElements; for others the feature
        // flag and live category id are checked again.
        if (!getPackageName().equals("com.release.thanthitv") &&
                !getPackageName().equals("com.release.thanthitv.fire")) {
            if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled") &&
                    !FeatureHandler.liveCategoryUuid.isEmpty()) {
                menuLiveTv.setVisibility(View.VISIBLE);
            } else {
                menuLiveTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty avatar leaves the image as it is; a failed load shows the placeholder
     * drawable instead.
     */
    private void setAvatar() {
        String avatar = preferenceManager.getAvatar();
        if (avatar != null && !avatar.equals("")) {
            Glide.with(this)
                    .load(avatar)
                    .error(R.drawable.cast_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageViewProfile);
        }
    }

    /**
     * Registered in onCreate for the local "Action.Config.Changed" action, so config changes
     * refresh menu visibility while the activity lives.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserMenu();
        }
    };

    /**
     * Yes closes this activity together with the activities below it that share its affinity;
     * Cancel only dismisses the dialog.
     */
    private void showExitDialog() {
        new CustomAlertDialog(this, new CustomAlertDialog.CustomDialogAction() {
            @Override
            public void onPositiveClick() {
                finishAffinity();
            }
        }).showCustomDialog("Do you want to exit the app?", "Yes", "Cancel", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returning from other activities, where login or profile state may have changed.
        updateUserMenu();
    }

    /**
     * First back press from a fragment only expands the menu; back from within the menu exits,
     * with a confirmation dialog for one specific package.
     */
    @Override
    public void onBackPressed() {
        if (!isMenuFocused()) {
            expandMenu();
        } else {
            if (getPackageName().equals("com.britasia.tv")) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped in try so a failed unregister is only logged and does not stop
            // super.onDestroy from running.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception exception) {
            Log.d(TAG, "onDestroy: " + exception);
        }
        super.onDestroy();
    }
}
