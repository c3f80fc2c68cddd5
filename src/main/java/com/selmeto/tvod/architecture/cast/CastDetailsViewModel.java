/*
 * Exposes cast details from a CastDetailsRepo to the view and keeps the returned LiveData for
 * reuse. The first call to getContentList starts the repo's request. The nested factory supplies
 * the repo, which the framework's default factory cannot pass.
 */
package com.selmeto.tvod.architecture.cast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.output.CastDetailsOutput;
import com.selmeto.tvod.architecture.Resources;

/**
 *@name CastDetailsViewModel
 *@brief This class is part of View Model layer for relative with get cast details
 */

public class CastDetailsViewModel extends ViewModel {

    private final String TAG = "CastDetailsViewModel";
    private CastDetailsRepo castDetailsRepo;
    private MutableLiveData<Resources<CastDetailsOutput>> mutableContentList;

    public CastDetailsViewModel(CastDetailsRepo castDetailsRepo) {
        this.castDetailsRepo = castDetailsRepo;
    }

    public LiveData<Resources<CastDetailsOutput>> getContentList() {
        // The request starts only on the first call; later calls, for example after a
        // configuration change that keeps this ViewModel, return the same LiveData without a new
        // request.
        if (mutableContentList == null) {
            mutableContentList = castDetailsRepo.getCastDetailsResponse();
        }
        return mutableContentList;
    }

    /**
     * This class is used to create a ViewModel factory passing params.
     */
    public static class CastDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private CastDetailsRepo castDetailsRepo;

        public CastDetailsViewModelFactory(CastDetailsRepo castDetailsRepo) {
            this.castDetailsRepo = castDetailsRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored; a CastDetailsViewModel is always returned.
            return (T) new CastDetailsViewModel(castDetailsRepo);
        }
    }
}
