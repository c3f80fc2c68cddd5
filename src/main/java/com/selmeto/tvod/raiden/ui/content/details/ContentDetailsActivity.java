/*
 * Shows one content item's details screen and drives its play, resume, trailer, episode, favourite
 * and like actions. onCreate reads the item's identifiers from the launching Intent, builds the
 * view model over a details repository, wires click and focus listeners and starts a paged
 * related-content request. onResume then subscribes to the details LiveData until the first full
 * initialisation clears firstLoad. When details arrive, handleContentDetailsData derives the
 * published and feed flags and picks how resume state is fetched: a media-details call for a
 * single item, or the view model's nested resume data for a parent item. A local
 * "playback-status-changed" broadcast refreshes the Play/Start Over/Resume buttons after playback,
 * and onDestroy unregisters the receiver and drops pending delayed calls.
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
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.CastAdapter;
import com.selmeto.tvod.raiden.adaptor.RowContentAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityContentDetailsBinding;
import com.selmeto.tvod.raiden.dialogs.ViewMoreDialog;
import com.selmeto.tvod.raiden.ui.auth.UserAuthActivity;
import com.selmeto.tvod.raiden.ui.cast.CastDetailsActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also acts as the ContentActionListener for the related-content row, so it receives item clicks
 * there and the grid selection events that drive pagination.
 */
public class ContentDetailsActivity extends BaseActivity implements ContentActionListener {
    private static final String TAG = ContentDetailsActivity.class.getSimpleName();

    /**
     * All view access goes through this binding, which onCreate sets before any listener or
     * observer can fire.
     */
    RaidenActivityContentDetailsBinding binding;
    Context mContext;

    /**
     * The empty defaults are replaced in onCreate by Intent extras, which are null when an extra
     * is absent; handleContentDetailsData later replaces name, description, poster, banner and
     * videoDuration with the server's values.
     */
    String contentUUID = "", contentName = "", contentDesc = "", contentPoster = "", contentBanner = "", genre = "", videoDuration = "";
    String censorRating = "", releaseDate = "", durationString = "";
    /**
     * initViewItems shows the trailer button only when this is non-empty after details arrive.
     */
    String trailerUUID = "";

    String structureUUID = "";
    /**
     * isParent comes from the Intent: 0 means a single playable item whose own resume state is
     * used, 1 means an item with child content, whose resume and play target is
     * nestedContentResumeData.
     */
    int contentLevel = 0, isParent = 0;

    /**
     * Total seconds of the item's video; it is set only for a published single item with a
     * non-empty duration and stays 0 otherwise.
     */
    int durationInt = 0;
    /**
     * firstLoad stays true until initViewItems runs; onResume keeps re-subscribing to details and
     * the nested resume observer keeps initialising while it is true.
     */
    boolean isMediaPublished = false, firstLoad = true, isExternalFeed = false, isLiveContent = false;

    CastAdapter castAdapter;
    List<CastDetailsItem> castList = new ArrayList<>();

    List<String> metaDataList = new ArrayList<>();
    List<String> customFieldList = new ArrayList<>();

    ContentDetailsViewModel detailsViewModel;

    ViewMoreDialog viewMoreDialog;
    Bitmap blurredBackground;

    /**
     * page is sent as the related-content offset and onGridItemSelected increments it; perPage is
     * the limit of each request.
     */
    int page = 1, perPage = 10;

    /**
     * The adapter is built on this same list, so later pages appended with addAll show up after
     * notifyDataSetChanged.
     */
    List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    RowContentAdapter relatedContentAdapter;
    /**
     * Total count reported by the server's page info; pagination stops once the list reaches this
     * size.
     */
    int totalRelatedContent;
    /**
     * Null until details arrive; the play, trailer, episodes and favourite paths read it.
     */
    ContentDetailsItem curContentItem;

