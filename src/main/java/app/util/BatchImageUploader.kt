/*
 * Uploads a batch of image URIs. Each URI not already uploaded is decoded, compressed, written to
 * a temp file and sent by an UploadImageTask launched in scope. pendingCount starts at the number
 * of queued URIs. Every outcome (a decode failure, a success or either error callback) calls
 * checkAllUploaded once. The call that brings the count to zero reports to the listener. URLs are
 * stored by URI, so the output keeps input order.
 */
package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import app.errorreport.ImageUtils
import com.dorsara.cn.network.tasks.UploadImageTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 批量图片上传器：对一组URI进行批量上传，回调成功/失败结果与顺序URL列表。
 */
class BatchImageUploader(val scope: CoroutineScope) {
    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_PENDING = 1
        const val STATUS_PARTIAL_FAILURE = 2
    }

    /**
     * reset never clears this map, so it survives across batches. A URI found here is skipped by
     * later batches, and getUrlsFor still returns its URL.
     */
    private val uploadedUrls = ConcurrentHashMap<Uri, String>()
    private val pendingUris = mutableListOf<Uri>()
    private var hasFailure = false
    private var listener: BatchUploadListener? = null
    /**
     * Starts at pendingUris.size. Only the decrement that reaches zero fires onFinished.
     */
    private val pendingCount = AtomicInteger(0)

    


    interface BatchUploadListener {
        fun onStart()
        fun onPermissionDenied()
        fun onFinished(status: Int, urls: List<String>)
    }

    private fun collectUrls(): List<String> {
        val out = mutableListOf<String>()
        // Walks pendingUris rather than the map, so the URLs come out in submission order. A
        // failed URI has no URL and is left out, so the list can be shorter than the batch.
        for (u in pendingUris) {
            val url = uploadedUrls[u]
            if (!TextUtils.isEmpty(url)) out.add(url!!)
        }
        return out
    }

    /** 获取指定图片列表对应的已上传 URL 列表（仅返回成功上传的项，保持传入顺序）。 */
    fun getUrlsFor(list: List<Uri>?): List<String> {
        val out = mutableListOf<String>()
        if (list == null || list.isEmpty()) return out
        for (u in list) {
            val url = uploadedUrls[u]
            if (!TextUtils.isEmpty(url)) out.add(url!!)
        }
        return out
    }

    fun setBatchUploadListener(listener: BatchUploadListener?) {
        this.listener = listener
    }

    /**
     * Example: data [a, b, c] with b already in uploadedUrls leaves pendingUris [a, c] and
     * pendingCount 2.
     */
    private fun addPendingUris(list: List<Uri>) {
        if (list.isEmpty()) return
        for (u in list) {
            if (!uploadedUrls.containsKey(u)) pendingUris.add(u)
        }
        pendingCount.set(pendingUris.size)
    }

    private fun reset() {
        pendingUris.clear()
        hasFailure = false
        pendingCount.set(0)
    }

    /**
     * 批量上传入口：接收图片URI列表，会顺序调用异步上传任务。
     * @param data 要上传的图片URI列表（可为空）。
     */
    fun uploadBatch(context: Context, data: List<Uri>) {
        // This must run before addPendingUris, so the previous batch's list, failure flag and
        // count do not carry over.
        reset()
        addPendingUris(data)
        // Empty data, or data whose URIs were all uploaded earlier, ends here with STATUS_SUCCESS
        // and an empty list, and onStart is never called.
        if (pendingUris.isEmpty()) {
            // 没有可上传项，直接结束
            listener?.onFinished(STATUS_SUCCESS, emptyList())
            return
        }
        listener?.onStart()

        // 前置检查
        if(!NetworkUtils.isNetworkAvailable(context)) {
            // 检查未通过，单独报告，不触发完成结果
            listener?.onPermissionDenied()
            return
        }
        // 为每个URI启动上传任务
        for (uri in pendingUris) {
            // Decoding and compression run on the calling thread before any coroutine starts. Only
            // FileNotFoundException is caught, and it yields null.
            val media = try {
                val decoded = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                // 压缩
                ImageUtils.compressForUpload(decoded)
            } catch (e: FileNotFoundException) {
                e.printStackTrace(); null
            }
            // An unreadable URI counts as a finished failure, so the count can still reach zero.
            if (media == null) {
                hasFailure = true
                checkAllUploaded()
                continue
            }
            // 保存到临时目录
            val localPath = ImageUtils.saveToTempFile(media)
            scope.launch {
                val f= File(localPath)
                val part = UploadImageTask.makePart(localPath)
                val sign = UploadImageTask.makeSign(f.length())
                val task = UploadImageTask("feedback", sign, localPath, part)
                // The first callback receives the URL on success. The second and third both count
                // as failures. Each callback deletes the temp file after reporting.
                task.excute({ url ->
                    // 记录成功URL，按URI键值存储确保后续按原顺序输出
                     uploadedUrls[uri] = url
                     checkAllUploaded()
                     FileUtils.deleteFile(localPath)
                 }, {
                    hasFailure = true
                    checkAllUploaded()
                     FileUtils.deleteFile(localPath)
                 }, {
                     hasFailure = true
                     checkAllUploaded()
                     FileUtils.deleteFile(localPath)
                 })
            }
        }
    }

    /**
     * Example: with 2 pending, a success moves the count from 2 to 1 with no call. A later failure
     * moves it from 1 to 0, which fires onFinished(STATUS_PARTIAL_FAILURE, [the successful URI's
     * URL]).
     */
    private fun checkAllUploaded() {
        if (pendingCount.decrementAndGet() == 0) {
            val urls = collectUrls()
            if (hasFailure) listener?.onFinished(STATUS_PARTIAL_FAILURE, urls)
            else listener?.onFinished(STATUS_SUCCESS, urls)
        }
    }
}
