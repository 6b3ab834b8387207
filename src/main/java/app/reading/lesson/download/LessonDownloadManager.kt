package app.reading.lesson.download

import androidx.lifecycle.LifecycleOwner
import app.course.lesson.LessonItem
import app.util.AuthChecker
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the readings of a book (its chapters) one after another, each with a
 * LessonPackageDownloader2 (lesson package and audio). Only the chapters the user may open are
 * handled: the free ones (free != 0), or all of them with base premium.
 *
 * Codes given to the download listener are those of LessonPackageDownloader2: 5 when every chapter
 * is downloaded, otherwise the first failure (4 failed, 6 cancelled or error, 7 no network).
 */
class LessonDownloadManager(
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    val items: List<LessonItem>,
) {
    private val downloaders = items.map { LessonPackageDownloader2(lifecycleOwner, scope, it) }
    private var progressCb: ((Int, Int) -> Unit)? = null
    private var downloadListener: ((Int) -> Unit)? = null
    private var current: LessonPackageDownloader2? = null

    @Volatile
    private var cancelled = false

    private fun accessible(isPremium: Boolean) =
        downloaders.filter { isPremium || it.readingBaseInfoEntity.free != 0 }

    /**
     * True when every chapter the user may open is already on the device.
     */
    fun allFinished(isPremium: Boolean): Boolean = accessible(isPremium).all { it.isDownloaded() }

    /**
     * Called with (chapters done, chapters to download) before each chapter starts.
     */
    fun setProgressCB(cb: (Int, Int) -> Unit) {
        progressCb = cb
    }

    fun setDownloadListener(cb: (Int) -> Unit) {
        downloadListener = cb
    }

    fun startAll() {
        cancelled = false
        val queue = accessible(AuthChecker.isBasePremiumActive()).filter { !it.isDownloaded() }
        startNext(queue, 0)
    }

    private fun startNext(queue: List<LessonPackageDownloader2>, index: Int) {
        if (cancelled) return
        if (index >= queue.size) {
            downloadListener?.invoke(5)
            return
        }
        progressCb?.invoke(index, queue.size)
        val downloader = queue[index]
        current = downloader
        downloader.startDownload(true, true) { code ->
            when (code) {
                2 -> Unit
                5 -> startNext(queue, index + 1)
                else -> if (!cancelled) downloadListener?.invoke(code)
            }
        }
    }

    /**
     * Stops the chapter being downloaded; the chapters after it are not started.
     */
    fun cancelAll() {
        cancelled = true
        current?.cancel()
    }
}
