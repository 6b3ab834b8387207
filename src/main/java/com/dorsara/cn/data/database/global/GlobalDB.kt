/*
 * Defines the app-wide Room database. It holds user info, course versions, a global time row, app
 * preferences with their update times, API cache entries and user accounts, each reached through
 * its own DAO accessor. getInstance lazily builds one shared instance. It chains four migrations
 * that upgrade an older file from version 1 to 5, creating the tables added at each version.
 */
package com.dorsara.cn.data.database.global

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.account.UserAccount
import app.account.UserAccountDao
import app.cache.dao.ApiCacheDao
import app.cache.dao.AppPreferenceDao
import app.cache.dao.CourseVersionDao
import app.cache.dao.GlobalTimeDao
import app.cache.dao.UpdateTimeDao
import app.cache.dao.UserInfoDao
import app.cache.entity.ApiCache
import app.cache.entity.AppPreference
import app.cache.entity.AppPreferenceUpdateTime
import app.cache.entity.CourseVersion
import app.cache.entity.GlobalTime
import app.cache.entity.UserGlobalInfo
import app.util.MigrationFactory
import com.dorsara.cn.base.MainApp

@Database(
    entities = [UserGlobalInfo::class, CourseVersion::class, GlobalTime::class, AppPreference::class, AppPreferenceUpdateTime::class, ApiCache::class, UserAccount::class], version = 5, exportSchema = false
)
abstract class GlobalDB : RoomDatabase() {
    abstract fun userGlobalInfoDao(): UserInfoDao
    abstract fun courseVersionDao(): CourseVersionDao
    abstract fun globalTimeDao(): GlobalTimeDao
    abstract fun appPrefDao(): AppPreferenceDao
    abstract fun appPrefUpdateTimeDao(): UpdateTimeDao
    abstract fun apiCache(): ApiCacheDao
    abstract fun userAccountDao(): UserAccountDao

    companion object {
        @Volatile
        private var instance: GlobalDB? = null

        /**
         * Same double-checked locking as the other databases. DorsaRaGlobalDB.db opens at version
         * 5 with main-thread queries allowed.
         */
        fun getInstance(): GlobalDB {
            return instance ?: synchronized(this) {
                // MigrationFactory builds the first three steps from raw SQL strings, one string
                // per table added, while the 4→5 step is written out below. A file at version 2
                // therefore runs 2→3, which creates both preference tables, then 3→4 and 4→5.
                instance ?: Room.databaseBuilder(
                    MainApp.context,
                    GlobalDB::class.java,
                    "DorsaRaGlobalDB.db"
                ).addMigrations(MigrationFactory.createMigration(1, 2,
                    "CREATE TABLE IF NOT EXISTS `global_time` (`id` INTEGER NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`id`))"),
                    MigrationFactory.createMigration(2, 3,
                        "CREATE TABLE IF NOT EXISTS `app_preference` (`key` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`key`))",
                        "CREATE TABLE IF NOT EXISTS `app_preference_update_time` (`key` TEXT NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`key`))"), MigrationFactory.createMigration(3, 4,
                        "CREATE TABLE IF NOT EXISTS `api_cache` (`key` TEXT NOT NULL, `content` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`key`))"),
                    Migration4to5)
                    .allowMainThreadQueries().build().also { instance = it }
            }
        }


        /**
         * This is declared after getInstance but is initialized together with the companion
         * object, so it is already set before any call can build the database. Its columns must
         * stay equal to the user account entity's, since Room validates the schema once migration
         * ends.
         */
        private val Migration4to5 = object : Migration(4, 5) {
            override fun migrate(_db: SupportSQLiteDatabase) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_account_table` (`uid` TEXT NOT NULL, `ts` INTEGER NOT NULL, `userInfo` TEXT NOT NULL, PRIMARY KEY(`uid`))")
            }
        }


    }

}
