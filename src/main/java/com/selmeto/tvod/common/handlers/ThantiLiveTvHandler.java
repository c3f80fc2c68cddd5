/*
 * Fetches the details of one fixed content item and passes the first result to a caller-supplied
 * listener. The constructor keeps the context, query string and listener and gets the shared
 * PreferenceManager. initiate builds a ContentDetailsInput for the fixed UUID and runs
 * GetContentDetails with the stored access token and query. The callback reports exactly one
 * outcome per completed response: the first item on code 200 with a non-empty list, "No Data
 * Available" on an empty list, and the server message for any other code.
 */
package com.selmeto.tvod.common.handlers;

import android.content.Context;

import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvod.common.PreferenceManager;

public class ThantiLiveTvHandler {

    /**
     * Identifier of the only content item this handler ever requests; no constructor argument or
     * setter changes it.
     */
    private final String THANTI_LIVE_CONTENT_UUID = "c5647031db63404383955db88f9e032f";
    private final Context context;
    private final String detailsQuery;
    private final ThantiLiveTvListener listener;

    private final PreferenceManager preferenceManager;

    public ThantiLiveTvHandler(
            Context context,
            String detailsQuery,
            ThantiLiveTvListener listener
    ) {
        this.context = context;
        this.detailsQuery = detailsQuery;
        this.listener = listener;
        // Read here once; the access token itself is fetched from it on each getContentDetails
        // call.
        preferenceManager = PreferenceManager.getInstance(context);
    }

    public void initiate() {
        getContentDetails();
    }

    private void getContentDetails() {
        ContentDetailsInput detailsInput = new ContentDetailsInput();
        detailsInput.setContentUUID(THANTI_LIVE_CONTENT_UUID);
        GetContentDetails details = new GetContentDetails(context, preferenceManager.getAccessToken(), detailsInput, detailsQuery, new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                // TODO: Set Progress Bar
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String rawResponse) {
                // Only code 200 counts as success; any other code passes the response message
                // straight to onError, even if it is null.
                if (contentDetailsOutput.getCode() == 200) {
                    if (!contentDetailsOutput.getData().getContentData().getContentList().isEmpty()) {
                        // Items after index 0 are ignored.
                        ContentDetailsItem contentDetail = contentDetailsOutput.getData().getContentData().getContentList().get(0);
                        listener.onContentDetailsReceived(contentDetail);
                    }
                    else {
                        listener.onError("No Data Available");
                    }
                }
                else {
                    listener.onError(contentDetailsOutput.getMessage());
                }
            }
        });
        details.execute();
    }

    /**
     * Implemented by the caller; exactly one method is called for each completed request.
     */
    public interface ThantiLiveTvListener {
        void onContentDetailsReceived(ContentDetailsItem details);

        void onError(String errMessage);
    }

}
