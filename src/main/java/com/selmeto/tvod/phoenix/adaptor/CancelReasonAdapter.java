/*
 * Lists cancellation reasons in a RecyclerView with single selection. A click moves the highlight
 * from the old row to the new one, redraws only those two rows, and passes the reason to the
 * listener. Before any click, no row is selected.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CancellationReasonsItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixPlanTypeListBinding;

import java.util.List;

/**
 * Cancellation reasons. A click highlights the reason and reports it to the listener.
 */
public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {

    private final List<CancellationReasonsItem> reasons;
    private final CancelReasonListener listener;
    /**
     * -1 until a reason is picked.
     */
    private int selectedIndex = -1;

    public interface CancelReasonListener {
        void onSelectedListener(CancellationReasonsItem cancellationReasonsItem);
    }

    public CancelReasonAdapter(List<CancellationReasonsItem> reasons, CancelReasonListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CancelReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CancelReasonViewHolder(PhoenixPlanTypeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonViewHolder holder, int position) {
        CancellationReasonsItem reason = reasons.get(position);
        holder.binding.planType.setText(reason.getCancelReason());
        // Selection is drawn from the index on each bind, so recycled rows never keep a stale
        // highlight.
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(view -> {
            int previous = selectedIndex;
            // Reads the holder's current position rather than the bound one, since the row may
            // have moved since it was bound.
            selectedIndex = holder.getBindingAdapterPosition();
            // Redraws the old row to clear its highlight; with no earlier pick (-1) there is
            // nothing to clear.
            if (previous >= 0) notifyItemChanged(previous);
            notifyItemChanged(selectedIndex);
            // Reports the reason captured at bind time, the item this row was last bound to.
            listener.onSelectedListener(reason);
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public static class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        private final PhoenixPlanTypeListBinding binding;

        public CancelReasonViewHolder(@NonNull PhoenixPlanTypeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
