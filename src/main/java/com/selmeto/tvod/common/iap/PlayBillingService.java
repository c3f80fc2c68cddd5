/*
 * Bound service that runs one Google Play Billing purchase and activates the bought plan on the
 * backend. onCreate builds a BillingClient wired to purchasesUpdatedListener and starts
 * connecting. A bound client sets the calling activity, listener and purchaseData, then calls
 * queryProductDetails, which looks up the product and launches the billing flow. Results arrive in
 * purchasesUpdatedListener, and a purchased item is sent to ActivateUserForInApp with this service
 * as callback. After a 200 reply the purchase is acknowledged for a subscription or consumed for a
 * one-time product, and the service then ends the billing connection and stops.
 */
package com.selmeto.tvod.common.iap;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.selmeto.tvapi.controller.ActivateUserForInApp;
import com.selmeto.tvapi.input.ActivateUserInput;
import com.selmeto.tvapi.output.ActivateUserOutput;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PurchaseData;

import java.util.List;

public class PlayBillingService extends Service implements ActivateUserForInApp.ActivateUserForIAPListener {

    /**
     * Error codes passed to onPurchaseFailed; in this service 00011 marks a purchase not in
     * PURCHASED state, and 00015 marks both a failed activation and BILLING_UNAVAILABLE.
     */
    public static final String ERR_GOOGLE_IAP_00010 = "ERR_GOOGLE_IAP_00010";
    public static final String ERR_GOOGLE_IAP_00011 = "ERR_GOOGLE_IAP_00011";
    public static final String ERR_GOOGLE_IAP_00012 = "ERR_GOOGLE_IAP_00012";
    public static final String ERR_GOOGLE_IAP_00013 = "ERR_GOOGLE_IAP_00013";
    public static final String ERR_GOOGLE_IAP_00014 = "ERR_GOOGLE_IAP_00014";
    // Failure Activation
    public static final String ERR_GOOGLE_IAP_00015 = "ERR_GOOGLE_IAP_00015";
    private static final String LIFECYCLE_TAG = "LC-PlayBillingService";
    private static final String TAG = "PlayBillingService";

    private final IBinder mBinder = new LocalBinder();
    /**
     * Set to true only when billing setup finishes with OK; queryProductDetails does not read it,
     * so a caller checks it before starting a purchase.
     */
    public boolean isBillingClientReady = false;
    private BillingClient mBillingClient;
    private PlayBillingListener listener;
    /**
     * Set in handlePurchase and read by activateUserForIAP and acknowledgePurchase, so those steps
     * must run after handlePurchase.
     */
    private Purchase purchase;
    private Activity callingActivity;
    private PreferenceManager preferenceManager;
    private ProductDetails selectedProductDetails;
    private PurchaseData purchaseData;

    @Override
    public void onCreate() {
        Log.d(LIFECYCLE_TAG, "onCreate()");
        super.onCreate();
        preferenceManager = PreferenceManager.getInstance(this);
        // With pending purchases enabled, a purchase can arrive in PENDING state; handlePurchase
        // treats any state other than PURCHASED as a failure.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enableExternalOffer()
                .enablePendingPurchases()
                .build();
        startClientConnection();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        public PlayBillingService getServiceInstance() {
            return PlayBillingService.this;
        }
    }

