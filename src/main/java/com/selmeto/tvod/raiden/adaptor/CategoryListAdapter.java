/*
 * Shows category names as tabs and marks the tab whose position equals selectedIndex as activated,
 * so its layout can draw a selected state. Clicks and focus changes do not move the selection
 * themselves; they report the row's current adapter position to the listener. The host decides
 * when a tab becomes selected by calling setSelectedIndex, which rebinds every row so the old tab
 * loses its activated state and the new one gains it.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvod.raiden.R;

import java.util.List;

/**
 * Category tabs. The selected tab is shown activated; focus changes and clicks go to the listener
 * with the tab's index.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {
    private final Context mContext;
    private final List<CategoryItem> categoryItems;
    private final CategoryClickListener listener;
    /**
     * Starts at 0 because the host loads the first category on its own.
     */
    private int selectedIndex = 0;

    public CategoryListAdapter(Context mContext, List<CategoryItem> categoryItems, CategoryClickListener listener) {
        this.mContext = mContext;
        this.categoryItems = categoryItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; attachToRoot is false because RecyclerView adds the
        // row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.raiden_item_category_list, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItem categoryItem = categoryItems.get(position);
        holder.categoryName.setText(categoryItem.getCategoryName());
        // Set on every bind, so a reused row that was the selected tab is cleared when bound to
        // another position.
        holder.categoryName.setActivated(position == selectedIndex);
        // The position is read when the event fires, not captured at bind time, so it stays right
        // after items move; it can be RecyclerView.NO_POSITION (-1) once the row is unbound.
        holder.categoryName.setOnClickListener(view -> listener.categoryItemClicked(holder.getBindingAdapterPosition(), categoryItem));
        holder.categoryName.setOnFocusChangeListener((view, hasFocus) -> listener.categoryItemFocusChanged(holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // No range check: an index outside 0 to size - 1 matches no position, so no tab is shown
        // activated.
        notifyDataSetChanged();
    }

    public interface CategoryClickListener {
        void categoryItemFocusChanged(int index, boolean hasFocus);

        void categoryItemClicked(int index, CategoryItem categoryItem);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }
}
