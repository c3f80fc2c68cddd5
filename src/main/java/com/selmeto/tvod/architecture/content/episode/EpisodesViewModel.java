/*
 * Exposes a parent content's child list and cancellation to a screen, backed by a SeasonsRepo that
 * the nested factory supplies. getChildContents calls fetchChildList only while contentsLiveData
 * is null, then returns that field. cancelApiCalls forwards to the repo's cancelAll.
 */
package com.selmeto.tvod.architecture.content.episode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.season.SeasonsRepo;

import java.util.List;

public class EpisodesViewModel extends ViewModel {

    private final SeasonsRepo seasonsRepo;

    private LiveData<Resources<List<ContentDetailsItem>>> contentsLiveData;

    public EpisodesViewModel(SeasonsRepo seasonsRepo) {
        this.seasonsRepo = seasonsRepo;
    }

    /**
     * Returns a factory that carries the repo, so the ViewModel provider can build this class with
     * a constructor argument.
     */
    public static EpisodesViewModel.SeasonsViewModelFactory getFactory(SeasonsRepo seasonsRepo) {
        return new EpisodesViewModel.SeasonsViewModelFactory(seasonsRepo);
    }

    private void fetchChildList() {
    }

    public LiveData<Resources<List<ContentDetailsItem>>> getChildContents() {
        // The null check makes repeated calls reuse the stored LiveData instead of fetching again.
        if (contentsLiveData == null) {
            fetchChildList();
        }
        return contentsLiveData;
    }

    public void getMoreChild() {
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
            // modelClass is ignored, and every call builds a new EpisodesViewModel around the same
            // repo.
            return (T) new EpisodesViewModel(seasonsRepo);
        }
    }
}
