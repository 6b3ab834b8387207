/*
 * Defines the Room database that stores per-user learning progress, items, coins, badges, notes,
 * missions and reading data in a file whose name includes the session number from AppPrefs. The
 * schema is at version 16. The companion object holds one Migration for each step from 1 to 16, so
 * a file left at an older version is upgraded step by step when Room first opens it. A brand-new
 * file instead gets its tables from the entity list, and InitCallback then seeds update-time rows
 * with the value -1, the same kind of row that several migrations also add. Callers reach the
 * database through a lazily built singleton guarded by double-checked locking. reset closes that
 * singleton, so the next access opens the file for whatever session number is current then.
 */
package com.dorsara.cn.data.database.user

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.course.model.LearnedCourse
import app.course.model.Profile
import app.course.model.UserSpecificInfo
import app.data.dao.AppMessageDao
import app.data.dao.DailyGoalCacheDao
import app.data.dao.DailyGoalDao
import app.data.dao.DailyMissionCacheDao
import app.data.dao.DailyMissionDao
import app.data.dao.DifficultKpDao
import app.data.dao.GamblingMissionDao
import app.data.dao.KpNoteCacheDao
import app.data.dao.KpNoteDao
import app.data.dao.LastLearnedUnitDao
import app.data.dao.LessonProgressDao
import app.data.dao.LetterWritingDao
import app.data.dao.LetterWritingInfoDao
import app.data.dao.LetterWritingStaticDao
import app.data.dao.MissionDao
import app.data.dao.NetworkSessionDao
import app.data.dao.ReadingQuizCountDao
import app.data.dao.ReviewProgressDao
import app.data.dao.SrsCacheDao
import app.data.dao.SrsDao
import app.data.dao.ThumbDao
import app.data.dao.UserBadgeDao
import app.data.dao.UserCoinDao
import app.data.dao.UserCommonDataUpdateTimeDao
import app.data.dao.UserDailyLearnTimeDao
import app.data.dao.UserInfoDao
import app.data.dao.UserItem2Dao
import app.data.dao.UserLearnDataUpdateTimeDao
import app.data.dao.UserStuffDao
import app.data.dao.UserSyncTimeDao
import app.data.dao.UserXpDao
import app.data.dao.BadgeProgressDao
import app.data.db.entity.AppMessage
import app.data.db.entity.BadgeProgress
import app.data.db.entity.CachedSession
import app.data.db.entity.CommonDataUpdateTime
import app.data.db.entity.DailyGoal
import app.data.db.entity.DailyGoalCache
import app.data.db.entity.DailyMission
import app.data.db.entity.DailyMissionCache
import app.data.db.entity.DifficultKp
import app.data.db.entity.KpNote
import app.data.db.entity.KpNoteCache
import app.data.db.entity.LastLearningUnit
import app.data.db.entity.LessonProgress
import app.data.db.entity.LetterWritingInfo
import app.data.db.entity.LetterWritingInfo2
import app.data.db.entity.LetterWritingStaticInfo
import app.data.db.entity.MissionEntity
import app.data.db.entity.ReadingQuizCount
import app.data.db.entity.ReviewMission
import app.data.db.entity.ReviewProgress
import app.data.db.entity.SrsCache
import app.data.db.entity.UnitThumb
import app.data.db.entity.UserBadge
import app.data.db.entity.UserCoin
import app.data.db.entity.UserDailyLearnTime
import app.data.db.entity.UserInfo
import app.data.db.entity.UserItemV2
import app.data.db.entity.UserLearnUpdateTime
import app.data.db.entity.UserSrs
import app.data.db.entity.UserStuff
import app.data.db.entity.UserSyncTime
import app.data.db.entity.UserXp
import app.hsk.entity.BookshelfEntry
import app.hsk.entity.CategoryScore
import app.hsk.entity.PremiumReviewProgress
import app.hsk.entity.ReadingHistory
import app.hsk.entity.ReadingProgress
import app.hsk.entity.RecommendEntry
import app.hsk.entity.WordSrs
import app.hsk.entity.WordSrsCache
import app.book.dao.BelvoLiaSyncTimeDao
import app.book.dao.CollectWordDao
import app.book.dao.DailyLearnTaskDao
import app.book.dao.DailyReviewTaskDao
import app.book.dao.LearnStageDao
import app.book.dao.LearnedBookIdDao
import app.book.dao.SrsGroupCacheDao
import app.book.dao.SrsGroupDao
import app.db.entity.CollectWord
import app.db.entity.BelvoLiaSyncTs
import app.db.entity.DailyLearnTask
import app.db.entity.DailyReviewTask
import app.db.entity.LearnStage
import app.db.entity.LearnedBookId
import app.db.entity.SrsGroup
import app.db.entity.SrsGroupCache
import app.reading.dao.CategoryScoreDao
import app.reading.dao.HskBookshelfDao
import app.reading.dao.HskReadingHistoryDao
import app.reading.dao.HskReadingProgressDao
import app.reading.dao.HskReadingWordSrsCacheDao
import app.reading.dao.HskReadingWordSrsDao
import app.reading.dao.HskRecommandDao
import app.reading.dao.PremiumReviewProgressDao
import app.reading.dao.ReadingKpNoteCacheDao
import app.reading.dao.ReadingKpNoteDao
import app.datasync.AppPrefs
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.MigrationFactory
import com.dorsara.cn.base.MainApp

