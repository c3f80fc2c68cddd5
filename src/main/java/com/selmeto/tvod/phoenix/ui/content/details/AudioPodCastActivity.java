/*
 * Shows a details screen for an audio podcast. It first draws the title, banner and poster passed
 * in the launching intent, then redraws them from details loaded through ContentDetailsViewModel.
 * When the loaded content has children and a user is signed in, it fetches nested resume data;
 * that reply picks either Resume plus Start Over or Play alone, and when resuming it fetches the
 * played length to fill the progress bar. A local "playback-status-changed" broadcast repeats the
 * resume fetch one second later on a main-looper Handler, and onDestroy unregisters the receiver
 * and drops pending callbacks. Favourite, like and dislike clicks go through the view model, and
 * its observers update the binding.
 */
package com.selmeto.tvod.phoenix.ui.content.details;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityAudioPodCastBinding;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.content.RelatedContentFragment;
import com.selmeto.tvod.phoenix.ui.content.episode.EpisodesActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Fields and calls not declared here, such as preferenceManager, featureHandler,
 * languagePreference, isInternetConnected, showToast and the progress dialog methods, come from
 * BaseActivity.
 */
public class AudioPodCastActivity extends BaseActivity {


    /**
     * Built from the runtime class name, so log lines carry the concrete activity's name.
     */
    private final String TAG = getClass().getSimpleName();
    private RelatedContentFragment relatedContentFragment;
    /**
     * The data-binding object holds the isFavourite flag and the metadata list besides the views,
     * so toggles read state back from it.
     */
    PhoenixActivityAudioPodCastBinding binding;




    /**
     * Comes from the launching intent and stays fixed for the activity's life; it keys the
     * repository, the parent resume request and the related-content fragment.
     */
    String contentUUID;
    /**
     * These start empty, are replaced in onCreate by intent extras, and are replaced again by each
     * successful details response.
     */
    String contentName = "";
    String contentDesc = "";
    String contentBanner = "";
    String contentPoster = "";
    Context mContext;
    /**
     * Cleared and refilled on each successful details response that has children: first the child
     * count line, then an optional maturity line.
     */
    List<String> metaDataList = new ArrayList<>();
    /**
     * Runs on the main looper, so the delayed resume fetch touches views on the UI thread;
     * onDestroy removes its pending work.
     */
    private Handler resumeCallHandler;
    /**
     * Null until the first successful like-status reply; the like and dislike handlers treat null
     * as neither liked nor disliked.
     */
    private ContentLikeStatus contentLikeStatus;



    /**
     * The local contentUUID shadows the field and, like resumeTime, is only logged; only the
     * parent UUID decides whether to refresh.
     */
    private final BroadcastReceiver playbackStatusReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String contentUUID = intent.getStringExtra("Extra.Content.Uuid");
            int resumeTime = intent.getIntExtra("Extra.Resume.Time", 0);
            String parentUUID = intent.getStringExtra("Extra.Content.Parent.Uuid");

            Log.d(TAG, "Playback status changed, Refreshing. Extra Data ->\n"
                    + "Content UUID:- " + contentUUID + "; "
                    + "Resume Time: " + resumeTime + "; "
                    + "Parent UUID: " + parentUUID);

