/*
 * Shows subscription plans in a grid and sends a chosen plan on to payment or cancellation.
 * onCreate builds a PlansViewModel over a PlansRepo, and onViewCreated reads the is_my_plan
 * argument, registers the cancel launcher and starts the plans request. That request's LiveData
 * drives the progress dialog and, on success, fills the shared plan list and builds the adapter.
 * The adapter calls back into cancelListener or upgradeListener. An upgrade goes straight to the
 * host PlanSelectionActivity on Fire TV, or else through PaymentSummaryDialog, which answers
 * through onPaymentModeSelected.
 */
package com.selmeto.tvod.phoenix.ui.purchase.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.PriceItem;
import com.selmeto.tvapi.data.SubscriptionPlansItem;
import com.selmeto.tvapi.input.SubscriptionPlansInput;
import com.selmeto.tvapi.output.SubscriptionPlansOutput;
import com.selmeto.tvod.architecture.purchase.PlansRepo;
import com.selmeto.tvod.architecture.purchase.PlansViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.StaticVariables;
import com.selmeto.tvod.common.model.PurchaseData;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.SubscriptionAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentSubscriptionBinding;
import com.selmeto.tvod.phoenix.ui.purchase.activity.CancelActivity;
import com.selmeto.tvod.phoenix.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.phoenix.util.PaymentSummaryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the adapter's cancel and upgrade callbacks and the summary dialog's payment-mode
 * callback, so one instance is the listener for both.
 */
