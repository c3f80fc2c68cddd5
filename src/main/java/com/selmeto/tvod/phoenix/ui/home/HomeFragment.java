/*
 * Drives a TV home screen: it hosts a browse fragment of content rows and feeds it sections from a
 * view model, showing a progress dialog while loading. Each section list is added, updated in
 * place or appended, depending on the response type and whether rows already exist. Row selection
 * triggers paging near the end of the list and refreshes a banner image and a metadata strip for
 * the focused item. Clicks go to a view-all list, a details screen, an episode screen or playback,
 * chosen from the item's structure and level.
 */
package com.selmeto.tvod.phoenix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.home.HomeViewModel;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.model.BrowsePosition;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentHomeBinding;
import com.selmeto.tvod.phoenix.ui.viewall.ViewAllActivity;
import com.selmeto.tvod.phoenix.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeBrowseFragment.HomeActionListener {
    private static final String TAG = "HomeFragment";

    /**
     * Counts every section handled since the last full load, empty ones included; it is reset only
     * on a non-paged response.
     */
    int homeItemAdded = 0;
    /**
     * Next row index to overwrite during an in-place update; only non-empty sections advance it,
     * matching the rows that addRows created.
     */
    int updateRowCounter = 0;
    /**
     * Last selected row and item, updated on every non-null selection (view-more items included)
     * and read back by getCurrentPosition.
     */
    int activeItemPosition = 0;
    int activeRowPosition = 0;
    List<String> metaDataList;
    PhoenixFragmentHomeBinding binding;
    HomeBrowseFragment homeBrowseFragment;
    HomeViewModel homeViewModel;
    /**
     * How close to the last row (in rows) a selection must be before more sections are requested.
     */
    private static final Integer API_CALL_OFFSET = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme is set before inflating so the inflated views resolve their attributes from
        // the home theme.
        requireActivity().setTheme(R.style.Phoenix_AppTheme_Home);
        binding = PhoenixFragmentHomeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The browse fragment is added to the activity's fragment manager, not a child manager,
        // into the content frame, with this fragment as its action listener.
        homeBrowseFragment = new HomeBrowseFragment(this);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.content_frame, homeBrowseFragment);
        ft.commit();

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init(requireContext());
        // The observer is bound to the view lifecycle, so it stops delivering once onDestroyView
        // has cleared the binding.
        homeViewModel.getHomeSections().observe(getViewLifecycleOwner(), listResources -> {
            Log.d(TAG, "onChanged: " + listResources);

            // Guards against updates arriving while the fragment is detached, where requireContext
            // and the dialog calls would fail.
            if (!isAdded()) return;
            switch (listResources.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    dismissProgressDialog();
                    handleSuccessResponse(listResources);
                    break;
                case NO_MORE_DATA:
                    dismissProgressDialog();
                    break;
                case FAILED:
                    dismissProgressDialog();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A null data list only shows a toast; it leaves the existing rows untouched.
     */
    private void handleSuccessResponse(Resources<List<FeaturedSectionItem>> listResources) {
        if (listResources.getData() == null) {
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }

        // Paged responses append after the current rows; a full response overwrites existing rows
        // by index, or builds them fresh when the adapter is empty.
        if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
            insertNewRows(listResources.getData());
        } else {
            if (homeBrowseFragment.getAdapterSize() > 0) {
                homeItemAdded = 0;
                updateRowCounter = 0;
                updateRows(listResources.getData());
            } else {
                homeItemAdded = 0;
                addRows(listResources.getData());
            }
        }
    }

    /**
     * Sections with an empty content list are skipped, so the adapter can hold fewer rows than
     * sections received.
     */
    private void addRows(List<FeaturedSectionItem> sectionItems) {
        for (FeaturedSectionItem featuredSectionItem : sectionItems) {
            homeItemAdded++;
            if (featuredSectionItem.getSectionContent().getContentList().size() > 0) {
                homeBrowseFragment.addContentRow(featuredSectionItem);
            }
        }
        homeBrowseFragment.requestFocus();
    }

    /**
     * With sections A(empty), B, C, B is written to row 0 and C to row 1, because only non-empty
     * sections advance updateRowCounter.
     */
    private void updateRows(List<FeaturedSectionItem> sectionItems) {
        for (int i=0; i<sectionItems.size(); i++) {
            FeaturedSectionItem featuredSectionItem = sectionItems.get(i);
            homeItemAdded++;
            if (featuredSectionItem.getSectionContent().getContentList().size() > 0) {
                homeBrowseFragment.updateContentRow(featuredSectionItem, updateRowCounter);
                updateRowCounter += 1;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 100);
    }

    private void insertNewRows(List<FeaturedSectionItem> sectionItems) {
        for (FeaturedSectionItem featuredSectionItem : sectionItems) {
            homeItemAdded++;
            if (featuredSectionItem.getSectionContent().getContentList().size() > 0) {
                homeBrowseFragment.insertContentRow(featuredSectionItem);
            }
        }
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        // Without a connection a dialog is shown whose retry action runs this same click again.
        if (!NetworkUtils.isConnected()) {
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> onItemClicked(contentItem));
            return;
        }

        // View-more tiles open the list for their whole section, passing its UUID and name; the
        // featured flag is set to true.
        if (contentItem.isViewMore) {
            Intent intent = new Intent(requireContext(), ViewAllActivity.class);
            intent.putExtra("Extra.Is.Featured", true);
            intent.putExtra("Extra.Section.Uuid", contentItem.sectionItem.getFeatureSectionUUID());
            intent.putExtra("Extra.Section.Name", contentItem.sectionItem.getFeatureSectionName());
            startActivity(intent);
        } else {
            // An item with a blank structure UUID has no level hierarchy and always opens details.
            if (contentItem.getStructureUUID().trim().isEmpty()) {
                startDetailsActivity(contentItem);
            } else {
                int contentLevel = contentItem.getContentLevel();
                int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
                // Level 0 opens details; level 1 plays directly in a two-level structure and
                // otherwise opens its episodes; any other level plays.
                if (contentLevel == 0) {
                    // open Detail Screen
                    startDetailsActivity(contentItem);
                } else if (contentLevel == 1) {
                    if (levelCount == 2) {
                        // open Player
                        startPlayback(contentItem);
                    } else {
                        // open Episode Screen
                        startEpisodeActivityForSeason(contentItem);
                    }
                } else {
                    // open Player
                    startPlayback(contentItem);
                }
            }
        }
    }

    @Override
    public void onItemSelected(int rowNum, int pos, ContentDetailsItem contentItem) {
        if (contentItem == null) return;
        activeItemPosition = pos;
        activeRowPosition = rowNum;
        // Load more sections when nearing the last rows
        int diff = homeBrowseFragment.getAdapterSize() - rowNum;
        if (diff > 0 && diff <= API_CALL_OFFSET && isInternetConnected()) {
            homeViewModel.getMoreSections();
        }

        // View-more tiles update the position and paging but keep the previous banner and
        // metadata.
        if (contentItem.isViewMore) return;

        // Updating dynamic values
        String banner = CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner());
        // Clearing first cancels any pending load so a slow earlier request cannot overwrite this
        // item's banner; the default background then shows until the new image cross-fades in over
        // 1000 ms.
        Glide.with(requireContext()).clear(binding.imageViewBanner);
        binding.imageViewBanner.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_bg, null));
        if (!banner.trim().isEmpty())
            Glide.with(requireContext())
                    .load(banner)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewBanner);
        binding.setContentItem(contentItem);
        // Updating metadata view
        metaDataList = new ArrayList<>();
        String movieDuration = contentItem.getVideoDetails().getDuration();
        String durationString = CommonUtils.formatVideoDuration(movieDuration, CommonUtils.DURATION_FORMAT.STANDARD);
        if (contentItem.getNoOfChildContent() > 0) {
            metaDataList.add(contentItem.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(requireContext(), contentItem.getStructureUUID(), contentItem.getContentLevel()));
        }
        if (durationString.trim().length() > 0) {
            metaDataList.add(durationString);
        }
        // The rating must be a numeric string, since it is parsed as an integer to look up the
        // maturity name.
        if (contentItem.getMaturityRating() != null && !contentItem.getMaturityRating().equals("")) {
            String maturityName = CommonUtils.getMaturity(requireContext(), Integer.parseInt(contentItem.getMaturityRating()));
            // For the package checked here only the name is shown; otherwise the rating follows
            // with a plus, as in "Teen 13+".
            if(getContext().getPackageName().equals("com.example.customer.tv")) {
                metaDataList.add(maturityName);
            }else {
                metaDataList.add(maturityName + " " + contentItem.getMaturityRating() + "+");
            }
        }

        if (metaDataList.size() > 0) {
            binding.metaDataLinear.removeAllViews();
            for (int i=0; i<metaDataList.size(); i++) {
                // Any entry with a '+' after its first character gets the maturity background and
                // 5 dp padding on each side.
                if(metaDataList.get(i).lastIndexOf('+') >= 1){
                    TextView maturityTextView = (TextView) getMetaDataText(metaDataList.get(i));
                    maturityTextView.setBackground(requireContext().getResources().getDrawable(R.drawable.phoenix_maturity_drawable));
                    int lrtp_padding = CommonUtils.convertDpToPixel(requireContext(), 5);
                    maturityTextView.setPadding(lrtp_padding, lrtp_padding, lrtp_padding, lrtp_padding);
                    binding.metaDataLinear.addView(maturityTextView);
                }else {
                    binding.metaDataLinear.addView(getMetaDataText(metaDataList.get(i)));
                }
                // Separators go only between entries, so three entries yield text, dot, text, dot,
                // text.
                if (metaDataList.size() > 1 && i != metaDataList.size() - 1) {
                    binding.metaDataLinear.addView(getSeparator());
                }
            }
            binding.metaDataLinear.setVisibility(View.VISIBLE);
        } else {
            binding.metaDataLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a plain white 12 sp metadata label with font padding removed so labels and separators
     * line up.
     */
    private View getMetaDataText(String textValue) {
        TextView textView = new TextView(requireContext());
        textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.phoenix_content_metadata));
        textView.setIncludeFontPadding(false);
        textView.setTextColor(requireContext().getResources().getColor(R.color.phoenix_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(textValue);
        return textView;
    }

    private View getMaturityText(String textValue) {
        TextView textView = new TextView(requireContext());
        textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.phoenix_content_metadata));
        textView.setIncludeFontPadding(false);
        textView.setBackground(requireContext().getResources().getDrawable(R.drawable.phoenix_maturity_drawable));
        textView.setTextColor(requireContext().getResources().getColor(R.color.phoenix_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(textValue);
        return textView;
    }

    /**
     * Builds a 2 by 2 dp dot with 8 dp horizontal and 6 dp vertical margins, used between metadata
     * entries.
     */
    private View getSeparator() {
        View view = new View(requireContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtils.convertDpToPixel(requireContext(), 2),
                CommonUtils.convertDpToPixel(requireContext(), 2)
        );
        params.setMargins(
                CommonUtils.convertDpToPixel(requireContext(), 8),
                CommonUtils.convertDpToPixel(requireContext(), 6),
                CommonUtils.convertDpToPixel(requireContext(), 8),
                CommonUtils.convertDpToPixel(requireContext(), 6)
        );
        view.setLayoutParams(params);
        view.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.phoenix_separator_drawable, null));
        return view;
    }

    /**
     * Returns the row and item last reported by onItemSelected, both 0 before any selection.
     */
    public BrowsePosition getCurrentPosition() {
        return new BrowsePosition(activeRowPosition, activeItemPosition);
    }

    /**
     * These focus helpers delegate to the browse fragment and assume onViewCreated has already
     * created it.
     */
    public void requestFocus() {
        homeBrowseFragment.requestLastFocus();
    }

    public void selectFirstRow() {
        homeBrowseFragment.requestFirstRowFocus();
    }

    public void selectFirstItemOfRow() {
        homeBrowseFragment.requestFirstItemFocus();
    }

    // ---------------------- //
    // --- LIFECYCLE STATE METHODS --- //
    // ---------------------- //

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        binding = null;
    }

}
