/*
 * Base screen for the app. In onCreate it fetches the shared preference, language and feature
 * helpers and builds a progress spinner. Its navigation helpers copy a ContentDetailsItem's fields
 * into Intent extras to open the details, episode, season or album screens. Every playback request
 * goes through buildPlaybackData or playResumeContent and ends in startPlayback, which sends a
 * PlaybackData to PrePlayingActivity. setForPlaylist sets playlist state that all of these
 * builders read. Each instance also owns a thread pool, shut down in onDestroy, and offers custom
 * toast helpers.
 */
package com.selmeto.tvod.phoenix.base;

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

public class BaseActivity extends AppCompatActivity {

    /**
     * Read once per activity instance. The pool's core size equals the processor count and its
     * maximum is twice that count.
     */
    private final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private final int KEEP_ALIVE_TIME = 1;
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * The queue is an unbounded LinkedBlockingQueue. ThreadPoolExecutor adds threads above the
     * core size only when the queue rejects a task, so extra tasks wait here and the pool stays at
     * NUMBER_OF_CORES threads. The one-second keep-alive applies only to threads above the core
     * size.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    protected PreferenceManager preferenceManager;
    protected LanguagePreference languagePreference;
    protected FeatureHandler featureHandler;
    /**
     * Built during field initialization, before onCreate runs, so each activity instance gets its
     * own pool.
     */
    protected ExecutorService executorService = new ThreadPoolExecutor(
            NUMBER_OF_CORES,
            NUMBER_OF_CORES * 2,
            KEEP_ALIVE_TIME,
            KEEP_ALIVE_TIME_UNIT,
            taskQueue);

    protected ProgressBarHandler progressBarHandler;

    protected boolean isPlaylist = false;
    private String playlistUUID = "";
    private String playlistName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers are assigned only after super.onCreate. A subclass must call
        // super.onCreate before it uses any of them.
        featureHandler = FeatureHandler.getInstance(this);
        preferenceManager = PreferenceManager.getInstance(this);
        languagePreference = LanguagePreference.getInstance(this);

