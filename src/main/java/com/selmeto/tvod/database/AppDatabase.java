package com.selmeto.tvod.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The API response cache. Room builds AppDatabase_Impl from this class.
 */
@Database(entities = {APIData.class}, version = 6)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "api_database";
    private static volatile AppDatabase INSTANCE;

    /** Runs the cache writes off the calling thread, one at a time and in the order they came. */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract APIDao apiDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Reads run on the caller's thread (DatabaseManager.getData), the main one included.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
