/*
 * Lists seasons in an AdapterView-style list through data binding, with one season marked
 * activated. A recycled convertView returns its holder from the tag, so each call only rebinds the
 * content item and the activated state. setSelectedIndex moves the mark and redraws, and
 * getSelectedIndex reports it.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSeasonBinding;

import java.util.List;

public class SeasonListAdapter extends BaseAdapter {

    private final List<ContentDetailsItem> contentItemList;

    private int selectedIndex;

    public SeasonListAdapter(List<ContentDetailsItem> contentItemList) {
        this.contentItemList = contentItemList;
        // Starts at 0, so the first season is marked until a caller sets another index; an index
        // outside the list marks none.
        selectedIndex = 0;
    }

    @Override
    public int getCount() {
        return contentItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return contentItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SeasonViewHolder viewHolder;
        if(convertView == null){
            PhoenixItemListSeasonBinding itemBinding = PhoenixItemListSeasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new SeasonViewHolder(itemBinding);
            viewHolder.view = itemBinding.getRoot();
            viewHolder.view.setTag(viewHolder);
        }else{
            viewHolder = (SeasonViewHolder) convertView.getTag();
        }

        // The whole item goes to the layout's data-binding variable, so the layout, not this code,
        // decides what the row displays from it.
        viewHolder.binding.setContentItem(contentItemList.get(position));
        // Set to true or false on every call so a recycled view drops a mark left from another
        // season.
        viewHolder.binding.parentRelative.setActivated(position == selectedIndex);

        return viewHolder.view;
    }

    public void setSelectedIndex(int ind) {
        this.selectedIndex = ind;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class SeasonViewHolder {
        private final PhoenixItemListSeasonBinding binding;
        private View view;

        public SeasonViewHolder(PhoenixItemListSeasonBinding binding) {
            view = binding.getRoot();
            this.binding = binding;
        }
    }
}
