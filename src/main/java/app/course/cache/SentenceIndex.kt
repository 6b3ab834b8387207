/*
 * Declares per-course sentence id lookups by lesson, reverse lookup to a lesson, a total count,
 * and mapping table updates, plus a shared staleness check.
 */
package app.course.cache

import app.datasync.AppPrefs
import app.util.DeviceInfo
import com.dorsara.cn.network.MappingModel

interface SentenceIndex {
    companion object {
        /**
         * The stored time is compared with synced milliseconds divided by 1000, so it is in
         * seconds. For example, last 1000 and now 44300 give offset 43300, which is above 43200,
         * so the result is true. A stored time in the future gives a negative offset, and that is
         * also treated as due.
         */
        fun isTimeToUpdate(cid : String): Boolean {
            val lastUpdatedTime = AppPrefs.getInstance().getSentenceUpdateTime(cid)
            val now = DeviceInfo.getSyncedTimeMillis() / 1000
            val offset = now - lastUpdatedTime
            val isSentenceUpdateTime =  offset > 12 * 3600 || offset < 0 // 12 小时更新一次句子表
            return isSentenceUpdateTime
        }
    }

    fun getKpIdTimeStampMap(courseId: String): Map<String, Int>


    fun getLessonIdToSentneceIdsMap(lessonIds: List<String>,courseId: String): Map<String, List<String>>

    fun getSentenceIds(lessonIds: List<String>,courseId: String): List<String>
    /**
     *  获取当前kpid 所在的课的 id
     */
    fun getLessonIdBySentenceId(kpid: String,courseId: String): String
    fun getTotalSentencesCount(courseId: String): Int
    fun updateMappingTable(cid : String, model: MappingModel)
}
