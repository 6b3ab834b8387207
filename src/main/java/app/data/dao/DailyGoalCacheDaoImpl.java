/*
 * Stores and reads rows of the daily_goal_cache table, each a date string and a uuid string,
 * through Room's RoomDatabase. The constructor builds four reusable statement helpers against one
 * database: an insert that skips conflicting rows, an insert that overwrites them, a delete keyed
 * on date, and a shared delete-all statement. Each write method first checks that no suspending
 * transaction is active, then runs its statement inside its own transaction, which is committed
 * only if the statement returns without throwing. Reads map each cursor row into a DailyGoalCache,
 * turning SQL NULL into Java null.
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

import app.data.db.entity.DailyGoalCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyGoalCacheDaoImpl implements DailyGoalCacheDao {
  private final RoomDatabase __db;

  // Backs insert and insertAll; with OR IGNORE, a row that would break a uniqueness constraint of
  // the table is dropped and the rest of the batch still goes in.
  private final EntityInsertionAdapter<DailyGoalCache> __insertionAdapterOfDailyGoalCache;

  // Backs replace and replaceAll; with OR REPLACE, an existing row that conflicts is removed
  // before the new one is written.
  private final EntityInsertionAdapter<DailyGoalCache> __insertionAdapterOfDailyGoalCache_1;

  // Backs delete(DailyGoalCache): only the entity's date is bound, so every row with that date is
  // removed, whatever its uuid.
  private final EntityDeletionOrUpdateAdapter<DailyGoalCache> __deletionAdapterOfDailyGoalCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DailyGoalCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyGoalCache = new EntityInsertionAdapter<DailyGoalCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `daily_goal_cache` (`date`,`uuid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyGoalCache value) {
        // A null getter value is bound as SQL NULL rather than passed to bindString, so the stored
        // column holds NULL for it.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
      }
    };
    this.__insertionAdapterOfDailyGoalCache_1 = new EntityInsertionAdapter<DailyGoalCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_goal_cache` (`date`,`uuid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyGoalCache value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfDailyGoalCache = new EntityDeletionOrUpdateAdapter<DailyGoalCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `daily_goal_cache` WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyGoalCache value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
      }
    };
    // Compiled once and shared; deleteAll acquires and releases it so the compiled form is reused
    // across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from daily_goal_cache";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block, after the transaction ends, so it returns to
    // the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DailyGoalCache> getAllCache() {
    final String _sql = "select * from daily_goal_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<DailyGoalCache> _result = new ArrayList<DailyGoalCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyGoalCache _item;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new DailyGoalCache(_tmpDate,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends DailyGoalCache> caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception part way through rolls back
      // the rows this call already wrote.
      __insertionAdapterOfDailyGoalCache.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends DailyGoalCache> caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyGoalCache_1.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DailyGoalCache entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's date and runs the date-keyed delete for this one entity.
      __deletionAdapterOfDailyGoalCache.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DailyGoalCache... caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyGoalCache.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final DailyGoalCache caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyGoalCache_1.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<String> uuids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call with one placeholder per uuid; for three uuids the SQL ends in
    // in (?,?,?) and positions 1 to 3 are bound in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from daily_goal_cache where uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : uuids) {
      // A null uuid binds NULL, which never matches under IN in SQL, so that entry removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins; only the execute runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty: every column is read and written as a plain String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
