/*
 * Downloads a lesson's files and reports an outcome code through stateCb. The codes are 2 when a
 * transfer begins, then 4, 5, 6 or 7. In resource-only mode it fetches the constructor's resources
 * that are missing on disk. Otherwise it first downloads the lesson package, then asks
 * resourceGetter for resources keyed by a lesson JSON path. If the package download fails or there
 * is no network, it falls back to an existing local JSON. start2 launches the work on the given
 * scope, loadResources records resultCode and calls the shared finish callback, and cancel stops
 * both the resource downloader and the job.
 */
package app.lesson.download2

import androidx.lifecycle.LifecycleOwner
import app.lesson.cache.LessonCache
import app.theme.RemoteFile
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.GeneralLessonPackageDownloader
import com.dorsara.cn.network.download.LessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements DownloadControl, and every outcome is delivered only through stateCb, so a null
 * stateCb means outcomes are silently dropped.
 */
class LessonResourceDownloader2(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val courseId: String,
    private val lessonId: String,
    private val resources: List<RemoteFile> = emptyList(),
    private val lessonType: Int,
    private val onlyDownloadRes: Boolean = false,
    private val resourceGetter:((key:String)->List<RemoteFile>)?,
) : DownloadControl {

    /**
     * Resolved once at construction from the configuration of courseId.
     */
    private val lessonPackageRepository = CourseManager.getCourseConfig(courseId).lessonPackageRepository

    /**
     * Holds the coroutine from start2 so cancel can stop it, and a second start2 call replaces the
     * reference.
     */
    private var job: Job? = null

    override var stateCb:((Int) -> Unit)? = null

    /**
     * Stays null until loadResources actually starts a transfer, so a cancel before that point
     * only cancels the job.
     */
    private var downloader: ResourceDownloader? = null

    // 课程包下载状态：4 失败，5 成功，6 取消，7 无网络
    private var progressState = 0

    // 资源下载结果：4 失败，5 成功，6 取消，7 无网络
    private var resultCode:Int = 0
    /**
     * 加载资源文件
     * 
     * @param key 资源文件的缓存key
     */
    private suspend fun loadResources(key:String,finish:()->Unit) {
        if (onlyDownloadRes) {
            // 仅下载资源模式
            val needDownloadResources = resources.filter { !FileUtils.exists2(it.path) }
            // If every listed resource already exists, including when the list is empty, the
            // result is success without any network check.
            if (needDownloadResources.isEmpty()) {
                resultCode = 5
                finish()
                return
            }
            
            // 检查网络可用性
            if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                resultCode = 7
                finish()
                return
            }

            // State 2 is emitted only when at least one file really has to be downloaded.
            stateCb?.invoke(2)
            // The checks above run on the caller's IO dispatcher, while the downloader is created
            // and started on the main dispatcher.
            withContext(Dispatchers.Main) {
                downloader = ResourceDownloader(resources = needDownloadResources)
                downloader?.start(lifecycleOwner) { voProgress ->
                    if (voProgress.state == 2) {
                        // Records the files the downloader could not find, which decides the
                        // cleanup below.
                        addNotFoundFiles(voProgress.notFountFileSet)
                        resultCode = if (voProgress.isComplete(2)) {
                            5
                        } else {
                            // When some files were missing, the cached file at key and all of
                            // LessonCache are deleted before failure 4 is recorded.
                            if(voProgress.notFountFileSet.isNotEmpty()){
                                FileUtils.deleteFile(key)
                                LessonCache.clearAll()
                            }
                            4
                        }
                        finish()
                    }else if(voProgress.state == 3){
                        resultCode = 6
                        finish()
                    }

                } ?: let {
                    // Runs when start yields null, which is recorded as failure.
                    resultCode = 4
                    finish()
                }
            }

        } else {
            // 完整课程模式：下载资源文件
            val resources = resourceGetter?.invoke(key)?.distinct()
            // 过滤出需要下载的资源
            val needDownloadResources = resources?.filter {
                !FileUtils.exists2(it.path) 
            }

            if (needDownloadResources == null || needDownloadResources.isEmpty()) {
                resultCode = 5
                finish()
                return
            }
            
            // 检查网络可用性
            if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                resultCode = 7
                finish()
                return
            }
            
            stateCb?.invoke(2)

            withContext(Dispatchers.Main) {
                downloader = ResourceDownloader(needDownloadResources)
                downloader?.start(lifecycleOwner) { voProgress ->
                    when (voProgress.state) {
                        2 -> {
                            // Success requires every file to succeed. For example, total 10,
                            // success 9 and failed 0 still gives 4.
                            resultCode = if (voProgress.sucessCount.get() == voProgress.total.get() && voProgress.failedCount.get() == 0) {
                                5
                            } else {
                                4
                            }
                            finish()
                        }
                        3 -> {
                            resultCode = 6
                            finish()
                        }
                    }
                } ?: let {
                    resultCode = 4
                    finish()
                }
            }

        }
    }
    override fun start2() {
        // Shared completion callback: 5, 6 and 7 pass through unchanged, and any other recorded
        // value is reported as 4.
        val finish: () -> Unit = {
            stateCb?.invoke(
                when(resultCode){
                    5, 7, 6 -> resultCode
                    else -> 4
                }
            )
        }

        if (onlyDownloadRes) {
            // 仅下载资源模式：直接调用loadResources，不依赖课程包
            job = scope.launch(Dispatchers.IO) {
                // The fixed key "onlyRes" is what the not-found cleanup in loadResources deletes.
                loadResources("onlyRes",finish)
            }
        } else {
            val lessonPackage = lessonPackageRepository.getLessonPackage(courseId, lessonId)
            // Without package information nothing can be located, so failure 4 is reported
            // immediately.
            if (lessonPackage != null) {
                val localPathV = AppDirs.getLessonJsonPath(courseId, lessonId, lessonType,lessonPackage.localv)
                // True only when localv is not -1 and the JSON for that version exists on disk. It
                // decides the fallback for states 4 and 7.
                val exitsLocal = lessonPackage.localv != -1 && FileUtils.exists2(localPathV)

                // The JSON path for the freshly downloaded version pv, which is used only after
                // the package download succeeds.
                val pathV = AppDirs.getLessonJsonPath(courseId, lessonId, lessonType,lessonPackage.pv)

                job = scope.launch(Dispatchers.IO) {
                    // Runs loadResources in a child async, so the outer job covers it. Any
                    // non-cancellation exception becomes state 4, and cancellation propagates.
                    suspend fun loadInBackground(key: String) {
                        async {
                            try {
                                loadResources(key,finish)
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                e.printStackTrace()
                                stateCb?.invoke(4)
                            }
                        }
                    }

                    try {
                        // 完整课程模式：先下载课程包，再下载资源
                        launch {
                            try {
                                val downloader: LessonPackageDownloader = GeneralLessonPackageDownloader(courseId, lessonId, lessonPackage.pv,lessonType)
                                downloader.startDownload { state->
                                    if(state== 2) {
                                        stateCb?.invoke(state)
                                    }else{
                                        progressState=state
                                    }
                                }
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                e.printStackTrace()
                                // An exception from the package download is treated like a
                                // reported failure, so the local fallback still applies.
                                progressState = 4
                            }
                        }.join()
                        // A value outside 4 to 7, such as the initial 0, matches no branch and
                        // reports nothing.
                        when(progressState){
                            // 下载失败，若本地存在缓存，直接用
                            4->{
                                // Failure with a usable local version loads that version's
                                // resources instead.
                                if(exitsLocal){
                                    loadInBackground(localPathV)
                                }else{
                                    stateCb?.invoke(progressState)
                                }
                            }
                            // On success, resources come from the newly downloaded version's JSON.
                            5->{
                                loadInBackground(pathV)
                            }

                            6->{
                                stateCb?.invoke(6)
                            }

                            // With no network, the same local fallback as failure applies,
                            // otherwise 7 is reported.
                            7->{
                                if(exitsLocal){
                                    loadInBackground(localPathV)

                                }else{
                                    stateCb?.invoke(progressState)
                                }
                            }

                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Cancelling the job is reported as 6, and any other exception as 4.
                        if (e is CancellationException) {
                            stateCb?.invoke(6)
                        } else {
                            stateCb?.invoke(4)
                        }
                    }
                }
            } else {
                // 无拉取信息，无法下载任何资源
                stateCb?.invoke(4)
            }
        }
    }

    override fun cancel() {
        // The active transfer is cancelled first, then the job with its package and resource
        // coroutines.
        downloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }
}
