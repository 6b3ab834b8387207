/*
 * Persists per-language-pair XP records in the user_xp table: each row holds a course language, a
 * mother language and an XP value kept as an encrypted string, all three bound and read as text.
 * The constructor prepares an ignore-on-conflict insert, a replace-on-conflict insert, and a
 * delete matched on the course and mother language pair, all tied to one RoomDatabase. Reads
 * either return every row or look up the row for one language pair, returning null when none
 * matches. Every write runs its adapter call inside its own transaction after checking that no
 * suspending transaction is active, and rolls back if the call throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.UserXp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserXpDaoImpl implements UserXpDao {
  private final RoomDatabase __db;

  // Used by insert and insertAll: a row that conflicts with a uniqueness constraint of user_xp is
  // skipped, leaving the stored row unchanged.
  private final EntityInsertionAdapter<UserXp> __insertionAdapterOfUserXp;

  // Used by replace and replaceAll: a conflicting stored row is deleted and the new one written,
  // so the newest encryptedXP wins.
  private final EntityInsertionAdapter<UserXp> __insertionAdapterOfUserXp_1;

  // Matches on both courseLang and motherLang; encryptedXP is not bound, so the stored XP need not
  // equal the entity's for the row to be removed.
  private final EntityDeletionOrUpdateAdapter<UserXp> __deletionAdapterOfUserXp;

  public UserXpDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserXp = new EntityInsertionAdapter<UserXp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_xp` (`courseLang`,`motherLang`,`encryptedXP`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserXp value) {
        if (value.getCourseLang() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseLang());
        }
        if (value.getMotherLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMotherLang());
        }
        // encryptedXP is bound as an opaque string; nothing here reads or changes its contents.
        if (value.getEncryptedXP() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncryptedXP());
        }
      }
    };
    this.__insertionAdapterOfUserXp_1 = new EntityInsertionAdapter<UserXp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_xp` (`courseLang`,`motherLang`,`encryptedXP`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserXp value) {
        if (value.getCourseLang() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseLang());
        }
        if (value.getMotherLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMotherLang());
        }
        if (value.getEncryptedXP() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncryptedXP());
        }
      }
    };
    this.__deletionAdapterOfUserXp = new EntityDeletionOrUpdateAdapter<UserXp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_xp` WHERE `courseLang` = ? AND `motherLang` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserXp value) {
        // A null language binds NULL, and a comparison with NULL is never true in SQL, so an
        // entity with a null language deletes nothing.
        if (value.getCourseLang() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseLang());
        }
        if (value.getMotherLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMotherLang());
        }
      }
    };
  }

  @Override
  public List<UserXp> getAllUserXp() {
    final String _sql = "select * from user_xp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name, so the column order of select * does not matter; a
      // missing column throws.
      final int _cursorIndexOfCourseLang = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLang");
      final int _cursorIndexOfMotherLang = CursorUtil.getColumnIndexOrThrow(_cursor, "motherLang");
      final int _cursorIndexOfEncryptedXP = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedXP");
      // Sized from getCount; with no rows the result is an empty list.
      final List<UserXp> _result = new ArrayList<UserXp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserXp _item;
        final String _tmpCourseLang;
        if (_cursor.isNull(_cursorIndexOfCourseLang)) {
          _tmpCourseLang = null;
        } else {
          _tmpCourseLang = _cursor.getString(_cursorIndexOfCourseLang);
        }
        final String _tmpMotherLang;
        if (_cursor.isNull(_cursorIndexOfMotherLang)) {
          _tmpMotherLang = null;
        } else {
          _tmpMotherLang = _cursor.getString(_cursorIndexOfMotherLang);
        }
        final String _tmpEncryptedXP;
        if (_cursor.isNull(_cursorIndexOfEncryptedXP)) {
          _tmpEncryptedXP = null;
        } else {
          _tmpEncryptedXP = _cursor.getString(_cursorIndexOfEncryptedXP);
        }
        _item = new UserXp(_tmpCourseLang,_tmpMotherLang,_tmpEncryptedXP);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserXp getUserXp(final String courseLang, final String motherLang) {
    // Two placeholders: position 1 takes courseLang and position 2 takes motherLang.
    final String _sql = "select * from user_xp where courseLang = ? and motherLang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL; since NULL never compares equal in SQL, such a lookup finds no
    // row and the method returns null.
    if (courseLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseLang);
    }
    _argIndex = 2;
    if (motherLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, motherLang);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseLang = CursorUtil.getColumnIndexOrThrow(_cursor, "courseLang");
      final int _cursorIndexOfMotherLang = CursorUtil.getColumnIndexOrThrow(_cursor, "motherLang");
      final int _cursorIndexOfEncryptedXP = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedXP");
      final UserXp _result;
      // Only the first row is mapped; if several rows share the pair the rest are not read, and
      // with no rows the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseLang;
        if (_cursor.isNull(_cursorIndexOfCourseLang)) {
          _tmpCourseLang = null;
        } else {
          _tmpCourseLang = _cursor.getString(_cursorIndexOfCourseLang);
        }
        final String _tmpMotherLang;
        if (_cursor.isNull(_cursorIndexOfMotherLang)) {
          _tmpMotherLang = null;
        } else {
          _tmpMotherLang = _cursor.getString(_cursorIndexOfMotherLang);
        }
        final String _tmpEncryptedXP;
        if (_cursor.isNull(_cursorIndexOfEncryptedXP)) {
          _tmpEncryptedXP = null;
        } else {
          _tmpEncryptedXP = _cursor.getString(_cursorIndexOfEncryptedXP);
        }
        _result = new UserXp(_tmpCourseLang,_tmpMotherLang,_tmpEncryptedXP);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally so a failed mapping does not leave the cursor open or the
      // pooled query held.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends UserXp> userXps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; an exception part way through rolls back
      // rows already written in this call.
      __insertionAdapterOfUserXp.insert(userXps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends UserXp> userXps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserXp_1.insert(userXps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserXp entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's two language fields and runs the pair-keyed delete.
      __deletionAdapterOfUserXp.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserXp... userXps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form: passing no entities runs an empty transaction and changes nothing.
      __insertionAdapterOfUserXp.insert(userXps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final UserXp entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of replaceAll, using the same OR REPLACE adapter.
      __insertionAdapterOfUserXp_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty: all three columns map to String, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
