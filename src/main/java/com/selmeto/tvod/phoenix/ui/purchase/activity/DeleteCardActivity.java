/*
 * Shows a translated confirmation screen for deleting the saved card whose id comes in the
 * "card_uuid" extra. The delete button's enabled state follows the confirmation checkbox, and a
 * click, when online, sends a DeleteCard request with the access token. Its callbacks show and
 * dismiss the progress dialog. On success a confirmation dialog returns RESULT_OK, while cancel
 * returns RESULT_CANCELED.
 */
package com.selmeto.tvod.phoenix.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selmeto.tvapi.controller.DeleteCard;
import com.selmeto.tvapi.input.DeleteCardInput;
import com.selmeto.tvapi.output.DeleteCardOutput;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityDeleteCardBinding;
import com.selmeto.tvod.phoenix.ui.dialogs.ConfirmationAction;

public class DeleteCardActivity extends BaseActivity implements DeleteCard.DeleteCardListener {

    PhoenixActivityDeleteCardBinding binding;
    /**
     * Card id sent in the delete request; stays empty without an intent, and is null if the extra
     * is missing.
     */
    String card_uuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.phoenix_activity_delete_card);

        Intent intent = getIntent();
        if (intent != null) {
            card_uuid = intent.getStringExtra("card_uuid");
        }
        initialize();
        setListener();
    }

    private void initialize() {
        binding.deleteCard.setText(languagePreference.getTranslatedText("Delete Card"));
        binding.confirmationTitleTextView.setText(languagePreference.getTranslatedText("Are you sure, you want to delete this card?"));
        binding.confirmationTextView.setText(languagePreference.getTranslatedText("Confirming this action will remove this card from your account. Do you want to proceed?"));
        binding.alertTextView.setText(languagePreference.getTranslatedText("Card Delete is A Permanent Action"));
        binding.checkBox.setText(languagePreference.getTranslatedText("Yes, I want to permanently delete my card and delete my data"));
        binding.cancelBtn.setText(languagePreference.getTranslatedText("Cancel"));
        binding.deleteCardBtn.setText(languagePreference.getTranslatedText("Delete Card"));
    }

    private void setListener() {
        binding.cancelBtn.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finishAfterTransition();
        });

        binding.deleteCardBtn.setOnClickListener(v -> {
            if(!isInternetConnected()){
                return;
            }
            deleteCard();
        });

        // After any checkbox change, delete is enabled exactly while the box is ticked.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.deleteCardBtn.setEnabled(isChecked)
        );
    }

    //region API Call
    private void deleteCard() {
        DeleteCardInput input = new DeleteCardInput();
        input.setCardUUID(card_uuid);
        DeleteCard deleteCard = new DeleteCard(preferenceManager.getAccessToken(), input, this);
        deleteCard.execute();
    }

    @Override
    public void onDeleteCardPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onDeleteCardPostExecuted(DeleteCardOutput deleteCardOutput, String response) {
        dismissProgressDialog();
        // On code 200 a dialog confirms, and its action returns RESULT_OK and closes. Any other
        // code shows the server message as a toast, or nothing when it is null, and leaves the
        // screen open.
        if (deleteCardOutput.getCode() == 200) {
            new ConfirmationAction(this, () -> {
                setResult(RESULT_OK);
                finishAfterTransition();
            }).showConfirmationDialog("delete_card_success");
        } else if (deleteCardOutput.getMessage() != null) {
            showToast(deleteCardOutput.getMessage());
        }
    }
    //endregion
}
