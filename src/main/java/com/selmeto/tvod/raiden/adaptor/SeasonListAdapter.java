/*
 * Backs a list view of seasons built from ContentDetailsItem entries, with one row drawn as
 * selected. getView inflates a row binding only when no view is offered for reuse, keeps its
 * holder in the view's tag, then binds the item and sets the row's activated state by comparing
 * its position to selectedIndex. setSelectedIndex changes that shared index and redraws the
 * visible rows, so the highlight follows the last index passed in.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSeasonBinding;

import java.util.List;

public class SeasonListAdapter extends BaseAdapter {

    private final List<ContentDetailsItem> contentItemList;
    /**
     * Row drawn as activated; starts at 0, so the first season is highlighted before any selection
     * is made.
     */
    private int selectedIndex;

    public SeasonListAdapter(List<ContentDetailsItem> contentItemList) {
        this.contentItemList = contentItemList;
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
        SeasonViewHolder holder;
        if (convertView == null) {
            RaidenItemListSeasonBinding raidenItemListSeasonBinding = RaidenItemListSeasonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new SeasonViewHolder(raidenItemListSeasonBinding);
            holder.view = raidenItemListSeasonBinding.getRoot();
            holder.view.setTag(holder);
        } else {
            // A reused view already carries the holder stored in its tag by the branch above, so
            // no inflation is repeated.
            holder = (SeasonViewHolder) convertView.getTag();
        }
        holder.binding.setContentItem(contentItemList.get(position));
        // Set on every call, true or false, because a reused view keeps the activated state of the
        // row it last showed; with selectedIndex 2 only row 2 ends up activated.
        holder.binding.parentRelative.setActivated(position == selectedIndex);

        return holder.view;
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class SeasonViewHolder {

        private View view;
        private final RaidenItemListSeasonBinding binding;

        public SeasonViewHolder(RaidenItemListSeasonBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }
}
