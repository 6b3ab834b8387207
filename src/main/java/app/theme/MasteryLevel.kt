/*
 * Maps a numeric score onto one of three mastery tiers, each carrying a main color, a lighter
 * variant and a two-color gradient, and links those tiers to integer flags used for labels and
 * filtering. levelForScore is the single place where scores are split into tiers. matches reuses
 * it, so filtering by flag agrees with the color a score is shown in.
 */
package app.theme

import android.content.Context
import androidx.core.graphics.toColorInt
import com.dorsara.cn.R

sealed class MasteryLevel(
    val color: Int,
    val colorHolo: Int,
    val colors: IntArray
) {
    class EasyLevel : MasteryLevel(
        "#13E37F".toColorInt(),
        "#D1FFED".toColorInt(),
        intArrayOf(
            "#1EFFCD".toColorInt(),
            "#13E37F".toColorInt()
        )
    )

    companion object {
        const val EASY = 0x00000001
        const val GOOD = 0x00000002
        const val BAD = 0x00000004
        /**
         * Bands: 80 and above is Easy, strictly between 60 and 80 is Good, everything else is Bad,
         * so 60 gives Bad, 60.5 gives Good and 80 gives Easy. A new instance is built on every
         * call, so compare tiers with is, not ==.
         */
        fun levelForScore(score: Float): MasteryLevel {
            return if (score > 60 && score < 80) {
                GoodLevel()
            } else if (score >= 80) {
                EasyLevel()
            } else {
                BadLevel()
            }

        }

        fun labelFor(context: Context, level: Int): String {
            return when (level) {
                EASY -> context.getString(R.string.mastery_easy)
                GOOD -> context.getString(R.string.mastery_good)
                BAD -> context.getString(R.string.mastery_bad)
                else -> ""
            }
        }

        /**
         * level must be exactly one flag. A combined value such as EASY or GOOD (3) matches no
         * score, just as labelFor returns an empty string for it.
         */
        fun matches(level: Int, score: Float): Boolean {
            val s = levelForScore(score)
            return (level == EASY && s is EasyLevel) ||
                    (level == GOOD && s is GoodLevel) ||
                    level == BAD && s is BadLevel
        }
    }

    class GoodLevel : MasteryLevel(
        "#FFC133".toColorInt(),
        "#FFEEC8".toColorInt(),
        intArrayOf(
            "#FFE262".toColorInt(),
            "#FFC133".toColorInt()
        )
    )

    class BadLevel : MasteryLevel(
        "#D94043".toColorInt(),
        "#FFDAD9".toColorInt(),
        intArrayOf(
            "#F7817D".toColorInt(),
            "#D94043".toColorInt()
        )
    )
}
