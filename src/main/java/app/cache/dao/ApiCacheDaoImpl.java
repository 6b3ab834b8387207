/*
 * Persists api_cache entries (a key, a content string and a lastUpdateTime long) through Room on
 * the supplied RoomDatabase. The constructor builds three statement adapters once. Each write
 * method wraps one adapter call in its own transaction: insert and insertAll skip clashing rows,
 * replace and replaceAll overwrite them, and delete removes by key. getCache runs a one-argument
 * query by key and maps at most the first row back into an ApiCache.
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

import app.cache.entity.ApiCache;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiCacheDaoImpl implements ApiCacheDao {

  private final RoomDatabase __db;

  // Ignore-on-conflict inserter: a row that would break a uniqueness constraint on api_cache is
  // skipped, so an existing entry keeps its old content and time.
  private final EntityInsertionAdapter<ApiCache> __insertionAdapterOfApiCache;

  // Replace-on-conflict inserter: SQLite drops the clashing row and writes the new one, so the
  // entry ends up with the newest content and lastUpdateTime.
  private final EntityInsertionAdapter<ApiCache> __insertionAdapterOfApiCache_1;

  private final EntityDeletionOrUpdateAdapter<ApiCache> __deletionAdapterOfApiCache;

  public ApiCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiCache = new EntityInsertionAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `api_cache` (`key`,`content`,`lastUpdateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        // Positions 1 to 3 must follow the column order in the INSERT text, and null strings have
        // to go through bindNull rather than bindString.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getLastUpdateTime());
      }
    };
    this.__insertionAdapterOfApiCache_1 = new EntityInsertionAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `api_cache` (`key`,`content`,`lastUpdateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getLastUpdateTime());
      }
    };
    this.__deletionAdapterOfApiCache = new EntityDeletionOrUpdateAdapter<ApiCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `api_cache` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiCache value) {
        // A null key binds NULL, and because NULL = NULL is never true in SQL, such a delete
        // matches no row.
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
  public void insert(ApiCache... caches) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs goes into one transaction: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
      __insertionAdapterOfApiCache.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(ApiCache cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiCache_1.insert(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends ApiCache> caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiCache.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends ApiCache> caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApiCache_1.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ApiCache cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and executes the DELETE; its affected-row count is discarded, so
      // deleting an absent key fails silently.
      __deletionAdapterOfApiCache.handle(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ApiCache getCache(String key) {
    final String _sql = "select * from api_cache where `key` = ?";
    // Borrows a pooled query sized for one argument, which the finally block must release after
    // the cursor is closed.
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
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final ApiCache _result;
      // Only the first row is read; with no match the result is null, so callers must check before
      // using the content.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result = new ApiCache(_tmpKey,_tmpContent,_tmpLastUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
