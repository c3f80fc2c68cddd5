/*
 * Shows episodes as a one-column leanback grid and passes clicks and selections to an
 * EpisodeActionListener. The adapter is created by the first addItems call. After that, each list
 * mutator posts its work to the UI thread and does nothing while no adapter exists. Each selection
 * records the selected item view, so requestLastFocus can restore focus later. It also passes the
 * item's adapter index to the listener, which the host uses for paging.
 */
package com.selmeto.tvod.phoenix.ui.content.episode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.presenters.EpisodeContentPresenter;

import java.util.List;

/**
 * Single-column episode list. Clicks and selection changes are reported to the
 * EpisodeActionListener given at construction, or else to a host activity that implements it.
 */
public class EpisodeBrowseFragment extends VerticalGridSupportFragment {
    private static final String TAG = "EpisodeBrowseFragment";
    /**
     * Not final: when it is null, as with the no-argument constructor, onAttach takes it from the
     * host context if that context implements the interface.
     */
    private EpisodeActionListener listener;
    private final boolean hasSeasons;
    /**
     * Null until the first addItems call. Until then, updateItems, insertItems, insertItemsAtFirst
     * and clearAdapter post work that changes nothing, and getAdapterSize returns 0.
     */
    private ArrayObjectAdapter mContentAdapter;
    /**
     * The last item view that reported selection, kept so requestLastFocus can give it focus
     * again.
     */
    private View selectedView;
    private boolean isAudio;

    public EpisodeBrowseFragment() {
        // A fragment recreated by the system goes through this constructor, so the listener then
        // comes from onAttach and both flags are false.
        this(null, false, false);
    }

    public EpisodeBrowseFragment(EpisodeActionListener listener, boolean hasSeasons, boolean isAudio) {
        this.listener = listener;
        this.hasSeasons = hasSeasons;
        this.isAudio = isAudio;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof EpisodeActionListener)
            listener = (EpisodeActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUIElements();
        setupListeners();
    }

    public void setupUIElements() {
        // A zero focus zoom factor and no focus dimmer, and one column, make the grid behave as a
        // plain vertical list.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(0, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(1);
        setGridPresenter(gridPresenter);
    }

    public void addItems(List<ContentDetailsItem> contentList) {
        // Skips lists delivered after the fragment has been detached, because requireActivity
        // would throw then.
        if (!isAdded())
            return;
        requireActivity().runOnUiThread(() -> {
            // The first call creates the adapter and appends the list. A later call on a non-empty
            // adapter replaces its contents through updateItems. An existing but empty adapter,
            // for example after clearAdapter, falls through and is appended to.
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new EpisodeContentPresenter(requireContext(), hasSeasons, isAudio));
                setAdapter(mContentAdapter);
            } else if (mContentAdapter.size() > 0) {
                updateItems(contentList);
                return;
            }
            for (int j = 0; j < contentList.size(); j++) {
                mContentAdapter.add(contentList.get(j));
            }
        });
    }

    public void updateItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // With a null DiffCallback, setItems replaces the whole contents instead of
                // diffing item by item.
                mContentAdapter.setItems(contentList, null);
            }
        });
    }

    public void insertItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // Appends after the last row; for example, a five-item adapter receives the new
                // items from index 5 on.
                mContentAdapter.addAll(mContentAdapter.size(), contentList);
            }
        });
    }

    public void insertItemsAtFirst(List<ContentDetailsItem> contentItems) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {

                // Prepends the items before the current first row and shifts existing rows down by
                // the list size.
                mContentAdapter.addAll(0, contentItems);
            }
        });
    }

    public void clearAdapter() {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.clear();
                setAdapter(mContentAdapter);
            }
        });
    }

    public int getAdapterSize() {
        int size = 0;
        if (mContentAdapter != null) {
            size = mContentAdapter.size();
        }
        return size;
    }


    public void requestFocus() {
        // Moves the grid selection to row 0; the overload below takes any row index.
        setSelectedPosition(0);
    }

    public void requestFocus(int pos) {
        setSelectedPosition(pos);
    }

    public void requestLastFocus() {
        // Does nothing until some item has been selected at least once.
        if (selectedView != null)
            selectedView.requestFocus();
    }

    public void setupListeners() {
        // Forwards the clicked item cast to ContentDetailsItem, so every adapter item must be of
        // that type.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> listener.onItemClicked((ContentDetailsItem) item));

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // A null view holder means no item is selected, and no callback is made then.
            if (itemViewHolder != null) {
                selectedView = itemViewHolder.view;
                ContentDetailsItem contentItem = (ContentDetailsItem) item;
                // The index comes from the adapter, so rows prepended by insertItemsAtFirst are
                // counted in it.
                int pos = mContentAdapter.indexOf(item);
                listener.onItemSelected(pos, contentItem);
            }
        });
    }

    /**
     * Callbacks for the host; the position given to onItemSelected is the item's index in the
     * adapter.
     */
    public interface EpisodeActionListener {
        void onItemClicked(ContentDetailsItem contentItem);

        void onItemSelected(int pos, ContentDetailsItem item);
    }
}