    private void startClientConnection() {
        // The disconnect callback takes no action, so isBillingClientReady keeps its last value
        // after a disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isBillingClientReady = true;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Requires listener and purchaseData to be set. The product type follows isSubscription: a
     * subscription queries "subs", anything else queries "inapp". Only one product is queried.
     */
    public void queryProductDetails() {
        listener.updateProgressBar(true);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(purchaseData.getProductId())
                .setProductType(purchaseData.isSubscription() ? "subs" : "inapp")
                .build();

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(ImmutableList.of(product))
                .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            Log.d(TAG, "onProductDetailsResponse: " + billingResult + "\nProducts Size - " + productDetailsList.size());

            // Process the response
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                selectedProductDetails = productDetailsList.get(0);
                launchBillingFlow();
            }
            else {
                Log.d(TAG, "onProductDetailsResponse: Not available");
                listener.showError("Not available");
            }
        });
    }

    /**
     * Requires callingActivity to be set, because launchBillingFlow shows the store UI over that
     * activity.
     */
    private void launchBillingFlow() {
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(selectedProductDetails);
        if (purchaseData.isSubscription()) {
            productDetailsParamsBuilder.setOfferToken("");
        }
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(productDetailsParamsBuilder.build());
        BillingFlowParams.Builder builder = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(preferenceManager.getUserUUID());
        if (!preferenceManager.getEndUserUuId().isEmpty()) {
            builder.setObfuscatedProfileId(preferenceManager.getEndUserUuId());
        }
        BillingFlowParams billingFlowParams = builder.build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(callingActivity, billingFlowParams);
        Log.d(TAG, "launchBillingFlow: " + billingResult.getResponseCode());

        // Process the response
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.showError("Something went wrong!!");
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            Log.d(TAG, "onPurchasesUpdated: " + billingResult + "\nPurchases Size - " + (purchases != null ? purchases.size() : 0));
            // An OK response handles only the first purchase and ignores a null or empty list.
            // USER_CANCELED and ITEM_ALREADY_OWNED show an empty message and keep the service
            // running. Only BILLING_UNAVAILABLE reports a failure with finishActivity set and
            // stops the service.
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    if (purchases != null && !purchases.isEmpty()) {
                        listener.updateProgressBar(true);
                        handlePurchase(purchases.get(0));
                    }
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    listener.showError("");
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    listener.showError("");
                    break;
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    listener.onPurchaseFailed(purchaseData.isSubscription(), false,
                            ERR_GOOGLE_IAP_00015, "Something Went Wrong.", true);
                    stopIAPService(true);
                    break;
                default:
                    listener.showError("Something went wrong!!");
                    break;
            }
        }
    };

    private void handlePurchase(Purchase purchase) {
        this.purchase = purchase;
        Log.i(TAG, "onPurchaseSuccess: getOriginalJson -\n" + purchase.getOriginalJson());
        Log.d(TAG, "getSignature: " + purchase.getSignature());
        Log.d(TAG, "getObfuscatedAccountId: " + purchase.getAccountIdentifiers().getObfuscatedAccountId());
        Log.d(TAG, "getObfuscatedProfileId: " + purchase.getAccountIdentifiers().getObfuscatedProfileId());

        listener.updateProgressBar(true);
        // Only PURCHASED moves on to activation; PENDING or any other state is reported as
        // ERR_GOOGLE_IAP_00011, and the service stops.
        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            activateUserForIAP();
        } else {
            listener.onPurchaseFailed(purchaseData.isSubscription(), false,
                    ERR_GOOGLE_IAP_00011, "Receipt Cancelled from Store.", false);
            stopIAPService(true);
        }
    }

    private void activateUserForIAP() {
        ActivateUserInput activateUserInput = new ActivateUserInput();
        activateUserInput.setPlanId(purchaseData.getPlanID());
        activateUserInput.setPricingId(purchaseData.getPricingId());
        activateUserInput.setMonetizationType(purchaseData.getMonetizationType());
        activateUserInput.setExternalPlanId(purchaseData.getExternalPlanId());
        // Device type 8 and the GOOGLE_PLAY_BILLING gateway code identify a Play purchase; the
        // product ID is the first entry in the purchase's product list.
        activateUserInput.setDeviceType(8);
        activateUserInput.setPackageName(purchase.getPackageName());
        activateUserInput.setPurchaseToken(purchase.getPurchaseToken());
        activateUserInput.setProductId(purchase.getProducts().get(0));
        activateUserInput.setGatewayCode("GOOGLE_PLAY_BILLING");
        // The content UUID is sent only for one-time products; subscription activations leave it
        // unset.
        if (!purchaseData.isSubscription()) {
            activateUserInput.setContentUuid(purchaseData.getContentUuid());
        }
        // This service is the listener, so the onPreExecute and onPostExecute methods below belong
        // to this request.
        new ActivateUserForInApp(activateUserInput, preferenceManager.getAccessToken(), this).execute();
    }

    @Override
    public void onPreExecute() {
        listener.updateProgressBar(true);
    }

    @Override
    public void onPostExecute(ActivateUserOutput activateUserOutput, String rawResponse) {
        listener.updateProgressBar(false);
        // Success is reported before acknowledgement, and the acknowledge or consume result does
        // not change it. On failure the purchase is neither acknowledged nor consumed before the
        // service stops.
        if (activateUserOutput.getCode() == 200) {
            listener.onPurchaseSuccess(true, false, "\""+purchaseData.getContentName()+"\" Plan Purchased Successfully");

            acknowledgePurchase();
        }
        else {
            Log.d(TAG, "Null Data Received");
            listener.onPurchaseFailed(true, false, ERR_GOOGLE_IAP_00015, "Something Went Wrong.", true);
            stopIAPService(false);
        }
    }

    private void acknowledgePurchase() {
        // Subscriptions are acknowledged, and one-time products are consumed so they can be bought
        // again. An already acknowledged purchase skips both calls and stops the service.
        if (!purchase.isAcknowledged()) {
            if (purchaseData.isSubscription()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
            else {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.consumeAsync(consumeParams, consumeResponseListener);
            }
        } else {
            Log.e(TAG, "acknowledgePurchase: Item is already acknowledged");
            stopIAPService(true);
        }
    }

    /**
     * Stops the service whatever the result; a failed acknowledgement is only logged.
     */
    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        Log.d(TAG, "onAcknowledgePurchaseResponse: " + billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The purchase was successfully acknowledged.
            Log.d(TAG, "AcknowledgeAsync Success for: " + purchaseData.getContentName());
        }
        stopIAPService(true);
    };

    /**
     * As with acknowledgement, the service stops whatever the result and a failed consume is only
     * logged.
     */
    private final ConsumeResponseListener consumeResponseListener = (billingResult, purchaseToken) -> {
        Log.d(TAG, "onConsumeResponse: " + billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The purchase was successfully consumed.
            Log.d(TAG, "ConsumeAsync Success for: " + purchaseData.getContentName());
        }
        stopIAPService(true);
    };

    /**
     * These three setters must run before queryProductDetails, because the purchase flow reads all
     * three fields.
     */
    public void setCallingActivity(Activity callingActivity) {
        this.callingActivity = callingActivity;
    }
    public void setPlayBillingListener(PlayBillingListener playBillingListener) {
        this.listener = playBillingListener;
    }
    public void setPurchaseData(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }

    /**
     * Ends the billing connection before stopping, so the client is released on every exit path
     * that passes through here.
     */
    private void stopIAPService(boolean clearPurchase) {
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        stopSelf();
    }

    /**
     * Implemented by the bound client; every call from this service passes isPendingPurchase as
     * false.
     */
    public interface PlayBillingListener {
        void updateProgressBar(boolean show);
        void onPurchaseSuccess(boolean isSubscription, boolean isPendingPurchase, String message);
        void onPurchaseFailed(boolean isSubscription, boolean isPendingPurchase, String errorCode, String message, boolean finishActivity);
        void showError(String message);
    }
}
