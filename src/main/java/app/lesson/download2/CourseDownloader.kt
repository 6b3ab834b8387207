/*
 * Fetches one combined lesson package for a course's unfinished type-2 lessons, then downloads any
 * listed resource files missing from disk, reporting progress to stateCb as integer codes. start2
 * clears LessonCache and, on the IO dispatcher, gathers lesson ids from every topic and runs
 * ShortCutQuestionTask. On success the JSON is parsed into LessonContent, cached, and handed to
 * startAsyncDownload. downloadRes runs ResourceDownloader on the main thread and records the
 * result in state; the end callback combines state with subState to report 5, 6 or 4. cancel stops
 * both the resource downloader and the launch job.
 */
package app.lesson.download2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.course.config.CourseConfig
import app.course.model.Lesson2
import app.course.model.Topic
import app.course.model.WordItem
import app.kp.repository.KpRepository
import app.lesson.cache.LessonCache
import app.lesson.model.LessonContent
import app.util.CourseManager
import app.util.FileUtils
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.tasks.ShortCutQuestionTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDownloader(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val courseId: String,
    private val topics:List<Topic>
):DownloadControl{

    private val kpMappingRepository = CourseManager.getCourseConfig().kpMappingRepository

    override var stateCb: ((Int) -> Unit)? = null

    /**
     * Holds the IO job started by start2 so cancel can stop it.
     */
    private var launchJob: Job? = null

    /**
     * Kept as a field so cancel can reach a download started inside downloadRes.
     */
    private var resourceDownloader: ResourceDownloader? = null

    private val mappingCache = KpRepository()

    // States: 2 downloading, 4 failed, 5 all done, 6 cancelled
    private var subState = 0

    /**
     * Result of downloadRes, read by the end callback in startAsyncDownload.
     */
    private var state = 0


    /**
     * If every resource path already exists, state becomes 5 and endCb runs at once without
     * reporting 2. Otherwise it reports 2 and starts the downloader on Main, bound to
     * lifecycleOwner.
     */
    private suspend fun downloadRes(lessonContent: LessonContent<WordItem>,endCb:()->Unit) {
        Log.d("download", "downloadRes方法 启动")
        // 第二步：下载相关资源
        val resources = lessonContent.resources.filter { !FileUtils.exists2(it.path) }
        if (resources.isEmpty()) {
            state = 5
            Log.d("download", "res下载完成")
            endCb.invoke()
            return
        }
        Log.d("download", "downloadRes 启动 size:${resources.size }")
        stateCb?.invoke(2)
        withContext(Dispatchers.Main) {
            resourceDownloader = ResourceDownloader(resources)
            val unit = if (resourceDownloader != null) {
                resourceDownloader!!.start(lifecycleOwner) { e ->
                    if (e.state == 2) {
                        Log.d(
                            "download",
                            "res下载完毕，成功:${e.sucessCount.get()} 合计：${e.total.get()}"
                        )
                        state = if (!e.isComplete(2)) {
                            4
                        } else {
                            5
                        }
                        endCb.invoke()
                        Log.d("download", "endCb.invoke")
                    } else if (e.state == 3) {
                        state = 6
                        Log.d("download", "res 取消下载！！！！！！！endCb.invoke()")
                        endCb.invoke()

                    }
                }
            } else {
                state = 4
                endCb.invoke()
            }
        }
    }


    private fun startAsyncDownload(
        scope: CoroutineScope,
        lessonContent: LessonContent<WordItem>
    ) {
        // Reset to 5 before each run, so the outcome then depends on state. For example, state 5
        // reports 5, state 6 reports 6, and state 4 reports 4.
        subState = 5
        scope.async {
            downloadRes(lessonContent){
                Log.d("download", "endCb.invoke outter ${state}")
                if (state == 5&&subState== 5) {
                    stateCb?.invoke(5)
                } else {
                    Log.d("download", "endCb.invoke error outter ${state}")
                    if(state== 6||subState== 6){
                        stateCb?.invoke(6)
                    }else{
                        stateCb?.invoke(4)
                    }

                }
            }
        }
    }
    override fun start2() {
        LessonCache.clearAll()
        launchJob = scope.launch(Dispatchers.IO) {
            try {
                // Lessons from all topics are flattened in topic order.
                val list = mutableListOf<Lesson2>()
                topics.forEach {
                    list.addAll(it.lessons)
                }
                    // Keeps lessons whose lessonType is 2 and whose lessonState is not 2. Their
                    // ids are joined with commas, so ids a and c become "a,c".
                    val mapNotNull = list.filter {
                        it.lessonType  == 2 && it.lessonState != 2
                    }.joinToString(",") { it.id }

                    val d = CourseConfig.getTargetCourseVersion(courseId)
                    // The three callbacks are success, then two failure paths that each report 4.
                    val task = ShortCutQuestionTask(courseId,d, CourseManager.getLessonFormatVersionFor(courseId,2),mapNotNull)
                    task.excute({
                        try {
                            Log.d("download", "课程包下载完成")
                            val json = it.toString() ?: null
                            if (json != null) {
                                val lessonContent =
                                    LessonContent.parse(
                                        json.toString(),
                                        CourseManager.getCourseConfig(courseId).repo,
                                        CourseManager.getLanguageLessonClass()
                                    )

                                // The content is cached before the resource download starts, so it
                                // is in LessonCache even if the download later fails.
                                scope.launch {
                                    LessonCache.setShortCutLesson(lessonContent)
                                    startAsyncDownload(scope, lessonContent)
                                }
                            } else {

                                // No JSON reports failure (4).
                                stateCb?.invoke(4)
                            }
                        } catch (e: Exception) {
                            // A parse or setup exception also reports 4 rather than propagating.
                            stateCb?.invoke(4)

                        }
                    }, {
                        stateCb?.invoke(4)
                    },{
                        stateCb?.invoke(4)
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation while the request is being built reports 6; every other exception
                // reports 4.
                if(e is CancellationException){
                    stateCb?.invoke(6)
                } else {
                    stateCb?.invoke(4)
                }

            }
        }
    }


    override fun addNotFoundFiles(set: HashSet<String>) {
        super.addNotFoundFiles(set)
    }

    override fun cancel() {
        // Cancelling the downloader can produce its state-3 event, which routes through endCb to
        // report 6.
        resourceDownloader?.cancel()
        launchJob?.let {
            it.cancel(CancellationException("cancel all"))
        }
    }
}