        // Default spinner. offsetProgressBar and resetProgressBar swap it for a new instance.
        progressBarHandler = new ProgressBarHandler(this);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets running and queued tasks finish but refuses new ones. With the default
        // rejection policy, a submit after this point throws RejectedExecutionException.
        executorService.shutdown();
        super.onDestroy();
    }

    /**
     * Margins come in as dp and are converted to pixels. The current spinner is dismissed first
     * because the field is then replaced and the old instance can no longer be reached to hide it.
     */
    public void offsetProgressBar(int leftMargin, int topMargin) {
        progressBarHandler.dismiss();
        Pair<Integer, Integer> margin = new Pair<>(CommonUtils.convertDpToPixel(this, leftMargin),
                CommonUtils.convertDpToPixel(this, topMargin));
        progressBarHandler = new ProgressBarHandler(this, margin);
    }

    public void resetProgressBar() {
        progressBarHandler.dismiss();
        progressBarHandler = new ProgressBarHandler(this);
    }

    /**
     * When offline, the no-internet dialog is shown here as a side effect, so a caller can simply
     * return on false.
     */
    public boolean isInternetConnected() {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return false;
        } else return true;
    }

    /**
     * Once set, no method in this class clears the flag, so every later request from
     * buildPlaybackData or playResumeContent carries these playlist fields.
     */
    public void setForPlaylist(String playlistUUID, String playlistName) {
        isPlaylist = true;
        this.playlistUUID = playlistUUID;
        this.playlistName = playlistName;
    }

    public void startDetailsActivity(ContentDetailsItem itemData) {
        // A level count of 3 marks a multipart item. For example, 3 gives is_multipart true and 2
        // gives false.
        int levelCount = CommonUtils.getLevelCount(this, itemData.getStructureUUID());
        Intent intent = IntentHandler.getDetailsIntents(this, itemData);
        intent.putExtra("Extra.Content.Uuid", itemData.getContentUUID());
        intent.putExtra("Extra.Content.Name", itemData.getContentName());
        intent.putExtra("Extra.Is.Parent", itemData.getIsParent());
        // getPosterDetails and getBannerDetails are dereferenced directly, so an item without them
        // throws NullPointerException here.
        intent.putExtra("Extra.Content.Poster", CommonUtils.parseImageUrl(itemData.getPosterDetails().getTvAppsPoster()));
        intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(itemData.getBannerDetails().getTvAppsBanner()));
        intent.putExtra("Extra.Content.Desc", itemData.getContentDesc());

        intent.putExtra("is_multipart", levelCount == 3);
        // The item stores the playlist flag as an int: 1 maps to true and any other value to
        // false.
        intent.putExtra("Extra.Is.Playlist", itemData.getIsPlaylist() == 1);

        startActivity(intent);
    }

    public void startEpisodeActivity(ContentDetailsItem itemData) {
        int levelCount = CommonUtils.getLevelCount(this, itemData.getStructureUUID());
        int assetType = itemData.getContentAssetType();

        Intent intent = new Intent(this, EpisodesActivity.class);
        // Asset type 2 is the only value treated as audio. The season count is the item's number
        // of child contents.
        intent.putExtra("Extra.Is.Audio", assetType == 2);
        intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(itemData.getBannerDetails().getTvAppsBanner()));
        intent.putExtra("Extra.Show.Uuid", itemData.getContentUUID());
        intent.putExtra("Extra.Show.Name", itemData.getContentName());
        intent.putExtra("Extra.Has.Seasons", levelCount == 3);
        intent.putExtra("Extra.Season.Count", itemData.getNoOfChildContent());
        intent.putExtra("Extra.Episode.Intent.From", "intent-from-details");

        startActivity(intent);
    }

    public void startEpisodeActivityForSeason(ContentDetailsItem itemData) {
        int levelCount = CommonUtils.getLevelCount(this, itemData.getStructureUUID());
        int assetType = itemData.getContentAssetType();

        Intent intent;
        // Both branches open EpisodesActivity. Only a non-video item (asset type other than 1)
        // also gets the banner extra.
        if (itemData.getContentAssetType() == 1) {
            // for video seasons we just need to open the Episodes activity
            intent = new Intent(this, EpisodesActivity.class);
        } else {
            // for audio and music, it is same Episodes activity for all
            intent = new Intent(this, EpisodesActivity.class);
            intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(itemData.getBannerDetails().getTvAppsBanner()));
        }
        // Audio is flagged only for asset type 2. For example, asset type 3 gets a banner but
        // Is.Audio is false.
        intent.putExtra("Extra.Is.Audio", assetType == 2);

        // For a season item, the item's own UUID and name identify the season.
        intent.putExtra("Extra.Season.Uuid", itemData.getContentUUID());
        intent.putExtra("Extra.Season.Name", itemData.getContentName());
        intent.putExtra("Extra.Has.Seasons", levelCount == 3);

        intent.putExtra("Extra.Episode.Intent.From", "intent-from-season-item");

        startActivity(intent);
    }

    public void startEpisodeActivityForEpisode(ContentDetailsItem itemData) {
        int levelCount = CommonUtils.getLevelCount(this, itemData.getStructureUUID());
        int assetType = itemData.getContentAssetType();

        Intent intent;
        // Video always goes to EpisodesActivity. For other asset types, a two-level structure
        // opens AudioAlbumActivity and level counts 1 or 3 open EpisodesActivity.
        if (itemData.getContentAssetType() == 1) {
            // for video we just need to open the Episodes activity
            intent = new Intent(this, EpisodesActivity.class);
        } else {
            // for audio and music, two-level structures open the album screen, others the Episodes activity
            if (levelCount == 2) {
                intent = new Intent(this, AudioAlbumActivity.class);
            } else {
                intent = new Intent(this, EpisodesActivity.class);
            }
            intent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(itemData.getBannerDetails().getTvAppsBanner()));
        }
        intent.putExtra("Extra.Is.Audio", assetType == 2);

        // The item is an episode, so its parent's UUID identifies the season and its own UUID goes
        // in the episode extra.
        intent.putExtra("Extra.Season.Uuid", itemData.getContentParentUUID());
        intent.putExtra("Extra.Episode.Uuid", itemData.getContentUUID());
        intent.putExtra("Extra.Has.Seasons", levelCount == 3);

        intent.putExtra("Extra.Episode.Intent.From", "intent-from-episode-item");

        startActivity(intent);
    }


    /**
     * Marks the playback as nested and sets the season from the parent UUID whatever the content
     * level. buildPlaybackData does this only when the level is above 0.
     */
    protected void playChildContent(ContentDetailsItem itemData) {
        PlaybackData playbackData = buildPlaybackData(itemData);
        playbackData.setSeasonName("");
        playbackData.setSeasonUUID(itemData.getContentParentUUID());
        playbackData.setNestedContent(true);
        playbackData.setContentAssetType(String.valueOf(itemData.getContentAssetType()));

        startPlayback(playbackData);
    }

    public void playTrailer(ContentDetailsItem itemData) {
        PlaybackData playbackData = buildPlaybackData(itemData);
        // Same data as playContent, with only the trailer flag added.
        playbackData.setTrailerPlayback(true);
        startPlayback(playbackData);
    }

    public void playContent(ContentDetailsItem itemData) {
        PlaybackData playbackData = buildPlaybackData(itemData);
        // Leaves the resume flag and resume type at whatever the PlaybackData builder sets by
        // default.
        startPlayback(playbackData);
    }

    public void playFormStart(ContentDetailsItem itemData) {
        PlaybackData playbackData = buildPlaybackData(itemData);
        // Forces playback from the beginning, tagged with the start_over resume type.
        playbackData.setResumePlayback(false);
        playbackData.setPlaybackResumeType("start_over");
        startPlayback(playbackData);
    }

    /**
     * The resume-data overload goes through playResumeContent with isResume false.
     */
    protected void playFormStart(ContentResumeData itemData) {
        playResumeContent(itemData, false);
    }

    public void resumeContent(ContentDetailsItem itemData) {
        PlaybackData playbackData = buildPlaybackData(itemData);
        // Tagged with the resume type "resume", which matches the string playResumeContent uses.
        playbackData.setResumePlayback(true);
        playbackData.setPlaybackResumeType("resume");
        startPlayback(playbackData);
    }

    protected void resumeContent(ContentResumeData itemData) {
        playResumeContent(itemData, true);
    }

    /**
     * Unlike buildPlaybackData, this path sets no content level or structure UUID. Playlist mode
     * and nested content are mutually exclusive here: an item is marked nested only when no
     * playlist is active.
     */
    private void playResumeContent(ContentResumeData itemData, boolean isResume) {
        PlaybackData.Builder playbackDataBuilder = new PlaybackData.Builder();
        playbackDataBuilder.setContentUUID(itemData.getContentUuid())
                .setContentName(itemData.getContentName())
                .setContentAssetType(String.valueOf(itemData.getContentAssetType()))
                .setResumePlayback(isResume);

        if (isPlaylist) {
            playbackDataBuilder.setIsPlaylist(true)
                    .setPlaylistUUID(playlistUUID)
                    .setPlaylistName(playlistName);
        } else {
            playbackDataBuilder.setNestedContent(true);
        }

        if (isResume) {
            playbackDataBuilder.setPlaybackResumeType("resume");
        } else {
            playbackDataBuilder.setPlaybackResumeType("start_over");
        }
        PlaybackData playbackData = playbackDataBuilder.build();
        startPlayback(playbackData);
    }

    public void startPlayback(PlaybackData playbackData) {
        takeScreenshot();
        // The extra goes through putExtra, so PlaybackData must be Serializable or Parcelable for
        // this call to compile.
        Intent intent = new Intent(this, PrePlayingActivity.class).setAction("Action.Playback");
        intent.putExtra("playback_data", playbackData);
        startActivity(intent);
        // Logged only after the activity has been launched, so the log line does not delay the
        // start.
        Log.d("PLAYBACK","startPlayback: "+playbackData);

    }

    protected PlaybackData buildPlaybackData(ContentDetailsItem itemData) {
        PlaybackData.Builder playbackDataBuilder = new PlaybackData.Builder();
        playbackDataBuilder.setContentUUID(itemData.getContentUUID())
                .setContentName(itemData.getContentName())
                .setContentLevel(itemData.getContentLevel())
                .setContentAssetType(String.valueOf(itemData.getContentAssetType()))
                .setStructureUuid(itemData.getStructureUUID());

        // Level 0 is top-level content. For example, level 1 gives nested true with the parent
        // UUID as the season.
        if (itemData.getContentLevel() > 0) {
            playbackDataBuilder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(itemData.getContentParentUUID());
        }

        if (isPlaylist) {
            playbackDataBuilder.setIsPlaylist(true)
                    .setPlaylistUUID(playlistUUID)
                    .setPlaylistName(playlistName);
        }
        return playbackDataBuilder.build();
    }

    /**
     * The stored settings JSON is parsed again on every call. The first structure whose UUID
     * matches wins. If there are no settings, the list is empty, or nothing matches, the result is
     * 1. A null structureUUID never matches, but a stored structure with a null UUID throws
     * NullPointerException.
     */
    public int getLevelCount(String structureUUID) {
        if (preferenceManager.getContentSettingsJSONData() != null) {
            String contentSettingsStr = preferenceManager.getContentSettingsJSONData();
            ContentSettings contentSettings = CommonUtils.getGSON().fromJson(contentSettingsStr, ContentSettings.class);
            if (contentSettings.getLevelStructures() != null && contentSettings.getLevelStructures().size() > 0) {
                List<LevelStructure> levelStructures = contentSettings.getLevelStructures();
                for (LevelStructure levelStructureItem : levelStructures) {
                    if (levelStructureItem.getStructureUUID().equals(structureUUID)) {
                        return levelStructureItem.getAllowedLevel();
                    }
                }
            }
        }
        return 1;
    }

    protected void showToast(String message) {
        // Null, empty or whitespace-only messages are ignored and no toast appears.
        if (message != null && message.trim().length() != 0) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflating with a null root means the layout's own root layout parameters are not
            // applied.
            View toastLayout = inflater.inflate(R.layout.phoenix_custom_toast, null);
            TextView customToastMsg = toastLayout.findViewById(R.id.toastMsg);
            customToastMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            // Centred horizontally, 100 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void showDebugToast(String message) {
        if (message != null && message.trim().length() != 0) {
            // In release builds this returns after the blank check and shows nothing.
            if (!BuildConfig.DEBUG) {
                return;
            }
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.phoenix_custom_toast, null);
            TextView customToastMsg = toastLayout.findViewById(R.id.toastMsg);
            customToastMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Same toast as showToast, but with the short duration.
     */
    public void showShortToast(String message) {
        if (message != null && message.trim().length() != 0) {
            LayoutInflater inflater = getLayoutInflater();
            View toastLayout = inflater.inflate(R.layout.phoenix_custom_toast, null);
            TextView customToastMsg = toastLayout.findViewById(R.id.toastMsg);
            customToastMsg.setText(message);

            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    protected void showGenericErrorDialog(String message) {

    }

    public void takeScreenshot() {
        //Todo : Screenshot
    }

    public void showProgressDialog() {
        // Posted to the UI thread so that tasks on executorService can call it. The isShowing
        // check stops a second show on a visible spinner.
        runOnUiThread(() -> {
            if (progressBarHandler != null && !progressBarHandler.isShowing()) {
                progressBarHandler.show();
            }
        });
    }

    public void dismissProgressDialog() {
        // Also runs on the UI thread and dismisses only a spinner that is currently visible.
        runOnUiThread(() -> {
            if (progressBarHandler != null && progressBarHandler.isShowing()) {
                progressBarHandler.dismiss();
            }
        });
    }


    public void restartActivity() {

        try {
            // The activity finishes first and then relaunches with the same intent, so its extras
            // carry over. Calling overridePendingTransition(0, 0) after both steps suppresses the
            // exit and enter animations.
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            // A failure is only logged. The caller is not told, and the activity may already have
            // finished.
            Log.e("BaseActivity", "restartActivity: Exception-\n" + e);
        }

    }
}
