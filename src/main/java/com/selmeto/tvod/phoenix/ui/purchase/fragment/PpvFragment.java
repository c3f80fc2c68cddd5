/*
 * Shows the pay-per-view plans for one piece of content and starts a purchase at the level the
 * user picks. onViewCreated hides the root view, reads the PlaybackData argument and asks the view
 * model whether the user is subscribed. A 200 reply stores that flag and requests the plans. A 200
 * plan reply keeps only plans that have pricing, builds the list adapter and calls updatePlanUi,
 * which makes the view visible again. current_position, set by the list, decides which plan the
 * show, season and episode rows display and which plan their click handlers charge. Each click
 * builds a PurchaseData and hands it to PlanSelectionActivity, either directly on Amazon Fire TV
 * or through the summary dialog's onPaymentModeSelected callback.
 */
package com.selmeto.tvod.phoenix.ui.purchase.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvapi.data.PpvPlanItem;
import com.selmeto.tvapi.data.PpvPricingItem;
import com.selmeto.tvapi.input.PpvPlansInput;
import com.selmeto.tvapi.output.PpvPlansOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.purchase.PlansRepo;
import com.selmeto.tvod.architecture.purchase.PlansViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.common.model.PurchaseData;
import com.selmeto.tvod.phoenix.adaptor.PpvAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentPpvBinding;
import com.selmeto.tvod.phoenix.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.phoenix.util.PaymentSummaryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by PlanSelectionActivity: every purchase path and onKeyDown cast
 * requireActivity() to it.
 */
public class PpvFragment extends BaseFragment implements PaymentSummaryDialog.PaymentSummaryListener {
    private final String TAG = getClass().getSimpleName();

    private PlansViewModel plansViewModel;

    private PhoenixFragmentPpvBinding binding;

    private Context mContext;

    /**
     * The same list object is passed to each PpvAdapter and read by the click handlers. It is
     * cleared and refilled in place, so the adapter always sees the current contents.
     */
    private List<PpvPlanItem> ppvPlanItems = new ArrayList<>();
    private PpvAdapter adapter;

    private PlaybackData playbackData;
    /**
     * When non-null, the plan request uses this show UUID instead of content_uuid.
     */
    private String show_uuid;

    private String content_uuid;
    private String content_name = "";
    private String purchaseItemName = "";

    private boolean isUserSubscribed;

    /**
     * Index into ppvPlanItems of the selected plan. It starts at 0, so setAdapter highlights the
     * first plan until the user picks another.
     */
    private int current_position;
    private String continueBtnText;
    /**
     * Plan last drawn by updatePlanUi.
     */
    private PpvPlanItem ppvPlanItem;
    /**
     * Built once per view. It is used only off Fire TV and reports the chosen gateway through
     * onPaymentModeSelected.
     */
    private PaymentSummaryDialog summaryDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment is passed as the ViewModelProvider owner, so the view model is scoped to
        // this fragment rather than to the hosting activity.
        PlansViewModel.PlansViewModelFactory factory = PlansViewModel.getFactory(new PlansRepo(requireContext()));
        plansViewModel = new ViewModelProvider(PpvFragment.this, factory).get(PlansViewModel.class);

        binding = PhoenixFragmentPpvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays hidden until updatePlanUi finds at least one priced plan. If no plans arrive, the
        // screen stays hidden.
        binding.getRoot().setVisibility(View.GONE);

        mContext = requireContext();

