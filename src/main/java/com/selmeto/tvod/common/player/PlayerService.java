/*
 * Runs one ExoPlayer inside a bound Android service, so screens get the player and this service
 * through the binder, register PlayerListener callbacks, assign playerView, call initializePlayer,
 * then initiatePlayback. Player, ad and ad-error events arrive here and are passed on to every
 * registered listener. On the first READY state it sends the opening media log, starts the
 * periodic streaming log when one was prepared in onCreate, and builds flat video, audio and text
 * track lists. The UI later picks tracks by index in those lists, and the change methods turn each
 * index into a track selector override. Playback is started only through an audio focus request,
 * and a permanent loss of focus pauses the player and later releases it.
 */
package com.selmeto.tvod.common.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.controller.MediaLog;
import com.selmeto.tvapi.controller.RememberSubtitle;
import com.selmeto.tvapi.controller.StreamingLog;
import com.selmeto.tvapi.data.LocationDetails;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.input.RememberSubtitleInput;
import com.selmeto.tvapi.input.StreamingLogInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.R;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvplayer.BuildConfig;
import com.selmeto.tvplayer.MuviMediaItem;
import com.selmeto.tvplayer.sources.AudioTrackData;
import com.selmeto.tvplayer.sources.TextTrackData;
import com.selmeto.tvplayer.sources.TracksInfo;
import com.selmeto.tvplayer.sources.VideoTrackData;
import com.selmeto.tvplayer.utils.PlayerHelper;
import com.selmeto.tvplayer.utils.ResolutionDSCComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PlayerService extends Service implements Player.Listener, MediaLog.MediaLogListener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, StreamingLog.StreamingLogListener {
    private static final String TAG = "PlayerService";
    /**
     * Filled by registerListener and walked in registration order by every callback;
     * notifyTrackUpdate skips null entries.
     */
    List<PlayerListener> listeners = new ArrayList<>();
    DefaultTrackSelector mTrackSelector;
    /**
     * Guards the one-time work done on the first STATE_READY; it is set to false there and not set
     * back in this class.
     */
    boolean isFirstTime = true;
    private ImaAdsLoader adsLoader;
    /**
     * Index into textTracks, where 0 is the "Off" entry added by getTextTracks.
     */
    public int curSubtitleTrack = 0;
    /**
     * The group that last received a video override; changeVideoTrack clears the override of this
     * group when Auto (index 0) is chosen.
     */
    TrackGroup curVideoTrackGroup;
    /**
     * The group that last held a selected or chosen subtitle; choosing "Off" writes an empty
     * override for this group.
     */
    TrackGroup curTextTrackGroup;
    TrackGroup curAudioTrackGroup;
    /**
     * Flat index into audioTracks, counted across all audio groups.
     */
    public int curAudioTrack = 0;
    /**
     * Index into videoTracks, where 0 is the Auto entry once changeEmbeddedVideoTrack has run;
     * buildMediaItem also uses it to pick an entry of the item's video data when embedded
     * resolutions are off.
     */
    public int curVideoTrack = 0;
    /**
     * videoTracks and videoTrackLabels are parallel lists, so a label at index i describes the
     * track at index i; the audio and text pairs below follow the same rule.
     */
    List<VideoTrackData> videoTracks = new ArrayList<>();
    public PlayerView playerView;
    ArrayList<String> videoTrackLabels = new ArrayList<>();
    List<AudioTrackData> audioTracks = new ArrayList<>();
    ArrayList<String> audioTrackLabels = new ArrayList<>();
    List<TextTrackData> textTracks = new ArrayList<>();
    ArrayList<String> textTrackLabels = new ArrayList<>();
    ExoPlayer player;
    /**
     * An empty value turns ads off; buildMediaItem reads it, so it must be set before
     * initiatePlayback.
     */
    public String adTagUri = "";
    /**
     * Created with no Looper argument, so it posts to the thread that constructed the service,
     * which is the main thread for Android services.
     */
    Handler afChangeHandler = new Handler();
    /**
     * Seek step in milliseconds; ExoPlayer.Builder reads it only once, so setPlayerConfigs must
     * run before initializePlayer.
     */
    private long seekDuration = 10000;
    AudioManager.OnAudioFocusChangeListener afChangeListener;
    PlaybackData playbackData;
    MuviMediaItem muviMediaItem;
    /**
     * The task is built once in onCreate, and java.util.Timer accepts a given TimerTask for
     * scheduling only once, so the isFirstTime guard keeps startStreamingLogTimer to one call.
     */
    private Timer streamingLogTimer;
    private TimerTask streamingLogTimerTask;

    /***
     * Helper Objects
     */
    PreferenceManager preferenceManager;
    /**
     * Taken from the bind intent; when true, ads are skipped and both log APIs report the audio
     * media type.
     */
    private boolean isAudio;
    /**
     * Parsed once in onCreate from stored JSON; while null, callVideoLogAPI leaves the country,
     * city and region fields unset.
     */
    private LocationDetails locationDetails;
    private FeatureHandler featureHandler;
    TrackGroupArray videoTrackGroups;
    TrackGroupArray audioTrackGroups;
    TrackGroupArray textTrackGroups;

    /**
     * Helpers come first because setPlayerConfigs and the streaming log task both read
     * featureHandler. The streaming log task is created only when device restriction is enabled,
     * and startStreamingLogTimer does nothing without it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Service onCreate()");
        preferenceManager = PreferenceManager.getInstance(this);
        featureHandler = FeatureHandler.getInstance(this);
        if (preferenceManager.getLocationDetails() != null) {
            locationDetails = CommonUtils.getGSON().fromJson(preferenceManager.getLocationDetails(), LocationDetails.class);
        }
        setupAudioFocusChangeListener();
        if (featureHandler.isDeviceRestrictionEnabled()) {
            setStreamingLogTimerTask();
        }
        setPlayerConfigs();
    }


    /**
     * Turns the configured value from seconds into milliseconds; a value of "15" gives 15 * 1000L
     * = 15000 ms. The long literal keeps the multiplication in long arithmetic, and the 10000 ms
     * default stays when the feature is off.
     */
    private void setPlayerConfigs() {
        if (featureHandler.isFeatureEnabled("player_fast_foreward")) {
            seekDuration = CommonUtils.parseInt(featureHandler.getConfigValue("exp_duration_fast_foreward")) * 1000L;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Starting Service");
        // Android normally calls onBind once and hands the cached binder to later clients, so this
        // flag reflects the first binding's intent.
        isAudio = intent.getBooleanExtra("is_audio_content", false);
        return new PlayerServiceBinder();
    }

    /**
     * In-process binder; getPlayerInstance returns null before initializePlayer and after
     * releasePlayer.
     */
    public class PlayerServiceBinder extends Binder {
        public ExoPlayer getPlayerInstance() {
            return player;
        }

        public PlayerService getInstance() {
            return PlayerService.this;
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface PlayerListener {

        default void onPlaybackStateChanged(int playbackState) {

        }

        default void onPlayerError(int errorCode, String errorMessage) {

        }

        default void onPlaybackStarted() {

        }

        default void onPlaybackPaused() {

        }

        default void onPlaybackCompleted() {

        }

        default void onTracksUpdated(TracksInfo tracksInfo) {

        }

        default void callVideoLog(String event, int secondsPlayed, int resumeTime) {

        }

        default void onAdBreakStarted() {

        }

        /**
         * errorMessage is null when an ad break ends normally and carries the ad error message
         * when the break ends because of an ad error.
         */
        default void onAdBreakEnded(String errorMessage) {

        }

    }

    /**
     * Does nothing while a player exists, so repeated calls are harmless. playerView is captured
     * here as the ad view provider, so it has to be assigned before this call.
     */
    public void initializePlayer() {
        if (player == null) {
            DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
            // Built before the media source factory because the factory's lambda returns this
            // loader for every ads configuration, ignoring its argument.
            adsLoader = new ImaAdsLoader.Builder(this)
                    .setAdEventListener(this)
                    .setAdErrorListener(this)
                    .build();

            MediaSource.Factory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                    .setLocalAdInsertionComponents(adsConfiguration -> adsLoader, playerView);
            mTrackSelector = new DefaultTrackSelector(this);
            // Caps automatic selection at 3840x2160 and keeps tunneled playback off.
            mTrackSelector.setParameters(
                    mTrackSelector.buildUponParameters().
                            setMaxVideoSize(3840, 2160).
                            setTunnelingEnabled(false)
            );

            player = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setTrackSelector(mTrackSelector)
                    .setSeekBackIncrementMs(seekDuration)
                    .setSeekForwardIncrementMs(seekDuration)
                    .build();
            // The IMA extension needs the player attached to the loader before playback of an item
            // with ads begins.
            adsLoader.setPlayer(player);
            setPlayerListeners();

        }
    }

    /**
     * Requires initializePlayer first, since setMuviMediaItem uses mTrackSelector and player. The
     * new unique timestamp is shared by every media log call of this playback, and playbackData is
     * stored before preparing because the first READY event reads it.
     */
    public void initiatePlayback(PlaybackData playbackData, MuviMediaItem muviMediaItem) {
        CommonUtils.unique_timestamp = System.currentTimeMillis();
        setPlaybackData(playbackData);
        setMuviMediaItem(muviMediaItem);
    }

    private void setPlaybackData(PlaybackData playbackData) {
        this.playbackData = playbackData;
    }

    /**
     * Preferred languages are applied before prepare so the first track selection honours them; an
     * empty string leaves the current preference in place. Preparing here starts loading, but play
     * waits for the audio focus request.
     */
    private void setMuviMediaItem(MuviMediaItem muviMediaItem) {
        this.muviMediaItem = muviMediaItem;
        if (!muviMediaItem.getTrackPreference().getPreferredAudioLanguage().isEmpty()) {
            mTrackSelector.setParameters(mTrackSelector.buildUponParameters().setPreferredAudioLanguages(muviMediaItem.getTrackPreference().getPreferredAudioLanguage()));
        }
        if (!muviMediaItem.getTrackPreference().getPreferredTextLanguage().isEmpty()) {
            mTrackSelector.setParameters(mTrackSelector.buildUponParameters().setPreferredTextLanguage(muviMediaItem.getTrackPreference().getPreferredTextLanguage()));
        }
        player.setMediaItem(buildMediaItem());
        player.prepare();
    }

    /**
     * Runs on the first READY state because the track groups are known only after preparation.
     * Video tracks are listed only when one stream carries all resolutions; all three lists are
     * built before a single listener update.
     */
    private void getEmbeddedTracks() {
        if (muviMediaItem.isUseEmbeddedResolutions()) {
            getVideoTracks();
        }
        getAudioTracks();
        getTextTracks();
        notifyTrackUpdate();
    }

    /**
     * groupCounter counts only video groups, so it gives the group's position among video groups
     * rather than among all groups. The resource flag is passed as allowExceedsCapabilities, so
     * when true, tracks beyond the device's reported capabilities still count as supported.
     */
    private void getVideoTracks() {
        videoTracks.clear();
        videoTrackLabels.clear();
        int groupCounter = 0;
        int autoResolution = 0;
        List<Integer> resolutionArray = new ArrayList<>();

        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            // Group level information.
            int trackType = groupInfo.getType();

            TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < trackGroup.length; i++) {

                boolean isSupported =
                        groupInfo.isTrackSupported(
                                i, getResources().getBoolean(R.bool.muvi_player_allow_exceeds_capabilities));
                boolean isSelected = groupInfo.isTrackSelected(i);
                Format videoFormat = trackGroup.getFormat(i);
                if (trackType == C.TRACK_TYPE_VIDEO && isSupported) {
                    // Live content keeps every supported track. Otherwise a track is marked
                    // default only when its resolution equals autoResolution (0) and no earlier
                    // track had that resolution, and that mark later sets curVideoTrack in
                    // changeEmbeddedVideoTrack.
                    if (muviMediaItem.isLiveContent()) {
                        int videoResolution = PlayerHelper.getVideoResolution(this, videoFormat);
                        videoTracks.add(new VideoTrackData(groupCounter, i, trackGroup, videoResolution, videoFormat.bitrate, PlayerHelper.getVideoBitrate(this, videoFormat)));
                    } else {
                        int videoResolution = PlayerHelper.getVideoResolution(this, videoFormat);
                        VideoTrackData videoTrackData = new VideoTrackData(groupCounter, i, trackGroup, videoResolution, videoFormat.bitrate, PlayerHelper.getVideoBitrate(this, videoFormat));
                        if (!resolutionArray.contains(videoResolution) && videoResolution == autoResolution) {
                            videoTrackData.setDefault(true);
                        }
                        resolutionArray.add(videoResolution);
                        videoTracks.add(videoTrackData);

                    }
                }
            }
            if (trackType == C.TRACK_TYPE_VIDEO) {
                groupCounter++;
            }
        }

        // With no supported video track the list stays empty and no Auto entry is added.
        if (videoTracks.size() > 0) {
            changeEmbeddedVideoTrack(true);
        }
    }

    /**
     * curTrackPos counts supported audio tracks across every audio group, giving the flat index
     * the UI uses. With two groups holding 2 and 1 supported tracks, a selected track in the
     * second group gives curAudioTrack = 2. If nothing is selected, curAudioTrack keeps its
     * earlier value.
     */
    private void getAudioTracks() {
        audioTracks.clear();
        audioTrackLabels.clear();
        int curTrackPos = 0;
        int groupCounter = 0;

        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            // Group level information.
            int trackType = groupInfo.getType();

            TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < trackGroup.length; i++) {

                boolean isSupported =
                        groupInfo.isTrackSupported(i);
                boolean isSelected = groupInfo.isTrackSelected(i);
                Format audioFormat = trackGroup.getFormat(i);
                if (trackType == C.TRACK_TYPE_AUDIO && isSupported) {
                    String audioTrackName = PlayerHelper.getAudioTrackLabel(this, audioFormat);
                    audioTrackLabels.add(audioTrackName);
                    audioTracks.add(new AudioTrackData(trackGroup, groupCounter, i, audioTrackName, audioFormat.language));
                    if (isSelected) {
                        curAudioTrack = curTrackPos;
                        curAudioTrackGroup = trackGroup;
                    }
                    curTrackPos++;
                }
            }
            if (trackType == C.TRACK_TYPE_AUDIO) {
                groupCounter++;
            }
        }

    }

    /**
     * Flat positions start at 1 because position 0 is the "Off" entry. When no text track is
     * selected, curSubtitleTrack keeps its earlier value, which is 0 ("Off") on a fresh service.
     */
    private void getTextTracks() {
        textTracks.clear();
        textTrackLabels.clear();
        // Position 0 is "Off", as changeTextTrack and the subtitle button expect.
        textTracks.add(TextTrackData.OFF);
        textTrackLabels.add(LanguagePreference.getInstance(this).getTranslatedText("Off"));
        int curTrackPos = 1;
        int groupCounter = 0;

        for (Tracks.Group groupInfo : player.getCurrentTracks().getGroups()) {
            // Group level information.
            int trackType = groupInfo.getType();

            TrackGroup trackGroup = groupInfo.getMediaTrackGroup();
            for (int i = 0; i < trackGroup.length; i++) {

                boolean isSupported =
                        groupInfo.isTrackSupported(i);
                boolean isSelected = groupInfo.isTrackSelected(i);
                Format textFormat = trackGroup.getFormat(i);
                if (trackType == C.TRACK_TYPE_TEXT && isSupported) {
                    String textTrackLabel = PlayerHelper.getTextTrackLabel(this, textFormat);
                    textTrackLabels.add(textTrackLabel);
                    textTracks.add(new TextTrackData(groupCounter, i, trackGroup, textTrackLabel, textFormat.language));
                    if (isSelected) {
                        curSubtitleTrack = curTrackPos;
                        curTextTrackGroup = trackGroup;
                    }
                    curTrackPos++;
                }
            }
            if (trackType == C.TRACK_TYPE_TEXT) {
                groupCounter++;
            }
        }

    }

    /**
     * Sends each listener the three lists with their current indexes in one TracksInfo.
     */
    private void notifyTrackUpdate() {
        TracksInfo tracksInfo = new TracksInfo.Builder()
                .setAudioTrackData(audioTracks, audioTrackLabels, curAudioTrack)
                .setVideoTrackData(videoTracks, videoTrackLabels, curVideoTrack)
                .setTextTrackData(textTracks, textTrackLabels, curSubtitleTrack)
                .build();
        for (PlayerListener listener : listeners) {
            if (listener != null) listener.onTracksUpdated(tracksInfo);
        }
    }

    /**
     * EventLogger is added only when the player library's BuildConfig reports a debug build.
     */
    private void setPlayerListeners() {
        player.addListener(this);
        if (BuildConfig.DEBUG) {
            player.addAnalyticsListener(new EventLogger());
        }
    }

    /**
     * With isAuto, the list is sorted with ResolutionDSCComparator and a blank VideoTrackData is
     * put at index 0 as Auto, so every real track moves up one place. Sorted tracks 1080p, 720p
     * and 480p become [Auto, 1080p, 720p, 480p], and choosing 2 pins the 720p track by its index
     * inside its group. When no track is marked default, curVideoTrack keeps its earlier value, 0
     * (Auto) on a fresh service.
     */
    private void changeEmbeddedVideoTrack(boolean isAuto) {
        if (isAuto) {
            Collections.sort(videoTracks, new ResolutionDSCComparator());
            videoTracks.add(0, new VideoTrackData());
        }
        videoTrackLabels.clear();
        for (int i = 0; i < videoTracks.size(); i++) {
            VideoTrackData videoTrackData = videoTracks.get(i);
            videoTrackLabels.add(videoTrackData.getLabel());
            if (videoTrackData.isDefault()) {
                curVideoTrack = i;
            }
        }
        DefaultTrackSelector.Parameters.Builder parametersBuilder = mTrackSelector.buildUponParameters();
        // Auto removes the pin so adaptive selection chooses the resolution.
        if (curVideoTrack == 0) {
            parametersBuilder.clearOverride(curVideoTrackGroup);
        } else {
            VideoTrackData videoTrackData = videoTracks.get(curVideoTrack);
            curVideoTrackGroup = videoTrackData.getTrackGroup();
            TrackSelectionOverride textTrackOverride =
                    new TrackSelectionOverride(curVideoTrackGroup, ImmutableList.of(videoTrackData.getTrackIndex()));
            // setOverrideForType replaces any earlier override of the same track type, so at most
            // one video pin is active.
            parametersBuilder.setOverrideForType(textTrackOverride);
        }

        mTrackSelector.setParameters(parametersBuilder);
        player.play();
    }

    /**
     * With embedded resolutions the first video data entry is used as the single adaptive stream;
     * otherwise the entry at curVideoTrack is used, one URL per quality, so the list must not be
     * empty. A non-empty license URL adds Widevine DRM with multi-session keys.
     */
    private MediaItem buildMediaItem() {
        MediaItem.Builder builder = new MediaItem.Builder();

        if (muviMediaItem.isUseEmbeddedResolutions()) {
            builder.setUri(muviMediaItem.getVideoData().get(0).getVideoUrl());
        } else {
            builder.setUri(muviMediaItem.getVideoData().get(curVideoTrack).getVideoUrl());
        }
        if (muviMediaItem.getLicenseUrl() != null && !muviMediaItem.getLicenseUrl().isEmpty()) {
            MediaItem.DrmConfiguration drmConfiguration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(muviMediaItem.getLicenseUrl())
                    .setMultiSession(true)
                    .build();
            builder.setDrmConfiguration(drmConfiguration);

        }
        // Subtitles are added as WebVTT side files only when the list holds more than one entry,
        // so a single entry adds none. An entry that throws while being built is skipped and the
        // rest are kept.
        if (muviMediaItem.getSubtitles().size() > 1) {
            List<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<>();
            for (MuviMediaItem.Subtitle subtitle : muviMediaItem.getSubtitles()) {
                try {
                    MediaItem.SubtitleConfiguration subtitleConfiguration =
                            new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.getUrl()))
                                    .setMimeType(MimeTypes.TEXT_VTT)
                                    .setLanguage(subtitle.getLanguageCode())
                                    .setLabel(subtitle.getLanguage())
                                    .build();
                    subtitleConfigurations.add(subtitleConfiguration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            builder.setSubtitleConfigurations(subtitleConfigurations);
        }

        // Ads are attached only for video content with a non-empty ad tag.
        if (!isAudio && !adTagUri.isEmpty()) { // do not set ads config if audio is being played
            builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUri)).build()).build();
        }
        return builder.build();
    }

    /**
     * Duplicates are kept, so a listener added twice gets each callback twice.
     */
    public void registerListener(PlayerListener playerListener) {
        listeners.add(playerListener);
    }

    public void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    /**
     * Does nothing until an item has been set by initiatePlayback. Playback starts inside
     * requestAudioFocus, and only when focus is granted.
     */
    public void play() {
        if (player != null && player.getCurrentMediaItem() != null) {
            requestAudioFocus();
        }
    }

    /**
     * startTime is in seconds, so 90 seeks to 90000 ms. The seek happens even when the focus
     * request is later refused.
     */
    public void play(int startTime) {
        if (player != null && player.getCurrentMediaItem() != null) {
            player.seekTo(TimeUnit.SECONDS.toMillis(startTime));
            requestAudioFocus();
        }
    }

    /**
     * Steps by the seekDuration given to the builder, 10 s unless configured.
     */
    public void seekBack() {
        if (player != null) player.seekBack();
    }

    public void seekForward() {
        if (player != null) player.seekForward();
    }

    /**
     * Whole seconds, truncated; 65900 ms gives 65, and a zero or negative position gives 0.
     */
    public int getCurrentPosition() {
        if (player == null) return 0;
        long currentPosition = player.getCurrentPosition();
        if (currentPosition <= 0) return 0;
        return (int) (currentPosition / 1000);
    }

    /**
     * An unknown duration is reported by ExoPlayer as C.TIME_UNSET, a negative value, so it is
     * returned as 0.
     */
    public int getDuration() {
        if (player == null) return 0;
        long duration = player.getDuration();
        if (duration <= 0) return 0;
        return (int) (duration / 1000);
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public boolean isPlayingAd() {
        if (player != null) {
            return player.isPlayingAd();
        }
        return false;
    }

    /**
     * trackPos is the flat index in audioTracks, which has no "Off" entry; an index outside the
     * list makes get throw. The pin replaces any earlier audio override.
     */
    public void changeAudioTrack(int trackPos) {
        curAudioTrack = trackPos;
        DefaultTrackSelector.Parameters.Builder parametersBuilder = mTrackSelector.buildUponParameters();
        AudioTrackData audioTrackData = audioTracks.get(curAudioTrack);
        curAudioTrackGroup = audioTrackData.getTrackGroup();
        TrackSelectionOverride textTrackOverride =
                new TrackSelectionOverride(curAudioTrackGroup, ImmutableList.of(audioTrackData.getTrackIndex()));
        parametersBuilder.setOverrideForType(textTrackOverride);
        mTrackSelector.setParameters(parametersBuilder);
        player.play();
        notifyTrackUpdate();
    }

    /**
     * A one-argument PlaybackParameters keeps the pitch at 1; 1.5 plays at one and a half speed.
     * ExoPlayer's prepare acts only when the player is idle, such as after an error, so in normal
     * playback only the speed changes.
     */
    public void changePlaybackSpeed(float playbackSpeed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(playbackSpeed);
        player.setPlaybackParameters(playbackParameters);
        player.prepare();
        player.play();
    }

    /**
     * Same selection rules as changeEmbeddedVideoTrack without sorting, with 0 meaning Auto.
     * curVideoTrack also chooses the URL in buildMediaItem, which runs only from initiatePlayback.
     */
    public void changeVideoTrack(int trackPos) {
        curVideoTrack = trackPos;

        DefaultTrackSelector.Parameters.Builder parametersBuilder = mTrackSelector.buildUponParameters();
        if (curVideoTrack == 0) {
            parametersBuilder.clearOverride(curVideoTrackGroup);
        } else {
            VideoTrackData videoTrackData = videoTracks.get(curVideoTrack);
            curVideoTrackGroup = videoTrackData.getTrackGroup();
            TrackSelectionOverride textTrackOverride =
                    new TrackSelectionOverride(curVideoTrackGroup, ImmutableList.of(videoTrackData.getTrackIndex()));
            parametersBuilder.setOverrideForType(textTrackOverride);
        }

        mTrackSelector.setParameters(parametersBuilder);
        player.play();

        notifyTrackUpdate();
    }

    /**
     * 0 writes an empty override for the last subtitle group, so no track of that group is
     * selected; addOverride keeps overrides for other groups. Any other position pins that
     * subtitle, replacing the earlier text override.
     */
    public void changeTextTrack(int trackPos) {
        curSubtitleTrack = trackPos;

        DefaultTrackSelector.Parameters.Builder parametersBuilder = mTrackSelector.buildUponParameters();
        if (curSubtitleTrack == 0) {
            TrackSelectionOverride textTrackOverride =
                    new TrackSelectionOverride(curTextTrackGroup, ImmutableList.of());
            parametersBuilder.addOverride(textTrackOverride);
        } else {
            TextTrackData textTrackData = textTracks.get(curSubtitleTrack);
            curTextTrackGroup = textTrackData.getTrackGroup();
            TrackSelectionOverride textTrackOverride =
                    new TrackSelectionOverride(curTextTrackGroup, ImmutableList.of(textTrackData.getTrackIndex()));
            parametersBuilder.setOverrideForType(textTrackOverride);
        }
        mTrackSelector.setParameters(parametersBuilder);
        player.play();

        notifyTrackUpdate();
    }

    /**
     * Whole seconds, compared against playerDuration only for the completion check on READY.
     */
    private int playerCurrentPosition() {
        return player != null ? (int) player.getCurrentPosition() / 1000 : 0;
    }

    private int playerDuration() {
        return player != null ? (int) player.getDuration() / 1000 : 0;
    }

    /**
     * A trailer or a fresh start logs "start" at 0. A resume logs "half_play" with the current
     * position in seconds as the resume time, read at the first READY state.
     */
    private void callFirstVideoLog() {
        if (playbackData.isTrailerPlayback() || !playbackData.isResumePlayback()) {
            callVideoLogAPI("start", 0, 0);
        } else {
            callVideoLogAPI("half_play", 0, getCurrentPosition());
        }
    }

    /**
     * Listeners receive the raw state before this class acts on it. The first READY sends the
     * opening log, starts the streaming timer and builds the track lists. A later READY with
     * position equal to duration in whole seconds also reports completion, so 3600 s of 3600 s
     * counts as done. Items with an unknown duration skip that check.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        for (PlayerListener listener : listeners) {
            listener.onPlaybackStateChanged(playbackState);
        }
        switch (playbackState) {
            case Player.STATE_READY:
                if (isFirstTime) {
                    isFirstTime = false;
                    callFirstVideoLog();
                    startStreamingLogTimer();
                    getEmbeddedTracks();
                }
                if (player.getDuration() != C.TIME_UNSET && playerCurrentPosition() == playerDuration()) {
                    for (PlayerListener listener : listeners) {
                        listener.onPlaybackCompleted();
                    }
                }
                break;

            case Player.STATE_ENDED:
                for (PlayerListener listener : listeners) {
                    listener.onPlaybackCompleted();
                }
                break;
        }
    }

    /**
     * Listeners are told first. For the two recovered codes the player seeks to the default
     * position, the live edge for a live stream, and prepares again from idle; other errors leave
     * the player stopped.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        Log.e(TAG, "Error Code -> " + error.errorCode + " - " + error.getErrorCodeName());
        for (PlayerListener listener : listeners) {
            listener.onPlayerError(error.errorCode, error.getMessage());
        }
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            Log.d(TAG, "Running Behind Live Window. Re-initializing Player");
            player.seekToDefaultPosition();
            player.prepare();
        } else if (error.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED) {
            Log.d(TAG, "PlaybackException: Error inparsing manifest . Re-initializing Player");
            player.seekToDefaultPosition();
            player.prepare();
        }
    }

    /**
     * In Auto mode the first label becomes, for example, "Auto (720p)", and with a pinned track it
     * reads "Auto". No listener is called here; the label reaches the UI on the next
     * notifyTrackUpdate.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
        Log.d(TAG, "Video Size Changed to -> " + videoSize.height + "p");
        if (muviMediaItem.isUseEmbeddedResolutions() && videoTrackLabels.size() > 0) {
            String autoBitrate = "Auto";
            if (curVideoTrack == 0) {
                autoBitrate = autoBitrate + " (" + videoSize.height + "p)";
            }
            videoTrackLabels.set(0, autoBitrate);
        }
    }

    /**
     * For live content the offset is duration minus position in milliseconds and is only logged.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
        if (muviMediaItem.isLiveContent()) {
            long currentLiveOffset = player.getDuration() - player.getCurrentPosition();
            Log.d(TAG, "Current Live Offset -> " + currentLiveOffset);
        }
    }

    /**
     * IMA's content pause request marks an ad break start and its resume request marks the end;
     * all other ad events are ignored.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        if (adEvent.getType() == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
            for (PlayerListener listener : listeners) {
                listener.onAdBreakStarted();
            }
        } else if (adEvent.getType() == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) {
            for (PlayerListener listener : listeners) {
                listener.onAdBreakEnded(null);
            }
        }
    }

    /**
     * An ad error is passed on as the end of the break with the error message, so listeners can
     * resume content.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        for (PlayerListener listener : listeners) {
            Log.e(TAG, "onAdError: " + adErrorEvent.getError());
            listener.onAdBreakEnded(adErrorEvent.getError().getMessage());
        }
    }


    /**
     * When offline the event is dropped with no retry. The parent UUID is the playlist for
     * playlists, the show for nested content, and the content itself otherwise. The media duration
     * is in seconds from getDuration. The request runs through MediaLog.execute with this service
     * as the listener, and its reply is only logged.
     */
    public void callVideoLogAPI(String mediaWatchStatus, int playedLength, int resumeTime) {
        if (!NetworkUtils.isConnected()) {
            Log.d(TAG, "callVideoLogAPI: Not Connected Skipping Video Log");
            return;
        }
        MediaLogInput.CustomData customData = new MediaLogInput.CustomData();
        customData.setUserName(preferenceManager.getUserName());
        customData.setUserEmail(preferenceManager.getEmailID());
        customData.setContentName(playbackData.getContentName());
        customData.setContentCreatedBy(playbackData.getContentCreatedBy());
        customData.setUserType(playbackData.getUserType());

        MediaLogInput mediaLogInput = new MediaLogInput();
        mediaLogInput.setContentUUID(playbackData.getContentUUID());
        mediaLogInput.setContentSeasonUUID(playbackData.getSeasonUUID());
        if (playbackData.isPlaylist()) {
            mediaLogInput.setContentParentUUID(playbackData.getPlaylistUUID());
        } else if (playbackData.isNestedContent()) {
            mediaLogInput.setContentParentUUID(playbackData.getShowUUID());
        } else {
            mediaLogInput.setContentParentUUID(playbackData.getContentUUID());
        }

        // The same timestamp string ties together every log sent for one playback.
        mediaLogInput.setUniqueTimestamp("" + CommonUtils.unique_timestamp);
        mediaLogInput.setDeviceType(CommonUtils.getDeviceType(this));
        // 2 = audio, 1 = video
        mediaLogInput.setMediaType(isAudio ? Constants.MEDIA_TYPE_AUDIO : Constants.MEDIA_TYPE_VIDEO);
        // 2 = trailer, 1 = original content
        mediaLogInput.setContentType(playbackData.isTrailerPlayback() ? Constants.CONTENT_TYPE_TRAILER : Constants.CONTENT_TYPE_VIDEO);
        mediaLogInput.setPlayedFrom(Constants.PLAYED_FROM_FRONT_END);
        mediaLogInput.setWatchStatus(mediaWatchStatus);
        mediaLogInput.setPlayedLength(playedLength);
        mediaLogInput.setResumeTime(resumeTime);
        mediaLogInput.setMediaDuration(getDuration());
        mediaLogInput.setIpAddress(preferenceManager.getIpAddress());
        if (locationDetails != null) {
            mediaLogInput.setCountryCode(locationDetails.getCountryCode());
            mediaLogInput.setCountry(locationDetails.getCountryName());
            mediaLogInput.setCity(locationDetails.getCityName());
            mediaLogInput.setRegion(locationDetails.getRegionName());
        }
        mediaLogInput.setBrowserInfo(CommonUtils.getBrowserInfo(this));
        mediaLogInput.setLanguageCode(preferenceManager.getLanguageCode());
        mediaLogInput.setIsDrm(playbackData.isDrmPlayback() ? 1 : 0);
        mediaLogInput.setIsPlayList(playbackData.isPlaylist() ? 1 : 0);
        mediaLogInput.setCustomData(customData);
        mediaLogInput.setContentMaturityRating(playbackData.getContentMaturityRating());
        Log.d("MediaLogInput", CommonUtils.getMediaLogInputPretty(mediaLogInput));

        MediaLog mediaLog = new MediaLog(preferenceManager.getAccessToken(), mediaLogInput, this);
        mediaLog.execute();
    }

    @Override
    public void onMediaLogPreExecuted() {
    }

    @Override
    public void onMediaLogPostExecuted(MediaLogOutput mediaLogOutput, String jsonResponse) {
        Log.d(TAG, "MediaLogOutput =>\n" + jsonResponse);
    }

    private void setStreamingLogTimerTask() {
        streamingLogTimerTask = new TimerTask() {
            @Override
            public void run() {
                callStreamingLogApi();
            }
        };
    }

    /**
     * First run is immediate (delay 0), then every STREAMING_LOG_DURATION seconds on the Timer's
     * own background thread, so callStreamingLogApi runs off the main thread.
     */
    private void startStreamingLogTimer() {
        if (streamingLogTimerTask != null) {
            streamingLogTimer = new Timer();
            streamingLogTimer.schedule(streamingLogTimerTask, 0, TimeUnit.SECONDS.toMillis(FeatureHandler.STREAMING_LOG_DURATION));
        }
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    private void stopStreamingLogTimer() {
        if (streamingLogTimer != null) {
            streamingLogTimer.cancel();
            streamingLogTimer.purge();
            streamingLogTimer = null;
        }
    }

    public void callStreamingLogApi() {
        callStreamingLogApi(false);
    }

    /**
     * The timer is stopped first so no periodic call follows the final one; the final call still
     * needs a connection and is dropped when offline.
     */
    public void callEndStreamingLog() {
        stopStreamingLogTimer();
        callStreamingLogApi(true);
    }

    /**
     * Only the final call sets sessionEnded to 1; periodic calls leave that field at its default.
     */
    private void callStreamingLogApi(boolean isFinal) {
        if (!NetworkUtils.isConnected()) {
            Log.d(TAG, "callStreamingLogApi: Not Connected Skipping Streaming Log");
            return;
        }
        StreamingLogInput streamingLogInput = new StreamingLogInput();
        streamingLogInput.setContentUUID(playbackData.getContentUUID());
        streamingLogInput.setDeviceType(CommonUtils.getDeviceType(this));
        streamingLogInput.setMediaType(isAudio ? Constants.MEDIA_TYPE_AUDIO : Constants.MEDIA_TYPE_VIDEO);
        streamingLogInput.setPlayedFrom(Constants.PLAYED_FROM_FRONT_END);
        streamingLogInput.setContentType(playbackData.isTrailerPlayback() ? Constants.CONTENT_TYPE_TRAILER : Constants.CONTENT_TYPE_VIDEO);
        streamingLogInput.setDeviceUniqueId(featureHandler.getDeviceId());
        if (isFinal) {
            streamingLogInput.setSessionEnded(1);
        }
        Log.d("StreamingLog", "Input\n" + CommonUtils.getFormattedJson(new Gson().toJson(streamingLogInput)));
        StreamingLog streamingLog = new StreamingLog(preferenceManager.getAccessToken(), streamingLogInput, this);
        streamingLog.execute();
    }

    @Override
    public void onStreamingLogResponse(String rawResponse, ApiResponse streamingLogResponse) {
        Log.d("StreamingLog", "Response: \n" + rawResponse);
    }

    /**
     * Sends the chosen subtitle language to the API without the connectivity check the other calls
     * make; the reply is only logged.
     */
    public void callRememberSubAPI(String subLangCode) {
        RememberSubtitleInput rememberSubtitleInput = new RememberSubtitleInput();
        rememberSubtitleInput.setSubLangCode(subLangCode);

        RememberSubtitle rememberSubtitle = new RememberSubtitle(preferenceManager.getAccessToken(), rememberSubtitleInput, new RememberSubtitle.RememberSubtitleListener() {
            @Override
            public void onRememberSubPreExecuted() {

            }

            @Override
            public void onRememberSubPostExecuted(ApiResponse rememberSubResponse, String jsonResponse) {
                Log.d(TAG, "onRememberSubPostExecuted: " + jsonResponse);
            }
        });
        rememberSubtitle.execute();
    }

    /**
     * Only AUDIOFOCUS_LOSS is handled: playback pauses at once, and after 30 s the player is
     * released and each listener gets PLAYER_ERROR_AUDIO_FOCUS_LOST. Transient losses are not
     * acted on here.
     */
    private void setupAudioFocusChangeListener() {
        afChangeListener = focusChange -> {
            Log.d(TAG, "Audio Focus Status => " + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (player != null) {
                    player.pause();
                }
                Log.d(TAG, "OnAudioFocusChangeListener: Stopping Playback & releasing player as audio focus lost");
                afChangeHandler.postDelayed(() -> {
                    releasePlayer();
                    for (PlayerListener listener : listeners) {
                        listener.onPlayerError(com.selmeto.tvod.common.Constants.PLAYER_ERROR_AUDIO_FOCUS_LOST, "Stopping Playback as audio focus lost");
                    }
                }, TimeUnit.SECONDS.toMillis(30));
            }
        };
    }

    /**
     * Asks for lasting focus on the music stream; the player starts only on
     * AUDIOFOCUS_REQUEST_GRANTED, and any other result leaves it paused.
     */
    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int focusRequest = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && player != null) {
            player.play();
        }
    }

    private void abandonAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(afChangeListener);
    }

    /**
     * The player is set to null, so the null-guarded public methods become no-ops and
     * initializePlayer can build a new player. The ads loader is detached from the player before
     * it is released. Track lists and the media item are kept.
     */
    private void releasePlayer() {
        if (player == null) {
            return;
        }
        player.stop();
        player.removeListener(this);
        player.release();
        player = null;
        if (adsLoader != null) {
            adsLoader.setPlayer(null);
            adsLoader.release();
            adsLoader = null;
        }
    }


    /**
     * Releases the player before giving up audio focus, then lets Service finish.
     */
    @Override
    public void onDestroy() {
        releasePlayer();
        abandonAudioFocus();
        super.onDestroy();
    }
}
