/*
 * Shows a full-screen payment summary for a subscription plan or a pay-per-view item and reports
 * the chosen payment gateway to a listener. Both show methods inflate the same layout and fill its
 * headers with translated text. They fill the rows from PurchaseData and wire three pay buttons to
 * fixed gateway ids. After show(), FeatureHandler decides which buttons become visible and
 * focused. On Fire TV only Amazon is offered. Elsewhere card payment is always offered, and Google
 * Play is offered when billing is enabled and the plan has an external id.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.model.PurchaseData;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenPurchaseSubscriptionBinding;

public class PaymentSummaryDialog {
    private final Context mContext;
    private final PaymentSummaryListener listener;
    private final FeatureHandler featureHandler;
    private final LanguagePreference languagePreference;
    /**
     * Holds the dialog built by the latest show call; the pay buttons dismiss whatever this field
     * holds at click time.
     */
    private AlertDialog customDialog;

    public PaymentSummaryDialog(Context mContext, PaymentSummaryListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        featureHandler = FeatureHandler.getInstance(mContext);
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    /**
     * A payment click first calls onPaymentModeSelected and then dismisses. That dismissal fires
     * onDismiss, so the listener sees both calls in that order.
     */
    public void showSubSummary(PurchaseData purchaseData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);
        // Fires on every dismissal: a back press, a payment choice, or the Fire TV error path
        // below.
        builder.setOnDismissListener((DialogInterface dialog) -> {
            listener.onDismiss();
        });

        LayoutInflater iptvLayoutInflater = LayoutInflater.from(mContext);
        View dialogView = iptvLayoutInflater.inflate(R.layout.raiden_purchase_subscription, null);

        // The binding is bound to the inflated view that becomes the dialog content, so its fields
        // edit what the dialog shows.
        RaidenPurchaseSubscriptionBinding binding = RaidenPurchaseSubscriptionBinding.bind(dialogView);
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

        binding.payUsingGooglePlay.setOnClickListener(v -> {
            // The gateway id strings are the values handed to the listener; these three literals
            // are the only ones this class sends.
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

        // Visibility and focus are set after show(). Buttons that are never set to VISIBLE here
        // keep whatever visibility the layout gives them.
        customDialog.show();
        if (featureHandler.isAmazonFireTV()) {
            // With an empty external plan id on Fire TV, no button is offered. A toast appears and
            // the dialog closes at once, which still reaches onDismiss.
            if (!purchaseData.getExternalPlanId().isEmpty()) {
                binding.payUsingAmazon.setVisibility(View.VISIBLE);
                binding.payUsingAmazon.requestFocus();
            } else {
                Toast.makeText(mContext, languagePreference.getTranslatedText("Something went wrong..."), Toast.LENGTH_SHORT).show();
                customDialog.dismiss();
            }
        } else {
            // Card payment is offered on every non-Fire TV device. Focus goes to Google Play when
            // it is shown and to the card button otherwise.
            binding.payUsingCard.setVisibility(View.VISIBLE);
            if (featureHandler.isPlayBillingEnabled() &&
                    !purchaseData.getExternalPlanId().isEmpty()) {
                binding.payUsingGooglePlay.setVisibility(View.VISIBLE);
                binding.payUsingGooglePlay.requestFocus();
            } else {
                binding.payUsingCard.requestFocus();
            }
        }
    }

    /**
     * Shares the layout and button logic with showSubSummary. The headers read as content
     * purchase, and the rows show the content name and PPV access period instead of plan fields.
     */
    public void showPpvSummary(PurchaseData purchaseData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setCancelable(true);
        builder.setOnDismissListener((dialog) -> listener.onDismiss());

        LayoutInflater iptvLayoutInflater = LayoutInflater.from(mContext);
        View dialogView = iptvLayoutInflater.inflate(R.layout.raiden_purchase_subscription, null);

        RaidenPurchaseSubscriptionBinding binding = RaidenPurchaseSubscriptionBinding.bind(dialogView);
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
            if (featureHandler.isPlayBillingEnabled() &&
                    !purchaseData.getExternalPlanId().isEmpty()) {
                binding.payUsingGooglePlay.setVisibility(View.VISIBLE);
                binding.payUsingGooglePlay.requestFocus();
            } else {
                binding.payUsingCard.requestFocus();
            }
        }
    }

    /**
     * Both methods are no-op defaults, so an implementer can override only the one it needs.
     */
    public interface PaymentSummaryListener {
        default void onPaymentModeSelected(String paymentGateway, PurchaseData purchaseData) {
        }

        default void onDismiss() {
        }
    }
}
