/*
 * Fetches purchase data (subscription plans, pay-per-view plans and whether subscriptions are
 * enabled) and exposes each result as LiveData wrapped in a Resources status. Subscription plans
 * take two chained requests: a count query with limit 1 learns the total, then fetchAllSubPlans
 * requests that many plans and publishes into the one mutableSubPlans shared across calls. PPV
 * results are reshaped by modifyPPVPlans, which picks a price per purchase level and builds SKUs
 * from each plan's external UUID and the subscriber flag stored by fetchPPVPlans. Every request
 * runs on the configured Executor when one is set, and through plain execute() otherwise.
 */
package com.selmeto.tvod.architecture.purchase;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetPpvPlans;
import com.selmeto.tvapi.controller.GetSubscriptionPlans;
import com.selmeto.tvapi.controller.IsSubscriptionEnabled;
import com.selmeto.tvapi.data.PpvPlanItem;
import com.selmeto.tvapi.data.PpvPricingItem;
import com.selmeto.tvapi.input.IsSubscriptionEnabledInput;
import com.selmeto.tvapi.input.PpvPlansInput;
import com.selmeto.tvapi.input.SubscriptionPlansInput;
import com.selmeto.tvapi.output.IsSubscriptionEnabledOutput;
import com.selmeto.tvapi.output.PpvPlansOutput;
import com.selmeto.tvapi.output.SubscriptionPlansOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.PreferenceManager;

import java.util.concurrent.Executor;

public class PlansRepo {
    private final Context context;
    private final Executor executor;
    private final String subPlansQuery;
    private final String ppvPlansQuery;
    private final PreferenceManager preferenceManager;
    private GetSubscriptionPlans getSubscriptionPlans;
    /**
     * This LiveData is created once per repo already in LOADING and is returned by every
     * fetchSubPlans call. Only fetchAllSubPlans writes to it; the count request never does.
     */
    private MutableLiveData<Resources<SubscriptionPlansOutput>> mutableSubPlans;
    private GetPpvPlans getPpvPlans;
    /**
     * This subscriber flag is copied from the latest PpvPlansInput and read by isSubscribed() when
     * a PPV response is reshaped, so the SKUs reflect the most recent fetchPPVPlans call.
     */
    private boolean isSubscribed;

    /**
     * This is the limit used for the full plan request when the count request fails. A successful
     * count overwrites it, and the new value then persists for later calls as well.
     */
    private int plansItemCount = 50;

    /**
     * The public constructor gives the same query defaults as Builder and no executor, but it
     * skips Builder's null-context check.
     */
    public PlansRepo(Context context) {
        this.context = context;
        executor = null;
        subPlansQuery = "GetSubscriptionPlans";
        ppvPlansQuery = "GetPpvPlans";
        mutableSubPlans = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
        preferenceManager = PreferenceManager.getInstance(context);
    }

