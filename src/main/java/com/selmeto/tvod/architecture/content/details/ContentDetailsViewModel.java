/*
 * Exposes ContentDetailsRepo to the UI as LiveData and keeps it alive across configuration changes
 * as a ViewModel. The nested factory passes one prebuilt repo into the constructor, since the
 * default provider cannot supply constructor arguments. Favourite and like LiveData are the repo's
 * own fields, so every observer shares them.
 */
package com.selmeto.tvod.architecture.content.details;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.common.model.ContentStatus;

public class ContentDetailsViewModel extends ViewModel {
    private final ContentDetailsRepo contentDetailsRepo;
    private LiveData<Resources<ContentResumeData>> contentResumeLiveData;

    public ContentDetailsViewModel(@NonNull ContentDetailsRepo repository) {
        this.contentDetailsRepo = repository;
    }

    public static ContentDetailsViewModelFactory getFactory(ContentDetailsRepo contentDetailsRepo) {
        return new ContentDetailsViewModelFactory(contentDetailsRepo);
    }

    /**
     * Each call starts a new network request and returns a new LiveData, so callers should observe
     * it once rather than call it again.
     */
    public LiveData<Resources<ContentDetailsItem>> getContentDetails() {
        return contentDetailsRepo.fetchContentDetails();
    }

    /**
     * The first call starts the request; later calls return the same LiveData without refetching.
     */
    public LiveData<Resources<ContentResumeData>> getNestedResumeData() {
        if (contentResumeLiveData == null)
            contentResumeLiveData = contentDetailsRepo.fetchNestedResumeData();
        return contentResumeLiveData;
    }

    /**
     * Refetches into the same LiveData returned by getNestedResumeData, because the repo reuses
     * its resume field.
     */
    public void fetchNestedResumeData() {
        contentDetailsRepo.fetchNestedResumeData();
    }

    public LiveData<Resources<ContentStatus>> getContentStatus() {
        return contentDetailsRepo.mutableContentStatus;
    }

    public void saveFavouriteStatus(int isFavourite) {
        contentDetailsRepo.saveFavouriteStatus(isFavourite);
    }

    public LiveData<Resources<ContentLikeStatus>> getContentLikeStatus() {
        return contentDetailsRepo.mutableContentLikeStatus;
    }

    public void saveLikeStatus(int likeStatus) {
        contentDetailsRepo.saveLikeStatus(likeStatus);
    }


    public static class ContentDetailsViewModelFactory implements ViewModelProvider.Factory {
        private final ContentDetailsRepo contentDetailsRepo;

        public ContentDetailsViewModelFactory(ContentDetailsRepo contentDetailsRepo) {
            this.contentDetailsRepo = contentDetailsRepo;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked: a ContentDetailsViewModel is returned whatever class is
            // requested.
            return (T) new ContentDetailsViewModel(contentDetailsRepo);
        }
    }
}
