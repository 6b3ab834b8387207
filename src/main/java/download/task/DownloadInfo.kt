/*
 * Describes one download: its source, its target path, how much has arrived, a status code and a
 * temporary path that is built on creation.
 */
package download.task

import app.util.AppDirs
import java.util.UUID

/**
 * 用于存放下载的资源信息
 * url:远端资源的下载地址
 * path:待保存路径
 * tempPath:临时保存路径
 * currentLength:当前已下载的文件长度
 * contentLength:要下载的远端文件长度
 * lastRefreshTime:上一次刷新的时间
 * status:当前下载的状态
 * isNotFoundError:下载地址是否无效
 */
data class DownloadInfo(
    var url: String = "",
    var path: String = "",
    var contentLength: Long = -1,
    var currentLength: Long = 0,
    var status: Int = STATUS_NOT_STARTED,
    var lastRefreshTime: Long = 0L,
    var isNotFoundError: Boolean = false
) {
    /**
     * Built once from the constructor's path and a random UUID, so later changes to path do not
     * update it. Because it is declared in the body, it is left out of equals and hashCode, and
     * copy() creates a new one.
     */
    var tempPath: String = AppDirs.MEDIA_TEMP_DIR + "${UUID.randomUUID()}_${getFileName(path)}"

    /**
     * 下载的文件名称
     */
    fun getFileName(path: String): String? {
        // If there is no slash, lastIndexOf gives -1 and the whole path is returned.
        return path.substring(path.lastIndexOf("/") + 1)
    }

    companion object {
        const val STATUS_NOT_STARTED = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_FINISHED = 3
        const val STATUS_FAILED = 4
        const val STATUS_CANCELED = 5

        const val STATUS_WAITING = 6

        const val STATUS_UNKNOWN = 7
    }

    /**
     * Clears only progress and status; url, paths and the error flag are kept.
     */
    fun reset() {
        currentLength = 0
        contentLength = -1
        status = STATUS_NOT_STARTED
    }
}
