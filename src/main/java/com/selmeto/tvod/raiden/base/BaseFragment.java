/*
 * Shared base for the app's fragments: each instance builds its own thread pool in the
 * constructor, and onCreate fetches the preference, language and feature singletons and a progress
 * overlay handler. Subclasses call its helpers to check connectivity, turn a ContentDetailsItem
 * into an Intent for the details, episode, audio album or playback screen, and show toasts built
 * from the custom toast layout. Helpers that read preferenceManager or progressBarHandler depend
 * on onCreate having run first. Helpers that call requireContext or requireActivity throw if the
 * fragment is not attached.
 */
package com.selmeto.tvod.raiden.base;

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

import com.google.gson.Gson;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.ContentSettings;
import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.raiden.BuildConfig;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.ui.content.details.AudioAlbumActivity;
import com.selmeto.tvod.raiden.ui.content.episode.EpisodesActivity;
import com.selmeto.tvod.raiden.ui.playback.PrePlayingActivity;
import com.selmeto.tvod.raiden.util.IntentHandler;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;
import com.selmeto.tvod.raiden.util.ProgressBarHandler;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseFragment extends Fragment {

    private final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    private final int KEEP_ALIVE_TIME = 1;
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * This queue is unbounded, so offers never fail. The pool therefore never exceeds NUMBER_OF_CORES
     * threads and queues further tasks rather than growing toward the maximum.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    /**
     * Exposed to subclasses for background work; results that touch the UI must come back through
     * runOnUiThread, as showProgressDialog and dismissProgressDialog do.
     */
    protected ExecutorService executorService;

    /**
     * Replaced, not changed in place, by offsetProgressBar and resetProgressBar, so subclasses
     * should not keep their own reference to it.
     */
    protected ProgressBarHandler progressBarHandler;
    /**
     * Assigned in onCreate and null before it, so getLevelCount called earlier would throw.
     */
    protected PreferenceManager preferenceManager;
    protected LanguagePreference languagePreference;
    protected FeatureHandler featureHandler;

    public BaseFragment() {
        super();
        // Each fragment instance builds its own pool in the constructor. The 1-second keep-alive
        // also applies to core threads, so idle threads end.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES * 2, 1L, KEEP_ALIVE_TIME_UNIT, taskQueue);
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need a Context, which is why they happen here and not in the constructor,
        // where the fragment has no host yet.
        preferenceManager = PreferenceManager.getInstance(requireContext());
        languagePreference = LanguagePreference.getInstance(requireContext());
        featureHandler = FeatureHandler.getInstance(requireContext());
        progressBarHandler = new ProgressBarHandler(requireContext());
    }

    /**
     * Dismisses the current overlay before replacing it, since the old handler would otherwise
     * stay on screen with nothing left to dismiss it. Both arguments are in dp and are converted
     * to pixels before being passed as the overlay margin.
     */
    public void offsetProgressBar(int horizontal, int vertical) {
        progressBarHandler.dismiss();
        Pair<Integer, Integer> progressBarMargin = new Pair<>(CommonUtils.convertDpToPixel(requireContext(), horizontal), CommonUtils.convertDpToPixel(requireContext(), vertical));
        progressBarHandler = new ProgressBarHandler(requireContext(), progressBarMargin);
    }

    /**
     * Undoes offsetProgressBar by going back to a handler built without a margin.
     */
    public void resetProgressBar() {
        progressBarHandler.dismiss();
        progressBarHandler = new ProgressBarHandler(requireContext());
    }

    /**
     * Shows the no-internet dialog as a side effect, so a caller only needs to stop its work when
     * this returns false.
     */
    public boolean isInternetConnected() {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext());
            return false;
        }
        return true;
    }

    /**
     * IntentHandler chooses the target activity, and this method adds the extras that screen
     * reads. The poster and banner details are dereferenced without checks, so both must be
     * present on the item.
     */
    public void startDetailsActivity(ContentDetailsItem contentItem) {
        int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
        Intent detailsIntent = IntentHandler.getDetailsIntents(requireActivity(), contentItem);
        detailsIntent.putExtra("Extra.Content.Poster", CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster()));
        // Only a structure with exactly 3 levels counts as multipart; a 1- or 2-level structure
        // gives false.
        detailsIntent.putExtra("is_multipart", levelCount == 3);      // Is 3-levels
        detailsIntent.putExtra("Extra.Content.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Content.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Is.Parent", contentItem.getIsParent());
        detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner()));
        detailsIntent.putExtra("Extra.Content.Desc", contentItem.getContentDesc());
        // The item reports playlist status as an int, and only the value 1 becomes true here.
        detailsIntent.putExtra("Extra.Is.Playlist", contentItem.getIsPlaylist() == 1);
        startActivity(detailsIntent);
    }

    /**
     * Opens the episode list for a show. The show's child content count is sent as the season
     * count.
     */
    public void startEpisodeActivity(ContentDetailsItem contentItem) {
        int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());

        Intent episodesIntent = new Intent(requireContext(), EpisodesActivity.class);
        episodesIntent.putExtra("Extra.Show.Uuid", contentItem.getContentUUID());
        episodesIntent.putExtra("Extra.Show.Name", contentItem.getContentName());
        episodesIntent.putExtra("Extra.Has.Seasons", levelCount == 3);
        episodesIntent.putExtra("Extra.Season.Count", contentItem.getNoOfChildContent());
        episodesIntent.putExtra("Extra.Episode.Intent.From", "intent-from-details");
        startActivity(episodesIntent);
    }

    /**
     * Asset type 1 gets no banner extra, and every other type gets one. Is.Audio is true only for
     * asset type 2, so a type-3 item gets the banner but is not flagged as audio.
     */
    public void startEpisodeActivityForSeason(ContentDetailsItem seasonItem) {
        int levelCount = CommonUtils.getLevelCount(requireContext(), seasonItem.getStructureUUID());
        int assetType = seasonItem.getContentAssetType();

        Intent intent;
        if (seasonItem.getContentAssetType() == 1) {
            intent = new Intent(requireContext(), EpisodesActivity.class);
        }
        else {
            intent = new Intent(requireContext(), EpisodesActivity.class);
            intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(seasonItem.getBannerDetails().getTvAppsBanner()));
        }
        intent.putExtra("Extra.Is.Audio", assetType == 2);
        intent.putExtra("Extra.Season.Uuid", seasonItem.getContentUUID());
        intent.putExtra("Extra.Season.Name", seasonItem.getContentName());
        intent.putExtra("Extra.Has.Seasons", levelCount == 3);
        intent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");
        startActivity(intent);
    }

    /**
     * Opens the list that contains an episode, so the parent UUID is sent as the season UUID. For
     * a type-2 audio item in a 2-level structure this picks AudioAlbumActivity, for a 3-level one
     * EpisodesActivity, and for asset type 1 always EpisodesActivity without a banner.
     */
    public void startEpisodeActivityForEpisode(ContentDetailsItem episodeItem) {
        int levelCount = CommonUtils.getLevelCount(requireContext(), episodeItem.getStructureUUID());
        int assetType = episodeItem.getContentAssetType();

        Intent intent;
        if (episodeItem.getContentAssetType() == 1) {
            intent = new Intent(requireContext(), EpisodesActivity.class);
        }
        else {
            if (levelCount == 2)
                intent = new Intent(requireContext(), AudioAlbumActivity.class);
            else
                intent = new Intent(requireContext(), EpisodesActivity.class);

            intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(episodeItem.getBannerDetails().getTvAppsBanner()));
        }
        intent.putExtra("Extra.Is.Audio", assetType == 2);
        intent.putExtra("Extra.Season.Uuid", episodeItem.getContentParentUUID());
        intent.putExtra("Extra.Has.Seasons", levelCount == 3);
        intent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");
        startActivity(intent);
    }

    /**
     * Convenience overload that builds the PlaybackData from the item and hands it to the overload
     * below.
     */
    protected void startPlayback(final ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        startPlayback(playbackData);
    }

    protected void startPlayback(final PlaybackData playbackData) {

        // PrePlayingActivity receives the data under playback_data together with the
        // Action.Playback action.
        Intent intent = new Intent(requireContext(), PrePlayingActivity.class).setAction("Action.Playback");
        intent.putExtra("playback_data", playbackData);
        startActivity(intent);
    }

    /**
     * Level 0 is top-level content and carries only the base fields. Any level above 0 is marked
     * nested, with the parent as its season and an empty season name. For example, an episode at
     * level 2 with parent P gets nestedContent true and seasonUUID P.
     */
    protected PlaybackData buildPlaybackData(final ContentDetailsItem contentItem) {
        PlaybackData.Builder builder = new PlaybackData.Builder();
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID());

        if (contentItem.getContentLevel() > 0) {
            builder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(contentItem.getContentParentUUID());
        }

        return builder.build();
    }

    /**
     * Parses the stored content-settings JSON on every call and returns the allowed level of the
     * first structure whose UUID matches. It falls back to 1 when no JSON is stored, when the list
     * is empty or missing, or when nothing matches. For example, with structures {A: 2, B: 3}, "B"
     * gives 3 and "C" gives 1.
     */
    public int getLevelCount(String structureUUID) {
        int levelCount = 1;

        if (preferenceManager.getContentSettingsJSONData() != null) {
            String contentSettingsData = preferenceManager.getContentSettingsJSONData();
            Gson gson = CommonUtils.getGSON();
            ContentSettings contentSettings = gson.fromJson(contentSettingsData, ContentSettings.class);

            if (contentSettings.getLevelStructures() != null && contentSettings.getLevelStructures().size() > 0) {
                List<LevelStructure> levelStructures = contentSettings.getLevelStructures();
                for (LevelStructure structure : levelStructures) {
                    // The stored UUID is the receiver of equals, so a null argument simply never
                    // matches.
                    if (structure.getStructureUUID().equals(structureUUID)) {
                        levelCount = structure.getAllowedLevel();
                        break;
                    }
                }
            }
        }
        return levelCount;
    }


    /* Common Dialogs and Toasts */

    protected void showGenericErrorDialog(final String message) {
    }

    /**
     * Null or blank messages are ignored, so callers can pass server messages without checking
     * them first.
     */
    protected void showToast(final String message) {
        if (message == null || message.trim().length() == 0) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);

        Toast toast = new Toast(requireContext());
        toast.setView(layout);
        // Centered near the bottom and lifted 100 pixels, because the y offset of setGravity is in
        // pixels, not dp.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Same as showShortToast, but it does nothing in release builds, so debug-only text never
     * reaches users.
     */
    public void showDebugToast(final String message) {
        if (message == null || message.trim().length() == 0)
            return;

        if (!BuildConfig.DEBUG)
            return;

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);

        Toast toast = new Toast(requireContext());
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showShortToast(final String message) {
        if (message == null || message.trim().length() == 0) {
            return;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);

        Toast toast = new Toast(requireContext());
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void showProgressDialog() {
        // Posted to the UI thread so background tasks can call it. The isShowing check keeps
        // repeated calls from showing the overlay twice, and the null check covers calls made
        // before onCreate.
        requireActivity().runOnUiThread(() -> {
            if (progressBarHandler != null && !progressBarHandler.isShowing())
                progressBarHandler.show();
        });
    }

    protected void dismissProgressDialog() {
        // The mirror of showProgressDialog: it runs on the UI thread and only dismisses an overlay
        // that is currently showing.
        requireActivity().runOnUiThread(() -> {
            if (progressBarHandler != null && progressBarHandler.isShowing())
                progressBarHandler.dismiss();
        });
    }
}