        continueBtnText = languagePreference.getTranslatedText("Continue");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument is read under the key "playback_data". Its content and show identifiers
            // feed both the plan request and every PurchaseData built later.
            playbackData = bundle.getParcelable("playback_data");
            content_name = playbackData.getContentName();
            content_uuid = playbackData.getContentUUID();
            show_uuid = playbackData.getShowUUID();
        }

        summaryDialog = new PaymentSummaryDialog(requireContext(), this);

        // Starts the load chain. The subscription status is fetched first because getPpvPlans
        // sends isUserSubscribed with its request.
        callIsUserSubscribedAPI();

        setListener();
    }

    private void setListener() {
        // Selecting a plan moves the adapter highlight and stores the index for the purchase
        // handlers. It then redraws the purchase rows from that plan.
        binding.listView.setOnItemClickListener((adapterView, view, position, id) -> {
            adapter.setSelectedIndex(position);
            current_position = position;
            binding.listView.setSelection(current_position);

            updatePlanUi();
        });

        // Buys the top level. For nested content it sends the show name and show UUID, otherwise
        // the content's own name and UUID. The plan's show SKU and show pricing are used in both
        // cases.
        binding.showViewGroup.setOnClickListener(view -> {
            PpvPlanItem planItem = ppvPlanItems.get(current_position);

            PpvPricingItem pricingItem = planItem.getShowPricing();
            purchaseItemName = playbackData.isNestedContent() ? playbackData.getShowName() : playbackData.getContentName();


            // start payment
            PurchaseData purchaseData = new PurchaseData();
            // All three purchase handlers set monetization type 2 and differ only in pricing, SKU,
            // UUID and name.
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(pricingItem.getPlanUuid());
            purchaseData.setPricingId(pricingItem.getPricingUuid());
            purchaseData.setExternalPlanId(planItem.getExternalPlanUuid());
            purchaseData.setContentUuid(playbackData.isNestedContent() ? playbackData.getShowUUID() : playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(planItem.getShowSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(pricingItem));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(planItem));

            // On Fire TV the gateway is fixed and payment starts immediately. On other devices the
            // summary dialog asks for a gateway first.
            if (featureHandler.isAmazonFireTV()) {
                // Amazon In App Purchase
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                // Other IAPs
                summaryDialog.showPpvSummary(purchaseData);
            }
        });

        // When the content level is 2 (isThreeLevel), the season name, season UUID and season
        // pricing are used; otherwise the content's name and UUID. The product ID is the season
        // SKU in both cases.
        binding.seasonViewGroup.setOnClickListener(view -> {
            PpvPlanItem planItem = ppvPlanItems.get(current_position);

            PpvPricingItem pricingItem = planItem.getSeasonPricing();

            boolean isThreeLevel = this.playbackData.getContentLevel() == 2;

            if (isThreeLevel) {
                // This writes to the plan object held in ppvPlanItems, so the Amazon SKU it sets
                // stays on that item until the next plan reply refills the list. It uses the
                // season SKU for three levels and the episode SKU otherwise.
                planItem.setAmazonIapSku(planItem.getSeasonSku());
            } else {
                planItem.setAmazonIapSku(planItem.getEpisodeSku());
            }

            purchaseItemName = isThreeLevel ? playbackData.getSeasonName() : playbackData.getContentName();

            // start payment
            PurchaseData purchaseData = new PurchaseData();
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(pricingItem.getPlanUuid());
            purchaseData.setPricingId(pricingItem.getPricingUuid());
            purchaseData.setExternalPlanId(planItem.getExternalPlanUuid());
            purchaseData.setContentUuid(isThreeLevel ? playbackData.getSeasonUUID() : playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(planItem.getSeasonSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(pricingItem));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(planItem));

            if (featureHandler.isAmazonFireTV()) {
                // Amazon In App Purchase
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                // Other IAPs
                summaryDialog.showPpvSummary(purchaseData);
            }
        });

        // Buys the single item. It always uses the content's own name and UUID together with the
        // episode SKU and episode pricing.
        binding.episodeViewGroup.setOnClickListener(view -> {
            PpvPlanItem planItem = ppvPlanItems.get(current_position);

            PpvPricingItem pricingItem = planItem.getEpisodePricing();

            purchaseItemName = playbackData.getContentName();

            // start payment
            PurchaseData purchaseData = new PurchaseData();
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(pricingItem.getPlanUuid());
            purchaseData.setPricingId(pricingItem.getPricingUuid());
            purchaseData.setExternalPlanId(planItem.getExternalPlanUuid());
            purchaseData.setContentUuid(playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(planItem.getEpisodeSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(pricingItem));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(planItem));

            if (featureHandler.isAmazonFireTV()) {
                // Amazon In App Purchase
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                // Other IAPs
                summaryDialog.showPpvSummary(purchaseData);
            }

        });

        // Mirrors row focus onto its label's selected state so the label can be styled while the
        // row is focused. Only the season and episode rows get this listener.
        binding.seasonViewGroup.setOnFocusChangeListener((view, hasFocus) -> binding.seasonShow.setSelected(hasFocus));

        binding.episodeViewGroup.setOnFocusChangeListener((view, hasFocus) -> binding.episodeShow.setSelected(hasFocus));
    }

    private void callIsUserSubscribedAPI() {
        // LOADING shows the progress dialog and any other status dismisses it. A null body or a
        // non-200 code ends the chain here, so no plans are requested and the view stays hidden.
        plansViewModel.getIsSubscriptionEnabled().observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Resources.Status.LOADING) {
                showProgressDialog();
            } else {
                dismissProgressDialog();

                if (resource.getData() == null) return;

                if (resource.getData().getCode() == 200) {
                    isUserSubscribed = resource.getData().getData().getIsSubscriptionEnabled().isUserSubscribed();
                    getPpvPlans();
                }
            }
        });
    }

    private void getPpvPlans() {
        PpvPlansInput ppvPlansInput = new PpvPlansInput();
        ppvPlansInput.setCountryCode(preferenceManager.getCountryCodeFromPref());
        // The show UUID takes precedence, so nested content requests the plans of its show.
        // Content without a show uses its own UUID.
        if (show_uuid != null) {
            ppvPlansInput.setContentUUID(show_uuid);
        } else {
            ppvPlansInput.setContentUUID(content_uuid);
        }
        ppvPlansInput.setSubscribed(isUserSubscribed);
        ppvPlansInput.setDeviceType(CommonUtils.getDeviceType(mContext));

        plansViewModel.getPPVPlans(ppvPlansInput).observe(getViewLifecycleOwner(), plansOutputResources -> {
            if (plansOutputResources.status != Resources.Status.LOADING) {
                if (plansOutputResources.getData() == null) return;

                PpvPlansOutput ppvPlansOutput = plansOutputResources.getData();

                Log.d(TAG, CommonUtils.getGSON().toJson(ppvPlansOutput));

                if (ppvPlansOutput.getCode() == 200) {

                    // Plans whose pricing is null or empty are dropped. For example, a reply with
                    // three plans, one with an empty pricing list, leaves two items for the
                    // adapter.
                    ppvPlanItems.clear();

                    List<PpvPlanItem> newItems = new ArrayList<>();

                    for (PpvPlanItem item : ppvPlansOutput.getData().getPlansData().getPpvPlanItems()) {
                        if (item.getPricing() != null && item.getPricing().size() > 0) {
                            newItems.add(item);
                        }
                    }

                    ppvPlanItems.addAll(newItems);

                    setAdapter();
                }
            }
        });
    }

    private void setAdapter() {
        // The title is the show name unless both the show UUID and the show name are null, in
        // which case the content name is used.
        if (playbackData.getShowUUID() == null && playbackData.getShowName() == null) {
            binding.contentName.setText(playbackData.getContentName());
        } else {
            binding.contentName.setText(playbackData.getShowName());
        }

        // Each plan reply builds a fresh adapter and reapplies the stored selection. Focus then
        // moves to the list so D-pad navigation starts there.
        adapter = new PpvAdapter(ppvPlanItems);
        binding.listView.setAdapter(adapter);

        adapter.setSelectedIndex(current_position);
        binding.listView.setSelection(current_position);

        binding.listView.requestFocus();
        updatePlanUi();
    }

    private void updatePlanUi() {
        // The level count and the level names both come from the structure identified by the
        // content's structure UUID.
        int levelCount = CommonUtils.getLevelCount(requireContext(), playbackData.getStructureUuid());
        List<LevelStructure.LevelStructureDetail> levelStructureDetails = CommonUtils.getLevelStructure(requireContext(), playbackData.getStructureUuid());

        // With no plans nothing is drawn and the root view stays GONE.
        if (ppvPlanItems.size() > 0) {
            binding.getRoot().setVisibility(View.VISIBLE);
            ppvPlanItem = ppvPlanItems.get(current_position);

            String purchase_text = languagePreference.getTranslatedText("Purchase");
            String show_name, season_name, episode_name = "";
            String show_price, season_price, episode_price = "";
            // The currency symbol always comes from the show pricing, including for the season and
            // episode prices. For example, symbol $ and price 4.99 become "$ 4.99".
            String price_symbol = ppvPlanItem.getShowPricing().getCurrencySymbol() + " ";

            // Content type 1 shows only the show row with a fixed translated label. Any other type
            // shows the show and season rows, and also the episode row unless the level count is
            // 2.
            if (ppvPlanItem.getContentType() == 1) {
                binding.showViewGroup.setVisibility(View.VISIBLE);
                binding.seasonViewGroup.setVisibility(View.GONE);
                binding.episodeViewGroup.setVisibility(View.GONE);

                show_name = languagePreference.getTranslatedText("Purchase Show");
                binding.purchaseShow.setText(show_name);

                binding.showBtn.setText(continueBtnText);

                show_price = price_symbol + ppvPlanItem.getShowPricing().getPrice();
                binding.showPrice.setText(show_price);
            } else {
                binding.showViewGroup.setVisibility(View.VISIBLE);

                // show level info
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The label uses the name of the structure entry at level 0, or an empty name
                    // if no entry matches. API 24 and later use a stream; older devices use
                    // CommonUtils.getLevelName.
                    show_name = purchase_text + " " + levelStructureDetails.stream().filter(levelStructureDetail -> levelStructureDetail.getLevel() == 0).map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");
                } else {
                    show_name = purchase_text + " " + CommonUtils.getLevelName(0, levelStructureDetails);
                }
                binding.purchaseShow.setText(show_name);

                binding.seasonViewGroup.setVisibility(View.VISIBLE);
                // With two levels, the season row carries level 1's name and the season price, and
                // episodePrice is set to its initial empty string.
                if (levelCount == 2) {
                    // season info
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        episode_name = purchase_text + " " + levelStructureDetails.stream().filter(levelStructureDetail -> levelStructureDetail.getLevel() == 1).map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");
                    } else {
                        episode_name = purchase_text + " " + CommonUtils.getLevelName(1, levelStructureDetails);
                    }
                    binding.seasonShow.setText(episode_name);

                    show_price = price_symbol + ppvPlanItem.getShowPricing().getPrice();
                    binding.showPrice.setText(show_price);
                    season_price = price_symbol + ppvPlanItem.getSeasonPricing().getPrice();
                    binding.seasonPrice.setText(season_price);
                    binding.episodePrice.setText(episode_price);
                } else {
                    // episode info
                    binding.episodeViewGroup.setVisibility(View.VISIBLE);

                    // season and episode names
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        season_name = purchase_text + " " + levelStructureDetails.stream().filter(levelStructureDetail -> levelStructureDetail.getLevel() == 1).map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");
                        episode_name = purchase_text + " " + levelStructureDetails.stream().filter(levelStructureDetail -> levelStructureDetail.getLevel() == 2).map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");
                    } else {
                        season_name = purchase_text + " " + CommonUtils.getLevelName(1, levelStructureDetails);
                        episode_name = purchase_text + " " + CommonUtils.getLevelName(2, levelStructureDetails);
                    }
                    binding.seasonShow.setText(season_name);
                    binding.episodeShow.setText(episode_name);

                    show_price = price_symbol + ppvPlanItem.getShowPricing().getPrice();
                    binding.showPrice.setText(show_price);
                    season_price = price_symbol + ppvPlanItem.getSeasonPricing().getPrice();
                    binding.seasonPrice.setText(season_price);
                    episode_price = price_symbol + ppvPlanItem.getEpisodePricing().getPrice();
                    binding.episodePrice.setText(episode_price);
                }
            }

            // Every button is set to the translated Continue text, including those in hidden rows.
            binding.showBtn.setText(continueBtnText);
            binding.seasonBtn.setText(continueBtnText);
            binding.episodeBtn.setText(continueBtnText);

        }
    }

    /**
     * Called by the summary dialog after the user picks a gateway. Like the Fire TV path, it sets
     * the gateway before calling paymentForPpv.
     */
    @Override
    public void onPaymentModeSelected(String paymentGateway, PurchaseData purchaseData) {
        ((PlanSelectionActivity) requireActivity()).setPaymentGateway(paymentGateway);

        ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
    }

    /**
     * Returns true when the key is consumed. UP from the list hands focus back to the activity,
     * while RIGHT on the show row and LEFT on the list are swallowed so focus does not move. Any
     * other combination returns false, leaving the key unhandled here.
     */
    public boolean onKeyDown(int keyCode) {
        if (binding.listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            ((PlanSelectionActivity) requireActivity()).requestFocus();
            return true;
        } else if (binding.showViewGroup.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else if (binding.listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        } else {
            return false;
        }
    }
}
