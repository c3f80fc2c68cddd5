/*
 * Builds a leanback vertical grid whose column count comes from the INTENT_EXTRA_NUM_COLUMNS
 * argument, or 3 if absent, configured once in onCreate. Content goes through a single
 * ArrayObjectAdapter that addItems creates on its first call; updateItems, insertItems and
 * clearAdapter only act once that adapter exists. Each list-changing method posts its work to the
 * UI thread, so it can be called from background callbacks. The last selected card view is
 * remembered so that requestLastFocus can restore focus to it.
 */
package com.selmeto.tvod.raiden.ui;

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
import com.selmeto.tvod.raiden.presenters.ContentPresenter;

import java.util.List;

/**
 * Vertical grid of content cards. Clicks and selections are forwarded to the listener passed in
 * the constructor, or else to a parent fragment or host activity that implements it.
 */
public class ContentGridFragment extends VerticalGridSupportFragment {

    public static final String INTENT_EXTRA_NUM_COLUMNS = "Extra.Num.Columns";
    private static final String TAG = "ContentGridFragment";
    private ArrayObjectAdapter mContentAdapter;
    /**
     * Read before setupUIElements in onCreate, so the column count must arrive through the
     * arguments; changing it later does not reach the grid presenter.
     */
    private int NUM_COLUMNS = 3;
    private View selectedView;
    private ContentActionListener listener;

    public ContentGridFragment() {
    }

    /**
     * A listener passed here wins, because onAttach searches elsewhere only when it is null; a
     * fragment rebuilt through the no-arg constructor relies on that search.
     */
    public ContentGridFragment(ContentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            // The parent fragment is checked before the host activity, so a nested grid reports to
            // its enclosing fragment even if the activity also implements the interface.
            if (getParentFragment() instanceof ContentActionListener)
                listener = (ContentActionListener) getParentFragment();
            else if (context instanceof ContentActionListener)
                listener = (ContentActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            NUM_COLUMNS = getArguments().getInt(INTENT_EXTRA_NUM_COLUMNS, 3);
        }
        setupUIElements();
        setupListeners();
    }

    private void setupUIElements() {
        // The arguments turn off both the focus zoom and the focus dimmer, and shadows are
        // disabled next, so focused cards keep their plain look.
        VerticalGridPresenter presenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        presenter.setShadowEnabled(false);
        presenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(presenter);
    }

    public void addItems(List<ContentDetailsItem> newContents) {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is called.
        requireActivity().runOnUiThread(() -> {
            // The adapter is created and attached on the first call, and later calls append to it;
            // for example, adding 10 and then 5 items leaves 15 entries in that order.
            if (mContentAdapter == null) {
                mContentAdapter = new ArrayObjectAdapter(new ContentPresenter(requireContext()));
                setAdapter(mContentAdapter);
            }
            for (int j = 0; j < newContents.size(); j++) {
                mContentAdapter.add(newContents.get(j));
            }
        });
    }

    public void updateItems(List<ContentDetailsItem> newContents) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // setItems with a null DiffCallback replaces the whole contents; before the first
                // addItems call the new list is dropped.
                mContentAdapter.setItems(newContents, null);
            }
        });
    }

    public void insertItems(List<ContentDetailsItem> newContents) {
        requireActivity().runOnUiThread(() -> {
            if (mContentAdapter != null) {
                // Appends at the current end, the same effect as addItems, but it never creates
                // the adapter.
                mContentAdapter.addAll(mContentAdapter.size(), newContents);
            }
        });
    }

    /**
     * Sets the existing adapter again; if addItems has never run, this sets a null adapter.
     */
    public void changeAdapter() {
        setAdapter(mContentAdapter);
    }

    public void clearAdapter() {
        // Unlike the other list methods, this returns silently when the fragment is detached
        // instead of throwing.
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

    public int getAdapterSize() {
        return mContentAdapter != null ? mContentAdapter.size() : 0;
    }

    public void requestFocus() {
        setSelectedPosition(0);
    }

    public void requestFocus(int position) {
        setSelectedPosition(position);
    }

    public void requestLastFocus() {
        if (selectedView != null) {
            // Does nothing until a card has been selected at least once.
            selectedView.requestFocus();
        }
    }

    public void setupListeners() {
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                      Object item,
                                      RowPresenter.ViewHolder rowViewHolder,
                                      Row row) {

                ContentDetailsItem contentItem = (ContentDetailsItem) item;
                onCardClicked(contentItem);
            }
        });

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {

                // A null holder is skipped, so selectedView keeps the last card that was actually
                // selected.
                if (itemViewHolder != null) {
                    selectedView = itemViewHolder.view;
                    // indexOf gives the first matching position, or -1 if the item is not in the
                    // adapter.
                    int position = mContentAdapter.indexOf(item);
                    ContentDetailsItem contentItem = (ContentDetailsItem) item;
                    onCardSelected(position, itemViewHolder.view, contentItem);

                }
            }
        });
    }

    /**
     * Both callbacks are no-ops when no listener was passed in or found on attach.
     */
    public void onCardClicked(ContentDetailsItem model) {
        if (listener != null)
            listener.onItemClicked(model);
    }

    public void onCardSelected(int position, View view, ContentDetailsItem contentItem) {
        if (listener != null)
            listener.onGridItemSelected(position, view, contentItem);
    }
}
