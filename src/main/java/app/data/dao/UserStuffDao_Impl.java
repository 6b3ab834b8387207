/*
 * Stores simple category-to-value string pairs in the user_stuff table through Room, with one row
 * looked up or deleted by stuffCategory. The constructor prepares three adapters:
 * insert-or-ignore, insert-or-replace, and delete by category. Each write method runs one adapter
 * call inside its own transaction on the shared RoomDatabase. getStuff reads at most one row. All
 * calls block and first assert that they are not inside a suspending transaction.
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

import app.data.db.entity.UserStuff;

import java.util.Collections;
import java.util.List;

public final class UserStuffDao_Impl implements UserStuffDao {
  private final RoomDatabase __db;

  /**
   * Backs insert and insertAll. A row that conflicts with an existing one is skipped, so the
   * stored value stays.
   */
  private final EntityInsertionAdapter<UserStuff> __insertionAdapterOfUserStuff;

  /**
   * Backs replace and replaceAll. A conflicting row is removed and the new value stored.
   */
  private final EntityInsertionAdapter<UserStuff> __insertionAdapterOfUserStuff_1;

  /**
   * Keyed by stuffCategory alone, so the object's stuffValue does not affect which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<UserStuff> __deletionAdapterOfUserStuff;

  public UserStuffDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStuff = new EntityInsertionAdapter<UserStuff>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_stuff` (`stuffCategory`,`stuffValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStuff value) {
        // Nulls are bound as SQL NULL so that parameter positions stay fixed at category 1 and
        // value 2.
        if (value.getStuffCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStuffCategory());
        }
        if (value.getStuffValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStuffValue());
        }
      }
    };
    this.__insertionAdapterOfUserStuff_1 = new EntityInsertionAdapter<UserStuff>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_stuff` (`stuffCategory`,`stuffValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStuff value) {
        if (value.getStuffCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStuffCategory());
        }
        if (value.getStuffValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStuffValue());
        }
      }
    };
    this.__deletionAdapterOfUserStuff = new EntityDeletionOrUpdateAdapter<UserStuff>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_stuff` WHERE `stuffCategory` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStuff value) {
        if (value.getStuffCategory() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStuffCategory());
        }
      }
    };
  }

  @Override
  public UserStuff getStuff(String stuff) {
    final String _sql = "select * from user_stuff where stuffCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, which stuffCategory = NULL never matches, so getStuff then
    // returns null.
    if (stuff == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stuff);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStuffCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "stuffCategory");
      final int _cursorIndexOfStuffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stuffValue");
      final UserStuff _result;
      // Only the first row is mapped into a new UserStuff. An empty result yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpStuffCategory;
        if (_cursor.isNull(_cursorIndexOfStuffCategory)) {
          _tmpStuffCategory = null;
        } else {
          _tmpStuffCategory = _cursor.getString(_cursorIndexOfStuffCategory);
        }
        final String _tmpStuffValue;
        if (_cursor.isNull(_cursorIndexOfStuffValue)) {
          _tmpStuffValue = null;
        } else {
          _tmpStuffValue = _cursor.getString(_cursorIndexOfStuffValue);
        }
        _result = new UserStuff(_tmpStuffCategory,_tmpStuffValue);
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
  public void insertAll(List<? extends UserStuff> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. Any exception rolls back every row written so far,
      // while skipped conflicts do not throw.
      __insertionAdapterOfUserStuff.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<? extends UserStuff> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern, but conflicting rows are overwritten instead of kept.
      __insertionAdapterOfUserStuff_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserStuff item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's stuffCategory and runs the delete. If no row matches, nothing
      // changes and no error is raised.
      __deletionAdapterOfUserStuff.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserStuff... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAll, with the same ignore rule.
      __insertionAdapterOfUserStuff.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(UserStuff item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For example, if "theme" holds "dark", replacing with ("theme", "light") leaves "light",
      // whereas insert would keep "dark".
      __insertionAdapterOfUserStuff_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because both columns are plain Strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
