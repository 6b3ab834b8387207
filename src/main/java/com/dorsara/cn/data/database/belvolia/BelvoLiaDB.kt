/*
 * Opens one shared Room database file, char_lesson.db, at schema version 1. It holds component,
 * character-to-component, character-word, book summary and book word list tables. Each abstract
 * accessor returns the DAO for one of these tables. Callers reach the database only through
 * getInstance, which builds it on first use.
 */
package com.dorsara.cn.data.database.belvolia

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.book.dao.BookSummaryDao
import app.book.dao.BookWordListDao
import app.book.dao.CharToComponentDao
import app.book.dao.CharWordDao
import app.book.dao.ComponentInfoDao
import app.db.entity.BookSummary
import app.db.entity.BookWordList
import app.db.entity.CharToComponent
import app.db.entity.CharWord
import app.db.entity.ComponentInfo
import com.dorsara.cn.base.MainApp

@Database(
    entities = [ComponentInfo::class,
        CharToComponent::class,
        CharWord::class, BookSummary::class, BookWordList::class], version = 1, exportSchema = false
)
abstract class BelvoLiaDB : RoomDatabase() {
    abstract fun componentInfoDao(): ComponentInfoDao
    abstract fun char2ComponentIdDao(): CharToComponentDao
    abstract fun charWordDao(): CharWordDao

    abstract fun bookSummaryDao(): BookSummaryDao
    abstract fun bookWordListDao(): BookWordListDao

    companion object {
        @Volatile
        private var instance: BelvoLiaDB? = null


        fun getInstance(): BelvoLiaDB {
            // The unlocked read lets later calls skip synchronization. The second null check
            // inside the lock stops two threads that both saw null from each building a database.
            return instance ?: synchronized(BelvoLiaDB::class) {
                instance ?: Room.databaseBuilder(
                    MainApp.context,
                    BelvoLiaDB::class.java,
                    "char_lesson.db"
                )
                    .allowMainThreadQueries()
                    .build()
                    .also {
                        instance = it
                    }
            }
        }
    }


}
