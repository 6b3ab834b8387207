/*
 * Downloads one lesson's package and media, reporting integer state codes through stateCb.
 * startDownload takes one of two paths. If the lesson JSON is already on disk and no update is
 * requested, it goes straight to downloadResources. Otherwise it first runs
 * StoryPackageDownloader, waits for it, and on success records the update time and then fetches
 * resources. downloadResources loads the lesson, collects audio and paragraph media, skips files
 * already present, and hands the rest to ResourceDownloader on the main thread. Each path writes
 * endState before its end callback turns it into a reported code, while cancel stops both the
 * resource downloader and the coroutine job.
 */
package app.reading.lesson.download

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.course.lesson.LessonItem
import app.theme.RemoteFile
import app.reading.repository.HskReadingRepository
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.util.HskReadingUtils
import app.util.LocaleUtil
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import app.lesson.download2.DownloadControl
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.download.StoryPackageDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance serves one LessonItem. When updateLessonPackageWhenExist is true, the package
 * download runs even if the lesson JSON already exists.
 */
class LessonPackageDownloader2(
    val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    val readingBaseInfoEntity: LessonItem,
    var updateLessonPackageWhenExist: Boolean = false,
    val cacheLessonPackage: Boolean = true
) : DownloadControl {

    /** State codes: 2 downloading, 4 failed, 5 succeeded, 6 error or cancelled, 7 no network */
    override var stateCb: ((Int) -> Unit)? = null
    
    /** Current download job, cancelled on [cancel] */
    private var job: Job? = null

    /** Resource downloader spawned inside the job, cancelled on [cancel] */
    private var downloader: ResourceDownloader? = null

    /**
     * Read once at construction, so this instance keeps the same lesson path and cache key even if
     * the current course changes later.
     */
    val cid: String = CourseManager.currentCourseId

    /** Language used in the in-memory lesson cache key */
    val lang: String = LocaleUtil.sAppCurrentLanguage

    /** Last state reported by the story package download */
    private var state: Int = 0

    /** Result of the resource download, read by the end callbacks */
    private var endState: Int = 0

    // ── DownloadControl impl ───────────────────────────────────────────────

    override fun start2() {
        // Interface contract — actual downloads are driven by startDownload()
    }

    /**
     * Only forwards to the DownloadControl default; downloadResources passes it the files that a
     * finished resource task reported as not found.
     */
    override fun addNotFoundFiles(notFoundFiles: HashSet<String>) {
        super.addNotFoundFiles(notFoundFiles)
    }

    // ── Public API ─────────────────────────────────────────────────────────

    fun isDownloaded(): Boolean {
        // True only when both the lesson JSON and its audio file exist. A lesson that fails to
        // load or has no audio yields false, and paragraph media are not checked.
        val lessonPath = buildLessonPath()
        if (!FileUtils.exists2(lessonPath)) return false
        val lessonModel = LessonCache.loadReadingLesson(cid, lessonPath)
        val audioAvailable = lessonModel?.audio?.getAudio(HskReadingUtils.repo)?.let {
            FileUtils.exists2(it.path)
        } ?: false
        return audioAvailable
    }

    fun startDownload(forceDownLesson: Boolean, downAudio: Boolean, callback: (Int) -> Unit) {
        // Stored before the network check so that a no-network result (7) still reaches the
        // caller.
        stateCb = callback

        val lessonPath = buildLessonPath()
        // Existing JSON with no update requested skips the package fetch and only fills in missing
        // resources.
        if (FileUtils.exists2(lessonPath) && !updateLessonPackageWhenExist) {
            if (!checkNetwork()) return
            job = scope.launch(Dispatchers.IO) {
                // 5 is reported as success, 6 and 7 pass through unchanged, and any other
                // endState, such as 4 from an unreadable lesson, is reported as 4.
                downloadResources(downAudio) {
                    Log.d("download", "endCb.invoke outter $endState")
                    when {
                        endState == 5 -> stateCb?.invoke(5)
                        else -> {
                            Log.d("download", "endCb.invoke error outter $endState")
                            when (endState) {
                                6 -> stateCb?.invoke(6)
                                7 -> stateCb?.invoke(7)
                                else -> stateCb?.invoke(4)
                            }
                        }
                    }
                }
            }
        } else {
            if (!checkNetwork()) return
            
            job = scope.launch(Dispatchers.IO) {
                try {
                    val downloadStoryJob = launch {
                        val downloader = StoryPackageDownloader(
                            cid,
                            readingBaseInfoEntity.lid,
                            readingBaseInfoEntity.free,
                            readingBaseInfoEntity.pv
                        )
                        // Code 2 is forwarded at once as progress. Every other code is only stored
                        // in state and acted on after the join. For example, a reported 5 sets
                        // state to 5 and leads to the update-time write and the resource download.
                        downloader.startDownload { stateCode ->
                            if (stateCode == 2) {
                                stateCb?.invoke(stateCode)
                            } else {
                                state = stateCode
                            }
                        }
                    }
                    
                    // state is read only after the child coroutine has finished.
                    downloadStoryJob.join()

                    // Any value outside 4 to 7, including the initial 0, sends no callback.
                    when (state) {
                        4 -> {
                            stateCb?.invoke(state)
                        }
                        5 -> {
                            val repo = HskReadingRepository()
                            repo.updateLessonLastUpdateTime(cid, readingBaseInfoEntity.lid, readingBaseInfoEntity.pv)
                            // Passes this coroutine's scope, so the resource download runs as a
                            // child of job and is reached by cancel.
                            launchCacheUpdate(this, downAudio)
                        }
                        6 -> {
                            stateCb?.invoke(6)
                        }
                        7 -> {
                            stateCb?.invoke(state)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On the JVM this is the same type coroutines throw on cancellation, so a
                    // cancelled job reports 6 and any other failure reports 4.
                    if (e is CancellationException) {
                        stateCb?.invoke(6)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            }
        }
    }

    /**
     * The async result is never awaited. Its end callback maps endState the same way as the
     * existing-package path.
     */
    private fun launchCacheUpdate(scope: CoroutineScope, downAudio: Boolean) {
        scope.async {
            downloadResources(downAudio) {
                Log.d("download", "endCb.invoke outter $endState")
                when {
                    endState == 5 -> stateCb?.invoke(5)
                    else -> {
                        Log.d("download", "endCb.invoke error outter $endState")
                        when (endState) {
                            6 -> stateCb?.invoke(6)
                            7 -> stateCb?.invoke(7)
                            else -> stateCb?.invoke(4)
                        }
                    }
                }
            }
        }
    }

    /**
     * downloader is set only once downloadResources reaches ResourceDownloader, so a cancel before
     * that point only cancels the job.
     */
    override fun cancel() {
        // 先关 resource downloader（如果在跑）
        downloader?.cancel()
        // 再取消 job（这一步会取消协程里的 suspend 调用）
        job?.cancel(CancellationException("cancel all"))
    }

    // ── Private implementation ────────────────────────────────────────────────────

    private fun checkNetwork(): Boolean {
        // Reports 7 and returns false, and callers then return without launching any job.
        if (!NetworkUtils.isNetworkAvailable(MainApp.getContext())) {
            stateCb?.invoke(7)
            return false
        }
        return true
    }

    private fun buildLessonPath(): String {
        // The path depends only on the course id and lesson id, so isDownloaded, startDownload and
        // downloadResources all look at the same file.
        return AppDirs.getLessonJsonPath(cid, readingBaseInfoEntity.lid, 4, 1)
    }

    /**
     * Parse the lesson.json → collect all remote resources (audio + paragraph media) →
     * skip resources already on disk → if nothing to download, mark success;
     * otherwise delegate to [ResourceDownloader].
     *
     * @param downloadAudio whether to include the top-level audio URI in the download list
     * @param onEnd callback invoked when the request is completed
     */
    private suspend fun downloadResources(downloadAudio: Boolean, onEnd: () -> Unit) {
        val lessonPath = buildLessonPath()
        // If the lesson cannot be loaded, endState becomes 4 and the end callback runs without any
        // download.
        val lessonModel = LessonCache.loadReadingLesson(cid, lessonPath)
            ?: run {
                endState = 4
                return onEnd()
            }

        // When caching is off, the whole reading-lesson cache is evicted, not just this lesson's
        // entry.
        if (cacheLessonPackage) {
            LessonCache.readingLesson.put(cid + lang, lessonModel)
        } else {
            LessonCache.readingLesson.evictAll()
        }

        val resources = mutableListOf<RemoteFile>()

        if (downloadAudio) {
            lessonModel.audio?.getAudio(HskReadingUtils.repo)?.let { resources.add(it) }
        }

        // Paragraphs without resources are dropped, their lists are flattened, and distinct
        // removes repeats. The audio file is not deduplicated against these.
        lessonModel.content?.paragraphs
            ?.mapNotNull { p -> p.content.provideResource(HskReadingUtils.repo) }
            ?.flatten()
            ?.distinct()
            ?.let { resources.addAll(it) }

        // For example, three resources with two already on disk leave one to download.
        val needed = resources.filter { f -> !FileUtils.exists2(f.path) }
        if (needed.isEmpty()) {
            endState = 5
            return onEnd()
        }

        // Code 2 is reported only when something actually has to be fetched.
        stateCb?.invoke(2)

        withContext(Dispatchers.Main) {
            // ResourceDownloader is bound to the lifecycle owner and started on the main thread.
            downloader = ResourceDownloader(needed)
            // If this whole expression evaluates to null, the run branch sets endState to 4.
            downloader?.start(lifecycleOwner) { taskInfo ->
                // task state 2: finished, 3: failed
                if (taskInfo.state == 2) {
                    addNotFoundFiles(taskInfo.notFountFileSet)
                    // An incomplete task yields 4. If it also had missing files, the lesson JSON
                    // is deleted and all lesson caches are cleared. isDownloaded then returns
                    // false, and the next startDownload takes the package path.
                    endState = if (taskInfo.isComplete(1)) {
                        5
                    } else {
                        if (taskInfo.notFountFileSet.isNotEmpty()) {
                            // delete the lesson file and clear the lesson cache
                            FileUtils.deleteFile(lessonPath)
                            LessonCache.clearAll()
                        }
                        4
                    }
                    onEnd()
                } else if (taskInfo.state == 3) {
                    // Task state 3 becomes 6. Other task states neither set endState nor call
                    // onEnd.
                    endState = 6
                    onEnd()
                }
            } ?: run {
                endState = 4
                onEnd()
            }
        }
    }
}
