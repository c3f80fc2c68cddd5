/*
 * Runs full-screen playback: it reads media details (JSON) and playback data from the launching
 * intent, binds to PlayerService, and once the connection arrives builds a MuviMediaItem and
 * starts or resumes playback. A one-second Timer posts work to the main thread that updates the
 * shared position fields, logs watched time in chunks through the service, toggles the skip-intro
 * button, shows the autoplay countdown and polls for mid-roll ads. Ads from AdUtil play in
 * AdPlayerActivity through a result launcher; a mid-roll result resumes at the saved position,
 * while a post-roll result moves to the next queue item or closes. PlayerViewModel LiveData fills
 * in content metadata, polls and the previous/next queue later, and the lifecycle callbacks start
 * and stop the timers and observe the sleep-timer work.
 */
package com.selmeto.tvod.phoenix.ui.playback;

import android.app.Activity;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LiveData;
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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;
import com.selmeto.tvod.phoenix.util.PhoenixUtil;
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
 * Listens to PlayerService for state, tracks, ads and completion, and to the options dialogs for
 * track, speed and sleep-timer choices; most handlers use playerService without a null check, so
 * they assume the service connection has already completed.
 */
public class PlayerActivity extends BaseActivity implements PlayerService.PlayerListener, PlayerOptionsSelectedListener {

    private static final String TAG = "PlayerActivity";

    /**
     * Local broadcast action sent by broadcastContentPlayed, carrying the content UUID, a resume
     * time and parent or playlist identifiers.
     */
    public static final String ACTION_PLAYBACK_STATUS_CHANGED = "playback-status-changed";
    public static final String ACTION_FAV_STATUS_CHANGED = "fav-status-changed";

    String videoUrl = "https://bitmovin-a.akamaihd.net/content/sintel/sintel.mpd";
    String subEn = "https://media.example/subtitle/en.vtt";
    String subHi = "https://media.example/subtitle/hi.vtt";

    /**
     * Poster and banner URLs, filled by the content-details observer; until it succeeds they are
     * null when the audio metadata or artwork is loaded.
     */
    String contentPoster;
    String contentBanner;

    private PlayerView playerView;
    private ImageButton exo_pause, exo_play;
    private RoundedTimeBar defaultTimeBar;
    private PlayerService playerService;
    /**
     * True from onServiceConnected until onServiceDisconnected; the ad and watermark runnables
     * check it before using playerService, and onDestroy unbinds only while it is set.
     */
    private boolean mBound = false;
    private ImageButton btnPrev, btnNext;
    private TextView tvDebugText;
    private TextView textViewTitle, textViewSkip;
    private FrameLayout rewindFrame, forwardFrame;
    private CircularProgressIndicator circularProgressBar;
    private LinearLayout autoPlayContainer;
    private TextView tvCancel, tvPlayNext;

    private FrameLayout skipView;
    private FrameLayout timeLinear;
    private ImageView liveIndicatorView;
    private ImageView ivPolls;
    private ImageView ivSubtitle, ivLanguage, videoQuality, ivPlaybackSpeed, ivSleepTimer;
    private TextView textviewWatermark;

    /**
     * Filled by processMediaDetails; when non-empty, index 0 is the added "Off" entry with no URL
     * or language code, so real subtitles start at index 1.
     */
    private List<MuviMediaItem.Subtitle> subtitleList = new ArrayList<>();

    private TimerTask timerTask;
    /**
     * Main-thread handler that the Timer's background thread posts each tick's UI work to;
     * stopTimerTask removes every callback still pending on it.
     */
    private final Handler threadHandler = new Handler(Looper.getMainLooper());
    /**
     * Main-loop handlers for the two mid-roll checks: checkPlayerForAd is posted on every tick,
     * checkNearestMidRoll once after a forward scrub.
     */
    private final Handler midRollAdHandler = new Handler(Looper.getMainLooper());
    private final Handler neareastAdHandler = new Handler(Looper.getMainLooper());
    private Handler seekIconHandler;
    /**
     * One-shot latch for the autoplay countdown: showEndAutoPlay clears it, and nothing in this
     * class sets it back, so the countdown appears at most once per activity instance, even after
     * Cancel.
     */
    private boolean showEndAutoPlay = true;

    /**
     * True from scrub start to scrub stop; while set, the tick skips the skip-intro, logging and
     * autoplay work and does not post the mid-roll check.
     */
    private boolean isSeeking = false;

    private AdPlaybackData adData;
    private AdUtil adUtil;

    private Timer timer;

    /**
     * Lets the skip-intro button show once per entry into the intro window: the tick clears it
     * after showing the button and sets it again whenever the position is outside the window.
     */
    private boolean skipIntroFirst = true;

    /**
     * Set in onCreate only for non-live content with ad data whose server code is not "VmapTag";
     * adUtil is non-null whenever it is true, which the mid-roll and post-roll checks rely on.
     */
    private boolean adAvailable = false;

    /**
     * Position, in seconds as getCurrentPosition reports (onScrubStop compares it with the time
     * bar's milliseconds / 1000), where the current logging chunk began; every half_play log moves
     * it to the position logged.
     */
    private int sessionStartedAt = 0;
    /**
     * Played length taken at scrub start, so the chunk logged at scrub stop covers only the time
     * watched before the jump.
     */
    private int played_length_at_seek_start = 0;
    /**
     * Counts timer ticks, about one per second, since the last chunk log; paused ticks are counted
     * too, so the first playing tick after 30 or more logs at once.
     */
    private int time_elapsed_since_last_log = 0;
    /**
     * Position and duration cached on the main thread at each tick; onAdBreakStarted logs from the
     * cached position instead of asking the service.
     */
    private int currentPosition = 0;
    private int duration = 0;
    /**
     * Latest tracks from onTracksUpdated; null until the first update, yet the selection dialogs
     * and onTextTrackSelected read it.
     */
    private TracksInfo tracksInfo;
    private MediaDetails mediaDetails;
    private PlaybackData playbackData;
    private PlayerViewModel playerViewModel;
    /**
     * Which options dialog is open; each icon's click handler sets it before building the dialog.
     */
    private PlayerOptionsDialog.Options currentOption = PlayerOptionsDialog.Options.VIDEO;

    /**
     * Set by setUpIntroData when skip data exists; skipIntroData is non-null whenever it is true,
     * which the tick relies on.
     */
    private boolean skinIntroAvailableForContent = false;
    private DisplayMetrics displaymetrics;

