/*
 * Tracks review progress for one key: a queue of ids, the set already reviewed and a finished
 * flag. The whole object is serialized to JSON through JsonHelper.
 */
package app.course.lesson

import app.util.JsonHelper
import java.io.Serializable

class UserProgress() : Serializable {
    var key = ""
    var premiumType: Int = 0
    var isFinished: Boolean = false
    var queue = emptyList<String>()
    var hasReviewed: Set<String> = mutableSetOf()

    /**
     * This is an alias for hasReviewed, so reading or setting either one works on the same set.
     */
    var rightReviewed: Set<String>
        get() = hasReviewed
        set(list) {
            hasReviewed = list
        }

    constructor(key:String, premiumType:Int, queue: List<String>, hasReviewed: Set<String>) : this() {
        this.key = key
        this.premiumType = premiumType
        this.isFinished = false
        this.queue = queue
        this.hasReviewed = hasReviewed
    }

    /** Ids still in the queue that are neither reviewed nor deprecated. */
    fun reviewLeft(deprecetaedKpids: List<String>): List<String> {
        // For example, queue [a, b, c, d] with reviewed {b} and deprecated [d] gives [a, c], in
        // queue order.
        return queue - hasReviewed - deprecetaedKpids
    }

    fun toJson(): String {
        return JsonHelper.toJson(this)
    }
}
