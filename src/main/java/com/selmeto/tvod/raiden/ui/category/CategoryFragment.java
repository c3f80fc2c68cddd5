/*
 * Shows a horizontal list of categories above a content pane for the selected category, and routes
 * focus and D-pad handling between the two. Once the view exists, categories are loaded through
 * the view model and the first one is loaded automatically. Later clicks replace the pane with a
 * row-based browse fragment when the category has subcategories, or with a fixed-column grid
 * otherwise. The child fragments call back into this class to report selections, progress and
 * empty results. Those callbacks update the shared position fields that isAtTop, isAtLeft and the
 * D-pad handlers read, and each switch of the pane nulls the other fragment field.
 */
package com.selmeto.tvod.raiden.ui.category;

import android.content.Intent;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.HorizontalGridView;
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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.adaptor.CategoryListAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.ui.MainActivity;
import com.selmeto.tvod.raiden.ui.viewall.ViewAllActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CategoryFragment extends BaseFragment implements
        CategoryListAdapter.CategoryClickListener, LibraryActionListener {

    public static final String TAG = "CategoryFragment";
    /**
     * True while the pane holds the browse fragment; it decides whether isAtTop, isAtLeft and
     * contentGridCanScroll use row rules or grid rules.
     */
    private boolean hasSubcategory = false;
    /**
     * Set by the category adapter's focus callback; the D-pad handlers use it to tell whether
     * focus is in the category list or in the content pane.
     */
    private boolean isCategoryListFocused = false;
    public static final Integer API_CALL_OFFSET = 1;
    public static final Integer CONTENT_GRID_COLUMNS = 5;
    String categoryUUID = "";
    /**
     * Index of the focused category, reset to -1 once a content item is selected; atListEnd reads
     * it.
     */
    int listSelectedPos = -1;
    /**
     * In browse mode this is the active row; grid mode leaves it unused.
     */
    int activeRowPosition = 0;
    /**
     * In browse mode this is the position within the row; in grid mode it is the flat index across
     * all cells.
     */
    int activeItemPosition = 0;
    /**
     * Starts at 0 because handleCategoryList loads the first category itself, so clicking index 0
     * at first does not rebuild the pane.
     */
    int currentCategoryIndex = 0;
    int focusedCategoryIndex = 0;

    CatContentGridFragment contentGridFragment;
    CatContentBrowseFragment contentBrowseFragment;
    CategoryListAdapter categoryAdapter;
    List<CategoryItem> categoryItems;
    RelativeLayout noContentFrame;
    TextView textViewNoContent;
    HorizontalGridView categoryGridView;
    FrameLayout empty_focus_request_frame;
    CategoryViewModel categoryViewModel;

    Observer<Resources<List<ContentDetailsItem>>> resourcesObserver;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is set before inflating so the layout picks it up; the two set*Fragment
        // methods switch it again later.
        requireActivity().setTheme(R.style.Raiden_AppTheme_Categories);
        return inflater.inflate(R.layout.raiden_fragment_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CategoryRepo categoryRepo = new CategoryRepo(requireContext());
        CategoryViewModel.CategoryViewModelFactory factory = CategoryViewModel.getFactory(categoryRepo);
        // A factory is needed because the view model takes the repository, and scoping it to this
        // fragment keeps one instance per fragment.
        categoryViewModel = new ViewModelProvider(this, factory).get(CategoryViewModel.class);

        categoryGridView = view.findViewById(R.id.categoryGridView);
        noContentFrame = view.findViewById(R.id.noContentFrame);
        textViewNoContent = view.findViewById(R.id.textViewNoContent);
        empty_focus_request_frame = view.findViewById(R.id.empty_focus_request_frame);
        textViewNoContent.setText(languagePreference.getTranslatedText("No content found."));

        // The list stays hidden until categories arrive; handleCategoryList shows it and moves
        // focus into it.
        categoryGridView.setVisibility(View.GONE);

        getCategoriesAPI();
    }

    /**
     * The LiveData is observed with the view's lifecycle, so updates stop once the view is
     * destroyed. LOADING shows progress and SUCCESS hides it and builds the list, while other
     * statuses fall through the switch with no action.
     */
    private void getCategoriesAPI() {
        categoryViewModel.getCategories(new CategoryListInput())
                .observe(getViewLifecycleOwner(), categoryListResources -> {
                    // Results can arrive after the fragment has detached, and the require* calls
                    // in handleCategoryList would throw at that point.
                    if (!isAdded()) {
                        return;
                    }
                    Log.d(TAG, "Category List Resource Changed; " + categoryListResources.getStatus());
                    switch (categoryListResources.getStatus()) {
                        case LOADING:
                            showProgressDialog();
                            break;
                        case SUCCESS:
                            dismissProgressDialog();
                            handleCategoryList(categoryListResources.getData());
                            break;
                    }
                });
    }

    private void handleFragmentTransaction(CategoryItem categoryItem) {
        // When offline, the dialog's retry action calls this method again with the same item, so
        // every retry checks connectivity once more.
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
        requireActivity().setTheme(R.style.Raiden_AppTheme_SubCategories);
        contentGridFragment = null;
        hasSubcategory = true;
        contentBrowseFragment = new CatContentBrowseFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("Extra.Category.Uuid", categoryItem.getCategoryUUID());
        bundle.putString("Extra.Category.Name", categoryItem.getCategoryName());
        contentBrowseFragment.setArguments(bundle);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.category_content_frame, contentBrowseFragment);
        ft.commit();
    }

    private void setContentGridFragment(CategoryItem categoryItem) {
        requireActivity().setTheme(R.style.Raiden_AppTheme_Categories);
        contentBrowseFragment = null;
        hasSubcategory = false;
        // Prepare Grid
        contentGridFragment = new CatContentGridFragment(this);
        Bundle bundle = new Bundle();
        bundle.putInt("Extra.Num.Columns", CONTENT_GRID_COLUMNS);
        bundle.putString("Extra.Category.Uuid", categoryItem.getCategoryUUID());
        bundle.putString("Extra.Category.Name", categoryItem.getCategoryName());
        contentGridFragment.setArguments(bundle);
        // Replace
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.category_content_frame, contentGridFragment);
        ft.commit();
    }

    /**
     * Builds the list on the UI thread, then sets the adapter, shows and focuses the list, and
     * loads the first category. For one specific package name it keeps only four named categories
     * and sorts them. Otherwise it takes the server list and may drop the live channel entry.
     */
    private void handleCategoryList(CategoryListOutput categoryListOutput) {
        requireActivity().runOnUiThread(() -> {
            if (requireContext().getPackageName().equals("com.chilling.tv")) {
                categoryItems = new ArrayList<>();
                List<CategoryItem> items = categoryListOutput.getData().getCategoryData().getCategoryItems();
                for (CategoryItem categoryItem : items) {
                    String categoryName = categoryItem.getCategoryName();
                    // The names are matched case-insensitively, and every other category is
                    // dropped for this package.
                    if (categoryName.equalsIgnoreCase("Short Film") ||
                            (categoryName.equalsIgnoreCase("Shows") ||
                                    (categoryName.equalsIgnoreCase("Feature Film") ||
                                            categoryName.equalsIgnoreCase("Creators")))) {
                        categoryItems.add(categoryItem);
                    }
                    // List.sort is only available from API 24, so on older devices the filtered
                    // list keeps the server order.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Each name is looked up in a case-insensitive TreeMap, so "shows" and
                        // "Shows" both rank 3. For example, [Shows, Feature Film] becomes [Feature
                        // Film, Shows]. Only names that passed the filter reach this comparator,
                        // so every lookup finds a rank.
                        categoryItems.sort((item1, item2) -> {
                            Map<String, Integer> orderMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                            orderMap.put("Feature Film", 0);
                            orderMap.put("Short Film", 1);
                            orderMap.put("Creators", 2);
                            orderMap.put("Shows", 3);
                            return Integer.compare(orderMap.get(item1.getCategoryName()), orderMap.get(item2.getCategoryName()));
                        });
                    }
                }
            } else {
            categoryItems = categoryListOutput.getData().getCategoryData().getCategoryItems();
            if (featureHandler.isFeatureEnabled("is_channel_content_type_enabled")) {
                // remove(int) removes by position, so liveCategoryPos is an index into this list,
                // and -1 means there is nothing to remove.
                if (FeatureHandler.liveCategoryPos != -1) {
                    // Remove live channel category from categoryItems
                    categoryItems.remove(FeatureHandler.liveCategoryPos);
                }
            }
            }
            // Prepare and set category adapter
            categoryAdapter = new CategoryListAdapter(requireContext(), categoryItems, this);
            categoryGridView.setAdapter(categoryAdapter);

            // Show categories and focus
            empty_focus_request_frame.setVisibility(View.GONE);
            categoryGridView.setVisibility(View.VISIBLE);
            categoryGridView.requestFocus();

            // Load the first category
            if (!categoryItems.isEmpty()) {
                handleFragmentTransaction(categoryItems.get(0));
            }
        });
    }

    public void requestListFocus() {
        categoryGridView.requestFocus();
    }

    /**
     * Restores focus to the last focused item of whichever content fragment is active, and does
     * nothing if neither exists.
     */
    public void requestContentFocus() {
        if (contentGridFragment != null) {
            contentGridFragment.requestLastFocus();
        } else if (contentBrowseFragment != null) {
            contentBrowseFragment.requestLastFocus();
        }
    }

    /**
     * Focus priority is the placeholder frame when there are no categories, then the content pane
     * if it has items, then the category list.
     */
    public void requestFocus() {
        if (categoryItems == null || categoryItems.size() == 0) {
            empty_focus_request_frame.requestFocus();
            return;
        }

        if (contentGridFragment != null && contentGridFragment.getAdapterSize() > 0) {
            requestContentFocus();
        } else if (contentBrowseFragment != null && contentBrowseFragment.getAdapterSize() > 0) {
            requestContentFocus();
        } else {
            requestListFocus();
        }
    }

    @Override
    public void categoryItemFocusChanged(int index, boolean hasFocus) {
        focusedCategoryIndex = index;
        isCategoryListFocused = hasFocus;
        if (hasFocus) {
            listSelectedPos = index;
        }
    }

    @Override
    public void categoryItemClicked(int index, CategoryItem categoryItem) {
        // Check internet
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                categoryItemClicked(index, categoryItem);
            });
            return;
        }

        // Update selection in adapter
        categoryAdapter.setSelectedIndex(index);

        // Pending view model requests are cancelled before a new content fragment can start its
        // own loads.
        categoryViewModel.cancelApiCalls();

        // Create new content fragment
        if (index != currentCategoryIndex) {
            currentCategoryIndex = index;
            // Clear out adapter
            clearAdapter();
            noContentFrame.setVisibility(View.GONE);
            handleFragmentTransaction(categoryItems.get(index));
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
        // Check internet
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> {
                onItemClicked(contentItem);
            });
            return;
        }

        if (contentItem.isViewMore) {
            Intent intent = new Intent(requireContext(), ViewAllActivity.class);
            intent.putExtra("Extra.Is.Featured", false);
            intent.putExtra("Extra.Category.Uuid", contentItem.categoryItem.getCategoryUUID());
            intent.putExtra("Extra.Category.Name", contentItem.categoryItem.getCategoryName());
            startActivity(intent);
            return;
        }

        startDetailsActivity(contentItem);
    }

    @Override
    public void onGridItemSelected(int index, View view, ContentDetailsItem contentItem) {
        // Clearing listSelectedPos marks focus as having left the category list, so atListEnd
        // returns false.
        listSelectedPos = -1;
        activeItemPosition = index;
        int distanceFromEnd = contentGridFragment.getAdapterSize() - index;
    }

    @Override
    public void onRowItemSelected(int rowNum, int positionInRow, View view, ContentDetailsItem contentItem) {
        // Same reset as in grid mode; here the row and column are stored separately.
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

    @Override
    public void onNoContentReceived() {
        noContentFrame.setVisibility(View.VISIBLE);
        // Resolve focus requests
        categoryGridView.requestFocus();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showDebugMessage(String msg) {
    }

    public BrowsePosition getCurrentPosition() {
        // The row is always 0. The column is activeItemPosition: the position within the active
        // row in browse mode, or the flat index in grid mode.
        return new BrowsePosition(0 , activeItemPosition);
    }

    private void hideCategories() {
        // The visibility check stops the animation from replaying when the list is already hidden.
        if (categoryGridView.getVisibility() == View.GONE) return;
        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_out_to_top);
        categoryGridView.startAnimation(leftToRightAnim);
        categoryGridView.setVisibility(View.GONE);
    }

    private void showCategories() {
        // The visibility check stops the animation from replaying when the list is already shown.
        if (categoryGridView.getVisibility() == View.VISIBLE) return;
        categoryGridView.setVisibility(View.VISIBLE);
        Animation leftToRightAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fly_in_from_top);
        categoryGridView.startAnimation(leftToRightAnim);
    }

    private boolean contentGridCanScroll() {
        // Browse content counts as scrollable with more than one row, and the grid with more than
        // two full rows, that is more than 10 items at 5 columns.
        if (hasSubcategory) return contentBrowseFragment.getAdapterSize() > 1;
        return contentGridFragment.getAdapterSize() > CONTENT_GRID_COLUMNS * 2;
    }

    public boolean isAtTop() {
        if (hasSubcategory) return activeRowPosition == 0;
        // With 5 columns, indices 0 to 4 form the first row, so 4 counts as the top and 5 does
        // not.
        return activeItemPosition <= CONTENT_GRID_COLUMNS - 1;
    }

    public boolean isAtLeft() {
        if (hasSubcategory) return activeItemPosition == 0;
        // Left-edge cells are multiples of 5, such as 0, 5 and 10; index 7 gives 7 % 5 = 2, so it
        // is not at the edge.
        return activeItemPosition == 0 || activeItemPosition % CONTENT_GRID_COLUMNS == 0;
    }

    public void handleDpadUp() {
    }

    /**
     * Pressing left on the first category, or on a left-edge content item, expands the side menu.
     * This needs the host activity to be MainActivity, otherwise the cast throws.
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

    public boolean handleDpadDown() {
        // Returns true when the active content pane is empty, and false when it has items or no
        // content fragment exists yet.
        if (contentGridFragment != null && contentGridFragment.getAdapterSize() == 0) {
            return true;
        }
        if (contentBrowseFragment != null && contentBrowseFragment.getAdapterSize() == 0) {
            return true;
        }
        return false;
    }

    public boolean handleDpadRight() {
        // Grid mode only: this is true when the last cell is selected and the list is not focused.
        // For example, with 12 items and activeItemPosition 11, it returns true.
        if (contentGridFragment != null &&
                contentGridFragment.getAdapterSize() == activeItemPosition + 1 &&
                !isCategoryListFocused) {
            return true;
        }
        return false;
    }

    public boolean atListEnd() {
        // True only while the list's last category is focused. For example, with 4 categories and
        // listSelectedPos 3 it returns true; with -1, after a content selection, it returns false.
        if (listSelectedPos != -1) {
            if (listSelectedPos == categoryItems.size() - 1) {
                return true;
            }
        }
        return false;
    }
}
