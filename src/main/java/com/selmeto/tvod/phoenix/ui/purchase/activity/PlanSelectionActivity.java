/*
 * Lets the user pick a subscription or pay-per-view plan for one content item, then sends the
 * chosen purchase down one of three payment paths and finishes with a result. onCreate reads the
 * playback data and shows only the offered tabs. On devices with the amazon.hardware.fire_tv
 * feature it first asks Amazon in-app purchasing for pending purchases: onStart requests the
 * updates, and the listener from setupIAPOnCreate settles them before plan selection. Otherwise it
 * may bind PlayBillingService and goes straight to plan selection, which may first walk the
 * content-details API up to the show level. Fragments call paymentForSubscription or
 * paymentForPpv, and every outcome ends in processForNavigating, while mBound and the single
 * mConnection are shared by both services.
 */
package com.selmeto.tvod.phoenix.ui.purchase.activity;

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
import com.amazon.device.iap.model.ProductType;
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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityPlanSelectionBinding;
import com.selmeto.tvod.phoenix.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.PpvFragment;
import com.selmeto.tvod.phoenix.ui.purchase.fragment.SubscriptionFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectionActivity extends BaseActivity implements AmazonIAPService.AmazonIAPCallbacks {

    private final String TAG = getClass().getSimpleName().toString();
    /**
     * Runs Play Billing listener outcomes on the main looper after a short delay.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoenixActivityPlanSelectionBinding binding;
    /**
     * Read from intent extras, defaulting to false. They decide which tabs are visible and which
     * fragment attachFragment opens first; when both are false, no fragment is attached.
     */
    private boolean hasSub, hasPpv;
    /**
     * One Intent to PaymentActivity, built in onCreate and reused; each payment call puts its
     * extras again before launching.
     */
    private Intent paymentIntent;
    private ActivityResultLauncher<Intent> paymentResultLauncher;
    /**
     * Each fragment is created at most once, on first use, and then kept; switching tabs only
     * changes which frame is visible.
     */
    private Fragment subscriptionFragment, ppvFragment;
    private PlaybackData playbackData;
    /**
     * Reused for both resuming a pending purchase and starting a new one; its extras are set again
     * before each startService.
     */
    Intent amazonIAPIntent;
    AmazonIAPService amazonIAPService;
    /**
     * True from onServiceConnected until unbinding or an unexpected disconnect. It guards
     * unbindService so the shared connection is released at most once per binding, whichever of
     * the two services it is bound to.
     */
    boolean mBound = false;
    /**
     * The last purchase handed to a payment method; processForIAP serializes it into the service
     * intent.
     */
    PurchaseData purchaseData;
    /**
     * Created once in setPendingPurchaseDialog and reused with a new title, message and cancel
     * setting each time it is shown.
     */
    AlertDialog pendingPurchaseDialog;
    private PlayBillingService playBillingService;
    String contentName = "";
    /**
     * Makes the pending-purchase check in onStart run only on the first onStart of this instance,
     * not each time the screen returns to the foreground.
     */
    private boolean isFirstLoad = true;
    // Just for Timestamp
    long startTime = 0, endTime = 0;
    /**
     * Anything other than the amazon and play-billing strings sends payments to PaymentActivity.
     * onCreate, onStart or setPaymentGateway may replace it.
     */
    String paymentGateway = "gateway-stripe"; // Default Value

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityPlanSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // updateUi reads playbackData, so the extra must be parsed before it is called.
        playbackData = getIntent().getParcelableExtra("playback_data");
        Log.d(TAG, "PlaybackData\n" + CommonUtils.getJsonPretty(playbackData));
        updateUi();
        setListener();
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is registered here rather than at payment time.
        setResultLauncher();
        paymentIntent = new Intent(this, PaymentActivity.class);
        setPendingPurchaseDialog();
        //AmazonAPI
        amazonIAPIntent = new Intent(this, AmazonIAPService.class);
        // When offline, a finishing dialog is shown and no billing setup or content lookup runs.
        // The launcher and the pending dialog are already prepared by then.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showFinishingDialog(this);
            return;
        }
        // On this device feature, plan selection is deferred until the PurchasingService listener
        // reports whether a purchase is pending. The listener is registered here, before onStart
        // asks for purchase updates.
        if (getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            paymentGateway = "gateway-amazon-iap";
            setupIAPOnCreate();
        } else {
            // Binding is asynchronous and planSelection runs at once, so the payment methods check
            // mBound and isBillingClientReady before using the service.
            if (featureHandler.isPlayBillingEnabled()) setUpPlayBilling();
            planSelection();
        }
    }

    /**
     * One connection serves both services. The binder cast chosen depends on paymentGateway at the
     * moment of connection, so the gateway must already be set when a bind starts.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to the IAP service: cast the IBinder and get the service instance.
            Log.d(TAG, "Connected to AmazonIAPService");
            mBound = true;

            if (paymentGateway.equals("gateway-amazon-iap")) {
                AmazonIAPService.LocalBinder binder = (AmazonIAPService.LocalBinder) service;
                amazonIAPService = binder.getServiceInstance(); //Get instance of your service!
                // Registering here routes the service's success, failure and progress callbacks to
                // this activity's AmazonIAPCallbacks methods.
                amazonIAPService.registerCallback(PlanSelectionActivity.this); //Activity register in the service as callback
            } else if (featureHandler.isPlayBillingEnabled()) {
                PlayBillingService.LocalBinder binder = (PlayBillingService.LocalBinder) service;
                playBillingService = binder.getServiceInstance(); //Get instance of your service!
                playBillingService.setCallingActivity(PlanSelectionActivity.this); //Activity register in the service as callback
                // Results from the Play Billing service arrive through MyPlayBillingListener
                // instead of the activity itself.
                playBillingService.setPlayBillingListener(new MyPlayBillingListener());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "Disconnected from AmazonIAPService");
            // Android calls this only when the service connection is lost unexpectedly, not after
            // unbindService. Clearing mBound keeps stopIAPServiceIfStarted from unbinding a dead
            // connection.
            mBound = false;
        }
    };

    private void setUpPlayBilling() {
        Intent serviceIntent = new Intent(this, PlayBillingService.class);
        // Starting the service as well as binding it keeps it running after the activity unbinds.
        startService(serviceIntent);
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void setupIAPOnCreate() {
        // The callback gets whether a purchase is pending, its receipt and the user data. It
        // restores the header hidden in onStart, closes the checking dialog and drops any earlier
        // binding before deciding.
        PurchasingService.registerListener(getApplicationContext(), new PurchaseListener((hasPendingPurchase, receipt, userData) -> {
            binding.headerLinear.setVisibility(View.VISIBLE);
            dismissPendingPurchaseDialog();
            stopIAPServiceIfStarted();
            if (hasPendingPurchase) {
                String unfulfilledIapObject = preferenceManager.getAmazonIAPPurchaseJSON();
                // A pending receipt is resumed only when a saved purchase record exists and the
                // receipt is CONSUMABLE. For example, a pending subscription receipt takes this
                // branch even when a record is saved: fulfillment is reported UNAVAILABLE, the
                // record is cleared and plan selection continues.
                if (unfulfilledIapObject.trim().length() == 0 || receipt.getProductType() != ProductType.CONSUMABLE) {
                    Log.d("TAG", "No Previous Purchase Record Available. Notifying FulfillmentResult.UNAVAILABLE to PurchasingService");
                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.UNAVAILABLE);
                    preferenceManager.clearAmazonIAPPurchaseJSON();
                    planSelection();
                } else {
                    Log.d("TAG", "Previous Purchase Pending. Starting Purchase Service to handle");
                    // The saved record is restored and given this receipt's id and SKU, so the
                    // service gets the purchase together with the receipt that completes it.
                    PurchaseData purchaseData = CommonUtils.getGSON().fromJson(unfulfilledIapObject, PurchaseData.class);
                    showPendingPurchaseDialog(
                            "Processing Previous Purchase",
                            "Purchase of \"" + purchaseData.getContentName() + "\" is being processed. Please Wait.\n\nERR_AMZ_IAP_00013",
                            false
                    );
                    purchaseData.setReceiptID(receipt.getReceiptId());
                    purchaseData.setExternalPlanId(receipt.getSku());
                    unfulfilledIapObject = CommonUtils.getGSON().toJson(purchaseData);
                    Log.d("TAG", "Unfulfilled IAPObject =>\n" + unfulfilledIapObject);
                    // The flag marks this start as a resume. The empty SKU list replaces any list
                    // left on the reused intent by an earlier purchase.
                    amazonIAPIntent.putExtra("is_pending_purchase", true);
                    amazonIAPIntent.putExtra("amazon_iap_json", unfulfilledIapObject);
                    amazonIAPIntent.putStringArrayListExtra("sku_list", new ArrayList<>());
                    startService(amazonIAPIntent);
                    bindService(amazonIAPIntent, mConnection, BIND_AUTO_CREATE);
                }
            } else {
                // With nothing pending, the saved record is cleared so a stale purchase is not
                // resumed on a later visit.
                preferenceManager.clearAmazonIAPPurchaseJSON();
                planSelection();
            }
        }));
    }

    /**
     * Tabs for plan types not offered are set to GONE, and all labels go through the translation
     * lookup.
     */
    private void updateUi() {
        hasSub = getIntent().getBooleanExtra("has_sub", false);
        hasPpv = getIntent().getBooleanExtra("has_ppv", false);

        contentName = playbackData.getContentName();
        binding.subscriptionTextView.setText(languagePreference.getTranslatedText("Subscription"));
        binding.ppvTextView.setText(languagePreference.getTranslatedText("Pay per View"));
        binding.pageTitle.setText(languagePreference.getTranslatedText("Choose a plan"));

        binding.subscriptionTextView.setVisibility(hasSub ? View.VISIBLE : View.GONE);
        binding.ppvTextView.setVisibility(hasPpv ? View.VISIBLE : View.GONE);
    }

    private void setPendingPurchaseDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Built non-cancelable; showPendingPurchaseDialog switches this per use. When cancelable,
        // pressing back closes the whole activity through onCancel, because no plan has been
        // chosen yet.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finishAfterTransition();
            }
        });
        pendingPurchaseDialog = dialogBuilder.create();
    }

    private void planSelection() {
        // A non-empty show UUID means the content hierarchy is already known. A null or empty one
        // triggers the API lookup that fills in the season and show fields first.
        if (playbackData.getShowUUID() != null && !playbackData.getShowUUID().isEmpty())
            attachFragment();
        else
            getContentDetails();
    }

    private void attachFragment() {
        // Reached directly or at the end of the lookup chain; the dismiss ends the progress shown
        // by the lookup calls.
        dismissProgressDialog();
        endTime = System.currentTimeMillis();
        // startTime is set only by getContentDetails, so the elapsed time is logged only when the
        // lookup actually ran.
        if (startTime != 0) {
            Log.d(TAG, "Extra API Call Time: " + (endTime - startTime));
        }
        // When both plan types are offered, the subscription tab is focused and opened first.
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
        binding.subscriptionTextView.setOnClickListener(v -> {
            // When isInternetConnected is false, the click returns without switching. The
            // activated flags mark the selected tab.
            if (!isInternetConnected()) return;
            binding.subscriptionTextView.setActivated(true);
            binding.ppvTextView.setActivated(false);
            changeSubscriptionFragment();
        });
        binding.ppvTextView.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            binding.ppvTextView.setActivated(true);
            binding.subscriptionTextView.setActivated(false);
            changePpvFragment();
        });
    }

    private void setResultLauncher() {
        paymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::processForNavigating);
    }

    /**
     * Walks up from the current content to the show. Level 0 attaches at once, level 1 treats the
     * parent as the show, and any other level treats the parent as a season. For example, an
     * episode at level 2 sets the structure, content and name here; getParentDetails then sets the
     * season; getRootParentDetails sets the show and attaches the fragment.
     */
    private void getContentDetails() {
        startTime = System.currentTimeMillis();
        ContentDetailsInput input = new ContentDetailsInput();
        input.setContentUUID(playbackData.getContentUUID());

        GetContentDetails getContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), input, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsData, String response) {
                Log.d(TAG, "getContentDetails: " + response);
                // On a code other than 200, progress is dismissed and onPurchaseFailed shows the
                // message and leaves the screen.
                if (contentDetailsData.getCode() == 200) {
                    List<ContentDetailsItem> contentDetailsList = contentDetailsData.getData().getContentData().getContentList();
                    // Expects the list to hold at least one item; only the first is used.
                    ContentDetailsItem contentDetailsItem = contentDetailsList.get(0);

                    playbackData.setStructureUuid(contentDetailsItem.getStructureUUID());
                    playbackData.setContentUUID(contentDetailsItem.getContentUUID());
                    playbackData.setContentName(contentDetailsItem.getContentName());

                    if (contentDetailsItem.getContentLevel() == 0) attachFragment();
                    else if (contentDetailsItem.getContentLevel() == 1)
                        getRootParentDetails(contentDetailsItem.getContentParentUUID());
                    else getParentDetails(contentDetailsItem.getContentParentUUID());
                } else {
                    dismissProgressDialog();
                    onPurchaseFailed(contentDetailsData.getMessage());
                }
            }
        });
        getContentDetails.execute();
    }

    /**
     * Middle step of the lookup: records the season from this item, then continues with the
     * season's own parent as the show.
     */
    private void getParentDetails(String contentParentUUID) {
        ContentDetailsInput ipContentDetails = new ContentDetailsInput();
        ipContentDetails.setContentUUID(contentParentUUID);

        GetContentDetails getContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), ipContentDetails, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetails, String response) {
                Log.d(TAG, "getParentDetails: " + response);

                if (contentDetails.getCode() == 200) {
                    List<ContentDetailsItem> contentDetailsList = contentDetails.getData().getContentData().getContentList();
                    ContentDetailsItem contentDetailsItem = contentDetailsList.get(0);

                    playbackData.setSeasonUUID(contentDetailsItem.getContentUUID());
                    playbackData.setSeasonName(contentDetailsItem.getContentName());

                    getRootParentDetails(contentDetailsItem.getContentParentUUID());
                } else {
                    dismissProgressDialog();
                    onPurchaseFailed(contentDetails.getMessage());
                }
            }
        });
        getContentDetails.execute();
    }

    /**
     * Last step of the lookup: records the show UUID and name, which planSelection checks, then
     * attaches the plan fragment.
     */
    private void getRootParentDetails(String contentParentUUID) {
        ContentDetailsInput ipContentDetails = new ContentDetailsInput();
        ipContentDetails.setContentUUID(contentParentUUID);

        GetContentDetails getContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), ipContentDetails, "ContentDetails_PlanSelection", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetails, String response) {
                Log.d(TAG, "getRootParentDetails: " + response);

                if (contentDetails.getCode() == 200) {
                    List<ContentDetailsItem> contentDetailsList = contentDetails.getData().getContentData().getContentList();
                    ContentDetailsItem contentDetailsItem = contentDetailsList.get(0);

                    playbackData.setShowUUID(contentDetailsItem.getContentUUID());
                    playbackData.setShowName(contentDetailsItem.getContentName());
                    attachFragment();
                } else {
                    dismissProgressDialog();
                    onPurchaseFailed(contentDetails.getMessage());
                }
            }
        });
        getContentDetails.execute();
    }


    /**
     * Handles both PaymentActivity results and the results built in showConfirmationDialog. An OK
     * result finishes with RESULT_OK when is_success is true, and with RESULT_CANCELED otherwise.
     */
    private void processForNavigating(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int billingType = result.getData().getIntExtra("billing_type", 2);
            if (result.getData().getBooleanExtra("is_success", false)) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finishAfterTransition();
            } else {
                Intent intent = new Intent();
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
     * Later calls only swap frame visibility, because the fragment is created and committed just
     * once.
     */
    private void changeSubscriptionFragment() {
        binding.ppvFrame.setVisibility(View.GONE);
        binding.subscriptionFrame.setVisibility(View.VISIBLE);

        if (subscriptionFragment == null) {
            subscriptionFragment = new SubscriptionFragment();
            Bundle bundle = new Bundle();
            boolean isMyPlan = bundle.getBoolean("is_my_plan", false);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.subscription_frame, subscriptionFragment);
            fragmentTransaction.commit();
        }
    }


    private void changePpvFragment() {
        binding.ppvFrame.setVisibility(View.VISIBLE);
        binding.subscriptionFrame.setVisibility(View.GONE);

        // The PPV fragment gets playbackData through its arguments when it is first created.
        if (ppvFragment == null) {
            ppvFragment = new PpvFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("playback_data", playbackData);
            ppvFragment.setArguments(bundle);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ppv_frame, ppvFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Read at the next payment call and at the next service connection.
     */
    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    // ========================================================== Sub ==========================================================

    public void paymentForSubscription(PurchaseData data) {
        // When offline, the retry action of the dialog calls this method again with the same data.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> paymentForSubscription(data));
            return;
        }
        // Stored before branching so processForIAP can serialize it.
        this.purchaseData = data;
        if (paymentGateway.equals("gateway-amazon-iap")) {
            // An empty SKU gives a failure confirmation at once, passing closeActivity false.
            if (!data.getSku().isEmpty()) {
                processForIAP();
            } else {
                showConfirmationDialog(true, false, "payment_failed");
            }
        } else if (paymentGateway.equals("gateway-google-play-billing")) {
            // Hands off only when the service is bound and its billing client is ready.
            if (mBound && playBillingService != null && playBillingService.isBillingClientReady) {
                playBillingService.setPurchaseData(data);
                playBillingService.queryProductDetails();
            }
        } else {
            paymentIntent.putExtra("plan_uuid", data.getPlanID());
            paymentIntent.putExtra("pricing_uuid", data.getPricingId());
            // Billing type 2 marks a subscription, the same code showConfirmationDialog uses.
            paymentIntent.putExtra("billing_type", 2);
            paymentResultLauncher.launch(paymentIntent);
        }
    }


    // ========================================================== PPV ==========================================================

    public void paymentForPpv(PurchaseData data) {
        if (!NetworkUtils.isConnected()) {
            // Same offline retry as paymentForSubscription.
            NetworkErrorHandler.showNoInternetDialog(this, () -> paymentForPpv(data));
            return;
        }
        this.purchaseData = data;
        if (paymentGateway.equals("gateway-amazon-iap")) {
            processForIAP();
        } else if (paymentGateway.equals("gateway-google-play-billing")) {
            if (mBound && playBillingService != null && playBillingService.isBillingClientReady) {
                playBillingService.setPurchaseData(data);
                playBillingService.queryProductDetails();
            } else {
                // Unlike the subscription path, an unready Play Billing service gives a visible
                // message.
                showToast("Unable to process. Please choose another payment method");
            }
        } else {
            paymentIntent.putExtra("plan_uuid", data.getPlanID());
            paymentIntent.putExtra("pricing_uuid", data.getPricingId());
            // Billing type 4 marks pay-per-view. The content UUID and playback data travel with
            // it.
            paymentIntent.putExtra("billing_type", 4);
            paymentIntent.putExtra("content_uuid", data.getContentUuid());
            paymentIntent.putExtra("playback_data", playbackData);
            paymentResultLauncher.launch(paymentIntent);
        }
    }

    private void processForIAP() {
        // Each new purchase sends a single SKU, together with the full purchase record as JSON.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(purchaseData.getSku());
        amazonIAPIntent.putStringArrayListExtra("sku_list", skuList);
        String amazonIAPJSON = CommonUtils.getGSON().toJson(purchaseData);
        amazonIAPIntent.putExtra("amazon_iap_json", amazonIAPJSON);
        showProgressDialog();
        // The existing binding is dropped first, so mConnection is bound only once at a time and
        // onServiceConnected runs again for this purchase.
        stopIAPServiceIfStarted();
        startService(amazonIAPIntent);
        bindService(amazonIAPIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs once per instance, and only on the device feature: the header is hidden and a
        // cancelable checking dialog is shown.
        if (getPackageManager().hasSystemFeature("amazon.hardware.fire_tv") && isFirstLoad) {
            paymentGateway = "gateway-amazon-iap";
            isFirstLoad = false;
            binding.headerLinear.setVisibility(View.GONE);
            showPendingPurchaseDialog(
                    "In App Purchase",
                    "Checking for Pending Purchases. Please Wait...",
                    true
            );
            // After 1000 ms on this thread's looper, user data and purchase updates are requested.
            // The answer arrives at the listener registered in setupIAPOnCreate.
            new Handler().postDelayed(() -> {
                PurchasingService.getUserData();
                PurchasingService.getPurchaseUpdates(false);
            }, 1000);
        }
    }

    private void showPendingPurchaseDialog(String title, String message, boolean shouldCloseOnBackPress) {
        // A call is ignored while the dialog is showing, so the first text stays. For example, the
        // listener dismisses the checking dialog from onStart before showing the previous-purchase
        // text, and only then does the new text appear.
        if (pendingPurchaseDialog != null && !pendingPurchaseDialog.isShowing()) {
            pendingPurchaseDialog.setTitle(title);
            pendingPurchaseDialog.setMessage(message);
            pendingPurchaseDialog.setCancelable(shouldCloseOnBackPress);
            pendingPurchaseDialog.show();
        }
    }

    private void dismissPendingPurchaseDialog() {
        if (pendingPurchaseDialog != null && pendingPurchaseDialog.isShowing()) {
            pendingPurchaseDialog.dismiss();
        }
    }

    // ========================================== Listener ==========================================

    public void requestFocus() {
        // Returns focus to the tab whose frame is visible; with neither frame visible, nothing
        // changes.
        if (binding.subscriptionFrame.getVisibility() == View.VISIBLE) {
            binding.subscriptionTextView.requestFocus();
        } else if (binding.ppvFrame.getVisibility() == View.VISIBLE) {
            binding.ppvTextView.requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad down from a focused tab moves focus into its frame. Other keys go to the visible
        // fragment unless the other tab holds focus, and true consumes the event.
        if (binding.subscriptionTextView.isFocused() && binding.subscriptionFrame.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            binding.subscriptionFrame.requestFocus();
            return true;
        } else if (binding.ppvTextView.isFocused() && binding.ppvFrame.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            binding.ppvFrame.requestFocus();
            return true;
        } else if (!binding.ppvTextView.isFocused() && binding.subscriptionFrame.getVisibility() == View.VISIBLE && ((SubscriptionFragment) subscriptionFragment).onKeyDown(keyCode)) {
            return true;
        } else if (!binding.subscriptionTextView.isFocused() && binding.ppvFrame.getVisibility() == View.VISIBLE && ((PpvFragment) ppvFragment).onKeyDown(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

// ========================================================== AMAZON_IAP_CALLBACKS ==========================================================

    @Override
    public void onPurchaseSuccess(boolean isSubscription, boolean fromOnCreate, String msg) {
        // The Amazon service's fromOnCreate flag becomes closeActivity, which also dismisses the
        // pending-purchase dialog.
        showConfirmationDialog(isSubscription, fromOnCreate, "payment_success");
    }

    @Override
    public void onPurchaseFailed(boolean isSubscription, boolean fromOnCreate, String errorType, String msg, boolean closeActivity) {
        showConfirmationDialog(isSubscription, fromOnCreate, "payment_failed");
    }

    @Override
    public void onPurchaseFailed(String message) {
        showToast(message);
        onBackPressed();
    }

    @Override
    public void updateProgressBar(boolean showProgress) {
        if (showProgress) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

// ========================================================== SHOW_COMMON_CONFIRMATION ==========================================================

    private void showConfirmationDialog(boolean isSubscription, boolean closeActivity, String type) {
        // The dialog work runs on the UI thread whichever thread calls this. Progress is dismissed
        // and the service binding dropped before the confirmation appears.
        runOnUiThread(() -> {
            dismissProgressDialog();
            stopIAPServiceIfStarted();
            if (closeActivity)
                dismissPendingPurchaseDialog();
            // Confirming builds an OK result with billing type 2 or 4. For example,
            // "payment_success" gives is_success true and the activity finishes with RESULT_OK,
            // while "payment_failed" finishes with RESULT_CANCELED.
            new ConfirmationAction(this, () -> {
                Intent data = new Intent();
                data.putExtra("billing_type", isSubscription ? 2 : 4);
                data.putExtra("is_success", !type.equals("payment_failed"));
                processForNavigating(new ActivityResult(Activity.RESULT_OK, data));
            }).showConfirmationDialog(type);
        });
    }

    private void stopIAPServiceIfStarted() {
        // Only unbinds; the started service is not stopped here. Because both services share
        // mConnection, this also releases a Play Billing binding.
        if (mBound) {
            Log.d(TAG, "Unbinding AmazonIAP Service");
            unbindService(mConnection);
            mBound = false;
        }
    }

// ========================================================== PLAY_BILLING_CALLBACKS ==========================================================

    private class MyPlayBillingListener implements PlayBillingService.PlayBillingListener {

        @Override
        public void onPurchaseSuccess(boolean isSubscription, boolean closeActivity, String msg) {
            // Progress is dismissed and the confirmation shown on the main looper after 500 ms.
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showConfirmationDialog(isSubscription, closeActivity, "payment_success");
            }, 500);
        }

        @Override
        public void onPurchaseFailed(boolean isSubscription, boolean closeActivity, String errorType, String msg, boolean customLogic) {
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showConfirmationDialog(isSubscription, closeActivity, "payment_failed");
            }, 500);
        }

        @Override
        public void updateProgressBar(boolean showProgress) {
            // Unlike the other callbacks, this acts at once on the calling thread.
            if (showProgress) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        }

        @Override
        public void showError(String errorMessage) {
            // Errors become a message after 100 ms. The binding is kept and the screen stays open,
            // so the user can try again.
            mainHandler.postDelayed(() -> {
                dismissProgressDialog();
                showToast(errorMessage);
            }, 100);
        }
    }
}
