package com.selmeto.tvod.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class APIDao_Impl implements APIDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<APIData> __insertAdapterOfAPIData;

  private final EntityDeleteOrUpdateAdapter<APIData> __deleteAdapterOfAPIData;

  private final EntityDeleteOrUpdateAdapter<APIData> __updateAdapterOfAPIData;

  public APIDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAPIData = new EntityInsertAdapter<APIData>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final APIData entity) {
        statement.bindLong(1, entity.id);
        if (entity.UUID == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.UUID);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.response == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.response);
        }
        if (entity.contentName == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.contentName);
        }
        if (entity.updateDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.updateDate);
        }
        if (entity.updateTime == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.updateTime);
        }
        if (entity.timeMillis == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.timeMillis);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `APIData` (`id`,`uuid`,`name`,`response`,`content_name`,`update_date`,`update_time`,`time_millis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfAPIData = new EntityDeleteOrUpdateAdapter<APIData>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final APIData entity) {
        statement.bindLong(1, entity.id);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `APIData` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfAPIData = new EntityDeleteOrUpdateAdapter<APIData>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final APIData entity) {
        statement.bindLong(1, entity.id);
        if (entity.UUID == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.UUID);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.name);
        }
        if (entity.response == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.response);
        }
        if (entity.contentName == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.contentName);
        }
        if (entity.updateDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.updateDate);
        }
        if (entity.updateTime == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.updateTime);
        }
        if (entity.timeMillis == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.timeMillis);
        }
        statement.bindLong(9, entity.id);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `APIData` SET `id` = ?,`uuid` = ?,`name` = ?,`response` = ?,`content_name` = ?,`update_date` = ?,`update_time` = ?,`time_millis` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insertAll(final APIData... apiData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAPIData.insert(_connection, apiData);
      return null;
    });
  }

  @Override
  public void delete(final APIData apiData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAPIData.handle(_connection, apiData);
      return null;
    });
  }

  @Override
  public void updateAPIData(final APIData... apiData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAPIData.handleMultiple(_connection, apiData);
      return null;
    });
  }

  @Override
  public List<APIData> getAll() {
    final String _sql = "SELECT * FROM apidata";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfResponse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response");
        final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
        final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_millis");
        final List<APIData> _result = new ArrayList<APIData>();
        while (_stmt.step()) {
          final APIData _item;
          final String _tmpUUID;
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmpUUID = null;
          } else {
            _tmpUUID = _stmt.getText(_columnIndexOfUUID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new APIData(_tmpUUID,_tmpName);
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _item.response = null;
          } else {
            _item.response = _stmt.getText(_columnIndexOfResponse);
          }
          if (_stmt.isNull(_columnIndexOfContentName)) {
            _item.contentName = null;
          } else {
            _item.contentName = _stmt.getText(_columnIndexOfContentName);
          }
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _item.updateDate = null;
          } else {
            _item.updateDate = _stmt.getText(_columnIndexOfUpdateDate);
          }
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _item.updateTime = null;
          } else {
            _item.updateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          if (_stmt.isNull(_columnIndexOfTimeMillis)) {
            _item.timeMillis = null;
          } else {
            _item.timeMillis = _stmt.getText(_columnIndexOfTimeMillis);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public APIData getDataByAPIName(final String name) {
    final String _sql = "SELECT * FROM apidata where name = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfResponse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response");
        final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
        final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_millis");
        final APIData _result;
        if (_stmt.step()) {
          final String _tmpUUID;
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmpUUID = null;
          } else {
            _tmpUUID = _stmt.getText(_columnIndexOfUUID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new APIData(_tmpUUID,_tmpName);
          _result.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _result.response = null;
          } else {
            _result.response = _stmt.getText(_columnIndexOfResponse);
          }
          if (_stmt.isNull(_columnIndexOfContentName)) {
            _result.contentName = null;
          } else {
            _result.contentName = _stmt.getText(_columnIndexOfContentName);
          }
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _result.updateDate = null;
          } else {
            _result.updateDate = _stmt.getText(_columnIndexOfUpdateDate);
          }
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _result.updateTime = null;
          } else {
            _result.updateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          if (_stmt.isNull(_columnIndexOfTimeMillis)) {
            _result.timeMillis = null;
          } else {
            _result.timeMillis = _stmt.getText(_columnIndexOfTimeMillis);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public APIData getAPIData(final String uuid, final String name) {
    final String _sql = "SELECT * FROM apidata where uuid = ? AND name = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfResponse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response");
        final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
        final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_millis");
        final APIData _result;
        if (_stmt.step()) {
          final String _tmpUUID;
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmpUUID = null;
          } else {
            _tmpUUID = _stmt.getText(_columnIndexOfUUID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result = new APIData(_tmpUUID,_tmpName);
          _result.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _result.response = null;
          } else {
            _result.response = _stmt.getText(_columnIndexOfResponse);
          }
          if (_stmt.isNull(_columnIndexOfContentName)) {
            _result.contentName = null;
          } else {
            _result.contentName = _stmt.getText(_columnIndexOfContentName);
          }
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _result.updateDate = null;
          } else {
            _result.updateDate = _stmt.getText(_columnIndexOfUpdateDate);
          }
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _result.updateTime = null;
          } else {
            _result.updateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          if (_stmt.isNull(_columnIndexOfTimeMillis)) {
            _result.timeMillis = null;
          } else {
            _result.timeMillis = _stmt.getText(_columnIndexOfTimeMillis);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<APIData> getDataInDateRange(final String startDate, final String endDate) {
    final String _sql = "SELECT * from apidata WHERE time_millis >= ? AND time_millis <= ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (startDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, endDate);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfResponse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response");
        final int _columnIndexOfContentName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_name");
        final int _columnIndexOfUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_date");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_millis");
        final List<APIData> _result = new ArrayList<APIData>();
        while (_stmt.step()) {
          final APIData _item;
          final String _tmpUUID;
          if (_stmt.isNull(_columnIndexOfUUID)) {
            _tmpUUID = null;
          } else {
            _tmpUUID = _stmt.getText(_columnIndexOfUUID);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new APIData(_tmpUUID,_tmpName);
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _item.response = null;
          } else {
            _item.response = _stmt.getText(_columnIndexOfResponse);
          }
          if (_stmt.isNull(_columnIndexOfContentName)) {
            _item.contentName = null;
          } else {
            _item.contentName = _stmt.getText(_columnIndexOfContentName);
          }
          if (_stmt.isNull(_columnIndexOfUpdateDate)) {
            _item.updateDate = null;
          } else {
            _item.updateDate = _stmt.getText(_columnIndexOfUpdateDate);
          }
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _item.updateTime = null;
          } else {
            _item.updateTime = _stmt.getText(_columnIndexOfUpdateTime);
          }
          if (_stmt.isNull(_columnIndexOfTimeMillis)) {
            _item.timeMillis = null;
          } else {
            _item.timeMillis = _stmt.getText(_columnIndexOfTimeMillis);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteDataById(final int id) {
    final String _sql = "DELETE from apidata WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByUuid(final String uuid) {
    final String _sql = "DELETE from apidata WHERE uuid = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuid);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void nukeTable() {
    final String _sql = "DELETE FROM apidata";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
