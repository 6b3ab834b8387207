/*
 * Persists CourseIntegrity records in the course_intergrity table, which holds a single courseId
 * column, through Room. The constructor builds three statement adapters once. Each write method
 * runs one of them inside its own transaction, so a batch commits or rolls back as a unit.
 * getIntergrity shows whether a course has a stored row by returning the record or null. Each
 * method asserts that it is not running inside a suspending transaction before using the database.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import k.f.a.e0.a.y.b.course_entity.CourseIntegrity;

public final class CourseIntergrityDaoImpl implements CourseIntegrityDao {
  private final RoomDatabase db;

  /**
   * Insert that leaves an existing row in place when the new one conflicts with it under the
   * table's constraints.
   */
  private final EntityInsertionAdapter<CourseIntegrity> insertAdapterOfCourseIntergrity;

  /**
   * Insert that replaces a conflicting row; with courseId as the only column, the stored value is
   * the same either way.
   */
  private final EntityInsertionAdapter<CourseIntegrity> replaceAdapterOfCourseIntergrity;

  private final EntityDeletionOrUpdateAdapter<CourseIntegrity> deletionAdapterOfCourseIntergrity;

  public CourseIntergrityDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapterOfCourseIntergrity = new EntityInsertionAdapter<CourseIntegrity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `course_intergrity` (`courseId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseIntegrity value) {
        // A null courseId is bound as SQL NULL; the deletion adapter below binds the same way, and
        // a NULL key never matches a row under =.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
      }
    };
    this.replaceAdapterOfCourseIntergrity = new EntityInsertionAdapter<CourseIntegrity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `course_intergrity` (`courseId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseIntegrity value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
      }
    };
    this.deletionAdapterOfCourseIntergrity = new EntityDeletionOrUpdateAdapter<CourseIntegrity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `course_intergrity` WHERE `courseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseIntegrity value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
      }
    };
  }

  @Override
  public CourseIntegrity getIntergrity(String courseId) {
    final String _sql = "select * from course_intergrity where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    this.db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; it and the pooled query are
    // released in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final CourseIntegrity _result;
      // Only the first row is mapped, and no row gives null; getIntergrity("c1") returns a
      // CourseIntegrity holding "c1" once that id was inserted, and null before.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _result = new CourseIntegrity(_tmpCourseId);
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
  public void insertAll(List<? extends CourseIntegrity> courses) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Every element is inserted through one reused statement inside the transaction; a failure
      // on any element rolls back the whole list.
      insertAdapterOfCourseIntergrity.insert(courses);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends CourseIntegrity> courses) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      replaceAdapterOfCourseIntergrity.insert(courses);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(CourseIntegrity course) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is ignored, so deleting an absent course is
      // silent.
      deletionAdapterOfCourseIntergrity.handle(course);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(CourseIntegrity... course) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Varargs form of insertAll; an empty call still opens and commits a transaction.
      insertAdapterOfCourseIntergrity.insert(course);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replace(CourseIntegrity course) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      replaceAdapterOfCourseIntergrity.insert(course);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The only column is a string, so Room needs no type converters here.
    return Collections.emptyList();
  }
}
