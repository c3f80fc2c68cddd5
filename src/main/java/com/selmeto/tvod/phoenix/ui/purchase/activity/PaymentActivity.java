/*
 * Runs the checkout for one purchase. It requests an SST token using the plan, pricing and
 * billing-type extras, shows CardFragment in card_frame once the token arrives, and confirms
 * payment with the card that fragment passes back to confirmCheckoutAPI. The token lives in
 * sstToken and is shared by checkout and by the cancel call made in onDestroy. A checkout answered
 * with code 693 triggers a new token request, and that request's callback resubmits the remembered
 * card. The outcome goes back to the caller as billing_type and is_success extras before the
 * activity finishes.
 */
package com.selmeto.tvod.phoenix.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.controller.CancelSST;
import com.selmeto.tvapi.controller.ConfirmCheckout;
import com.selmeto.tvapi.controller.GenerateSST;
import com.selmeto.tvapi.data.CardsItem;
import com.selmeto.tvapi.input.ConfirmCheckInput;
import com.selmeto.tvapi.input.GenerateSSTInput;
import com.selmeto.tvapi.input.SSTStatusInput;
import com.selmeto.tvapi.output.ConfirmCheckoutOutput;
import com.selmeto.tvapi.output.GenerateSSTOutPut;
import com.selmeto.tvapi.output.SSTStatusOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityPaymentBinding;
import com.selmeto.tvod.phoenix.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.CardFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.LinkedHashMap;

