/*
 * Shows a content item's cast and crew and a grid of related titles. Cast items arrive as JSON
 * strings in the intent and are shown right away. Related titles are fetched from the API using
 * the "content_uuid" extra as the parent UUID, and are flattened into one list for the grid. The
 * hasCastAvail flag, set during onCreate, decides whether an empty or failed fetch shows the
 * no-content frame. Taps on cast open CastDetailsActivity, and taps on titles are routed by
 * playlist flag and content level.
 */
package com.selmeto.tvod.raiden.ui.cast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.selmeto.tvapi.controller.GetRelatedContent;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.RelatedContentInput;
import com.selmeto.tvapi.output.RelatedContentOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.adaptor.CastAdapter;
import com.selmeto.tvod.raiden.adaptor.RowContentAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityExploreMoreBinding;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class ExploreMoreActivity extends BaseActivity implements ContentActionListener {

    private static final String TAG = ExploreMoreActivity.class.getSimpleName();
    public static final String EXTRA_CAST_DATA = "Extra.Cast.Data";

    RaidenActivityExploreMoreBinding binding;

    String contentUUID;
    /**
     * page stays 1 in this screen, so the progress dialog is always shown before the fetch.
     */
    int page = 1, perPage = 10, totalRelatedContent;
    List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    private RowContentAdapter relatedContentAdapter;
    List<CastDetailsItem> castDetailsItems = new ArrayList<>();
    boolean hasCastAvail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RaidenActivityExploreMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contentUUID = getIntent().getStringExtra("content_uuid");

        // Each string is one CastDetailsItem serialised as JSON and parsed back with the shared
        // Gson instance. A missing extra leaves the list empty.
        ArrayList<String> castData = getIntent().getStringArrayListExtra(EXTRA_CAST_DATA);
        if (castData != null) {
            for (String cast : castData) {
                castDetailsItems.add(CommonUtils.getGSON().fromJson(cast, CastDetailsItem.class));
            }
        }

        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));

        // Records that cast exists, so the no-content frame is suppressed even when no related
        // titles come back.
        if (castDetailsItems != null && castDetailsItems.size() > 0) {
            hasCastAvail = true;
            binding.castLinear.setVisibility(View.VISIBLE);
            binding.castGridView.setAdapter(new CastAdapter(this, castDetailsItems, true, this::startCastDetailsActivity));
        }

        getRelatedContents();
    }

    private void getRelatedContents() {

        RelatedContentInput relatedContentInput = new RelatedContentInput();
        relatedContentInput.setParentUUID(contentUUID);

        // The pre-execute callback shows progress, and the post-execute callback dismisses it
        // before the response is inspected.
        GetRelatedContent getRelatedContent = new GetRelatedContent(this, preferenceManager.getAccessToken(),
                relatedContentInput, "GetRelatedContents", new GetRelatedContent.GetRelatedContentListener() {
            @Override
            public void onGetRelatedContentPreExecuted() {
                if (page == 1) showProgressDialog();
            }

            @Override
            public void onGetRelatedContentPostExecuted(RelatedContentOutput relatedContentOutput, String rawResponse) {
                dismissProgressDialog();
                Log.d(TAG, "--Related Content Response--\n" + CommonUtils.getFormattedJson(rawResponse));
                // Only code 200 with at least one group fills the grid. For example, two groups of
                // 4 and 6 titles add 10 entries to relatedContentList.
                if (relatedContentOutput.getCode() == 200) {
                    if (relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {
                        for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData : relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData()) {
                            relatedContentList.addAll(relatedContentData.getContentList());
                        }
                        setRelatedContentAdapter(relatedContentList);
                    } else {
                        // The no-content frame appears only when there is neither cast nor related
                        // content.
                        if (!hasCastAvail) binding.noContentFrame.noContentRelative.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!hasCastAvail) binding.noContentFrame.noContentRelative.setVisibility(View.VISIBLE);
                }
            }
        });
        getRelatedContent.execute();
    }

    private void setRelatedContentAdapter(List<ContentDetailsItem> relatedContentList) {
        // The first call binds an adapter over the given list and reveals the section. Later calls
        // only notify the existing adapter.
        if (relatedContentAdapter == null) {
            relatedContentAdapter = new RowContentAdapter(this, relatedContentList, this);
            binding.relatedGridview.setAdapter(relatedContentAdapter);
            binding.relatedLinear.setVisibility(View.VISIBLE);
        } else relatedContentAdapter.notifyItemInserted(this.relatedContentList.size());
    }


    /**
     * When offline, this shows the dialog with no retry action, so the user has to tap again. The
     * extras match the keys CastDetailsActivity reads to fill its header.
     */
    private void startCastDetailsActivity(CastDetailsItem castDetailsItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return;
        }
        Intent intent = new Intent(this, CastDetailsActivity.class);
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_UUID, castDetailsItem.getCastUUID());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_NAME, castDetailsItem.getCastName());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_IMAGE, castDetailsItem.getCastImageDetails().getFileUrl());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_BIO, castDetailsItem.getCastBio());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_TYPE_NAME, castDetailsItem.getCastTypeDetails().getCastTypeName());
        startActivity(intent);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return;
        }
        // Playlists and items with an empty structure UUID always open details. Unlike
        // CastDetailsActivity, playing here never opens an episode screen. Level 1 plays only in a
        // two-level structure (levelCount 2) and otherwise opens seasons, and any level above 1
        // plays directly.
        if (contentItem.getIsPlaylist() == 1 || contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            int contentLevel = contentItem.getContentLevel();
            int levelCount = CommonUtils.getLevelCount(this, contentItem.getStructureUUID());
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) {
                if (levelCount == 2) playContent(contentItem);
                else startEpisodeActivityForSeason(contentItem);
            } else playContent(contentItem);
        }
    }

}
