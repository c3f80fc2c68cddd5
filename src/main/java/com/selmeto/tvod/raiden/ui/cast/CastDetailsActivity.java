/*
 * Shows one cast member's profile and filmography. The header is filled at once from the launching
 * intent's extras; then, if the device is online, a view model built on a repo keyed by the cast
 * UUID loads that member's content into a grid. onCreate must run setUpDummyUI before building the
 * repo, because that step reads cast_uuid. When offline, no view model is created and
 * getContentList is never reached. Tapping the bio opens a dialog whose background is a blurred
 * screenshot. That screenshot is built on a worker thread and cached for later opens.
 */
package com.selmeto.tvod.raiden.ui.cast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.CastImageDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.output.CastDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.cast.CastDetailsRepo;
import com.selmeto.tvod.architecture.cast.CastDetailsViewModel;
import com.selmeto.tvod.common.BlurBuilder;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.RowContentAdapter;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCastDetailsBinding;
import com.selmeto.tvod.raiden.dialogs.ViewMoreDialog;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class CastDetailsActivity extends BaseActivity implements ContentActionListener {

    /**
     * Intent keys for the profile header; ExploreMoreActivity.startCastDetailsActivity fills all
     * five of them when it opens this screen.
     */
    public static final String EXTRA_CAST_NAME = "Extra.Cast.Name";
    public static final String EXTRA_CAST_IMAGE = "Extra.Cast.Image";
    public static final String EXTRA_CAST_BIO = "Extra.Cast.Bio";
    public static final String EXTRA_CAST_TYPE_NAME = "Extra.Cast.Type.Name";
    public static final String EXTRA_CAST_UUID = "Extra.Cast.Uuid";
    Context mContext;
    RaidenActivityCastDetailsBinding binding;
    String cast_name, cast_image, cast_bio, cast_type_name, cast_uuid;
    /**
     * Cleared and refilled on each successful load, and handed to the adapter as the grid's
     * backing list.
     */
    private List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    CastDetailsViewModel castDetailsViewModel;
    ViewMoreDialog viewMoreDialog;
    Bitmap blurredBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RaidenActivityCastDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // Must come before the repo is built, since it sets cast_uuid, and the repo is keyed by
        // that UUID.
        setUpDummyUI();
        setListener();
        init();
        if (NetworkUtils.isConnected()) {
            CastDetailsRepo.Builder builder = new CastDetailsRepo.Builder(mContext, cast_uuid);
            CastDetailsRepo castDetailsRepo = builder.build();
            CastDetailsViewModel.CastDetailsViewModelFactory factory = new CastDetailsViewModel.CastDetailsViewModelFactory(castDetailsRepo);
            // The factory injects the repo. ViewModelProvider scoped to this activity returns the
            // existing view model if one is already held for it.
            castDetailsViewModel = new ViewModelProvider(this, factory).get(CastDetailsViewModel.class);
            getContentList();
        } else {
            NetworkErrorHandler.showNoInternetDialog(this, CastDetailsActivity.this::restartActivity);
        }
    }

    private void setUpDummyUI() {
        Intent intent = getIntent();
        cast_name = intent.getStringExtra(EXTRA_CAST_NAME);
        cast_image = intent.getStringExtra(EXTRA_CAST_IMAGE);
        cast_bio = intent.getStringExtra(EXTRA_CAST_BIO);
        cast_type_name = intent.getStringExtra(EXTRA_CAST_TYPE_NAME);
        cast_uuid = intent.getStringExtra(EXTRA_CAST_UUID);
        // Builds a local item from the extras alone, so the name, bio and photo show before any
        // network result arrives.
        CastDetailsItem castItem = new CastDetailsItem();
        castItem.setCastName(cast_name);
        castItem.setCastBio(cast_bio);
        CastImageDetails castImageDetails = new CastImageDetails();
        castImageDetails.setFileUrl(cast_image);
        castItem.setCastImageDetails(castImageDetails);
        handleCastData(castItem);
    }

    private void setListener() {
        // Both click targets open the same dialog. Each click makes a new dialog and a new blur
        // thread, but the thread reuses the cached bitmap after the first capture.
        binding.btnFullBio.setOnClickListener(view -> {
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(cast_name, cast_bio, cast_image);
            new BlurredBGThread().start();

        });
        binding.descriptionLinear.setOnClickListener(view -> {
            viewMoreDialog = new ViewMoreDialog(mContext);
            viewMoreDialog.showDialog(cast_name, cast_bio, cast_image);
            new BlurredBGThread().start();
        });
    }

    private void init() {
        binding.tvFilmographyHeading.setText(languagePreference.getTranslatedText("Filmography"));
    }

    private void getContentList() {
        // Observed with this activity as lifecycle owner. FAILED only hides the progress dialog,
        // so no filmography grid is shown on failure.
        castDetailsViewModel.getContentList().observe(this, detailsResource -> {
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
                    break;
            }
        });
    }


    /**
     * A null resource shows a "No Data" toast instead of the grid.
     */
    private void handleSuccessResponse(Resources<CastDetailsOutput> castDetailsItemResources) {
        if (castDetailsItemResources == null) {
            dismissProgressDialog();
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }
        if (castDetailsItemResources.getData() == null) {
            throw new AssertionError();
        }
        handleRelatedContentData(castDetailsItemResources.getData());
    }

    private void handleRelatedContentData(CastDetailsOutput castDetailsOutput) {
        relatedContentList.clear();
        // Flattens the content lists of every returned cast item into one list. For example, two
        // items holding 3 and 2 titles give a grid of 5.
        for (CastDetailsItem castDetailsItem : castDetailsOutput.getData().getCastList().getCastDetailsItems()) {
            relatedContentList.addAll(castDetailsItem.getCastContentDetailsItems());
        }
        setAdapter();
    }

    private void setAdapter() {
        // The filmography container is only made visible here, so an empty result leaves it as the
        // layout defines it.
        if (relatedContentList.size() > 0) {
            RowContentAdapter relatedContentAdapter = new RowContentAdapter(this, relatedContentList, this);
            binding.gridViewRelated.setAdapter(relatedContentAdapter);
            binding.filmographyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        relatedItemClicked(contentItem);
    }

    /**
     * Routes a tapped title by its structure. An empty structure UUID or level 0 opens details.
     * Level 1 in a two-level structure plays and opens the episode screen; any other level 1 opens
     * the season screen. For example, level 1 with levelCount 3 opens the season screen. Every
     * other level plays and opens the episode screen. When offline, the dialog's retry re-enters
     * this same method with the same item.
     */
    public void relatedItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> relatedItemClicked(contentItem));
            return;
        }
        if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            int contentLevel = contentItem.getContentLevel();
            int levelCount = CommonUtils.getLevelCount(this, contentItem.getStructureUUID());
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) {
                if (levelCount == 2) {
                    playContent(contentItem);
                    startEpisodeActivityForEpisode(contentItem);
                } else startEpisodeActivityForSeason(contentItem);
            } else {
                playContent(contentItem);
                startEpisodeActivityForEpisode(contentItem);
            }
        }
    }

    /**
     * Builds the dialog background by taking a screenshot of the window on the UI thread, then
     * applying an overlay and blurring it with radius 20f off it. The result is cached in
     * blurredBackground, so later dialog opens skip the capture and reuse the first bitmap.
     */
    class BlurredBGThread extends Thread {
        /**
         * Evaluated in the constructor, which runs on the UI thread inside the click listener.
         * That is where the window capture happens, and it is skipped (null) once a blurred bitmap
         * is cached.
         */
        private final Bitmap src = blurredBackground == null
                ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;

        @Override
        public void run() {
            super.run();
            // Only the first run does the overlay and blur work; later runs just reapply the
            // cached bitmap.
            if (blurredBackground == null) {
                Bitmap overlayBg = CommonUtils.getOverlay(src);
                blurredBackground = BlurBuilder.blur(mContext, overlayBg, 20f);
            }
            // The dialog must be touched on the UI thread. It is the most recently opened one,
            // since each click replaces viewMoreDialog.
            runOnUiThread(() -> {
                if (viewMoreDialog != null)
                    viewMoreDialog.setDialogBg(blurredBackground);
            });
        }
    }

    private void handleCastData(CastDetailsItem castDetailsItem) {
        binding.setCastItem(castDetailsItem);
        // The placeholder covers both the loading state and a failed or missing image URL.
        Glide.with(this)
                .load(castDetailsItem.getCastImageDetails().getFileUrl())
                .placeholder(R.drawable.cast_placeholder)
                .error(R.drawable.cast_placeholder)
                .into(binding.imageViewCast);
    }
}
