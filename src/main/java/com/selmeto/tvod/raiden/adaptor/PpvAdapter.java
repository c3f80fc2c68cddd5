/*
 * Renders pay-per-view plan names in a list, with one row highlighted through the activated state.
 * A recycled row brings its holder in its tag. setSelectedIndex records the new highlighted
 * position, then redraws all rows so that only that row stays activated.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvapi.data.PpvPlanItem;
import com.selmeto.tvod.raiden.databinding.RaidenItemListPpvPlanBinding;

import java.util.List;

public class PpvAdapter extends BaseAdapter {
    private final List<PpvPlanItem> ppvPlanItems;
    /**
     * Highlighted position; it is 0 until setSelectedIndex is called, so the first plan starts
     * highlighted. An index outside the list highlights nothing.
     */
    private int selectedIndex;

    public PpvAdapter(List<PpvPlanItem> subscriptionPlanItems) {
        this.ppvPlanItems = subscriptionPlanItems;
    }

    @Override
    public int getCount() {
        return ppvPlanItems.size();
    }

    @Override
    public Object getItem(int position) {
        return ppvPlanItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PpvPlanItem ppvPlanItem = ppvPlanItems.get(position);
        PpvViewHolder ppvViewHolder;
        // A null convertView means a fresh row: it is inflated unattached, and its holder is
        // stored in the tag. The else branch relies on that tag when the list hands the row back.
        if (convertView == null) {
            RaidenItemListPpvPlanBinding ppvPlanListBinding = RaidenItemListPpvPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ppvViewHolder = new PpvViewHolder(ppvPlanListBinding);
            ppvViewHolder.view = ppvPlanListBinding.getRoot();
            ppvViewHolder.view.setTag(ppvViewHolder);
        } else {
            ppvViewHolder = (PpvViewHolder) convertView.getTag();
        }
        ppvViewHolder.binding.planName.setText(ppvPlanItem.getPlanName());
        ppvViewHolder.binding.parentRelative.setActivated(position == selectedIndex);
        return ppvViewHolder.view;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public static class PpvViewHolder {
        private final RaidenItemListPpvPlanBinding binding;
        private View view;

        public PpvViewHolder(RaidenItemListPpvPlanBinding planListBinding) {
            this.view = planListBinding.getRoot();
            binding = planListBinding;
        }
    }
}
