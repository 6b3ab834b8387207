/*
 * Persists and loads rows of the ko_kp_mapping table through Room, where a course id and a lesson
 * id identify a row and the grammars and words are held as plain strings. The constructor builds
 * three entity adapters and a shared delete statement on one database. The adapters insert while
 * ignoring conflicts, insert while replacing conflicts, and delete by courseId plus lessonId; the
 * shared statement deletes a whole course. Each write runs inside its own transaction.
 * getAllMapping reads every row of one course into a list rather than a single object.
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

import app.data.form.KoKpMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KoKpMappingDaoImpl implements KoKpMappingDao {
  /**
   * Provides the transactions that every write uses, and is the database that the adapters and the
   * shared statement are built on.
   */
  private final RoomDatabase db;

  /**
   * Serves insert and insertAll; rows that conflict with an existing one are dropped without an
   * error.
   */
  private final EntityInsertionAdapter<KoKpMapping> insertionAdapterOfKoKpMapping;

  /**
   * Serves replace and replaceAll; SQLite removes the conflicting stored row and writes the new
   * one.
   */
  private final EntityInsertionAdapter<KoKpMapping> replaceAdapterOfKoKpMapping;

  private final EntityDeletionOrUpdateAdapter<KoKpMapping> deletionAdapterOfKoKpMapping;

  /**
   * A single compiled statement that deleteAll calls share; each acquire must be matched by a
   * release so that it can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public KoKpMappingDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfKoKpMapping = new EntityInsertionAdapter<KoKpMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ko_kp_mapping` (`courseId`,`lessonId`,`grammars`,`words`) VALUES (?,?,?,?)";
      }

      // All four columns are strings, so each one is bound as NULL when its getter returns null
      // and as text otherwise, at positions 1 to 4 in column order.
      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpMapping value) {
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
        if (value.getGrammars() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrammars());
        }
        if (value.getWords() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWords());
        }
      }
    };
    this.replaceAdapterOfKoKpMapping = new EntityInsertionAdapter<KoKpMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ko_kp_mapping` (`courseId`,`lessonId`,`grammars`,`words`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpMapping value) {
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
        if (value.getGrammars() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrammars());
        }
        if (value.getWords() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWords());
        }
      }
    };
    this.deletionAdapterOfKoKpMapping = new EntityDeletionOrUpdateAdapter<KoKpMapping>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ko_kp_mapping` WHERE `courseId` = ? AND `lessonId` = ?";
      }

      // Binds the two key columns only. A mapping with a null courseId or lessonId binds NULL,
      // which matches no row, so nothing is deleted for it.
      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpMapping value) {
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
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ko_kp_mapping where courseId = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because all four columns are Strings and need no conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes every mapping of one course in one transaction. A null courseId matches nothing,
   * because NULL never compares equal in SQL. If execution throws, the transaction is not marked
   * successful and rolls back, and the finally block still releases the shared statement.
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
   * Returns all rows of the course in cursor order, and an empty list, never null, when none
   * match, including when courseId is null. The cursor and the pooled query are released in the
   * finally block.
   */
  @Override
  public List<KoKpMapping> getAllMapping(final String courseId) {
    final String _sql = "select * from ko_kp_mapping where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the loop, so each row is read without searching
      // for its columns again; a missing column throws.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfGrammars = CursorUtil.getColumnIndexOrThrow(_cursor, "grammars");
      final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
      // The list is presized to the row count; for example, a course with 12 lessons stored gives
      // a capacity of 12, so add never has to grow it.
      final List<KoKpMapping> _result = new ArrayList<KoKpMapping>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and it
      // returns false once the rows run out.
      while(_cursor.moveToNext()) {
        final KoKpMapping _item;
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
        final String _tmpGrammars;
        if (_cursor.isNull(_cursorIndexOfGrammars)) {
          _tmpGrammars = null;
        } else {
          _tmpGrammars = _cursor.getString(_cursorIndexOfGrammars);
        }
        final String _tmpWords;
        if (_cursor.isNull(_cursorIndexOfWords)) {
          _tmpWords = null;
        } else {
          _tmpWords = _cursor.getString(_cursorIndexOfWords);
        }
        _item = new KoKpMapping(_tmpCourseId,_tmpLessonId,_tmpGrammars,_tmpWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the whole list in one transaction. If three mappings are given and one conflicts with a
   * stored row, two rows are added; an exception rolls back every row written so far.
   */
  @Override
  public void insertAll(final List<? extends KoKpMapping> mappings) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfKoKpMapping.insert(mappings);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends KoKpMapping> mappings) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfKoKpMapping.insert(mappings);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * A mapping with no matching row changes nothing and is not reported as an error.
   */
  @Override
  public void delete(final KoKpMapping mapping) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapterOfKoKpMapping.handle(mapping);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Takes the mappings as varargs and otherwise behaves like insertAll, skipping conflicts.
   */
  @Override
  public void insert(final KoKpMapping... mapping) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfKoKpMapping.insert(mapping);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Writes one mapping in its own transaction, overwriting any stored row that it conflicts with.
   */
  @Override
  public void replace(final KoKpMapping mapping) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.replaceAdapterOfKoKpMapping.insert(mapping);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
