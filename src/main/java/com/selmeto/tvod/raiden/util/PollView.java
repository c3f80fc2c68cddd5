/*
 * Shows one poll as a question above a list of options and reports a clicked option to a
 * PollViewListener. Data arrives through setPollData, or setPollQuestion plus setPollOptions, and
 * each of these swaps in a new PollOptionsAdapter and then resizes the list. A click records the
 * row in selectedPosition and calls onPollSubmitted. The click itself does not lock the poll, so
 * the caller must call setPollSubmitted to block further votes. Results arrive through
 * setPollResponse(PollData), which rebuilds the list with the index of the highest percentage,
 * restores the clicked row and shows the total vote count.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.data.PollOption;
import com.selmeto.tvapi.output.SubmitPollResponse;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.PollOptionsAdapter;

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
     * May stay null; both the click handler and the focus handler check for null before calling
     * it.
     */
    PollViewListener pollViewListener;

    private PollItem pollItem;
    private List<PollOption> pollOptions;
    private PollOptionsAdapter pollOptionsAdapter;

    /**
     * Set only by setPollSubmitted and never cleared, so once it is set every later click just
     * shows a toast.
     */
    boolean isPollSubmitted = false;

    /**
     * Row of the last click, or -1 before any click; setPollResponse passes it to setSelection so
     * the voted row stays selected after the adapter is replaced.
     */
    private int selectedPosition = -1;

    public interface PollViewListener {
        void onPollSubmitted(PollView pollView, PollItem pollItem, PollOption selectedPollOption);

        /**
         * Default no-op, so a listener only has to implement onPollSubmitted.
         */
        default void onViewFocused(PollView pollView){}
    }

    /**
     * All other constructors end here; the views must be looked up before setListeners runs,
     * because it attaches to optionsListView.
     */
    public PollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.raiden_custom_poll_view, this);

        tvPollCount = findViewById(R.id.tvPollCount);
        tvPollQuestion = findViewById(R.id.tvPollQuestion);
        tvVoteCount = findViewById(R.id.tvVoteCount);
        optionsListView = findViewById(R.id.optionsListView);

        setListeners();
    }

    public PollView(Context context) {
        this(context,null);
    }

    public PollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public void setPollViewListener(PollViewListener pollViewListener) {
        this.pollViewListener = pollViewListener;
    }

    private void setListeners() {
        optionsListView.setOnItemClickListener((parent, view, position, id) -> {
            Log.d(TAG, "onItemClick: " + position);
            if(isPollSubmitted) {
                RaidenUtil.showToast(getContext(), "Poll already submitted");
                return;
            }
            selectedPosition = position;
            if(pollViewListener != null) {
                // pollOptions and the adapter are built from the same list, so the clicked
                // position indexes the matching option.
                pollViewListener.onPollSubmitted(PollView.this, pollItem, pollOptions.get(position));
            }
        });

        // The question's selected state follows the list's focus in both directions, but only
        // gaining focus notifies the listener.
        optionsListView.setOnFocusChangeListener((v, hasFocus) -> {
            tvPollQuestion.setSelected(hasFocus);
            if(hasFocus && pollViewListener != null) {
                pollViewListener.onViewFocused(PollView.this);
            }
        });
    }

    public void setPollData(PollItem pollItem) {
        this.pollItem = pollItem;

        tvPollQuestion.setText(pollItem.getQuestionName());
        pollOptions = pollItem.getOptions();

        pollOptionsAdapter = new PollOptionsAdapter(pollItem.getOptions());
        optionsListView.setAdapter(pollOptionsAdapter);

        // The height depends on the adapter's item count, so it is recomputed after every adapter
        // swap.
        updateListViewHeight();
    }

    public void setPollCount(String pollCount) {
        tvPollCount.setText(pollCount);
    }

    public void setPollQuestion(String pollQuestion) {
        if(tvPollQuestion != null)
            tvPollQuestion.setText(pollQuestion);
    }

    public void setPollOptions(List<PollOption> pollOptions) {
        this.pollOptions = pollOptions;
        pollOptionsAdapter = new PollOptionsAdapter(pollOptions);
        optionsListView.setAdapter(pollOptionsAdapter);

        updateListViewHeight();
    }

    /**
     * Sizes the list to 112dp of padding, plus 40dp per item, plus 8dp between items, with each
     * term converted to pixels separately; for 3 options that is 112 + 120 + 16 = 248dp. It needs
     * an adapter already set, and because of the cast the list must have RelativeLayout layout
     * params.
     */
    private void updateListViewHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) optionsListView.getLayoutParams();

        int padding = CommonUtils.convertDpToPixel(getContext(),112);
        int itemsCombinedHeight = CommonUtils.convertDpToPixel(getContext(), 40) * optionsListView.getAdapter().getCount();
        int itemsCombinedGap = CommonUtils.convertDpToPixel(getContext(), 8) * (optionsListView.getAdapter().getCount()-1);

        layoutParams.height = padding + itemsCombinedHeight + itemsCombinedGap;
        optionsListView.setLayoutParams(layoutParams);
    }

    public void setPollSubmitted() {
        isPollSubmitted = true;
    }

    /**
     * Only flags the current adapter, so setPollData or setPollOptions must have run first to
     * create pollOptionsAdapter.
     */
    public void setPollResponse() {
        pollOptionsAdapter.setShowPollResponse(true);
    }

    public void setPollResponse(SubmitPollResponse.PollData pollData) {
        Log.d(TAG, "setPollResponse: \n" + CommonUtils.getJsonPretty(pollData));
        pollOptions = pollData.getPollOptions();
        int totalVoteCount = 0;

        int maxPercentagePos;
        List<Double> percentages = new ArrayList<>();
        for(PollOption option : pollData.getPollOptions()) {
            percentages.add(CommonUtils.parseDouble(option.getPercentage()));
            totalVoteCount += CommonUtils.parseInt(option.getVoteCount());
        }

        // Collections.max throws on an empty list, so pollData needs at least one option; indexOf
        // picks the first of tied maxima, so [40.0, 30.0, 40.0] gives index 0.
        double maxPercentage = Collections.max(percentages);
        maxPercentagePos = percentages.indexOf(maxPercentage);

        optionsListView.invalidate();

        pollOptionsAdapter = new PollOptionsAdapter(pollData.getPollOptions(), maxPercentagePos);
        optionsListView.setAdapter(pollOptionsAdapter);
        optionsListView.setSelection(selectedPosition);

        tvVoteCount.setText(CommonUtils.getFormattedCount(pollData.getTotal()) + " Votes");
        // The vote label is made visible here, once results exist.
        tvVoteCount.setVisibility(VISIBLE);

        updateListViewHeight();
    }

    /**
     * Skips the request when no options are loaded, so focus is not moved onto an empty list.
     */
    public void requestListFocus() {
        if(pollOptions != null && !pollOptions.isEmpty())
            optionsListView.requestFocus();
    }
}
