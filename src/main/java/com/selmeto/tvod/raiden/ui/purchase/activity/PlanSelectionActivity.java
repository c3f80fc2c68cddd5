/*
 * Shows a plan-choice screen with subscription and pay-per-view tabs, then sends the chosen
 * purchase down one of three payment routes picked by the paymentGateway string: the Amazon IAP
 * service on Fire TV, a bound Play billing service, or PaymentActivity launched for a result.
 * onCreate reads PlaybackData from the intent and builds the UI. On Fire TV, plan selection waits
 * for a pending-purchase check that onStart triggers; elsewhere planSelection runs at once and may
 * chain up to three detail lookups to fill in the show and season fields before attaching the
 * first fragment. Fragments call paymentForSubscription or paymentForPpv, and the
 * confirmation-dialog and launcher outcomes meet in processForNavigating, which sets this
 * activity's result and finishes. One ServiceConnection serves both services, and mBound records
 * whether it is currently bound.
 */
package com.selmeto.tvod.raiden.ui.purchase.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.iap.AmazonIAPService;
import com.selmeto.tvod.common.iap.PlayBillingService;
import com.selmeto.tvod.common.iap.PurchaseListener;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.common.model.PurchaseData;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityPlanSelectionBinding;
import com.selmeto.tvod.raiden.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.raiden.ui.purchase.fragment.PpvFragment;
import com.selmeto.tvod.raiden.ui.purchase.fragment.SubscriptionFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;

/**
 * Screen that implements the Amazon IAP callbacks directly, while Play billing results come
 * through the inner MyPlayBillingListener.
 */
public class PlanSelectionActivity extends BaseActivity implements AmazonIAPService.AmazonIAPCallbacks {

    private final String TAG = getClass().getSimpleName().toString();

    /**
     * Main-thread handler that MyPlayBillingListener uses to move its callbacks onto the UI thread
     * after a short delay.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RaidenActivityPlanSelectionBinding binding;

    /**
     * Both come from intent extras in updateUi and decide which tabs are visible; when both are
     * true, attachFragment opens the subscription tab first.
     */
    private boolean hasSub, hasPpv;

    /**
     * Each is created on first selection and then kept, so later tab switches only toggle frame
     * visibility; onKeyDown casts them to their concrete types.
     */
    private Fragment subscriptionFragment, ppvFragment;

    private PlaybackData playbackData;

    /**
     * Set true in onServiceConnected and false on unbind or disconnect; it guards unbindService so
     * that one binding is never unbound twice.
     */
    boolean mBound = false;

    /**
     * Reused for every start of the Amazon IAP service, with its extras overwritten by
     * processForIAP or by the pending-purchase path.
     */
    Intent amazonIAPIntent;
    String contentName = "";

    /**
     * Limits the Fire TV pending-purchase check in onStart to the first start of this instance, so
     * it does not run again each time the screen returns to the foreground.
     */
    private boolean isFirstLoad = true;
    /**
     * Last plan handed in by a fragment; processForIAP serializes it for the Amazon service.
     */
    PurchaseData purchaseData;
    AmazonIAPService amazonIAPService;

    AlertDialog pendingPurchaseDialog;

    private PlayBillingService playBillingService;

    /**
     * startTime is set only when getContentDetails begins, so attachFragment logs the elapsed time
     * only when the extra lookups ran.
     */
    long startTime = 0, endTime = 0;

    private ActivityResultLauncher<Intent> paymentResultLauncher;

    private Intent paymentIntent;

    /**
     * Default route for payments. It is replaced by the Amazon value on Fire TV or through
     * setPaymentGateway, and it also decides which binder type mConnection casts to.
     */
    String paymentGateway = "gateway-stripe";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateUi and setListener touch its views.
        binding = RaidenActivityPlanSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Assumed non-null, because updateUi reads the content name from it immediately.
        playbackData = getIntent().getParcelableExtra("playback_data");
        Log.d(TAG, "PlaybackData\n" + CommonUtils.getJsonPretty(playbackData));
        updateUi();
        setListener();
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it is called here rather than when a payment begins.
        setResultLauncher();
        paymentIntent = new Intent(this, PaymentActivity.class);
        setPendingPurchaseDialog();

