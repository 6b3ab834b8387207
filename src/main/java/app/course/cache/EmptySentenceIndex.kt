/*
 * Implements SentenceIndex as a no-op: sentence id lookups return empty maps, empty lists or an
 * empty string, the total count is zero, and mapping table updates are discarded.
 */
package app.course.cache

import com.dorsara.cn.network.MappingModel

class EmptySentenceIndex: SentenceIndex {
    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        return emptyMap()
    }

    override fun getLessonIdToSentneceIdsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getSentenceIds(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getLessonIdBySentenceId(kpid: String, courseId: String): String {
        return ""
    }

    override fun getTotalSentencesCount(courseId: String): Int {
        return 0
    }

    /**
     * Ignores the supplied model, so later sentence lookups still return empty results.
     */
    override fun updateMappingTable(cid: String, model: MappingModel) {

    }
}
