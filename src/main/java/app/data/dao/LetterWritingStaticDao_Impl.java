/*
 * Keeps one text row per langTag in letter_writing_static_table through Room, mapping each
 * LetterWritingStaticInfo to a langTag and an info column. The constructor builds three adapters
 * and one shared statement once, and every write method wraps one of them in its own transaction
 * on the shared RoomDatabase. getStatic maps at most one row into a new object. Every method
 * blocks, and each first checks that it is not running inside a suspending transaction.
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

import app.data.db.entity.LetterWritingStaticInfo;

import java.util.Collections;
import java.util.List;

public final class LetterWritingStaticDao_Impl implements LetterWritingStaticDao {
  private final RoomDatabase __db;

  /**
   * Backs insert and insertAll: with INSERT OR IGNORE, SQLite skips any row that would break a
   * uniqueness constraint and leaves the existing row as it was.
   */
  private final EntityInsertionAdapter<LetterWritingStaticInfo> __insertionAdapterOfLetterWritingStatic;

  /**
   * Backs replace and replaceAll: with INSERT OR REPLACE, the conflicting row is deleted and the
   * new one written, so the latest info wins.
   */
  private final EntityInsertionAdapter<LetterWritingStaticInfo> __insertionAdapterOfLetterWritingStatic_1;

  /**
   * Matches on langTag alone, so deleting an object removes its language's row whatever info
   * holds.
   */
  private final EntityDeletionOrUpdateAdapter<LetterWritingStaticInfo> __deletionAdapterOfLetterWritingStatic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatic;

  public LetterWritingStaticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLetterWritingStatic = new EntityInsertionAdapter<LetterWritingStaticInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `letter_writing_static_table` (`langTag`,`info`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterWritingStaticInfo value) {
        // Nulls are bound as SQL NULL rather than skipped, so positions 1 and 2 always mean
        // langTag and info.
        if (value.getLangTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLangTag());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
      }
    };
    this.__insertionAdapterOfLetterWritingStatic_1 = new EntityInsertionAdapter<LetterWritingStaticInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `letter_writing_static_table` (`langTag`,`info`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterWritingStaticInfo value) {
        if (value.getLangTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLangTag());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
      }
    };
    this.__deletionAdapterOfLetterWritingStatic = new EntityDeletionOrUpdateAdapter<LetterWritingStaticInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `letter_writing_static_table` WHERE `langTag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LetterWritingStaticInfo value) {
        if (value.getLangTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLangTag());
        }
      }
    };
    this.__preparedStmtOfDeleteStatic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from letter_writing_static_table where langTag = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteStatic(String langTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatic.acquire();
    int _argIndex = 1;
    // A null langTag binds NULL, and langTag = NULL is never true in SQL, so the call then deletes
    // nothing.
    if (langTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langTag);
    }
    // The parameter is bound before the transaction opens. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement is handed back even
      // when the delete fails.
      __preparedStmtOfDeleteStatic.release(_stmt);
    }
  }

  @Override
  public LetterWritingStaticInfo getStatic(String langTag) {
    final String _sql = "select * from letter_writing_static_table where langTag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (langTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLangTag = CursorUtil.getColumnIndexOrThrow(_cursor, "langTag");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final LetterWritingStaticInfo _result;
      // Only the first row is read. With no match, including a null langTag, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpLangTag;
        if (_cursor.isNull(_cursorIndexOfLangTag)) {
          _tmpLangTag = null;
        } else {
          _tmpLangTag = _cursor.getString(_cursorIndexOfLangTag);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result = new LetterWritingStaticInfo(_tmpLangTag,_tmpInfo);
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
  public void insertAll(List<? extends LetterWritingStaticInfo> lws) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. An exception on any row rolls back the rows
      // already written, while ignored conflicts do not throw.
      __insertionAdapterOfLetterWritingStatic.insert(lws);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends LetterWritingStaticInfo> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAll, but conflicting rows are overwritten instead of
      // skipped.
      __insertionAdapterOfLetterWritingStatic_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LetterWritingStaticInfo lws) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the object's langTag into the delete, so its info plays no part.
      __deletionAdapterOfLetterWritingStatic.handle(lws);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LetterWritingStaticInfo... lws) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAll. An empty array commits a transaction that writes nothing.
      __insertionAdapterOfLetterWritingStatic.insert(lws);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(LetterWritingStaticInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLetterWritingStatic_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because both columns are bound and read as plain Strings, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
