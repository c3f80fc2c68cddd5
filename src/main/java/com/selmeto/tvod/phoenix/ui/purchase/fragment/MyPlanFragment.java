/*
 * Shows the user's subscription plans. When the is_subscription_enabled argument is true, it
 * requests the plan list and records each plan with status 1 or 2 in StaticVariables. It then
 * either hosts a SubscriptionFragment in subscription_frame through the child fragment manager or
 * shows a no-plan message. The subscriptionFragment and hasAvailPlan fields stop repeat requests;
 * cancelPlan, called by the child, clears them and loads again. isActive, taken from the loaded
 * plans, decides in onKeyDown whether a right key is swallowed.
 */
package com.selmeto.tvod.phoenix.ui.purchase.fragment;

import android.app.Activity;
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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.PPVHistoryAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentMyPlanBinding;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPlanFragment extends BaseFragment implements MyPlans.MyPlansListener,
        SubscriptionFragment.CancelInterface {

    private final String TAG = "MyPlanFragment";
    private PhoenixFragmentMyPlanBinding binding;
    private final List<PaymentHistoryItem> paymentHistoryLists = new ArrayList<>();
    /**
     * hasAvailPlan becomes true when any plan in a response has status 1 or 2, and only cancelPlan
     * resets it. isActive reflects the last such plan in the response.
     */
    private boolean hasAvailPlan, isActive;
    private int selectedPos;

    /**
     * Set when the child fragment is shown and cleared by cancelPlan. While it is set, getMyPlan
     * makes no request.
     */
    private Fragment subscriptionFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentMyPlanBinding.inflate(inflater, container, false);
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
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                binding.ppvListGrid.setVisibility(View.GONE);
                binding.subscriptionFrame.setVisibility(View.GONE);
                getMyPlan();
            }
        });
    }

    /**
     * Update UI with translated text & data from Activity
     */
    private void updateUi() {
        // Without arguments the method returns before setting the label or loading any plans.
        if (getArguments() == null) return;
        boolean isSubscriptionEnabled = getArguments().getBoolean("is_subscription_enabled", false);
        binding.subscriptionTextView.setText(languagePreference.getTranslatedText("Subscription"));
        //Get the List of Subscription Enabled
        if (isSubscriptionEnabled) {
            // Plans are requested only when this flag is true.
            getMyPlan();
        }
    }

    /**
     * Set the required listeners of the UI views for user interaction
     */
    private void setListener() {
        //List Grid
        binding.ppvListGrid.setOnChildSelectedListener((parent, child, position, id) -> selectedPos = position);
    }

    /**
     * Api to get list of all the plans that are subscribed
     */
    private void getMyPlan() {

        // The frame is shown first. When a request is made, the frame is hidden again until the
        // response decides. If a plan fragment already exists or a plan was found, no request is
        // made and the frame stays visible.
        binding.ppvListGrid.setVisibility(View.GONE);
        binding.subscriptionFrame.setVisibility(View.VISIBLE);
        if (subscriptionFragment == null && !hasAvailPlan) {
            MyPlansInput myPlansInput = new MyPlansInput();
            MyPlans myPlans = new MyPlans(requireContext(), preferenceManager.getAccessToken(), myPlansInput, this);
            myPlans.execute();
            binding.subscriptionFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyPlansPreExecuted() { }

    @Override
    public void onMyPlansPostExecuted(MyPlanOutput myPlanOutput, String response) {
        dismissProgressDialog();
        Log.d(TAG, response);
        if (myPlanOutput.getCode() == 200) {
            // The shared static UUID list is cleared and rebuilt from this response.
            // planAvailability entries are overwritten per UUID, not cleared.
            StaticVariables.subscription_plan_uuid.clear();
            //Add all the Available Subscription List
            for (MyPlansItem plansItems : myPlanOutput.getData().getPlansData().getMyPlans()) {
                // Status 1 or 2 counts as available, and status 2 is stored as not active.
                // Example: plans with statuses 1 then 2 add both UUIDs, map them to true and
                // false, and leave isActive false.
                if (plansItems.getPlanStatus() == 1 || plansItems.getPlanStatus() == 2) {
                    hasAvailPlan = true;
                    binding.subscriptionFrame.setVisibility(View.VISIBLE);
                    StaticVariables.subscription_plan_uuid.add(plansItems.getSubscriptionPlanUuid());
                    isActive = plansItems.getPlanStatus() != 2;
                    StaticVariables.planAvailability.put(plansItems.getSubscriptionPlanUuid(), isActive);
                }
            }
            //Show the SubscriptionFragment
            if (hasAvailPlan) {
                // A new SubscriptionFragment receives this fragment as its cancel callback.
                changeFragment(new SubscriptionFragment(this));
                binding.subscriptionFrame.setVisibility(View.VISIBLE);
            } else {
                binding.subscriptionFrame.setVisibility(View.GONE);
                binding.noPlanAvail.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-200 response shows the no-plan message, the same as an empty list.
            binding.noPlanAvail.setVisibility(View.VISIBLE);
        }
        // The message text is set on every response, whether or not it is visible.
        binding.noPlanAvail.setText(languagePreference.getTranslatedText("No plan to show"));
    }

    /**
     * Set the PPV Purchase History List Grid adapter
     */
    private void setPpvAdapter() {
        PPVHistoryAdapter ppvAdapter = new PPVHistoryAdapter(paymentHistoryLists);
        binding.ppvListGrid.setAdapter(ppvAdapter);
    }

    /**
     * Change the SubscriptionFragment and pass the required data as an argument to Next Fragment
     *
     * @param fragment : Fragment to show
     */
    private void changeFragment(Fragment fragment) {
        // Remembered so that getMyPlan skips refetching while this fragment is shown.
        subscriptionFragment = fragment;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_my_plan", true);
        fragment.setArguments(bundle);
        // The child fragment manager performs the replace into subscription_frame.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.subscription_frame, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void cancelPlan() {
        binding.subscriptionFrame.setVisibility(View.GONE);
        subscriptionFragment = null;
        hasAvailPlan = false;
        getMyPlan();
    }

    /**
     * Redirect from MyPlan fragment to Settings
     * if either left button is pressed or for Inactive(cancelled) plan
     * user pressed right button
     *
     * @param keyCode : pressed button code
     * @return true if the key press is consumed
     */
    public boolean onKeyDown(int keyCode) {

        // LEFT is always consumed and hands focus to the host, which must be a SettingsActivity.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }

        // RIGHT is consumed with no other action when isActive is false, including before any plan
        // has loaded. Every other key returns false.
        return !isActive && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;

    }
}
