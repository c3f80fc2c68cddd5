/*
 * Common status fields for API responses, filled by Gson from the code, status, message and error
 * keys or set directly when a call fails, with helpers that render code, status and message as a
 * JSON string.
 */
package com.selmeto.tvapi.base;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public abstract class BaseResponse {
    @SerializedName("code")
    private int code = 0;
    @SerializedName("status")
    private String status = "";
    @SerializedName("message")
    private String message = "";

    /**
     * The Java name differs from the JSON key: Gson reads the "error" key into this field, and it
     * is kept apart from the printable error below.
     */
    @SerializedName("error")
    private String errorJson = "";

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorJson() {
        return errorJson;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    /**
     * Leaves errorJson as it was; use the four-argument form to replace it too.
     */
    public void setError(int errorCode, String errorStatus, String errorMessage) {
        setCode(errorCode);
        setStatus(errorStatus);
        setMessage(errorMessage);
    }

    public void setError(int errorCode, String errorStatus, String errorMessage, String errorJson) {
        setCode(errorCode);
        setStatus(errorStatus);
        setMessage(errorMessage);
        setErrorJson(errorJson);
    }

    public String getError() {
        return getPrintableError(0);
    }

    public String getErrorPretty() {
        return getPrintableError(4);
    }

    /**
     * Indent 0 yields compact one-line JSON and 4 a pretty-printed form, and errorJson is not
     * included. If JSONObject throws while building or rendering, a fixed message is returned
     * instead.
     */
    private String getPrintableError(int indent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", getCode());
            jsonObject.put("status", getStatus());
            jsonObject.put("message", getMessage());
            return jsonObject.toString(indent);
        } catch (Exception e) {
            return "Something went wrong!!!";
        }

    }

}
