/*
 * Room database over four course-keyed entity tables, opened once per process through getInstance
 * and shared by every caller of its DAOs. The instance is built lazily under a lock and registers
 * both migrations, so a file at version 1 or 2 is brought to version 3 step by step. It also
 * allows queries on the main thread.
 */
package com.dorsara.cn.data.database.kp

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.grammar.dao.KpCharDao
import app.grammar.dao.KpGrammarDao
import app.grammar.dao.KpSentenceDao
import app.grammar.dao.KpWordDao
import app.kp.entity.KpChar
import app.kp.entity.KpGrammar
import app.kp.entity.KpSentence
import app.kp.entity.KpWord
import com.dorsara.cn.base.MainApp

@Database(entities = [KpChar::class, KpGrammar::class, KpWord::class, KpSentence::class], version = 3, exportSchema = false)
abstract class KpDB : RoomDatabase() {
    abstract fun kpWordDao(): KpWordDao
    abstract fun kpSentenceDao(): KpSentenceDao
    abstract fun kpGrammarDao(): KpGrammarDao
    abstract fun kpChardDao(): KpCharDao
    companion object {
        /**
         * Volatile so a value written inside the synchronized block is seen by threads that read
         * it in the unlocked first check of getInstance.
         */
        @Volatile
        private var instance: KpDB? = null


        /**
         * Schema 1 to 2: the old word, grammar and char tables are dropped along with their rows.
         * Four tables with the `_2` suffix and one shared column set are then created, and IF NOT
         * EXISTS keeps each creation from failing if that table is already present.
         */
        val MIGRATION1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE `kp_word` ")
                database.execSQL("DROP TABLE `kp_grammar` ")
                database.execSQL("DROP TABLE `kp_char` ")
                // Each table is keyed on (courseId, uid), so a uid can appear once per course,
                // with timestamp and the info blob as its payload.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `kp_word_2` (" +
                            "`courseId` TEXT NOT NULL, " +
                            "`uid` TEXT NOT NULL, " +
                            "`timestamp` INTEGER NOT NULL, " +
                            "`info` BLOB NOT NULL, " +
                            "PRIMARY KEY(`courseId`, `uid`))")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `kp_sentence_2` (" +
                            "`courseId` TEXT NOT NULL, " +
                            "`uid` TEXT NOT NULL, " +
                            "`timestamp` INTEGER NOT NULL, " +
                            "`info` BLOB NOT NULL, " +
                            "PRIMARY KEY(`courseId`, `uid`))")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `kp_grammar_2` (" +
                            "`courseId` TEXT NOT NULL, " +
                            "`uid` TEXT NOT NULL, " +
                            "`timestamp` INTEGER NOT NULL, " +
                            "`info` BLOB NOT NULL, " +
                            "PRIMARY KEY(`courseId`, `uid`))")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `kp_char_2` (" +
                            "`courseId` TEXT NOT NULL, " +
                            "`uid` TEXT NOT NULL, " +
                            "`timestamp` INTEGER NOT NULL, " +
                            "`info` BLOB NOT NULL, " +
                            "PRIMARY KEY(`courseId`, `uid`))")
            }
        }

        /**
         * Schema 2 to 3 keeps every table's structure and only empties kp_grammar_2, so rows in
         * the other three tables survive.
         */
        val MIGRATION2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM `kp_grammar_2`")
            }
        }

        /**
         * The second null check inside the lock stops two racing first callers from each building
         * a database.
         */
        fun getInstance(): KpDB =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(MainApp.context, KpDB::class.java, "DorsaRaKpDB_new.db")
                    .addMigrations(MIGRATION1_2)
                    .addMigrations(MIGRATION2_3)
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
