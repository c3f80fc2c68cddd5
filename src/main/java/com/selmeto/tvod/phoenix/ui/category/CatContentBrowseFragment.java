package com.selmeto.tvod.phoenix.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.category.CategoryRepo;
import com.selmeto.tvod.architecture.category.CategoryViewModel;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.phoenix.presenters.HomeContentPresenter;
import com.selmeto.tvod.phoenix.presenters.HomeListRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one category as horizontal rows, one per sub-category, and loads further rows page by page
 * through CategoryViewModel as selection nears the last row.
 */
public class CatContentBrowseFragment extends BrowseSupportFragment {
    private static final String TAG = "ContentBrowseFragment";
    /**
     * Row distance from the end that triggers the next page. With 6 rows, selecting row 5 gives 6
     * - 5 = 1 and requests more; selecting row 4 gives 2 and does not.
     */
    private static final Integer API_CALL_OFFSET = 1;

    LibraryActionListener listener;
    private HeaderItem headerItem;
    private ArrayObjectAdapter rowAdapter;
    CategoryViewModel categoryViewModel;
    Observer<Resources<List<CategoryItem>>> resourcesObserver;
    String categoryUUID;
    String categoryName;
    private View selectedView;

    public static final Integer VIEW_MORE_ITEM_COUNT = 10;

    PreferenceManager preferenceManager;
    List<ArrayObjectAdapter> cardRowAdapters;

    public CatContentBrowseFragment() {
        this(null);
    }

    public CatContentBrowseFragment(LibraryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null)
            listener = context instanceof LibraryActionListener ? (LibraryActionListener) context : new LibraryActionListener() {};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or a category UUID nothing is set up: no adapter, no view model, no
        // listeners and no request.
        if (getArguments() == null) return;
        categoryUUID = getArguments().getString(CatContentGridFragment.INTENT_EXTRA_CATEGORY_UUID, null);
        categoryName = getArguments().getString(CatContentGridFragment.INTENT_EXTRA_CATEGORY_NAME, null);

