/*
 * Tracks a lesson progress value between 0 and 1, updates it after each answer and returns it as a
 * percentage truncated to a whole number.
 */
package app.progress

import kotlin.math.min
import kotlin.math.pow

class ProgressCalculator(initLength: Int) {

    private var progress = 0.0f
    private val step = 1.0f / initLength
    private val fullValue = 1.0f
    var progressbarType = 0
    var shuffle = false

    /**
     * Updates the progress after an answer and returns it as a percentage.
     */
    fun computeProgress(
        isCorrect: Boolean,
        mexIdentifier: Int,
        progressbarType: Int,
        correctCount: Int,
        mode: Int,
    ): Int {
        // The parameter progressbarType shadows the property; only the check below uses
        // this.progressbarType.
        val distance = progressbarType - mexIdentifier
        // A correct answer closes part of the remaining gap: progress 0.4 with distance 2 becomes
        // 0.4 + 0.6 / 3 = 0.6, and a distance of 1 or less fills the bar.
        if (isCorrect || (this.progressbarType == 1 && mode == MODE_REVIEW && correctCount >= 3)) {
            if (distance <= 1) {
                progress = fullValue
            } else {
                progress += (fullValue - progress) * 1.0f / (distance + 1)
            }
        } else if (mode == MODE_REVIEW) {
            // A wrong review answer fills the bar only when shuffle is off and the passed
            // progressbarType is 1 or less; otherwise progress stays unchanged.
            if (!shuffle && progressbarType <= 1) {
                progress = fullValue
            }
        } else {
            // With initLength 10 the penalty is 0.05 at correctCount 1 and about 0.104 at 5; from
            // correctCount 9 on it is capped at 0.2.
            val penalty =
                (step / 2.0 * 1.2.pow(correctCount - 1)).toFloat()
            val stepMax = 2 * step
            progress -= min(stepMax, penalty)
            progress = progress.coerceAtLeast(0.0f)
        }
        return (progress * 100).toInt()
    }

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_REVIEW = 1
    }
}
