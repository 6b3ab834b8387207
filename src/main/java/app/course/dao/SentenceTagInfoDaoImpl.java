/*
 * Stores and reads SentenceTagInfo rows in the sentencet_tag_info table, whose columns are
 * courseId, tag and info, using the RoomDatabase given at construction. Four statement helpers are
 * built once in the constructor. Each write method runs one of them inside a transaction that
 * commits only if the helper returns normally. The insert methods skip rows that conflict with
 * stored ones, the replace methods overwrite them, and delete and deleteAll remove one row or
 * every row of a course. getInfo returns the row for a courseId and tag, or null.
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

import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo;

/**
 * Stateless beyond the database and its helpers. The read and write methods each begin by
 * asserting that no suspending transaction is active on the calling thread.
 */
@SuppressWarnings("unchecked")
public final class SentenceTagInfoDaoImpl implements SentenceTagInfoDao {
    private final RoomDatabase db;

    /**
     * Backs insert and insertAll. OR IGNORE means a row that clashes with an existing one on a
     * unique constraint is dropped silently, and no exception is thrown.
     */
    private final EntityInsertionAdapter<SentenceTagInfo> __insertionAdapterOfSentenceTagInfo;

    /**
     * Backs replace and replaceAll. OR REPLACE deletes whichever stored row conflicts and writes
     * the new one in its place.
     */
    private final EntityInsertionAdapter<SentenceTagInfo> __insertionAdapterOfSentenceTagInfo_1;

    /**
     * Backs delete, which matches on courseId and tag only; the info field of the passed object is
     * not bound.
     */
    private final EntityDeletionOrUpdateAdapter<SentenceTagInfo> __deletionAdapterOfSentenceTagInfo;

    /**
     * One compiled DELETE statement, acquired and released by deleteAll on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SentenceTagInfoDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfSentenceTagInfo = new EntityInsertionAdapter<SentenceTagInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `sentencet_tag_info` (`courseId`,`tag`,`info`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SentenceTagInfo value) {
                // Nulls are bound explicitly so each of the three placeholders always receives a
                // value, keeping the indices 1 to 3 aligned with the column list.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                // tag is an int read from a primitive getter, so it is never null here; bindLong
                // widens it to a long.
                stmt.bindLong(2, value.getTag());
                if (value.getInfo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInfo());
                }
            }
        };
        this.__insertionAdapterOfSentenceTagInfo_1 = new EntityInsertionAdapter<SentenceTagInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sentencet_tag_info` (`courseId`,`tag`,`info`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SentenceTagInfo value) {
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getTag());
                if (value.getInfo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInfo());
                }
            }
        };
        this.__deletionAdapterOfSentenceTagInfo = new EntityDeletionOrUpdateAdapter<SentenceTagInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sentencet_tag_info` WHERE `courseId` = ? AND `tag` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SentenceTagInfo value) {
                // With a null courseId, the clause "courseId = ?" compares against NULL and is
                // never true, so no row is deleted.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getTag());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from sentencet_tag_info where courseId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SentenceTagInfo... sentenceTag) {
        // Checked before the transaction starts, so a misuse fails without touching the database.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All elements go through one transaction. An exception from any of them skips
            // setTransactionSuccessful, and endTransaction then rolls back every row written so
            // far in this call.
            __insertionAdapterOfSentenceTagInfo.insert(sentenceTag);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replace(final SentenceTagInfo sentenceTag) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A single object, written with OR REPLACE semantics in its own transaction.
            __insertionAdapterOfSentenceTagInfo_1.insert(sentenceTag);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final SentenceTagInfo sentenceTag) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Removes the matching row if one exists. handle's row count is thrown away, so a
            // missing row passes quietly.
            __deletionAdapterOfSentenceTagInfo.handle(sentenceTag);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final String courseId) {
        db.assertNotSuspendingTransaction();
        // The statement is taken before binding and before the transaction begins. It goes back to
        // the shared slot only in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // A null courseId is bound as NULL, which SQL equality never matches, so deleteAll(null)
        // deletes nothing.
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
            // Releasing after endTransaction, on both success and failure, lets the next deleteAll
            // reuse this compiled statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<? extends SentenceTagInfo> sentenceTag) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same path as insert but over a list. An empty list still opens and commits an empty
            // transaction.
            __insertionAdapterOfSentenceTagInfo.insert(sentenceTag);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<? extends SentenceTagInfo> sentenceTag) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each list element is replaced in turn, all within the single transaction opened
            // above.
            __insertionAdapterOfSentenceTagInfo_1.insert(sentenceTag);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public SentenceTagInfo getInfo(final String courseId, final int tag) {
        final String _sql = "select * from sentencet_tag_info where courseId = ? and tag = ?";
        // The pooled query is sized for exactly two arguments, matching the two placeholders in
        // _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        _argIndex = 2;
        // For example, getInfo("c1", 7) binds "c1" as courseId and 7 as tag, so the query returns
        // rows where courseId = 'c1' and tag = 7.
        _statement.bindLong(_argIndex, tag);
        db.assertNotSuspendingTransaction();
        // Queried directly with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Looking indices up by name keeps "select *" independent of column order, and a
            // column that is absent throws IllegalArgumentException.
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final SentenceTagInfo _result;
            // Only the first row is used. An empty result yields null rather than an exception.
            if(_cursor.moveToFirst()) {
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                final int _tmpTag;
                // No null check is made, matching the primitive int that both insert adapters
                // always write.
                _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                _result = new SentenceTagInfo(_tmpCourseId,_tmpTag,_tmpInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen even if building the result
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because all three columns map directly to String or int, so no type
     * converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
