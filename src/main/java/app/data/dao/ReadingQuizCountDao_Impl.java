/*
 * Persists per-course counters in reading_quiz_count through Room, where each ReadingQuizCount row
 * carries id, courseId, lastDate and an integer times. Rows are looked up by the pair of courseId
 * and id. They can be removed one at a time by that pair, or all at once for a course with a
 * shared statement. Inserts either keep an existing conflicting row (ignore) or overwrite it
 * (replace). Each write runs in its own transaction on the shared RoomDatabase, and each method
 * first asserts it is not inside a suspending transaction.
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

import app.data.db.entity.ReadingQuizCount;

import java.util.Collections;
import java.util.List;

public final class ReadingQuizCountDao_Impl implements ReadingQuizCountDao {
  private final RoomDatabase __db;

  /**
   * Backs insert and insertAll. For example, inserting a count with times 4 when a conflicting row
   * holds times 2 leaves 2 stored.
   */
  private final EntityInsertionAdapter<ReadingQuizCount> __insertionAdapterOfReadingQuizCounter;

  /**
   * Backs replace and replaceAll. In the same case as above, this adapter stores times 4 in place
   * of 2.
   */
  private final EntityInsertionAdapter<ReadingQuizCount> __insertionAdapterOfReadingQuizCounter_1;

  private final EntityDeletionOrUpdateAdapter<ReadingQuizCount> __deletionAdapterOfReadingQuizCounter;

  /**
   * A single compiled statement reused by deleteAllReadingQuizCount. Every acquire must be matched
   * by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadingQuizCount;

  public ReadingQuizCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingQuizCounter = new EntityInsertionAdapter<ReadingQuizCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `reading_quiz_count` (`id`,`courseId`,`lastDate`,`times`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingQuizCount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getLastDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastDate());
        }
        // times has no null branch and is bound directly as an integer.
        stmt.bindLong(4, value.getTimes());
      }
    };
    this.__insertionAdapterOfReadingQuizCounter_1 = new EntityInsertionAdapter<ReadingQuizCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reading_quiz_count` (`id`,`courseId`,`lastDate`,`times`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingQuizCount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getLastDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastDate());
        }
        stmt.bindLong(4, value.getTimes());
      }
    };
    this.__deletionAdapterOfReadingQuizCounter = new EntityDeletionOrUpdateAdapter<ReadingQuizCount>(__db) {
      @Override
      public String createQuery() {
        // The key here is courseId plus id. Note that the bind order below puts courseId first,
        // while the insert adapters put id first, so each must follow its own SQL text.
        return "DELETE FROM `reading_quiz_count` WHERE `courseId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingQuizCount value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllReadingQuizCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from reading_quiz_count where courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllReadingQuizCount(String courseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadingQuizCount.acquire();
    int _argIndex = 1;
    // A null courseId binds NULL, and courseId = NULL matches no row, so nothing is deleted.
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    // All rows of the course go in one statement inside one transaction. A failure rolls the whole
    // delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement is returned even when
      // the delete throws.
      __preparedStmtOfDeleteAllReadingQuizCount.release(_stmt);
    }
  }

  @Override
  public ReadingQuizCount getReadingQuizCount(String courseId, String id) {
    // Both parameters must match. A row with courseId "c1" and id "q1" is found only by
    // getReadingQuizCount("c1", "q1"), not by swapped arguments.
    final String _sql = "select * from reading_quiz_count where courseId = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    // The index is set to 2 so that id fills the second placeholder, after courseId.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final ReadingQuizCount _result;
      // Only the first row is mapped. With no match, or with either argument null, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpLastDate;
        if (_cursor.isNull(_cursorIndexOfLastDate)) {
          _tmpLastDate = null;
        } else {
          _tmpLastDate = _cursor.getString(_cursorIndexOfLastDate);
        }
        final int _tmpTimes;
        // Read with getInt and no null check, to match the primitive bind used when writing.
        _tmpTimes = _cursor.getInt(_cursorIndexOfTimes);
        _result = new ReadingQuizCount(_tmpId,_tmpCourseId,_tmpLastDate,_tmpTimes);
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
  public void insertAll(List<? extends ReadingQuizCount> counters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction, so an exception part-way leaves none of its rows.
      // Ignored conflicts do not count as failures.
      __insertionAdapterOfReadingQuizCounter.insert(counters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends ReadingQuizCount> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction, but conflicting rows are overwritten.
      __insertionAdapterOfReadingQuizCounter_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReadingQuizCount counter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the object's courseId and id. lastDate and times are not
      // compared.
      __deletionAdapterOfReadingQuizCounter.handle(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ReadingQuizCount... counters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs counterpart of insertAll, with the same ignore rule.
      __insertionAdapterOfReadingQuizCounter.insert(counters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(ReadingQuizCount item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row replace. A conflicting row is dropped before the new values are written.
      __insertionAdapterOfReadingQuizCounter_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column is a String or an integer, so Room needs no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
