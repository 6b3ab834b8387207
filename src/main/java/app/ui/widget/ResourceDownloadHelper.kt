/*
 * Starts or joins file downloads and reports their progress. observeResource joins a download
 * already queued in DorsaRaDownloader, reports an existing file straight away as status 5, or
 * starts a new download. downloadWithPriority clears the queue and fetches the priority files
 * first. It starts the remaining files only after that batch reaches state 2.
 */
package app.ui.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import download.task.DownloadInfo
import download.task.TaskDownloadInfo
import app.lesson.download.QueueListener
import app.theme.RemoteFile
import app.ui.util.logMessage
import app.util.FileUtils
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.download.DorsaRaDownloader

class ResourceDownloadHelper {
    fun observeResource(
        lifecycleOwner: LifecycleOwner,
        file: RemoteFile,
        observer: Observer<DownloadInfo>
    ) {
        // A scope that already exists is only observed here, not started.
        if (DorsaRaDownloader.cotainScope(file.url, file.path)) {
            val scope = DorsaRaDownloader.request(file.url, file.path)
            scope?.observer(lifecycleOwner, observer)
        } else if (FileUtils.exists2(file.path)) {
            observer.onChanged(
                DownloadInfo(
                    file.url,
                    file.path,
                    status = 5,
                )
            )
        } else {
            val scope = DorsaRaDownloader.request(file.url, file.path)
            scope?.observer(lifecycleOwner, observer)
            scope?.start()
        }
    }

    // 提供下载完成的监听器回调，用于通知业务层
    fun downloadWithPriority(
        sessionid: String,
        lifecycleOwner: LifecycleOwner,
        prorityRes: List<RemoteFile>,
        res: List<RemoteFile>,
        listener: QueueListener?,
    ) {
        // onFinish is called and all queued tasks are removed before the priority files are
        // fetched. With no priority files, the rest start at once and the listener gets no call.
        if (!prorityRes.isEmpty()) {
            listener?.onFinish()
            DorsaRaDownloader.removeAll()
            ResourceDownloader(
                prorityRes,
            ).start(lifecycleOwner) {
                onTaskProgress(listener, sessionid, res, lifecycleOwner, it)
            }
        } else {
            startDownload(res, lifecycleOwner)
        }
    }

    private fun onTaskProgress(
        listener: QueueListener?,
        sessionid: String,
        res: List<RemoteFile>,
        lifecycleOwner: LifecycleOwner,
        it: TaskDownloadInfo
    ) {
        if (it.state == 2) {
            val succ = it.sucessCount.get()
            val fail = it.failedCount.get()
            val total = it.total.get()
            // With a listener, success needs every task to succeed. Without one, only the log uses
            // the result, which counts finished tasks whether they failed or not.
            val downloadSucc = if (listener != null) {
                (succ == total && fail == 0)
            } else {
                succ + fail == total
            }
            logMessage("done called fail:$fail  total:$total  downloadSucc:$downloadSucc")
            if (downloadSucc) {
                listener?.onSuccess(sessionid)
            } else {
                listener?.onError(0, sessionid)
            }
            // The remaining files start after the priority batch, whatever its outcome.
            startDownload(res, lifecycleOwner)
        } else if (it.state == 3) {
            listener?.onSuccess(sessionid)
        }
    }

    private fun startDownload(res: List<RemoteFile>, lifecycleOwner: LifecycleOwner) {
        ResourceDownloader(res).start(lifecycleOwner) {
            onTaskStateChanged(it)
        }
    }

    private fun onTaskStateChanged(state: TaskDownloadInfo) {

    }
}
