/*
 * Shows the cast and crew passed in the intent as JSON strings, plus a "More Like This" grid
 * fetched from the related-content API for the content UUID. onCreate parses the cast, shows its
 * grid when non-empty, then starts the fetch. The fetch callback merges the result groups into
 * relatedContentList and creates or updates the adapter. The no-content frame appears only when
 * there is neither cast nor related content. Cast taps open CastDetailsActivity; content taps are
 * routed by playlist flag and structure level.
 */
package com.selmeto.tvod.phoenix.ui.cast;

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
import com.selmeto.tvod.phoenix.adaptor.CastAdapter;
import com.selmeto.tvod.phoenix.adaptor.RowContentAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityExploreMoreBinding;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class ExploreMoreActivity extends BaseActivity implements ContentActionListener {
    private static final String TAG = "ExploreMoreActivity";

    /**
     * Set when at least one cast entry was parsed; decides whether an empty or failed related
     * response shows the no-content frame.
     */
    boolean hasCastAvail;

    private RowContentAdapter relatedContentAdapter;
    public static final String EXTRA_CAST_DATA = "Extra.Cast.Data";
    PhoenixActivityExploreMoreBinding binding;

    String contentUUID;
    /**
     * page only controls whether the progress dialog appears before the request.
     */
    int page = 1, perPage = 10;
    List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    List<CastDetailsItem> castDetailsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityExploreMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        contentUUID = getIntent().getStringExtra("content_uuid");
        ArrayList<String> castItems = getIntent().getStringArrayListExtra(EXTRA_CAST_DATA);
        if (castItems != null) {
            for (String castItem : castItems) {
                // Each list entry is a JSON object string parsed with the shared Gson instance
                // into one cast item.
                castDetailsItems.add(CommonUtils.getGSON().fromJson(castItem, CastDetailsItem.class));
            }
        }

        binding.tvCastHeading.setText(languagePreference.getTranslatedText("Cast and Crew"));
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));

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

        GetRelatedContent getRelatedContent = new GetRelatedContent(this, preferenceManager.getAccessToken(), relatedContentInput, "GetRelatedContents", new GetRelatedContent.GetRelatedContentListener() {
            @Override
            public void onGetRelatedContentPreExecuted() {
                // Only the first page shows the progress dialog.
                if (page == 1)
                    showProgressDialog();
            }

            @Override
            public void onGetRelatedContentPostExecuted(RelatedContentOutput relatedContentOutput, String response) {
                dismissProgressDialog();
                Log.d(TAG, "--Related Content Response--\n" + CommonUtils.getFormattedJson(response));

                // With a non-200 code or zero groups, the no-content frame shows only if the cast
                // section is also absent, so a screen with cast but no related titles shows just
                // the cast.
                if (relatedContentOutput.getCode() == 200) {
                    if (relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {
                        // Merges every group's titles; for example, groups of 4 and 6 give 10
                        // entries.
                        for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData : relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData())
                            relatedContentList.addAll(relatedContentData.getContentList());
                        setRelatedContentAdapter(relatedContentList);
                    } else if (!hasCastAvail) {
                        binding.noContentFrame.noContentRelative.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!hasCastAvail)
                        binding.noContentFrame.noContentRelative.setVisibility(View.VISIBLE);
                }
            }
        });
        getRelatedContent.execute();
    }

    private void setRelatedContentAdapter(List<ContentDetailsItem> relatedContentList) {
        // The first call creates the adapter over the activity's own list and reveals the related
        // section.
        if (relatedContentAdapter == null) {
            relatedContentAdapter = new RowContentAdapter(this, relatedContentList, this);
            binding.relatedGridview.setAdapter(relatedContentAdapter);
            binding.relatedLinear.setVisibility(View.VISIBLE);
        } else
            relatedContentAdapter.notifyItemInserted(this.relatedContentList.size());
    }

    private void startCastDetailsActivity(CastDetailsItem castDetailsItem) {
        // Offline, the dialog is shown without a retry callback, so the user must tap again.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return;
        }
        Intent intent = new Intent(this, CastDetailsActivity.class);
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_UUID, castDetailsItem.getCastUUID());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_NAME, castDetailsItem.getCastName());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_IMAGE, castDetailsItem.getCastImageDetails().getFileUrl());
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_BIO, castDetailsItem.getCastBio());
        // Also reads the cast type details, which CastDetailsActivity stores but does not display.
        intent.putExtra(CastDetailsActivity.EXTRA_CAST_TYPE_NAME, castDetailsItem.getCastTypeDetails().getCastTypeName());
        startActivity(intent);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this);
            return;
        }
        // Playlists and items without a structure UUID open details. Unlike relatedItemClicked in
        // CastDetailsActivity, playback here is not followed by opening the episode screen.
        if (contentItem.getIsPlaylist() == 1 || contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            int contentLevel = contentItem.getContentLevel();
            int levelCount = CommonUtils.getLevelCount(this, contentItem.getStructureUUID());
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) {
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
}
