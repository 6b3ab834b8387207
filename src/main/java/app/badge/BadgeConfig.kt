/*
 * Holds the level tables and text resources for each badge, and turns them into highlighted
 * requirement text. getBadgeConfig builds a fresh config for a Badge subtype. It fills lvRequire
 * with the progress needed for levels 0 to 10 and, for most badges, fills mentionRequire for keys
 * up to 9. findMaximumLevel then maps a progress value to the highest level it reaches, and the
 * two text methods format the subtitle with the requirement of a chosen level. Nothing is cached:
 * each getBadgeConfig call returns a new object, so changing its maps affects no other caller.
 */
package app.badge

import android.content.Context
import android.text.Spanned
import app.ui.util.getThemeColor
import app.ui.util.toHighlightSpanned
import com.dorsara.cn.R

class BadgeConfig {
    /**
     * Maps a level to the progress needed to reach it. In every table built below, keys run 0 to
     * 10, level 0 needs 0, and values rise strictly with the key, which findMaximumLevel relies on
     * when it stops at the first unmet level.
     */
    var lvRequire: MutableMap<Int, Int> = mutableMapOf()
    /**
     * In every table below, mentionRequire[i] sits a little under lvRequire[i + 1], e.g. XP 105
     * against 140 and coins 9 against 10. VipBadge leaves this map empty and BetBadge sets only
     * keys 2 to 9.
     */
    var mentionRequire: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Both resource ids stay -1 until assigned. Every branch of getBadgeConfig sets them, and the
     * text methods pass subTitleRes to getString, so a config built directly must have subTitleRes
     * assigned before either text method is called.
     */
    var titleRes: Int = -1
    var subTitleRes: Int = -1

