/*
 * Persists WordFormInfo objects in the word_form_info table, whose four columns are courseId,
 * wordFormCode, title and explanation, through the RoomDatabase passed in. The constructor
 * prepares four helpers that every later call reuses. Each write method wraps its helper call in a
 * transaction, so a batch is committed as a whole or rolled back as a whole. The insert methods
 * leave an existing conflicting row untouched, while the replace methods swap it for the new one.
 * Rows leave through delete (one row by courseId and wordFormCode) or deleteAll (a whole course),
 * and getInfo reads one row back as a WordFormInfo or returns null.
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

import k.f.a.e0.a.y.b.course_entity.WordFormInfo;

/**
 * Besides the database it keeps only the prebuilt helpers. Every read and write method asserts
 * first that it is not inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class WordFormInfoDaoImpl implements WordFormInfoDao {
    private final RoomDatabase db;

    /**
     * Used by insert and insertAll. OR IGNORE drops a new row that would violate a uniqueness
     * constraint, so the stored title and explanation stay as they were.
     */
    private final EntityInsertionAdapter<WordFormInfo> __insertionAdapterOfWordFormInfo;

    /**
     * Used by replace and replaceAll. OR REPLACE removes the conflicting row and writes the new
     * one, so title and explanation take the latest values.
     */
    private final EntityInsertionAdapter<WordFormInfo> __insertionAdapterOfWordFormInfo_1;

    /**
     * Used by delete. Only the two key fields are bound; title and explanation do not affect which
     * row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<WordFormInfo> __deletionAdapterOfWordFormInfo;

    /**
     * One compiled statement shared by calls to deleteAll, which borrows it and gives it back each
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WordFormInfoDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfWordFormInfo = new EntityInsertionAdapter<WordFormInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `word_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordFormInfo value) {
                // Each nullable String column is bound as SQL NULL when absent, so placeholders 1
                // to 4 always line up with the four columns listed in the query.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                // wordFormCode comes from a primitive int and is always bound, widened to the long
                // that bindLong expects.
                stmt.bindLong(2, value.getWordFormCode());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                // explanation gets the same null handling as title; an empty string is bound as-is
                // and is not treated as NULL.
                if (value.getExplanation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExplanation());
                }
            }
        };
        this.__insertionAdapterOfWordFormInfo_1 = new EntityInsertionAdapter<WordFormInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `word_form_info` (`courseId`,`wordFormCode`,`title`,`explanation`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordFormInfo value) {
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getWordFormCode());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getExplanation());
                }
            }
        };
        this.__deletionAdapterOfWordFormInfo = new EntityDeletionOrUpdateAdapter<WordFormInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `word_form_info` WHERE `courseId` = ? AND `wordFormCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordFormInfo value) {
                // A null courseId makes "courseId = ?" compare against NULL, which never matches,
                // so the delete leaves the table unchanged.
                if (value.getCourseId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCourseId());
                }
                stmt.bindLong(2, value.getWordFormCode());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from word_form_info where courseId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final WordFormInfo... wordForm) {
        // Fails fast, before any transaction is begun, when called inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole array is written under one transaction. An exception from any element
            // skips setTransactionSuccessful, and endTransaction then undoes the rows already
            // written in this call.
            __insertionAdapterOfWordFormInfo.insert(wordForm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replace(final WordFormInfo wordForm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A single object goes through OR REPLACE inside its own transaction.
            __insertionAdapterOfWordFormInfo_1.insert(wordForm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final WordFormInfo wordForm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the key and executes the DELETE. The affected-row count is ignored, so
            // a row that does not exist causes no error.
            __deletionAdapterOfWordFormInfo.handle(wordForm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final String courseId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction is opened and must be returned in
        // the finally block, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // deleteAll(null) binds NULL, which equality never matches, so it deletes no rows.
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
            // Released after endTransaction on every path, including when executeUpdateDelete
            // throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<? extends WordFormInfo> wordForm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same as insert with a list as the source. An empty list commits an empty
            // transaction.
            __insertionAdapterOfWordFormInfo.insert(wordForm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<? extends WordFormInfo> wordForm) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The list is replaced element by element within the single transaction above, so a
            // failure part-way leaves none of the replacements in place.
            __insertionAdapterOfWordFormInfo_1.insert(wordForm);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public WordFormInfo getInfo(final String courseId, final int wordForm) {
        final String _sql = "select * from word_form_info where courseId = ? and wordFormCode = ?";
        // A pooled query object with room for two arguments. It is handed back to the pool by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (courseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, courseId);
        }
        _argIndex = 2;
        // For example, getInfo("c1", 2) binds "c1" to courseId and 2 to wordFormCode, selecting
        // the row with those two values.
        _statement.bindLong(_argIndex, wordForm);
        db.assertNotSuspendingTransaction();
        // Runs the query straight against the database, with no cursor copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each of the four column indices is resolved by name, so "select *" need not return
            // columns in a fixed order. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfWordFormCode = CursorUtil.getColumnIndexOrThrow(_cursor, "wordFormCode");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final WordFormInfo _result;
            // Reads the first row only. If nothing matches, the result is null rather than an
            // exception.
            if(_cursor.moveToFirst()) {
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                final int _tmpWordFormCode;
                // Read without a null check, as the primitive int that the insert adapters always
                // write.
                _tmpWordFormCode = _cursor.getInt(_cursorIndexOfWordFormCode);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpExplanation;
                if (_cursor.isNull(_cursorIndexOfExplanation)) {
                    _tmpExplanation = null;
                } else {
                    _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                }
                // Constructor arguments follow the same order as the table's columns: courseId,
                // wordFormCode, title, explanation.
                _result = new WordFormInfo(_tmpCourseId,_tmpWordFormCode,_tmpTitle,_tmpExplanation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor close and query release run even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because all four columns are Strings or an int handled natively, so no type converter
     * class is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
