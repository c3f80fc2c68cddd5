/*
 * Plays one content item through a bound player service and coordinates ads, intro skipping, queue
 * navigation, watermarking, the sleep timer and progress logging around it. onCreate parses the
 * media details JSON and playback data from the intent, builds the view model, starts the content
 * and queue lookups, and binds the service. Once connected, the service receives the player view,
 * and startPlayback hands it a media item built from the chosen audio, trailer or video details. A
 * one-second timer posts work to the main thread that logs progress every 30 ticks, shows the skip
 * button, opens the next-item prompt and probes for mid-roll ads. Ads run in a separate activity,
 * and its result resumes playback, moves to the next queue item, or closes the player.
 */
package com.selmeto.tvod.raiden.ui.playback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.common.collect.ImmutableList;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.data.AdRoll;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.data.QueueContent;
import com.selmeto.tvapi.data.SubtitleDetails;
import com.selmeto.tvapi.data.VideoDetails;
import com.selmeto.tvapi.input.GetPollsInput;
import com.selmeto.tvapi.output.MediaQueueResponse;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.player.PlayerRepo;
import com.selmeto.tvod.architecture.player.PlayerViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.SleepTimerWorker;
import com.selmeto.tvod.common.model.AdPlaybackData;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.common.player.AdUtil;
import com.selmeto.tvod.common.player.PlayerService;
import com.selmeto.tvod.common.player.RoundedTimeBar;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;
import com.selmeto.tvod.raiden.util.RaidenUtil;
import com.selmeto.tvplayer.MuviMediaItem;
import com.selmeto.tvplayer.interfaces.PlayerOptionsSelectedListener;
import com.selmeto.tvplayer.sources.TracksInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered with the service as its listener and passed as the callback to the options dialogs,
 * so state changes, track, speed and sleep choices all come back through methods of this class.
 */
