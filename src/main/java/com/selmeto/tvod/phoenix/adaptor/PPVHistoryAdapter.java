/*
 * Lists payment history entries in a RecyclerView and shows the purchase name and price only for
 * entries whose order type is pay-per-view. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder binds to the holder's view and either fills or hides the row's inner group.
 * Entries of any other order type still take a row, with that group hidden.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListPpvHistoryBinding;

import java.util.List;

public class PPVHistoryAdapter extends RecyclerView.Adapter<PPVHistoryAdapter.PpvViewHolder> {

    private List<PaymentHistoryItem> paymentHistoryLists;
    private PhoenixItemListPpvHistoryBinding ppvHistoryListBinding;

    public PPVHistoryAdapter(List<PaymentHistoryItem> paymentHistoryLists) {
        this.paymentHistoryLists = paymentHistoryLists;
    }

    @NonNull
    @Override
    public PPVHistoryAdapter.PpvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_item_list_ppv_history, parent, false);
        ppvHistoryListBinding = PhoenixItemListPpvHistoryBinding.bind(view);
        return new PpvViewHolder(ppvHistoryListBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull PPVHistoryAdapter.PpvViewHolder holder, int position) {
        PaymentHistoryItem paymentHistory = paymentHistoryLists.get(position);
        // Bind to the holder's own view, not the most recently created one
        PhoenixItemListPpvHistoryBinding ppvHistoryListBinding = PhoenixItemListPpvHistoryBinding.bind(holder.itemView);
        // Compared ignoring case, so ppv, PPV and Ppv all match; the else branch must hide the
        // group because a recycled row may have shown a ppv entry.
        if (paymentHistory.getOrderType().equalsIgnoreCase("ppv")) {
            ppvHistoryListBinding.linearViewGroup.setVisibility(View.VISIBLE);
            // The label is wrapped in bold HTML and the item name is appended after it, so an
            // entry named Movie renders as a bold Purchased : followed by Movie.
            ppvHistoryListBinding.purchasedContentName.setText(Html.fromHtml("<b> <span style=\"#D4D4EB;\">" + "Purchased : " +
                    "</span></b>" + paymentHistory.getItemName()));
            // Symbol and amount are joined with no separator, so a symbol of $ and an amount of
            // 4.99 give $4.99.
            ppvHistoryListBinding.priceTextView.setText(paymentHistory.getCurrencySymbol() + paymentHistory.getBillingAmount());
        } else {
            ppvHistoryListBinding.linearViewGroup.setVisibility(View.GONE);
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
