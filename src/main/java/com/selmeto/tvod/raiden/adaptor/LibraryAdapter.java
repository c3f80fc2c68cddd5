/*
 * Renders library menu entries as a list, each row showing the item name, with one row highlighted
 * through the activated state. getView reuses a recycled row by reading the holder stored in its
 * tag, so every row it inflates carries its holder. setSelectedIndex stores the highlighted
 * position and redraws all rows, so the old row loses its highlight and the new one gains it.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvod.common.model.LibraryMenuItem;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSecondaryBinding;

import java.util.List;

public class LibraryAdapter extends BaseAdapter {

    private final List<LibraryMenuItem> libraryMenuItems;
    /**
     * Position of the highlighted row; it is 0 until setSelectedIndex is called, so the first
     * entry starts highlighted.
     */
    private int selectedIndex;

    public LibraryAdapter(List<LibraryMenuItem> libraryMenuItems) {
        this.libraryMenuItems = libraryMenuItems;
    }

    @Override
    public int getCount() {
        return libraryMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return libraryMenuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convert_view, ViewGroup parent) {
        LibraryViewHolder viewHolder;
        if (convert_view == null) {
            RaidenItemListSecondaryBinding binding = RaidenItemListSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LibraryViewHolder(binding);
            viewHolder.view = binding.getRoot();
            viewHolder.view.setTag(viewHolder);
        } else {
            viewHolder = (LibraryViewHolder) convert_view.getTag();
        }

        LibraryMenuItem libraryMenuItem = libraryMenuItems.get(position);
        viewHolder.binding.itemName.setText(libraryMenuItem.name);
        // Set on every bind, not only when true, because a recycled row may still be activated
        // from the position it showed before.
        viewHolder.binding.parentRelative.setActivated(position == selectedIndex);

        return viewHolder.view;
    }

    public void setSelectedIndex(int pos) {
        selectedIndex = pos;
        notifyDataSetChanged();
    }

    public static class LibraryViewHolder {
        RaidenItemListSecondaryBinding binding;
        View view;

        public LibraryViewHolder(RaidenItemListSecondaryBinding itemListSecondaryBinding) {
            this.view = itemListSecondaryBinding.getRoot();
            binding = itemListSecondaryBinding;
        }
    }
}
