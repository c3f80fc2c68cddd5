/*
 * Thin ViewModel that passes search, paging and cancel calls to a SearchRepo. init must run before
 * any other method, because every method uses the repo that init creates.
 */
package com.selmeto.tvod.architecture.search;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class SearchViewModel extends ViewModel {

    private static final String TAG = "SearchViewModel";

    private SearchRepo searchRepo;
    private MutableLiveData<Resources<List<ContentDetailsItem>>> mutableContentList;

    public void init(Context context) {
        searchRepo = new SearchRepo(context);
    }

    public void getSearchData(String query) {
        searchRepo.startSearch(query);
    }

    /**
     * Keeps the repo's LiveData from the first call, and because startSearch reuses that same
     * instance, observers receive the results of each new query without subscribing again.
     */
    public LiveData<Resources<List<ContentDetailsItem>>> getContentList() {
        if (mutableContentList == null) {
            mutableContentList = searchRepo.getSearchResponse();
        }
        return mutableContentList;
    }

    public void getMoreItems() {
        searchRepo.getMoreItems();
    }

    public void cancelApiCall() {
        searchRepo.cancelApiCalls();
    }
}