            // Guests have no resume data, so a broadcast while signed out does nothing.
            if (preferenceManager.getUserUUID() == null) {
                return;
            }
            // contentDetailsItem is null until the first successful details response, so
            // broadcasts arriving earlier are ignored.
            if (contentDetailsItem != null && contentDetailsItem.getContentUUID().equals(parentUUID))
            {
                binding.resumeProgress.setIndeterminate(true);
                // The bar spins during the one-second wait and until the resume reply stops it.
                resumeCallHandler.postDelayed(() -> getNestedResumeData(), 1000);
            }

        }
    };

    /**
     * Null until a 200 resume reply arrives; it is handed unchanged to the resume and
     * play-from-start calls.
     */
    private ContentResumeData nestedContentResumeData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  PhoenixActivityAudioPodCastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext= this;

        resumeCallHandler = new Handler(Looper.getMainLooper());

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(playbackStatusReceiver, new IntentFilter("playback-status-changed"));

        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = (getIntent().getStringExtra("Extra.Content.Banner"));
        contentPoster = getIntent().getStringExtra("Extra.Content.Poster");
        // The repository is bound to this content UUID. ViewModelProvider keyed to this activity
        // returns the same view model for the same owner, so the factory only builds it the first
        // time.
        ContentDetailsRepo detailsRepo = new ContentDetailsRepo.Builder(mContext, contentUUID).build();
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory = ContentDetailsViewModel.getFactory(detailsRepo);
        detailsViewModel = new ViewModelProvider(this, factory).get(ContentDetailsViewModel.class);
        // Labels and listeners come first and the intent data is drawn next. The observers are
        // attached before the details request, so the whole details flow goes through them.
        updateUIItems();
        setListener();
        updateUi();
        setContentStatusObserver();
        getContentDetails();
        attachRelatedFragment();

        // The like view and its observer exist only when login is enabled; otherwise like status
        // is never observed.
        if (featureHandler.isLoginEnabled()) {
            binding.phoenixLikeView.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }


    }


    /**
     * Buttons get translated labels. The like view takes the four static ConfigHandler flags and
     * applies them with setItemVisibility, so that call must follow the setters.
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
     * Every click handler here returns silently when there is no connection.
     */
    private void setListener() {
        binding.resumeWatchButton.setOnClickListener(view -> {
            if(!isInternetConnected()) {
                return;
            }
            // May pass null when no resume reply has arrived yet.
            resumeContent(nestedContentResumeData);
        });

        binding.watchNowButton.setOnClickListener(view -> {
            if(!isInternetConnected()) {
                return;
            }
            playFormStart(nestedContentResumeData);
        });

        binding.allEpisodesButton.setOnClickListener(view -> {
            if(!isInternetConnected()) {
                return;
            }
            startEpisodeActivity(contentDetailsItem);
        });

        binding.btnFavouritePodcast.setOnClickListener(view -> {
            if(!isInternetConnected()) {
                return;
            }
            // Guests are sent to the sign-in screen without animation, and no favourite change is
            // requested.
            if(!preferenceManager.hasActiveUser()) {
                Intent userAuthIntent = new Intent(mContext, UserAuthActivity.class);
                userAuthIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(userAuthIntent);
                return;
            }
            // Flips the bound flag: 1 asks to add and 0 asks to remove. The result comes back
            // through setContentStatusObserver, which updates the flag.
            if(binding.getIsFavourite()) {
                detailsViewModel.saveFavouriteStatus(0);
            } else {
                detailsViewModel.saveFavouriteStatus(1);
            }
        });
         binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if(!isInternetConnected()) {
                return;
            }
            if(!preferenceManager.hasActiveUser()) {
                Intent userAuthIntent = new Intent(mContext, UserAuthActivity.class);
                userAuthIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(userAuthIntent);
                return;
            }
            // Pressing like while liked clears to NONE; in any other state, disliked included, it
            // sets LIKE. So disliked plus like becomes liked in one step.
            if(contentLikeStatus != null && contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
            }
        });

         binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if(!isInternetConnected()) {
                return;
            }
            if(!preferenceManager.hasActiveUser()) {
                Intent userAuthIntent = new Intent(mContext, UserAuthActivity.class);
                userAuthIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(userAuthIntent);
                return;
            }
            // Mirrors the like handler: pressing dislike while disliked clears to NONE, otherwise
            // it sets DISLIKE.
            if(contentLikeStatus != null && contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
            }
        });
        // The progress bar shows only while the resume button has focus.
        binding.resumeWatchButton.setOnFocusChangeListener((view, b) -> {
            if(b) {
                binding.resumeProgress.setVisibility(View.VISIBLE);
            } else {
                binding.resumeProgress.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Observes the result of saving a favourite. LOADING shows the dialog. SUCCESS with data,
     * while favourites are enabled, shows a toast for the new state, stores it in the binding and
     * tells other screens. Every other status only dismisses the dialog.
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
                    if(contentStatusResources.getData() != null && ConfigHandler.isFavouriteEnabled) {
                        if(contentStatusResources.getData().isFavourite == 1) {
                            showToast(languagePreference.getTranslatedText("Added To Favourite"));
                        } else {
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        }
                        binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);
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
     * Observes like status. On SUCCESS with data the status is kept for the click handlers; a
     * guest's status is forced to NONE locally before the like view shows it.
     */
    private void setContentLikeStatusObserver() {
        detailsViewModel.getContentLikeStatus().observe(this, contentLikeStatusResources -> {
            switch (contentLikeStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    if(contentLikeStatusResources.getData() != null) {
                        contentLikeStatus = contentLikeStatusResources.getData();
                        if(!preferenceManager.hasActiveUser()) {
                            contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                        }
                        binding.phoenixLikeView.setVisibility(View.VISIBLE);
                        binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                    }
                    break;
                default:
                    dismissProgressDialog();
                    break;
            }
        });
    }




    /**
     * Draws from the current name, banner and poster fields. It runs once with intent data and
     * again after each details response.
     */
    private void updateUi() {

        ContentDetailsItem contentDetailsItem=new ContentDetailsItem();
        contentDetailsItem.setContentName(contentName);
        // An empty banner skips the load, so the banner view keeps whatever it showed before. A
        // banner that does load is blurred.
        if (!contentBanner.isEmpty()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(contentBanner)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)))
                    .placeholder(R.color.phoenix_content_placeholder_color)
                    .error(R.color.phoenix_content_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((binding.imageViewBanner));
        }

        // The poster is always requested; a failed load shows the default audio icon.
        Glide.with(mContext)
                .load(contentPoster)
                .placeholder(R.color.phoenix_content_placeholder_color)
                .error(R.drawable.phoenix_aod_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((binding.posterImageView));
        binding.textViewTitle.setText(contentName);
    }

    ContentDetailsViewModel detailsViewModel;

    /**
     * Set by handleSuccessResponse; the playback receiver and the episodes button read it.
     */
    ContentDetailsItem contentDetailsItem;

    /**
     * Observes details. SUCCESS marks whether the data came from cache; FAILED shows the message
     * as a toast. Any other status takes no action.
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
                    boolean isCachedResponse = detailsResource.responseType == Resources.ResponseType.CACHED;
                    handleSuccessResponse(detailsResource.getData(), isCachedResponse);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    showToast(detailsResource.getMessage());
                    break;
            }
        });
    }
    /**
     * Refreshes name, banner and poster from the response and redraws. The cast line is shown only
     * when its text is not empty. Metadata, favourite, episodes and resume steps run only when the
     * content has at least one child.
     */
    private void handleSuccessResponse(ContentDetailsItem contentDetails, boolean isCachedResponse) {
        contentName = contentDetails.getContentName();
        contentBanner = CommonUtils.parseImageUrl(contentDetails.getBannerDetails().getTvAppsBanner());
        contentPoster = CommonUtils.parseImageUrl(contentDetails.getPosterDetails().getTvAppsPoster());
        updateUi();

        String castMetaData = CommonUtils.getCastMetadata(contentDetails);
        if (!castMetaData.isEmpty()) {
            binding.castName.setText(castMetaData);
            binding.castName.setVisibility(View.VISIBLE);
        } else {
            binding.castName.setVisibility(View.GONE);
        }

        contentDetailsItem = contentDetails;
            if (contentDetails.getNoOfChildContent() > 0)
            {
                metaDataList.clear();
                // With 5 children this yields "5 " followed by the child level name that
                // CommonUtils derives from the structure UUID and content level.
                metaDataList.add(contentDetails.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(this, contentDetails.getStructureUUID(), contentDetails.getContentLevel()));
                if (contentDetails.getMaturityRating() != null && !contentDetails.getMaturityRating().equals("")) {
                    // The rating string must be numeric for Integer.parseInt. For rating "13" the
                    // default branch adds the maturity name followed by " 13+".
                    String maturityName = CommonUtils.getMaturity(this, Integer.parseInt(contentDetails.getMaturityRating()));
                    // For one specific application package only the maturity name is shown,
                    // without the number.
                    if (getPackageName().equals("com.chilling.tv")) {
                        metaDataList.add(maturityName);
                    } else {
                        metaDataList.add(maturityName + " " + contentDetails.getMaturityRating() + "+");
                    }
                }
                binding.setMetaDataList(metaDataList);
                if (featureHandler.isLoginEnabled() && ConfigHandler.isFavouriteEnabled) {
                    // The favourite mark is on only when a user is signed in and the item's flag
                    // is 1.
                    binding.setIsFavourite(preferenceManager.hasActiveUser() && contentDetails.getIsFavourite() == 1);
                    binding.btnFavouritePodcast.setVisibility(View.VISIBLE);
                }
                binding.allEpisodesButton.setVisibility(View.VISIBLE);
                // Focus moves to the call-to-action row once the episodes button is visible.
                binding.ctaContainer.requestFocus();
                // Only a fresh network response starts the resume fetch, so a cached result
                // followed by a fresh one sends a single request.
                if (featureHandler.isLoginEnabled() && preferenceManager.hasActiveUser() && !isCachedResponse) {
                    getNestedResumeData();}
                }
         }


    /**
     * Asks for resume data of the children under this parent (isParent = 1) and logs the
     * round-trip time in milliseconds.
     */
    private void getNestedResumeData() {
        ResumeStatusInput resumeInput = new ResumeStatusInput();
        resumeInput.setContentParentUuid(contentUUID);
        resumeInput.setIsParent(1);
        long startTime = System.currentTimeMillis();
        ResumeStatus resumeTask = new ResumeStatus(preferenceManager.getAccessToken(), resumeInput, (resumeStatusResponse, rawResponse) -> {
            long endTime = System.currentTimeMillis();
            Log.d(TAG, "fetchNestedResumeData response time : " + (endTime - startTime) + " ms");
            // A non-200 reply only stops the bar spinning, and nestedContentResumeData keeps its
            // earlier value, possibly null.
            if (resumeStatusResponse.getCode() == 200) {
                handleResumeStatus(resumeStatusResponse.getContentResumeData());
            } else {
                binding.resumeProgress.setIndeterminate(false);
            }
        });
        resumeTask.execute();
    }

    /**
     * Stores the reply for the play buttons and sets their layout. When isResume is 1, it fetches
     * the played length of the child UUID named in the reply.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        nestedContentResumeData = contentResumeData;
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);
        if (contentResumeData.getIsResume() == 1) {
            getMediaResumeData(contentResumeData.getContentUuid());
        }
    }

    /**
     * The parameter is the child's UUID from the resume reply and shadows the field of the same
     * name.
     */
    private void getMediaResumeData(String contentUUID) {
        MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(contentUUID);
        // 2 = audio content
        mediaDetailsInput.setContentType(2);
        GetMediaDetails resumeTask = new GetMediaDetails(this, preferenceManager.getAccessToken(), mediaDetailsInput, "PlayedLength", new GetMediaDetails.GetMediaDetailsListener() {
            @Override
            public void onGetMediaDetailsPreExecuted() {
                binding.resumeProgress.setIndeterminate(true);
            }

            @Override
            public void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String error) {
                dismissProgressDialog();
                // Only a 200 reply fills the bar; any other code falls back to the Play-only
                // layout.
                if (mediaDetailsOutput.getCode() == 200) {
                    VideoDetails videoDetails = mediaDetailsOutput.getData().getMediaDetails().getAudioDetails();
                    String duration = videoDetails.getDuration();
                    // Bar max and progress are both in seconds. A duration of 1800 seconds with a
                    // resume time of 600 fills one third of the bar.
                    int durationInSecond = CommonUtils.getVideoDurationInt(duration, CommonUtils.DURATION.TOTAL_SEC);
                    // The cast to int drops any fractional part of the resume time.
                    int resumeSecond = (int) videoDetails.getResumeTime();

                    Log.d(TAG, "Duration => " + durationInSecond);
                    Log.d(TAG, "Played => " + resumeSecond);

                    binding.resumeProgress.setIndeterminate(false);
                    binding.resumeProgress.setMax(durationInSecond);
                    binding.resumeProgress.setProgress(resumeSecond);
                } else {
                    updatePlaybackCtas(false);
                }
            }
        });
        resumeTask.execute();
    }



    /**
     * True shows Start Over and Resume, false shows only Play. Both paths stop the spinner and
     * return focus to the button row.
     */
    private void updatePlaybackCtas(boolean isResume) {
        if (isResume) {
            binding.watchNowButton.setText(this.languagePreference.getTranslatedText("Start Over"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phoenix_details_icon_start_over, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.VISIBLE);
        } else {
            binding.watchNowButton.setText(this.languagePreference.getTranslatedText("Play"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phoenix_details_icon_play, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.GONE);
        }
        binding.resumeProgress.setIndeterminate(false);
        binding.ctaContainer.requestFocus();
    }

    /**
     * Passes this content's UUID to the related-content fragment and adds it to the related
     * container.
     */
    private void attachRelatedFragment() {
        relatedContentFragment = new RelatedContentFragment();
        Bundle b = new Bundle();
        b.putString("Extra.Content.Uuid", contentUUID);
        relatedContentFragment.setArguments(b);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.relatedContainer, relatedContentFragment);
        ft.commit();
    }

    @Override
    public void startEpisodeActivity(ContentDetailsItem contentDetailsItem) {
        // The structure's level count decides whether the episodes screen should show seasons.
        int showStructureLevel = CommonUtils.getLevelCount(this, contentDetailsItem.getStructureUUID());
        int assetType = contentDetailsItem.getContentAssetType();
        Intent episodeIntent = new Intent(this, EpisodesActivity.class);
        // asset type 2 = audio
        episodeIntent.putExtra("Extra.Is.Audio", assetType == 2);
        episodeIntent.putExtra("Extra.Content.Banner", CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner()));
        episodeIntent.putExtra("Extra.Show.Uuid", contentDetailsItem.getContentUUID());
        episodeIntent.putExtra("Extra.Show.Name", contentDetailsItem.getContentName());
        // a three-level structure means the show has seasons
        episodeIntent.putExtra("Extra.Has.Seasons", showStructureLevel == 3);
        // The parent's child count is sent as the season count.
        episodeIntent.putExtra("Extra.Season.Count", contentDetailsItem.getNoOfChildContent());
        episodeIntent.putExtra("Extra.Episode.Intent.From", "intent-from-details");
        startActivity(episodeIntent);
    }
    /**
     * Sends "fav-status-changed" so other screens listening on LocalBroadcastManager can refresh.
     */
    private void broadcastFavouriteStatusChange() {
        if (ConfigHandler.isFavouriteEnabled) {
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }


    /**
     * Unregistering and clearing the handler keep a late broadcast or a pending one-second fetch
     * from running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
        resumeCallHandler.removeCallbacksAndMessages(null);
    }

}
