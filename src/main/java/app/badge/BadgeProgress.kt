/*
 * Serializable record of one badge's change: a non-null lvFromTo marks a level change, while
 * progreeFromTo alone marks a progress-only change.
 */
package app.badge

import java.io.Serializable

class BadgeProgress : Serializable {
    var type = "total_xp"
    var currentLevel = 0
    var lvFromTo: Pair<Int, Int>? = null
    var progreeFromTo: Pair<Int, Int>? = null
    var require = 0

    fun isLevelChanged(): Boolean {
        return lvFromTo != null
    }

    fun isOnlyProgressChanged(): Boolean {
        return progreeFromTo != null && lvFromTo == null
    }
}
