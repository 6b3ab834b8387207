/*
 * Name and schema version that GfDatabaseHelper passes to SQLiteOpenHelper.
 */
package app.db.helper

object AppDbConfig {
val DB_NAME = "gf.db"
val DB_VERSION = 1
}
