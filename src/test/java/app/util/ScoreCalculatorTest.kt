package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The XP a lesson gives: answer ratio bands and the first-time bonus, both scaled by an amplifier. */
class ScoreCalculatorTest {
    @Test
    fun ratioBandsNeedFiveAnswersAndScaleWithTheAmplifier() {
        assertEquals(0, ScoreCalculator.scoreByRatio(4, 4))
        assertEquals(0, ScoreCalculator.scoreByRatio(5, 10))
        assertEquals(1, ScoreCalculator.scoreByRatio(6, 10))
        assertEquals(4, ScoreCalculator.scoreByRatio(9, 10))
        assertEquals(10, ScoreCalculator.scoreByRatio(10, 10, 2))
    }

    @Test
    fun firstTimeGivesTwentyElseTen() {
        assertEquals(20, ScoreCalculator.scoreByFlag(true))
        assertEquals(30, ScoreCalculator.scoreByFlag(false, 3))
    }
}
