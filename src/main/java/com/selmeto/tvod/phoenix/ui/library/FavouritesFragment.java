/*
 * Shows the signed-in user's favourite titles in the shared content grid and keeps them in step
 * with favourite changes made elsewhere in the app. A cached FavouriteRepo feeds a
 * FavouriteViewModel, and its LiveData states are turned into grid inserts, updates or a
 * no-content signal for the hosting LibraryActionListener. Scrolling near the end of the grid asks
 * the view model for the next page. A local broadcast only raises a flag; the grid is cleared and
 * reloaded on the next onResume. Pending API calls are cancelled in onStop, and the receiver is
 * unregistered in onDestroy.
 */
package com.selmeto.tvod.phoenix.ui.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.library.FavouriteRepo;
import com.selmeto.tvod.architecture.library.FavouriteViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.phoenix.ui.ContentGridFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.List;

public class FavouritesFragment extends ContentGridFragment {

    private static final String TAG = "FavouritesFragment";
    /**
     * Host callbacks for progress, no-content and focus; the same object is also handed to the
     * base grid through super.
     */
    private final LibraryActionListener listener;

    private FavouriteViewModel favouriteViewModel;

    /**
     * The framework re-creates fragments through a public no-argument constructor; this one passes
     * an anonymous listener that overrides nothing, so it runs only on the interface's default
     * methods.
     */
    public FavouritesFragment() {
        this(new LibraryActionListener() {});
    }

    public FavouritesFragment(LibraryActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    /**
     * Set by favStatusChangeReceiver and read and cleared in onResume, so several broadcasts while
     * the screen is hidden cause only one reload.
     */
    boolean favStatusChanged = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repo reads the "FavouriteContentList" query with caching on, so a cached list may
        // arrive before the network result.
        FavouriteRepo.Builder builder = new FavouriteRepo.Builder(requireContext());
        builder.setQueryFile("FavouriteContentList");
        builder.setCacheEnable(true);
        FavouriteRepo favouriteRepo = builder.build();

        FavouriteViewModel.FavouriteViewModelFactory factory = new FavouriteViewModel.FavouriteViewModelFactory(favouriteRepo);
        favouriteViewModel = new ViewModelProvider(this, factory).get(FavouriteViewModel.class);

        // The isAdded check drops states that arrive after the fragment has been detached, because
        // every branch below calls the host or the grid.
        favouriteViewModel.getFavContentList().observe(this, listResources -> {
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
        // The observer is attached before the first fetch, so states posted for this request reach
        // the switch above.
        favouriteViewModel.fetchFavContents();
        // Stays registered until unregisterReceiver runs, from this fragment's onDestroy or from
        // LibraryFragment.onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(favStatusChangeReceiver, new IntentFilter("fav-status-changed"));
    }

    /**
     * Non-empty data is appended for a PAGED response, goes through updateItems when the grid
     * already has items, and otherwise fills an empty grid, focuses it and lets the host show the
     * content frame again.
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
                listener.showDebugMessage("Items Added");
            }
        } else if (listResources.getResponseType() == Resources.ResponseType.FIRST && listResources.getResponseType() != Resources.ResponseType.CACHED) {
            listener.onNoContentReceived();
            clearAdapter();
        }
    }

    /**
     * Clears the grid before refetching, so the next SUCCESS takes the empty-grid branch and calls
     * addItems.
     */
    private void reset() {
        Log.d(TAG, "reset: ");
        clearAdapter();
        favouriteViewModel.fetchFavContents();
    }

    @Override
    public void onCardSelected(int position, View view, ContentDetailsItem item) {
        super.onCardSelected(position, view, item);
        Log.d(TAG, "onCardSelected: " + position);
        // Ignore the first item
        if (position == 0) return;
        // With 30 items, selecting position 22 leaves 8, which is within the offset of 10 and
        // requests the next page; position 15 leaves 15 and requests nothing.
        int itemsRemaining = getAdapterSize() - position;
        // Do not call API, if remaining items more than 10.
        if (itemsRemaining > 0 && itemsRemaining <= LibraryFragment.LIBRARY_API_CALL_OFFSET) {
            if (NetworkUtils.isConnected()) {
                favouriteViewModel.fetchMoreFavContents();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        }
    }

    /**
     * Only records that a change happened; the reload waits for onResume so it doesn't run while
     * the fragment is hidden.
     */
    private final BroadcastReceiver favStatusChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            favStatusChanged = true;
        }
    };

    /**
     * Any exception from unregistering, such as requireContext throwing once the fragment is
     * detached, is printed rather than rethrown.
     */
    public void unregisterReceiver() {
        Log.d(TAG, "unregisterReceiver: ");
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(favStatusChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared whether or not a reload ran.
        if (favStatusChanged) {
            reset();
        }
        favStatusChanged = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels in-flight favourites requests when the fragment leaves the screen.
        favouriteViewModel.cancelApiCalls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }
}
