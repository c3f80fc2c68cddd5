/*
 * Requests the TV template list with a body-less POST that carries the auth token, parses it into
 * a TvTemplateResponse on the background thread, and hands both the parsed object and the raw text
 * to the listener on the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.TvTemplateResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

public class GetTvTemplates extends AsyncTask<Void, Void, String> {

    private static final String TAG = "GetTvTemplates";
    private final GetTvTemplatesListener listener;
    private final String authToken;
    /**
     * Written in doInBackground and read in onPostExecute; starts non-null so the error path can
     * call setError on it.
     */
    private TvTemplateResponse tvTemplateResponse = new TvTemplateResponse();

    public GetTvTemplates(String authToken, GetTvTemplatesListener listener) {

        this.authToken = authToken;
        this.listener = listener;

    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onGetTvTemplatesPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        String response = Util.networkRequester.postNoBodyRequest(APIUrlConstants.getTvTemplatesUrl(), authToken);

        try {
            tvTemplateResponse = Util.getGSON().fromJson(response, TvTemplateResponse.class);
        } catch (Exception e) {
            // Any parse exception leaves an object with code 321, status FAILED and the exception
            // message, and the raw response is still returned.
            tvTemplateResponse.setError(321, "FAILED", e.getMessage());
        }
        return response;

    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);
        listener.onGetTvTemplatesPostExecuted(tvTemplateResponse, response);

    }

    public interface GetTvTemplatesListener {

        void onGetTvTemplatesPreExecuted();

        void onGetTvTemplatesPostExecuted(TvTemplateResponse tvTemplateResponse, String response);

    }
}
