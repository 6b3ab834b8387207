/*
 * Stores and reads badge rows in user_badge_table through Room, each row holding a type string and
 * a json string. The constructor builds four reusable statement helpers over one RoomDatabase: an
 * insert that skips conflicting rows, an insert that replaces them, a delete matched on type, and
 * a delete that empties the table. Each write method runs one of these helpers inside its own
 * transaction. The reads acquire a pooled query, walk the cursor into UserBadge objects, and close
 * the cursor and release the query in finally. A null type is bound as SQL NULL, which no row
 * matches in a WHERE clause.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.UserBadge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BadgeDaoImpl implements UserBadgeDao {
  /**
   * Database that every helper below is bound to; each public method opens its own transaction or
   * query on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a uniqueness constraint of the table is skipped
   * and the stored row keeps its json.
   */
  private final EntityInsertionAdapter<UserBadge> __insertionAdapterOfBadgeEntity;

  /**
   * Uses INSERT OR REPLACE, so on such a conflict the old row is removed and the new one is
   * written, and the latest json wins.
   */
  private final EntityInsertionAdapter<UserBadge> __insertionAdapterOfBadgeEntityReplace;

  /**
   * Matches on type only and does not bind json, so an entity with the same type but different
   * json still removes the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<UserBadge> __deletionAdapterOfBadgeEntity;

  /**
   * Shared compiled statement that deletes every row; each acquire must be paired with a release
   * so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBadges;

  public BadgeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeEntity = new EntityInsertionAdapter<UserBadge>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_badge_table` (`type`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBadge entity) {
        // Parameters are 1-based and follow the column order in the query, 1 for type and 2 for
        // json; a null field is bound as SQL NULL rather than skipped.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        if (entity.getJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJson());
        }
      }
    };
    this.__insertionAdapterOfBadgeEntityReplace = new EntityInsertionAdapter<UserBadge>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_badge_table` (`type`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBadge entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        if (entity.getJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getJson());
        }
      }
    };
    this.__deletionAdapterOfBadgeEntity = new EntityDeletionOrUpdateAdapter<UserBadge>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_badge_table` WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBadge entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteBadges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_badge_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends UserBadge> entity) {
    // Fails fast if called inside a suspending transaction. All rows then go in one transaction,
    // so an exception partway through the list rolls back the rows already inserted. An empty list
    // commits no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeEntity.insert(entity);
      // Reached only when every insert ran; without it, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends UserBadge> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: with (A, x) stored, replaceAll([(A, y)]) leaves (A, y), while insertAll with the
      // same list keeps (A, x).
      __insertionAdapterOfBadgeEntityReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserBadge entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose type matches; a missing row is not an error, and a null type removes
      // nothing.
      __deletionAdapterOfBadgeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBadges() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBadges.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBadges.release(_stmt);
    }
  }

  @Override
  public void insert(final UserBadge... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same skip-on-conflict path as insertAll, taking a varargs array; zero arguments insert
      // nothing.
      __insertionAdapterOfBadgeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final UserBadge entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeEntityReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserBadge> getAllBadge() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "select * from user_badge_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, so select * maps correctly in any column order;
      // a missing column throws.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<UserBadge> _result = new ArrayList<UserBadge>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserBadge _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new UserBadge(_tmpType,_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserBadge getBadge(final String type) {
    // Returns null when no row matches. This includes a null type, since NULL = NULL is not true
    // in SQL.
    final String _sql = "select * from user_badge_table where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final UserBadge _result;
      // Only the first row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result = new UserBadge(_tmpType,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns map straight to String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
