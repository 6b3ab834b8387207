/*
 * Holds storage key names and default integer states for stored data. The keys are plain strings,
 * some grouped under "reading/" and "kanji/" prefixes. Every numeric constant is zero except
 * SYNC_ENABLED, so SYNC_NONE, SYNC_IDLE and the other none and default values all compare equal to
 * one another.
 */
package app.errorreport

object StorageKeys {
    const val DEFAULT_VERSION = 0

    const val DEFAULT_STATUS = 0

    const val DEFAULT_TYPE = 0

    const val SRS = "srs"
    const val PROPERTIES = "properties"
    const val XP = "xp"
    const val DIFFICULTY = "difficulty"
    const val PROGRESS = "progress"
    const val KP_NOTES = "kpnotes"
    const val LETTER_SRS = "letter-srs"
    const val MISSION = "mission"
    const val BADGES = "badges"
    const val LETTER = "letter"
    const val READING_SRS = "reading/srs"
    const val READING_PROGRESS = "reading/progress"
    const val READING_SHELF = "reading/shelf"
    const val READING_KP_NOTES = "reading/kpnotes"
    const val KANJI_SRS = "kanji/srs"
    const val KANJI_PROGRESS = "kanji/progress"
    const val KANJI_BOOKS = "kanji/books"
    const val KANJI_COLLECTION = "kanji/collection"

    const val SYNC_NONE = 0

    const val SYNC_IDLE = 0

    const val SYNC_ENABLED = 1

    const val UPLOAD_NONE = 0

    const val DOWNLOAD_NONE = 0

    const val MERGE_NONE = 0

    const val RETRY_NONE = 0

}
