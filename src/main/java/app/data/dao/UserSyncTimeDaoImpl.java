/*
 * Records a `syncAt` long for each course id in the `user_sync_time` table through Room. The
 * constructor prepares insert-ignore, insert-replace and delete-by-courseId adapters once; each
 * public write wraps one of them in its own transaction on `__db`, and `getUserSyncTime` reads
 * back the first matching row or null. A caller that must write a newer time over an older one has
 * to use `replace` or `replaceAll`, since `insert` leaves a clashing row as it is.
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

import app.data.db.entity.UserSyncTime;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSyncTimeDaoImpl implements UserSyncTimeDao {
  private final RoomDatabase __db;

  // With OR IGNORE, a courseId already stored under a unique constraint keeps its old syncAt.
  private final EntityInsertionAdapter<UserSyncTime> __insertionAdapterOfUserSyncTime;

  // With OR REPLACE, the clashing row is removed and the new syncAt is stored.
  private final EntityInsertionAdapter<UserSyncTime> __insertionAdapterOfUserSyncTime_1;

  private final EntityDeletionOrUpdateAdapter<UserSyncTime> __deletionAdapterOfUserSyncTime;

  public UserSyncTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSyncTime = new EntityInsertionAdapter<UserSyncTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_sync_time` (`courseId`,`syncAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSyncTime value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        // syncAt is a primitive long, so it has no null branch and is always bound with bindLong.
        stmt.bindLong(2, value.getSyncAt());
      }
    };
    this.__insertionAdapterOfUserSyncTime_1 = new EntityInsertionAdapter<UserSyncTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_sync_time` (`courseId`,`syncAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSyncTime value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        stmt.bindLong(2, value.getSyncAt());
      }
    };
    this.__deletionAdapterOfUserSyncTime = new EntityDeletionOrUpdateAdapter<UserSyncTime>(__db) {
      @Override
      public String createQuery() {
        // Only courseId is matched; the syncAt of the passed object does not affect the delete.
        return "DELETE FROM `user_sync_time` WHERE `courseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSyncTime value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, as the columns are a string and a long.
    return Collections.emptyList();
  }

  @Override
  public UserSyncTime getUserSyncTime(String courseId) {
    final String _sql = "select * from user_sync_time where courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null courseId gives `courseId = NULL`, which never matches, so the lookup returns null.
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfSyncAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAt");
      final UserSyncTime _result;
      // Only the first row is used, and no row gives null; a course with no stored row returns
      // null rather than a zero time.
      if (_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final long _tmpSyncAt;
        // Read without a NULL check, unlike courseId, because the field it fills is a primitive.
        _tmpSyncAt = _cursor.getLong(_cursorIndexOfSyncAt);
        _result = new UserSyncTime(_tmpCourseId,_tmpSyncAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends UserSyncTime> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSyncTime.insert(data);
      // Skipped when the insert throws, and endTransaction then rolls back every row from this
      // list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends UserSyncTime> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSyncTime_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserSyncTime data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserSyncTime.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserSyncTime... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSyncTime.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(UserSyncTime data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSyncTime_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
