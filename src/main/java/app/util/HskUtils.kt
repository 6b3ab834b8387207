package app.util

/** The HSK reading helpers are written once, in [HskReadingUtils]. */
typealias HskUtils = HskReadingUtils
