/*
 * Shows a show's seasons next to a paged episode list and starts playback when an episode is
 * clicked. The intent's entry value picks the path. From the details screen the show is already
 * known and seasons load at once. Season and episode entries first resolve the show through
 * GetRootParentId and then GetContentDetails. Seasons come from a SeasonsViewModel, and the
 * selected season's episodes load one page per GetChildList call. The first page may appear from a
 * database cache before the network page replaces it. Selecting an episode near the end of the
 * loaded rows requests the next page.
 */
package com.selmeto.tvod.phoenix.ui.content.episode;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.SeasonListAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityEpisodesBinding;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class EpisodesActivity extends BaseActivity implements GetChildList.GetChildListListener, EpisodeBrowseFragment.EpisodeActionListener {

    private static final String TAG = "EpisodesActivity";
    /**
     * How close to the end of the loaded rows a selection must be before the next page is
     * requested.
     */
    private static final int API_CALL_OFFSET = 3;
    Context mContext;
    PhoenixActivityEpisodesBinding binding;

    String showUUID = "", showName = "", showBanner = "";
    String seasonUUID = "", seasonName = "";
    String structureUUID = "", episodeUUID = "", episodeName = "", episodeDesc = "", episodePoster = "";
    int seasonContentLevel = 0;
    /**
     * Limit and offset sent to GetChildList. The offset starts at 1, is reset to 1 on a season
     * change, and rises by one for each further request, not by episodeLimit.
     */
    int episodeLimit = 5, episodeOffset = 1;
    /**
     * child_count holds the server's total episode count for the current season and is compared
     * with the adapter size to decide whether more pages exist. seasonCount keeps 10 unless an
     * extra or the show's child count replaces it.
     */
    private int itemCount = 0, child_count = 0, levelCount = 0, seasonCount = 10;
    int currentSeasonIndex = 0;
    /**
     * firstAPICall stays true until a non-cached first page has been handled, and paging is off
     * while it is true. episodeMatched is never reset, so once set it stays set across pages.
     */
    boolean firstAPICall = true, episodeMatched = false, hasSeasons = false;
    SeasonListAdapter seasonListAdapter;
    ContentDetailsItem currentSeasonItem;
    EpisodeBrowseFragment episodeFragment;
    String intentFrom, banner;
    /**
     * The episodes loaded for the current season in server order. onItemSelected indexes it with
     * the grid position, so its order must match the adapter's.
     */
    List<ContentDetailsItem> contentDetailsItemList = new ArrayList<>();
    List<String> metaDataList = new ArrayList<>();
    List<String> parentMetaDataList = new ArrayList<>();
    List<ContentDetailsItem> seasonItemList = new ArrayList<>();
    private DatabaseManager databaseManager;
    private boolean isCacheData;
    /**
     * The cache is on for every season here. isCacheData tells whether the response being handled
     * came from the database rather than the network.
     */
    private boolean isCacheEnable = true;
    private SeasonsViewModel seasonsViewModel;
    GetChildList getChildList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoenixActivityEpisodesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        databaseManager = new DatabaseManager(this);

        // When offline, a dialog is shown and onCreate returns before the fragment or any listener
        // is set up.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showFinishingDialog(this);
            return;
        }

        intentFrom = getIntent().getStringExtra("Extra.Episode.Intent.From");
        // Defaults to true, so the season column appears unless the caller passes false.
        hasSeasons = getIntent().getBooleanExtra("Extra.Has.Seasons", true);

        // Each entry value reads only its own extras. From the details screen, seasonCount keeps
        // 10 when the extra is absent.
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

        binding.textViewNoData.setText(languagePreference.getTranslatedText("No content found."));

        // This activity is passed in as the listener, so clicks and selections arrive at
        // onItemClicked and onItemSelected.
        episodeFragment = new EpisodeBrowseFragment(this, hasSeasons, isAudio);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.episodes_frame, episodeFragment);
        fragmentTransaction.commit();

        setListeners();

        // Without seasons, the show itself stands in as the season whose children are the
        // episodes.
        if (intentFrom.equals("intent-from-details")) {
            if (hasSeasons) {
                offsetProgressBar(260, 0);
                setUpSeason();
            } else {
                currentSeasonItem = new ContentDetailsItem();
                currentSeasonItem.setContentUUID(showUUID);
                currentSeasonItem.setContentName(showName);
                getEpisodes();
            }
        } else {
            // Season and episode entries carry only a season UUID, so the show's UUID, name and
            // season count are looked up first.
            getRootParentId();
        }
    }

    private void setListeners() {
        binding.seasonsListView.setOnItemClickListener((adapterView, view, position, id) -> {

            if (!NetworkUtils.isConnected()) {
                NetworkErrorHandler.showNoInternetDialog(this);
                return;
            }

            // The highlight moves even when the same season is clicked again; episodes reload only
            // when the position changes.
            seasonListAdapter.setSelectedIndex(position);

            // On a season switch: reset paging, clear both the shown and stored episodes, and
            // cancel any running request so that onGetChildListPostExecuted drops its result. Then
            // load the new season, or show the empty frame when the season reports no children.
            if (position != currentSeasonIndex) {
                currentSeasonIndex = position;
                episodeOffset = 1;
                episodeFragment.clearAdapter();
                contentDetailsItemList.clear();
                if (getChildList != null) {
                    getChildList.cancel(true);
                }
                currentSeasonItem = seasonItemList.get(position);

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

    private void getRootParentId() {

        // Only a 200 code goes on to getContentDetails; any other code leaves the screen without
        // episodes.
        GetRootParentId getRootParentId = new GetRootParentId(preferenceManager.getAccessToken(), seasonUUID, new GetRootParentId.GetRootParentIdListener() {
            @Override
            public void onGetRootParentIdPreExecuted() {
            }

            @Override
            public void onGetRootParentIdPostExecuted(RootParentIdOutput rootParentIdOutput, String rawResponse) {
                Log.d(TAG, "Response --getRootParentId--\n" + CommonUtils.getFormattedJson(rawResponse));

                if (rootParentIdOutput.getCode() == 200) {
                    getContentDetails(rootParentIdOutput.getData().getContentParentUuid());
                }

            }
        });
        getRootParentId.execute();
    }

    private void getContentDetails(String contentUUID) {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);

        GetContentDetails getContentDetails = new GetContentDetails(this, preferenceManager.getAccessToken(), contentDetailsInput, "ContentDetails_Episodes", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String rawResponse) {
                Log.d(TAG, "Response --getContentDetails--\n" + CommonUtils.getFormattedJson(rawResponse));

                if (contentDetailsOutput.getCode() == 200) {

                    // The first entry of the content list is taken as the show, and its child
                    // count becomes seasonCount.
                    ContentDetailsItem contentDetailsItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);
                    showUUID = contentDetailsItem.getContentUUID();
                    showName = contentDetailsItem.getContentName();
                    showBanner = CommonUtils.parseImageUrl(contentDetailsItem.getBannerDetails().getTvAppsBanner());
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

        // The repository is built from showUUID and seasonCount, so both must be set before this
        // runs.
        SeasonsRepo seasonsRepo = new SeasonsRepo(this, showUUID, seasonCount);
        SeasonsViewModel.SeasonsViewModelFactory factory = SeasonsViewModel.getFactory(seasonsRepo);
        seasonsViewModel = new ViewModelProvider(this, factory).get(SeasonsViewModel.class);

        getSeasons();
    }

    private void getSeasons() {
        // The observer is bound to this activity's lifecycle. LOADING shows the progress dialog,
        // SUCCESS and FAILED dismiss it, and only SUCCESS fills the list.
        seasonsViewModel.getSeasons().observe(this, childListResources -> {
            Log.d(TAG, "Content List Resource Changed; " + childListResources.getStatus() + "; " + childListResources.getResponseType());
            switch (childListResources.getStatus()) {
                case LOADING -> showProgressDialog();
                case SUCCESS -> {
                    dismissProgressDialog();
                    handleSuccessResponse(childListResources);
                }
                case FAILED -> {
                    dismissProgressDialog();
                    showToast(childListResources.getMessage());
                }
            }
        });
    }

    /**
     * Fills the season list. For the season and episode entries it also selects the season
     * matching seasonUUID; otherwise the first season stays selected. An empty list loads no
     * episodes.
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
                // From the details screen currentSeasonIndex stays at its current value, 0 on
                // first load. Otherwise the last season whose UUID equals seasonUUID is chosen,
                // and the index stays unchanged if none matches.
                if (!intentFrom.equals("intent-from-details")) {
                    if (seasonItem.getContentUUID().equals(seasonUUID)) {
                        currentSeasonIndex = i;
                        currentSeasonItem = seasonItem;
                    }
                }
                seasonItemList.add(seasonItem);
            }
            seasonListAdapter.notifyDataSetChanged();
            seasonListAdapter.setSelectedIndex(currentSeasonIndex);
            binding.seasonsListView.setSelection(currentSeasonIndex);
            binding.seasonsListView.requestFocus();

            // Re-read by index from the list, so the loaded season is always the one highlighted.
            currentSeasonItem = seasonItemList.get(currentSeasonIndex);
            getEpisodes();
        }
    }


    private void getEpisodes() {

        ChildListInput childListInput = new ChildListInput();
        // Requests one page of children of currentSeasonItem. The task is kept in a field so a
        // season change or a back press can cancel it.
        childListInput.setParentUUID(currentSeasonItem.getContentUUID());
        childListInput.setLimit(episodeLimit);
        childListInput.setOffset(episodeOffset);

        getChildList = new GetChildList(this, preferenceManager.getAccessToken(), childListInput, "GetEpisodes", this);
        getChildList.execute();
    }

    @Override
    public void onGetChildListPreExecuted() {
        // Only for a season's first page: shows progress and, when a cached childList response
        // exists for this season, renders it at once with isCacheData set. That keeps firstAPICall
        // true, so the network page later replaces the cached rows instead of being appended.
        if (firstAPICall) {
            showProgressDialog();

            if (isCacheEnable) {
                APIData apiData = databaseManager.getData(currentSeasonItem.getContentUUID(), "childList");
                if (apiData != null && apiData.response != null) {
                    isCacheData = true;
                    ChildListOutput childListOutput = CommonUtils.getGSON().fromJson(apiData.response, ChildListOutput.class);
                    handleChildListContentResponse(childListOutput);
                }
            }
        }
    }

    @Override
    public void onGetChildListPostExecuted(ChildListOutput childListOutput, String rawResponse) {
        // A cancelled request's result is dropped, which keeps a previous season's episodes out of
        // the new list.
        if (getChildList.isCancelled()) {
            Log.d(TAG, "API Call Cancelled");
            return;
        }
        dismissProgressDialog();

        if (childListOutput.getCode() == 200) {

            // The total across all pages. For example, 12 in total with 10 loaded still lets
            // onItemSelected request another page.
            child_count = childListOutput.getData().getChildData().getPageInfo().getTotalCount();

            // The first non-empty live page is written to the cache under the season UUID.
            // Clearing isCacheData marks the data as live, so the handling below ends the
            // first-page phase.
            if (firstAPICall && isCacheEnable && child_count > 0) {
                isCacheData = false;
                APIData apiData = new APIData(currentSeasonItem.getContentUUID(), "childList");
                apiData.response = rawResponse;
                apiData.name = "childList";
                databaseManager.insertOrUpdate(apiData);
            }

            handleChildListContentResponse(childListOutput);


        }

    }

    private void handleChildListContentResponse(ChildListOutput childListOutput) {

        if (childListOutput.getCode() == 200) {


            List<ContentDetailsItem> contentItems = new ArrayList<>();
            List<ContentDetailsItem> beforeContentItems = new ArrayList<>();

            ChildList childList = childListOutput.getData().getChildData().getChildList();
            structureUUID = childList.getStructureUUID();

            seasonContentLevel = childList.getContentLevel();
            levelCount = CommonUtils.getLevelCount(this, structureUUID);

            binding.tvEpisodeHeading.setVisibility(View.VISIBLE);
            binding.tvEpisodeHeading.setText(CommonUtils.getChildLevelName(this, structureUUID, seasonContentLevel));
            parentMetaDataList.clear();

            // A non-empty season records its child count and level name. An empty one shows the
            // no-content frame, except for cached data, where the network reply is still to come.
            if (child_count > 0) {
                parentMetaDataList.add(childList.getNoOfChildContent() + "\t" + CommonUtils.getChildLevelName(this, structureUUID, childList.getContentLevel()));
            } else {
                if (!isCacheData) {
                    binding.noContentFrame.setVisibility(View.VISIBLE);
                }
            }

            // The first page replaces the stored items, so cached items are not doubled when the
            // live page arrives; later pages append.
            if (firstAPICall) {
                contentDetailsItemList.clear();
            }
            contentDetailsItemList.addAll(childList.getChildContentList());

            // For the episode entry, items before the target episode go to beforeContentItems, and
            // the target and everything after it go to contentItems. For example, page [e1, e2,
            // e3] with target e2 gives before = [e1] and shown = [e2, e3]. Other entries show
            // every item.
            for (ContentDetailsItem contentItem : childList.getChildContentList()) {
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
                // addItems makes the target episode row 0. The earlier episodes are prepended 10
                // ms later on the main looper, after the add has run, since insertItemsAtFirst
                // does nothing while the adapter is missing.
                episodeFragment.addItems(contentItems);
                if (intentFrom.equals("intent-from-episode-item")) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> episodeFragment.insertItemsAtFirst(beforeContentItems), 10);
                }
                // A cached first page leaves firstAPICall true, so the network page is still
                // handled as the first.
                if (!isCacheData) {
                    firstAPICall = false;
                }
            } else {
                // Later pages are appended after the current last row.
                episodeFragment.insertItems(contentItems);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad left always moves focus back to the selected season row and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.seasonsListView.setSelection(currentSeasonIndex);
            binding.seasonsListView.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {


        if (!NetworkUtils.isConnected()) {
            // The retry lambda repeats this same click once the dialog is answered.
            NetworkErrorHandler.showNoInternetDialog(this, () -> onItemClicked(contentItem));
            return;
        }

        // A blank asset UUID means the item has nothing to play.
        if (contentItem.getContentAssetUUID().trim().length() == 0) {
            showToast(languagePreference.getTranslatedText("No Media Available"));
            return;
        }

        PlaybackData.Builder builder = new PlaybackData.Builder();
        // The season fields come from currentSeasonItem, which for a show without seasons holds
        // the show's own UUID and name.
        builder.setContentUUID(contentItem.getContentUUID())
                .setContentName(contentItem.getContentName())
                .setSeasonName(currentSeasonItem.getContentName())
                .setSeasonUUID(currentSeasonItem.getContentUUID())
                .setContentLevel(contentItem.getContentLevel())
                .setContentAssetType(String.valueOf(contentItem.getContentAssetType()))
                .setStructureUuid(contentItem.getStructureUUID())
                .setNestedContent(true).setShowUUID(showUUID).setShowName(showName);

        startPlayback(builder.build());

    }

    @Override
    public void onItemSelected(int position, ContentDetailsItem contentItem) {
        int adapterSize = episodeFragment.getAdapterSize();
        // The duration comes from the stored item at the adapter position, while the name,
        // description and poster come from the item passed in by the fragment.
        ContentDetailsItem contentDetailsItem = contentDetailsItemList.get(position);

        episodeName = contentItem.getContentName();
        episodeDesc = contentItem.getContentDesc();
        episodePoster = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());

        metaDataList.clear();
        // Duration metadata is added only for items with an asset and a non-blank duration string.
        if (contentDetailsItem.getContentAssetUUID().trim().length() > 0) {
            String videoDuration = contentDetailsItem.getVideoDetails().getDuration();
            if (!videoDuration.trim().isEmpty()) {
                String durationString = CommonUtils.formatVideoDuration(videoDuration, CommonUtils.DURATION_FORMAT.STANDARD);
                metaDataList.add(durationString);
            }
        }

        // Load the next page once the selection is within API_CALL_OFFSET items of the end
        if ((adapterSize - position) > 0 && (adapterSize - position) <= API_CALL_OFFSET && adapterSize < child_count && !firstAPICall && isInternetConnected()) {
            // Example: with 10 rows loaded and 25 in total, selecting position 8 gives 10 - 8 = 2,
            // which is at most 3, so the offset rises and another page loads. Paging stays off
            // until a live first page has been handled.
            showDebugToast("Getting New Data");
            episodeOffset++;
            getEpisodes();
        }

    }

    /**
     * Builds a 12sp white TextView in the content-description font for one metadata entry.
     */
    private View getMetaDataText(String text) {
        TextView textView = new TextView(this);
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.phoenix_content_desc));
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(text);
        return textView;
    }


    @Override
    public void onBackPressed() {
        // Cancels a running page request before leaving, so its result is dropped on arrival.
        if(getChildList != null){
            getChildList.cancel(true);
        }
        super.onBackPressed();
    }
}
