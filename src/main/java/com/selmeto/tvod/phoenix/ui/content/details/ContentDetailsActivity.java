/*
 * Shows the details screen for one content item on a TV layout. It starts from the name,
 * description and banner passed in the launching intent, then fills in full details, cast, related
 * rows, resume progress, favourite and like state as the view model and network calls report back.
 * onCreate wires the view model, listeners, adapters and observers, while onResume starts
 * observing content details only until initViewItems clears firstLoad. handleContentDetailsData
 * chooses how resume state is found: for a single item a media-details request compares played
 * time with the duration, and for a series a nested resume observer supplies the episode to
 * resume. A local playback broadcast refreshes the Play and Resume buttons in place, and related
 * content is paged in as grid focus nears the end of the loaded list.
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
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.GetRelatedContent;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.CastTypeDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.VideoDetails;
import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.input.RelatedContentInput;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvapi.output.RelatedContentOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.details.ContentDetailsRepo;
import com.selmeto.tvod.architecture.content.details.ContentDetailsViewModel;
import com.selmeto.tvod.common.BlurBuilder;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.CastAdapter;
import com.selmeto.tvod.phoenix.adaptor.RowContentAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityContentDetailsBinding;
import com.selmeto.tvod.phoenix.dialogs.ViewMoreDialog;
import com.selmeto.tvod.phoenix.ui.auth.UserAuthActivity;
import com.selmeto.tvod.phoenix.ui.cast.CastDetailsActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContentDetailsActivity extends BaseActivity implements ContentActionListener {

    private static final String TAG = ContentDetailsActivity.class.getSimpleName();
    /**
     * Remaining-seconds margin below which an item counts as finished rather than resumable. With
     * durationInt 3600, a resume time of 3590 leaves 10 seconds, so Resume is shown; a resume time
     * of 3597 leaves 3 seconds, so only Play is shown.
     */
    private static final int PROGRESS_TOLERANCE_SEC = 5;

    PhoenixActivityContentDetailsBinding binding;
    ViewMoreDialog viewMoreDialog;

    String contentUUID = "";
    String contentName = "";
    String contentDesc = "";
    String contentPoster = "";
    String contentBanner = "";
    String genre = "";
    String videoDuration = "";
    String censorRating = "";
    String releaseDate = "";
    String durationString = "";
    String trailerUUID = "";
    String structureUUID = "";
    /**
     * Level of this item inside its structure, taken from the details response; used with
     * structureUUID to name the child level in the metadata row.
     */
    int contentLevel = 0;
    /**
     * 0 for a directly playable item and 1 for a parent such as a series; it selects between the
     * single-item and nested resume paths throughout the screen.
     */
    int isParent = 0;
    /**
     * Total duration in seconds, parsed only for published non-parent items; the resume checks
     * subtract resume times from it, so it stays 0 until details arrive.
     */
    int durationInt = 0;
    boolean isMediaPublished = false;
    /**
     * True until initViewItems runs once; it gates the details observer registration in onResume
     * and the one-time initViewItems call in the nested resume observer.
     */
    boolean firstLoad = true;
    boolean isExternalFeed = false;
    boolean isLiveContent = false;
    Context mContext;
    Bitmap blurredBackground;
    ContentDetailsItem curContentItem;
    List<CastDetailsItem> castList = new ArrayList<>();
    CastAdapter castAdapter = null;
    List<String> metaDataList = new ArrayList<>();
    List<String> customFieldList = new ArrayList<>();

    // Related Content
    int page = 1;
    /**
     * Page size sent as the limit of each related-content request; with page used as the offset,
     * each request asks for the next page of this size.
     */
    int perPage = 10;
    /**
     * Total count reported by the server; paging stops once relatedContentList reaches this size.
     */
    int totalRelatedContent;
    List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    RowContentAdapter relatedContentAdapter = null;
    /**
     * Number of related items the adapter has already been told about, so the next load notifies
     * only the newly appended range.
     */
    int notifiedRelatedCount = 0;
    /**
     * Set while a related-content request is in flight so grid focus changes do not start a second
     * request for the same page.
     */
    boolean isRelatedLoading = false;

    ContentDetailsViewModel detailsViewModel;
    /**
     * Kept in a field so setResumeStatusObserver attaches it to the nested resume LiveData only
     * once, even if it is reached again.
     */
    private Observer<Resources<ContentResumeData>> nestedResumeStatusObserver;
    private ContentLikeStatus contentLikeStatus;
    /**
     * Episode resume data for a series; the Resume and Play buttons pass it instead of
     * curContentItem when isParent is 1.
     */
    private ContentResumeData nestedContentResumeData;

    /**
     * Builds the screen, reads the intent extras, creates the view model from a repository keyed
     * by the content UUID and starts the related, favourite and (when login is enabled) like
     * requests; the content details themselves are observed from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityContentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered here and removed in onDestroy, so playback changes made in the player update
        // this screen while it exists, including while it is in the background.
        LocalBroadcastManager.getInstance(ContentDetailsActivity.this).registerReceiver(playbackStatusReceiver, new IntentFilter("playback-status-changed"));

        mContext = this;
        // Main-looper handler used by the playback receiver to schedule delayed nested resume
        // refreshes; onDestroy clears its pending work.
        resumeCallHandler = new Handler(Looper.getMainLooper());

        // Get Extras
        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        isParent = getIntent().getIntExtra("Extra.Is.Parent", 0);
        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");

        // The repository is bound to this content UUID and details query, so the view model it
        // backs serves this item only.
        ContentDetailsRepo repo = new ContentDetailsRepo.Builder(mContext, contentUUID)
                .setDetailsQuery("Phoenix_VodContentDetails")
                .build();
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory = ContentDetailsViewModel.getFactory(repo);
        detailsViewModel = new ViewModelProvider(ContentDetailsActivity.this, factory).get(ContentDetailsViewModel.class);

        // Must run before listeners and adapters so the binding already holds a placeholder
        // content item and translated button labels.
        updateUIItems();
        setupListeners();

        castAdapter = new CastAdapter(ContentDetailsActivity.this, castList, this::castItemSelected);
        binding.gridViewCast.setAdapter(castAdapter);

        // Cast
        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));

        getRelatedContents();

        setContentStatusObserver();

        // The like row and its observer exist only when login is enabled, so contentLikeStatus
        // stays null otherwise.
        if (featureHandler.isLoginEnabled()) {
            binding.iconCtaLinear.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }
    }

    /**
     * Shows the intent's name and description at once through a temporary ContentDetailsItem, so
     * the screen is not blank before the details request finishes; the full item replaces it in
     * handleContentDetailsData.
     */
    private void updateUIItems() {
        ContentDetailsItem incomingContentItem = new ContentDetailsItem();
        incomingContentItem.setContentName(contentName);
        incomingContentItem.setContentDesc(contentDesc);
        binding.setContentItem(incomingContentItem);

        // Focus is requested after a short delay, presumably so it lands after the layout has been
        // attached and measured.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.textViewDesc.requestFocus();
        }, 100);

        // CTAs
        binding.resumeWatchButton.setText(languagePreference.getTranslatedText("Resume"));
        binding.watchNowButton.setText(languagePreference.getTranslatedText("Play"));
        binding.allEpisodesButton.setText(languagePreference.getTranslatedText("Seasons & Episodes"));
        binding.watchTrailerButton.setText(languagePreference.getTranslatedText("Watch Trailer"));

        // Cast and More Like This
        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));

        // Likes & Ratings
        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();
    }

    /**
     * Wires click handlers for every CTA and the like row, plus focus handlers that scroll back to
     * the top whenever a top-row button gains focus.
     */
    private void setupListeners() {
        //onClickListeners
        binding.textViewDesc.setOnClickListener(view -> {
            // A new dialog is created on each click, and the blur thread is started after
            // showDialog so it has a dialog to apply the background to.
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(contentName, contentDesc, contentPoster);
            new BlurredBGThread().start();
        });

        binding.resumeWatchButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            // A single item resumes itself; a series resumes the episode named in the nested
            // resume data, which is only set once the nested observer has delivered.
            if (isParent == 0) {
                resumeContent(curContentItem);
            } else {
                resumeContent(nestedContentResumeData);
            }
        });

        binding.watchNowButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            if (isParent == 0) {
                playFormStart(curContentItem);
            } else {
                playFormStart(nestedContentResumeData);
            }
        });

        binding.allEpisodesButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            // Opens the episode list only when the parent reports at least one child; otherwise a
            // translated toast is shown.
            if (curContentItem.getNoOfChildContent() > 0) {
                startEpisodeActivity(curContentItem);
            } else {
                showToast(languagePreference.getTranslatedText("No Media Available"));
            }
        });

        binding.watchTrailerButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            playTrailer(curContentItem);
        });

        binding.btnFavourite.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            // Favourite, like and dislike all send a signed-out user to the login screen instead
            // of saving anything.
            if (!preferenceManager.hasActiveUser()) {
                //Forced Login: User not logged in. Open Login Screen
                Intent authIntent = new Intent(mContext, UserAuthActivity.class);
                authIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(authIntent);
            } else {
                // Mark as Favourite or Remove as Favourite
                if (binding.getIsFavourite()) {
                    detailsViewModel.saveFavouriteStatus(0);
                } else {
                    detailsViewModel.saveFavouriteStatus(1);
                }
            }
        });

        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;
            if (!preferenceManager.hasActiveUser()) {
                //Forced Login: User not logged in. Open Login Screen
                Intent authIntent = new Intent(mContext, UserAuthActivity.class);
                authIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(authIntent);
            } else {
                // Toggle like status
                if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
                    detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
                } else {
                    detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
                }
            }
        });

        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;
            if (!preferenceManager.hasActiveUser()) {
                //Forced Login: User not logged in. Open Login Screen
                Intent authIntent = new Intent(mContext, UserAuthActivity.class);
                authIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(authIntent);
            } else {
                // Toggle dislike status
                if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
                    detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
                } else {
                    detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
                }
            }
        });

        //onFocusListeners
        binding.watchNowButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        // The progress bar under Resume is visible only while that button has focus.
        binding.resumeWatchButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.resumeProgress.setVisibility(View.VISIBLE);
                scrollToTop();
            } else {
                binding.resumeProgress.setVisibility(View.GONE);
            }
        });

        binding.watchTrailerButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        binding.allEpisodesButton.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        binding.btnFavourite.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });
    }

    /**
     * fling(0) halts any fling still in progress so it does not carry the view past the scrollTo
     * that follows.
     */
    private void scrollToTop() {
        binding.nestedScrollView.fling(0);
        binding.nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Requests one page of related content for this item; the page counter is passed as the offset
     * and perPage as the limit.
     */
    private void getRelatedContents() {
        RelatedContentInput relatedContentInput = new RelatedContentInput();
        relatedContentInput.setParentUUID(contentUUID);
        relatedContentInput.setLimit(perPage);
        relatedContentInput.setOffset(page);
        isRelatedLoading = true;

        GetRelatedContent getRelatedContent = new GetRelatedContent(mContext, preferenceManager.getAccessToken(), relatedContentInput, "GetRelatedContents", new GetRelatedContent.GetRelatedContentListener() {
            @Override
            public void onGetRelatedContentPreExecuted() {

            }

            @Override
            public void onGetRelatedContentPostExecuted(RelatedContentOutput relatedContentOutput, String responseString) {
                // Cleared before the result is checked, so a failed or empty response still allows
                // a later page request.
                isRelatedLoading = false;
                // Only a 200 response with at least one related group appends items; otherwise the
                // list, total and adapter are left as they were.
                if (relatedContentOutput.getCode() == 200 && relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {

                    totalRelatedContent = relatedContentOutput.getData().getRelatedContentListData().getPageInfo().getTotalCount();

                    // Each related group contributes its content list, so one page can add several
                    // groups' items to the flat list.
                    for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData : relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData()) {
                        relatedContentList.addAll(relatedContentData.getContentList());
                    }

                    setRelatedContentAdapter(relatedContentList);
                }
            }
        });
        getRelatedContent.execute();
    }

    /**
     * Creates the adapter on the first page and reveals the row and its heading; later pages only
     * notify the appended range. Example: after a first page of 10 and a second of 10, the second
     * call notifies insertion at 10 with count 10.
     */
    private void setRelatedContentAdapter(List<ContentDetailsItem> contentDetailsList) {
        if (relatedContentAdapter == null) {
            // The adapter is given relatedContentList itself, so later addAll calls change its
            // data directly and only the notification is needed.
            relatedContentAdapter = new RowContentAdapter(ContentDetailsActivity.this, contentDetailsList, ContentDetailsActivity.this);
            binding.gridViewRelated.setAdapter(relatedContentAdapter);
            binding.gridViewRelated.setVisibility(View.VISIBLE);
            binding.tvRelatedHeading.setVisibility(View.VISIBLE);
        } else {
            relatedContentAdapter.notifyItemRangeInserted(notifiedRelatedCount, relatedContentList.size() - notifiedRelatedCount);
        }
        notifiedRelatedCount = relatedContentList.size();
    }

    /**
     * Observes the view model's details LiveData: loading shows the progress dialog, failure shows
     * the server message, and success hands non-null data to handleContentDetailsData.
     */
    private void getContentDetails() {
        detailsViewModel.getContentDetails().observe(this, contentDetailsResources -> {
            Log.d(TAG, "Content Details Resource Changed; " + contentDetailsResources.getStatus() + "; " + contentDetailsResources.getResponseType());
            switch (contentDetailsResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;

                case SUCCESS:
                    handleSuccessResponse(contentDetailsResources);
                    break;

                case FAILED:
                    dismissProgressDialog();
                    showToast(contentDetailsResources.getMessage());
                    break;
            }
        });
    }

    /**
     * A success with no data is treated as empty: the dialog is dismissed and a No Data toast is
     * shown instead of populating the screen.
     */
    private void handleSuccessResponse(Resources<ContentDetailsItem> contentDetailsResources) {
        if (contentDetailsResources.getData() == null) {
            dismissProgressDialog();
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }

        handleContentDetailsData(contentDetailsResources.getData());
    }

    /**
     * Used only for series. The first non-loading result, success or failure, runs initViewItems
     * once through firstLoad; success then updates the CTAs from the episode resume data.
     */
    private void setResumeStatusObserver() {
        if (nestedResumeStatusObserver == null) {
            nestedResumeStatusObserver = resumeStatusResources -> {
                Log.d(TAG, "Resume Status Resource Changed; " + resumeStatusResources.getStatus() + "; " + resumeStatusResources.getResponseType());
                if (resumeStatusResources.status != Resources.Status.LOADING && firstLoad) {
                    initViewItems();
                }
                switch (resumeStatusResources.status) {
                    case LOADING:
                        showProgressDialog();
                        break;

                    case SUCCESS:
                        handleResumeStatus(resumeStatusResources.getData());
                        break;

                    case FAILED:
                        // On failure the progress bar stops spinning so it no longer looks busy.
                        binding.resumeProgress.setIndeterminate(false);
                        break;
                }
            };

            detailsViewModel.getNestedResumeData().observe(this, nestedResumeStatusObserver);
        }
    }

    /**
     * Stores the episode data for the Resume and Play buttons, switches the CTAs, and only when
     * isResume is 1 fetches that episode's played length to fill the progress bar.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        nestedContentResumeData = contentResumeData;
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);
        if (contentResumeData.getIsResume() == 1) {
            getMediaResumeData(contentResumeData.getContentUuid());
        }
    }

    /**
     * Fetches the played length and duration of one video (content type 1). A single item uses it
     * to decide whether Resume is shown; a series uses it only to fill the progress bar, since the
     * CTAs were already set from the nested resume data.
     */
    private void getMediaResumeData(String videoUUID) {
        MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(videoUUID);
        mediaDetailsInput.setContentType(1);

        GetMediaDetails getMediaDetails = new GetMediaDetails(ContentDetailsActivity.this, preferenceManager.getAccessToken(), mediaDetailsInput, "PlayedLength", new GetMediaDetails.GetMediaDetailsListener() {
            @Override
            public void onGetMediaDetailsPreExecuted() {
                // A single item blocks the screen with the progress dialog, while a series only
                // turns the Resume progress bar indeterminate.
                if (isParent == 0) {
                    showProgressDialog();
                } else {
                    binding.resumeProgress.setIndeterminate(true);
                }
            }

            @Override
            public void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String rawResponse) {
                dismissProgressDialog();
                if (mediaDetailsOutput.getCode() == 200) {
                    VideoDetails videoDetails = mediaDetailsOutput.getData().getMediaDetails().getVideoDetails();
                    String videoDuration = videoDetails.getDuration();
                    // The bar's maximum comes from the duration in this response, whereas the
                    // single-item Resume decision below uses durationInt from the content details.
                    int totalDuration = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                    int playedLength = (int) videoDetails.getResumeTime();
                    Log.d(TAG, "Duration => " + totalDuration);
                    Log.d(TAG, "Played => " + playedLength);

                    if (isParent == 0) {
                        // Resume needs time both played and remaining: with durationInt 1200 and
                        // played 600, 600 seconds remain, above the tolerance, so Resume is shown.
                        updatePlaybackCtas(playedLength > 0 && (durationInt - playedLength > PROGRESS_TOLERANCE_SEC));
                    }
                    binding.resumeProgress.setIndeterminate(false);
                    binding.resumeProgress.setMax(totalDuration);
                    binding.resumeProgress.setProgress(playedLength);
                } else {
                    // Any non-200 reply falls back to Play only.
                    updatePlaybackCtas(false);
                }
            }
        });
        getMediaDetails.execute();
    }

    /**
     * Fills the screen from the full details: stores the item, derives published, live and
     * structure flags, parses duration and image URLs, picks the resume path, and builds the
     * metadata and cast sections.
     */
    public void handleContentDetailsData(ContentDetailsItem contentDetails) {

        this.curContentItem = contentDetails;
        binding.setContentItem(contentDetails);

        // External feeds count as published without encoding, and only they can be live; hosted
        // media is published only when isEncoded is 1.
        isExternalFeed = contentDetails.getVideoDetails().isFeed();
        if (isExternalFeed) {
            isMediaPublished = true;
            isLiveContent = contentDetails.getVideoDetails().isLiveFeed();
        } else {
            isMediaPublished = contentDetails.getIsEncoded() == 1;
        }
        structureUUID = contentDetails.getStructureUUID();
        contentLevel = contentDetails.getContentLevel();
        CommonUtils.getLevelCount(mContext, structureUUID);

        if (isParent == 1) {
            binding.allEpisodesButton.setVisibility(View.VISIBLE);
        }

        this.contentName = contentDetails.getContentName();
        this.contentDesc = contentDetails.getContentDesc();
        this.trailerUUID = contentDetails.getContentTrailerUUID();
        this.videoDuration = contentDetails.getVideoDetails().getDuration();

        // Duration is parsed only for published single items with a non-blank duration, so
        // durationInt and durationString keep their previous values otherwise.
        if (isParent == 0 && isMediaPublished) {
            if (!videoDuration.trim().isEmpty()) {
                durationInt = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                durationString = CommonUtils.formatVideoDuration(videoDuration, CommonUtils.DURATION_FORMAT.STANDARD);
            }
        }
        this.contentPoster = CommonUtils.parseImageUrl(contentDetails.getPosterDetails().getTvAppsPoster());
        this.contentBanner = CommonUtils.parseImageUrl(contentDetails.getBannerDetails().getTvAppsBanner());

        // A signed-in user on hosted content gets resume handling: a published single item shows
        // its CTAs and then fetches its played length, while a series waits for the nested resume
        // observer to call initViewItems. Every other case shows the CTAs at once.
        if (preferenceManager.getUserUUID() != null && !isExternalFeed) { // Logged In
            if (isParent == 0 && isMediaPublished) {
                initViewItems();
                getMediaResumeData(contentUUID);
            } else if (isParent == 1) { // Series
                setResumeStatusObserver();
            } else {
                initViewItems();
            }
        } else {
            initViewItems();
        }

        customFieldList = contentDetails.getCustomMetadata("Rating", "Year", "Genre");
        binding.setCustomFieldList(customFieldList);

        // Rebuilt from scratch on each details delivery so repeated updates do not duplicate
        // entries.
        metaDataList = new ArrayList<>();
        if (releaseDate.trim().length() > 0) {
            metaDataList.add(releaseDate);
        }
        if (genre.trim().length() > 0) {
            metaDataList.add(genre);
        }
        if (videoDuration.trim().length() > 0 && isMediaPublished) {
            metaDataList.add(durationString);
        }
        // Series show their child count with the level name from the structure, for example 8
        // followed by that level's name.
        if (isParent == 1 && contentDetails.getNoOfChildContent() > 0) {
            metaDataList.add(contentDetails.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(mContext, structureUUID, contentLevel));
        }
        // The rating string is parsed as an integer to look up its maturity name; for rating 13
        // the entry is that name followed by 13+, except in one application package where only the
        // name is shown.
        if (contentDetails.getMaturityRating() != null && !contentDetails.getMaturityRating().equals("")) {
            String maturityName = CommonUtils.getMaturity(ContentDetailsActivity.this, Integer.parseInt(contentDetails.getMaturityRating()));
            if (getPackageName().equals("com.chilling.tv")) {
                metaDataList.add(maturityName);
            } else {
                metaDataList.add(maturityName + " " + contentDetails.getMaturityRating() + "+");
            }
        }
        updateMetaData();

        // A non-empty cast list replaces the adapter's data and reveals the cast section; with no
        // cast the episodes button gets a 20dp bottom margin instead.
        if (contentDetails.getCastDetails().size() > 0) {
            castList.clear();
            castList.addAll(contentDetails.getCastDetails());
            castAdapter.notifyDataSetChanged();
            binding.tvCastHeading.setVisibility(View.VISIBLE);
            binding.gridViewCast.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.allEpisodesButton.getLayoutParams();
            param.setMargins(0, 0, 0, CommonUtils.convertDpToPixel(mContext, 20));
            binding.allEpisodesButton.setLayoutParams(param);
        }
    }

    /**
     * Reacts to favourite saves: on success with favourites enabled it toasts the new state,
     * updates the bound flag and button, and tells other screens through a local broadcast. Other
     * states only dismiss the dialog.
     */
    private void setContentStatusObserver() {
        detailsViewModel.getContentStatus().observe(ContentDetailsActivity.this, favouriteResource -> {
            Log.d(TAG, "contentStatusResources: " + favouriteResource);
            switch (favouriteResource.status) {
                case LOADING:
                    showProgressDialog();
                    break;

                case SUCCESS:
                    dismissProgressDialog();
                    if (favouriteResource.getData() != null && ConfigHandler.isFavouriteEnabled) {
                        if (favouriteResource.getData().isFavourite == 1) {
                            showToast(languagePreference.getTranslatedText("Added To Favourite"));
                        } else {
                            showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                        }
                        binding.setIsFavourite(favouriteResource.getData().isFavourite == 1);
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
     * Stores the latest like state for the toggle handlers and shows it; for a signed-out user the
     * state is forced to none so nothing appears selected.
     */
    private void setContentLikeStatusObserver() {
        detailsViewModel.getContentLikeStatus().observe(ContentDetailsActivity.this, likeStatusResources -> {
            switch (likeStatusResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;

                case SUCCESS:
                    dismissProgressDialog();
                    if (likeStatusResources.getData() != null) {
                        contentLikeStatus = likeStatusResources.getData();
                        if (!preferenceManager.hasActiveUser()){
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
     * Collects the distinct cast type UUIDs and names from the list into sets and logs them; it
     * returns early on a null or empty list and does not change the list.
     */
    private void sortCastItems(ArrayList<CastDetailsItem> castDetailsList) {

        Set<String> castTypeUUIDs = new HashSet<>();
        Set<String> castTypes = new HashSet<>();

        if (castDetailsList == null || castDetailsList.size() == 0) {
            return;
        }

        for (int i = 0; i < castDetailsList.size(); i++) {
            CastTypeDetails castType = castDetailsList.get(i).getCastTypeDetails();
            castTypeUUIDs.add(castType.getCastTypeUUID());
            castTypes.add(castType.getCastTypeName());
        }

        Log.d(TAG, "Non repeated Cast Type UUIDs =>\n" + castTypeUUIDs);

        Log.d(TAG, "Non repeated Cast Types =>\n" + castTypes);
    }

    /**
     * Opens the cast member's own details screen with its UUID, name, image URL, bio and type
     * name. With no connection it shows a dialog whose retry action calls this method again with
     * the same item.
     */
    public void castItemSelected(CastDetailsItem castItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(ContentDetailsActivity.this, () -> castItemSelected(castItem));
            return;
        }

        Intent castDetailsIntent = new Intent(mContext, CastDetailsActivity.class);
        castDetailsIntent.putExtra("Extra.Cast.Uuid", castItem.getCastUUID());
        castDetailsIntent.putExtra("Extra.Cast.Name", castItem.getCastName());
        castDetailsIntent.putExtra("Extra.Cast.Image", castItem.getCastImageDetails().getFileUrl());
        castDetailsIntent.putExtra("Extra.Cast.Bio", castItem.getCastBio());
        castDetailsIntent.putExtra("Extra.Cast.Type.Name", castItem.getCastTypeDetails().getCastTypeName());
        startActivity(castDetailsIntent);
    }

    /**
     * Routes a related item by its structure. No structure UUID, or level 0, opens another details
     * screen. Level 1 plays directly when the structure has 2 levels and otherwise opens that
     * season's episode list. Deeper levels play directly.
     */
    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(ContentDetailsActivity.this, () -> onItemClicked(contentItem));
            return;
        }

        if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            int contentLevel = contentItem.getContentLevel();
            int levelCount = CommonUtils.getLevelCount(ContentDetailsActivity.this, contentItem.getStructureUUID());
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) { // Season
                if (levelCount == 2) {
                    playContent(contentItem);
                } else {
                    startEpisodeActivityForSeason(contentItem);
                }
            } else {
                playContent(contentItem);
            }
        }
    }

    /**
     * Loads the next related page when focus reaches the fifth item from the end. With 10 loaded,
     * position 4 gives currentPosition 5, which equals 10 minus 5, so page 2 is requested; nothing
     * is requested while loading or once the total is reached.
     */
    @Override
    public void onGridItemSelected(int position, View view, ContentDetailsItem contentItem) {
        int currentPosition = position + 1;
        if (!isRelatedLoading && totalRelatedContent != relatedContentList.size() && currentPosition == relatedContentList.size() - 5) {
            if (!isInternetConnected()) return;
            page++;
            getRelatedContents();
        }
    }

    public void updateMetaData() {
        binding.setMetaDataList(metaDataList);
    }

    /**
     * Switches between a Start Over plus Resume pair and a lone Play button, then stops the
     * progress spinner and moves focus back to the CTA row.
     */
    private void updatePlaybackCtas(boolean isResume) {
        if (isResume) {
            binding.watchNowButton.setText(languagePreference.getTranslatedText("Start Over"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phoenix_details_icon_start_over, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.VISIBLE);
        } else {
            binding.watchNowButton.setText(languagePreference.getTranslatedText("Play"));
            binding.watchNowButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phoenix_details_icon_play, 0, 0, 0);
            binding.watchNowButton.setVisibility(View.VISIBLE);
            binding.resumeWatchButton.setVisibility(View.GONE);
        }
        binding.resumeProgress.setIndeterminate(false);
        binding.ctaContainer.requestFocus();
    }

    /**
     * Shows the CTAs that suit the loaded item: Play only for published non-parent items, Trailer
     * only with a trailer UUID, and Favourite when enabled, marked only for a signed-in user. It
     * needs curContentItem to be set, and it clears firstLoad.
     */
    private void initViewItems() {
        dismissProgressDialog();
        firstLoad = false;

        if (isMediaPublished && isParent == 0) {
            binding.watchNowButton.setVisibility(View.VISIBLE);
        } else {
            binding.watchNowButton.setVisibility(View.GONE);
        }

        if (trailerUUID.length() != 0) {
            binding.watchTrailerButton.setVisibility(View.VISIBLE);
        } else {
            binding.watchTrailerButton.setVisibility(View.GONE);
        }

        if (ConfigHandler.isFavouriteEnabled) {
            binding.setIsFavourite(preferenceManager.hasActiveUser() && curContentItem.getIsFavourite() == 1);
            binding.btnFavourite.setVisibility(View.VISIBLE);
        }

        binding.ctaContainer.requestFocus();
        firstLoad = false;
    }

    /**
     * Sends a fav-status-changed local broadcast with no extras so other screens can refresh their
     * favourite state.
     */
    private void broadcastFavouriteStatusChange() {
        if (ConfigHandler.isFavouriteEnabled) {
            Intent favouriteStatusIntent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(favouriteStatusIntent);
        }
    }

    /**
     * Details are observed only while firstLoad is true, which initViewItems clears once the
     * screen has been populated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstLoad) {
            getContentDetails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
        // Drops any delayed nested resume refresh so it cannot run after the screen is gone.
        resumeCallHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Handle Playback status change locally
     */
    private Handler resumeCallHandler;
    /**
     * Handles playback changes sent by the player. Live content and signed-out users are ignored.
     * A single item updates its CTAs and progress from the reported resume time when the UUID
     * matches; a series re-fetches nested resume data after one second and lets its observer
     * update the screen.
     */
    private final BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String changedContentUUID = intent.getStringExtra("Extra.Content.Uuid");
            int changedResumeTime = intent.getIntExtra("Extra.Resume.Time", 0);
            String parentUUID = intent.getStringExtra("Extra.Content.Parent.Uuid");
            Log.d(TAG, "Playback status changed, Refreshing. Extra Data ->"
                    + "\nContent UUID:- " + changedContentUUID
                    + "; Resume Time: " + changedResumeTime
            );

            if (isLiveContent || preferenceManager.getUserUUID() == null) return;

            if (isParent == 0) {
                // The UUID is compared against the loaded item, so broadcasts that arrive before
                // details load, or that concern other content, are ignored.
                if (curContentItem == null || !changedContentUUID.equals(curContentItem.getContentUUID())) return;
                if (!isMediaPublished) return;
                updatePlaybackCtas(changedResumeTime > 0 && durationInt - changedResumeTime > PROGRESS_TOLERANCE_SEC);
                // The progress bar is updated only when more than the tolerance remains; a resume
                // time near the end leaves the earlier value in place.
                if (durationInt - changedResumeTime > PROGRESS_TOLERANCE_SEC) {
                    binding.resumeProgress.setMax(durationInt);
                    binding.resumeProgress.setProgress(changedResumeTime);
                }
            } else {
                binding.resumeProgress.setIndeterminate(true);
                resumeCallHandler.postDelayed(() -> detailsViewModel.fetchNestedResumeData(), 1000);
            }
        }
    };

    /**
     * The screenshot is taken on the UI thread, blurred once off it and cached in blurredBackground.
     * Later dialogs reuse it, and the dialog is only touched on the UI thread.
     */
    class BlurredBGThread extends Thread {
        /**
         * Blurs a screenshot of the window off the UI thread and gives it to the details dialog.
         * The screenshot is taken here, on the thread constructing this object, and only while no
         * blurred background is cached; later dialogs reuse the cached bitmap.
         */
        private final Bitmap screenShot = blurredBackground == null
                ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;

        @Override
        public void run() {
            // The overlay and blur with radius 20 run on this worker thread; the result is kept in
            // blurredBackground so later dialog openings skip this work.
            super.run();
            if (blurredBackground == null) {
                Bitmap background = CommonUtils.getOverlay(screenShot);
                blurredBackground = BlurBuilder.blur(mContext, background, 20);
            }
            // The dialog is touched only on the UI thread, and only if one has been created.
            runOnUiThread(() -> {
                if (viewMoreDialog != null)
                    viewMoreDialog.setDialogBg(blurredBackground);
            });
        }
    }

}
