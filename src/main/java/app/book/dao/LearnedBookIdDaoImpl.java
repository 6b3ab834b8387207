/*
 * Stores and reads LearnedBookId rows in learned_book_id_table on top of a Room database. On the
 * way in, each entity's six fields become bound statement arguments; on the way out, each result
 * row becomes an entity again. The constructor builds reusable statement holders that the write
 * methods share through the same __db: an ignore-on-conflict insert, a replace-on-conflict insert,
 * a delete keyed by id and lang, and a delete of all rows for one lang. Each write runs in its own
 * transaction, which is rolled back if the statement throws. The two reads bind their arguments,
 * run a query, map columns by name, and close the cursor and release the query in a finally block.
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

import app.db.entity.LearnedBookId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LearnedBookIdDaoImpl implements LearnedBookIdDao {
  private final RoomDatabase __db;

  // Ignore-on-conflict inserter used by insertAll and insert: a row that breaks a unique or
  // primary key constraint is skipped without error, and the stored row stays unchanged.
  private final EntityInsertionAdapter<LearnedBookId> __insertionAdapterOfLearnedBookIdTable;

  // Same column list and binding as the field above but with REPLACE, so replaceAll and replace
  // remove a conflicting row and write the new values in its place.
  private final EntityInsertionAdapter<LearnedBookId> __insertionAdapterOfLearnedBookIdTable_1;

  // Deletes match on id and lang only; the other four fields of the entity passed to delete play
  // no part.
  private final EntityDeletionOrUpdateAdapter<LearnedBookId> __deletionAdapterOfLearnedBookIdTable;

  // One compiled statement reused by deleteAll; it is lent out per call through acquire and must
  // be handed back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LearnedBookIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearnedBookIdTable = new EntityInsertionAdapter<LearnedBookId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `learned_book_id_table` (`id`,`lang`,`includesWriting`,`learningGoal`,`reviewGoal`,`ts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnedBookId value) {
        // Nullable strings need bindNull because bindString does not take null, so a null id or
        // lang is stored as SQL NULL.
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
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.getIncludesWriting() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, value.getLearningGoal());
        statement.bindLong(5, value.getReviewGoal());
        statement.bindLong(6, value.getTs());
      }
    };
    this.__insertionAdapterOfLearnedBookIdTable_1 = new EntityInsertionAdapter<LearnedBookId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `learned_book_id_table` (`id`,`lang`,`includesWriting`,`learningGoal`,`reviewGoal`,`ts`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnedBookId value) {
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
        final int _tmp;
        _tmp = value.getIncludesWriting() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, value.getLearningGoal());
        statement.bindLong(5, value.getReviewGoal());
        statement.bindLong(6, value.getTs());
      }
    };
    this.__deletionAdapterOfLearnedBookIdTable = new EntityDeletionOrUpdateAdapter<LearnedBookId>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `learned_book_id_table` WHERE `id` = ? AND `lang` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LearnedBookId value) {
        // Because SQL NULL never equals anything, an entity with a null id or lang binds NULL here
        // and deletes no row.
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
        // With lang bound to NULL the condition lang = NULL is never true, so deleteAll(null)
        // removes nothing.
        final String _query = "delete from learned_book_id_table where lang = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a String, int, long or boolean
    // handled directly.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll(final String lang) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (lang == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lang);
    }
    // Binding happens before the transaction starts; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, and both sit in finally, so the shared statement is
      // handed back only once this call is done with it, even on failure.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LearnedBookId getLearnedBook(final String id, final String lang) {
    final String _sql = "select * from learned_book_id_table where id = ? and lang = ?";
    // Takes a pooled query object sized for two arguments; release in the finally block returns it
    // to the pool.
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
    // false asks for the cursor as-is rather than a copied one, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects *; a missing column makes
      // getColumnIndexOrThrow throw rather than read the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfIncludesWriting = CursorUtil.getColumnIndexOrThrow(_cursor, "includesWriting");
      final int _cursorIndexOfLearningGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "learningGoal");
      final int _cursorIndexOfReviewGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewGoal");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final LearnedBookId _result;
      // Only the first matching row is read, and any further matches are ignored; if no row
      // matches, the method returns null instead of throwing.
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
        final boolean _tmpIncludesWriting;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludesWriting);
        // Any nonzero stored value reads back as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpIncludesWriting = _tmp != 0;
        final int _tmpLearningGoal;
        _tmpLearningGoal = _cursor.getInt(_cursorIndexOfLearningGoal);
        final int _tmpReviewGoal;
        _tmpReviewGoal = _cursor.getInt(_cursorIndexOfReviewGoal);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _result = new LearnedBookId(_tmpId,_tmpLang,_tmpIncludesWriting,_tmpLearningGoal,_tmpReviewGoal,_tmpTs);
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
  public List<LearnedBookId> getLearnedBookIds(final String lang) {
    final String _sql = "select * from learned_book_id_table where lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfIncludesWriting = CursorUtil.getColumnIndexOrThrow(_cursor, "includesWriting");
      final int _cursorIndexOfLearningGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "learningGoal");
      final int _cursorIndexOfReviewGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewGoal");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      // Sized from the row count so the list need not grow; with no rows for lang the method
      // returns an empty list, never null.
      final List<LearnedBookId> _result = new ArrayList<LearnedBookId>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnedBookId _item;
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
        final boolean _tmpIncludesWriting;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludesWriting);
        _tmpIncludesWriting = _tmp != 0;
        final int _tmpLearningGoal;
        _tmpLearningGoal = _cursor.getInt(_cursorIndexOfLearningGoal);
        final int _tmpReviewGoal;
        _tmpReviewGoal = _cursor.getInt(_cursorIndexOfReviewGoal);
        final long _tmpTs;
        _tmpTs = _cursor.getLong(_cursorIndexOfTs);
        _item = new LearnedBookId(_tmpId,_tmpLang,_tmpIncludesWriting,_tmpLearningGoal,_tmpReviewGoal,_tmpTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends LearnedBookId> learnedBookIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if a row throws, rows already
      // written by this call are rolled back; rows skipped by IGNORE do not count as failures.
      __insertionAdapterOfLearnedBookIdTable.insert(learnedBookIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends LearnedBookId> learnedBookIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace-on-conflict counterpart of insertAll, under the same all-or-nothing transaction
      // rule.
      __insertionAdapterOfLearnedBookIdTable_1.insert(learnedBookIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LearnedBookId learnedBookId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method does not pass on; deleting a
      // row that does not exist is not an error.
      __deletionAdapterOfLearnedBookIdTable.handle(learnedBookId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LearnedBookId... learnedBookId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Called with no arguments, the transaction commits having written nothing.
      __insertionAdapterOfLearnedBookIdTable.insert(learnedBookId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final LearnedBookId learnedBookId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity goes through the same replace adapter as replaceAll.
      __insertionAdapterOfLearnedBookIdTable_1.insert(learnedBookId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
