/*
 * Sends a media log entry: the whole MediaLogInput is serialized to JSON and posted with the auth
 * token on a background thread. The reply is parsed there into a MediaLogOutput, and the listener
 * receives it with the raw text on the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.output.MediaLogOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

public class MediaLog extends AsyncTask<Void, Void, String> {

    private static final String TAG = "MediaLog";
    private final MediaLogInput mediaLogInput;
    private final MediaLogListener listener;
    private final String authToken;
    private MediaLogOutput mediaLogOutput = new MediaLogOutput();

    public MediaLog(String authToken, MediaLogInput mediaLogInput, MediaLogListener listener) {

        this.authToken = authToken;
        this.mediaLogInput = mediaLogInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onMediaLogPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        // A new Gson instance, separate from Util.getGSON(), turns the input object's serialized
        // fields into the body string, so the body follows the input class's fields rather than a
        // hand-built map.
        Gson gson = new Gson();
        String jsonBody = gson.toJson(mediaLogInput);

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getMediaLogUrl(), jsonBody, authToken);
        try {
            mediaLogOutput = Util.getGSON().fromJson(response, MediaLogOutput.class);
        } catch (Exception e) {
            // Parse failures are logged under the MediaLog tag, then recorded on the preset object
            // as code 321 and status FAILED, with the exception message.
            Log.e(TAG, "doInBackground: " + e );
            mediaLogOutput.setCode(321);
            mediaLogOutput.setStatus("FAILED");
            mediaLogOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);
        listener.onMediaLogPostExecuted(mediaLogOutput, response);
    }

    public interface MediaLogListener {

        void onMediaLogPreExecuted();

        void onMediaLogPostExecuted(MediaLogOutput mediaLogOutput, String response);

    }
}
