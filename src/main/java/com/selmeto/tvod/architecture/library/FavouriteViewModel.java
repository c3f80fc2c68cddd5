/*
 * Gives the UI a ViewModel over a FavouriteRepo and forwards the fetch, paging and cancel calls to
 * it. fetchFavContents always resets the repository before loading, so it restarts from page one.
 * fetchMoreFavContents continues from the current page. The nested factory is needed because the
 * constructor takes the repository as an argument.
 */
package com.selmeto.tvod.architecture.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class FavouriteViewModel extends ViewModel {

    private MutableLiveData<Resources<List<ContentDetailsItem>>> favouriteContentList;
    private FavouriteRepo favouriteRepo;

    public FavouriteViewModel(FavouriteRepo favouriteRepo) {
        this.favouriteRepo = favouriteRepo;
    }

    public static FavouriteViewModelFactory getFactory(FavouriteRepo favouriteRepo) {
        return new FavouriteViewModelFactory(favouriteRepo);
    }

    /**
     * Keeps the repository's LiveData on first use; the repository returns one fixed instance, so
     * every call yields the same object.
     */
    public LiveData<Resources<List<ContentDetailsItem>>> getFavContentList() {
        if(favouriteContentList == null) {
            favouriteContentList = favouriteRepo.getFavContentList();
        }
        return favouriteContentList;
    }

    public void fetchFavContents() {
        favouriteRepo.reset();
        favouriteRepo.fetchFavoriteContents();
    }

    public void fetchMoreFavContents() {
        favouriteRepo.fetchMoreFavouriteContents();
    }

    public void cancelApiCalls() {
        favouriteRepo.cancelApiCalls();
    }

    // FACTORY CLASS
    public static class FavouriteViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final FavouriteRepo favouriteRepo;

        public FavouriteViewModelFactory(FavouriteRepo favouriteRepo) {
            this.favouriteRepo = favouriteRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked; every request yields a FavouriteViewModel over the
            // factory's repository.
            return (T) new FavouriteViewModel(favouriteRepo);
        }
    }
}