    /**
     * Last like state from the view model; the like and dislike buttons toggle relative to it.
     */
    private ContentLikeStatus contentLikeStatus;
    /**
     * Main-looper handler for the delayed nested resume refetch; onDestroy clears its pending
     * callbacks.
     */
    private Handler resumeCallHandler;
    /**
     * Kept so the nested resume observer is created and registered only once, however often
     * details are delivered.
     */
    private Observer<Resources<ContentResumeData>> nestedResumeStatusObserver;
    /**
     * Kept so old observers can be removed before subscribing again, since onResume may call
     * getContentDetails several times.
     */
    private LiveData<Resources<ContentDetailsItem>> contentDetailsLiveData;
    /**
     * Child item to resume or play when this screen shows a parent, filled by handleResumeStatus.
     */
    private ContentResumeData nestedContentResumeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityContentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before any request starts so playback updates are never missed; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                playbackStatusReceiver, new IntentFilter("playback-status-changed")
        );

        mContext = this;
        resumeCallHandler = new Handler(Looper.getMainLooper());

        contentUUID = getIntent().getStringExtra("Extra.Content.Uuid");
        contentName = getIntent().getStringExtra("Extra.Content.Name");
        isParent = getIntent().getIntExtra("Extra.Is.Parent", 0);

        contentDesc = getIntent().getStringExtra("Extra.Content.Desc");
        contentBanner = getIntent().getStringExtra("Extra.Content.Banner");

        // The repository is keyed by contentUUID and told which details query to run; the view
        // model below reads details, resume, favourite and like state through it.
        ContentDetailsRepo repo = new ContentDetailsRepo.Builder(mContext, contentUUID)
                .setDetailsQuery("Raiden_VodContentDetails").build();
        ContentDetailsViewModel.ContentDetailsViewModelFactory factory = ContentDetailsViewModel.getFactory(repo);
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so its LiveData survives recreation.
        detailsViewModel = new ViewModelProvider(this, factory).get(ContentDetailsViewModel.class);

        // The placeholder from Intent data is shown before listeners are wired and before any
        // server data arrives.
        updateUIItems();
        setupListeners();

        // The cast adapter is bound to castList, which handleContentDetailsData later refills in
        // place.
        castAdapter = new CastAdapter(ContentDetailsActivity.this, castList, this::castItemSelected);
        binding.gridViewCast.setAdapter(castAdapter);
        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));

        // Related content is requested at once and does not wait for the details response.
        getRelatedContents();

        // The favourite observer is always registered; the like observer and the icon row are only
        // used when login is enabled.
        setContentStatusObserver();
        if (featureHandler.isLoginEnabled()) {
            binding.iconCtaLinear.setVisibility(View.VISIBLE);
            setContentLikeStatusObserver();
        }
    }

    /**
     * Binds a placeholder item holding only name and description from the Intent so text shows
     * while details load, and applies translated button labels and like-view config flags.
     */
    private void updateUIItems() {
        ContentDetailsItem incomingContentItem = new ContentDetailsItem();
        incomingContentItem.setContentName(contentName);
        incomingContentItem.setContentDesc(contentDesc);
        binding.setContentItem(incomingContentItem);

        // Request initial focus after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.textViewDesc.requestFocus(), 100);

        binding.resumeWatchButton.setText(languagePreference.getTranslatedText("Resume"));
        binding.watchNowButton.setText(languagePreference.getTranslatedText("Play"));
        binding.allEpisodesButton.setText(languagePreference.getTranslatedText("Seasons & Episodes"));
        binding.watchTrailerButton.setText(languagePreference.getTranslatedText("Watch Trailer"));
        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));

        // All four flags must be set before setItemVisibility, which applies them to the like
        // view.
        binding.phoenixLikeView.setLikeEnabled(ConfigHandler.likeEnabled);
        binding.phoenixLikeView.setLikeCountEnabled(ConfigHandler.likeCountEnabled);
        binding.phoenixLikeView.setDisLikeEnabled(ConfigHandler.disLikeEnabled);
        binding.phoenixLikeView.setDisLikeCountEnabled(ConfigHandler.disLikeCountEnabled);
        binding.phoenixLikeView.setItemVisibility();
    }

    /**
     * Wires clicks for description, playback, episodes, trailer, favourite and like/dislike, plus
     * focus listeners that scroll the page back to the top. Most click paths return early when
     * offline.
     */
    private void setupListeners() {
        binding.textViewDesc.setOnClickListener(view -> {
            // A new dialog is made on each click; the blur thread then sets its background once
            // the blurred bitmap is ready.
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(contentName, contentDesc, contentPoster);
            new BlurredBGThread().start();
        });

        binding.resumeWatchButton.setOnClickListener(view -> {
            if (!isInternetConnected()) return;
            // For a single item the current item is resumed; for a parent the child reported by
            // the nested resume data is resumed.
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
            // Relies on details having loaded, since curContentItem is read; a parent with no
            // children only gets a "No Media Available" toast.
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

        binding.btnFavourite.setOnClickListener(view -> {
            if (!isInternetConnected()) return;

            // Without a signed-in user the auth screen opens instead of saving anything.
            if (!preferenceManager.hasActiveUser()) {
                Intent intent = new Intent(mContext, UserAuthActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                return;
            }
            // Toggles: a favourite item is saved with 0, otherwise with 1; the result comes back
            // through setContentStatusObserver.
            if (binding.getIsFavourite()) {
                detailsViewModel.saveFavouriteStatus(0);
            } else {
                detailsViewModel.saveFavouriteStatus(1);
            }
        });

        binding.phoenixLikeView.setLikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;

            if (!preferenceManager.hasActiveUser()) {
                Intent intent = new Intent(mContext, UserAuthActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                return;
            }
            // Liked becomes none; none or disliked becomes liked, so one press switches a dislike
            // straight to a like.
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_LIKE);
            }
        });

        binding.phoenixLikeView.setDislikeButtonClickListener(() -> {
            if (!isInternetConnected()) return;

            if (!preferenceManager.hasActiveUser()) {
                Intent intent = new Intent(mContext, UserAuthActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                return;
            }
            // Mirror of the like toggle: disliked becomes none, anything else becomes disliked.
            if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_NONE);
            } else {
                detailsViewModel.saveLikeStatus(Constants.LIKE_STATUS_DISLIKE);
            }
        });

        // Focusing any call-to-action button scrolls to the top so the button row stays in view.
        binding.watchNowButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        binding.resumeWatchButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // While focused the resume button drops its background and shows the progress bar
                // beneath it; the bar hides when focus leaves.
                binding.resumeWatchButton.setBackground(null);
                binding.resumeProgress.setVisibility(View.VISIBLE);
                scrollToTop();
            } else {
                binding.resumeProgress.setVisibility(View.GONE);
            }
        });

        binding.watchTrailerButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        binding.allEpisodesButton.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });

        binding.btnFavourite.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                scrollToTop();
            }
        });
    }

    /**
     * fling(0) stops any scroll still in motion so it cannot carry the view away again after
     * scrollTo.
     */
    private void scrollToTop() {
        binding.nestedScrollView.fling(0);
        binding.nestedScrollView.scrollTo(0,0);
    }

    /**
     * Requests one page of related content for this item, using page as offset and perPage as
     * limit, and appends the results to relatedContentList.
     */
    private void getRelatedContents() {
        RelatedContentInput relatedContentInput = new RelatedContentInput();
        relatedContentInput.setParentUUID(contentUUID);
        relatedContentInput.setLimit(perPage);
        relatedContentInput.setOffset(page);

        GetRelatedContent getRelatedContent = new GetRelatedContent(
                mContext,
                preferenceManager.getAccessToken(),
                relatedContentInput,
                "GetRelatedContents",
                new GetRelatedContent.GetRelatedContentListener() {
                    @Override
                    public void onGetRelatedContentPreExecuted() {

                    }

                    @Override
                    public void onGetRelatedContentPostExecuted(RelatedContentOutput relatedContentOutput, String rawResponse) {
                        // Only a 200 response with at least one section is used; other responses
                        // leave the row as it was.
                        if (relatedContentOutput.getCode() == 200) {
                            if (relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {
                                // The total is refreshed on every page and onGridItemSelected
                                // compares it with the list size.
                                totalRelatedContent = relatedContentOutput.getData().getRelatedContentListData().getPageInfo().getTotalCount();

                                // Each section's content list is flattened into the single shared
                                // list.
                                for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData : relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData()) {
                                    relatedContentList.addAll(relatedContentData.getContentList());
                                }
                                setRelatedContentAdapter(relatedContentList);
                            }
                        }
                    }
                });
        getRelatedContent.execute();
    }

    /**
     * The first call creates the adapter and reveals the row and heading; later calls only
     * refresh, since the adapter already holds the same list.
     */
    private void setRelatedContentAdapter(List<ContentDetailsItem> dataList) {
        if (relatedContentAdapter == null) {
            relatedContentAdapter = new RowContentAdapter(this, dataList, this);
            binding.gridViewRelated.setAdapter(relatedContentAdapter);

            binding.gridViewRelated.setVisibility(View.VISIBLE);
            binding.tvRelatedHeading.setVisibility(View.VISIBLE);
        } else {
            relatedContentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removing previous observers first keeps repeated onResume calls from stacking duplicate
     * callbacks on the details LiveData.
     */
    private void getContentDetails() {
        if (contentDetailsLiveData != null) contentDetailsLiveData.removeObservers(this);
        contentDetailsLiveData = detailsViewModel.getContentDetails();
        contentDetailsLiveData.observe(this, detailsResource -> {
            Log.d(TAG, "Content Details Resource Changed; " + detailsResource.getStatus() + "; " + detailsResource.getResponseType());
            // LOADING shows the progress dialog, SUCCESS hands off to handleSuccessResponse, and
            // FAILED dismisses it and shows the server message.
            switch (detailsResource.status) {
                case LOADING: {
                    showProgressDialog();
                    break;
                }
                case SUCCESS: {
                    handleSuccessResponse(detailsResource);
                    break;
                }
                case FAILED: {
                    dismissProgressDialog();
                    showToast(detailsResource.getMessage());
                    break;
                }
            }
        });
    }

    /**
     * A success with no data dismisses the dialog and shows "No Data"; otherwise the dialog is
     * dismissed later, through initViewItems or the resume paths.
     */
    private void handleSuccessResponse(Resources<ContentDetailsItem> detailsResource) {
        if (detailsResource.getData() == null) {
            dismissProgressDialog();
            showToast(languagePreference.getTranslatedText("No Data"));
        } else {
            handleContentDetailsData(detailsResource.getData());
        }
    }

    /**
     * Used only for parent items: observes the view model's nested resume data once, and the same
     * observer also handles later refetches started by the playback receiver.
     */
    private void setResumeStatusObserver() {
        if (nestedResumeStatusObserver == null) {
            nestedResumeStatusObserver = new Observer<Resources<ContentResumeData>>() {
                @Override
                public void onChanged(Resources<ContentResumeData> resumeStatusResources) {
                    Log.d(TAG, "Resume Status Resource Changed; " + resumeStatusResources.getStatus() + "; " + resumeStatusResources.getResponseType());
                    // The first result that is not LOADING, success or failure, finishes the
                    // deferred initial setup; later results skip it because initViewItems clears
                    // firstLoad.
                    if (resumeStatusResources.status != Resources.Status.LOADING && firstLoad) {
                        initViewItems();
                    }
                    switch (resumeStatusResources.status) {
                        case LOADING: {
                            showProgressDialog();
                            break;
                        }
                        case SUCCESS: {
                            dismissProgressDialog();
                            handleResumeStatus(resumeStatusResources.getData());
                            break;
                        }
                        // On failure the spinning progress bar set by the receiver is stopped.
                        default: {
                            dismissProgressDialog();
                            binding.resumeProgress.setIndeterminate(false);
                            break;
                        }
                    }
                }
            };

            detailsViewModel.getNestedResumeData().observe(this, nestedResumeStatusObserver);
        }
    }

    /**
     * Stores the child to play or resume, switches the buttons, and for a resumable child fetches
     * its media details to fill the progress bar.
     */
    private void handleResumeStatus(ContentResumeData contentResumeData) {
        nestedContentResumeData = contentResumeData;
        updatePlaybackCtas(contentResumeData.getIsResume() == 1);

        if (contentResumeData.getIsResume() == 1) {
            getMediaResumeData(contentResumeData.getContentUuid());
        }
    }

    /**
     * Fetches media details with content type 1 for the given UUID to read the played position;
     * the parameter is the single item itself or a parent's child.
     */
    private void getMediaResumeData(String contentUUID) {
        MediaDetailsInput mediaDetailsInput = new MediaDetailsInput();
        mediaDetailsInput.setContentUUID(contentUUID);
        mediaDetailsInput.setContentType(1);

        GetMediaDetails getMediaDetails = new GetMediaDetails(
                ContentDetailsActivity.this,
                preferenceManager.getAccessToken(),
                mediaDetailsInput,
                "PlayedLength",
                new GetMediaDetails.GetMediaDetailsListener() {
                    @Override
                    public void onGetMediaDetailsPreExecuted() {
                        // A single item blocks with the progress dialog; a parent only spins the
                        // resume progress bar.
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
                            // The duration string is converted to total seconds so it can be the
                            // progress bar's max.
                            int duration = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
                            int resumeTime = (int) videoDetails.getResumeTime();
                            Log.d(TAG, "Duration => " + duration);
                            Log.d(TAG, "Played => " + resumeTime);

                            if (isParent == 0) {
                                // Example: durationInt 600 and resumeTime 300 gives 300 > 5, so
                                // Resume shows; resumeTime 597 gives 3, which is not above the
                                // tolerance, so only Play shows; resumeTime 0 never resumes.
                                boolean isResume = resumeTime > 0 && (durationInt - resumeTime) > PROGRESS_TOLERANCE_SEC;
                                updatePlaybackCtas(isResume);
                            }

                            // For a parent this progress update is the only effect, since
                            // handleResumeStatus already set the buttons.
                            binding.resumeProgress.setIndeterminate(false);
                            binding.resumeProgress.setMax(duration);
                            binding.resumeProgress.setProgress(resumeTime);
                        } else {
                            // Any non-200 response falls back to showing Play only.
                            updatePlaybackCtas(false);
                        }
                    }
                }
        );

        getMediaDetails.execute();
    }

    /**
     * Applies a loaded details item: stores and binds it, derives flags, durations and image URLs,
     * picks the resume-state path, then rebuilds metadata and cast.
     */
    public void handleContentDetailsData(ContentDetailsItem contentDetailsItem) {
        curContentItem = contentDetailsItem;
        binding.setContentItem(contentDetailsItem);

        // External feeds count as published whatever their encoding; only they can be live, and
        // the playback receiver ignores live content.
        isExternalFeed = contentDetailsItem.getVideoDetails().isFeed();
        if (isExternalFeed) {
            isMediaPublished = true;
            isLiveContent = contentDetailsItem.getVideoDetails().isLiveFeed();
        } else {
            isMediaPublished = contentDetailsItem.getIsEncoded() == 1;
        }

        structureUUID = contentDetailsItem.getStructureUUID();
        contentLevel = contentDetailsItem.getContentLevel();
        CommonUtils.getLevelCount(mContext, structureUUID);

        if (isParent == 1) {
            binding.allEpisodesButton.setVisibility(View.VISIBLE);
        }

        contentName = contentDetailsItem.getContentName();
        contentDesc = contentDetailsItem.getContentDesc();

        trailerUUID = contentDetailsItem.getContentTrailerUUID();

        videoDuration = contentDetailsItem.getVideoDetails().getDuration();
        // durationInt and durationString are computed only for a published single item with a
        // duration, so they keep their earlier values in every other case.
        if (isParent == 0 && isMediaPublished && !videoDuration.trim().isEmpty()) {
            durationInt = CommonUtils.getVideoDurationInt(videoDuration, CommonUtils.DURATION.TOTAL_SEC);
            durationString = CommonUtils.formatVideoDuration(videoDuration, CommonUtils.DURATION_FORMAT.STANDARD);
        }
        contentPoster = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
        contentBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());

        // Signed-in, non-feed items: a published single item initialises now and fetches its
        // resume point; a parent defers initialisation to the nested resume observer; anything
        // else initialises at once. Feeds and signed-out users initialise immediately with no
        // resume lookup.
        if (preferenceManager.getUserUUID() != null && !isExternalFeed) {
            if (isParent == 0 && isMediaPublished) {
                initViewItems();
                getMediaResumeData(contentUUID);
            } else if (isParent == 1) {
                setResumeStatusObserver();
            } else {
                initViewItems();
            }
        } else {
            initViewItems();
        }

        customFieldList = contentDetailsItem.getCustomMetadata("Rating", "Year", "Genre");
        binding.setCustomFieldList(customFieldList);

        // The metadata list is rebuilt on every call so repeated deliveries do not duplicate
        // entries.
        metaDataList = new ArrayList<>();
        if (releaseDate.trim().length() > 0) {
            metaDataList.add(releaseDate);
        }

        if (genre.trim().length() > 0) {
            metaDataList.add(genre);
        }

        // Duration is listed only for published media, matching when durationString is computed.
        if (videoDuration.trim().length() > 0 && isMediaPublished) {
            metaDataList.add(durationString);
        }

        // For a parent with children, the child count is joined with the level name looked up from
        // its structure, as in "N" followed by that name.
        if (isParent == 1 && contentDetailsItem.getNoOfChildContent() > 0) {
            metaDataList.add(contentDetailsItem.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(mContext, structureUUID, contentLevel));
        }

        // The rating must be a numeric string, since it is passed through Integer.parseInt to get
        // its label.
        if (contentDetailsItem.getMaturityRating() != null && !contentDetailsItem.getMaturityRating().equals("")) {
            String maturity = CommonUtils.getMaturity(this, Integer.parseInt(contentDetailsItem.getMaturityRating()));
            // One application package shows only the label; all others add the number, so a rating
            // "13" becomes the label followed by " 13+".
            if (getPackageName().equals("com.chilling.tv")) {
                metaDataList.add(maturity);
            } else {
                metaDataList.add(maturity + " " + contentDetailsItem.getMaturityRating() + "+");
            }
        }

        updateMetaData();

        // Cast is refilled in place because castAdapter holds castList.
        if (contentDetailsItem.getCastDetails().size() > 0) {
            castList.clear();
            castList.addAll(contentDetailsItem.getCastDetails());
            castAdapter.notifyDataSetChanged();

            binding.tvCastHeading.setVisibility(View.VISIBLE);
            binding.gridViewCast.setVisibility(View.VISIBLE);
        } else {
            // With no cast row, the episodes button gets a 20 dp bottom margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.allEpisodesButton.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, CommonUtils.convertDpToPixel(mContext, 20));
            binding.allEpisodesButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reacts to favourite saves: on success, when favourites are enabled, it toasts the new state,
     * updates the bound flag, shows the button and broadcasts the change.
     */
    private void setContentStatusObserver() {
        detailsViewModel.getContentStatus().observe(this, contentStatusResources -> {
            Log.d(TAG, "contentStatusResources: " + contentStatusResources);
            switch (contentStatusResources.status) {
                case LOADING: {
                    showProgressDialog();
                    break;
                }
                case SUCCESS: {
                    dismissProgressDialog();
                    if (contentStatusResources.getData() != null) {
                        if (ConfigHandler.isFavouriteEnabled) {
                            if (contentStatusResources.getData().isFavourite == 1) {
                                showToast(languagePreference.getTranslatedText("Added To Favourite"));
                            } else {
                                showToast(languagePreference.getTranslatedText("Removed from Favourite"));
                            }
                            binding.setIsFavourite(contentStatusResources.getData().isFavourite == 1);

                            binding.btnFavourite.setVisibility(View.VISIBLE);

                            // The local "fav-status-changed" broadcast lets other screens in the
                            // app refresh their favourite state.
                            broadcastFavouriteStatusChange();
                        }
                    }
                    break;
                }
                default: {
                    dismissProgressDialog();
                    break;
                }
            }
        });
    }

    /**
     * Shows the like view with the latest like state once one arrives; loading and failure only
     * toggle the progress dialog.
     */
    private void setContentLikeStatusObserver() {
        detailsViewModel.getContentLikeStatus().observe(this, new Observer<Resources<ContentLikeStatus>>() {
            @Override
            public void onChanged(Resources<ContentLikeStatus> contentLikeStatusResources) {
                switch (contentLikeStatusResources.status) {
                    case LOADING: {
                        showProgressDialog();
                        break;
                    }
                    case SUCCESS: {
                        dismissProgressDialog();

                        if (contentLikeStatusResources.getData() != null) {
                            contentLikeStatus = contentLikeStatusResources.getData();
                            // Without an active user the stored status is shown as none, whatever
                            // the server returned.
                            if (!preferenceManager.hasActiveUser()) {
                                contentLikeStatus.likeStatus = Constants.LIKE_STATUS_NONE;
                            }
                            binding.phoenixLikeView.setVisibility(View.VISIBLE);
                            binding.phoenixLikeView.setLikeStatus(contentLikeStatus);
                        }
                        break;
                    }
                    default: {
                        dismissProgressDialog();
                        break;
                    }
                }
            }
        });
    }

    private void sortCastItems(ArrayList<CastDetailsItem> castDetailsList) {
        Set<String> castTypeUUIDs = new HashSet<>();
        Set<String> castTypes = new HashSet<>();

        if (castDetailsList == null || castDetailsList.size() == 0) {
            return;
        }
        for (int i = 0; i < castDetailsList.size(); i++) {
            CastTypeDetails castTypeDetails = castDetailsList.get(i).getCastTypeDetails();
            castTypeUUIDs.add(castTypeDetails.getCastTypeUUID());
            castTypes.add(castTypeDetails.getCastTypeName());
        }

        Log.d(TAG, "Non repeated Cast Type UUIDs =>\n" + castTypeUUIDs);
        Log.d(TAG, "Non repeated Cast Types =>\n" + castTypes);
    }

    /**
     * Opens cast details for the chosen cast member; when offline it shows a dialog whose retry
     * action calls this method again with the same item.
     */
    public void castItemSelected(CastDetailsItem castDetailsItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> castItemSelected(castDetailsItem));
            return;
        }

        Intent intent = new Intent(mContext, CastDetailsActivity.class);
        intent.putExtra("Extra.Cast.Uuid", castDetailsItem.getCastUUID());
        intent.putExtra("Extra.Cast.Name", castDetailsItem.getCastName());
        intent.putExtra("Extra.Cast.Image", castDetailsItem.getCastImageDetails().getFileUrl());
        intent.putExtra("Extra.Cast.Bio", castDetailsItem.getCastBio());
        intent.putExtra("Extra.Cast.Type.Name", castDetailsItem.getCastTypeDetails().getCastTypeName());

        startActivity(intent);
    }

    /*ContentActionListener start*/
    @Override
    public void onItemClicked(ContentDetailsItem item) {
        // Offline clicks show a dialog that retries the same click.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> onItemClicked(item));
            return;
        }

        // An item with no structure always opens another details screen.
        if (item.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(item);
            return;
        }

        int levelPos = item.getContentLevel();
        int levelCount = CommonUtils.getLevelCount(this, item.getStructureUUID());

        // Routing by level: level 0 opens details; level 1 plays when the structure has 2 levels
        // and opens that level's episode list otherwise; level 2 or deeper plays.
        if (levelPos == 0) {
            startDetailsActivity(item);
        } else if (levelPos == 1) {
            if (levelCount == 2) {
                playContent(item);
            } else {
                startEpisodeActivityForSeason(item);
            }
        } else {
            playContent(item);
        }
    }

    @Override
    public void onGridItemSelected(int position, View view, ContentDetailsItem item) {
        // Prefetch trigger: with 10 loaded and a total of 25, selecting position 4 gives 5 == 10 -
        // 5, so page 2 is requested; nothing is requested once the list size equals the total.
        int nextElement = position + 1;
        if (totalRelatedContent != relatedContentList.size() && nextElement == relatedContentList.size() - 5) {
            if (!isInternetConnected()) return;

            page++;
            getRelatedContents();
        }
    }
    /*ContentActionListener end*/

    public void updateMetaData() {
        binding.setMetaDataList(metaDataList);
    }

    /**
     * Sets the buttons for resumable or fresh playback: resumable shows "Start Over" plus Resume,
     * otherwise "Play" only.
     */
    private void updatePlaybackCtas(boolean isResume) {
        if (isResume) {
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

        // Stops any spinning progress and returns focus to the button row after the buttons
        // change.
        binding.resumeProgress.setIndeterminate(false);
        binding.ctaContainer.requestFocus();
    }

    /**
     * Finishes the first setup: dismisses the dialog, shows Play only for a published single item,
     * shows the trailer and favourite buttons when they apply, and clears firstLoad.
     */
    private void initViewItems() {
        dismissProgressDialog();
        firstLoad = false;

        if (isMediaPublished && isParent == 0){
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
            // The favourite flag is shown only for an active user whose item is marked favourite;
            // curContentItem must already be set.
            binding.setIsFavourite(preferenceManager.hasActiveUser() && curContentItem.getIsFavourite() == 1);
            binding.btnFavourite.setVisibility(View.VISIBLE);
        }

        binding.ctaContainer.requestFocus();

        firstLoad = false;
    }

    private void broadcastFavouriteStatusChange() {
        if (ConfigHandler.isFavouriteEnabled) {
            Intent intent = new Intent("fav-status-changed");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Playback counts as resumable only when more than this many seconds remain.
     */
    private static final int PROGRESS_TOLERANCE_SEC = 5; // 5 seconds

    /**
     * Handles the local "playback-status-changed" broadcast after playback: a single item updates
     * its buttons and progress from the extras, while a parent refetches nested resume data.
     */
    private final BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String contentUUID = intent.getStringExtra("Extra.Content.Uuid");
            int resumeTime = intent.getIntExtra("Extra.Resume.Time", 0);
            String parentUUID = intent.getStringExtra("Extra.Content.Parent.Uuid");

            Log.d(TAG, "Playback status changed, Refreshing. Extra Data ->" +
                    "\nContent UUID:- " + contentUUID +
                    "; Resume Time: " + resumeTime);

            // Live content and signed-out sessions keep their current buttons.
            if (isLiveContent || preferenceManager.getUserUUID() == null) return;

            if (isParent == 0) {
                // The broadcast must concern the item on this screen, and details must have
                // loaded.
                if (curContentItem == null || contentUUID == null || !contentUUID.equals(curContentItem.getContentUUID())) return;
                if (!isMediaPublished) return;

                // Example: durationInt 600 with resume time 120 gives 480 > 5, so Resume shows
                // with progress 120 of 600; resume time 598 gives 2, so only Play shows.
                boolean isResume = (durationInt - resumeTime) > PROGRESS_TOLERANCE_SEC;
                updatePlaybackCtas(isResume);

                if (isResume) {
                    binding.resumeProgress.setMax(durationInt);
                    binding.resumeProgress.setProgress(resumeTime);
                }
            } else {
                // The bar spins until the refetch, delayed by 1 s, reports through the nested
                // resume observer.
                binding.resumeProgress.setIndeterminate(true);

                resumeCallHandler.postDelayed(() -> detailsViewModel.fetchNestedResumeData(), 1000);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Details are re-requested on each resume until the first full initialisation clears
        // firstLoad.
        if (firstLoad) {
            getContentDetails();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the handler stop broadcasts and the delayed refetch from
        // reaching this screen once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackStatusReceiver);
        resumeCallHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Screenshots the current window on the UI thread and blurs it with radius 20f off it. The
     * result is cached in blurredBackground, so later clicks reuse it. It is applied on the UI
     * thread, and only if a dialog exists.
     */
    class BlurredBGThread extends Thread {
        /**
         * This initialiser runs when the thread object is built in the click listener, on the UI
         * thread, so the screenshot is taken there; it stays null when a cached blur exists.
         */
        private final Bitmap bigImageBitMap = blurredBackground == null
                ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;

        @Override
        public void run() {
            super.run();

            if (blurredBackground == null) {
                Bitmap watermarkedBigImage = CommonUtils.getOverlay(bigImageBitMap);
                Bitmap blurredBitmap = BlurBuilder.blur(mContext, watermarkedBigImage, 20f);

                blurredBackground = blurredBitmap;
            }

            runOnUiThread(() -> {
                if (viewMoreDialog != null) {
                    viewMoreDialog.setDialogBg(blurredBackground);
                }
            });
        }
    }
}
