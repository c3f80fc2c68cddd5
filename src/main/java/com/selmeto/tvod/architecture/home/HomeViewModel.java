/*
 * Holds a HomeContentRepo for the home screen. init must run before getHomeSections or
 * getMoreSections, because it creates the repo and starts the cache and network load.
 * getHomeSections keeps the repo's LiveData, and clear drops that reference so the next call
 * fetches it from the same repo again.
 */
package com.selmeto.tvod.architecture.home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class HomeViewModel extends ViewModel {

    private static final String TAG = "HomeViewModel";


    private MutableLiveData<Resources<List<FeaturedSectionItem>>> mutableSections;
    private HomeContentRepo homeContentRepo;

    public void init(Context context) {
        homeContentRepo = new HomeContentRepo(context);
        homeContentRepo.init();
    }

    public LiveData<Resources<List<FeaturedSectionItem>>> getHomeSections() {
        if (mutableSections == null) {
            // The repo returns the same LiveData each time, so caching it here only avoids the
            // repeated lookup.
            mutableSections = homeContentRepo.getFeaturedSections();
        }
        return mutableSections;
    }

    public void getMoreSections() {
        // The repo decides whether another page is actually requested.
        homeContentRepo.getMoreSections();
    }

    public void clear() {
        mutableSections = null;
    }


}
