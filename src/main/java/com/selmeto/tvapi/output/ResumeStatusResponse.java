package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

/**
 * Maps the data object of a resume status reply into ContentResumeData. Unlike most replies here,
 * its getter returns null when data is absent.
 */
public class ResumeStatusResponse extends BaseResponse {

    @SerializedName("data")
    private ContentResumeData contentResumeData;

    public ContentResumeData getContentResumeData() {
        return contentResumeData;
    }
}
