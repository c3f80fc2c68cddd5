/*
 * Shows category names in a RecyclerView with one highlighted row, index 0 at first. Clicks and
 * focus changes are passed to the listener with the row's current position. A click does not move
 * the highlight itself; only setSelectedIndex does that, by redrawing the old and the new row.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixPlanTypeListBinding;

import java.util.List;

/**
 * Strip of category names. The selected category stays highlighted; focus and clicks go to the
 * listener with the position.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    private final Context mContext;
    private final List<CategoryItem> categoryItems;
    private final CategoryClickListener listener;
    /**
     * Starts at 0, the category the fragment loads first.
     */
    private int selectedIndex = 0;

    public interface CategoryClickListener {
        void categoryItemFocusChanged(int position, boolean hasFocus);

        void categoryItemClicked(int position, CategoryItem categoryItem);
    }

    public CategoryListAdapter(Context mContext, List<CategoryItem> categoryItems, CategoryClickListener listener) {
        this.mContext = mContext;
        this.categoryItems = categoryItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        return new CategoryViewHolder(PhoenixPlanTypeListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItem categoryItem = categoryItems.get(position);
        holder.binding.planType.setText(categoryItem.getCategoryName());
        // The highlight comes from selectedIndex on each bind, so recycled rows do not keep an old
        // one.
        holder.itemView.setSelected(position == selectedIndex);
        // The holder's current position, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> listener.categoryItemClicked(holder.getBindingAdapterPosition(), categoryItem));
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> listener.categoryItemFocusChanged(holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    /**
     * Only the two rows involved are redrawn; moving from 0 to 3 rebinds rows 0 and 3. Passing the
     * current index redraws that one row twice.
     */
    public void setSelectedIndex(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(previous);
        notifyItemChanged(index);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final PhoenixPlanTypeListBinding binding;

        public CategoryViewHolder(@NonNull PhoenixPlanTypeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
