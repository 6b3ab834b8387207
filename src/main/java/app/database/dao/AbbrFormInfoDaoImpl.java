/*
 * Stores and reads rows of the abbr_form_info table through Room, where a row is found and deleted
 * by its course id and word form code together. The constructor builds three entity adapters and
 * one shared statement over the same database. One adapter inserts and skips conflicts, one
 * inserts and replaces conflicts, and one deletes by the two key columns; the shared statement
 * deletes a whole course. Every write method runs its adapter or statement inside its own database
 * transaction. getInfo runs a pooled query and turns at most one row back into an AbbrFormInfo.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.form.AbbrFormInfo;

import java.util.Collections;
import java.util.List;

public final class AbbrFormInfoDaoImpl implements AbbrFormInfoDao {
  /**
   * Owns the transactions that every write below runs in, and is handed to each adapter and
   * statement so they compile against it.
   */
  private final RoomDatabase db;

  /**
   * Backs insert and insertAll: a row that conflicts with a uniqueness constraint is skipped and
   * the stored row stays as it was.
   */
  private final EntityInsertionAdapter<AbbrFormInfo> insertionAdapterOfAbbrFormInfo;

  /**
   * Backs replace and replaceAll: on a conflict SQLite deletes the stored row and then inserts the
   * new one.
   */
  private final EntityInsertionAdapter<AbbrFormInfo> replaceAdapterOfAbbrFormInfo;

  private final EntityDeletionOrUpdateAdapter<AbbrFormInfo> deletionAdapterOfAbbrFormInfo;

  /**
   * Holds one compiled statement that deleteAll calls reuse; each call must release it so that the
   * next call can acquire it again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public AbbrFormInfoDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAbbrFormInfo = new EntityInsertionAdapter<AbbrFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `abbr_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
      }

      // Binds by 1-based position in the column order of the query. A null string becomes SQL
      // NULL, and the int wordFormCode is always bound, widened to a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, AbbrFormInfo value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        stmt.bindLong(2, value.getWordFormCode());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplanation());
        }
      }
    };
    this.replaceAdapterOfAbbrFormInfo = new EntityInsertionAdapter<AbbrFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `abbr_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbbrFormInfo value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        stmt.bindLong(2, value.getWordFormCode());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplanation());
        }
      }
    };
    // Only the two key columns are bound, so the title and explanation of the passed object play
    // no part in which row is removed.
    this.deletionAdapterOfAbbrFormInfo = new EntityDeletionOrUpdateAdapter<AbbrFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `abbr_form_info` WHERE `courseId` = ? AND `wordFormCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbbrFormInfo value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        stmt.bindLong(2, value.getWordFormCode());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from abbr_form_info where courseId = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps straight to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes every row of one course in a single transaction. A null courseId is bound as NULL, and
   * because NULL equals nothing in SQL, that call deletes no rows. If execution throws, the
   * transaction ends without being marked successful and rolls back, while the finally block still
   * hands the shared statement back.
   */
  @Override
  public void deleteAll(final String courseId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    int _argIndex = 1;
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the row that matches both keys, or null when none does; with a null courseId nothing
   * matches, so the result is null. Only the first cursor row is read. The cursor and the pooled
   * query are both released in the finally block.
   */
  @Override
  public AbbrFormInfo getInfo(final String courseId, final int wordFormCode) {
    final String _sql = "select * from abbr_form_info where courseId = ? and wordFormCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordFormCode);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not rely on the column order that
      // select * returns; a missing column throws.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfWordFormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFormCode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final AbbrFormInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final int _tmpWordFormCode;
        _tmpWordFormCode = _cursor.getInt(_cursorIndexOfWordFormCode);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        _result = new AbbrFormInfo(_tmpCourseId,_tmpWordFormCode,_tmpTitle,_tmpExplanation);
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
   * The whole list is written in one transaction. Given three items where one conflicts with a
   * stored row, two rows are added; if an exception is thrown, none are kept.
   */
  @Override
  public void insertAll(final List<? extends AbbrFormInfo> abbrFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfAbbrFormInfo.insert(abbrFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends AbbrFormInfo> abbrFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfAbbrFormInfo.insert(abbrFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deleting an object that matches no row is not an error, and it simply changes nothing.
   */
  @Override
  public void delete(final AbbrFormInfo abbrFormInfo) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapterOfAbbrFormInfo.handle(abbrFormInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Takes the items as varargs but otherwise behaves like insertAll, skipping any that conflict.
   */
  @Override
  public void insert(final AbbrFormInfo... abbrFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfAbbrFormInfo.insert(abbrFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Writes this one object in its own transaction and overwrites any stored row it conflicts with.
   */
  @Override
  public void replace(final AbbrFormInfo abbrFormInfo) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfAbbrFormInfo.insert(abbrFormInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
