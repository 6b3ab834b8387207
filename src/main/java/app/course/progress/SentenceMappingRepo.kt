/*
 * Keeps per-course mappings between lesson ids and sentence ids in the course database and serves
 * lookups from two in-memory maps held in LessonIndexCache. Each map is built per course from all
 * mapping rows on first use, inside a transaction, then reused; updateMappingTable rewrites the
 * rows and drops both cached maps so the next lookup rebuilds them.
 */
package app.course.progress

import com.dorsara.cn.data.database.course.CourseDB
import com.dorsara.cn.network.MappingModel
import app.course.cache.SentenceIndex
import app.data.form.KoKpSentenceMapping
import app.ui.util.printLog
import app.util.JsonHelper
import app.lesson.cache.LessonIndexCache

class SentenceMappingRepo() : SentenceIndex {


    private val dao = CourseDB.getInstance().koSentenceMappingDao()
    private val kpCache = LessonIndexCache.getInstance()

    private fun getAllLessonIdToSentenceidsMap(courseId: String): Map<String, List<String>> {
        // Loads and caches only when the course has no entry; if loading fails, the !! below
        // throws NullPointerException.
        if (kpCache.getLessonIdToSentenceIdsMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    val list = dao.getAllMapping(courseId)
                    kpCache.getLessonIdToSentenceIdsMap()[courseId] =
                        list.associate { it.lessonId to it.getSentenceIds() }
                }
            } catch (e: Exception) {
                printLog("runInTryCatch  " + e.message)
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToSentenceIdsMap()[courseId]!!
    }

    private fun getSentenceIdToLessonIdMap(courseId: String): Map<String, String> {
        if (kpCache.getSentenceIdToLessonidMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    val list = dao.getAllMapping(courseId)
                    // earlier lessons win when a sentence id appears in several lessons
                    kpCache.getSentenceIdToLessonidMap()[courseId] =list.associate {
                        it.getSentenceIds() to it.lessonId
                    }.map { (t, u) ->
                        t.associateWith { u }
                    }.fold(emptyMap<String, String>()) { acc, map -> map + acc }
                }
            } catch (e: Exception) {
                printLog("runInTryCatch  " + e.message)
                e.printStackTrace()
            }
        }
        // With no mapping rows the cached map is empty. If loading threw, the entry stays null and
        // this throws NullPointerException.
        return kpCache.getSentenceIdToLessonidMap()[courseId]!!
    }

    private fun loadMapping(
        courseJson: MappingModel,
        courseId: String
    ) {
        // 写入句子词汇映射
        courseJson.ss.forEach {
            // Called inside updateMappingTable's transaction, one row per entry, with the value
            // stored as JSON.
            dao.insert(
                KoKpSentenceMapping(courseId, it.key, JsonHelper.toJson2(it.value))
            )
        }
    }

    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        val res = mutableMapOf<String, Int>()
        // Reads the rows directly, bypassing the cache; when several rows share a key, the later
        // row's value wins through putAll.
        dao.getAllMapping(courseId).forEach { dav ->
            res.putAll(dav.getSentenceMap())
        }
        return res
    }

    override fun getLessonIdBySentenceId(kpid: String, courseId: String): String {
        // Sentence ids without a lesson map to an empty string.
        return getSentenceIdToLessonIdMap(courseId)[kpid] ?: ""
    }

    override fun getLessonIdToSentneceIdsMap(
        lessonIds: List<String>,
        courseId: String
    ): Map<String, List<String>> {
        return getAllLessonIdToSentenceidsMap(courseId).filter { lessonIds.contains(it.key) }
    }


    override fun getSentenceIds(lessonIds: List<String>, courseId: String): List<String> {
        val resultMap = mutableMapOf<String, List<String>>()
        // Result order follows the cached map, not the order of lessonIds, and a sentence id in
        // two requested lessons appears twice.
        getAllLessonIdToSentenceidsMap(courseId).filter { it.key in lessonIds }
            .forEach {
                resultMap[it.key] = it.value
            }
        val reusltList = mutableListOf<String>()
        for (sentenceIds in resultMap.values) {
            reusltList.addAll(sentenceIds)
        }
        return reusltList
    }

    override fun getTotalSentencesCount(courseId: String): Int {
        val reusltList = mutableListOf<String>()
        // Counts every id in every lesson, so an id shared by two lessons counts twice.
        for (sentenceIds in getAllLessonIdToSentenceidsMap(courseId).values) {
            reusltList.addAll(sentenceIds)
        }
        return reusltList.size
    }


    override fun updateMappingTable(
        courseId: String,
        courseData: MappingModel,
    ) {
        // If the delete or insert throws, the transaction rolls back, the cached maps are kept,
        // and the error is only printed.
        try {
            CourseDB.getInstance().runInTransaction {
                dao.deleteAll(courseId)
                loadMapping( courseData, courseId)
            }
            // Dropping both entries after the commit makes the next lookup rebuild from the new
            // rows.
            kpCache.getLessonIdToSentenceIdsMap().remove(courseId)
            kpCache.getSentenceIdToLessonidMap().remove(courseId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
