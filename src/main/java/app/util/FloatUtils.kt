package app.util

import java.util.Random
import kotlin.math.abs

object FloatUtils {

    /** Whether [a] and [b] differ by no more than [tolerance]. */
    fun isWithinTolerance(a: Float, b: Float, tolerance: Float): Boolean = abs(a - b) <= tolerance

    /** A new random source for shuffling. */
    fun getRandomSeed(): Random = Random()
}
