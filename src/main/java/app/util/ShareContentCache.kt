/*
 * Caches share texts per course in the app preference store: a wisdom list keyed by base course id
 * and two slogans keyed by course variant. hasShareContent requires a non-empty wisdom list and
 * both slogans non-null. loadShareContent refetches all three through GetAppPrefTask when the
 * wisdom key's timestamp is negative or 12 hours old. It stores whichever values arrive with the
 * expected types and reports through the callback on the main thread.
 */
package app.util

import app.cache.entity.CacheRepository
import app.ui.util.logMessage
import com.dorsara.cn.network.tasks.GetAppPrefTask
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 缓存 分享内容，包括 wisdom  dailySlogan appSlogan
// 刷新时间： 12h
object ShareContentCache {
    const val wisdomPrefix = "share_wisdom/"
    const val dailySloganPrefix = "share_daily_slogan/"
    const val appSloganPrefix = "share_app_slogan/"

    private val prefStore = CacheRepository()

    /**
     * Parse failures are logged and give an empty list, so callers see a corrupt entry the same
     * way as a missing one.
     */
    private fun <T> readPrefList(key: String, type: Class<T>): List<T> {
        val pref = prefStore.getAppPref(key)
        var list: List<T> = emptyList()
        if (pref != null) {
            try {
                list = JsonHelper.parseList(pref, type)
            } catch (e1: Exception) {
                logMessage("runInTryCatch  ${e1.message}")
                e1.printStackTrace()
            }
        }
        return list
    }


    private fun readPref(key: String): String? {
        return prefStore.getAppPref(key)
    }

    // 读取预存缓存
    fun getAppSlogan(courseId: String): String? {
        return readPref("$appSloganPrefix${CourseManager.getVariantOfCourse(courseId)}")
    }

    fun getDailySlogan(courseId: String): String? {
        return readPref("$dailySloganPrefix${CourseManager.getVariantOfCourse(courseId)}")
    }

    fun getWisdomList(courseId: String): List<String> {
        // Wisdom uses the base course id while slogans use the variant, so variants of one course
        // share one wisdom list.
        return readPrefList("$wisdomPrefix${CourseManager.getBaseCourseId(courseId)}", String::class.java)
    }

    fun hasShareContent(courseId: String): Boolean {
        return if (getWisdomList(courseId).isEmpty()) {
            false
        } else
            if (getDailySlogan(courseId)==null) {
                false
            } else
                if (getAppSlogan(courseId)==null) {
                    false
                } else {
                    true
                }
    }

    fun loadShareContent(scope: CoroutineScope, courseId: String, callback: ((Boolean) -> Unit)?) {
        val wisdomKey = "$wisdomPrefix${CourseManager.getBaseCourseId(courseId)}"
        val dailySloganKey = "$dailySloganPrefix${CourseManager.getVariantOfCourse(courseId)}"
        val appSloganKey = "$appSloganPrefix${CourseManager.getVariantOfCourse(courseId)}"
        // Only the wisdom key's timestamp gates the refresh, and the slogans are fetched and
        // stamped along with it.
        val updateTime = prefStore.getAppPrefUpdateTime(wisdomKey)
        // Times are compared in seconds: a stamp of 1000 expires once synced time reaches 1000 +
        // 43200, and a negative stamp also triggers a fetch.
        if (updateTime < 0 || updateTime + 12 * 60 * 60 <= Clock.getSyncedTimeMillis() / 1000) {
            GetAppPrefTask(scope, listOf(wisdomKey, dailySloganKey, appSloganKey)).start(
                {
                    // Values are stored only when the result is a LinkedTreeMap, read as a map. Otherwise the
                    // callback still reports true.
                    if (it is LinkedTreeMap<*, *>) {
                        val res = it as Map<*, *>
                        val data = res[wisdomKey]
                        if (data != null && data is ArrayList<*>) {
                            prefStore.updateAppPref(wisdomKey, JsonHelper.toJson2(data))
                        }
                        val data2 = res[dailySloganKey]
                        if (data2 != null && data2 is String) {
                            prefStore.updateAppPref(dailySloganKey, data2)
                        }
                        val data3 = res[appSloganKey]
                        if (data3 != null && data3 is String) {
                            prefStore.updateAppPref(appSloganKey, data3)
                        }
                        // The stamp is updated even when some values were missing or mistyped, so
                        // a partial response holds off the next fetch for 12 hours.
                        prefStore.updateAppPrefUpdateTime(wisdomKey)
                    }
                    scope.launch(Dispatchers.Main) {
                        callback?.invoke(true)
                    }
                },
                {
                    // Both failure handlers report false and leave the cached values as they were.
                    scope.launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                },
                {
                    scope.launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
            )
        } else {
            // A fresh stamp reports true without checking that all three values are actually
            // stored.
            scope.launch(Dispatchers.Main) {
                callback?.invoke(true)
            }
        }
    }
}
