package app.util

import app.ui.util.logMessage

/**
 * App events. An event is written to the debug log; [record] also counts it towards the badge of
 * the same name.
 */
object Analytics {

    fun logEvent(name: String) = logMessage("event $name")

    fun record(type: String) = BadgeManager.recordBadgeProgress(type)
}
