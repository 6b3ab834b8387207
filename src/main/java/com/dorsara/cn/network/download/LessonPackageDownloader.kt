/*
 * Downloads one lesson's package when no local copy exists, and reports progress as integer states
 * through an optional callback. Subclasses supply the local path, the package and format versions,
 * and the bookkeeping after a save. startDownload calls them in order: the path first, then the
 * versions for the request, then updateInfoAfterFileSaved after a successful write. The cancel
 * flag is shared between cancel() and a running download. It is read before the write and again
 * before the final state is reported. The states are 2 downloading, 4 failed, 5 success, 6
 * cancelled and 7 no network.
 */
package com.dorsara.cn.network.download

import app.course.config.CourseConfig
import app.util.FileUtils
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.api.dataConvert
import java.util.concurrent.CancellationException

/**
 * 负责当某一课在本地没有对应的资源时，下载资源文件。
 */
abstract class LessonPackageDownloader {

    /**
     * Volatile, so the download coroutine sees a cancel() made on another thread without taking
     * the lock.
     */
    @Volatile
    var cancel = false

    abstract val courseId: String
    abstract val lessonId: String

    /**
     * 本地存储路径
     */
    abstract fun getUseableLocalPath(): String

    /**
     * 本地存储成功后更新信息（数据库等）
     */
    abstract fun updateInfoAfterFileSaved()

    /**
     * 获取远程版本号
     */
    abstract fun getPackageVersion(): Int

    abstract fun getFormatVersion(): Int

    /**
     * A pending cancel replaces the given state with 6, so a 5 after a successful save still
     * arrives as 6 if cancel() ran during the write.
     */
    private fun callbackCancelOrResult(stateCb:((Int) -> Unit)?, state: Int) {
        if (cancel) {
            // 6: 已取消
            stateCb?.invoke(6)
        } else {
            stateCb?.invoke(state)
        }
    }

    /**
     * synchronized 同步方法
     */
    @Synchronized
    fun cancel() {
        cancel = true
    }

    /**
     * 访问远程下载课包。
     * stateCb: 下载状态回调
     */
    suspend fun startDownload(stateCb:((Int) -> Unit)?) {
        val localFilePath = getUseableLocalPath()
        // An existing file counts as a finished download, so no version is fetched and no request
        // is made.
        if (FileUtils.exists2(localFilePath)) {
            // 5: 成功
            stateCb?.invoke(5)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
            // 7: 无网络
            stateCb?.invoke(7)
            return
        }

        // 2: 下载中
        stateCb?.invoke(2)

        try {
            val courseId = this.courseId
            val resp = RetrofitFactory.cdnApi.downloadPackage(
                courseId = courseId,
                cv = CourseConfig.getTargetCourseVersion(courseId),
                lessonId = lessonId,
                pv = getPackageVersion(),
                fv = getFormatVersion()
            )

            resp.dataConvert({ data ->
                if (cancel) {
                    stateCb?.invoke(6)
                } else {
                    val result = FileUtils.writeText(data as String, localFilePath, true)
                    if (result) {
                        FileUtils.deleteFilesInDirExcept(localFilePath, listOf(localFilePath))
                        updateInfoAfterFileSaved()
                        callbackCancelOrResult(stateCb, 5)
                    } else {
                        // Removes whatever was left, so the existence check at the start does not
                        // take a partial file as a finished download next time.
                        FileUtils.deleteFile(localFilePath)
                        // 4: 失败
                        callbackCancelOrResult(stateCb, 4)
                    }
                }

            }, {
                callbackCancelOrResult(stateCb, 4)
            })

        } catch (e: Exception) {
            e.printStackTrace()
            // A coroutine cancellation during the request maps to state 6, and any other exception
            // maps to state 4.
            if (e is CancellationException) {
                stateCb?.invoke(6)
            } else {
                stateCb?.invoke(4)
            }
        }
    }
}
