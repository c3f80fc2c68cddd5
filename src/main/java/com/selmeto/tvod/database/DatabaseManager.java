package com.selmeto.tvod.database;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wraps AppDatabase for API response caching. Reads run on the calling thread. Writes are queued
 * on AppDatabase.databaseWriteExecutor and return before they complete.
 */
public class DatabaseManager {

    private static final String TAG = "DatabaseManager";

    private final AppDatabase appDatabase;

    /**
     * Constructor
     */
    public DatabaseManager(Context context) {
        appDatabase = AppDatabase.getInstance(context);
    }

    /**
     * Database get any API data
     */
    public APIData getData(String uuid, String apiName) {
        // Synchronous lookup by the (uuid, name) pair, run on the caller's thread.
        return appDatabase.apiDao().getAPIData(uuid, apiName);
    }

    /**
     * DB insert any API data
     */
    public void insert(APIData apiData) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDatabase.apiDao().insertAll(apiData));
    }

    /**
     * DB update any API data
     */
    public void update(APIData apiData) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDatabase.apiDao().updateAPIData(apiData));
    }

    /**
     * DB insert or update any API data
     */
    public void insertOrUpdate(APIData apiData) {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            // A row matching (UUID, name) lends its id, so the update overwrites that row instead
            // of adding a second one.
            APIData existingData = appDatabase.apiDao().getAPIData(apiData.UUID, apiData.name);
            // Timestamps are stamped here and replace any the caller set on apiData.
            apiData.setTimeMillis(String.valueOf(System.currentTimeMillis()));
            apiData.setUpdateDate(formatUpdateDate(System.currentTimeMillis()));
            apiData.setUpdateTime(formatUpdateTime(System.currentTimeMillis()));
            if (existingData == null) {
                appDatabase.apiDao().insertAll(apiData);
            } else {
                apiData.setId(existingData.getId());
                appDatabase.apiDao().updateAPIData(apiData);
            }
        });
    }

    /**
     * DB delete by UUID
     */
    public void deleteByUuid (String uuid) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDatabase.apiDao().deleteByUuid(uuid));
    }

    /**
     * DB nuke ALL API data
     */
    public void nukeTable() {
        AppDatabase.databaseWriteExecutor.execute(() -> {
            appDatabase.apiDao().nukeTable();
            Log.d(TAG, "Nuked API Table");
        });
    }

    /**
     * Get cached data for contentList (cache contentList by categoryUUID)
     */
    public APIData getCachedContentList(String categoryUUID) {
        return getData(categoryUUID, DatabaseUtil.API_NAME_CONTENT_LIST);
    }

    /**
     * Get cached data for getconfig
     */
    public APIData getCachedConfig() {
        // Matches on API name only; the uuid is not part of this lookup.
        return appDatabase.apiDao().getDataByAPIName(DatabaseUtil.API_NAME_GET_CONFIG);
    }

    /**
     * Save data for contentList (cache contentList by categoryUUID)
     */
    public void saveContentListByCategory(String categoryUUID, String categoryName, String response) {
        APIData apiData = new APIData(categoryUUID, DatabaseUtil.API_NAME_CONTENT_LIST);
        apiData.setResponse(response);
        apiData.setContentName(categoryName);
        apiData.setTimeMillis(String.valueOf(System.currentTimeMillis()));
        apiData.setUpdateDate(formatUpdateDate(System.currentTimeMillis()));
        apiData.setUpdateTime(formatUpdateTime(System.currentTimeMillis()));
        // Goes through insertOrUpdate, so an existing row for this category is overwritten.
        insertOrUpdate(apiData);
    }

    /**
     * Return date in "EEE, d MMM yyyy" from millis
     */
    private String formatUpdateDate(long time_millis) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe, and this
        // runs on executor threads. Day and month names follow the device locale. d is unpadded,
        // so day 5 prints as "5".
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
        Date date = new Date(time_millis);
        return sdf.format(date);
    }

    /**
     * Return time in HH:mm:ss from millis
     */
    private String formatUpdateTime(long time_millis) {
        // Same per-call formatter for the same reason. HH is the 24-hour clock, zero-padded.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = new Date(time_millis);
        return sdf.format(date);
    }

    /**
     * Get DB instance
     */
    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
