/*
 * Keeps, per course, a map from kp uid to ReviewItem that grows as lessons are studied. loadSrsMap
 * finds the kp ids of studied lessons, fetches only those it does not hold yet, and stores the
 * merged map back; clearSrsMap empties it all.
 */
package app.lesson.cache

import app.course.model.ReviewItem
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.util.CourseManager

object SrsCache {
    private val globalSrsMap: MutableMap<String, MutableMap<String, ReviewItem>> =
        mutableMapOf() // 全局SRS数据

    fun loadSrsMap(courseID: String): Map<String, ReviewItem> {
        val userDataRepository = UserDataRepository()
        val srsRepository = SrsRepository()
        val srsMap = globalSrsMap[courseID] ?: mutableMapOf()
        val allProgress = userDataRepository.lessonProgressDao.getAllProgressInCourse(courseID)
        val studiedLessonIds = allProgress.map { it.lessonId } // 获取已学习的lesson IDs
        val lessonKpGroup = CourseManager.getCourseConfig(courseID)
        val allKpIds = lessonKpGroup.kpMappingRepository.getAllKpids(studiedLessonIds, courseID)
        // Example: kp ids a, b, c with a already held fetches only b and c; held ids no longer
        // studied stay in the map.
        val missingKpids = allKpIds - srsMap.keys // 本地缓存之外的
        if (missingKpids.isNotEmpty()) {
            val srsModels = srsRepository.getSRSModels(courseID, missingKpids)
            srsMap += srsModels.associateBy { it.uid }
        }
        globalSrsMap[courseID] = srsMap
        return srsMap

    }

    fun clearSrsMap() {
        globalSrsMap.clear()
    }

    fun getGlobalSRSMap(): MutableMap<String, MutableMap<String, ReviewItem>> = globalSrsMap
}
