/*
 * Lets the viewer pick a reason for cancelling their subscription and send it. onCreate asks the
 * server for the reasons, and a code 200 answer fills the list. Picking a reason stores its uuid
 * and text in fields that the send button later passes to cancelSubscription. Only the reason
 * whose uuid is "9" shows a note field, which must then be filled before sending. The cancel
 * answer sets the activity result, OK on code 200 and CANCELED otherwise, and finishes the screen,
 * while onKeyDown and the child-selection listener steer D-pad focus below the last reason.
 */
package com.selmeto.tvod.raiden.ui.purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.selmeto.tvapi.controller.CancelSubscription;
import com.selmeto.tvapi.controller.GetCancellationReasons;
import com.selmeto.tvapi.data.CancellationReasonsItem;
import com.selmeto.tvapi.input.CancelSubscriptionInput;
import com.selmeto.tvapi.input.CancellationReasonInput;
import com.selmeto.tvapi.output.CancelSubscriptionOutput;
import com.selmeto.tvapi.output.CancellationReasonsOutput;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.CancelReasonAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCancelBinding;

import java.util.ArrayList;

public class CancelActivity extends BaseActivity implements GetCancellationReasons.GetCancellationReasonsListener, CancelSubscription.CancelSubscriptionListener, CancelReasonAdapter.CancelReasonListener {
    private final String TAG = getClass().getSimpleName();
    RaidenActivityCancelBinding binding;
    Intent intent;
    ArrayList<CancellationReasonsItem> cancellationReasonsItems = new ArrayList<>();
    CancelReasonAdapter cancelReasonAdapter;
    /**
     * Empty until onSelectedListener stores the picked reason's uuid.
     */
    private String reason_uuid = "";
    /**
     * Holds the picked reason's own text unless a typed note replaces it, so a reason without the
     * note field still sends its text as the note.
     */
    private String additional_note = "";
    /**
     * One-based index of the selected reason, compared with total_size to detect the last row;
     * with 5 reasons, row position 4 stores 5.
     */
    private int selected_position;
    private int total_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.raiden_activity_cancel);
        cancelReasons();
        setListener();
        updateUi();
        // The same empty result intent is handed to every setResult call below.
        intent = new Intent();

    }

    private void updateUi() {
        binding.cancelTitle.setText(languagePreference.getTranslatedText("Cancel Subscription"));
        binding.cancelMsgOne.setText(languagePreference.getTranslatedText("We are sorry to see you go"));
        binding.cancelMsgTwo.setText(languagePreference.getTranslatedText("Could you help us understand your reason ?"));
        binding.editText.setHint(languagePreference.getTranslatedText("Leave a note"));
        binding.cancelBtn.setText(languagePreference.getTranslatedText("Cancel"));
        binding.cancelSubscriptionBtn.setText(languagePreference.getTranslatedText("Cancel Subscription"));
    }

    private void setListener() {
        EditText editText = binding.editText;
        binding.cancelBtn.setOnClickListener(view -> onBackPressed());
        binding.cancelSubscriptionBtn.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            // A shown but empty note field blocks the request: focus moves to the field and a
            // toast asks for input.
            if (binding.editText.getVisibility() == View.VISIBLE && binding.editText.getText().toString().isEmpty()) {
                editText.requestFocus();
                showToast(languagePreference.getTranslatedText("Fill the empty field(s)"));
            } else {
                // A typed note replaces the reason text stored at selection; with the field
                // hidden, that reason text stays as the note.
                if (binding.editText.getVisibility() == View.VISIBLE && binding.editText.getText() != null && !binding.editText.getText().toString().isEmpty()) {
                    additional_note = binding.editText.getText().toString();
                }
                cancelSubscription(reason_uuid, additional_note);
            }
        });
        binding.cancelReason.setOnChildSelectedListener((parent, view, position, id) -> selected_position = position + 1);
    }

    private void cancelReasons() {
        CancellationReasonInput cancellationReasonInput = new CancellationReasonInput();
        GetCancellationReasons getCancellationReasons = new GetCancellationReasons(this, preferenceManager.getAccessToken(), cancellationReasonInput, this);
        getCancellationReasons.execute();
    }

    @Override
    public void onGetCancellationReasonsPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onGetCancellationReasonsPostExecuted(CancellationReasonsOutput cancellationReasonsOutput, String s) {
        dismissProgressDialog();
        Log.d(TAG, s);
        // Only a code 200 answer records the count and fills the list; any other code shows the
        // server's message and leaves the list unset.
        if (cancellationReasonsOutput.getCode() == 200) {
            total_size = cancellationReasonsOutput.getData().getCancellationReasons().getCancellationReasonsItems().size();
            cancellationReasonsItems.addAll(cancellationReasonsOutput.getData().getCancellationReasons().getCancellationReasonsItems());
            setCancelReasonAdapter();
        } else {
            showToast(cancellationReasonsOutput.getMessage());
        }
    }

    private void setCancelReasonAdapter() {
        // The reasons' container is made visible only here, once reasons have arrived.
        binding.rootViewGroup.setVisibility(View.VISIBLE);
        cancelReasonAdapter = new CancelReasonAdapter(cancellationReasonsItems, this);
        binding.cancelReason.setAdapter(cancelReasonAdapter);
    }

    @Override
    public void onSelectedListener(CancellationReasonsItem cancellationReasonsItem) {
        binding.cancelSubscriptionBtn.setEnabled(false);
        reason_uuid = cancellationReasonsItem.getCancelReasonUuid();
        additional_note = cancellationReasonsItem.getCancelReason();
        binding.cancelSubscriptionBtn.setEnabled(true);
        // Only the reason whose uuid is the string "9" shows the note field; picking another hides
        // it, and its text is then no longer read when sending.
        binding.editText.setVisibility(reason_uuid.equals("9") ? View.VISIBLE : View.GONE);
    }

    private void cancelSubscription(String id, String note) {
        CancelSubscriptionInput cancelSubscriptionInput = new CancelSubscriptionInput();
        cancelSubscriptionInput.setCancelReasonUUID(id);
        // A null or empty note is left out of the request rather than being sent empty.
        if (note != null && !note.equals("")) {
            cancelSubscriptionInput.setAdditionalNote(note);
        }
        CancelSubscription cancelSubscription = new CancelSubscription(preferenceManager.getAccessToken(), cancelSubscriptionInput, this);
        cancelSubscription.execute();
    }

    @Override
    public void onCancelSubscriptionPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onCancelSubscriptionPostExecuted(CancelSubscriptionOutput cancelSubscriptionOutput, String s) {
        dismissProgressDialog();
        Log.d("TAG", s);
        // The result is OK only on code 200; either way the server's message, when present, is
        // shown before the screen finishes.
        if (cancelSubscriptionOutput.getCode() == 200) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }
        if (cancelSubscriptionOutput.getMessage() != null) {
            showToast(cancelSubscriptionOutput.getMessage());
        }
        finishAfterTransition();
    }

    private boolean isAtLastPosition() {
        return total_size == selected_position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A down press while the last reason is selected and the note field lacks focus moves
        // focus to the note field when shown, else to the cancel button, unless a button already
        // has focus. The key is consumed in each case, so the default focus search does not run.
        if (!binding.editText.isFocused() && isAtLastPosition() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (binding.editText.getVisibility() == View.VISIBLE) {
                if (!binding.cancelBtn.isFocused() && !binding.cancelSubscriptionBtn.isFocused())
                    binding.editText.requestFocus();
            } else {
                if (!binding.cancelBtn.isFocused() && !binding.cancelSubscriptionBtn.isFocused())
                    binding.cancelBtn.requestFocus();
            }
            return true;
        } else if (binding.editText.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            binding.cancelSubscriptionBtn.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED, intent);
    }
}
