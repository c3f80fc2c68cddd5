/*
 * Hosts one grid fragment chosen by the featured flag, passes it the column count and identifiers
 * as arguments, and serves as its listener. The fragment reports each selected position back,
 * which the activity uses to hide the heading once focus leaves the first row of a grid tall
 * enough to scroll, and to send D-pad up from the first row to the filter view. Clicks route by
 * structure and content level to details, episode or playback screens after a connectivity check
 * that retries the same click. Progress requests from the fragment map to the base activity's
 * dialog.
 */
package com.selmeto.tvod.phoenix.ui.viewall;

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
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityViewAllBinding;
import com.selmeto.tvod.phoenix.ui.category.CatContentGridFragment;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

/*
 *  For viewing all items from each card of category and featured section fragment
 *
 *  Contains fragments for featured section content and blocks content
 *
 *  If page is loaded for featured section, featuredContentFragment is loaded
 *  Else categoryContentFragment is loaded for blocks
 *  Only one of these fragment are visible.
 *
 *  Are loaded according to value of "isFeaturedContent" variable received via boolean intent extra
 */
public class ViewAllActivity extends BaseActivity implements LibraryActionListener {
    private static final String TAG = "ViewAllActivity";

    public static final String INTENT_EXTRA_IS_FEATURED = "Extra.Is.Featured";

    /**
     * Static, so a value of 4 set by one instance stays for later ones; it also drives isAtTop and
     * the scroll threshold, so it must match the grid's real column count.
     */
    public static Integer CONTENT_GRID_COLUMNS = 7;

    private PhoenixActivityViewAllBinding binding;
    private boolean isFeaturedContent = true;
    private int currentItemPosition = 0;

    private FeaturedContentGridFragment featuredContentFragment;
    private CatContentGridFragment categoryContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoenixActivityViewAllBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The same two packages the fragment forces to 4 columns.
        if (getPackageName().equals("com.release.sampleappone") || getPackageName().equals("com.release.sampleapptwo.tv")) {
            CONTENT_GRID_COLUMNS = 4;
        }

        if (!NetworkUtils.isConnected()) {
            // With no network no fragment is added; the dialog's action restarts the activity to
            // try again.
            NetworkErrorHandler.showNoInternetDialog(this, this::restartActivity);
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Defaults to the featured section grid when the extra is absent.
        isFeaturedContent = getIntent().getBooleanExtra(INTENT_EXTRA_IS_FEATURED, true);

        if (isFeaturedContent) {
            String sectionUUID = getIntent().getStringExtra(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_UUID);
            String sectionName = getIntent().getStringExtra(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_NAME);
            binding.tvHeading.setText(sectionName);

            // Passing the activity here sets the listener directly; onAttach would otherwise pick
            // up the same activity as host.
            featuredContentFragment = new FeaturedContentGridFragment(this);
            Bundle bundle = new Bundle();
            bundle.putInt(FeaturedContentGridFragment.INTENT_EXTRA_NUM_COLUMNS, CONTENT_GRID_COLUMNS);
            bundle.putString(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_UUID, sectionUUID);
            bundle.putString(FeaturedContentGridFragment.INTENT_EXTRA_SECTION_NAME, sectionName);

            featuredContentFragment.setArguments(bundle);
            ft.add(R.id.content_frame, featuredContentFragment);
        } else {
            // The category branch mirrors the featured one, with its argument keys written as
            // literals.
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
        // Up from the first row moves focus to the filter view; super still handles the key.
        if (isAtTop() && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            binding.tvFilter.requestFocus();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(this, () -> onItemClicked(contentItem));
            return;
        }

        // A blank structure identifier goes straight to details without any level lookup.
        if (contentItem.getStructureUUID().trim().isEmpty()) {
            startDetailsActivity(contentItem);
            return;
        }

        // Level 0 opens details; level 1 plays the child in a two-level structure and otherwise
        // opens the season's episodes; any other level plays the child. For example, a level-1
        // item in a three-level structure opens the episode screen.
        int contentLevel = contentItem.getContentLevel();
        int levelCount = getLevelCount(contentItem.getStructureUUID());

        if (contentLevel == 0)
            startDetailsActivity(contentItem);
        else if (contentLevel == 1) {
            if (levelCount == 2)
                playChildContent(contentItem);
            else
                startEpisodeActivityForSeason(contentItem);
        } else
            playChildContent(contentItem);
    }

    @Override
    public void onGridItemSelected(int position, View itemView, ContentDetailsItem contentItem) {
        currentItemPosition = position;

        // The heading is only toggled when the grid has more than two rows; shorter grids keep it
        // as it is.
        if (contentGridCanScroll()) {
            if (isAtTop()) showHeading();
            else hideHeading();
        }
    }

    private void hideHeading() {
        // Returns early when already hidden, so the fly-out animation never replays.
        if (binding.topFrame.getVisibility() == View.GONE) return;

        Animation leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.fly_out_to_top);
        binding.topFrame.startAnimation(leftToRightAnim);
        binding.topFrame.setVisibility(View.GONE);
    }
    private void showHeading() {
        if (binding.topFrame.getVisibility() == View.VISIBLE) return;

        // Made visible before the animation starts so the fly-in is drawn.
        binding.topFrame.setVisibility(View.VISIBLE);
        Animation leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.fly_in_from_top);
        binding.topFrame.startAnimation(leftToRightAnim);
    }

    private boolean contentGridCanScroll() {
        int adapterSize = 0;

        if (featuredContentFragment != null)
            adapterSize = featuredContentFragment.getAdapterSize();
        else if (categoryContentFragment != null)
            adapterSize = categoryContentFragment.getAdapterSize();

        // With 7 columns the grid needs more than 14 items to count as scrollable; with 4 columns
        // more than 8.
        return adapterSize > CONTENT_GRID_COLUMNS * 2;
    }

    // Whether the selected item is in the first row of the grid
    public boolean isAtTop() {
        // With 7 columns positions 0 to 6 form the top row; a position of -1 also counts as top.
        return currentItemPosition <= (CONTENT_GRID_COLUMNS - 1);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

}
