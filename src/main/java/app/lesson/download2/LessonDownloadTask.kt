package app.lesson.download2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import download.task.TaskDownloadInfo
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.ComicLessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Downloads one lesson in two stages: the comic lesson package, then any resources it lists that
 * are missing on disk. Progress and results go to stateCb as integer codes.
 */
class LessonDownloadTask(private val lifecycleOwner: LifecycleOwner, private val scope: CoroutineScope , private val courseId: String,
                         private val lessonId: String,
) : DownloadControl {

    private val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository

    /**
     * Backing field for stateCb. Every report from both stages goes through it, and nothing is
     * reported if it is null.
     */
    private var stateCallback: ((Int) -> Unit)? = null
    /**
     * Outer coroutine started by start2. cancel() cancels it.
     */
    private var job: Job? = null
    /**
     * Set on the Main dispatcher in downloadRes, so cancel() can stop a resource download that is
     * still running.
     */
    private var downloader: ResourceDownloader? = null
    /**
     * Last state from the package downloader other than 2. Code 2 is passed straight through
     * instead of being stored. After the package job joins, the when block branches on this value.
     */
    private var state = 0
    override var stateCb: ((Int) -> Unit)?
        get() = stateCallback
        set(value) {
            stateCallback = value
        }

    /**
     * Written by downloadRes and onDownloadState just before they call onEnd. The onEnd in
     * launchAsync reads it to choose the final code.
     */
    private var resultCode = 0

    override fun start2() {
        // When no package record exists, the code reports 4 at once and launches nothing.
        val lessonSubClassIds = lessonPackageRepository.getLessonPackage(courseId,lessonId)
        if(lessonSubClassIds!=null){
            val localPackPath = AppDirs.getComicJsonPath(courseId, lessonId, lessonSubClassIds.localv)
            // The old package counts only if localv is not -1 and its JSON file exists. For
            // example, localv = -1 gives false even if a file is there.
            val hasOldPackage  = !(lessonSubClassIds.localv == -1 || !FileUtils.exists2(localPackPath))

            val pvPackPath = AppDirs.getComicJsonPath(courseId, lessonId, lessonSubClassIds.pv)
            //下载漫画课程包
            job = scope.launch(Dispatchers.IO) {
                try {
                    // Child job, so join() waits for the package download to finish before the
                    // stored state is read.
                    val job = launch {
                        try {
                            val downPackager = ComicLessonPackageDownloader(courseId, lessonId, lessonSubClassIds.pv )
                            // Code 2 is passed through at once, and every other code is only
                            // stored. The outcome is decided after join.
                            downPackager.startDownload { state ->
                                if(state == 2){
                                    stateCallback?.invoke(state)
                                }else{
                                    this@LessonDownloadTask.state = state
                                }

                            }
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the outer catch can report 6 instead of
                            // 4.
                            if (e is CancellationException) throw e
                            e.printStackTrace()
                            this@LessonDownloadTask.state = 4
                        }
                    }
                    job.join()
                    // Codes 4 and 7 fall back to the old package when one exists, and 5 goes on
                    // with the newly downloaded one. Any other stored value, including the initial
                    // 0, reports nothing.
                    when(state){
                        4->{
                            if(hasOldPackage){
                                Log.d("download","课程包下载失败用老课程包下载")
                                launchAsync(localPackPath)
                            }else{
                                Log.d("download","课程包下载失败or取消")
                                stateCallback?.invoke(state)
                            }
                        }
                        5->{
                            Log.d("download","课程包下载完成")
                            launchAsync(pvPackPath)
                        }
                        6->{
                            stateCallback?.invoke(6)
                        }
                        7->{
                            if(hasOldPackage){
                                Log.d("download","课程包下载失败用老课程包下载")
                                launchAsync(localPackPath)
                            }else{
                                Log.d("download","课程包下载失败or取消")
                                stateCallback?.invoke(state)
                            }
                        }
                        else->{

                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cancelling the outer job lands here and is reported as 6. Every other
                    // exception is reported as 4.
                    if(e is CancellationException){
                        stateCallback?.invoke(6)
                    }else{
                        stateCallback?.invoke(4)
                    }

                }


            }
        }else{
            stateCallback?.invoke(4)
        }
    }

    /**
     * Runs downloadRes in the receiver scope, which is the outer job. That way cancel() also stops
     * this stage.
     */
    private fun CoroutineScope.launchAsync(path: String) {
        async {
            try {
                downloadRes(path) {
                    when (resultCode) {
                        // Codes 5, 7 and 6 are passed on as they are, and anything else becomes 4.
                        5, 7, 6 -> stateCallback?.invoke(resultCode)
                        else -> {
                            stateCallback?.invoke(4)
                        }
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                stateCallback?.invoke(4)
            }
        }
    }
    private suspend fun downloadRes(
        lessonPath: String,
        onEnd: () -> Unit,
    ) {
        Log.d("download","downloadRes方法 启动")
        // A null result means the package could not be loaded, reported as 4, which the log
        // message calls a decryption failure.
        val lesson = LessonCache.loadComic(courseId, lessonPath)
        if (lesson == null) {
            resultCode = 4
            Log.d("download","res解密课程包失败")
            onEnd.invoke()
            return
        }
        val missingResources = lesson.resources.filter { i ->
            !FileUtils.exists2(i.path)
        }

        when {
            // Code 5 is reported without contacting the network when every listed resource path
            // already exists.
            missingResources.isEmpty() -> {
                resultCode = 5
                Log.d("download","res下载完成")
                onEnd.invoke()
            }
            // The network is checked only when resources are missing. With no connection the code
            // reports 7.
            !NetworkUtils.isNetworkConnected(MainApp.context) -> {
                resultCode = 7
                onEnd.invoke()
            }
            else -> {
                Log.d("download","downloadRes 启动 size:${missingResources.size}")
                //下载缺失的引用资源
                stateCallback?.invoke(2)
                // The downloader is created and started on Main, tied to lifecycleOwner.
                withContext(Dispatchers.Main) {
                    downloader= ResourceDownloader(missingResources)
                    downloader?.start(lifecycleOwner) {
                        onDownloadState(lessonPath,onEnd, it)

                    } ?: run {
                        resultCode = 4
                        onEnd.invoke()
                    }
                }
            }
        }
    }

    private fun onDownloadState(
        lessonPath: String,
        onEnd: () -> Unit,
        downloadInfo: TaskDownloadInfo,
    ) {
        // Only states 2 and 3 end the stage. Other states are ignored and do not call onEnd.
        when (downloadInfo.state) {
            2 -> {
                Log.d("download","res下载完毕，成功:${downloadInfo.sucessCount.get()} 合计：${downloadInfo.total.get()}")

                addNotFoundFiles(downloadInfo.notFountFileSet)

                // Some resources were not found. The package file is deleted and LessonCache is
                // cleared so this package is not loaded again from disk or cache.
                if (!downloadInfo.isComplete(2)) {

                    if(downloadInfo.notFountFileSet.isNotEmpty()){
                        FileUtils.deleteFile(lessonPath)
                        LessonCache.clearAll()
                    }
                    resultCode = 4
                } else {
                    resultCode = 5
                }
                onEnd.invoke()
                Log.d("download","endCb.invoke")
            }
            3 -> {
                resultCode = 6
                Log.d("download","res 取消下载！！！！！！！endCb.invoke()")
                onEnd.invoke()
            }
        }
    }

    /**
     * Adds nothing of its own and only delegates to the DownloadControl default.
     */
    override fun addNotFoundFiles(fileSet: HashSet<String>) {
        super.addNotFoundFiles(fileSet)
    }

    override fun cancel() {
       // The resource downloader is cancelled before the coroutine job, because its download is
       // not stopped by cancelling the coroutine alone.
       downloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }

}
