/*
 * Maps PosInfo objects to rows of the pos_info table (courseId, posCode, text) and back, using the
 * RoomDatabase passed to the constructor. The constructor builds four statement helpers once, and
 * each write method hands its argument to one of them inside a database transaction of its own.
 * insert and insertAll keep a row that is already stored when a new one conflicts with it, while
 * replace and replaceAll overwrite it. delete removes one row matched by courseId and posCode, and
 * deleteAll clears every row of one course. getPos reads back at most one row as a PosInfo, or
 * returns null.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import k.f.a.e0.a.y.b.course_entity.PosInfo;

/**
 * Holds only the database and the helpers built from it. Each read and write method first checks
 * that it is not running inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class PosInfoDaoImpl implements PosInfoDao {
    private final RoomDatabase db;

    /**
     * Used by insert and insertAll. With OR IGNORE, a row that would break a uniqueness constraint
     * on pos_info is skipped without an exception, so the stored row is kept.
     */
    private final EntityInsertionAdapter<PosInfo> __insertionAdapterOfPosInfo;

    /**
     * Used by replace and replaceAll. With OR REPLACE, the conflicting row is deleted and the new
     * values are written, so the last write wins.
     */
    private final EntityInsertionAdapter<PosInfo> __insertionAdapterOfPosInfo_1;

    /**
     * Used by delete. Only courseId and posCode are bound from the passed object, and its text
     * plays no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<PosInfo> __deletionAdapterOfPosInfo;

    /**
     * One compiled statement that deleteAll borrows and hands back on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PosInfoDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfPosInfo = new EntityInsertionAdapter<PosInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `pos_info` (`courseId`,`posCode`,`text`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PosInfo value) {
                // A null courseId is bound as SQL NULL rather than skipped, so the three
                // placeholders always line up with the three columns.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                // posCode is a primitive, so it is always bound; the int is widened to the long
                // that bindLong takes.
                stmt.bindLong(2, value.getPosCode());
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
            }
        };
        this.__insertionAdapterOfPosInfo_1 = new EntityInsertionAdapter<PosInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pos_info` (`courseId`,`posCode`,`text`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PosInfo value) {
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getPosCode());
                if (value.getText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getText());
                }
            }
        };
        this.__deletionAdapterOfPosInfo = new EntityDeletionOrUpdateAdapter<PosInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pos_info` WHERE `courseId` = ? AND `posCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PosInfo value) {
                // The WHERE clause uses SQL equality, so a null courseId compares against NULL,
                // matches no row, and the delete removes nothing.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getPosCode());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from pos_info where courseId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PosInfo... pos) {
        // Throws before any transaction is opened here if the caller is inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every element of the array is written inside this one transaction. If any insert
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back all rows
            // of the call, including those already written.
            __insertionAdapterOfPosInfo.insert(pos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replace(final PosInfo pos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfPosInfo_1.insert(pos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final PosInfo pos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the key and runs the DELETE. The count of removed rows is discarded, so
            // deleting a row that is not stored is not an error.
            __deletionAdapterOfPosInfo.handle(pos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final String courseId) {
        db.assertNotSuspendingTransaction();
        // The borrowed statement is bound before the transaction begins and is handed back in the
        // finally block, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // Binding NULL here makes "courseId = ?" never true, so deleteAll(null) removes no rows.
        if (courseId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, courseId);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction, whether the delete succeeded or threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<? extends PosInfo> pos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Works like insert but reads from a list. An empty list opens and commits a
            // transaction that writes nothing.
            __insertionAdapterOfPosInfo.insert(pos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<? extends PosInfo> pos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            __insertionAdapterOfPosInfo_1.insert(pos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public PosInfo getPos(final String courseId, final int pos) {
        final String _sql = "select * from pos_info where courseId = ? and posCode = ?";
        // Takes a pooled query object sized for two arguments. release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        _argIndex = 2;
        // For example, getPos("c1", 3) binds "c1" to the first placeholder and 3 to the second,
        // which selects the row where courseId is "c1" and posCode is 3.
        _statement.bindLong(_argIndex, pos);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name, so "select *" does not depend on the table's column
            // order. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfPosCode = CursorUtil.getColumnIndexOrThrow(_cursor, "posCode");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final PosInfo _result;
            // Only the first matching row is read. When no row matches, the method returns null
            // instead of throwing.
            if(_cursor.moveToFirst()) {
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                final int _tmpPosCode;
                // Read without a null check, matching the primitive int that the insert adapters
                // always bind.
                _tmpPosCode = _cursor.getInt(_cursorIndexOfPosCode);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                _result = new PosInfo(_tmpCourseId,_tmpPosCode,_tmpText);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query is returned to the pool even when reading a
            // column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column is a String or an int bound directly, so no type converter class
     * is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
