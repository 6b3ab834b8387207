/*
 * Persists a time value for each pair of course language and mother language in
 * user_daily_learn_time, and reads it back either as the whole table or for one pair. The
 * constructor builds reusable helpers over the shared RoomDatabase: an insert that skips
 * conflicting rows, one that replaces them, and a delete matching both language columns. Each
 * write runs its helper in its own transaction. Both reads bind their parameters into a pooled
 * query, map cursor rows to UserDailyLearnTime, and free the cursor and query in finally. Time is
 * the only numeric column, and it is bound and read as a long with no null handling.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.UserDailyLearnTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserLearnTimeDaoImpl implements UserDailyLearnTimeDao {
  private final RoomDatabase __db;

  /**
   * Skips a row on conflict, so an existing time is left unchanged; changing a stored time with
   * these helpers needs the replace path.
   */
  private final EntityInsertionAdapter<UserDailyLearnTime> __insertionAdapterOfUserLearnTime;

  /**
   * On a conflict the old row is deleted and the new time written, so the time is overwritten, not
   * added to.
   */
  private final EntityInsertionAdapter<UserDailyLearnTime> __insertionAdapterOfUserLearnTimeReplace;

  /**
   * Matches courseLang and motherLang; the time field plays no part in deleting.
   */
  private final EntityDeletionOrUpdateAdapter<UserDailyLearnTime> __deletionAdapterOfUserLearnTime;

  public UserLearnTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLearnTime = new EntityInsertionAdapter<UserDailyLearnTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_daily_learn_time` (`courseLang`,`motherLang`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserDailyLearnTime entity) {
        // Binding order is 1 for courseLang, 2 for motherLang and 3 for time. The two strings may
        // be null and then become SQL NULL.
        if (entity.getCourseLang() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCourseLang());
        }
        if (entity.getMotherLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMotherLang());
        }
        // Time is bound straight as a long, with no null branch.
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__insertionAdapterOfUserLearnTimeReplace = new EntityInsertionAdapter<UserDailyLearnTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_daily_learn_time` (`courseLang`,`motherLang`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserDailyLearnTime entity) {
        if (entity.getCourseLang() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCourseLang());
        }
        if (entity.getMotherLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMotherLang());
        }
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__deletionAdapterOfUserLearnTime = new EntityDeletionOrUpdateAdapter<UserDailyLearnTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_daily_learn_time` WHERE `courseLang` = ? AND `motherLang` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserDailyLearnTime entity) {
        if (entity.getCourseLang() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCourseLang());
        }
        if (entity.getMotherLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMotherLang());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<? extends UserDailyLearnTime> entity) {
    // Guards against a suspending transaction, then writes the list in one transaction, so a
    // mid-list failure rolls everything back; an empty list commits no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLearnTime.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends UserDailyLearnTime> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: with (de, en, 300) stored, a conflicting (de, en, 420) leaves 420, while
      // insertAll with the same item would keep 300.
      __insertionAdapterOfUserLearnTimeReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDailyLearnTime entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No error when no row matches; an entity with a null language field matches nothing.
      __deletionAdapterOfUserLearnTime.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserDailyLearnTime... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAll, skipping conflicting rows; zero arguments insert nothing.
      __insertionAdapterOfUserLearnTime.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final UserDailyLearnTime entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of replaceAll, overwriting the time of a conflicting row.
      __insertionAdapterOfUserLearnTimeReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserDailyLearnTime> getAllLearnTimes() {
    // Returns every stored pair in no set order; an empty table gives an empty list.
    final String _sql = "select * from user_daily_learn_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once before the loop; a missing column throws before any row is
      // read, and finally still closes the cursor.
      final int _cursorIndexOfCourseLang = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLang");
      final int _cursorIndexOfMotherLang = CursorUtil.getColumnIndexOrThrow(_cursor, "motherLang");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<UserDailyLearnTime> _result = new ArrayList<UserDailyLearnTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserDailyLearnTime _item;
        final String _tmpCourseLang;
        if (_cursor.isNull(_cursorIndexOfCourseLang)) {
          _tmpCourseLang = null;
        } else {
          _tmpCourseLang = _cursor.getString(_cursorIndexOfCourseLang);
        }
        final String _tmpMotherLang;
        if (_cursor.isNull(_cursorIndexOfMotherLang)) {
          _tmpMotherLang = null;
        } else {
          _tmpMotherLang = _cursor.getString(_cursorIndexOfMotherLang);
        }
        final long _tmpTime;
        // Read without an isNull check and mapped straight to a primitive long.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new UserDailyLearnTime(_tmpCourseLang,_tmpMotherLang,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserDailyLearnTime getLearnTime(final String course, final String lang) {
    // Both parameters must be bound before the query runs; indices 1 and 2 follow the placeholder
    // order, course first and then lang.
    final String _sql = "select * from user_daily_learn_time where courseLang = ? and motherLang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null course or lang binds NULL, and courseLang = NULL is never true, so the method then
    // returns null.
    if (course == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, course);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseLang = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLang");
      final int _cursorIndexOfMotherLang = CursorUtil.getColumnIndexOrThrow(_cursor, "motherLang");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final UserDailyLearnTime _result;
      // Only the first matching row is used; no match gives null rather than an object, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseLang;
        if (_cursor.isNull(_cursorIndexOfCourseLang)) {
          _tmpCourseLang = null;
        } else {
          _tmpCourseLang = _cursor.getString(_cursorIndexOfCourseLang);
        }
        final String _tmpMotherLang;
        if (_cursor.isNull(_cursorIndexOfMotherLang)) {
          _tmpMotherLang = null;
        } else {
          _tmpMotherLang = _cursor.getString(_cursorIndexOfMotherLang);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result = new UserDailyLearnTime(_tmpCourseLang,_tmpMotherLang,_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are needed, since the columns are two strings and a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
