/*
 * Shows the pay-per-view plans for one piece of content and turns a chosen price tier into a
 * purchase request. Once the view exists, it asks the view model whether subscriptions are
 * enabled. If that succeeds, it fetches plans with the subscriber flag, keeps only plans that have
 * pricing, and binds them to the list. The highlighted row index (current_position) is shared by
 * the list click handler, the three tier click handlers and updatePlanUi. updatePlanUi shows one
 * or more tier rows depending on the plan's content type and the depth of the content's structure.
 * Each tier click builds a PurchaseData and either passes it straight to PlanSelectionActivity or
 * opens the summary dialog, whose callback finishes the same hand-off.
 */
package com.selmeto.tvod.raiden.ui.purchase.fragment;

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
import com.selmeto.tvod.raiden.adaptor.PpvAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentPpvBinding;
import com.selmeto.tvod.raiden.ui.purchase.activity.PlanSelectionActivity;
import com.selmeto.tvod.raiden.util.PaymentSummaryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a PlanSelectionActivity, because the purchase, gateway and focus calls cast
 * requireActivity() to it. The summary dialog reports the chosen gateway back through the listener
 * interface.
 */
public class PpvFragment extends BaseFragment implements PaymentSummaryDialog.PaymentSummaryListener {
    private RaidenFragmentPpvBinding binding;
    /**
     * When the arguments set it, it takes precedence over content_uuid as the content id sent with
     * the plan request.
     */
    private String show_uuid;
    private String content_uuid;
    private final String TAG = this.getClass().getSimpleName();
    private PlansViewModel plansViewModel;
    private List<PpvPlanItem> ppvPlanItems = new ArrayList<>();
    private PpvAdapter adapter;
    /**
     * Index into ppvPlanItems of the highlighted plan. It starts at 0, so the first plan is
     * selected on first bind, and every tier click reads the plan at this index.
     */
    private int current_position;
    private Context mContext;
    /**
     * Filled from the subscription-status response before getPpvPlans runs, then sent with the
     * plan request.
     */
    private boolean isUserSubscribed;
    private PpvPlanItem ppvPlanItem;
    private String continueBtnText;
    private String content_name = "";

    private PaymentSummaryDialog summaryDialog;

    /**
     * Read from the "playback_data" argument; the tier clicks, the heading and updatePlanUi all
     * dereference it, so the fragment expects that argument to be present.
     */
    private PlaybackData playbackData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view model is scoped to this fragment and built over a repository bound to the
        // current context; it must exist before onViewCreated starts observing it.
        PlansViewModel.PlansViewModelFactory factory =
                PlansViewModel.getFactory(new PlansRepo(requireContext()));
        plansViewModel = new ViewModelProvider(this, factory)
                .get(PlansViewModel.class);
        binding = RaidenFragmentPpvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root stays hidden until updatePlanUi has at least one plan, so an empty or failed
        // response leaves the screen blank instead of showing empty rows.
        binding.getRoot().setVisibility(View.GONE);
        mContext = requireContext();

        // Translated once and reused as the label on all three tier buttons at each redraw.
        continueBtnText = languagePreference.getTranslatedText("Continue");

        Bundle bundle = getArguments();
        if (bundle != null) {
            playbackData = bundle.getParcelable("playback_data");
            content_name = playbackData.getContentName();
            content_uuid = playbackData.getContentUUID();
            show_uuid = playbackData.getShowUUID();
        }

        summaryDialog = new PaymentSummaryDialog(requireContext(), this);

        // Starts a chained load: subscription status first, then plans, because the plan request
        // needs the subscriber flag.
        callIsUserSubscribedAPI();

