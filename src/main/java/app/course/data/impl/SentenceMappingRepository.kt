/*
 * Answers sentence and lesson lookups for a course from a mapping table in the course database.
 * Two derived maps per course id are kept in the shared LessonIndexCache. The
 * lesson-to-sentence-ids map and its inverse sentence-to-lesson map are each built on first use
 * and reused after that. updateMappingTable rewrites the table from a MappingModel and then evicts
 * both cached maps, so the next read rebuilds them. getKpIdTimeStampMap skips the cache and
 * queries the table on every call.
 */
package app.course.data.impl

import app.course.cache.SentenceIndex
import app.data.mapping.JaKpSentenceMapping
import app.japanese.dao.JaKpSentenceMappingDao
import app.lesson.cache.LessonIndexCache
import app.ui.util.logError
import app.util.JsonHelper
import com.dorsara.cn.data.database.course.CourseDB
import com.dorsara.cn.network.MappingModel

/**
 * 课程数据仓库,从数据库中获取用户学习的课程数据
 */
class SentenceMappingRepository : SentenceIndex {
    private val dao: JaKpSentenceMappingDao =
        CourseDB.getInstance().jaSentenceMappingDao()
    /**
     * A shared instance whose per-course maps are filled and evicted in place by this class.
     */
    private val kpCache = LessonIndexCache.getInstance()

    /**
     * 获取单课对应的sentneceIds
     */
    private fun getAllLessonIdToSentenceidsMap(courseId: String): Map<String, List<String>> {
        // The map is built once per courseId and then served from the shared cache until the
        // mapping table is updated. If the query
        // throws, the entry stays unset and the assertion at the return fails.
        if (kpCache.getLessonIdToSentenceIdsMap()[courseId] == null) {
            try {
                CourseDB.getInstance().runInTransaction {
                    // associate keeps the last row when two rows share a lessonId.
                    kpCache.getLessonIdToSentenceIdsMap()[courseId] = dao.getAllMapping(courseId).associate {
                        it.lessonId to it.getSentenceIds()
                    }
                }
            } catch (e: Exception) {
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getLessonIdToSentenceIdsMap()[courseId]!!
    }

    private fun getSentenceIdToLessonIdMap(courseId: String): Map<String, String> {
        if (kpCache.getSentenceIdToLessonidMap()[courseId] == null) {
            try {
                // This turns rows into one sentence-to-lesson map. For example, L1:[s1,s2] and
                // L2:[s3] give {s1:L1, s2:L1, s3:L2}. In map + acc the accumulated entries win, so
                // a sentence listed under two lessons keeps the earlier row's lesson. A course
                // with no rows gives an empty map.
                CourseDB.getInstance().runInTransaction {
                    // 每个句子id对应其所在的课程id
                    val maps = dao.getAllMapping(courseId)
                        .associate { it.getSentenceIds() to it.lessonId }
                        .map { mapEntry -> mapEntry.key.associateWith { mapEntry.value } }
                        .fold(emptyMap<String, String>()) { acc, map -> map + acc }
                    // In the first associate, rows with equal sentence-id lists collapse into one
                    // key, and the later row's lesson wins. The map is cached only if the whole
                    // block completes.
                    kpCache.getSentenceIdToLessonidMap()[courseId] =
                        maps
                }
            } catch (e: Exception) {
                logError("runInTryCatch  ${e.message}")
                e.printStackTrace()
            }
        }
        return kpCache.getSentenceIdToLessonidMap()[courseId]!!
    }

    /**
     * Each entry of ss becomes one row, with its value serialized to JSON text. Old rows are not
     * removed here; updateMappingTable deletes them first.
     */
    private fun loadMapping(courseJson: MappingModel, courseId: String) {
        courseJson.ss.iterator().forEach { (sentenceId, kpids) ->
            val mapping = JaKpSentenceMapping(
                courseId,
                sentenceId,
                JsonHelper.toJson2(kpids)
            )
            dao.insert(mapping)
        }
    }

    /**
     * Merges every row's sentence map. When two rows share a key, the later row's value overwrites
     * the earlier one.
     */
    override fun getKpIdTimeStampMap(courseId: String): Map<String, Int> {
        val timeStampMap = mutableMapOf<String, Int>()
        dao.getAllMapping(courseId).forEach { jaKpSentenceidMaping ->
            val sentenceMap = jaKpSentenceidMaping.getSentenceMap()
            timeStampMap.putAll(sentenceMap)
        }
        return timeStampMap
    }

    override fun getLessonIdBySentenceId(kpid: String, courseId: String): String {
        // An unknown id yields an empty string rather than null.
        return getSentenceIdToLessonIdMap(courseId)[kpid] ?: ""
    }

    override fun getLessonIdToSentneceIdsMap(lessonIds: List<String>, courseId: String): Map<String, List<String>> {
        val lessonIdToSentenceidsMap = getAllLessonIdToSentenceidsMap(courseId)
        // Result order follows the cached map, not lessonIds. Ids with no rows are simply absent
        // from the result.
        return lessonIdToSentenceidsMap.filter { lessonIds.contains(it.key) }
    }

    override fun getSentenceIds(lessonIds: List<String>, courseId: String): List<String> {
        val lessonIdToSentenceidsMap = getAllLessonIdToSentenceidsMap(courseId)
        val sn = lessonIdToSentenceidsMap.filter { lessonIds.contains(it.key) }
        // A sentence listed under two requested lessons appears twice in the flattened list.
        return sn.flatMap { it.value }
    }

    override fun getTotalSentencesCount(courseId: String): Int {
        val sn = getAllLessonIdToSentenceidsMap(courseId)
        // Counts list entries, so a sentence listed under two lessons is counted twice.
        return sn.flatMap { it.value }.size
    }

    override fun updateMappingTable(
        courseId: String,
        courseData: MappingModel
    ) {
        try {
            // Deleting and reloading happen in one transaction, so readers never see a
            // half-written table.
            CourseDB.getInstance().runInTransaction {
                dao.deleteAll(courseId)
                loadMapping(courseData, courseId)
            }
            // Eviction runs only after the transaction returns. If it throws, the old cached maps
            // stay in place.
            kpCache.getLessonIdToSentenceIdsMap().remove(courseId)
            kpCache.getSentenceIdToLessonidMap().remove(courseId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
