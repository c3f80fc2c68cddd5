/*
 * Shows payment history entries in a RecyclerView, giving a visible body only to entries whose
 * order type is "ppv". onCreateViewHolder inflates the row layout, and the holder keeps only its
 * root view. onBindViewHolder binds the generated binding to that root again each time and fills
 * in the purchase name and price. Entries of any other type still take a position but have their
 * content group hidden.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenItemListPpvHistoryBinding;

import java.util.List;

public class PPVHistoryAdapter extends RecyclerView.Adapter<PPVHistoryAdapter.PpvViewHolder> {
    private List<PaymentHistoryItem> paymentHistoryLists;
    private RaidenItemListPpvHistoryBinding ppvHistoryListBinding;

    public PPVHistoryAdapter(List<PaymentHistoryItem> planList) {
        this.paymentHistoryLists = planList;
    }

    @NonNull
    @Override
    public PpvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raiden_item_list_ppv_history, parent, false);
        ppvHistoryListBinding = RaidenItemListPpvHistoryBinding.bind(view);
        return new PpvViewHolder(ppvHistoryListBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull PpvViewHolder holder, int position) {
        PaymentHistoryItem planItem = paymentHistoryLists.get(position);
        // Bind against the holder's own view, not the most recently created one
        RaidenItemListPpvHistoryBinding binding = RaidenItemListPpvHistoryBinding.bind(holder.itemView);
        // The comparison ignores case, so "PPV" also matches. The else branch hides the group
        // again for a recycled holder that last showed a ppv entry.
        if (planItem.getOrderType().equalsIgnoreCase("ppv")) {
            binding.linearViewGroup.setVisibility(View.VISIBLE);
            binding.purchasedContentName.setText(Html.fromHtml("<b> <span style=\"#D4D4EB;\">" + "Purchased : " + "</span></b>" + planItem.getItemName()));
            // Symbol and amount are joined with no separator: a symbol of "$" and an amount of
            // 4.99 give "$4.99".
            binding.priceTextView.setText(planItem.getCurrencySymbol()+ planItem.getBillingAmount());
        } else {
            binding.linearViewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return paymentHistoryLists.size();
    }

    public static class PpvViewHolder extends RecyclerView.ViewHolder {
        public PpvViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
