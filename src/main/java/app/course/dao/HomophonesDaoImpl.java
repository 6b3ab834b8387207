/*
 * Persists Homophones records in the homophones table, with text columns courseId, text and
 * content, through Room. A course can own many rows: getHomophones returns all of them as a list
 * and deleteAll clears them. The single-row delete matches on the courseId and text pair. Adapters
 * and the shared delete statement are built once in the constructor, and each write runs inside
 * its own transaction so a batch is committed or rolled back whole. Each method first asserts that
 * it is not called within a suspending transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k.f.a.e0.a.y.b.course_entity.Homophones;

public final class HomophonesDaoImpl implements HomophoneDao {
  private final RoomDatabase db;

  /**
   * Skips, without error, any row that conflicts with a stored one under the table's constraints.
   */
  private final EntityInsertionAdapter<Homophones> insertAdapterOfHomoPhones;

  /**
   * Overwrites a conflicting stored row, so the newly written content replaces the old.
   */
  private final EntityInsertionAdapter<Homophones> replaceAdapterOfHomoPhones;

  /**
   * Matching uses courseId and text only; the content of the passed record does not affect which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Homophones> deletionAdapterOfHomoPhones;

  /**
   * One compiled statement reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public HomophonesDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapterOfHomoPhones = new EntityInsertionAdapter<Homophones>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `homophones` (`courseId`,`text`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Homophones value) {
        // Bind positions 1 to 3 follow the column list of the query, and a null field becomes SQL
        // NULL.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    this.replaceAdapterOfHomoPhones = new EntityInsertionAdapter<Homophones>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `homophones` (`courseId`,`text`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Homophones value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    this.deletionAdapterOfHomoPhones = new EntityDeletionOrUpdateAdapter<Homophones>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `homophones` WHERE `courseId` = ? AND `text` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Homophones value) {
        // A null courseId or text binds NULL, which never satisfies = in SQL, so such a record
        // deletes nothing.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from homophones where courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll(String courseId) {
    this.db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally after
    // endTransaction, so it is returned even when the delete throws; deleteAll("c1") removes every
    // homophone of course c1 and leaves other courses untouched.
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
  public List<Homophones> getHomophones(String courseId) {
    final String _sql = "select * from homophones where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    this.db.assertNotSuspendingTransaction();
    // The cursor is read in place without copying and is released, along with the pooled query, in
    // finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Capacity is presized from the row count; with no matching rows the loop never runs and an
      // empty list, not null, is returned, and a null courseId always yields this empty list.
      final List<Homophones> _result = new ArrayList<Homophones>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row, including the
      // first, exactly once, in whatever order the database returns them.
      while(_cursor.moveToNext()) {
        final Homophones _item;
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item = new Homophones(_tmpCourseId,_tmpText,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends Homophones> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // One statement execution per element; a failure anywhere skips setTransactionSuccessful and
      // rolls the whole list back.
      insertAdapterOfHomoPhones.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends Homophones> list) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Same all-or-nothing loop, with conflicting rows overwritten.
      replaceAdapterOfHomoPhones.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(Homophones homophones) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle's count of deleted rows is discarded, so removing an absent entry passes silently.
      deletionAdapterOfHomoPhones.handle(homophones);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insert(Homophones... homophones) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      insertAdapterOfHomoPhones.insert(homophones);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replace(Homophones homophones) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      replaceAdapterOfHomoPhones.insert(homophones);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All columns are strings, so Room registers no type converters for this DAO.
    return Collections.emptyList();
  }
}
