/*
 * Shows purchase history in a RecyclerView. Each row is built from a data-binding layout that
 * receives the whole payment item, plus translated labels for order ID, transaction ID and payment
 * status. The adapter fetches the LanguagePreference instance once, and the non-static holder
 * reads it through the enclosing adapter, so a holder cannot exist apart from an adapter. Taps and
 * focus gains on a row go to a listener whose two methods both default to doing nothing, so a
 * caller implements only the one it needs.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenItemPurchaseHistoryBinding;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {

    private final List<PaymentHistoryItem> paymentHistoryItems;
    private final LanguagePreference languagePreference;
    private final PurchaseHistoryClickListener listener;

    public PurchaseHistoryAdapter(Context mContext, List<PaymentHistoryItem> paymentHistoryItems, PurchaseHistoryClickListener listener) {
        this.paymentHistoryItems = paymentHistoryItems;
        this.listener = listener;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @NonNull
    @Override
    public PurchaseHistoryAdapter.PurchaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RaidenItemPurchaseHistoryBinding binding = RaidenItemPurchaseHistoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        return new PurchaseHistoryAdapter.PurchaseHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseHistoryAdapter.PurchaseHistoryViewHolder holder, int position) {
        // The bound position is passed along so that the focus handler can report which row gained
        // focus.
        holder.bind(position, paymentHistoryItems.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return paymentHistoryItems.size();
    }

    public class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {

        private final RaidenItemPurchaseHistoryBinding binding;

        public PurchaseHistoryViewHolder(RaidenItemPurchaseHistoryBinding purchaseHistoryBinding) {
            super(purchaseHistoryBinding.getRoot());
            binding = purchaseHistoryBinding;
        }

        public void bind(int pos, PaymentHistoryItem paymentHistoryItem, PurchaseHistoryClickListener listener) {
            binding.setPaymentHistoryItem(paymentHistoryItem);
            // Runs the pending data-binding update now instead of on the next frame, so a reused
            // row does not briefly show the previous item's values.
            binding.executePendingBindings();

            // Label and value are joined with one space: the translated "Order ID" and a uuid of
            // abc give "Order ID abc".
            String orderId = languagePreference.getTranslatedText("Order ID") + " " +
                    paymentHistoryItem.getOrderUuid();  // Set Order ID
            binding.orderId.setText(orderId);

            String transactionId = languagePreference.getTranslatedText("Transaction ID") + " " +
                    paymentHistoryItem.getTransactionUuid(); // Set transaction ID
            binding.transactionId.setText(transactionId);

            String transaction_status = languagePreference.getTranslatedText("Payment") + " " +
                    paymentHistoryItem.getTransactionStatus();
            // Only a status equal to "Success", ignoring case, enables the status view. Both
            // branches set the same text and the same white colour, so the enabled flag is the
            // only difference between them.
            if (paymentHistoryItem.getTransactionStatus().equalsIgnoreCase("Success")) {  // Set transaction status

                binding.paymentType.setText(transaction_status);
                binding.paymentType.setEnabled(true);
                binding.paymentType.setTextColor(itemView.getContext().getResources().getColor(R.color.raiden_white));

            } else {


                binding.paymentType.setText(transaction_status);
                binding.paymentType.setEnabled(false);
                binding.paymentType.setTextColor(itemView.getContext().getResources().getColor(R.color.raiden_white));

            }

            binding.parentLinear.setOnClickListener(
                    view -> listener.onHistoryItemClicked(paymentHistoryItem)
            );

            // Focus sets the content name's selected state, and losing focus clears it. Only a
            // focus gain is reported to the listener, along with the row's position.
            binding.parentLinear.setOnFocusChangeListener((view, hasFocus) -> {
                binding.purchasedContentName.setSelected(hasFocus);
                if (hasFocus) {
                    listener.onHistoryItemSelected(pos);
                }
            });
        }
    }

    public interface PurchaseHistoryClickListener {
        default void onHistoryItemClicked(PaymentHistoryItem paymentHistoryItem) {

        }

        default void onHistoryItemSelected(int pos) {

        }
    }
}
