/*
 * Builds the library screen: a side list of menu entries (favourites and watch history, each gated
 * by a config flag) next to a content grid that is swapped into content_frame for the selected
 * entry. It implements LibraryActionListener for those grid fragments, turning their callbacks
 * into progress dialogs, toasts, the no-content panel and visibility of the clear-history button.
 * It also runs the clear-history confirmation dialog and API call. Remote-control navigation goes
 * through two onKeyDown variants, which move focus between the menu list, the clear button and the
 * grid using the last grid position reported through onGridItemSelected.
 */
package com.selmeto.tvod.phoenix.ui.library;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.controller.ClearMediaPlayedHistory;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ClearMediaPlayedHistoryInput;
import com.selmeto.tvapi.output.ClearMediaPlayedHistoryOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.common.model.LibraryMenuItem;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.LibraryAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentLibraryBinding;
import com.selmeto.tvod.phoenix.ui.ContentGridFragment;
import com.selmeto.tvod.phoenix.ui.MainActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class LibraryFragment extends BaseFragment implements LibraryActionListener {
    private final String TAG = this.getClass().getSimpleName();
    private PhoenixFragmentLibraryBinding binding;
    private LibraryAdapter adapter;
    private LibraryMenuItem curMenuItem;
    private ContentGridFragment contentFragment;
    private ContentGridFragment curFrag;
    /**
     * Read by the child grid fragments: once a selected card is within this many items of the end,
     * they request the next page.
     */
    public static final Integer LIBRARY_API_CALL_OFFSET = 10;
    /**
     * Column count for the grids; 5 by default, set to 3 in onCreateView for two package names,
     * and used by the row-edge checks below.
     */
    private Integer CONTENT_GRID_COLUMNS = 5;
    /**
     * Index of the grid card last reported through onGridItemSelected; all key handling reads it.
     */
    private int position;
    private int selectedPosition;

    private final List<LibraryMenuItem> libraryMenuItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().setTheme(R.style.Phoenix_AppTheme_WatchHistory);
        binding = PhoenixFragmentLibraryBinding.inflate(inflater, container, false);
        // This runs before onViewCreated, which copies the column count into each grid's
        // arguments, so the change reaches every grid.
        if (requireContext().getPackageName().equals("com.release.clientalpha") || requireContext().getPackageName().equals("com.release.clientbeta.tv")) {
            CONTENT_GRID_COLUMNS = 3;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the placeholder grid fills content_frame first, and setLibraryMenu must
        // run before handleMenuClick because that method uses the adapter it creates.
        offsetProgressBar(280, 0);
        contentFragment = new ContentGridFragment(this);
        Bundle args = new Bundle();
        args.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        contentFragment.setArguments(args);

        // Grids are added to the activity's support fragment manager, not to a child manager of
        // this fragment.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.content_frame, contentFragment);
        ft.commit();

        // Library menu list...
        setLibraryMenu();
        // To set Listeners
        setListener();

        // When both menu flags are off the list stays empty and only the placeholder grid is
        // shown.
        if (libraryMenuItems.size() > 0) {
            // To load content for the first menu item..
            handleMenuClick(0);
        }

        // Button text
        binding.clearWatchHistory.setText(languagePreference.getTranslatedText("Clear History"));
    }

    private void handleMenuClick(int index) {
        // Selecting the entry that is already current does nothing, so the grid is not rebuilt or
        // refetched.
        if (!libraryMenuItems.get(index).equals(curMenuItem)) {
            adapter.setSelectedIndex(index);
            curMenuItem = libraryMenuItems.get(index);
            fragmentTransaction();
            updateUi();
        }
    }

    private void setListener() {
        // Menu taps are refused offline with a dialog; no menu state changes.
        binding.libraryListView.setOnItemClickListener((parent, view, position, id) -> {
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
                return;
            }
            handleMenuClick(position);
        });

        // The confirmation dialog opens only when isInternetConnected returns true.
        binding.clearWatchHistory.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            showDialog(languagePreference.getTranslatedText("Are you sure, you want to clear your watch history?"));
        });
    }

    /**
     * To replace fragment..
     */
    private void fragmentTransaction() {
        // curFrag is set only for the two known slugs; an unknown slug returns early and the
        // previous grid stays in place.
        switch (curMenuItem.slug) {
            case "menu-favourites":
                curFrag = new FavouritesFragment(this);
                break;
            case "menu-history":
                curFrag = new WatchHistoryFragment(this);
                break;
            default:
                return;
        }
        Bundle args = new Bundle();
        args.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        curFrag.setArguments(args);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, curFrag);
        ft.commit();
    }

    /**
     * To set title and hide clear button for selected menu item..
     */
    private void updateUi() {
        // Both known slugs take their title from the menu item's name.
        switch (curMenuItem.slug) {
            case "menu-favourites":
                binding.title.setText(curMenuItem.name);
                break;
            case "menu-history":
                binding.title.setText(curMenuItem.name);
                break;
            default:
                break;
        }
        // The clear button starts hidden for every entry; WatchHistoryFragment shows it through
        // showClearButton(true) once its first items are added. The content frame is not shown
        // here, so it stays hidden until a grid calls resetUI.
        binding.clearWatchHistory.setVisibility(View.GONE);
        binding.libraryFrame.setVisibility(View.VISIBLE);
        binding.noContentFrame.setVisibility(View.GONE);
    }

    /**
     * To send clear watch history API call..
     */
    private void clearWatchHistory() {
        ClearMediaPlayedHistoryInput input = new ClearMediaPlayedHistoryInput();
        // The request is authorised with the stored access token; the progress dialog opens before
        // execution and closes when the result comes back.
        ClearMediaPlayedHistory task = new ClearMediaPlayedHistory(preferenceManager.getAccessToken(), input, new ClearMediaPlayedHistory.ClearMediaPlayedHistoryListener() {
            @Override
            public void onClearMediaPlayedHistoryPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onClearMediaPlayedHistoryPostExecuted(ClearMediaPlayedHistoryOutput clearMediaPlayedHistoryOutput, String response) {
                dismissProgressDialog();
                // The server message is shown as a toast, or an empty string when it is null.
                showToast(clearMediaPlayedHistoryOutput.getMessage() != null ? clearMediaPlayedHistoryOutput.getMessage() : "");
                if (clearMediaPlayedHistoryOutput.getCode() == 200) {
                    // Only a response code of 200 empties the grid and switches to the no-content
                    // panel.
                    noContentFound();
                }
            }
        });
        task.execute();
    }

    /**
     * To show no content screen..
     */
    private void noContentFound() {
        // Clears the current grid's items as well as hiding its frame, so returning to it later
        // starts from an empty adapter.
        curFrag.clearAdapter();
        binding.contentFrame.setVisibility(View.GONE);
        binding.noContentFrame.setVisibility(View.VISIBLE);
        binding.noContent.setText(languagePreference.getTranslatedText("No content found."));
        binding.clearWatchHistory.setVisibility(View.GONE);
    }

    /**
     * Set the menu list and pass items to adapter
     */
    private void setLibraryMenu() {
        // Menu order is fixed: favourites first, then watch history, so index 0 in onViewCreated
        // is favourites whenever it is enabled.
        if (ConfigHandler.isFavouriteEnabled)
            libraryMenuItems.add(new LibraryMenuItem(languagePreference.getTranslatedText("My Favourites"), "menu-favourites"));
        if (ConfigHandler.isWatchHistoryEnabled)
            libraryMenuItems.add(new LibraryMenuItem(languagePreference.getTranslatedText("Watch History"), "menu-history"));

        adapter = new LibraryAdapter(libraryMenuItems);
        binding.libraryListView.setAdapter(adapter);
    }


    @Override
    public void onItemClicked(ContentDetailsItem content) {
        if (!NetworkUtils.isConnected()) {
            // Offline, the dialog gets a retry action that calls this method again with the same
            // content.
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> onItemClicked(content));
            return;
        }
        // A blank structure UUID opens the details screen. Otherwise level 0 opens details; level
        // 1 plays directly when the structure has 2 levels and otherwise opens the episode list
        // for that season; any other level starts playback.
        if (content.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(content);
        } else {
            int contentLevel = content.getContentLevel();
            int levelCount = CommonUtils.getLevelCount(requireContext(), content.getStructureUUID());
            if (contentLevel == 0)
                startDetailsActivity(content);
            else if (contentLevel == 1) {
                if (levelCount == 2)
                    startPlayback(content);
                else
                    startEpisodeActivityForSeason(content);
            } else
                startPlayback(content);
        }
    }

    @Override
    public void onGridItemSelected(int position, View view, ContentDetailsItem item) {
        // Only stored; the onKeyDown variants and the grid-edge checks use it to decide where
        // focus goes next.
        this.position = position;
    }

    @Override
    public void onNoContentReceived() {
        noContentFound();
    }

    @Override
    public void showClearButton(boolean show) {
        binding.clearWatchHistory.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetUI() {
        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.noContentFrame.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showDebugMessage(String message) {
        showDebugToast(message);
    }

    /**
     * To set focus on library options list view
     */
    public void requestFocus() {
        binding.libraryListView.requestFocus();
    }

    public boolean onKeyDown(int keyCode) {
        // Branches are tried in order, and the first match decides; a true return consumes the
        // key.
        if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        } else if (!binding.libraryListView.isFocused() && position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        } else if (!binding.libraryListView.isFocused() && position > 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            (curFrag != null ? curFrag : contentFragment).requestFocus(position - 1);
            return true;
        } else if (binding.libraryListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            binding.contentFrame.requestFocus();
            return true;
        } else if (!binding.libraryListView.isFocused() && isAtGridTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            binding.clearWatchHistory.requestFocus();
            return true;
        } else if (isAtGridEnd() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        } else if (binding.libraryListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Expand Side Menu...
            ((MainActivity) requireActivity()).expandMenu();
            return false;
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, boolean detached) {
        // Keeps focus inside the clear button's row: LEFT goes to the list, while UP and RIGHT are
        // consumed.
        if (binding.clearWatchHistory.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                binding.libraryListView.requestFocus();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true;
            }
        }
        if (binding.libraryListView.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Expand Side Menu...
                ((MainActivity) requireActivity()).expandMenu();
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                binding.contentFrame.requestFocus();
                return true;
            }
        }
        // Unlike the other variant, LEFT from the grid returns to the list only from a row's first
        // column; with 5 columns, position 7 gives 7 % 5 = 2, so the key falls through and returns
        // false.
        if (isAtGridStart() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        } else if (!binding.libraryListView.isFocused() && isAtGridTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // UP from the top row is always consumed, but focus moves to the clear button only
            // when it is visible.
            if (binding.clearWatchHistory.getVisibility() == View.VISIBLE)
                binding.clearWatchHistory.requestFocus();
            return true;
        } else return isAtGridEnd() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    private boolean isAtGridStart() {
        // With 5 columns, positions 0, 5 and 10 start a row.
        return position == 0 || position % CONTENT_GRID_COLUMNS == 0;
    }

    private boolean isAtGridEnd() {
        // Position 0 never counts as the end, even in a one-item grid. With 5 columns and 8 items,
        // position 4 ends a row because (4 + 1) % 5 == 0, and position 7 ends the grid because it
        // is size - 1.
        boolean value = position > 0 && (position == curFrag.getAdapterSize() - 1 || (position + 1) % CONTENT_GRID_COLUMNS == 0);
        Log.d(TAG, "Position:- " + position + "isAtGridEnd: " + value);
        return value;
    }

    private boolean isAtGridTop() {
        return position < CONTENT_GRID_COLUMNS;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the broadcast receiver of the favourites grid when it is the current one.
        if (curFrag instanceof FavouritesFragment) {
            ((FavouritesFragment) curFrag).unregisterReceiver();
        }
    }

    /**
     * To show clear watch history confirmation alert..
     *
     * @param msg msg
     */
    private void showDialog(String msg) {
        // Full-screen dialog built from a custom layout over a transparent window background.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        final View dialogView = inflater.inflate(R.layout.phoenix_logout_dialog_layout, null);
        builder.setView(dialogView);

        final AlertDialog customDialog = builder.create();
        customDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        TextView textViewMessage = dialogView.findViewById(R.id.text_view_message);
        Button button_negative = dialogView.findViewById(R.id.button_negative);
        Button button_positive = dialogView.findViewById(R.id.button_positive);

        textViewMessage.setText(msg);
        button_positive.setText(languagePreference.getTranslatedText("Confirm"));
        button_negative.setText(languagePreference.getTranslatedText("Cancel"));
        // When isInternetConnected returns false, the dialog stays open and no request is sent.
        button_positive.setOnClickListener(v -> {
            if (isInternetConnected()) {
                clearWatchHistory();
                customDialog.dismiss();
            }
        });
        button_negative.setOnClickListener(v -> customDialog.dismiss());
        customDialog.setOnCancelListener(dialog -> customDialog.dismiss());
        customDialog.show();
        // Focus starts on Cancel, so pressing select straight away does not clear the history.
        button_negative.requestFocus();
    }
}
