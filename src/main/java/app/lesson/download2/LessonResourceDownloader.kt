package app.lesson.download2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.kp.repository.KpRepository
import app.theme.RemoteFile
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.util.TopicHelper
import app.lesson.cache.LessonCache
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.CoreLessonPackageDownloader
import com.dorsara.cn.network.download.KpDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one lesson download in three stages (the core lesson package, then missing kps, then the
 * package's resource files) and merges the per-stage results into a single status code sent
 * through stateCb.
 */
class LessonResourceDownloader(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val courseId: String,
    private val lessonId: String
) : DownloadControl {
    /**
     * Receives the codes listed below; it is called from the IO coroutine, from inside the
     * main-dispatcher block and from downloader callbacks.
     */
    override var stateCb: ((Int) -> Unit)? = null
    private var job: Job? = null
    /**
     * Kept so that cancel() can stop an in-progress resource download; it is only assigned inside
     * downloadResources.
     */
    private var downloader: ResourceDownloader? = null

    // 状态码：2 下载中，4 失败，5 完成，6 取消，7 无网络
    private var lessonPackageState = 0
    /**
     * Stays 0 until downloadMissingKps sets it; if endCallback runs while it is still 0, the
     * merged result falls through to 4.
     */
    private var kpState = 0
    private var resState = 0

    private val kpidIndex = CourseManager.getCourseConfig().kpMappingRepository
    private val missingChecker = KpRepository()
    private val courseRepository = CourseManager.getCourseConfig().courseStructureRepository
    private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository


    //找出缺失的kp：先通过课程结构找出本课所在topic的lesson id列表，
    //再查出语法、单词、字的kpid，找出本地缺失的kp并下载。
    private suspend fun downloadMissingKps() {
        val topics = courseRepository.getTopicGroups(courseId)

        // When the lesson's topic is not found, lessonIds is empty, so the grammar lookup gets an
        // empty list.
        val topicDataList = TopicHelper.findTopicByLessonId(topics, lessonId)
        var lessonIds = topicDataList?.lessons?.map { it.id } ?: listOf()

        // Grammar kpids cover every lesson in the topic, while word and char kpids below cover
        // only the current lesson.
        val grammarKpids = kpidIndex.getGrammarKpids(lessonIds, courseId)
        val wordKpids = kpidIndex.getWordKpids(listOf(lessonId), courseId)

        val simlpeCharKpids = kpidIndex.getSimlpeCharKpids(listOf(lessonId), courseId)

        val missingGrammarIds = missingChecker.getMissingGrammarIds(courseId, grammarKpids)
        val missingWordIds = missingChecker.getMissingWordIds(courseId, wordKpids)
        val missingCharIds = missingChecker.getMissingCharIds(courseId, simlpeCharKpids)


        // When nothing is missing, the result is 5 without any network check; when something is
        // missing and there is no connection, the result is 7 and no callback is made here, so
        // endCallback reports it later.
        if (missingCharIds.isEmpty() && missingGrammarIds.isEmpty() && missingWordIds.isEmpty()) {
            Log.d("download", "kp本来就完毕")
            kpState = 5
            return
        } else {
            if (!NetworkUtils.isConnected(MainApp.context)) {
                kpState = 7
                return
            }
        }
        stateCb?.invoke(2)
        val kp = KpDownloader(courseId, missingWordIds, missingGrammarIds, missingCharIds)


        // kpState is set only inside this callback, so its value when endCallback runs depends on
        // when KpDownloader invokes it.
        kp.startDownload {
            if (it) {
                Log.d("download", "kp下载完毕")

                kpState = 5

            } else {
                Log.d("download", "kp下载失败")

                kpState = 4
            }
        }
    }


    /**
     * 下载课程依赖资源
     * 1. 解密课程包
     * 2. 获取现在所有待下载的资源文件
     * 3. 开始下载
     * 4. 下载完毕后回调
     */
    private suspend fun downloadResources(curKey: String, endCb: () -> Unit) {
        Log.d("download", "downloadRes方法 启动")
        // 1. 解析课程包
        val lessonPackage = LessonCache.loadCore(courseId, curKey)
        // A package that fails to load still calls endCb, so a merged result is always sent.
        if (lessonPackage == null) {
            resState = 4
            Log.d("download", "res解密课程包失败")
            endCb()
            return
        }

        val newRemoteFiles = ArrayList<RemoteFile>()

        // Only resources whose path is not already on disk are queued, so a rerun fetches only
        // what is still missing.
        for (file in lessonPackage.resources) {
            if (!FileUtils.exists2(file.path)) {
                newRemoteFiles.add(file)
            }
        }

        // 2. 下载
        if (newRemoteFiles.isEmpty()) {
            resState = 5
            Log.d("download", "res下载完成")
            endCb()
        } else {
            if (!NetworkUtils.isConnected(MainApp.context)) {
                resState = 7
                endCb()
                return
            }
            Log.d("download", "downloadRes 启动 size:" + newRemoteFiles.size)

            stateCb?.invoke(2)

            withContext(Dispatchers.Main) {
                downloader = ResourceDownloader(newRemoteFiles)

                // Only state 2 (finished) and state 3 (cancelled) call endCb; any other state is
                // ignored.
                downloader?.start(lifecycleOwner) { info ->
                    if (info.state == 2) {
                        Log.d(
                            "download",
                            "res下载完毕，成功:${info.sucessCount.get()} 合计：${info.total.get()}"

                        )

                        addNotFoundFiles(info.notFountFileSet)

                        // If some files were not found, the package file at curKey is deleted and
                        // the cache is cleared, so a later start2 cannot reuse that package.
                        if (info.isComplete(2)) {
                            resState = 5
                        } else if (info.notFountFileSet.isNotEmpty()) {
                            // 有文件找不到：删除课程包并清空缓存
                            FileUtils.deleteFile(curKey)
                            LessonCache.clearAll()
                            resState = 4
                        } else {
                            resState = 4
                        }
                        endCb()
                        Log.d("download", "endCb.invoke")

                    } else if (info.state == 3) {
                        resState = 6
                        endCb()
                    }
                } ?: run {
                    resState = 4
                    endCb()
                }
            }
        }
    }

    override fun start2() {
        // A lesson with no package record reports 4 at once and starts nothing.
        val lessonData = lessonPackageRepository.getLessonPackage(courseId, lessonId) ?: run {
            stateCb?.invoke(4)
            return
        }


        //本地版本
        val localLesonPackagePath = AppDirs.getCoreJsonPath(courseId, lessonId, lessonData.localv)
        // An older local package can be used only if localv is not -1 and its json file exists.
        val localVer = lessonData.localv != -1 && FileUtils.exists2(localLesonPackagePath)

        //最新版本
        val pv = AppDirs.getCoreJsonPath(courseId, lessonId, lessonData.pv)

        // Stored so that cancel() can cancel this coroutine and its children.
        job = scope.launch(Dispatchers.IO) {
            try {
                //先下载最新版本的课程包
                val packageJob = launch {
                    val downloader = CoreLessonPackageDownloader(courseId, lessonId, lessonData.pv)

                    // Code 2 is passed straight through, and every other code is saved for the
                    // when below. If nothing has been saved by the time join returns,
                    // lessonPackageState is still 0, no branch matches and nothing is reported.
                    downloader.startDownload {
                        if (it == 2) {
                            stateCb?.invoke(it)
                        } else {
                            lessonPackageState = it
                        }
                    }

                }
                packageJob.join()

                when (lessonPackageState) {
                    5 -> {
                        Log.d("download", "课程包下载完成")

                        resumeDownloadResources(this, pv)
                    }

                    6 ->
                        stateCb?.invoke(lessonPackageState)

                    // For failure or no network, the previously downloaded version is used if it
                    // exists. For example, localv 3 on disk with pv 4 failing means the stage
                    // continues with version 3's path.
                    4, 7 -> {
                        //无网络或者下载失败，尝试旧的版本
                        if (localVer) {
                            Log.d("download", "课程包下载失败用老课程包下载")
                            resumeDownloadResources(this, localLesonPackagePath)
                        } else {
                            Log.d("download", "课程包下载失败or取消")
                            stateCb?.invoke(lessonPackageState)
                        }
                    }
                }
            } catch (t: Exception) {

                t.printStackTrace()

                // Cancelling job through cancel() ends up here and reports 6; any other exception
                // reports 4.
                if (t is CancellationException) {
                    stateCb?.invoke(6)
                } else {
                    stateCb?.invoke(4)
                }
            }

        }
    }


    /**
     * 继续 kp和资源下载
     * 先下载缺失的kp，等待完成后再下载课程资源文件，
     * 资源下载结束后调用 endCallback
     */
    private suspend fun resumeDownloadResources(scope: CoroutineScope, pv: String) {
        // The kp stage is awaited first, so the resource stage never starts before
        // downloadMissingKps returns.
        scope.async { downloadMissingKps() }.await()

        // This async is not awaited, so the function returns while resources keep downloading as a
        // child of scope; the result comes only through endCallback.
        scope.async {
            downloadResources(pv, ::endCallback)
        }

    }

    private fun endCallback() {
        Log.d("download", "endCb.invoke outter ${resState}")

        // Priority is both 5 gives 5, otherwise any 6 gives 6, then any 7 gives 7, otherwise 4.
        // For example, resState 5 with kpState 7 gives 7, and resState 6 with kpState 7 gives 6.
        if (resState == 5 && kpState == 5) {
            stateCb?.invoke(5)

        } else {
            Log.d("download", "endCb.invoke error outter ${resState}")
            if (resState == 6 || kpState == 6) {
                stateCb?.invoke(6)
            } else
                if (resState == 7 || kpState == 7) {
                    stateCb?.invoke(7)
                } else {
                    stateCb?.invoke(4)
                }

        }


    }

    override fun cancel() {
        // Stops the resource downloader directly before cancelling the coroutine job.
        downloader?.cancel()
        job?.cancel(CancellationException("cancel all"))
    }
}
