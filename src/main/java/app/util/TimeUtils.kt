package app.util

/** Dates are written once, in [DateHelper]. */
typealias TimeUtils = DateHelper
