/*
 * Answers lesson-to-knowledge-point queries for a course from the rows returned by
 * dao.getAllMapping, where each row holds a lesson id with its grammar and word ids. Four private
 * loaders build per-course maps and store them in the shared LessonIndexCache: lesson to grammar
 * ids, lesson to word ids, lesson to both, and kpid to lesson. A map is therefore read from the
 * database only the first time a course asks for it. The public queries then filter or flatten
 * these maps. Every loader, and getKpIdTimeStampMap, first calls initCourseData so the course data
 * is set up before the dao is read.
 */
package app.course.data.impl

import app.course.cache.CourseDataStore
import app.course.cache.KpidIndex
import app.japanese.dao.JaKpMappingDao
import app.lesson.cache.LessonIndexCache
import app.ui.util.logError
import com.dorsara.cn.data.database.course.CourseDB

class KpRepositoryImpl : KpidIndex {
    private val dao: JaKpMappingDao = CourseDB.getInstance().jaKpMappingDao()
    /**
     * Shared instance obtained through getInstance, so maps stored here are seen by other users of
     * the cache; each of its maps is keyed by courseId.
     */
    private val kpCache: LessonIndexCache = LessonIndexCache.getInstance()

    private val courseDataRepository: CourseDataStore = CourseDataRepository()
    private var hasInited = false
    /**
     * Courses already checked by initCourseData in this instance; hasInited turns true together
     * with the first entry, so in practice this set decides the early return.
     */
    private val initedCourseIds = mutableSetOf<String>()
    private fun getAllLessonIdToGrammarKpidsMap(courseId: String): Map<String, List<String>> {
        initCourseData(courseId)
        // The null check is the cache-miss test: a course's map is built once, and later calls
        // return the stored map directly even if it is empty.
        if (kpCache.getLessonIdToGrammarKpidsMap()[courseId] == null) {
            try {
                // The dao read and the cache write run inside runInTransaction; any exception is
                // logged and printed rather than rethrown.
                CourseDB.getInstance().runInTransaction {
                    val all = dao.getAllMapping(courseId)
                    // associate keeps the last row for a repeated lessonId, e.g. rows (L1, [g1])
                    // then (L1, [g2]) store L1 -> [g2].
                    kpCache.getLessonIdToGrammarKpidsMap()[courseId] =
                        all.associate { (it.lessonId to it.getGrammarIds()) }
                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }

        return kpCache.getLessonIdToGrammarKpidsMap()[courseId]!!
    }

    private fun getAllLessonIdToKpidsMap(courseId: String): Map<String, List<String>> {
        initCourseData(courseId)
        // This cache map holds grammar and word ids together for each lesson.
        if (kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {

                    val all = dao.getAllMapping(courseId)
                    // Example: a row L2 with grammars [g2] and words [w5, w6] stores L2 -> [g2,
                    // w5, w6], grammar ids first.
                    kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId] =
                        all.associate { (it.lessonId to it.getGrammarIds() + it.getWordIds()) }

                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }

        return kpCache.getLessonIdToAllKpidsMapSimpleCharVersion()[courseId]!!
    }

    private fun getAllLessonIdToWordKpidsMap(courseId: String): Map<String, List<String>> {
        initCourseData(courseId)
        if (kpCache.getLessonIdToWordKpidsMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    val all = dao.getAllMapping(courseId)
                    kpCache.getLessonIdToWordKpidsMap()[courseId] =
                        all.associate { (it.lessonId to it.getWordIds()) }
                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToWordKpidsMap()[courseId]!!
    }

    private fun getKpidToLessonIdMap(courseId: String): Map<String, String> {
        initCourseData(courseId)
        // Example: rows L1 with [g1, w1] and L2 with [w1, w2] produce g1 -> L1, w1 -> L1, w2 ->
        // L2, because acc is on the right of s + acc and earlier entries win.
        if (kpCache.getKpidToLessonidMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    val all = dao.getAllMapping(courseId)
                    // merge the per-lesson maps; a kpid keeps the lesson id of its first occurrence
                    kpCache.getKpidToLessonidMap()[courseId] =
                        all.associate { (it.getGrammarIds() + it.getWordIds()) to it.lessonId }
                            .map { entry -> entry.key.associateWith { entry.value } }
                            .fold(emptyMap<String, String>()) { acc, s -> s + acc }
                }
            } catch (e: Exception) {
                "runInTryCatch  ${e.message}".logError()
                e.printStackTrace()
            }

        }
        return kpCache.getKpidToLessonidMap()[courseId]!!
    }

    private fun initCourseData(courseId: String) {
        // Once the course has been recorded, returns at once without asking courseDataRepository
        // again.
        if (hasInited && courseId in initedCourseIds) return
        if (!courseDataRepository.isCourseDataInit(courseId)) {
            courseDataRepository.initCourseData(courseId)
        }
        // Recorded even when the data was already initialized, so each course is checked at most
        // once per instance.
        initedCourseIds.add(courseId)
        hasInited = true
    }

    /**
     * 传入所有学了的课程id，计算出所有学了的知识点id
     */
    override fun getAllKpids(lessonIds: List<String>, courseId: String): List<String> {

        // Example: lessonIds [L1, L3] over L1 -> [g1, w1], L2 -> [g2], L3 -> [g3] gives [g1, w1,
        // g3]; the order follows the cached map, not lessonIds, and an id listed under two lessons
        // appears twice.
        return getAllLessonIdToKpidsMap(courseId).filter { lessonIds.contains(it.key) }.mapValues {
            it.value
        }.entries.fold(mutableListOf()) { arr, item ->
            arr.addAll(item.value)
            arr
        }
    }


    /**
     * Same filter-and-flatten as getAllKpids, over grammar ids only.
     */
    override fun getGrammarKpids(lessonIds: List<String>, courseId: String): List<String> {
        return getAllLessonIdToGrammarKpidsMap(courseId).filter { lessonIds.contains(it.key) }
            .mapValues {
                it.value
            }.entries.fold(mutableListOf()) { arr, item ->
                arr.addAll(item.value)
                arr
            }
    }

    /**
     * Not cached: every call reads the dao again. Each row's grammar map and then its word map are
     * merged in, so a later entry for the same kpid replaces an earlier one.
     */
    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        initCourseData(courseId)
        return dao.getAllMapping(courseId).fold(mutableMapOf()) { arr, item ->
            arr.putAll(item.getGrammarsMap())
            arr.putAll(item.getWordsMap())

            arr
        }
    }

