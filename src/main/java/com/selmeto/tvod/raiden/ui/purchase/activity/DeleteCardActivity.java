/*
 * Confirms and carries out removal of one saved card, identified by the "card_uuid" extra.
 * onCreate fills the translated texts and wires the buttons: the checkbox enables or disables the
 * delete button, and delete checks connectivity before sending the request with the access token.
 * The callback shows a confirmation dialog that returns RESULT_OK, or shows the server message as
 * a toast; cancel returns RESULT_CANCELED.
 */
package com.selmeto.tvod.raiden.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selmeto.tvapi.controller.DeleteCard;
import com.selmeto.tvapi.input.DeleteCardInput;
import com.selmeto.tvapi.output.DeleteCardOutput;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityDeleteCardBinding;
import com.selmeto.tvod.raiden.ui.dialogs.ConfirmationAction;

public class DeleteCardActivity extends BaseActivity implements DeleteCard.DeleteCardListener {

    RaidenActivityDeleteCardBinding binding;
    /**
     * Stays "" only when there is no intent; otherwise it takes the extra, which is null if that
     * extra is missing.
     */
    String card_uuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.raiden_activity_delete_card);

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
        binding.cancelBtn.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finishAfterTransition();
        });

        binding.deleteCardBtn.setOnClickListener(view -> {
            if (!isInternetConnected())
                return;

            deleteCard();
        });

        // Ties the delete button to the checkbox, so a delete needs the box ticked after any later
        // unticking.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) ->{
            binding.deleteCardBtn.setEnabled(isChecked);
         });
    }

    private void deleteCard() {
        DeleteCardInput deleteCardInput = new DeleteCardInput();
        deleteCardInput.setCardUUID(card_uuid);

        DeleteCard deleteCard = new DeleteCard(preferenceManager.getAccessToken(), deleteCardInput, this);
        deleteCard.execute();
    }

    @Override
    public void onDeleteCardPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onDeleteCardPostExecuted(DeleteCardOutput deleteCardOutput, String rawResponse) {
        dismissProgressDialog();

        // On code 200 the "delete_card_success" dialog is shown, and its action sets RESULT_OK and
        // closes the screen.
        if (deleteCardOutput.getCode() == 200) {
            new ConfirmationAction(DeleteCardActivity.this, () -> {
                setResult(RESULT_OK);
                finishAfterTransition();
            }).showConfirmationDialog("delete_card_success");
        } else if (deleteCardOutput.getMessage() != null) {
            showToast(deleteCardOutput.getMessage());
        }
    }
}
