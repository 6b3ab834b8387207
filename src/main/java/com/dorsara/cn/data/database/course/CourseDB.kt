/*
 * Defines the course-structure Room database, stored as coursestructure.db at schema version 6,
 * with fifteen entity tables and one DAO accessor for each. A lazily built singleton, guarded by
 * double-checked locking, hands out the instance. It registers five migrations that take an older
 * file from version 1 up to 6 one step at a time, and every step only creates tables. The
 * companion also holds string constants named after course-info categories.
 */
package com.dorsara.cn.data.database.course

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.course.dao.CourseInfoDao
import app.course.dao.CourseIntegrityDao
import app.course.dao.HomophoneDao
import app.course.dao.LessonPackageDao
import app.course.dao.MnemonicsDao
import app.course.dao.PosInfoDao
import app.course.dao.SentenceTagInfoDao
import app.course.dao.WordFormInfoDao
import app.japanese.dao.TalraRiaMappingDao
import app.japanese.dao.JaKpMappingDao
import app.japanese.dao.JaKpSentenceMappingDao
import app.database.dao.AbbrFormInfoDao
import app.database.dao.IrregFormInfoDao
import app.database.dao.KoKpMappingDao
import app.database.dao.KoKpSentenceMappingDao
import k.f.a.e0.a.y.b.course_entity.CourseInfo
import k.f.a.e0.a.y.b.course_entity.CourseIntegrity
import k.f.a.e0.a.y.b.course_entity.Homophones
import k.f.a.e0.a.y.b.course_entity.LessonPackage
import k.f.a.e0.a.y.b.course_entity.Mnemonics
import k.f.a.e0.a.y.b.course_entity.PosInfo
import k.f.a.e0.a.y.b.course_entity.SentenceTagInfo
import k.f.a.e0.a.y.b.course_entity.WordFormInfo
import app.data.mapping.TalraRiaMapping
import app.data.mapping.JaKpMapping
import app.data.mapping.JaKpSentenceMapping
import app.data.form.AbbrFormInfo
import app.data.form.IrregFormInfo
import app.data.form.KoKpMapping
import app.data.form.KoKpSentenceMapping
import com.dorsara.cn.base.MainApp

/**
 * There is no destructive fallback, so raising the version past 6 needs a matching Migration
 * registered in buildDatabase. After migrating, Room checks that the tables match these entities
 * and refuses to open if they do not.
 */
@Database(
    entities = [CourseInfo::class,
        CourseIntegrity::class,
        JaKpMapping::class,
        JaKpSentenceMapping::class,
        WordFormInfo::class,
        PosInfo::class,
        Mnemonics::class,
        SentenceTagInfo::class,
        TalraRiaMapping::class,
        LessonPackage::class,
        Homophones::class,
        AbbrFormInfo::class,
        IrregFormInfo::class,
        KoKpMapping::class,
        KoKpSentenceMapping::class,], version = 6, exportSchema = false
)
abstract class CourseDB : RoomDatabase() {
    abstract fun courseInfoDao(): CourseInfoDao

    abstract fun courseIntergrityDao(): CourseIntegrityDao

    abstract fun jaKpMappingDao(): JaKpMappingDao

    abstract fun jaSentenceMappingDao(): JaKpSentenceMappingDao

    abstract fun wordFormDao(): WordFormInfoDao


    abstract fun posDao(): PosInfoDao

    abstract fun mnemonicsDao(): MnemonicsDao

    abstract fun sentenceTagDao(): SentenceTagInfoDao

    abstract fun talraRiaMappingDao(): TalraRiaMappingDao

    abstract fun lessonPackageDao(): LessonPackageDao
    abstract fun homoPhonesDao(): HomophoneDao

    abstract fun abbrFormInfoDao(): AbbrFormInfoDao
    abstract fun irregFormInfoDao(): IrregFormInfoDao

    abstract fun koKpMappingDao(): KoKpMappingDao
    abstract fun koSentenceMappingDao(): KoKpSentenceMappingDao

