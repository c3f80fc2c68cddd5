/*
 * Shows one section's content items in a paged Leanback vertical grid and loads further pages as
 * the selection nears the end. onCreate reads the column count and section UUID from the
 * arguments, builds the repo and view model, observes the content list and starts the first fetch.
 * Each status update shows or hides progress through the listener and sets the isLoading flag. A
 * successful FIRST response fills, replaces or clears the adapter, while later responses append to
 * it. The selection listener records the selected view and calls setCurrentItem, which asks the
 * view model for more items when the selection is close to the end and no load is running.
 */
package com.selmeto.tvod.raiden.ui.viewall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.viewall.ViewAllRepo;
import com.selmeto.tvod.architecture.viewall.ViewAllViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.BuildConfig;
import com.selmeto.tvod.raiden.presenters.ContentPresenter;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.List;

public class FeaturedContentGridFragment extends VerticalGridSupportFragment {

    //region Constants
    public static final Integer API_CALL_OFFSET = 7;
    private static final String TAG = "CatContentGridFragment";
    public static final String INTENT_EXTRA_SECTION_UUID = "Extra.Section.Uuid";
    public static final String INTENT_EXTRA_SECTION_NAME = "Extra.Section.Name";
    public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";
    //endregion Constants

    //region Fields
    private int NUM_COLUMNS = 7;
    /**
     * Item view of the most recent selection, focused again by requestLastFocus.
     */
    private View selectedView;
    private String sectionUUID, sectionName;
    private ViewAllViewModel viewAllViewModel;
    boolean firstAPICall = true;
    boolean hasCachedData = false;
    /**
     * True while a page request is running, as reported by the LOADING status; it stops
     * setCurrentItem from asking for another page at the same time.
     */
    boolean isLoading = false;
    private Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;
    private ArrayObjectAdapter mContentAdapter;
    private ContentActionListener listener;
    //endregion Fields

    public FeaturedContentGridFragment() {
    }

    /**
     * A listener passed here wins; onAttach only falls back to the host context when none was
     * given, as with a fragment re-created through the no-argument constructor.
     */
    public FeaturedContentGridFragment(ContentActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof ContentActionListener) {
            listener = (ContentActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing column count keeps the default of 7; ViewAllActivity passes 5.
            NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, NUM_COLUMNS);
            sectionUUID = getArguments().getString(INTENT_EXTRA_SECTION_UUID);
            sectionName = getArguments().getString(INTENT_EXTRA_SECTION_NAME);
        }

        // Without a section UUID the fragment stays empty: no presenter, listeners, view model or
        // fetch are set up.
        if (sectionUUID == null) {
            return;
        }

        setupUIElements();
        setupListeners();

        ViewAllRepo.Builder repoBuilder = new ViewAllRepo.Builder(requireContext());
        repoBuilder.setSectionUUID(sectionUUID);
        ViewAllRepo viewAllRepo = repoBuilder.build();
        ViewAllViewModel.ViewAllViewModelFactory viewAllViewModelFactory = new ViewAllViewModel.ViewAllViewModelFactory(viewAllRepo);

