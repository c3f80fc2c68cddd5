/*
 * Shows the home screen as Leanback rows, one HomeListRow per featured section, each backed by its
 * own ArrayObjectAdapter of content cards. Callers add, update, replace or page rows through the
 * public methods. Every path builds its card list with prepareContentList, which appends a
 * view-more card when the section reports more than VIEW_MORE_ITEM_COUNT items. The selection
 * listener remembers the current row's grid and the focused card view for the focus helpers, and
 * clicks and selections are forwarded to the HomeActionListener. onCreate must run first, because
 * every row method uses the rows adapter it creates.
 */
package com.selmeto.tvod.raiden.ui.home;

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
import com.selmeto.tvod.raiden.presenters.HomeContentPresenter;
import com.selmeto.tvod.raiden.presenters.HomeListRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeBrowseFragment extends BrowseSupportFragment {

    private static final String TAG = "HomeBrowseFragment";
    /**
     * Threshold for the trailing view-more card: a section whose total count is above 10 gets one.
     */
    public static final Integer VIEW_MORE_ITEM_COUNT = 10;
    private final HomeActionListener listener;
    private ArrayObjectAdapter mHomeContentRowAdapter;
    private HeaderItem headerItem;
    private List<ArrayObjectAdapter> cardRowAdapters;
    /**
     * Both fields are set by the selection listener and stay null until the first card is
     * selected, so the focus helpers that read them do nothing before then.
     */
    private HorizontalGridView currentGridView;
    private View selectedItemView;

    /**
     * The framework recreates fragments through this constructor, which leaves listener null, so
     * clicks and selections are then not reported.
     */
    public HomeBrowseFragment() {
        this(null);
    }

    public HomeBrowseFragment(HomeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        mHomeContentRowAdapter = new ArrayObjectAdapter(new HomeListRowPresenter(0));

        setHeadersState(BrowseSupportFragment.HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(true);
        mHomeContentRowAdapter.clear();
        cardRowAdapters = new ArrayList<>();
        setAdapter(mHomeContentRowAdapter);
    }

    /**
     * Appends a new row at the end. It posts to the UI thread so it can be called from a
     * background callback, and returns quietly if the fragment is not attached.
     */
    public void addContentRow(FeaturedSectionItem sectionItem) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem)); // Display Items
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(listRow);
        });
    }

    /**
     * Refreshes the row at position in place when its section UUID matches; otherwise it swaps in
     * a new row for the new section at the same index. This runs on the calling thread, and get
     * throws if position is outside the adapter.
     */
    public void updateContentRow(FeaturedSectionItem sectionItem, int position) {
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        if (sectionItem.getFeatureSectionUUID().equals(existingRow.sectionItem.getFeatureSectionUUID())) {
            Log.d(TAG, "Section Exists, Updating Items");
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            // A null diff callback replaces the whole list and reports it as a full change rather
            // than as item moves.
            existingAdapter.setItems(prepareContentList(sectionItem), null);
        } else {
            Log.d(TAG, "Section does not exist, Removing row and adding new row");
            // Removing and then adding at the same position keeps the other rows in order; for
            // example, replacing index 2 of 5 rows leaves 5 rows with the new one at index 2.
            mHomeContentRowAdapter.removeItems(position, 1);
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem)); // Display Items
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(position, listRow);
        }
    }

    /**
     * Unconditional form of the mismatch branch in updateContentRow: the row at position is
     * dropped and a new one is built in its place.
     */
    public void replaceContentRow(FeaturedSectionItem sectionItem, int position) {
        Log.d(TAG, "Removing row and adding new row");
        mHomeContentRowAdapter.removeItems(position, 1);
        Presenter cardPresenter = new HomeContentPresenter(requireContext());
        headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
        ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
        cardRowAdapter.addAll(0, prepareContentList(sectionItem)); // Display Items
        cardRowAdapters.add(cardRowAdapter);
        HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
        mHomeContentRowAdapter.add(position, listRow);
    }

    /**
     * Like the one-argument addContentRow, but requireActivity throws instead of skipping when the
     * fragment is detached.
     */
    public void insertContentRow(FeaturedSectionItem sectionItem) {
        requireActivity().runOnUiThread(() -> {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem)); // Display Items
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(mHomeContentRowAdapter.size(), listRow);
        });
    }

    /**
     * Copies the section's list, so appending the view-more card never changes the section's own
     * data. For example, a page of 10 items with total count 25 yields 11 entries, the last being
     * the view-more card, while total count 10 yields just the 10 items.
     */
    private List<ContentDetailsItem> prepareContentList(FeaturedSectionItem sectionItem) {
        List<ContentDetailsItem> contentList = new ArrayList<>(sectionItem.getSectionContent().getContentList());
        if (sectionItem.getSectionContent().getPageInfo().getTotalCount() > VIEW_MORE_ITEM_COUNT) {
            ContentDetailsItem contentDetailsItem = ContentDetailsItem.buildViewMoreItem(sectionItem);
            contentList.add(contentDetailsItem);
        }
        return contentList;
    }

    /**
     * If position is at or past the end, the row is appended: with 3 rows and position 5, it lands
     * at index 3 with header id 5. Otherwise the existing row's cards are replaced without
     * checking the section UUID.
     */
    public void addContentRow(FeaturedSectionItem sectionItem, int position) {
        if (mHomeContentRowAdapter.size() <= position) {
            Presenter cardPresenter = new HomeContentPresenter(requireContext());
            headerItem = new HeaderItem(position, sectionItem.getFeatureSectionName());
            ArrayObjectAdapter cardRowAdapter = new ArrayObjectAdapter(cardPresenter);
            cardRowAdapter.addAll(0, prepareContentList(sectionItem)); // Display Items
            cardRowAdapters.add(cardRowAdapter);
            HomeListRow listRow = new HomeListRow(headerItem, cardRowAdapter, sectionItem);
            mHomeContentRowAdapter.add(listRow);
        } else {
            HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            existingAdapter.setItems(prepareContentList(sectionItem), null);
        }
    }

    public int getRowAdapterSize(int position) {
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        return existingRow.getAdapter().size();
    }

    /**
     * Adds a further page to the row at position when its UUID matches; otherwise nothing happens.
     */
    public void insertContentInRow(FeaturedSectionItem sectionItem, int position) {
        HomeListRow existingRow = (HomeListRow) mHomeContentRowAdapter.get(position);
        if (sectionItem.getFeatureSectionUUID().equals(existingRow.sectionItem.getFeatureSectionUUID())) {
            Log.d(TAG, "Inserting Items to Row -> " + sectionItem.getFeatureSectionName());
            ArrayObjectAdapter existingAdapter = (ArrayObjectAdapter) existingRow.getAdapter();
            int size = existingAdapter.size();
            // Drops the trailing view-more card before appending. For example, with 10 cards plus
            // view-more and total 25, index 10 is removed, the next page is added, and
            // prepareContentList puts a new view-more card at the end. The incoming page's total
            // count decides whether such a card is assumed to be there.
            if (size > 0 && sectionItem.getSectionContent().getPageInfo().getTotalCount() > VIEW_MORE_ITEM_COUNT) {
                existingAdapter.removeItems(size - 1, 1);
            }
            existingAdapter.addAll(existingAdapter.size(), prepareContentList(sectionItem));
        }
    }

    /**
     * clear and clearAdapter both empty the rows adapter; clear skips the call when there are
     * already no rows.
     */
    public void clear() {
        if (mHomeContentRowAdapter != null) {
            if (mHomeContentRowAdapter.size() > 0) {
                mHomeContentRowAdapter.clear();
            }
        }
    }

    /**
     * Reattaches the rows adapter on the UI thread; requireActivity throws if the fragment is
     * detached.
     */
    public void changeAdapter() {
        requireActivity().runOnUiThread(() -> {
            setAdapter(mHomeContentRowAdapter);
        });
    }

    public void clearAdapter() {
        if (mHomeContentRowAdapter != null)
            mHomeContentRowAdapter.clear();
    }

    public int getAdapterSize() {
        if (mHomeContentRowAdapter != null) {
            return mHomeContentRowAdapter.size();
        }
        return 0;
    }

    /**
     * Selects the first row when there is one; requestFirstRowFocus does the same.
     */
    public void requestFocus() {
        if (getAdapterSize() > 0) {
            setSelectedPosition(0);
        }
    }

    /**
     * Returns focus to the card last selected, as recorded by the selection listener.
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
     * Scrolls the last selected row back to its first card, and does nothing before any selection
     * or when that row is empty.
     */
    public void requestFirstItemFocus() {
        if (currentGridView != null) {
            if (currentGridView.getAdapter() != null) {
                if (currentGridView.getAdapter().getItemCount() > 0) {
                    currentGridView.smoothScrollToPosition(0);
                }
            }
        }
    }

    public void setupListeners() {
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                      Object item,
                                      RowPresenter.ViewHolder rowViewHolder,
                                      Row row) {
                if (listener != null) {
                    listener.onItemClicked((ContentDetailsItem) item);
                }
            }
        });

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {
                // itemViewHolder is null when a row is selected without a card, and that case is
                // ignored so the saved views stay as they were.
                if (itemViewHolder != null) {
                    currentGridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                    selectedItemView = itemViewHolder.view;
                    ContentDetailsItem contentItem = (ContentDetailsItem) item;
                    // indexOf gives -1 if the row is no longer in the adapter; the card's position
                    // within the row is found the same way.
                    int rowNum = mHomeContentRowAdapter.indexOf(row);
                    HomeListRow selectedRow = (HomeListRow) row;
                    ArrayObjectAdapter adapter = (ArrayObjectAdapter) selectedRow.getAdapter();
                    int pos = adapter.indexOf(item);
                    if (listener != null) {
                        listener.onItemSelected(rowNum, pos, contentItem);
                    }
                }
            }
        });
    }

    /**
     * Host-side callbacks. onItemSelected receives the row index and the card's index within that
     * row.
     */
    public interface HomeActionListener {
        void onItemClicked(ContentDetailsItem contentItem);

        void onItemSelected(int row, int position, ContentDetailsItem contentItem);
    }
}
