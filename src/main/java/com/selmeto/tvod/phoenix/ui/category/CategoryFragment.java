/*
 * Shows a horizontal list of categories above a content area, and swaps a child fragment into that
 * area for the chosen category. Once the view exists, it fetches the categories through a view
 * model, fills the list adapter and opens the first category. A category with subcategories gets a
 * browse fragment of rows; any other gets a column grid, and hasSubcategory records which one is
 * live. Focus and selection callbacks write shared position fields, which the focus-routing and
 * D-pad helpers read to decide where focus goes or whether to expand the activity's menu.
 */
package com.selmeto.tvod.phoenix.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.CategoryListInput;
import com.selmeto.tvapi.output.CategoryListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.category.CategoryRepo;
import com.selmeto.tvod.architecture.category.CategoryViewModel;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.interfaces.LibraryActionListener;
import com.selmeto.tvod.common.model.BrowsePosition;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.adaptor.CategoryListAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.ui.MainActivity;
import com.selmeto.tvod.phoenix.ui.viewall.ViewAllActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.List;

public class CategoryFragment extends BaseFragment
        implements CategoryListAdapter.CategoryClickListener,
        LibraryActionListener {
    public static final String TAG = "CategoryFragment";

    public static final Integer API_CALL_OFFSET = 1;

    /**
     * Grid width, passed to the grid fragment and used by isAtTop, isAtLeft and
     * contentGridCanScroll to turn a flat item index into a row or column. It is static, so a
     * value set in onCreateView applies to every instance of this class.
     */
    public static Integer CONTENT_GRID_COLUMNS = 7;

    CategoryViewModel categoryViewModel;

    Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;

    CatContentBrowseFragment contentBrowseFragment;
    CatContentGridFragment contentGridFragment;

    /**
     * True while the browse fragment fills the content area; it selects which navigation rule the
     * position helpers apply.
     */
    private boolean hasSubcategory = false;
    private boolean isCategoryListFocused = false;

    List<CategoryItem> categoryItems;
    CategoryListAdapter categoryAdapter;
    HorizontalGridView categoryGridView;
    RelativeLayout noContentFrame;
    TextView textViewNoContent;
    FrameLayout empty_focus_request_frame;

    String categoryUUID = "";

    /**
     * Index of the category that last gained focus, reset to -1 whenever a content item is
     * selected; atListEnd treats -1 as not at the end.
     */
    int listSelectedPos = -1;
    /**
     * In browse mode these hold the row and the index within that row; in grid mode only
     * activeItemPosition is used, as a flat index across the whole grid.
     */
    int activeRowPosition = 0;
    int activeItemPosition = 0;
    /**
     * Starts at 0 because the first category is opened automatically, so clicking it does not
     * reload it.
     */
    int currentCategoryIndex = 0;
    int focusedCategoryIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied before inflation so the layout resolves the category styles.
        requireActivity().setTheme(R.style.Phoenix_AppTheme_Categories);

        // Some apps use a narrower content grid
        if (requireContext().getPackageName().equals("com.release.customerone") || requireContext().getPackageName().equals("com.release.customertwo.tv"))
            CONTENT_GRID_COLUMNS = 4;

        return inflater.inflate(R.layout.phoenix_fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CategoryRepo categoryRepo = new CategoryRepo(requireContext());
        CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(categoryRepo);
        // Scoping to this fragment keeps the view model across configuration changes; the factory
        // supplies the repo.
        categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);

        categoryGridView = view.findViewById(R.id.categoryGridView);

        noContentFrame = view.findViewById(R.id.noContentFrame);
        textViewNoContent = view.findViewById(R.id.textViewNoContent);
        empty_focus_request_frame = view.findViewById(R.id.empty_focus_request_frame);
        textViewNoContent.setText(languagePreference.getTranslatedText("No content found."));

        // The list stays hidden until category data arrives; handleCategoryList makes it visible.
        categoryGridView.setVisibility(View.GONE);

        getCategoriesAPI();
    }

    private void getCategoriesAPI() {
        LiveData<Resources<CategoryListOutput>> catListLiveData = categoryViewModel.getCategories(new CategoryListInput());
        // The observer is tied to the view lifecycle, and the isAdded check drops updates while
        // the fragment is detached. LOADING and SUCCESS are handled; any other status dismisses
        // the progress dialog and shows the no-content frame.
        catListLiveData.observe(getViewLifecycleOwner(),
                categoryListResources -> {
                    if (!isAdded())
                        return;

                    Log.d(TAG, "Category List Resource Changed; " + categoryListResources.getStatus());

                    switch (categoryListResources.getStatus()) {
                        case LOADING:
                            showProgressDialog();
                            break;
                        case SUCCESS:
                            dismissProgressDialog();
                            handleCategoryList(categoryListResources.getData());
                            break;
                        default:
                            dismissProgressDialog();
                            noContentFrame.setVisibility(View.VISIBLE);
                            break;
                    }
                });
    }


    /**
     * When offline, the no-internet dialog's callback re-runs this method with the same item,
     * which checks connectivity again before routing.
     */
    private void handleFragmentTransaction(CategoryItem categoryItem) {

        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                handleFragmentTransaction(categoryItem);
            });
            return;
        }

        if (categoryItem.hasSubcategory()) {
            setContentBrowseFragment(categoryItem);
        } else {
            setContentGridFragment(categoryItem);
        }
    }

    private void setContentBrowseFragment(CategoryItem categoryItem) {
        // Nulling the grid reference means requestContentFocus and the D-pad helpers only see the
        // browse fragment, so at most one content fragment reference is set at a time.
        requireActivity().setTheme(R.style.Phoenix_AppTheme_SubCategories);

        contentGridFragment = null;
        hasSubcategory = true;

        contentBrowseFragment = new CatContentBrowseFragment(this);

        Bundle bundle = new Bundle();
        bundle.putString("Extra.Category.Uuid", categoryItem.getCategoryUUID());
        bundle.putString("Extra.Category.Name", categoryItem.getCategoryName());
        contentBrowseFragment.setArguments(bundle);

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whichever content fragment held the frame before.
        ft.replace(R.id.category_content_frame, contentBrowseFragment);
        ft.commit();
    }

    private void setContentGridFragment(CategoryItem categoryItem) {
        requireActivity().setTheme(R.style.Phoenix_AppTheme_Categories);

        contentBrowseFragment = null;
        hasSubcategory = false;

        contentGridFragment = new CatContentGridFragment(this);

        Bundle bundle = new Bundle();
        // Carries the column count, including the narrower value set in onCreateView.
        bundle.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        bundle.putString("Extra.Category.Uuid", categoryItem.getCategoryUUID());
        bundle.putString("Extra.Category.Name", categoryItem.getCategoryName());
        contentGridFragment.setArguments(bundle);

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.category_content_frame, contentGridFragment);
        ft.commit();
    }

    private void handleCategoryList(CategoryListOutput categoryListOutput) {

        requireActivity().runOnUiThread(() -> {
            categoryItems = categoryListOutput.getData().getCategoryData().getCategoryItems();

            // With the feature on and a recorded live-category index, the entry at that index is
            // removed before the adapter sees the list; for example, liveCategoryPos 2 drops the
            // third category.
            if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled") && FeatureHandler.liveCategoryPos != -1) {
                categoryItems.remove(FeatureHandler.liveCategoryPos);
            }

            categoryAdapter = new CategoryListAdapter(requireContext(), categoryItems, this);
            categoryGridView.setAdapter(categoryAdapter);

            empty_focus_request_frame.setVisibility(View.GONE);
            categoryGridView.setVisibility(View.VISIBLE);
            categoryGridView.requestFocus();

            // With no categories, no content fragment is created, and requestFocus then targets
            // the empty-focus frame.
            if (!categoryItems.isEmpty()) {
                handleFragmentTransaction(categoryItems.get(0));
            }
        });
    }

    public void requestListFocus() {
        categoryGridView.requestFocus();
    }

    /**
     * The grid is checked first, but the setters null the other reference, so only the active
     * fragment is asked.
     */
    public void requestContentFocus() {
        if (contentGridFragment != null) {
            contentGridFragment.requestLastFocus();
        } else if (contentBrowseFragment != null) {
            contentBrowseFragment.requestLastFocus();
        }
    }

    /**
     * Focus goes to content only when the active content fragment has items; otherwise it goes to
     * the list. A list that is not loaded yet, or is empty, sends focus to the empty-focus frame.
     */
    public void requestFocus() {
        if (categoryItems != null && categoryItems.size() != 0) {
            if (contentGridFragment != null && contentGridFragment.getAdapterSize() > 0) {
                requestContentFocus();
            } else if (contentBrowseFragment != null && contentBrowseFragment.getAdapterSize() > 0) {
                requestContentFocus();
            } else {
                requestListFocus();
            }
        }else {
            empty_focus_request_frame.requestFocus();
        }
    }

    /**
     * Records the index even on focus loss, so handleDpadLeft knows which category the list last
     * focused.
     */
    @Override
    public void categoryItemFocusChanged(int position, boolean hasFocus) {
        focusedCategoryIndex = position;
        isCategoryListFocused = hasFocus;
        if (hasFocus) {
            listSelectedPos = position;
        }
    }

    @Override
    public void categoryItemClicked(int position, CategoryItem categoryItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                categoryItemClicked(position, categoryItem);
            });
            return;
        }

        // Highlighting and cancelling pending requests happen even when the clicked category is
        // already open; only a different position clears and reloads the content.
        categoryAdapter.setSelectedIndex(position);
        categoryViewModel.cancelApiCalls();

        if (position != currentCategoryIndex) {
            currentCategoryIndex = position;
            // Clearing the old adapter keeps the previous category's items from showing while the
            // new fragment loads.
            clearAdapter();
            noContentFrame.setVisibility(View.GONE);
            handleFragmentTransaction(categoryItems.get(position));
        }
    }

    private void clearAdapter() {
        if (contentBrowseFragment != null) {
            contentBrowseFragment.clearAdapter();
        }

        if (contentGridFragment != null) {
            contentGridFragment.clearAdapter();
        }
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                onItemClicked(contentItem);
            });
            return;
        }
        // View-more tiles open the view-all screen for the tile's own category rather than this
        // screen's; any other item opens its details.
        if (contentItem.isViewMore) {
            Intent intent = new Intent(requireContext(), ViewAllActivity.class);

            intent.putExtra("Extra.Is.Featured", false);
            intent.putExtra("Extra.Category.Uuid", contentItem.categoryItem.getCategoryUUID());
            intent.putExtra("Extra.Category.Name", contentItem.categoryItem.getCategoryName());
            startActivity(intent);
        } else {
            startDetailsActivity(contentItem);
        }
    }

    @Override
    public void onGridItemSelected(int pos, View itemView, ContentDetailsItem contentItem) {
        // Selecting content clears the list position, so atListEnd reports false while content is
        // focused.
        listSelectedPos = -1;
        activeItemPosition = pos;
        int totalItems = contentGridFragment.getAdapterSize();
        int diff = totalItems - pos;
    }

    @Override
    public void onRowItemSelected(int rowNum, int positionInRow, View itemView, ContentDetailsItem contentItem) {
        // Same reset as in grid mode, but the row is recorded too for isAtTop.
        listSelectedPos = -1;
        activeRowPosition = rowNum;
        activeItemPosition = positionInRow;
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * The content area has nothing to focus, so focus returns to the category list.
     */
    @Override
    public void onNoContentReceived() {
        noContentFrame.setVisibility(View.VISIBLE);
        categoryGridView.requestFocus();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showDebugMessage(String message) {
    }

    /**
     * Row is always 0 and only activeItemPosition is carried; activeRowPosition is not included in
     * browse mode.
     */
    public BrowsePosition getCurrentPosition() {
        return new BrowsePosition(0, activeItemPosition);
    }

    /**
     * The early return keeps the fly-out animation from replaying on a list that is already
     * hidden.
     */
    private void hideCategories() {
        if (categoryGridView.getVisibility() == View.GONE) {
            return;
        }

        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_out_to_top);
        categoryGridView.startAnimation(leftToRightAnim);

        categoryGridView.setVisibility(View.GONE);
    }

    /**
     * The view is made visible before the fly-in starts, so the animation plays on a shown view.
     */
    private void showCategories() {
        if (categoryGridView.getVisibility() == View.VISIBLE) {
            return;
        }

        categoryGridView.setVisibility(View.VISIBLE);

        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_in_from_top);
        categoryGridView.startAnimation(leftToRightAnim);
    }

    /**
     * Browse mode can scroll with more than one adapter entry; grid mode needs more than two full
     * rows, e.g. with 7 columns more than 14 items. It dereferences the active fragment, so a
     * category must have been opened.
     */
    private boolean contentGridCanScroll() {
        if (hasSubcategory) {
            return contentBrowseFragment.getAdapterSize() > 1;
        }

        return contentGridFragment.getAdapterSize() > CONTENT_GRID_COLUMNS * 2;
    }

    public boolean isAtTop() {
        if (hasSubcategory) {
            return activeRowPosition == 0;
        }

        // The first grid row holds indices 0 to columns minus 1; with 7 columns, index 6 is at the
        // top and index 7 is not.
        return activeItemPosition <= CONTENT_GRID_COLUMNS - 1;
    }

    public boolean isAtLeft() {
        if (hasSubcategory) {
            return activeItemPosition == 0;
        }

        // A left-edge item's index is a multiple of the column count; with 7 columns, indices 0, 7
        // and 14 are at the edge.
        return activeItemPosition == 0
                || activeItemPosition % CONTENT_GRID_COLUMNS == 0;
    }

    public void handleDpadUp() {
    }

    /**
     * Expands the menu when the first category has focus, or when content focus is at its left
     * edge. The cast requires the host activity to be MainActivity, or it throws
     * ClassCastException.
     */
    public void handleDpadLeft() {
        if (isCategoryListFocused) {
            if (focusedCategoryIndex == 0) {
                ((MainActivity) requireActivity()).expandMenu();
            }
        } else {
            if (isAtLeft()) {
                ((MainActivity) requireActivity()).expandMenu();
            }
        }
    }

    /**
     * True only when the active content fragment exists with an empty adapter; false when it has
     * items or no content fragment is set.
     */
    public boolean handleDpadDown() {
        if ((contentGridFragment != null && contentGridFragment.getAdapterSize() == 0)) {
            return true;
        } else
            return contentBrowseFragment != null && contentBrowseFragment.getAdapterSize() == 0;
    }

    /**
     * True only in grid mode, with the list unfocused, on the last item; for example, with 20
     * items, at index 19.
     */
    public boolean handleDpadRight() {
        return contentGridFragment != null && contentGridFragment.getAdapterSize() == activeItemPosition + 1 && !isCategoryListFocused;
    }

    /**
     * True when the last category holds focus; with 5 categories, that is listSelectedPos 4. The
     * -1 reset never matches.
     */
    public boolean atListEnd() {
        if (listSelectedPos != -1 && listSelectedPos == categoryItems.size() - 1) {
            return true;
        } else {
            return false;
        }
    }
}