/**
 * Room creates every class listed here as a table on a fresh install and checks those tables after
 * each upgrade, so each CREATE TABLE in a migration must match its entity exactly or opening the
 * file fails. Raising the version to 17 needs a Migration(16, 17) registered in the builder below:
 * no destructive fallback is configured, and Room throws when it finds no migration path from the
 * file's version. KpNote and KpNoteCache each appear twice, so the app.hsk ones are written with
 * full package names to tell them apart from the imported ones.
 */
@Database(
    entities = [
        DailyGoal::class,
        DailyGoalCache::class,
        UserXp::class,
        UserSrs::class,
        SrsCache::class,
        LessonProgress::class,
        DifficultKp::class,
        ReviewMission::class,
        ReviewProgress::class,
        UserSyncTime::class,
        UserDailyLearnTime::class,
        UserInfo::class,
        UserStuff::class,
        CachedSession::class,
        UserLearnUpdateTime::class,
        UserCoin::class,
        LastLearningUnit::class,
        UnitThumb::class,
        KpNote::class,
        KpNoteCache::class,
        AppMessage::class,
        LetterWritingInfo2::class,
        LetterWritingStaticInfo::class,
        DailyMission::class,
        DailyMissionCache::class,
        MissionEntity::class,
        UserItemV2::class,
        ReadingQuizCount::class,
        UserBadge::class,
        BadgeProgress::class,
        app.hsk.entity.KpNote::class,
        app.hsk.entity.KpNoteCache::class,
        BookshelfEntry::class,
        ReadingProgress::class,
        ReadingHistory::class,
        WordSrsCache::class,
        WordSrs::class,
        PremiumReviewProgress::class,
        CategoryScore::class,
        RecommendEntry::class,
        CommonDataUpdateTime::class,
        LetterWritingInfo::class,
        DailyLearnTask::class,
        DailyReviewTask::class,
        CollectWord::class,
        LearnedBookId::class,
        LearnStage::class,
        SrsGroupCache::class,
        SrsGroup::class,
        BelvoLiaSyncTs::class,
    ],
    version = 16,
    exportSchema = false
)
/**
 * Room generates the concrete subclass at build time and implements every abstract DAO accessor
 * below; callers obtain it only through the companion's instance property.
 */
abstract class UserDB : RoomDatabase() {

    // 每日目标 daily goal
    abstract fun dailyGoalDao(): DailyGoalDao

    // daily goal的缓存
    abstract fun dailyGoalCacheDao(): DailyGoalCacheDao

    // 经验
    abstract fun userXpDao(): UserXpDao

    // 记忆曲线
    abstract fun srsDao(): SrsDao

    // sync时json数据的cache
    abstract fun srsCacheDao(): SrsCacheDao

    // 已学习的课程的迄今为止的进度，比如：课程一共5步，用户已学习了4/5步
    abstract fun lessonProgressDao(): LessonProgressDao

    // 用户的不同困难度的项
    abstract fun difficultDao(): DifficultKpDao

    // 用于记录用户今天的应该完成的ai练习
    abstract fun aiReviewMissionDao(): MissionDao

    // 用于记录用户今天完成的ai练习的进度
    abstract fun aiReviewProgressInfoDao(): ReviewProgressDao

    // Like every accessor in this class, this one has no body and Room supplies it. The tables the
    // DAOs work on must exist on every upgrade path, which is why each table added after version 1
    // also has a CREATE TABLE in one of the migrations.
    abstract fun dailyMissionDao(): DailyMissionDao

    abstract fun dailyMissionCacheDao(): DailyMissionCacheDao

    abstract fun gamblingMissionDao(): GamblingMissionDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun userStuffDao(): UserStuffDao

