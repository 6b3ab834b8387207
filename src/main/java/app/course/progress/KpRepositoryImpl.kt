/*
 * Answers knowledge-point id lookups for a course from the DAO's per-lesson mapping rows, each of
 * which holds grammar ids and word ids. Four private builders turn those rows into lesson-to-ids
 * maps (grammar, word, both) and an id-to-lesson map. Each builder stores its map under the course
 * id in the LessonIndexCache singleton, so the database is read only while that course has no
 * entry. Each builder first makes sure the course data is initialised, and the public getters
 * filter or count the cached maps.
 */
package app.course.progress

import app.course.cache.CourseDataStore
import app.course.cache.KpidIndex
import app.database.dao.KoKpMappingDao
import app.lesson.cache.LessonIndexCache
import app.ui.util.logError
import com.dorsara.cn.data.database.course.CourseDB

class KpRepositoryImpl : KpidIndex {

    private val dao: KoKpMappingDao = CourseDB.getInstance().koKpMappingDao()

    /**
     * Obtained through getInstance, so the maps are kept by course id in that cache rather than in
     * fields of this object.
     */
    private val kpCache = LessonIndexCache.getInstance()

    /**
     * Each repository builds its own CourseDataManager, so the init bookkeeping below belongs to
     * this instance only.
     */
    private val courseDataRepository: CourseDataStore = CourseDataManager()

    /**
     * Together with initedCourseId, lets later calls for the same course skip the init check.
     */
    private var hasInited = false

    /**
     * Holds only the most recent course, so switching between two courses re-runs the
     * isCourseDataInit check on every switch.
     */
    private var initedCourseId: String? = null

