/*
 * Shows saved cards in a RecyclerView and tracks one chosen card by its position. Binding sets the
 * masked number, the brand, a translated primary label shown only when isPrimary is 1, and an
 * image plus the selected state for the chosen row. A click records the position, rebinds every
 * row and passes the card to the listener, while refreshView resets the choice to none.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CardsItem;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenCardListBinding;

import java.util.List;

/**
 * Saved cards row. Clicking a card marks it as chosen and hands it to the listener; the primary
 * card carries a label.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private final LanguagePreference languagePreference;
    private final List<CardsItem> cardsItems;
    private final boolean isMyPlanPage;
    private final CardListListener listener;
    /**
     * -1 means no card is chosen.
     */
    private int selectedIndex = -1;

    public CardListAdapter(LanguagePreference languagePreference, List<CardsItem> cardsItems, boolean isMyPlanPage, CardListListener listener) {
        this.languagePreference = languagePreference;
        this.cardsItems = cardsItems;
        this.isMyPlanPage = isMyPlanPage;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(RaidenCardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        CardsItem cardsItem = cardsItems.get(position);
        RaidenCardListBinding binding = holder.binding;
        binding.cardNumberTextView.setText(cardsItem.getMaskedCard());
        binding.typeCardTextView.setText(cardsItem.getBrand());
        binding.primaryCardTextView.setText(languagePreference.getTranslatedText("Primary Card"));
        // Any isPrimary value other than 1, including 0, hides the label.
        binding.primaryCardTextView.setVisibility(cardsItem.getIsPrimary() == 1 ? View.VISIBLE : View.GONE);
        // The image and the selected state both follow selectedIndex; while it is -1 no row
        // matches, so nothing is marked.
        binding.imgView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        binding.cardRelative.setSelected(position == selectedIndex);
        // On the My Plan page the first card hands left focus back to the settings list.
        if (isMyPlanPage && position == 0) {
            binding.cardRelative.setNextFocusLeftId(R.id.setting_list_view);
        } else {
            // Other rows are set to NO_ID, which restores the default focus search; without this,
            // a recycled first row would keep its link to the settings list.
            binding.cardRelative.setNextFocusLeftId(View.NO_ID);
        }
        binding.cardRelative.setOnClickListener(view -> {
            // Read when the click happens, so the stored index matches the row's current position.
            selectedIndex = holder.getBindingAdapterPosition();
            // Every row rebinds, because the card chosen before must drop its mark.
            notifyDataSetChanged();
            listener.selectedCard(cardsItem);
        });
    }

    @Override
    public int getItemCount() {
        return cardsItems.size();
    }

    /**
     * Clears the chosen card, so no card is marked until the next click.
     */
    public void refreshView() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public interface CardListListener {
        void selectedCard(CardsItem cardsItem);
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final RaidenCardListBinding binding;

        public CardViewHolder(RaidenCardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
