/*
 * Implements KpidIndex, where only getLessonIdToKanaMap reads stored data. It turns the given
 * course id into its base id with a "_kana" suffix and has CourseDataLoader initialise that course
 * once per instance through initCourseData, then reads lesson mappings from the CourseDB dao.
 * Every other lookup returns an empty list, empty map, empty string or zero.
 */
package app.course.data

import app.course.cache.CourseDataStore
import app.course.cache.KpidIndex
import app.util.CourseManager
import com.dorsara.cn.data.database.course.CourseDB

class KpRepositoryImpl : KpidIndex {
    /**
     * Tracked per course id: the first call for each course checks and initialises its data.
     */
    private var hasInited : Boolean = false
    private val initedCourseIds = mutableSetOf<String>()
    private val dao = CourseDB.getInstance().talraRiaMappingDao()
    private val courseDataRepository : CourseDataStore = CourseDataLoader()
    /**
     * hasInited becomes true on the first call and is never cleared, so after that the early
     * return depends only on whether the id is already in initedCourseIds.
     */
    private fun initCourseData(courseId: String) {
        if (hasInited && courseId in initedCourseIds) {
            return
        }
        // The loader is asked first, so data already initialised elsewhere is not initialised
        // again; the id is recorded either way.
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseIds.add(courseId)
        hasInited = true
    }
    override fun getLessonIdToKanaMap(c: String): Map<String, List<String>> {
        // A base id of "jp" becomes "jp_kana"; this derived id is the one that is initialised and
        // queried.
        val cid = CourseManager.getBaseCourseId(c) + "_kana"
        initCourseData(cid)
        // associate keeps the last row for a repeated lessonId, so each lesson maps to a single
        // text list.
        return dao.getAllMapping(cid).associate { it.lessonId to it.getTexts() }
    }

    override fun getAllKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getGrammarKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        return emptyMap()
    }

    override fun getLessonIdToGrammarKpidsMap(
        lessonIds: List<String>,
        courseId: String
    ): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToSimpleCharKpidsMap(
        lessonIds: List<String>,
        courseId: String
    ): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToTradCharKpidsMap(
        lessonIds: List<String>,
        courseId: String
    ): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getLessonIdToWordKpidsMap(
        lessonIds: List<String>,
        courseId: String
    ): Map<String, List<String>> {
        return emptyMap()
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

    override fun getLessonIdByKpid(kpid: String, courseId: String): String {
        return ""
    }

    override fun getTotalGrammarsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalSimpleCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalTradCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalWordsCount(courseId: String): Int {
        return 0
    }

    /**
     * Does nothing; data is loaded on demand by getLessonIdToKanaMap instead.
     */
    override fun preLoadCache(courseId: String) {

    }
}
