/*
 * Downloads a kanji lesson's JSON through the CDN API and saves it as <pv>.json under the lesson's
 * type directory, reporting progress as integer state codes. startDownload skips the request when
 * that file already exists or there is no network. Otherwise it saves the converted data, prunes
 * the directory and records pv as the local version. A volatile cancel flag, set by cancel(), can
 * turn any later outcome into state 6.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.JsonHelper
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.api.dataConvert
import java.io.File
import java.util.concurrent.CancellationException

class KanjiPackageDownloader (
    private val courseId: String,
    private val lang: String,
    private val lessonId: String,
    private val lessonType: Int,
    val pv: Int
){

    /**
     * cancel() writes this flag and the download callbacks read it without a lock; volatile makes
     * the write visible to them.
     */
    @Volatile
    var cancel = false

    @Synchronized
    fun cancel() {
        cancel = true
    }

    /**
     * Reports 6 instead of the real result whenever cancel() ran first, even when the file has
     * already been saved and the local version recorded.
     */
    private fun callbackCancelOrResult(cb: ((Int) -> Unit)?, result: Int) {
        if (cancel) {
            cb?.invoke(6)
        } else {
            cb?.invoke(result)
        }
    }

    val useableLocalPath: String
        get() {
            val subDir = AppDirs.getTypeDir(courseId, lessonType) + "${lessonId}/"
            val dirFile = File(subDir)
            if (!dirFile.exists() || !dirFile.isDirectory) {
                dirFile.mkdirs()
            }
            return "${subDir}$pv.json"
        }


    fun updateInfoAfterFileSaved() {
        val repository = CourseManager.getCourseConfig(courseId).lessonPackageRepository
        repository.updateLessonPackageLocalVersion(courseId, lessonId, pv)
    }

    /**
     * 下载前端课程表述资源， 一般都是json文件
     *
     * State codes passed to [stateCb]: 2 loading, 4 failed, 5 done, 6 cancelled, 7 offline.
     */
    suspend fun startDownload(stateCb: ((Int) -> Unit)?) {
        val localPath = useableLocalPath
        if (FileUtils.exists2(localPath)) {
            stateCb?.invoke(5)
        } else if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
            stateCb?.invoke(7)
        } else {
            stateCb?.invoke(2)
            try {
                RetrofitFactory.cdnApi.downloadKanjiLesson(lang, lessonId, pv).dataConvert({ data ->
                    if (cancel) {
                        stateCb?.invoke(6)
                    } else {
                        val isSaveSuccess = FileUtils.writeText(JsonHelper.toJson2(data!!), localPath, true)
                        if (isSaveSuccess) {
                            // 删除本目录的无用json文件
                            FileUtils.deleteFilesInDirExcept(localPath, listOf(localPath))
                            updateInfoAfterFileSaved()
                            callbackCancelOrResult(stateCb, 5)
                        } else {
                            // Removing the file matters because the exists check at the start of
                            // startDownload reports 5 for any file found at this path.
                            FileUtils.deleteFile(localPath)
                            callbackCancelOrResult(stateCb, 4)
                        }

                    }
                }, {
                    callbackCancelOrResult(stateCb, 4)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                // On the JVM, coroutine cancellation of the calling scope arrives as this
                // exception type, so it is reported as 6 rather than as a failure.
                if (e is CancellationException) {
                    stateCb?.invoke(6)
                } else {
                    stateCb?.invoke(4)
                }

            }
        }
    }
}
