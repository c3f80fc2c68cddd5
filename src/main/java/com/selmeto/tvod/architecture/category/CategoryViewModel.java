/*
 * Passes the UI's category requests to a CategoryRepo given by a factory, so the repo's state and
 * LiveData outlive configuration changes with the ViewModel. The fetch methods store the LiveData
 * the repo returns. The getters fetch once when nothing is stored yet and return the same LiveData
 * after that, and later pages from getMoreContent or getMoreSubCategoryContent arrive through it.
 * resetRepo sets the category UUID the requests use.
 */
package com.selmeto.tvod.architecture.category;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.CategoryListInput;
import com.selmeto.tvapi.output.CategoryListOutput;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    private final CategoryRepo categoryRepo;
    private LiveData<Resources<List<ContentDetailsItem>>> contentsLiveData;
    private LiveData<Resources<List<CategoryItem>>> subCategoryContentLiveData;

    public CategoryViewModel(CategoryRepo categoryRepo) {
        this.categoryRepo = categoryRepo;
    }

    public static CategoryViewModelFactory getFactory(CategoryRepo contentRepo) {
        return new CategoryViewModelFactory(contentRepo);
    }

    /**
     * Builds a CategoryViewModel whatever modelClass is asked for; the unchecked cast holds only
     * when the caller requests CategoryViewModel.
     */
    public static class CategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final CategoryRepo categoryRepo;

        public CategoryViewModelFactory(CategoryRepo categoryRepo) {
            this.categoryRepo = categoryRepo;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CategoryViewModel(categoryRepo);
        }
    }

    public void resetRepo(String contentCategoryUUID, String categoryName) {
        categoryRepo.reset(contentCategoryUUID, categoryName);
    }

    public LiveData<Resources<CategoryListOutput>> getCategories(CategoryListInput categoryListInput) {
        return categoryRepo.getCategories(categoryListInput);
    }

    /**
     * Both content fetch methods call the same repo method and fill the same field.
     */
    public void fetchContentList() {
        contentsLiveData = categoryRepo.fetchCategoryContents();
    }

    public void fetchCategoryContentList() {
        contentsLiveData = categoryRepo.fetchCategoryContents();
    }

    public void fetchSubCategoryContentList() {
        subCategoryContentLiveData = categoryRepo.fetchSubCategoryContents();
    }

    /**
     * The first call starts the request; later calls return the stored LiveData without
     * refetching.
     */
    public LiveData<Resources<List<ContentDetailsItem>>> getContentList() {
        if (contentsLiveData == null) {
            fetchCategoryContentList();
        }
        return contentsLiveData;
    }

    public LiveData<Resources<List<ContentDetailsItem>>> getCategoryContentList() {
        if (contentsLiveData == null) {
            fetchCategoryContentList();
        }
        return contentsLiveData;
    }

    /**
     * Lazy in the same way, for the sub-category list.
     */
    public LiveData<Resources<List<CategoryItem>>> getSubCategoryItemList() {
        if (subCategoryContentLiveData == null) {
            fetchSubCategoryContentList();
        }
        return subCategoryContentLiveData;
    }

    /**
     * Does nothing unless the repo's paging guard allows another page.
     */
    public void getMoreContent() {
        categoryRepo.fetchMoreCategoryContent();
    }

    public void getMoreSubCategoryContent() {
        categoryRepo.fetchMoreSubCategoryContent();
    }

    /**
     * Callbacks of the cancelled requests drop their results, so the LiveData keeps its last
     * value.
     */
    public void cancelApiCalls() {
        categoryRepo.cancelAll();
    }
}
