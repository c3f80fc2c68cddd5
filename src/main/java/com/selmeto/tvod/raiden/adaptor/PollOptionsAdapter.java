/*
 * Renders poll options in a list in two modes: before voting, each row shows only the option name;
 * in result mode, it also shows the vote count, the percentage and a progress bar filled to that
 * percentage. The one-argument constructor starts in question mode. The two-argument constructor
 * starts in result mode and takes the index of the option whose bar is highlighted.
 * setShowPollResponse switches mode afterwards and redraws every row. Rows are recycled through a
 * holder kept in the view's tag.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PollOption;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenItemListPollOptionBinding;

import java.util.List;

public class PollOptionsAdapter extends BaseAdapter {

    private static final String TAG = "PollOptionsAdapter";

    private final List<PollOption> pollOptions;
    private boolean showPollResponse;
    /**
     * Position whose progress bar gets the highlight drawable. The one-argument constructor leaves
     * it at 0, so switching that adapter into result mode highlights the first option.
     */
    int maxPercentageItemPos;

    public PollOptionsAdapter(List<PollOption> pollOptionsList) {
        this.pollOptions = pollOptionsList;
        showPollResponse = false;
    }

    public PollOptionsAdapter(List<PollOption> pollOptionsList, int maxPercentageItemPos) {
        this.pollOptions = pollOptionsList;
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
            RaidenItemListPollOptionBinding binding = RaidenItemListPollOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new PollOptionsViewHolder(binding);
            viewHolder.view = binding.getRoot();
            viewHolder.view.setTag(viewHolder);
        } else {
            viewHolder = (PollOptionsViewHolder) convertView.getTag();
        }

        viewHolder.binding.tvOption.setText(pollOption.getOptionName());
        if (showPollResponse) {
            // The percentage is held as a double, so a value of 42 is displayed as "42.0%".
            double percent = CommonUtils.parseDouble(pollOption.getPercentage());

            viewHolder.binding.tvVoteCount.setText(CommonUtils.getFormattedCount(pollOption.getVoteCount()) + " Votes");
            viewHolder.binding.tvVotePercent.setText(percent + "%");
            viewHolder.binding.tvVoteCount.setVisibility(View.VISIBLE);
            viewHolder.binding.tvVotePercent.setVisibility(View.VISIBLE);

            // Update progress bar
            viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
            // The cast drops the fraction, so 42.9 fills the bar to 42; on a bar whose maximum is
            // 100, that is 42% full.
            viewHolder.binding.progressBar.setProgress((int) percent);
            // set the progress bar drawable for highest percentage option
            if (position == maxPercentageItemPos) {
                viewHolder.binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(
                        parent.getContext().getResources(), R.drawable.raiden_poll_option_filled_bg_max, null));
            } else {
                viewHolder.binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(
                        parent.getContext().getResources(), R.drawable.raiden_poll_option_filled_bg, null));

            }



        } else {
            // Texts are cleared and the views hidden, so a row recycled from result mode shows no
            // leftover counts or bar.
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
        private View view;
        private RaidenItemListPollOptionBinding binding;

        public PollOptionsViewHolder(RaidenItemListPollOptionBinding itemListPollOptionBinding) {
            super(itemListPollOptionBinding.getRoot());
            this.view = itemListPollOptionBinding.getRoot();
            binding = itemListPollOptionBinding;
        }
    }
}
