/*
 * Declares per-course lookups of kpids by lesson, split into simple chars, trad chars, words and
 * grammar. It also declares flat lists across lessons, a kpid timestamp map, a kana map, reverse
 * lookup from kpid to lesson, course-wide totals and a preload hook.
 */
package app.course.cache

interface KpidIndex {
    fun getKpIdTimeStampMap(courseId: String): Map<String, Int>

    fun getLessonIdToSimpleCharKpidsMap(lessonIds: List<String>,courseId: String): Map<String, List<String>>

    /**
     * 某一课的汉字包含的 idx
     */
    fun getLessonIdToTradCharKpidsMap(lessonIds: List<String>,courseId: String): Map<String, List<String>>

    /**
     *  获取某一课的所有词汇 kpid
     */
    fun getLessonIdToWordKpidsMap(lessonIds: List<String>,courseId: String): Map<String, List<String>>

    /**
     *  获取某一课的所有语法 kpid
     */
    fun getLessonIdToGrammarKpidsMap(lessonIds: List<String>,courseId: String): Map<String, List<String>>

    /**
     * These flat lists return the kpids for the given lessons without the per-lesson grouping that
     * the map methods keep.
     */
    fun getAllKpids(lessonIds: List<String>,courseId: String): List<String>

    fun getSimlpeCharKpids(lessonIds: List<String>,courseId: String): List<String>

    fun getTradCharKpids(lessonIds: List<String>,courseId: String): List<String>

    fun getWordKpids(lessonIds: List<String>,courseId: String): List<String>

    fun getGrammarKpids(lessonIds: List<String>,courseId: String): List<String>

    fun getLessonIdToKanaMap(courseId: String): Map<String, List<String>>

    /**
     * The return type is a non-null String, so an implementation must pick a value for an unknown
     * kpid; the empty implementation returns an empty string.
     */
    fun getLessonIdByKpid(kpid: String,courseId: String): String

    fun getTotalWordsCount(courseId: String): Int

    fun getTotalTradCharsCount(courseId: String): Int

    fun getTotalSimpleCharsCount(courseId: String): Int

    fun getTotalGrammarsCount(courseId: String): Int

    /**
     * Returns nothing; any loading happens as a side effect before later lookups.
     */
    fun preLoadCache(courseId: String)
}
