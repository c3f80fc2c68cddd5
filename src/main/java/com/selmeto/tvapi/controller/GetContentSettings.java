package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.ContentSettingsInput;
import com.selmeto.tvapi.output.ContentSettingsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * @class GetContentSettings.
 * <p>
 * This is used to get content settings.
 */
public class GetContentSettings extends AsyncTask<Void, Void, String> {
    /**
     * This is the default query asset name, replaced only by a valid name passed to the
     * five-argument constructor.
     */
    private String queryFileName = "contentSettings";  //query file name which is stored in assets.
    private ContentSettingsOutput contentSettingsOutput = new ContentSettingsOutput();
    /**
     * Only a weak reference to the context is held. It is read in doInBackground.
     */
    private WeakReference<Context> weakContext;       //to avoid memory leaks for context.
    private String authToken;
    private ContentSettingsInput contentSettingsInput;
    private GetContentSettingsListener listener;

    /**
     * @param context                Context class of application which is used to get the assets folder.
     * @param authToken              Unique token provided to the developer.
     * @param contentSettingsInput:  The request body for content settings which will be converted to query params internally.
     * @param listener:              GetContentSettingsListener listener
     */
    public GetContentSettings(Context context, String authToken, ContentSettingsInput contentSettingsInput,
                              GetContentSettingsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentSettingsInput = contentSettingsInput;
        this.listener = listener;
    }

    /**
     * @param context                Context class of application which is used to get the assets folder.
     * @param authToken              Unique token provided to the developer.
     * @param contentSettingsInput:  The request body for content settings which will be converted to query params internally.
     * @param queryFileName:         String query file name which is stored in assets.
     * @param listener:              GetContentSettingsListener listener
     */
    public GetContentSettings(Context context, String authToken, ContentSettingsInput contentSettingsInput,
                              String queryFileName, GetContentSettingsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentSettingsInput = contentSettingsInput;
        this.listener = listener;
        // An invalid asset name is ignored, and "contentSettings" stays in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before the background request starts.
        listener.onGetContentSettingsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // Only app, product, store and language parameters are sent. There is no paging or user
        // parameter.
        inputParams.put("app_token", contentSettingsInput.getAppToken());
        inputParams.put("product_key", contentSettingsInput.getProductKey());
        inputParams.put("store_key", contentSettingsInput.getStoreKey());
        inputParams.put("language_code", contentSettingsInput.getLanguageCode());

        final String response;
        String query;
        // The query key matches the default asset name "contentSettings".
        query = Util.getQuery(weakContext.get(), "contentSettings", inputParams, queryFileName);
        response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Parsing runs on the UI thread in onPostExecute.
            contentSettingsOutput = Util.getGSON().fromJson(response, ContentSettingsOutput.class);
        } catch (Exception e) {
            // On failure the initial output carries code 321, status FAILED and the exception's
            // message.
            contentSettingsOutput.setCode(321);
            contentSettingsOutput.setStatus("FAILED");
            contentSettingsOutput.setMessage(e.getMessage());
        }
        // The listener is called whether parsing succeeded or failed.
        listener.onGetContentSettingsPostExecuted(contentSettingsOutput, response);
    }

    public interface GetContentSettingsListener {
        void onGetContentSettingsPreExecuted();

        void onGetContentSettingsPostExecuted(ContentSettingsOutput contentSettingsOutput, String response);
    }
}