    /**
     * Seconds the time bar moves per key press: 10 unless setPlayerConfig reads a value from
     * feature config.
     */
    private int thumbIntervalSecs = 10;
    /**
     * Seconds before the end at which the autoplay countdown is offered; each tick compares it
     * with duration minus position.
     */
    private int showEndAutoPlayTime = 30;

    private PreferenceManager preferenceManager;
    private FeatureHandler featureHandler;
    /**
     * Set only with a non-empty list, which is also when the polls icon is made visible.
     */
    private List<PollItem> fetchedPollItems;
    ContentDetailsItem curContentItem;
    /**
     * Null until the queue LiveData succeeds, and it is requested only for playlists or nested
     * content; while it is null, previous/next, the Next button and autoplay do nothing.
     */
    private MediaQueueResponse.MediaQueueData mediaQueueData;
    String castInfo = "";

    /**
     * Index of the selected entry in the speed dialog, starting at 3; changePlayBackSpeed stores
     * the index the dialog reports.
     */
    int playBackSpeedPosition = 3;

    private VideoDetails videoDetails;
    private MediaDetails.SkipData skipIntroData;

    private TimerTask waterMarkTimerTask;
    private Timer watermarkTimer;

    /**
     * Content position saved before a mid-roll launches; the ad result handler resumes playback
     * there.
     */
    private int playerPosForAds = 0;
    /**
     * Lookup key for mid-rolls, one second ahead of the player: at position 59 the rolls at 60 are
     * checked.
     */
    private int adPos = 0;

    /**
     * Element 0 holds the player position, in seconds, at which the latest scrub began;
     * onScrubStop and checkNearestMidRoll both read it.
     */
    private final int[] scrubStartPos = {0};
    private boolean isAudio;
    private RelativeLayout audioMetaDataContainer;
    private ImageView ivAudioPoster;
    private TextView tvAudioAlbum, tvAudioTitle, tvAudioCast;
    private ImageView exo_artwork;
    private ImageView overlay;
    private ImageView ivPlayerIcon;
    private ProgressBar progressBarPlayNext;

    /**
     * Registered in setResultLaunchers from onCreate; the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> adResultLauncher;
    /**
     * Set by the service's ad-break callbacks; while true the tick skips its position work and
     * pausePlayerOnHomePressed does not pause or log.
     */
    private boolean isAdPlaying = false;
    /**
     * Number of ticks, roughly seconds, between periodic half_play logs.
     */
    private static final int LOG_DURATION_SECS = 30;

    /**
     * Static and non-final, so the value onCreate assigns stays for every later instance of this
     * activity in the process. endAutoPlayTimer reads it when it is built: at field
     * initialisation, and again in onCreate after this value is changed.
     */
    private static int END_AUTOPLAY_WAIT_DURATION = 7000;

    /**
     * Completes setup only once the bind succeeds: registers this activity as listener, gives the
     * service the PlayerView, passes the pre-roll tag for "VmapTag" ads, initialises the player
     * and starts playback, so nothing plays before the connection arrives.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to PlayerService, get the service instance from the binder
            PlayerService.PlayerServiceBinder binder = (PlayerService.PlayerServiceBinder) service;
            playerService = binder.getInstance();
            playerService.registerListener(PlayerActivity.this);
            mBound = true;
            playerService.playerView = playerView;

            // For "VmapTag" ad data the service receives the ad tag itself; onCreate builds AdUtil
            // only for other ad server codes.
            if (mediaDetails.getAdData() != null && mediaDetails.getAdData().getAdServerCode().equalsIgnoreCase("VmapTag")) {
                playerService.adTagUri = mediaDetails.getAdData().getPreRoll().getAdTag();
            }

            playerService.initializePlayer();
            // Attaches the player from the binder to the view after initializePlayer has run on
            // the service.
            playerView.setPlayer(binder.getPlayerInstance());
            startPlayback();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; the playerService reference stays set.
            mBound = false;
        }
    };

    /**
     * Built during field initialisation with the static duration as it stands then; onCreate
     * rebuilds it when it changes that duration.
     */
    private CountDownTimer endAutoPlayTimer = createEndAutoPlayTimer();

