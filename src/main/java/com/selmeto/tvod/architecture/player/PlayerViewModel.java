package com.selmeto.tvod.architecture.player;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.input.GetPollsInput;
import com.selmeto.tvapi.output.MediaQueueResponse;
import com.selmeto.tvod.architecture.Resources;

import java.util.List;

/**
 * Thin pass-through to PlayerRepo. Every getter call starts a new request, and nothing is cached
 * here.
 */
public class PlayerViewModel extends ViewModel {

    private final PlayerRepo playerRepo;

    /**
     * Private, so instances are made only through PlayerViewModelFactory with a given repo.
     */
    private PlayerViewModel(PlayerRepo playerRepo) {
        this.playerRepo = playerRepo;
    }

    public static PlayerViewModelFactory getFactory(PlayerRepo repo) {
        return new PlayerViewModelFactory(repo);
    }

    /**
     * Fetches content details of a particular contentUUID
     *
     * @return LiveData of Resources<ContentDetailsItem>
     * @see Resources
     */
    public LiveData<Resources<ContentDetailsItem>> getContentDetails() {
        return playerRepo.fetchContentDetails();
    }

    /**
     * Fetches content details of the root parent of a particular contentUUID
     *
     * @return LiveData of Resources<ContentDetailsItem>
     * @see Resources
     */
    public LiveData<Resources<ContentDetailsItem>> getRootParentDetails(String rootParentUUID) {
        return playerRepo.fetchRootParentDetails(rootParentUUID);
    }

    /**
     * Fetches the details of all the contents in the player queue of a particular contentUUID
     * Note: If the isPlaylist property on builder is set to true, content queue will be fetched for the particular contentUUID and playlistUUID combination
     *
     * @return LiveData of Resources<MediaQueueResponse.MediaQueueData>
     * @see Resources
     * @see com.selmeto.tvapi.output.MediaQueueResponse.MediaQueueData
     */
    public LiveData<Resources<MediaQueueResponse.MediaQueueData>> getMediaQueue() {
        return playerRepo.fetchMediaQueue();
    }

    /**
     * Fetches the poll details for a particular contentUUID.
     *
     * @param pollsInput object containing the input data necessary for fetching poll details.
     * @return LiveData of Resources<List<PollItem>>
     * @see Resources
     * @see GetPollsInput
     * @see PollItem
     */
    public LiveData<Resources<List<PollItem>>> getPollItems(GetPollsInput pollsInput) {
        return playerRepo.fetchPolls(pollsInput);
    }

    /**
     * Holds a single repo, so every ViewModel this factory makes shares that repo and its LiveData
     * fields.
     */
    public static class PlayerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final PlayerRepo playerRepo;

        public PlayerViewModelFactory(PlayerRepo repo) {
            this.playerRepo = repo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a PlayerViewModel is always returned. The cast is
            // unchecked, so requesting any other class yields a mistyped object.
            return (T) new PlayerViewModel(playerRepo);
        }
    }
}
