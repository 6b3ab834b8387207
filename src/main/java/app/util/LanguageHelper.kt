package app.util

object LanguageHelper {

    /** The kana course of the current course, the key letter-writing records are kept under. */
    fun getLangTag(): String = KanaStudyPlanner.mapToKanaCourse()
}
