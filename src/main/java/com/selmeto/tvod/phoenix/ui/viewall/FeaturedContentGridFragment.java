/*
 * Shows a paged grid of content items for one section, using a ViewModel built on a repo for the
 * section identifier read from the fragment arguments. onCreate reads the column count and section
 * identifier, sets up the grid presenter and listeners, then subscribes to the ViewModel and
 * starts the first fetch. Status updates drive the listener's progress dialog and the isLoading
 * flag; a FIRST success fills or replaces the adapter and focuses position 0, while later
 * successes append. Selecting an item near the end of the adapter asks the ViewModel for the next
 * page unless a load is already running.
 */
package com.selmeto.tvod.phoenix.ui.viewall;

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
import com.selmeto.tvod.phoenix.BuildConfig;
import com.selmeto.tvod.phoenix.presenters.ContentPresenter;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.List;

/*
 *  Invoked when user clicks on view all from any featured section
 */
public class FeaturedContentGridFragment extends VerticalGridSupportFragment {
    private static final String TAG = "CatContentGridFragment";

    /**
     * Distance from the end of the adapter within which selecting an item triggers the next page
     * fetch in setCurrentItem.
     */
    public static final Integer API_CALL_OFFSET = 7;

    /*
        Pass column size through intent to change content columns.
    */
    public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";

    public static final String INTENT_EXTRA_SECTION_UUID = "Extra.Section.Uuid";
    public static final String INTENT_EXTRA_SECTION_NAME = "Extra.Section.Name";

    /**
     * Must hold its final value before setupUIElements runs, since the presenter reads it only
     * once.
     */
    private int NUM_COLUMNS = 7;
    private String sectionUUID, sectionName;

    private ArrayObjectAdapter mContentAdapter;

    private View selectedView;
    private ContentActionListener listener;
    private ViewAllViewModel viewAllViewModel;
    private Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;

    boolean firstAPICall = true;
    boolean hasCachedData = false;
    boolean isLoading = false;

    public FeaturedContentGridFragment() {
    }

    /**
     * Listener given here takes priority; the no-argument constructor leaves it null so onAttach
     * can take the host instead.
     */
    public FeaturedContentGridFragment(ContentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when no listener came through the constructor.
        if (listener == null && context instanceof ContentActionListener)
            listener = (ContentActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Two specific application packages always get 4 columns and ignore the column
            // argument.
            if (getContext().getPackageName().equals("com.release.sampleappone") || requireContext().getPackageName().equals("com.release.sampleapptwo.tv")) {
                NUM_COLUMNS = 4;
            } else {
                NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, NUM_COLUMNS);
            }

            sectionUUID = getArguments().getString(INTENT_EXTRA_SECTION_UUID);
            sectionName = getArguments().getString(INTENT_EXTRA_SECTION_NAME);
        }

        // Without a section identifier no grid presenter, listeners or ViewModel are set up and
        // nothing is fetched.
        if (sectionUUID == null) return;

        setupUIElements();
        setupListeners();

        ViewAllRepo.Builder repoBuilder = new ViewAllRepo.Builder(requireContext());
        repoBuilder.setSectionUUID(sectionUUID);

        ViewAllRepo viewAllRepo = repoBuilder.build();
        ViewAllViewModel.ViewAllViewModelFactory viewAllViewModelFactory = new ViewAllViewModel.ViewAllViewModelFactory(viewAllRepo);
        // The ViewModel is scoped to this fragment, so the provider returns the existing instance
        // on later calls and the factory is used only when none exists yet.
        viewAllViewModel = new ViewModelProvider(this, viewAllViewModelFactory).get(ViewAllViewModel.class);