    /**
     * Ticks every 100 ms for END_AUTOPLAY_WAIT_DURATION ms and fills progressBarPlayNext with the
     * elapsed time against the max set in showEndAutoPlay: with 7000 ms and 2500 left, progress is
     * 4500 of 7000. On finish it fills the bar and calls onPlaybackCompleted, which moves on as at
     * a natural end.
     */
    private CountDownTimer createEndAutoPlayTimer() {
        return new CountDownTimer(END_AUTOPLAY_WAIT_DURATION, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The animated setProgress overload exists only from API 24, so older devices get the
            // plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBarPlayNext.setProgress((int) (END_AUTOPLAY_WAIT_DURATION - millisUntilFinished), true);
            } else {
                progressBarPlayNext.setProgress((int) (END_AUTOPLAY_WAIT_DURATION - millisUntilFinished));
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
    }


    /**
     * Order matters here: the view model and views must exist before the content-details and queue
     * observers and processMediaDetails run, videoDetails must be chosen before
     * processMediaDetails reads its subtitles, and adAvailable and adUtil are set before the
     * service bind is requested, since onServiceConnected calls startPlayback, which reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phoenix_activity_player);

        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        preferenceManager = PreferenceManager.getInstance(this);
        featureHandler = FeatureHandler.getInstance(this);

        //Get required data from intent
        String media_details = getIntent().getStringExtra("media_details");
        Log.d(TAG, "-- Media Details --\n" + CommonUtils.getFormattedJson(media_details));
        mediaDetails = CommonUtils.getGSON().fromJson(media_details, MediaDetails.class);
        // Used without a null check on the next lines, so callers must always pass this extra.
        playbackData = getIntent().getParcelableExtra("playback_data");

        //init viewmodel
        PlayerRepo.Builder repoBuildr = new PlayerRepo.Builder(this, playbackData.getContentUUID())
                .setIsPlaylist(playbackData.isPlaylist());
        if (playbackData.isPlaylist()) {
            repoBuildr
                    .setIsPlaylist(true)
                    .setPlaylistUUID(playbackData.getPlaylistUUID());
        }
        PlayerRepo playerRepo = repoBuildr.build();
        PlayerViewModel.PlayerViewModelFactory factory = new PlayerViewModel.PlayerViewModelFactory(playerRepo);
        // The provider hands back the same PlayerViewModel across configuration changes; the
        // factory supplies the repo for this content.
        playerViewModel = new ViewModelProvider(this, factory).get(PlayerViewModel.class);

        //Init and setup views
        initViews();

        // Asset type "2" is handled as audio: the player's own artwork is turned off, the audio
        // panel is shown, the audio details feed subtitles and the URL, and the title row is
        // hidden.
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

        // Starts an asynchronous fetch; curContentItem, posters and cast info arrive later through
        // the observer.
        getContentDetails();

        // Only playlists and nested content request a queue, so only they can get previous/next
        // buttons and autoplay.
        if (playbackData.isPlaylist() || playbackData.isNestedContent()) {
            getMediaQueue();
        }

        processMediaDetails();

        updateUiElements();

        setListeners();

        setResultLaunchers();

        setTranslation();

        // For one specific package name, the countdown is offered 5 seconds before the end and
        // lasts 4000 ms; the timer is rebuilt because the one built at field initialisation still
        // holds 7000.
        if (getPackageName().equals("com.release.clientone")) {
            showEndAutoPlayTime = 5;
            END_AUTOPLAY_WAIT_DURATION = 4000;
            endAutoPlayTimer = createEndAutoPlayTimer();
        }

        textViewTitle.setText(playbackData.getContentName());

        // Client-side ads apply only to non-live content whose ad server code is not exactly
        // "VmapTag"; parseAds prepares the rolls that the mid-roll and post-roll checks query.
        if (!playbackData.isLiveContent() &&
                mediaDetails.getAdData() != null &&
                !mediaDetails.getAdData().getAdServerCode().equals("VmapTag")) {
            adUtil = new AdUtil(mediaDetails);
            adUtil.parseAds();
            adAvailable = true;
        }

        // Start Player Service
        Intent intent = new Intent(this, PlayerService.class);
        // Tells the service whether the content is audio.
        intent.putExtra("is_audio_content", isAudio);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        // Applies the fixed white, drop-shadow subtitle style; the ConfigHandler-based style lives
        // in setUpSubtitleConfig.
        configureSubtitleView();
        setPlayerConfig();
        setUpIntroData();
    }

    /**
     * Finds every view this class uses; it must run before any setup that touches views, which is
     * why onCreate calls it right after building the view model.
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
        // For live content, and only when the show_live_indicator resource is true, the time bar
        // and time row are hidden; the live badge then shows except for three specific package
        // names.
        if (playbackData.isLiveContent() && getResources().getBoolean(R.bool.show_live_indicator)) {
            defaultTimeBar.setVisibility(View.GONE);
            timeLinear.setVisibility(View.GONE);
            if (getPackageName().equals("com.release.clienttwo.tv") || getPackageName().equals("com.release.clientthree") || getPackageName().equals("com.release.clientthree.fire")) {
                liveIndicatorView.setVisibility(View.GONE);
            } else {
                liveIndicatorView.setVisibility(View.VISIBLE);
            }
        }

        // Show playback speed only for vod video contents
        if (playbackData.isLiveContent() || isAudio || !ConfigHandler.isPlayBackSpeedEnabled) {
            ivPlaybackSpeed.setVisibility(View.GONE);
        } else {
            ivPlaybackSpeed.setVisibility(View.VISIBLE);
        }

        // The skip label comes from the language preferences rather than a fixed string.
        textViewSkip.setText(languagePreference.getTranslatedText("Skip Intro"));

        // The sleep timer icon shows only for audio content with the "audio_sleep_timer" feature
        // enabled.
        if (featureHandler.isFeatureEnabled("audio_sleep_timer") && playbackData.isAudioContent()) {
            ivSleepTimer.setVisibility(View.VISIBLE);
        } else {
            ivSleepTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every control; most handlers call playerService directly and so expect the service to
     * be bound by the time the user can press them.
     */
    private void setListeners() {
        ivPolls.setOnClickListener(v -> showPollsDialog());

        ivLanguage.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.AUDIO;
            showSelectionDialog();
        });

