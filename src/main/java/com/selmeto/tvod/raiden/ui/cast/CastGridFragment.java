/*
 * Leanback rows fragment that lists cast items and forwards a click on any item to an optional
 * listener. Each addItems call appends the items to one shared item adapter and adds a new ListRow
 * backed by that adapter. The adapter is then set on the fragment again. The no-argument
 * constructor leaves the listener null, so clicks are then ignored.
 */
package com.selmeto.tvod.raiden.ui.cast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.raiden.presenters.CastGridPresenter;

import java.util.List;

@Deprecated
public class CastGridFragment extends RowsSupportFragment {

    private final CastClickListener listener;
    ArrayObjectAdapter rowsAdapter, customRowsAdapter;

    public interface CastClickListener {
        void onCastItemClickListener(CastDetailsItem castDetailsItem);
    }

    public CastGridFragment() {
        this(null);
    }

    public CastGridFragment(CastClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListener();
    }

    public void addItems(List<CastDetailsItem> castDetailsItems) {
        // The adapters are created lazily on the first call. The row presenter has no focus zoom
        // and no shadow.
        if (customRowsAdapter == null) {
            ListRowPresenter listRowPresenter = new ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
            listRowPresenter.setShadowEnabled(false);
            rowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            customRowsAdapter = new ArrayObjectAdapter(new CastGridPresenter());
        }
        for (CastDetailsItem castDetailsItem : castDetailsItems) {
            customRowsAdapter.add(castDetailsItem);
        }
        ListRow row = new ListRow((customRowsAdapter));
        rowsAdapter.add(row);
        setAdapter(rowsAdapter);
    }


    private void setUpListener() {
        // Every clicked item is cast to CastDetailsItem, so only that type may be added to the
        // rows.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (listener != null) {
                listener.onCastItemClickListener((CastDetailsItem) item);
            }
        });
    }
}
