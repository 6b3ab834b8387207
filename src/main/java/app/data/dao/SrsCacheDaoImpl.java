/*
 * Keeps `SrsCache` rows, each a courseId, uid and token string, in the `srs_cache` table through
 * Room. The constructor prepares an insert-ignore adapter, an insert-replace adapter, a
 * delete-by-entity adapter and a shared delete-by-course statement; the public methods wrap each
 * of these in its own transaction on `__db`. Rows are removed by course, by an exact
 * course-and-uid pair, or by a list of tokens, and a course's full list of rows can be read back.
 * `insertCache` builds its rows through the interface's default method, so every write that method
 * makes lands in one transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.SrsCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SrsCacheDaoImpl implements SrsCacheDao {
  private final RoomDatabase __db;

  // Used by `insert` and `insertAll`: OR IGNORE leaves any stored row that clashes with a unique
  // constraint untouched, so existing tokens are not overwritten.
  private final EntityInsertionAdapter<SrsCache> __insertionAdapterOfSRSCache;

  // Used by `replace` and `replaceAll`: OR REPLACE removes the clashing row and writes the new
  // one, so a fresh token supersedes the old.
  private final EntityInsertionAdapter<SrsCache> __insertionAdapterOfSRSCache_1;

  // Deletes by the courseId and uid pair together; the token of the passed object is not bound and
  // does not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<SrsCache> __deletionAdapterOfSRSCache;

  // A compiled statement reused across calls; its single parameter is rebound on each call before
  // it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCacheWithSameCourseId;

  public SrsCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSRSCache = new EntityInsertionAdapter<SrsCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `srs_cache` (`courseId`,`uid`,`token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrsCache value) {
        // Each null field is bound as SQL NULL so that positions 1 to 3 stay in step with the
        // column list in createQuery.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
      }
    };
    this.__insertionAdapterOfSRSCache_1 = new EntityInsertionAdapter<SrsCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `srs_cache` (`courseId`,`uid`,`token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrsCache value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
      }
    };
    this.__deletionAdapterOfSRSCache = new EntityDeletionOrUpdateAdapter<SrsCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `srs_cache` WHERE `courseId` = ? AND `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrsCache value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCacheWithSameCourseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from srs_cache where courseId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllCacheWithSameCourseId(String courseId) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must go back through release in the finally block, after
    // endTransaction, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCacheWithSameCourseId.acquire();
    int _argIndex = 1;
    // A null courseId makes the test `courseId = NULL`, which never matches, so nothing is
    // deleted.
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCacheWithSameCourseId.release(_stmt);
    }
  }

  @Override
  public void deleteCaches(List<String> tokens) {
    __db.assertNotSuspendingTransaction();
    // The length of the IN list varies with the input, so the SQL text is built on each call and
    // compiled fresh instead of being held in a shared statement. For tokens ["a","b"] the text
    // becomes "delete from srs_cache where token in (?,?)", with "a" bound at 1 and "b" at 2.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("delete from srs_cache where token in (");
    final int _inputSize = tokens.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Parameters start at 1 and advance once per element, so the nth token fills the nth
    // placeholder.
    int _argIndex = 1;
    for (String _item : tokens) {
      // A null token is bound as NULL, which an IN test never matches, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SrsCache> getAllChacheWithSameCourseId(String courseId) {
    final String _sql = "select * from srs_cache where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // The list is sized from the cursor's row count up front, and each row then becomes one
      // SrsCache in cursor order; no matching rows yields an empty list, not null.
      final List<SrsCache> _result = new ArrayList<SrsCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCourseId;
        // Each column is checked for NULL before it is read, so a missing value reaches the entity
        // as null.
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final SrsCache _item = new SrsCache(_tmpCourseId,_tmpUid,_tmpToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends SrsCache> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSRSCache.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCache(String courseId, String token) {
    // Statements that the default method runs through this DAO join this outer transaction, so
    // they commit together or, if it throws, roll back together.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a transaction
      SrsCacheDao.DefaultImpls.insertCache(this, courseId, token);
      // Reached only when the default method returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends SrsCache> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception midway rolls back rows already
      // replaced in this call.
      __insertionAdapterOfSRSCache_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SrsCache data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A pair with no matching row, or with a null part, deletes nothing and raises no error.
      __deletionAdapterOfSRSCache.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SrsCache... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSRSCache.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(SrsCache data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSRSCache_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
