/*
 * Keeps one ts long per string key in app_preference_update_time, using Room on the given
 * RoomDatabase. The constructor creates an ignore-on-conflict inserter, a replace-on-conflict
 * inserter and a key-based deleter, and the write methods run them inside a begin/commit/end
 * transaction. insert and insertAll leave an existing row for a clashing key untouched, while
 * replace and replaceAll overwrite it. getUpdateTime reads the row for one key, or returns null
 * when there is none.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.AppPreferenceUpdateTime;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppPreferenceUpdateTimeDaoImpl implements UpdateTimeDao {
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so writing a clashing key through insert keeps the earlier ts instead
  // of updating it.
  private final EntityInsertionAdapter<AppPreferenceUpdateTime> __insertionAdapterOfAppPreferenceUpdateTime;

  // Uses INSERT OR REPLACE, the path that actually refreshes ts: an existing row with the clashing
  // key is deleted and the new one inserted.
  private final EntityInsertionAdapter<AppPreferenceUpdateTime> __insertionAdapterOfAppPreferenceUpdateTime_1;

  private final EntityDeletionOrUpdateAdapter<AppPreferenceUpdateTime> __deletionAdapterOfAppPreferenceUpdateTime;

  public AppPreferenceUpdateTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPreferenceUpdateTime = new EntityInsertionAdapter<AppPreferenceUpdateTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `app_preference_update_time` (`key`,`ts`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPreferenceUpdateTime value) {
        // Key goes to slot 1 and ts to slot 2, matching the column list in the INSERT; a null key
        // is bound as SQL NULL.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // ts is a primitive long, so it is bound directly without a null branch.
        stmt.bindLong(2, value.getTs());
      }
    };
    this.__insertionAdapterOfAppPreferenceUpdateTime_1 = new EntityInsertionAdapter<AppPreferenceUpdateTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_preference_update_time` (`key`,`ts`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPreferenceUpdateTime value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getTs());
      }
    };
    this.__deletionAdapterOfAppPreferenceUpdateTime = new EntityDeletionOrUpdateAdapter<AppPreferenceUpdateTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_preference_update_time` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppPreferenceUpdateTime value) {
        // Only the key is bound; ts plays no part in which row a delete removes.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AppPreferenceUpdateTime... times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs batch shares one transaction, so a failure on any element undoes the ones
      // written before it.
      __insertionAdapterOfAppPreferenceUpdateTime.insert(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(AppPreferenceUpdateTime times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity overwrite; for example, calling replace twice for key k with ts 10 then 20
      // leaves one row for k with ts 20.
      __insertionAdapterOfAppPreferenceUpdateTime_1.insert(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends AppPreferenceUpdateTime> times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPreferenceUpdateTime.insert(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends AppPreferenceUpdateTime> times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPreferenceUpdateTime_1.insert(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AppPreferenceUpdateTime times) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows removed is ignored, so deleting a key that was never stored does nothing
      // and raises no error.
      __deletionAdapterOfAppPreferenceUpdateTime.handle(times);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppPreferenceUpdateTime getUpdateTime(String key) {
    final String _sql = "select * from app_preference_update_time where `key` = ?";
    // Pooled one-argument query; it is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final AppPreferenceUpdateTime _result;
      // At most one row is mapped; an empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new AppPreferenceUpdateTime(_tmpKey,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement happens on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
