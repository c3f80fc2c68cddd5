/*
 * Declares the Room queries over the apidata table: reads by name, by uuid and name, or by a
 * time_millis range, plus insert, update and delete, from which Room builds the implementation.
 */
package com.selmeto.tvod.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface APIDao {
    @Query("SELECT * FROM apidata")
    List<APIData> getAll();

    /**
     * Returns only the first matching row, or null when none match.
     */
    @Query("SELECT * FROM apidata where name = :name")
    APIData getDataByAPIName(String name);

    @Query("SELECT * FROM apidata where uuid = :uuid AND name = :name")
    APIData getAPIData(String uuid, String name);

    /**
     * Both bounds are inclusive and are bound as text.
     */
    @Query("SELECT * from apidata WHERE time_millis >= :startDate AND time_millis <= :endDate")
    List<APIData> getDataInDateRange(String startDate, String endDate);

    /**
     * An id of 0 is stored as null, so SQLite assigns a new id; a row with a clashing key is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(APIData... apiData);

    @Delete
    void delete(APIData apiData);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAPIData(APIData... apiData);

    @Query("DELETE from apidata WHERE id = :id")
    void deleteDataById(int id);

    @Query("DELETE from apidata WHERE uuid = :uuid")
    void deleteByUuid(String uuid);

    @Query("DELETE FROM apidata")
    void nukeTable();
}