        setListener();
    }

    private void setListener() {
        // Moves the highlight to the clicked plan and redraws the tier rows so their labels and
        // prices match it.
        binding.listView.setOnItemClickListener((adapterView, view, position, l) -> {
            adapter.setSelectedIndex(position);
            current_position = position;
            binding.listView.setSelection(current_position);
            updatePlanUi();
        });

        // Whole-show tier. For nested content the purchase targets the show id and show name;
        // otherwise it targets the content itself. For example, an item with isNestedContent true
        // is bought through getShowUUID rather than getContentUUID.
        binding.showViewGroup.setOnClickListener(view -> {
            PpvPlanItem ppvPlan = ppvPlanItems.get(current_position);
            PpvPricingItem ppvPricing = ppvPlan.getShowPricing();

            String contentName = "";
            if (playbackData.isNestedContent()) {
                contentName = playbackData.getShowName();
            } else {
                contentName = playbackData.getContentName();
            }

            purchaseItemName = contentName;

            PurchaseData purchaseData = new PurchaseData();
            // All three tier handlers set the same monetization type value 2; they differ only in
            // the pricing, id, name and SKU they pick.
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(ppvPricing.getPlanUuid());
            purchaseData.setPricingId(ppvPricing.getPricingUuid());
            purchaseData.setExternalPlanId(ppvPlan.getExternalPlanUuid());
            purchaseData.setContentUuid(playbackData.isNestedContent()?playbackData.getShowUUID():playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(ppvPlan.getShowSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(ppvPricing));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(ppvPlan));

            // Fire TV purchases go straight to Amazon IAP
            if (featureHandler.isAmazonFireTV()) {
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                // Other devices confirm first in the summary dialog; the gateway the user picks
                // returns through onPaymentModeSelected.
                summaryDialog.showPpvSummary(purchaseData);
            }
        });

        // Season tier. The purchase's productId is always the season SKU. The id, the name and the
        // SKU stored on the plan through setAmazonIapSku depend on the content level.
        binding.seasonViewGroup.setOnClickListener(view -> {
            PpvPlanItem ppvPlan = ppvPlanItems.get(current_position);
            PpvPricingItem ppvPricing = ppvPlan.getSeasonPricing();
            String contentName = "";
            // A content level of 2 selects the season id, season name and season SKU. Any other
            // level falls back to the content's own id and name, and stores the episode SKU on the
            // plan.
            boolean isContentParent = (playbackData.getContentLevel() == 2);
            if (isContentParent) {
                ppvPlan.setAmazonIapSku(ppvPlan.getSeasonSku());
            } else {
                ppvPlan.setAmazonIapSku(ppvPlan.getEpisodeSku());
            }
            if (isContentParent) {
                contentName = playbackData.getSeasonName();
            } else {
                contentName = playbackData.getContentName();
            }

            purchaseItemName = contentName;

            PurchaseData purchaseData = new PurchaseData();
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(ppvPricing.getPlanUuid());
            purchaseData.setPricingId(ppvPricing.getPricingUuid());
            purchaseData.setExternalPlanId(ppvPlan.getExternalPlanUuid());
            purchaseData.setContentUuid(isContentParent?playbackData.getSeasonUUID():playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(ppvPlan.getSeasonSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(ppvPricing));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(ppvPlan));

            if (featureHandler.isAmazonFireTV()) {
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                summaryDialog.showPpvSummary(purchaseData);
            }
        });

        // Episode tier: always buys the current content itself, using the episode pricing and
        // episode SKU, with no level check.
        binding.episodeViewGroup.setOnClickListener(view -> {
            PpvPlanItem ppvPlan = ppvPlanItems.get(current_position);
            PpvPricingItem ppvPricing = ppvPlan.getEpisodePricing();
            String contentName = "";

            contentName = playbackData.getContentName();

            purchaseItemName = contentName;

            PurchaseData purchaseData = new PurchaseData();
            purchaseData.setMonetizationType(2);
            purchaseData.setPlanID(ppvPricing.getPlanUuid());
            purchaseData.setPricingId(ppvPricing.getPricingUuid());
            purchaseData.setExternalPlanId(ppvPlan.getExternalPlanUuid());
            purchaseData.setContentUuid(playbackData.getContentUUID());
            purchaseData.setContentName(purchaseItemName);
            purchaseData.setProductId(ppvPlan.getEpisodeSku());
            purchaseData.setPricingStr(CommonUtils.getPricingStr(ppvPricing));
            purchaseData.setPpvAccessDuration(CommonUtils.getPpvAccessDuration(ppvPlan));

            // Fire TV purchases go straight to Amazon IAP
            if (featureHandler.isAmazonFireTV()) {
                ((PlanSelectionActivity) requireActivity()).setPaymentGateway("gateway-amazon-iap");
                ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
            } else {
                summaryDialog.showPpvSummary(purchaseData);
            }
        });

        // The title's selected state follows focus on the row, so the label of the focused season
        // or episode row is drawn as selected.
        binding.seasonViewGroup.setOnFocusChangeListener((view, b) -> {
            binding.seasonShow.setSelected(b);
        });

        binding.episodeViewGroup.setOnFocusChangeListener((view, b) -> binding.episodeShow.setSelected(b));
    }

    private void callIsUserSubscribedAPI() {
        // Apart from showing the spinner, LOADING does nothing. A null payload, or any code other
        // than 200, ends the chain there, so no plans are fetched and the root stays hidden.
        plansViewModel.getIsSubscriptionEnabled().observe(getViewLifecycleOwner(), isSubscriptionEnabledOutputResources -> {
            switch (isSubscriptionEnabledOutputResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                default:
                    dismissProgressDialog();
                    if (isSubscriptionEnabledOutputResources.getData() == null)
                        return;
                    if (isSubscriptionEnabledOutputResources.getData().getCode() == 200) {
                        isUserSubscribed = isSubscriptionEnabledOutputResources.getData()
                                .getData().getIsSubscriptionEnabled().isUserSubscribed();
                        getPpvPlans();
                    }
                    break;
            }
        });
    }

    private void getPpvPlans() {
        PpvPlansInput ppvPlansInput = new PpvPlansInput();
        ppvPlansInput.setCountryCode(preferenceManager.getCountryCodeFromPref());
        // Nested content is priced at show level, so show_uuid is preferred; standalone content,
        // which has no show id, falls back to content_uuid.
        if (show_uuid != null) {
            ppvPlansInput.setContentUUID(show_uuid);
        } else {
            ppvPlansInput.setContentUUID(content_uuid);
        }
        ppvPlansInput.setSubscribed(isUserSubscribed);
        ppvPlansInput.setDeviceType(CommonUtils.getDeviceType(mContext));
        // No spinner is shown for this call, because the subscription step has already dismissed
        // it before getPpvPlans runs.
        plansViewModel.getPPVPlans(ppvPlansInput).observe(getViewLifecycleOwner(), ppvPlansOutputResources -> {
            switch (ppvPlansOutputResources.status) {
                case LOADING:
                    break;
                default:
                    if (ppvPlansOutputResources.getData() == null)
                        return;
                    PpvPlansOutput ppvPlansOutput = ppvPlansOutputResources.getData();
                    Log.d(TAG, CommonUtils.getGSON().toJson(ppvPlansOutput));
                    if (ppvPlansOutput.getCode() == 200) {
                        // Clearing first keeps a repeated emission from this LiveData from
                        // appending the same plans twice.
                        ppvPlanItems.clear();
                        List<PpvPlanItem> ppvPlanItemList = new ArrayList<>();
                        List<PpvPlanItem> filterPlans = ppvPlansOutput.getData()
                                .getPlansData().getPpvPlanItems();
                        // For example, a response with three plans, one of them with an empty
                        // pricing list, leaves two rows in the list.
                        for (PpvPlanItem ppvPlan : filterPlans) {
                            // add only that plan which has pricing.
                            if (ppvPlan.getPricing() != null &&
                                    ppvPlan.getPricing().size() > 0) {
                                ppvPlanItemList.add(ppvPlan);
                            }
                        }
                        ppvPlanItems.addAll(ppvPlanItemList);
                        setAdapter();
                    }
                    break;
            }
        });
    }

    private void setAdapter() {
        // The heading uses the content name only when both the show id and the show name are null;
        // if either is present, it uses the show name.
        if (playbackData.getShowUUID() == null && playbackData.getShowName() == null) {
            binding.contentName.setText(playbackData.getContentName());
        } else {
            binding.contentName.setText(playbackData.getShowName());
        }

        // A new adapter is built on each load and current_position is reapplied, so a reload keeps
        // the same row index highlighted. Focus then moves to the list for D-pad use.
        adapter = new PpvAdapter(ppvPlanItems);
        binding.listView.setAdapter(adapter);
        adapter.setSelectedIndex(current_position);
        binding.listView.setSelection(current_position);
        binding.listView.requestFocus();
        updatePlanUi();
    }

    private void updatePlanUi() {
        // level is the number of levels in the content's structure. levelStructureDetails supplies
        // the display name for each level: level 0 for the show row, 1 for season, 2 for episode.
        int level = CommonUtils.getLevelCount(requireContext(), playbackData.getStructureUuid());
        List<LevelStructure.LevelStructureDetail> levelStructureDetails =
                CommonUtils.getLevelStructure(requireContext(), playbackData.getStructureUuid());
        if (ppvPlanItems.size() > 0) {
            binding.getRoot().setVisibility(View.VISIBLE);
            ppvPlanItem = ppvPlanItems.get(current_position);
            // translated purchase text
            String purchaseText = languagePreference.getTranslatedText("Purchase");
            // currency symbol prefix
            String currency = ppvPlanItem.getShowPricing().getCurrencySymbol() + " ";
            String episodeTitle;
            String showCurPrice;
            String seasonCurPrice;
            String episodeCurPrice = "";

            // Content type 1 shows only the show row, with a fixed translated label; any other
            // type goes through the nested branch below.
            if (ppvPlanItem.getContentType() == 1) {
                // for single
                binding.showViewGroup.setVisibility(View.VISIBLE);
                binding.seasonViewGroup.setVisibility(View.GONE);
                binding.episodeViewGroup.setVisibility(View.GONE);

                binding.purchaseShow.setText(languagePreference.getTranslatedText("Purchase Show"));
                showCurPrice = currency + ppvPlanItem.getShowPricing().getPrice();

                binding.showBtn.setText(continueBtnText);
                binding.showPrice.setText(showCurPrice);
            } else {
                // for nested
                String purchaseFor = "";
                String levelNameShow;
                // On API 24 and later the name is looked up with a stream, which yields "" when
                // that level is missing. Older devices use CommonUtils.getLevelName for the same
                // lookup. For example, a translated "Purchase" and a level name "Season" give
                // "Purchase Season".
                if (Build.VERSION.SDK_INT >= 24) {
                    levelNameShow = levelStructureDetails.stream().filter(p -> p.getLevel() == 0)
                            .map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");

                    purchaseFor = purchaseText + " " + levelNameShow;
                } else {
                    levelNameShow = CommonUtils.getLevelName(0, levelStructureDetails);
                    purchaseFor = purchaseText + " " + levelNameShow;
                }

                binding.showViewGroup.setVisibility(View.VISIBLE);
                binding.purchaseShow.setText(purchaseFor);
                binding.seasonViewGroup.setVisibility(View.VISIBLE);

                // update show plan detail
                showCurPrice = currency + ppvPlanItem.getShowPricing().getPrice();
                // A two-level structure sets a label and price only for the show and season rows,
                // and episodeCurPrice stays empty.
                if (level == 2) {
                    String levelName;
                    if (Build.VERSION.SDK_INT >= 24) {
                        levelName = levelStructureDetails.stream().filter(p -> p.getLevel() == 1)
                                .map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");

                        purchaseFor = purchaseText + " " + levelName;
                    } else {
                        levelName = CommonUtils.getLevelName(1, levelStructureDetails);
                        purchaseFor = purchaseText + " " + levelName;
                    }
                    binding.seasonShow.setText(purchaseFor);
                    seasonCurPrice = currency + ppvPlanItem.getSeasonPricing().getPrice();
                } else {
                    // Any level count other than 2 also shows the episode row. Each row's label is
                    // the translated purchase text plus that level's name, and each row gets its
                    // own tier price.
                    binding.episodeViewGroup.setVisibility(View.VISIBLE);
                    String seasonLevelName = "";
                    String episodeLevelName = "";
                    if (Build.VERSION.SDK_INT >= 24) {
                        seasonLevelName = levelStructureDetails.stream().filter(p -> p.getLevel() == 1)
                                .map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");
                        episodeLevelName = levelStructureDetails.stream().filter(p -> p.getLevel() == 2)
                                .map(LevelStructure.LevelStructureDetail::getLevelName).findFirst().orElse("");

                        purchaseFor = purchaseText + " " + seasonLevelName;
                        episodeTitle = purchaseText + " " + episodeLevelName;
                    } else {
                        seasonLevelName = CommonUtils.getLevelName(1, levelStructureDetails);
                        episodeLevelName = CommonUtils.getLevelName(2, levelStructureDetails);
                        purchaseFor = purchaseText + " " + seasonLevelName;
                        episodeTitle = purchaseText + " " + episodeLevelName;
                    }
                    binding.episodeShow.setText(episodeTitle);
                    binding.seasonShow.setText(purchaseFor);

                    showCurPrice = currency + ppvPlanItem.getShowPricing().getPrice();
                    seasonCurPrice = currency + ppvPlanItem.getSeasonPricing().getPrice();
                    episodeCurPrice = currency + ppvPlanItem.getEpisodePricing().getPrice();
                }
                // Prices are written once after the branch, so the two-level case writes an empty
                // string into the episode price.
                binding.showPrice.setText(showCurPrice);
                binding.seasonPrice.setText(seasonCurPrice);
                binding.episodePrice.setText(episodeCurPrice);
            }
            binding.showBtn.setText(continueBtnText);
            binding.seasonBtn.setText(continueBtnText);
            binding.episodeBtn.setText(continueBtnText);
        }
    }

    /**
     * Name of the item in the latest purchase request; each tier click sets it just before
     * building PurchaseData.
     */
    private String purchaseItemName = "";

    /**
     * Called by the summary dialog with the gateway the user picked; it then makes the same
     * activity calls as the direct path.
     */
    @Override
    public void onPaymentModeSelected(String gateway, PurchaseData purchaseData) {
        ((PlanSelectionActivity) requireActivity()).setPaymentGateway(gateway);
        ((PlanSelectionActivity) requireActivity()).paymentForPpv(purchaseData);
    }

    /**
     * Called by the host with D-pad key codes; true means the key was consumed. UP on the list
     * moves focus to the activity. RIGHT on the show row and LEFT on the list are swallowed so
     * focus stays put. All other keys return false for default handling.
     */
    public boolean onKeyDown(int keyCode) {
        if (binding.listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            ((PlanSelectionActivity) requireActivity()).requestFocus();
            return true;
        } else if (binding.showViewGroup.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else if (binding.listView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return true;
        }
        return false;
    }
}
