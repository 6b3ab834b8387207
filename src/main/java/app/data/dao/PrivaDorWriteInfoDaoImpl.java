/*
 * Persists LetterWritingInfo rows (cid, text, score and updateAt) in ko_letter_writing_info_table
 * through a Room database supplied by the caller. The constructor prepares four statements: an
 * insert that keeps existing rows on conflict, an insert that replaces them, a delete that matches
 * both cid and text, and a delete of every row that shares one cid. Each write opens, commits and
 * ends its own transaction. getAllInfos reads back every row for a given cid as a list.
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

import app.data.db.entity.LetterWritingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrivaDorWriteInfoDaoImpl implements LetterWritingDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<LetterWritingInfo> __deletionAdapterOfPrivaDorWriteInfo;
    /**
     * Used by insert and insertAll. With OR IGNORE, a row that conflicts with a stored key is
     * skipped silently, and the stored values stay.
     */
    private final EntityInsertionAdapter<LetterWritingInfo> __insertionAdapterOfPrivaDorWriteInfo;
    /**
     * Used by replace and replaceAll. With OR REPLACE, the conflicting stored row is removed and
     * the new one is written.
     */
    private final EntityInsertionAdapter<LetterWritingInfo> __insertionAdapterOfPrivaDorWriteInfo_1;
    /**
     * Compiled once and shared between calls: deleteAll acquires it, binds a cid and releases it
     * when done.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PrivaDorWriteInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrivaDorWriteInfo = new EntityInsertionAdapter<LetterWritingInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ko_letter_writing_info_table` (`cid`,`text`,`score`,`updateAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LetterWritingInfo entity) {
                // A null cid or text is bound as SQL NULL with bindNull rather than passed to
                // bindString.
                if (entity.getCid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCid());
                }
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                // score and updateAt have no null branch. Each is bound as a long in slots 3 and
                // 4, matching the column order in the query.
                statement.bindLong(3, entity.getScore());
                statement.bindLong(4, entity.getUpdateAt());
            }
        };
        this.__insertionAdapterOfPrivaDorWriteInfo_1 = new EntityInsertionAdapter<LetterWritingInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ko_letter_writing_info_table` (`cid`,`text`,`score`,`updateAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LetterWritingInfo entity) {
                if (entity.getCid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCid());
                }
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                statement.bindLong(3, entity.getScore());
                statement.bindLong(4, entity.getUpdateAt());
            }
        };
        this.__deletionAdapterOfPrivaDorWriteInfo = new EntityDeletionOrUpdateAdapter<LetterWritingInfo>(__db) {
            @Override
            public String createQuery() {
                // Both cid and text must match, and every row with that pair is removed. A NULL
                // compared with = is never true in SQL, so an entity with a null cid or a null
                // text deletes nothing.
                return "DELETE FROM `ko_letter_writing_info_table` WHERE `cid` = ? AND `text` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LetterWritingInfo entity) {
                if (entity.getCid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCid());
                }
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row of one cid and leaves rows of other cids in place.
                return "delete from ko_letter_writing_info_table where cid = ?";
            }
        };
    }

    /**
     * Reports that none of these queries need a type converter, since every value is bound and
     * read as a string, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<? extends LetterWritingInfo> objList) {
        // Stops this blocking call from running in a coroutine that inherited a suspending Room
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction. If any row throws,
            // setTransactionSuccessful is never reached and endTransaction rolls every row back.
            this.__insertionAdapterOfPrivaDorWriteInfo.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            // Closes the transaction on every path. Without the success flag, it rolls back.
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<? extends LetterWritingInfo> objList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The OR REPLACE counterpart of insertAll. Example: stored ("c1","hi",3,100) and
            // replaceAll with ("c1","hi",5,200) leave one row with score 5, if cid and text form
            // the conflicting key.
            this.__insertionAdapterOfPrivaDorWriteInfo_1.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(LetterWritingInfo obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds cid and text and runs the delete. An entity that matches no row changes
            // nothing and raises no error.
            this.__deletionAdapterOfPrivaDorWriteInfo.handle(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(LetterWritingInfo... obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The varargs form of insertAll. All entities share one transaction, and conflicting
            // ones are ignored.
            this.__insertionAdapterOfPrivaDorWriteInfo.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(LetterWritingInfo obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Writes one entity through OR REPLACE, so any stored row it conflicts with is
            // overwritten.
            this.__insertionAdapterOfPrivaDorWriteInfo_1.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll(String cid) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and its cid bound before the transaction begins. It is
        // released in finally, after endTransaction, so it is returned even if the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // A null cid binds NULL, and cid = NULL matches no row, so deleteAll(null) deletes
        // nothing.
        if (cid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, cid);
        }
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
    public List<LetterWritingInfo> getAllInfos(String cid) {
        String _tmpCid;
        String _tmpText;
        // A pooled query with one argument slot, bound just below. A null cid leads to an empty
        // list, for the same reason as in deleteAll.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ko_letter_writing_info_table where cid = ?", 1);
        if (cid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cid);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied and has no cancellation signal. It and the pooled query are
        // both freed in finally.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are resolved by name, so the order in which select * returns them does not
            // matter. A missing column throws.
            int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            // getCount sizes the list up front. With no ORDER BY, SQLite decides the row order.
            List<LetterWritingInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _tmpCid = null;
                } else {
                    _tmpCid = _cursor.getString(_cursorIndexOfCid);
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                // score is read as an int and updateAt as a long, in the argument order the
                // LetterWritingInfo constructor takes.
                _result.add(new LetterWritingInfo(_tmpCid, _tmpText, _cursor.getInt(_cursorIndexOfScore), _cursor.getLong(_cursorIndexOfUpdateAt)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
