/*
 * Shows pay-per-view plan names in an AdapterView-style list with one row marked activated. Rows
 * keep their holder in the view tag, so a recycled convertView only gets its plan name and
 * activated state rewritten. setSelectedIndex moves the mark by redrawing every row.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selmeto.tvapi.data.PpvPlanItem;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListPpvPlanBinding;

import java.util.List;

public class PpvAdapter extends BaseAdapter {

    private final List<PpvPlanItem> ppvPlanItems;
    /**
     * Defaults to 0, so the first plan is marked until setSelectedIndex runs; an out-of-range
     * index marks none.
     */
    private int selectedIndex;

    public PpvAdapter(List<PpvPlanItem> ppvPlanItems) {
        this.ppvPlanItems = ppvPlanItems;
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
        PpvPlanItem item = ppvPlanItems.get(position);
        PpvViewHolder ppvViewHolder;

        if (convertView == null) {
            PhoenixItemListPpvPlanBinding ppvPlanListBinding = PhoenixItemListPpvPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ppvViewHolder = new PpvViewHolder(ppvPlanListBinding);
            ppvViewHolder.view = ppvPlanListBinding.getRoot();
            ppvViewHolder.view.setTag(ppvViewHolder);
        } else {
            ppvViewHolder = (PpvViewHolder) convertView.getTag();
        }

        ppvViewHolder.binding.planName.setText(item.getPlanName());
        // Written as true or false on each call because recycled views may still be activated from
        // the plan they showed before.
        ppvViewHolder.binding.parentRelative.setActivated(position == selectedIndex);
        return ppvViewHolder.view;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // notifyDataSetChanged redraws all visible rows, which clears the old mark and sets the
        // new one in one pass.
        notifyDataSetChanged();
    }

    public static class PpvViewHolder {

        private final PhoenixItemListPpvPlanBinding binding;
        private View view;

        public PpvViewHolder(PhoenixItemListPpvPlanBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }
}
