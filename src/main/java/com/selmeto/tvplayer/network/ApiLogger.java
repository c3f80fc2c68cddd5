/*
 * Posts a player impression record to a fixed logging endpoint; the authenticator calls it once a
 * licence passes its checks. The single lazily created instance owns one background thread, so
 * logImpression returns at once and requests run one at a time in call order. The body is built
 * from the licence's tokens, keys and identifiers, and the requester drops any that are null. The
 * reply is only written to the debug log.
 */
package com.selmeto.tvplayer.network;

import com.selmeto.tvplayer.data.LicenseData;
import com.selmeto.tvplayer.utils.Logger;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiLogger {

    private static final String TAG = "ApiLogger";

    private static ApiLogger INSTANCE = null;

    private final NetworkRequester networkRequester = new NetworkRequester();
    /**
     * One worker thread, so impressions queue and post sequentially without blocking the caller.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static ApiLogger getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiLogger();
        }

        return INSTANCE;
    }

    private ApiLogger() {

    }

    public void logImpression(LicenseData licenseData) {
        executorService.execute(() -> {

            String URL = "https://apigateway-staging.example/player/player-log";


            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();

            // Current time in milliseconds stamps each impression.
            inputParams.put("unique_timestamp", System.currentTimeMillis());
            inputParams.put("app_token", licenseData.getAppToken());
            inputParams.put("product_key", licenseData.getProductKey());
            inputParams.put("store_key", licenseData.getStoreKey());
            inputParams.put("user_uuid", licenseData.getUserUuid());
            inputParams.put("device_type", 1);
            inputParams.put("views_type", 2);
            inputParams.put("player_uuid", licenseData.getPlayerUuid());
            inputParams.put("player_name", licenseData.getPlayerName());
            inputParams.put("platform_uuid", licenseData.getPlatformUuid());
            inputParams.put("version_uuid", licenseData.getVersionUuid());

            String response = networkRequester.postJSONBodyRequest(URL, inputParams);

            Logger.d(TAG, "logImpression: response -\n" + response);

        });
    }

}
