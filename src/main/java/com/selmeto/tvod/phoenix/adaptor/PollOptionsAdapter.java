/*
 * Lists poll options in an AdapterView-style list, either as plain option names or, once results
 * are shown, with a vote count, percentage and progress bar for each option. The one-argument
 * constructor starts in plain mode, and the two-argument one starts with results shown and a
 * position to highlight. setShowPollResponse switches mode later and redraws every row. Row views
 * keep their holder in the tag, so recycled views only get their fields rewritten.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PollOption;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListPollOptionBinding;

import java.util.List;

public class PollOptionsAdapter extends BaseAdapter {
    private static final String TAG = "PollOptionsAdapter";
    private final List<PollOption> pollOptions;
    /**
     * Position whose bar gets the highlight drawable. With the one-argument constructor it stays
     * 0, so switching results on later highlights the first option.
     */
    int maxPercentageItemPos;
    private boolean showPollResponse;

    public PollOptionsAdapter(List<PollOption> pollOptions) {
        this.pollOptions = pollOptions;
        showPollResponse = false;
    }

    public PollOptionsAdapter(List<PollOption> pollOptions, int maxPercentageItemPos) {
        this.pollOptions = pollOptions;
        this.maxPercentageItemPos = maxPercentageItemPos;
        showPollResponse = true;
    }

    @Override
    public int getCount() {
        return pollOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return pollOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PollOption pollOption = pollOptions.get(position);
        PollOptionsViewHolder viewHolder;
        if (convertView == null) {
            PhoenixItemListPollOptionBinding binding = PhoenixItemListPollOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new PollOptionsViewHolder(binding);
            viewHolder.view = binding.getRoot();
            viewHolder.view.setTag(viewHolder);
        } else {
            viewHolder = (PollOptionsViewHolder) convertView.getTag();
        }
        viewHolder.binding.tvOption.setText(pollOption.getOptionName());
        if (showPollResponse) {
            // The percentage arrives as text and is parsed once, then used both for the label and,
            // cast to int, for the bar. A value of 42.7 shows as 42.7% with the bar at 42, and a
            // whole value of 40 shows as 40.0% because a double prints with its decimal part.
            double percent = CommonUtils.parseDouble(pollOption.getPercentage());
            viewHolder.binding.tvVoteCount.setText(CommonUtils.getFormattedCount(pollOption.getVoteCount()) + " Votes");
            viewHolder.binding.tvVotePercent.setText(percent + "%");
            viewHolder.binding.tvVoteCount.setVisibility(View.VISIBLE);
            viewHolder.binding.tvVotePercent.setVisibility(View.VISIBLE);
            viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
            viewHolder.binding.progressBar.setProgress((int) percent);
            // The drawable is set on every call in both branches, since a recycled row may carry
            // the highlight from another position.
            if (position == maxPercentageItemPos) {
                viewHolder.binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(parent.getContext().getResources(), R.drawable.phoenix_poll_option_filled_bg_max, null));
            } else {
                viewHolder.binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(parent.getContext().getResources(), R.drawable.phoenix_poll_option_filled_bg, null));
            }
        } else {
            // Texts are cleared as well as hidden so a recycled row does not keep an earlier
            // option's counts.
            viewHolder.binding.tvVoteCount.setText("");
            viewHolder.binding.tvVotePercent.setText("");
            viewHolder.binding.tvVoteCount.setVisibility(View.GONE);
            viewHolder.binding.tvVotePercent.setVisibility(View.GONE);
            viewHolder.binding.progressBar.setVisibility(View.GONE);
        }
        return viewHolder.view;
    }

    public void setShowPollResponse(boolean showPollResponse) {
        this.showPollResponse = showPollResponse;
        notifyDataSetChanged();
    }

    public static class PollOptionsViewHolder extends RecyclerView.ViewHolder {

        private PhoenixItemListPollOptionBinding binding;
        private View view;

        public PollOptionsViewHolder(PhoenixItemListPollOptionBinding binding) {
            super(binding.getRoot());
            view = binding.getRoot();
            this.binding = binding;
        }
    }
}
