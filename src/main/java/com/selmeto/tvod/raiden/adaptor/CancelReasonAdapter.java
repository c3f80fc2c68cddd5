/*
 * Lists cancellation reasons in a RecyclerView, with at most one reason marked as chosen. The
 * choice lives in selectedIndex: a click stores the row's current adapter position, rebinds every
 * row so that only that row is activated, then passes the clicked reason to the listener.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CancellationReasonsItem;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSecondaryBinding;

import java.util.List;

/**
 * Cancellation reasons. Clicking a reason marks it as chosen and hands it to the listener.
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    private final List<CancellationReasonsItem> cancellationReasonsItems;
    private final CancelReasonListener listener;
    /**
     * -1 means no reason is chosen yet.
     */
    private int selectedIndex = -1;

    public CancelReasonAdapter(List<CancellationReasonsItem> cancellationReasonsItems, CancelReasonListener listener) {
        this.cancellationReasonsItems = cancellationReasonsItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CancelReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RaidenItemListSecondaryBinding binding = RaidenItemListSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Rows are made focusable so the D-pad can reach and click them.
        binding.parentRelative.setFocusable(true);
        return new CancelReasonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonViewHolder holder, int position) {
        CancellationReasonsItem item = cancellationReasonsItems.get(position);
        holder.binding.itemName.setText(item.getCancelReason());
        // The activated state is reset on every bind, so a recycled view never keeps the mark of a
        // row it showed before.
        holder.binding.parentRelative.setActivated(position == selectedIndex);
        holder.binding.parentRelative.setOnClickListener(view -> {
            // The position is read from the holder when the click happens, not from the position
            // passed to this bind.
            selectedIndex = holder.getBindingAdapterPosition();
            // A full refresh is used because the row chosen before must lose its mark as well. The
            // listener is called after the refresh is requested.
            notifyDataSetChanged();
            listener.onSelectedListener(item);
        });
    }

    @Override
    public int getItemCount() {
        return cancellationReasonsItems.size();
    }

    public interface CancelReasonListener {
        void onSelectedListener(CancellationReasonsItem cancellationReasonsItem);
    }

    public static class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        private final RaidenItemListSecondaryBinding binding;

        public CancelReasonViewHolder(RaidenItemListSecondaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
