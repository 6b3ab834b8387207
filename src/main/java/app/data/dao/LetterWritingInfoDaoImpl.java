/*
 * Keeps text entries, each with a language tag and an info string, in letter_writing_info_table,
 * and reads or clears them one language tag at a time. The constructor prepares reusable helpers
 * over the shared RoomDatabase: two inserts that differ in how they handle conflicts, a delete
 * that matches both text and langTag, and a shared statement that deletes every row of one tag.
 * Each write runs one helper inside its own transaction. The read binds the tag, walks the cursor
 * into LetterWritingInfo2 objects, and frees the cursor and query in finally. A null tag is bound
 * as SQL NULL, which no row matches.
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

import app.data.db.entity.LetterWritingInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LetterWritingInfoDaoImpl implements LetterWritingInfoDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a conflicting row is skipped and the existing info string is kept.
   */
  private final EntityInsertionAdapter<LetterWritingInfo2> __insertionAdapterOfLetterWritingInfo;

  /**
   * Uses INSERT OR REPLACE, so on a conflict the stored row is replaced by the new one and its
   * info is overwritten.
   */
  private final EntityInsertionAdapter<LetterWritingInfo2> __insertionAdapterOfLetterWritingInfoReplace;

  /**
   * Matches text and langTag together and never compares info, so a row that differs only in info
   * is still deleted.
   */
  private final EntityDeletionOrUpdateAdapter<LetterWritingInfo2> __deletionAdapterOfLetterWritingInfo;

  /**
   * Reused statement that deletes all rows of one tag; its single parameter is bound after each
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LetterWritingInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLetterWritingInfo = new EntityInsertionAdapter<LetterWritingInfo2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `letter_writing_info_table` (`text`,`langTag`,`info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LetterWritingInfo2 entity) {
        // Binding order matches the column list, 1 for text, 2 for langTag and 3 for info; a null
        // field becomes SQL NULL.
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getText());
        }
        if (entity.getLangTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLangTag());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInfo());
        }
      }
    };
    this.__insertionAdapterOfLetterWritingInfoReplace = new EntityInsertionAdapter<LetterWritingInfo2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `letter_writing_info_table` (`text`,`langTag`,`info`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LetterWritingInfo2 entity) {
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getText());
        }
        if (entity.getLangTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLangTag());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInfo());
        }
      }
    };
    this.__deletionAdapterOfLetterWritingInfo = new EntityDeletionOrUpdateAdapter<LetterWritingInfo2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `letter_writing_info_table` WHERE `text` = ? AND `langTag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LetterWritingInfo2 entity) {
        // Only text and langTag are bound, matching the two placeholders in the WHERE clause.
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getText());
        }
        if (entity.getLangTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLangTag());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from letter_writing_info_table where langTag = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends LetterWritingInfo2> entity) {
    // Rejects a call made inside a suspending transaction, then inserts the whole list in one
    // transaction, so a failure partway through also rolls back the earlier rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLetterWritingInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends LetterWritingInfo2> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: if (hello, en, b) conflicts with a stored (hello, en, a), the stored row ends
      // with info b; insertAll would keep a.
      __insertionAdapterOfLetterWritingInfoReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LetterWritingInfo2 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No error when nothing matches. An entity with a null text or langTag removes nothing,
      // because NULL never compares equal in SQL.
      __deletionAdapterOfLetterWritingInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String langTag) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and released only after endTransaction in
    // finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Example: deleteAll(en) removes every en row and leaves other tags alone, while
    // deleteAll(null) removes nothing, since langTag = NULL is never true.
    if (langTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langTag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final LetterWritingInfo2... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAll, with the same skip-on-conflict rule; an empty array writes
      // nothing.
      __insertionAdapterOfLetterWritingInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final LetterWritingInfo2 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of replaceAll, so a conflicting stored row is overwritten.
      __insertionAdapterOfLetterWritingInfoReplace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LetterWritingInfo2> getAllInfos(final String langTag) {
    // Returns only the rows of the given tag, in no set order.
    final String _sql = "select * from letter_writing_info_table where langTag = ?";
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
      // Indices are resolved once by name before the loop; a missing column throws, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLangTag = CursorUtil.getColumnIndexOrThrow(_cursor, "langTag");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // An unknown or null tag gives an empty list, not null.
      final List<LetterWritingInfo2> _result = new ArrayList<LetterWritingInfo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LetterWritingInfo2 _item;
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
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
        _item = new LetterWritingInfo2(_tmpText,_tmpLangTag,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All three columns are strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
