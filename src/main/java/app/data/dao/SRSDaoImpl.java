/*
 * Keeps spaced-repetition records in the user_srs table. Its delete and update statements find a
 * record by courseId and uid, and each record carries a long createAt and an info string. The
 * constructor compiles insert, replace, delete-by-key, update-by-key and delete-by-course
 * statements once against the shared RoomDatabase. Each write runs in its own transaction, so a
 * thrown exception rolls it back. Each read binds a pooled query, maps cursor rows to UserSrs
 * objects and releases the query in a finally block. getSRSs and getSRSIds build one placeholder
 * per uid, and getMissingSRS hands off to the interface's default logic inside one transaction.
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

import app.data.db.entity.UserSrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SRSDaoImpl implements SrsDao {
  // Shared database handle that all statements and transactions in this class use.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UserSrs> insertAdapter;

  private final EntityInsertionAdapter<UserSrs> replaceAdapter;

  private final EntityDeletionOrUpdateAdapter<UserSrs> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<UserSrs> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SRSDaoImpl(RoomDatabase db) {
    this.db = db;
    // With INSERT OR IGNORE, a record that breaks a uniqueness constraint is dropped silently, so
    // insert and insertAll never overwrite an existing record.
    this.insertAdapter = new EntityInsertionAdapter<UserSrs>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_srs` (`courseId`,`uid`,`createAt`,`info`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSrs value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        // createAt is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.getCreateAt());
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
      }
    };
    // Binds like insertAdapter, but INSERT OR REPLACE deletes a conflicting row first, so the new
    // createAt and info take its place.
    this.replaceAdapter = new EntityInsertionAdapter<UserSrs>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_srs` (`courseId`,`uid`,`createAt`,`info`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSrs value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getCreateAt());
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
      }
    };
    // Matches on courseId and uid only; createAt and info of the passed object don't affect which
    // row goes. A null key deletes nothing, because NULL comparisons are never true.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UserSrs>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_srs` WHERE `courseId` = ? AND `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSrs value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
      }
    };
    // Slots 1 to 4 set every column, and slots 5 and 6 find the row by the same object's courseId
    // and uid. So this update cannot move a record to a new key: it rewrites the row that already
    // has those keys, and changes nothing if there is none. With OR ABORT, a constraint violation
    // throws, and the enclosing transaction then rolls back.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserSrs>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_srs` SET `courseId` = ?,`uid` = ?,`createAt` = ?,`info` = ? WHERE `courseId` = ? AND `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSrs value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getCreateAt());
        if (value.getInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfo());
        }
        // The key is bound a second time, here for the WHERE clause; slots 5 and 6 must hold the
        // same values as slots 1 and 2.
        if (value.getCourseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUid());
        }
      }
    };
    // Removes every record of one course, whatever its uid.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_srs where courseId = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserSrs... objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All objects go in under one transaction, so a throw on any of them rolls back the rows
      // already written. An empty array commits nothing.
      insertAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends UserSrs> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replace(UserSrs objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One object replaced in its own transaction; any old row with the same key is dropped, not
      // merged.
      replaceAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends UserSrs> objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      replaceAdapter.insert(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(UserSrs objects) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes the row with the object's courseId and uid, if there is one; a missing row is not
      // an error.
      deleteAdapter.handle(objects);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSRSEntity(UserSrs entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE once. If OR ABORT throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      updateAdapter.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteSRSWithSameCourseId(String courseId) {
    db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back through release in the finally
    // block.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // A null courseId binds NULL, which matches no row, so nothing is deleted.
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
      // Returned after the transaction ends, whether or not the delete succeeded.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<UserSrs> getAllSRSEntitiesWithSameCourseId(String courseId) {
    final String _sql = "select * from user_srs where courseId = ?";
    // Pooled query with one bind slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and throw if the result
      // lacks a column.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // Sized by the row count; a course with no records, or a null courseId, yields an empty
      // list, never null.
      final List<UserSrs> _result = new ArrayList<UserSrs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSrs _item;
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item = new UserSrs(_tmpCourseId,_tmpUid,_tmpCreateAt,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserSrs getSRSEntity(String lessonId, String uId) {
    // The first argument, named lessonId here, is compared with the courseId column. Only the
    // first matching row is mapped, and no match gives null.
    final String _sql = "select * from user_srs where courseId = ? and uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    _argIndex = 2;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final UserSrs _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result = new UserSrs(_tmpCourseId,_tmpUid,_tmpCreateAt,_tmpInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserSrs> getSRSs(String courseId, List<String> uids) {
    // The IN list gets one placeholder per uid. For uids [a, b, c], the SQL ends in "uid in
    // (?,?,?)", _argCount is 4, courseId takes slot 1 and the uids take slots 2 to 4. A null list
    // throws NullPointerException at size().
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from user_srs where courseId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and uid in (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    // Uids are bound in list order starting at slot 2; a null entry binds NULL and matches no row.
    _argIndex = 2;
    for (String _item : uids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // Each matching row appears once, even if its uid is repeated in the input list.
      final List<UserSrs> _result = new ArrayList<UserSrs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSrs _item_1;
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _item_1 = new UserSrs(_tmpCourseId,_tmpUid,_tmpCreateAt,_tmpInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSRSIds(String courseId, List<String> uids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are built the same way as in getSRSs, but only uid is selected. The result
    // holds those given uids that have a stored record for the course.
    _stringBuilder.append("select uid from user_srs where courseId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and uid in (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    _argIndex = 2;
    for (String _item : uids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is the only column, because the query selects just uid.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMissingSRS(String lessonId, List<String> uIds) {
    // Runs the interface's default implementation inside one transaction.
    db.beginTransaction();
    try {
      // Passing this instance means any DAO calls the default logic makes go through this class
      // and share the transaction opened above. An exception skips setTransactionSuccessful, so
      // nothing is committed.
      java.util.List<java.lang.String> _result = SrsDao.DefaultImpls.getMissingSRS(SRSDaoImpl.this, lessonId, uIds);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }
}
