/*
 * Downloads a lesson's package JSON and then the resource files it lists, reporting progress to
 * stateCb as integer codes. start2 runs the package download in an IO coroutine and waits for it.
 * On success it prepares from the new JSON; on failure or no network it falls back to an earlier
 * local copy if one exists. prepareDownload finds missing resources and runs a ResourceDownloader
 * on the main thread, writing the outcome into preCheckState before calling the callback that maps
 * it to stateCb. cancel stops both stages.
 */
package app.lesson.download2

import androidx.lifecycle.LifecycleOwner
import app.course.cache.LessonPackageStore
import app.course.config.CourseConfig
import app.lesson.cache.LessonCache
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KanaLessonPackageDownloader
import com.dorsara.cn.network.download.LessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LessonPackageDownloader2(private val lifecycleOwner: LifecycleOwner, private val scope:CoroutineScope,
    private val courseId: String,
    private val lessonId: String,
): DownloadControl {

    /**
     * Parent job for the whole run; cancelling it also cancels the child package download and the
     * prepare stage started inside it.
     */
    private var downloadJob: Job? = null

    /**
     * Set only once resources need fetching, so cancel can stop that stage too; it stays null
     * before then.
     */
    private var resourceDownloader: ResourceDownloader? = null

    // State codes: 2 updating, 4 failed, 5 done, 6 cancelled, 7 no network
    private var downloadState = 0

    /**
     * Outcome of the resource stage, using the same codes as downloadState; prepareDownload writes
     * it just before each callback, and the callback in launchPrepareAsync reads it.
     */
    private var preCheckState = 0

    override var stateCb: ((Int) -> Unit)? = null

    private val lessonPackageRepository: LessonPackageStore = CourseManager.getCourseConfig(courseId).lessonPackageRepository

    override fun start2() {
        val lessonPackage = lessonPackageRepository.getLessonPackage(courseId, lessonId)
        if (lessonPackage == null) {
            stateCb?.invoke(4)
            return
        }
        val localPath = AppDirs.getKanaJsonPath(courseId, lessonId, lessonPackage.localv)
        // A localv of -1 means no earlier version is recorded, and the file must also still be on
        // disk to count as a fallback.
        val hasLocal = lessonPackage.localv != -1 && FileUtils.exists2(localPath)
        val newPath = AppDirs.getKanaJsonPath(courseId, lessonId, lessonPackage.pv)

        downloadJob = scope.launch(Dispatchers.IO){
            try {
                val j = launch {
                    val downloader: LessonPackageDownloader = KanaLessonPackageDownloader(courseId, lessonId, lessonPackage.pv)
                    // Progress code 2 is forwarded at once, while every other code is only stored
                    // so the when below can act on it after join.
                    downloader.startDownload(){state->
                        if(state == 2){
                            stateCb?.invoke(state)
                        }else{
                            downloadState = state
                        }
                    }
                }
                // Waits for the child coroutine, so downloadState is read only after that
                // coroutine has finished.
                j.join()
                when(downloadState) {
                    5 -> {
                        launchPrepareDownload(this, newPath)
                    }
                    6 -> {
                        stateCb?.invoke(6)
                    }
                    // For example, a failed update (4) with localv 3 and its JSON on disk prepares
                    // from the version 3 path instead of reporting failure.
                    4 -> {
                        if(hasLocal) {
                            launchPrepareDownload(this, localPath)
                        } else {
                            stateCb?.invoke(downloadState)
                        }
                    }
                    7 -> {
                        if(hasLocal) {
                            launchPrepareDownload(this, localPath)
                        } else {
                            stateCb?.invoke(downloadState)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation through cancel arrives here and is reported as 6; any other
                // exception is reported as 4.
                if (e is CancellationException) {
                    stateCb?.invoke(6)
                }else {
                    stateCb?.invoke(4)
                }
            }
        }
    }

    override fun addNotFoundFiles(set: HashSet<String>){
        super.addNotFoundFiles(set)
    }

    override fun cancel() {
        resourceDownloader?.cancel()
        downloadJob?.cancel(CancellationException("cancel all"))
    }

    private suspend fun launchPrepareDownload(scope: CoroutineScope, path: String) {
        launchPrepareAsync(scope, path)
    }

    /**
     * Running async in the passed scope keeps the prepare work a child of downloadJob, so
     * cancelling the job reaches it.
     */
    private suspend fun launchPrepareAsync(scope: CoroutineScope, path: String) = scope.async {
        prepareDownload(path) {
            when (preCheckState) {
                5 -> stateCb?.invoke(5)
                7 -> stateCb?.invoke(7)
                6 -> stateCb?.invoke(6)
                else -> stateCb?.invoke(4)
            }
        }
    }

    private suspend fun prepareDownload(path: String, callback: () -> Unit) {
        val lesson = LessonCache.loadKana(courseId, path)
        if (lesson == null) {
            preCheckState = 4
            callback()
            return
        }
        // Keeps only resources whose file is not yet on disk; for example, 10 listed with 7
        // present leaves 3 to fetch.
        val remoteFiles =
            lesson.getResources(CourseConfig.getUrlsForCourseId(courseId)).mapNotNull {
                if (!FileUtils.exists2(it.path)) it
                else null
            }
        if(remoteFiles.isEmpty()) {
            preCheckState = 5
            callback()
            return
        }
        if(!NetworkUtils.isNetworkAvailable(MainApp.context)) {
            preCheckState = 7
            callback()
            return
        }
        stateCb?.invoke(2)
        // The ResourceDownloader is created and started on the main thread, where it is bound to
        // lifecycleOwner.
        withContext(Dispatchers.Main) {
            resourceDownloader = ResourceDownloader(remoteFiles)
            resourceDownloader?.let {
                it.start(lifecycleOwner) { info ->
                    if (info.state == 2) {
                        addNotFoundFiles(info.notFountFileSet)
                        // When the run is incomplete and some files were reported not found, the
                        // lesson JSON is deleted and LessonCache cleared, so the fallback check in
                        // start2 no longer finds that file.
                        if (!info.isComplete(2)) {
                            if (info.notFountFileSet.isNotEmpty()) {
                                preCheckState = 4
                                FileUtils.deleteFile(path)
                                LessonCache.clearAll()
                            } else {
                                preCheckState = 4
                            }
                        } else {
                            preCheckState = 5
                        }
                        callback()
                    } else if (info.state == 3){
                        preCheckState = 6
                        callback()
                    }
                }
            } ?: run {
                preCheckState = 4
                callback()
            }
        }
    }
}