        // Scoped to this fragment, so the same view model and its loaded pages are returned while
        // the fragment exists.
        viewAllViewModel = new ViewModelProvider(this, viewAllViewModelFactory).get(ViewAllViewModel.class);
        setObservers();
        // Starts loading the first page; the observers are registered just above so they receive
        // its statuses.
        viewAllViewModel.fetchData();

    }


    private void setupUIElements() {
        // Setup Presenter
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
    }

    private void setObservers() {
        // Section details are only logged as JSON and don't affect the grid.
        viewAllViewModel.getSectionDetails().observe(this, sectionItem ->
                Log.d(TAG, "Section Item -\n" + CommonUtils.getGSON().toJson(sectionItem)));

        viewAllViewModel.getContentList().observe(this, listResources -> {

            switch (listResources.getStatus()) {
                // Both end the load without adding items, so a later selection near the end can
                // request another page.
                case NO_MORE_DATA:
                case FAILED:
                    listener.dismissProgress();
                    isLoading = false;
                    break;

                case LOADING:
                    // Progress is shown only for the first page; later pages load without it.
                    if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                        listener.showProgress();
                    }
                    isLoading = true;
                    break;

                case SUCCESS:
                    listener.dismissProgress();
                    isLoading = false;
                    handleSuccessResponse(listResources);
                    break;

            }
        });

    }

    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> resources) {
        // This toast shows in every build, unlike the debug toasts.
        if (resources.getData() == null) {
            showToast("No Data");
            return;
        }
        if (resources.getResponseType() == Resources.ResponseType.FIRST) {
            addContents(resources.getData());
            requestFocus();
            firstAPICall = false;
            // Position 0 is selected now and once more 100 ms later on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(this::requestFocus, 100);
        } else {
            insertNewContents(resources.getData());
        }
    }

    private void addContents(List<ContentDetailsItem> contentItems) {
        addContentsToFragment(contentItems, false);
    }

    private void insertNewContents(List<ContentDetailsItem> contentItems) {
        addContentsToFragment(contentItems, true);
    }

    /**
     * For a first page (insertItems false), a non-empty list replaces the existing items or
     * creates and fills the adapter, and an empty list clears it. For a later page, a non-empty
     * list is appended and an empty one is ignored. Example: 20 items shown and a later page of 10
     * arrives, giving 30 items.
     */
    private void addContentsToFragment(
            List<ContentDetailsItem> contentItems, boolean insertItems) {

        if (contentItems.size() > 0) {
            if (insertItems) {
                insertItems(contentItems);
                showDebugToast("New Items Added");
            } else {
                if (getAdapterSize() > 0) {
                    updateItems(contentItems);
                    showDebugToast("Items Updated");
                } else {
                    addItems(contentItems);
                    requestFocus();
                    showDebugToast("Items Added");
                }
            }

        } else {
            if (!insertItems) {
                clearAdapter();
            }
        }
    }

    private void showDebugToast(String message) {
        // Debug toasts only appear in debug builds.
        if (BuildConfig.DEBUG) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the adapter on first use and attaches it to the grid; later calls append to the same
     * adapter.
     */
    public void addItems(List<ContentDetailsItem> contentItems) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new ContentPresenter(requireContext()));
                // Assign adapter to fragment
                setAdapter(mContentAdapter);
            }
            for (int j = 0; j < contentItems.size(); j++) {
                mContentAdapter.add(contentItems.get(j));
            }
        });
    }


    /**
     * Does nothing until addItems has created the adapter; setItems with a null callback replaces
     * the whole list.
     */
    public void updateItems(List<ContentDetailsItem> contentItems) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.setItems(contentItems, null);
            }
        });
    }

    /**
     * Appends at the current end; does nothing while no adapter exists.
     */
    public void insertItems(List<ContentDetailsItem> contentItems) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.addAll(mContentAdapter.size(), contentItems);
            }
        });
    }

    public void changeAdapter() {
        setAdapter(mContentAdapter);
    }

    public void clearAdapter() {
        // Detached fragments have no activity to post to, so the clear is skipped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.clear();
                setAdapter(mContentAdapter);
            }
        });
    }

    /**
     * Zero until the first non-empty page has created the adapter; read by setCurrentItem and by
     * the host activity.
     */
    public int getAdapterSize() {
        if (mContentAdapter != null)
            return mContentAdapter.size();
        else
            return 0;
    }

    /**
     * Set focus to First Child
     */
    public void requestFocus() {
        setSelectedPosition(0);
    }

    public void requestFocus(int pos) {
        setSelectedPosition(pos);
    }

    public void requestLastFocus() {
        if (selectedView != null) {
            selectedView.requestFocus();
        }
    }

    public void setupListeners() {
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (listener != null) {
                listener.onItemClicked((ContentDetailsItem) item);
            }
        });

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (itemViewHolder != null) {
                selectedView = itemViewHolder.view;
                // Index of the selected item, or -1 if the adapter doesn't hold it.
                int pos = mContentAdapter.indexOf(item);

                if (listener != null) {
                    listener.onGridItemSelected(pos, itemViewHolder.view, (ContentDetailsItem) item);
                }
                setCurrentItem(pos);
            }
        });
    }

    // Loads the next page once the selection comes within API_CALL_OFFSET items of the end
    private void setCurrentItem(int pos) {
        // Example: with 40 items, selecting position 35 gives diff 5, which is within the offset
        // of 7, so more items are requested; position 32 gives diff 8 and nothing happens.
        int diff = getAdapterSize() - pos;
        if (diff > 0 && diff <= API_CALL_OFFSET && !isLoading) {
            // When offline, a no-internet dialog is shown instead of requesting.
            if (NetworkUtils.isConnected()) {
                viewAllViewModel.getMoreItems();
            } else {
                NetworkErrorHandler.showNoInternetDialog(requireContext());
            }
        }
    }
}
