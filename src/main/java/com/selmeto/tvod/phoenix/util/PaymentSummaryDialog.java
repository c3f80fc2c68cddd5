/*
 * Builds a fullscreen payment summary for either a subscription plan or a pay-per-view item and
 * reports which payment gateway the user picked. Both show methods inflate the same layout, fill
 * its labels with translated text and the purchase details, wire three pay buttons, show the
 * dialog, and then choose which buttons become visible and which takes focus from the device type,
 * a feature flag and whether the purchase has an external plan id. The listener hears the chosen
 * gateway first and onDismiss after, whenever the dialog closes.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.model.PurchaseData;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixPurchaseSubscriptionBinding;

public class PaymentSummaryDialog {

    /**
     * Both methods have empty defaults, so a caller implements only the events it needs.
     */
    public interface PaymentSummaryListener {
        default void onPaymentModeSelected(String paymentMode, PurchaseData purchaseData) {}

        default void onDismiss() {}
    }

    private final Context mContext;
    private final PaymentSummaryListener listener;
    private final FeatureHandler featureHandler;
    private final LanguagePreference languagePreference;
    /**
     * Replaced by each show call.
     */
    private AlertDialog customDialog;

    /**
     * The listener must not be null: the dismiss listener and every pay button call it without a
     * check.
     */
    public PaymentSummaryDialog(Context mContext, PaymentSummaryListener paymentSummaryListener) {
        this.mContext = mContext;
        this.listener = paymentSummaryListener;
        this.featureHandler = FeatureHandler.getInstance(mContext);
        this.languagePreference = LanguagePreference.getInstance(mContext);
    }

    public void showSubSummary(PurchaseData purchaseData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Cancelable lets back close the dialog, which reports only onDismiss and no payment mode.
        builder.setCancelable(true);
        builder.setOnDismissListener(dialog -> listener.onDismiss());
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_purchase_subscription, null);
        PhoenixPurchaseSubscriptionBinding binding = PhoenixPurchaseSubscriptionBinding.bind(dialogView);
        builder.setView(dialogView);
        customDialog = builder.create();

        binding.purchaseSubscription.setText(languagePreference.getTranslatedText("Purchase Subscription"));
        binding.planHeader.setText(languagePreference.getTranslatedText("Plan"));
        binding.durationHeader.setText(languagePreference.getTranslatedText("Duration"));
        binding.amountHeader.setText(languagePreference.getTranslatedText("Amount"));
        binding.selectPaymentMethod.setText(languagePreference.getTranslatedText("Select Payment Method"));
        binding.tvGooglePlay.setText(languagePreference.getTranslatedText("Pay using Google Play"));
        binding.tvAmazonIap.setText(languagePreference.getTranslatedText("Pay using Amazon"));
        binding.tvCards.setText(languagePreference.getTranslatedText("Credit or Debit card"));

        binding.planName.setText(purchaseData.getPlanName());
        binding.duration.setText(purchaseData.getPlanDuration());
        binding.tvAmount.setText(purchaseData.getPricingStr());

        // Setup click listeners
        binding.payUsingGooglePlay.setOnClickListener(v -> {
            // The gateway identifier is reported first and the dialog dismissed after, so
            // onPaymentModeSelected runs before onDismiss for the same click.
            listener.onPaymentModeSelected("gateway-google-play-billing", purchaseData);
            customDialog.dismiss();
        });

        binding.payUsingAmazon.setOnClickListener(v -> {
            listener.onPaymentModeSelected("gateway-amazon-iap", purchaseData);
            customDialog.dismiss();
        });

        binding.payUsingCard.setOnClickListener(view -> {
            listener.onPaymentModeSelected("gateway-stripe", purchaseData);
            customDialog.dismiss();
        });

        // Visibility and focus change only after show, so requestFocus acts on views already in
        // the shown window.
        customDialog.show();

        // On a device flagged as Fire TV only the Amazon button is made visible here;
        // getExternalPlanId must not return null, and an empty id shows a toast and closes the
        // dialog at once, which also fires onDismiss.
        if (featureHandler.isAmazonFireTV()) {
            if (!purchaseData.getExternalPlanId().isEmpty()) {
                binding.payUsingAmazon.setVisibility(View.VISIBLE);
                binding.payUsingAmazon.requestFocus();
            } else {
                Toast.makeText(mContext, languagePreference.getTranslatedText("Something went wrong..."), Toast.LENGTH_SHORT).show();
                customDialog.dismiss();
            }
        } else {
            // Elsewhere the card button is always made visible; the Play button joins it only when
            // Play billing is enabled and the external plan id is non-empty, and then takes focus.
            // Example: billing enabled with an empty id leaves focus on the card button.
            binding.payUsingCard.setVisibility(View.VISIBLE);
            if(featureHandler.isPlayBillingEnabled() && !purchaseData.getExternalPlanId().isEmpty()){
                binding.payUsingGooglePlay.setVisibility(View.VISIBLE);
                binding.payUsingGooglePlay.requestFocus();
            } else {
                binding.payUsingCard.requestFocus();
            }
        }
    }

    /**
     * Same flow as showSubSummary, but the headers describe a content purchase and the rows show
     * the content name and access period instead of plan name and duration.
     */
    public void showPpvSummary(PurchaseData purchaseData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);
        builder.setOnDismissListener(dialog -> listener.onDismiss());
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.phoenix_purchase_subscription, null);
        PhoenixPurchaseSubscriptionBinding binding = PhoenixPurchaseSubscriptionBinding.bind(dialogView);
        builder.setView(dialogView);
        customDialog = builder.create();

        binding.purchaseSubscription.setText(languagePreference.getTranslatedText("Purchase Content"));
        binding.planHeader.setText(languagePreference.getTranslatedText("Content Name"));
        binding.durationHeader.setText(languagePreference.getTranslatedText("Access Period"));
        binding.amountHeader.setText(languagePreference.getTranslatedText("Amount"));
        binding.selectPaymentMethod.setText(languagePreference.getTranslatedText("Select Payment Method"));
        binding.tvGooglePlay.setText(languagePreference.getTranslatedText("Pay using Google Play"));
        binding.tvAmazonIap.setText(languagePreference.getTranslatedText("Pay using Amazon"));
        binding.tvCards.setText(languagePreference.getTranslatedText("Credit or Debit card"));

        binding.planName.setText(purchaseData.getContentName());
        binding.duration.setText(purchaseData.getPpvAccessDuration());
        binding.tvAmount.setText(purchaseData.getPricingStr());

        // Setup click listeners
        binding.payUsingGooglePlay.setOnClickListener(v -> {
            listener.onPaymentModeSelected("gateway-google-play-billing", purchaseData);
            customDialog.dismiss();
        });

        binding.payUsingAmazon.setOnClickListener(v -> {
            listener.onPaymentModeSelected("gateway-amazon-iap", purchaseData);
            customDialog.dismiss();
        });

        binding.payUsingCard.setOnClickListener(view -> {
            listener.onPaymentModeSelected("gateway-stripe", purchaseData);
            customDialog.dismiss();
        });

        customDialog.show();

        // The same device and plan-id rules as the subscription summary decide the buttons and
        // focus.
        if (featureHandler.isAmazonFireTV()) {
            if (!purchaseData.getExternalPlanId().isEmpty()) {
                binding.payUsingAmazon.setVisibility(View.VISIBLE);
                binding.payUsingAmazon.requestFocus();
            } else {
                Toast.makeText(mContext, languagePreference.getTranslatedText("Something went wrong..."), Toast.LENGTH_SHORT).show();
                customDialog.dismiss();
            }
        } else {
            binding.payUsingCard.setVisibility(View.VISIBLE);
            if(featureHandler.isPlayBillingEnabled() && !purchaseData.getExternalPlanId().isEmpty()){
                binding.payUsingGooglePlay.setVisibility(View.VISIBLE);
                binding.payUsingGooglePlay.requestFocus();
            } else {
                binding.payUsingCard.requestFocus();
            }
        }
    }
}
