/*
 * Lists saved cards in a RecyclerView with one selected card at most. On any page but my-plan, the
 * constructor picks the first primary card and reports it to the listener at once. Later clicks
 * move the selection, redraw all rows and report the card. The selection tick and row state come
 * from selectedIndex on each bind. refreshView drops the selection without telling the listener.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CardsItem;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.databinding.PhoenixCardListBinding;

import java.util.List;

/**
 * Saved cards. A click selects a card and reports it; on the checkout page the primary card starts
 * selected, so paying needs no extra step.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    private final LanguagePreference languagePreference;
    private final List<CardsItem> cardItems;
    private final CardListListener listener;
    /**
     * -1 while no card is selected.
     */
    private int selectedIndex = -1;

    public interface CardListListener {
        void selectedCard(CardsItem cardsItem);
    }

    /**
     * The listener is called from inside the constructor, so it must already be able to handle a
     * card. For example, with isPrimary values 0, 1, 1, the loop stops at index 1 and reports only
     * that card.
     */
    public CardListAdapter(LanguagePreference languagePreference, List<CardsItem> cardItems, boolean isMyPlanPage, CardListListener listener) {
        this.languagePreference = languagePreference;
        this.cardItems = cardItems;
        this.listener = listener;
        if (!isMyPlanPage) {
            for (int i = 0; i < cardItems.size(); i++) {
                if (cardItems.get(i).getIsPrimary() == 1) {
                    selectedIndex = i;
                    listener.selectedCard(cardItems.get(i));
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(PhoenixCardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardsItem cardsItem = cardItems.get(position);
        PhoenixCardListBinding binding = holder.binding;
        String maskedCard = cardsItem.getMaskedCard();
        // Uses the masked number when it is present and not empty; otherwise it builds one from
        // the last four digits.
        binding.cardNumberTextView.setText(maskedCard != null && !maskedCard.isEmpty() ? maskedCard : "**** **** **** " + cardsItem.getLast4());
        binding.typeCardTextView.setText(cardsItem.getBrand());
        binding.primaryCardTextView.setText(languagePreference.getTranslatedText("Primary Card"));
        binding.primaryCardTextView.setVisibility(cardsItem.getIsPrimary() == 1 ? View.VISIBLE : View.GONE);
        // Saved cards carry no expiry date.
        binding.expDate.setVisibility(View.GONE);
        binding.expDateTextView.setVisibility(View.GONE);
        // INVISIBLE keeps the tick's space, so rows stay the same width whether selected or not.
        binding.imgView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        binding.cardRelative.setSelected(position == selectedIndex);
        binding.cardRelative.setOnClickListener(view -> {
            // The old index is not kept, so all rows are redrawn to clear the previous highlight.
            selectedIndex = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
            listener.selectedCard(cardsItem);
        });
    }

    @Override
    public int getItemCount() {
        return cardItems.size();
    }

    /**
     * Clears the selection, e.g. after a card was deleted or made primary.
     */
    public void refreshView() {
        // The listener is not called here, so its last reported card stays as it was.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final PhoenixCardListBinding binding;

        public CardViewHolder(@NonNull PhoenixCardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
