/*
 * Receives Amazon in-app purchasing callbacks and passes their outcomes to one of two app
 * callbacks. Which one depends on the constructor used, so only one of the two listener fields is
 * ever set. User data and purchase results go to PurchaseUpdateListener. Purchase-update results
 * go to PendingPurchaseUpdateListener, one call per receipt, or a single call with false when a
 * page holds none. When a page reports more, the next page is requested and comes back through
 * onPurchaseUpdatesResponse. Product data results and failed requests are only logged.
 */
package com.selmeto.tvod.common.iap;

import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Set;

public class PurchaseListener implements PurchasingListener {
    private static final String TAG = PurchaseListener.class.getSimpleName();

    /**
     * Error codes offered to callers. This class passes only ERR_AMZ_IAP_00001, from
     * onPurchaseResponse, for an invalid SKU and for a failed or unsupported purchase.
     */
    public static final String ERR_AMZ_IAP_00000 = "ERR_AMZ_IAP_00000";
    public static final String ERR_AMZ_IAP_00001 = "ERR_AMZ_IAP_00001";
    public static final String ERR_AMZ_IAP_00002 = "ERR_AMZ_IAP_00002";
    public static final String ERR_AMZ_IAP_00003 = "ERR_AMZ_IAP_00003";
    public static final String ERR_AMZ_IAP_00004 = "ERR_AMZ_IAP_00004";
    public static final String ERR_AMZ_IAP_00010 = "ERR_AMZ_IAP_00010";
    public static final String ERR_AMZ_IAP_00011 = "ERR_AMZ_IAP_00011";
    public static final String ERR_AMZ_IAP_00012 = "ERR_AMZ_IAP_00012";
    public static final String ERR_AMZ_IAP_00013 = "ERR_AMZ_IAP_00013";
    public static final String ERR_AMZ_IAP_00014 = "ERR_AMZ_IAP_00014";
    public static final String ERR_AMZ_IAP_00015 = "ERR_AMZ_IAP_00015";


    /**
     * Set only by the PurchaseUpdateListener constructor and null otherwise; the next field is set
     * only by the other constructor.
     */
    private PurchaseUpdateListener purchaseUpdateListener;
    private PendingPurchaseUpdateListener pendingPurchaseUpdateListener;

    private String currentUserId = null;
    private String currentMarketplace = null;

    /**
     * Restore flow: onPurchaseUpdatesResponse reports here, and onUserDataResponse forwards
     * nothing because purchaseUpdateListener stays null.
     */
    public PurchaseListener(PendingPurchaseUpdateListener listener) {
        pendingPurchaseUpdateListener = listener;
    }

    /**
     * Buying flow: user data and purchase results reach this listener, and purchase-update
     * responses produce no callback because the pending listener is null.
     */
    public PurchaseListener(PurchaseUpdateListener listener) {
        purchaseUpdateListener = listener;
    }

