/*
 * Downloads a lesson package version, then makes sure every resource listed in the chosen lesson
 * JSON exists on disk, fetching any missing files, and reports progress as integers through
 * stateCb. start2 launches an IO job that waits for the package download, then picks the new JSON
 * on state 5 or the cached local JSON on 4 or 7. It hands the chosen path to loadAsync, which runs
 * downloadResources and maps resultState to a final callback. downloadState and resultState are
 * shared fields: callbacks write them and later steps read them. cancel stops both the resource
 * downloader and the job.
 */
package app.lesson.download2

import androidx.lifecycle.LifecycleOwner
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.GrammarLessonPackageDownloader
import com.dorsara.cn.network.download.LessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageDownloadController(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,

    private val courseId: String,
    private val lessonId: String,
) : DownloadControl {

    private var job: Job? = null

    override var stateCb: ((Int) -> Unit)? = null

    private var downloader: ResourceDownloader? = null

    /**
     * Last non-2 state from the package downloader. If that downloader never reports one, this
     * stays 0 and the when below sends no callback.
     */
    private var downloadState = 0

    // 资源检查结果：4 失败，5 就绪，6 取消，7 网络不可用
    private var resultState: Int = 0

    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository

    /**
     * Outcomes: 4 if the cached data for path is missing, 5 if every listed file already exists, 7
     * if files are missing and the device is offline, otherwise the missing files are downloaded
     * and the result is set from the downloader's callback.
     */
    private suspend fun downloadResources(path: String, onDone: () -> Unit) {
        val data = LessonCache.loadAi(courseId, path)
        if (data == null) {
            resultState = 4
            onDone()
            return
        }
        val notExistsFiles = data.resources.filter { resource ->
            !FileUtils.exists2(resource.path)
        }
        if (notExistsFiles.isEmpty()) {
            resultState = 5
            onDone()
        } else {
            if (!NetworkUtils.isNetworkAvailable(MainApp.context)) {
                // 网络不可用，无法下载缺失的资源
                resultState = 7
                onDone()
                return
            }
            stateCb?.invoke(2)
            withContext(Dispatchers.Main) {
                downloader = ResourceDownloader(notExistsFiles).also { downloader ->
                    downloader.start(lifecycleOwner){
                        // Here 2 means the downloader finished. If it is incomplete the result is
                        // 4, and when files were not found, the JSON at path is deleted and
                        // LessonCache cleared so that listing is not reused.
                        if(it.state == 2){
                            addNotFoundFiles(it.notFountFileSet)
                            resultState = if(!it.isComplete(2)){
                                if(it.notFountFileSet.isNotEmpty()){
                                    FileUtils.deleteFile(path)
                                    LessonCache.clearAll()
                                }
                                4
                            }else{
                                5
                            }
                            onDone()
                        }else if(it.state == 3){
                            // Downloader state 3 is reported as cancelled (6).
                            resultState = 6
                            onDone()
                        }

                    }
                }
            }
        }
    }


    /**
     * The async result is never awaited; only the callback matters. 5, 6 and 7 pass through, and
     * any other value, including 0, becomes 4.
     */
    private fun loadAsync(scope: CoroutineScope, path: String) {
        scope.async {
            downloadResources(path) {
                when(resultState){
                    5 -> {
                        stateCb?.invoke(5)
                    }
                    7 -> {
                        stateCb?.invoke(7)
                    }
                    6 -> {
                        stateCb?.invoke(6)
                    }
                    else -> {
                        stateCb?.invoke(4)
                    }
                }
            }
        }
    }

    override fun start2() {

        // 获取本地记录的课程包版本信息
        val lessonPackage = lessonPackageRepository.getLessonPackage(courseId, lessonId)
        // With no local package record there is nothing to download or fall back to, so 4 is
        // reported at once.
        if(lessonPackage != null){
            val localPath = AppDirs.getGrammarJsonPath(
                courseId = courseId, lessonId = lessonId, index = lessonPackage.localv
            )
            // A localv of -1 means no local version. Example: with localv 3 and its JSON on disk,
            // a failed download falls back to version 3.
            val localPathCached = lessonPackage.localv != -1 && FileUtils.exists2(localPath)

            val newJsonPath = AppDirs.getGrammarJsonPath(
                courseId = courseId, lessonId = lessonId, index = lessonPackage.pv
            )
            job = scope.launch(Dispatchers.IO) {

                try {
                    // 启动网络下载协程
                        launch {
                            val downloader: LessonPackageDownloader = GrammarLessonPackageDownloader(
                                courseId = courseId, lessonId = lessonId, version = lessonPackage.pv
                            )
                            // 下载课程包并更新状态
                            downloader.startDownload { state ->

                                // 更新状态
                                if (state == 2) {
                                    stateCb?.invoke(state)
                                } else {
                                    downloadState = state
                                }
                            }
                        }.join()

                        when(downloadState){
                            5 -> {
                                // Passing this makes the resource check a child of job, so
                                // cancelling job cancels it too.
                                loadAsync(this, newJsonPath)
                            }

                            // On network loss or failure, the cached JSON is used if present;
                            // otherwise 7 or 4 is reported as is.
                            7, 4 -> {
                                if (localPathCached) {
                                    loadAsync(this, localPath)
                                } else {
                                    stateCb?.invoke(downloadState)
                                }
                            }

                            6 -> {
                                stateCb?.invoke(6)
                            }
                        }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // 发生异常，通知取消或失败
                    if(ex is CancellationException){
                        stateCb?.invoke(6)
                    }else{
                        stateCb?.invoke(4)
                    }
                }
            }
        }else{
            stateCb?.invoke(4)
        }


    }

    /**
     * downloader is set only after a resource download has begun, hence the null-safe call.
     */
    override fun cancel() {
        downloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }
}
