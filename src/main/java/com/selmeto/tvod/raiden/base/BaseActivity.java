/*
 * Shared base for the app's TV activities. It gives them a lazily used thread pool, singleton
 * helpers fetched in onCreate, a replaceable progress overlay, and custom toasts. It also provides
 * navigation to details, episode and album screens, where each screen is picked from the item's
 * level count and asset type. Playback requests are turned into a PlaybackData, which carries
 * playlist fields once setForPlaylist has been called, and sent to PrePlayingActivity through
 * startPlayback. The helpers read in onCreate must be set before any method that uses them runs.
 */
package com.selmeto.tvod.raiden.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.ContentSettings;
import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvapi.output.ContentResumeData;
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

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to true only by setForPlaylist and never set back to false here, so every later playback
     * request from this activity carries the playlist UUID and name.
     */
    protected boolean isPlaylist;
    private String playlistUUID;
    private String playlistName;

    protected FeatureHandler featureHandler;
    protected PreferenceManager preferenceManager;
    protected ProgressBarHandler progressBarHandler;
    protected LanguagePreference languagePreference;

    /**
     * The pool starts NUMBER_OF_CORES core threads, for example 4 on a four-core device. Because
     * the LinkedBlockingQueue is unbounded, extra tasks wait in the queue rather than starting
     * threads toward the maximum of 8. The one-second keep-alive only applies to threads above the
     * core count.
     */
    private final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private final int KEEP_ALIVE_TIME = 1;
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    protected ExecutorService executorService = new ThreadPoolExecutor(
            NUMBER_OF_CORES, NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, taskQueue);

    /**
     * Playlist strings start empty rather than null, so the builders always receive a non-null
     * value even before setForPlaylist is called.
     */
    public BaseActivity() {
        this.isPlaylist = false;
        this.playlistUUID = "";
        this.playlistName = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These singletons and the progress handler exist only after this point, so subclasses
        // must call super.onCreate before using them.
        this.featureHandler = FeatureHandler.getInstance(this);
        this.preferenceManager = PreferenceManager.getInstance(this);
        this.languagePreference = LanguagePreference.getInstance(this);
        this.progressBarHandler = new ProgressBarHandler(this);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets tasks that are already queued finish, but rejects new submissions, so
        // tasks must not be handed to the pool after destruction.
        executorService.shutdown();
        super.onDestroy();
    }

    /**
     * Arguments are in dp and are converted to pixels before being passed as the margin pair.
     */
    public void offsetProgressBar(int startMargin, int topMargin) {
        // The current overlay is dismissed before the field is replaced, so the old instance is
        // not left on screen with no reference to close it.
        progressBarHandler.dismiss();
        Pair<Integer, Integer> progressBarMargin =
                new Pair<>(CommonUtils.convertDpToPixel(this, startMargin),
                        CommonUtils.convertDpToPixel(this, topMargin));
        this.progressBarHandler = new ProgressBarHandler(this, progressBarMargin);
    }

    public void resetProgressBar() {
        progressBarHandler.dismiss();
        this.progressBarHandler = new ProgressBarHandler(this);
    }

    /**
     * Besides returning the connection state, this shows the no-internet dialog as a side effect
     * when offline, so callers only need to bail out on false.
     */
    public boolean isInternetConnected() {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return false;
        }
        return true;
    }

    public void setForPlaylist(String playlistUUID, String playlistName) {
        this.isPlaylist = true;
        this.playlistUUID = playlistUUID;
        this.playlistName = playlistName;
    }

    /**
     * The level count comes from the item's structure UUID. A value of exactly 3 sets
     * is_multipart; 1 or 2 leave it false. The target activity is chosen by IntentHandler, and
     * only the extras are added here.
     */
    public void startDetailsActivity(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(
                this, contentItem.getStructureUUID()
        );

        Intent detailsIntent = IntentHandler.getDetailsIntents(this, contentItem);
        detailsIntent.putExtra("Extra.Content.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Content.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Is.Parent", contentItem.getIsParent());
        detailsIntent.putExtra("Extra.Content.Poster", CommonUtils.parseImageUrl(
                contentItem.getPosterDetails().getTvAppsPoster()
        ));
        detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(
                contentItem.getBannerDetails().getTvAppsBanner()
        ));
        detailsIntent.putExtra("Extra.Content.Desc", contentItem.getContentDesc());
        detailsIntent.putExtra("is_multipart", totalLevelCount == 3);
        // The playlist flag is stored as an int on the item, and only the value 1 counts as true.
        detailsIntent.putExtra("Extra.Is.Playlist", contentItem.getIsPlaylist() == 1);
        startActivity(detailsIntent);
    }

    public void startEpisodeActivity(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(
                this, contentItem.getStructureUUID()
        );

        int assetType = contentItem.getContentAssetType();
        Intent detailsIntent = new Intent(this, EpisodesActivity.class);
        // Extra.Is.Audio is true only when the asset type equals 2. Extra.Season.Count is taken
        // from the item's child count.
        detailsIntent.putExtra("Extra.Is.Audio", assetType == 2);
        detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(
                contentItem.getBannerDetails().getTvAppsBanner()
        ));
        detailsIntent.putExtra("Extra.Show.Uuid", contentItem.getContentUUID());
        detailsIntent.putExtra("Extra.Show.Name", contentItem.getContentName());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Season.Count", contentItem.getNoOfChildContent());
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-details");
        startActivity(detailsIntent);
    }

    /**
     * The target is EpisodesActivity on both branches. The banner extra is added only when the
     * asset type is not 1.
     */
    public void startEpisodeActivityForSeason(ContentDetailsItem seasonItem) {
        int totalLevelCount = CommonUtils.getLevelCount(
                this, seasonItem.getStructureUUID()
        );

        int assetType = seasonItem.getContentAssetType();
        Intent detailsIntent;
        if (seasonItem.getContentAssetType() == 1) {
            detailsIntent = new Intent(this, EpisodesActivity.class);
        } else {
            detailsIntent = new Intent(this, EpisodesActivity.class);
            detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(
                    seasonItem.getBannerDetails().getTvAppsBanner()
            ));
        }
        detailsIntent.putExtra("Extra.Is.Audio", assetType == 2);
        detailsIntent.putExtra("Extra.Season.Uuid", seasonItem.getContentUUID());
        detailsIntent.putExtra("Extra.Season.Name", seasonItem.getContentName());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");
        startActivity(detailsIntent);
    }

    /**
     * When the asset type is not 1 and the structure has exactly two levels, the episode opens in
     * AudioAlbumActivity; otherwise it opens in EpisodesActivity. The season UUID extra is taken
     * from the episode's parent.
     */
    public void startEpisodeActivityForEpisode(ContentDetailsItem episodeItem) {
        int totalLevelCount = CommonUtils.getLevelCount(
                this, episodeItem.getStructureUUID()
        );

        int assetType = episodeItem.getContentAssetType();
        Intent detailsIntent;
        if (episodeItem.getContentAssetType() == 1) {
            detailsIntent = new Intent(this, EpisodesActivity.class);
        } else {
            if (totalLevelCount == 2) detailsIntent = new Intent(this, AudioAlbumActivity.class);
            else detailsIntent = new Intent(this, EpisodesActivity.class);
            detailsIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(
                    episodeItem.getBannerDetails().getTvAppsBanner()
            ));
        }
        detailsIntent.putExtra("Extra.Is.Audio", assetType == 2);
        detailsIntent.putExtra("Extra.Season.Uuid", episodeItem.getContentParentUUID());
        detailsIntent.putExtra("Extra.Episode.Uuid", episodeItem.getContentUUID());
        detailsIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        detailsIntent.putExtra("Extra.Episode.Intent.From", "intent-from-episode-item");
        startActivity(detailsIntent);
    }

    /**
     * After the shared build, this marks the content as nested and sets the season from the parent
     * UUID, even for level-0 items. It also resets the asset type to the same string form.
     */
    protected void playChildContent(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        playbackData.setSeasonName("");
        playbackData.setSeasonUUID(contentItem.getContentParentUUID());
        playbackData.setNestedContent(true);
        playbackData.setContentAssetType(String.valueOf(contentItem.getContentAssetType()));
        startPlayback(playbackData);
    }

    public void playTrailer(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        playbackData.setTrailerPlayback(true);
        startPlayback(playbackData);
    }

    public void playContent(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        startPlayback(playbackData);
    }

    /**
     * The boolean flag and the "start_over" resume type are set together, and the player receives
     * both.
     */
    public void playFormStart(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        playbackData.setResumePlayback(false);
        playbackData.setPlaybackResumeType("start_over");
        startPlayback(playbackData);
    }

    protected void playFormStart(ContentResumeData contentResumeData) {
        playResumeContent(contentResumeData, false);
    }

    public void resumeContent(ContentDetailsItem contentItem) {
        PlaybackData playbackData = buildPlaybackData(contentItem);
        playbackData.setResumePlayback(true);
        playbackData.setPlaybackResumeType("resume");
        startPlayback(playbackData);
    }

    protected void resumeContent(ContentResumeData contentResumeData) {
        playResumeContent(contentResumeData, true);
    }

    /**
     * Resume entries carry no level or structure, so the item is treated either as playlist
     * content or as nested content, never both. Passing true gives resume type "resume"; passing
     * false gives "start_over".
     */
    private void playResumeContent(ContentResumeData contentResumeData, boolean resumePlayback) {
        PlaybackData.Builder builder = new PlaybackData.Builder();
        builder.setContentUUID(contentResumeData.getContentUuid())
                .setContentName(contentResumeData.getContentName())
                .setContentAssetType(String.valueOf(contentResumeData.getContentAssetType()))
                .setResumePlayback(resumePlayback);
        if (isPlaylist) {
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(playlistUUID)
                    .setPlaylistName(playlistName);
        } else builder.setNestedContent(true);

        if (resumePlayback) builder.setPlaybackResumeType("resume");
        else builder.setPlaybackResumeType("start_over");

        startPlayback(builder.build());
    }

    /**
     * Any level above 0 marks the item as nested and fills in the parent as the season, with a
     * blank name. For example, level 2 with parent P gives nested=true and seasonUUID=P. Level 0
     * leaves those fields unset. Playlist fields are added whenever setForPlaylist was called
     * earlier.
     */
    protected PlaybackData buildPlaybackData(ContentDetailsItem contentItem) {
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
        if (isPlaylist) {
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(playlistUUID)
                    .setPlaylistName(playlistName);
        }
        return builder.build();
    }

    /**
     * takeScreenshot runs before the intent is built, so a subclass override can capture the
     * current screen before the player opens. The data travels as the "playback_data" extra with
     * action "Action.Playback".
     */
    public void startPlayback(PlaybackData playbackData) {
        takeScreenshot();
        Log.d("PLAYBACK", "startPlayback: " + playbackData);
        Intent intent = new Intent(this, PrePlayingActivity.class)
                .setAction("Action.Playback");
        intent.putExtra("playback_data", playbackData);
        startActivity(intent);
    }

    protected void showGenericErrorDialog(String content) {
        /*Typically a alert dialog view having the message content and a
         * unique dialog showing while having any operation failed from the API call*/
    }

    /**
     * Parses the stored content-settings JSON on every call and returns the allowed level of the
     * first structure whose UUID matches. It returns 1 when there are no settings, the list is
     * empty, or nothing matches. For example, a matching structure with allowed level 3 returns 3.
     */
    public int getLevelCount(String structureUUID) {
        if (preferenceManager.getContentSettingsJSONData() != null) {
            String contentSettingsData = preferenceManager.getContentSettingsJSONData();
            ContentSettings contentSettings = CommonUtils.getGSON()
                    .fromJson(contentSettingsData, ContentSettings.class);
            // Each structure's UUID is the receiver of equals, so a null argument simply fails to
            // match and falls through to the default.
            if (contentSettings.getLevelStructures() != null
                    && contentSettings.getLevelStructures().size() > 0) {
                List<LevelStructure> levelStructures = contentSettings.getLevelStructures();
                for (LevelStructure levelStructure : levelStructures)
                    if (levelStructure.getStructureUUID().equals(structureUUID))
                        return levelStructure.getAllowedLevel();
            }
        }
        return 1;
    }

    /**
     * Null, empty or whitespace-only messages are ignored. The toast uses the custom layout, sits
     * 100 pixels above the bottom centre, and uses the long duration.
     */
    protected void showToast(String message) {
        if (message == null || message.trim().length() == 0) return;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast,
                null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void showDebugToast(String message) {
        if (message == null || message.trim().length() == 0) return;
        // Debug toasts appear only in debug builds; release builds return before inflating
        // anything.
        if (!BuildConfig.DEBUG) return;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast,
                null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as showToast except for the short duration.
     */
    public void showShortToast(String message) {
        if (message == null || message.trim().length() == 0) return;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.raiden_custom_toast, null);
        TextView customToastMsg = layout.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void takeScreenshot() {
        /*If there is a prerequisite to capture a content image before navigating to the player
         * its need to be implemented in the overridden method */
    }

    /**
     * Posting to the UI thread lets pool tasks call this directly. The isShowing check prevents a
     * second show if it is already visible.
     */
    public void showProgressDialog() {
        runOnUiThread(() -> {
            if (progressBarHandler != null && !progressBarHandler.isShowing())
                progressBarHandler.show();
        });
    }

    /**
     * Dismisses only when the overlay is showing. Because it runs on the UI thread, it also works
     * when called from executorService tasks.
     */
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressBarHandler != null && progressBarHandler.isShowing())
                progressBarHandler.dismiss();
        });
    }

    /**
     * The activity finishes and then relaunches with its own intent. Passing zero to
     * overridePendingTransition after each step suppresses both animations, so the restart appears
     * seamless. Any exception is only logged, so the caller keeps running.
     */
    public void restartActivity() {
        try {
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        } catch (Exception exception) {
            Log.e("BaseActivity", "restartActivity: Exception-\n" + exception);
        }
    }
}
