/*
 * Base fragment that sets up shared singletons and a loader on creation, runs background work on a
 * thread pool that is shut down on destroy, and builds intents for the details, episode, album and
 * playback screens from a ContentDetailsItem. Most navigation helpers look up the structure's
 * level count and treat a count of 3 as content with seasons, passing that flag and the item's
 * identifiers as intent extras. The progress, toast and network helpers reach the UI through
 * requireActivity() or requireContext(), so the fragment must be attached when they run. The
 * progress helpers post to the UI thread, so background tasks may call them. Subclasses must let
 * onCreate run before using preferenceManager, progressBarHandler or the other handlers, since all
 * four are null until then.
 */
package com.selmeto.tvod.phoenix.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.ContentSettings;
import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.phoenix.BuildConfig;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.ui.content.details.AudioAlbumActivity;
import com.selmeto.tvod.phoenix.ui.content.episode.EpisodesActivity;
import com.selmeto.tvod.phoenix.ui.playback.PrePlayingActivity;
import com.selmeto.tvod.phoenix.util.IntentHandler;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;
import com.selmeto.tvod.phoenix.util.ProgressBarHandler;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseFragment extends Fragment {

    // Preference manager instance to handle all the app preference data
    protected PreferenceManager preferenceManager;

    // Available Number of Cores
    private final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    // Sets the amount of time an idle thread will wait for a task before terminating
    private final int KEEP_ALIVE_TIME = 1;
    // Sets the Time Unit to seconds
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Unbounded queue: ThreadPoolExecutor starts threads beyond the core size only when the queue
     * refuses a task, so extra work waits here and at most NUMBER_OF_CORES threads run at once,
     * e.g. 4 on a 4-core device.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    // Progress Dialog to show a loader
    protected ProgressBarHandler progressBarHandler;

    protected LanguagePreference languagePreference;

    protected FeatureHandler featureHandler;

    /**
     * Field initializers run in declaration order, so NUMBER_OF_CORES, KEEP_ALIVE_TIME_UNIT and
     * taskQueue must stay declared above this pool. Each fragment instance gets its own pool, and
     * submitted work runs off the UI thread.
     */
    protected ExecutorService executorService = new ThreadPoolExecutor(
            NUMBER_OF_CORES,
            NUMBER_OF_CORES * 2,
            1,
            KEEP_ALIVE_TIME_UNIT,
            taskQueue);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext() throws if the fragment is not attached; by onCreate it is attached, so
        // the shared instances can be fetched here.
        preferenceManager = PreferenceManager.getInstance(requireContext());
        // language Preference Instance
        languagePreference = LanguagePreference.getInstance(requireContext());
        //feature Handler instance
        featureHandler = FeatureHandler.getInstance(requireContext());
        // A loader with the default placement; offsetProgressBar and resetProgressBar later
        // replace this instance.
        progressBarHandler = new ProgressBarHandler(requireContext());
    }

    @Override
    public void onDestroy() {
        // shutdown() lets tasks already queued finish but rejects later submissions with
        // RejectedExecutionException, so nothing should be posted to the pool after this point.
        executorService.shutdown();
        super.onDestroy();
    }

    /**
     * x and y are in dp and are converted to pixels for the loader margin. The old loader is
     * dismissed first so it is not left on screen once the field points to the new one. Needs
     * onCreate to have run, because progressBarHandler is dereferenced without a null check.
     */
    public void offsetProgressBar(int x, int y) {
        progressBarHandler.dismiss();
        Pair<Integer, Integer> progressBarMargin = new Pair<>(CommonUtils.convertDpToPixel(requireContext(), x), CommonUtils.convertDpToPixel(requireContext(), y));
        this.progressBarHandler = new ProgressBarHandler(requireContext(), progressBarMargin);
    }

    /**
     * Reverses offsetProgressBar by dismissing the current loader and creating one with the
     * default placement.
     */
    public void resetProgressBar() {
        progressBarHandler.dismiss();
        this.progressBarHandler = new ProgressBarHandler(requireContext());
    }

    protected void showProgressDialog() {
        // Posting to the UI thread lets callers on executorService threads use this method. The
        // isShowing check keeps repeated calls from showing the loader twice. requireActivity()
        // throws if the fragment is detached when this is called.
        requireActivity().runOnUiThread(() -> {
            if (progressBarHandler != null && !progressBarHandler.isShowing())
                progressBarHandler.show();
        });
    }

    /**
     * Uses the same UI-thread posting as showProgressDialog; dismissing only while the loader is
     * showing makes extra calls harmless.
     */
    protected void dismissProgressDialog() {
        requireActivity().runOnUiThread(() -> {
            if (progressBarHandler != null && progressBarHandler.isShowing()) {
                progressBarHandler.dismiss();
            }
        });
    }


    /**
     * When offline, this also shows the no-internet dialog as a side effect, so callers that get
     * false need not show their own message.
     */
    public boolean isInternetConnected() {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext());
            return false;
        }

        return true;
    }

    /**
     * IntentHandler picks the target screen, and this method only adds extras. is_multipart is
     * true only for a level count of 3. The integer playlist flag becomes a boolean: 1 gives true,
     * any other value false. Poster and banner details must be non-null, because their getters are
     * called directly.
     */
    public void startDetailsActivity(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
        Intent detailsIntent = IntentHandler.getDetailsIntents(requireActivity(), contentItem);
        detailsIntent.putExtra("Extra.Content.Poster", CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster()));
        detailsIntent.putExtra("is_multipart", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Content.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Content.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Is.Parent", contentItem.getIsParent());
        detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner()));
        detailsIntent.putExtra("Extra.Content.Desc", contentItem.getContentDesc());
        detailsIntent.putExtra("Extra.Is.Playlist", contentItem.getIsPlaylist() == 1);
        startActivity(detailsIntent);
    }

    /**
     * Opens the episode list for a show. The item's own UUID and name identify the show,
     * Has.Seasons is true only for a level count of 3, and the child content count is sent as the
     * season count.
     */
    public void startEpisodeActivity(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
        Intent detailsIntent = new Intent(requireContext(), EpisodesActivity.class);
        detailsIntent.putExtra("Extra.Show.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Show.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Season.Count", contentItem.getNoOfChildContent());
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-details");
        startActivity(detailsIntent);
    }

    public void startEpisodeActivityForSeason(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());

        // Asset type 2 is flagged as audio below. Type 1 gets no banner extra; any other type gets
        // the parsed banner.
        int assetType = contentItem.getContentAssetType();
        Intent detailsIntent;
        if (contentItem.getContentAssetType() == 1) {
            detailsIntent = new Intent(requireContext(), EpisodesActivity.class);
        } else {
            detailsIntent = new Intent(requireContext(), EpisodesActivity.class);
            detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner()));
        }

        detailsIntent.putExtra("Extra.Is.Audio", assetType == 2);
        // Here the item itself is the season, so its own UUID is passed;
        // startEpisodeActivityForEpisode passes the parent UUID instead.
        detailsIntent.putExtra("Extra.Season.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Season.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");
        startActivity(detailsIntent);
    }

    public void startEpisodeActivityForEpisode(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
        Intent detailsIntent;
        int assetType = contentItem.getContentAssetType();
        // Type 1 always opens EpisodesActivity. Other types open AudioAlbumActivity when there are
        // 2 levels. Example: asset type 2 with 2 levels opens the album with Is.Audio true and
        // Has.Seasons false, while 3 levels opens EpisodesActivity with Has.Seasons true.
        if (contentItem.getContentAssetType() == 1) {
            detailsIntent = new Intent(requireContext(), EpisodesActivity.class);
        } else {
            if (totalLevelCount == 2)
                detailsIntent = new Intent(requireContext(), AudioAlbumActivity.class);
            else detailsIntent = new Intent(requireContext(), EpisodesActivity.class);

            detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner()));
        }

        detailsIntent.putExtra("Extra.Is.Audio", assetType == 2);
        // The item is an episode, so its parent UUID identifies the season or album whose list is
        // opened.
        detailsIntent.putExtra("Extra.Season.Uuid", contentItem.getContentParentUUID());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");
        startActivity(detailsIntent);
    }

    /**
     * Converts the item through buildPlaybackData, so a subclass that overrides buildPlaybackData
     * changes what this path sends.
     */
    protected void startPlayback(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        startPlayback(playbackData);
    }

    protected void startPlayback(PlaybackData playbackData) {
        // PrePlayingActivity receives the data under the playback_data key, with the
        // Action.Playback action set on the intent.
        Intent intent = new Intent(requireContext(), PrePlayingActivity.class).setAction("Action.Playback");
        intent.putExtra("playback_data", playbackData);
        startActivity(intent);
    }

    protected PlaybackData buildPlaybackData(ContentDetailsItem contentItem) {
        PlaybackData.Builder builder = new PlaybackData.Builder();
        // The asset type is passed as its decimal string, e.g. 2 becomes "2".
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID());

        // Any level above 0 marks nested content: the parent UUID becomes the season UUID and the
        // season name is set empty. Level 0, e.g. a standalone item, sets neither.
        if (contentItem.getContentLevel() > 0) {
            builder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(contentItem.getContentParentUUID());
        }

        return builder.build();
    }

    // Dialog Helpers
    protected void showGenericErrorDialog(String errorMessage) {
    }


    /**
     * used to fetch the level count for the given uniqueStructureIdentifier
     **/
    public int getLevelCount(String uniqueStructureIdentifier) {
        int levelCount = 1;                                                                 //by default, we should assume it to be a single level video
        if (preferenceManager.getContentSettingsJSONData() != null) {
            String jsonData = preferenceManager.getContentSettingsJSONData();
            // The stored settings JSON is parsed again with Gson on every call.
            ContentSettings contentSettings = CommonUtils.getGSON().fromJson(jsonData, ContentSettings.class);
            if (contentSettings.getLevelStructures() != null && contentSettings.getLevelStructures().size() > 0) {
                List<LevelStructure> levelStructures = contentSettings.getLevelStructures();
                // The first structure whose UUID equals the argument wins. If none matches, or the
                // settings or their list are absent or empty, the result stays 1. A null argument
                // matches nothing, because equals(null) is false.
                for (LevelStructure levelstructure : levelStructures) {
                    if (levelstructure.getStructureUUID().equals(uniqueStructureIdentifier)) {
                        levelCount = levelstructure.getAllowedLevel();
                        break;
                    }
                }
            }
        }
        return levelCount;
    }

    protected void showToast(String message) {
        // Null, empty or whitespace-only messages are dropped without showing anything.
        if (message == null || message.trim().length() == 0) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout;

        // Inflated with no parent because the view is handed to the Toast, not added to a layout.
        layout = inflater.inflate(R.layout.phoenix_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast customToast = new Toast(requireContext());
        customToast.setView(layout);
        // Centred at the bottom edge and lifted 100 pixels above it.
        customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        // Long duration; showShortToast builds the same toast with the short duration.
        customToast.setDuration(Toast.LENGTH_LONG);
        customToast.show();
    }

    public void showDebugToast(String message) {
        if (message == null || message.trim().length() == 0) {
            return;
        }

        // Only debug builds show this toast; release builds return before any view is inflated.
        if (!BuildConfig.DEBUG) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout;

        layout = inflater.inflate(R.layout.phoenix_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast customToast = new Toast(requireContext());
        customToast.setView(layout);
        customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.show();
    }

    public void showShortToast(String message) {
        if (message == null || message.trim().length() == 0) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout;

        layout = inflater.inflate(R.layout.phoenix_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast customToast = new Toast(requireContext());
        customToast.setView(layout);
        customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.show();
    }
}
