/*
 * Persists CourseInfo records in the course_info table, whose three text columns are courseId,
 * category and info, through Room. The constructor builds reusable statement adapters once. Every
 * write method then runs one of them inside its own database transaction, so a batch either
 * commits whole or rolls back whole. Lookups and the single-row delete match a record by the
 * courseId and category pair, while deleteAll clears every row of one course. Each method asserts
 * that it is not called inside a suspending transaction before touching the database.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import k.f.a.e0.a.y.b.course_entity.CourseInfo;

public final class CourseInfoDaoImpl implements CourseInfoDao {
  private final RoomDatabase db;

  /**
   * Inserts that skip any row conflicting with an existing one under the table's constraints,
   * leaving the stored row unchanged.
   */
  private final EntityInsertionAdapter<CourseInfo> insertAdapterOfCourseInfo;

  /**
   * Inserts that, on a constraint conflict, remove the existing row and write the new one, so the
   * latest values win.
   */
  private final EntityInsertionAdapter<CourseInfo> replaceAdapterOfCourseInfo;

  /**
   * Deletes by the courseId and category pair only; the info value of the passed record plays no
   * part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<CourseInfo> deletionAdapterOfCourseInfo;

  /**
   * Shared statement compiled once and handed out through acquire and release, so repeated
   * deleteAll calls reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public CourseInfoDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapterOfCourseInfo = new EntityInsertionAdapter<CourseInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `course_info` (`courseId`,`category`,`info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseInfo value) {
        // Each nullable field is bound as SQL NULL rather than a string; positions 1 to 3 must
        // stay in the column order of the query above.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInfo());
        }
      }
    };
    this.replaceAdapterOfCourseInfo = new EntityInsertionAdapter<CourseInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `course_info` (`courseId`,`category`,`info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseInfo value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInfo());
        }
      }
    };
    this.deletionAdapterOfCourseInfo = new EntityDeletionOrUpdateAdapter<CourseInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `course_info` WHERE `courseId` = ? AND `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseInfo value) {
        // A null courseId or category binds NULL, and since NULL never equals anything under SQL's
        // = operator, such a record deletes no rows.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from course_info where courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll(String courseId) {
    // The statement is bound before the transaction starts and released in finally after it ends,
    // so it goes back to the shared pool even if the delete throws; a null courseId matches no
    // rows and deletes nothing.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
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
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CourseInfo getInfo(String courseId, String category) {
    final String _sql = "select * from course_info where courseId = ? and category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    this.db.assertNotSuspendingTransaction();
    // Reads straight from the database without copying the cursor and with no cancellation signal;
    // the cursor and the pooled query are both freed in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final CourseInfo _result;
      // Only the first matching row is read, and with no match the result is null, so callers must
      // handle a missing record; getInfo("c1", "intro") with no such pair stored returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result = new CourseInfo(_tmpCourseId,_tmpCategory,_tmpInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends CourseInfo> info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per list element; if any element fails,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
      // in this call.
      insertAdapterOfCourseInfo.insert(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends CourseInfo> info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Same per-element loop as insertAll, but conflicting rows are overwritten instead of kept.
      replaceAdapterOfCourseInfo.insert(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(CourseInfo info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so deleting a record
      // that is not stored passes silently.
      deletionAdapterOfCourseInfo.handle(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(CourseInfo... info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      insertAdapterOfCourseInfo.insert(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replace(CourseInfo info) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      replaceAdapterOfCourseInfo.insert(info);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All mapped columns are plain strings, so no type converters are registered.
    return Collections.emptyList();
  }
}
