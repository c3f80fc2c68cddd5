/*
 * Loads the items related to one content UUID, taken from the fragment arguments, and shows them
 * in a grid under a translated heading. onViewCreated reads the UUID and starts
 * getRelatedContents, which runs a GetRelatedContent task on executorService. The task's callback
 * appends every returned item to the shared relatedContentList and hands that list to
 * setRelatedContentAdapter. onDestroyView drops the binding and adapter, empties the list and
 * cancels the task, so a recreated view starts from scratch.
 */
package com.selmeto.tvod.phoenix.ui.content;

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
import com.selmeto.tvod.phoenix.adaptor.RowContentAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentRelatedContentBinding;

import java.util.ArrayList;
import java.util.List;

public class RelatedContentFragment extends BaseFragment implements ContentActionListener {

    private static final String TAG = "RelatedContentFragment";
    private PhoenixFragmentRelatedContentBinding binding;
    private String contentUUID;

    /**
     * These values go unchanged into every request, so each call carries limit 10 and offset 1.
     */
    private int page = 1;
    private int perPage = 10;

    /**
     * Set from the page info of each successful response.
     */
    private int totalRelatedContent = 0;
    private RowContentAdapter relatedContentAdapter;
    /**
     * The same instance is held by the adapter, filled by the callback and emptied in
     * onDestroyView.
     */
    private final List<ContentDetailsItem> relatedContentList = new ArrayList<>();
    private GetRelatedContent getRelatedContent;

    public RelatedContentFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentRelatedContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, no request is made and the heading text is never set.
        if(getArguments() == null) return;
        contentUUID = getArguments().getString("Extra.Content.Uuid");
        binding.tvRelatedHeading.setText(languagePreference.getTranslatedText("More Like This"));
        getRelatedContents();
    }

    private void getRelatedContents() {
        RelatedContentInput relatedContentInput = new RelatedContentInput();
        relatedContentInput.setParentUUID(contentUUID);
        relatedContentInput.setLimit(perPage);
        relatedContentInput.setOffset(page);
        getRelatedContent = new GetRelatedContent(requireContext(),preferenceManager.getAccessToken(), relatedContentInput, "GetRelatedContents", new GetRelatedContent.GetRelatedContentListener() {
            @Override
            public void onGetRelatedContentPreExecuted() {}

            @Override
            public void onGetRelatedContentPostExecuted(RelatedContentOutput output, String response) {
                // The size check counts related-content groups, not items. A single group with an
                // empty content list still passes and reaches the adapter. Any other code or an
                // empty group list leaves the view untouched.
                if (output.getCode() == 200 && output.getData().getRelatedContentListData().getRelatedContentData().size() > 0) {
                    totalRelatedContent = output.getData().getRelatedContentListData().getPageInfo().getTotalCount();

                    for (RelatedContentOutput.Data.RelatedContentListData.RelatedContentData relatedContentData : output.getData().getRelatedContentListData().getRelatedContentData()) {
                        // Items from all groups are appended in response order into one flat list.
                        relatedContentList.addAll(relatedContentData.getContentList());
                    }
                    setRelatedContentAdapter(relatedContentList);
                }
            }
        });
        // The result comes back through the listener above, not as a return value.
        getRelatedContent.executeOnExecutor(executorService);
    }

    private void setRelatedContentAdapter(List<ContentDetailsItem> list) {
        // The adapter is built once per view around the same list instance, so later additions reach it
        // through that shared list. Grid and heading become visible only on the first non-empty
        // result.
        if (relatedContentAdapter == null) {
            relatedContentAdapter = new RowContentAdapter(requireContext(), list, this);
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
        binding = null;
        // Clearing the adapter makes the next view build a new one and show the grid and heading
        // again. Clearing the list keeps a later load from duplicating items.
        relatedContentAdapter = null;
        relatedContentList.clear();
        // cancel(true) stops a request that is still pending, so it can't update the view after
        // the binding is gone.
        if(getRelatedContent != null) getRelatedContent.cancel(true);
    }

    @Override
    public void onItemClicked(ContentDetailsItem relatedContent) {
        // Only items with content level 0 open the details screen; clicks on any other level are
        // ignored.
        if (relatedContent.getContentLevel() == 0) {
            startDetailsActivity(relatedContent);
        }
    }
}
