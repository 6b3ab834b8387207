/*
 * Persists and loads rows of the irreg_form_info table through Room, where a course id and a word
 * form code together pick out a row. The constructor wires up three entity adapters and one shared
 * statement over the same database. The adapters insert while ignoring conflicts, insert while
 * replacing conflicts, and delete by the two key columns; the shared statement clears all rows of
 * a course. Every write method opens its own transaction around its adapter or statement call.
 * getInfo binds both keys into a pooled query and turns the first matching row, if any, into an
 * IrregFormInfo.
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

import app.data.form.IrregFormInfo;

import java.util.Collections;
import java.util.List;

public final class IrregFormInfoDaoImpl implements IrregFormInfoDao {
  /**
   * Supplies the transactions that every write runs in, and is the database that every adapter and
   * statement below is compiled for.
   */
  private final RoomDatabase db;

  /**
   * Used by insert and insertAll; under INSERT OR IGNORE a conflicting row is skipped rather than
   * raising an error.
   */
  private final EntityInsertionAdapter<IrregFormInfo> insertionAdapterOfIrregFormInfo;

  /**
   * Used by replace and replaceAll; under INSERT OR REPLACE a conflicting stored row is removed
   * before the new one goes in.
   */
  private final EntityInsertionAdapter<IrregFormInfo> replaceAdapterOfIrregFormInfo;

  private final EntityDeletionOrUpdateAdapter<IrregFormInfo> deletionAdapterOfIrregFormInfo;

  /**
   * Holds one compiled statement shared by deleteAll calls; release must follow every acquire, or
   * later calls cannot reuse it.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public IrregFormInfoDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfIrregFormInfo = new EntityInsertionAdapter<IrregFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `irreg_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
      }

      // Parameters are filled in the order the query lists its columns. A null String field is
      // bound as NULL, while wordFormCode is an int and is always bound as a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, IrregFormInfo value) {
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
    this.replaceAdapterOfIrregFormInfo = new EntityInsertionAdapter<IrregFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `irreg_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IrregFormInfo value) {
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
    this.deletionAdapterOfIrregFormInfo = new EntityDeletionOrUpdateAdapter<IrregFormInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `irreg_form_info` WHERE `courseId` = ? AND `wordFormCode` = ?";
      }

      // Binds only courseId and wordFormCode; any other field of the object is ignored when
      // choosing the row to delete.
      @Override
      public void bind(SupportSQLiteStatement stmt, IrregFormInfo value) {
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
        final String _query = "delete from irreg_form_info where courseId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns no converters, since each column maps to a plain String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes every row belonging to one course as a single transaction. Passing null binds NULL,
   * and courseId = NULL is never true in SQL, so no rows are removed. An exception leaves the
   * transaction unmarked, so endTransaction rolls it back, and the shared statement is still
   * released.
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
   * Yields the row matching both keys or null; for example, getInfo(null, 5) finds nothing because
   * NULL equals nothing in SQL. Only the first cursor row is turned into an object. Both the
   * cursor and the pooled query are released in the finally block.
   */
  @Override
  public IrregFormInfo getInfo(final String courseId, final int wordFormCode) {
    final String _sql = "select * from irreg_form_info where courseId = ? and wordFormCode = ?";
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
      // Each index is resolved by column name, so the row mapping holds whatever order select *
      // uses; a column that is absent throws.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfWordFormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFormCode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final IrregFormInfo _result;
      // moveToFirst returns false on an empty result, which is the path that returns null.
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
        _result = new IrregFormInfo(_tmpCourseId,_tmpWordFormCode,_tmpTitle,_tmpExplanation);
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
   * All items go in under one transaction, so an exception part way through rolls back those
   * already written, while conflicting items are quietly skipped.
   */
  @Override
  public void insertAll(final List<? extends IrregFormInfo> irregFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfIrregFormInfo.insert(irregFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends IrregFormInfo> irregFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfIrregFormInfo.insert(irregFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * An object whose keys match no row leaves the table as it was, and this is not an error.
   */
  @Override
  public void delete(final IrregFormInfo irregFormInfo) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapterOfIrregFormInfo.handle(irregFormInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Works like insertAll, but takes the objects as varargs.
   */
  @Override
  public void insert(final IrregFormInfo... irregFormInfos) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfIrregFormInfo.insert(irregFormInfos);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Writes one object in its own transaction and replaces any stored row it conflicts with.
   */
  @Override
  public void replace(final IrregFormInfo irregFormInfo) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfIrregFormInfo.insert(irregFormInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
