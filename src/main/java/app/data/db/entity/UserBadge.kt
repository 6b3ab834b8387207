/*
 * Room row keyed by type that holds badge data as a JSON array of pairs. convertJson turns it into
 * a map for BadgeManager.createBadge.
 */
package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.badge.Badge
import app.util.BadgeManager
import org.json.JSONArray

/**
 * desc   : 用户勋章 数据库备份
 */
@Entity(tableName = "user_badge_table")
class UserBadge(
    @PrimaryKey val type: String, //目前是json
    val json: String
) {

    /**
     * Each element is a [Int key, number] pair. Int values are widened to Long, Long values are
     * kept as they are, and any other value is skipped, so [[3,7]] gives {3=7L}.
     */
    fun convertJson(): Badge? {
        val tempMap = mutableMapOf<Int, Long>()
        val jsonArr = JSONArray(json)
        val length = jsonArr.length()
        for (i in 0 until length) {
            val jsonArray = jsonArr.getJSONArray(i)
            val o = jsonArray[1]
            if (o is Int)
                tempMap[jsonArray[0] as Int] = (o as Number).toInt().toLong()
            if (o is Long) tempMap[jsonArray[0] as Int] =
                o
        }
        return BadgeManager.createBadge(type, tempMap)
    }

}