    /**
     * 通过知识点id 拿到 课程id
     */
    override fun getLessonIdByKpid(kpid: String, courseId: String): String {
        // Looks the kpid up in the cached kpid-to-lesson map; an unknown kpid yields an empty
        // string instead of null.
        return getKpidToLessonIdMap(courseId).get(kpid) ?: ""
    }

    override fun getLessonIdToGrammarKpidsMap(
        lessonIds: List<String>,
        courseId: String,
    ): Map<String, List<String>> {
        // Lesson ids with no mapping row are simply absent from the returned map.
        return getAllLessonIdToGrammarKpidsMap(courseId).filter { lessonIds.contains(it.key) }
    }


    override fun getLessonIdToKanaMap(courseId: String): Map<String, List<String>> {
        return mapOf()
    }

    override fun getLessonIdToSimpleCharKpidsMap(
        lessonIds: List<String>,
        courseId: String,
    ): Map<String, List<String>> {
        return mapOf()
    }

    override fun getLessonIdToTradCharKpidsMap(
        lessonIds: List<String>,
        courseId: String,
    ): Map<String, List<String>> {
        return mapOf()
    }

    override fun getLessonIdToWordKpidsMap(
        lessonIds: List<String>,
        courseId: String,
    ): Map<String, List<String>> {
        return getAllLessonIdToWordKpidsMap(courseId).filter { lessonIds.contains(it.key) }
    }

    override fun getSimlpeCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    /**
     * Counts every list entry across all lessons, so a grammar id listed under two lessons is
     * counted twice.
     */
    override fun getTotalGrammarsCount(courseId: String): Int {
        val allLessonIdToGrammarKpidsMap = getAllLessonIdToGrammarKpidsMap(courseId)

        val allGrams = allLessonIdToGrammarKpidsMap.entries.fold(mutableListOf<String>()) { acc, item ->
            acc.addAll(item.value)
            acc
        }
        return allGrams.size

    }

    /**
     * Counts word ids from the word map the same way, duplicates included.
     */
    override fun getTotalWordsCount(courseId: String): Int {
        val allLessonIdToGrammarKpidsMap = getAllLessonIdToWordKpidsMap(courseId)

        val allGrams = allLessonIdToGrammarKpidsMap.entries.fold(mutableListOf<String>()) { acc, item ->
            acc.addAll(item.value)
            acc
        }
        return allGrams.size
    }

    override fun getTradCharKpids(lessonIds: List<String>, courseId: String): List<String> {
        return emptyList()
    }

    override fun getWordKpids(lessonIds: List<String>, courseId: String): List<String> {
        return getAllLessonIdToWordKpidsMap(courseId).filter { lessonIds.contains(it.key) }
            .mapValues {
                it.value
            }.entries.fold(mutableListOf<String>()) { arr, item ->
                arr.addAll(item.value)
                arr
            }
    }

    /**
     * Builds all four cached maps for the course up front; each loader that misses the cache
     * performs its own getAllMapping read.
     */
    override fun preLoadCache(courseId: String) {
        getAllLessonIdToWordKpidsMap(courseId)
        getAllLessonIdToGrammarKpidsMap(courseId)
        getAllLessonIdToKpidsMap(courseId)
        getKpidToLessonIdMap(courseId)
    }

    override fun getTotalSimpleCharsCount(courseId: String): Int {
        return 0
    }

    override fun getTotalTradCharsCount(courseId: String): Int {
        return 0
    }
}