        if (categoryUUID == null) return;
        CategoryRepo repo = new CategoryRepo(requireContext(), true, "Phoenix_SubCategoryContentList");
        CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(repo);
        // The view model is scoped to this fragment, so it lives as long as the fragment does, not
        // the activity.
        categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);
        preferenceManager = PreferenceManager.getInstance(requireContext());
        // rowAdapter, cardRowAdapters and the listeners must exist before observing starts,
        // because the observer writes rows into rowAdapter.
        setupUIElements();
        setupListeners();
        getCategoryContents(categoryUUID);
    }

    /**
     * Setup the adapters and general interface for the fragment.
     */
    private void setupUIElements() {
        rowAdapter = new ArrayObjectAdapter(new HomeListRowPresenter(0));

        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(true);
        rowAdapter.clear();
        cardRowAdapters = new ArrayList<>();
        setAdapter(rowAdapter);
    }

    /**
     * Resets the repo and either starts observing or fetches the sub category contents again.
     */
    private void getCategoryContents(String categoryUUID) {
        categoryViewModel.resetRepo(categoryUUID, categoryName);
        // Only one observer is ever registered; later calls trigger a fetch instead, so each
        // emission is handled once.
        if (resourcesObserver == null) {
            setObserver();
            categoryViewModel.getSubCategoryItemList().observe(this, resourcesObserver);
        } else {
            categoryViewModel.fetchSubCategoryContentList();
        }
    }

    /**
     * Observer to fetch new sections.
     */
    private void setObserver() {
        resourcesObserver = listResources -> {
            // Emissions that arrive after the fragment is detached are dropped, since row building
            // needs requireContext().
            if (!isAdded()) return;
            Log.d(TAG, "Content List Resource Changed; " + listResources.getStatus() +
                    "; " + listResources.getResponseType());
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
                    // A failed paged request leaves the rows already shown; only a failed first
                    // request empties the screen.
                    if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                        clearAdapter();
                        listener.onNoContentReceived();
                    }
                    break;
            }
        };
    }

    /**
     * Null data only shows a message. PAGED data is appended. Other data updates rows in place
     * when rows exist, or fills an empty adapter. An empty list clears the screen only on the
     * FIRST response.
     */
    private void handleSuccessResponse(Resources<List<CategoryItem>> listResources) {
        if (listResources.getData() == null) {
            listener.showMessage("No Data");
            return;
        }

        if (listResources.getData().size() > 0) {
            if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
                insertNewRows(listResources.getData());
                listener.showDebugMessage("New Items Added");
            } else {
                if (getAdapterSize() > 0) {
                    updateRows(listResources.getData());
                    listener.showDebugMessage("Items Updated");
                } else {
                    addRows(listResources.getData());
                    listener.showDebugMessage("Items Added");
                }
            }
        } else {
            if (listResources.getResponseType() == Resources.ResponseType.FIRST) {
                //Only add the message when the List is empty & it's the first request
                clearAdapter();
                listener.onNoContentReceived();
            }
        }
    }

    /**
     * Add new rows to adapter
     *
     * @param sectionItems - List of {@link CategoryItem}
     */
    private void addRows(List<CategoryItem> sectionItems) {
        for (CategoryItem sectionItem : sectionItems) {
            // Sections with no content get no row, so a row count of 0 is possible even for a
            // non-empty response.
            if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
                addContentRow(sectionItem);
            }
        }
        // Observer callbacks run on the main thread, so runOnUiThread in addContentRow runs at
        // once and this size check already sees the new rows.
        if (getAdapterSize() > 0) {
            requestFocus();
        } else {
            listener.onNoContentReceived();
        }
    }

    /**
     * Update existing rows in adapter
     *
     * @param sectionItems - List of {@link CategoryItem}
     */
    private void updateRows(List<CategoryItem> sectionItems) {
        // Only sections with content have rows, so the row position counts those sections alone.
        int rowPosition = 0;
        for (int index = 0; index < sectionItems.size(); index++){
            CategoryItem sectionItem = sectionItems.get(index);
            if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
                if (rowPosition < rowAdapter.size()) {
                    updateContentRow(sectionItem, rowPosition);
                } else {
                    addContentRow(sectionItem, rowPosition);
                }
                rowPosition++;
            }
        }
    }

    /**
     * Add new rows to adapter
     *
     * @param sectionItems - List of {@link CategoryItem}
     */
    private void insertNewRows(List<CategoryItem> sectionItems) {
        for (CategoryItem sectionItem : sectionItems) {
            if (sectionItem.getSubCategoryContentList().getContentList().size() > 0) {
                insertContentRow(sectionItem);
            }
        }
    }

    /**
     * This is used to add a content row when new data is received.
     *
     * @param categoryItem - A {@link CategoryItem} object
     */
    public void addContentRow(CategoryItem categoryItem) {
        // Without an activity the row is silently skipped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            HomeContentPresenter cardPresenter = new HomeContentPresenter(requireContext());

            // headerItem is overwritten by every new row and only holds the most recent header.
            headerItem = new HeaderItem(categoryItem.getCategoryName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(categoryItem));

            cardRowAdapters.add(cardRowAdapter);
            // The row keeps its CategoryItem so updateContentRow can match sections by UUID.
            CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
            rowAdapter.add(listRow);
        });
    }

    /**
     * This is used to update a content row when new data is received.
     *
     * @param categoryItem - A {@link CategoryItem} object
     */
    public void updateContentRow(CategoryItem categoryItem, int position) {
        //Getting the row based on row index
        CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);
        // Same UUID at this position means the same section: only its cards are replaced. A
        // different UUID means the whole row is swapped for a new one at the same index.
        if (categoryItem.getCategoryUUID().equals(existingRow.categoryItem.getCategoryUUID())) {
            Log.d(TAG, "Section Exists, Updating Items");
            //Now Updating the items in the existing adapter
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            // A null DiffCallback makes setItems replace every item rather than diffing.
            existingAdapter.setItems(prepareContentList(categoryItem), null);
        } else {
            Log.d(TAG, "Section does not exist, Removing row and adding new row");
            //If the section does not exist at the same position, then new section is added
            rowAdapter.removeItems(position, 1);
            //Now adding new row @ this position
            HomeContentPresenter cardPresenter = new HomeContentPresenter(requireContext());

            // The header id is the row position, unlike rows made by addContentRow(CategoryItem),
            // whose headers use the default id.
            headerItem = new HeaderItem(position, categoryItem.getCategoryName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(categoryItem));

            cardRowAdapters.add(cardRowAdapter);
            CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
            rowAdapter.add(position, listRow);
        }
    }

    /**
     * This is used to replace a row when new data is received.
     *
     * @param categoryItem - A {@link CategoryItem} object
     */
    public void replaceContentRow(CategoryItem categoryItem, int position) {
        // Unlike updateContentRow, the row is replaced without checking the section UUID.
        Log.d(TAG, "Removing row and adding new row");
        rowAdapter.removeItems(position, 1);
        //Now adding new row @ this position
        HomeContentPresenter cardPresenter = new HomeContentPresenter(requireContext());

        headerItem = new HeaderItem(position, categoryItem.getCategoryName());
        ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
        cardRowAdapter.addAll(0, prepareContentList(categoryItem));

        cardRowAdapters.add(cardRowAdapter);
        CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
        rowAdapter.add(position, listRow);
    }

    /**
     * This is used to add a content row when new data is received.
     *
     * @param categoryItem - A {@link CategoryItem} object
     */
    public void insertContentRow(CategoryItem categoryItem) {
        // Unlike addContentRow, this throws when the fragment has no activity instead of skipping.
        requireActivity().runOnUiThread(() -> {
            HomeContentPresenter cardPresenter = new HomeContentPresenter(requireContext());

            headerItem = new HeaderItem(categoryItem.getCategoryName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(categoryItem));

            cardRowAdapters.add(cardRowAdapter);
            CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);
            // Appending at size() keeps the positions of all existing rows, which updateRows
            // relies on.
            rowAdapter.add(rowAdapter.size(), listRow);
        });
    }

    /**
     * This method appends a view more item to the content list when there are more items
     * than {@link #VIEW_MORE_ITEM_COUNT}.
     *
     * @param categoryItem: CategoryItem refers to a single Content Row.
     * @return List<ContentDetailsItem> - The content list to be added to the adapter.
     */
    private List<ContentDetailsItem> prepareContentList(CategoryItem categoryItem) {
        // The view-more item is added to the list returned by getContentList, not to a separate
        // list.
        List<ContentDetailsItem> newList =
                categoryItem.getSubCategoryContentList().getContentList();
        // The check uses the server-side total, not the loaded size. With a total of 25 and 10
        // items loaded, the row shows 11 cards, the view-more card last; with a total of 10, none
        // is added.
        if (categoryItem.getSubCategoryContentList().getPageInfo().getTotalCount() >
                VIEW_MORE_ITEM_COUNT) {
            newList.add(ContentDetailsItem.buildViewMoreItem(categoryItem));
        }
        return newList;
    }

    /**
     * This is used to add content row the interface.
     *
     * @param categoryItem: CategoryItem refers to a single Content Row.
     * @param position:     Index for the Content Row to be added at.
     */
    public void addContentRow(CategoryItem categoryItem, int position) {
        //If the position is greater than the size of the adapter a new row is added
        if (rowAdapter.size() <= position) {
            //Creating new Presenter for actual cards
            HomeContentPresenter cardPresenter = new HomeContentPresenter(requireContext());

            //Creating Row Header
            headerItem = new HeaderItem(position, categoryItem.getCategoryName());

            //Creating Row Adapter for the current row
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            // The header id is the requested position, even if the row ends up appended elsewhere.
            cardRowAdapter.addAll(0, prepareContentList(categoryItem));

            cardRowAdapters.add(cardRowAdapter);
            CategoryListRow listRow = new CategoryListRow(headerItem, cardRowAdapter, categoryItem);

            //Adding new row to the Original Adapter
            rowAdapter.add(listRow);
        } else {
            // An existing row at this position gets its cards replaced regardless of which section
            // it belonged to.
            CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            existingAdapter.setItems(prepareContentList(categoryItem), null);
        }
    }

    /**
     * The count includes the view-more card when one was added; an out-of-range position throws.
     */
    public int getRowAdapterSize(int position) {
        CategoryListRow existingRow = (CategoryListRow) rowAdapter.get(position);
        return existingRow.getAdapter().size();
    }

    public void clear() {
        if (rowAdapter != null && rowAdapter.size() > 0) {
            rowAdapter.clear();
        }
    }

    public void changeAdapter() {
        //Re-assigns the row adapter to the fragment.
        requireActivity().runOnUiThread(() -> setAdapter(rowAdapter));
    }

    public void clearAdapter() {
        if (rowAdapter != null) rowAdapter.clear();
    }

    public int getAdapterSize() {
        if (rowAdapter != null) return rowAdapter.size();
        return 0;
    }

    public void requestFocus() {
        // Selects the first row; does nothing when no rows exist.
        if (getAdapterSize() > 0) setSelectedPosition(0);
    }

    /**
     * Request Focus on the Last selected view.
     */
    public void requestLastFocus() {
        // selectedView is null until an item has been selected.
        if (selectedView != null) {
            selectedView.requestFocus();
        }
    }

    public void setupListeners() {
        // Clicked items, including the view-more card, are passed on as ContentDetailsItem.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (listener != null)
                listener.onItemClicked((ContentDetailsItem) item);
        });

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // The holder is null when selection is cleared, and then nothing is reported.
            if (itemViewHolder != null) {
                // Keeping track of the last selected view so that, this view can be focused again if required.
                selectedView = itemViewHolder.view;
                ContentDetailsItem contentItem = (ContentDetailsItem) item;

                int rowNum = rowAdapter.indexOf(row);
                // Every row is assumed to be a CategoryListRow backed by an ArrayObjectAdapter.
                int pos =
                        ((ArrayObjectAdapter) ((CategoryListRow) row).getAdapter()).indexOf(item);
                if (listener != null)
                    listener.onRowItemSelected(rowNum, pos, itemViewHolder.view, contentItem);
                setCurrentItem(rowNum, pos);
            }
        });
    }

    /**
     * The method is to be called to generate API request based on current position of cursor
     *
     * @param currentSection: current row position w.r.t. adapter
     * @param ignoredPos:     current item position inside the row
     */
    private void setCurrentItem(int currentSection, int ignoredPos) {
        // Generate the API request so that the APIs are called well in advance.
        int diff = getAdapterSize() - currentSection;
        // Only rows inside the offset from the end trigger a request. Each qualifying selection
        // calls getMoreSubCategoryContent again.
        if (diff > 0 && diff <= API_CALL_OFFSET) {
            // Time to generate an API request
            categoryViewModel.getMoreSubCategoryContent();
        }
    }
}
