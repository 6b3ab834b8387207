/*
 * Keeps last-update timestamps, in seconds, for user learning data, with one row per course ID and
 * content type, read and written through a DAO from the user database. The two map builders turn
 * those rows into a map from type to timestamp for one course. isAllLearnDataInited uses that map
 * to check that every type the course config needs has a timestamp. The write methods set
 * timestamps to the synced device time. The four types in UNIVERSAL_SYNC_TYPE are stored under the
 * course ID "universal", so they are shared by every course.
 */
package ai.review.mission

import app.data.dao.UserLearnDataUpdateTimeDao
import app.data.db.entity.UserLearnUpdateTime
import app.ui.util.printLog
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.data.database.user.UserDB

class UserLearnSync {

    /**
     * Taken once per instance from the UserDB singleton, and every read and write in this class
     * goes through it.
     */
    private val userLearnDao: UserLearnDataUpdateTimeDao =
        UserDB.getInstance().userLearnDataUpdateTimeDao()

    /**
     * Course-specific types are kept only when the row's courseId matches. The four universal
     * types are taken from any row, so their "universal" rows are included. Any type outside the
     * ten listed is ignored. If several rows share a type, the last one iterated wins.
     */
    fun getAllUpdateTime(courseId: String): MutableMap<String, Long> {
        val result = mutableMapOf<String, Long>()
        userLearnDao.getAllUpdateTime().forEach {
            when (it.type) {
                "kpnotes" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "srs" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "letter-srs" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "letter" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "difficulty" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "progress" -> {
                    if (it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "xp" -> result["xp"] = it.updateAt

                "mission" -> result[it.type] = it.updateAt

                "properties" -> result[it.type] = it.updateAt

                "badges" -> result[it.type] = it.updateAt

            }
        }
        return result
    }

    /**
     * Works like getAllUpdateTime but also drops any type not in types. For example, types ["srs",
     * "xp"] gives at most those two keys, and an empty list gives an empty map.
     */
    fun getUpdateTime(courseId: String, types: List<String>): MutableMap<String, Long> {
        val result = mutableMapOf<String, Long>()
        userLearnDao.getAllUpdateTime().forEach {
            when (it.type) {
                "kpnotes" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "srs" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "letter-srs" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "letter" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "difficulty" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "progress" -> {
                    if (types.contains(it.type) && it.courseId == courseId) {
                        result[it.type] = it.updateAt
                    }
                }

                "xp" -> {
                    if (types.contains(it.type)) {
                        result["xp"] = it.updateAt
                    }
                }

                "mission" -> {
                    if (types.contains(it.type)) {
                        result[it.type] = it.updateAt
                    }
                }

                "properties" -> {
                    if (types.contains(it.type)) {
                        result[it.type] = it.updateAt
                    }
                }

                "badges" -> {
                    if (types.contains(it.type)) {
                        result[it.type] = it.updateAt
                    }
                }

            }
        }
        return result
    }

    /**
     * 初始化全部数据时间戳到当前时间
     */
    fun initAllUserDataTimestampToCurrent(courseId: String) {
        try {
            // All the timestamp writes for the course run inside one database transaction. An
            // exception is logged and swallowed, not rethrown to the caller.
            UserDB.getInstance().runInTransaction {
                // Seconds are the unit stored in updateAt and compared in
                // updateUserLearnDataTimestampToCurrentTimestamp.
                val currentTimestamp = DeviceInfo.getSyncedTimeMillis() / 1000 // 秒级时间戳
                val syncType = CourseManager.getCourseConfig(courseId).needSyncDataType
                syncType.forEach {
                    // Universal types go under "universal" rather than courseId, which matches how
                    // getAllUpdateTime reads them without a course filter.
                    if (isUniversalType(it)) {
                        updateUserLearnDataTimestamp("universal", it, currentTimestamp)
                    } else {
                        updateUserLearnDataTimestamp(courseId, it, currentTimestamp)
                    }
                }
            }
        } catch (e: Exception) {
            printLog("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Writes with no comparison against the stored value, so this call can move a timestamp
     * backwards.
     */
    fun updateUserLearnDataTimestamp(
        courseId: String,
        contentType: String,
        timestamp: Long
    ) {
        userLearnDao.updateUserLearnDataUdapteTime(
            UserLearnUpdateTime(
                courseId,
                contentType,
                timestamp
            )
        )
    }

    /**
     * 当前用户拉取到的数据的时间小于当前时间的时候修改时间注
     */
    fun updateUserLearnDataTimestampToCurrentTimestamp(
        courseId: String,
        contentType: String
    ) {
        // Only moves a timestamp forward. A missing row gets the current time, and a stored value
        // equal to or later than now is left as it is.
        val userLearnDataUpdateTime = userLearnDao.getUserLearnDataUpdateTime(courseId, contentType)
        val currentTimestamp = DeviceInfo.getSyncedTimeMillis() / 1000
        if (userLearnDataUpdateTime == null || userLearnDataUpdateTime.updateAt < currentTimestamp) {
            userLearnDao.updateUserLearnDataUdapteTime(
                UserLearnUpdateTime(
                    courseId,
                    contentType,
                    currentTimestamp
                )
            )
        }
    }

    /**
     * Returns true only if every needSyncDataType entry has a timestamp that is neither absent nor
     * -1, so an empty list gives true. For example, needing ["srs", "xp"] with the map {srs=120,
     * xp=-1} gives false. A needed type that getAllUpdateTime does not handle is never in the map,
     * so it always gives false.
     */
    fun isAllLearnDataInited(courseId: String): Boolean {
        val config = CourseManager.getCourseConfig(courseId)
        val syncType = config.needSyncDataType
        val timestampMap = getAllUpdateTime(courseId)
        var isInited = true
        syncType.forEach {
            // Once the flag is false, it stays false for the rest of the loop.
            isInited = isInited && timestampMap[it] != null && timestampMap[it] != -1L
        }
        return isInited
    }

    fun isUniversalType(type: String?): Boolean {
        // A null type returns false because the list contains no null.
        return UNIVERSAL_SYNC_TYPE.contains(type)
    }

    companion object {
        val UNIVERSAL_SYNC_TYPE =
            listOf(
                "properties",
                "xp",
                "mission",
                "badges",
            )

    }
}
