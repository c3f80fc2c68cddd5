/*
 * Loads content related to one item and shows it in a grid under a translated heading.
 * onViewCreated reads the parent item's id from the arguments and starts a GetRelatedContent
 * request on the shared executor. Its callback flattens the returned groups into
 * relatedContentList and passes that list to setRelatedContentAdapter. The adapter is built once
 * around that same list, so later additions only need a change notification. onDestroyView empties
 * this state and cancels the request, so a recreated view starts fresh.
 */
package com.selmeto.tvod.raiden.ui.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvapi.controller.GetRelatedContent;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.RelatedContentInput;
import com.selmeto.tvapi.output.RelatedContentOutput;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.adaptor.RowContentAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentRelatedContentBinding;

import java.util.ArrayList;
import java.util.List;

public class RelatedContentFragment extends BaseFragment implements ContentActionListener {
    private static final String TAG = "RelatedContentFragment";
    private RaidenFragmentRelatedContentBinding binding;
    private String contentUUID;
    /**
     * page and perPage are sent as the request's offset and limit, so the request asks for offset
     * 1 with 10 items.
     */
    private int page = 1, perPage = 10, totalRelatedContent = 0;
    private GetRelatedContent getRelatedContent;
    private RowContentAdapter relatedContentAdapter;
    /**
     * This list is final and shared by reference with the adapter, so items appended here appear
     * after notifyDataSetChanged without giving the adapter a new list.
     */
    private final List<ContentDetailsItem> relatedContentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RaidenFragmentRelatedContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no parent id, so nothing is requested and the heading text is
        // left unset.
        if (getArguments() == null)
            return;
        contentUUID = getArguments().getString("Extra.Content.Uuid");
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));
        getRelatedContents();
    }

    private void getRelatedContents() {
        RelatedContentInput relatedContentInput = new RelatedContentInput();
        relatedContentInput.setParentUUID(contentUUID);
        relatedContentInput.setLimit(perPage);
        relatedContentInput.setOffset(page);
        getRelatedContent = new GetRelatedContent(requireContext(),
                preferenceManager.getAccessToken(), relatedContentInput,
                "GetRelatedContents", new GetRelatedContent.GetRelatedContentListener() {
            @Override
            public void onGetRelatedContentPreExecuted() {

            }

            @Override
            public void onGetRelatedContentPostExecuted(RelatedContentOutput relatedContentOutput, String rawResponse) {
                // Results are used only on a 200 code with at least one group; any other response
                // leaves the list and grid unchanged.
                if (relatedContentOutput.getCode() == 200 && relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {
                    totalRelatedContent = relatedContentOutput.getData().getRelatedContentListData().getPageInfo().getTotalCount();
                    // Each group contributes its own content list, so groups of 4 and 6 items
                    // yield 10 entries in one flat list.
                    for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData :
                            relatedContentOutput.getData().getRelatedContentListData().getRelatedContentData()) {
                        relatedContentList.addAll(relatedContentData.getContentList());
                    }
                    setRelatedContentAdapter(relatedContentList);
                }
            }
        });
        getRelatedContent.executeOnExecutor(executorService);
    }

    private void setRelatedContentAdapter(List<ContentDetailsItem> contentDetailsItems) {
        // A null adapter means this is the first result for the current view, so the grid gets the
        // adapter and both grid and heading are made visible here.
        if (relatedContentAdapter == null) {
            relatedContentAdapter = new RowContentAdapter(requireContext(), contentDetailsItems, this);
            binding.gridViewRelated.setAdapter(relatedContentAdapter);
            binding.gridViewRelated.setVisibility(View.VISIBLE);
            binding.tvRelatedHeading.setVisibility(View.VISIBLE);
        } else {
            relatedContentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding, adapter and loaded items are cleared with the view, and any pending request is cancelled.
        binding = null;
        // Nulling the adapter makes the next view's first result build a new adapter bound to the
        // new grid.
        relatedContentAdapter = null;
        relatedContentList.clear();
        if (getRelatedContent != null)
            getRelatedContent.cancel(true);
    }

    @Override
    public void onItemClicked(ContentDetailsItem contentItem) {
        // Only items at content level 0 open the details screen; clicks on items at other levels
        // do nothing.
        if (contentItem.getContentLevel() == 0) {
            startDetailsActivity(contentItem);
        }
    }
}
