/*
 * Runs the API calls that must finish before a title can play and reports each outcome through a
 * PrePlayingListener. initialize picks the path: trailers go straight to the trailer media
 * request, while other content first fetches content details, after which handleContentPlayback
 * chooses between the login flow, the authorization check and the media-details request. Each
 * request runs as a task on the class's own thread pool and answers through the matching pre- and
 * post-execute callbacks. These show progress, update the shared PlaybackData, and either start
 * the next request or end with playback, a resume dialog, plan selection or a message.
 */
package com.selmeto.tvod.common.player;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.GetTrailerDetails;
import com.selmeto.tvapi.controller.IsContentAuthorized;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.IsContentAuthorizedItem;
import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvapi.data.MonetizationMethodsItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.input.IsContentAuthorizedInput;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.IsContentAuthorizedOutput;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.MonetizationOrderSorter;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.R;
import com.selmeto.tvod.common.interfaces.PrePlayingListener;
import com.selmeto.tvod.common.model.PlaybackData;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Responsible for Fetching the Content, Authorization and Media Details before Playback
 */
public class PrePlaying
        implements
        IsContentAuthorized.IsContentAuthorizedListener,
        GetMediaDetails.GetMediaDetailsListener,
        GetTrailerDetails.GetTrailerDetailsListener,
        GetContentDetails.GetContentDetailsListener {

    private static final String TAG = "PrePlaying";
    private final PrePlayingListener listener;
    private final PreferenceManager preferenceManager;
    private final LanguagePreference languagePreference;
    private final FeatureHandler featureHandler;
    protected ExecutorService executorService;
    private final int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();
    private final int KEEP_ALIVE_TIME = 1;
    private final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private final BlockingQueue<Runnable> taskQueue =
            new LinkedBlockingQueue<>();

    private final Context mContext;
    /**
     * Set only in initialize and read by every request, so initialize must run before
     * getMediaDetailsAPI or isContentAuthorizedAPI is called.
     */
    private String contentUUID;
    private final PlaybackData playbackData;
    private MediaDetails mediaDetails;
    /**
     * Comes only from the content-details response; on the trailer path it stays false and is not
     * read.
     */
    private boolean isFreeContent;
    private String noMediaFound;
    private String contentName = "";
    private String media_duration = "0";

    public PrePlaying(
            Context context,
            PlaybackData playbackData,
            PrePlayingListener listener
    ) {
        // LinkedBlockingQueue is unbounded, so ThreadPoolExecutor never adds threads beyond
        // NUMBER_OF_CORES. The maximum size is never reached; idle core threads end after the
        // keep-alive time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(NUMBER_OF_CORES,
                NUMBER_OF_CORES * 2,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                taskQueue);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executorService = threadPoolExecutor;
        this.mContext = context;
        this.playbackData = playbackData;
        this.listener = listener;
        preferenceManager = PreferenceManager.getInstance(context);
        languagePreference = LanguagePreference.getInstance(context);
        featureHandler = FeatureHandler.getInstance(context);
    }

    /**
     * Reads the content UUID and name from playbackData and prepares the translated no-media
     * message before starting either the trailer request or the content-details request; every
     * later step depends on these values.
     */
    public void initialize() {
        contentUUID = playbackData.getContentUUID();
        contentName = playbackData.getContentName();
        noMediaFound = languagePreference.getTranslatedText("No Media Available");
        if (playbackData.isTrailerPlayback()) {
            trailerDetailsAPI();
        } else {
            getContentDetails();
        }
    }

    /**
     * With login enabled and no user UUID, paid content, or any content when
     * ConfigHandler.isUserRegisLogin is set, stops here with an error dialog for queue playback or
     * the login flow otherwise. A signed-in user of paid content goes to the authorization check;
     * free content, or login disabled, goes straight to media details.
     */
    private void handleContentPlayback() {
        if (featureHandler.isLoginEnabled()) {
            if (preferenceManager.getUserUUID() == null &&
                    (!isFreeContent || ConfigHandler.isUserRegisLogin)
            ) {
                if (playbackData.isQueuePlayback()) {
                    listener.showErrorDialog(
                            languagePreference.getTranslatedText("You are not authorized to play the next content")
                    );
                    return;
                }
                listener.startLoginFlow();
                return;
            }

            if (!isFreeContent) {
                isContentAuthorizedAPI();
                return;
            }
        }

        getMediaDetailsAPI();
    }

    /**
     * For getting the Contents Media Details i.e Video, Audio Info
     */
    public void getMediaDetailsAPI() {
        MediaDetailsInput mediaDetailsInput =
                new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(contentUUID);
        mediaDetailsInput.setContentType(1);
        mediaDetailsInput.setDeviceUniqueId(featureHandler.getDeviceId());
        GetMediaDetails getMediaDetails =
                new GetMediaDetails(mContext,
                        preferenceManager.getAccessToken(),
                        mediaDetailsInput,
                        "GetVideoDetails",
                        this);
        getMediaDetails.executeOnExecutor(executorService);
    }

    /**
     * Fetch the Content Details
     */
    private void getContentDetails() {
        ContentDetailsInput contentDetailsInput =
                new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        GetContentDetails getContentDetails =
                new GetContentDetails(mContext,
                        preferenceManager.getAccessToken(),
                        contentDetailsInput,
                        "ContentDetails_PrePlaying",
                        this);
        getContentDetails.executeOnExecutor(executorService);
    }

    @Override
    public void onGetContentDetailsPreExecuted() {
        listener.showProgress();
    }

    @Override
    public void onGetContentDetailsPostExecuted(
            ContentDetailsOutput contentDetailsOutput,
            String response) {
        Log.d(TAG, "getContentDetails: " + response);
        // Only code 200 proceeds; the first entry of the content list is taken as the requested
        // content, so the response must carry at least one entry.
        if (contentDetailsOutput.getCode() == 200) {
            ContentDetailsItem contentDetailsItem =
                    contentDetailsOutput.getData().getContentData().getContentList().get(0);

            // The rating is only overwritten when present, so a value already in playbackData
            // survives a null.
            if (contentDetailsItem.getMaturityRating() != null)
                playbackData.setContentMaturityRating(contentDetailsItem.getMaturityRating());

            playbackData.setUserType(contentDetailsItem.getUserType());
            isFreeContent = contentDetailsItem.isFreeContent();
            playbackData.setContentCreatedBy(contentDetailsItem.getContentCreatedBy());
            if (playbackData.isNestedContent()) {
                playbackData.setShowUUID(contentDetailsItem.getRootParentUUID());
            } else {
                playbackData.setShowUUID(contentDetailsItem.getContentUUID());
            }
            handleContentPlayback();
        } else {
            // Failure dismisses the progress shown by the pre-execute callback, then ends with the
            // server's message.
            listener.dismissProgress();
            listener.finishShowingMessage(contentDetailsOutput.getMessage());
        }


    }

    private void trailerDetailsAPI() {
        MediaDetailsInput mediaDetailsInput =
                new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(contentUUID);
        mediaDetailsInput.setContentType(2);
        GetTrailerDetails getTrailerDetails =
                new GetTrailerDetails(mContext,
                        preferenceManager.getAccessToken(),
                        mediaDetailsInput,
                        "GetTrailerDetails",
                        this);
        getTrailerDetails.executeOnExecutor(executorService);
    }

    /**
     * Tells the User if the content is Authorized or not. If not, Shows the PlanSelection Dialog
     */
    public void isContentAuthorizedAPI() {
        IsContentAuthorizedInput isContentAuthorizedInput =
                new IsContentAuthorizedInput();
        isContentAuthorizedInput.setContentUUID(contentUUID);
        IsContentAuthorized isContentAuthorized =
                new IsContentAuthorized(mContext,
                        preferenceManager.getAccessToken(),
                        isContentAuthorizedInput, this);
        isContentAuthorized.executeOnExecutor(executorService);
    }

    @Override
    public void onGetMediaDetailsPreExecuted() {
        listener.showProgress();
    }

    @Override
    public void onGetMediaDetailsPostExecuted(
            MediaDetailsOutput mediaDetailsOutput,
            String response) {

        Log.d(TAG, "MediaDetailsOutput =>" + '\n' + response);

        if (mediaDetailsOutput.getCode() == 200) {
            mediaDetails =
                    mediaDetailsOutput.getData().getMediaDetails();
            int activeDevices = mediaDetails.getNoOfActiveDevice();
            int totalDevices = mediaDetails.getTotalStreamingDevices();
            // Playback is refused when the active device count has reached the streaming device
            // total, for example 3 of 3.
            if (activeDevices == totalDevices) {
                listener.dismissProgress();
                listener.onStreamingRestricted();
                return;
            }

            if (processMedia(mediaDetails)) {
                playbackData.setDrmPlayback(mediaDetails.getVideoDetails().getIsDrm() == 1);

                // Queue playback always starts from the beginning, with no resume prompt.
                if (playbackData.isQueuePlayback()) {
                    playbackData.setResumePlayback(false);
                    setPlaybackInfo();
                    listener.handlePlayback();
                } else {
                    setPlaybackInfo();
                    // Signed-out users skip resume handling. For signed-in users the resume type
                    // decides: "resume" resumes without asking, "start_over" starts at zero, and
                    // any other value shows the resume dialog only when the server reports a
                    // non-zero resume time. The resume type must be non-null here, since equals is
                    // called on it.
                    if (preferenceManager.getUserUUID() == null) {
                        listener.handlePlayback();
                    } else if (playbackData.getPlaybackResumeType().equals("resume")) {
                        playbackData.setResumePlayback(true);
                        listener.handlePlayback();
                    } else {
                        if (playbackData.getPlaybackResumeType().equals("start_over")) {
                            playbackData.setResumePlayback(false);
                            listener.handlePlayback();
                        } else {
                            float resumeTime;
                            // Audio content reads the audio resume time, other content the video
                            // one; the cast to int truncates, so 125.7 s is offered as 125.
                            if (playbackData.isAudioContent()) {
                                resumeTime = mediaDetails.getAudioDetails().getResumeTime();
                            } else {
                                resumeTime = mediaDetails.getVideoDetails().getResumeTime();
                            }

                            if (resumeTime != 0.0) {
                                listener.showResumeDialog((int) resumeTime, media_duration);
                            } else {
                                listener.handlePlayback();
                            }
                        }
                    }
                }
            } else {
                listener.dismissProgress();
                listener.finishShowingMessage(noMediaFound);
            }
        } else {
            Log.e(TAG, mediaDetailsOutput.getErrorPretty());
            listener.dismissProgress();
            listener.finishShowingMessage(languagePreference.getTranslatedText("Something went wrong..."));
        }
    }

    /**
     * A third-party URL flag of "1" with a non-empty HLS path accepts the media as an external
     * feed, marking it live when the video says so; otherwise the media is playable only if the
     * MPEG path or the audio file URL is non-blank after trimming.
     */
    private boolean processMedia(MediaDetails mediaDetails) {
        if (mediaDetails.getVideoDetails().getThirdPartyURL().equals("1") && !mediaDetails.getVideoDetails().getHlsPath().isEmpty()) {
            playbackData.setExternalFeed(true);
            if (mediaDetails.getVideoDetails().isLiveFeed()) {
                playbackData.setLiveContent(true);
            }
            return true;
        }
        return !mediaDetails.getVideoDetails().getMPEGPath().trim().isEmpty() || !mediaDetails.getAudioDetails().getFileUrl().trim().isEmpty();
    }

    @Override
    public void onIsContentAuthorizedPreExecuted() {
        listener.showProgress();
    }

    @Override
    public void onIsContentAuthorizedPostExecuted(
            IsContentAuthorizedOutput isContentAuthorizedOutput,
            String response) {
        Log.d(TAG, "IsContentAuthorizedOutput =>" + '\n' + response);
        // Progress is dismissed before branching, so each outcome below only shows its message or
        // navigates.
        listener.dismissProgress();
        if (isContentAuthorizedOutput.getCode() == 200) {
            // With login disabled the authorization result is ignored and media details are
            // fetched anyway; handleContentPlayback only reaches this call with login enabled, but
            // isContentAuthorizedAPI is public.
            if (!featureHandler.isLoginEnabled() ||
                    isContentAuthorizedOutput.getData().getIsContentAuthorized().isAuthorized() == 1) {
                getMediaDetailsAPI();
            } else {
                // A build whose is_onyx boolean resource is true, and one specific application
                // package below, show fixed messages instead of plan selection.
                if (mContext.getResources().getBoolean(R.bool.is_onyx)) {
                    listener.showErrorDialog("Monetization is not supported in Muvi Onyx");
                } else {
                    if (playbackData.isQueuePlayback()) {
                        listener.showErrorDialog(
                                languagePreference.getTranslatedText("You are not authorized to play the next content")
                        );
                    } else {
                        if (mContext.getPackageName().equals("com.chilling.tv")) {
                            listener.showErrorDialog("Content only Available to Subscribers");
                        } else {
                            // Only the first monetization details entry is used; its methods
                            // decide which plan types are offered.
                            IsContentAuthorizedItem.MonetizationDetails monetizationDetails =
                                    isContentAuthorizedOutput.getData().getIsContentAuthorized()
                                            .getMonetizationDetailsList().get(0);
                            handleMonetizationData(monetizationDetails.getMonetizationMethodsItems());
                        }
                    }
                }
            }
        } else {
            listener.finishShowingMessage(isContentAuthorizedOutput.getMessage());
        }
    }


    @Override
    public void onGetTrailerDetailsPreExecuted() {
        listener.showProgress();
    }

    @Override
    public void onGetTrailerDetailsPostExecuted(
            MediaDetailsOutput trailerDetailsOutput,
            String response) {
        Log.d(TAG, "MediaDetailsOutput =>" + '\n' + response);
        listener.dismissProgress();
        // The trailer path has no device-limit, DRM or resume handling; it plays only when the
        // trailer file URL is non-blank after trimming.
        if (trailerDetailsOutput.getCode() == 200) {
            mediaDetails =
                    trailerDetailsOutput.getData().getMediaDetails();
            if (!mediaDetails.getTrailerDetails().getFileUrl().trim().isEmpty()) {
                setPlaybackInfo();
                listener.handlePlayback();
            } else {
                listener.finishShowingMessage(noMediaFound);
            }
        } else {
            listener.finishShowingMessage(trailerDetailsOutput.getMessage());
        }
    }

    /**
     * Passes the shared playbackData and the latest mediaDetails to the listener; every caller
     * does this before handlePlayback or the resume dialog, so the listener has both.
     */
    private void setPlaybackInfo() {
        listener.setPlaybackInfo(playbackData, mediaDetails);
    }

    private void handleMonetizationData(
            List<MonetizationMethodsItem> items) {

        boolean hasSubscription = false, hasPPV = false;
        // List.sort is available from Android N (API 24), so older versions keep the server's
        // order; the flags below do not depend on order, but the sort does reorder the list in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            items.sort(new MonetizationOrderSorter());
        }

        for (MonetizationMethodsItem item : items) {
            // Codes other than "subscription" and "ppv" are ignored and repeats are harmless:
            // ["ppv", "ppv"] gives planSelectionNavigate(false, true), and a list with neither
            // code, or an empty one, ends with "No Active Monetization".
            switch (item.getMonetizationCode()) {
                case "subscription" -> hasSubscription = true;
                case "ppv" -> hasPPV = true;
            }
        }

        if (hasSubscription || hasPPV) {
            listener.planSelectionNavigate(hasSubscription, hasPPV);
        } else {
            listener.finishShowingMessage("No Active Monetization");
        }
    }

    public void finish() {
    }
}
