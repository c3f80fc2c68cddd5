/*
 * Shows a playlist's detail screen, taking the playlist's UUID, name, description and banner from
 * the launching intent and loading the rest through a ContentDetailsViewModel built on a
 * playlist-flagged ContentDetailsRepo. Separate LiveData observers handle the details, favourite
 * results, like status and nested resume data, each showing the progress dialog while LOADING and
 * dismissing it afterwards. Once details with playlist items arrive, the grid and Play All are
 * filled, and a logged-in user also gets a resume observer that switches the Play All/Start Over
 * and Resume buttons and fetches played length to fill the resume bar. A local
 * "playback-status-changed" broadcast for this playlist schedules a delayed resume refetch. The
 * description opens a dialog whose blurred backdrop is built on a worker thread and cached for
 * later dialogs.
 */
package com.selmeto.tvod.raiden.ui.content.details;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.RowContentAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityVodPlaylistBinding;
import com.selmeto.tvod.raiden.dialogs.ViewMoreDialog;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.content.RelatedContentFragment;

/**
 * Implements ContentActionListener so the playlist grid adapter can route item clicks and
 * selections back here, the same path Play All uses for the first item.
 */
public class VodPlaylistActivity extends BaseActivity implements ContentActionListener {

    private static final String TAG = "VodPlaylistActivity";

    private RaidenActivityVodPlaylistBinding binding;
    private Context mContext;

    /**
     * Defaults are overwritten in onCreate by getStringExtra, which yields null for a missing
     * extra. handleContentDetailsData refreshes the name, description, poster and banner from the
     * loaded details, so the poster stays empty until then.
     */
    private String contentUUID = "", contentName = "", contentDesc = "", contentPoster = "", contentBanner = "";

    private RelatedContentFragment relatedContentFragment;
    /**
     * firstPlaylistItem is index 0 of the loaded playlist and is the fallback for Play All.
     * curContentItem holds the latest loaded details.
     */
    private ContentDetailsItem firstPlaylistItem, curContentItem;
    /**
     * Last resume result from the nested resume observer, possibly null. It decides whether Play
     * All starts over or plays the first item, and it is handed to resumeContent.
     */
    private ContentResumeData nestedContentResumeData;
    private ViewMoreDialog viewMoreDialog;
    /**
     * Cached blur result: once set, later description dialogs reuse it and BlurredBGThread skips
     * both the screenshot and the blur.
     */
    private Bitmap blurredBackground;
    /**
     * Assigned only by the like-status observer on SUCCESS; the like and dislike handlers read it
     * to decide which way to toggle.
     */
    private ContentLikeStatus contentLikeStatus;

    private ContentDetailsViewModel detailsViewModel;
    /**
     * Kept so setResumeStatusObserver registers at most one observer, even if the details report
     * SUCCESS more than once.
     */
    private Observer<Resources<ContentResumeData>> nestedResumeStatusObserver;

    /**
     * Main-looper handler used only for the delayed resume refetch, so onDestroy can drop its
     * pending callbacks in one call.
     */
    private Handler resumeCallHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityVodPlaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The receiver is unregistered in onDestroy, which pairs with this registration for the
        // activity's whole lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(playbackStatusReceiver, new IntentFilter("playback-status-changed"));
        mContext = this;
        resumeCallHandler = new Handler(Looper.getMainLooper());

        // Gather data from intent
        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");

        setForPlaylist(contentUUID, contentName);

        // Create Repo and view model
        ContentDetailsRepo repo = new ContentDetailsRepo.Builder(mContext, contentUUID)
                .setIsPlaylist(1)
                .setDetailsQuery("Phoenix_Video_Playlist")
                .build();
        // The factory injects the repo. ViewModelProvider scoped to this activity returns the same
        // view model instance across configuration changes instead of building a new one.
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory = ContentDetailsViewModel.getFactory(repo);
        detailsViewModel = new ViewModelProvider(this, factory).get(ContentDetailsViewModel.class);

        // Set UI items
        updateUIItems();
        // Listeners and the favourite-result observer are in place before getContentDetails starts
        // observing, so results arriving during loading are handled.
        setupListeners();
        setContentStatusObserver();

