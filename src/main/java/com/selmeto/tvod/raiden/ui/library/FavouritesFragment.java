/*
 * Shows the user's favourite titles in the inherited content grid and keeps the grid in step with
 * a cached, paged favourites view model. onCreate builds the repository and view model, observes
 * the list so that loading, success and failure reach the LibraryActionListener, starts the first
 * fetch and registers a local receiver for "fav-status-changed". Selecting a card near the end of
 * the grid asks for the next page. A broadcast only sets a flag, and the next onResume clears the
 * grid and fetches again. onStop cancels pending calls and onDestroy unregisters the receiver.
 */
package com.selmeto.tvod.raiden.ui.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.library.FavouriteRepo;
import com.selmeto.tvod.architecture.library.FavouriteViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.raiden.ui.ContentGridFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.List;

public class FavouritesFragment extends ContentGridFragment {
    private static final String TAG = "FavouritesFragment";

    private FavouriteViewModel favouriteViewModel;
    /**
     * Receives progress, empty-state and debug callbacks; LibraryFragment passes itself here.
     */
    private final LibraryActionListener listener;

    public FavouritesFragment() {
        // Falls back to an anonymous listener built only from the interface's default methods, so
        // the fragment can be created without arguments.
        this(new LibraryActionListener() {});
    }

    public FavouritesFragment(LibraryActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init fav contents
        FavouriteRepo.Builder builder = new FavouriteRepo.Builder(requireContext());
        builder.setQueryFile("FavouriteContentList");
        builder.setCacheEnable(true);
        FavouriteRepo favouriteRepo = builder.build();
        FavouriteViewModel.FavouriteViewModelFactory factory = new FavouriteViewModel.FavouriteViewModelFactory(favouriteRepo);
        // Scoped to this fragment, so the view model and its loaded pages live as long as the
        // fragment, not just its view.
        favouriteViewModel = new ViewModelProvider(this, factory).get(FavouriteViewModel.class);

        //set observer
        favouriteViewModel.getFavContentList().observe(this, listResources -> {
            // Results can arrive after the fragment is detached, and in that case the grid and
            // listener are left alone.
            if (!isAdded()) return;
            Log.d(TAG, "getFavContentList: " + listResources);

            switch (listResources.getStatus()) {
                case LOADING:
                    listener.showProgress();
                    break;

                case SUCCESS:
                    listener.dismissProgress();
                    handleSuccessResponse(listResources);
                    break;

                case FAILED:
                    listener.dismissProgress();
                    listener.onNoContentReceived();
                    break;

                default:
                    listener.dismissProgress();
                    break;
            }
        });

        favouriteViewModel.fetchFavContents();

        // The receiver only marks the list as stale; the actual refresh happens in onResume.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(favStatusChangeReceiver, new IntentFilter("fav-status-changed"));
    }

    /**
     * PAGED results are appended to the grid. Any other non-empty result updates the grid if it
     * already has items, or otherwise fills it for the first time, focuses it and restores the
     * content frame. An empty FIRST result shows the empty state and clears the grid, while empty
     * results of any other type leave the grid untouched.
     */
    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
        if (listResources.getData() == null) {
            listener.showDebugMessage("Null Data");
            listener.onNoContentReceived();
            return;
        }
        if (listResources.getData().size() > 0) {
            if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
                insertItems(listResources.getData());
                listener.showDebugMessage("New Items Added");
            } else {
                if (getAdapterSize() > 0) {
                    updateItems(listResources.getData());
                    listener.showDebugMessage("Items Updated");
                } else {
                    addItems(listResources.getData());
                    requestFocus();
                    listener.resetUI();
                    listener.showDebugMessage("Items Added");
                }
            }
        } else {
            if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                if (listResources.getResponseType() != Resources.ResponseType.CACHED) {
                    listener.onNoContentReceived();
                    clearAdapter();
                }
            }
        }
    }

    private void reset() {
        Log.d(TAG, "reset: ");
        clearAdapter();
        favouriteViewModel.fetchFavContents();
    }

    @Override
    public void onCardSelected(int position, View convertView, ContentDetailsItem contentItem) {
        super.onCardSelected(position, convertView, contentItem);
        Log.d(TAG, "onCardSelected: " + position);
        // The first card never triggers paging.
        if (position == 0) return;

        // This is the number of cards after the selected one. For example, 30 items at position 22
        // give 8, which is within LIBRARY_API_CALL_OFFSET (10), so the next page loads; position
        // 15 gives 15 and loads nothing.
        int threshold = getAdapterSize() - position;
        if (threshold > 0 && threshold <= LibraryFragment.LIBRARY_API_CALL_OFFSET) {
            if (NetworkUtils.isConnected()) {
                favouriteViewModel.fetchMoreFavContents();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        }
    }

    /**
     * Set by the receiver, then read and reset in onResume.
     */
    boolean favStatusChanged = false;

    private final BroadcastReceiver favStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            favStatusChanged = true;
        }
    };

    public void unregisterReceiver() {
        Log.d(TAG, "unregisterReceiver: ");
        // Guarded because this can run both from this fragment's onDestroy and from
        // LibraryFragment.onDestroy, and requireContext throws once the fragment is detached.
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favStatusChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (favStatusChanged) {
            reset();
        }
        // Cleared whether or not a reset ran, so one or more broadcasts lead to at most one
        // refresh per resume.
        favStatusChanged = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending favourites requests are dropped whenever the fragment stops.
        favouriteViewModel.cancelApiCalls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
