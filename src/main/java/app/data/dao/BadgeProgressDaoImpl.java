/*
 * Stores and reads `BadgeProgress` rows, each a `key` string with a `json` string, in
 * `badge_progress_table` through Room. The constructor builds four SQL helpers once, and each
 * public method routes its entity or list through one of them inside its own transaction on
 * `__db`. A lookup binds the key, reads at most one row from a cursor and rebuilds the entity from
 * the two columns. On a conflict, `insert` and `insertAll` skip the new row, while `replace` and
 * `replaceAll` overwrite the stored row.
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

import app.data.db.entity.BadgeProgress;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgeProgressDaoImpl implements BadgeProgressDao {
  private final RoomDatabase __db;

  // Backs `insert` and `insertAll`: with OR IGNORE, a row whose key clashes with a unique
  // constraint is skipped, and the stored row keeps its old json.
  private final EntityInsertionAdapter<BadgeProgress> __insertionAdapterOfBadgeProgressEntity;

  // Backs `replace` and `replaceAll`: OR REPLACE deletes the clashing row first, so the new json
  // wins; its bind code matches the ignore variant column for column.
  private final EntityInsertionAdapter<BadgeProgress> __insertionAdapterOfBadgeProgressEntity_1;

  // Matches on `key` alone, so the json of the passed object plays no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<BadgeProgress> __deletionAdapterOfBadgeProgressEntity;

  // Held as a shared statement so the same compiled SQL is reused across calls; it has no WHERE
  // clause and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBadgeProgress;

  public BadgeProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeProgressEntity = new EntityInsertionAdapter<BadgeProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `badge_progress_table` (`key`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeProgress value) {
        // A null key is bound as SQL NULL rather than skipped, which keeps parameters 1 and 2
        // aligned with the column list in createQuery.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
    this.__insertionAdapterOfBadgeProgressEntity_1 = new EntityInsertionAdapter<BadgeProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `badge_progress_table` (`key`,`json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeProgress value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
    this.__deletionAdapterOfBadgeProgressEntity = new EntityDeletionOrUpdateAdapter<BadgeProgress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `badge_progress_table` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeProgress value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteBadgeProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from badge_progress_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map straight to strings.
    return Collections.emptyList();
  }

  @Override
  public void deleteBadgeProgress() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and handed back in the finally block after the transaction
    // ends, so a throw during the delete still frees it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBadgeProgress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; without this call, endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBadgeProgress.release(_stmt);
    }
  }

  @Override
  public BadgeProgress getBadgeProgress(String key) {
    final String _sql = "select * from badge_progress_table where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the test `key = NULL`, which SQL never treats as true, so a null key
    // always yields a null result.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final BadgeProgress _result;
      // Only the first row is read, and an empty result gives null rather than throwing, so
      // callers must handle a missing badge; with no row for "streak", getBadgeProgress("streak")
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result = new BadgeProgress(_tmpKey,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every path, including a throw from a
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends BadgeProgress> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception part way through rolls back rows
      // already written in this call.
      __insertionAdapterOfBadgeProgressEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends BadgeProgress> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeProgressEntity_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BadgeProgress data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete; a null key, or a key with no stored row, deletes
      // nothing and raises no error.
      __deletionAdapterOfBadgeProgressEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BadgeProgress... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeProgressEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(BadgeProgress data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeProgressEntity_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
