/*
 * Stores one update timestamp per type string in user_common_data_update_time_table for the
 * UserCommonDataUpdateTimeDao interface. The constructor prepares four statement adapters over the
 * shared RoomDatabase. Two are inserts, one ignoring conflicts and one replacing on conflict, and
 * the other two are a delete and an update that locate rows by type. Each write method runs its
 * adapter inside a transaction that commits only if no exception escapes. The single read returns
 * the first row matching a type, or null.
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

import app.data.db.entity.CommonDataUpdateTime;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UpdateTimeDaoImpl implements UserCommonDataUpdateTimeDao {
    private final RoomDatabase __db;

    /**
     * INSERT OR IGNORE keeps a conflicting stored row, so insert and insertAll do not move a
     * timestamp that is already stored.
     */
    private final EntityInsertionAdapter<CommonDataUpdateTime> __insertionAdapterOfCommonDataUpdateTime;

    /**
     * INSERT OR REPLACE removes the conflicting stored row and writes the new one, so replace and
     * replaceAll overwrite updateAt.
     */
    private final EntityInsertionAdapter<CommonDataUpdateTime> __replacementAdapterOfCommonDataUpdateTime;

    private final EntityDeletionOrUpdateAdapter<CommonDataUpdateTime> __deletionAdapterOfCommonDataUpdateTime;

    /**
     * With UPDATE OR ABORT, a constraint violation aborts the statement and throws. The caller's
     * transaction then rolls back.
     */
    private final EntityDeletionOrUpdateAdapter<CommonDataUpdateTime> __updateAdapterOfCommonDataUpdateTime;

    public UpdateTimeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommonDataUpdateTime = new EntityInsertionAdapter<CommonDataUpdateTime>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user_common_data_update_time_table` (`type`,`updateAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonDataUpdateTime value) {
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                // updateAt is bound as a long with no null branch, matching how
                // getUserLearnDataUpdateTime reads it back with getLong.
                stmt.bindLong(2, value.getUpdateAt());
            }
        };
        this.__replacementAdapterOfCommonDataUpdateTime = new EntityInsertionAdapter<CommonDataUpdateTime>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_common_data_update_time_table` (`type`,`updateAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonDataUpdateTime value) {
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                stmt.bindLong(2, value.getUpdateAt());
            }
        };
        this.__deletionAdapterOfCommonDataUpdateTime = new EntityDeletionOrUpdateAdapter<CommonDataUpdateTime>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_common_data_update_time_table` WHERE `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonDataUpdateTime value) {
                // A null type binds NULL, and "type = NULL" is never true in SQL, so such an
                // object deletes nothing.
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
            }
        };
        this.__updateAdapterOfCommonDataUpdateTime = new EntityDeletionOrUpdateAdapter<CommonDataUpdateTime>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_common_data_update_time_table` SET `type` = ?,`updateAt` = ? WHERE `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonDataUpdateTime value) {
                // type is bound twice: position 1 writes the key column back to its own value, and
                // position 3 selects the row. The net effect is that only updateAt changes. For
                // example, type "a" with updateAt 50 sets updateAt to 50 on row "a". If no row "a"
                // exists, nothing changes and no row is added.
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                stmt.bindLong(2, value.getUpdateAt());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
            }
        };
    }

    @Override
    public void insert(CommonDataUpdateTime... commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A failure partway through the array skips setTransactionSuccessful, so
            // endTransaction rolls back the rows already inserted in this call.
            this.__insertionAdapterOfCommonDataUpdateTime.insert(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(CommonDataUpdateTime commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__replacementAdapterOfCommonDataUpdateTime.insert(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends CommonDataUpdateTime> commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // List form of insert, with the same all-or-nothing transaction.
            this.__insertionAdapterOfCommonDataUpdateTime.insert(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<? extends CommonDataUpdateTime> commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__replacementAdapterOfCommonDataUpdateTime.insert(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(CommonDataUpdateTime commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfCommonDataUpdateTime.handle(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateUserCommonDataUdapteTime(CommonDataUpdateTime commonDataUpdateTime) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the keyed UPDATE once. A type with no stored row leaves the table
            // unchanged, while replace adds the missing row.
            this.__updateAdapterOfCommonDataUpdateTime.handle(commonDataUpdateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public CommonDataUpdateTime getUserLearnDataUpdateTime(String type) {
        final String _sql = "select * from user_common_data_update_time_table where type = ?";
        // Pooled one-argument query. It is released in the finally block after the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            final CommonDataUpdateTime _result;
            // Only the first matching row is read. An empty result returns null, so callers must
            // handle a type that has no stored time.
            if(_cursor.moveToFirst()) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final long _tmpUpdateAt;
                _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _result = new CommonDataUpdateTime(_tmpType,_tmpUpdateAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, because the columns are a String and a long and need no type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
