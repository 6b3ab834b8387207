package app.util

import app.datasync.AppPrefs

object MessageCountPolicy {
    // 2hr
    const val REFRESH_INTERVAL_SECONDS = 7_200

    fun isRefreshDue(): Boolean {
        val lastRefresh = AppPrefs.getInstance().userMessageCountRefreshTime
        // Stored time is in seconds. A negative elapsed time, meaning the clock is behind the
        // stored time, also forces a refresh.
        val elapsed = DeviceInfo.getSyncedTimeMillis() / 1000 - lastRefresh
        return elapsed > REFRESH_INTERVAL_SECONDS || elapsed < 0
    }

    /** Whether the unread count may be fetched again now; see [isRefreshDue]. */
    fun isAllowed(): Boolean = isRefreshDue()
}
