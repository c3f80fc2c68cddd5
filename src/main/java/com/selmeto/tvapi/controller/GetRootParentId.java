/*
 * Looks up the root parent of a content item. doInBackground posts the content UUID and a fixed
 * ip_address as a JSON body and parses the reply into RootParentIdOutput on the worker thread.
 * onPostExecute then only forwards that stored output and the raw text to the listener. The
 * rootParentIdOutput field carries the parsed result from the background step to the UI step, so
 * it must be set before doInBackground returns.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.RootParentIdOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GetRootParentId extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final String contentUUID;
    private final GetRootParentIdListener listener;
    private RootParentIdOutput rootParentIdOutput = new RootParentIdOutput();

    public GetRootParentId(String authToken, String contentUUID, GetRootParentIdListener listener) {
        this.authToken = authToken;
        this.contentUUID = contentUUID;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetRootParentIdPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("content_uuid", contentUUID);
        // Fixed literal, not supplied by the caller.
        inputParams.put("ip_address", ":ip");
        final String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getGetRootParentIdUrl(), inputParams, authToken);
        try {
            rootParentIdOutput = Util.getGSON().fromJson(response, RootParentIdOutput.class);
        } catch (Exception e) {
            rootParentIdOutput.setCode(321);
            rootParentIdOutput.setStatus("FAILED");
            rootParentIdOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        super.onPostExecute(response);
        listener.onGetRootParentIdPostExecuted(rootParentIdOutput, response);
    }

    public interface GetRootParentIdListener {
        void onGetRootParentIdPreExecuted();

        void onGetRootParentIdPostExecuted(RootParentIdOutput output, String response);
    }
}
