package app.util

/** Network checks are written once, in [NetworkUtils]. */
typealias NetworkHelper = NetworkUtils
