/*
 * Room entity keyed by character text alone, whose info JSON holds a list parsed into StrokeGroup
 * objects on each call.
 */
package app.db.entity

import androidx.room.Entity
import app.bean.kana.StrokeGroup
import app.util.JsonHelper

/**
 * 字包含的部件（偏旁）
 */
@Entity(tableName = "char_to_component_table", primaryKeys = ["text"])
class CharToComponent(
    val text: String,
    val info: String
) {

    fun requireComponentIdInfo(): MutableList<StrokeGroup> {
        return JsonHelper.parseList(info, StrokeGroup::class.java)
    }
}
