/*
 * Decides when to show the rate-the-app tip from counters kept in AppPrefs. The tip stops for good
 * once the app is rated or the tip has been shown the maximum number of times. Otherwise it
 * depends on the time since the last display. recordRateTipShown must run after each display to
 * advance the count and timestamp these checks read.
 */
package app.util

import android.content.Context
import app.datasync.AppPrefs

object RateTipManager {

    var showDialogEvent = ObservableValue<Boolean>()

    const val MAX_RATE_DISPLAY_TIMES = 8
    const val ADVANCED_RATE_THRESHOLD = 3
    const val ONE_WEEK_MILLIS = 7 * 24 * 3600 * 1000L
    const val TWO_WEEKS_MILLIS = 2 * ONE_WEEK_MILLIS

    fun shouldShowRateTip(currentTime: Long): Boolean {
        return if (isRateSuppressed() || hasReachedMaxRateTimes()) {
            // 已评价过, 或者展示过8次后, 都不再展示
            false
        } else {
            isRateTipDue(currentTime)
        }
    }

    private fun isRateTipDue(currentTime: Long): Boolean {
        val prefs = AppPrefs.getInstance()
        val lastRateTipTime = prefs.rateTipLastShowTime
        val displayTimes = prefs.advancedRateDisplayTimes

        // After more than 3 displays the gap doubles: after the 4th display the next tip waits two
        // weeks instead of one.
        val threshold = if (displayTimes > ADVANCED_RATE_THRESHOLD) {
            TWO_WEEKS_MILLIS
        } else {
            ONE_WEEK_MILLIS
        }

        // A current time before the last display, such as after the clock was set back, also
        // counts as due, so the tip cannot stay blocked.
        return currentTime > lastRateTipTime + threshold ||
               currentTime < lastRateTipTime
    }

    private fun hasReachedMaxRateTimes(): Boolean {
        return AppPrefs.getInstance().advancedRateDisplayTimes == MAX_RATE_DISPLAY_TIMES
    }

    private fun isRateSuppressed(): Boolean {
        return AppPrefs.getInstance().isAppRated
    }


    fun openAppStoreForRating(context: Context) {
        MarketLauncher.openAppStore(context)
    }

    fun recordRateTipShown(currentTime: Long) {
        val displayTimes = AppPrefs.getInstance().advancedRateDisplayTimes

        AppPrefs.getInstance().apply {
            advancedRateDisplayTimes = displayTimes + 1
            rateTipLastShowTime = currentTime
        }
    }
}
