/*
 * Posts the plan, pricing, billing, content and device fields of a GenerateSSTInput as a JSON body
 * to the SST generation URL, and delivers the parsed GenerateSSTOutPut to a listener. The listener
 * is told before the request starts, and the request runs off the UI thread. onPostExecute parses
 * the reply and calls the listener with both the parsed and raw forms.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.GenerateSSTInput;
import com.selmeto.tvapi.output.GenerateSSTOutPut;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GenerateSST extends AsyncTask<Void, Void, String> {

    /**
     * Starts as an empty object so a failed parse still has an output to fill. A successful parse
     * replaces it.
     */
    private GenerateSSTOutPut generateSstOutPut = new GenerateSSTOutPut();
    private final GenerateSSTListener listener;
    private final GenerateSSTInput generateSSTInput;
    private final String authToken;

    public GenerateSST(String authToken, GenerateSSTInput generateSSTInput, GenerateSSTListener listener){
        this.listener = listener;
        this.authToken = authToken;
        this.generateSSTInput = generateSSTInput;
    }

    public interface GenerateSSTListener{
        void onGenerateSSTPreExecuted();
        void onGenerateSSTPostExecuted(GenerateSSTOutPut generateSstOutPut, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGenerateSSTPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> signupInput = new LinkedHashMap<>();

        // The value for plan_uuid comes from getPalnUUID on the input.
        signupInput.put("plan_uuid", generateSSTInput.getPalnUUID());
        signupInput.put("pricing_uuid", generateSSTInput.getPricingUUID());
        signupInput.put("billing_type", generateSSTInput.getBillingType());
        signupInput.put("content_uuid", generateSSTInput.getContentUUID());
        signupInput.put("device_type", generateSSTInput.getDeviceType());

        return Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getGenerateSstUrl(), signupInput, authToken);
    }

    @Override
    protected void onPostExecute(String s) {
        try
        {
            // When Gson throws, the catch records code 321, status FAILED and the exception
            // message on the existing object.
            generateSstOutPut = Util.getGSON().fromJson(s, GenerateSSTOutPut.class);
        }catch (Exception e)
        {
            generateSstOutPut.setCode(321);
            generateSstOutPut.setStatus("FAILED");
            generateSstOutPut.setMessage(e.getMessage());
        }

        listener.onGenerateSSTPostExecuted(generateSstOutPut, s);
    }
}
