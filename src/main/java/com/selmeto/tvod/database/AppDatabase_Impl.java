/*
 * Supplies Room with the concrete database for the single APIData table. Room calls the delegate
 * from createOpenDelegate on each opened connection to create or drop the table, record the schema
 * hash and check the live columns against the expected layout. On each open it also starts the
 * tracker built by createInvalidationTracker. apiDao builds one DAO on first use and shares it
 * with all callers.
 */
package com.selmeto.tvod.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until apiDao first runs; volatile so a thread that skips the lock still sees a fully
  // published instance.
  private volatile APIDao _aPIDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // 6 is the schema version; Room writes the first hash into room_master_table on creation and
    // compares the stored value on later opens to detect a schema that differs from this code.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "f4017ba3a3591ea160ea03946850c640", "46ef8b362819ea50858add794877b9ed") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only id, uuid and name are NOT NULL; time_millis is TEXT, so any ordering on it is by
        // string, not by number.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `APIData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `response` TEXT, `content_name` TEXT, `update_date` TEXT, `update_time` TEXT, `time_millis` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed key, and the hash written here must
        // equal the first constructor hash or the next open sees a mismatch.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4017ba3a3591ea160ea03946850c640')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only APIData is dropped; room_master_table survives and createAllTables replaces its
        // row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `APIData`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, not only on creation, so change tracking is set up for existing
        // databases too.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (1 for id, 0 for
        // the rest) and no default; all must match the live table exactly.
        final Map<String, TableInfo.Column> _columnsAPIData = new HashMap<String, TableInfo.Column>(8);
        _columnsAPIData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("content_name", new TableInfo.Column("content_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPIData.put("time_millis", new TableInfo.Column("time_millis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAPIData = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAPIData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAPIData = new TableInfo("APIData", _columnsAPIData, _foreignKeysAPIData, _indicesAPIData);
        // Reads the table's actual columns, foreign keys and indices from SQLite; equality
        // compares all three.
        final TableInfo _existingAPIData = TableInfo.read(connection, "APIData");
        // For example, a database whose response column was NOT NULL differs in one column, and
        // the failure carries both descriptions for Room's error.
        if (!_infoAPIData.equals(_existingAPIData)) {
          return new RoomOpenDelegate.ValidationResult(false, "APIData(com.selmeto.tvod.database.APIData).\n"
                  + " Expected:\n" + _infoAPIData + "\n"
                  + " Found:\n" + _existingAPIData);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only APIData is watched; the empty maps mean there are no shadow tables or views to map onto
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "APIData");
  }

  @Override
  public void clearAllTables() {
    // false tells the base class there are no foreign keys to suspend while deleting rows.
    super.performClear(false, "APIData");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation reports needing.
    _typeConvertersMap.put(APIDao.class, APIDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so Room has no auto-migration to run between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public APIDao apiDao() {
    // Fast path without locking once the DAO exists.
    if (_aPIDao != null) {
      return _aPIDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one
        // APIDao_Impl.
        if(_aPIDao == null) {
          _aPIDao = new APIDao_Impl(this);
        }
        return _aPIDao;
      }
    }
  }
}
