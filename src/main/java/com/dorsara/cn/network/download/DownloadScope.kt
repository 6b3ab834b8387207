/*
 * Downloads one URL to a target path through a temporary file and publishes progress through a
 * LiveData of DownloadInfo. start() seeds that LiveData on the main thread, then hands the scope
 * to DorsaRaDownloader once the value is in a startable state. The scheduler later calls launch(),
 * which runs download() on IO and always asks for the next download when it ends. change() posts
 * status updates from the main thread. The read loop checks status and cancellation on every
 * chunk, so remove() can stop it.
 */
package com.dorsara.cn.network.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import download.task.DownloadInfo
import app.util.DeviceInfo
import app.util.FileUtils
import app.ui.widget.ResourceReporter
import com.dorsara.cn.network.api.RetrofitFactory
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadScope(var url: String, var path: String) : CoroutineScope by CoroutineScope(EmptyCoroutineContext) {

    val downloadData = MutableLiveData<DownloadInfo>()
    /**
     * Set by launch() and cancelled only through the private cancel(); it stays null until
     * launch() has run.
     */
    private var downloadJob: Job? = null
    /**
     * Set to true only in remove(); isWaiting() returns its negation.
     */
    var isOccupy = false

    fun start() {
        launch(Dispatchers.Main) {
            val dInfo = DownloadInfo(url, path)
            downloadData.value = dInfo
            // The observer must refer to itself to unregister, so the variable is declared first
            // and assigned afterwards.
            var observer: Observer<DownloadInfo?>? = null
            observer = Observer<DownloadInfo?> {
                val waitDownloadInfo = it ?: return@Observer
                // only the first non-null value is handled
                observer?.let { registered -> downloadData.removeObserver(registered) }
                val status = waitDownloadInfo.status
                // not started, paused or failed: queue it (status 1) and hand it to the downloader
                if (status == 0 || status == 3 || status == 4) {
                    change(1)
                    DorsaRaDownloader.launchScope(this@DownloadScope)
                }
            }
            // The value set just above is delivered to this observer as soon as it registers.
            // Because observeForever is not tied to a lifecycle, the self-removal above is what
            // detaches it.
            downloadData.observeForever(observer)
        }
    }

    fun downloadInfo(): DownloadInfo? {
        return downloadData.value
    }

    /**
     * The cancel call resolves to the private member, not the scope extension, so it stops only
     * downloadJob and this coroutine keeps running. Re-assigning the same object notifies
     * observers of the reset.
     */
    fun remove(): Job = launch(Dispatchers.Main) {
        isOccupy = true
        cancel(CancellationException("remove"))
        downloadData.value?.apply {
            reset()
            downloadData.value = this
            withContext(Dispatchers.IO) {
                val tempFile = File(tempPath)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
        }
    }

    /**
     * Mutates the shared DownloadInfo object in place, so download() sees the new status on its
     * next loop check before observers are notified. It returns the Job so callers can wait for
     * the change.
     */
    private fun change(status: Int, notFoundError: Boolean = false): Job = launch(Dispatchers.Main) {
        val info = downloadData.value ?: return@launch
        info.status = status
        info.isNotFoundError = notFoundError
        downloadData.postValue(info)
    }

    /**
     * Runs on the scope's default dispatcher. Any failure deletes the partial temp file.
     * Cancellations are not marked as failures. A FileNotFoundException is reported as a missing
     * resource and sets status 4 with the not-found flag.
     */
    fun launch(): Job {
        val job = launch {
            try {
                download()
            } catch (e: Throwable) {
                downloadData.value?.let { FileUtils.deleteFile(it.tempPath) }
                if (e !is CancellationException) {
                    val isNotFoundError = e is FileNotFoundException
                    if (isNotFoundError) {
                        ResourceReporter.reportMissing(url)
                    }
                    change(4, isNotFoundError)
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the queue keyed by url +
                // path always advances.
                DorsaRaDownloader.launchNext(url + path)
            }

        }
        downloadJob = job
        return job
    }

    private suspend fun download() = withContext(Dispatchers.IO) {
        // status 2: downloading; waited for, so the read loop below sees it
        change(2).join()
        val dInfo = downloadData.value ?: throw IOException("Download info is null")
        // Deletes any existing file at the target first, so a stale copy never survives a new
        // attempt.
        if (FileUtils.exists2(dInfo.path)) {
            FileUtils.deleteFile(dInfo.path)
        }
        val retrofit = RetrofitFactory.download
        val response = retrofit.download(dInfo.url)
        // Only 403 and 404 are mapped to FileNotFoundException, so launch() can report them as
        // missing.
        val errorCodes = listOf(404, 403)
        if (errorCodes.contains(response.code())) {
            throw FileNotFoundException()
        }
        val responseBody = response.body() ?: throw IOException("ResponseBody is null")
        if (dInfo.contentLength < 0) { // 仅仅第一次赋值
            dInfo.contentLength = responseBody.contentLength()
        }
        val tempFile = File(dInfo.tempPath)
        val parentDir = tempFile.parentFile
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        val accessFile = RandomAccessFile(tempFile, "rw")
        // Each attempt writes from byte 0 and resets the counted length, so nothing resumes from
        // an earlier partial file.
        accessFile.seek(0)
        var len: Int
        dInfo.currentLength = 0 // 本次下载的长度
        val ins = responseBody.byteStream()
        val buf = ByteArray(8192)
        val bis = BufferedInputStream(ins, 8192)
        try {
            // Reads up to 8192 bytes per pass. For example, a 20000-byte body takes passes of
            // 8192, 8192 and 3616 bytes, then read returns -1.
            while (bis.read(buf, 0, 8192).also { len = it } != -1 && dInfo.status == 2 && isActive) {
                accessFile.write(buf, 0, len)
                dInfo.currentLength += len // 本次下载的长度
                // 下载一段时间后更新界面
                val currentTime = DeviceInfo.getSyncedTimeMillis()
                // Progress is posted at most about once every 300 ms, however many chunks arrive
                // in between.
                if (currentTime - dInfo.lastRefreshTime > 300) {
                    change(2)
                    dInfo.lastRefreshTime = currentTime
                }
            }
            // A loop that stopped early leaves the lengths unequal: a failure, or a cancellation
            // when remove() or a cancel stopped it.
            if (dInfo.contentLength == dInfo.currentLength) {//已下载字节和文件总字节相等，说明已经下载完成了
                //从临时目录移动到目标地址
                val moveResult = FileUtils.moveFile(dInfo.tempPath, dInfo.path)
                if (!moveResult) {
                    throw Exception(dInfo.tempPath + "     " + dInfo.path + " move File Failed")
                } else {
                    // status 5: completed
                    change(5)
                }
            } else {
                //下载长度有问题
                FileUtils.deleteFile(dInfo.tempPath)
                // A stop caused by a status change or a cancellation is rethrown as a
                // cancellation, so launch() does not mark it failed.
                if (dInfo.status != 2 || !isActive) throw CancellationException("download stopped")
                throw Exception("not the right filelength")
            }
        } finally {
            ins.close()
            accessFile.close()
            bis.close()
        }
    }

    private fun cancel(cause: CancellationException) {
        downloadJob?.cancel(cause)
    }

    fun isLoading(): Boolean {
        return downloadData.value?.status == 2
    }

    fun isWaiting(): Boolean {
        return !isOccupy
    }

    /**
     * Unlike the internal forever-observer, this one follows the owner's lifecycle; removeObserver
     * drops every observer registered under that owner.
     */
    fun observer(lifecycleOwner: LifecycleOwner, observer: Observer<DownloadInfo>) {
        downloadData.observe(lifecycleOwner, observer)
    }

    fun removeObserver(lifecycleOwner: LifecycleOwner) {
        downloadData.removeObservers(lifecycleOwner)
    }
}
