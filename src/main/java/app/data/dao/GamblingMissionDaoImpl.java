/*
 * Stores and reads rows of gambling_mission_table, each an id and an info string, through a Room
 * database supplied by the caller. The constructor builds four statements: an insert that keeps
 * existing rows on conflict, an insert that overwrites them, a delete by id, and a delete of every
 * row. Each write method runs in its own transaction, which commits only when the statement
 * finishes without throwing. getMission reads at most one row back.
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

import app.data.db.entity.MissionEntity;

import java.util.Collections;
import java.util.List;

public final class GamblingMissionDaoImpl implements GamblingMissionDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<MissionEntity> __deletionAdapterOfGamblingMissionEntity;
    /**
     * Used by insert and insertAll. With OR IGNORE, a new row that conflicts with an existing key
     * is dropped without an error, and the stored row keeps its old info.
     */
    private final EntityInsertionAdapter<MissionEntity> __insertionAdapterOfGamblingMissionEntity;
    /**
     * Used by replace and replaceAll. With OR REPLACE, a conflicting row is removed and the new
     * values are written in its place.
     */
    private final EntityInsertionAdapter<MissionEntity> __insertionAdapterOfGamblingMissionEntity_1;
    /**
     * acquire hands out this compiled statement and release returns it, so later calls reuse it
     * instead of compiling it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMission;

    public GamblingMissionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGamblingMissionEntity = new EntityInsertionAdapter<MissionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `gambling_mission_table` (`id`,`info`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MissionEntity entity) {
                // Nullable fields are bound with bindNull instead of passing null to bindString.
                // The same pattern repeats for every string column below.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getInfo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInfo());
                }
            }
        };
        this.__insertionAdapterOfGamblingMissionEntity_1 = new EntityInsertionAdapter<MissionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `gambling_mission_table` (`id`,`info`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MissionEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getInfo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInfo());
                }
            }
        };
        this.__deletionAdapterOfGamblingMissionEntity = new EntityDeletionOrUpdateAdapter<MissionEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `gambling_mission_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MissionEntity entity) {
                // Only the id is bound. A NULL id compared with = is never true in SQL, so an
                // entity with a null id deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteMission = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table.
                return "delete from gambling_mission_table";
            }
        };
    }

    /**
     * Reports that none of these queries need a type converter, because every column here is read
     * and bound as a plain string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<? extends MissionEntity> objList) {
        // Guards against calling this blocking method from a coroutine that inherited a suspending
        // Room transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity in the list is inserted inside one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            this.__insertionAdapterOfGamblingMissionEntity.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on both the normal and the exception path. Without the success flag, ending the
            // transaction rolls back the work.
            this.__db.endTransaction();
        }
    }

    @Override
    public void replaceAll(List<? extends MissionEntity> objList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Works like insertAll, but through the OR REPLACE statement, so an entity whose id is
            // already stored overwrites that row.
            this.__insertionAdapterOfGamblingMissionEntity_1.insert(objList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(MissionEntity obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity's id and runs the delete. An entity that is not in the table
            // changes nothing and raises no error.
            this.__deletionAdapterOfGamblingMissionEntity.handle(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(MissionEntity... obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This is the varargs form of insertAll. All given entities are written in one
            // transaction, and an id that already exists keeps its old info.
            this.__insertionAdapterOfGamblingMissionEntity.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(MissionEntity obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Acts as a single-row upsert. Example: with id "a" stored as info "x", replacing with
            // ("a","y") leaves one row, "a","y".
            this.__insertionAdapterOfGamblingMissionEntity_1.insert(obj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteMission() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction. This returns it for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMission.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteMission.release(_stmt);
        }
    }

    @Override
    public MissionEntity getMission() {
        String _tmpId;
        String _tmpInfo;
        // A pooled query with no arguments. It is released in finally, together with the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from gambling_mission_table", 0);
        this.__db.assertNotSuspendingTransaction();
        MissionEntity _result = null;
        // The false and null arguments mean the cursor is not copied and the query has no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the read does not depend on the column order that
            // select * produces. A missing column throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Only the first row is read, and with no ORDER BY, SQLite decides which row that is
            // when several exist. On an empty table _result stays null, so the caller gets null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }
                _result = new MissionEntity(_tmpId, _tmpInfo);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
