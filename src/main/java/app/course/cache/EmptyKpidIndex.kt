/*
 * Implements KpidIndex as a no-op: every lookup returns an empty map or list, an empty string, or
 * zero, and preloading does nothing. The arguments are never read, so any course id and any lesson
 * id list, empty or not, give the same empty result. Callers never receive null or an exception
 * from it, which lets code written against KpidIndex run unchanged when this implementation is
 * supplied.
 */
package app.course.cache

class EmptyKpidIndex: KpidIndex {
    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        return emptyMap()
    }

    override fun getLessonIdToSimpleCharKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToTradCharKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToWordKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToGrammarKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getAllKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getSimlpeCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getTradCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getWordKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()

    }

    override fun getGrammarKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()

    }

    override fun getLessonIdToKanaMap(courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    /**
     * Returns an empty string rather than null for every kpid, so a caller cannot tell an unknown
     * kpid from a lesson whose id is empty.
     */
    override fun getLessonIdByKpid(kpid: String, courseId: String): String {
        return ""
    }

    /**
     * This total and the three below are zero for every course id.
     */
    override fun getTotalWordsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalTradCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalSimpleCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalGrammarsCount(courseId: String): Int {
        return 0
    }

    /**
     * Loads nothing, so the lookups above stay empty after this call.
     */
    override fun preLoadCache(courseId: String) {

    }
}
