/*
 * Android service, both bound and started, that runs one Amazon in-app purchase and then activates
 * the bought plan on the backend. A client binds through LocalBinder and must call
 * registerCallback before the start intent arrives, since iapCallbacks is used without a null
 * check. onStartCommand parses the purchase JSON into purchaseData and stores it. It then either
 * requests user data, for a pending purchase, or requests product data and starts the purchase for
 * the first SKU a second later. Store results return through the PurchaseUpdateListener methods; a
 * receipt that is not cancelled goes to activateUserForIAP, which reports success or failure and
 * stops the service.
 */
package com.selmeto.tvod.common.iap;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.selmeto.tvapi.controller.ActivateUserForInApp;
import com.selmeto.tvapi.input.ActivateUserInput;
import com.selmeto.tvapi.output.ActivateUserOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PurchaseData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AmazonIAPService extends Service implements PurchaseListener.PurchaseUpdateListener {

    /**
     * Returns the running service so a bound client can call registerCallback on it directly.
     */
    public class LocalBinder extends Binder {
        public AmazonIAPService getServiceInstance() {
            return AmazonIAPService.this;
        }
    }
    private static final String TAG = AmazonIAPService.class.getSimpleName();
    Context mContext;
    AmazonIAPCallbacks iapCallbacks;

    PreferenceManager preferenceManager;

    private ArrayList<String> skuArrayList = new ArrayList<>();
    private final IBinder mBinder = new LocalBinder();
    /**
     * True when the start intent asks to finish an earlier purchase instead of starting a new one;
     * passed back unchanged in most failure and success callbacks.
     */
    boolean isPendingPurchase;

    /**
     * Parsed from "amazon_iap_json" on each start; supplies the plan, pricing, SKU, content and
     * receipt fields for activation and decides whether a receipt is handled as a subscription or
     * a consumable.
     */
    PurchaseData purchaseData;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public interface AmazonIAPCallbacks {
        void updateProgressBar(boolean show);
        void onPurchaseSuccess(boolean isSubscription, boolean isPendingPurchase, String message);
        void onPurchaseFailed(boolean isSubscription, boolean isPendingPurchase, String errorCode, String message, boolean finishActivity);
        void onPurchaseFailed(String message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        preferenceManager = PreferenceManager.getInstance(mContext);
        setupIAPOnCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a sticky restart can deliver, or a missing sku_list ends the start
        // with a generic failure; the check applies to pending purchases too, so their intent also
        // needs sku_list.
        if (intent == null || intent.getStringArrayListExtra("sku_list") == null) {
            iapCallbacks.onPurchaseFailed(purchaseData.isSubscription(), isPendingPurchase, "ERR_AMZ_IAP_00000", "Something went wrong.", false);
            stopIAPService(true);
            return START_STICKY;
        }
        isPendingPurchase = intent.getBooleanExtra("is_pending_purchase", false);
        String amazonIAPJSON = intent.getStringExtra("amazon_iap_json");
        Log.d(TAG, "AmazonIAPData =>\n" + amazonIAPJSON);
        purchaseData = CommonUtils.getGSON().fromJson(amazonIAPJSON, PurchaseData.class);
        // Keeps the raw JSON after the service stops: stopIAPService(false), called only after a
        // failed backend activation, leaves it stored, and every other stop clears it.
        preferenceManager.clearAmazonIAPPurchaseJSON();
        preferenceManager.setAmazonIAPPurchaseJSON(amazonIAPJSON);
        if (isPendingPurchase) {
            // The user ID arrives later in onUserDataResponse, which activates using the receipt
            // ID held in purchaseData rather than a new store receipt.
            PurchasingService.getUserData();
        }
        else {
            skuArrayList = intent.getStringArrayListExtra("sku_list");
            final Set<String> productSkus = new HashSet<>(skuArrayList);
            PurchasingService.getProductData(productSkus);

            // Give the product data request time before starting the purchase
            final Handler handler = new Handler();
            // Handler() binds to the calling thread's looper, the main thread for onStartCommand,
            // so startPurchaseFlow runs there 1000 ms later whether or not product data has
            // arrived.
            handler.postDelayed(this::startPurchaseFlow, 1000);
        }
        return START_STICKY;
    }

    private void startPurchaseFlow() {
        // Only the first SKU is bought; an empty list stops the service and clears the stored JSON
        // without calling back.
        if (skuArrayList.size() > 0) {
            iapCallbacks.updateProgressBar(false);
            PurchasingService.purchase(skuArrayList.get(0));
        } else {
            stopIAPService(true);
        }
    }

    /**
     * For a pending purchase the receipt ID comes from the stored JSON, while the user ID comes
     * from the store's user data response.
     */
    private void handleUnfulfilledPurchase(String amazonUserID) {
        activateUserForIAP(purchaseData.getReceiptID(), amazonUserID);
    }

    private void setupIAPOnCreate() {
        PurchaseListener purchaseListener = new PurchaseListener(this);
        Log.d("TAG", "onCreate: registering PurchasingListener");
        // Registered once per service creation with the application context; PurchaseListener
        // forwards results to this class's onSuccess, onFailure, onUserDataResponse and
        // alreadyPurchased.
        PurchasingService.registerListener(getApplicationContext(), purchaseListener);
    }

    private void activateUserForIAP(String amazonReceiptId, String amazonUserId) {
        ActivateUserInput activateUserInput = new ActivateUserInput();
        activateUserInput.setPlanId(purchaseData.getPlanID());
        activateUserInput.setPricingId(purchaseData.getPricingId());
        activateUserInput.setMonetizationType(purchaseData.getMonetizationType());
        activateUserInput.setExternalPlanId(purchaseData.getExternalPlanId());
        // Fixed device type sent for every Amazon activation; the Play Billing flow sends 8.
        activateUserInput.setDeviceType(9);
        activateUserInput.setAmazonIapSku(purchaseData.getSku());
        activateUserInput.setAmazonReceiptId(amazonReceiptId);
        activateUserInput.setAmazonUserId(amazonUserId);
        activateUserInput.setContentUuid(purchaseData.getContentUuid());
        new ActivateUserForInApp(activateUserInput, preferenceManager.getAccessToken(), new ActivateUserForInApp.ActivateUserForIAPListener() {
            @Override
            public void onPreExecute() { }

            @Override
            public void onPostExecute(ActivateUserOutput activateUserOutput, String rawResponse) {
                // On code 200 the store is told the receipt is fulfilled before success is
                // reported; on any other code fulfillment is not reported and the stored JSON is
                // kept, with finishActivity set to true.
                if(activateUserOutput.getCode() == 200) {
                    PurchasingService.notifyFulfillment(amazonReceiptId, FulfillmentResult.FULFILLED);
                    iapCallbacks.onPurchaseSuccess(true, isPendingPurchase, "\""+purchaseData.getContentName()+"\" Plan Purchased Successfully");
                    stopIAPService(true);
                } else {
                    Log.d(TAG, "Null Data Received");
                    iapCallbacks.onPurchaseFailed(true, isPendingPurchase, "ERR_AMZ_IAP_00015", "Something Went Wrong.", true);
                    stopIAPService(false);
                }
            }
        }).execute();
    }

    @Override
    public void onSuccess(Receipt receipt, UserData userData) {
        Log.i(TAG, "onPurchaseSuccess: Receipt -\n" + receipt.toString());
        Log.i(TAG, "onPurchaseSuccess: UserData -\n" + userData.toString());
        iapCallbacks.updateProgressBar(true);
        // The subscription or consumable choice comes from the start intent's JSON, not from the
        // receipt; both handlers behave the same except for the isSubscription flag in the cancel
        // failure.
        if (purchaseData.isSubscription()) {
            handleSubscriptionPurchase(receipt, userData);
        }
        else {
            handleConsumablePurchase(receipt, userData);
        }
    }

    @Override
    public void onFailure(String errCode, String message) {
        Log.d(TAG, errCode + " => Purchase Failed - " + message);
        iapCallbacks.onPurchaseFailed(purchaseData.isSubscription(), isPendingPurchase, errCode, message, false);
        stopIAPService(true);
    }

    @Override
    public void onUserDataResponse(String amazonUserID) {
        Log.d(TAG, "Received User ID => " + amazonUserID);
        // Only pending purchases act on the user ID; in the normal purchase flow the response is
        // only logged. Activation runs 500 ms later on this thread's looper.
        if (isPendingPurchase) {
            Log.d(TAG, "Handling Existing Previous Purchase");
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                handleUnfulfilledPurchase(amazonUserID);
            }, 500);
        }
    }

    @Override
    public void alreadyPurchased(String message) {
        // Reported with a message only; the service keeps running and the stored JSON is not
        // cleared.
        iapCallbacks.onPurchaseFailed(message);
    }

    public void handleSubscriptionPurchase(Receipt receipt, UserData userData) {
        // A cancelled receipt fails with ERR_AMZ_IAP_00011 and clears the stored JSON; otherwise
        // the receipt and the store user ID go to the backend.
        if(receipt.isCanceled()) {
            iapCallbacks.onPurchaseFailed(true, isPendingPurchase, "ERR_AMZ_IAP_00011", "Receipt Cancelled from Store.", false);
            stopIAPService(true);
        } else {
            activateUserForIAP(receipt.getReceiptId(), userData.getUserId());
        }
    }

    public void handleConsumablePurchase(Receipt receipt, UserData userData) {
        if(receipt.isCanceled()) {
            iapCallbacks.onPurchaseFailed(false, isPendingPurchase, "ERR_AMZ_IAP_00011", "Receipt Cancelled from Store.", false);
            stopIAPService(true);
        } else {
            activateUserForIAP(receipt.getReceiptId(), userData.getUserId());
        }
    }

    /**
     * clearPurchase is false only after a failed backend activation, so that purchase's JSON stays
     * in preferences.
     */
    private void stopIAPService(boolean clearPurchase) {
        if (clearPurchase) {
            preferenceManager.clearAmazonIAPPurchaseJSON();
        }
        stopSelf();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "Unbinding Service");
        return super.onUnbind(intent);
    }

    /**
     * Must be called before the start intent is delivered; every outcome is reported through this
     * reference.
     */
    public void registerCallback(AmazonIAPCallbacks iapCallbacks) {
        this.iapCallbacks = iapCallbacks;
    }

}
