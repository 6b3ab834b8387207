/*
 * Implements SentenceIndex with fixed results: each lookup returns an empty map, empty list, empty
 * string or zero whatever course or ids it gets, and updateMappingTable ignores its model.
 */
package app.course.data

import app.course.cache.SentenceIndex
import com.dorsara.cn.network.MappingModel

class SentenceRepositoryImpl : SentenceIndex {
    override fun getKpIdTimeStampMap(courseId: String): @JvmSuppressWildcards Map<String, Int> {
        return emptyMap()
    }

    override fun getLessonIdToSentneceIdsMap(
        lessonIds: List<String>,
        courseId: String
    ): @JvmSuppressWildcards Map<String, List<String>> {
        return emptyMap()
    }

    override fun getSentenceIds(
        lessonIds: List<String>,
        courseId: String
    ): @JvmSuppressWildcards List<String> {
        return emptyList()
    }

    override fun getLessonIdBySentenceId(kpid: String, courseId: String): String {
        return ""
    }

    override fun getTotalSentencesCount(courseId: String): Int {
        return 0
    }

    override fun updateMappingTable(cid: String, model: MappingModel) {

    }
}
