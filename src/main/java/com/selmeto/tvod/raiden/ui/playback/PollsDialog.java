/*
 * Shows the polls for a piece of content as a stacked list of PollView rows and submits the answer
 * chosen for each. After a short delay one PollView per item is added and the first gets focus.
 * Picking an option builds a SubmitPollInput with the content and category uuids and runs
 * SubmitPoll; on success the view shows results and the poll is removed from the list given to the
 * constructor. When that list empties, PlayerActivity hides its poll option.
 */
package com.selmeto.tvod.raiden.ui.playback;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenDialogPollsBinding;
import com.selmeto.tvod.raiden.util.PollView;
import com.selmeto.tvod.raiden.util.RaidenUtil;

import java.util.List;

public class PollsDialog extends DialogFragment {
    public static final String TAG = "PollsDialog";
    /**
     * The list is the caller's own object and updatePollItems removes answered polls from it in
     * place; null only through the no-argument constructor.
     */
    private final List<PollItem> pollItems;
    private RaidenDialogPollsBinding binding;
    private String contentUuid;
    private List<String> categoryUuids;

    public PollsDialog() {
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
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MuviPlayer_FullScreen_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = RaidenDialogPollsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LanguagePreference languagePreference = LanguagePreference.getInstance(requireContext());
        binding.headingTextView.setText(languagePreference.getTranslatedText("Polls"));
        showProgressBar();
        // Views are built after a 500 ms delay while the progress bar shows. With a null list
        // nothing is added and the bar stays visible; once the dialog is closed, nothing runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (pollItems != null && isAdded()) {
                handleGetPollsResponse(pollItems);
            }
        }, 500);
    }

    private void handleGetPollsResponse(List<PollItem> pollItems) {
        // Numbering starts at 1, so three polls are labelled "Poll 1 of 3" through "Poll 3 of 3".
        int counter = 1;
        int total = pollItems.size();
        for (PollItem item : pollItems) {
            PollView pollView = new PollView(requireContext());
            // The tag carries the poll uuid so the submit callback can tell which item was
            // answered.
            pollView.setTag(item.getPollUuid());
            pollView.setPollCount("Poll " + counter + " of " + total);
            pollView.setPollData(item);
            pollView.setPollViewListener(pollViewListener);
            binding.pollsLinear.addView(pollView);
            counter++;
        }
        // Focus goes to the first poll's list so selection starts there; with no items nothing is
        // focused.
        if (binding.pollsLinear.getChildCount() > 0) {
            ((PollView) binding.pollsLinear.getChildAt(0)).requestListFocus();
        }
        dismissProgressBar();
    }

    //PollViewListener
    private final PollView.PollViewListener pollViewListener = (pollView, pollItem, pollOption) -> {
        // Pairs the poll's uuid with the chosen option's uuid; the content and category uuids come
        // from the constructor.
        SubmitPollInput submitPollInput = new SubmitPollInput(pollItem.getPollUuid(), pollOption.getOptionUuid());
        submitPollInput.setContentUuid(contentUuid);
        submitPollInput.setCategoryUuids(categoryUuids);
        callSubmitApi(pollView, submitPollInput);
    };

    /**
     * Performs API call(Submit API) on selection of an option.
     */
    private void callSubmitApi(PollView pollView, SubmitPollInput submitPollInput) {
        // The answer can come after the dialog is closed, so it uses the player screen taken here.
        PlayerActivity activity = (PlayerActivity) requireActivity();
        // Sends the stored access token; the callback runs when the response arrives.
        SubmitPoll submitPoll = new SubmitPoll(PreferenceManager.getInstance(activity).getAccessToken(),
                submitPollInput, (rawResponse, submitPollResponse) -> {
            // Only code 200 counts as success; any other code shows a toast and leaves the poll
            // open.
            if (submitPollResponse.getCode() == 200) {
                pollView.setPollSubmitted();
                pollView.setPollResponse(submitPollResponse.getPollData());
                // Reads back the uuid stored in the tag when the view was built.
                String pollUuid = (String) pollView.getTag();
                Log.d(TAG, "callSubmitApi: " + pollUuid);
                updatePollItems(activity, pollUuid);
            } else {
                RaidenUtil.showToast(activity, LanguagePreference.getInstance(activity).getTranslatedText("Something went wrong..."));
            }
        });
        submitPoll.execute();
    }

    /**
     * Removes the first item with a matching uuid; the break ends the loop right after the
     * removal, since continuing to iterate a list changed inside a for-each would throw
     * ConcurrentModificationException.
     */
    private void updatePollItems(PlayerActivity activity, String pollUuid) {
        for (PollItem item : pollItems) {
            if (item.getPollUuid().equals(pollUuid)) {
                pollItems.remove(item);
                break;
            }
        }
        if (pollItems.isEmpty()) {
            // Once the last poll is answered, the player stops offering polls.
            activity.setPollOptionVisibility(false);
        }
    }

    /**
     * Shows the progress bar suited to the device (linear on Fire TV, circular otherwise).
     */
    private void showProgressBar() {
        if (requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.circularProgressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the progress bar suited to the device (linear on Fire TV, circular otherwise).
     */
    private void dismissProgressBar() {
        if (requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.circularProgressBar.setVisibility(View.GONE);
        }
    }
}
