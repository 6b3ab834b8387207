/*
 * Runs one download of a list of remote files at a time and turns its progress into integer status
 * codes and counts for the caller. startDownload creates the ResourceDownloader only when none
 * exists. Every update from it goes through handleTaskState, which sets isDownloading and clears
 * downloader on state 2 or 3 so a later call can start again. cancelDownload only asks the
 * downloader to cancel, so the field stays set until a state 2 or 3 update arrives.
 */
package app.download.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.theme.RemoteFile
import download.task.TaskDownloadInfo
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.ResourceDownloader

class ResourceDownloadViewModel : ViewModel() {
    var isDownloading = false
    var downloader: ResourceDownloader? = null
    private fun handleTaskState(
        processCb: ((current: Int, total: Int) -> Unit),
        cb: (state: Int) -> Unit,
        taskInfo: TaskDownloadInfo,
    ) {
        // State 1 reports progress, state 2 reports the final counts plus 5 or 4, and state 3
        // reports 6. Any other state is ignored.
        when (taskInfo.state) {
            2 -> {
                isDownloading = false
                val successCount = taskInfo.sucessCount.get()
                val errorCount = taskInfo.failedCount.get()
                val total = taskInfo.total.get()
                // For example, total 10 with 9 successes and 1 failure gives progress 10/10 and
                // code 4.
                val isSuc = successCount == total && errorCount == 0
                processCb(successCount + errorCount, total)
                // 5 when every file succeeded, 4 otherwise
                cb(if (isSuc) 5 else 4)
                // Clearing the field lets the next startDownload build a new downloader.
                downloader = null
            }

            3 -> {
                isDownloading = false
                cb(6)
                downloader = null
            }

            1 -> {
                isDownloading = true
                val successCount = taskInfo.sucessCount.get()
                val errorCount = taskInfo.failedCount.get()
                val total = taskInfo.total.get()
                processCb(successCount + errorCount, total)
            }
        }
    }

    fun startDownload(
        lifecycleOwner: LifecycleOwner,
        res: List<RemoteFile>,
        cb: (state: Int) -> Unit,
        processCb: ((current: Int, total: Int) -> Unit),
        ) {

        // While a downloader exists, repeated calls return without calling either callback.
        if (downloader == null) {


            // An empty list reports success (5) and never creates a downloader.
            if(res.isEmpty()) {
                cb(5)
                return
            }
            if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                cb(7)
                return
            }
            downloader = ResourceDownloader(res)
            downloader?.start(
                lifecycleOwner,
            ) {
                handleTaskState(
                    cb = cb,
                    processCb = processCb,
                    taskInfo = it,
                )
            }
        }
    }

    fun cancelDownload() {
        isDownloading = false
        downloader?.cancel()
    }

}
