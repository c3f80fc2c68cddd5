/*
 * A Leanback browse fragment that shows home sections as horizontal rows of content cards and
 * reports card clicks and selections to an optional HomeActionListener. mHomeContentRowAdapter
 * holds one HomeListRow per section. Each row wraps its own ArrayObjectAdapter filled by
 * prepareContentList, which adds a view-more card to large sections. The row adapter is created in
 * onCreate, so the add, update, replace and insert methods must only be called after it.
 * addContentRow(sectionItem) and insertContentRow post their work to the UI thread; the other row
 * methods run on the caller's thread. The selection listener records the last focused card view
 * and its row grid so focus can be restored or scrolled later.
 */
package com.selmeto.tvod.phoenix.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvod.phoenix.presenters.HomeContentPresenter;
import com.selmeto.tvod.phoenix.presenters.HomeListRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeBrowseFragment extends BrowseSupportFragment {
    private static final String TAG = "HomeBrowseFragment";

    /**
     * A section whose total count is above this gets an extra view-more card. A total of 25 gets
     * one, a total of 10 does not.
     */
    public static final Integer VIEW_MORE_ITEM_COUNT = 10;

    /**
     * This is the outer adapter with one HomeListRow per section. Row indexes used by the public
     * methods refer to positions in this adapter.
     */
    private ArrayObjectAdapter mHomeContentRowAdapter;

    private HeaderItem headerItem;
    /**
     * Every row creation appends its card adapter here. Removing rows, clear() and clearAdapter()
     * leave this list as it is.
     */
    private List<ArrayObjectAdapter> cardRowAdapters;
    private View selectedItemView;
    private HorizontalGridView currentGridView;
    /**
     * This is null when the no-argument constructor is used, so every callback checks it before
     * reporting.
     */
    private final HomeActionListener listener;

    public interface HomeActionListener {
        void onItemClicked(ContentDetailsItem item);

        void onItemSelected(int rowPosition, int itemPosition, ContentDetailsItem contentItem);

    }

    /**
     * A public no-argument constructor is what the framework uses when it recreates a fragment. An
     * instance made this way reports no clicks or selections.
     */
    public HomeBrowseFragment() {
        this(null);
    }

    public HomeBrowseFragment(HomeActionListener homeActionListener) {
        this.listener = homeActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        mHomeContentRowAdapter = new ArrayObjectAdapter(new HomeListRowPresenter(0));
        // With headers disabled the rows take the whole width and focus goes straight into the
        // cards.
        setHeadersState(HEADERS_DISABLED); // Allowing Full Focused View
        setHeadersTransitionOnBackEnabled(true);
        mHomeContentRowAdapter.clear();
        cardRowAdapters = new ArrayList<>();
        setAdapter(mHomeContentRowAdapter);
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it appends a new row on the UI thread,
     * with a header that has no id.
     */
    public void addContentRow(FeaturedSectionItem sectionItem) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem));
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(listRow);
        });
    }

    /**
     * A row whose section UUID matches keeps its row object and has only its cards replaced.
     * Otherwise the row at that index is removed and a new one is put in its place. A position
     * outside the adapter throws, because get() is called before any check.
     */
    public void updateContentRow(FeaturedSectionItem sectionItem, int position) {
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        if (sectionItem.getFeatureSectionUUID().equals(existingRow.sectionItem.getFeatureSectionUUID())) {
            Log.d(TAG, "Section Exists, Updating Items");
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            // setItems with a null DiffCallback replaces the whole list and reports a full change
            // instead of per-item moves.
            existingAdapter.setItems(prepareContentList(sectionItem), null);
        } else {
            Log.d(TAG, "Section does not exist, Removing row and adding new row");
            mHomeContentRowAdapter.removeItems(position, 1);
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            // The header id is set to the row index here, unlike the appended rows, whose headers
            // have no id.
            headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem));
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(position, listRow);
        }
    }

    /**
     * Does the same as the non-matching branch of updateContentRow, but always swaps the row,
     * whatever its UUID.
     */
    public void replaceContentRow(FeaturedSectionItem sectionItem, int position) {
        Log.d(TAG, "Removing row and adding new row");
        mHomeContentRowAdapter.removeItems(position, 1);
        Presenter cardPresenter = new HomeContentPresenter(requireContext());
        headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
        ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
        cardRowAdapter.addAll(0, prepareContentList(sectionItem));
        cardRowAdapters.add(cardRowAdapter);
        HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
        mHomeContentRowAdapter.add(position, listRow);
    }

    /**
     * Like addContentRow(sectionItem), but requireActivity() throws IllegalStateException when
     * detached instead of returning quietly. Adding at size() also appends at the end.
     */
    public void insertContentRow(FeaturedSectionItem sectionItem) {
        requireActivity().runOnUiThread(() -> {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem));
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(mHomeContentRowAdapter.size(), listRow);
        });
    }

    /**
     * The list is copied, so adding the view-more card never changes the section's own list. For
     * example, 10 items with a total count of 42 become 11 cards.
     */
    private List<ContentDetailsItem> prepareContentList(FeaturedSectionItem sectionItem) {
        List<ContentDetailsItem> contentList = new ArrayList<>(sectionItem.getSectionContent().getContentList());
        if (sectionItem.getSectionContent().getPageInfo().getTotalCount() > VIEW_MORE_ITEM_COUNT) {
            contentList.add(ContentDetailsItem.buildViewMoreItem(sectionItem));
        }
        return contentList;
    }

    /**
     * When position is at or past the end, the new row is appended at the current end, not at
     * position. With 2 rows and position 5, it lands at index 2 with header id 5. Otherwise the
     * existing row's cards are replaced without comparing section UUIDs.
     */
    public void addContentRow(FeaturedSectionItem sectionItem, int position) {
        if (mHomeContentRowAdapter.size() <= position) {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem));
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(listRow);
        } else {
            HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            existingAdapter.setItems(prepareContentList(sectionItem), null);
        }
    }

    /**
     * The count includes the view-more card when one was added. A position outside the adapter
     * throws.
     */
    public int getRowAdapterSize(int position) {
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        return existingRow.getAdapter().size();
    }

    /**
     * Loading More Items
     **/
    public void insertContentInRow(FeaturedSectionItem sectionItem, int position) {
        // Loads the next page into the row only when the UUIDs match; otherwise nothing happens.
        // For example, a row of 10 cards plus view-more, total 30, drops the view-more card and
        // gains 10 cards plus a new view-more, giving 21.
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        if (sectionItem.getFeatureSectionUUID().equals(existingRow.sectionItem.getFeatureSectionUUID())) {
            Log.d(TAG, "Inserting Items to Row -> " + sectionItem.getFeatureSectionName());
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            int currentSize = existingAdapter.size();
            // The check uses the existing row's total count to decide whether the last card is a
            // view-more card that must go before the next page is added.
            if (currentSize > 0 && existingRow.sectionItem.getSectionContent().getPageInfo().getTotalCount() > VIEW_MORE_ITEM_COUNT) {
                existingAdapter.removeItems(currentSize - 1, 1);
            }
            existingAdapter.addAll(existingAdapter.size(), prepareContentList(sectionItem));
        }
    }

    /**
     * Has the same effect as clearAdapter, but skips the clear, and its change notice, when there
     * are no rows.
     */
    public void clear() {
        if (mHomeContentRowAdapter != null && mHomeContentRowAdapter.size() > 0) {
            mHomeContentRowAdapter.clear();
        }
    }

    /**
     * Sets the same row adapter again on the UI thread, making the browse view bind to its rows
     * again.
     */
    public void changeAdapter() {
        requireActivity().runOnUiThread(() -> {
            setAdapter(mHomeContentRowAdapter);
        });
    }

    public void clearAdapter() {
        if (mHomeContentRowAdapter != null) {
            mHomeContentRowAdapter.clear();
        }
    }

    public int getAdapterSize() {
        if (mHomeContentRowAdapter != null) {
            return mHomeContentRowAdapter.size();
        }
        return 0;
    }

    /**
     * Selects the first row, with the same behaviour as requestFirstRowFocus. With no rows it does
     * nothing.
     */
    public void requestFocus() {
        if (getAdapterSize() > 0) {
            setSelectedPosition(0);
        }
    }

    /**
     * Moves focus back to the card view saved by the selection listener. This does nothing until
     * some card has been selected.
     */
    public void requestLastFocus() {
        if (selectedItemView != null) {
            selectedItemView.requestFocus();
        }
    }

    public void requestFirstRowFocus() {
        if (getAdapterSize() > 0) {
            setSelectedPosition(0);
        }
    }

    /**
     * Scrolls the grid of the last selected row back to its first card. It acts only when that
     * grid has at least one item.
     */
    public void requestFirstItemFocus() {
        if (currentGridView != null) {
            if (currentGridView.getAdapter() != null && currentGridView.getAdapter().getItemCount() > 0) {
                currentGridView.smoothScrollToPosition(0);
            }
        }
    }

    public void setupListeners() {
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                if (listener != null) {
                    listener.onItemClicked((ContentDetailsItem) item);
                }
            }
        });

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {

                // A selection without an item holder is ignored, so the saved view and grid keep
                // pointing at the last selected card.
                if (itemViewHolder != null) {
                    // The cast needs the row's view holder to be a ListRowPresenter.ViewHolder.
                    // The grid it yields is the one requestFirstItemFocus scrolls.
                    HomeBrowseFragment.this.currentGridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                    HomeBrowseFragment.this.selectedItemView = itemViewHolder.view;
                    ContentDetailsItem contentItem = (ContentDetailsItem) item;
                    // rowNum is the row's index in the outer adapter and pos is the card's index
                    // within that row. Either is -1 if indexOf cannot find it.
                    int rowNum = mHomeContentRowAdapter.indexOf(row);
                    int pos = ((ArrayObjectAdapter) ((HomeListRow) row).getAdapter()).indexOf(item);
                    if (listener != null) {
                        listener.onItemSelected(rowNum, pos, contentItem);
                    }
                }
            }
        });
    }
}
