/*
 * Keeps a ledger of user_coin rows (type, amount, item, an unSync flag, createAt and a json
 * string) in a Room database, and serves the queries that read and sync them. Inserts come in a
 * keep-existing form and a replace form, and both send an id of 0 as NULL through nullif. The
 * unSync column ties the methods together: getAllUnSyncJson returns the json of rows whose unSync
 * is above zero, and setAllSynced zeroes that column on every row. So after setAllSynced, the
 * unsynced list stays empty until rows with a positive unSync are written again. Each write runs
 * in its own transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.db.entity.UserCoin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserCoinDaoImpl implements UserCoinDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<UserCoin> __deletionAdapterOfUserCoin;
    private final EntityInsertionAdapter<UserCoin> __insertionAdapterOfUserCoin;
    /**
     * Used by replace and replaceAll. With OR REPLACE, a stored row whose id conflicts is removed
     * and the new one is written.
     */
    private final EntityInsertionAdapter<UserCoin> __insertionAdapterOfUserCoin_1;
    /**
     * Shared compiled statement for deleteAll. It is acquired per call and released after the
     * transaction ends.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Shared compiled statement for setAllSynced, acquired and released in the same way.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAllSynced;

    public UserCoinDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserCoin = new EntityInsertionAdapter<UserCoin>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through
                // unchanged. For example, 0 becomes NULL and 42 stays 42. If id is an integer
                // primary key, a NULL there lets SQLite choose the id.
                return "INSERT OR IGNORE INTO `user_coin` (`id`,`type`,`amount`,`item`,`unSync`,`createAt`,`json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserCoin value) {
                // The id is bound as a long with no Java null check. The nullif in the SQL decides
                // whether it reaches the table as NULL.
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                stmt.bindLong(3, value.getAmount());
                if (value.getItem() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getItem());
                }
                // unSync and createAt are bound as longs without a null branch, and the three
                // string columns get bindNull when their getter returns null.
                stmt.bindLong(5, value.getUnSync());
                stmt.bindLong(6, value.getCreateAt());
                if (value.getJson() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getJson());
                }
            }
        };
        this.__insertionAdapterOfUserCoin_1 = new EntityInsertionAdapter<UserCoin>(__db) {
            @Override
            public String createQuery() {
                // An entity with a nonzero id that is already stored overwrites that row. An id of
                // 0 turns into NULL, which never equals an existing id, so it cannot replace one.
                return "INSERT OR REPLACE INTO `user_coin` (`id`,`type`,`amount`,`item`,`unSync`,`createAt`,`json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserCoin value) {
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                stmt.bindLong(3, value.getAmount());
                if (value.getItem() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getItem());
                }
                stmt.bindLong(5, value.getUnSync());
                stmt.bindLong(6, value.getCreateAt());
                if (value.getJson() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getJson());
                }
            }
        };
        this.__deletionAdapterOfUserCoin = new EntityDeletionOrUpdateAdapter<UserCoin>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_coin` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserCoin value) {
                // Deletes by id alone, bound as a long. The entity's other fields play no part.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole ledger.
                return "delete from user_coin";
            }
        };
        this.__preparedStmtOfSetAllSynced = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the flag on every row, whatever its current value, which is what makes
                // getAllUnSyncJson come back empty afterwards.
                return "update user_coin set unSync = 0";
            }
        };
    }

    /**
     * Reports that no type converter is needed, since every column is bound and read as a string
     * or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<? extends UserCoin> objList) {
        // Prevents this blocking call from running in a coroutine that inherited a suspending Room
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in under one transaction. If any insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the whole list.
            this.__insertionAdapterOfUserCoin.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<? extends UserCoin> objList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The OR REPLACE counterpart of insertAll. Entities with a stored nonzero id overwrite
            // their rows, and the rest are added.
            this.__insertionAdapterOfUserCoin_1.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(UserCoin obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the id and runs the delete. An id that is not stored changes nothing
            // and raises no error.
            this.__deletionAdapterOfUserCoin.handle(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(UserCoin... obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The varargs form of insertAll. All given rows share one transaction, and those that
            // conflict with a stored key are skipped.
            this.__insertionAdapterOfUserCoin.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(UserCoin obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserCoin_1.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // statement is returned even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Integer> getAllAmount() {
        // Selects a single column, which is why the loop below reads index 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select amount from user_coin", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each row yields one element, and a NULL amount is kept as a null element, so the
            // list length equals the row count. Example: amounts 5 and NULL give [5, null].
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item = null;
                if (!_cursor.isNull(0)) {
                    _item = Integer.valueOf(_cursor.getInt(0));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setAllSynced() {
        this.__db.assertNotSuspendingTransaction();
        // Follows the same acquire, transaction, release order as deleteAll.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfSetAllSynced.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSetAllSynced.release(_stmt);
        }
    }

    @Override
    public List<String> getAllJson() {
        // Returns the json of every row. Rows whose json is NULL contribute a null element.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select json from user_coin", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item = null;
                if (!_cursor.isNull(0)) {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getAllUnSyncJson() {
        // Only rows with unSync above zero are included. A row with unSync 2 is returned, while
        // one written with 0 or cleared by setAllSynced is not.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select json from user_coin where unSync > 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getCount presizes the list. With no ORDER BY, SQLite decides the order of the
            // strings.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item = null;
                if (!_cursor.isNull(0)) {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getTypedJsons(String type) {
        // A null type binds NULL, and type = NULL matches no row, so getTypedJsons(null) returns
        // an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select json from user_coin where type = ?", 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Nulls are handled as in getAllJson: one element per matching row, and null where
            // json is NULL.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item = null;
                if (!_cursor.isNull(0)) {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
