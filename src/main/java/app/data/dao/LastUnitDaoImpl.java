/*
 * Stores and reads one record per course and lesson in tt_last_learing_unit_info through Room: the
 * last learning unit and a float progress value. The constructor compiles four reusable statements
 * once against the shared RoomDatabase. Each write method runs its statement inside its own
 * transaction, so an exception skips setTransactionSuccessful and the write rolls back. Lookups
 * and deletes pick rows by courseId and lessonId only; unitId and progress are payload.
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

import app.data.db.entity.LastLearningUnit;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastUnitDaoImpl implements LastLearnedUnitDao {
  // Shared database handle: every adapter and statement below is compiled against it, and every
  // method opens its transactions and queries on it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LastLearningUnit> insertAdapter;

  private final EntityInsertionAdapter<LastLearningUnit> replaceAdapter;

  private final EntityDeletionOrUpdateAdapter<LastLearningUnit> deleteAdapter;

  private final SharedSQLiteStatement deleteUnitInfoStatement;

  public LastUnitDaoImpl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR IGNORE, a row that breaks a uniqueness constraint is skipped without an
    // error, so insert and insertAll never overwrite a stored record.
    this.insertAdapter = new EntityInsertionAdapter<LastLearningUnit>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tt_last_learing_unit_info` (`courseId`,`lessonId`,`unitId`,`progress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastLearningUnit value) {
        // Nullable strings need bindNull; bind positions 1 to 4 follow the column list in the
        // query above.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonId());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitId());
        }
        // Progress is stored through bindDouble but read back with getFloat in
        // getLastLearnedUnitInfo.
        stmt.bindDouble(4, value.getProgress());
      }
    };
    // Binds the same way as insertAdapter, but INSERT OR REPLACE removes a conflicting row first,
    // so a second save for the same key overwrites its unit and progress.
    this.replaceAdapter = new EntityInsertionAdapter<LastLearningUnit>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tt_last_learing_unit_info` (`courseId`,`lessonId`,`unitId`,`progress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastLearningUnit value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonId());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitId());
        }
        stmt.bindDouble(4, value.getProgress());
      }
    };
    // Matches on courseId and lessonId only, so the passed object's unitId and progress are
    // ignored. A null id binds NULL, and because NULL = NULL is not true in SQL, such an object
    // deletes nothing.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LastLearningUnit>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tt_last_learing_unit_info` WHERE `courseId` = ? AND `lessonId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastLearningUnit value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonId());
        }
      }
    };
    // Compiled once and reused: acquire hands out the cached statement, and release returns it for
    // the next call.
    this.deleteUnitInfoStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tt_last_learing_unit_info where lessonId = ? and courseId = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a String or a float.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(LastLearningUnit... objects) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of running.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole batch shares one transaction, so if any row throws, endTransaction rolls back
      // the rows already inserted. Rows skipped by IGNORE are not failures, and an empty array
      // commits an empty transaction.
      insertAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends LastLearningUnit> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replace(LastLearningUnit objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A single-object replace in its own transaction. Any existing row with the same key is
      // replaced, not merged.
      replaceAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends LastLearningUnit> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      replaceAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(LastLearningUnit objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the DELETE once for the object; if no row has its key, the transaction still
      // commits with nothing removed.
      deleteAdapter.handle(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LastLearningUnit getLastLearnedUnitInfo(String lessonId, String courseId) {
    // Binds `lessonId` to position 1 and `courseId` to position 2, in the order of the method's
    // parameters (lesson, then course) as LastLearnedUnitDao declares them.
    final String _sql = "select * from tt_last_learing_unit_info where lessonId =? and courseId = ?";
    // Pooled query object with two bind slots; it must go back to the pool through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    _argIndex = 2;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final LastLearningUnit _result;
      // Only the first matching row is used. If nothing matches, the result is null, and that
      // includes a null id, because comparing with NULL matches no row.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        }
        final String _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
        }
        final float _tmpProgress;
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        _result = new LastLearningUnit(_tmpCourseId,_tmpLessonId,_tmpUnitId,_tmpProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUnitInfo(String courseId, String lessonId) {
    db.assertNotSuspendingTransaction();
    // The method takes (courseId, lessonId), but the SQL names lessonId first, so lessonId goes to
    // slot 1 and courseId to slot 2. Binding in parameter order would compare lessonId against
    // course ids.
    final SupportSQLiteStatement _stmt = deleteUnitInfoStatement.acquire();
    int _argIndex = 1;
    if (lessonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lessonId);
    }
    _argIndex = 2;
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // is free for the next call.
      deleteUnitInfoStatement.release(_stmt);
    }
  }
}