    abstract fun userSyncTimeDao(): UserSyncTimeDao

    abstract fun userLearnTimeDao(): UserDailyLearnTimeDao

    abstract fun userLearnDataUpdateTimeDao(): UserLearnDataUpdateTimeDao

    abstract fun userCommonDataUpdateTimeDao(): UserCommonDataUpdateTimeDao

    abstract fun userCachedNetworkSessionDao(): NetworkSessionDao

    // Migration10to11 builds user_item_2, keyed by both id and type, and fills it from user_item,
    // so item rows created before version 11 carry over.
    abstract fun userItemDao2(): UserItem2Dao

    abstract fun userCoinDao(): UserCoinDao

    abstract fun badgeDao(): UserBadgeDao

    abstract fun badgeProgressDao(): BadgeProgressDao

    abstract fun readingQuizCounterDao(): ReadingQuizCountDao

    // 最后学习的
    abstract fun ttLastLearningUnitDao(): LastLearnedUnitDao

    abstract fun ttThumbInfoDao(): ThumbDao

    abstract fun kpNoteDao(): KpNoteDao

    abstract fun kpNoteCacheDao(): KpNoteCacheDao

    abstract fun appMsgDao(): AppMessageDao

    // Two letter-writing DAOs sit side by side, and the entity list likewise holds both
    // LetterWritingInfo and LetterWritingInfo2; the DAO classes decide which table each one reads.
    abstract fun privaDorWritingInfoDao(): LetterWritingDao

    abstract fun letterWritingInfoDao(): LetterWritingInfoDao

    abstract fun letterWritingStaticDao(): LetterWritingStaticDao

    // 以下是阅读模块新专用的
    abstract fun readingNoteDao(): ReadingKpNoteDao

    abstract fun readingNoteCacheDao(): ReadingKpNoteCacheDao

    // The hSK accessors and the two reading note accessors work on the tables that Migration14to15
    // creates for files upgraded from version 14.
    abstract fun hSKProgresssDao(): HskReadingProgressDao

    abstract fun hSKBookShelfDao(): HskBookshelfDao

    abstract fun hSKReadingHistoryDao(): HskReadingHistoryDao

    abstract fun hSKSRSDao(): HskReadingWordSrsDao

    abstract fun hSKSRSCacheDao(): HskReadingWordSrsCacheDao

    abstract fun premiumReviewDao(): PremiumReviewProgressDao

    abstract fun scoreDao(): CategoryScoreDao

    abstract fun recommandDao(): HskRecommandDao

    // The DAOs from here down work on the tables that Migration15to16 creates for files upgraded
    // from version 15.
    abstract fun dailyLearnTaskDao(): DailyLearnTaskDao

    abstract fun dailyReviewTaskDao(): DailyReviewTaskDao

    abstract fun collectWordDao(): CollectWordDao

    abstract fun learnedBookIdDao(): LearnedBookIdDao

    abstract fun learningItemDao(): LearnStageDao

    abstract fun syncTimeDao(): BelvoLiaSyncTimeDao

    abstract fun srsGroupDao(): SrsGroupDao

    abstract fun srsGroupCacheDao(): SrsGroupCacheDao