        // Get details
        getContentDetails();

        // Get related items
        attachRelatedFragment();

        // The like view and its status observer are only set up when login is enabled; otherwise
        // the like controls never receive a status.
        if (featureHandler.isLoginEnabled()) {
            binding.iconCtaLinear.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }


    }

    /**
     * Adds the related-content fragment into relatedContainer, passing the playlist UUID under the
     * same extra key the intent used. Each call adds a new fragment; onCreate calls it once.
     */
    private void attachRelatedFragment() {
        relatedContentFragment = new RelatedContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Extra.Content.Uuid", contentUUID);
        relatedContentFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.relatedContainer, relatedContentFragment);
        ft.commit();
    }

    /**
     * Binds a placeholder item, sets translated labels and applies the like/dislike configuration
     * flags to the like view.
     */
    private void updateUIItems() {
        // Initial title and description from the intent, replaced once the details are loaded
        ContentDetailsItem incomingContentItem = new ContentDetailsItem();
        incomingContentItem.setContentName(contentName);
        incomingContentItem.setContentDesc(contentDesc);
        binding.setContentItem(incomingContentItem);

        // Posting the focus request to the main looper with a 100 ms delay lets it run after the
        // current onCreate work has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.textViewDesc.requestFocus(), 100);

        binding.playAllButton.setText(languagePreference.getTranslatedText("Play All"));
        binding.tvPlaylistHeading.setText(languagePreference.getTranslatedText("Playlist"));

        // Flags come from the static ConfigHandler. setItemVisibility is called after all four are
        // set, so it works from the final combination.
        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();

    }

    private void setupListeners() {
        // Each click builds a fresh dialog from the current name, description and poster, then
        // starts the blur thread, which sets the backdrop later.
        binding.textViewDesc.setOnClickListener(view -> {
            // Show dialog with the full description
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(contentName, contentDesc, contentPoster);
            new BlurredBGThread().start();
        });

        // Logged-out users are sent to login without animation and nothing is saved. Otherwise the
        // bound state decides the request, 0 when currently favourite and 1 when not; the button
        // itself only changes when the content-status observer reports SUCCESS.
        binding.btnFavourite.setOnClickListener(view -> {
            if (!preferenceManager.hasActiveUser()) {
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }

            // Toggle is bound state
            if (binding.getIsFavourite())
                detailsViewModel.saveFavouriteStatus(0);
            else
                detailsViewModel.saveFavouriteStatus(1);
        });

        // Checks connectivity first, then login. A like click toggles between LIKE and NONE, so
        // DISLIKE or NONE becomes LIKE and LIKE becomes NONE; the view updates from the
        // like-status observer.
        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;

            if (!preferenceManager.hasActiveUser()) {
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }

            // 0: none, 1: liked, 2: disliked
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
            }
        });

        // Mirror of the like handler: DISLIKE becomes NONE, and LIKE or NONE becomes DISLIKE.
        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;

            if (!preferenceManager.hasActiveUser()) {
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
            }
        });

        // Resumes from the stored resume data after a connectivity check; the button is only made
        // visible when that data has isResume 1.
        binding.resumeWatchButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            resumeContent(nestedContentResumeData);
        });

        // With resume data, playback starts from the beginning of that data; without it, the first
        // playlist item goes through onItemClicked, the same route as a grid click.
        binding.playAllButton.setOnClickListener(view -> {
            if (nestedContentResumeData != null) {
                playFormStart(nestedContentResumeData);
            } else {
                onItemClicked(firstPlaylistItem);
            }
        });

        // The resume progress bar is visible only while the resume button has focus, and focusing
        // either play button scrolls back to the top.
        binding.resumeWatchButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.resumeProgress.setVisibility(View.VISIBLE);
                scrollToTop();
            }
            else
                binding.resumeProgress.setVisibility(View.GONE);
        });

        binding.playAllButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) scrollToTop();
        });
    }

    /**
     * A zero-velocity fling replaces any fling already running, so the jump to the top is not
     * carried on by leftover momentum.
     */
    private void scrollToTop() {
        binding.nestedScrollView.fling(0);
        binding.nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Lifecycle-bound observer: LOADING shows the dialog, SUCCESS hands off to
     * handleSuccessResponse, FAILED dismisses and toasts the message, and any other status changes
     * nothing.
     */
    private void getContentDetails() {
        detailsViewModel.getContentDetails().observe(this, detailsResource -> {
            Log.d(TAG, "Content Details Resource Changed; " + detailsResource.getStatus() + "; " + detailsResource.getResponseType());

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
                default:
                    break;

            }
        });
    }

    /**
     * A SUCCESS with null data only toasts "No Data" and leaves the placeholder binding and all
     * fields as they were.
     */
    private void handleSuccessResponse(Resources<ContentDetailsItem> detailsResource) {
        if (detailsResource.getData() == null) {
            dismissProgressDialog();
            showToast("No Data");
            return;
        }
        handleContentDetailsData(detailsResource.getData());
    }

    /**
     * Replaces the placeholder binding and refreshes the name, description and image URLs, so the
     * description dialog and buildPlaybackData (which uses contentName as the playlist name) use
     * loaded values. A logged-out user always sees the item as not favourite. An empty playlist
     * skips the grid, Play All and the resume observer.
     */
    private void handleContentDetailsData(ContentDetailsItem contentDetailsItem) {
        curContentItem = contentDetailsItem;
        binding.setContentItem(contentDetailsItem);
        contentName = contentDetailsItem.getContentName();
        contentDesc = contentDetailsItem.getContentDesc();
        contentPoster = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
        contentBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());


        // Check if favourite is enabled
        if (ConfigHandler.isFavouriteEnabled) {
            // Check if favourite by user
            binding.setIsFavourite(
                    preferenceManager.hasActiveUser() &&
                            curContentItem.getIsFavourite() == 1);
            binding.btnFavourite.setVisibility(View.VISIBLE);
        }
        // Data from list of playlist items
        if (contentDetailsItem.getPlayListContents().size() > 0) {

            // Create adapter
            RowContentAdapter playlistContentAdapter = new RowContentAdapter(this, contentDetailsItem.getPlayListContents(), this);
            // The adapter gets this activity as its listener, so grid clicks land in onItemClicked
            // and selections in onRowItemSelected.
            binding.gridViewPlaylist.setAdapter(playlistContentAdapter);
            binding.playListContainer.setVisibility(View.VISIBLE);
            // Stored for Play All when no resume data exists; for example, a three-item playlist
            // starts from its first entry.
            firstPlaylistItem = contentDetailsItem.getPlayListContents().get(0);
            binding.playAllButton.setVisibility(View.VISIBLE);
            binding.ctaContainer.requestFocus();

            // Get resume details if logged in
            if (preferenceManager.hasActiveUser())
                setResumeStatusObserver();
        }
    }


    /**
     * Registers the nested-resume observer once. The resume data is also refetched later by the
     * playback broadcast, and each result arrives through this same observer.
     */
    private void setResumeStatusObserver() {
        if (nestedResumeStatusObserver == null) {
            nestedResumeStatusObserver = resumeStatusResources -> {
                Log.d(TAG, "Resume Status Resource Changed; " + resumeStatusResources.getStatus() + "; " + resumeStatusResources.getResponseType());

                switch (resumeStatusResources.status) {
                    case LOADING:
                        showProgressDialog();
                        break;
                    // Only SUCCESS updates the resume controls. Others stop the bar spinning.
                    case SUCCESS:
                        dismissProgressDialog();
                        handleResumeStatus(resumeStatusResources.getData());
                        break;
                    default:
                        dismissProgressDialog();
                        binding.resumeProgress.setIndeterminate(false);
                        break;

                }
            };
            detailsViewModel.getNestedResumeData().observe(this, nestedResumeStatusObserver);
        }
    }

    /**
     * Stores the result even when null, so Play All falls back to the first item. An empty content
     * UUID leaves the play buttons unchanged. For a resume, the bar spins until GetMediaDetails
     * returns the played length.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        // Set the real data
        nestedContentResumeData = contentResumeData;

        // Check if resume is available
        if (contentResumeData == null || contentResumeData.getContentUuid().isEmpty())
            return;

        // Set resume item values
        Log.d(TAG, "handleResumeStatus: " + contentResumeData.getContentName() + "\n" + contentResumeData.getIsResume());
        // isResume 1 shows Start Over plus Resume; any other value shows only Play All.
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);
        // Check and set request resume if it is a resume
        if (contentResumeData.getIsResume() == 1) {
            String resumeText = languagePreference.getTranslatedText("Resume");
            binding.resumeWatchButton.setText(resumeText);
            binding.resumeProgress.setIndeterminate(true);


            // Get duration and progress
            MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
            mediaDetailsInput.setContentUUID(contentResumeData.getContentUuid());
            mediaDetailsInput.setContentType(1);
            // The listener runs after the request completes. Only a 200 code updates the bar; any
            // other code leaves it spinning.
            GetMediaDetails getMediaDetails = new GetMediaDetails(this, preferenceManager.getAccessToken(), mediaDetailsInput, "PlayedLength", new GetMediaDetails.GetMediaDetailsListener() {
                @Override
                public void onGetMediaDetailsPreExecuted() {

                }

                @Override
                public void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String originContent) {
                    if (mediaDetailsOutput.getCode() == 200) {
                        VideoDetails videoDetails = mediaDetailsOutput.getData().getMediaDetails().getVideoDetails();
                        String videoDuration = videoDetails.getDuration();
                        // Duration is converted to total seconds to match the resume time. For
                        // example, a duration that parses to 3600 with a resume time of 1200 sets
                        // max 3600 and progress 1200, one third filled.
                        int duration = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                        int resumeTime = (int) videoDetails.getResumeTime();
                        Log.d(TAG, "Duration => " + duration);
                        Log.d(TAG, "Played => " + resumeTime);

                        binding.resumeProgress.setIndeterminate(false);
                        binding.resumeProgress.setMax(duration);
                        binding.resumeProgress.setProgress(resumeTime);
                    }
                }
            });
            getMediaDetails.execute();
        }
    }

    /**
     * Sets the label, left icon and visibility of the two play buttons, then returns focus to the
     * button container so a D-pad user lands on the updated buttons.
     */
    private void updatePlaybackCtas(boolean isResume) {
        // Set relevant CTAs for resume states
        if (isResume) {
            binding.playAllButton.setText(languagePreference.getTranslatedText("Start Over"));
            binding.playAllButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.raiden_details_icon_start_over, 0, 0, 0);
            binding.playAllButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.VISIBLE);
        } else {
            binding.playAllButton.setText(languagePreference.getTranslatedText("Play All"));
            binding.playAllButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.raiden_details_icon_play, 0, 0, 0);
            binding.playAllButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.GONE);
        }

        binding.ctaContainer.requestFocus();

    }

    /**
     * Handles results of favourite saves. On SUCCESS with data and favourites enabled, it toasts
     * added or removed, rebinds the state and broadcasts the change. Null data or disabled
     * favourites change nothing.
     */
    private void setContentStatusObserver() {
        detailsViewModel.getContentStatus().observe(this, contentStatusResources -> {
            Log.d(TAG, "contentStatusResources: " + contentStatusResources);

            switch (contentStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (contentStatusResources.getData() == null)
                        return;

                    // Check if favourite is enabled
                    if (ConfigHandler.isFavouriteEnabled) {
                        // Show toast
                        if (contentStatusResources.getData().isFavourite == 1) {
                            // Add to fav
                            showToast(languagePreference.getTranslatedText("Added To Favourite"));
                        } else {
                            // Remove from fav
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        }

                        // Update binding
                        binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
                        binding.btnFavourite.setVisibility(View.VISIBLE);
                        broadcastFavouriteStatusChange();
                    }
                    break;
                default:
                    dismissProgressDialog();
                    break;
            }
        });
    }

    /**
     * Stores the like status and forces it to NONE for a logged-out user before it is shown, so
     * only a logged-in user sees a like or dislike as set.
     */
    private void setContentLikeStatusObserver() {
        detailsViewModel.getContentLikeStatus().observe(this, contentLikeStatusResources -> {
            switch (contentLikeStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (contentLikeStatusResources.getData() == null)
                        return;

                    contentLikeStatus = contentLikeStatusResources.getData();

                    // If not logged in, make sure like status is none
                    if (!preferenceManager.hasActiveUser()) {
                        contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                    }
                    // Set visibility
                    binding.phoenixLikeView.setVisibility(View.VISIBLE);
                    binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                    break;
                default:
                    dismissProgressDialog();
                    break;
            }
        });
    }

    //---------------------------------------------
    // Content Interaction Methods
    //---------------------------------------------
    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {

        // A blank structure UUID, after trimming, marks standalone content, which plays directly;
        // any other value plays as child content.
        if (contentItem.getStructureUUID().trim().isEmpty()) {
            // Standard Content
            playContent(contentItem);
        } else {
            playChildContent(contentItem);
        }

    }

    @Override
    public void onRowItemSelected(int rowNum, int positionInRow, View itemView, ContentDetailsItem contentItem) {
        // Selecting any grid item scrolls the page back to the top.
        scrollToTop();
    }

    @Override
    protected PlaybackData buildPlaybackData(ContentDetailsItem contentItem) {
        // Builds playback data for an item. Level above 0 marks nested content with an empty
        // season name and the parent UUID as season UUID; for example, level 1 with parent P gives
        // seasonUUID P. When isPlaylist is set, this playlist's UUID and name are attached.
        PlaybackData.Builder builder = new PlaybackData.Builder();

        //Common setup
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID());

        // Add relevant nested child data
        if (contentItem.getContentLevel() > 0) {
            builder.setNestedContent(true)
                    .setSeasonName("")
                    .setSeasonUUID(contentItem.getContentParentUUID());
        }

        // Add playlist data if playlist is playing
        if (isPlaylist) {
            builder.setIsPlaylist(true)
                    .setPlaylistUUID(contentUUID)
                    .setPlaylistName(contentName);
        }

        return builder.build();
    }

    //---------------------------------------------
    // Broadcast methods
    //---------------------------------------------
    private void broadcastFavouriteStatusChange() {
        // Sends only when favourites are enabled and carries no extras, so receivers get the
        // signal but not the new value.
        if (ConfigHandler.isFavouriteEnabled) {
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Reacts to playback status changes: it ignores them when there is no user UUID or the event
     * is not a playlist, and acts only when the event's playlist UUID matches this screen. It sets
     * the bar spinning and refetches resume data after 1000 ms, and the result comes back through
     * the nested resume observer.
     */
    private final BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPlaylist = intent.getBooleanExtra("Extra.Is.Playlist", false);
            String playlistUUID = intent.getStringExtra("Extra.Playlist.Uuid");

            if (preferenceManager.getUserUUID() == null) return;
            if (!isPlaylist) return;

            if (playlistUUID.equals(contentUUID)) {
                // Call for resume data
                binding.resumeProgress.setIndeterminate(true);
                resumeCallHandler.postDelayed(() -> detailsViewModel.fetchNestedResumeData(), 1000);
            }
        }
    };

    //---------------------------------------------
    // Lifecycle methods
    //---------------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing resumeCallHandler keeps a broadcast or a pending one-second
        // refetch from reaching this activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
        resumeCallHandler.removeCallbacksAndMessages(null);
    }

    //---------------------------------------------
    // blurredBackground
    //---------------------------------------------
    class BlurredBGThread extends Thread {
        // The screenshot is taken on the UI thread, when the thread is created.
        private final Bitmap screenShot = blurredBackground == null
                ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;

        /**
         * Builds the overlaid, blurred screenshot once with radius 20, caches it in
         * blurredBackground, then applies it to the latest dialog.
         */
        @Override
        public void run() {
            super.run();
            // Create and blur background
            if (blurredBackground == null) {
                Bitmap overlayScreenShot = CommonUtils.getOverlay(screenShot);
                blurredBackground = BlurBuilder.blur(mContext, overlayScreenShot, 20f);
            }

            // Dialog views must be touched on the UI thread, so the result is posted there;
            // viewMoreDialog is whichever dialog the most recent click created.
            runOnUiThread(() -> {
                if (viewMoreDialog != null) {
                    viewMoreDialog.setDialogBg(blurredBackground);
                }
            });
        }
    }
}
