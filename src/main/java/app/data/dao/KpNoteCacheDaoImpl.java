/*
 * Reads and writes rows of the kp_note_cache table for the KpNoteCacheDao interface, where each
 * row holds langPair, kpId and uuid strings. The constructor builds four reusable statement
 * holders over the shared RoomDatabase: an insert that ignores conflicts, an insert that replaces
 * on conflict, a delete keyed on langPair and kpId, and a delete of every row for one langPair.
 * Every write method runs its statement inside a database transaction. That transaction commits
 * only when the statement finishes without throwing. The read binds one langPair and maps each
 * cursor row back into a KpNoteCache object.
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

import app.data.db.entity.KpNoteCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class KpNoteCacheDaoImpl implements KpNoteCacheDao {
    /**
     * Shared database handle. Every adapter and query in this class runs against it, and its
     * transaction calls frame each write.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR IGNORE skips a row that conflicts with a stored one, so insert and insertAll leave
     * the existing uuid in place.
     */
    private final EntityInsertionAdapter<KpNoteCache> __insertionAdapterOfKpNoteCache;

    /**
     * INSERT OR REPLACE removes the conflicting stored row and writes the new one, so replace and
     * replaceAll overwrite the stored uuid.
     */
    private final EntityInsertionAdapter<KpNoteCache> __replacementAdapterOfKpNoteCache;

    /**
     * Matches rows on langPair and kpId only, so the uuid of the passed object plays no part in
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<KpNoteCache> __deletionAdapterOfKpNoteCache;

    /**
     * A single compiled statement that deleteAll calls reuse through acquire and release, instead
     * of compiling it on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public KpNoteCacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKpNoteCache = new EntityInsertionAdapter<KpNoteCache>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `kp_note_cache` (`langPair`,`kpId`,`uuid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KpNoteCache value) {
                // A null getter result is bound as SQL NULL rather than passed to bindString.
                // Positions 1 to 3 follow the column order in the query above.
                if (value.getLangPair() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLangPair());
                }
                if (value.getKpId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKpId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
            }
        };
        this.__replacementAdapterOfKpNoteCache = new EntityInsertionAdapter<KpNoteCache>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `kp_note_cache` (`langPair`,`kpId`,`uuid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KpNoteCache value) {
                if (value.getLangPair() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLangPair());
                }
                if (value.getKpId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKpId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
            }
        };
        this.__deletionAdapterOfKpNoteCache = new EntityDeletionOrUpdateAdapter<KpNoteCache>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `kp_note_cache` WHERE `langPair` = ? AND `kpId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KpNoteCache value) {
                // SQL equality with NULL is never true, so an object whose langPair or kpId is
                // null deletes no row.
                if (value.getLangPair() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLangPair());
                }
                if (value.getKpId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKpId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Despite the method name, the WHERE clause limits the delete to one langPair, and
                // rows of other language pairs stay.
                final String _query = "delete from kp_note_cache where langPair = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(KpNoteCache... kpNoteCache) {
        // Fails fast if this blocking call is made inside a Room transaction that is running in a
        // suspending coroutine.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If the adapter throws partway through the array, setTransactionSuccessful is skipped and
        // endTransaction rolls back the rows already inserted, so a batch is all or nothing.
        try {
            this.__insertionAdapterOfKpNoteCache.insert(kpNoteCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(KpNoteCache kpNoteCache) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__replacementAdapterOfKpNoteCache.insert(kpNoteCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends KpNoteCache> kpNoteCache) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same all-or-nothing batch as insert, but it iterates the list instead of a varargs
            // array.
            this.__insertionAdapterOfKpNoteCache.insert(kpNoteCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<? extends KpNoteCache> kpNoteCache) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__replacementAdapterOfKpNoteCache.insert(kpNoteCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(KpNoteCache kpNoteCache) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the keyed delete once for this object. A key that matches no row changes
            // nothing.
            this.__deletionAdapterOfKpNoteCache.handle(kpNoteCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll(String langPair) {
        this.__db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction starts. The release in the finally block
        // hands the statement back for the next call, even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        if (langPair == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, langPair);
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
    public void delete(String langPair, List<String> uuid) {
        this.__db.assertNotSuspendingTransaction();
        // The length of the IN list varies per call, so the SQL is built and compiled fresh each
        // time instead of coming from a shared statement. With three uuids the text ends "where
        // langPair = ? and uuid in (?,?,?)".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from kp_note_cache where langPair = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and uuid in (");
        // A null list throws NullPointerException here. An empty list yields "in ()", which SQLite
        // treats as matching nothing, so no rows are deleted.
        final int _inputSize = uuid.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        if (langPair == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, langPair);
        }
        // Uuids start at index 2 because index 1 holds langPair. With three uuids they take
        // indexes 2, 3 and 4. A null element binds NULL, which an IN test never matches.
        _argIndex = 2;
        for (String _item : uuid) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<KpNoteCache> getAllCache(String langPair) {
        final String _sql = "select * from kp_note_cache where langPair = ?";
        // Pooled query object with one bind slot. The release in the finally block returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (langPair == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, langPair);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfLangPair = CursorUtil.getColumnIndexOrThrow(_cursor, "langPair");
            final int _cursorIndexOfKpId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            // The list is presized to the row count. When no rows match, the method returns an
            // empty list, not null.
            final List<KpNoteCache> _result = new ArrayList<KpNoteCache>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final KpNoteCache _item;
                final String _tmpLangPair;
                // Each column is checked with isNull first, so a stored NULL becomes a null field
                // on the entity.
                if (_cursor.isNull(_cursorIndexOfLangPair)) {
                    _tmpLangPair = null;
                } else {
                    _tmpLangPair = _cursor.getString(_cursorIndexOfLangPair);
                }
                final String _tmpKpId;
                if (_cursor.isNull(_cursorIndexOfKpId)) {
                    _tmpKpId = null;
                } else {
                    _tmpKpId = _cursor.getString(_cursorIndexOfKpId);
                }
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item = new KpNoteCache(_tmpLangPair,_tmpKpId,_tmpUuid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws, so neither leaks
            // on failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No custom type converters are needed, because every column maps directly to a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