    /**
     * 获得课程下所有课节id 对 语法题Id列表 的映射集合
     * 在函数内部执行了 课程内容初始化
     */
    private fun getAllLessonIdToGrammarKpidsMap(courseId: String): Map<String, List<String>> {
        // Runs before the cache lookup so the course data is set up before the DAO is queried.
        initCourseData(courseId)
        // A rebuild happens only when the entry is missing; once a map is cached for a course, it
        // is reused even if it is empty.
        if (kpCache.getLessonIdToGrammarKpidsMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    // Each row becomes lessonId to grammar ids, and associate keeps the last row
                    // when two rows share a lessonId; the map is cached inside the transaction
                    // block.
                    dao.getAllMapping(courseId)
                        .associate { it.lessonId to it.getGrammarIds()}
                        .also { kpCache.getLessonIdToGrammarKpidsMap()[courseId] = it }
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so nothing is cached and the next call
                // queries again; the return below reads the cache whatever happened.
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToGrammarKpidsMap()[courseId]
    }

    /**
     * 获得课程下所有课节id 对 所有题id列表 的映射集合
     * 在函数内部执行了 课程内容初始化
     */
    private fun getAllLessonIdToKpidsMap(courseId: String): Map<String, List<String>> {
        initCourseData(courseId)
        if (kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    // Each lesson's list puts its grammar ids first, then its word ids: grammar
                    // [g1] and words [w1, w2] give [g1, w1, w2].
                    dao.getAllMapping(courseId)
                        .associate { it.lessonId to it.getGrammarIds() + it.getWordIds() }
                        .also { kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId] = it }
                }
            } catch (e: Exception) {
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId]
    }

    /**
     * 获得课程下所有课节id 对 单词题id列表 的映射集合
     * 在函数内部执行了 课程内容初始化
     */
    private fun getAllLessonIdToWordKpidsMap(courseId: String): Map<String, List<String>> {
        initCourseData(courseId)
        if (kpCache.getLessonIdToWordKpidsMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    dao.getAllMapping(courseId)
                        .associate { it.lessonId to it.getWordIds()}
                        .also { kpCache.getLessonIdToWordKpidsMap()[courseId] = it }
                }
            } catch (e: Exception) {
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToWordKpidsMap()[courseId]
    }

    /**
     * 获得kpid到课节Id的映射
     * 课程级缓存
     */
    private fun getKpidToLessonIdMap(courseId: String): Map<String, String> {
        initCourseData(courseId)
        if (kpCache.getKpidToLessonidMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    // Each row is keyed on its combined id list, so rows with identical lists
                    // collapse to the last one. Each list is then expanded into id-to-lesson
                    // pairs. In the fold, right + left lets the accumulated map win, so an id
                    // found in several lessons keeps the earliest lesson: L1 [a, b] then L2 [b, c]
                    // give a→L1, b→L1, c→L2.
                    dao.getAllMapping(courseId).associate {
                        (it.getGrammarIds() + it.getWordIds()) to it.lessonId
                    }.map { entry ->
                        entry.key.associateWith { entry.value }
                    }.fold(emptyMap<String, String>()) { left, right ->
                        right + left
                    }.also { kpCache.getKpidToLessonidMap()[courseId] = it }
                }
            } catch (e: Exception) {
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getKpidToLessonidMap()[courseId]
    }

    /**
     * Warms all four maps; initialisation runs in the first builder, and the other three skip it
     * because the course id matches.
     */
    override fun preLoadCache(courseId: String) {
        getAllLessonIdToWordKpidsMap(courseId)
        getAllLessonIdToGrammarKpidsMap(courseId)
        getAllLessonIdToKpidsMap(courseId)
        getKpidToLessonIdMap(courseId)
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

    override fun getLessonIdToKanaMap(
        courseId: String
    ): Map<String, List<String>> {
        return emptyMap()
    }

    override fun getTradCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getTotalTradCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalSimpleCharsCount(courseId: String): Int {
        return 0
    }

    /**
     * 初始化课程下的所有数据
     */
    private fun initCourseData(courseId: String) {
        if (hasInited && initedCourseId == courseId) {
            return
        }
        // Delegates only when the store reports the course as not set up; the course is recorded
        // once that call returns.
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        initedCourseId = courseId
        hasInited = true
    }

    override fun getSimlpeCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getGrammarKpids(lessonIds: List<String>, courseId: String): List<String> {
        // The result follows the cached map's order, which is the DAO row order, not the order of
        // lessonIds. Unknown lesson ids are skipped, and a repeated lesson id still contributes
        // once.
        getAllLessonIdToGrammarKpidsMap(courseId)
            .filterKeys { it in lessonIds }
            .values
            .flatten()
            .also { return it }
    }

    override fun getWordKpids(lessonIds: List<String>, courseId: String): List<String> {
        getAllLessonIdToWordKpidsMap(courseId)
            .filterKeys { it in lessonIds }
            .values
            .flatten()
            .also { return it }
    }

    /**
     * Not cached: every call reads all mapping rows again, outside a transaction.
     */
    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        initCourseData(courseId)
        // Within a row, word entries override grammar entries that share a key; across rows,
        // associate keeps the later row's value.
        return dao.getAllMapping(courseId)
            .map { it.getGrammarsMap() + it.getWordsMap() }
            .flatMap { map -> map.map { it.key to it.value}  }
            .associate { it.first to it.second }
    }

    override fun getAllKpids(lessonIds: List<String>, courseId: String): List<String> {
        getAllLessonIdToKpidsMap(courseId)
            .filterKeys { it in lessonIds }
            .values
            .flatten()
            .also { return it }
    }

    override fun getLessonIdByKpid(kpid: String, courseId: String): String {
        // An id that is in no lesson of the course yields an empty string instead of null.
        return getKpidToLessonIdMap(courseId)[kpid] ?: ""
    }

    override fun getTotalWordsCount(courseId: String): Int {
        // Counts list entries, so an id listed under two lessons is counted twice.
        return getAllLessonIdToWordKpidsMap(courseId)
            .values
            .flatten()
            .size
    }

    override fun getTotalGrammarsCount(courseId: String): Int {
        return getAllLessonIdToGrammarKpidsMap(courseId)
            .values
            .flatten()
            .size
    }

    override fun getLessonIdToGrammarKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        getAllLessonIdToGrammarKpidsMap(courseId)
            .filterKeys { it in lessonIds }
            .also { return it }
    }

    override fun getLessonIdToWordKpidsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        getAllLessonIdToWordKpidsMap(courseId)
            .filterKeys { it in lessonIds }
            .also { return it }
    }

}
