/*
 * Shows the home screen: a banner and metadata header above a row browser held in a
 * HomeBrowseFragment child, which reports clicks and selections back through HomeActionListener.
 * onViewCreated adds that child and then observes the HomeViewModel's section LiveData. Each
 * SUCCESS result either appends paged rows, overwrites existing rows in order, or adds rows to an
 * empty browser. Selecting an item refreshes the banner and metadata strip and, near the last row,
 * asks the view model for more sections. Clicks open a view-all list, details, an episode screen
 * or playback depending on the content's level.
 */
package com.selmeto.tvod.raiden.ui.home;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentHomeBinding;
import com.selmeto.tvod.raiden.ui.viewall.ViewAllActivity;
import com.selmeto.tvod.raiden.util.NetworkErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeBrowseFragment.HomeActionListener {
    private static final String TAG = "HomeFragment";
    RaidenFragmentHomeBinding binding;
    HomeViewModel homeViewModel;
    HomeBrowseFragment homeBrowseFragment;
    /**
     * More sections are requested when the selected row is this many rows or fewer from the
     * adapter size; e.g. with 10 rows, rowNum 8 or 9 gives a diff of 2 or 1 and triggers a load,
     * while rowNum 7 gives 3 and does not.
     */
    private static final Integer API_CALL_OFFSET = 2;
    /**
     * Counts every section received, including ones skipped for having no content; reset to zero
     * on each non-paged result but kept growing across paged ones.
     */
    int homeItemAdded = 0;
    /**
     * Index of the next browser row to overwrite in updateRows; only sections with content advance
     * it, so empty sections do not use up a row index.
     */
    int updateRowCounter = 0;
    /**
     * Last selected item and row, set by onItemSelected and returned together by
     * getCurrentPosition.
     */
    int activeItemPosition = 0;
    int activeRowPosition = 0;
    /**
     * Rebuilt on each selection; holds the strings for the metadata strip in display order: child
     * count, duration, maturity.
     */
    List<String> metaDataList;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The theme is set on the activity before inflation so the home layout resolves its
        // attributes against the home style.
        requireActivity().setTheme(R.style.Raiden_AppTheme_Home);
        binding = RaidenFragmentHomeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child gets this fragment as its HomeActionListener, so row clicks and selections
        // arrive in onItemClicked and onItemSelected.
        homeBrowseFragment = new HomeBrowseFragment(this);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Added through the activity's fragment manager, and removed again in onDestroyView.
        ft.add(R.id.content_frame, homeBrowseFragment);
        ft.commit();

        // Scoped to this fragment through ViewModelProvider(this); init runs each time the view is
        // created, before the observer is attached.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.init(requireContext());

        //listen to live data
        homeViewModel.getHomeSections().observe(getViewLifecycleOwner(), listResources -> {
            Log.d(TAG, "onChanged: " + listResources);
            // The handlers below use the host context and the child fragment, so results that
            // arrive while the fragment is detached are dropped.
            if(!isAdded()){
                //if fragment not attached return
                return;
            }
            // Every status except LOADING closes the progress dialog; only SUCCESS changes the
            // rows, while NO_MORE_DATA and FAILED leave the current rows as they are.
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
            }
        });
    }

    /**
     * Picks one of three row paths: PAGED appends, a non-paged result over existing rows
     * overwrites them in order, and a non-paged result into an empty browser adds them fresh.
     */
    private void handleSuccessResponse(Resources<List<FeaturedSectionItem>> listResources) {
        // A null list shows a translated toast and changes nothing; an empty list falls through
        // and adds or updates no rows.
        if (listResources.getData() == null) {
            showToast(languagePreference.getTranslatedText("No Data"));
            return;
        }

        //if response type paged add new rows to fragment
        if (listResources.getResponseType() == Resources.ResponseType.PAGED) {
            insertNewRows(listResources.getData());
        } else {
            if(homeBrowseFragment.getAdapterSize()>0){
                homeItemAdded = 0;
                // Both counters restart so updateRows overwrites from the first row again.
                updateRowCounter = 0;
                updateRows(listResources.getData());
            }else{
                homeItemAdded = 0;
                addRows(listResources.getData());
            }
        }
    }

    /**
     * Sections whose content list is empty are counted in homeItemAdded but get no row; focus is
     * requested once after the loop.
     */
    private void addRows(List<FeaturedSectionItem> sectionItems) {
        for (FeaturedSectionItem sectionItem : sectionItems) {
            homeItemAdded = homeItemAdded + 1;
            if(sectionItem.getSectionContent().getContentList().size()>0){
                homeBrowseFragment.addContentRow(sectionItem);
            }
        }
        homeBrowseFragment.requestFocus();
    }

    /**
     * Overwrites rows by position instead of clearing the adapter; e.g. sections A (3 items), B
     * (0), C (5) update row 0 with A and row 1 with C, leaving updateRowCounter at 2 and
     * homeItemAdded at 3.
     */
    private void updateRows(List<FeaturedSectionItem> sectionItems) {
        for (int i = 0; i < sectionItems.size(); i++) {
            FeaturedSectionItem sectionItem = sectionItems.get(i);
            homeItemAdded = homeItemAdded + 1;
            if(sectionItem.getSectionContent().getContentList().size()>0){
                homeBrowseFragment.updateContentRow(sectionItem, updateRowCounter);
                updateRowCounter = updateRowCounter + 1;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 100);
    }

    /**
     * Used for paged results: non-empty sections go to insertContentRow, while homeItemAdded keeps
     * counting across pages.
     */
    private void insertNewRows(List<FeaturedSectionItem> sectionItems) {
        for (FeaturedSectionItem sectionItem: sectionItems){
            homeItemAdded = homeItemAdded + 1;
            if(sectionItem.getSectionContent().getContentList().size()>0) {
                homeBrowseFragment.insertContentRow(sectionItem);
            }
        }
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        //if internet is not connected show no internet dialog check internet on retry action.
        if(!NetworkUtils.isConnected()){
            // The retry callback re-runs this whole method, so connectivity is checked again
            // before anything opens.
            NetworkErrorHandler.showNoInternetDialog(requireContext(), () -> onItemClicked(contentItem));
            return;
        }

        // View-more tiles carry a sectionItem whose UUID and name tell ViewAllActivity which
        // featured section to list in full.
        if(contentItem.isViewMore){
            Intent intent = new Intent(requireContext(), ViewAllActivity.class);
            intent.putExtra("Extra.Is.Featured", true);
            intent.putExtra("Extra.Section.Uuid", contentItem.sectionItem.getFeatureSectionUUID());
            intent.putExtra("Extra.Section.Name", contentItem.sectionItem.getFeatureSectionName());
            startActivity(intent);
        }else{
            // Content whose structure UUID is blank after trimming has no level hierarchy and
            // opens details.
            if(contentItem.getStructureUUID().trim().isEmpty()){
                startDetailsActivity(contentItem);
            }else{
                int contentLevel = contentItem.getContentLevel();
                // Only used at level 1: a count of 2 plays directly, while any other count, such
                // as 3, opens the episode screen for that season.
                int levelCount = CommonUtils.getLevelCount(requireContext(), contentItem.getStructureUUID());
                if(contentLevel == 0){
                    //open details activity
                    startDetailsActivity(contentItem);
                }else if(contentLevel ==1){
                    if(levelCount == 2){
                        //start video
                        startPlayback(contentItem);
                    }else{
                        //open episode activity
                        startEpisodeActivityForSeason(contentItem);
                    }
                }else{
                    //start video if there is no other child
                    startPlayback(contentItem);
                }
            }
        }
    }

    @Override
    public void onItemSelected(int rowNum, int pos, ContentDetailsItem contentItem) {
        // Null selections are ignored and leave the saved position unchanged.
        if(contentItem == null){
            return;
        }
        activeItemPosition = pos;
        activeRowPosition = rowNum;
        // diff must be positive, so a rowNum at or past the adapter size never triggers paging;
        // paging is also skipped while offline.
        int diff = homeBrowseFragment.getAdapterSize() - rowNum;
        if (diff > 0 && diff <= API_CALL_OFFSET && isInternetConnected()) {
            homeViewModel.getMoreSections();
        }
        if (contentItem.isViewMore) return;
        // View-more tiles keep the previous banner and metadata; for other items the TV banner
        // path is turned into a loadable URL.
        String banner = CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner());
        // Clears any earlier Glide load and then shows the placeholder, so a slow previous request
        // cannot land over this item's banner.
        Glide.with(requireContext()).clear(binding.imageViewBanner);
        binding.imageViewBanner.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_bg, null));
        // A blank URL leaves the placeholder visible; otherwise the image fades in over 1000 ms,
        // with both the source and the decoded image cached on disk.
        if(!banner.trim().isEmpty()) {

            Glide.with(requireContext())
                    .load(banner)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewBanner);
        }

        //set content data
        binding.setContentItem(contentItem);

        //set content metadata
        metaDataList = new ArrayList<>();  //reset meta data
        // The raw duration is formatted for display; an empty formatted result is left out of the
        // strip.
        String movieDuration = contentItem.getVideoDetails().getDuration();
        String durationString = CommonUtils.formatVideoDuration(movieDuration, CommonUtils.DURATION_FORMAT.STANDARD);
        // The child count is followed by the structure's name for the next level down.
        if(contentItem.getNoOfChildContent()>0) {
            metaDataList.add(contentItem.getNoOfChildContent() + " " + CommonUtils.getChildLevelName(requireContext(), contentItem.getStructureUUID(), contentItem.getContentLevel()));
        }
        if (durationString.trim().length() > 0) metaDataList.add(durationString);
        if (contentItem.getMaturityRating()!= null && !contentItem.getMaturityRating().equals("")) {
            // The rating string is parsed as an integer to look up its maturity name; e.g. rating
            // "13" gives that name followed by " 13+".
            String maturityName = CommonUtils.getMaturity(requireContext(),Integer.parseInt( contentItem.getMaturityRating()));
            // For one specific application package only the maturity name is shown, so the badge
            // styling below, which keys on '+', applies only if the name itself contains one.
            if(getContext().getPackageName().equals("com.chilling.tv"))
            {
                metaDataList.add(maturityName);
            }
            else
            {
                metaDataList.add(maturityName + " " + contentItem.getMaturityRating() + "+");
            }
        }

        if (metaDataList.size() > 0) {
            // Views are cleared only when there is something to show; when the list is empty the
            // old views stay but the strip is hidden.
            binding.metaDataLinear.removeAllViews();
            for (int i = 0; i < metaDataList.size(); i++) {

                // A '+' at index 1 or later marks the maturity entry, which gets the badge
                // background and 5 dp padding on every side; e.g. "PG 13+" matches, while the
                // string "+" alone does not.
                if(metaDataList.get(i).lastIndexOf('+')>=1)
                {
                    TextView maturityTextView = (TextView)getMetaDataText(metaDataList.get(i));
                    maturityTextView.setBackground(requireContext().getResources()
                            .getDrawable(R.drawable.raiden_maturity_drawable));
                    int lrtp_padding = CommonUtils.convertDpToPixel(requireContext(), 5);
                    maturityTextView.setPadding(lrtp_padding,lrtp_padding,lrtp_padding,lrtp_padding);
                    binding.metaDataLinear.addView(maturityTextView);
                }
                else
                 binding.metaDataLinear.addView(getMetaDataText(metaDataList.get(i)));

                // Separators go between entries only: three entries produce text, dot, text, dot,
                // text.
                if (metaDataList.size() > 1 && i != metaDataList.size() - 1)
                    binding.metaDataLinear.addView(getSeparator());
            }
            binding.metaDataLinear.setVisibility(View.VISIBLE);
        } else binding.metaDataLinear.setVisibility(View.GONE);
    }

    //initialize content metadata text view
    private View getMetaDataText(String text) {
        // Built in code: white 12 sp text in the metadata font, with font padding off so the text
        // box is no taller than the glyphs need.
        TextView textView = new TextView(requireContext());
        textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.raiden_content_metadata));
        textView.setIncludeFontPadding(false);
        textView.setTextColor(requireContext().getResources().getColor(R.color.raiden_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(text);
        return textView;
    }
    @Deprecated
    private View getMaturityText(String text) {
        TextView textView = new TextView(requireContext());
        textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.raiden_content_metadata));
        textView.setIncludeFontPadding(false);
        textView.setBackground(requireContext().getResources()
                .getDrawable(R.drawable.raiden_maturity_drawable));
        textView.setTextColor(requireContext().getResources().getColor(R.color.raiden_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(text);
        return textView;
    }

    //initialize view separator dot between meta data text
    private View getSeparator(){
        View view = new View(requireContext());
        // A 2 dp square dot with 8 dp horizontal and 6 dp vertical margins, drawn by the separator
        // drawable.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(requireContext(), 2), CommonUtils.convertDpToPixel(requireContext(), 2));
        layoutParams.setMargins(CommonUtils.convertDpToPixel(requireContext(), 8), CommonUtils.convertDpToPixel(requireContext(), 6), CommonUtils.convertDpToPixel(requireContext(), 8), CommonUtils.convertDpToPixel(requireContext(), 6));

        view.setLayoutParams(layoutParams);
        view.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.raiden_separator_drawable, null));
        return view;
    }

    /**
     * Returns a new BrowsePosition on each call from the last non-null selection; both values are
     * 0 before any selection.
     */
    public BrowsePosition getCurrentPosition() {
        return new BrowsePosition(activeRowPosition, activeItemPosition);
    }

    /**
     * These three methods hand focus changes to the browse child and need onViewCreated to have
     * run, since homeBrowseFragment is null before that.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; the observer is tied to the view lifecycle, so it
        // stops delivering before this.
        // A destroyed activity drops its fragments itself; a commit then would fail once it runs.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where a plain commit would throw.
        if (!fm.isDestroyed()) fm.beginTransaction().remove(homeBrowseFragment).commitAllowingStateLoss();
        binding = null;
    }
}
