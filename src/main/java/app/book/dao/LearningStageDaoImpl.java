/*
 * Persists LearnStage entries (id, lang, step, ts) in learn_stage_table over a Room database and
 * reads them back, either for one lang or for one id and lang pair. The constructor prepares
 * statements that later calls share: an insert that skips conflicting rows, an insert that
 * replaces them, a delete matched on id and lang, and a delete of all rows for a lang. Each write
 * opens a transaction on __db and rolls back if its statement throws. Reads bind arguments, map
 * the four columns by name, and close the cursor and release the pooled query in a finally block.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.LearnStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningStageDaoImpl implements LearnStageDao {
  private final RoomDatabase __db;

  // Used by insertAll and insert; IGNORE leaves an existing row untouched, with no error, when the
  // new one breaks a unique or primary key constraint.
  private final EntityInsertionAdapter<LearnStage> __insertionAdapterOfLearningItem;

  // Identical binding with REPLACE instead, backing replaceAll and replace: the conflicting row is
  // removed and the new values are written.
  private final EntityInsertionAdapter<LearnStage> __insertionAdapterOfLearningItem_1;

  // Matches rows by id and lang only, so the step and ts of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<LearnStage> __deletionAdapterOfLearningItem;

  // Statement for deleteAll, compiled once and lent out per call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LearningStageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearningItem = new EntityInsertionAdapter<LearnStage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `learn_stage_table` (`id`,`lang`,`step`,`ts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnStage value) {
        // Null strings are bound as SQL NULL since bindString cannot take null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLang());
        }
        // step is an int and ts a long; both are bound as SQLite integers.
        statement.bindLong(3, value.getStep());
        statement.bindLong(4, value.getTs());
      }
    };
    this.__insertionAdapterOfLearningItem_1 = new EntityInsertionAdapter<LearnStage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `learn_stage_table` (`id`,`lang`,`step`,`ts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnStage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLang());
        }
        statement.bindLong(3, value.getStep());
        statement.bindLong(4, value.getTs());
      }
    };
    this.__deletionAdapterOfLearningItem = new EntityDeletionOrUpdateAdapter<LearnStage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `learn_stage_table` WHERE `id` = ? AND `lang` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnStage value) {
        // A null id or lang binds NULL, and because NULL = NULL is never true in SQL, such an
        // entity deletes nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLang() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLang());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from learn_stage_table where lang = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a String, int or long, none of which needs a converter.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll(final String lang) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (lang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lang);
    }
    // Binding happens before beginTransaction; a throw in executeUpdateDelete skips
    // setTransactionSuccessful, so endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is returned even
      // when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LearnStage> getAllLearningItem(final String lang) {
    final String _sql = "select * from learn_stage_table where lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang becomes lang = NULL, which matches no row, so the result is an empty list.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      // Initial capacity comes from the cursor's row count; zero rows give an empty list, never
      // null.
      final List<LearnStage> _result = new ArrayList<LearnStage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnStage _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        // Constructor order is id, lang, step, ts, matching the column reads above.
        _item = new LearnStage(_tmpId,_tmpLang,_tmpStep,_tmpTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LearnStage getLearingItem(final String id, final String lang) {
    final String _sql = "select * from learn_stage_table where id = ? and lang = ?";
    // Pooled two-argument query, released in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final LearnStage _result;
      // Only the first matching row is used, and any further matches are ignored; no match returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _result = new LearnStage(_tmpId,_tmpLang,_tmpStep,_tmpTs);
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
  public void insertAll(final List<? extends LearnStage> learnStages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries go in under one transaction, so an exception part-way undoes this call's
      // earlier inserts; rows skipped by IGNORE do not raise exceptions.
      __insertionAdapterOfLearningItem.insert(learnStages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends LearnStage> learnStages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLearningItem_1.insert(learnStages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LearnStage learningItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here; a row that does not exist
      // is not an error.
      __deletionAdapterOfLearningItem.handle(learningItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LearnStage... learningItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Calling with no items commits an empty transaction.
      __insertionAdapterOfLearningItem.insert(learningItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final LearnStage learningItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of replaceAll using the same REPLACE adapter.
      __insertionAdapterOfLearningItem_1.insert(learningItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
