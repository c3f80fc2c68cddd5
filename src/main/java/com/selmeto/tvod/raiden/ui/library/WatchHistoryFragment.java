/*
 * Shows the user's watch history in the inherited content grid, backed by a cached, paged view
 * model. onCreate builds the repository and view model, observes the list so that loading, success
 * and failure reach the LibraryActionListener, and starts the first fetch. Selecting a card near
 * the end of the grid loads the next page. onStop cancels pending calls and marks the fragment as
 * stopped; onStart refetches only if it was stopped while the grid was empty.
 */
package com.selmeto.tvod.raiden.ui.library;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.library.WatchHistoryRepo;
import com.selmeto.tvod.architecture.library.WatchHistoryViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.raiden.ui.ContentGridFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.List;

public class WatchHistoryFragment extends ContentGridFragment {
    private static final String TAG = "WatchHistoryFragment";

    private WatchHistoryViewModel watchHistoryViewModel;
    private final LibraryActionListener listener;
    /**
     * Set in onStop and cleared in onStart, so the refetch there only follows a real stop, never
     * the first start.
     */
    private boolean wasStopped;

    public WatchHistoryFragment() {
        // Anonymous listener made only of the interface's default methods, for creation without
        // arguments.
        this(new LibraryActionListener() {});
    }

    public WatchHistoryFragment(LibraryActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init watch history contents
        WatchHistoryRepo.Builder builder = new WatchHistoryRepo.Builder(requireContext());
        builder.setCacheEnable(true);
        WatchHistoryRepo watchHistoryRepo = builder.build();
        WatchHistoryViewModel.WatchHistoryViewModelFactory factory = new WatchHistoryViewModel.WatchHistoryViewModelFactory(watchHistoryRepo);
        // Owned by this fragment, so its loaded pages survive view recreation but not the fragment
        // itself.
        watchHistoryViewModel = new ViewModelProvider(this, factory).get(WatchHistoryViewModel.class);

        watchHistoryViewModel.getHistoryContentList().observe(this, listResources -> {
            // Skips results delivered after the fragment is detached.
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

        watchHistoryViewModel.fetchHistoryContents();
    }

    /**
     * Same branching as the favourites list: PAGED results append, a non-empty result updates a
     * filled grid or fills an empty one, and an empty FIRST result shows the empty state. On the
     * first fill the clear-history button is shown as well.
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
                    listener.showClearButton(true);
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

    @Override
    public void onCardSelected(int position, View convertView, ContentDetailsItem contentItem) {
        super.onCardSelected(position, convertView, contentItem);
        Log.d(TAG, "onCardSelected: " + position);
        // The first card never triggers paging.
        if (position == 0) return;

        // Paging starts when 1 to LIBRARY_API_CALL_OFFSET cards remain after the selected one; for
        // example, 40 items at position 35 leave 5, so more are fetched.
        int threshold = getAdapterSize() - position;
        if (threshold > 0 && threshold <= LibraryFragment.LIBRARY_API_CALL_OFFSET) {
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
        // A stop cancels in-flight requests, so an empty grid on return means the load never
        // finished and is retried, while a filled grid is kept as it is.
        if (wasStopped && getAdapterSize() == 0) {
            watchHistoryViewModel.fetchHistoryContents();
        }
        wasStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        watchHistoryViewModel.cancelApiCalls();
        wasStopped = true;
    }
}
