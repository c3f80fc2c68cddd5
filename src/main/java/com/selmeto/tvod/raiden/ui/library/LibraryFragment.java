/*
 * Hosts the library screen: a menu list of favourites and watch history, each enabled by
 * configuration, beside a content frame holding the matching grid fragment. Picking an entry swaps
 * in a FavouritesFragment or WatchHistoryFragment, which reports back through the
 * LibraryActionListener methods here; these drive progress, the empty state and the clear-history
 * button. The grid position stored by onGridItemSelected, together with the three-column layout,
 * routes D-pad keys between the list, the grid and the button. Clearing history asks for
 * confirmation, calls the API and shows the empty state on success.
 */
package com.selmeto.tvod.raiden.ui.library;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.LibraryAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentLibraryBinding;
import com.selmeto.tvod.raiden.ui.ContentGridFragment;
import com.selmeto.tvod.raiden.ui.MainActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class LibraryFragment extends BaseFragment implements LibraryActionListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Number of cards from the end of a grid at which the child fragments request the next page.
     */
    public static final Integer LIBRARY_API_CALL_OFFSET = 10;
    /**
     * Passed to each grid as Extra.Num.Columns and also used in the row and column checks below,
     * so the two must stay equal.
     */
    private final Integer CONTENT_GRID_COLUMNS = 3;

    private final List<LibraryMenuItem> libraryMenuItems = new ArrayList<>();

    private RaidenFragmentLibraryBinding binding;
    /**
     * position holds the grid card last reported by onGridItemSelected and feeds the key handling.
     */
    private int selectedPosition, position;
    /**
     * curFrag is the fragment for the chosen menu entry; contentFragment is the plain grid added
     * first.
     */
    private ContentGridFragment curFrag, contentFragment;
    private LibraryAdapter adapter;
    /**
     * Menu entry currently shown; handleMenuClick compares against it to skip re-selecting the
     * same entry.
     */
    private LibraryMenuItem curMenuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().setTheme(R.style.Raiden_AppTheme_WatchHistory);

        binding = RaidenFragmentLibraryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        offsetProgressBar(280, 0);
        // A plain grid fills the frame at once; handleMenuClick(0) below replaces it with the
        // first entry's fragment.
        contentFragment = new ContentGridFragment(this);

        Bundle arg = new Bundle();
        arg.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        contentFragment.setArguments(arg);

        FragmentManager frgManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = frgManager.beginTransaction();
        transaction.add(R.id.content_frame, contentFragment);
        transaction.commit();

        // The menu and its adapter must exist before handleMenuClick, which reads both.
        setLibraryMenu();
        setListener();

        // With both entries disabled by configuration the list is empty, and the plain grid stays
        // in the frame.
        if (libraryMenuItems.size() > 0) {
            handleMenuClick(0);
        }

        binding.clearWatchHistory.setText(languagePreference.getTranslatedText("Clear History"));
    }

    private void handleMenuClick(int position) {
        // Re-selecting the entry already shown does nothing, so its fragment and loaded pages are
        // kept.
        if (libraryMenuItems.get(position).equals(curMenuItem))
            return;

        adapter.setSelectedIndex(position);
        curMenuItem = libraryMenuItems.get(position);
        fragmentTransaction();
        updateUi();
    }

    private void setListener() {
        binding.libraryListView.setOnItemClickListener((parent, view, position, id) -> {
            if (NetworkUtils.isConnected()){
                handleMenuClick(position);
            }else{
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        });

        binding.clearWatchHistory.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            showDialog(languagePreference.getTranslatedText("Are you sure, you want to clear your watch history?"));
        });
    }

    /**
     * Builds a new grid fragment for the current slug and replaces the frame's content with it, so
     * each switch starts from a fresh fragment and a fresh first fetch.
     */
    private void fragmentTransaction() {
        switch (curMenuItem.slug) {
            case "menu-favourites":
                curFrag = new FavouritesFragment(this);
                break;

            case "menu-history":
                curFrag = new WatchHistoryFragment(this);
                break;

            // Unknown slugs leave the frame and curFrag unchanged, even though curMenuItem has
            // already moved.
            default:return;
        }

        Bundle arg = new Bundle();
        arg.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        curFrag.setArguments(arg);

        FragmentManager frgManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = frgManager.beginTransaction();
        transaction.replace(R.id.content_frame, curFrag);
        transaction.commit();
    }

    private void updateUi() {
        switch (curMenuItem.slug) {
            case "menu-favourites":
                binding.title.setText(curMenuItem.name);
                break;

            case "menu-history":
                binding.title.setText(curMenuItem.name);
                break;
        }

        // The clear button is hidden on every switch; WatchHistoryFragment shows it again once its
        // first items arrive.
        binding.clearWatchHistory.setVisibility(View.GONE);
        binding.libraryFrame.setVisibility(View.VISIBLE);
        // Hides any earlier empty state; contentFrame itself is made visible again by resetUI when
        // items load.
        binding.noContentFrame.setVisibility(View.GONE);
    }

    private void clearWatchHistory() {
        // Asks the API to clear the played history using the stored access token, showing progress
        // while the request runs.
        new ClearMediaPlayedHistory(preferenceManager.getAccessToken(), new ClearMediaPlayedHistoryInput(), new ClearMediaPlayedHistory.ClearMediaPlayedHistoryListener() {
            @Override
            public void onClearMediaPlayedHistoryPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onClearMediaPlayedHistoryPostExecuted(ClearMediaPlayedHistoryOutput clearMediaPlayedHistoryOutput, String taskTag) {
                dismissProgressDialog();
                // A null message is shown as an empty toast.
                showToast(clearMediaPlayedHistoryOutput.getMessage() != null ? clearMediaPlayedHistoryOutput.getMessage() : "");

                // Only a 200 code empties the grid; any other code just shows the message.
                if (clearMediaPlayedHistoryOutput.getCode() == 200) {
                    noContentFound();
                }
            }
        }).execute();
    }

    /**
     * Empties the current grid and swaps the content frame for the translated empty-state text;
     * the clear button is hidden because there is nothing left to clear.
     */
    private void noContentFound() {
        curFrag.clearAdapter();
        binding.contentFrame.setVisibility(View.GONE);
        binding.noContentFrame.setVisibility(View.VISIBLE);
        binding.noContent.setText(languagePreference.getTranslatedText("No content found."));
        binding.clearWatchHistory.setVisibility(View.GONE);
    }

    /**
     * Entries are added in a fixed order with favourites first, so handleMenuClick(0) opens
     * favourites whenever it is enabled.
     */
    private void setLibraryMenu() {
        if (ConfigHandler.isFavouriteEnabled)
            libraryMenuItems.add(new LibraryMenuItem(languagePreference.getTranslatedText("My Favourites"), "menu-favourites"));

        if (ConfigHandler.isWatchHistoryEnabled)
            libraryMenuItems.add(new LibraryMenuItem(languagePreference.getTranslatedText("Watch History"), "menu-history"));

        adapter = new LibraryAdapter(libraryMenuItems);
        binding.libraryListView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()){
            // The dialog gets a retry action that calls this method again with the same item.
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> onItemClicked(contentItem));
            return;
        }

        // Items without a structure UUID open the details screen.
        if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            final int contentLevel = contentItem.getContentLevel();
            final int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());

            // Level 0 opens details. Level 1 plays directly when the structure has two levels and
            // otherwise opens the season's episodes; for example, level 1 with a level count of 3
            // goes to episodes. Any deeper level plays.
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) {
                if (levelCount == 2) {
                    startPlayback(contentItem);
                } else {
                    startEpisodeActivityForSeason(contentItem);
                }
            } else {
                startPlayback(contentItem);
            }
        }
    }

    @Override
    public void onGridItemSelected(int position, View convertView, ContentDetailsItem contentItem) {
        // Stored for the key handlers and the grid-edge checks.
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

    public void requestFocus() {
        binding.libraryListView.requestFocus();
    }

    /**
     * Returns true when the key is consumed. From the grid, LEFT at position 0 goes to the menu
     * list, and at any later position moves focus to the previous card, even across a row start.
     * UP anywhere in the top row goes to the clear button, and RIGHT on the last column is
     * swallowed. LEFT on the list expands the main menu but returns false, so the key still
     * propagates.
     */
    public boolean onKeyDown(int keyCode) {
        if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        }

        if (!binding.libraryListView.isFocused() && position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        }

        if (!binding.libraryListView.isFocused() && position > 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // For example, position 3 (first card of row two) moves focus to card 2 at the end of
            // row one.
            curFrag.requestFocus(position - 1);
            return true;
        }

        if (binding.libraryListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            binding.contentFrame.requestFocus();
            return true;
        }

        if (isAtGridTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            binding.clearWatchHistory.requestFocus();
            return true;
        }

        if (isAtGridEnd() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }

        if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true;

        if (binding.clearWatchHistory.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) return true;

        if (binding.libraryListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
            ((MainActivity) requireActivity()).expandMenu();

        return false;
    }

    /**
     * Column-aware overload, chosen by its extra argument. Here LEFT leaves the grid only from the
     * first column. UP from the top row moves to the clear button only when it is visible, but the
     * key is consumed either way. LEFT on the list expands the main menu without consuming the
     * key.
     */
    public boolean onKeyDown(int keyCode, boolean b) {
        if (binding.clearWatchHistory.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                binding.libraryListView.requestFocus();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return true;
        }

        if (binding.libraryListView.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                ((MainActivity) requireActivity()).expandMenu();
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                binding.contentFrame.requestFocus();
                return true;
            }
        }

        if (isAtGridStart() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.libraryListView.requestFocus();
            return true;
        }

        if (isAtGridTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (binding.clearWatchHistory.getVisibility() == View.VISIBLE)
                binding.clearWatchHistory.requestFocus();
            return true;
        }

        return isAtGridEnd() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    private boolean isAtGridStart() {
        // First column, for example positions 0, 3 and 6.
        return position == 0 || position % CONTENT_GRID_COLUMNS == 0;
    }

    private boolean isAtGridEnd() {
        boolean isAtGridEnd = false;
        // Position 0 is never treated as the end, even in a one-card grid.
        if (position > 0) {
            // Last card or third column: for example positions 2 and 5, or position 7 in an
            // eight-card grid.
            isAtGridEnd = position == (curFrag.getAdapterSize() - 1) || (position + 1) % CONTENT_GRID_COLUMNS == 0;
        }

        Log.d(TAG, "Position:- " + position + "isAtGridEnd: " + isAtGridEnd);
        return isAtGridEnd;
    }

    private boolean isAtGridTop() {
        // Positions 0 to 2 make up the first row.
        return position < CONTENT_GRID_COLUMNS;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the favourites fragment holds a broadcast receiver. It also unregisters in its own
        // onDestroy, and its unregisterReceiver catches any exception.
        if (curFrag instanceof FavouritesFragment) {
            ((FavouritesFragment) curFrag).unregisterReceiver();
        }
    }

    private void showDialog(String message) {
        // Full-screen theme with a transparent window background, so only the custom layout shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);
        View customDialog = LayoutInflater.from(requireContext()).inflate(R.layout.raiden_logout_dialog_layout, null);
        builder.setView(customDialog);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textViewMessage = customDialog.findViewById(R.id.text_view_message);
        Button button_negative = customDialog.findViewById(R.id.button_negative);
        Button button_positive = customDialog.findViewById(R.id.button_positive);
        textViewMessage.setText(message);
        button_positive.setText(languagePreference.getTranslatedText("Confirm"));
        button_negative.setText(languagePreference.getTranslatedText("Cancel"));
        button_positive.setOnClickListener(v -> {
            // Without a connection the dialog stays open so the user can try again.
            if (isInternetConnected()){
                clearWatchHistory();
                dialog.dismiss();
            }
        });
        button_negative.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnCancelListener(dialog1 -> dialog.dismiss());
        dialog.show();
        // Focus starts on Cancel, so pressing select straight away does not clear history.
        button_negative.requestFocus();
    }
}
