/*
 * Stores and reads rows of the user_item_2 table (id, type, state, json, createdAt, unSync)
 * through a RoomDatabase. Writes use insert, replace and delete adapters plus two shared bulk
 * statements, each run inside its own transaction so that a failure rolls the batch back. Reads
 * return only the json column as strings: for all rows, for rows whose unSync is above zero, or
 * for rows whose type is in a given list. The unSync column acts as a pending mark that
 * setAllSynced clears on every row at once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.UserItemV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserItemDaoImpl implements UserItem2Dao {
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: an item conflicting with a stored row is skipped and the stored row
  // kept. It is used by insert and insertAll.
  private final EntityInsertionAdapter<UserItemV2> __insertionAdapterOfUserItemEntity2;

  // INSERT OR REPLACE adapter with identical binding: a conflicting stored row is replaced. It is
  // used by replace and replaceAll.
  private final EntityInsertionAdapter<UserItemV2> __insertionAdapterOfUserItemEntity2_1;

  // Deletes by id and type together, so the same id stored under another type is left alone.
  private final EntityDeletionOrUpdateAdapter<UserItemV2> __deletionAdapterOfUserItemEntity2;

  // Shared statements compiled once; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetAllSynced;

  public UserItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserItemEntity2 = new EntityInsertionAdapter<UserItemV2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_item_2` (`id`,`type`,`state`,`json`,`createdAt`,`unSync`) VALUES (?,?,?,?,?,?)";
      }

      // Six placeholders in column order; state, createdAt and unSync are always bound as numbers,
      // while the string columns may be NULL.
      @Override
      public void bind(SupportSQLiteStatement statement, UserItemV2 value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        statement.bindLong(3, value.getState());
        if (value.getJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJson());
        }
        statement.bindLong(5, value.getCreatedAt());
        statement.bindLong(6, value.getUnSync());
      }
    };
    this.__insertionAdapterOfUserItemEntity2_1 = new EntityInsertionAdapter<UserItemV2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_item_2` (`id`,`type`,`state`,`json`,`createdAt`,`unSync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserItemV2 value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        statement.bindLong(3, value.getState());
        if (value.getJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJson());
        }
        statement.bindLong(5, value.getCreatedAt());
        statement.bindLong(6, value.getUnSync());
      }
    };
    this.__deletionAdapterOfUserItemEntity2 = new EntityDeletionOrUpdateAdapter<UserItemV2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_item_2` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserItemV2 value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_item_2";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user_item_2 set unSync = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserItemV2... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserItemEntity2.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final UserItemV2 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserItemEntity2_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends UserItemV2> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserItemEntity2.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends UserItemV2> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserItemEntity2_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserItemV2 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserItemEntity2.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setAllSynced() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllSynced.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllSynced.release(_stmt);
    }
  }

  @Override
  public List<String> getAllJsons() {
    final String _sql = "select json from user_item_2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllUnSyncJson() {
    final String _sql = "select json from user_item_2 where unSync > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getTypedItemsJson(final List<String> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select json from user_item_2 where type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed placeholder precedes the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps directly to a String or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
