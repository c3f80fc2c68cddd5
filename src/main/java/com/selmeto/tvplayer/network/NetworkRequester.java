/*
 * Sends blocking HTTP requests through one shared OkHttp client and returns a string: either the
 * server's body or a JSON error object built here. getRequest adds the parameters to the URL
 * query, while postJSONBodyRequest puts them in a JSON body; both skip null values. A blank body
 * becomes an error carrying the HTTP status and reason. A thrown exception becomes code 322 with a
 * type label. execute blocks the calling thread.
 */
package com.selmeto.tvplayer.network;

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;
import com.selmeto.tvplayer.BuildConfig;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequester {

    private static final String TAG = "NetworkRequester";

    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_EXCEPTION = "EXCEPTION";

    public static final int DEFAULT_ERROR_CODE = 321;
    /**
     * Written into the code field when a request throws, so callers can tell it apart from real
     * HTTP statuses.
     */
    public static final int EXCEPTION_ERROR_CODE = 322;

    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong!!." +
            " Please try again later...";

    /**
     * Static and shared by every NetworkRequester, so the first instance built fixes the timeouts
     * and interceptors.
     */
    private static OkHttpClient okHttpClient;

    private final static MediaType MEDIA_TYPE_FORM_ENCODED =
            MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private final static MediaType MEDIA_TYPE_JSON =
            MediaType.parse("application/json; charset=utf-8");

    public NetworkRequester() {
        initClient();
    }

    private void initClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, read and write each wait up to 30 seconds before the call throws.
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            // Debug builds add the OkHttp profiler interceptor; other builds use the plain client.
            if (BuildConfig.DEBUG) {
                builder.addInterceptor(new OkHttpProfilerInterceptor());
            }

            okHttpClient = builder.build();
        }
    }

    /**
     * Blocking GET with each value turned into text by String.valueOf, e.g. {id=5, page=2} becomes
     * ?id=5&page=2.
     */
    public String getRequest(LinkedHashMap<String, Object> inputParams, String URL) {

        String responseData = "";

        // The URL must be a valid http or https address; HttpUrl.get throws on a bad one outside
        // the try below.
        HttpUrl.Builder urlBuilder = HttpUrl.get(URL).newBuilder();
        for (Map.Entry<String, Object> entry : inputParams.entrySet()) {
            // Null values are skipped, as in the JSON body requests.
            if (entry.getValue() != null)
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(urlBuilder.build()).build();

        try {

            Response response = okHttpClient.newCall(request).execute();
            // The whole body is read whatever the status, so a 4xx or 5xx reply that has a body is
            // returned unchanged.
            responseData = response.body().string();

            // A blank body, e.g. from a 204, is replaced by {code: 204, status: FAILED, message:
            // reason phrase}.
            if (responseData.trim().length() == 0) {
                String statusStr = STATUS_FAILED;
                responseData = getErrorJSON(response.code(), statusStr, response.message());
            }

        } catch (Exception e) {
            responseData = getExceptionErrorJSON(e);
        }

        return responseData;
    }

    public String postJSONBodyRequest(String URL, LinkedHashMap<String, Object> inputParams) {
        String responseData;

        JSONObject data = new JSONObject();

        Set<Map.Entry<String, Object>> entrySet = inputParams.entrySet();

        for (Map.Entry<String, Object> entry : entrySet) {
            if (entry.getValue() != null) {
                try {
                    // A value that JSONObject rejects, such as a NaN double, is left out with a
                    // printed stack trace and does not stop the request.
                    data.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        RequestBody jsonBody = RequestBody.create(data.toString(), MEDIA_TYPE_JSON);

        Request request = new Request.Builder().url(URL).post(jsonBody).build();

        try {

            Response response = okHttpClient.newCall(request).execute();
            responseData = response.body().string();

            if (responseData.trim().length() == 0) {
                String statusStr = STATUS_FAILED;
                responseData = getErrorJSON(response.code(), statusStr, response.message());
            }

        } catch (Exception e) {
            responseData = getExceptionErrorJSON(e);
        }

        return responseData;
    }

    private String getErrorJSON(int errorCode, String errorStatus, String errorMessage) {
        JSONObject fullJson = new JSONObject();
        JSONObject errorJson = new JSONObject();
        try {
            fullJson.put("code", errorCode);
            fullJson.put("status", errorStatus);
            fullJson.put("message", errorMessage);

            errorJson.put("error_message", errorMessage);
            // Putting null into a JSONObject removes the key, so error_object does not appear in
            // this reply.
            errorJson.put("error_object", null);

            fullJson.put("error", errorJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return fullJson.toString();
    }

    /**
     * Turns a thrown exception into the same code, status, message, error shape, with code 322,
     * the generic message, a type label and e.toString() as error_object.
     */
    private String getExceptionErrorJSON(Exception e) {
        JSONObject fullJson = new JSONObject();
        JSONObject errorJson = new JSONObject();

        String errorType = "Exception";

        // A read that waits past the 30 second limit throws SocketTimeoutException and is labelled
        // "Timeout Exception".
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            errorType = "Timeout Exception";
        } else if (e instanceof MalformedURLException) {
            errorType = "Requested URL not found";
        }

        try {
            fullJson.put("code", EXCEPTION_ERROR_CODE);
            fullJson.put("status", STATUS_FAILED);
            fullJson.put("message", DEFAULT_ERROR_MESSAGE);

            errorJson.put("error_message", errorType);
            errorJson.put("error_object", e.toString());

            fullJson.put("error", errorJson);

        } catch (JSONException ex) {
            e.printStackTrace();
        }

        return fullJson.toString();
    }

}
