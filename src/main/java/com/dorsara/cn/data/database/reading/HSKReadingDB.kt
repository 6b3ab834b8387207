/*
 * Room database at version 1 over nine reading-related entity tables, with one DAO accessor per
 * table, handed out as a lazily built process-wide singleton that allows main-thread queries.
 */
package com.dorsara.cn.data.database.reading

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.hsk.entity.CategoryEntry
import app.hsk.entity.ReadingBaseInfo
import app.hsk.entity.ReadingLessonUpdateTime
import app.hsk.entity.ReadingLevelPage
import app.hsk.entity.ReadingListPage
import app.hsk.entity.ReadingSamplePage
import app.hsk.entity.ReadingSentence
import app.hsk.entity.ReadingWord
import app.hsk.entity.MainPage
import app.reading.dao.HskCategoryDao
import app.reading.dao.HskMainPageDao
import app.reading.dao.HskReadingBaseInfoDao
import app.reading.dao.HskReadingLevelPageDao
import app.reading.dao.HskReadingListPageDao
import app.reading.dao.HskReadingSamplePageDao
import app.reading.dao.HskReadingSentenceDao
import app.reading.dao.HskReadingWordDao
import app.reading.dao.ReadingLessonUpdateTimeDao
import com.dorsara.cn.base.MainApp

/**
 * No migrations are registered here, so under Room's rules, raising this version without adding a
 * Migration to the builder makes opening an existing file fail.
 */
@Database(entities = [ReadingBaseInfo::class, ReadingListPage::class, ReadingSentence::class, ReadingWord::class, CategoryEntry::class, ReadingLevelPage::class, ReadingSamplePage::class, MainPage::class, ReadingLessonUpdateTime::class], version = 1, exportSchema = false)
abstract class HSKReadingDB : RoomDatabase() {

    abstract fun hSKReadingBaseInfoDao(): HskReadingBaseInfoDao // hsk 基础信息查询方法
    abstract fun hSKCategoryPageDao(): HskReadingListPageDao // hsk 阅读类别查询方法
    abstract fun hSKWordsDao(): HskReadingWordDao // hsk 词语查询方法
    abstract fun hskSentenceDao(): HskReadingSentenceDao // hsk 句子查询方法
    abstract fun hskCategoryDao(): HskCategoryDao // hsk 阅读类别查询方法
    abstract fun hskLevelPageDao(): HskReadingLevelPageDao // hsk 阅读级别页面查询方法
    abstract fun hskSampleDao(): HskReadingSamplePageDao // hsk 样例页面查询方法
    abstract fun mainPageDao(): HskMainPageDao // hsk 主页查询方法
    abstract fun readingUpdateDao(): ReadingLessonUpdateTimeDao // hsk 阅读更新时间查询方法

    companion object {
        /**
         * Volatile so the reference published inside the lock is visible to the unlocked first
         * read.
         */
        @Volatile
        private var instance: HSKReadingDB? = null
        /**
         * Checks instance before the lock and again inside the lock on the class object, so
         * concurrent first calls build only one database for room_abt_hsk_reading.db.
         */
        fun getInstance(): HSKReadingDB {
            return instance ?: synchronized(HSKReadingDB::class) {
                instance
                        ?: Room.databaseBuilder(MainApp.context,
                                HSKReadingDB::class.java, "room_abt_hsk_reading.db")
                                .allowMainThreadQueries().build().also { instance = it }
            }
        }
    }
}
