package app.util

/**
 * The date helpers are written once, in [DateHelper]; DateUtils is the name most callers use.
 */
typealias DateUtils = DateHelper
