/*
 * Shows a video playlist's details screen. It first binds a placeholder built from intent extras,
 * then a ContentDetailsViewModel over a playlist-configured repository feeds details, favourite
 * status, like status and nested resume data through LiveData observers that update the data-bound
 * layout. When details arrive with at least one playlist entry, the entries fill a grid whose
 * clicks come back through onItemClicked. For a signed-in user, a resume observer then switches
 * the buttons between Play All and Resume plus Start Over. A local playback-status broadcast for
 * this playlist schedules a delayed refetch of resume data, and the description dialog gets a
 * blurred screenshot background that is built on a worker thread and cached.
 */
package com.selmeto.tvod.phoenix.ui.content.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.VideoDetails;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.details.ContentDetailsRepo;
import com.selmeto.tvod.architecture.content.details.ContentDetailsViewModel;
import com.selmeto.tvod.common.BlurBuilder;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.RowContentAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityVodPlaylistBinding;
import com.selmeto.tvod.phoenix.dialogs.ViewMoreDialog;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.content.RelatedContentFragment;

/**
 * Acts as its own ContentActionListener, so the playlist grid adapter reports item clicks and
 * focus changes back to this activity.
 */
public class VodPlaylistActivity extends BaseActivity
implements ContentActionListener {

    private static final String TAG = "VodPlaylistActivity";

    private Context mContext;
    private PhoenixActivityVodPlaylistBinding binding;
    private ContentDetailsViewModel detailsViewModel;

    /**
     * Latest details item delivered by the view model; it stays null until the first successful
     * details response.
     */
    private ContentDetailsItem curContentItem;
    /**
     * Set only when the details response has at least one playlist entry; Play All falls back to
     * it when no resume data is held.
     */
    private ContentDetailsItem firstPlaylistItem;
    private RelatedContentFragment relatedContentFragment;

    /**
     * Filled by the like-status observer and read by the like and dislike click handlers to decide
     * whether a press sets or clears the status.
     */
    private ContentLikeStatus contentLikeStatus;

    /**
     * Last resume data delivered for the playlist, possibly null; it decides whether Play All
     * starts over or plays the first entry, and it is what Resume passes on.
     */
    private ContentResumeData nestedContentResumeData;
    /**
     * Main-looper handler used only for the delayed resume refetch, so onDestroy can drop pending
     * posts in one call.
     */
    private Handler resumeCallHandler;
    /**
     * Kept in a field so the resume observer is created and attached at most once, even when
     * details succeed repeatedly.
     */
    private Observer<Resources<ContentResumeData>> nestedResumeStatusObserver;

    /**
     * getStringExtra returns null for a missing extra, so the first four fields can hold null
     * after onCreate. contentPoster is not read from the intent and stays empty until details
     * load.
     */
    private String contentUUID = "", contentName = "", contentDesc = "",
            contentPoster = "", contentBanner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityVodPlaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered in onCreate and unregistered in onDestroy; the receiver only acts on events
        // whose playlist UUID matches contentUUID.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(playbackStatusReceiver, new IntentFilter("playback-status-changed"));

        mContext = this;
        // Handler is created before any observer or receiver can post to it.
        resumeCallHandler = new Handler(Looper.getMainLooper());

        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");

        setForPlaylist(contentUUID, contentName);

        // The repository is flagged as a playlist (1) with its own details query name, and the
        // factory hands it to ViewModelProvider, which keeps one view model per activity scope.
        ContentDetailsRepo repo = new ContentDetailsRepo.Builder(mContext, contentUUID)
                .setIsPlaylist(1)
                .setDetailsQuery("Phoenix_Video_Playlist")
                .build();

        ContentDetailsViewModel.ContentDetailsViewModelFactory factory
                = ContentDetailsViewModel.getFactory(repo);
        detailsViewModel = new ViewModelProvider(this,factory)
                .get(ContentDetailsViewModel.class);

        // The placeholder UI is bound before observers start, so name and description show while
        // details load. The favourite observer is attached before the details request is observed.
        updateUIItems();
        setupListeners();
        setContentStatusObserver();
        getContentDetails();

        // The related fragment receives only the playlist UUID, under the same extra key this
        // activity reads.
        attachRelatedFragment();

        // The icon row and the like observer exist only when login is enabled. Otherwise
        // contentLikeStatus stays null, and the like view never becomes visible because only that
        // observer shows it.
        if (featureHandler.isLoginEnabled()){
            binding.iconCtaLinear.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }

    }

    private void attachRelatedFragment() {
        relatedContentFragment = new RelatedContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Extra.Content.Uuid",contentUUID);
        relatedContentFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.relatedContainer,relatedContentFragment);
        // commit() is asynchronous, so the fragment attaches after onCreate returns, not
        // immediately.
        ft.commit();

    }

    private void updateUIItems() {
        // Only name and description are set because nothing else is known before the network
        // response; the real item replaces this binding later.
        ContentDetailsItem incomingContentItem = new ContentDetailsItem();
        incomingContentItem.setContentName(contentName);
        incomingContentItem.setContentDesc(contentDesc);
        binding.setContentItem(incomingContentItem);

        // Posted with a 100 ms delay rather than called directly, so the focus request runs after
        // onCreate has returned and the view is laid out.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.textViewDesc.requestFocus(), 100);

        binding.playAllButton.setText(languagePreference.getTranslatedText("Play All"));
        binding.tvPlaylistHeading.setText(languagePreference.getTranslatedText("Playlist"));

        // The like widget is configured from static config flags, and setItemVisibility applies
        // them, so this must run after the four setters.
        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();
    }


    /* ================================================================= */

                        /* Setup Listeners */

    /* ================================================================= */
    private void setupListeners() {
        // The dialog shows the current name, description and poster. Before details load, the
        // poster is still empty and the text comes from the intent.
        binding.textViewDesc.setOnClickListener(view -> {
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(contentName,contentDesc,contentPoster);

            // Constructing the thread takes the screenshot on the UI thread; only the blur work
            // runs on the new thread.
            new BlurredBGThread().start();
        });

        // Order matters: a connectivity check, then a login redirect, then a toggle based on the
        // bound favourite flag. The outcome returns through the content-status observer, not here.
        binding.btnFavourite.setOnClickListener(view -> {
            if (!isInternetConnected())
                return;
            if (!preferenceManager.hasActiveUser()){
                // redirect to User Login
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            if (binding.getIsFavourite()){
                // remove favourite
                detailsViewModel.saveFavouriteStatus(0);
            } else {
                // save favourite
                detailsViewModel.saveFavouriteStatus(1);
            }
        });

        // Pressing like clears it when it is already liked and otherwise sets it, so a disliked
        // item switches straight to liked. The result arrives through the like-status observer.
        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if (!isInternetConnected())
                return;
            if (!preferenceManager.hasActiveUser()){
                // redirect to User Login
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE){
                // remove like
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                // save like
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
            }
        });

        // Mirror of the like handler: dislike clears itself or replaces any other status.
        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if (!isInternetConnected())
                return;
            if (!preferenceManager.hasActiveUser()){
                // redirect to User Login
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE){
                // remove dislike
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                // save dislike
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
            }
        });

        // This button is visible only after resume data with isResume equal to 1, so
        // nestedContentResumeData is set whenever it can be pressed.
        binding.resumeWatchButton.setOnClickListener(view -> {
            if (!isInternetConnected())
                return;
            resumeContent(nestedContentResumeData);
        });

        // With resume data held, Play All restarts the playlist through playFormStart; otherwise
        // it plays the first entry. For example, a signed-out user never gets a resume observer,
        // so the first entry is played.
        binding.playAllButton.setOnClickListener(view -> {
            if (nestedContentResumeData != null)
                playFormStart(nestedContentResumeData);
            else
                onItemClicked(firstPlaylistItem);
        });

        // The resume progress bar is visible only while the Resume button holds focus.
        binding.resumeWatchButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.resumeProgress.setVisibility(View.VISIBLE);
                scrollToTop();
            }else {
                binding.resumeProgress.setVisibility(View.GONE);
            }
        });

        binding.playAllButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });
    }

    /**
     * A zero-velocity fling is issued before scrollTo so an ongoing fling does not keep moving the
     * view after the jump to the top.
     */
    private void scrollToTop() {
        binding.nestedScrollView.fling(0);
        binding.nestedScrollView.scrollTo(0, 0);
    }


    /* ================================================================= */

                        /* Show Content Details */

    /* ================================================================= */
    private void getContentDetails() {
        // LOADING shows the progress dialog, while SUCCESS and FAILED both dismiss it. A failure
        // only shows the resource's message, and the placeholder stays bound.
        detailsViewModel.getContentDetails().observe(this, detailsResource -> {
            Log.d(TAG, "Content Details Resource Changed; " +
                    detailsResource.getStatus()
                    + "; " +
                    detailsResource.getResponseType());
            switch (detailsResource.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    handleSuccessResponse(detailsResource);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(detailsResource.getMessage());
                    break;
            }
        });
    }

    /**
     * A success without data is treated like a failure and shows a toast.
     */
    private void handleSuccessResponse(Resources<ContentDetailsItem> detailsResource) {
        if (detailsResource.getData() != null) {
            handleContentDetailsData(detailsResource.getData());
        } else {
            dismissProgressDialog();
            showToast("No Data");
        }
    }

    /**
     * Server values overwrite the intent-supplied name and description, so the dialog and playback
     * data use them afterwards.
     */
    private void handleContentDetailsData(ContentDetailsItem contentDetailsItem) {
        curContentItem = contentDetailsItem;

        binding.setContentItem(contentDetailsItem);

        contentName = contentDetailsItem.getContentName();
        contentDesc = contentDetailsItem.getContentDesc();

        contentPoster = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
        contentBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());


        // A signed-out user always sees the favourite flag as false, whatever the server reports.
        if (ConfigHandler.isFavouriteEnabled){
            binding.setIsFavourite(
                    preferenceManager.hasActiveUser() && curContentItem.getIsFavourite() == 1);
            binding.btnFavourite.setVisibility(View.VISIBLE);
        }

        // With an empty playlist, the grid, Play All and the resume observer all stay unset, and
        // firstPlaylistItem remains null.
        if (contentDetailsItem.getPlayListContents().size() > 0){
            RowContentAdapter playlistContentAdapter
                    = new RowContentAdapter(this,contentDetailsItem.getPlayListContents(),this);
            binding.gridViewPlaylist.setAdapter(playlistContentAdapter);
            binding.playListContainer.setVisibility(View.VISIBLE);

            firstPlaylistItem = contentDetailsItem.getPlayListContents().get(0);

            binding.playAllButton.setVisibility(View.VISIBLE);
            // Focus moves to the button row once it has content to hold.
            binding.ctaContainer.requestFocus();

            // Resume data is tracked only for a signed-in user; the method's own null check stops
            // duplicate observers.
            if (preferenceManager.hasActiveUser())
               setResumeStatusObserver();
        }

    }


    /* ================================================================= */

                        /* Resume Check */

    /* ================================================================= */

    private void setResumeStatusObserver() {
        // handleContentDetailsData can run on every successful details emission, and this check
        // keeps the observer from being added again each time.
        if (nestedResumeStatusObserver == null) {
            nestedResumeStatusObserver = resumeStatusResources -> {
                Log.d(TAG, "Resume Status Resource Changed; " +
                        resumeStatusResources.getStatus()
                        + "; " +
                        resumeStatusResources.getResponseType());
                // LOADING is handled before the switch. Only SUCCESS updates the CTAs, FAILED stops
                // the resume bar spinning, and any other status only dismisses the progress dialog.
                if (resumeStatusResources.status == Resources.Status.LOADING)
                    showProgressDialog();
                else {
                    dismissProgressDialog();
                    switch (resumeStatusResources.status) {
                        case LOADING:
                            showProgressDialog();
                            break;
                        case SUCCESS:
                            handleResumeStatus(resumeStatusResources.getData());
                            break;
                        case FAILED:
                            binding.resumeProgress.setIndeterminate(false);
                            break;
                    }
                }
            };
            // Bound to the activity lifecycle, so it stops delivering when the activity is
            // destroyed.
            detailsViewModel.getNestedResumeData()
                    .observe(this, nestedResumeStatusObserver);
        }
    }

    /**
     * The field is assigned before the early return. Null data therefore makes Play All fall back
     * to the first entry, while data with an empty UUID is kept and later sent to playFormStart
     * without the buttons changing.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        nestedContentResumeData = contentResumeData;
        if (contentResumeData == null || contentResumeData.getContentUuid().isEmpty())
            return;
        Log.d(TAG, "handleResumeStatus: " + contentResumeData.getContentName()
                + "\n" + contentResumeData.getIsResume());
        // The buttons switch before the media-details call, so Resume and Start Over appear while
        // the progress bar is still indeterminate.
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);
        if (contentResumeData.getIsResume() == 1) {
            String resumeText = languagePreference.getTranslatedText("Resume");
            binding.resumeWatchButton.setText(resumeText);
            binding.resumeProgress.setIndeterminate(true);

            // Fetch the resumed item's media details to show its played progress
            MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
            mediaDetailsInput.setContentUUID(contentResumeData.getContentUuid());
            mediaDetailsInput.setContentType(1);
            // Resume progress comes from a separate media-details request for the resumed item,
            // authenticated with the stored access token.
            GetMediaDetails getMediaDetails = new GetMediaDetails(this,
                    preferenceManager.getAccessToken(), mediaDetailsInput, "PlayedLength",
                    new GetMediaDetails.GetMediaDetailsListener() {
                        @Override
                        public void onGetMediaDetailsPreExecuted() {

                        }

                        @Override
                        public void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput,
                                                                  String str) {
                            // Only a 200 response sets real values. The bar fills resumeTime out
                            // of duration; for example, a parsed duration of 600 with a resumeTime
                            // of 150 fills a quarter of the bar.
                            if (mediaDetailsOutput.getCode() == 200) {
                                VideoDetails videoDetails = mediaDetailsOutput.getData().getMediaDetails().getVideoDetails();
                                String videoDuration = videoDetails.getDuration();
                                int duration = CommonUtils.getVideoDurationInt(
                                        videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                                int resumeTime = (int) videoDetails.getResumeTime();

                                Log.d(TAG, "Duration => " + duration);
                                Log.d(TAG, "Played => " + resumeTime);

                                binding.resumeProgress.setIndeterminate(false);
                                binding.resumeProgress.setMax(duration);
                                binding.resumeProgress.setProgress(resumeTime);
                            }
                        }
                    });
            // execute() returns at once; the listener above runs when the request completes.
            getMediaDetails.execute();

        }
    }

    /**
     * Both branches keep Play All visible and change only its label and icon; Resume appears only
     * in the resume case.
     */
    private void updatePlaybackCtas(boolean isResume) {
        if (isResume){
            binding.playAllButton.setText(languagePreference.getTranslatedText("Start Over"));
            binding.playAllButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.phoenix_details_icon_start_over, 0,0,0);
            binding.playAllButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.VISIBLE);
        } else {
            binding.playAllButton.setText(languagePreference.getTranslatedText("Play All"));
            binding.playAllButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.phoenix_details_icon_play, 0,0,0);
            binding.playAllButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.GONE);
        }
        // Focus returns to the button row after visibility changes so it does not stay on a hidden
        // button.
        binding.ctaContainer.requestFocus();
    }


    /* ================================================================= */

                        /* Favourite Check */

    /* ================================================================= */
    private void setContentStatusObserver() {
        // Handles the result of a favourite toggle: a toast matching the new state, an updated
        // bound flag, and a local broadcast. Any status other than LOADING or SUCCESS only
        // dismisses the dialog without a message.
        detailsViewModel.getContentStatus().observe(this, contentStatusResources -> {
            Log.d(TAG, "contentStatusResources: " + contentStatusResources);
            switch (contentStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();

                    // With null data or favourites disabled, a success changes nothing but the
                    // progress dialog.
                    if (contentStatusResources.getData() != null && ConfigHandler.isFavouriteEnabled) {

                        if (contentStatusResources.getData().isFavourite == 1) {
                            showToast(languagePreference.getTranslatedText("Added To Favourite"));
                        } else {
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        }

                        binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
                        binding.btnFavourite.setVisibility(View.VISIBLE);

                        broadcastFavouriteStatusChange();
                    }
                    break;
                default:
                    dismissProgressDialog();
            }
        });
    }

    private void setContentLikeStatusObserver() {
        // Stores the delivered status for the click handlers and shows the like view; for a
        // signed-out user the status is forced to none before binding.
        detailsViewModel.getContentLikeStatus().observe(this,contentLikeStatusResources -> {
            switch (contentLikeStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (contentLikeStatusResources.getData() != null){
                        contentLikeStatus = contentLikeStatusResources.getData();
                        // The object delivered in the resource is changed in place, so the stored
                        // status and the displayed one always agree.
                        if (!preferenceManager.hasActiveUser())
                            contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                        binding.phoenixLikeView.setVisibility(View.VISIBLE);
                        binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                    }
                    break;
                default:
                    dismissProgressDialog();
            }
        });
    }




    /* ================================================================= */

                        /* Playback Handling */

    /* ================================================================= */
    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        // Reached both from the grid adapter and from Play All with firstPlaylistItem.
        if (contentItem.getStructureUUID().trim().isEmpty()){
            // Movie
            playContent(contentItem);
        }else {
            // Nested content
            playChildContent(contentItem);
        }
    }

    /**
     * Row and position are ignored; any focused entry only brings the header back into view.
     */
    @Override
    public void onRowItemSelected(int rowNum, int positionInRow,
                                  View itemView, ContentDetailsItem contentItem) {
        // Scroll to top on shown playlist item focused
        scrollToTop();
    }

    /**
     * Copies the item's identity into PlaybackData. Items above level 0 are marked nested, with
     * their parent UUID as season UUID and an empty season name. When the inherited isPlaylist
     * flag is set, this screen's UUID and current name are attached as the playlist.
     */
    @Override
    protected PlaybackData buildPlaybackData(ContentDetailsItem contentItem) {
        PlaybackData.Builder builder = new PlaybackData.Builder();
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID());

        if (contentItem.getContentLevel() > 0)
            builder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(contentItem.getContentParentUUID());

        if (isPlaylist)
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(contentUUID)
                    .setPlaylistName(contentName);

        return builder.build();
    }

    /* ================================================================= */

                    /* Broadcasts Handling */

    /* ================================================================= */
    private void broadcastFavouriteStatusChange() {
        if (ConfigHandler.isFavouriteEnabled) {
            // The broadcast carries no extras, so receivers learn only that some favourite changed
            // and must reload on their own.
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Reacts only to playback events flagged as playlist playback for a known user and for this
     * playlist's UUID; all other events are ignored.
     */
    private final BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPlaylist = intent.getBooleanExtra("Extra.Is.Playlist",false);
            String playlistUUID = intent.getStringExtra("Extra.Playlist.Uuid");
            // The user check comes first, so a missing user UUID stops processing before the
            // extras are used.
            if (preferenceManager.getUserUUID() == null || !isPlaylist)
                return;
            if (playlistUUID.equals(contentUUID)){
                // Refresh Resume Status
                binding.resumeProgress.setIndeterminate(true);
                // The refetch runs one second after the event, on the main looper. The progress
                // bar stays indeterminate until a failed refetch or a later media-details response
                // with code 200 sets real values.
                resumeCallHandler.postDelayed(() ->
                                detailsViewModel.fetchNestedResumeData()
                        ,1000L);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and clearing the handler together ensure no refetch is
        // started or delivered after destruction; null removes every pending post.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
        resumeCallHandler.removeCallbacksAndMessages(null);
    }


    /* ================================================================= */

                    /* View More Dialog Background */

    /* ================================================================= */

    private Bitmap blurredBackground;
    /**
     * Replaced on each description click; the blur thread reads it on the UI thread, so the
     * background goes to whichever dialog is current when the blur finishes.
     */
    private ViewMoreDialog viewMoreDialog;
    /**
     * An inner class, so it reads and writes the activity's cached bitmap and dialog fields
     * directly.
     */
    class BlurredBGThread extends Thread {
        /**
         * The screenshot is taken only when no blurred bitmap is cached yet; otherwise this field
         * is null and never used.
         */
        private final Bitmap originalBackground = blurredBackground == null
                ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;

        @Override
        public void run() {
            super.run();

            // The blurred bitmap is built once and reused on later openings, so it shows the
            // screen as captured the first time. The screenshot is taken on the UI thread when this
            // thread is created; the blur at radius 20 runs on this worker thread.
            if (blurredBackground == null) {
                // The overlay is applied to the screenshot before blurring, so the cached bitmap
                // already includes it.
                Bitmap overlay = CommonUtils.getOverlay(originalBackground);

                blurredBackground = BlurBuilder.blur(mContext,overlay,20.0F);
            }
            // Dialog views must be touched on the UI thread, so the background is applied there
            // even when the cached bitmap was reused.
            runOnUiThread(() -> {
                if (viewMoreDialog != null)
                    viewMoreDialog.setDialogBg(blurredBackground);
            });
        }
    }

}
