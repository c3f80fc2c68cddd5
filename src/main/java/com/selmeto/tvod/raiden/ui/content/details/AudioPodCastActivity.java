/*
 * Shows a details screen for an audio item. It first fills the title and images from intent
 * extras, then replaces them with server details observed through ContentDetailsViewModel. When
 * the item has child content, the screen adds an episode count, a maturity rating, favourite and
 * episode buttons, and, for a logged-in user, resume state that drives the Play, Start Over and
 * Resume buttons and a progress bar. Favourite and like/dislike taps go through the view model,
 * whose LiveData observers update the binding and show toasts. A local "playback-status-changed"
 * broadcast about this item re-runs the resume lookup; the receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.selmeto.tvod.raiden.ui.content.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.ResumeStatus;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.VideoDetails;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.input.ResumeStatusInput;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.details.ContentDetailsRepo;
import com.selmeto.tvod.architecture.content.details.ContentDetailsViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityAudioPodCastBinding;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.content.RelatedContentFragment;
import com.selmeto.tvod.raiden.ui.content.episode.EpisodesActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AudioPodCastActivity extends BaseActivity {

    /**
     * Intent extra key for the poster URL, read in onCreate alongside the other literal
     * "Extra.Content.*" keys.
     */
    public static final String EXTRA_CONTENT_POSTER = "Extra.Content.Poster";
    private final String TAG = getClass().getSimpleName();
    RaidenActivityAudioPodCastBinding binding;
    /**
     * Seeded from intent extras in onCreate; handleSuccessResponse later overwrites the name,
     * banner and poster with server values before redrawing.
     */
    String contentUUID, contentName = "", contentDesc = "",
            contentBanner = "", contentPoster = "";
    ContentDetailsViewModel detailsViewModel;
    Context mContext;
    /**
     * Stays null until the first successful details response, so the playback receiver ignores
     * broadcasts and the episodes button passes null until then.
     */
    ContentDetailsItem contentDetailsItem;
    /**
     * Reused across responses and cleared before each refill, so a cached response followed by a
     * fresh one does not duplicate entries.
     */
    List<String> metaDataList = new ArrayList<>();
    private RelatedContentFragment relatedContentFragment;
    /**
     * Bound to the main looper so the delayed resume fetch runs on the UI thread and can touch
     * views.
     */
    private Handler resumeCallHandler;

    /**
     * Latest parent-level resume data, set only by handleResumeStatus after a 200 response; null
     * before that, and passed as-is to resumeContent and playFormStart.
     */
    private ContentResumeData nestedContentResumeData;
    /**
     * Latest like state from the view model; null before the first success, which the like and
     * dislike listeners treat as neither liked nor disliked.
     */
    private ContentLikeStatus contentLikeStatus;

    private final BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String contentUUID = intent.getStringExtra("Extra.Content.Uuid");
            int resumeTime = intent.getIntExtra("Extra.Resume.Time", 0);
            String parentUUID = intent.getStringExtra("Extra.Content.Parent.Uuid");
            Log.d(TAG, "Playback status changed, Refreshing. Extra Data ->\nContent UUID:- " +
                    contentUUID + "; Resume Time: " + resumeTime + "; Parent UUID: " + parentUUID);

            // Resume data is per user, so broadcasts are ignored when no user UUID is stored.
            if (preferenceManager.getUserUUID() == null) {
                return;
            }
            // Reacts only when the broadcast's parent UUID matches the loaded item, e.g. an
            // episode of this show finishing playback; other content is ignored.
            if (contentDetailsItem != null && contentDetailsItem.getContentUUID().equals(parentUUID)) {
                // The bar stays indeterminate until updatePlaybackCtas or the media details
                // response sets it back to determinate.
                binding.resumeProgress.setIndeterminate(true);
                resumeCallHandler.postDelayed(AudioPodCastActivity.this::getNestedResumeData, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityAudioPodCastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        resumeCallHandler = new Handler(Looper.getMainLooper());

        // Registered before any data loads, and paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(playbackStatusReceiver, new IntentFilter("playback-status-changed"));

        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");
        contentPoster = getIntent().getStringExtra(EXTRA_CONTENT_POSTER);
        // The repository is built for this content UUID, and ViewModelProvider keeps the same view
        // model across configuration changes, so its LiveData keeps serving this item.
        ContentDetailsRepo repo = new ContentDetailsRepo.Builder(mContext, contentUUID).build();
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory = ContentDetailsViewModel.getFactory(repo);
        detailsViewModel = new ViewModelProvider(this, factory).get(ContentDetailsViewModel.class);
        // Order matters: labels and like-view config first, then listeners, then a placeholder UI
        // from extras, then the observers that replace it with server data.
        updateUIItems();
        setListener();
        updateUi();
        setContentStatusObserver();
        getContentDetails();
        attachRelatedFragment();
        // The like/dislike view is shown, and its status observed, only when the login feature is
        // on.
        if (featureHandler.isLoginEnabled()) {
            binding.phoenixLikeView.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }
    }

    /**
     * Sets translated button labels and applies the config flags to the like view;
     * setItemVisibility runs last so it sees all four flags.
     */
    private void updateUIItems() {
        binding.resumeWatchButton.setText(languagePreference.getTranslatedText("Resume"));
        binding.watchNowButton.setText(languagePreference.getTranslatedText("Play"));
        binding.allEpisodesButton.setText(languagePreference.getTranslatedText("Seasons & Episodes"));

        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();
    }

    /**
     * Every click handler returns without action when offline; account actions send a user without
     * an active session to the login screen.
     */
    private void setListener() {
        binding.resumeWatchButton.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            resumeContent(nestedContentResumeData);
        });

        binding.watchNowButton.setOnClickListener(view -> {
            if (!isInternetConnected()) {
                return;
            }
            // Like Resume, passes the stored resume data, which may still be null if no resume
            // response has arrived.
            playFormStart(nestedContentResumeData);
        });

        binding.allEpisodesButton.setOnClickListener(view -> {
            if (isInternetConnected()) {
                startEpisodeActivity(contentDetailsItem);
            }
        });

        binding.btnFavouritePodcast.setOnClickListener(view -> {
            if (isInternetConnected()) {
                if (!preferenceManager.hasActiveUser()) {
                    Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(loginIntent);
                    return;
                }
                // Toggles the favourite: currently favourite sends 0 (remove), otherwise 1 (add);
                // the result comes back through setContentStatusObserver.
                if (binding.getIsFavourite()) {
                    detailsViewModel.saveFavouriteStatus(0);
                } else {
                    detailsViewModel.saveFavouriteStatus(1);
                }
            }
        });

        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if (!isInternetConnected()) {
                return;
            }
            if (!preferenceManager.hasActiveUser()) {
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            // Like acts as a toggle: liked goes to none, while none, disliked or unknown (null)
            // goes to liked.
            if (contentLikeStatus != null && contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
            }
        });

        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if (!isInternetConnected()) {
                return;
            }
            if (!preferenceManager.hasActiveUser()) {
                Intent loginIntent = new Intent(mContext, UserAuthActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(loginIntent);
                return;
            }
            // Mirror of the like toggle: disliked goes to none, anything else goes to disliked.
            if (contentLikeStatus != null && contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
            }
        });

        // The progress bar is visible only while the Resume button has focus.
        binding.resumeWatchButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.resumeProgress.setVisibility(View.VISIBLE);
            } else {
                binding.resumeProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the results of favourite saves; the progress dialog is shown while loading and
     * dismissed on any other status.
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
                    // Toasts and state change only when data came back and favourites are enabled;
                    // isFavourite == 1 means added, any other value means removed.
                    if (contentStatusResources.getData() != null && ConfigHandler.isFavouriteEnabled) {
                        if (contentStatusResources.getData().isFavourite == 1) {
                            showToast(languagePreference.getTranslatedText("Added To Favourite"));
                        } else {
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        }
                        binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
                        // Lets other screens listening for "fav-status-changed" refresh their
                        // favourite lists.
                        broadcastFavouriteStatusChange();
                    }
                    break;
                case FAILED:
                default:
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Handles like/dislike status loads and saves, keeping the latest value in contentLikeStatus
     * for the toggle logic in the listeners.
     */
    private void setContentLikeStatusObserver() {
        detailsViewModel.getContentLikeStatus().observe(this, contentLikeStatusResources -> {
            switch (contentLikeStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if (contentLikeStatusResources.getData() != null) {
                        contentLikeStatus = contentLikeStatusResources.getData();
                        if (!preferenceManager.hasActiveUser()) {
                            //If user not logged in set like status None
                            contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                        }
                        // Shown again here because the visibility set in onCreate may not hold if
                        // the view was hidden elsewhere.
                        binding.phoenixLikeView.setVisibility(View.VISIBLE);
                        binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                    }
                    break;
                case FAILED:
                default:
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Called twice: once from intent extras in onCreate and again after server details arrive. The
     * banner is blurred (radius 15, sampling 3) and loaded only when its URL is non-empty, while
     * the poster always loads and falls back to a default audio icon on error.
     */
    private void updateUi() {
        ContentDetailsItem contentDetailsItem = new ContentDetailsItem();
        contentDetailsItem.setContentName(contentName);

        if (!contentBanner.isEmpty()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(contentBanner)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .placeholder(R.color.raiden_content_placeholder_color)
                    .error(R.color.raiden_content_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewBanner);
        }

        Glide.with(mContext)
                .load(contentPoster)
                .placeholder(R.color.raiden_content_placeholder_color)
                .error(R.drawable.raiden_aod_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.posterImageView);

        binding.textViewTitle.setText(contentName);
    }

    /**
     * Observes the details LiveData, which can deliver a cached response before a fresh one; each
     * success is handled with a flag marking whether it came from cache.
     */
    private void getContentDetails() {
        detailsViewModel.getContentDetails().observe(this, detailsResource -> {
            Log.d(TAG, "Content Details Resource Changed; "
                    + detailsResource.getStatus() + "; "
                    + detailsResource.getResponseType());
            switch (detailsResource.status) {
                case SUCCESS:
                    dismissProgressDialog();
                    // Cached responses still redraw the UI but skip the resume fetch in
                    // handleSuccessResponse.
                    handleSuccessResponse(detailsResource.getData(),
                            detailsResource.responseType == Resources.ResponseType.CACHED);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(detailsResource.getMessage());
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                default:
                    break;
            }
        });
    }

    private void handleSuccessResponse(ContentDetailsItem contentDetailsItem, boolean isCachedResponse) {
        contentName = contentDetailsItem.getContentName();
        // Banner and poster paths are run through parseImageUrl before updateUi passes them to
        // Glide.
        contentBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());
        contentPoster = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
        updateUi();

        String cast_metadata = CommonUtils.getCastMetadata(contentDetailsItem);

        // The cast line is hidden when the metadata string is empty, so no blank row takes up
        // space.
        if (!cast_metadata.isEmpty()) {
            binding.castName.setText(cast_metadata);
            binding.castName.setVisibility(View.VISIBLE);
        } else {
            binding.castName.setVisibility(View.GONE);
        }

        // Stored for the playback receiver's parent check and for the episodes button.
        this.contentDetailsItem = contentDetailsItem;

        // Only items with children get metadata, favourite, episodes and resume controls; with
        // zero children only the title, images and cast line change.
        if (contentDetailsItem.getNoOfChildContent() > 0) {
            metaDataList.clear();

            // E.g. 3 children gives "3 " followed by the level name that getChildLevelName returns
            // for this structure and level.
            String seasonText = contentDetailsItem.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(this, contentDetailsItem.getStructureUUID(), contentDetailsItem.getContentLevel());

            metaDataList.add(seasonText);
            // With a rating of "13", the entry is the maturity label plus " 13+"; for one specific
            // package name only the label is added.
            if (contentDetailsItem.getMaturityRating() != null && !contentDetailsItem.getMaturityRating().equals("")) {
                String rating = CommonUtils.getMaturity(this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
                if (getPackageName().equals("com.chilling.tv")) {
                    metaDataList.add(rating);
                } else {
                    metaDataList.add(rating + " " + contentDetailsItem.getMaturityRating() + "+");
                }
            }
            binding.setMetaDataList(metaDataList);
            if (featureHandler.isLoginEnabled() && ConfigHandler.isFavouriteEnabled) {
                // Shown as favourite only when a user is active and the server flag is exactly 1.
                binding.setIsFavourite(preferenceManager.hasActiveUser() && contentDetailsItem.getIsFavourite() == 1);
                binding.btnFavouritePodcast.setVisibility(View.VISIBLE);
            }
            binding.allEpisodesButton.setVisibility(View.VISIBLE);
            binding.ctaContainer.requestFocus();

            // Resume state is fetched only for a logged-in user with login enabled, and only on a
            // fresh response, so a cached then fresh pair triggers one request.
            if (featureHandler.isLoginEnabled()
                    && preferenceManager.hasActiveUser() && !isCachedResponse) {
                getNestedResumeData();
            }
        }
    }

    /**
     * Asks for the parent-level resume state (isParent = 1) of the UUID from the intent and logs
     * the round-trip time. Only a 200 code is handled; other codes leave the buttons and progress
     * bar as they were.
     */
    private void getNestedResumeData() {
        ResumeStatusInput resumeStatusInput = new ResumeStatusInput();
        resumeStatusInput.setContentParentUuid(contentUUID);
        resumeStatusInput.setIsParent(1);

        long tx = System.currentTimeMillis();
        ResumeStatus resumeStatus = new ResumeStatus(preferenceManager.getAccessToken(),
                resumeStatusInput, (resumeStatusResponse, rawResponse) -> {
            long rx = System.currentTimeMillis();
            Log.d(TAG, "fetchNestedResumeData response time : " + (rx - tx) + " ms");
            if (resumeStatusResponse.getCode() == 200) {
                handleResumeStatus(resumeStatusResponse.getContentResumeData());
            }
        });
        resumeStatus.execute();
    }

    /**
     * Stores the resume data for the play buttons and switches the buttons; media details are
     * fetched only when isResume is 1, for the child UUID the resume data names.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        nestedContentResumeData = contentResumeData;
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);

        // getMedia Details only if resumable
        if (contentResumeData.getIsResume() == 1) {
            getMediaResumeData(contentResumeData.getContentUuid());
        }
    }

    private void getMediaResumeData(String contentUUID) {
        MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(contentUUID);
        // Content type 2 requests audio details, which are then read through getAudioDetails.
        mediaDetailsInput.setContentType(2); //Audio content type
        GetMediaDetails getMediaDetails = new GetMediaDetails(this,
                preferenceManager.getAccessToken(),
                mediaDetailsInput,
                "PlayedLength",
                new GetMediaDetails.GetMediaDetailsListener() {
                    @Override
                    public void onGetMediaDetailsPreExecuted() {
                        // The bar spins while the media request is in flight.
                        binding.resumeProgress.setIndeterminate(true);
                    }

                    @Override
                    public void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String preLog) {
                        dismissProgressDialog();
                        if (mediaDetailsOutput.getCode() == 200) {
                            VideoDetails audioDetails = mediaDetailsOutput.getData().getMediaDetails().getAudioDetails();
                            String videoDuration = audioDetails.getDuration();
                            // Duration is converted to total seconds and the resume time is cast
                            // from long to int. With a duration of 1800 and a resume time of 600,
                            // the bar shows one third filled.
                            int duration = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                            int resumeTime = (int) audioDetails.getResumeTime();

                            Log.d(TAG, "Duration => " + duration);
                            Log.d(TAG, "Played => " + resumeTime);
                            binding.resumeProgress.setIndeterminate(false);
                            binding.resumeProgress.setMax(duration);
                            binding.resumeProgress.setProgress(resumeTime);
                        } else {
                            // Without valid media details, the screen falls back to Play only and
                            // hides Resume.
                            updatePlaybackCtas(false);
                        }
                    }
                });
        getMediaDetails.execute();
    }

    /**
     * resume true shows Start Over with its icon plus the Resume button; false shows Play and
     * hides Resume. Both paths end with a determinate bar and focus on the button row.
     */
    private void updatePlaybackCtas(boolean resume) {
        if (resume) {
            binding.watchNowButton.setText(languagePreference.getTranslatedText("Start Over"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.raiden_details_icon_start_over, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);

            binding.resumeWatchButton.setVisibility(View.VISIBLE);
        } else {
            binding.watchNowButton.setText(languagePreference.getTranslatedText("Play"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.raiden_details_icon_play, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);

            binding.resumeWatchButton.setVisibility(View.GONE);
        }
        binding.resumeProgress.setIndeterminate(false);
        binding.ctaContainer.requestFocus();
    }

    /**
     * Adds the related-content fragment into relatedContainer, passing this content's UUID as its
     * argument.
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
     * Opens the episode list: asset type 2 marks audio, and a structure with exactly 3 levels
     * marks the show as having seasons.
     */
    @Override
    public void startEpisodeActivity(ContentDetailsItem contentItem) {
        int totalLevelCount = CommonUtils.getLevelCount(this, contentItem.getStructureUUID());
        int assetType = contentItem.getContentAssetType();
        Intent episodesIntent = new Intent(this, EpisodesActivity.class);
        episodesIntent.putExtra("Extra.Is.Audio", assetType == 2);
        episodesIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner()));
        episodesIntent.putExtra("Extra.Show.Uuid", contentItem.getContentUUID());
        episodesIntent.putExtra("Extra.Show.Name", contentItem.getContentName());
        episodesIntent.putExtra("Extra.Has.Seasons", totalLevelCount == 3);
        episodesIntent.putExtra("Extra.Season.Count", contentItem.getNoOfChildContent());
        episodesIntent.putExtra("Extra.Episode.Intent.From", "intent-from-details");
        startActivity(episodesIntent);
    }

    /**
     * Broadcast only when favourites are enabled, the same flag that guards the toast in
     * setContentStatusObserver.
     */
    private void broadcastFavouriteStatusChange() {
        if (ConfigHandler.isFavouriteEnabled) {
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver so broadcasts no longer reach this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
    }
}