    companion object {

        /**
         * Volatile, so a thread whose first null check runs outside the lock still sees a database
         * fully published by another thread. Null means the database has not been built yet or was
         * cleared by reset.
         */
        @Volatile
        private var INSTANCE: UserDB? = null

        /**
         * Room calls onCreate only when it creates the database file from scratch, after it has
         * created all entity tables, so user_learn_data_update_time_table already exists for the
         * inserts. Files that are upgraded never reach this callback and get their update-time
         * rows from the migrations instead.
         */
        class InitCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Seeds 15 update-time rows, each with updateAt -1, for the course and type pairs
                // listed in initUpdateTimeString.
                initUpdateTimeString(db)
            }

        }

        private val Migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds wxnickname as a nullable column with no default, so SQLite gives every
                // existing user_info row NULL.
                database.execSQL("ALTER  TABLE `user_info` ADD COLUMN `wxnickname` TEXT ")
            }
        }

        private val Migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // For example, ("universal", "properties") produces REPLACE INTO
                // `user_learn_data_update_time_table` (`type`,`courseId`,`updateAt`)
                // VALUES('properties','universal',-1). The helper takes courseId first, but the
                // SQL puts type first. Both values are pasted inside single quotes, so neither
                // argument may contain a quote character.
                database.execSQL(generateInitUpdateTimeSQLString("universal", "properties"))
                // There is no WHERE clause, so every row's goal becomes 0.
                database.execSQL("update `user_daily_goal` set `goal` = 0")
                // Creates user_coin with an autoincrement id, so each coin record inserted gets a
                // new row instead of replacing an older one.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `user_coin` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,
                            `type` TEXT NOT NULL,
                            `amount` INTEGER NOT NULL,
                            `item` TEXT NOT NULL,
                            `unSync` INTEGER NOT NULL,
                            `createAt` INTEGER NOT NULL,
                            `json` TEXT NOT NULL
                        )""".trimIndent()
                )
                // user_item is keyed by id alone; Migration10to11 later copies its rows into
                // user_item_2, which widens the key to id and type.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `user_item` (
                            `id` TEXT NOT NULL,
                            `type` TEXT NOT NULL,
                            `state` INTEGER NOT NULL,
                            `json` TEXT NOT NULL,
                            `createdAt` INTEGER NOT NULL,
                            `unSync` INTEGER NOT NULL,
                            PRIMARY KEY (`id`)
                        )""".trimIndent()
                )
            }
        }

        /**
         * Copies kana lesson progress. Every ja_zh_main lesson whose id starts with H or h gets a
         * ja_zh_kana row with progress 1. The ja_zh_main rows stay as they are.
         */
        private val Migration3to4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor =
                    database.query("select * from `lesson_progress` where `courseId`='ja_zh_main'")
                // use closes the cursor even if a statement throws. On an empty result moveToFirst
                // returns false, so nothing is written and only the update-time row below is
                // added.
                cursor?.use { it ->
                    if (it.moveToFirst()) {
                        while (true) {
                            val lessonId =
                                it.getString(it.getColumnIndex("lessonId"))

                            // The second argument to startsWith turns on ignoreCase, so lessonId
                            // "H12" and "h12" both match and produce a row ('ja_zh_kana', 'H12',
                            // 1) or ('ja_zh_kana', 'h12', 1); "L3" is skipped. The id is bound as
                            // a parameter. REPLACE overwrites any ja_zh_kana row already stored
                            // under the same key with progress 1.
                            if (lessonId.startsWith("H", true)) {
                                database.execSQL(
                                    "REPLACE INTO `lesson_progress` (`courseId`,`lessonId`,`progress`) VALUES(" +
                                            "'ja_zh_kana', ?, 1)",
                                    arrayOf<Any?>(lessonId)
                                )
                            }
                            // moveToNext returns false after the last row, which is the only exit
                            // from the loop.
                            if (!it.moveToNext()) {
                                break
                            }
                        }
                    }
                }

                // Runs after the copy, so the ja_zh_kana/progress row starts at -1 just like a
                // fresh install's.
                database.execSQL(generateInitUpdateTimeSQLString("ja_zh_kana", "progress"))
            }
        }

        /**
         * The statements given to MigrationFactory do four things: drop ai_review_info; remove
         * ja_zh_main missions; add initialMastery with DEFAULT (0) so existing rows satisfy NOT
         * NULL; and create ai_review_progress_info, which holds one info text per course, review
         * type and date.
         */
        private val Migration4to5 = MigrationFactory.createMigration(
            4,
            5,
            "DROP TABLE `ai_review_info`",
            "delete from `ai_review_mission` where `courseId`='ja_zh_main'",
            "ALTER  TABLE `ai_review_mission` ADD COLUMN `initialMastery` REAL NOT NULL DEFAULT (0)",
            """
                CREATE TABLE IF NOT EXISTS `ai_review_progress_info` (
                    `courseId` TEXT NOT NULL, 
                    `reviewType` INTEGER NOT NULL, 
                    `info` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, 
                    PRIMARY KEY(`courseId`, `reviewType`, `date`)
                )
            """.trimIndent()
        )

        /**
         * Creates tt_last_learing_unit_info, with one unitId and REAL progress per (courseId,
         * lessonId), and tt_thumb, with a thumbs count and an isThumbed INTEGER per (unitId,
         * courseId). The table names must match the entity definitions character for character.
         */
        private val Migration5to6 = MigrationFactory.createMigration(
            5,
            6,
            """
                CREATE TABLE IF NOT EXISTS `tt_last_learing_unit_info` (
                    `courseId` TEXT NOT NULL, 
                    `lessonId` TEXT NOT NULL, 
                    `unitId` TEXT NOT NULL,
                    `progress` REAL NOT NULL,
                    PRIMARY KEY(`courseId`, `lessonId`)
                )
            """.trimIndent(),
            """
                CREATE TABLE IF NOT EXISTS `tt_thumb` (
                    `unitId` TEXT NOT NULL, 
                    `courseId` TEXT NOT NULL, 
                    `thumbs` INTEGER NOT NULL,
                    `isThumbed` INTEGER NOT NULL,
                    PRIMARY KEY(`unitId`, `courseId`)
                )
            """.trimIndent(),
        )

        /**
         * Creates kp_note, with content and createAt per (langPair, kpId), and kp_note_cache, with
         * one uuid for the same key. It then seeds the ja_zh_main/kpnotes update-time row.
         */
        private val Migration6to7 = MigrationFactory.createMigration(
            6,
            7,
            """
                CREATE TABLE IF NOT EXISTS `kp_note` (
                    `langPair` TEXT NOT NULL, 
                    `kpId` TEXT NOT NULL, 
                    `content` TEXT NOT NULL, 
                    `createAt` INTEGER NOT NULL,
                    PRIMARY KEY(`langPair`, `kpId`)
                )
            """.trimIndent(),
            """
                CREATE TABLE IF NOT EXISTS `kp_note_cache` (
                    `langPair` TEXT NOT NULL, 
                    `kpId` TEXT NOT NULL, 
                    `uuid` TEXT NOT NULL,
                    PRIMARY KEY(`langPair`, `kpId`)
                )
            """.trimIndent(),
            generateInitUpdateTimeSQLString("ja_zh_main", "kpnotes"),
        )

        /**
         * Adds userExtra to user_info and fills it with JSON describing one learned course,
         * ja_zh_main. It also seeds four ko_zh_main update-time rows.
         */
        private val Migration8to9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Integer division drops the milliseconds: 12_345 ms becomes 12 s. The same
                // seconds value is used for the LearnedCourse time fields and for the
                // UserSpecificInfo.
                val syncedTimeInSecond = DeviceInfo.getSyncedTimeMillis() / 1000
                val profile = Profile()
                val learnedCourses = listOf<LearnedCourse>(
                    LearnedCourse(
                        "ja_zh_main",
                        syncedTimeInSecond,
                        1,
                        syncedTimeInSecond
                    )
                )
                val userSpecificInfo = UserSpecificInfo(learnedCourses, profile, syncedTimeInSecond)
                // The JSON is built before any SQL runs, so every row below receives the same
                // text.
                val json = JsonHelper.toJson2(userSpecificInfo)
                // The column has to exist before the following update writes into it. A new
                // nullable TEXT column starts as NULL.
                database.execSQL("ALTER TABLE `user_info` ADD COLUMN `userExtra` TEXT")
                // There is no WHERE clause, so every user_info row gets this JSON. Binding it as a
                // parameter means its quotes need no escaping.
                database.execSQL("update `user_info` set `userExtra` = ?", arrayOf<Any?>(json))
                // ko_zh_main gets progress, difficulty, srs and kpnotes rows here; its letter row
                // is added only in Migration13to14.
                database.execSQL(generateInitUpdateTimeSQLString("ko_zh_main", "progress"))
                database.execSQL(generateInitUpdateTimeSQLString("ko_zh_main", "difficulty"))
                database.execSQL(generateInitUpdateTimeSQLString("ko_zh_main", "srs"))
                database.execSQL(generateInitUpdateTimeSQLString("ko_zh_main", "kpnotes"))
            }
        }

        /**
         * Seeds ja_zh_main/letter-srs. It creates letter_writing_info_table, with one info per
         * (text, langTag), and letter_writing_static_table, with one info per langTag.
         */
        private val Migration9to10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(generateInitUpdateTimeSQLString("ja_zh_main", "letter-srs"))
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `letter_writing_info_table` (
                        `text` TEXT NOT NULL,
                        `langTag` TEXT NOT NULL,
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`text`, `langTag`)
                        )""".trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `letter_writing_static_table` (
                        `langTag` TEXT NOT NULL,
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`langTag`)
                        )""".trimIndent()
                )
            }
        }

        /**
         * Seeds universal/mission, creates the mission tables and user_item_2, and then copies
         * every user_item row into user_item_2.
         */
        private val Migration10to11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(generateInitUpdateTimeSQLString("universal", "mission"))
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `daily_mission_table` (
                        `date` TEXT NOT NULL,
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`date`)
                        )""".trimIndent()
                )
                // Keyed by date alone, so the table can hold at most one token for each date.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `daily_mission_cache_table` (
                        `token` TEXT NOT NULL,
                        `date` TEXT NOT NULL,
                        PRIMARY KEY(`date`)
                        )""".trimIndent()
                )

                // gambling_mission_table holds one info per id.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `gambling_mission_table` (
                        `id` TEXT NOT NULL,
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`id`)
                        )""".trimIndent()
                )

                // Keyed by (id, type), so the same id may now appear under different types, which
                // user_item's id-only key did not allow.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `user_item_2` (
                            `id` TEXT NOT NULL,
                            `type` TEXT NOT NULL,
                            `state` INTEGER NOT NULL,
                            `json` TEXT NOT NULL,
                            `createdAt` INTEGER NOT NULL,
                            `unSync` INTEGER NOT NULL,
                            PRIMARY KEY (`id`,`type`)
                        )
                    """.trimIndent()
                )


                // Must run after user_item_2 is created. Columns are looked up by name, and each
                // row is written through REPLACE with bound values. The user_item rows are read
                // but not removed.
                val cursor2 =
                    database.query("select * from `user_item`")
                // An empty user_item leaves user_item_2 empty, because moveToFirst returns false.
                cursor2?.use { it ->
                    if (it.moveToFirst()) {
                        while (true) {
                            val id =
                                it.getString(it.getColumnIndex("id"))
                            val type =
                                it.getString(it.getColumnIndex("type"))
                            val state = it.getInt(it.getColumnIndex("state"))
                            val json = it.getString(it.getColumnIndex("json"))
                            val createdAt = it.getLong(it.getColumnIndex("createdAt"))
                            val unSync = it.getInt(it.getColumnIndex("unSync"))

                            val insertSql =
                                "REPLACE INTO `user_item_2` (`id`,`type`,`state`,`json`,`createdAt`,`unSync`) VALUES(?,?,?,?,?,?)"
                            database.execSQL(insertSql, arrayOf<Any?>(id, type, state, json, createdAt, unSync))

                            if (!it.moveToNext()) {
                                break
                            }
                        }
                    }
                }
            }
        }

        /**
         * Creates reading_quiz_count, with times and lastDate per (courseId, id);
         * user_badge_table, with one json per type; and badge_progress_table, with one json per
         * key. It then seeds universal/badges.
         */
        private val Migration11to12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `reading_quiz_count` (
                            `id` TEXT NOT NULL,
                            `courseId` TEXT NOT NULL,
                            `lastDate` TEXT NOT NULL,
                            `times` INTEGER NOT NULL,
                            PRIMARY KEY(`courseId`, `id`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `user_badge_table` (
                            `type` TEXT NOT NULL,
                            `json` TEXT NOT NULL,
                            PRIMARY KEY(`type`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `badge_progress_table` (
                            `key` TEXT NOT NULL,
                            `json` TEXT NOT NULL,
                            PRIMARY KEY(`key`)
                        )
                    """.trimIndent()
                )

                database.execSQL(generateInitUpdateTimeSQLString("universal", "badges"))
            }
        }

        /**
         * Deletes every row from both ai review tables and leaves their columns unchanged. These
         * are the same two deletes that the inline 7-to-8 step performs.
         */
        private val Migration12to13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM `ai_review_progress_info`")
                database.execSQL("DELETE FROM `ai_review_mission`")
            }
        }

        /**
         * Seeds ko_zh_main/letter and creates ko_letter_writing_info_table, which holds a score
         * and updateAt per (cid, text).
         */
        private val Migration13to14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(generateInitUpdateTimeSQLString("ko_zh_main", "letter"))
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `ko_letter_writing_info_table` (
                            `cid` TEXT NOT NULL,
                            `text` TEXT NOT NULL,
                            `score` INTEGER NOT NULL,
                            `updateAt` INTEGER NOT NULL,
                            PRIMARY KEY(`cid`, `text`)
                        )
                    """.trimIndent()
                )
            }
        }



        /**
         * Creates the reading note tables and the hsk reading, review, score and recommendation
         * tables. No update-time rows are seeded in this step.
         */
        private val Migration14to15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `reading_kp_note` (
                        `langPair` TEXT NOT NULL, 
                        `kpId` TEXT NOT NULL, 
                        `content` TEXT NOT NULL, 
                        `createAt` INTEGER NOT NULL,
                        PRIMARY KEY(`langPair`, `kpId`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `reading_kp_note_cache` (
                        `langPair` TEXT NOT NULL, 
                        `kpId` TEXT NOT NULL, 
                        `uuid` TEXT NOT NULL,
                        PRIMARY KEY(`langPair`, `kpId`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_bookshelf_table` (
                            `key` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `createAt` INTEGER NOT NULL,
                            PRIMARY KEY(`key`, `id`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_reading_progress_table` (
                            `key` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `progress` INTEGER NOT NULL,
                            PRIMARY KEY(`key`, `id`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_reading_history_table` (
                            `key` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `lastUpdateTime` INTEGER NOT NULL,
                            PRIMARY KEY(`key`, `id`)
                        )
                    """.trimIndent()
                )

                // The key spans key, uuid and id, so one uuid can be stored against several ids.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_reading_word_srs_cache_table` (
                            `uuid` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `key` TEXT NOT NULL,
                            PRIMARY KEY(`key`, `uuid`, `id`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_reading_word_srs_table` (
                            `key` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `deprecated` INTEGER NOT NULL,
                            `createAt` INTEGER NOT NULL,
                            `srsValue` TEXT NOT NULL,
                            PRIMARY KEY(`key`, `id`)
                        )
                    """.trimIndent()
                )

                // The four-column key allows one info per key, premiumType, reviewType and date.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `premium_review_progress_info` (
                            `key` TEXT NOT NULL,
                            `premiumType` INTEGER NOT NULL,
                            `reviewType` INTEGER NOT NULL,
                            `info` TEXT NOT NULL,
                            `date` TEXT NOT NULL,
                            PRIMARY KEY(`key`, `premiumType`, `reviewType`, `date`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `category_scroe_table` (
                            `key` TEXT NOT NULL,
                            `id` TEXT NOT NULL,
                            `score` INTEGER NOT NULL,
                            PRIMARY KEY(`key`, `id`)
                        )
                    """.trimIndent()
                )

                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `hsk_recommand_table` (
                            `key` TEXT NOT NULL,
                            `info` TEXT NOT NULL,
                            PRIMARY KEY(`key`)
                        )
                    """.trimIndent()
                )

                // Holds one updateAt per type and has no course column, unlike the rows
                // generateInitUpdateTimeSQLString writes to user_learn_data_update_time_table.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `user_common_data_update_time_table` (
                            `type` TEXT NOT NULL,
                            `updateAt` INTEGER NOT NULL,
                            PRIMARY KEY(`type`)
                        )
                    """.trimIndent()
                )
            }
        }

        /**
         * Creates the book-learning tables: tasks, collected words, learned books, learn stages,
         * srs groups, their cache and sync timestamps. Each is keyed by an identifier together
         * with lang.
         */
        private val Migration15to16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `daily_learn_task` (
                        `bookid` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL, 
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`bookid`, `lang`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `daily_review_task` (
                        `bookid` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL, 
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`bookid`, `lang`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `collect_word_table` (
                        `id` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL, 
                        `ts` INTEGER NOT NULL,
                        PRIMARY KEY(`id`, `lang`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `learned_book_id_table` (
                        `id` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL,
                        `includesWriting` INTEGER NOT NULL,
                        `learningGoal` INTEGER NOT NULL,
                        `reviewGoal` INTEGER NOT NULL,
                        `ts` INTEGER NOT NULL,
                        PRIMARY KEY(`id`, `lang`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `learn_stage_table` (
                        `id` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL, 
                        `step` INTEGER NOT NULL, 
                        `ts` INTEGER NOT NULL, 
                        PRIMARY KEY(`id`, `lang`)
                    )
                """.trimIndent()
                )

                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `srs_group_table` (
                        `id` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL,
                        `info` TEXT NOT NULL,
                        PRIMARY KEY(`id`, `lang`)
                    )
                """.trimIndent()
                )

                // id is not part of the key, so each (token, lang) maps to a single id.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `srs_group_cache_table` (
                        `token` TEXT NOT NULL, 
                        `id` TEXT NOT NULL,
                        `lang` TEXT NOT NULL,
                        PRIMARY KEY(`token`, `lang`)
                    )
                """.trimIndent()
                )

                // Stores one ts per (type, lang).
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `char_lesson_sync_ts_table` (
                        `type` TEXT NOT NULL, 
                        `lang` TEXT NOT NULL,
                        `ts` INTEGER NOT NULL,
                        PRIMARY KEY(`type`, `lang`)
                    )
                """.trimIndent()
                )
            }
        }


        /**
         * Returns the single UserDB, building it on first use.
         */
        val instance: UserDB
            @JvmName("instance")
            get() {
                // Read on every access, but it only matters when a new build happens. With
                // sessionDBNum 3 the file is "dorsara_user_info_3.db". A later change to the
                // number takes effect only after reset clears INSTANCE.
                val sessionDBNum = AppPrefs.instance.sessionDBNum
                // Double-checked locking: the unlocked check returns quickly once the database is
                // built, and the second check inside the lock stops two threads that both saw null
                // from building twice.
                return INSTANCE ?: synchronized(UserDB::class) {
                    // build does not open the file; Room opens it on the first query, and that is
                    // when the migrations or InitCallback run. The three addMigrations calls are
                    // combined into one set, with the 7-to-8 step created inline.
                    // allowMainThreadQueries stops Room from throwing when a query runs on the
                    // main thread.
                    INSTANCE ?: Room.databaseBuilder(
                        MainApp.context, UserDB::class.java,
                        "dorsara_user_info_$sessionDBNum.db"
                    ).addCallback(InitCallback())
                        .addMigrations(
                            Migration1to2,
                            Migration2to3,
                            Migration3to4,
                            Migration4to5,
                            Migration5to6,
                            Migration6to7
                        )
                        .addMigrations(
                            MigrationFactory.createMigration(
                                7,
                                8,
                                """
                                    CREATE TABLE IF NOT EXISTS `app_msg` (
                                        `msg_id` TEXT NOT NULL, 
                                        `unread` INTEGER NOT NULL, 
                                        `created_at` INTEGER NOT NULL,
                                        `message_json` TEXT NOT NULL,
                                        `summary` TEXT NOT NULL,
                                        `title` TEXT NOT NULL,
                                        `format` INTEGER NOT NULL,
                                        `type` INTEGER NOT NULL,
                                        PRIMARY KEY(`msg_id`)
                                    )
                                """.trimIndent(),
                                "delete from `ai_review_mission`",
                                "delete from `ai_review_progress_info`",
                            )
                        )
                        .addMigrations(
                            Migration8to9,
                            Migration9to10,
                            Migration10to11,
                            Migration11to12,
                            Migration12to13,
                            Migration13to14,
                            Migration14to15,
                            Migration15to16,
                        )
                        .allowMainThreadQueries()
                        .build()
                        .apply {
                            // INSTANCE is assigned while the lock is still held, so a thread
                            // waiting on the lock finds it non-null on its second check.
                            INSTANCE = this
                        }
                }
            }



        fun getInstance(): UserDB = instance

        /**
         * Closes the current database and clears the singleton. The next access to instance builds
         * a new one, using the session number current at that time.
         */
        fun reset() {
            INSTANCE?.close()
            INSTANCE = null
        }

        // 在建立新的数据库之际建立时间戳
        private fun generateInitUpdateTimeSQLString(courseId: String, type: String) =
            "REPLACE INTO `user_learn_data_update_time_table` (`type`,`courseId`,`updateAt`) VALUES(" +
                    "'$type'," +
                    "'$courseId'," +
                    "-1" +
                    ")"

        /**
         * Called only from InitCallback.onCreate. It writes 15 update-time rows, each with
         * updateAt -1: five for ja_zh_main, one for ja_zh_kana, four for universal and five for
         * ko_zh_main.
         */
        private fun initUpdateTimeString(db: SupportSQLiteDatabase) {
            // ja_zh_main gets progress, difficulty, srs, kpnotes and letter-srs, matching what
            // upgrades add across Migration6to7 and Migration9to10 and earlier versions.
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_main",
                    "progress"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_main",
                    "difficulty"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_main",
                    "srs"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_main",
                    "kpnotes"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_main",
                    "letter-srs"
                )
            )
            // ja_zh_kana has only a progress row, which is the same row Migration3to4 adds on
            // upgrade.
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ja_zh_kana",
                    "progress"
                )
            )
            // Of the universal types, properties, mission and badges are also added by migrations;
            // xp is seeded only here, for new files.
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "universal",
                    "properties"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "universal",
                    "xp"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "universal",
                    "mission"
                )
            )

            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "universal",
                    "badges"
                )
            )
            // ko_zh_main gets the same four types Migration8to9 seeds, plus letter, which is added
            // in the final step here.
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ko_zh_main",
                    "progress"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ko_zh_main",
                    "difficulty"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ko_zh_main",
                    "srs"
                )
            )
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ko_zh_main",
                    "kpnotes"
                )
            )
            // letter, not letter-srs, is the type used for ko_zh_main; it matches the row that
            // Migration13to14 writes.
            db.execSQL(
                generateInitUpdateTimeSQLString(
                    "ko_zh_main",
                    "letter"
                )
            )
        }
    }
}
