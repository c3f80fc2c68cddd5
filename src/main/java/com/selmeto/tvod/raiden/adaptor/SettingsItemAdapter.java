/*
 * Backs a list view of settings entries, showing each entry's title and marking one row as
 * selected. getView reuses a row holder kept in the view's tag, writes the title, and sets the
 * activated state when the position equals selectedIndex; setSelectedIndex moves that mark and
 * asks the list to redraw.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvod.common.model.SettingsItem;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSecondaryBinding;

import java.util.List;

public class SettingsItemAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first entry is marked before any call to setSelectedIndex.
     */
    private int selectedIndex;
    private final List<SettingsItem> settingsItems;

    public SettingsItemAdapter(List<SettingsItem> settingsItems) {
        this.selectedIndex = 0;
        this.settingsItems = settingsItems;
    }

    @Override
    public int getCount() {
        return settingsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return settingsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item_name = settingsItems.get(position).getTitle();
        SettingsViewHolder holder;
        if (convertView == null) {
            RaidenItemListSecondaryBinding raidenItemListSecondaryBinding = RaidenItemListSecondaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new SettingsViewHolder(raidenItemListSecondaryBinding);

            holder.view = raidenItemListSecondaryBinding.getRoot();
            holder.view.setTag(holder);
        } else {
            // The tag was set when this row was first inflated, so the cast relies on convertView
            // being one of this adapter's own rows.
            holder = (SettingsViewHolder) convertView.getTag();
        }
        holder.binding.itemName.setText(item_name);
        // Written on every call because a reused row keeps the activated state of the entry it
        // showed before.
        holder.binding.parentRelative.setActivated(position == selectedIndex);

        return holder.view;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class SettingsViewHolder {
        private View view;
        private RaidenItemListSecondaryBinding binding;

        public SettingsViewHolder(RaidenItemListSecondaryBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
