/*
 * Prepares an AI review session in two phases and reports the result through stateCb as integer
 * codes. launch runs on the IO dispatcher. startDownload2 saves review progress and fetches
 * missing knowledge-point entities, recording the result in prepareStatus. Only when that status
 * is 5 does downloadReviewResources build the question queue, cache it in LessonCache and download
 * absent media files, recording downloadStatus. The callback that launch passes in then combines
 * both statuses into a final code of 5, 6, 7 or 4.
 */
package app.review.download

import androidx.lifecycle.LifecycleOwner
import app.course.model.ResourceProvider
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.exercise.model.SentenceBlanks
import app.exercise.model.SentenceChoice
import download.task.TaskDownloadInfo
import app.kp.repository.KpRepository
import ai.review.mission.ReviewMissionManager
import app.theme.RemoteFile
import app.util.CourseManager
import app.util.FileUtils
import app.util.KpJsonParser
import app.util.NetworkUtils
import app.util.ReviewUtils
import app.lesson.cache.LessonCache
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KpDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewDownloadController<T : WordItem>(
    val type: Int,
    val courseId: String,
    val kpids: List<String>,
    val manifestEntity: Boolean,
    var aIReviewProcessEntity: ReviewQueue?,
    val scope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
) : DownloadController {
    /**
     * Outcome of the entity phase: 5 when nothing is missing or the entity download succeeded, 4
     * when that download fails, and 7 without network; launch reads it to decide whether to
     * continue.
     */
    private var prepareStatus = 0
    /**
     * Outcome of the resource phase, written by downloadReviewResources and handleState and read
     * by the completion callback built in launch.
     */
    private var downloadStatus = 0
    private var downloader: ResourceDownloader? = null
    override var stateCb: ((state: Int) -> Unit)? = null
    /**
     * Holds only the job from the latest launch, so cancel acts on that one.
     */
    private var job: Job? = null

    /**
     * 获取缺失的实体
     */
    private fun filterMissingIds(list: List<String>): List<String> {
        // Type 1 asks the repository for missing word ids; every other type is treated as grammar.
        return if (type == 1) {
            KpRepository().getMissingWordIds(
                courseId,
                list
            )
        } else {
            KpRepository().getMissingGrammarIds(
                courseId,
                list
            )
        }
    }

    private fun buildQueueOptions(): Map<String, List<String>> {
        // Only type 1 gets lesson ids grouped by kpid; other types get an empty map.
        return when {
            type == 1 -> ReviewUtils.groupLessonIdsByKpid(
                courseId,
                kpids
            )

            else -> emptyMap()
        }
    }

    // 保存复习进度并下载缺失的知识点数据
    private suspend fun startDownload2() {
        aIReviewProcessEntity?.let { r ->
            if (r.queueOptionsMap.isEmpty()) {
                if (type == 1) {
                    r.queueOptionsMap = buildQueueOptions()
                }
            }
            // When manifestEntity is true no progress is saved here, and downloadReviewResources
            // later caches the entity in LessonCache.practiseModeProcess.
            if (!manifestEntity) {
                val manager = ReviewMissionManager()
                manager.saveProgress(courseId, type, r.toJson())
            }
        }

        val reviewQueueWordIds = if (type == 1) {
            // Example: a map of {a=[w1,w2], b=[w2,w3]} yields [w1,w2,w3].
            aIReviewProcessEntity?.queueOptionsMap?.values?.flatten()?.distinct()?.toList()
        } else {
            null
        }

        // Falls back to kpids when the type is not 1 or there is no entity.
        val uids = reviewQueueWordIds ?: kpids

        val missingIds = filterMissingIds(uids)
        if (missingIds.isEmpty()) {
            prepareStatus = 5
        } else {
            val netWorkAvailable = NetworkUtils.isNetworkAvailable(MainApp.context)
            if (netWorkAvailable) {
                stateCb?.invoke(2)
                val ids = missingIds
                // Ids that match neither the word check nor the grammar check are not passed to
                // the downloader.
                val words = ids.filter {
                    KpJsonParser.isWordUid(it)
                }
                val grammars = ids.filter {
                    KpJsonParser.isGrammarUid(it)
                }
                val kpDownloader = KpDownloader(
                    courseId,
                    words,
                    grammars,
                    null,
                    null
                )
                kpDownloader.startDownload {
                    prepareStatus = if (it) {
                        5
                    } else {
                        4
                    }
                }
            } else {
                prepareStatus = 7
            }
        }
    }

    private fun handleState(function: () -> Unit, it: TaskDownloadInfo) {
        // State 2 ends as 5 only when isComplete(2) holds, otherwise 4. State 3 becomes 6. Any
        // other state leaves downloadStatus unchanged and does not call function.
        if (it.state == 2) {
            downloadStatus = if (!it.isComplete(2)) {
                4
            } else {
                5
            }
            function()
        } else if (it.state == 3) {
            downloadStatus = 6
            function()
        }
    }

    override suspend fun downloadReviewResources(e: () -> Unit) {
        // Without a review entity there is nothing to build, so the phase ends as failed right
        // away.
        val entity = aIReviewProcessEntity ?: run {
            downloadStatus = 4 // FAILED
            e()
            return
        }

        // 构建复习题目队列并放入缓存
        val reviewQueue = entity.queue - entity.hasReviewed
        val questionQueue = ReviewUtils.buildQuestionsFromQueue<WordItem>(
            courseId,
            reviewQueue,
            entity.queueOptionsMap
        )
        // The built queue is stored under courseId even if the later resource download fails.
        LessonCache.aiReview[courseId] = questionQueue
        if (manifestEntity) {
            LessonCache.practiseModeProcess[courseId] = entity
        }
        // 4. 获取课程配置以获取资源仓库
        val course = CourseManager.getCourseConfig(courseId)
        val resourceRepo = course.repo

        // 5. 收集题目中相关的资源
        val allResources = mutableListOf<RemoteFile>()
        questionQueue.questions.forEach { questionItem ->
            val model = questionItem.model
            val resources = when (model) {
                is ResourceProvider -> {
                    // Sentence-choice questions take resources from the sentence, with the extra
                    // true flag, and from every option. Sentence-blank questions take them only
                    // from the sentence. Other providers report their own resources, and
                    // non-providers add none.
                    if (model is SentenceChoice<*>) {
                        model.sentence.requireResource(resourceRepo, true) + model.options.flatMap {
                            it.provideResources(
                                resourceRepo
                            )
                        }
                    } else if (model is SentenceBlanks<*>) {
                        model.sentence.requireResource(resourceRepo)
                    } else {
                        model.requireResources(resourceRepo)
                    }
                }

                else -> emptySet()
            }
            allResources.addAll(resources)
        }

        // 6. 过滤出缺失的资源
        val missingResources = allResources.distinct().filter { !FileUtils.exists2(it.path) }

        if (missingResources.isEmpty()) {
            downloadStatus = 5 // COMPLETED
            e()
        } else {
            // 7. 检查网络并下载
            val netWorkAvailable = NetworkUtils.isNetworkAvailable(MainApp.context)
            if (netWorkAvailable) {
                stateCb?.invoke(2)
                // The downloader is created and started on the main dispatcher, bound to
                // lifecycleOwner, and its updates reach e through handleState.
                withContext(Dispatchers.Main) {
                    downloader = ResourceDownloader(missingResources)
                    if (downloader == null) {
                        downloadStatus = 4
                        e()
                    }
                    downloader?.start(lifecycleOwner) {
                        handleState(e, it)
                    }
                }
            } else {
                downloadStatus = 7 // no network
                e()
            }
        }
    }

    override fun cancel() {
        downloader?.cancel()
        // Stops the resource downloader first, then the coroutine running both phases.
        job?.cancel(CancellationException("cancel all"))
    }

    override fun restart() {
        // Runs the whole pipeline again from startDownload2, replacing the stored job.
        launch()
    }

    override fun launch() {
        // Both phases run on the IO dispatcher; downloadReviewResources switches to Main only to
        // start the downloader.
        job = scope.launch(Dispatchers.IO) {
            startDownload2()
            // Resources are fetched only after all entities are present locally; otherwise the
            // preparation status alone decides the reported code.
            if (prepareStatus == 5) {
                downloadReviewResources {
                    // Completion wins over the other codes. A 6 or 7 from either phase comes next,
                    // and anything else, including an unset 0, reports 4.
                    if (downloadStatus == 5) {
                        stateCb?.invoke(5)
                    } else if (downloadStatus == 6 || prepareStatus == 6) {
                        stateCb?.invoke(6)
                    } else if (downloadStatus == 7 || prepareStatus == 7) {
                        stateCb?.invoke(7)
                    } else {
                        stateCb?.invoke(4)
                    }
                }
            } else if (prepareStatus == 7) {
                stateCb?.invoke(7)
            } else {
                stateCb?.invoke(4)
            }
        }
    }
}
