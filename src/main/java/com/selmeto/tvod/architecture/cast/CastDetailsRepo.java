/*
 * Fetches the details of one cast member and publishes them through a single LiveData, optionally
 * backed by a local database cache. getCastDetailsResponse builds the request and starts
 * GetCastDetails. Its pre-execute callback first emits any cached response stored under the cast
 * UUID, or LOADING if there is none, and its post-execute callback emits the server result and
 * refreshes the cache. The Builder fixes the context, cast UUID and cache flag before
 * construction, and cancelApiCalls stops the latest request.
 */
package com.selmeto.tvod.architecture.cast;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetCastDetails;
import com.selmeto.tvapi.input.CastDetailsInput;
import com.selmeto.tvapi.output.CastDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

/**
 *@name CastDetailsRepo
 *@brief This class is part of Repository layer for relative with
 * get cast details.
 */

public class CastDetailsRepo {

    private final String TAG = "HomeContentRepo";
    private final Context mContext;
    private final String castUUID;
    private final PreferenceManager preferenceManager;
    private GetCastDetails getCastDetails;
    private boolean isCacheEnable;
    private DatabaseManager databaseManager;
    /**
     * One LiveData is reused by every request from this repo, so the cached value and the later
     * network value reach the same observers in turn.
     */
    private MutableLiveData<Resources<CastDetailsOutput>> castDetailsResponse = new MutableLiveData<>();
    private int perPage = 200;
    boolean isCacheData = false;

    public CastDetailsRepo(Builder builder) {
        this.mContext = builder.context;
        this.castUUID = builder.castUUID;
        this.isCacheEnable = builder.isCacheEnable;
        this.databaseManager = new DatabaseManager(mContext);
        this.preferenceManager = PreferenceManager.getInstance(mContext);
    }

    private MutableLiveData<Resources<CastDetailsOutput>> getCastDetailsAPI(int... pageNo) {
        CastDetailsInput castDetailsInput = new CastDetailsInput();
        castDetailsInput.setCastUUID(castUUID);
        // Only for one fixed application package does the request also set content asset type "1".
        if (mContext.getPackageName().equals("com.chilling.tv")) {
            castDetailsInput.setContentAssetType("1");
        }

        getCastDetails = new GetCastDetails(mContext, preferenceManager.getAccessToken(), castDetailsInput, "phoenix_cast_list", new GetCastDetails.GetCastDetailsListener() {
            @Override
            public void onGetCastDetailsPreExecuted() {
                // The cache is read before the network result arrives, so a stored list can be
                // shown at once; it is emitted as SUCCESS only if its stored code is 200.
                if(isCacheEnable) {
                    APIData apiData = databaseManager.getData(castUUID, "castList");
                    if (apiData != null && apiData.response != null) {
                        isCacheData = true;
                        CastDetailsOutput castDetailsOutput = CommonUtils.getGSON().fromJson(apiData.response, CastDetailsOutput.class);
                        if(castDetailsOutput.getCode() == 200) {
                            castDetailsResponse.setValue(new Resources<CastDetailsOutput>(Resources.Status.SUCCESS, castDetailsOutput));
                        }
                    }
                }
                // LOADING is skipped once a cached row has been found, even if that row's code was
                // not 200, because isCacheData is only ever set to true.
                if (!isCacheData){
                    castDetailsResponse.setValue(new Resources<CastDetailsOutput>(Resources.Status.LOADING));
                }
            }

            @Override
            public void onGetCastDetailsPostExecuted(CastDetailsOutput castDetailsOutput, String response) {

                // Code 200 with at least one item gives SUCCESS, code 200 with an empty list gives
                // NO_MORE_DATA, and any other code gives FAILED; the last two carry only the
                // server message.
                if(castDetailsOutput.getCode() == 200) {
                    if (castDetailsOutput.getData().getCastList().getCastDetailsItems().size() > 0) {
                        // Only non-empty successful responses are cached, as the raw response
                        // string under the cast UUID and "castList", the same key the pre-execute
                        // read uses.
                        if (isCacheEnable) {
                            APIData mapValues = new APIData(castUUID, "castList");
                            mapValues.response = response;
                            mapValues.name = "castList";
                            databaseManager.insertOrUpdate(mapValues);
                        }
                        castDetailsResponse.setValue(new Resources<CastDetailsOutput>(Resources.Status.SUCCESS, castDetailsOutput));
                    } else {
                        castDetailsResponse.setValue(new Resources<CastDetailsOutput>(Resources.Status.NO_MORE_DATA, castDetailsOutput.getMessage()));
                    }
                }else {
                    castDetailsResponse.setValue(new Resources<CastDetailsOutput>(Resources.Status.FAILED, castDetailsOutput.getMessage()));
                }

            }
        });
        getCastDetails.execute();

        return castDetailsResponse;
    }

    public MutableLiveData<Resources<CastDetailsOutput>> getCastDetailsResponse() {
        // Called with no page number; it returns the shared LiveData field, not a new one.
        return getCastDetailsAPI();
    }

    public void cancelApiCalls() {
        // Only the latest request can be cancelled, because each call replaces getCastDetails.
        if (getCastDetails != null) {
            getCastDetails.cancel(true);
        }
    }

    /**
     * This class is used as builder pattern for explicitly building  Repository class .
     */
    public static class Builder {

        private final Context context;
        private final String castUUID;
        /**
         * Caching is on unless setCacheEnable(false) is called before build, since the repo copies
         * the flag once in its constructor.
         */
        private boolean isCacheEnable = true;

        public Builder(Context context, String castUUID) {
            this.context = context;
            this.castUUID = castUUID;
        }

        public boolean isCacheEnable() {
            return isCacheEnable;
        }

        public void setCacheEnable(boolean cacheEnable) {
            isCacheEnable = cacheEnable;
        }

        public CastDetailsRepo build() {
            return new CastDetailsRepo(this);
        }
    }
}
