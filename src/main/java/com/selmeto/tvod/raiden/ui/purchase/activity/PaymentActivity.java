/*
 * Runs the card checkout for one plan purchase. On start it reads the plan, pricing, billing type
 * and optional content ids from the intent and requests an SST token. The first successful token
 * shows a CardFragment, which calls back into confirmCheckoutAPI with the chosen card. The
 * checkout result goes back to the caller through paymentStatus. If the server answers 693, a new
 * token is requested and the same card is checked out again. The current token is sent with status
 * cancel when the activity is destroyed.
 */
package com.selmeto.tvod.raiden.ui.purchase.activity;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityPaymentBinding;
import com.selmeto.tvod.raiden.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.raiden.ui.purchase.fragment.CardFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.LinkedHashMap;

public class PaymentActivity extends BaseActivity implements GenerateSST.GenerateSSTListener, CancelSST.CancelSSTListener, ConfirmCheckout.ConfirmCheckoutListener {
    public final String TAG = getClass().getSimpleName();
    CardFragment cardFragment;
    /**
     * Token from the latest successful GenerateSST response; confirmCheckoutAPI and cancelSSTAPI
     * both send whatever value it holds at call time.
     */
    String sstToken = "";
    /**
     * Card from the last confirmCheckoutAPI call, kept so the checkout can be repeated after a new
     * token is generated.
     */
    CardsItem cardItem;
    /**
     * Read from the intent with default 0, then passed unchanged to the SST request, the checkout,
     * the card fragment and the returned result.
     */
    int billingType;
    private String planUUID;
    private String pricingUUID;
    private String contentUUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RaidenActivityPaymentBinding binding = RaidenActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.title.setText(languagePreference.getTranslatedText("Select Card"));

        if (getIntent().hasExtra("plan_uuid")) {
            planUUID = getIntent().getStringExtra("plan_uuid");
        }

        if (getIntent().hasExtra("pricing_uuid")) {
            pricingUUID = getIntent().getStringExtra("pricing_uuid");
        }

        billingType = getIntent().getIntExtra("billing_type", 0);

        // Missing ids or a billing type of 0 only show a toast; the flow below still runs with
        // those values.
        if (planUUID == null || pricingUUID == null || billingType == 0)
            showToast("Something went wrong...");

        contentUUID = getIntent().getStringExtra("content_uuid");

        // Without a connection no token is requested and the finishing dialog is shown instead.
        if (NetworkUtils.isConnected()) {
            generateSSTAPI();
        } else {
            NetworkErrorHandler.showFinishingDialog(this);
        }

    }

    public void generateSSTAPI() {
        GenerateSSTInput generateSSTInput = new GenerateSSTInput();
        generateSSTInput.setPalnUUID(planUUID);
        generateSSTInput.setPricingUUID(pricingUUID);
        generateSSTInput.setBillingType(billingType);
        // content_uuid is optional and is only set when the intent carried it.
        if (contentUUID != null)
            generateSSTInput.setContentUUID(contentUUID);
        generateSSTInput.setDeviceType(CommonUtils.getDeviceType(this));
        GenerateSST generateSST = new GenerateSST(preferenceManager.getAccessToken(), generateSSTInput, this);
        generateSST.execute();
    }

    @Override
    public void onGenerateSSTPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onGenerateSSTPostExecuted(GenerateSSTOutPut sstOutPut, String response) {
        Log.d(TAG, "GenerateSSTOutPut =>\n" + response);
        dismissProgressDialog();

        // Any code other than 200 only dismisses the progress dialog, so no card list is shown.
        if (sstOutPut.getCode() == 200) {
            sstToken = sstOutPut.getData().getSstToken();
            preferenceManager.setSSTCreateTimestamp(System.currentTimeMillis());
            // The first token shows the card list. A later token, such as one requested after a
            // 693 answer, re-runs the checkout with the stored card instead of recreating the
            // fragment.
            if (cardFragment == null)
                changeFragment(cardFragment = new CardFragment());
            else confirmCheckoutAPI(cardItem);

        }
    }

    public void confirmCheckoutAPI(CardsItem cardsItem) {
        cardItem = cardsItem;
        ConfirmCheckInput confirmCheckInput = new ConfirmCheckInput();
        confirmCheckInput.setSstToken(sstToken);
        confirmCheckInput.setCardUUID(cardsItem.getCardUuid());
        confirmCheckInput.setBillingType(billingType);
        confirmCheckInput.setDeviceType(CommonUtils.getDeviceType(this));
        ConfirmCheckout confirmCheckout = new ConfirmCheckout(preferenceManager.getAccessToken(), confirmCheckInput, new LinkedHashMap<>(), this);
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

        // For 200 and 801 the activity finishes only through the dialog's action. For 693 a new
        // token is requested, and its success re-runs checkout with the same card through
        // onGenerateSSTPostExecuted. Any other code finishes at once with a failure.
        if (confirmCheckoutOutput.getCode() == 200) {
            new ConfirmationAction(PaymentActivity.this, () -> paymentStatus(billingType, true)).showConfirmationDialog("payment_success");
        } else if (confirmCheckoutOutput.getCode() == 693) {
            generateSSTAPI();
            showToast(confirmCheckoutOutput.getMessage());
        } else if (confirmCheckoutOutput.getCode() == 801) {
            new ConfirmationAction(PaymentActivity.this, () -> paymentStatus(billingType, false)).showConfirmationDialog("payment_failed");
        } else {
            paymentStatus(billingType, false);

        }


    }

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
    public void onCancelSSTPostExecuted(SSTStatusOutput cancelOutput, String response) {
        Log.d(TAG, "Cancel SSTStatusOutput =>\n" + response);
    }

    /**
     * Arguments carry the billing type and the token current at this moment; a token generated
     * later reaches the checkout through this activity's sstToken field, not through the fragment.
     */
    private void changeFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("billing_type", billingType);
        bundle.putString("sst_token", sstToken);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.card_frame, fragment);
        fragmentTransaction.commit();
    }



    /**
     * The result code is RESULT_OK for both outcomes, so the caller must read is_success, along
     * with billing_type, to tell them apart.
     */
    private void paymentStatus(int billingType, boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra("billing_type", billingType);
        intent.putExtra("is_success", isSuccess);
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

    /**
     * Cancels the current token on every destroy, including after a finished payment; the response
     * is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelSSTAPI();
    }
}
