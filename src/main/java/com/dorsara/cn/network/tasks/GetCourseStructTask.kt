/*
 * Fetches a course's configuration from the CDN and, on success, stores it as JSON and rebuilds
 * the course structure on the main thread before calling the caller's callback. For main-path
 * courses it then compares knowledge-point timestamps against a snapshot taken when the task was
 * built, and downloads only the ones that changed. Failures and exceptions go to the optional
 * callbacks.
 */
package com.dorsara.cn.network.tasks

import app.datasync.AppPrefs
import app.lesson.cache.LessonIndexCache
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.KpJsonParser
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.download.KpDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GetCourseStructTask(
    val mainSope: CoroutineScope,
    val cid: String,
    val cv: Int,
    val fv: Int,
) : BaseTask<Any>({
    RetrofitFactory.cdnApi.getCourseConfig(cid, cv, fv)
}) {
    // Read when the task is constructed, before start stores the new configuration, so it holds
    // the timestamps as they were before this refresh.
    val kpMapVersion: Map<String, Int> = CourseManager.getCourseConfig(cid).kpMappingRepository.getKpIdTimeStampMap(cid)
    fun start(
        cb: () -> Unit,
        errorCb: (() -> Unit)? = null,
        exceptionCb: (() -> Unit)? = null
    ) {
        mainSope.launch(Dispatchers.IO) {
            excute(
                onSuccessBlock = {
                    AppPrefs.getInstance().setCourseUpdateTime(cid, DeviceInfo.getSyncedTimeMillis() / 1000)
                    val dataStr = JsonHelper.toJson(it)
                    val config = CourseManager.getCourseConfig(cid)
                    mainSope.launch(Dispatchers.Main) {
                        config.courseDataRepository.updateCourseData(cid, dataStr)
                        // The structure is reset and then re-initialised so it is rebuilt from the
                        // data just stored.
                        config.courseStructureRepository.reset()
                        config.courseStructureRepository.init(cid)
                        if (CourseManager.isMainPathCourse(cid)) {
                            LessonIndexCache.getInstance().clearAll()
                        }
                        // The callback runs once the structure is rebuilt and does not wait for
                        // the downloads below.
                        cb()
                        if (CourseManager.isMainPathCourse(cid)) {
                            // A key missing from the snapshot compares against -1, so a timestamp
                            // of 0 counts as new, while a key whose snapshot and current value are
                            // both 5 is skipped.
                            mainSope.async(Dispatchers.IO) {
                                // only knowledge points whose timestamp is newer than when this task was created
                                val map = CourseManager.getCourseConfig(cid).kpMappingRepository.getKpIdTimeStampMap(cid)
                                    .filter { map ->
                                        return@filter map.value > (kpMapVersion[map.key] ?: -1)
                                    }.keys.toList()
                                // Ids that match none of the three checks are not downloaded.
                                val wordLessonList = map.filter { str -> KpJsonParser.isWordUid(str) }
                                    .toMutableList()
                                val gramList = map.filter { KpJsonParser.isGrammarUid(it) }
                                    .toMutableList()
                                val courseList = map.filter { KpJsonParser.isCourseUid(it) }
                                    .toMutableList()
                                KpDownloader(
                                    cid,
                                    wordLessonList,
                                    gramList,
                                    courseList,
                                ).startDownload()
                            }
                        }

                    }
                },
                onFailBlock = { errorCb?.invoke() },
                onExceptionBlock = { exceptionCb?.invoke() }
            )
        }
    }
}
