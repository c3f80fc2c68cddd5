/*
 * Shows the user's subscription plans on the settings screen. When the is_subscription_enabled
 * argument is true it requests the plan list. It records each listed plan's uuid and active state
 * in StaticVariables, then nests a SubscriptionFragment in the subscription frame if any plan
 * qualifies, or shows a no-plan message otherwise. The nested fragment calls cancelPlan through
 * CancelInterface, which clears the cached state so getMyPlan requests the list again.
 * hasAvailPlan and subscriptionFragment together stop repeated requests while a plan is shown.
 */
package com.selmeto.tvod.raiden.ui.purchase.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.controller.MyPlans;
import com.selmeto.tvapi.data.MyPlansItem;
import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvapi.input.MyPlansInput;
import com.selmeto.tvapi.output.MyPlanOutput;
import com.selmeto.tvod.common.StaticVariables;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.PPVHistoryAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentMyPlanBinding;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPlanFragment extends BaseFragment implements MyPlans.MyPlansListener, SubscriptionFragment.CancelInterface {
    private final String TAG = "MyPlanFragment";
    private final List<PaymentHistoryItem> paymentHistoryLists = new ArrayList<>();
    private RaidenFragmentMyPlanBinding binding;
    /**
     * Set when a SubscriptionFragment is shown and cleared by cancelPlan; while it is set,
     * getMyPlan sends no request.
     */
    private Fragment subscriptionFragment;
    private boolean hasAvailPlan;
    private int selectedPos;
    /**
     * Active state of the last plan listed in the most recent response, read by onKeyDown; false
     * until a plan is listed.
     */
    private boolean isActive;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RaidenFragmentMyPlanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        offsetProgressBar(0, 400);
        binding.planTitle.setText(languagePreference.getTranslatedText("My Plans"));
        updateUi();
        setListener();
        setResultLaunchers();
    }

    private void setResultLaunchers() {
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            binding.ppvListGrid.setVisibility(View.GONE);
                            binding.subscriptionFrame.setVisibility(View.GONE);
                            getMyPlan();
                        }
                    }
                });
    }

    private void updateUi() {
        // Without arguments nothing is loaded, the same as with subscriptions disabled.
        if (getArguments() == null) return;
        boolean isSubscriptionEnabled = getArguments().getBoolean("is_subscription_enabled", false);
        binding.subscriptionTextView.setText(languagePreference.getTranslatedText("Subscription"));

        if (isSubscriptionEnabled) {
            getMyPlan();
        }
    }

    private void setListener() {
        binding.ppvListGrid.setOnChildSelectedListener((parent, view, position, id) -> selectedPos = position);
    }

    private void getMyPlan() {
        binding.ppvListGrid.setVisibility(View.GONE);
        binding.subscriptionFrame.setVisibility(View.VISIBLE);

        // A request goes out only while no subscription fragment exists and no plan was found; the
        // frame is hidden until the response decides whether to show it.
        if (subscriptionFragment == null && !hasAvailPlan) {
            MyPlansInput myPlansInput = new MyPlansInput();
            MyPlans myPlans = new MyPlans(requireContext(), preferenceManager.getAccessToken(), myPlansInput, this);
            myPlans.execute();
            binding.subscriptionFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyPlansPreExecuted() {
        // Nothing to action here
    }

    @Override
    public void onMyPlansPostExecuted(MyPlanOutput myPlanOutput, String response) {
        dismissProgressDialog();
        Log.d(TAG, response);

        if (myPlanOutput.getCode() == 200) {
            // The uuid list is rebuilt from scratch on each success, while planAvailability keeps
            // its entries and overwrites those of listed uuids.
            StaticVariables.subscription_plan_uuid.clear();

            for (MyPlansItem plansItems : myPlanOutput.getData().getPlansData().getMyPlans()) {
                // Only plans with status 1 or 2 are listed; status 2 marks a plan that is not active
                if (plansItems.getPlanStatus() == 1 || plansItems.getPlanStatus() == 2) {
                    hasAvailPlan = true;
                    binding.subscriptionFrame.setVisibility(View.VISIBLE);
                    StaticVariables.subscription_plan_uuid.add(plansItems.getSubscriptionPlanUuid());

                    // Each listed plan overwrites isActive; for example, plans with status 1 then
                    // 2 leave it false.
                    isActive = plansItems.getPlanStatus() != 2;
                    StaticVariables.planAvailability.put(plansItems.getSubscriptionPlanUuid(), isActive);
                }
            }

            if (hasAvailPlan) {
                // Passing this lets the nested fragment call cancelPlan.
                changeFragment(new SubscriptionFragment(this));
                binding.subscriptionFrame.setVisibility(View.VISIBLE);
            } else {
                binding.subscriptionFrame.setVisibility(View.GONE);
                binding.noPlanAvail.setVisibility(View.VISIBLE);
            }
        } else {
            binding.noPlanAvail.setVisibility(View.VISIBLE);
        }
        // The message text is set on every response, whether or not it is visible.
        binding.noPlanAvail.setText(languagePreference.getTranslatedText("No plan to show"));
    }

    private void setPpvAdapter() {
        PPVHistoryAdapter ppvAdapter = new PPVHistoryAdapter(paymentHistoryLists);
        binding.ppvListGrid.setAdapter(ppvAdapter);
    }

    private void changeFragment(Fragment fragment) {
        // Storing the reference blocks further requests from getMyPlan until cancelPlan clears it.
        subscriptionFragment = fragment;

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_my_plan", true);

        fragment.setArguments(bundle);
        // The child manager nests the fragment inside this one's subscription_frame; its arguments
        // carry only is_my_plan set to true.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.subscription_frame, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void cancelPlan() {
        // Resetting both guards is what lets the following getMyPlan send a new request.
        binding.subscriptionFrame.setVisibility(View.GONE);
        subscriptionFragment = null;
        hasAvailPlan = false;
        getMyPlan();
    }

    public boolean onKeyDown(int keyCode) {
        // Left always hands focus to the host SettingsActivity and consumes the key. Right is
        // consumed only when isActive is false, for example when no plan is loaded or the last
        // listed plan has status 2; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }
        return !isActive && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;

    }
}