    companion object {
        @Volatile
        private var INSTANCE: CourseDB? = null

        const val COURSE_INFO_CATEGROY_KP = "kps"
        const val COURSE_INFO_CATEGROY_TOPIC_GROUP = "topicGroups"
        const val COURSE_INFO_CATEGROY_WORD_FORM_INFO = "wordFormInfo"
        const val COURSE_INFO_CATEGROY_POS_INFO = "posInfo"
        const val COURSE_INFO_MNEMONICS = "mnemonics"
        const val COURSE_INFO_SENTENCE_TAG_INFO = "sTagInfo"
        const val COURSE_INFO_TOPICS = "topics"
        const val COURSE_INFO_HOMOPHONES = "homophones"

        const val COURSE_INFO_IRREG = "irregFormInfo"
        const val COURSE_INFO_ABBR = "abbrFormInfo"


        fun getInstance(): CourseDB {
            // This locks on the companion object. The inner null check keeps two racing first
            // callers from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }
        }

        /**
         * Each migration only runs CREATE TABLE IF NOT EXISTS, so existing rows are kept and a
         * table that is already present is left alone. Column types, NOT NULL flags and composite
         * primary keys must equal what Room derives from the matching entity, or the schema check
         * after migration fails.
         */
        val MIGRATION1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `ja_kp_sentence_mapping` (`courseId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `sentences` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonId`))")
            }
        }

        val MIGRATION2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `mnemonics` (`courseId` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT NOT NULL, `formula` TEXT NOT NULL, PRIMARY KEY(`courseId`, `text`))")
                // Both tables are created in the same 2→3 step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ja_kana_mapping` (`courseId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonId`))")
            }
        }
        val MIGRATION3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room compares tables by name, so this exact spelling must stay in step with the
                // table name of the entity it backs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sentencet_tag_info` (`courseId` TEXT NOT NULL, `tag` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`courseId`, `tag`))")
            }
        }

        val MIGRATION4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `homophones` (`courseId` TEXT NOT NULL, `text` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`courseId`, `text`))")
            }
        }

        /**
         * This step adds four tables. irreg_form_info and abbr_form_info share one column layout,
         * keyed by course id and word-form code.
         */
        val MIGRATION5_6 = object : Migration(5, 6) {
            override fun migrate(_db: SupportSQLiteDatabase) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ko_kp_mapping` (`courseId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `grammars` TEXT NOT NULL, `words` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonId`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ko_kp_sentence_mapping` (`courseId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `sentences` TEXT NOT NULL, PRIMARY KEY(`courseId`, `lessonId`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `irreg_form_info` (`courseId` TEXT NOT NULL, `wordFormCode` INTEGER NOT NULL, `title` TEXT NOT NULL, `explanation` TEXT NOT NULL, PRIMARY KEY(`courseId`, `wordFormCode`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `abbr_form_info` (`courseId` TEXT NOT NULL, `wordFormCode` INTEGER NOT NULL, `title` TEXT NOT NULL, `explanation` TEXT NOT NULL, PRIMARY KEY(`courseId`, `wordFormCode`))")
            }
        }

        /**
         * Room runs the migrations in sequence, starting from the file's stored version. A file at
         * version 3 runs 3→4, 4→5 and 5→6 in that order, while a new file is created directly at
         * version 6 and runs none of them. MainApp.context is read only here, on the first build,
         * so it has to be ready before the first getInstance call. Main-thread queries are
         * allowed, so DAO calls made on the UI thread do not throw.
         */
        private fun buildDatabase(): CourseDB {
            return Room.databaseBuilder(
                MainApp.context,
                CourseDB::class.java,
                "coursestructure.db"
            )
                .addMigrations(MIGRATION1_2)
                .addMigrations(MIGRATION2_3)
                .addMigrations(MIGRATION3_4)
                .addMigrations(MIGRATION4_5)
                .addMigrations(MIGRATION5_6)
                .allowMainThreadQueries()
                .build()
        }
    }

}