        setObservers();
        viewAllViewModel.fetchData();
    }

    private void setupUIElements() {
        // No zoom on focused cards and no dimming of unfocused ones.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
    }

    private void setObservers() {
        viewAllViewModel.getSectionDetails().observe(this, sectionItem -> {
            Log.d(TAG, "Section Item -\n" + CommonUtils.getGSON().toJson(sectionItem));
        });

        viewAllViewModel.getContentList().observe(this, listResources -> {
            switch (listResources.getStatus()) {
                case LOADING:
                    // Only the first page shows the progress dialog; later pages just set
                    // isLoading, which blocks further page requests in setCurrentItem.
                    if (listResources.getResponseType() == Resources.ResponseType.FIRST)
                        listener.showProgress();
                    isLoading = true;
                    break;

                // Both statuses clear isLoading, so a later selection near the end can request
                // another page.
                case NO_MORE_DATA:
                case FAILED:
                    listener.dismissProgress();
                    isLoading = false;
                    break;

                case SUCCESS:
                    listener.dismissProgress();
                    isLoading = false;
                    handleSuccessResponse(listResources);
                    break;
            }
        });
    }

    private void handleSuccessResponse(Resources<List<ContentDetailsItem>> listResources) {
        if (listResources.getData() == null) {
            showToast("No Data");
            return;
        }

        // A FIRST response fills or replaces the grid; any other type is appended after the
        // existing items.
        if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
            addContents(listResources.getData());
            requestFocus();

            firstAPICall = false;
            // Focus is requested a second time 100 ms later on the main looper, after the adapter
            // changes queued through runOnUiThread have had a chance to run.
            new Handler(Looper.getMainLooper()).postDelayed(this::requestFocus, 100L);
        } else {
            insertNewContents(listResources.getData());
        }
    }

    private void addContents(List<ContentDetailsItem> contentList) {
        addContentsToFragment(contentList, false);
    }
    private void insertNewContents(List<ContentDetailsItem> contentList) {
        addContentsToFragment(contentList, true);
    }

    /**
     * Non-empty list: insert appends; otherwise an adapter with items is replaced wholesale, and
     * an empty one is filled and focused at 0. Empty list: a replace clears the grid, an insert
     * does nothing. For example, 20 shown items and a FIRST response of 14 leave 14 items.
     */
    private void addContentsToFragment(List<ContentDetailsItem> contentList, boolean insertItems) {
        if (!contentList.isEmpty()) {
            if (insertItems)
                insertItems(contentList);
            else if (getAdapterSize() > 0)
                updateItems(contentList);
            else {
                addItems(contentList);
                requestFocus();
            }
        } else {
            if (!insertItems)
                clearAdapter();
        }
    }

    private void showDebugToast(String message) {
        if (BuildConfig.DEBUG)
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the adapter lazily on the first call and attaches it to the grid; all adapter
     * changes are posted to the UI thread because they update the grid view.
     */
    public void addItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new ContentPresenter(requireContext()));
                setAdapter(mContentAdapter);
            }

            for (int j = 0; j < contentList.size(); j++) {
                mContentAdapter.add(contentList.get(j));
            }
        });
    }

    public void updateItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            // A null diff callback makes setItems replace every item and notify one full change.
            if (mContentAdapter != null)
                mContentAdapter.setItems(contentList, null);
        });
    }

    public void insertItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            // Appending at the current size leaves existing positions, and so the current
            // selection, unchanged.
            if (mContentAdapter != null)
                mContentAdapter.addAll(mContentAdapter.size(), contentList);
        });
    }

    public void changeAdapter() {
        setAdapter(mContentAdapter);
    }

    public void clearAdapter() {
        if (getActivity() == null) return;

        // Setting the cleared adapter again makes the grid redraw empty.
        getActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.clear();
                setAdapter(mContentAdapter);
            }
        });
    }

    /**
     * Returns 0 before the first page creates the adapter; the activity reads this to decide
     * whether the grid can scroll.
     */
    public int getAdapterSize() {
        if (mContentAdapter != null) {
            return mContentAdapter.size();
        }

        return 0;
    }

    public void requestFocus() {
        setSelectedPosition(0);
    }

    public void requestFocus(int pos) {
        setSelectedPosition(pos);
    }

    public void requestLastFocus() {
        if (selectedView != null)
            selectedView.requestFocus();
    }

    public void setupListeners() {
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (listener != null)
                listener.onItemClicked((ContentDetailsItem) item);
        });

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (itemViewHolder != null) {
                // Kept so requestLastFocus can return focus to the last selected card.
                selectedView = itemViewHolder.view;

                // Position of the item in the adapter, or -1 if it is not found.
                int pos = mContentAdapter.indexOf(item);

                if (listener != null)
                    listener.onGridItemSelected(pos, itemViewHolder.view, (ContentDetailsItem) item);

                setCurrentItem(pos);
            }
        });
    }

    // For loading more items automatically through API for pagination
    private void setCurrentItem(int pos) {
        // Example with 40 loaded items: selecting position 35 gives diff 5, within the offset of
        // 7, so the next page is requested; position 30 gives diff 10 and nothing happens.
        int diff = getAdapterSize() - pos;

        if (diff > 0 && diff <= API_CALL_OFFSET && !isLoading) {
            if (NetworkUtils.isConnected()) {
                // isLoading is not set here; it turns true when the LOADING status reaches the
                // observer.
                viewAllViewModel.getMoreItems();
            } else
                NetworkErrorHandler.showNoInternetDialog(requireContext());
        }
    }
}