public class SubscriptionFragment extends BaseFragment
        implements SubscriptionAdapter.SubscriptionAdapterListener,
        PaymentSummaryDialog.PaymentSummaryListener {
    /**
     * The list handed to SubscriptionAdapter; it is appended to and never cleared here, so each
     * success result adds its plans to the ones already there.
     */
    private final List<SubscriptionPlansItem> subscriptionPlansItems = new ArrayList<>();
    private PlansViewModel plansViewModel;
    private PhoenixFragmentSubscriptionBinding binding;
    private boolean isMyPlanPage;
    private Context mContext;
    private SubscriptionAdapter myPlanAdapter;
    private ActivityResultLauncher<Intent> cancelResultLauncher;

    /**
     * Stays null when the no-argument constructor is used, and then cancel results reach no one.
     */
    private CancelInterface cancelInterface;

    private PaymentSummaryDialog summaryDialog;

    public SubscriptionFragment() {

    }

    /**
     * Supplies the callback that CancelActivity results are forwarded to.
     */
    public SubscriptionFragment(CancelInterface cancelInterface) {
        this.cancelInterface = cancelInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repo runs its work on the executorService inherited from BaseFragment, and the
        // factory lets ViewModelProvider build a PlansViewModel around that repo, scoped to this
        // fragment.
        PlansRepo plansRepo = new PlansRepo.Builder(requireContext()).setExecutor(executorService).build();
        PlansViewModel.PlansViewModelFactory factory = PlansViewModel.getFactory(plansRepo);
        plansViewModel = new ViewModelProvider(this,
                factory).get(PlansViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PhoenixFragmentSubscriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        mContext = this.requireContext();
        if (bundle != null) {
            // Defaults to false, so without arguments the full plan list is shown.
            isMyPlanPage = bundle.getBoolean("is_my_plan", false);
        }
        if (isMyPlanPage) {
            offsetProgressBar(280, 400);
        }
        summaryDialog = new PaymentSummaryDialog(requireContext(), this);
        // registerForActivityResult has to run before the fragment is STARTED, and onViewCreated
        // still comes before that.
        setResultLaunchers();
        getSubscriptionPlans();
    }

    private void setResultLaunchers() {
        cancelResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // RESULT_OK and RESULT_CANCELED both call cancelPlan, so the owner hears back
                    // whichever of the two CancelActivity returns; any other code is ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (cancelInterface != null) {
                            cancelInterface.cancelPlan();
                        }
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        if (cancelInterface != null) {
                            cancelInterface.cancelPlan();
                        }
                    }
                });
    }

    private void getSubscriptionPlans() {
        SubscriptionPlansInput subscriptionPlansInput = new SubscriptionPlansInput();
        subscriptionPlansInput.setDeviceType(CommonUtils.getDeviceType(mContext));

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; any
        // status other than LOADING or SUCCESS only hides the dialog and shows no message.
        plansViewModel.getSubPlans(subscriptionPlansInput).observe(getViewLifecycleOwner(), subscriptionPlansOutputResources -> {
            switch (subscriptionPlansOutputResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    handleSubPlansSuccess(subscriptionPlansOutputResources.getData());
                    break;
                default:
                    dismissProgressDialog();
            }
        });
    }

    private void handleSubPlansSuccess(SubscriptionPlansOutput subscriptionPlansOutput) {
        Log.d("TAG", String.valueOf(StaticVariables.subscription_plan_uuid));
        // Only code 200 fills the list; any other code shows the server message if there is one,
        // and otherwise nothing.
        if (subscriptionPlansOutput.getCode() == 200) {
            for (SubscriptionPlansItem subscriptionPlanItem : subscriptionPlansOutput.getData().getPlansData().getSubscriptionPlans()) {
                // Example: with subscription_plan_uuid holding only A, plans A and B give one row
                // on the my-plan page and two rows otherwise; in my-plan mode the active flag
                // comes from planAvailability for that UUID.
                if (isMyPlanPage && StaticVariables.subscription_plan_uuid.contains(subscriptionPlanItem.getSubscriptionPlanUUID())) {
                    subscriptionPlanItem.setActive(StaticVariables.planAvailability.get(subscriptionPlanItem.getSubscriptionPlanUUID()));
                    subscriptionPlansItems.add(subscriptionPlanItem);
                }
                if (!isMyPlanPage) {
                    subscriptionPlansItems.add(subscriptionPlanItem);
                }
            }
            // The adapter is rebuilt from the accumulated list on each success.
            setAdapter();
        } else if (subscriptionPlansOutput.getMessage() != null) {
            showToast(subscriptionPlansOutput.getMessage());
        }
    }

    private void setAdapter() {
        myPlanAdapter = new SubscriptionAdapter(subscriptionPlansItems, languagePreference, isMyPlanPage, this);
        binding.subscriptionListGrid.setAdapter(myPlanAdapter);

        // The disclaimer appears only on devices that report the Fire TV system feature, and only
        // on the purchase page, not on my-plan.
        if ((requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) && !isMyPlanPage) {

            String disclaimerStr = getString(R.string.fire_tv_sub_disclaimer_text);
            String urlStr = getString(R.string.fire_tv_help_url_text);

            String finalString = disclaimerStr + "\n" + urlStr;

            Spannable WordtoSpan = new SpannableString(finalString);

            // The span starts at disclaimerStr.length(), which is the newline, and runs to the
            // end, so only the URL line is coloured; a 10-char disclaimer and a 5-char URL give
            // the range 10 to 16.
            WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.phoenix_primary_color)), disclaimerStr.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.fireTvDisclaimerText.setText(WordtoSpan);
            binding.fireTvDisclaimerText.setVisibility(View.VISIBLE);
        } else {
            binding.fireTvDisclaimerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelListener(SubscriptionPlansItem subscriptionPlansItem) {
        // Offline, no intent is launched, and the chosen plan is not passed to CancelActivity.
        if (isInternetConnected()) {
            Intent intent = new Intent(requireContext(), CancelActivity.class);
            cancelResultLauncher.launch(intent);
        }
    }

    @Override
    public void upgradeListener(SubscriptionPlansItem subscriptionPlansItem, PriceItem priceItem) {
        // Builds the purchase from the plan and the chosen price; the external plan id fills both
        // the external plan id and the product id.
        PurchaseData purchaseData = new PurchaseData();
        purchaseData.setSubscription(true);
        purchaseData.setPlanName(subscriptionPlansItem.getPlanName());
        purchaseData.setPlanID(subscriptionPlansItem.getSubscriptionPlanUUID());
        purchaseData.setPricingId(priceItem.getSubscriptionPricingUUID());
        purchaseData.setMonetizationType(1);
        purchaseData.setExternalPlanId(subscriptionPlansItem.getExternalPlanId());
        purchaseData.setProductId(subscriptionPlansItem.getExternalPlanId());
        purchaseData.setPricingStr(CommonUtils.getPricingStr(priceItem));
        purchaseData.setPlanDuration(CommonUtils.getSubPlanDuration(priceItem));

        // On Fire TV a non-empty external plan id goes straight to the host with the gateway
        // fixed, while other devices first show the summary dialog. isEmpty is called directly on
        // the external plan id, so it must not be null.
        if (featureHandler.isAmazonFireTV()) {
            if (!subscriptionPlansItem.getExternalPlanId().isEmpty()) {
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForSubscription(purchaseData);
            } else {
                showToast(languagePreference.getTranslatedText("Something went wrong..."));
            }
        } else {
            summaryDialog.showSubSummary(purchaseData);
        }
    }

    /**
     * Called by PaymentSummaryDialog; like the Fire TV path, it sets the gateway before
     * paymentForSubscription, and the host must be a PlanSelectionActivity for the casts to hold.
     */
    @Override
    public void onPaymentModeSelected(String paymentGateway, PurchaseData purchaseData) {
        ((PlanSelectionActivity) requireActivity()).setPaymentGateway(paymentGateway);
        ((PlanSelectionActivity) requireActivity()).paymentForSubscription(purchaseData);
    }

    /**
     * Called by the host for key presses: DPAD_UP moves focus to the host activity and returns
     * true, and every other key returns false so the host handles it.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            ((PlanSelectionActivity) requireActivity()).requestFocus();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets the owner react when the cancel flow returns.
     */
    public interface CancelInterface {
        void cancelPlan();
    }
}
