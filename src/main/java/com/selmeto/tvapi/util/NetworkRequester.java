package com.selmeto.tvapi.util;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking OkHttp transport behind every controller (reached through Util.networkRequester), so
 * callers must run it off Android's main thread. A non-empty token is sent as
 * "Authorization: Bearer &lt;token&gt;". Each call returns the response body; a failure comes back
 * as a JSON envelope with code, status "FAILED", message and a string "error", the shape
 * BaseResponse parses.
 */
public class NetworkRequester {

    private static final String TAG = "NetworkRequester";

    public static final String STATUS_FAILED = "FAILED";
    public static final int EXCEPTION_ERROR_CODE = 322;
    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong!!." +
            " Please try again later...";

    private final static MediaType MEDIA_TYPE_JSON =
            MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient okHttpClient;

    public NetworkRequester() {
        this(null);
    }

    /**
     * The interceptor (if any) sees every request, e.g. to add the app's own headers.
     */
    public NetworkRequester(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        okHttpClient = builder.build();
    }

    /**
     * Posts the GraphQL body built by Util.getQuery as it is.
     */
    public String graphQLRequest(String URL, String query, String token) {
        return postJSONBodyRequest(URL, query, token);
    }

    public String postJSONBodyRequest(String URL, LinkedHashMap<String, Object> inputParams) {
        return postJSONBodyRequest(URL, inputParams, null);
    }

    /**
     * Null values are left out of the body.
     */
    public String postJSONBodyRequest(String URL, LinkedHashMap<String, Object> inputParams, String token) {
        return postJSONBodyRequest(URL, toJSON(inputParams, false), token);
    }

    public String postJSONBodyRequest(String URL, String jsonBody, String token) {
        return execute(URL, "POST", RequestBody.create(jsonBody, MEDIA_TYPE_JSON), token);
    }

    /**
     * Like postJSONBodyRequest, but every key is sent: a null value goes out as JSON null.
     */
    public String postJSONBodyRequestSpecial(String URL, LinkedHashMap<String, Object> inputParams, String token) {
        return postJSONBodyRequest(URL, toJSON(inputParams, true), token);
    }

    public String putJSONBodyRequest(String URL, LinkedHashMap<String, Object> inputParams, String token) {
        return execute(URL, "PUT", RequestBody.create(toJSON(inputParams, false), MEDIA_TYPE_JSON), token);
    }

    public String deleteJSONBodyRequest(String URL, LinkedHashMap<String, Object> inputParams, String token) {
        return execute(URL, "DELETE", RequestBody.create(toJSON(inputParams, false), MEDIA_TYPE_JSON), token);
    }

    public String postNoBodyRequest(String URL, String token) {
        return execute(URL, "POST", RequestBody.create(new byte[0]), token);
    }

    /**
     * A GET carrying only the token, which the server validates.
     */
    public String validateTokenWithAuthorizationHeader(String URL, String token) {
        return execute(URL, "GET", null, token);
    }

    /**
     * Profile updates are sent as a JSON PUT.
     */
    public String updateProfile(String URL, LinkedHashMap<String, Object> inputParams, String token) {
        return putJSONBodyRequest(URL, inputParams, token);
    }

    /**
     * Sends each non-null value as a multipart/form-data field.
     */
    public String multiPartPutRequest(LinkedHashMap<String, Object> inputParams, String URL, String token) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : inputParams.entrySet()) {
            if (entry.getValue() != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return execute(URL, "PUT", body.build(), token);
    }

    private String toJSON(LinkedHashMap<String, Object> inputParams, boolean keepNulls) {
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Object> entry : inputParams.entrySet()) {
            try {
                if (entry.getValue() != null) {
                    data.put(entry.getKey(), entry.getValue());
                } else if (keepNulls) {
                    data.put(entry.getKey(), JSONObject.NULL);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data.toString();
    }

    /**
     * Sends the request and never throws. An empty body becomes an envelope with the HTTP status
     * and reason; any exception becomes one with code 322.
     */
    private String execute(String URL, String method, RequestBody body, String token) {
        String responseData;
        try {
            Request.Builder request = new Request.Builder().url(URL).method(method, body);
            if (token != null && !token.isEmpty()) {
                request.header(InputKeyConstants.AUTHORIZATION, "Bearer " + token);
            }
            try (Response response = okHttpClient.newCall(request.build()).execute()) {
                responseData = response.body().string();
                if (responseData.trim().length() == 0) {
                    responseData = getErrorJSON(response.code(), response.message(), response.message());
                }
            }
        } catch (Exception e) {
            String errorType = "Exception";
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                errorType = "Timeout Exception";
            } else if (e instanceof MalformedURLException || e instanceof IllegalArgumentException) {
                errorType = "Requested URL not found";
            }
            responseData = getErrorJSON(EXCEPTION_ERROR_CODE, DEFAULT_ERROR_MESSAGE, errorType + ": " + e);
        }
        if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, method + " " + URL + " =>\n" + responseData);
        return responseData;
    }

    private String getErrorJSON(int errorCode, String errorMessage, String error) {
        JSONObject fullJson = new JSONObject();
        try {
            fullJson.put("code", errorCode);
            fullJson.put("status", STATUS_FAILED);
            fullJson.put("message", errorMessage);
            fullJson.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fullJson.toString();
    }
}
