/*
 * Builds Room migrations that run a fixed list of SQL statements when the database moves from
 * startVersion to endVersion.
 */
package app.util

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFactory {
    fun createMigration(startVersion: Int, endVersion: Int, vararg sqlString: String): Migration {
        return SqlMigration(startVersion, endVersion, sqlString)
    }

    private class SqlMigration(startVersion: Int, endVersion: Int, private val sqlStrings: Array<out String>) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Statements run one at a time, in the order they were passed.
            sqlStrings.forEach { sql ->
                database.execSQL(sql)
            }
        }
    }
}
