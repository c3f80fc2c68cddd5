/*
 * Wraps a WatchHistoryRepo in a ViewModel so the UI can observe the history list and trigger
 * loads. fetchHistoryContents resets the repository before fetching, so it always restarts from
 * page one. fetchMoreHistoryContents continues from the current page. The nested factory exists
 * because the constructor needs the repository, which a no-argument creation cannot supply.
 */
package com.selmeto.tvod.architecture.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class WatchHistoryViewModel extends ViewModel {

    private MutableLiveData<Resources<List<ContentDetailsItem>>> historyContentList;
    private WatchHistoryRepo watchHistoryRepo;

    public WatchHistoryViewModel(WatchHistoryRepo watchHistoryRepo) {
        this.watchHistoryRepo = watchHistoryRepo;
    }

    public static WatchHistoryViewModelFactory getFactory(WatchHistoryRepo watchHistoryRepo) {
        return new WatchHistoryViewModelFactory(watchHistoryRepo);
    }

    /**
     * Keeps the repository's LiveData on first use; the repository returns one fixed instance, so
     * every call yields the same object.
     */
    public LiveData<Resources<List<ContentDetailsItem>>> getHistoryContentList() {
        if(historyContentList == null) {
            historyContentList = watchHistoryRepo.getHistoryContentList();
        }
        return historyContentList;
    }

    public void fetchHistoryContents() {
        watchHistoryRepo.reset();
        watchHistoryRepo.fetchHistoryContents();
    }

    public void fetchMoreHistoryContents() {
        watchHistoryRepo.fetchMoreHistoryContents();
    }

    public void cancelApiCalls() {
        watchHistoryRepo.cancelApiCalls();
    }

    // FACTORY CLASS
    public static class WatchHistoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private WatchHistoryRepo watchHistoryRepo;

        public WatchHistoryViewModelFactory(WatchHistoryRepo watchHistoryRepo) {
            this.watchHistoryRepo = watchHistoryRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked; every request yields a WatchHistoryViewModel over the
            // factory's repository.
            return (T) new WatchHistoryViewModel(watchHistoryRepo);
        }
    }
}
