/*
 * Serves a database shipped in the assets: when no file exists at DB_NAME's database path, the
 * asset is copied there first, and then one SQLiteOpenHelper is created and shared through
 * getInstance. onCreate and onUpgrade are empty, so the tables come only from the copied file.
 */
package app.db.helper

import app.db.helper.AppDbConfig.DB_NAME
import app.db.helper.AppDbConfig.DB_VERSION
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.util.AssetReader
import com.dorsara.cn.base.MainApp

class GfDatabaseHelper(val context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        val ASSET_FILE = "svg/data.db"

        @Volatile
        var sInstance: GfDatabaseHelper? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance is set, and
         * the re-check inside synchronized stops two threads from both copying and creating one;
         * that return leaves getInstance directly with the existing helper.
         */
        fun getInstance(context: Context): GfDatabaseHelper {
            var instance = sInstance
            if (instance == null) {
                instance = synchronized(this) {
                    sInstance?.let { return it }
                    val path = context.getDatabasePath(DB_NAME)
                    if (path.exists()) {
                        val helper = GfDatabaseHelper(MainApp.context)
                        sInstance = helper
                        helper
                    } else {
                        // copy the bundled database out of the assets before opening it
                        AssetReader.copyAsset(MainApp.context, ASSET_FILE, path.getAbsolutePath())
                        val helper = GfDatabaseHelper(context.getApplicationContext())
                        sInstance = helper
                        helper
                    }
                }
            }
            return instance
        }
    }
}
