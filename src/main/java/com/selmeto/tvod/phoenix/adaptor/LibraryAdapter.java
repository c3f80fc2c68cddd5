/*
 * Supplies rows of library menu names to an AdapterView-style list and marks one row as activated.
 * Each row view carries its holder in its tag, so a recycled convertView skips inflation and only
 * has its name and activated state rewritten. setSelectedIndex moves the mark and asks the list to
 * redraw every row.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvod.common.model.LibraryMenuItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSecondaryBinding;

import java.util.List;

public class LibraryAdapter extends BaseAdapter {

    private final List<LibraryMenuItem> libraryMenuItems;
    /**
     * Index of the activated row. It starts at 0, so the first item is marked until
     * setSelectedIndex is called, and an index outside the list marks no row.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LibraryViewHolder viewHolder;
        if(convertView == null) {
            PhoenixItemListSecondaryBinding binding = PhoenixItemListSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new LibraryViewHolder(binding);
            viewHolder.view = binding.getRoot();
            viewHolder.view.setTag(viewHolder);
        }else {
            viewHolder = (LibraryViewHolder) convertView.getTag();
        }
        LibraryMenuItem libraryMenuItem = libraryMenuItems.get(position);
        viewHolder.binding.itemName.setText(libraryMenuItem.name);
        // Set to true or false on every call, because a recycled view may still be activated from
        // the row it showed before.
        viewHolder.binding.parentRelative.setActivated(position == selectedIndex);
        return viewHolder.view;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class LibraryViewHolder {
        View view;
        PhoenixItemListSecondaryBinding binding;

        public LibraryViewHolder(PhoenixItemListSecondaryBinding binding) {
            view = binding.getRoot();
            this.binding = binding;
        }
    }
}
