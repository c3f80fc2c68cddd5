/*
 * Hosts a "view all" grid screen that holds either the featured-section fragment or the category
 * fragment, chosen by an intent flag, and receives their callbacks as their LibraryActionListener.
 * onCreate checks connectivity first and otherwise copies the intent extras into the chosen
 * fragment's arguments with a column count of 5. Selection callbacks store the position, which
 * decides whether the top heading frame is hidden or shown and whether D-pad up moves focus to the
 * filter view. Clicks go to startDetailsActivity, startEpisodeActivityForSeason or
 * playChildContent depending on the item's structure UUID and content level.
 */
package com.selmeto.tvod.raiden.ui.viewall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityViewAllBinding;
import com.selmeto.tvod.raiden.ui.category.CatContentGridFragment;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

public class ViewAllActivity extends BaseActivity implements LibraryActionListener {

    //region Constants
    public static final Integer CONTENT_GRID_COLUMNS = 5;
    private static final String TAG = "ViewAllActivity";
    public static final String INTENT_EXTRA_IS_FEATURED = "Extra.Is.Featured";
    //endregion Constants

    //region Fields
    private RaidenActivityViewAllBinding binding;
    private boolean isFeaturedContent = true;
    /**
     * Adapter index of the last selected grid item; isAtTop reads it.
     */
    private int currentItemPosition = 0;
    private FeaturedContentGridFragment featuredContentFragment;
    private CatContentGridFragment categoryContentFragment;
    //endregion Fields

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RaidenActivityViewAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Offline, no fragment is added; the dialog's callback restarts the activity.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, this::restartActivity);
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // A missing flag means featured content.
        isFeaturedContent = getIntent().getBooleanExtra(INTENT_EXTRA_IS_FEATURED, true);
        if (isFeaturedContent) {
            String sectionUUID = getIntent().getStringExtra(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_UUID);
            String sectionName = getIntent().getStringExtra(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_NAME);
            binding.tvHeading.setText(sectionName);
            featuredContentFragment = new FeaturedContentGridFragment(this);
            Bundle bundle = new Bundle();
            bundle.putInt(FeaturedContentGridFragment.INTENT_EXTRA_NUM_COLUMNS, CONTENT_GRID_COLUMNS);
            bundle.putString(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_UUID, sectionUUID);
            bundle.putString(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_NAME, sectionName);
            featuredContentFragment.setArguments(bundle);
            ft.add(R.id.content_frame, featuredContentFragment);
        } else {
            // Category extras are passed on under the same key strings they arrive with.
            String categoryUUID = getIntent().getStringExtra("Extra.Category.Uuid");
            String categoryName = getIntent().getStringExtra("Extra.Category.Name");
            binding.tvHeading.setText(categoryName);
            categoryContentFragment = new CatContentGridFragment(this);
            Bundle bundle = new Bundle();
            bundle.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
            bundle.putString("Extra.Category.Uuid", categoryUUID);
            bundle.putString("Extra.Category.Name", categoryName);
            categoryContentFragment.setArguments(bundle);
            ft.add(R.id.content_frame, categoryContentFragment);
        }

        ft.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From the first row, D-pad up moves focus to the filter view; super still receives the
        // key.
        if (isAtTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            binding.tvFilter.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {

        if (!NetworkUtils.isConnected()) {
            // The retry callback runs onItemClicked again with the same item.
            NetworkErrorHandler.showNoInternetDialog(this, () -> onItemClicked(contentItem));
            return;
        }

        // A blank structure UUID goes to details. Otherwise level 0 goes to details, level 1 plays
        // the child when the structure has 2 levels and opens the season's episodes otherwise, and
        // any other level plays the child. Example: level 1 in a 3-level structure opens the
        // episode screen.
        if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
        } else {
            int contentLevel = contentItem.getContentLevel();
            int levelCount = getLevelCount(contentItem.getStructureUUID());
            if (contentLevel == 0) {
                startDetailsActivity(contentItem);
            } else if (contentLevel == 1) {
                if (levelCount == 2) {
                    playChildContent(contentItem);
                } else {
                    startEpisodeActivityForSeason(contentItem);
                }
            } else {
                playChildContent(contentItem);
            }
        }
    }

    @Override
    public void onGridItemSelected(int position, View itemView, ContentDetailsItem contentItem) {
        currentItemPosition = position;
        // The heading only changes when the grid has more than two full rows; smaller grids leave
        // it as it is.
        if (contentGridCanScroll()) {
            if (isAtTop()) showHeading();
            else hideHeading();
        }
    }

    private void hideHeading() {
        // The visibility check keeps the fly-out animation from replaying on every selection below
        // the first row.
        if (binding.topFrame.getVisibility() == View.GONE)
            return;

        Animation leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.fly_out_to_top);
        binding.topFrame.startAnimation(leftToRightAnim);
        binding.topFrame.setVisibility(View.GONE);
    }

    private void showHeading() {
        // The visibility check keeps the fly-in animation from replaying on every first-row
        // selection.
        if (binding.topFrame.getVisibility() == View.VISIBLE)
            return;

        binding.topFrame.setVisibility(View.VISIBLE);
        Animation leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.fly_in_from_top);
        binding.topFrame.startAnimation(leftToRightAnim);
    }

    private boolean contentGridCanScroll() {
        int adapterSize = 0;

        // onCreate creates only one of the two fragments, so at most one branch applies. Example:
        // 11 items gives true, 10 gives false with 5 columns.
        if (featuredContentFragment != null) {
            adapterSize = featuredContentFragment.getAdapterSize();
        } else if (categoryContentFragment != null) {
            adapterSize = categoryContentFragment.getAdapterSize();
        }
        return adapterSize > CONTENT_GRID_COLUMNS * 2;
    }

    public boolean isAtTop() {
        // With 5 columns, positions 0 to 4 form the first row.
        return currentItemPosition <= CONTENT_GRID_COLUMNS - 1;
    }

    @Override
    public void showProgress() {
        // Both progress callbacks hand off to the base activity's dialog.
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }
}