        amazonIAPIntent = new Intent(this, AmazonIAPService.class);

        if (NetworkUtils.isConnected()) {
            boolean isFireTv = getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
            if (isFireTv) {
                paymentGateway = "gateway-amazon-iap";
                // planSelection is not called on this branch; the purchase listener calls it once
                // the pending-purchase check started in onStart has answered.
                setupIAPOnCreate();
            } else {
                // Play billing binds in the background while plan selection goes ahead. A Play
                // purchase later needs mBound and isBillingClientReady, so an early tap may find
                // the service not ready.
                if (featureHandler.isPlayBillingEnabled()) {
                    setUpPlayBilling();
                }
                planSelection();
            }

        } else {
            NetworkErrorHandler.showFinishingDialog(this);
        }
    }

    /**
     * The service is started as well as bound, so by Android rules it keeps running after
     * unbindService until it is stopped. onServiceConnected takes the Play branch because
     * paymentGateway is not the Amazon value on this path.
     */
    private void setUpPlayBilling() {
        Intent i = new Intent(this, PlayBillingService.class);
        startService(i);
        bindService(i, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Registers the Amazon PurchasingService listener. Its callback reports whether an unfulfilled
     * receipt exists and then either resumes that purchase or continues to plan selection.
     */
    private void setupIAPOnCreate() {
        PurchaseListener purchaseListener = new PurchaseListener((hasPendingPurchase, receipt, userData) -> {
            // Restores the header that onStart hid while the check was running, and closes the
            // checking dialog and any earlier binding before choosing a path.
            binding.headerLinear.setVisibility(View.VISIBLE);
            dismissPendingPurchaseDialog();
            stopIAPServiceIfStarted();
            if (hasPendingPurchase) {
                String amazonIAPPurchaseStr = preferenceManager.getAmazonIAPPurchaseJSON();
                // A non-blank stored record means a purchase from an earlier session can be
                // matched to this receipt.
                if (amazonIAPPurchaseStr.trim().length() != 0) {
                    Log.d("TAG", "Previous Purchase Pending. Starting Purchase Service to handle");
                    PurchaseData amazonIAPData = CommonUtils.getGSON().fromJson(amazonIAPPurchaseStr, PurchaseData.class);
                    // The checking dialog was dismissed above, so showPendingPurchaseDialog
                    // actually shows this title and message; it ignores calls while the dialog is
                    // already visible.
                    showPendingPurchaseDialog("Processing Previous Purchase", "Purchase of \"" + amazonIAPData.getContentName() + "\" is being processed. Please Wait.\n\nERR_AMZ_IAP_00013", false);
                    // Merges the receipt id and SKU into the stored PurchaseData, so the service
                    // receives both the locally saved plan and the store's receipt.
                    amazonIAPData.setReceiptID(receipt.getReceiptId());
                    amazonIAPData.setExternalPlanId(receipt.getSku());
                    amazonIAPPurchaseStr = CommonUtils.getGSON().toJson(amazonIAPData);
                    Log.d("TAG", "Unfulfilled IAPObject =>\n" + amazonIAPPurchaseStr);
                    amazonIAPIntent.putExtra("is_pending_purchase", true);
                    amazonIAPIntent.putExtra("amazon_iap_json", amazonIAPPurchaseStr);
                    // An empty SKU list together with is_pending_purchase tells the service to
                    // process the existing receipt rather than start a new purchase.
                    amazonIAPIntent.putStringArrayListExtra("sku_list", new ArrayList<>());
                    startService(amazonIAPIntent);
                    bindService(amazonIAPIntent, mConnection, Context.BIND_AUTO_CREATE);

                } else {
                    // With no local record to match, the receipt is reported as UNAVAILABLE, the
                    // stored record is cleared, and normal plan selection continues.
                    Log.d("TAG", "No Previous Purchase Record Available. Notifying FulfillmentResult.UNAVAILABLE to PurchasingService");
                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
                    preferenceManager.clearAmazonIAPPurchaseJSON();
                    planSelection();
                }
            } else {
                // No pending receipt, so any leftover stored record is dropped before plan
                // selection.
                preferenceManager.clearAmazonIAPPurchaseJSON();
                planSelection();
            }
        });
        PurchasingService.registerListener(getApplicationContext(), purchaseListener);
    }

    private void updateUi() {
        // Both flags default to false. If neither extra is set, both tabs are hidden and
        // attachFragment attaches nothing.
        hasSub = getIntent().getBooleanExtra("has_sub", false);
        hasPpv = getIntent().getBooleanExtra("has_ppv", false);
        contentName = playbackData.getContentName();

        binding.subscriptionTextView.setText(languagePreference.getTranslatedText("Subscription"));
        binding.ppvTextView.setText(languagePreference.getTranslatedText("Pay per View"));
        binding.pageTitle.setText(languagePreference.getTranslatedText("Choose a plan"));
        binding.subscriptionTextView.setVisibility(hasSub ? View.VISIBLE : View.GONE);
        binding.ppvTextView.setVisibility(hasPpv ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the single dialog that both the pending-purchase check and the resume path reuse. It
     * is not cancelable by default; showPendingPurchaseDialog sets cancelability per use, and
     * cancelling the cancelable checking dialog closes this screen.
     */
    private void setPendingPurchaseDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                finishAfterTransition();
            }
        });
        pendingPurchaseDialog = alertDialogBuilder.create();
    }

    private void planSelection() {
        // A missing or empty show UUID means the content hierarchy has not been resolved yet, so
        // it is fetched before any fragment is created. Otherwise the fragments get playbackData
        // as it is.
        if (playbackData.getShowUUID() == null || playbackData.getShowUUID().isEmpty()) {
            //Fetch the details
            getContentDetails();
        } else {
            attachFragment();
        }
    }

    private void attachFragment() {
        // Shared endpoint of both planSelection paths; it closes the progress dialog that the
        // detail fetchers opened.
        dismissProgressDialog();
        endTime = System.currentTimeMillis();
        if (startTime != 0) {
            Log.d(TAG, "Extra API Call Time: " + (endTime - startTime));
        }
        if (hasSub) {
            binding.subscriptionTextView.requestFocus();
            binding.subscriptionTextView.setActivated(true);
            changeSubscriptionFragment();
        } else if (hasPpv) {
            binding.ppvTextView.requestFocus();
            binding.ppvTextView.setActivated(true);
            changePpvFragment();
        }
    }

    private void setListener() {
        // Each tab click checks connectivity again, then marks only its own tab as activated so
        // exactly one tab looks selected.
        binding.subscriptionTextView.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            binding.subscriptionTextView.setActivated(true);
            binding.ppvTextView.setActivated(false);
            changeSubscriptionFragment();
        });

        binding.ppvTextView.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            binding.ppvTextView.setActivated(true);
            binding.subscriptionTextView.setActivated(false);
            changePpvFragment();
        });

    }

    private void setResultLauncher() {
        paymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::processForNavigating);
    }

    /**
     * Resolves the show and season for playbackData from the content's level. Level 0 is top level
     * and attaches right away; level 1 fetches its parent as the root show. Any other level
     * fetches the parent as a season and then that season's parent as the show, so an episode at
     * level 2 costs three requests.
     */
    private void getContentDetails() {
        startTime = System.currentTimeMillis();
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(playbackData.getContentUUID());
        GetContentDetails getContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), contentDetailsInput, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response) {
                Log.d(TAG, "getContentDetails: " + response);
                if (contentDetailsOutput.getCode() == 200) {
                    // Only the first item of the returned content list is used.
                    ContentDetailsItem contentDetailsItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);

                    playbackData.setStructureUuid(contentDetailsItem.getStructureUUID());
                    playbackData.setContentUUID(contentDetailsItem.getContentUUID());
                    playbackData.setContentName(contentDetailsItem.getContentName());

                    if (contentDetailsItem.getContentLevel() == 0) {
                        attachFragment();
                    } else if (contentDetailsItem.getContentLevel() == 1) {
                        getRootParentDetails(contentDetailsItem.getContentParentUUID());
                    } else {
                        getParentDetails(contentDetailsItem.getContentParentUUID());
                    }
                } else {
                    dismissProgressDialog();
                    // Any non-200 reply ends the chain: onPurchaseFailed(String) shows the message
                    // and goes back.
                    onPurchaseFailed(contentDetailsOutput.getMessage());
                }
            }
        });
        getContentDetails.execute();
    }

    /**
     * Middle step for deeper content: records the parent as the season, then continues to the root
     * with the season's own parent UUID.
     */
    private void getParentDetails(String contentUUID) {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        GetContentDetails parentContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), contentDetailsInput, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response) {
                Log.d(TAG, "getParentDetails: " + response);
                if (contentDetailsOutput.getCode() == 200) {
                    ContentDetailsItem contentDetailsItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);

                    playbackData.setSeasonUUID(contentDetailsItem.getContentUUID());
                    playbackData.setSeasonName(contentDetailsItem.getContentName());
                    getRootParentDetails(contentDetailsItem.getContentParentUUID());
                } else {
                    dismissProgressDialog();
                    onPurchaseFailed(contentDetailsOutput.getMessage());
                }
            }
        });
        parentContentDetails.execute();
    }

    /**
     * Last step of every lookup chain. Storing the show UUID here is what lets planSelection skip
     * the lookups if it runs again.
     */
    private void getRootParentDetails(String contentUUID) {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        GetContentDetails rootParentDetails = new GetContentDetails(PlanSelectionActivity.this, preferenceManager.getAccessToken(), contentDetailsInput, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response) {
                Log.d(TAG, "getRootParentDetails: " + response);
                if (contentDetailsOutput.getCode() == 200) {
                    ContentDetailsItem contentDetailsItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);

                    playbackData.setShowUUID(contentDetailsItem.getContentUUID());
                    playbackData.setShowName(contentDetailsItem.getContentName());
                    attachFragment();
                } else {
                    dismissProgressDialog();
                    onPurchaseFailed(contentDetailsOutput.getMessage());
                }
            }
        });
        rootParentDetails.execute();
    }

    /**
     * Shared result handler for PaymentActivity and the confirmation dialogs. RESULT_OK with data
     * finishes this screen with RESULT_OK or RESULT_CANCELED depending on is_success. Any other
     * result with data only toasts a non-blank message and leaves the user on the screen to choose
     * again; a result with no data does nothing.
     */
    private void processForNavigating(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            int billingType = result.getData().getIntExtra("billing_type", 2);
            boolean isSuccess = result.getData().getBooleanExtra("is_success", false);
            Intent intent = new Intent();
            if (isSuccess) {
                setResult(Activity.RESULT_OK, intent);
                finishAfterTransition();
            } else {
                setResult(Activity.RESULT_CANCELED, intent);
                finishAfterTransition();
            }

        } else if (result.getData() != null) {
            String message = result.getData().getStringExtra("message");
            if (message != null && message.trim().length() > 0) {
                showToast(message);
            }
        }
    }

    /**
     * The first call creates the fragment and replaces it into subscription_frame; later calls
     * only swap which frame is visible, so the fragment keeps its state.
     */
    private void changeSubscriptionFragment() {
        binding.ppvFrame.setVisibility(View.GONE);
        binding.subscriptionFrame.setVisibility(View.VISIBLE);
        if (subscriptionFragment == null) {
            subscriptionFragment = new SubscriptionFragment();
            Bundle arguments = new Bundle();
            boolean isMyPlanPage = arguments.getBoolean("is_my_plan", false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.subscription_frame, subscriptionFragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * PPV counterpart. It receives playbackData as an argument when it is created, which happens
     * after the detail lookups have filled in the show and season fields.
     */
    private void changePpvFragment() {
        binding.ppvFrame.setVisibility(View.VISIBLE);
        binding.subscriptionFrame.setVisibility(View.GONE);
        if (ppvFragment == null) {
            ppvFragment = new PpvFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("playback_data", playbackData);
            ppvFragment.setArguments(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ppv_frame, ppvFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Changes the route for later payment calls, and also which binder type mConnection expects if
     * a service connects afterwards.
     */
    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * Offline, a no-internet dialog offers a retry that calls this method again with the same
     * data. The Amazon route rejects an empty SKU with the failure dialog, and the Play route runs
     * only when the service is bound and its client is ready.
     */
    public void paymentForSubscription(PurchaseData purchaseData) {
        if (NetworkUtils.isConnected()) {
            this.purchaseData = purchaseData;

            if (paymentGateway.equals("gateway-amazon-iap")) {
                if (!purchaseData.getSku().isEmpty()) {
                    processForIAP();
                } else {
                    showConfirmationDialog(true, false, "payment_failed");
                }
            } else if (paymentGateway.equals("gateway-google-play-billing")) {
                if (mBound && playBillingService != null && playBillingService.isBillingClientReady) {
                    playBillingService.setPurchaseData(purchaseData);
                    playBillingService.queryProductDetails();
                }
            } else {
                // billing_type 2 marks a subscription, matching the value showConfirmationDialog
                // uses for subscriptions.
                paymentIntent.putExtra("plan_uuid", purchaseData.getPlanID());
                paymentIntent.putExtra("pricing_uuid", purchaseData.getPricingId());
                paymentIntent.putExtra("billing_type", 2);
                paymentResultLauncher.launch(paymentIntent);
            }

        } else {
            NetworkErrorHandler.showNoInternetDialog(PlanSelectionActivity.this, () -> paymentForSubscription(purchaseData));
        }
    }

    /**
     * Same routing as subscriptions, but with no SKU check before the Amazon route. A Play service
     * that is not ready gets a toast, and PaymentActivity also receives the content UUID and
     * playbackData with billing_type 4.
     */
    public void paymentForPpv(PurchaseData purchaseData) {
        if (NetworkUtils.isConnected()) {
            this.purchaseData = purchaseData;

            if (paymentGateway.equals("gateway-amazon-iap")) {
                processForIAP();
            } else if (paymentGateway.equals("gateway-google-play-billing")) {
                if (mBound && playBillingService != null && playBillingService.isBillingClientReady) {
                    playBillingService.setPurchaseData(purchaseData);
                    playBillingService.queryProductDetails();
                } else {
                    showToast("Unable to process. Please choose another payment method");
                }
            } else {
                paymentIntent.putExtra("plan_uuid", purchaseData.getPlanID());
                paymentIntent.putExtra("pricing_uuid", purchaseData.getPricingId());
                paymentIntent.putExtra("billing_type", 4);
                paymentIntent.putExtra("content_uuid", purchaseData.getContentUuid());
                paymentIntent.putExtra("playback_data", playbackData);
                paymentResultLauncher.launch(paymentIntent);
            }
        } else {
            NetworkErrorHandler.showNoInternetDialog(PlanSelectionActivity.this, () -> paymentForPpv(purchaseData));
        }
    }

    /**
     * Passes a one-item SKU list and the serialized purchase to the Amazon service. Any earlier
     * binding is dropped before starting and binding again, so that onServiceConnected registers
     * this activity for the new purchase's callbacks.
     */
    private void processForIAP() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(purchaseData.getSku());
        amazonIAPIntent.putStringArrayListExtra("sku_list", skuList);
        String amazonIAPPurchaseStr = CommonUtils.getGSON().toJson(purchaseData);
        amazonIAPIntent.putExtra("amazon_iap_json", amazonIAPPurchaseStr);
        showProgressDialog();
        stopIAPServiceIfStarted();
        startService(amazonIAPIntent);
        bindService(amazonIAPIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * On the first start on Fire TV, this hides the header and shows the cancelable checking
     * dialog. After 1000 ms it asks PurchasingService for user data and purchase updates; the
     * answer reaches the listener that onCreate registered, since onCreate always runs before
     * onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        boolean isFireTv = getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        if (isFireTv && isFirstLoad) {
            paymentGateway = "gateway-amazon-iap";

            isFirstLoad = false;
            binding.headerLinear.setVisibility(View.GONE);
            showPendingPurchaseDialog("In App Purchase", "Checking for Pending Purchases. Please Wait.", true);
            // The no-argument Handler uses the current thread's looper, which is the main thread
            // in onStart.
            Handler handler = new Handler();

            handler.postDelayed(() -> {
                PurchasingService.getUserData();
                PurchasingService.getPurchaseUpdates(false);
            }, 1 * 1000);
        }
    }

    /**
     * Does nothing while the dialog is already visible, so a second call cannot replace the title
     * or message currently on screen.
     */
    private void showPendingPurchaseDialog(String title, String message, boolean isCancelable) {
        if (pendingPurchaseDialog != null) {
            if (!pendingPurchaseDialog.isShowing()) {
                pendingPurchaseDialog.setTitle(title);
                pendingPurchaseDialog.setMessage(message);
                pendingPurchaseDialog.setCancelable(isCancelable);
                pendingPurchaseDialog.show();
            }
        }
    }

    /**
     * Does nothing when the dialog is not showing, so callers can call it without checking first.
     */
    private void dismissPendingPurchaseDialog() {
        if (pendingPurchaseDialog != null) {
            if (pendingPurchaseDialog.isShowing()) {
                pendingPurchaseDialog.dismiss();
            }
        }
    }

    /**
     * Moves focus back to the tab whose frame is visible, and does nothing if neither frame is
     * visible.
     */
    public void requestFocus() {
        if (binding.subscriptionFrame.getVisibility() == View.VISIBLE) {
            binding.subscriptionTextView.requestFocus();
        } else if (binding.ppvFrame.getVisibility() == View.VISIBLE) {
            binding.ppvTextView.requestFocus();
        }
    }

    /**
     * D-pad down on a focused tab moves focus into that tab's frame. Other keys go to the visible
     * fragment unless the other tab holds focus, and a fragment returning true consumes the key.
     * The cast depends on the visible frame's fragment existing, which the change methods ensure
     * when they make a frame visible.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (binding.subscriptionTextView.isFocused() && binding.subscriptionFrame.getVisibility() == View.VISIBLE && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            binding.subscriptionFrame.requestFocus();
            return true;
        } else if (binding.ppvTextView.isFocused() && binding.ppvFrame.getVisibility() == View.VISIBLE && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            binding.ppvFrame.requestFocus();
            return true;
        } else if (!binding.ppvTextView.isFocused() && (binding.subscriptionFrame.getVisibility() == View.VISIBLE) && ((SubscriptionFragment) subscriptionFragment).onKeyDown(keyCode)) {
            return true;
        } else if (!binding.subscriptionTextView.isFocused() && (binding.ppvFrame.getVisibility() == View.VISIBLE) && ((PpvFragment) ppvFragment).onKeyDown(keyCode)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Amazon IAP outcome callbacks; each success or failure is turned into the confirmation dialog
     * for that purchase type.
     */
    @Override
    public void onPurchaseSuccess(boolean isSubscription, boolean isPendingPurchase, String message) {
        showConfirmationDialog(isSubscription, isPendingPurchase, "payment_success");
    }

    @Override
    public void onPurchaseFailed(boolean isSubscription, boolean isPendingPurchase, String errCode, String message, boolean interruptProcess) {
        showConfirmationDialog(isSubscription, isPendingPurchase, "payment_failed");
    }

    /**
     * Also used by the detail-lookup failures: shows the message and leaves the screen through
     * back navigation.
     */
    @Override
    public void onPurchaseFailed(String message) {
        showToast(message);
        onBackPressed();

    }

    @Override
    public void updateProgressBar(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    private void showConfirmationDialog(boolean isSubscription, boolean isPendingPurchase, String type) {
        // Wrapped in runOnUiThread because the IAP callbacks can arrive on other threads.
        runOnUiThread(() -> {
            dismissProgressDialog();
            stopIAPServiceIfStarted();
            if (isPendingPurchase) {
                dismissPendingPurchaseDialog();
            }
            // The dialog action builds the same extras PaymentActivity would return and feeds them
            // to processForNavigating as RESULT_OK. For example, a failed PPV purchase gives
            // billing_type 4 and is_success false, so this screen finishes with RESULT_CANCELED.
            ConfirmationAction confirmationAction = new ConfirmationAction(PlanSelectionActivity.this, () -> {
                Intent data = new Intent();
                data.putExtra("billing_type", isSubscription ? 2 : 4);
                data.putExtra("is_success", !type.equals("payment_failed"));
                processForNavigating(new ActivityResult(Activity.RESULT_OK, data));
            });
            confirmationAction.showConfirmationDialog(type);
        });
    }

    /**
     * Only unbinds; a started service keeps running by Android rules. Because mConnection is
     * shared, this also drops a Play billing binding.
     */
    private void stopIAPServiceIfStarted() {
        if (mBound) {
            Log.d(TAG, "Unbinding AmazonIAP Service");
            unbindService(mConnection);
            mBound = false;
        }
    }

    /**
     * Moves Play billing callbacks onto the main thread. Results are posted with a 500 ms delay,
     * errors with 100 ms, and the progress dialog is dismissed before any dialog or toast appears.
     */
    private class MyPlayBillingListener implements PlayBillingService.PlayBillingListener {
        @Override
        public void onPurchaseSuccess(boolean isSubscription, boolean isPendingPurchase, String message) {
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showConfirmationDialog(isSubscription, isPendingPurchase, "payment_success");
            }, 500);

        }

        @Override
        public void onPurchaseFailed(boolean isSubscription, boolean isPendingPurchase, String errCode, String message, boolean interruptProcess) {
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showConfirmationDialog(isSubscription, isPendingPurchase, "payment_failed");
            }, 500);
        }

        @Override
        public void updateProgressBar(boolean show) {
            if (show) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        }

        @Override
        public void showError(String message) {
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showToast(message);
            }, 100);
        }
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        // The binder cast is chosen by paymentGateway at connect time, so the gateway must already
        // be set before bindService is called. mBound becomes true even when neither branch
        // matches.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "Connected to AmazonIAPService");
            mBound = true;
            if (paymentGateway.equals("gateway-amazon-iap")) {
                AmazonIAPService.LocalBinder binder = (AmazonIAPService.LocalBinder) service;
                amazonIAPService = binder.getServiceInstance();
                amazonIAPService.registerCallback(PlanSelectionActivity.this);
            } else if (featureHandler.isPlayBillingEnabled()) {
                PlayBillingService.LocalBinder binder = (PlayBillingService.LocalBinder) service;
                playBillingService = binder.getServiceInstance();
                playBillingService.setCallingActivity(PlanSelectionActivity.this);
                playBillingService.setPlayBillingListener(new MyPlayBillingListener());
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "Disconnected from AmazonIAPService");
            mBound = false;
        }

    };
}
