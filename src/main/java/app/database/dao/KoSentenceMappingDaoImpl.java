/*
 * Reads and writes ko_kp_sentence_mapping rows, each a courseId, a lessonId and a sentences
 * string, through Room on the supplied RoomDatabase. The constructor prepares two inserters that
 * differ only in conflict handling, a deleter keyed on courseId and lessonId together, and a
 * reusable statement that clears one whole course. Every write runs inside its own transaction,
 * committed only if the work finishes without throwing. getAllMapping returns every row for a
 * given courseId as a list, which is empty when nothing matches.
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

import app.data.form.KoKpSentenceMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KoSentenceMappingDaoImpl implements KoKpSentenceMappingDao {

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KoKpSentenceMapping> __insertionAdapterOfKoKpSentenceMapping;

  private final EntityInsertionAdapter<KoKpSentenceMapping> __insertionAdapterOfKoKpSentenceMapping_1;

  private final EntityDeletionOrUpdateAdapter<KoKpSentenceMapping> __deletionAdapterOfKoKpSentenceMapping;

  // Shared compiled DELETE for one courseId, acquired and released around each deleteAll call so
  // the SQL is not recompiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KoSentenceMappingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKoKpSentenceMapping = new EntityInsertionAdapter<KoKpSentenceMapping>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE: a mapping clashing with a stored one on a uniqueness constraint is
        // dropped, so the stored sentences survive.
        return "INSERT OR IGNORE INTO `ko_kp_sentence_mapping` (`courseId`,`lessonId`,`sentences`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpSentenceMapping value) {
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

        // All three columns are nullable strings here; each takes bindNull when its getter returns
        // null.
        if (value.getSentences() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSentences());
        }
      }
    };
    this.__insertionAdapterOfKoKpSentenceMapping_1 = new EntityInsertionAdapter<KoKpSentenceMapping>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: the clashing stored row is removed and the new sentences written in
        // its place.
        return "INSERT OR REPLACE INTO `ko_kp_sentence_mapping` (`courseId`,`lessonId`,`sentences`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpSentenceMapping value) {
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

        if (value.getSentences() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSentences());
        }
      }
    };
    this.__deletionAdapterOfKoKpSentenceMapping = new EntityDeletionOrUpdateAdapter<KoKpSentenceMapping>(__db) {
      @Override
      public String createQuery() {
        // The delete needs both parts of the pair; for example, a mapping with courseId c1 and
        // lessonId l2 removes only the c1/l2 row, not other lessons of c1.
        return "DELETE FROM `ko_kp_sentence_mapping` WHERE `courseId` = ? AND `lessonId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KoKpSentenceMapping value) {
        // A null courseId or lessonId binds NULL, and since NULL never equals anything in SQL,
        // that delete removes nothing.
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ko_kp_sentence_mapping where courseId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(KoKpSentenceMapping... mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole varargs batch, so a failing element rolls back the
      // mappings inserted before it.
      __insertionAdapterOfKoKpSentenceMapping.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(KoKpSentenceMapping mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKoKpSentenceMapping_1.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends KoKpSentenceMapping> mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKoKpSentenceMapping.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends KoKpSentenceMapping> mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch overwrite of a list; an empty list just opens and commits an empty transaction.
      __insertionAdapterOfKoKpSentenceMapping_1.insert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(KoKpSentenceMapping mappings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The removed-row count from handle is not used, so deleting an unknown pair passes without
      // notice.
      __deletionAdapterOfKoKpSentenceMapping.handle(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String courseId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction; the statement is still released in the finally
    // block even if execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    if (courseId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, courseId);
    }
    // The single DELETE is wrapped in a transaction, and executeUpdateDelete's row count is not
    // returned to the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so another caller can reuse the compiled statement; skipping
      // this would keep it held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<KoKpSentenceMapping> getAllMapping(String columnName) {
    final String _sql = "select * from ko_kp_sentence_mapping where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument named columnName is bound as the courseId value, not used as a column name.
    int _argIndex = 1;
    if (columnName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfSentences = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
      // Sized from getCount so the list holds every matching row without growing.
      final List<KoKpSentenceMapping> _result = new ArrayList<KoKpSentenceMapping>(_cursor.getCount());
      // moveToNext starts before the first row, so every match is visited and no rows gives an
      // empty list rather than null.
      while(_cursor.moveToNext()) {
        final KoKpSentenceMapping _item;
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
        final String _tmpSentences;
        if (_cursor.isNull(_cursorIndexOfSentences)) {
          _tmpSentences = null;
        } else {
          _tmpSentences = _cursor.getString(_cursorIndexOfSentences);
        }
        _item = new KoKpSentenceMapping(_tmpCourseId,_tmpLessonId,_tmpSentences);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed and the pooled query released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
