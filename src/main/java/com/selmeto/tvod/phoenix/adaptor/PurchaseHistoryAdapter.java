/*
 * Lists purchase history entries in a RecyclerView and forwards clicks and focus changes to a
 * PurchaseHistoryClickListener. onBindViewHolder hands each entry to its holder's bind method.
 * That method sets the data-binding variable, writes translated order, transaction and
 * payment-status labels, and installs click and focus listeners. Translations come from a
 * LanguagePreference fetched once from the Context passed to the constructor.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemPurchaseHistoryBinding;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {

    private final List<PaymentHistoryItem> paymentHistoryItems;
    private final PurchaseHistoryClickListener listener;
    private final LanguagePreference languagePreference;

    public PurchaseHistoryAdapter(Context mContext, List<PaymentHistoryItem> paymentHistoryItems, PurchaseHistoryClickListener listener) {
        this.paymentHistoryItems = paymentHistoryItems;
        this.listener = listener;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @NonNull
    @Override
    public PurchaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhoenixItemPurchaseHistoryBinding binding = PhoenixItemPurchaseHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PurchaseHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryViewHolder holder, int position) {
        PaymentHistoryItem paymentHistoryItem = paymentHistoryItems.get(position);
        holder.bind(position, paymentHistoryItem, listener);
    }

    @Override
    public int getItemCount() {
        return paymentHistoryItems.size();
    }

    /**
     * Declared as an inner class, not a static one, so bind can reach the adapter's
     * languagePreference.
     */
    public class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {

        private final PhoenixItemPurchaseHistoryBinding binding;

        public PurchaseHistoryViewHolder(@NonNull PhoenixItemPurchaseHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind (int pos, PaymentHistoryItem paymentHistoryItem, PurchaseHistoryClickListener listener) {
            binding.setPaymentHistoryItem(paymentHistoryItem);
            // Applies the bound entry at once instead of on the next frame, so the row shows the
            // new entry's values before it is laid out.
            binding.executePendingBindings();

            // Each label is the translated caption, one space, then the raw value; if the caption
            // comes back as Order ID and the id is 123, the text reads Order ID 123.
            String orderId = languagePreference.getTranslatedText("Order ID") + " " + paymentHistoryItem.getOrderUuid();
            binding.orderId.setText(orderId);

            String transactionId = languagePreference.getTranslatedText("Transaction ID") + " " + paymentHistoryItem.getTransactionUuid();
            binding.transactionId.setText(transactionId);

            String transaction_status = languagePreference.getTranslatedText("Payment") + " "+ paymentHistoryItem.getTransactionStatus();
            // Only a status equal to Success in any letter case is shown in green; every other
            // status shows the same text in yellow.
            if (paymentHistoryItem.getTransactionStatus().equalsIgnoreCase("Success")) {
                binding.paymentType.setText(transaction_status);
                binding.paymentType.setTextColor(itemView.getContext().getResources().getColor(R.color.phoenix_green_color));
            } else {
                binding.paymentType.setText(transaction_status);
                binding.paymentType.setTextColor(itemView.getContext().getResources().getColor(R.color.phoenix_yellow));
            }

            binding.parentLinear.setOnClickListener(view -> listener.onHistoryItemClicked(paymentHistoryItem));

            // The title's selected state follows focus, and gaining focus reports the position
            // captured when this bind ran.
            binding.parentLinear.setOnFocusChangeListener((view, hasFocus) -> {
                binding.purchasedContentName.setSelected(hasFocus);
                if(hasFocus)
                    listener.onHistoryItemSelected(pos);
            });
        }
    }

    /**
     * Both methods have empty defaults, so an implementation overrides only the events it needs.
     */
    public interface PurchaseHistoryClickListener {
        default void onHistoryItemSelected(int pos) {}

        default void onHistoryItemClicked(PaymentHistoryItem paymentHistoryItem){}
    }

}