    /**
     * Only a SUCCESSFUL response reaches the app, and only its user id; the marketplace is just
     * logged. FAILED and NOT_SUPPORTED are logged with no callback.
     */
    @Override
    public void onUserDataResponse(final UserDataResponse response) {

        Log.d(TAG, "onGetUserDataResponse: requestId (" + response.getRequestId()
                + ") userIdRequestStatus: "
                + response.getRequestStatus() + ")");
        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                Log.d(TAG, "onUserDataResponse: get user id ("
                        + response.getUserData().getUserId()
                        + ", marketplace ("
                        + response.getUserData().getMarketplace()
                        + ") ");

                // Null when this instance was built for pending purchases, so the user id is then
                // dropped.
                if(null != purchaseUpdateListener) {
                    purchaseUpdateListener.onUserDataResponse(response.getUserData().getUserId());
                }
                break;

            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onUserDataResponse failed, status code is " + status);
                break;
        }

    }

    /**
     * Reports to neither listener; a successful response only logs how many requested SKUs the
     * store could not return.
     */
    @Override
    public void onProductDataResponse(final ProductDataResponse response) {

        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        Log.d(TAG, "onProductDataResponse: RequestStatus (" + status + ")");

        switch (status) {
            case SUCCESSFUL:
                Log.d(TAG, "onProductDataResponse: successful.  The item data map in this response includes the valid SKUs");

                final Set<String> unavailableSkus = response.getUnavailableSkus();
                Log.d(TAG, "onProductDataResponse: " + unavailableSkus.size() + " unavailable skus");
                break;

            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onProductDataResponse: failed, should retry request");
                break;
        }
    }

    /**
     * Turns each status in the switch into one call on purchaseUpdateListener: onSuccess with
     * receipt and user data, alreadyPurchased with a fixed message, or onFailure.
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse response) {

        final String requestId = response.getRequestId().toString();
        final String userId = response.getUserData().getUserId();
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();
        Log.d(TAG, "onPurchaseResponse: requestId (" + requestId
                + ") userId (" + userId
                + ") purchaseRequestStatus (" + status
                + ")");

        switch (status) {
            case SUCCESSFUL:

                final Receipt receipt = response.getReceipt();
                Log.d(TAG, "onPurchaseResponse: receipt json:" + receipt.toJSON());

                purchaseUpdateListener.onSuccess(receipt, response.getUserData());
                break;

            case ALREADY_PURCHASED:
                purchaseUpdateListener.alreadyPurchased("You are already subscribed to this item.");
                break;
            case INVALID_SKU:
                // Same code and message as the FAILED branch, so the receiver cannot tell an
                // invalid SKU from a failed purchase by the arguments.
                purchaseUpdateListener.onFailure(ERR_AMZ_IAP_00001, "Failed.");
                break;
            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onPurchaseResponse: failed so remove purchase request from local storage");

                purchaseUpdateListener.onFailure(ERR_AMZ_IAP_00001, "Failed.");
                break;

        }

    }

    /**
     * Handles one page of updates. Example: two receipts with hasMore true give two
     * onExistingPurchaseResponse(true, ...) calls, then a request whose page arrives in a later
     * call.
     */
    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {

        Log.d(TAG, "onPurchaseUpdatesResponse: requestId (" + response.getRequestId()
                + ") purchaseUpdatesResponseStatus ("
                + response.getRequestStatus()
                + ") userId ("
                + response.getUserData().getUserId()
                + ")");

        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:

                Log.d("TAG", "Number of Receipts: "+response.getReceipts().size());

                // An empty page makes one call with false and a null receipt, and the break skips
                // the hasMore check, so no further page is requested.
                if(response.getReceipts().size() == 0) {

                    if(null != pendingPurchaseUpdateListener)
                        pendingPurchaseUpdateListener.onExistingPurchaseResponse(false, null, response.getUserData());
                    break;
                }

                for (final Receipt receipt : response.getReceipts()) {
                    if(null != pendingPurchaseUpdateListener)
                        pendingPurchaseUpdateListener.onExistingPurchaseResponse(true, receipt, response.getUserData());
                }

                // fetch the next page of purchase updates
                if (response.hasMore()) {
                    // false asks the SDK to continue from the last returned update instead of
                    // starting over.
                    PurchasingService.getPurchaseUpdates(false);
                }
                break;

            // Only logged; the pending listener is not called, so a waiting caller hears nothing.
            case FAILED:
            case NOT_SUPPORTED:
                Log.d(TAG, "onProductDataResponse: failed, should retry request");
                break;
        }

    }

    public interface PurchaseUpdateListener {
        void onUserDataResponse(String userId);

        void onSuccess(Receipt receipt, UserData userData);

        void onFailure(String code, String m);

        void alreadyPurchased(String message);
    }

    /**
     * Single-method callback, so a lambda can implement it; hasValidReceipt is false only for an
     * empty page, and receipt is then null.
     */
    @FunctionalInterface
    public interface PendingPurchaseUpdateListener{
        void onExistingPurchaseResponse(boolean hasValidReceipt, Receipt receipt, UserData userData);
    }

}
