/*
 * A Leanback vertical grid of ContentDetailsItem cards with a column count taken from the fragment
 * arguments, three by default. The adapter is created lazily by the first addItems call;
 * updateItems and insertItems then replace or append on the UI thread and do nothing before that
 * first call. Clicks and selections go through onCardClicked and onCardSelected to a single
 * listener, resolved once in onAttach. The last selected card view is kept so focus can be
 * restored later.
 */
package com.selmeto.tvod.phoenix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.phoenix.presenters.ContentPresenter;

import java.util.List;

/**
 * Vertical grid of ContentDetailsItem cards. Clicks and selections are forwarded to the
 * ContentActionListener given at construction, or else to a parent fragment or host activity that
 * implements it.
 */
public class ContentGridFragment extends VerticalGridSupportFragment {

    private static final String TAG = "ContentGridFragment";
    public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";
    /**
     * Read in onCreate before setupUIElements, so changing it after onCreate has no effect on the
     * grid.
     */
    private int NUM_COLUMNS = 3;
    private ArrayObjectAdapter mContentAdapter;
    private View selectedView;
    private ContentActionListener listener;

    public ContentGridFragment() {
    }

    public ContentGridFragment(ContentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Lookup order: a listener passed to the constructor wins, then a listener-implementing
        // parent fragment, then the host activity. If none match, events are dropped.
        if (listener == null) {
            if (getParentFragment() instanceof ContentActionListener)
                listener = (ContentActionListener) getParentFragment();
            else if (context instanceof ContentActionListener)
                listener = (ContentActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of 3 applies both when there are no arguments and when the key is absent
        // from them.
        if (getArguments() != null)
            NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, 3);
        // The grid presenter must be set before any adapter, because addItems later calls
        // setAdapter on this grid.
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        // No zoom on focus and no focus dimmer, so focus styling is left to the card presenter.
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        gridPresenter.setShadowEnabled(false);
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);
    }

    public void addItems(List<ContentDetailsItem> contentList) {
        // requireActivity throws if the fragment is detached. Work is posted to the UI thread
        // because adapter changes notify the grid.
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new ContentPresenter(requireContext()));
                setAdapter(mContentAdapter);
            }
            // Appends one by one, firing one insert notification per item. Duplicates are added
            // again.
            for (int j = 0; j < contentList.size(); j++) {
                mContentAdapter.add(contentList.get(j));
            }
        });
    }

    public void updateItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // A null DiffCallback makes setItems replace the whole list and notify a full
                // change.
                mContentAdapter.setItems(contentList, null);
            }
        });
    }

    public void insertItems(List<ContentDetailsItem> contentList) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // Inserts at the current size, so it is an append in a single range notification.
                mContentAdapter.addAll(mContentAdapter.size(), contentList);
            }
        });
    }

    public void changeAdapter() {
        // Re-sets the existing adapter, which is null until addItems has run once.
        setAdapter(mContentAdapter);
    }

    public void clearAdapter() {
        // Unlike the other mutators, this returns silently when detached instead of throwing.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                mContentAdapter.clear();
                // Reassigning after clear makes the grid rebuild from the empty adapter.
                setAdapter(mContentAdapter);
            }
        });
    }

    public int getAdapterSize() {
        if (mContentAdapter != null)
            return mContentAdapter.size();
        else return 0;
    }

    /**
     * Moves grid selection to index 0 rather than calling View.requestFocus.
     */
    public void requestFocus() {
        setSelectedPosition(0);
    }

    public void requestFocus(int pos) {
        setSelectedPosition(pos);
    }

    public void requestLastFocus() {
        // Uses the view stored by the selection listener. It does nothing until some card has been
        // selected.
        if (selectedView != null)
            selectedView.requestFocus();
    }

    public void setupListeners() {
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                onCardClicked((ContentDetailsItem) item);
            }
        });

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // The grid reports a null holder when selection is cleared. That case is skipped,
                // so selectedView keeps its last value.
                if (itemViewHolder != null) {
                    selectedView = itemViewHolder.view;
                    // Lookup by equals. This gives -1 if the item is no longer in the adapter.
                    int pos = mContentAdapter.indexOf(item);
                    onCardSelected(pos, itemViewHolder.view, (ContentDetailsItem) item);
                }
            }
        });
    }

    public void onCardClicked(ContentDetailsItem contentItem) {
        if (listener != null)
            listener.onItemClicked(contentItem);
    }

    public void onCardSelected(int position, View itemView, ContentDetailsItem contentItem) {
        if (listener != null)
            listener.onGridItemSelected(position, itemView, contentItem);
    }
}
