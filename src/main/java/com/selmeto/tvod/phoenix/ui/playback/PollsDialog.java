/*
 * Shows the polls for the content being played and submits the viewer's answer to each one. After
 * a 500 ms delay, onViewCreated builds one PollView per PollItem, labels it "Poll n of m" and
 * gives focus to the first. When a PollView reports a choice, pollViewListener builds a
 * SubmitPollInput with the content and category uuids, and callSubmitApi sends it. On a 200
 * response the view shows the results, and the answered item is removed from pollItems, the same
 * list object the caller passed in. When that list becomes empty, PlayerActivity hides its poll
 * option, so the dialog must be hosted by PlayerActivity.
 */
package com.selmeto.tvod.phoenix.ui.playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selmeto.tvapi.controller.SubmitPoll;
import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.input.SubmitPollInput;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixDialogPollsBinding;
import com.selmeto.tvod.phoenix.util.PhoenixUtil;
import com.selmeto.tvod.phoenix.util.PollView;

import java.util.List;

public class PollsDialog extends DialogFragment {
    public static final String TAG = "PollsDialog";
    /**
     * The caller's own list; successful submissions remove items from it, so the caller sees only
     * the polls that are still open.
     */
    private final List<PollItem> pollItems;
    private PhoenixDialogPollsBinding binding;
    private String contentUuid;
    private List<String> categoryUuids;
    /**
     * A single listener serves every PollView, and the view it passes back is the one
     * callSubmitApi later updates.
     */
    private final PollView.PollViewListener pollViewListener = (pollView, pollItem, selectedOption) -> {
        SubmitPollInput submitPollInput = new SubmitPollInput(pollItem.getPollUuid(), selectedOption.getOptionUuid());
        submitPollInput.setContentUuid(contentUuid);
        submitPollInput.setCategoryUuids(categoryUuids);

        callSubmitApi(pollView, submitPollInput);
    };

    public PollsDialog() {
        // With null pollItems, the delayed callback builds no poll views.
        this(null, null, null);
    }

    public PollsDialog(String contentUuid, List<String> categoryUuids, List<PollItem> pollItems) {
        this.contentUuid = contentUuid;
        this.categoryUuids = categoryUuids;
        this.pollItems = pollItems;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhoenixDialogPollsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.headingTextView.setText(LanguagePreference.getInstance(requireContext()).getTranslatedText("Polls"));
        showProgressBar();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skipped once the dialog is closed within the delay.
            if (pollItems != null && isAdded())
                handleGetPollsResponse(pollItems);
        }, 500);
    }

    private void handleGetPollsResponse(List<PollItem> pollItems) {
        // Counting starts at 1, so three items are labelled "Poll 1 of 3", "Poll 2 of 3" and "Poll
        // 3 of 3".
        int counter = 1;
        int pollCount = pollItems.size();
        for (PollItem pollItem : pollItems) {
            PollView pollView = new PollView(requireContext());
            // The poll uuid in the tag is how callSubmitApi later finds which item to remove.
            pollView.setTag(pollItem.getPollUuid());
            pollView.setPollCount("Poll " + counter + " of " + pollCount);
            pollView.setPollData(pollItem);
            pollView.setPollViewListener(pollViewListener);
            binding.pollsLinear.addView(pollView);
            counter++;
        }

        // Moves focus into the first poll's list once every view has been added.
        if (binding.pollsLinear.getChildCount() > 0) {
            PollView pollView = (PollView) binding.pollsLinear.getChildAt(0);
            pollView.requestListFocus();
        }
        dismissProgressBar();
    }

    private void callSubmitApi(PollView pollView, SubmitPollInput submitPollInput) {
        // The answer can come after the dialog is closed, so it uses the player screen taken here.
        PlayerActivity activity = (PlayerActivity) requireActivity();
        SubmitPoll submitPoll = new SubmitPoll(PreferenceManager.getInstance(activity).getAccessToken(), submitPollInput, (requestPackage, response) -> {
            // Only code 200 counts as success; any other code shows a toast and leaves the poll in
            // pollItems.
            if (response.getCode() == 200) {
                pollView.setPollSubmitted();
                pollView.setPollResponse(response.getPollData());
                String pollUuid = (String) pollView.getTag();
                Log.d(TAG, "callSubmitApi: " + pollUuid);
                updatePollItems(activity, pollUuid);
            } else {
                PhoenixUtil.showToast(activity, LanguagePreference.getInstance(activity).getTranslatedText("Something went wrong..."));
            }
        });
        submitPoll.execute();
    }

    private void updatePollItems(PlayerActivity activity, String pollUuid) {
        // The loop stops right after the removal, because continuing a for-each over a list that
        // was just changed would throw ConcurrentModificationException.
        for (PollItem pollItem : pollItems) {
            if (pollItem.getPollUuid().equals(pollUuid)) {
                pollItems.remove(pollItem);
                break;
            }
        }
        // Once every poll has been answered, the player screen stops offering the polls option.
        if (pollItems.isEmpty()) {
            activity.setPollOptionVisibility(false);
        }
    }

    private void showProgressBar() {
        // Devices that report this feature use the linear progressBar and all others use the
        // circular one; dismissProgressBar runs the same test, so it hides the same bar that was
        // shown.
        if (requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv"))
            binding.progressBar.setVisibility(View.VISIBLE);
        else
            binding.circularProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgressBar() {
        if (requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv"))
            binding.progressBar.setVisibility(View.GONE);
        else
            binding.circularProgressBar.setVisibility(View.GONE);
    }
}
