/*
 * Downloads a lesson's package file and then any of its resource files missing on disk, reporting
 * to stateCb with integer codes: 2 downloading, 4 incomplete, 5 complete, 6 cancelled, 7 no
 * network. start2 either goes straight to resource download when onlyDownloadRes is set, or first
 * runs SpKanaLessonPackageDownloader, waits for it to finish, and then loads either the fresh
 * package or the older local one. prepareAndDownload builds the list of missing files and runs a
 * ResourceDownloader on the main thread. It writes errorCode before calling its completion lambda,
 * which turns errorCode into the final stateCb call. cancel stops both the resource downloader and
 * the coroutine job.
 */
package app.lesson.download2

import androidx.lifecycle.LifecycleOwner
import app.course.config.CourseConfig
import app.course.cache.LessonPackageStore
import app.theme.RemoteFile
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.download.SpKanaLessonPackageDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LessonResourceLoader(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val courseId: String,
    private val lessonId: String,
    private val resources: List<RemoteFile> = emptyList(), //用作补充，可能是主文件中没有包含，但需要补下载的。
    private val onlyDownloadRes: Boolean = false,
) : DownloadControl {

    private val lessonPackageRepository: LessonPackageStore

    init {
        // The repository is resolved once at construction, so the course config for courseId must
        // already be available when the loader is created.
        val courseConfig = CourseManager.getCourseConfig(courseId)
        lessonPackageRepository = courseConfig.lessonPackageRepository

    }

    /**
     * Called from the Dispatchers.IO coroutine as well as from downloader callbacks, so listeners
     * cannot assume they run on the main thread; it should be set before start2.
     */
    override var stateCb: ((Int) -> Unit)? = null

    private var downloader: ResourceDownloader? = null

    /**
     * Last non-2 status reported by the package downloader, read by start2 only after the package
     * job is joined; if it is still 0 there, the when matches no branch and no final status is
     * sent.
     */
    private var state = 0
    /**
     * Written just before every onDone call and read by the onDone lambdas to pick the code passed
     * to stateCb; it starts at 0, which those lambdas report as 4.
     */
    private var errorCode = 0

    /**
     * key is the package JSON path chosen by start2, which the lesson is loaded from. Every exit
     * path sets errorCode and then calls onDone exactly once, either directly or from the
     * downloader callback.
     */
    private suspend fun prepareAndDownload(key: String, onDone: () -> Unit) {
        if (onlyDownloadRes) {
            val resFiles = resources.filter { !FileUtils.exists2(it.path) }
            if (resFiles.isEmpty()) {
                // When nothing is missing, completion (5) is reported without checking the
                // network.
                errorCode = 5
                onDone()
                return
            }
            // The network is checked only after missing files are found, so a fully cached lesson
            // still loads offline.
            if (!NetworkUtils.isConnected(MainApp.context)) {
                errorCode = 7
                onDone()
                return
            }
            stateCb?.invoke(2)
            // The downloader is created and started on Main because it is started with
            // lifecycleOwner; the reference is kept in the field so cancel can stop it.
            withContext(Dispatchers.Main) {
                this@LessonResourceLoader.downloader = ResourceDownloader(resFiles)
                val downloader = this@LessonResourceLoader.downloader
                if (downloader != null) {
                    downloader.start(lifecycleOwner) { info ->
                        if (info.state == 2) {
                            addNotFoundFiles(info.notFountFileSet)

                            if (info.isComplete(2)) {
                                errorCode = 5
                            } else if (info.notFountFileSet.isNotEmpty()) {
                                FileUtils.deleteFile(key)
                                LessonCache.clearAll()
                                errorCode = 4
                            } else {
                                errorCode = 4
                            }
                            onDone()
                        } else if (info.state == 3) {
                            errorCode = 6
                            onDone()
                        }
                    }
                } else {
                    errorCode = 4
                    onDone()
                }
            }
            // Returning here keeps the package-based path below from running in resource-only
            // mode.
            return
        }

        // If the package JSON cannot be loaded, the else branch reports 4 without downloading
        // anything.
        val lesson = LessonCache.loadSpKana(courseId, key)
        if (lesson != null) {
            //知道加载完lesson后，发现资源文件没有下完，现在启动下载具体大的资源文件
            //准备下载资源
            val courseConfig = CourseConfig.getCourseConfig(courseId)
            val lessonRepo = courseConfig.repo
            // The lesson's own resources are merged with the extra list; distinct removes
            // duplicates before the missing files are picked.
            val resFiles =
                (lesson.getJASPResources(lessonRepo) + this.resources).distinct()
                    .filter { !FileUtils.exists2(it.path) }

            if (resFiles.isEmpty()) {
                errorCode = 5
                onDone()
            } else {
                if (!NetworkUtils.isConnected(MainApp.context)) {
                    errorCode = 7
                    onDone()
                    return
                }
                stateCb?.invoke(2)
                withContext(Dispatchers.Main) {
                    this@LessonResourceLoader.downloader = ResourceDownloader(resFiles)
                    val downloader = this@LessonResourceLoader.downloader
                    if (downloader != null) {
                        downloader.start(lifecycleOwner) { info ->
                            if (info.state == 2) {
                                val sc = info.sucessCount.get()
                                val fc = info.failedCount.get()
                                val total = info.total.get()
                                // Complete only when every file succeeded: total 10, success 10,
                                // failed 0 gives 5, while success 9, failed 1 gives 4.
                                errorCode = if (sc == total && fc == 0) {
                                    5
                                } else {
                                    4
                                }
                                onDone()
                            } else if (info.state == 3) {
                                errorCode = 6
                                onDone()
                            }
                        }
                    } else {
                        errorCode = 4
                        onDone()
                    }
                }
            }
        } else {
            errorCode = 4
            onDone()
        }
    }

    private var job: Job? = null
    /**
     * Started in the caller's scope, so inside start2 it is a child of job and is cancelled with
     * it. Its Deferred is never awaited, so errors are caught here; cancellation is rethrown so it
     * can propagate.
     */
    private fun CoroutineScope.prepareAsync(key: String) {
        async {
            try {
                prepareAndDownload(key) {
                    // 5, 7 and 6 pass through unchanged; any other value, including the initial 0,
                    // is reported as 4.
                    if (errorCode == 5) {
                        stateCb?.invoke(5)
                    } else if (errorCode == 7) {
                        stateCb?.invoke(7)
                    } else if (errorCode == 6) {
                        stateCb?.invoke(6)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                stateCb?.invoke(4)
            }
        }
    }

    /**
     * start 方法启动下载和准备流程，会按照以下顺序进行处理：
     * 仅下载资源文件（如果onlyDownloadRes为true）：
     * 过滤出实际上缺失的远程资源文件。
     * 如果所有资源都存在，则设置错误码并回调完成。
     * 开始下载资源文件，并在每一步完成后通过回调通知状态变化：
     * - 下载成功时，更新错误码并回调；
     * - 出现错误时，设置相应的错误码并回调。
     *
     * 当onlyDownloadRes为false：
     * 根据课程ID和课ID检查是否存在对应的软件包。
     * 启动一个IO调度的协程job，并在协程内执行下载逻辑：
     * - 下载软件包，并跟踪下载状态；
     * - 根据下载状态预备资源或直接回调错误；
     * 如果没有找到软件包，则直接回调错误码。
     * 该方法主要是协调下载流程，并通过回调的方式将下载结果通知给调用者。
     * 错误码的定义如下：
     * 2，下载中状态。
     * 4，未完全下载下来。
     * 5，完全下载下来。
     * 6，取消了
     * 7，无网络连接。
     */
    override fun start2() {
        if (onlyDownloadRes) {

            job = scope.launch(Dispatchers.IO) {
                prepareAndDownload("onlyRes") {
                    if (errorCode == 5) {
                        stateCb?.invoke(5)
                    } else if (errorCode == 7) {
                        stateCb?.invoke(7)
                    } else if (errorCode == 6) {
                        stateCb?.invoke(6)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            }
            return
        }
        // With no package record, 4 is reported at once on the calling thread and no coroutine is
        // started.
        val pkg = lessonPackageRepository.getLessonPackage(courseId, lessonId)
        if (pkg != null) {
            //本地，可能是空
            val localv = AppDirs.getKanaSpJsonPath(courseId, lessonId, pkg.localv)
            // A localv of -1 means there is no local version; otherwise the JSON file must also
            // exist on disk.
            val localExist = pkg.localv != -1 && FileUtils.exists2(localv)
            //远程
            val pv = AppDirs.getKanaSpJsonPath(courseId, lessonId, pkg.pv)
            job = scope.launch(Dispatchers.IO) {
                try {
                    // The package download runs as a child job and is joined, so state holds its
                    // final status before the when below reads it.
                    val jobPkg = launch {
                        try {
                            //下载lessonPackage
                            val pkgLoader = SpKanaLessonPackageDownloader(courseId, lessonId, pkg.pv)
                            // Status 2 is forwarded at once as progress; any other status is only
                            // stored and acted on after the join.
                            pkgLoader.startDownload { st ->
                                if (st == 2) {
                                    stateCb?.invoke(st)
                                } else {
                                    state = st
                                }
                            }
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            e.printStackTrace()
                            state = 4
                        }
                    }
                    jobPkg.join()
                    // Example: a failed download (4) or no network (7) falls back to the local
                    // package if it exists, otherwise that code is reported; 5 loads the
                    // downloaded pv file.
                    when (state) {
                        4 -> {
                            if (localExist) {
                                //没下下来，用原本的进行加载
                                prepareAsync(localv)
                            } else {
                                //连本地都没有。
                                stateCb?.invoke(state)
                            }
                        }

                        5 -> {
                            //下下来了。拿下载的
                            prepareAsync(pv)
                        }

                        6 -> {
                            stateCb?.invoke(6)
                        }

                        7 -> {
                            if (localExist) {

                                //没下下来，用原本的进行加载
                                prepareAsync(localv)
                            } else {
                                //连本地都没有。
                                stateCb?.invoke(state)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is CancellationException) {
                        stateCb?.invoke(6)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            }
        } else {
            stateCb?.invoke(4)
        }
    }

    override fun cancel() {
        // The resource downloader is cancelled on its own because its callbacks are not bound to
        // job; both calls are null-safe, so cancel before start2 does nothing.
        downloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }
}
