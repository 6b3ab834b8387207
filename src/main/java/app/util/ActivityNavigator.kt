package app.util

/**
 * Navigation is written once, in [ActivityStack]; ActivityNavigator is the name many callers use.
 */
typealias ActivityNavigator = ActivityStack
