package app.util

/** The badge list and its notices are written once, in [BadgeManager]. */
typealias GlobalLiveData = BadgeManager
