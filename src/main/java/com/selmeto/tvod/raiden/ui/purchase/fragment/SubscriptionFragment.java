/*
 * Lists subscription plans and starts purchase or cancellation for them. When the view is created
 * it reads the is_my_plan argument and requests plans through PlansViewModel. On a 200 response it
 * fills subscriptionPlansItems, with all plans or, on the my-plan page, only the subscribed ones
 * with their active flag, then binds SubscriptionAdapter. The adapter calls back upgradeListener
 * or cancelListener. On Fire TV an upgrade goes straight to the host activity; otherwise it goes
 * through PaymentSummaryDialog, whose onPaymentModeSelected forwards the chosen gateway to the
 * same activity. The purchase and focus paths cast the host to PlanSelectionActivity, so it must
 * be one.
 */
package com.selmeto.tvod.raiden.ui.purchase.fragment;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.SubscriptionAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentSubscriptionBinding;
import com.selmeto.tvod.raiden.ui.purchase.activity.CancelActivity;
import com.selmeto.tvod.raiden.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.raiden.util.PaymentSummaryDialog;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends BaseFragment implements
        SubscriptionAdapter.SubscriptionAdapterListener, PaymentSummaryDialog.PaymentSummaryListener {
    private RaidenFragmentSubscriptionBinding binding;
    private Context mContext;
    private PlansViewModel plansViewModel;
    private boolean isMyPlanPage;
    /**
     * Final list that the adapter is built over; handleSubPlansSuccess appends to it and
     * setAdapter passes this same instance.
     */
    private final List<SubscriptionPlansItem> subscriptionPlansItems = new ArrayList<>();
    private SubscriptionAdapter myPlanAdapter;
    private PaymentSummaryDialog summaryDialog;
    /**
     * Notified after CancelActivity returns. It stays null when the no-argument constructor is
     * used, and then the result is ignored.
     */
    private CancelInterface cancelInterface;
    private ActivityResultLauncher<Intent> cancelResultLauncher;

    public SubscriptionFragment(){}
    public SubscriptionFragment(CancelInterface cancelInterface){
        this.cancelInterface = cancelInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repo runs its work on the executorService inherited from BaseFragment. The ViewModel
        // is scoped to this fragment, so the factory only builds a PlansViewModel when none exists
        // yet for it.
        PlansRepo plansRepo = new PlansRepo.Builder(requireContext())
                .setExecutor(executorService)
                .build();
        PlansViewModel.PlansViewModelFactory factory = PlansViewModel.getFactory(plansRepo);
        plansViewModel = new ViewModelProvider(this,factory).get(PlansViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RaidenFragmentSubscriptionBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        mContext = requireContext();
        if( bundle != null){
            // A missing bundle or a missing key both leave isMyPlanPage false, which shows every
            // plan.
            isMyPlanPage = bundle.getBoolean("is_my_plan",false);
        }
        if(isMyPlanPage){
            offsetProgressBar(280,400);
        }
        // Created before any plan loads so upgradeListener can always show it; it reports the
        // user's choice through onPaymentModeSelected.
        summaryDialog = new PaymentSummaryDialog(requireContext(),this);
        setResultLaunchers();
        getSubscriptionPlans();
    }

    private void setResultLaunchers() {
        // OK and CANCELED results both call cancelPlan, so the creator is told whenever
        // CancelActivity closes with either code.
        cancelResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if(cancelInterface!=null){
                        cancelInterface.cancelPlan();
                    }
                } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    if(cancelInterface!=null){
                        cancelInterface.cancelPlan();
                    }
                }

        });

    }

    private void getSubscriptionPlans(){
        SubscriptionPlansInput subscriptionPlansInput = new SubscriptionPlansInput();
        subscriptionPlansInput.setDeviceType(CommonUtils.getDeviceType(mContext));
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        // LOADING shows the progress dialog, and any status other than SUCCESS only dismisses it.
        plansViewModel.getSubPlans(subscriptionPlansInput).observe(getViewLifecycleOwner(),subscriptionPlansOutputResources -> {
            switch (subscriptionPlansOutputResources.status){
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
        // Only code 200 fills the list and builds the adapter. Otherwise the server message is
        // shown as a toast when present, and the grid gets no adapter.
        if(subscriptionPlansOutput.getCode() == 200){
            for(SubscriptionPlansItem subscriptionPlanItem: subscriptionPlansOutput.getData().getPlansData().getSubscriptionPlans()) {
                // On the my-plan page a plan is kept only when its UUID is in the subscribed UUID
                // list, and its active flag is taken from planAvailability under the same UUID.
                if (isMyPlanPage && StaticVariables.subscription_plan_uuid.contains(subscriptionPlanItem.getSubscriptionPlanUUID())){
                    subscriptionPlanItem.setActive(StaticVariables.planAvailability.get(subscriptionPlanItem.getSubscriptionPlanUUID()));
                    subscriptionPlansItems.add(subscriptionPlanItem);
                }
                // Outside the my-plan page every plan is kept; the two conditions exclude each
                // other, so an item is never added twice in one pass.
                if (!isMyPlanPage){
                    subscriptionPlansItems.add(subscriptionPlanItem);
                }
            }
            setAdapter();
        } else {
            if(subscriptionPlansOutput.getMessage() != null) showToast(subscriptionPlansOutput.getMessage());
        }
    }

    private void setAdapter(){
        myPlanAdapter = new SubscriptionAdapter(subscriptionPlansItems, languagePreference,isMyPlanPage,this);
        binding.subscriptionListGrid.setAdapter(myPlanAdapter);


        // The disclaimer shows only on Fire TV and only on the purchase page, not on the my-plan
        // page.
        if(requireContext().getPackageManager().hasSystemFeature("amazon.hardware.fire_tv") && !isMyPlanPage){
            String disclaimerStr = getString(R.string.fire_tv_sub_disclaimer_text);
            String urlStr = getString(R.string.fire_tv_help_url_text);
            String finalString = disclaimerStr + "\n" + urlStr;
            Spannable wordtoSpan = new SpannableString(finalString);
            // The color runs from the end of the disclaimer to the end of the text, which covers
            // the newline and the URL line. For example, a 10-character disclaimer and a
            // 5-character URL give a span of 10 to 16.
            wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.raiden_primary_color)),
                    disclaimerStr.length(), finalString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.fireTvDisclaimerText.setText(wordtoSpan);
            binding.fireTvDisclaimerText.setVisibility(View.VISIBLE);
        } else{
            binding.fireTvDisclaimerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelListener(SubscriptionPlansItem subscriptionPlansItem) {
        // Without a connection the cancel screen is not opened.
        if (isInternetConnected()){
            Intent intent = new Intent(requireContext(),CancelActivity.class);
            cancelResultLauncher.launch(intent);
        }
    }

    @Override
    public void upgradeListener(SubscriptionPlansItem subscriptionPlansItem, PriceItem priceItem) {
        // Packs the chosen plan and price for the payment flow. The external plan ID fills both
        // externalPlanId and productId.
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
        // On Fire TV the summary dialog is skipped and payment goes straight to the host with the
        // gateway-amazon-iap gateway. That path needs a non-empty external plan ID; an empty one
        // only shows a translated error toast.
        if(featureHandler.isAmazonFireTV()){
            if(!subscriptionPlansItem.getExternalPlanId().isEmpty()){
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForSubscription(purchaseData);
            } else{
                showToast(languagePreference.getTranslatedText("Something went wrong..."));
            }
        } else{
            // Elsewhere the user picks a payment mode in the dialog, which then calls
            // onPaymentModeSelected.
            summaryDialog.showSubSummary(purchaseData);
        }
    }

    /**
     * Sets the gateway before calling paymentForSubscription, the same order used in the Fire TV
     * path.
     */
    @Override
    public void onPaymentModeSelected(String paymentGateway, PurchaseData purchaseData) {
        ((PlanSelectionActivity) requireActivity()).setPaymentGateway(paymentGateway);
        ((PlanSelectionActivity) requireActivity()).paymentForSubscription(purchaseData);
    }

    /**
     * Consumes D-pad up by moving focus to the host activity. Any other key returns false and is
     * left to the caller.
     */
    public boolean onKeyDown(int keyCode){
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
            ((PlanSelectionActivity) requireActivity()).requestFocus();
            return true;
        } else return false;
    }

    /**
     * Implemented by whoever constructs this fragment with it; cancelPlan runs after
     * CancelActivity returns OK or CANCELED.
     */
    public interface CancelInterface {
        public void cancelPlan();
    }
}