        ivPlaybackSpeed.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.PLAYBACK_SPEED;
            // Playback pauses while the dialog is open; onCancelled resumes it.
            playerService.pause();
            PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(currentOption, playBackSpeedPosition, this);
            optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
        });

        videoQuality.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.VIDEO;
            showSelectionDialog();
        });

        ivSubtitle.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.TEXT;
            showSelectionDialog();
        });

        ivSleepTimer.setOnClickListener(view -> {
            currentOption = PlayerOptionsDialog.Options.SLEEP_TIMER;
            // The labels depend on whether a timer is running, which is why setSleepTimer shifts
            // the chosen position when one is.
            List<String> sleepTimerLabels = CommonUtils.getSleepTimerLabels(SleepTimerWorker.isTimerSet);
            PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(sleepTimerLabels, SleepTimerWorker.selectedTimerPos, currentOption, this);
            optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
        });

        skipView.setOnClickListener(view -> {
            // Jumps straight to the intro's end time and stops the tick from showing the button
            // again at once.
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

        // Next acts as an immediate completion, the same path the countdown takes when it
        // finishes.
        tvPlayNext.setOnClickListener(view -> {
            if (mediaQueueData != null && mediaQueueData.hasNextContent()) {
                onPlaybackCompleted();
            }
        });

        tvCancel.setOnClickListener(view -> cancelEndAutoPlay());

        // Subtitle and audio-poster margins depend on whether the controls are visible, so both
        // are reapplied on each change.
        playerView.setControllerVisibilityListener(visibility -> {
            setSubtitleMargin();
            setPosterMargin();
        });

        defaultTimeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Pauses, records the start position in seconds, stops the tick, marks seeking,
                // snapshots the played length and cancels any autoplay countdown.
                playerService.pause();
                scrubStartPos[0] = playerService.getCurrentPosition();
                stopTimerTask();
                isSeeking = true;
                played_length_at_seek_start = getPlayedLength();
                cancelEndAutoPlay();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // The time bar reports milliseconds while the service reports seconds: a scrub
                // from 120 s to 90000 ms gives 90 - 120 = -30, a backward jump; a scrub from 120 s
                // to 300000 ms gives 180.
                long scrubbedDuration = (position / 1000) - scrubStartPos[0];
                isSeeking = false;

                // Logs the chunk watched before the jump, then starts a new chunk at the new
                // position.
                playerService.callVideoLogAPI("half_play", played_length_at_seek_start, playerService.getCurrentPosition());
                sessionStartedAt = playerService.getCurrentPosition();
                time_elapsed_since_last_log = 0;
                playerView.hideController();

                // Backward jumps resume at once; forward jumps over content with mid-rolls first
                // ask checkNearestMidRoll whether an ad must play.
                if (scrubbedDuration < 0) {
                    playerService.play();
                    startTimer();
                } else {
                    if (adAvailable && adUtil.hasMidRoll()) {
                        neareastAdHandler.post(checkNearestMidRoll);
                    } else {
                        playerService.play();
                        startTimer();
                    }
                }
            }
        });
    }

    /**
     * Handles the ad activity's result: OK with data and a post-roll type (the default when the
     * extra is missing) continues to completion; any other roll type removes the rolls played at
     * that time from adUtil and resumes at playerPosForAds. A cancelled ad closes the player;
     * other result codes are ignored.
     */
    private void setResultLaunchers() {
        adResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                int rollType = result.getData().getIntExtra("Extra.Roll.Type", Constants.POST_ROLL);
                if (rollType == Constants.POST_ROLL) {
                    handlePlaybackComplete();
                } else {
                    int adPlayedAt = result.getData().getIntExtra("Extra.Roll.Time", 0);
                    adUtil.removeMidRollsAt(adPlayedAt);
                    playerService.play(playerPosForAds);
                }
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                this.finishAfterTransition();
            }
        });
    }

    private void setTranslation() {
        tvCancel.setText(languagePreference.getTranslatedText("Cancel"));
        tvPlayNext.setText(languagePreference.getTranslatedText("Next"));
    }

    /**
     * Fills the audio panel: the album line is the playlist name for playlists, otherwise the show
     * name for content levels 1 and 2, and stays empty for level 0. It runs from the
     * content-details observer for level 0, or from the root-parent observer once the show name is
     * set.
     */
    private void updateAudioMetaData() {
        if (isAudio) {
            String albumStr = "";
            if (playbackData.isPlaylist()) {
                albumStr = playbackData.getPlaylistName();
            } else {
                if (curContentItem.getContentLevel() == 1) {
                    albumStr = playbackData.getShowName();
                } else if (curContentItem.getContentLevel() == 2) {
                    albumStr = playbackData.getShowName();
                }
            }
            // HtmlCompat renders any markup or entities in the album name instead of showing them
            // raw.
            tvAudioAlbum.setText(HtmlCompat.fromHtml(albumStr, HtmlCompat.FROM_HTML_MODE_LEGACY));
            tvAudioTitle.setText(playbackData.getContentName());
            tvAudioCast.setText(castInfo);

            Glide.with(this)
                    .load(contentPoster)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.phoenix_content_placeholder_color)
                    .error(R.drawable.phoenix_aod_default_icon)
                    .into(ivAudioPoster);

            updateExoArtworkForAudio();
        }
    }

    /**
     * Runs after the metadata loads and again on every STATE_READY; for video it returns at once.
     */
    private void updateExoArtworkForAudio() {
        if (!isAudio) {
            return;
        }
        exo_artwork.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        Glide
                .with(this)
                .load(contentBanner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.phoenix_content_placeholder_color)
                .error(R.drawable.default_banner_audio)
                .into(exo_artwork);
    }

    /**
     * Builds fresh playback data for a queue item, keeping the nested-season or playlist context,
     * passes it to startPlayback(PlaybackData), a different overload from the no-argument
     * startPlayback in this class, and then finishes this activity. A null item does nothing.
     */
    private void playQueueContent(QueueContent queueContent) {
        if (queueContent == null) {
            return;
        }
        PlaybackData.Builder builder = new PlaybackData.Builder();
        builder
                .setContentUUID(queueContent.getContentUUID())
                .setContentName(queueContent.getContentName())
                .setContentAssetType(String.valueOf(queueContent.getContentAssetType()))
                .setIsQueuePlayback(true);

        if (playbackData.isNestedContent()) {
            builder
                    .setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(queueContent.getContentParentUUID());
        }
        if (playbackData.isPlaylist()) {
            builder
                    .setIsPlaylist(true)
                    .setPlaylistUUID(playbackData.getPlaylistUUID())
                    .setPlaylistName(playbackData.getPlaylistName());
        }
        startPlayback(builder.build());
        finishAfterTransition();
    }

    /**
     * The key increment is in milliseconds: the default 10 seconds gives 10000 ms per press, and
     * the feature config value, parsed with CommonUtils.parseInt, replaces the 10 when
     * "player_fast_foreward" is enabled.
     */
    private void setPlayerConfig() {
        setUpPlayerLogo();
        setUpWatermark();

        if (featureHandler.isFeatureEnabled("player_fast_foreward")) {
            thumbIntervalSecs = CommonUtils.parseInt(featureHandler.getConfigValue("exp_duration_fast_foreward"));
        }
        defaultTimeBar.setKeyTimeIncrement(thumbIntervalSecs * 1000L);
    }

    /**
     * Turns the chosen details' subtitles into player subtitles and adds "Off" at the front only
     * when at least one exists: English and Hindi become [Off, English, Hindi], and no subtitles
     * leave the list empty.
     */
    private void processMediaDetails() {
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
            //Subtitle Off Option
            subtitleList.add(0, new MuviMediaItem.Subtitle.Builder().setLanguage(languagePreference.getTranslatedText("Off")).build());
        }
    }

    /**
     * Each option icon shows only when its track list has more than one entry; it needs
     * tracksInfo, so it runs from onTracksUpdated.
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

    /**
     * Seconds played in the current chunk: with sessionStartedAt 100 and position 130 the result
     * is 30.
     */
    private int getPlayedLength() {
        return playerService.getCurrentPosition() - sessionStartedAt;
    }

    /**
     * Live content gets no tick at all; otherwise the first tick comes after 1 s, then every
     * second. It is called from onResume and after a scrub or mid-roll check.
     */
    private void startTimer() {
        if (!playbackData.isLiveContent()) {
            timer = new Timer();
            initializeTimerTask();
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Cancels the Timer and its task and drops tick work already posted to the main thread; it
     * does nothing when no timer is running, so repeated calls from pause, stop and completion are
     * harmless.
     */
    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            timerTask.cancel();
            threadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * run executes on the Timer's own thread, so every view and service access is posted to
     * threadHandler; the mid-roll check is posted separately through midRollAdHandler.
     */
    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                threadHandler.post(() -> {
                    // No work while an ad plays or before the service is set.
                    if (playerService != null && !isAdPlaying) {
                        currentPosition = playerService.getCurrentPosition();
                        duration = playerService.getDuration();
                        time_elapsed_since_last_log++;

                        // A zero position means nothing has played yet, so skip-intro, logging and
                        // autoplay all wait.
                        if (!isSeeking && currentPosition > 0) {
                            if (skinIntroAvailableForContent) {
                                // The window is exclusive at both ends: with start 10 and end 60,
                                // position 30 shows the button once, and 61 hides it and re-arms
                                // the gate.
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

                            // Logs only while playing, away from the end and after 30 or more
                            // ticks, then starts a new chunk at the logged position.
                            if (currentPosition != duration && time_elapsed_since_last_log >= LOG_DURATION_SECS && playerService.isPlaying()) {
                                playerService.callVideoLogAPI("half_play", getPlayedLength(), playerService.getCurrentPosition());
                                sessionStartedAt = playerService.getCurrentPosition();
                                time_elapsed_since_last_log = 0;
                            }

                            // Autoplay applies to playlists, or when both the global config and
                            // the user's preference allow it, never to audio, and only when a next
                            // item exists. With showEndAutoPlayTime 30 and duration 600, position
                            // 571 leaves 29 and triggers the countdown.
                            if ((playbackData.isPlaylist() || (ConfigHandler.isAutoPlayEnabled && preferenceManager.isAutoPlay())) && !playbackData.isAudioContent() && mediaQueueData != null && mediaQueueData.hasNextContent()) {
                                if (currentPosition != duration) {
                                    int timeLeft = duration - currentPosition;
                                    Log.d(TAG, "run: " + timeLeft);
                                    if (timeLeft < showEndAutoPlayTime && showEndAutoPlay) {
                                        showEndAutoPlay();
                                    }
                                }
                            }
                        }
                    }
                });
                // Reads the flags from the Timer thread and posts the actual check to the main
                // loop.
                if (!isSeeking && adAvailable && adUtil.hasMidRoll()) {
                    midRollAdHandler.post(checkPlayerForAd);
                }
            }
        };
    }

    /**
     * Sets a fixed style: white text with a black drop shadow on a transparent background, canvas
     * rendering, 22 sp text, with embedded styles and font sizes applied; the view may be absent,
     * hence the early return.
     */
    private void configureSubtitleView() {
        if (playerView.getSubtitleView() == null) return;
        int defaultSubtitleColor = Color.parseColor("#ffffff");
        int outlineColor = Color.parseColor("#000000");

        Typeface subtitleTypeface = ResourcesCompat.getFont(this, R.font.phoenix_regular_font);

        CaptionStyleCompat style = new CaptionStyleCompat(defaultSubtitleColor, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, outlineColor, subtitleTypeface);
        playerView.getSubtitleView().setStyle(style);
        playerView.getSubtitleView().setViewType(SubtitleView.VIEW_TYPE_CANVAS);
        playerView.getSubtitleView().setBottomPaddingFraction(1.5999999f);
        playerView.getSubtitleView().setApplyEmbeddedStyles(true);
        playerView.getSubtitleView().setApplyEmbeddedFontSizes(true);
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        setSubtitleMargin();
    }

    /**
     * Subtitles sit 120 dp above the bottom while the controls show and 40 dp otherwise; the cast
     * assumes the subtitle view's parent is a FrameLayout.
     */
    private void setSubtitleMargin() {
        if (playerView.getSubtitleView() == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playerView.getSubtitleView().getLayoutParams();
        lp.bottomMargin = CommonUtils.convertDpToPixel(this, playerView.isControllerVisible() ? 120 : 40);
        playerView.getSubtitleView().setLayoutParams(lp);
    }

    /**
     * Audio only: the poster panel sits 110 dp up with controls shown and 45 dp without, and it
     * animates in each time the controls hide.
     */
    private void setPosterMargin() {
        if (isAudio) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) audioMetaDataContainer.getLayoutParams();
            lp.bottomMargin = CommonUtils.convertDpToPixel(this, playerView.isControllerVisible() ? 110 : 45);
            audioMetaDataContainer.setLayoutParams(lp);
            if (!playerView.isControllerVisible()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.phoenix_audio_player_poster_anim);
                audioMetaDataContainer.startAnimation(animation);
            }
        }
    }

    /**
     * Opens only when polls were fetched; its category UUIDs come from curContentItem.
     */
    private void showPollsDialog() {
        if (fetchedPollItems != null && !fetchedPollItems.isEmpty()) {
            PollsDialog pollsDialog = new PollsDialog(playbackData.getContentUUID(), CommonUtils.getCategoryUuids(curContentItem), fetchedPollItems);
            pollsDialog.show(getSupportFragmentManager(), "PollsDialog");
        }
    }

    /**
     * Pauses before the dialog opens; the dialog gets the current tracksInfo and reports choices
     * back through the selection callbacks.
     */
    private void showSelectionDialog() {
        playerService.pause();
        PlayerOptionsDialog optionsDialog = new PlayerOptionsDialog(tracksInfo, currentOption, this);
        optionsDialog.show(getSupportFragmentManager(), "fragment_player_options");
    }

    /**
     * Every skip entry is logged but only the first is used for the skip-intro window.
     */
    private void setUpIntroData() {
        if (mediaDetails.getSkipDataList() != null && !mediaDetails.getSkipDataList().isEmpty()) {
            for (MediaDetails.SkipData skipData : mediaDetails.getSkipDataList()) {
                Log.d(TAG, "Skip Data ->\n" + CommonUtils.getGSON().toJson(skipData));
            }
            skipIntroData = mediaDetails.getSkipDataList().get(0);
            skinIntroAvailableForContent = true;
        }
    }

    /**
     * Builds the caption style from ConfigHandler values instead of fixed ones: font size, text
     * color and background color, with no edge and 12/4 dp padding. Color.parseColor throws
     * IllegalArgumentException for strings it cannot parse.
     */
    private void setUpSubtitleConfig() {
        if (playerView.getSubtitleView() == null) return;

        Typeface subtitleTypeface = ResourcesCompat.getFont(this, R.font.phoenix_regular_font);
        int fontSizeSp = ConfigHandler.getFontSizeSp(ConfigHandler.subTitleFontSize);
        int foregroundColor = Color.parseColor(ConfigHandler.subTitleFontColor);
        int backgroundColor = Color.parseColor(ConfigHandler.getSubTitleBgColor());

        CaptionStyleCompat style = new CaptionStyleCompat(foregroundColor, backgroundColor, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, foregroundColor, subtitleTypeface);
        playerView.getSubtitleView().setStyle(style);
        playerView.getSubtitleView().setViewType(SubtitleView.VIEW_TYPE_CANVAS);
        playerView.getSubtitleView().setBottomPaddingFraction(1.5999999f);
        playerView.getSubtitleView().setPaddingRelative(CommonUtils.convertDpToPixel(this, 12), CommonUtils.convertDpToPixel(this, 4), CommonUtils.convertDpToPixel(this, 12), CommonUtils.convertDpToPixel(this, 4));
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        setSubtitleMargin();
    }

    /**
     * The logo's gravity comes from the configured position, and Glide loads the configured URL
     * into it.
     */
    private void setUpPlayerLogo() {
        if (ConfigHandler.showLogo) {
            FrameLayout.LayoutParams lpm = (FrameLayout.LayoutParams) ivPlayerIcon.getLayoutParams();
            lpm.gravity = ConfigHandler.getGravityFromPos(ConfigHandler.playerLogoPos);
            ivPlayerIcon.setLayoutParams(lpm);

            Glide.with(this).load(ConfigHandler.playerLogoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPlayerIcon);

            ivPlayerIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the watermark text one line per enabled part: email, phone, IP address and date,
     * skipping empty email or phone. Opacity is a percentage, so 40 gives alpha 0.4. The display
     * metrics saved here bound the moving watermark's positions.
     */
    private void setUpWatermark() {
        if (ConfigHandler.isWatermarkEnabled) {
            displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Build Watermark Text
            StringBuilder watermarkBuilder = new StringBuilder();

            if (ConfigHandler.emailOnWatermark && preferenceManager.getEmailID() != null && !preferenceManager.getEmailID().isEmpty()) {
                watermarkBuilder.append(preferenceManager.getEmailID());
                watermarkBuilder.append("\n");
            }

            if (ConfigHandler.phoneNoOnWatermark && preferenceManager.getMobileNo() != null && !preferenceManager.getMobileNo().isEmpty()) {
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
            textviewWatermark.setAlpha(ConfigHandler.watermarkOpacity / 100.0f);
            textviewWatermark.setVisibility(View.VISIBLE);

            if (ConfigHandler.isStaticWatermark) {
                FrameLayout.LayoutParams lpm = (FrameLayout.LayoutParams) textviewWatermark.getLayoutParams();
                lpm.gravity = ConfigHandler.getGravityFromPos(ConfigHandler.waterMarkPos);

                // When the logo shares the watermark's position, the watermark is pushed past it
                // by 40 + 80 + 8 = 128 dp: as a top margin for positions "8" and "4", and a bottom
                // margin otherwise.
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
     * Each run moves the watermark to a random point that keeps it on screen, only while bound and
     * playing: on a 1920 px wide screen with a 400 px wide watermark, x falls in [0, 1520).
     */
    private void setWatermarkTimerTask() {
        waterMarkTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (mBound && playerService.isPlaying()) {
                        Random R = new Random();
                        float dx = R.nextFloat() * (displaymetrics.widthPixels - textviewWatermark.getWidth());
                        float dy = R.nextFloat() * (displaymetrics.heightPixels - textviewWatermark.getHeight());
                        textviewWatermark.animate().x(dx).y(dy).setDuration(0).start();
                    }
                });
            }
        };
    }

    /**
     * Only a moving watermark needs the timer: the first move comes after 100 ms, then one every
     * watermarkFrequency milliseconds.
     */
    private void startWatermarkTimer() {
        if (!ConfigHandler.isWatermarkEnabled || ConfigHandler.isStaticWatermark) {
            return;
        }
        setWatermarkTimerTask();
        watermarkTimer = new Timer();
        watermarkTimer.schedule(waterMarkTimerTask, 100, ConfigHandler.watermarkFrequency);
    }

    private void stopWatermarkTimer() {
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
            watermarkTimer.purge();
        }
    }

    /**
     * On success it stores the item, cast text and image URLs. Content with a non-zero level
     * fetches its root parent before filling the audio panel; level 0 fills it directly. Polls are
     * fetched only when the feature is active, a user UUID exists and this is not a trailer.
     */
    private void getContentDetails() {
        LiveData<Resources<ContentDetailsItem>> data = playerViewModel.getContentDetails();
        data.observe(this, contentDetailsResources -> {
            if (contentDetailsResources.status == Resources.Status.SUCCESS && contentDetailsResources.getData() != null) {
                curContentItem = contentDetailsResources.getData();
                castInfo = CommonUtils.getCastMetadata(curContentItem);

                contentPoster = CommonUtils.parseImageUrl(curContentItem.getPosterDetails().getTvAppsPoster());
                contentBanner = CommonUtils.parseImageUrl(curContentItem.getBannerDetails().getTvAppsBanner());

                if (curContentItem.getContentLevel() != 0) {
                    getRootParentDetails(curContentItem.getRootParentUUID());
                } else {
                    contentBanner = CommonUtils.parseImageUrl(curContentItem.getBannerDetails().getTvAppsBanner());
                    updateAudioMetaData();
                }

                if (featureHandler.isPollActive() && preferenceManager.getUserUUID() != null && !playbackData.isTrailerPlayback()) {
                    getPollsData();
                }
            }
        });
    }

    /**
     * Stores the root parent's name as the show name, which the audio album line then shows.
     */
    private void getRootParentDetails(String rootParentUUID) {
        LiveData<Resources<ContentDetailsItem>> data = playerViewModel.getRootParentDetails(rootParentUUID);
        data.observe(this, rootParentResources -> {
            if (rootParentResources.status == Resources.Status.SUCCESS && rootParentResources.getData() != null) {
                ContentDetailsItem contentItem = rootParentResources.getData();
                playbackData.setShowName(contentItem.getContentName());
                updateAudioMetaData();
            }
        });
    }

    /**
     * Asks for polls for this content and its categories; only a non-empty result is kept and
     * makes the polls icon visible.
     */
    private void getPollsData() {
        GetPollsInput getPollsInput = new GetPollsInput();
        getPollsInput.setContentUuid(playbackData.getContentUUID());
        getPollsInput.setCategoryUuids(CommonUtils.getCategoryUuids(curContentItem));
        LiveData<Resources<List<PollItem>>> data = playerViewModel.getPollItems(getPollsInput);
        data.observe(this, listResources -> {
            if (listResources.status == Resources.Status.SUCCESS && listResources.getData() != null && !listResources.getData().isEmpty()) {
                fetchedPollItems = listResources.getData();
                setPollOptionVisibility(true);
            }
        });
    }

    /**
     * When the queue has content, both buttons appear disabled, and each is enabled only if its
     * direction has an item.
     */
    private void getMediaQueue() {
        LiveData<Resources<MediaQueueResponse.MediaQueueData>> data = playerViewModel.getMediaQueue();
        data.observe(this, mediaQueueResources -> {
            if (mediaQueueResources.status == Resources.Status.SUCCESS && mediaQueueResources.getData() != null) {
                mediaQueueData = mediaQueueResources.getData();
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
     * Titles: trailers add "Trailer", and nested content puts the show name first with the episode
     * name second. The Widevine license URL is set when the trailer or main video has DRM flag 1.
     * The media URL is the HLS path for external feeds of asset type "1" (which also passes the
     * live flag), the MPEG path for other type "1" content, and the file URL for trailers and all
     * other types.
     */
    private MuviMediaItem buildMuviMediaItem() throws NullPointerException {
        MuviMediaItem.Builder builder = new MuviMediaItem.Builder();

        builder.setPrimaryTitle(playbackData.getContentName());

        if (playbackData.isTrailerPlayback()) {
            builder.setSecondaryTitle("Trailer");
        } else if (playbackData.isNestedContent()) {
            String secondary_title = playbackData.getContentName();
            builder.setPrimaryTitle(playbackData.getShowName()).setSecondaryTitle(secondary_title);
        }

        if (playbackData.isTrailerPlayback() && mediaDetails.getTrailerDetails().getIsDrm() == 1) {
            builder.setLicenseUrl(mediaDetails.getLicense().getWideVine());
        } else if (mediaDetails.getVideoDetails().getIsDrm() == 1) {
            builder.setLicenseUrl(mediaDetails.getLicense().getWideVine());
        }

        String mediaUrl;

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

        // Starts with an empty text language preference, which the subtitle rules below may
        // replace.
        trackPrefsBuilder.setPreferredTextLanguage("");

        //Last selected Subtitle
        if(!subtitleList.isEmpty()){
            String prefSubLangCode = mediaDetails.getVideoDetails().getPreferredSubtitle().getLangCode();
            if (ConfigHandler.rememberSubtitlePreference && !prefSubLangCode.isEmpty()) {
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

        builder.setUseEmbeddedResolutions(true);

        return builder.build();
    }


    /**
     * Called only from onServiceConnected. A resume for non-trailer content with a non-zero resume
     * time starts the logging chunk there; if a mid-roll applies, the ad plays first and the
     * result handler resumes at the saved time. For example, resume 300 with an applicable
     * mid-roll stores 300 in playerPosForAds and launches the ad.
     */
    private void startPlayback() {
        playerService.initiatePlayback(playbackData, buildMuviMediaItem());
        int resumeTime = (int) (isAudio ? mediaDetails.getAudioDetails().getResumeTime() : mediaDetails.getVideoDetails().getResumeTime());
        if (!playbackData.isTrailerPlayback() && playbackData.isResumePlayback() && resumeTime != 0) {
            sessionStartedAt = resumeTime;
            if (adAvailable && adUtil.hasMidRoll()) {
                adData = adUtil.getNearestMidRollForResume(resumeTime);
                if (adData != null) {
                    playerPosForAds = resumeTime;
                    startMidRollAd();
                } else {
                    playerService.play(resumeTime);
                }
            } else {
                playerService.play(resumeTime);
            }
        } else {
            playerService.play();
        }
    }

    /**
     * Runs from onPause, including when the ad activity covers this one. The tick always stops;
     * outside ads it pauses and logs: live as complete with zeros, VOD before the end as
     * half_play, and at or past the end as complete with position 0. It then starts a new chunk
     * and, with device restriction, ends the streaming session.
     */
    public void pausePlayerOnHomePressed() {
        stopTimerTask();
        if (playerService != null && !isAdPlaying) {
            playerService.pause();

            if (playbackData.isLiveContent()) {
                playerService.callVideoLogAPI("complete", 0, 0);
            } else {
                if (playerService.getDuration() > playerService.getCurrentPosition()) {
                    playerService.callVideoLogAPI("half_play", getPlayedLength(), playerService.getCurrentPosition());
                } else {
                    playerService.callVideoLogAPI("complete", getPlayedLength(), 0);
                }
            }

            sessionStartedAt = playerService.getCurrentPosition();
            time_elapsed_since_last_log = 0;

            if (featureHandler.isDeviceRestrictionEnabled()) {
                playerService.callEndStreamingLog();
            }
        }
    }

    /**
     * Trailers send nothing; the resume time is three seconds behind the player, so position 100
     * sends 97, and playlist content also carries the playlist UUID.
     */
    private void broadcastContentPlayed() {
        if (!playbackData.isTrailerPlayback()) {
            Intent intent = new Intent(ACTION_PLAYBACK_STATUS_CHANGED);
            intent.putExtra("Extra.Content.Uuid", playbackData.getContentUUID());
            intent.putExtra("Extra.Resume.Time", playerService.getCurrentPosition() - 3); // Broadcast current position - 3
            intent.putExtra("Extra.Is.Parent", playbackData.isNestedContent());
            intent.putExtra("Extra.Content.Parent.Uuid", playbackData.getShowUUID());

            if (playbackData.isPlaylist()) {
                intent.putExtra("Extra.Is.Playlist", true);
                intent.putExtra("Extra.Playlist.Uuid", playbackData.getPlaylistUUID());
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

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
     * The no-argument Handler uses the calling thread's looper; each call schedules its own hide
     * of both icons one second later.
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

    private boolean isFocusedPlayAndPause() {
        return exo_pause.isFocused() || exo_play.isFocused();
    }

    /**
     * Runs 200 ms after being called; it clears the latch, hides the controls, sizes the bar to
     * the countdown length, starts the countdown and focuses Next.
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
     * Stops the countdown and hides the box; the latch is left cleared, so the prompt does not
     * return.
     */
    private void cancelEndAutoPlay() {
        if (endAutoPlayTimer != null) {
            endAutoPlayTimer.cancel();
        }
        autoPlayContainer.setVisibility(View.GONE);
    }

    /**
     * Pauses, broadcasts the current position, and passes the ad data as JSON to AdPlayerActivity;
     * the result comes back through adResultLauncher.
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
     * Wraps the single post-roll in an immutable list under the post-roll type, so the result
     * handler takes the completion path.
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


    public void setPollOptionVisibility(boolean show) {
        ivPolls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * While a timer runs, the dialog shows an extra cancel entry at 0, so other positions shift
     * down by one: position 3 uses option 2 and stores 3 as the selection. Zero minutes means
     * end-of-track mode, which cancels scheduled work; any other value schedules work and observes
     * it.
     */
    public void setSleepTimer(int position) {
        if(SleepTimerWorker.isTimerSet && position == 0) {
            SleepTimerWorker.cancelSleepTimerWork(this);
            SleepTimerWorker.selectedTimerPos = -1;
        } else {
            int adjustedPosition = SleepTimerWorker.isTimerSet ? (position - 1) : position;
            int durationInMinutes = CommonUtils.getSleepTimerOptions().get(adjustedPosition).second;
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
     * Observes only while a timer is set, removing any earlier observer first so this activity
     * holds just one.
     */
    private void observeSleepTimerWork() {
        if(SleepTimerWorker.isTimerSet) {
            SleepTimerWorker.removeSleepTimerObserver(this, this);
            WorkManager.getInstance(this)
                    .getWorkInfosForUniqueWorkLiveData("sleep_timer_worker")
                    .observe(this, sleepTimerWorkObserver);
        }
    }

    /**
     * Only the first WorkInfo of the unique work is checked; SUCCEEDED closes the player with a
     * toast.
     */
    private final Observer<List<WorkInfo>> sleepTimerWorkObserver = workInfos -> {
        if (workInfos.isEmpty()) {
            return;
        }
        WorkInfo workInfo = workInfos.get(0);
        Log.d(TAG, "WorkInfo State: " + workInfo.getState());
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            PhoenixUtil.showToast(this, "Timer Ended, closing Player");
            this.finishAfterTransition();
        }
    };

    // Runnables
    private final Runnable checkPlayerForAd = new Runnable() {
        @Override
        public void run() {
            if (mBound && playerService.isPlaying()) {
                playerPosForAds = playerService.getCurrentPosition();
                adPos = playerPosForAds + 1;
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

    /**
     * Runs once after a forward scrub: it asks adUtil for a mid-roll, given the new position and
     * the scrub start. With none it resumes and restarts the tick; with one the ad launches, and
     * the tick restarts from onResume when this activity returns.
     */
    private final Runnable checkNearestMidRoll = new Runnable() {
        @Override
        public void run() {
            playerPosForAds = playerService.getCurrentPosition();
            adPos = playerPosForAds + 1;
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
     * Buffering shows the spinner and hides the controls; ready hides it and refreshes the audio
     * artwork. End and idle do nothing here, since completion arrives through onPlaybackCompleted.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        PlayerService.PlayerListener.super.onPlaybackStateChanged(playbackState);
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                showProgressDialog();
                break;
            case Player.STATE_READY:
                updateExoArtworkForAudio();
                dismissProgressDialog();
                break;
            case Player.STATE_ENDED:
                break;
            case Player.STATE_IDLE:
                break;
        }
    }

    /**
     * Only error code 2001 is acted on, with a dialog that finishes the player; other errors are
     * ignored here.
     */
    @Override
    public void onPlayerError(int errorCode, String errorMessage) {
        if (errorCode == 2001) {
            NetworkErrorHandler.showFinishingDialog(this);
        }
    }

    @Override
    public void onTracksUpdated(TracksInfo tracksInfo) {
        this.tracksInfo = tracksInfo;
        changeUI();
    }

    /**
     * Also reached from the countdown's finish and the Next button. An end-of-track sleep timer
     * takes priority: it resets and closes without broadcasting. Otherwise it broadcasts the
     * position, stops the tick and countdown, then plays a post-roll if one exists or completes.
     */
    @Override
    public void onPlaybackCompleted() {
        if (SleepTimerWorker.endOfTrackTimerEnabled) {
            SleepTimerWorker.resetTimer();
            this.finishAfterTransition();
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

    /**
     * Logs the chunk up to the last cached position before the break; when no tick has recorded a
     * position yet, nothing is logged.
     */
    @Override
    public void onAdBreakStarted() {
        isAdPlaying = true;
        if (currentPosition != 0) {
            int playedLength = currentPosition - sessionStartedAt;
            playerService.callVideoLogAPI("half_play", playedLength, currentPosition);
            sessionStartedAt = currentPosition;
            time_elapsed_since_last_log = 0;
        }
    }

    @Override
    public void onAdBreakEnded(String errorMessage) {
        // The error message is not used; the tick simply resumes its work.
        isAdPlaying = false;
    }


    /**
     * Moves to the next queue item under the same playlist or autoplay rules as the countdown, and
     * closes when there is none or autoplay does not apply.
     */
    private void handlePlaybackComplete() {
        if (playbackData.isPlaylist() || (ConfigHandler.isAutoPlayEnabled && preferenceManager.isAutoPlay())) {
            if (mediaQueueData != null && mediaQueueData.getNextContent() != null) {
                playQueueContent(mediaQueueData.getNextContent());
            } else {
                this.finishAfterTransition();
            }
        } else {
            this.finishAfterTransition();
        }
    }

    /**
     * The currentPosition parameter is the dialog's index, not a playback position, and it shadows
     * the field of the same name.
     */
    public void changePlayBackSpeed(float playbackSpeed, int currentPosition) {
        playBackSpeedPosition = currentPosition;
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

    @Override
    public void onTextTrackSelected(int pos) {
        // Index 0 is saved as "Off"; any other index saves that track's language, and only while
        // remembering subtitles is enabled.
        playerService.changeTextTrack(pos);
        if (ConfigHandler.rememberSubtitlePreference) {
            if (pos != 0) {
                playerService.callRememberSubAPI(tracksInfo.getTextTracks().get(pos).getLanguage());
            } else {
                playerService.callRememberSubAPI("Off");
            }
        }
    }

    @Override
    public void onCancelled() {
        // Resumes playback paused when an options dialog opened.
        playerService.play();
    }

    /**
     * Uses the on-screen spinner instead of a dialog and hides the controls so they do not cover
     * it.
     */
    @Override
    public void showProgressDialog() {
        circularProgressBar.setVisibility(View.VISIBLE);
        playerView.hideController();
    }

    @Override
    public void dismissProgressDialog() {
        circularProgressBar.setVisibility(View.GONE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart Called");
        // Re-attaches the sleep-timer observer each time the activity becomes visible.
        observeSleepTimerWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume Called");
        // Also runs when returning from the ad activity, which restarts the tick after a mid-roll.
        startTimer();
        startWatermarkTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause Called");
        // Logs and pauses playback whenever this activity loses the foreground, including to an
        // ad.
        pausePlayerOnHomePressed();
        stopWatermarkTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop Called");
        // Repeats the stops from onPause; both stops do nothing when their timer is already
        // stopped.
        stopTimerTask();
        stopWatermarkTimer();
        cancelEndAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy Called");
        // Unbinding only while bound avoids the IllegalArgumentException unbindService throws for
        // a connection that is not registered.
        if (mBound) unbindService(connection);
    }

    @Override
    public void onBackPressed() {
        // The first press only hides the controls; a press with them hidden broadcasts the resume
        // position and exits.
        if (playerView.isControllerVisible()) {
            playerView.hideController();
        } else {
            broadcastContentPlayed();
            super.onBackPressed();
        }
    }
}
