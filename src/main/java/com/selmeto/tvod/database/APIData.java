/*
 * A Room row for one cached API reply: the raw response text plus an optional name and update
 * stamps, all stored as strings. LauncherActivity writes the config reply here and reads it back
 * when the config request fails.
 */
package com.selmeto.tvod.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached API response, keyed by the (uuid, name) pair that DatabaseUtil lists.
 */
@Entity
public class APIData {

    /**
     * Left at 0, the id is assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    @ColumnInfo(name = "uuid")
    public String UUID;

    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "response")
    public String response;

    @ColumnInfo(name = "content_name")
    public String contentName;

    @ColumnInfo(name = "update_date")
    public String updateDate;

    @ColumnInfo(name = "update_time")
    public String updateTime;

    @ColumnInfo(name = "time_millis")
    public String timeMillis;

    /**
     * Both key strings are required. The id and the other columns keep their Java defaults until
     * their setters run.
     */
    public APIData(@NonNull String UUID, @NonNull String name) {
        this.UUID = UUID;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setTimeMillis(String timeMillis) {
        this.timeMillis = timeMillis;
    }
}
