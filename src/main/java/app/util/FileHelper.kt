package app.util

/** File operations are written once, in [FileUtils]. */
typealias FileHelper = FileUtils
