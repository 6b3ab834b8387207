/*
 * Stores and reads rows of the kp_note table (langPair, kpId, content, createAt) through a
 * RoomDatabase, mapping each row to and from a KpNote. The constructor builds the write adapters
 * and one shared delete statement once. Each write method then runs its statement inside its own
 * transaction, so a batch either commits whole or rolls back whole. Reads acquire a pooled query,
 * bind langPair and any ids, walk the cursor building KpNote objects column by column, then close
 * the cursor and release the query. Every public method first asserts that it is not called inside
 * a suspending transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.KpNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KpNoteDaoImpl implements KpNoteDao {
  // Database that every adapter and statement below is bound to and that supplies the begin,
  // success and end calls around each write.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE: a note that would break a uniqueness constraint on
  // kp_note is skipped and the stored row is kept. It is used by insert and insertAll.
  private final EntityInsertionAdapter<KpNote> __insertionAdapterOfKpNote;

  // Binds the same four columns as the adapter above but uses INSERT OR REPLACE, so a conflicting
  // stored row is removed and the new note written in its place. It is used by replace and
  // replaceAll.
  private final EntityInsertionAdapter<KpNote> __insertionAdapterOfKpNote_1;

  // Deletes by langPair and kpId only; content and createAt of the passed note play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<KpNote> __deletionAdapterOfKpNote;

  // Compiled once and handed out by acquire; every acquire must be matched by a release so that
  // the next deleteAllNote call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNote;

  public KpNoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKpNote = new EntityInsertionAdapter<KpNote>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `kp_note` (`langPair`,`kpId`,`content`,`createAt`) VALUES (?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column order in the query text, so changing one
      // requires changing the other. Null strings become SQL NULL, while createAt is a primitive
      // long and is always bound as a number.
      @Override
      public void bind(SupportSQLiteStatement statement, KpNote value) {
        if (value.getLangPair() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLangPair());
        }
        if (value.getKpId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKpId());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        statement.bindLong(4, value.getCreateAt());
      }
    };
    this.__insertionAdapterOfKpNote_1 = new EntityInsertionAdapter<KpNote>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kp_note` (`langPair`,`kpId`,`content`,`createAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KpNote value) {
        if (value.getLangPair() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLangPair());
        }
        if (value.getKpId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKpId());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        statement.bindLong(4, value.getCreateAt());
      }
    };
    this.__deletionAdapterOfKpNote = new EntityDeletionOrUpdateAdapter<KpNote>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `kp_note` WHERE `langPair` = ? AND `kpId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KpNote value) {
        // If either key part is null, the condition becomes a comparison with NULL, which SQL
        // never treats as true, so that note deletes no row.
        if (value.getLangPair() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLangPair());
        }
        if (value.getKpId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKpId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from kp_note where langPair = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KpNote... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKpNote.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final KpNote note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKpNote_1.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends KpNote> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKpNote.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends KpNote> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKpNote_1.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KpNote note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfKpNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNote(final String langPair) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNote.acquire();
    int _argIndex = 1;
    if (langPair == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, langPair);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNote.release(_stmt);
    }
  }

  @Override
  public List<KpNote> getAllNote(final String langPair) {
    final String _sql = "select * from kp_note where langPair = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (langPair == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langPair);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; if a column is missing the
      // lookup throws instead of reading the wrong field.
      final int _cursorIndexOfLangPair = CursorUtil.getColumnIndexOrThrow(_cursor, "langPair");
      final int _cursorIndexOfKpId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<KpNote> _result = new ArrayList<KpNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KpNote _item;
        final String _tmpLangPair;
        if (_cursor.isNull(_cursorIndexOfLangPair)) {
          _tmpLangPair = null;
        } else {
          _tmpLangPair = _cursor.getString(_cursorIndexOfLangPair);
        }
        final String _tmpKpId;
        if (_cursor.isNull(_cursorIndexOfKpId)) {
          _tmpKpId = null;
        } else {
          _tmpKpId = _cursor.getString(_cursorIndexOfKpId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        // createAt is a primitive long, so unlike the three string columns it has no null branch.
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _item = new KpNote(_tmpLangPair,_tmpKpId,_tmpContent,_tmpCreateAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KpNote getNote(final String langPair, final String kpId) {
    final String _sql = "select * from kp_note where langPair = ? and kpId = ?";
    // Pooled query sized for two arguments; the indexes bound below must stay 1 and 2 to match the
    // two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (langPair == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langPair);
    }
    _argIndex = 2;
    if (kpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kpId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLangPair = CursorUtil.getColumnIndexOrThrow(_cursor, "langPair");
      final int _cursorIndexOfKpId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final KpNote _result;
      if(_cursor.moveToFirst()) {
        final String _tmpLangPair;
        if (_cursor.isNull(_cursorIndexOfLangPair)) {
          _tmpLangPair = null;
        } else {
          _tmpLangPair = _cursor.getString(_cursorIndexOfLangPair);
        }
        final String _tmpKpId;
        if (_cursor.isNull(_cursorIndexOfKpId)) {
          _tmpKpId = null;
        } else {
          _tmpKpId = _cursor.getString(_cursorIndexOfKpId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _result = new KpNote(_tmpLangPair,_tmpKpId,_tmpContent,_tmpCreateAt);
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
  public List<KpNote> getNotes(final String langPair, final List<String> kpIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from kp_note where langPair = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and kpId in (");
    final int _inputSize = kpIds.size();
    // Appends one comma-separated question mark per element of kpIds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (langPair == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langPair);
    }
    // Id placeholders start right after the single langPair placeholder.
    _argIndex = 2;
    for (String _item : kpIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLangPair = CursorUtil.getColumnIndexOrThrow(_cursor, "langPair");
      final int _cursorIndexOfKpId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final List<KpNote> _result = new ArrayList<KpNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KpNote _item_1;
        final String _tmpLangPair;
        if (_cursor.isNull(_cursorIndexOfLangPair)) {
          _tmpLangPair = null;
        } else {
          _tmpLangPair = _cursor.getString(_cursorIndexOfLangPair);
        }
        final String _tmpKpId;
        if (_cursor.isNull(_cursorIndexOfKpId)) {
          _tmpKpId = null;
        } else {
          _tmpKpId = _cursor.getString(_cursorIndexOfKpId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        _item_1 = new KpNote(_tmpLangPair,_tmpKpId,_tmpContent,_tmpCreateAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
