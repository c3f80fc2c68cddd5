/*
 * Fetches one batch of a parent content's children and publishes it on one LiveData that is reused
 * across calls. The limit comes from the constructor's childCount and the offset stays at 1. Each
 * fetchSeasons starts a new GetChildList task that posts LOADING, then SUCCESS with the ChildList
 * or FAILED with the server message. cancelAll cancels the most recently started task.
 */
package com.selmeto.tvod.architecture.content.season;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetChildList;
import com.selmeto.tvapi.data.ChildList;
import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;

public class SeasonsRepo {
    private static final String TAG = "SeasonsRepo";


    private final Context context;
    GetChildList getChildList;
    private final String contentUUID;
    private final PreferenceManager preferenceManager;

    private int contentLimit = 4, contentOffset = 1;

    private final MutableLiveData<Resources<ChildList>> mutableChildList = new MutableLiveData<>();

    public SeasonsRepo(Context context, String contentUUID, int childCount) {
        this.context = context;
        this.contentUUID = contentUUID;
        // The default limit of 4 is replaced by childCount, so each request asks for that many
        // children starting at offset 1.
        this.contentLimit = childCount;
        preferenceManager = PreferenceManager.getInstance(context);
    }

    public MutableLiveData<Resources<ChildList>> fetchSeasons() {

        ChildListInput childListInput = new ChildListInput();
        childListInput.setParentUUID(contentUUID);
        childListInput.setLimit(contentLimit);
        childListInput.setOffset(contentOffset);


        // The field is replaced on every call, so cancelAll and the isCancelled check only reach
        // the newest task.
        getChildList = new GetChildList(context, preferenceManager.getAccessToken(), childListInput, "GetSeasons", new GetChildList.GetChildListListener() {
            @Override
            public void onGetChildListPreExecuted() {
                mutableChildList.setValue(new Resources<>(Resources.Status.LOADING));
            }

            @Override
            public void onGetChildListPostExecuted(ChildListOutput childListOutput, String childJson) {
                // A cancelled task posts nothing, so observers are left on the LOADING value.
                if (getChildList.isCancelled()) {
                    return;
                }
                Log.d(TAG, "-- ChildListOutput --\n" + CommonUtils.getDataForLogging(childListOutput));
                if (childListOutput.getCode() == 200) {
                    mutableChildList.setValue(new Resources<>(Resources.Status.SUCCESS, childListOutput.getData().getChildData().getChildList()));
                } else {
                    mutableChildList.setValue(new Resources<>(Resources.Status.FAILED, childListOutput.getMessage()));
                }
            }
        });
        getChildList.execute();
        // Callers get the same LiveData each time, so a repeat call re-publishes LOADING and then
        // the new result to the existing observers.
        return mutableChildList;
    }

    public void cancelAll() {
        if (getChildList != null) {
            getChildList.cancel(true);
        }
    }
}
