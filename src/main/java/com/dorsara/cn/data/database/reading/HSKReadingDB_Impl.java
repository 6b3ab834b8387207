/*
 * Describes the SQLite storage behind the reading database and how it is opened, checked, cleared
 * and served to callers. The storage has nine tables, each with a text key column (or courseId) in
 * its primary key and a text info or json column, plus Room's room_master_table. RoomOpenHelper
 * drives the delegate built here: it creates the tables on a fresh file, drops them on destructive
 * migration, and checks each table's layout against the entities' expected columns. The same nine
 * table names feed the invalidation tracker and clearAllTables, so a table added to one list must
 * be added to every list. DAO objects are built lazily, one per database instance, each behind a
 * volatile field and a lock on this object.
 */
package com.dorsara.cn.data.database.reading;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reading.dao.HskReadingWordDao;
import app.reading.dao.HskReadingWordDao_Impl;
import app.reading.dao.HskMainPageDao;
import app.reading.dao.HskMainPageDao_Impl;
import app.reading.dao.HskCategoryDao;
import app.reading.dao.HskCategoryDao_Impl;
import app.reading.dao.HskReadingBaseInfoDao;
import app.reading.dao.HskReadingBaseInfoDao_Impl;
import app.reading.dao.ReadingLessonUpdateTimeDao;
import app.reading.dao.HskReadingListPageDao;
import app.reading.dao.ReadingLessonUpdateTimeDao_Impl;
import app.reading.dao.HskReadingListPageDao_Impl;
import app.reading.dao.HskReadingLevelPageDao;
import app.reading.dao.HskReadingLevelPageDao_Impl;
import app.reading.dao.HskReadingSamplePageDao;
import app.reading.dao.HskReadingSamplePageDao_Impl;
import app.reading.dao.HskReadingSentenceDao;
import app.reading.dao.HskReadingSentenceDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HSKReadingDB_Impl extends HSKReadingDB {
  // Each DAO field below stays null until its accessor first runs. Marking it volatile makes the
  // assignment made inside the synchronized block visible to threads that read the field on the
  // unlocked fast path, so they never see a half-built DAO.
  private volatile HskReadingBaseInfoDao _hSKReadingBaseInfoDao;

  // Holds the HskReadingListPageDao that hSKCategoryPageDao returns, despite the category wording
  // in both names.
  private volatile HskReadingListPageDao _hSKReadingCategoryPageDao;

  private volatile HskReadingWordDao _hSKWordsDao;

  private volatile HskCategoryDao _hSKCategoryDao;

  private volatile HskReadingLevelPageDao _hSKReadingLevelPageDao;

  private volatile HskReadingSamplePageDao _hSKReadingSampleDao;

  private volatile HskReadingSentenceDao _hSKReadingSentenceDao;

  private volatile HskMainPageDao _mainPageDao;

  private volatile ReadingLessonUpdateTimeDao _readingLessonUpdateTimeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. An existing file with a lower version number
    // goes through migrations or dropAllTables before validation runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run over a file that already holds some of the tables without
        // failing. Keys here are composite, so two rows may share an id as long as their key
        // differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_base_info_table` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_list_page_table` (`key` TEXT NOT NULL, `category` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`, `category`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_sentence_table` (`key` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`key`, `lessonId`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_word_table` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `ts` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_category_table` (`key` TEXT NOT NULL, `id` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_level_page_table` (`key` TEXT NOT NULL, `level` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`, `level`))");
        // This is the only table keyed by key alone, so it holds at most one info row per key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_reading_sample_page_table` (`key` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hsk_main_page_table` (`key` TEXT NOT NULL, `level` INTEGER NOT NULL, `info` TEXT NOT NULL, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`key`, `level`))");
        // This table has no key column. Its composite key is courseId plus id, and lastUpdateTime
        // is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reading_lesson_update_time` (`courseId` TEXT NOT NULL, `id` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`courseId`, `id`))");
        // room_master_table records which schema wrote the file. RoomOpenHelper reads it when the
        // database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is a fixed constant, so INSERT OR REPLACE always overwrites the single row
        // instead of adding more. The hash written here must equal the first string passed to
        // RoomOpenHelper below, or the next open will report an identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2517afe7714fbfd59cf4a3d6694f8e8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_base_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_list_page_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_sentence_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_word_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_level_page_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_reading_sample_page_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hsk_main_page_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reading_lesson_update_time`");
        // mCallbacks is null when no callbacks were registered on the builder. The check avoids a
        // NullPointerException in that case. The index loop calls the callbacks in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker is set up, so that RoomDatabase code that reads
        // mDatabase sees this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that DAO observers learn about
        // writes to the nine tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration. Validation of the result happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity is the table's column count, here three.
        final HashMap<String, TableInfo.Column> _columnsHskReadingBaseInfoTable = new HashMap<String, TableInfo.Column>(3);
        // TableInfo.Column takes the name, the type, not-null, the position in the primary key (0
        // means not part of it), the default value and the origin. Here key is position 1 and id
        // is position 2, which matches PRIMARY KEY(`key`, `id`) in createAllTables.
        _columnsHskReadingBaseInfoTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingBaseInfoTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingBaseInfoTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys or indices, so both sets are empty. An
        // index added to an entity must also appear here, or validation of an existing file will
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingBaseInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingBaseInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingBaseInfoTable = new TableInfo("hsk_reading_base_info_table", _columnsHskReadingBaseInfoTable, _foreignKeysHskReadingBaseInfoTable, _indicesHskReadingBaseInfoTable);
        // TableInfo.read queries the open database for the columns, foreign keys and indices that
        // the named table actually has.
        final TableInfo _existingHskReadingBaseInfoTable = TableInfo.read(_db, "hsk_reading_base_info_table");
        // Any difference fails validation, for example a column's type or nullability, a key
        // position, or a missing table. RoomOpenHelper then raises an error that includes the
        // message below.
        if (!_infoHskReadingBaseInfoTable.equals(_existingHskReadingBaseInfoTable)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found layouts so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_base_info_table(com.dorsara.cn.data.database.reading.entity.HSKReadingBaseInfoEntity).\n"
                  + " Expected:\n" + _infoHskReadingBaseInfoTable + "\n"
                  + " Found:\n" + _existingHskReadingBaseInfoTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHskReadingListPageTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHskReadingListPageTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Worked example: key has position 1 and category has position 2, so the expected primary
        // key is (key, category). Swapping those two positions here would fail against a file
        // created with PRIMARY KEY(`key`, `category`).
        _columnsHskReadingListPageTable.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingListPageTable.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingListPageTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingListPageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingListPageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingListPageTable = new TableInfo("hsk_reading_list_page_table", _columnsHskReadingListPageTable, _foreignKeysHskReadingListPageTable, _indicesHskReadingListPageTable);
        final TableInfo _existingHskReadingListPageTable = TableInfo.read(_db, "hsk_reading_list_page_table");
        if (!_infoHskReadingListPageTable.equals(_existingHskReadingListPageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_list_page_table(com.dorsara.cn.data.database.reading.entity.HSKReadingCategoryPageEntity).\n"
                  + " Expected:\n" + _infoHskReadingListPageTable + "\n"
                  + " Found:\n" + _existingHskReadingListPageTable);
        }
        // The sentence table has a three-part primary key. Positions 1, 2 and 3 go to key,
        // lessonId and id, and json is 0.
        final HashMap<String, TableInfo.Column> _columnsHskReadingSentenceTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHskReadingSentenceTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingSentenceTable.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingSentenceTable.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingSentenceTable.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingSentenceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingSentenceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingSentenceTable = new TableInfo("hsk_reading_sentence_table", _columnsHskReadingSentenceTable, _foreignKeysHskReadingSentenceTable, _indicesHskReadingSentenceTable);
        final TableInfo _existingHskReadingSentenceTable = TableInfo.read(_db, "hsk_reading_sentence_table");
        if (!_infoHskReadingSentenceTable.equals(_existingHskReadingSentenceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_sentence_table(com.dorsara.cn.data.database.reading.entity.HSKReadingSentenceEntity).\n"
                  + " Expected:\n" + _infoHskReadingSentenceTable + "\n"
                  + " Found:\n" + _existingHskReadingSentenceTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHskReadingWordTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHskReadingWordTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingWordTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // ts is INTEGER and NOT NULL. A change to its Java type that maps to a different SQLite
        // type would make this check fail against existing files.
        _columnsHskReadingWordTable.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingWordTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingWordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingWordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingWordTable = new TableInfo("hsk_reading_word_table", _columnsHskReadingWordTable, _foreignKeysHskReadingWordTable, _indicesHskReadingWordTable);
        final TableInfo _existingHskReadingWordTable = TableInfo.read(_db, "hsk_reading_word_table");
        if (!_infoHskReadingWordTable.equals(_existingHskReadingWordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_word_table(com.dorsara.cn.data.database.reading.entity.HSKWordsEntity).\n"
                  + " Expected:\n" + _infoHskReadingWordTable + "\n"
                  + " Found:\n" + _existingHskReadingWordTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHskCategoryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsHskCategoryTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskCategoryTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskCategoryTable = new TableInfo("hsk_category_table", _columnsHskCategoryTable, _foreignKeysHskCategoryTable, _indicesHskCategoryTable);
        final TableInfo _existingHskCategoryTable = TableInfo.read(_db, "hsk_category_table");
        if (!_infoHskCategoryTable.equals(_existingHskCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_category_table(com.dorsara.cn.data.database.reading.entity.HSKCategoryEntity).\n"
                  + " Expected:\n" + _infoHskCategoryTable + "\n"
                  + " Found:\n" + _existingHskCategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHskReadingLevelPageTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHskReadingLevelPageTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // level is INTEGER here, whereas most tables key their second column as TEXT. The position
        // of 2 keeps it in the composite key.
        _columnsHskReadingLevelPageTable.put("level", new TableInfo.Column("level", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingLevelPageTable.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingLevelPageTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingLevelPageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingLevelPageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingLevelPageTable = new TableInfo("hsk_reading_level_page_table", _columnsHskReadingLevelPageTable, _foreignKeysHskReadingLevelPageTable, _indicesHskReadingLevelPageTable);
        final TableInfo _existingHskReadingLevelPageTable = TableInfo.read(_db, "hsk_reading_level_page_table");
        if (!_infoHskReadingLevelPageTable.equals(_existingHskReadingLevelPageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_level_page_table(com.dorsara.cn.data.database.reading.entity.HSKReadingLevelPageEntity).\n"
                  + " Expected:\n" + _infoHskReadingLevelPageTable + "\n"
                  + " Found:\n" + _existingHskReadingLevelPageTable);
        }
        // Two columns, with key as the sole primary key, matching the single-key CREATE statement
        // for this table.
        final HashMap<String, TableInfo.Column> _columnsHskReadingSamplePageTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHskReadingSamplePageTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskReadingSamplePageTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskReadingSamplePageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskReadingSamplePageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskReadingSamplePageTable = new TableInfo("hsk_reading_sample_page_table", _columnsHskReadingSamplePageTable, _foreignKeysHskReadingSamplePageTable, _indicesHskReadingSamplePageTable);
        final TableInfo _existingHskReadingSamplePageTable = TableInfo.read(_db, "hsk_reading_sample_page_table");
        if (!_infoHskReadingSamplePageTable.equals(_existingHskReadingSamplePageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_reading_sample_page_table(com.dorsara.cn.data.database.reading.entity.HSKSampleLessonPageEntity).\n"
                  + " Expected:\n" + _infoHskReadingSamplePageTable + "\n"
                  + " Found:\n" + _existingHskReadingSamplePageTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHskMainPageTable = new HashMap<String, TableInfo.Column>(4);
        _columnsHskMainPageTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskMainPageTable.put("level", new TableInfo.Column("level", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHskMainPageTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // updateTimeStamp comes after info in the CREATE statement. Column order does not matter
        // to the comparison because columns are matched by name through the map.
        _columnsHskMainPageTable.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHskMainPageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHskMainPageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHskMainPageTable = new TableInfo("hsk_main_page_table", _columnsHskMainPageTable, _foreignKeysHskMainPageTable, _indicesHskMainPageTable);
        final TableInfo _existingHskMainPageTable = TableInfo.read(_db, "hsk_main_page_table");
        if (!_infoHskMainPageTable.equals(_existingHskMainPageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hsk_main_page_table(com.dorsara.cn.data.database.reading.entity.MainPageCategoryEntity).\n"
                  + " Expected:\n" + _infoHskMainPageTable + "\n"
                  + " Found:\n" + _existingHskMainPageTable);
        }
        final HashMap<String, TableInfo.Column> _columnsReadingLessonUpdateTime = new HashMap<String, TableInfo.Column>(3);
        // This table is keyed by courseId at position 1 and id at position 2. It has no key
        // column, unlike every other table here.
        _columnsReadingLessonUpdateTime.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingLessonUpdateTime.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingLessonUpdateTime.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingLessonUpdateTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingLessonUpdateTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingLessonUpdateTime = new TableInfo("reading_lesson_update_time", _columnsReadingLessonUpdateTime, _foreignKeysReadingLessonUpdateTime, _indicesReadingLessonUpdateTime);
        final TableInfo _existingReadingLessonUpdateTime = TableInfo.read(_db, "reading_lesson_update_time");
        if (!_infoReadingLessonUpdateTime.equals(_existingReadingLessonUpdateTime)) {
          return new RoomOpenHelper.ValidationResult(false, "reading_lesson_update_time(com.dorsara.cn.data.database.reading.entity.ReadingLessonUpdateTime).\n"
                  + " Expected:\n" + _infoReadingLessonUpdateTime + "\n"
                  + " Found:\n" + _existingReadingLessonUpdateTime);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2517afe7714fbfd59cf4a3d6694f8e8a", "6d06b71e2b7369dea5e08698a7867442");
    // The helper factory receives the file name and the callback. A null name from the
    // configuration gives an in-memory database in the framework helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder, so a custom SQLite implementation can be
    // plugged in without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hsk_reading_base_info_table","hsk_reading_list_page_table","hsk_reading_sentence_table","hsk_reading_word_table","hsk_category_table","hsk_reading_level_page_table","hsk_reading_sample_page_table","hsk_main_page_table","reading_lesson_update_time");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below run synchronously
    // on the caller.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The nine DELETE statements share one transaction, so a failure part way leaves all tables
      // as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hsk_reading_base_info_table`");
      _db.execSQL("DELETE FROM `hsk_reading_list_page_table`");
      _db.execSQL("DELETE FROM `hsk_reading_sentence_table`");
      _db.execSQL("DELETE FROM `hsk_reading_word_table`");
      _db.execSQL("DELETE FROM `hsk_category_table`");
      _db.execSQL("DELETE FROM `hsk_reading_level_page_table`");
      _db.execSQL("DELETE FROM `hsk_reading_sample_page_table`");
      _db.execSQL("DELETE FROM `hsk_main_page_table`");
      _db.execSQL("DELETE FROM `reading_lesson_update_time`");
      // Marks the transaction for commit. If a DELETE throws, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps the connection usable even when a DELETE fails.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions from the write-ahead log back into the main
      // file. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had opened an outer transaction,
      // it is still active here, and VACUUM is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HskReadingBaseInfoDao.class, HskReadingBaseInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskReadingListPageDao.class, HskReadingListPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskReadingWordDao.class, HskReadingWordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskCategoryDao.class, HskCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskReadingLevelPageDao.class, HskReadingLevelPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskReadingSamplePageDao.class, HskReadingSamplePageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskReadingSentenceDao.class, HskReadingSentenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HskMainPageDao.class, HskMainPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadingLessonUpdateTimeDao.class, ReadingLessonUpdateTimeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public HskReadingBaseInfoDao hSKReadingBaseInfoDao() {
    // Fast path without locking once the field is set. This is correct only because the field is
    // volatile.
    if (_hSKReadingBaseInfoDao != null) {
      return _hSKReadingBaseInfoDao;
    } else {
      // Locks on this database object, the same lock every DAO accessor uses, so two threads
      // racing on first use cannot build two DAO instances.
      synchronized(this) {
        // Checked again inside the lock because another thread may have set the field between the
        // unlocked read and entering the lock.
        if(_hSKReadingBaseInfoDao == null) {
          _hSKReadingBaseInfoDao = new HskReadingBaseInfoDao_Impl(this);
        }
        return _hSKReadingBaseInfoDao;
      }
    }
  }

  @Override
  public HskReadingListPageDao hSKCategoryPageDao() {
    if (_hSKReadingCategoryPageDao != null) {
      return _hSKReadingCategoryPageDao;
    } else {
      synchronized(this) {
        if(_hSKReadingCategoryPageDao == null) {
          _hSKReadingCategoryPageDao = new HskReadingListPageDao_Impl(this);
        }
        return _hSKReadingCategoryPageDao;
      }
    }
  }

  @Override
  public HskReadingWordDao hSKWordsDao() {
    if (_hSKWordsDao != null) {
      return _hSKWordsDao;
    } else {
      synchronized(this) {
        if(_hSKWordsDao == null) {
          _hSKWordsDao = new HskReadingWordDao_Impl(this);
        }
        return _hSKWordsDao;
      }
    }
  }

  @Override
  public HskCategoryDao hskCategoryDao() {
    if (_hSKCategoryDao != null) {
      return _hSKCategoryDao;
    } else {
      synchronized(this) {
        if(_hSKCategoryDao == null) {
          _hSKCategoryDao = new HskCategoryDao_Impl(this);
        }
        return _hSKCategoryDao;
      }
    }
  }

  @Override
  public HskReadingLevelPageDao hskLevelPageDao() {
    if (_hSKReadingLevelPageDao != null) {
      return _hSKReadingLevelPageDao;
    } else {
      synchronized(this) {
        if(_hSKReadingLevelPageDao == null) {
          _hSKReadingLevelPageDao = new HskReadingLevelPageDao_Impl(this);
        }
        return _hSKReadingLevelPageDao;
      }
    }
  }

  @Override
  public HskReadingSamplePageDao hskSampleDao() {
    if (_hSKReadingSampleDao != null) {
      return _hSKReadingSampleDao;
    } else {
      synchronized(this) {
        if(_hSKReadingSampleDao == null) {
          _hSKReadingSampleDao = new HskReadingSamplePageDao_Impl(this);
        }
        return _hSKReadingSampleDao;
      }
    }
  }

  @Override
  public HskReadingSentenceDao hskSentenceDao() {
    if (_hSKReadingSentenceDao != null) {
      return _hSKReadingSentenceDao;
    } else {
      synchronized(this) {
        if(_hSKReadingSentenceDao == null) {
          _hSKReadingSentenceDao = new HskReadingSentenceDao_Impl(this);
        }
        return _hSKReadingSentenceDao;
      }
    }
  }

  @Override
  public HskMainPageDao mainPageDao() {
    if (_mainPageDao != null) {
      return _mainPageDao;
    } else {
      synchronized(this) {
        if(_mainPageDao == null) {
          _mainPageDao = new HskMainPageDao_Impl(this);
        }
        return _mainPageDao;
      }
    }
  }

  @Override
  public ReadingLessonUpdateTimeDao readingUpdateDao() {
    if (_readingLessonUpdateTimeDao != null) {
      return _readingLessonUpdateTimeDao;
    } else {
      synchronized(this) {
        if(_readingLessonUpdateTimeDao == null) {
          _readingLessonUpdateTimeDao = new ReadingLessonUpdateTimeDao_Impl(this);
        }
        return _readingLessonUpdateTimeDao;
      }
    }
  }
}