    companion object {
        /**
         * Returns a new BadgeConfig on each call, filled inside apply so both maps and both ids
         * are set before the object leaves this function.
         */
        fun getBadgeConfig(badge: Badge): BadgeConfig {
            // This when is used as an expression with no else branch, so it compiles only while
            // its eight branches cover every Badge subtype; a new subtype needs its own branch
            // here.
            return when (badge) {
                is Badge.TotalXpBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_xp
                        subTitleRes = R.string.badges_xp_info
                        lvRequire[0] = 0
                        lvRequire[1] = 140
                        lvRequire[2] = 400
                        lvRequire[3] = 1000
                        lvRequire[4] = 2000
                        lvRequire[5] = 4000
                        lvRequire[6] = 8000
                        lvRequire[7] = 12000
                        lvRequire[8] = 16000
                        lvRequire[9] = 20000
                        lvRequire[10] = 25000

                        // Example: an XP progress of 1000 is level 3 by lvRequire, and
                        // mentionRequire[3] = 1850 lies just under the level-4 threshold of 2000.
                        mentionRequire[0] = 105
                        mentionRequire[1] = 350
                        mentionRequire[2] = 900
                        mentionRequire[3] = 1850
                        mentionRequire[4] = 3700
                        mentionRequire[5] = 7700
                        mentionRequire[6] = 11700
                        mentionRequire[7] = 15700
                        mentionRequire[8] = 19700
                        mentionRequire[9] = 24700
                    }
                }

                is Badge.CoinBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_coins
                        subTitleRes = R.string.badges_coins_info
                        lvRequire[0] = 0
                        lvRequire[1] = 10
                        lvRequire[2] = 30
                        lvRequire[3] = 60
                        lvRequire[4] = 120
                        lvRequire[5] = 250
                        lvRequire[6] = 500
                        lvRequire[7] = 750
                        lvRequire[8] = 1000
                        lvRequire[9] = 1300
                        lvRequire[10] = 1600

                        mentionRequire[0] = 9
                        mentionRequire[1] = 27
                        mentionRequire[2] = 55
                        mentionRequire[3] = 113
                        mentionRequire[4] = 240
                        mentionRequire[5] = 490
                        mentionRequire[6] = 740
                        mentionRequire[7] = 990
                        mentionRequire[8] = 1290
                        mentionRequire[9] = 1590
                    }
                }

                is Badge.LearnTimeBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_time
                        subTitleRes = R.string.badges_time_info
                        lvRequire[0] = 0
                        lvRequire[1] = 3
                        lvRequire[2] = 5
                        lvRequire[3] = 15
                        lvRequire[4] = 30
                        lvRequire[5] = 60
                        lvRequire[6] = 100
                        lvRequire[7] = 150
                        lvRequire[8] = 200
                        lvRequire[9] = 300
                        lvRequire[10] = 400

                        mentionRequire[0] = 2
                        mentionRequire[1] = 3
                        mentionRequire[2] = 12
                        mentionRequire[3] = 25
                        mentionRequire[4] = 54
                        mentionRequire[5] = 94
                        mentionRequire[6] = 144
                        mentionRequire[7] = 194
                        mentionRequire[8] = 294
                        mentionRequire[9] = 394
                    }
                }

                is Badge.VipBadge -> {
                    // VipBadge fills only lvRequire, so any mentionRequire lookup on this config
                    // returns null.
                    BadgeConfig().apply {
                        titleRes = R.string.badges_premium
                        subTitleRes = R.string.badges_premium_info
                        lvRequire[0] = 0
                        lvRequire[1] = 7
                        lvRequire[2] = 30
                        lvRequire[3] = 60
                        lvRequire[4] = 120
                        lvRequire[5] = 180
                        lvRequire[6] = 270
                        lvRequire[7] = 360
                        lvRequire[8] = 480
                        lvRequire[9] = 600
                        lvRequire[10] = 720
                    }
                }

                is Badge.StreakBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_streak
                        subTitleRes = R.string.badges_streak_info
                        lvRequire[0] = 0
                        lvRequire[1] = 7
                        lvRequire[2] = 20
                        lvRequire[3] = 50
                        lvRequire[4] = 100
                        lvRequire[5] = 180
                        lvRequire[6] = 270
                        lvRequire[7] = 365
                        lvRequire[8] = 500
                        lvRequire[9] = 650
                        lvRequire[10] = 800

                        mentionRequire[0] = 6
                        mentionRequire[1] = 17
                        mentionRequire[2] = 45
                        mentionRequire[3] = 93
                        mentionRequire[4] = 170
                        mentionRequire[5] = 260
                        mentionRequire[6] = 355
                        mentionRequire[7] = 490
                        mentionRequire[8] = 640
                        mentionRequire[9] = 790
                    }
                }

                is Badge.ReviewBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_review
                        subTitleRes = R.string.badges_review_info
                        lvRequire[0] = 0
                        lvRequire[1] = 7
                        lvRequire[2] = 20
                        lvRequire[3] = 50
                        lvRequire[4] = 100
                        lvRequire[5] = 200
                        lvRequire[6] = 300
                        lvRequire[7] = 400
                        lvRequire[8] = 500
                        lvRequire[9] = 600
                        lvRequire[10] = 800

                        mentionRequire[0] = 6
                        mentionRequire[1] = 18
                        mentionRequire[2] = 47
                        mentionRequire[3] = 96
                        mentionRequire[4] = 195
                        mentionRequire[5] = 295
                        mentionRequire[6] = 395
                        mentionRequire[7] = 495
                        mentionRequire[8] = 595
                        mentionRequire[9] = 795
                    }
                }

                is Badge.BetBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_21day
                        subTitleRes = R.string.badges_21day_info
                        lvRequire[0] = 0
                        lvRequire[1] = 1
                        lvRequire[2] = 2
                        lvRequire[3] = 4
                        lvRequire[4] = 6
                        lvRequire[5] = 8
                        lvRequire[6] = 12
                        lvRequire[7] = 20
                        lvRequire[8] = 30
                        lvRequire[9] = 40
                        lvRequire[10] = 50

                        // Keys 0 and 1 are never set for BetBadge, so mentionRequire[0] and
                        // mentionRequire[1] return null on this config.
                        mentionRequire[2] = 3
                        mentionRequire[3] = 5
                        mentionRequire[4] = 7
                        mentionRequire[5] = 11
                        mentionRequire[6] = 19
                        mentionRequire[7] = 29
                        mentionRequire[8] = 39
                        mentionRequire[9] = 49
                    }
                }

                is Badge.DailyChallengeBadge -> {
                    BadgeConfig().apply {
                        titleRes = R.string.badges_daily
                        subTitleRes = R.string.badges_daily_info
                        lvRequire[0] = 0
                        lvRequire[1] = 5
                        lvRequire[2] = 10
                        lvRequire[3] = 40
                        lvRequire[4] = 70
                        lvRequire[5] = 120
                        lvRequire[6] = 200
                        lvRequire[7] = 300
                        lvRequire[8] = 400
                        lvRequire[9] = 500
                        lvRequire[10] = 600

                        mentionRequire[0] = 4
                        mentionRequire[1] = 8
                        mentionRequire[2] = 37
                        mentionRequire[3] = 66
                        mentionRequire[4] = 115
                        mentionRequire[5] = 195
                        mentionRequire[6] = 295
                        mentionRequire[7] = 395
                        mentionRequire[8] = 495
                        mentionRequire[9] = 595
                    }
                }
            }
        }
    }

    /**
     * 返回progress可以达到的最高的等级，
     * 比如此progress能达到LV8，由于可能此progress未必超过LV10，所以需要找到最大的
     */
    fun findMaximumLevel(progress: Int): Int {
        // Starts at 0, so a progress below every threshold, a negative progress or an empty
        // lvRequire all give level 0.
        var lvMax = 0
        // Sorting makes the walk follow level order whatever order the keys were inserted in.
        // Combined with the break below, the first unmet threshold ends the search, so thresholds
        // must grow with the key.
        for (entry in lvRequire.keys.sorted()) {
            val require = lvRequire[entry] ?: 0
            // Example with the XP table and progress 1500: levels 0 to 3 (0, 140, 400, 1000) pass,
            // then level 4 needs 2000, which is more than 1500, so the loop breaks and 3 is
            // returned; any progress of 25000 or more returns 10.
            if (progress < require) {
                break
            }
            lvMax = entry
        }
        return lvMax
    }

    /**
     * Builds the subtitle for level lv, wrapping its requirement in <hl> tags with a space on each
     * side and passing it to toHighlightSpanned with the theme's colorThemePrimary. A level with
     * no entry, such as 11, shows 0.
     */
    fun getHighlightRequireTxt(context: Context, lv: Int): Spanned {
        val require = lvRequire[lv] ?: 0
        // The branch is picked by the subtitle resource id, which only the ReviewBadge config
        // uses. That format string gets a second argument, the dayreview_task string, while every
        // other subtitle gets only the number.
        return if (subTitleRes == R.string.badges_review_info) {
            toHighlightSpanned(
                String.format(
                    context.getString(subTitleRes),
                    " <hl>$require</hl> ",
                    context.getString(R.string.dayreview_task)
                ), context.getThemeColor(R.attr.colorThemePrimary)
            )
        } else {
            toHighlightSpanned(
                String.format(
                    context.getString(subTitleRes),
                    " <hl>$require</hl> "
                ), context.getThemeColor(R.attr.colorThemePrimary)
            )
        }
    }

    /**
     * Produces the same text as getHighlightRequireTxt with a plain progress counter appended,
     * e.g. XP level 4 with progress 1500 ends in " (1500/2000)".
     */
    fun getHighlightRequireTxtIncludeProgress(context: Context, lv: Int, progress: Int): Spanned {
        val require = lvRequire[lv] ?: 0
        // The counter is appended outside the <hl> tags, so only the requirement inside the format
        // is marked; a level missing from lvRequire gives a denominator of 0.
        val progressTxt = " ($progress/$require)"
        return if (subTitleRes == R.string.badges_review_info) {
            toHighlightSpanned(
                String.format(
                    context.getString(subTitleRes),
                    " <hl>$require</hl> ",
                    context.getString(R.string.dayreview_task)
                ) + progressTxt, context.getThemeColor(R.attr.colorThemePrimary)
            )
        } else {

            toHighlightSpanned(
                String.format(
                    context.getString(subTitleRes),
                    " <hl>$require</hl> "
                ) + progressTxt, context.getThemeColor(R.attr.colorThemePrimary)
            )
        }
    }
}
