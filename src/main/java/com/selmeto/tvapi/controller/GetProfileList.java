/*
 * Loads a user's profile list on BaseController's executor. execute() builds a parameter map and
 * turns it into a GraphQL query from the named query file. It sends the query with the access
 * token and parses the reply into ProfileListOutput on the worker. Unless the call has been
 * cancelled, it then posts the raw response and the output to the listener through the handler.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.util.Log;

import com.selmeto.tvapi.base.BaseController;
import com.selmeto.tvapi.input.GetProfileListInput;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetProfileList extends BaseController {
    private final WeakReference<Context> weakContext;
    private final String queryFileName;
    private final String accessToken;
    private final GetProfileListListener listener;
    /**
     * Created here rather than passed in, so every parameter value comes from a fresh
     * GetProfileListInput's getters.
     */
    private final GetProfileListInput input = new GetProfileListInput();
    private ProfileListOutput output = new ProfileListOutput();

    public GetProfileList(Context context, String accessToken, String queryFileName, GetProfileListListener listener) {
        weakContext = new WeakReference<>(context);
        // Unlike the AsyncTask controllers, the name is stored as given, with no asset check and
        // no default.
        this.queryFileName = queryFileName;
        this.accessToken = accessToken;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", input.getAppToken());
            inputParams.put("product_key", input.getProductKey());
            inputParams.put("store_key", input.getStoreKey());
            inputParams.put("user_uuid", input.getUserUUID());
            final String query = Util.getQuery(weakContext.get(), "getProfileList", inputParams, queryFileName);
            final String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getProfileListUrl(), query, accessToken);
            try {
                output = Util.getGSON().fromJson(response, ProfileListOutput.class);
            } catch (Exception e) {
                // The failure is logged through logException before the output is marked with code
                // 321 and "FAILED".
                logException(e.getMessage());
                output.setError(321, "FAILED", e.getMessage());
            }
            // The cancel check comes after the network call and parsing, so cancelling only
            // suppresses the callback and the request itself still completes.
            if (!isCancelled()) {
                handler.post(() -> listener.onPostExecuted(response, output));
            } else {
                Log.d("API_LIFECYCLE_TAG", "Not posting response as the API Call is cancelled. API Name: " + this.getClass().getSimpleName());
            }
        });
    }

    public interface GetProfileListListener {
        void onPostExecuted(String response, ProfileListOutput output);
    }
}
