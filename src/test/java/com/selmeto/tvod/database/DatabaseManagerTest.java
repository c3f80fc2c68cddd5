/*
 * Checks that DatabaseManager keeps one cached row for each UUID and API name. A second
 * insertOrUpdate for the same pair replaces the response instead of adding a row, and a lookup
 * under another API name for the same UUID finds nothing.
 */
package com.selmeto.tvod.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void storesUpdatesAndReadsBackAResponseByUuidAndName() throws Exception {
        DatabaseManager manager = new DatabaseManager(RuntimeEnvironment.getApplication());
        APIData first = new APIData("c1", DatabaseUtil.API_NAME_CONTENT_DETAILS);
        first.setResponse("{\"v\":1}");
        manager.insertOrUpdate(first);
        APIData second = new APIData("c1", DatabaseUtil.API_NAME_CONTENT_DETAILS);
        second.setResponse("{\"v\":2}");
        manager.insertOrUpdate(second);
        // Waiting on an empty task sent to the write executor lets the queued writes run first,
        // provided that executor runs its tasks in order.
        AppDatabase.databaseWriteExecutor.submit(() -> { }).get();

        assertEquals("{\"v\":2}", manager.getData("c1", DatabaseUtil.API_NAME_CONTENT_DETAILS).response);
        assertEquals(1, manager.getAppDatabase().apiDao().getAll().stream().filter(row -> row.UUID.equals("c1")).count());
        // Only the API name differs here, so the row is keyed on both values.
        assertNull(manager.getData("c1", DatabaseUtil.API_NAME_CAST_LIST));
    }
}
