/*
 * Turns quiz results into integer points: a fixed 20 or 10 per answer, or a 0 to 5 band from the
 * share answered correctly, each scaled by a multiplier.
 */
package app.util

object ScoreCalculator {
    fun multiply(score: Int, multiplier: Int = 1): Int {
        return score * multiplier
    }

    /**
    total < 5           score = 0
    ratio = 0-0.6       score = 0
    ratio = 0.6-0.7     score = 1
    ratio = 0.7-0.8     score = 2
    ratio = 0.8-0.9     score = 3
    ratio = 0.9-1.0     score = 4
    ratio = 1.0         score = 5
     */
    fun scoreByRatio(correct: Int, total: Int, multiplier: Int = 1): Int {
        if (total < 5) return 0 * multiplier
        // Float division gives the band, so 9 of 10 yields 0.9 and scores 4, and only a ratio of
        // exactly 1 reaches 5.
        val ratio = correct.toFloat() / total
        val score = when {
            ratio == 1f -> 5
            ratio >= 0.9f -> 4
            ratio >= 0.8f -> 3
            ratio >= 0.7f -> 2
            ratio >= 0.6f -> 1
            else -> 0
        }
        return score * multiplier
    }

    fun scoreByFlag(correct: Boolean, multiplier: Int = 1): Int {
        return if (correct) {
            20
        } else {
            10
        } * multiplier
    }

}
