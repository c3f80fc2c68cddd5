/*
 * Shows the user's watch history in the shared content grid, loaded through a cached
 * WatchHistoryRepo and WatchHistoryViewModel. LiveData states from the view model become progress
 * calls, grid inserts or updates, or a no-content signal for the hosting LibraryActionListener,
 * which is also told to show its clear-history button once the first items are added. Selecting a
 * card near the end of the list fetches the next page. onStop cancels pending calls and marks the
 * fragment as stopped; onStart repeats the initial fetch if the grid is still empty after such a
 * stop.
 */
package com.selmeto.tvod.phoenix.ui.library;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.library.WatchHistoryRepo;
import com.selmeto.tvod.architecture.library.WatchHistoryViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.phoenix.ui.ContentGridFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.List;

public class WatchHistoryFragment extends ContentGridFragment {
    private final LibraryActionListener listener;
    private WatchHistoryViewModel watchHistoryViewModel;
    /**
     * Set in onStop and cleared in onStart; it tells onStart that a cancellation may have cut off
     * the initial load.
     */
    private boolean wasStopped;
    private static final String TAG = "WatchHistoryFragment";

    public WatchHistoryFragment() {
        // The framework re-creates fragments through a public no-argument constructor; this one
        // passes a listener that overrides nothing and so runs only on the interface's default
        // methods.
        this(new LibraryActionListener() {});
    }

    public WatchHistoryFragment(LibraryActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caching is on, so a cached list can arrive before the network result; unlike the
        // favourites repo, no query file is set.
        WatchHistoryRepo.Builder builder = new WatchHistoryRepo.Builder(requireContext());
        builder.setCacheEnable(true);
        WatchHistoryRepo watchHistoryRepo = builder.build();

        WatchHistoryViewModel.WatchHistoryViewModelFactory factory = new WatchHistoryViewModel.WatchHistoryViewModelFactory(watchHistoryRepo);
        watchHistoryViewModel = new ViewModelProvider(this, factory).get(WatchHistoryViewModel.class);

        watchHistoryViewModel.getHistoryContentList().observe(this, listResources -> {
            // States arriving after detachment are dropped, since each branch calls the host or
            // the grid.
            if (!isAdded()) return;
            Log.d(TAG, "getHistoryContentList: " + listResources);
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
        // Runs after the observer is attached, so this request's states reach the switch above.
        watchHistoryViewModel.fetchHistoryContents();
    }

    /**
     * PAGED data is appended, and any other non-empty data goes through updateItems when the grid
     * has items. Otherwise it fills the empty grid, focuses it, shows the content frame and turns
     * on the host's clear-history button.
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
            } else if (getAdapterSize() > 0) {
                updateItems(listResources.getData());
                listener.showDebugMessage("Items Updated");
            } else {
                addItems(listResources.getData());
                requestFocus();
                listener.resetUI();
                listener.showClearButton(true);
                listener.showDebugMessage("Items Added");
            }
        } else if (listResources.getResponseType() == Resources.ResponseType.FIRST && listResources.getResponseType() != Resources.ResponseType.CACHED) {
            listener.onNoContentReceived();
            clearAdapter();
        }
    }

    @Override
    public void onCardSelected(int position, View view, ContentDetailsItem item) {
        super.onCardSelected(position, view, item);
        Log.d(TAG, "onCardSelected: " + position);
        // Ignore the first item
        if (position == 0) return;
        // With 40 items, selecting position 31 leaves 9, which is within the offset of 10 and
        // fetches the next page; position 25 leaves 15 and fetches nothing.
        int itemsRemaining = getAdapterSize() - position;
        // Do not call API, if remaining items more than 10.
        if (itemsRemaining > 0 && itemsRemaining <= LibraryFragment.LIBRARY_API_CALL_OFFSET) {
            if (NetworkUtils.isConnected()) {
                watchHistoryViewModel.fetchMoreHistoryContents();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-issue the initial load if it was cancelled while the fragment was off screen.
        if (wasStopped && getAdapterSize() == 0) {
            watchHistoryViewModel.fetchHistoryContents();
        }
        wasStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here can leave the grid empty; wasStopped lets onStart repeat the initial
        // load.
        watchHistoryViewModel.cancelApiCalls();
        wasStopped = true;
    }
}
