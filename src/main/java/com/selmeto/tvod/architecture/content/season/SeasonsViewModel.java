/*
 * A thin ViewModel over SeasonsRepo, which the nested factory injects. getSeasons starts a new
 * request on every call and returns the repo's shared LiveData. cancelApiCalls cancels the repo's
 * latest request.
 */
package com.selmeto.tvod.architecture.content.season;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ChildList;
import com.selmeto.tvod.architecture.Resources;

public class SeasonsViewModel extends ViewModel {

    private final SeasonsRepo seasonsRepo;

    public SeasonsViewModel(SeasonsRepo seasonsRepo) {
        this.seasonsRepo = seasonsRepo;
    }

    public static SeasonsViewModelFactory getFactory(SeasonsRepo seasonsRepo) {
        return new SeasonsViewModelFactory(seasonsRepo);
    }


    public LiveData<Resources<ChildList>> getSeasons() {
        // This does not cache, so each call starts another network request.
        return seasonsRepo.fetchSeasons();
    }

    public void cancelApiCalls() {
        seasonsRepo.cancelAll();
    }

    public static class SeasonsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final SeasonsRepo seasonsRepo;

        public SeasonsViewModelFactory(SeasonsRepo seasonsRepo) {
            this.seasonsRepo = seasonsRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a SeasonsViewModel sharing the factory's repo is always
            // returned.
            return (T) new SeasonsViewModel(seasonsRepo);
        }
    }
}