public class PaymentActivity extends BaseActivity implements GenerateSST.GenerateSSTListener,
        CancelSST.CancelSSTListener, ConfirmCheckout.ConfirmCheckoutListener {

    public final String TAG = getClass().getSimpleName();
    /**
     * Empty until a generate call returns code 200. Every checkout and the cancel call on destroy
     * send whatever value it holds at that moment.
     */
    String sstToken = "";
    /**
     * Read from the intent with 0 as the default. It is passed unchanged into generate, checkout,
     * the CardFragment arguments and the result intent.
     */
    int billingType;
    private String planUUID, pricingUUID, contentUUID;
    /**
     * Null until the first successful token. onGenerateSSTPostExecuted uses its non-null state to
     * tell a regeneration from the first generation.
     */
    CardFragment cardFragment;
    /**
     * The last card sent to checkout, kept so that a regenerated token can resubmit the same card
     * without user input.
     */
    CardsItem cardItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoenixActivityPaymentBinding binding = PhoenixActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(languagePreference.getTranslatedText("Select Card"));
        if (getIntent().hasExtra("plan_uuid")) {
            planUUID = getIntent().getStringExtra("plan_uuid");
        }
        if (getIntent().hasExtra("pricing_uuid")) {
            pricingUUID = getIntent().getStringExtra("pricing_uuid");
        }
        billingType = getIntent().getIntExtra("billing_type", 0);
        // A missing UUID, or a billing type of 0 (the default when the extra is absent), only
        // shows a toast. The token request below still runs with those values.
        if (planUUID == null || pricingUUID == null || billingType == 0) {
            showToast("Something went wrong...");
        }
        if (getIntent().hasExtra("content_uuid")) {
            contentUUID = getIntent().getStringExtra("content_uuid");
        }
        // When offline, the dialog from NetworkErrorHandler is shown instead and no token is
        // requested.
        if (NetworkUtils.isConnected()) {
            generateSSTAPI();
        } else {
            NetworkErrorHandler.showFinishingDialog(PaymentActivity.this);
        }
    }

    /**
     * Api to generate sst token
     */
    public void generateSSTAPI() {
        GenerateSSTInput generateSSTInput = new GenerateSSTInput();
        generateSSTInput.setPalnUUID(planUUID);
        generateSSTInput.setPricingUUID(pricingUUID);
        generateSSTInput.setBillingType(billingType);
        // The content UUID is optional and is left unset on the input when the intent lacks it.
        if (contentUUID != null) {
            generateSSTInput.setContentUUID(contentUUID);
        }
        generateSSTInput.setDeviceType(CommonUtils.getDeviceType(this));
        GenerateSST generateSST = new GenerateSST(preferenceManager.getAccessToken(), generateSSTInput, this);
        generateSST.execute();
    }

    @Override
    public void onGenerateSSTPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onGenerateSSTPostExecuted(GenerateSSTOutPut generateSSTOutPut, String response) {
        Log.d(TAG, "GenerateSSTOutPut =>\n" + response);
        dismissProgressDialog();
        // Only code 200 proceeds. For any other code the progress dialog closes and nothing else
        // happens, so no card list appears.
        if (generateSSTOutPut.getCode() == 200) {
            sstToken = generateSSTOutPut.getData().getSstToken();
            // Stores the token's creation time, in milliseconds, through the preference manager.
            preferenceManager.setSSTCreateTimestamp(System.currentTimeMillis());
            // On the first success, the card list is shown with the new token. Later successes
            // come only from the code-693 path, so checkout is retried with the remembered card.
            if (cardFragment == null) {
                cardFragment = new CardFragment();
                changeFragment(cardFragment);
            } else {
                confirmCheckoutAPI(cardItem);
            }
        }
    }

    /**
     * Api to confirm for payment
     *
     * @param cardsItem : Selected card for payment
     */
    public void confirmCheckoutAPI(CardsItem cardsItem) {
        // Saved before the request so that a later token regeneration can resend the same card.
        this.cardItem = cardsItem;
        ConfirmCheckInput confirmCheckInput = new ConfirmCheckInput();
        confirmCheckInput.setSstToken(sstToken);
        confirmCheckInput.setCardUUID(cardsItem.getCardUuid());
        confirmCheckInput.setBillingType(billingType);
        confirmCheckInput.setDeviceType(CommonUtils.getDeviceType(this));
        ConfirmCheckout confirmCheckout = new ConfirmCheckout(preferenceManager.getAccessToken(), confirmCheckInput,
                new LinkedHashMap<>(), this);
        confirmCheckout.execute();
    }

    @Override
    public void onConfirmCheckoutPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onConfirmCheckoutPostExecuted(ConfirmCheckoutOutput confirmCheckoutOutput, String response) {
        Log.d(TAG, response);
        dismissProgressDialog();
        if (confirmCheckoutOutput.getMessage() != null && confirmCheckoutOutput.getMessage().equals("")) {

        }
        //Success
        if (confirmCheckoutOutput.getCode() == 200) {
            // The result is sent only when the dialog callback runs, so the activity stays open
            // while the dialog is up.
            new ConfirmationAction(this, () -> {
                paymentStatus(billingType, true);
            }).showConfirmationDialog("payment_success");
        }
        //Regenerate the sst token
        else if(confirmCheckoutOutput.getCode() == 693) {
            // The retry itself starts in onGenerateSSTPostExecuted once the new token arrives.
            // Meanwhile the toast shows the server's message.
            generateSSTAPI();
            showToast(confirmCheckoutOutput.getMessage());
        }
        //Failed
        else if (confirmCheckoutOutput.getCode() == 801) {
            new ConfirmationAction(this, () -> {
                paymentStatus(billingType, false);
            }).showConfirmationDialog("payment_failed");
        } else {
            paymentStatus(billingType, false);
        }
    }

    /**
     * Sends the current token with status cancel. It is called from onDestroy, and its callbacks
     * only log.
     */
    public void cancelSSTAPI() {
        SSTStatusInput sstStatusInput = new SSTStatusInput();
        sstStatusInput.setSstToken(sstToken);
        final String SST_STATUS_CANCEL = "cancel";
        sstStatusInput.setStatus(SST_STATUS_CANCEL);
        CancelSST cancelSST = new CancelSST(preferenceManager.getAccessToken(), sstStatusInput, this);
        cancelSST.execute();
    }

    @Override
    public void onCancelSSTPreExecuted() {
        Log.d(TAG, "Finishing Current Session");
    }

    @Override
    public void onCancelSSTPostExecuted(SSTStatusOutput sstStatusOutput, String response) {
        Log.d(TAG, "Cancel SSTStatusOutput =>\n" + response);
    }

    /**
     * Change the Fragment and send required data as argument
     *
     * @param fragment : Next Fragment
     */
    private void changeFragment(Fragment fragment) {
        // The fragment reads billing_type and sst_token from these arguments in onViewCreated.
        // They are set only here, once per fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("billing_type", billingType);
        bundle.putString("sst_token", sstToken);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces whatever occupies card_frame. commit is asynchronous, so the fragment's views
        // appear on a later frame.
        fragmentTransaction.replace(R.id.card_frame, fragment);
        fragmentTransaction.commit();
    }


    /**
     * Send Back status to previous activity
     *
     * @param billingType : Billing type of the purchase
     * @param status      : true if success, false if failed
     */
    private void paymentStatus(int billingType, boolean status) {
        // Both outcomes return RESULT_OK, so the caller must read is_success to tell success from
        // failure.
        Intent intent = new Intent();
        intent.putExtra("billing_type", billingType);
        intent.putExtra("is_success", status);
        setResult(RESULT_OK, intent);
        // Finishing leads to onDestroy, which cancels the held token.
        finishAfterTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after a successful payment or a configuration change,
        // and cancels whatever token is held at that point.
        cancelSSTAPI();
    }
}
