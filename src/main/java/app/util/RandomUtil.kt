/*
 * A single shared Random and small numeric range checks.
 */
package app.util

import java.util.Random

object RandomUtil {
    private val random = Random()

    fun getRandomSeed(): Random {
        return random
    }

    /**
     * The bound is inclusive: 1.5 against 1.0 with tolerance 0.5 is true.
     */
    fun isWithinTolerance(value: Float, target: Float, tolerance: Float): Boolean {
        return Math.abs(value - target) <= tolerance
    }

    /**
     * clamp(12, 0, 10) gives 10, clamp(-3, 0, 10) gives 0.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        if (value < min) {
            return min
        } else {
            return if (value > max) max else value
        }
    }
}