public class PlayerActivity extends BaseActivity implements
        PlayerService.PlayerListener, PlayerOptionsSelectedListener {
    private static final String TAG = "PlayerActivity";
    /**
     * Action and extras of the local broadcast that broadcastContentPlayed sends, carrying the
     * content id and the position to resume from.
     */
    public static final String EXTRA_CONTENT_UUID = "Extra.Content.Uuid";
    public static final String EXTRA_RESUME_TIME = "Extra.Resume.Time";
    public static final String EXTRA_IS_COMPLETED = "Extra.Is.Completed";
    public static final String ACTION_PLAYBACK_STATUS_CHANGED = "playback-status-changed";
    public static final String ACTION_FAV_STATUS_CHANGED = "fav-status-changed";

    String videoUrl = "https://bitmovin-a.akamaihd.net/content/sintel/sintel.mpd";
    String subEn = "https://cdn.example/subtitles/english.vtt";
    String subHi = "https://cdn.example/subtitles/hindi.vtt";

    /**
     * Image URLs filled in by the content details observer; they are null until that request
     * succeeds, so artwork loaded earlier falls back to the placeholder or error drawable.
     */
    String contentPoster;
    String contentBanner;
    private PreferenceManager preferenceManager;
    private FeatureHandler featureHandler;
    private DisplayMetrics displaymetrics;
    private PlayerViewModel playerViewModel;
    private VideoDetails videoDetails;
    private MediaDetails mediaDetails;
    private PlaybackData playbackData;
    private AdPlaybackData adData;
    /**
     * First entry of the media details' skip list; read only while skinIntroAvailableForContent is
     * true.
     */
    private MediaDetails.SkipData skipIntroData;
    private PlayerService playerService;
    /**
     * True while the service is connected; the watermark task and the mid-roll probe check it
     * before calling playerService.
     */
    private boolean mBound = false;
    private Timer timer;
    private TimerTask timerTask;
    private TimerTask waterMarkTimerTask;
    /**
     * Rebuilt by processMediaDetails; when it is non-empty, its first entry is a synthetic "Off"
     * item, so real subtitles start at index 1.
     */
    private List<MuviMediaItem.Subtitle> subtitleList = new ArrayList<>();
    private boolean isAudio;
    /**
     * Main-looper handlers: the progress timer's work is posted to threadHandler from the Timer
     * thread, and stopTimerTask clears pending posts on threadHandler only.
     */
    private final Handler threadHandler = new Handler(Looper.getMainLooper());
    private final Handler midRollAdHandler = new Handler(Looper.getMainLooper());
    private final Handler neareastAdHandler = new Handler(Looper.getMainLooper());
    /**
     * Length of the next-item countdown in milliseconds; it is also the progress bar's max, so the
     * bar fills from 0 to 7000.
     */
    private static final int END_AUTOPLAY_WAIT_DURATION = 7000;
    private MediaQueueResponse.MediaQueueData mediaQueueData;
    /**
     * showEndAutoPlay is cleared when the prompt appears and is never set back to true in this
     * class, so the prompt shows at most once per activity instance; isSeeking is true between
     * scrub start and scrub stop and makes timer ticks return early.
     */
    private boolean showEndAutoPlay = true, isSeeking = false;
    /**
     * Makes the skip button appear once per entry into the intro window; it is reset to true
     * whenever the position is outside the window.
     */
    private boolean skipIntroFirst = true;
    private boolean adAvailable = false;
    /**
     * Number of timer ticks, one per second, between periodic half_play logs.
     */
    private static final int LOG_DURATION_SECS = 30;
    /**
     * sessionStartedAt is the position where the currently logged stretch began, and
     * getPlayedLength subtracts it from the current position; played_length_at_seek_start keeps
     * that length as it stood when a scrub began.
     */
    private int sessionStartedAt = 0, played_length_at_seek_start = 0;
    /**
     * Ticks since the last periodic log; it is reset to zero whenever a log is sent.
     */
    private int time_elapsed_since_last_log = 0;
    /**
     * Cached by each timer tick and read by onAdBreakStarted, so they hold the value from the most
     * recent tick rather than a live reading.
     */
    private int currentPosition = 0, duration = 0;
    private PlayerOptionsDialog.Options currentOption = PlayerOptionsDialog.Options.VIDEO;
    private boolean skinIntroAvailableForContent = false;
    ContentDetailsItem curContentItem;
    private Timer watermarkTimer;
    private List<PollItem> fetchedPollItems;
    /**
     * thumbIntervalSecs is the key seek step in seconds, converted to milliseconds in
     * setPlayerConfig; showEndAutoPlayTime is the remaining-time threshold for the next-item
     * prompt, in the same units as the player position.
     */
    private int thumbIntervalSecs = 10, showEndAutoPlayTime = 30;
    String castInfo = "";
    private RoundedTimeBar defaultTimeBar;
    private AdUtil adUtil;
    private TracksInfo tracksInfo;
    private ImageView ivPolls;
    private ImageView ivSubtitle;
    private ImageView ivLanguage;
    private ImageView videoQuality;
    private ImageView ivPlaybackSpeed;
    private ImageView ivSleepTimer;
    private ImageView liveIndicatorView;
    private ImageView exo_artwork;
    private ImageView overlay;
    private ImageView ivAudioPoster;
    private TextView textviewWatermark;
    private TextView textViewTitle;
    private TextView tvAudioAlbum;
    private TextView tvAudioTitle;
    private TextView tvAudioCast;
    private ImageView ivPlayerIcon;
    private TextView textViewSkip;
    private PlayerView playerView;
    private ActivityResultLauncher<Intent> adResultLauncher;
    /**
     * Index of the selected speed option; it is passed to the speed dialog as its current
     * selection and updated by changePlayBackSpeed.
     */
    int playBackSpeedPosition = 3;
    private FrameLayout skipView, rewindFrame, forwardFrame, timeLinear;
    private CircularProgressIndicator circularProgressBar;
    private RelativeLayout audioMetaDataContainer;
    /**
     * playerPosForAds is where content resumes after a mid-roll ends, and adPos is the position
     * probed for one, one unit ahead of the current position.
     */
    private int playerPosForAds = 0, adPos = 0;
    /**
     * Single-element array so the scrub listener can write it and checkNearestMidRoll can read it;
     * it holds the position at which scrubbing began.
     */
    private final int[] scrubStartPos = {0};
    /**
     * Set and cleared by the service's ad break callbacks; timer ticks do nothing while it is
     * true, and pausePlayerOnHomePressed skips pausing and logging.
     */
    private boolean isAdPlaying = false;
    private TextView tvDebugText;
    private Handler seekIconHandler;
    private ImageButton exo_pause, exo_play, btnPrev, btnNext;
    private TextView tvCancel, tvPlayNext;
    private LinearLayout autoPlayContainer;
    private ProgressBar progressBarPlayNext;

    /**
     * The order inside onServiceConnected matters: the player view and the optional ad tag must be
     * on the service before initializePlayer runs, and startPlayback needs playerService assigned.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) iBinder;
            playerService = binder.getInstance();
            playerService.registerListener(PlayerActivity.this);
            mBound = true;

            playerService.playerView = playerView;
            // Only ad configs whose server code is VmapTag are handed to the service as a tag; any
            // other code is handled in this activity through AdUtil, set up in onCreate.
            if (mediaDetails.getAdData() != null && mediaDetails.getAdData().getAdServerCode().equalsIgnoreCase("VmapTag")) {
                playerService.adTagUri = mediaDetails.getAdData().getPreRoll().getAdTag();
            }
            playerService.initializePlayer();
            playerView.setPlayer(binder.getPlayerInstance());
            // Playback starts here rather than in onCreate because it needs the bound service.
            startPlayback();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is cleared; the playerService reference stays assigned.
            mBound = false;
        }
    };

    /**
     * Ticks every 100 ms; progress is elapsed time, so with 2500 ms remaining the bar shows 7000 −
     * 2500 = 4500. On finish it runs onPlaybackCompleted, the same path as a natural end.
     */
    private final CountDownTimer endAutoPlayTimer = new CountDownTimer(END_AUTOPLAY_WAIT_DURATION, 100) {
        @Override
        public void onTick(long l) {
            // The animated setProgress overload exists only from API 24, so older devices set the
            // value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBarPlayNext.setProgress((int) (END_AUTOPLAY_WAIT_DURATION - l), true);
            } else {
                progressBarPlayNext.setProgress((int) (END_AUTOPLAY_WAIT_DURATION - l));
            }
        }

        @Override
        public void onFinish() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBarPlayNext.setProgress(END_AUTOPLAY_WAIT_DURATION, true);
            } else {
                progressBarPlayNext.setProgress(END_AUTOPLAY_WAIT_DURATION);
            }
            onPlaybackCompleted();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.raiden_activity_player);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Getting player data
        preferenceManager = PreferenceManager.getInstance(this);
        featureHandler = FeatureHandler.getInstance(this);
        // Both extras are required: mediaDetails is parsed from a JSON string with GSON, and both
        // objects are dereferenced below without null checks.
        String media_details = getIntent().getStringExtra("media_details");
        Log.d(TAG, "-- Media Details --\n" + CommonUtils.getFormattedJson(media_details));
        mediaDetails = CommonUtils.getGSON().fromJson(media_details, MediaDetails.class);
        playbackData = getIntent().getParcelableExtra("playback_data");

        //Initializing repo
        PlayerRepo.Builder repoBuildr = new PlayerRepo.Builder(this, playbackData.getContentUUID())
                .setIsPlaylist(playbackData.isPlaylist());

        if (playbackData.isPlaylist()) {
            repoBuildr.setIsPlaylist(true).setPlaylistUUID(playbackData.getPlaylistUUID());
        }

        PlayerRepo playerRepo = repoBuildr.build();

        //Initializing viewModel
        PlayerViewModel.PlayerViewModelFactory factory = new PlayerViewModel.PlayerViewModelFactory(playerRepo);
        // The provider ties the view model to this activity, so the repository is created through
        // the factory only when no view model exists yet.
        playerViewModel = new ViewModelProvider(this, factory).get(PlayerViewModel.class);

        // Must run before any step below that touches views.
        initViews();

        // Asset type "2" is handled as audio: PlayerView artwork is turned off, the audio metadata
        // panel is shown and details come from getAudioDetails; otherwise trailer or main video
        // details are used.
        if (playbackData.getContentAssetType().equals("2")) {
            playerView.setUseArtwork(false);
            isAudio = true;
            audioMetaDataContainer.setVisibility(View.VISIBLE);
            videoDetails = mediaDetails.getAudioDetails();
            textViewTitle.setVisibility(View.GONE);
        } else {
            if (playbackData.isTrailerPlayback()) {
                videoDetails = mediaDetails.getTrailerDetails();
            } else {
                videoDetails = mediaDetails.getVideoDetails();
            }
        }

        // Only registers an observer; the details arrive later and then fill poster, banner, cast,
        // audio metadata and polls.
        getContentDetails();

        // The queue, used by the previous and next buttons and by autoplay, is fetched only for
        // playlists and nested content.
        if (playbackData.isPlaylist() || playbackData.isNestedContent()) {
            getMediaQueue();
        }

        // Relies on videoDetails chosen above; it prepares the subtitle list that
        // buildMuviMediaItem reads once the service connects.
        processMediaDetails();
        updateUiElements();
        setListeners();
        setResultLaunchers();
        setTranslation();

        textViewTitle.setText(playbackData.getContentName());

        // Non-live content with a non-VmapTag ad config gets client-side ad handling: AdUtil
        // parses the rolls, and adAvailable gates every later mid-roll and post-roll check.
        if (!playbackData.isLiveContent() && mediaDetails.getAdData() != null && !mediaDetails.getAdData().getAdServerCode().equals("VmapTag")) {
            adUtil = new AdUtil(mediaDetails);
            adUtil.parseAds();
            adAvailable = true;
        }


        // BIND_AUTO_CREATE starts the service if needed; playback itself begins in
        // onServiceConnected.
        Intent intent = new Intent(this, PlayerService.class);
        intent.putExtra("is_audio_content", isAudio);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        // Subtitle styling, logo, watermark, key seek step and intro data are set up after
        // binding, but they do not wait for the connection.
        configureSubtitleView();
        setPlayerConfig();
        setUpIntroData();
    }

    /**
     * Looks up every view field; the exo_ ids are the ones the PlayerView controller layout binds
     * to its own controls.
     */
    private void initViews() {
        playerView = findViewById(R.id.playerView);
        defaultTimeBar = findViewById(R.id.exo_progress);
        ivPolls = findViewById(R.id.ivPolls);
        ivSubtitle = findViewById(R.id.ivSubtitle);
        ivLanguage = findViewById(R.id.ivLanguage);
        videoQuality = findViewById(R.id.ivSetting);
        ivPlaybackSpeed = findViewById(R.id.ivPlaybackSpeed);
        ivSleepTimer = findViewById(R.id.ivSleepTimer);
        textViewTitle = findViewById(R.id.textViewTitle);
        tvDebugText = findViewById(R.id.tvDebugText);
        liveIndicatorView = findViewById(R.id.liveIndicatorView);
        timeLinear = findViewById(R.id.time_linear);
        exo_artwork = findViewById(R.id.exo_artwork);
        skipView = findViewById(R.id.skipView);
        textViewSkip = findViewById(R.id.textViewSkip);
        textviewWatermark = findViewById(R.id.textviewWatermark);
        rewindFrame = findViewById(R.id.rewindFrame);
        forwardFrame = findViewById(R.id.forwardFrame);
        exo_pause = findViewById(R.id.exo_pause);
        exo_play = findViewById(R.id.exo_play);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        overlay = findViewById(R.id.overlay);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        audioMetaDataContainer = findViewById(R.id.audioMetaDataContainer);
        ivAudioPoster = findViewById(R.id.ivAudioPoster);
        tvAudioAlbum = findViewById(R.id.tvAudioAlbum);
        tvAudioTitle = findViewById(R.id.tvAudioTitle);
        tvAudioCast = findViewById(R.id.tvAudioCast);
        autoPlayContainer = findViewById(R.id.autoPlayContainer);
        tvCancel = findViewById(R.id.tvCancel);
        tvPlayNext = findViewById(R.id.tvPlayNext);
        progressBarPlayNext = findViewById(R.id.progressBarPlayNext);
        ivPlayerIcon = findViewById(R.id.ivPlayerIcon);
    }

    private void updateUiElements() {
        // Live content with the live indicator enabled hides the time bar and time labels; the
        // live badge itself is skipped for one specific package name.
        if (playbackData.isLiveContent() && getResources().getBoolean(R.bool.show_live_indicator)) {
            defaultTimeBar.setVisibility(View.GONE);
            timeLinear.setVisibility(View.GONE);
            if (!getPackageName().equals("com.release.britasia.tv")){
                liveIndicatorView.setVisibility(View.VISIBLE);
            }
        }

        // The speed control is hidden for live content, for audio, and when the config turns the
        // speed feature off.
        if (playbackData.isLiveContent() || isAudio || !ConfigHandler.isPlayBackSpeedEnabled) {
            ivPlaybackSpeed.setVisibility(View.GONE);
        } else {
            ivPlaybackSpeed.setVisibility(View.VISIBLE);
        }

        textViewSkip.setText(languagePreference.getTranslatedText("Skip Intro"));

        // The sleep timer is offered only for audio content with the audio_sleep_timer feature
        // enabled.
        if (featureHandler.isFeatureEnabled("audio_sleep_timer") && playbackData.isAudioContent()) {
            ivSleepTimer.setVisibility(View.VISIBLE);
        } else {
            ivSleepTimer.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // Does nothing until polls have been fetched; see showPollsDialog.
        ivPolls.setOnClickListener(v -> showPollsDialog());

        ivLanguage.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.AUDIO;
            showSelectionDialog();
        });

        videoQuality.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.VIDEO;
            showSelectionDialog();
        });

        // Pauses before opening the dialog; onCancelled resumes playback if the dialog is
        // dismissed without a choice.
        ivPlaybackSpeed.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.PLAYBACK_SPEED;
            playerService.pause();
            PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(currentOption, playBackSpeedPosition, this);
            optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
        });

        ivSubtitle.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.TEXT;
            showSelectionDialog();
        });

        ivSleepTimer.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.SLEEP_TIMER;
            // The labels depend on whether a timer is already running; setSleepTimer relies on
            // that same flag to map the selected row back to an option.
            List<String> sleepTimerLabels = CommonUtils.getSleepTimerLabels(SleepTimerWorker.isTimerSet);
            PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(
                    sleepTimerLabels,
                    SleepTimerWorker.selectedTimerPos,
                    currentOption,
                    this
            );

            optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
        });

        skipView.setOnClickListener(view -> {
            // Jumps to the end of the intro; clearing the flag stops the next tick from showing
            // the button again before it sees the new position.
            playerService.play(skipIntroData.getEndTime());
            skipIntroFirst = false;
        });

        btnPrev.setOnClickListener(view -> {
            if (mediaQueueData != null && mediaQueueData.hasPreviousContent()) {
                playQueueContent(mediaQueueData.getPreviousContent());
            }
        });

        btnNext.setOnClickListener(view -> {
            if (mediaQueueData != null && mediaQueueData.hasNextContent()) {
                playQueueContent(mediaQueueData.getNextContent());
            }
        });

        // Goes through onPlaybackCompleted so the broadcast, timer stop and post-roll check happen
        // just as on a natural end.
        tvPlayNext.setOnClickListener(view -> {
            if (mediaQueueData != null && mediaQueueData.hasNextContent()) {
                onPlaybackCompleted();
            }
        });

        tvCancel.setOnClickListener(view -> cancelEndAutoPlay());

        // Subtitles and the audio poster move up while the controls are shown and back down when
        // they hide.
        playerView.setControllerVisibilityListener(visibility -> {
            setSubtitleMargin();
            setPosterMargin();
        });

        defaultTimeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
                // Scrubbing pauses playback, records the start position for the backward-seek test
                // and for checkNearestMidRoll, stops the progress timer, and keeps the played
                // length so the log after the seek covers only real viewing.
                playerService.pause();
                scrubStartPos[0] = playerService.getCurrentPosition();
                stopTimerTask();
                isSeeking = true;
                played_length_at_seek_start = getPlayedLength();
                cancelEndAutoPlay();
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                // The time bar reports milliseconds, so the position is divided by 1000 before the
                // start position is subtracted; a negative result means a backward scrub.
                long scrubbedDuration = (position / 1000) - scrubStartPos[0];
                isSeeking = false;
                // Logs the length played before the scrub, then starts a new logged stretch from
                // the position the user landed on.
                playerService.callVideoLogAPI("half_play", played_length_at_seek_start, playerService.getCurrentPosition());
                sessionStartedAt = playerService.getCurrentPosition();
                time_elapsed_since_last_log = 0;
                playerView.hideController();

                // Backward scrubs resume at once without looking for mid-rolls.
                if (scrubbedDuration < 0) {
                    playerService.play();
                    startTimer();
                    return;
                }

                // On a forward scrub with mid-rolls, checkNearestMidRoll decides whether an ad
                // plays first; the timer is restarted only on its no-ad branch, and after an ad
                // onResume restarts it.
                if (adAvailable && adUtil.hasMidRoll()) {
                    neareastAdHandler.post(checkNearestMidRoll);
                } else {
                    playerService.play();
                    startTimer();
                }
            }
        });
    }

    private void setResultLaunchers() {
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started.
        adResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // A missing roll type defaults to POST_ROLL; a finished post-roll
                        // continues to handlePlaybackComplete, while a finished mid-roll removes
                        // the rolls at the time it played so they do not fire again, and playback
                        // resumes at playerPosForAds.
                        int rollType = result.getData().getIntExtra("Extra.Roll.Type", Constants.POST_ROLL);
                        if (rollType == Constants.POST_ROLL) {
                            handlePlaybackComplete();
                        } else {
                            int adPlayedAt = result.getData().getIntExtra("Extra.Roll.Time", 0);
                            adUtil.removeMidRollsAt(adPlayedAt);
                            playerService.play(playerPosForAds);
                        }
                    } else if (result.getResultCode() == RESULT_CANCELED) {
                        finishAfterTransition();
                    }
                }
        );
    }

    private void setTranslation() {
        tvCancel.setText(languagePreference.getTranslatedText("Cancel"));
        tvPlayNext.setText(languagePreference.getTranslatedText("Next"));
    }

    /**
     * Can run twice, once from the content details observer and once from the root parent
     * observer, after playbackData receives the show name.
     */
    private void updateAudioMetaData() {
        if (isAudio) {
            String albumStr = "";
            // The album line is the playlist name for playlists and the show name for content
            // levels 1 and 2; any other level leaves it empty. It is parsed as HTML.
            if (playbackData.isPlaylist()) {
                albumStr = playbackData.getPlaylistName();
            } else if (curContentItem.getContentLevel() == 1) {
                albumStr = playbackData.getShowName();
            } else if (curContentItem.getContentLevel() == 2) {
                albumStr = playbackData.getShowName();
            }

            tvAudioAlbum.setText(HtmlCompat.fromHtml(albumStr, HtmlCompat.FROM_HTML_MODE_LEGACY));
            tvAudioTitle.setText(playbackData.getContentName());
            tvAudioCast.setText(castInfo);

            Glide.with(this)
                    .load(contentPoster)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.raiden_content_placeholder_color)
                    .error(R.drawable.raiden_aod_default_icon)
                    .into(ivAudioPoster);

            updateExoArtworkForAudio();
        }
    }

    private void updateExoArtworkForAudio() {
        // Also runs on every READY state change, so the banner is shown again each time playback
        // becomes ready.
        if (!isAudio) return;
        exo_artwork.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(contentBanner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.raiden_content_placeholder_color)
                .error(R.drawable.default_banner_audio)
                .into(exo_artwork);
    }

    private void playQueueContent(QueueContent queueContent) {
        // Builds fresh playback data from the queue entry, flagged as queue playback and carrying
        // the nested or playlist context, passes it to the one-argument startPlayback, and
        // finishes this activity.
        if (queueContent == null) return;

        PlaybackData.Builder builder = new PlaybackData.Builder();
        builder.setContentUUID(queueContent.getContentUUID())
                .setContentName(queueContent.getContentName())
                .setContentAssetType(String.valueOf(queueContent.getContentAssetType()))
                .setIsQueuePlayback(true);

        if (playbackData.isNestedContent()) {
            builder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(queueContent.getContentParentUUID());
        }

        if (playbackData.isPlaylist()) {
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(playbackData.getPlaylistUUID())
                    .setPlaylistName(playbackData.getPlaylistName());
        }

        startPlayback(builder.build());
        finishAfterTransition();
    }

    private void setPlayerConfig() {
        setUpPlayerLogo();
        setUpWatermark();

        // With the fast-forward feature on, the configured value replaces the default step of 10
        // seconds; for example, a value of 15 gives a key increment of 15000 ms.
        if (featureHandler.isFeatureEnabled("player_fast_foreward")) {
            thumbIntervalSecs = CommonUtils.parseInt(featureHandler.getConfigValue("exp_duration_fast_foreward"));
        }

        defaultTimeBar.setKeyTimeIncrement(thumbIntervalSecs * 1000L);
    }

    private void processMediaDetails() {
        // Converts each SubtitleDetails into a player subtitle, then prepends a translated "Off"
        // entry; two subtitles therefore give [Off, first, second].
        subtitleList.clear();
        List<SubtitleDetails> subtitleDetailsArrayList = videoDetails.getSubtitle();
        for (SubtitleDetails subtitleDetails : subtitleDetailsArrayList) {
            MuviMediaItem.Subtitle.Builder subtitleBuilder = new MuviMediaItem.Subtitle.Builder()
                    .setLanguage(subtitleDetails.getLanguageType())
                    .setLanguageCode(subtitleDetails.getLanguageCode())
                    .setUrl(subtitleDetails.getSubtitleURL());
            subtitleList.add(subtitleBuilder.build());
        }

        if (subtitleList.size() > 0) {
            subtitleList.add(0, new MuviMediaItem.Subtitle.Builder().setLanguage(languagePreference.getTranslatedText("Off")).build());
        }
    }

    /**
     * Each selection button appears only when more than one track of its kind exists; with a
     * single video track, the quality button stays hidden.
     */
    private void changeUI() {
        if (tracksInfo.getVideoTracks().size() > 1) {
            videoQuality.setVisibility(View.VISIBLE);
        } else {
            videoQuality.setVisibility(View.GONE);
        }

        if (tracksInfo.getAudioTracks().size() > 1) {
            ivLanguage.setVisibility(View.VISIBLE);
        } else {
            ivLanguage.setVisibility(View.GONE);
        }

        if (tracksInfo.getTextTracks().size() > 1) {
            ivSubtitle.setVisibility(View.VISIBLE);
        } else {
            ivSubtitle.setVisibility(View.GONE);
        }
    }

    private int getPlayedLength() {
        // Length played in the current logged stretch; for example, a position of 450 with a
        // stretch that began at 420 gives 30.
        return playerService.getCurrentPosition() - sessionStartedAt;
    }

    private void startTimer() {
        // Live content gets no progress timer, so it has no periodic logs, skip button, next-item
        // prompt or mid-roll probing.
        if (playbackData.isLiveContent()) {
            return;
        }
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Cancelling the TimerTask stops pending runs, and clearing threadHandler drops ticks already
     * posted but not yet run; mid-roll probes posted to midRollAdHandler are not cleared here.
     */
    private void stopTimerTask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            timerTask.cancel();
            threadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so every view and player access is
                // posted to the main thread.
                threadHandler.post(() -> {
                    if (playerService == null || isAdPlaying) {
                        return;
                    }
                    currentPosition = playerService.getCurrentPosition();
                    duration = playerService.getDuration();
                    // The counter increases before the seeking check, so ticks during a scrub
                    // still count toward the next log.
                    time_elapsed_since_last_log++;

                    if (isSeeking || currentPosition <= 0)
                        return;

                    if (skinIntroAvailableForContent) {
                        // The window is exclusive at both ends; with start 10 and end 90, the
                        // button appears once at position 45 and is hidden again at 95.
                        if (currentPosition < skipIntroData.getEndTime() && currentPosition > skipIntroData.getStartTime()) {
                            if (skipIntroFirst) {
                                playerView.showController();
                                skipView.setVisibility(View.VISIBLE);
                                skipView.requestFocus();
                                skipIntroFirst = false;
                            }
                        } else {
                            skipIntroFirst = true;
                            skipView.setVisibility(View.GONE);
                        }
                    }

                    // At the very end of the content, the periodic log and the prompt are skipped;
                    // completion handling logs instead.
                    if (currentPosition != duration) {
                        // Sends a log once 30 or more ticks have passed and the player is playing;
                        // while paused the counter keeps rising, so the log follows on the first
                        // playing tick.
                        if (time_elapsed_since_last_log >= LOG_DURATION_SECS && playerService.isPlaying()) {
                            playerService.callVideoLogAPI(
                                    "half_play",
                                    getPlayedLength(),
                                    playerService.getCurrentPosition()
                            );

                            sessionStartedAt = playerService.getCurrentPosition();
                            time_elapsed_since_last_log = 0;
                        }


                        // The prompt needs a playlist, or autoplay enabled both in config and in
                        // user preferences, plus non-audio content and a loaded queue with a next
                        // item.
                        if ((playbackData.isPlaylist() || (ConfigHandler.isAutoPlayEnabled && preferenceManager.isAutoPlay()))
                                && !playbackData.isAudioContent()
                                && mediaQueueData != null
                                && mediaQueueData.hasNextContent()
                                && currentPosition != duration) {
                            int timeLeft = duration - currentPosition;
                            Log.d(TAG, "run: " + timeLeft);
                            // For example, with duration 600 and position 575, timeLeft is 25,
                            // which is under 30, so the prompt opens.
                            if (timeLeft < showEndAutoPlayTime && showEndAutoPlay) {
                                showEndAutoPlay();
                            }
                        }
                    }
                });

                // Decided on the Timer thread but run on the main thread through midRollAdHandler,
                // once per tick while not seeking.
                if (!isSeeking && adAvailable && adUtil.hasMidRoll()) {
                    midRollAdHandler.post(checkPlayerForAd);
                }
            }
        };
    }

    private void configureSubtitleView() {
        if (playerView.getSubtitleView() == null) return;

        // White text on a transparent background and window, with a black drop shadow and a fixed
        // size of 22 sp; embedded styles and sizes from the subtitle file are still applied.
        int foregroundColor = Color.parseColor("#ffffff");
        int outlineColor = Color.parseColor("#000000");
        Typeface subtitleTypeface = ResourcesCompat.getFont(this, R.font.raiden_regular_font);

        CaptionStyleCompat style =
                new CaptionStyleCompat(
                        foregroundColor,
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                        outlineColor,
                        subtitleTypeface);

        playerView.getSubtitleView().setStyle(style);
        playerView.getSubtitleView().setViewType(SubtitleView.VIEW_TYPE_CANVAS);
        playerView.getSubtitleView().setBottomPaddingFraction(1.5999999f);
        playerView.getSubtitleView().setApplyEmbeddedStyles(true);
        playerView.getSubtitleView().setApplyEmbeddedFontSizes(true);
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        setSubtitleMargin();
    }

    /**
     * Keeps subtitles above the controls: 120 dp of bottom margin while the controller is visible
     * and 40 dp otherwise. The cast requires the subtitle view's parent to use FrameLayout
     * parameters.
     */
    private void setSubtitleMargin() {
        if (playerView.getSubtitleView() == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playerView.getSubtitleView().getLayoutParams();
        lp.bottomMargin = CommonUtils.convertDpToPixel(this, playerView.isControllerVisible() ? 120 : 40);
        playerView.getSubtitleView().setLayoutParams(lp);
    }

    /**
     * Audio only: the metadata panel sits 110 dp up while the controls are visible and 45 dp
     * otherwise, and it animates when the controls hide.
     */
    private void setPosterMargin() {
        if (isAudio) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) audioMetaDataContainer.getLayoutParams();
            lp.bottomMargin = CommonUtils.convertDpToPixel(this, playerView.isControllerVisible() ? 110 : 45);
            audioMetaDataContainer.setLayoutParams(lp);
            if (!playerView.isControllerVisible()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.raiden_audio_player_poster_anim);
                audioMetaDataContainer.startAnimation(animation);
            }
        }
    }

    private void showPollsDialog() {
        // Does nothing until getPollsData has stored a non-empty list.
        if (fetchedPollItems == null || fetchedPollItems.isEmpty()) return;
        PollsDialog pollsDialog = new PollsDialog(playbackData.getContentUUID(), CommonUtils.getCategoryUuids(curContentItem), fetchedPollItems);
        pollsDialog.show(getSupportFragmentManager(), "PollsDialog");
    }

    private void showSelectionDialog() {
        // Pauses first, and onCancelled resumes; the dialog is built from tracksInfo, which is set
        // by onTracksUpdated.
        playerService.pause();
        PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(tracksInfo, currentOption, this);
        optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
    }

    private void setUpIntroData() {
        // Only the first skip entry drives the skip button; the others are just logged.
        if (mediaDetails.getSkipDataList() != null && !mediaDetails.getSkipDataList().isEmpty()) {
            for (MediaDetails.SkipData skipData : mediaDetails.getSkipDataList()) {
                Log.d(TAG, "Skip Data ->\n" + CommonUtils.getGSON().toJson(skipData));
            }

            skipIntroData = mediaDetails.getSkipDataList().get(0);
            skinIntroAvailableForContent = true;
        }
    }

    /**
     * Config-driven subtitle style: font size, text color and background color come from
     * ConfigHandler, and Color.parseColor throws IllegalArgumentException on a malformed color
     * string. It adds 12 dp horizontal and 4 dp vertical padding.
     */
    private void setUpSubtitleConfig() {
        if (playerView.getSubtitleView() == null) return;
        Typeface subtitleTypeface = ResourcesCompat.getFont(this, R.font.raiden_regular_font);
        int fontSizeSp = ConfigHandler.getFontSizeSp(ConfigHandler.subTitleFontSize);
        int foregroundColor = Color.parseColor(ConfigHandler.subTitleFontColor);
        int backgroundColor = Color.parseColor(ConfigHandler.getSubTitleBgColor());

        CaptionStyleCompat style =
                new CaptionStyleCompat(
                        foregroundColor,
                        backgroundColor,
                        Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_NONE,
                        foregroundColor,
                        subtitleTypeface);

        playerView.getSubtitleView().setStyle(style);
        playerView.getSubtitleView().setViewType(SubtitleView.VIEW_TYPE_CANVAS);
        playerView.getSubtitleView().setBottomPaddingFraction(1.5999999f);
        playerView.getSubtitleView().setPaddingRelative(
                CommonUtils.convertDpToPixel(this, 12),
                CommonUtils.convertDpToPixel(this, 4),
                CommonUtils.convertDpToPixel(this, 12),
                CommonUtils.convertDpToPixel(this, 4)
        );
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        setSubtitleMargin();
    }

    private void setUpPlayerLogo() {
        // The logo's gravity comes from the configured position, and the image is loaded from the
        // configured URL.
        if (ConfigHandler.showLogo) {
            FrameLayout.LayoutParams lpm = (FrameLayout.LayoutParams) ivPlayerIcon.getLayoutParams();
            lpm.gravity = ConfigHandler.getGravityFromPos(ConfigHandler.playerLogoPos);
            ivPlayerIcon.setLayoutParams(lpm);
            Glide.with(this)
                    .load(ConfigHandler.playerLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPlayerIcon);
            ivPlayerIcon.setVisibility(View.VISIBLE);
        }
    }

    private void setUpWatermark() {
        // Also fills displaymetrics, which the moving-watermark task uses to keep the text on
        // screen.
        if (ConfigHandler.isWatermarkEnabled) {
            displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            StringBuilder watermarkBuilder = new StringBuilder();

            // Each enabled item adds one line: email, phone, IP address, then the current date,
            // skipping empty email or phone values.
            if (ConfigHandler.emailOnWatermark && preferenceManager.getEmailID() != null && !preferenceManager.getEmailID().isEmpty()) {
                watermarkBuilder.append(preferenceManager.getEmailID());
                watermarkBuilder.append("\n");
            }

            if (ConfigHandler.phoneNoOnWatermark && preferenceManager.getMobileNo() != null&& !preferenceManager.getMobileNo().isEmpty()) {
                watermarkBuilder.append(preferenceManager.getMobileNo());
                watermarkBuilder.append("\n");
            }

            if (ConfigHandler.ipAddOnWatermark) {
                watermarkBuilder.append(preferenceManager.getIpAddress());
                watermarkBuilder.append("\n");
            }

            if (ConfigHandler.curDateOnWatermark) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = new Date();
                watermarkBuilder.append(formatter.format(date));
                watermarkBuilder.append("\n");
            }

            textviewWatermark.setText(watermarkBuilder.toString());
            // Opacity is configured as a percentage; for example, 40 becomes an alpha of 0.4.
            textviewWatermark.setAlpha((float) ConfigHandler.watermarkOpacity / 100f);
            textviewWatermark.setVisibility(View.VISIBLE);

            if (ConfigHandler.isStaticWatermark) {
                FrameLayout.LayoutParams lpm = (FrameLayout.LayoutParams) textviewWatermark.getLayoutParams();
                lpm.gravity = ConfigHandler.getGravityFromPos(ConfigHandler.waterMarkPos);

                // When the logo sits in the same position, the watermark is pushed away by 40 + 80
                // + 8 = 128 dp: from the top for positions "8" and "4", and from the bottom
                // otherwise.
                if (ConfigHandler.showLogo && ConfigHandler.waterMarkPos.equals(ConfigHandler.playerLogoPos)) {
                    int logoMargin = 40;
                    int logoHeight = 80;
                    int watermarkMargin = 8;
                    int totalMargin = logoMargin + logoHeight + watermarkMargin;
                    if (ConfigHandler.waterMarkPos.equals("8") || ConfigHandler.waterMarkPos.equals("4")) {
                        lpm.topMargin = CommonUtils.convertDpToPixel(this, totalMargin);
                    } else {
                        lpm.bottomMargin = CommonUtils.convertDpToPixel(this, totalMargin);
                    }
                }

                textviewWatermark.setLayoutParams(lpm);
            }
        }
    }

    /**
     * Each run moves the watermark to a random point within the screen minus its own size; with a
     * width of 1920 and a 400 px wide watermark, x falls in [0, 1520). It moves only while the
     * service is bound and playing.
     */
    private void setWatermarkTimerTask() {
        waterMarkTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (!mBound || !playerService.isPlaying()) return;
                    Random R = new Random();
                    float dx = R.nextFloat() * (displaymetrics.widthPixels - textviewWatermark.getWidth());
                    float dy = R.nextFloat() * (displaymetrics.heightPixels - textviewWatermark.getHeight());
                    textviewWatermark.animate().x(dx).y(dy).setDuration(0).start();
                });
            }
        };
    }

    private void startWatermarkTimer() {
        // Only the moving watermark is scheduled; the earlier timer is stopped first because a
        // cancelled java.util.Timer cannot take new tasks, so a fresh Timer is created each time,
        // and the period is in milliseconds.
        if (ConfigHandler.isWatermarkEnabled && !ConfigHandler.isStaticWatermark) {
            stopWatermarkTimer();
            setWatermarkTimerTask();
            watermarkTimer = new Timer();
            //delay execution for 100ms and then run at the configured watermark frequency
            watermarkTimer.schedule(waterMarkTimerTask, 100, ConfigHandler.watermarkFrequency);
        }
    }

    /**
     * Called from onStop and before each restart in startWatermarkTimer.
     */
    private void stopWatermarkTimer() {
        //stop the timer, if it's not already null
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
            watermarkTimer.purge();
        }
    }

    private void getContentDetails() {
        // On success this stores cast text, poster and banner; top-level content (level 0) updates
        // the audio metadata at once, while deeper levels first fetch the root parent for the show
        // name.
        playerViewModel.getContentDetails().observe(this, contentDetailsResources -> {
            if (contentDetailsResources.status == Resources.Status.SUCCESS && contentDetailsResources.getData() != null) {
                this.curContentItem = contentDetailsResources.getData();
                castInfo = CommonUtils.getCastMetadata(curContentItem);
                contentPoster = CommonUtils.parseImageUrl(curContentItem.getPosterDetails().getTvAppsPoster());
                contentBanner = CommonUtils.parseImageUrl(curContentItem.getBannerDetails().getTvAppsBanner());
                if (curContentItem.getContentLevel() == 0) {
                    contentBanner = CommonUtils.parseImageUrl(curContentItem.getBannerDetails().getTvAppsBanner());
                    updateAudioMetaData();
                } else {
                    getRootParentDetails(curContentItem.getRootParentUUID());
                }

                // Polls are fetched only when polls are active, a user id exists and this is not a
                // trailer.
                if (featureHandler.isPollActive() && preferenceManager.getUserUUID() != null && !playbackData.isTrailerPlayback()) {
                    getPollsData();
                }
            }
        });
    }

    /**
     * Copies the root parent's name into playbackData as the show name, then refreshes the audio
     * metadata.
     */
    private void getRootParentDetails(String rootParentUUID) {
        playerViewModel.getRootParentDetails(rootParentUUID)
                .observe(this, rootParentResources -> {
                    if (rootParentResources.status == Resources.Status.SUCCESS
                            && rootParentResources.getData() != null) {
                        ContentDetailsItem contentItem = rootParentResources.getData();
                        playbackData.setShowName(contentItem.getContentName());
                        updateAudioMetaData();
                    }
                });
    }

    /**
     * The poll button becomes visible only when the request returns a non-empty list.
     */
    private void getPollsData() {
        GetPollsInput getPollsInput = new GetPollsInput();
        getPollsInput.setContentUuid(playbackData.getContentUUID());
        getPollsInput.setCategoryUuids(CommonUtils.getCategoryUuids(curContentItem));

        playerViewModel.getPollItems(getPollsInput).observe(this, listResources -> {
            if (listResources.status == Resources.Status.SUCCESS && listResources.getData() != null && !listResources.getData().isEmpty()) {
                this.fetchedPollItems = listResources.getData();
                setPollOptionVisibility(true);
            }
        });
    }

    private void getMediaQueue() {
        // Until this arrives, mediaQueueData is null, so the previous and next buttons, the prompt
        // and autoplay on completion stay inactive.
        playerViewModel.getMediaQueue().observe(this, mediaQueueResources -> {
            if (mediaQueueResources.status == Resources.Status.SUCCESS && mediaQueueResources.getData() != null) {
                mediaQueueData = mediaQueueResources.getData();

                // Both buttons are shown but disabled, then each is enabled only if that direction
                // has content.
                if (mediaQueueData.hasQueContent()) {
                    btnPrev.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                    btnPrev.setEnabled(false);
                    btnNext.setEnabled(false);

                    if (mediaQueueData.hasPreviousContent()) {
                        btnPrev.setEnabled(true);
                        btnPrev.setVisibility(View.VISIBLE);
                    }

                    if (mediaQueueData.hasNextContent()) {
                        btnNext.setEnabled(true);
                        btnNext.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Assembles the item handed to the service: titles, DRM license, media URL, subtitles and the
     * preferred subtitle language.
     */
    private MuviMediaItem buildMuviMediaItem() throws NullPointerException {
        MuviMediaItem.Builder builder = new MuviMediaItem.Builder();
        builder.setPrimaryTitle(playbackData.getContentName());
        builder.setUseEmbeddedResolutions(true);

        // Trailers get "Trailer" as a secondary title; nested content shows the show name as
        // primary and the episode name as secondary.
        if (playbackData.isTrailerPlayback()) {
            builder.setSecondaryTitle("Trailer");
        } else if (playbackData.isNestedContent()) {
            String secondary_title = playbackData.getContentName();
            builder.setPrimaryTitle(playbackData.getShowName()).setSecondaryTitle(secondary_title);
        }

        // A trailer with DRM gets the Widevine license; in every other case the main video's DRM
        // flag decides.
        if (playbackData.isTrailerPlayback() && mediaDetails.getTrailerDetails().getIsDrm() == 1)
            builder.setLicenseUrl(mediaDetails.getLicense().getWideVine());
        else if (mediaDetails.getVideoDetails().getIsDrm() == 1)
            builder.setLicenseUrl(mediaDetails.getLicense().getWideVine());

        String mediaUrl;
        // Non-trailer asset type "1" uses the HLS path from video details for external feeds,
        // which also carry the live flag, and the MPEG path otherwise; audio and trailers use the
        // file URL.
        if (!playbackData.isTrailerPlayback() && playbackData.getContentAssetType().equals("1")) {
            if (playbackData.isExternalFeed()) {
                mediaUrl = mediaDetails.getVideoDetails().getHlsPath();
                builder.setLiveContent(playbackData.isLiveContent());
            } else {
                mediaUrl = videoDetails.getMPEGPath();
            }
        } else {
            mediaUrl = videoDetails.getFileUrl();
        }

        builder.setVideoUrl(mediaUrl);

        if (!playbackData.isTrailerPlayback()) {
            builder.setUseEmbeddedResolutions(true);
        }

        if (subtitleList.size() > 0) {
            builder.setSubtitle(subtitleList);
        }

        Log.d(TAG, "Config -> " + ConfigHandler.getConfigJSONPretty());

        MuviMediaItem.TrackPreference.Builder trackPrefsBuilder = new MuviMediaItem.TrackPreference.Builder();
        // Starts from an empty preferred language, which stays in place whenever no rule below
        // sets one.
        trackPrefsBuilder.setPreferredTextLanguage("");

        if (!subtitleList.isEmpty()) {
            String prefSubLangCode = mediaDetails.getVideoDetails().getPreferredSubtitle().getLangCode();
            // With remembering enabled and a stored code, that code is used unless it is "Off";
            // otherwise, with subtitles on by default, the stored code or the first real subtitle
            // is used, for example "en" from [Off, en, hi].
            if (ConfigHandler.rememberSubtitlePreference && !prefSubLangCode.isEmpty()) {
                //subtitles off keeps the empty preferred language
                if (!prefSubLangCode.equalsIgnoreCase("Off")) {
                    trackPrefsBuilder.setPreferredTextLanguage(prefSubLangCode);
                }
            } else if (ConfigHandler.subTitleOnAsDefault) {
                if (!prefSubLangCode.isEmpty()) {
                    trackPrefsBuilder.setPreferredTextLanguage(prefSubLangCode);
                } else {
                    trackPrefsBuilder.setPreferredTextLanguage(subtitleList.get(1).getLanguageCode());
                }
            }
        }

        builder.setTrackPreference(trackPrefsBuilder.build());
        return builder.build();
    }

    private void startPlayback() {
        playerService.initiatePlayback(playbackData, buildMuviMediaItem());
        // The resume time comes from audio or video details and is used only for non-trailer
        // resume playback with a non-zero value.
        int resumeTime = (int) (isAudio ? mediaDetails.getAudioDetails() : mediaDetails.getVideoDetails()).getResumeTime();
        if (!playbackData.isTrailerPlayback() && playbackData.isResumePlayback() && resumeTime != 0) {
            // The logged stretch begins at the resume point, so the first log does not count
            // content skipped over.
            sessionStartedAt = resumeTime;
            if (!adAvailable || !adUtil.hasMidRoll()) {
                playerService.play(resumeTime);
                return;
            }
            // With mid-rolls, the ad returned for the resume point plays first, and the result
            // launcher then starts content at playerPosForAds, which is the resume time.
            adData = adUtil.getNearestMidRollForResume(resumeTime);
            if (adData != null) {
                playerPosForAds = resumeTime;
                startMidRollAd();
            } else {
                playerService.play(resumeTime);
            }
        } else {
            playerService.play();
        }
    }

    /**
     * Called from onPause, so it runs whenever the activity leaves the foreground, including when
     * an ad activity opens.
     */
    public void pausePlayerOnHomePressed() {
        stopTimerTask();

        if (playerService != null && !isAdPlaying) {
            playerService.pause();

            // Live content logs complete with zero values; content before its end logs half_play
            // with the played length; content at or past its end logs complete.
            if (playbackData.isLiveContent()) {
                playerService.callVideoLogAPI("complete", 0, 0);
            } else if (playerService.getDuration() > playerService.getCurrentPosition()) {
                playerService.callVideoLogAPI(
                        "half_play",
                        getPlayedLength(),
                        playerService.getCurrentPosition()
                );
            } else {
                playerService.callVideoLogAPI("complete", getPlayedLength(), 0);
            }

            // Starts a new logged stretch from the paused position so the next log does not count
            // the same time twice.
            sessionStartedAt = playerService.getCurrentPosition();
            time_elapsed_since_last_log = 0;

            if (featureHandler.isDeviceRestrictionEnabled()) {
                playerService.callEndStreamingLog();
            }
        }
    }

    /**
     * Tells other screens where to resume; the reported position is three units before the current
     * one, so 125 becomes 122. Trailers are never broadcast.
     */
    private void broadcastContentPlayed() {
        if (!playbackData.isTrailerPlayback()) {
            Intent intent = new Intent(ACTION_PLAYBACK_STATUS_CHANGED);
            intent.putExtra(EXTRA_CONTENT_UUID, playbackData.getContentUUID());
            intent.putExtra(EXTRA_RESUME_TIME, playerService.getCurrentPosition() - 3);
            intent.putExtra("Extra.Is.Parent", playbackData.isNestedContent());
            intent.putExtra("Extra.Content.Parent.Uuid", playbackData.getShowUUID());

            if (playbackData.isPlaylist()) {
                intent.putExtra("Extra.Is.Playlist", true);
                intent.putExtra("Extra.Playlist.Uuid", playbackData.getPlaylistUUID());
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Seeks through the service and briefly shows the matching icon; it does nothing before the
     * service is connected.
     */
    private void seekBack() {
        if (playerService != null) {
            playerService.seekBack();
            showSeekIcons(false);
        }
    }

    private void seekForward() {
        if (playerService != null) {
            playerService.seekForward();
            showSeekIcons(true);
        }
    }

    /**
     * The handler is created on first use; each call shows one frame and posts a hide for both
     * frames after one second.
     */
    private void showSeekIcons(boolean isForward) {
        if (seekIconHandler == null) {
            seekIconHandler = new Handler();
        }

        if (isForward) {
            forwardFrame.setVisibility(View.VISIBLE);
        } else {
            rewindFrame.setVisibility(View.VISIBLE);
        }

        seekIconHandler.postDelayed(() -> {
            forwardFrame.setVisibility(View.GONE);
            rewindFrame.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * True when either the play or the pause button has focus.
     */
    private boolean isFocusedPlayAndPause() {
        return exo_pause.isFocused() || exo_play.isFocused();
    }

    /**
     * The 200 ms delay lets the controller hide before the prompt takes focus; the bar's max
     * matches the countdown length.
     */
    private void showEndAutoPlay() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showEndAutoPlay = false;
            playerView.hideController();
            autoPlayContainer.setVisibility(View.VISIBLE);
            progressBarPlayNext.setMax(END_AUTOPLAY_WAIT_DURATION);
            endAutoPlayTimer.start();
            tvPlayNext.requestFocus();
        }, 200);
    }

    /**
     * Stops the countdown and hides the prompt, so onFinish cannot trigger completion after a
     * cancel.
     */
    private void cancelEndAutoPlay() {
        if (endAutoPlayTimer != null) endAutoPlayTimer.cancel();
        autoPlayContainer.setVisibility(View.GONE);
    }

    private final Runnable checkPlayerForAd = new Runnable() {
        @Override
        public void run() {
            // Probes only while bound and playing; at position 299 it probes 300, and if a
            // mid-roll index exists there, every roll at that point is bundled into one ad break.
            if (mBound && playerService.isPlaying()) {
                playerPosForAds = playerService.getCurrentPosition();
                adPos = playerPosForAds + 1; //look one second ahead of the current position

                int curMidRollIndex = adUtil.getMidRollIndexAt(adPos);
                if (curMidRollIndex >= 0) {
                    List<AdRoll> midRolls = adUtil.getMidRollsAt(adPos);
                    adData = AdPlaybackData.buildMidRollData(adPos, midRolls);
                    Log.d(TAG, "Mid Roll Size: " + midRolls.size());
                    startMidRollAd();
                }
            }
        }
    };

    private final Runnable checkNearestMidRoll = new Runnable() {
        @Override
        public void run() {
            // Used after a forward scrub: AdUtil receives the new position plus one and the scrub
            // start position, and any ad it returns plays before content resumes; otherwise
            // playback and the timer resume at once.
            playerPosForAds = playerService.getCurrentPosition();
            adPos = playerPosForAds + 1; //look one second ahead of the current position
            adData = adUtil.getNearestMidRoll(adPos, scrubStartPos[0]);
            if (adData != null) {
                startMidRollAd();
            } else {
                playerService.play();
                startTimer();
            }
        }
    };

    /**
     * Pauses and broadcasts progress before the ad, then hands the ad data to the ad activity as
     * JSON; what happens after the ad is decided by the result launcher.
     */
    private void startMidRollAd() {
        playerService.pause();
        broadcastContentPlayed();
        Intent adIntent = new Intent(this, AdPlayerActivity.class);
        adIntent.putExtra("Extra.Ad.Playback.Data", CommonUtils.getGSON().toJson(adData));
        adIntent.putExtra("Extra.Is.Audio.Ad", isAudio);
        adIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        adResultLauncher.launch(adIntent);
    }

    /**
     * The single post-roll is wrapped in a one-element list; a successful result leads to
     * handlePlaybackComplete.
     */
    private void startPostRollAd() {
        playerService.pause();
        Intent adIntent = new Intent(this, AdPlayerActivity.class);
        AdPlaybackData postAdData = new AdPlaybackData(Constants.POST_ROLL, ImmutableList.of(adUtil.getPostRoll()));
        adIntent.putExtra("Extra.Ad.Playback.Data", CommonUtils.getGSON().toJson(postAdData));
        adIntent.putExtra("Extra.Is.Audio.Ad", isAudio);
        adIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        adResultLauncher.launch(adIntent);
    }

    /**
     * Watches the unique sleep timer work; when its first entry has succeeded, it shows a toast
     * and closes the player.
     */
    private final Observer<List<WorkInfo>> sleepTimerWorkObserver = workInfos -> {
        if (workInfos.isEmpty()) return;
        WorkInfo workInfo = workInfos.get(0);
        Log.d(TAG, "WorkInfo State: " + workInfo.getState());
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            RaidenUtil.showToast(this, "Timer Ended, closing Player");
            finishAfterTransition();
        }
    };

    public void setPollOptionVisibility(boolean enabled) {
        ivPolls.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * While a timer is set, the dialog's first row cancels it and the remaining rows shift by one;
     * for example, row 3 maps to option 2. selectedTimerPos stores the option index plus one.
     */
    public void setSleepTimer(int position) {
        if (SleepTimerWorker.isTimerSet && position == 0) {
            SleepTimerWorker.cancelSleepTimerWork(this);
            SleepTimerWorker.selectedTimerPos = -1;
        } else {
            int adjustedPosition = SleepTimerWorker.isTimerSet ? position - 1 : position;
            int durationInMinutes = CommonUtils.getSleepTimerOptions().get(adjustedPosition).second;
            // A zero-minute option means stop at the end of the track: any scheduled work is
            // cancelled and onPlaybackCompleted checks the flag.
            if (durationInMinutes == 0) {
                SleepTimerWorker.cancelSleepTimerWork(this);
                SleepTimerWorker.setEndOfTrackTimer();
            } else {
                SleepTimerWorker.setSleepTimerWork(this, durationInMinutes);
                observeSleepTimerWork();
            }
            SleepTimerWorker.selectedTimerPos = adjustedPosition + 1;
        }
    }

    /**
     * Removes any earlier observer before attaching a new one to the unique work, so repeated
     * calls do not stack observers.
     */
    private void observeSleepTimerWork() {
        if (SleepTimerWorker.isTimerSet) {
            SleepTimerWorker.removeSleepTimerObserver(this, this);
            WorkManager.getInstance(this)
                    .getWorkInfosForUniqueWorkLiveData("sleep_timer_worker")
                    .observe(this, sleepTimerWorkObserver);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        PlayerService.PlayerListener.super.onPlaybackStateChanged(playbackState);
        // Buffering shows the spinner and hides the controls; READY hides the spinner and
        // refreshes the audio artwork.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                showProgressDialog();
                break;
            case Player.STATE_READY:
                updateExoArtworkForAudio();
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(int errorCode, String errorMessage) {
        // Only this error code closes the player through the finishing dialog; other errors are
        // not handled here.
        if (errorCode == 2001)
            NetworkErrorHandler.showFinishingDialog(this);
    }

    @Override
    public void onTracksUpdated(TracksInfo tracksInfo) {
        // Stored for the selection dialogs and the subtitle remember call, then used to update
        // which selection buttons are visible.
        this.tracksInfo = tracksInfo;
        changeUI();
    }

    @Override
    public void onPlaybackCompleted() {
        // An end-of-track sleep timer closes the player at once, skipping the broadcast, post-roll
        // and autoplay.
        if (SleepTimerWorker.endOfTrackTimerEnabled) {
            SleepTimerWorker.resetTimer();
            finishAfterTransition();
            return;
        }

        broadcastContentPlayed();
        stopTimerTask();
        cancelEndAutoPlay();
        if (adAvailable && adUtil.hasPostRoll()) {
            startPostRollAd();
        } else {
            handlePlaybackComplete();
        }
    }

    @Override
    public void onAdBreakStarted() {
        isAdPlaying = true;
        // Logs with the position cached by the last tick; a value of zero means no tick has run
        // yet, so nothing is logged.
        if (currentPosition != 0) {
            int playedLength = currentPosition - sessionStartedAt;
            playerService.callVideoLogAPI(
                    "half_play",
                    playedLength,
                    currentPosition
            );
            sessionStartedAt = currentPosition;
            time_elapsed_since_last_log = 0;
        }
    }

    @Override
    public void onAdBreakEnded(String errorMessage) {
        isAdPlaying = false;
    }

    private void handlePlaybackComplete() {
        // Unlike the in-playback prompt, audio content is not excluded here, so audio playlists
        // also move to the next item.
        if ((playbackData.isPlaylist() || (ConfigHandler.isAutoPlayEnabled && preferenceManager.isAutoPlay()))
                && mediaQueueData != null && mediaQueueData.getNextContent() != null) {
            playQueueContent(mediaQueueData.getNextContent());
        } else {
            finishAfterTransition();
        }
    }

    /**
     * The second parameter is the selected option index, which is stored for the next time the
     * speed dialog opens.
     */
    public void changePlayBackSpeed(float playbackSpeed, int currentPosition) {
        this.playBackSpeedPosition = currentPosition;
        playerService.changePlaybackSpeed(playbackSpeed);
    }

    @Override
    public void onAudioTrackSelected(int pos) {
        playerService.changeAudioTrack(pos);
    }

    @Override
    public void onVideoTrackSelected(int pos) {
        playerService.changeVideoTrack(pos);
    }

    /**
     * Row 0 is treated as subtitles off; with remembering enabled, the chosen track's language, or
     * "Off", is sent to the service.
     */
    @Override
    public void onTextTrackSelected(int pos) {
        playerService.changeTextTrack(pos);
        if (ConfigHandler.rememberSubtitlePreference) {
            if (pos != 0) {
                playerService.callRememberSubAPI(tracksInfo.getTextTracks().get(pos).getLanguage());
            } else {
                playerService.callRememberSubAPI("Off");
            }
        }
    }

    /**
     * The selection dialogs pause playback before opening, so a dismissal without a choice resumes
     * it here.
     */
    @Override
    public void onCancelled() {
        playerService.play();
    }

    @Override
    public void showProgressDialog() {
        circularProgressBar.setVisibility(View.VISIBLE);
        playerView.hideController();
    }

    @Override
    public void dismissProgressDialog() {
        circularProgressBar.setVisibility(View.GONE);
    }

    /**
     * Reattaches the sleep timer observer each time the activity becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart Called");
        observeSleepTimerWork();
    }

    /**
     * Restarts the progress and watermark timers, including on return from the ad activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume Called");
        startTimer();
        startWatermarkTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause Called");
        pausePlayerOnHomePressed();
    }

    /**
     * Stops both timers and the next-item countdown while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop Called");
        stopTimerTask();
        stopWatermarkTimer();
        cancelEndAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate.
        super.onDestroy();
        Log.d(TAG, "onDestroy Called");
        unbindService(connection);
    }

    @Override
    public void onBackPressed() {
        // A first back press only hides the controls; the next one broadcasts progress and leaves.
        if (playerView.isControllerVisible()) {
            playerView.hideController();
        } else {
            broadcastContentPlayed();
            super.onBackPressed();
        }
    }
}
