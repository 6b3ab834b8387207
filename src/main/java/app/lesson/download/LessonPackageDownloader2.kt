/*
 * Downloads a lesson's package file, then fetches each resource listed in it that is not yet on
 * disk, and reports progress through stateCb using state codes. start2 looks up the local and
 * remote package versions, runs the package download to the end on the IO dispatcher, and uses the
 * resulting state to pick which JSON path to parse. startAsyncDownload then loads that JSON
 * through LessonCache, drops resources whose files exist, and passes the rest to
 * ResourceDownloader on the main thread. The result is stored in packageState and turned into a
 * final callback code, while cancel stops both the resource downloader and the outer job.
 */
package app.lesson.download

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.course.model.Lesson2
import download.task.TaskDownloadInfo
import app.ui.util.logFilePath
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import app.lesson.download2.DownloadControl
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KanjiPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 课程包资源下载器
 */
class LessonPackageDownloader2(
    val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    var lesson: Lesson2,
    var updateLessonPackageWhenExist: Boolean = false,
    val cacheLessonPackage: Boolean = true,
) : DownloadControl {

    /**
     * Gets 2 when a download starts, then a result code: 4 failure, 5 done, 6 cancelled, 7 no
     * network.
     */
    override var stateCb:(( Int)->Unit)? = null

    /**
     * The outer coroutine from start2; cancelling it also reaches the child package download and
     * the async resource step.
     */
    private var job: Job? = null
    /**
     * Set on the main thread inside downloadResources, so cancel() can stop resource transfers,
     * which report back through a callback instead of this coroutine.
     */
    private var resourceDownloader: ResourceDownloader? = null
    // 状态值：2 开始下载，4 失败，5 完成，6 取消，7 无网络
    private var resourceState = 0
    /**
     * Result of the resource step (4, 5, 6 or 7), read by the onDone lambda in startAsyncDownload
     * to choose the final callback code.
     */
    private var packageState = 0

    val courseId = CourseManager.getKanjiCourseId()

    /**
     * Read once at construction, so assigning a new lesson later does not change lessonId.
     */
    val lessonId = lesson.id

    val lang = CourseManager.getCourseLanguage()

    private val lessonPackageRepository = CourseManager.getCourseConfig(courseId).lessonPackageRepository

    override fun start2() {
        // With no package entry for this course and lesson, the code reports 4 and launches
        // nothing.
        val pair = lessonPackageRepository.getLessonPackage(this.courseId,this.lessonId)
        if (pair != null) {
            val currentJsonPath =
                AppDirs.getLessonJsonPath(this.courseId, this.lessonId, lesson.lessonType, pair.localv)
            // A localv of -1 means no local package, so the old JSON counts only when the version
            // is not -1 and its file exists.
            val isJsonExist = pair.localv != -1 && FileUtils.exists2(currentJsonPath)
            val newJsonPath =
                AppDirs.getLessonJsonPath(this.courseId, this.lessonId, lesson.lessonType, pair.pv)

            job = scope.launch(Dispatchers.IO) {
                try {
                    // State 2 is forwarded at once; other states only land in resourceState, and
                    // join() waits so the when below reads the final value.
                    launch {
                        val downloader = KanjiPackageDownloader(
                            this@LessonPackageDownloader2.courseId,
                            this@LessonPackageDownloader2.lang,
                            this@LessonPackageDownloader2.lessonId,
                            lesson.lessonType,
                            pair.pv,
                        )
                        downloader.startDownload { state ->
                            if(state == 2){
                                stateCb?.invoke(state)
                            }else{
                                resourceState = state
                            }
                        }
                    }.join()
                    // Example: with no network the state is 7; if a local version 3 JSON exists,
                    // resources are parsed from that file instead of failing. A state outside 4 to
                    // 7, such as the initial 0, sends no callback.
                    when (resourceState) {
                        4 -> {
                            // 如果请求服务器课程包失败，看看本地课程包是否存在，如果存在，则使用本地课程包进行解析资源包
                            if (isJsonExist) {
                                Log.d("download", "课程包下载失败用老课程包下载")
                                startAsyncDownload(currentJsonPath)
                            } else {
                                Log.d("download", "课程包下载失败or取消")
                                stateCb?.invoke(4)
                            }
                        }


                        5 -> {
                            Log.d("download", "课程包下载完成")
                            // 如果请求服务器课程包成功，开启解析资源包
                            startAsyncDownload(newJsonPath)
                        }

                        6 -> {
                            stateCb?.invoke( 6)
                        }

                        7 -> {
                            // 如果请求服务器课程包没联网
                            if (isJsonExist) {
                                // 看看本地课程包是否存在，如果存在，则使用本地课程包进行重新解析
                                Log.d("download", "课程包下载失败用老课程包下载")
                                startAsyncDownload(currentJsonPath)
                            } else {
                                Log.d("download", "课程包下载失败or取消")
                                stateCb?.invoke(resourceState)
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

    /**
     * Runs as a child of the outer job so cancel() reaches it; any packageState other than 5, 6 or
     * 7 is reported as 4.
     */
    private suspend fun CoroutineScope.startAsyncDownload(jsonPath: String) {
        async {
            downloadResources(jsonPath) {
                if (packageState == 5) {
                    stateCb?.invoke(5)
                } else if (packageState == 6) {
                    stateCb?.invoke(6)
                } else if (packageState == 7) {
                    stateCb?.invoke(7)
                } else {
                    stateCb?.invoke(4)
                }
            }
        }
    }

    private suspend fun downloadResources(filePath: String, onDone: () -> Unit) {
        "filePath: $filePath".logFilePath()
        // If loading the package JSON returns null, the elvis branch below reports 4.
        LessonCache.loadBelvoLia(this.courseId, filePath)?.let { belvoLia ->
            val d = belvoLia.resources.filter { res ->
                !FileUtils.exists2(res.path)
            }
            // When every resource is already on disk, the step ends with 5 and skips the network
            // check.
            if (d.isEmpty()) {
                packageState = 5
                Log.d("download", "res下载完成")
                onDone()
            } else {
                // The network is checked only when files are missing; without it the result is 7.
                if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                    packageState = 7
                    onDone()
                    return
                }
                Log.d("download", "downloadRes 启动 size:${d.size}")
                stateCb?.invoke(2)
                // The downloader is started on Main with lifecycleOwner, and its result comes back
                // through a callback, so this function can return before the resources finish.
                withContext(Dispatchers.Main) {
                    resourceDownloader = ResourceDownloader(d)
                    if (resourceDownloader != null) {
                        resourceDownloader?.start(lifecycleOwner) {
                            onDownloadComplete(filePath,onDone,it)
                        }
                    } else {
                        packageState = 4
                        onDone()
                    }
                }
            }

        } ?: let {
            // 解密课程包失败
            packageState = 4
            Log.d("download", "res解密课程包失败")
            onDone()
        }
    }

    /**
     * State 2 means the transfer finished and 3 means it was cancelled; other states do not call
     * onDone.
     */
    private fun onDownloadComplete(filePath: String, onDone: () -> Unit,it: TaskDownloadInfo) {
        if (it.state == 2) {
            Log.d(
                "download",
                "res下载完毕，成功:${it.sucessCount.get()} 合计：${it.total.get()}"
            )
            addNotFoundFiles(it.notFountFileSet)
            packageState =
                if (!it.isComplete(2)) {
                    if (it.notFountFileSet.isNotEmpty()) {
                        // 有文件找不到时，删除课程包json并清空缓存
                        FileUtils.deleteFile(filePath)
                        LessonCache.clearAll()
                    }
                    4
                } else {
                    5
                }
            onDone()
            Log.d("download", "endCb.invoke")
        } else if (it.state == 3) {
            packageState = 6
            onDone()
        }
    }


    /**
     * The resource downloader is stopped first because its transfers run outside the job;
     * cancelling the job makes a running start2 report 6 through its catch block.
     */
    override fun cancel() {
        resourceDownloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }




}
