/*
 * Connects the UI to a ViewAllRepo: fetchData requests the current page, getMoreItems asks for the
 * next one, and the two getters expose the repo's section and content LiveData, keeping each one
 * after its first use. The nested factory supplies the repo.
 */
package com.selmeto.tvod.architecture.viewall;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class ViewAllViewModel extends ViewModel {

    private static final String TAG = "ViewAllViewModel";
    private MutableLiveData<Resources<List<ContentDetailsItem>>> mutableContentList;
    private MutableLiveData<FeaturedSectionItem> mutableSectionDetails;
    private ViewAllRepo viewAllRepo;

    public ViewAllViewModel(ViewAllRepo viewAllRepo) {
        this.viewAllRepo = viewAllRepo;
    }

    public static ViewAllViewModelFactory getFactory(ViewAllRepo viewAllRepo) {
        return new ViewAllViewModelFactory(viewAllRepo);
    }

    /**
     * Until the first response arrives, getMoreItems does nothing, because the repo's fetchMore
     * checks its first-call flag.
     */
    public void fetchData() {
        viewAllRepo.fetchFeaturedContents();
    }

    public LiveData<FeaturedSectionItem> getSectionDetails() {
        if (mutableSectionDetails == null) {
            mutableSectionDetails = viewAllRepo.getFeaturedSection();
        }
        return mutableSectionDetails;
    }

    public LiveData<Resources<List<ContentDetailsItem>>> getContentList() {
        if (mutableContentList == null) {
            mutableContentList = viewAllRepo.getFeaturedContents();
        }
        return mutableContentList;
    }

    public void getMoreItems() {
        viewAllRepo.fetchMore();
    }

    /**
     * Ignores modelClass and always wraps the same repo, so every view model this factory creates
     * shares that repo's paging state.
     */
    public static class ViewAllViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final ViewAllRepo viewAllRepo;

        public ViewAllViewModelFactory(ViewAllRepo viewAllRepo) {
            this.viewAllRepo = viewAllRepo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ViewAllViewModel(viewAllRepo);
        }
    }
}
