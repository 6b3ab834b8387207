/*
 * Counts wrong answers, and review is needed from two wrong answers onward.
 */
package app.data.state

import java.io.Serializable

class WrongCounter : Serializable {
    var wrongTimes = 0
    fun needsReview() = wrongTimes >= 2
}
