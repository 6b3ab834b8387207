/*
 * Turns a total experience count into a level and the progress within it. It uses a table, read
 * from the level.txt asset, that maps level names to cumulative XP. The constructor loads the
 * table once. getLevelInfo walks it in iteration order, which must list the thresholds in
 * ascending order.
 */
package app.util

import android.content.Context

class LevelTable(context: Context) {
    private var levelThresholds: MutableMap<String, Int>? = null

    /**
     * 两个经验值之间的差距
     */
    private val levelIncrements: MutableMap<String, Int>

    init {
        levelIncrements = LinkedHashMap<String, Int>()
        if (levelThresholds == null) {
            try {
                val text = AssetReader.readAssetText(context, "level.txt")
                if (text != null) {
                    levelThresholds = JsonHelper.parseIntegerMap(text).toMutableMap()

                    // Increments are the differences between consecutive totals:
                    // {"1":0,"2":100,"3":250} gives 0, 100 and 150. On any failure the table stays
                    // null and the increments stay empty.
                    val levelMapIterator = levelThresholds!!.entries.iterator()
                    var lastXp = 0
                    while (levelMapIterator.hasNext()) {
                        val levelEntry = levelMapIterator.next()
                        val lv = levelEntry.key
                        val totalXp = levelEntry.value
                        levelIncrements.put(lv, totalXp - lastXp)
                        lastXp = totalXp
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getLevelInfo(totalXp: Int): LevelInfo {
        val levelInfo = LevelInfo()
        levelInfo.curTotalXp = totalXp
        val levelMapIterator: MutableIterator<MutableMap.MutableEntry<String, Int>?> =
            levelThresholds!!.entries.iterator()
        levelInfo.curXp = totalXp
        levelInfo.nextLvXp = Int.Companion.MAX_VALUE
        if (levelThresholds != null && !levelThresholds!!.isEmpty()) {
            while (levelMapIterator.hasNext() == true) {
                val levelEntry: MutableMap.MutableEntry<String, Int> =
                    levelMapIterator.next()!!
                val lv: String = levelEntry.key
                val totalXpForLevel: Int = levelEntry.value
                // With the table above and totalXp 130, the level is "2" after the first two
                // entries. At "3", 130 < 250, so curXp = 30, nextLvXp = 150 and nextTotalXp = 250.
                if (totalXp < totalXpForLevel) {
                    levelInfo.curXp = totalXp - levelInfo.nextTotalXp
                    levelInfo.nextLvXp = totalXpForLevel - levelInfo.nextTotalXp
                    levelInfo.nextTotalXp = totalXpForLevel
                    return levelInfo
                }
                levelInfo.lv = lv
                // Level keys must be numeric, or toInt throws.
                levelInfo.lvInt = lv.toInt()
                levelInfo.curXp = totalXp - totalXpForLevel
                levelInfo.nextTotalXp = totalXpForLevel
            }
            // Reached only when totalXp is at or above the last threshold; nextLvXp then stays
            // Int.MAX_VALUE.
            levelInfo.isMax = true
            return levelInfo
        }

        return levelInfo
    }

    class LevelInfo {
        /**
         * 那个等级
         */
        var lv: String
        var lvInt: Int = 0

        /**
         * 总经验值
         */
        var curTotalXp: Int = 0
        var curXp: Int = 0 //  需要加上当前总经验值
        var nextLvXp: Int = 0 // 加上当前总经验值之后，才是下一级所需要经验值
        /**
         * Holds the current level's threshold while the table is walked, and the next level's
         * threshold once that level is found.
         */
        var nextTotalXp: Int = 0
        var isMax: Boolean = false

        init {
            this.lv = "0"
        }
    }
}
