/*
 * Lists the episodes of a show in the episode grid, with a season list beside it when the show has
 * seasons. On the details route the show id comes from the intent. On the other routes the
 * activity first resolves the season's root parent through GetRootParentId and GetContentDetails.
 * Seasons then load through SeasonsViewModel, and episodes load page by page through GetChildList,
 * with this activity receiving the callbacks. A cached first page from DatabaseManager is shown
 * before the network page replaces it; firstAPICall, episodeOffset and isLoadingNextPage keep that
 * first load apart from the later pages triggered as focus nears the end of the grid. Clicking an
 * episode builds PlaybackData and starts playback.
 */
package com.selmeto.tvod.raiden.ui.content.episode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.controller.GetChildList;
import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetRootParentId;
import com.selmeto.tvapi.data.ChildList;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.RootParentIdOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.content.season.SeasonsRepo;
import com.selmeto.tvod.architecture.content.season.SeasonsViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.model.PlaybackData;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.SeasonListAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityEpisodesBinding;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class EpisodesActivity extends BaseActivity implements GetChildList.GetChildListListener,
        EpisodeBrowseFragment.EpisodeActionListener {
    private static final String TAG = "EpisodesActivity";
    RaidenActivityEpisodesBinding binding;
    Context mContext;
    // intent-from = 1. intent-from-details    2. intent-from-season-item 3. intent-from-episode-item
    String intentFrom;
    String showUUID = "";
    String showName = "";
    String showBanner = "";
    String seasonUUID = "";
    String seasonName = "";
    String structureUUID = "";
    String episodeUUID = "";
    String episodeName = "";
    String episodeDesc = "";
    String episodePoster = "";
    String banner;
    int seasonContentLevel = 0;
    /**
     * Page size sent to GetChildList. The offset starts at 1, grows by one for each next page and
     * resets to 1 on a season change, so it acts as a page index.
     */
    int episodeLimit = 5;
    int episodeOffset = 1;
    private int itemCount = 0;
    /**
     * Total number of episodes reported by the last successful response; paging stops once the
     * grid holds this many.
     */
    private int child_count = 0;
    private int levelCount = 0;
    /**
     * Used when the intent gives no season count; the other routes replace it with the child count
     * from the content details.
     */
    private int seasonCount = 10;
    EpisodeBrowseFragment episodeFragment;

    // Season
    SeasonListAdapter seasonListAdapter;
    /**
     * Season whose children are loaded as episodes; for shows without seasons it is the show item
     * itself.
     */
    ContentDetailsItem currentSeasonItem;
    int currentSeasonIndex = 0;

    /**
     * True while the current season's first page is pending; it also stays true during cache
     * replay, so the network page later replaces the cached items.
     */
    boolean firstAPICall = true;
    /**
     * Set once the target episode appears on the episode-item route, and kept across pages until
     * the next first page.
     */
    boolean episodeMatched = false;
    boolean hasSeasons = false;
    GetChildList getChildList;

    /**
     * Episodes of the current season in load order across all pages; cleared on a season change
     * and on each first page.
     */
    List<ContentDetailsItem> contentDetailsItemList = new ArrayList<>();
    List<String> metaDataList = new ArrayList<>();
    List<String> parentMetaDataList = new ArrayList<>();

    /**
     * Seasons in response order, so an index here matches a row in the season list and
     * currentSeasonIndex.
     */
    List<ContentDetailsItem> seasonItemList = new ArrayList<>();

    private DatabaseManager databaseManager;
    /**
     * The cache is read and written only while this is true.
     */
    private boolean isCacheEnable = true;
    /**
     * True while the first-page items on screen came from the cache.
     */
    private boolean isCacheData;
    private SeasonsViewModel seasonsViewModel;

    /**
     * Number of items from the end of the grid at which focusing an item triggers the next page
     * load.
     */
    private static final int API_CALL_OFFSET = 3;
    /**
     * Set when a next page is requested and cleared by the response callback or a season change,
     * so repeated selection events don't stack page requests.
     */
    private boolean isLoadingNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RaidenActivityEpisodesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        databaseManager = new DatabaseManager(this);

        // Without a network connection, a finishing dialog is shown and setup stops here.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showFinishingDialog(this);
            return;
        }

        intentFrom = getIntent().getStringExtra("Extra.Episode.Intent.From");
        // Seasons are assumed unless the caller says otherwise.
        hasSeasons = getIntent().getBooleanExtra("Extra.Has.Seasons", true);
        if (intentFrom.equals("intent-from-details")) {
            showUUID = getIntent().getStringExtra("Extra.Show.Uuid");
            showName = getIntent().getStringExtra("Extra.Show.Name");
            seasonCount = getIntent().getIntExtra("Extra.Season.Count", 10);
        }

        if (intentFrom.equals("intent-from-season-item")) {
            seasonUUID = getIntent().getStringExtra("Extra.Season.Uuid");
            seasonName = getIntent().getStringExtra("Extra.Season.Name");
        }

        if (intentFrom.equals("intent-from-episode-item")) {
            seasonUUID = getIntent().getStringExtra("Extra.Season.Uuid");
            episodeUUID = getIntent().getStringExtra("Extra.Episode.Uuid");
        }

        banner = getIntent().getStringExtra("Extra.Content.Banner");
        boolean isAudio = getIntent().getBooleanExtra("Extra.Is.Audio", false);

        // Set translation content
        binding.textViewNoData.setText(languagePreference.getTranslatedText("No content found."));

        // The fragment receives this activity as its listener, along with the season and audio
        // flags for its presenter.
        episodeFragment = new EpisodeBrowseFragment(this, hasSeasons, isAudio);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.episodes_frame, episodeFragment);
        fragmentTransaction.commit();

        setListeners();

        // Only the details route already has the show id; the other two routes start from a season
        // id and must look up the show first.
        if (intentFrom.equals("intent-from-details")) {
            if (hasSeasons) {
                offsetProgressBar(260, 0);
                setUpSeason();
            } else {
                // Without seasons, the show itself becomes the current season, so getEpisodes
                // loads the show's direct children.
                currentSeasonItem = new ContentDetailsItem();
                currentSeasonItem.setContentUUID(showUUID);
                currentSeasonItem.setContentName(showName);
                getEpisodes();
            }
        } else {
            getRootParentId();
        }
    }

    private void setListeners() {
        // Marks the clicked row, but reloads only when a different season is picked. It resets the
        // page index, empties the grid and the list, cancels any running request and clears the
        // loading flag, so the new season starts again from page 1.
        binding.seasonsListView.setOnItemClickListener((adapterView, view, position, id) -> {
            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(this);
                return;
            }

            seasonListAdapter.setSelectedIndex(position);
            if (position != currentSeasonIndex) {
                currentSeasonIndex = position;
                episodeOffset = 1;
                episodeFragment.clearAdapter();
                contentDetailsItemList.clear();
                if (getChildList != null) getChildList.cancel(true);
                dismissProgressDialog();
                isLoadingNextPage = false;

                currentSeasonItem = seasonItemList.get(position);
                // A season with no children shows the empty frame and sends no request.
                if (currentSeasonItem.getNoOfChildContent() > 0) {
                    binding.noContentFrame.setVisibility(View.GONE);
                    firstAPICall = true;
                    getEpisodes();
                } else {
                    binding.noContentFrame.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Looks up the top-level parent of seasonUUID; only a 200 response continues to
     * getContentDetails.
     */
    private void getRootParentId() {
        GetRootParentId getRootParentId = new GetRootParentId(
                preferenceManager.getAccessToken(), seasonUUID,
                new GetRootParentId.GetRootParentIdListener() {
                    @Override
                    public void onGetRootParentIdPreExecuted() {}

                    @Override
                    public void onGetRootParentIdPostExecuted(RootParentIdOutput rootParentIdOutput,
                                                              String rawResponse) {
                        Log.d(TAG, "Response --getRootParentId--\n" + CommonUtils.getFormattedJson(rawResponse));
                        if (rootParentIdOutput.getCode() == 200) {
                            getContentDetails(rootParentIdOutput.getData().getContentParentUuid());
                        }
                    }
                });
        getRootParentId.execute();
    }


    /**
     * Loads details for the resolved id and takes the first item as the show. It then continues
     * like the details route: seasons when hasSeasons is set, otherwise the show's own children.
     */
    private void getContentDetails(String contentUUID) {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);

        GetContentDetails getContentDetails = new GetContentDetails(
                this, preferenceManager.getAccessToken(), contentDetailsInput,
                "ContentDetails_Episodes", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {}

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput,
                                                        String rawResponse) {
                Log.d(TAG, "Response --getContentDetails--\n" + CommonUtils.getFormattedJson(rawResponse));
                if (contentDetailsOutput.getCode() == 200) {
                    ContentDetailsItem contentDetailsItem = contentDetailsOutput.getData()
                            .getContentData()
                            .getContentList()
                            .get(0);
                    showUUID = contentDetailsItem.getContentUUID();
                    showName = contentDetailsItem.getContentName();
                    showBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());
                    // The show's child count is used as the season count given to SeasonsRepo.
                    seasonCount = contentDetailsItem.getNoOfChildContent();

                    if (hasSeasons) {
                        offsetProgressBar(280, 0);
                        setUpSeason();
                    } else {
                        currentSeasonItem = contentDetailsItem;
                        getEpisodes();
                    }
                }
            }
        });
        getContentDetails.execute();
    }

    private void setUpSeason() {
        binding.seasonContainer.setVisibility(View.VISIBLE);

        seasonListAdapter = new SeasonListAdapter(seasonItemList);
        binding.seasonsListView.setAdapter(seasonListAdapter);

        // The repo gets the show id and the season count, and the ViewModel is scoped to this
        // activity.
        SeasonsRepo seasonsRepo = new SeasonsRepo(this, showUUID, seasonCount);
        SeasonsViewModel.SeasonsViewModelFactory factory = SeasonsViewModel.getFactory(seasonsRepo);
        seasonsViewModel = new ViewModelProvider(this, factory).get(SeasonsViewModel.class);

        getSeasons();
    }

    private void getSeasons() {
        // Observer bound to this activity's lifecycle; each status change shows or hides the
        // progress dialog, and a success fills the season list.
        seasonsViewModel.getSeasons().observe(this, childListResources -> {
            Log.d(TAG, "Content List Resource Changed; " +
                    childListResources.getStatus() + "; " +
                    childListResources.getResponseType());

            switch (childListResources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;

                case SUCCESS:
                    dismissProgressDialog();
                    handleSuccessResponse(childListResources);
                    break;

                case FAILED:
                    dismissProgressDialog();
                    showToast(childListResources.getMessage());
                    break;
            }
        });
    }

    /**
     * Appends the seasons, picks the current index, highlights and focuses that row, and loads its
     * episodes. If the response holds no seasons, nothing further happens and the episode grid
     * stays unloaded.
     */
    private void handleSuccessResponse(Resources<ChildList> listResources) {
        ChildList childList = listResources.getData();
        if (childList == null) {
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }

        if (listResources.getData().getChildContentList().size() > 0) {
            for (int i = 0; i < listResources.getData().getChildContentList().size(); i++) {
                ContentDetailsItem seasonItem = listResources.getData().getChildContentList().get(i);
                // On the season-item and episode-item routes the matching season is preselected;
                // otherwise the current index, initially 0, is kept.
                if (!intentFrom.equals("intent-from-details") &&
                        seasonItem.getContentUUID().equals(seasonUUID)) {
                    currentSeasonIndex = i;
                    currentSeasonItem = seasonItem;
                }
                seasonItemList.add(seasonItem);
            }

            seasonListAdapter.notifyDataSetChanged();
            seasonListAdapter.setSelectedIndex(currentSeasonIndex);
            binding.seasonsListView.setSelection(currentSeasonIndex);
            binding.seasonsListView.requestFocus();
            // The item is read back by index, so the details route, which matches no season id,
            // gets the season at index 0.
            currentSeasonItem = seasonItemList.get(currentSeasonIndex);

            getEpisodes();
        }
    }

    /**
     * Requests one page of children for the current season. The task is kept so that a season
     * change or a back press can cancel it.
     */
    private void getEpisodes() {
        ChildListInput childListInput = new ChildListInput();
        childListInput.setParentUUID(currentSeasonItem.getContentUUID());
        childListInput.setLimit(episodeLimit);
        childListInput.setOffset(episodeOffset);

        getChildList = new GetChildList(
                this, preferenceManager.getAccessToken(), childListInput, "GetEpisodes", this);
        getChildList.execute();
    }

    @Override
    public void onGetChildListPreExecuted() {
        // On a first page, a cached response for this season is handled before the request runs.
        // isCacheData is set so that firstAPICall stays true and the network page later replaces
        // the cached items.
        if (firstAPICall) {
            if (isCacheEnable) {
                APIData apiData = databaseManager.getData(currentSeasonItem.getContentUUID(), "childList");
                if (apiData != null && apiData.response != null) {
                    isCacheData = true;
                    ChildListOutput childListOutput = CommonUtils.getGSON().fromJson(apiData.response, ChildListOutput.class);
                    handleChildListContentResponse(childListOutput);
                }
            }

            showProgressDialog();
        }
    }

    @Override
    public void onGetChildListPostExecuted(ChildListOutput childListOutput, String rawResponse) {
        // A cancelled task's result belongs to an earlier season or a closed screen, so it is
        // dropped.
        if (getChildList.isCancelled()) {
            Log.d(TAG, "API Call Cancelled");
            return;
        }

        // Cleared before the response code is checked, so a failed page doesn't block later
        // paging.
        isLoadingNextPage = false;
        dismissProgressDialog();

        if (childListOutput.getCode() == 200) {
            child_count = childListOutput.getData().getChildData().getPageInfo().getTotalCount();
            // Only a non-empty first page is cached, keyed by the season id. Clearing isCacheData
            // lets the handling that follows end the first-page state.
            if (firstAPICall && isCacheEnable && child_count > 0) {
                APIData apiData = new APIData(currentSeasonItem.getContentUUID(), "childList");
                apiData.response = rawResponse;
                apiData.name = "childList";
                databaseManager.insertOrUpdate(apiData);

                isCacheData = false;
            }

            handleChildListContentResponse(childListOutput);
        }
    }

    /**
     * Handles both cached and network pages. It sets the heading from the structure and level,
     * rebuilds the parent metadata line, appends the page to contentDetailsItemList and splits it
     * into the items that go to the grid.
     */
    private void handleChildListContentResponse(ChildListOutput childListOutput) {
        if (childListOutput.getCode() == 200) {
            List<ContentDetailsItem> contentItems = new ArrayList<>();
            List<ContentDetailsItem> beforeContentItems = new ArrayList<>();
            ChildList childList = childListOutput.getData().getChildData().getChildList();
            structureUUID = childList.getStructureUUID();
            seasonContentLevel = childList.getContentLevel();
            levelCount = CommonUtils.getLevelCount(this, structureUUID);

            binding.tvEpisodeHeading.setVisibility(View.VISIBLE);
            binding.tvEpisodeHeading.setText(
                    CommonUtils.getChildLevelName(
                            this, structureUUID, seasonContentLevel));

            parentMetaDataList.clear();
            if (child_count > 0) {
                parentMetaDataList.add(childList.getNoOfChildContent() + "\t" +
                        CommonUtils.getChildLevelName(this, structureUUID, childList.getContentLevel()));
            } else {
                // For cached data the empty frame is held back, so it isn't shown before the
                // network answers.
                if (!isCacheData) binding.noContentFrame.setVisibility(View.VISIBLE);
            }

            // A first page starts a fresh list and match state, so a cached page followed by the
            // network page isn't counted twice.
            if (firstAPICall) {
                contentDetailsItemList.clear();
                episodeMatched = false;
            }
            contentDetailsItemList.addAll(childList.getChildContentList());
            for (ContentDetailsItem contentItem : childList.getChildContentList()) {
                // On the episode-item route the page is split at the target episode. For example,
                // with episodes A to E and target C, A and B go into beforeContentItems and C, D
                // and E go into contentItems. Once a match has been found, every later page goes
                // entirely into contentItems.
                if (intentFrom.equals("intent-from-episode-item")) {
                    if (contentItem.getContentUUID().equals(episodeUUID)) {
                        episodeMatched = true;
                    }

                    if (episodeMatched) {
                        contentItems.add(contentItem);
                    } else {
                        beforeContentItems.add(contentItem);
                    }
                } else {
                    contentItems.add(contentItem);
                }
                itemCount++;
            }

            if (firstAPICall) {
                // If the grid already holds cached items, addItems replaces them.
                episodeFragment.addItems(contentItems);

                if (intentFrom.equals("intent-from-episode-item")) {
                    // addItems creates the adapter inside a UI-thread task, and insertItemsAtFirst
                    // does nothing while the adapter is null, so the earlier episodes are posted
                    // with a short delay to run after it.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        episodeFragment.insertItemsAtFirst(beforeContentItems);
                    }, 10);
                }

                // After cached data the flag stays set, so the network response is still treated
                // as the first page.
                if (!isCacheData) firstAPICall = false;
            } else {
                episodeFragment.insertItems(contentItems);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad left returns focus to the current season row and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.seasonsListView.setSelection(currentSeasonIndex);
            binding.seasonsListView.requestFocus();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        // When offline, the dialog gets a retry action that repeats this click.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> {
                onItemClicked(contentItem);
            });
            return;
        }

        // An item without an asset id has nothing to play.
        if (contentItem.getContentAssetUUID().trim().length() == 0) {
            showToast(languagePreference.getTranslatedText("No Media Available"));
            return;
        }

        PlaybackData.Builder builder = new PlaybackData.Builder();
        // The season fields come from the current season, which for shows without seasons is the
        // show itself.
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setSeasonName(currentSeasonItem.getContentName())
                .setSeasonUUID(currentSeasonItem.getContentUUID())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID())
                .setNestedContent(true)
                .setShowUUID(showUUID)
                .setShowName(showName);
        startPlayback(builder.build());
    }

    @Override
    public void onItemSelected(int position, ContentDetailsItem contentItem) {
        int adapterSize = episodeFragment.getAdapterSize();

        // Duration metadata is read from contentDetailsItemList at the grid position, while the
        // name, description and poster come from the selected item.
        ContentDetailsItem contentDetailsItem = contentDetailsItemList.get(position);
        episodeName = contentItem.getContentName();
        episodeDesc = contentItem.getContentDesc();
        episodePoster = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());

        metaDataList.clear();
        // A duration is added only for items that have an asset and a non-empty duration string.
        if (contentDetailsItem.getContentAssetUUID().trim().length() > 0) {
            String videoDuration = contentDetailsItem.getVideoDetails().getDuration();
            if (!videoDuration.trim().isEmpty()) {
                String durationString = CommonUtils.formatVideoDuration(
                        videoDuration, CommonUtils.DURATION_FORMAT.STANDARD);
                metaDataList.add(durationString);
            }
        }

        // The next page is requested when focus is within API_CALL_OFFSET items of the end and
        // fewer than child_count items are loaded. For example, with 5 items and child_count 12,
        // position 2 gives diff 3 and loads page 2, while position 1 gives 4 and does not. No
        // request is made during the first load, while a page is in flight, or when offline.
        int diff = episodeFragment.getAdapterSize() - position;
        if (diff > 0 && diff <= API_CALL_OFFSET && episodeFragment.getAdapterSize() < child_count) {
            // Call Next Page
            if (!firstAPICall && !isLoadingNextPage && isInternetConnected()) {
                showDebugToast("Getting New Data");
                isLoadingNextPage = true;
                episodeOffset++;
                getEpisodes();
            }
        }
    }

    private View getMetaDataText(String text) {
        TextView textView = new TextView(this);
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.raiden_content_desc));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(text);
        return textView;
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending request so its callback drops the result after the screen closes.
        if (getChildList != null) getChildList.cancel(true);
        super.onBackPressed();
    }
}
