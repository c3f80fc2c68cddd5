/*
 * Displays one poll: a question, its options in a ListView and, after voting, the total vote count
 * and per-option results. setPollData or setPollOptions installs the adapter. A tap on an option
 * records its position and reports the option through PollViewListener. The caller then calls
 * setPollSubmitted to block further taps and setPollResponse with the server's data, which
 * rebuilds the adapter with the leading option marked and restores the tapped row. Each time the
 * adapter changes, the list height is recomputed so every option fits without scrolling.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.data.PollOption;
import com.selmeto.tvapi.output.SubmitPollResponse;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.PollOptionsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PollView extends FrameLayout {
    private static final String TAG = "PhoenixPollView";
    private final TextView tvPollCount;
    private final TextView tvPollQuestion;
    private final TextView tvVoteCount;
    private final ListView optionsListView;
    /**
     * The options the click handler indexes into; these are replaced by the response options once
     * results arrive.
     */
    private List<PollOption> pollOptions;
    private PollItem pollItem;

    PollViewListener pollViewListener;

    /**
     * Set only by setPollSubmitted, not by the tap itself, so repeated taps before the caller
     * calls it each notify the listener again.
     */
    boolean isPollSubmitted = false;
    private PollOptionsAdapter pollOptionsAdapter;
    /**
     * Row of the last tapped option, restored as the selection after results are shown; stays -1
     * if nothing was tapped.
     */
    private int selectedPosition = -1;

    public PollView(@NonNull Context context) {
        this(context, null);
    }

    public PollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.phoenix_custom_poll_view, this);
        tvPollCount = findViewById(R.id.tvPollCount);
        tvPollQuestion = findViewById(R.id.tvPollQuestion);
        tvVoteCount = findViewById(R.id.tvVoteCount);
        optionsListView = findViewById(R.id.optionsListView);
        setListeners();
    }

    public void setPollViewListener(PollViewListener pollViewListener) {
        this.pollViewListener = pollViewListener;
    }

    private void setListeners() {
        optionsListView.setOnItemClickListener((parent, view, position, id) -> {
            Log.d(TAG, "onItemClick: " + position);
            if(isPollSubmitted) {
                // After submission, a tap only shows this toast and the listener is not called.
                PhoenixUtil.showToast(getContext(), "Poll already submitted");
            } else {
                selectedPosition = position;
                if (pollViewListener != null) {
                    pollViewListener.onPollSubmitted(PollView.this, pollItem, pollOptions.get(position));
                }
            }
        });

        optionsListView.setOnFocusChangeListener((v, hasFocus) -> {
            // The question's selected state mirrors whether the option list has focus.
            tvPollQuestion.setSelected(hasFocus);
            if (hasFocus && pollViewListener != null) {
                pollViewListener.onViewFocused(PollView.this);
            }
        });
    }

    /**
     * pollItem must not be null. It is kept so the click handler can pass it back to the listener
     * with the chosen option.
     */
    public void setPollData(PollItem pollItem) {
        this.pollItem = pollItem;
        tvPollQuestion.setText(pollItem.getQuestionName());
        pollOptions = pollItem.getOptions();
        pollOptionsAdapter = new PollOptionsAdapter(pollItem.getOptions());
        optionsListView.setAdapter(pollOptionsAdapter);
        updateListViewHeight();
    }

    public void setPollCount(String pollCount) {
        tvPollCount.setText(pollCount);
    }

    public void setPollQuestion(String pollQuestion) {
        if (tvPollQuestion != null) {
            tvPollQuestion.setText(pollQuestion);
        }
    }

    /**
     * Replaces the options and adapter but leaves pollItem as it was.
     */
    public void setPollOptions(List<PollOption> pollOptions) {
        this.pollOptions = pollOptions;
        pollOptionsAdapter = new PollOptionsAdapter(pollOptions);
        optionsListView.setAdapter(pollOptionsAdapter);
        updateListViewHeight();
    }

    // Sizes the list to fit all options: fixed padding, item heights and gaps between items
    private void updateListViewHeight() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) optionsListView.getLayoutParams();
        int pollCountHeight = CommonUtils.convertDpToPixel(getContext(), 112);
        // For 3 options the list is 112 + 3×40 + 2×8 = 248 dp, with each term converted to pixels
        // separately.
        int itemsCombinedHeight = CommonUtils.convertDpToPixel(getContext(), 40) * optionsListView.getAdapter().getCount();
        int itemsCombinedGap = CommonUtils.convertDpToPixel(getContext(), 8) * (optionsListView.getAdapter().getCount() - 1);
        lp.height = pollCountHeight + itemsCombinedHeight + itemsCombinedGap;
        optionsListView.setLayoutParams(lp);
    }

    public void setPollSubmitted() {
        this.isPollSubmitted = true;
    }

    public void setPollResponse() {
        // Requires an adapter from setPollData, setPollOptions or setPollResponse; it switches the
        // existing adapter into result mode rather than creating a new one.
        pollOptionsAdapter.setShowPollResponse(true);
    }

    /**
     * The response's option list must not be empty, since Collections.max throws on an empty
     * collection. The vote label uses the total from pollData, formatted by CommonUtils.
     */
    public void setPollResponse(SubmitPollResponse.PollData pollData) {
        Log.d(TAG, "setPollResponse: \n" + CommonUtils.getJsonPretty(pollData));
        this.pollOptions = pollData.getPollOptions();
        List<Double> percentages = new ArrayList<>();
        int totalVoteCount = 0;
        for (PollOption option: pollData.getPollOptions()) {
            // Percentages and vote counts arrive as strings and are parsed by CommonUtils before
            // comparison.
            percentages.add(CommonUtils.parseDouble(option.getPercentage()));
            totalVoteCount += CommonUtils.parseInt(option.getVoteCount());
        }

        double maxPercentage = Collections.max(percentages);

        // indexOf returns the first match, so ties go to the earliest option: percentages 40, 40,
        // 20 mark position 0, and 20, 50, 30 mark position 1.
        int maxPercentagePos = percentages.indexOf(maxPercentage);

        optionsListView.invalidate();
        pollOptionsAdapter = new PollOptionsAdapter(pollData.getPollOptions(), maxPercentagePos);
        optionsListView.setAdapter(pollOptionsAdapter);
        optionsListView.setSelection(selectedPosition);
        tvVoteCount.setText(CommonUtils.getFormattedCount(pollData.getTotal()) + " Votes");
        tvVoteCount.setVisibility(VISIBLE);
        updateListViewHeight();
    }

    public void requestListFocus() {
        // No focus request is made when there are no options.
        if (pollOptions == null || pollOptions.isEmpty()) {
            return;
        }
        optionsListView.requestFocus();
    }

    /**
     * onViewFocused has an empty default, so implementers only need onPollSubmitted.
     */
    public interface PollViewListener {
        void onPollSubmitted(PollView pollView, PollItem pollItem, PollOption pollOption);

        default void onViewFocused(PollView pollView) {

        }
    }
}
