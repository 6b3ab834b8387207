/*
 * Reads stroke graphics from the bundled SQLite file that GfDatabaseHelper opens: each lookup
 * queries the data table by code and wraps the value blob in a StrokeGraph.
 */
package app.db.helper

import android.database.Cursor
import app.course.model.StrokeGraph
import com.dorsara.cn.base.MainApp

class CharacterGraphicLoader {
    private val mHelper: GfDatabaseHelper = GfDatabaseHelper.getInstance(MainApp.context)

    /**
     * key plays no part in the query and is only copied into the StrokeGraph; null comes back when
     * no row matches code.
     */
    fun getCharacterGraphic(key: String, code: Int): StrokeGraph? {
        val cursor: Cursor? = mHelper.getReadableDatabase().rawQuery(
            "select * from " + TABLE_GRAPHICS + " where " + COLUMN_CODE + "= ?",
            arrayOf<String?>(code.toString())
        )
        var graphic: StrokeGraph? = null
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(COLUMN_VALUE)
            val bytes = cursor.getBlob(columnIndex)
            graphic = StrokeGraph(key, code, bytes)
        }
        cursor?.close()
        return graphic
    }

    companion object {
        private const val TABLE_GRAPHICS = "data"
        private const val COLUMN_CODE = "code"
        private const val COLUMN_VALUE = "value"
    }
}
