package app.util

/** Badge creation is written once, in [BadgeManager]. */
typealias BadgeHelper = BadgeManager
