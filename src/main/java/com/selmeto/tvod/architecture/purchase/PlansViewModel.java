package com.selmeto.tvod.architecture.purchase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.input.PpvPlansInput;
import com.selmeto.tvapi.input.SubscriptionPlansInput;
import com.selmeto.tvapi.output.IsSubscriptionEnabledOutput;
import com.selmeto.tvapi.output.PpvPlansOutput;
import com.selmeto.tvapi.output.SubscriptionPlansOutput;
import com.selmeto.tvod.architecture.Resources;

/**
 * Caches the SVOD and PPV LiveData so the requests run once per ViewModel lifetime and survive
 * configuration changes.
 */
public class PlansViewModel extends ViewModel {

    private final PlansRepo plansRepo;

    //  initialize only once
    private LiveData<Resources<SubscriptionPlansOutput>> subPlanLiveData;
    private LiveData<Resources<PpvPlansOutput>> ppvPlanLiveData;

    public PlansViewModel(PlansRepo plansRepo) {
        this.plansRepo = plansRepo;
    }

    public static PlansViewModelFactory getFactory(PlansRepo plansRepo) {
        return new PlansViewModelFactory(plansRepo);
    }

    /**
     * Objective : To fetch details of the all SVOD plans of the app.
     * Fetches details of all the SVOD plans
     *
     * @param plansInput
     * @return LiveData, which can be observed from outside
     * @see Resources
     */
    public LiveData<Resources<SubscriptionPlansOutput>> getSubPlans(SubscriptionPlansInput plansInput) {
        // Only the first call fetches. Later calls return the cached LiveData and ignore their
        // plansInput.
        if (subPlanLiveData == null) {
            subPlanLiveData = plansRepo.fetchSubPlans(plansInput);
        }
        return subPlanLiveData;
    }

    /**
     * Objective : To fetch details of the all PPV plans of the app.
     *
     * @param plansInput
     * @return LiveData, which can be observed from outside
     * @see Resources
     */
    public LiveData<Resources<PpvPlansOutput>> getPPVPlans(PpvPlansInput plansInput) {
        // fetchPPVPlans returns a new LiveData on each call, so this cache is what limits it to
        // one request.
        if (ppvPlanLiveData == null) {
            ppvPlanLiveData = plansRepo.fetchPPVPlans(plansInput);
        }

        return ppvPlanLiveData;
    }

    /**
     * Checks whether SVOD is enabled for the app.
     *
     * @return LiveData, which can be observed from outside
     * @see Resources
     */
    public LiveData<Resources<IsSubscriptionEnabledOutput>> getIsSubscriptionEnabled() {
        // Not cached, so each call sends a new request and returns a new LiveData.
        return plansRepo.fetchIsSubscriptionEnabled();
    }

    /**
     * Cancels an ongoing API calls.
     */
    public void cancelAPICalls() {
        plansRepo.cancelApiCalls();
    }

    public static class PlansViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final PlansRepo plansRepo;

        public PlansViewModelFactory(PlansRepo plansRepo) {
            this.plansRepo = plansRepo;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a PlansViewModel sharing this factory's repo is always
            // returned.
            return (T) new PlansViewModel(plansRepo);
        }
    }
}
