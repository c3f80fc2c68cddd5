/*
 * Shows one cast member's profile and filmography. The name, bio and photo come straight from the
 * intent extras, and the filmography is fetched afterwards through a view model keyed by the cast
 * UUID. onCreate reads and binds the extras first, wires the bio listeners, and then observes the
 * view model's LiveData only when online. A successful result merges every cast item's content
 * list into one grid. Tapped titles are routed by structure level to details, season or playback
 * screens. The bio dialog's blurred backdrop is built on a worker thread and cached in
 * blurredBackground for later openings.
 */
package com.selmeto.tvod.phoenix.ui.cast;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.RowContentAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityCastDetailsBinding;
import com.selmeto.tvod.phoenix.dialogs.ViewMoreDialog;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class CastDetailsActivity extends BaseActivity implements ContentActionListener {
    /**
     * Merged filmography from every returned cast item; cleared before each refill so a repeated
     * emission does not duplicate titles.
     */
    private List<ContentDetailsItem> relatedContentList = new ArrayList<>();

    /**
     * Intent extra keys; ExploreMoreActivity fills all five before starting this screen.
     */
    public static final String EXTRA_CAST_IMAGE = "Extra.Cast.Image";
    public static final String EXTRA_CAST_NAME = "Extra.Cast.Name";
    public static final String EXTRA_CAST_UUID = "Extra.Cast.Uuid";
    public static final String EXTRA_CAST_BIO = "Extra.Cast.Bio";
    public static final String EXTRA_CAST_TYPE_NAME = "Extra.Cast.Type.Name";

    String cast_image, cast_name, cast_uuid, cast_bio, cast_type_name;
    PhoenixActivityCastDetailsBinding binding;
    Context mContext;
    CastDetailsViewModel castDetailsViewModel;
    ViewMoreDialog viewMoreDialog;
    /**
     * Shared between the UI thread and BlurredBGThread; stays null until the first blur finishes.
     */
    Bitmap blurredBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityCastDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        /*DummyUI*/
        setUpDummyUI();
        // Must follow setUpDummyUI, which sets cast_name, cast_bio, cast_image and cast_uuid used
        // by the listeners and by the repository builder below.
        setListener();
        init();

        if (NetworkUtils.isConnected()) {
            // The repository is keyed by cast_uuid from the intent, so a missing extra reaches the
            // builder as null.
            CastDetailsRepo castDetailsRepo = new CastDetailsRepo.Builder(mContext, cast_uuid).build();
            CastDetailsViewModel.CastDetailsViewModelFactory castDetailsViewModelFactory = new
                    CastDetailsViewModel.CastDetailsViewModelFactory(castDetailsRepo);
            castDetailsViewModel = new ViewModelProvider(this, castDetailsViewModelFactory).get(CastDetailsViewModel.class);
            getContentList();
        } else {
            // Offline, no request is made; the dialog's retry restarts the activity so onCreate
            // runs again from the top.
            NetworkErrorHandler.showNoInternetDialog(this, this::restartActivity);
        }
    }

    /**
     * Wraps the extras in a CastDetailsItem because the binding and handleCastData take that type,
     * letting the header appear before any network call.
     */
    private void setUpDummyUI() {
        Intent intent = getIntent();
        cast_name = intent.getStringExtra(EXTRA_CAST_NAME);
        cast_image = intent.getStringExtra(EXTRA_CAST_IMAGE);
        cast_bio = intent.getStringExtra(EXTRA_CAST_BIO);
        cast_type_name = intent.getStringExtra(EXTRA_CAST_TYPE_NAME);
        cast_uuid = intent.getStringExtra(EXTRA_CAST_UUID);
        CastDetailsItem castDetailsItem = new CastDetailsItem();
        castDetailsItem.setCastName(cast_name);
        castDetailsItem.setCastBio(cast_bio);
        CastImageDetails castImageDetails = new CastImageDetails();
        castImageDetails.setFileUrl(cast_image);
        castDetailsItem.setCastImageDetails(castImageDetails);
        handleCastData(castDetailsItem);
    }

    /**
     * Both the full-bio button and the description area open the same dialog; each tap creates a
     * new dialog and a new blur thread, and that thread reuses the cached bitmap once one exists.
     */
    private void setListener() {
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
        // LOADING shows progress, SUCCESS hides it and renders, and FAILED only hides it, so a
        // failure leaves the header from the extras and no filmography.
        castDetailsViewModel.getContentList().observe(this, castDetailsItemResources -> {
            switch (castDetailsItemResources.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    handleSuccessResponse(castDetailsItemResources);
                    break;
                case FAILED:
                    dismissProgressDialog();
                    break;
            }
        });
    }

    private void handleSuccessResponse(Resources<CastDetailsOutput> castDetailsItemResources) {
        if (castDetailsItemResources == null) {
            dismissProgressDialog();
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }
        assert castDetailsItemResources.getData() != null;
        handleRelatedContentData(castDetailsItemResources.getData());
    }

    private void handleRelatedContentData(CastDetailsOutput castDetailsOutput) {
        relatedContentList.clear();
        // Appends each cast item's titles in order; for example, items with 3 and 2 titles give a
        // 5-entry grid.
        for (CastDetailsItem castDetailsItem : castDetailsOutput.getData().getCastList().getCastDetailsItems()) {
            relatedContentList.addAll(castDetailsItem.getCastContentDetailsItems());
        }
        setAdapter();
    }

    private void setAdapter() {
        // With no titles, no adapter is set and the container is not made visible.
        if (relatedContentList.size() > 0) {
            RowContentAdapter relatedContentAdapter = new RowContentAdapter(this, relatedContentList, this);
            binding.gridViewRelated.setAdapter(relatedContentAdapter);
            binding.filmographyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty structure UUID or level 0 opens details. Level 1 plays and opens episodes when the
     * structure has exactly 2 levels, otherwise it opens seasons. Deeper levels play and open
     * episodes; for example, level 1 in a 3-level structure opens the season screen. Offline, the
     * dialog retries this same call.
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
                } else
                    startEpisodeActivityForSeason(contentItem);
            } else {
                playContent(contentItem);
                startEpisodeActivityForEpisode(contentItem);
            }
        }
    }

    private void handleCastData(CastDetailsItem castItem) {
        binding.setCastItem(castItem);
        // The placeholder drawable is shown both while loading and when the load fails.
        Glide.with(this).load(castItem.getCastImageDetails().getFileUrl()).placeholder(R.drawable.cast_placeholder).error(R.drawable.cast_placeholder).into(binding.imageViewCast);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        relatedItemClicked(contentItem);
    }

    /**
     * Builds the blurred backdrop once per activity instance and reuses the cached bitmap on later
     * dialog openings. The screenshot is taken on the UI thread and blurred off it.
     */
    class BlurredBGThread extends Thread {
        /**
         * Captured in the constructor, which runs on the UI thread inside the click listener; it
         * is null when a cached blur already exists.
         */
        private final Bitmap screenShot;

        BlurredBGThread() {
            screenShot = blurredBackground == null
                    ? CommonUtils.getScreenShot(getWindow().getDecorView().getRootView()) : null;
        }

        @Override
        public void run() {
            super.run();
            // Only when nothing is cached yet: darkens the screenshot with an overlay, then blurs
            // it.
            if (blurredBackground == null) {
                Bitmap blackOverlay = CommonUtils.getOverlay(screenShot);
                blurredBackground = BlurBuilder.blur(mContext, blackOverlay, 20.0f);
            }
            // The dialog is touched on the UI thread, and viewMoreDialog is read at that moment,
            // so it refers to the most recently opened dialog.
            CastDetailsActivity.this.runOnUiThread(() -> {
                if (viewMoreDialog != null)
                    viewMoreDialog.setDialogBg(blurredBackground);
            });
        }
    }
}