    private PlansRepo(Builder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.subPlansQuery = builder.subPlansQuery;
        this.ppvPlansQuery = builder.ppvPlansQuery;
        mutableSubPlans = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * Objective : To fetch details of the all SVOD plans of the app.
     * Fetches details of all the SVOD plans
     *
     * @param plansInput
     * @return MutableLiveData, which can be observed from outside
     */
    public MutableLiveData<Resources<SubscriptionPlansOutput>> fetchSubPlans(SubscriptionPlansInput plansInput) {
        // This mutates the caller's input object: it adds the country code from preferences and
        // sets the limit to 1, so the first request only has to report the total count in its page
        // info.
        plansInput.setCountryCode(preferenceManager.getCountryCodeFromPref());
        plansInput.setLimit(1);

        // The count request always uses the fixed SubscriptionsCount query, not subPlansQuery. Its
        // pre-execute hook is empty, so mutableSubPlans keeps its current value while this request
        // runs.
        getSubscriptionPlans = new GetSubscriptionPlans(context,
                preferenceManager.getAccessToken(),
                plansInput,
                "SubscriptionsCount",
                new GetSubscriptionPlans.SubscriptionPlansListener() {
                    @Override
                    public void onGetSubscriptionPlanPreExecuted() {
                    }

                    @Override
                    public void onGetSubscriptionPlanPostExecuted(SubscriptionPlansOutput subscriptionPlansOutput, String s) {
                        if (subscriptionPlansOutput.getCode() == 200) {
                            // For example, a total count of 12 makes the second request ask for 12
                            // plans. On a non-200 code the previous value (50 at first) is used
                            // instead, and the second request runs in either case.
                            plansItemCount = subscriptionPlansOutput.getData().getPlansData().getPageInfo().getTotalCount();
                        }
                        plansInput.setLimit(plansItemCount);
                        // fetchAllSubPlans reuses the same input object and replaces
                        // getSubscriptionPlans, so from this point cancelApiCalls targets the
                        // second request.
                        fetchAllSubPlans(plansInput);
                    }
                });

        if (executor != null) {
            getSubscriptionPlans.executeOnExecutor(executor);
        } else {
            getSubscriptionPlans.execute();
        }

        // The LiveData is returned before either request has completed; results arrive through the
        // listeners.
        return mutableSubPlans;
    }

    public void fetchAllSubPlans(SubscriptionPlansInput plansInput) {
        getSubscriptionPlans = new GetSubscriptionPlans(context,
                preferenceManager.getAccessToken(),
                plansInput,
                subPlansQuery,
                new GetSubscriptionPlans.SubscriptionPlansListener() {
                    @Override
                    public void onGetSubscriptionPlanPreExecuted() {
                    }

                    @Override
                    public void onGetSubscriptionPlanPostExecuted(SubscriptionPlansOutput subscriptionPlansOutput, String s) {
                        if (subscriptionPlansOutput.getCode() == 200) {
                            mutableSubPlans.setValue(new Resources<>(Resources.Status.SUCCESS, subscriptionPlansOutput));
                        } else {
                            // A failure still carries the output and its message, so observers can
                            // show the server's reason.
                            mutableSubPlans.setValue(new Resources<>(Resources.Status.FAILED, subscriptionPlansOutput, subscriptionPlansOutput.getMessage()));

                        }
                    }
                });

        if (executor != null) {
            getSubscriptionPlans.executeOnExecutor(executor);
        } else {
            getSubscriptionPlans.execute();
        }
    }

    /**
     * Objective : To fetch details of the all PPV plans of the app.
     *
     * @param plansInput
     * @return MutableLiveData, which can be observed from outside
     */
    public MutableLiveData<Resources<PpvPlansOutput>> fetchPPVPlans(PpvPlansInput plansInput) {
        // The flag is stored before the request starts because modifyPPVPlans reads it only when
        // the response is handled.
        isSubscribed = plansInput.isSubscribed();
        // Unlike subscription plans, each PPV call creates a fresh LiveData, which is why
        // PlansViewModel keeps the first one it receives.
        MutableLiveData<Resources<PpvPlansOutput>> ppvPlansOutputLiveData = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
        getPpvPlans = new GetPpvPlans(context,
                preferenceManager.getAccessToken(),
                plansInput,
                ppvPlansQuery,
                new GetPpvPlans.PpvPlansListener() {
                    @Override
                    public void onGetPpvPlansPreExecuted() {

                    }

                    @Override
                    public void onGetPpvPlansPostExecuted(PpvPlansOutput ppvPlansOutput, String s) {
                        if (ppvPlansOutput.getCode() == 200) {
                            // On success, modifyPPVPlans edits the plan items in place before the
                            // output is published.
                            ppvPlansOutputLiveData.setValue(new Resources<>(Resources.Status.SUCCESS, modifyPPVPlans(ppvPlansOutput)));
                        } else {
                            ppvPlansOutputLiveData.setValue(new Resources<>(Resources.Status.FAILED, ppvPlansOutput, ppvPlansOutput.getMessage()));
                        }
                    }
                });
        if (executor != null) {
            getPpvPlans.executeOnExecutor(executor);
        } else {
            getPpvPlans.execute();
        }

        return ppvPlansOutputLiveData;
    }

    /**
     * Checks whether SVOD is enabled for the app.
     *
     * @return MutableLiveData, which can be observed from outside
     */
    public MutableLiveData<Resources<IsSubscriptionEnabledOutput>> fetchIsSubscriptionEnabled() {
        // Each call builds a new request and a new LiveData, and this request is not stored in a
        // field.
        MutableLiveData<Resources<IsSubscriptionEnabledOutput>> resourcesMutableLiveData = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
        IsSubscriptionEnabledInput isSubEnableInput = new IsSubscriptionEnabledInput();
        IsSubscriptionEnabled isSubscriptionEnabled = new IsSubscriptionEnabled(context,
                preferenceManager.getAccessToken(), isSubEnableInput, new IsSubscriptionEnabled.IsSubscriptionEnabledListener() {
            @Override
            public void onIsSubscriptionEnabledPreExecuted() {

            }

            @Override
            public void onIsSubscriptionEnabledPostExecuted(IsSubscriptionEnabledOutput isSubscriptionEnabledOutput, String s) {
                if (isSubscriptionEnabledOutput.getCode() == 200) {
                    resourcesMutableLiveData.setValue(new Resources<>(Resources.Status.SUCCESS, isSubscriptionEnabledOutput));
                } else {
                    resourcesMutableLiveData.setValue(new Resources<>(Resources.Status.FAILED, isSubscriptionEnabledOutput, isSubscriptionEnabledOutput.getMessage()));
                }
            }
        });

        if (executor != null) {
            isSubscriptionEnabled.executeOnExecutor(executor);
        } else {
            isSubscriptionEnabled.execute();
        }

        return resourcesMutableLiveData;
    }

    /**
     * Walks every plan item. Content type 1 gets its first pricing entry as the show price and a
     * single SKU; for example, external UUID abc with a subscribed user gives
     * abc.single.subscribed. Every other content type gets show, season and episode prices and
     * SKUs from the helpers below. Plans with an empty pricing list are left untouched.
     */
    private PpvPlansOutput modifyPPVPlans(PpvPlansOutput ppvPlansOutput) {
        for (int i = 0; i < ppvPlansOutput.getData().getPlansData().getPpvPlanItems().size(); i++) {
            PpvPlanItem ppvPlan = ppvPlansOutput.getData().getPlansData().getPpvPlanItems().get(i);
            if (ppvPlan.getContentType() == 1) {
                if (ppvPlan.getPricing().size() > 0) {
                    ppvPlansOutput.getData().getPlansData().getPpvPlanItems().get(i).setShowPricing(ppvPlan.getPricing().get(0));
                    ppvPlan.setShowSku(ppvPlan.getExternalPlanUuid() + ".single" + isSubscribed());
                }
            } else {
                if (ppvPlan.getPricing().size() > 0) {
                    ppvPlansOutput.getData().getPlansData().getPpvPlanItems().get(i).setShowPricing(getShowPrice(ppvPlan));
                    ppvPlansOutput.getData().getPlansData().getPpvPlanItems().get(i).setSeasonPricing(getSeasonPrice(ppvPlan));
                    ppvPlansOutput.getData().getPlansData().getPpvPlanItems().get(i).setEpisodePricing(getEpisodePrice(ppvPlan));
                }
            }
        }
        return ppvPlansOutput;
    }

    /**
     * Sets the show SKU before searching, for example abc.show.non_subscribed. It returns the
     * pricing entry with plan level 1, or the first entry when none matches, which relies on
     * modifyPPVPlans having already checked that pricing is non-empty.
     */
    private PpvPricingItem getShowPrice(PpvPlanItem ppvPlanItem) {
        ppvPlanItem.setShowSku(ppvPlanItem.getExternalPlanUuid() + ".show" + isSubscribed());
        for (PpvPricingItem pricingItem : ppvPlanItem.getPricing()) {
            if (pricingItem.getPlanLevel() == 1) {
                return pricingItem;
            }
        }
        return ppvPlanItem.getPricing().get(0);
    }

    /**
     * Uses the same rule with plan level 2. When no level-2 entry exists, the season price repeats
     * the first pricing entry.
     */
    private PpvPricingItem getSeasonPrice(PpvPlanItem ppvPlanItem) {
        ppvPlanItem.setSeasonSku(ppvPlanItem.getExternalPlanUuid() + ".season" + isSubscribed());
        for (PpvPricingItem pricingItem : ppvPlanItem.getPricing()) {
            if (pricingItem.getPlanLevel() == 2) {
                return pricingItem;
            }
        }
        return ppvPlanItem.getPricing().get(0);
    }

    /**
     * Uses the same rule with plan level 3 for the episode price, falling back to the first
     * pricing entry.
     */
    private PpvPricingItem getEpisodePrice(PpvPlanItem ppvPlanItem) {
        ppvPlanItem.setEpisodeSku(ppvPlanItem.getExternalPlanUuid() + ".episode" + isSubscribed());
        for (PpvPricingItem pricingItem : ppvPlanItem.getPricing()) {
            if (pricingItem.getPlanLevel() == 3) {
                return pricingItem;
            }
        }
        return ppvPlanItem.getPricing().get(0);
    }

    /**
     * This returns an SKU suffix that includes its leading dot, not a boolean value.
     */
    private String isSubscribed() {
        return isSubscribed ? ".subscribed" : ".non_subscribed";
    }

    /**
     * Only the latest subscription-plan request and the latest PPV request are held, so only those
     * two can be cancelled here.
     */
    public void cancelApiCalls() {
        if (getSubscriptionPlans != null) {
            getSubscriptionPlans.cancel(true);
        }

        if (getPpvPlans != null) {
            getPpvPlans.cancel(true);
        }
    }

    /**
     * The default query names match the public constructor's, and build rejects a null context.
     */
    public static class Builder {
        private final Context context;
        private Executor executor;
        private String subPlansQuery = "GetSubscriptionPlans";
        private String ppvPlansQuery = "GetPpvPlans";


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Setting an executor is optional; without one, each request starts through its own
         * execute().
         */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setSubPlansQuery(String subPlansQuery) {
            this.subPlansQuery = subPlansQuery;
            return this;
        }

        public Builder setPpvPlansQuery(String ppvPlansQuery) {
            this.ppvPlansQuery = ppvPlansQuery;
            return this;
        }

        public PlansRepo build() {
            if (context == null) {
                throw new IllegalArgumentException("Context can not be null");
            }
            return new PlansRepo(this);
        }
    }
}
