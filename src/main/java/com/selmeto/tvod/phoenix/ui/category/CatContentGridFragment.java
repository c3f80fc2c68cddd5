/*
 * Shows one category's contents as a vertical grid of cards and loads further pages as the user
 * nears the end. onCreate builds a CategoryViewModel over its own repo, reads the column count,
 * UUID and name from the arguments, and only with a UUID sets up the grid, listeners and first
 * request. The observer turns LOADING, SUCCESS and FAILED into listener calls for progress and the
 * empty state. Successful data is appended, used to update the grid, or added fresh, depending on
 * response type and whether the grid already holds items. onCardSelected asks for more content
 * once the selection is close enough to the end.
 */
package com.selmeto.tvod.phoenix.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.category.CategoryRepo;
import com.selmeto.tvod.architecture.category.CategoryViewModel;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.phoenix.ui.ContentGridFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.List;

public class CatContentGridFragment extends ContentGridFragment {
    public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";
    public static final String INTENT_EXTRA_CATEGORY_UUID = "Extra.Category.Uuid";
    public static final String INTENT_EXTRA_CATEGORY_NAME = "Extra.Category.Name";

    private static final String TAG = "CatContentGridFragment";

    /**
     * Distance from the end that triggers a load: with 30 items, selecting position 23 gives a
     * diff of 7 and loads, while position 22 gives 8 and does not.
     */
    public static final Integer API_CALL_OFFSET = 7;

    /**
     * Default of three columns, replaced by the INTENT_EXTRA_NUM_COLUMNS argument when one is
     * given.
     */
    private int NUM_COLUMNS = 3;

    private LibraryActionListener listener;

    Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;

    CategoryViewModel categoryViewModel;

    String categoryUUID;
    String categoryName;

    public CatContentGridFragment() {
        this(null);
    }

    public CatContentGridFragment(LibraryActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host activity if it implements the interface, otherwise to an empty
        // implementation, so later listener calls never run on null.
        if (listener == null)
            listener = context instanceof LibraryActionListener ? (LibraryActionListener) context : new LibraryActionListener() {};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is built before the arguments are read, so it exists even when no UUID is
        // given and nothing is observed.
        CategoryRepo repo = new CategoryRepo(requireContext(), false, "Phoenix_CategoryContentList");
        CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(repo);
        categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);

        if (getArguments() != null) {
            NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, NUM_COLUMNS);
            categoryUUID = getArguments().getString(INTENT_EXTRA_CATEGORY_UUID, null);
            categoryName = getArguments().getString(INTENT_EXTRA_CATEGORY_NAME, null);
        }

        // Without a category UUID the fragment stays empty: no presenter, no listeners and no
        // request.
        if (categoryUUID == null) return;
        setupUIElements();
        setupListeners();
        getCategoryContentsAPI();
    }

    /**
     * This method to be called to setup the UI adapters and presenters.
     */
    private void setupUIElements() {
        // Focused cards are not zoomed and shadows are off; the column count comes from the
        // arguments.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
    }

    /**
     * This method resets the repo for the current category and either starts observing
     * or requests the category contents again.
     */
    private void getCategoryContentsAPI() {
        categoryViewModel.resetRepo(categoryUUID, categoryName);
        // The observer is registered only on the first call, with this fragment as lifecycle
        // owner; later calls just fetch again, so no duplicate observers pile up.
        if (resourcesObserver == null) {
            setObserver();
            categoryViewModel.getCategoryContentList().observe(this, resourcesObserver);
        } else {
            categoryViewModel.fetchCategoryContentList();
        }
    }

    /**
     * This method sets up the observer to monitor the resource changes of the network request.
     */
    private void setObserver() {
        resourcesObserver = listResources -> {
            // Updates that arrive while the fragment is not added are dropped.
            if (!isAdded()) return;
            Log.d(TAG, "Content List Resource Changed; " + listResources.getStatus() + "; " +
                    listResources.getResponseType());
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
                    // Only a failed first request clears the grid and shows the empty state; a
                    // failed page load keeps the items already shown.
                    if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                        clearAdapter();
                        listener.onNoContentReceived();
                    }
                    break;
            }
        };
    }

    /**
     * Handles the response from successful API requests.
     *
     * @param listResources: This is the response data received from {@link CategoryRepo}
     */
    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
        // Null data only shows a message and leaves the grid as it is.
        if (listResources.getData() == null) {
            listener.showMessage("No Data");
            return;
        }

        if (listResources.getData().size() > 0) {
            // PAGED responses are appended; any other type updates a non-empty grid or fills an
            // empty one and focuses its first item.
            if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
                insertItems(listResources.getData());
                listener.showDebugMessage("New Items Added");
            } else {
                if (getAdapterSize() > 0) {
                    updateItems(listResources.getData());
                    listener.showDebugMessage("Items Updated");
                } else {
                    // The adapter is empty, so the items are added fresh
                    addItems(listResources.getData());
                    requestFocus();
                    listener.showDebugMessage("Items Added");
                }
            }
        } else {
            // An empty list counts as no content only on the first request; an empty page leaves
            // the grid untouched.
            if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                clearAdapter();
                listener.onNoContentReceived();
            }
        }
    }

    @Override
    public void onCardSelected(int position, View itemView, ContentDetailsItem contentItem) {
        super.onCardSelected(position, itemView, contentItem);
        // Compare the adapter size w.r.t to current position
        int diff = getAdapterSize() - position;
        // Requiring diff above zero keeps positions at or past the adapter size from triggering a
        // load.
        if (diff > 0 && diff <= API_CALL_OFFSET) {
            if (NetworkUtils.isConnected()) {
                // Time to generate an API request
                categoryViewModel.getMoreContent();
            } else {
                // When offline, each qualifying selection shows the no-internet dialog instead of
                // requesting more.
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        }
    }
}
