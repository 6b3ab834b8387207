/*
 * Downloads one lesson's story package JSON to a fixed local file and reports progress as integer
 * state codes. startDownload returns 5 at once if the file exists and 7 if the network is down.
 * Otherwise it reports 2, fetches through the CDN API, writes the text and cleans the directory.
 * Setting the volatile cancel flag turns later results into 6.
 */
package com.dorsara.cn.network.download

import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.api.dataConvert
import java.io.File
import java.util.concurrent.CancellationException

class StoryPackageDownloader(
    private val courseId: String,
    val lessonId: String, val free: Int, val pv: Int
) {
    /**
     * formatVersion and packageVersion are aliases of free and pv, sent as those arguments in the
     * API call.
     */
    val formatVersion: Int
        get() = free
    val packageVersion: Int
        get() = pv
    @Volatile
    var cancel = false

    fun getCourseId(): String = CourseManager.getBaseCourseId(courseId)

    val useableLocalPath: String
        get() {
            // The lesson directory is created on each read if missing; for lessonId "L1" the
            // result is the type-4 directory plus "L1/1.json".
            val path = AppDirs.getTypeDir(courseId, 4) + "${lessonId}/"
            val file = File(path)
            if (!file.exists() || !file.isDirectory) {
                file.mkdirs()
            }
            return path + "1.json"
        }

    @Synchronized
    fun cancel() {
        cancel = true
    }

    /**
     * 已取消时回调取消状态(6)，否则回调给定状态
     */
    private fun callbackCancelOrResult(cb: ((Int) -> Unit)?, code: Int) {
        if (cancel) {
            cb?.invoke(6)
        } else {
            cb?.invoke(code)
        }

    }

    /**
     * 文件保存成功后调用，默认不做任何事
     */
    fun updateInfoAfterFileSaved() {}

    /**
     * 资源请求状态码
     * 2- 准备下载
     * 4- 下载或保存失败
     * 5- 资源已存在(或已保存成功)
     * 6- 已取消
     * 7- 网络不可用
     */
    suspend fun startDownload(stateCb: ((Int) -> Unit)?) {
        val localFile = useableLocalPath
        if (FileUtils.exists2(localFile)) {
            stateCb?.invoke(5)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
            stateCb?.invoke(7)
            return
        }
        stateCb?.invoke(2)
        try {
            val resp = RetrofitFactory.cdnApi.downloadStoryPackage(getCourseId(), formatVersion, lessonId, packageVersion)
            resp.dataConvert({
                // Cancel is checked once before writing; a cancel set during the write still
                // yields 6 through callbackCancelOrResult, though the file stays saved.
                if (cancel) {
                    stateCb?.invoke(6)
                } else {
                    if (FileUtils.writeText(it as String, localFile, true)) {
                        FileUtils.deleteFilesInDirExcept(localFile, listOf(localFile))
                        updateInfoAfterFileSaved()
                        callbackCancelOrResult(stateCb, 5)
                    } else {
                        // The failed file is removed so the exists check at the top does not
                        // report it as done later.
                        FileUtils.deleteFile(localFile)
                        callbackCancelOrResult(stateCb, 4)
                    }
                }

            }, {
                callbackCancelOrResult(stateCb, 4)
            })


        } catch (e: Exception) {
            e.printStackTrace()
            // Coroutine cancellation throws this type, so it reports 6 rather than 4; it is not
            // rethrown.
            if (e is CancellationException) {
                stateCb?.invoke(6)
            } else {
                stateCb?.invoke(4)
            }
        }
    }

}
