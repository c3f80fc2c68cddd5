/*
 * Supplies rows for an AdapterView from a list of SettingsItem titles and highlights the row at
 * the selected index. getView reuses recycled views through the SettingsViewHolder stored as each
 * root view's tag. setSelectedIndex moves the highlight by refreshing all rows.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvod.common.model.SettingsItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSecondaryBinding;

import java.util.List;

public class SettingsItemAdapter extends BaseAdapter {

    private final List<SettingsItem> settingsItems;

    /**
     * Starts at 0, so the first row is highlighted before any selection; an index outside
     * 0..count-1 leaves every row unhighlighted.
     */
    private int selectedIndex = 0;

    public SettingsItemAdapter(List<SettingsItem> settingsItems){
        this.settingsItems = settingsItems;
    }
    public int getCount() {
        return settingsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return settingsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        String item_name = settingsItems.get(position).getTitle();

        SettingsViewHolder viewHolder;

        if(convertView == null){
            PhoenixItemListSecondaryBinding binding = PhoenixItemListSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new SettingsViewHolder(binding);
            viewHolder.view = binding.getRoot();
            // Storing the holder as the tag lets a recycled convertView hand it back without
            // another inflate.
            viewHolder.view.setTag(viewHolder);
        } else {
            viewHolder = (SettingsViewHolder) convertView.getTag();
        }

        viewHolder.binding.itemName.setText(item_name);

        //highlight effect
        viewHolder.binding.parentRelative.setActivated(position == selectedIndex);

        return viewHolder.view;
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        // Redraws all rows so the previously selected row loses the activated state and the new
        // one gains it.
        notifyDataSetChanged();
    }


    public static class SettingsViewHolder{
        private View view;

        private PhoenixItemListSecondaryBinding binding;
        public SettingsViewHolder(PhoenixItemListSecondaryBinding binding){
            this.view = binding.getRoot();
            this.binding = binding;
        }

    }
}
