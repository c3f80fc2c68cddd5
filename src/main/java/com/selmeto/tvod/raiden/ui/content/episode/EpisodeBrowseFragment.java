/*
 * Shows episode items in a one-column Leanback grid and reports clicks and focus changes to an
 * EpisodeActionListener. The first addItems call creates the adapter, and later changes go through
 * updateItems, insertItems, insertItemsAtFirst and clearAdapter. Each of these is ignored while
 * the fragment is not added, and each posts its adapter work to the UI thread. The selection
 * callback records the focused item view so requestLastFocus can return to it, and it forwards the
 * item's index in the adapter.
 */
package com.selmeto.tvod.raiden.ui.content.episode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.presenters.EpisodeContentPresenter;

import java.util.List;

/**
 * Single-column Leanback grid of episodes; clicks and selections are passed to the listener given
 * at construction, or else to a host activity that implements it.
 */
public class EpisodeBrowseFragment extends VerticalGridSupportFragment {
    private static final String TAG = "EpisodeBrowseFragment";

    private ArrayObjectAdapter mContentAdapter;
    /**
     * View of the most recently selected card, kept so requestLastFocus can restore focus there;
     * it stays null until the first selection.
     */
    private View selectedView;
    /**
     * Set by the constructor, or in onAttach from a host that implements the interface; the click
     * and selection callbacks call it directly.
     */
    private EpisodeActionListener listener;

    private final boolean hasSeasons;
    private boolean isAudio;

    /**
     * The no-argument form leaves the listener null, so onAttach can take it from the host
     * activity.
     */
    public EpisodeBrowseFragment() {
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
        // A listener passed to the constructor takes precedence over the host.
        if (listener == null && context instanceof EpisodeActionListener) {
            listener = (EpisodeActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUIElements();
        setupListeners();
    }

    public void setupUIElements() {
        // No focus zoom, no focus dimming, no shadows and a single column, so the cards stack as a
        // plain vertical list.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(1);
        setGridPresenter(gridPresenter);
    }

    /**
     * The first call creates the adapter with the season and audio options for the presenter. If
     * the adapter already holds items, the list replaces them instead of being appended, so
     * loading the first page twice doesn't duplicate episodes. An adapter that exists but is
     * empty, as after clearAdapter, is appended to.
     */
    public void addItems(List<ContentDetailsItem> contentList) {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new EpisodeContentPresenter(requireContext(),
                        hasSeasons, isAudio));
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

    /**
     * Replaces the whole content; with no diff callback the grid is refreshed as one full change.
     * Nothing happens before addItems has created the adapter.
     */
    public void updateItems(List<ContentDetailsItem> contentList) {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.setItems(contentList, null);
            }
        });
    }

    /**
     * Appends after the current last item, which is how later pages are added.
     */
    public void insertItems(List<ContentDetailsItem> contentList) {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.addAll(mContentAdapter.size(), contentList);
            }
        });
    }

    /**
     * Prepends the items and shifts the existing positions by the list's size; for example, two
     * items inserted before three existing ones move those three to positions 2 to 4.
     */
    public void insertItemsAtFirst(List<ContentDetailsItem> contentItems) {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.addAll(0, contentItems);
            }
        });
    }

    public void clearAdapter() {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.clear();
                setAdapter(mContentAdapter);
            }
        });
    }

    /**
     * Returns 0 before the first addItems has created the adapter.
     */
    public int getAdapterSize() {
        return mContentAdapter != null ? mContentAdapter.size() : 0;
    }

    public void requestFocus() {
        setSelectedPosition(0);
    }

    public void requestFocus(int pos) {
        setSelectedPosition(pos);
    }

    public void requestLastFocus() {
        if (selectedView != null) selectedView.requestFocus();
    }

    public void setupListeners() {
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.onItemClicked((ContentDetailsItem) item)
        );

        // itemViewHolder is null when the selection is cleared, and that case is skipped. indexOf
        // gives the item's current adapter position, or -1 if the item is not in the adapter.
        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (itemViewHolder != null) {
                selectedView = itemViewHolder.view;
                ContentDetailsItem contentItem = (ContentDetailsItem) item;
                int pos = mContentAdapter.indexOf(item);
                listener.onItemSelected(pos, contentItem);
            }
        });
    }

    public interface EpisodeActionListener {
        void onItemClicked(ContentDetailsItem contentItem);
        void onItemSelected(int position, ContentDetailsItem contentItem);
    }
}
