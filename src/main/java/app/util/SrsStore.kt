package app.util

/**
 * The HSK reading store (keys, SRS flags, repo, level labels) is written once, in
 * [HskReadingUtils]; SrsStore is the name many callers use.
 */
typealias SrsStore = HskReadingUtils
