/*
 * Leanback rows fragment that shows cast items in a horizontal row and passes clicks to an
 * optional listener. addItems builds both adapters on its first call. Each call appends the items
 * to the shared item adapter and adds another ListRow wrapping that adapter.
 */
package com.selmeto.tvod.phoenix.ui.cast;

import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.phoenix.presenters.CastGridPresenter;

import java.util.List;

@Deprecated()
public class CastGridFragment extends RowsSupportFragment {
    ArrayObjectAdapter rowsAdapter;
    ArrayObjectAdapter customRowsAdapter;
    private final CastClickListener listener;

    /**
     * No-argument form; with a null listener, clicks are ignored.
     */
    public CastGridFragment() {
        this(null);
    }

    public CastGridFragment(CastClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListener();
    }

    public void addItems(List<CastDetailsItem> castDetailsItems) {
        if (customRowsAdapter == null) {
            // No focus zoom, no focus dimming and no shadow.
            ListRowPresenter listRowPresenter = new ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
            listRowPresenter.setShadowEnabled(false);
            rowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            customRowsAdapter = new ArrayObjectAdapter(new CastGridPresenter());
        }
        for (CastDetailsItem item : castDetailsItems) {
            customRowsAdapter.add(item);
        }
        ListRow gridRow = new ListRow(customRowsAdapter);
        rowsAdapter.add(gridRow);
        setAdapter(rowsAdapter);
    }

    private void setUpListener() {
        // The cast to CastDetailsItem holds because addItems only adds CastDetailsItem objects to
        // the row adapter.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (listener != null) {
                listener.onCastItemClickListener((CastDetailsItem) item);
            }
        });
    }

    public interface CastClickListener {
        void onCastItemClickListener(CastDetailsItem castItem);
    }
}
