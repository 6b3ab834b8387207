/*
 * Holds the selection and download state for a screen that lists the current course's topics whose
 * lessons have progress. At construction it builds that topic list and reads the course's total
 * sentence count once. selectAll, selectTopic and reset keep needReviewData, the selectAll flag
 * and buttonState in step, and the button text carries the number of distinct sentence ids across
 * the chosen topics. startDownload runs a KpDownloadTask and forwards its integer states, while
 * syncMapping decides whether to fetch the sentence mapping and reports through integer codes 2, 4
 * and 5.
 */
package app.course.download

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.cache.SentenceIndex
import ai.review.mission.UserDataRepository
import app.course.model.Topic
import app.data.state.ButtonState
import app.review.kp.TopicAdapter.TopicItem
import app.theme.ViewEffect.PressEffect
import app.util.CourseManager
import app.util.NetworkUtils
import app.lesson.download2.KpDownloadTask
import app.errorreport.LanguagePunctuation
import com.dorsara.cn.R
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.network.tasks.GetWalkManMappingTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MappingViewModel : ViewModel() {
    var isDownloading: Boolean = false

    /**
     * True only while a first-ever mapping download runs in syncMapping; its success callback
     * emits 5 only when this is set.
     */
    var isForegroundDownloadingMapping: Boolean = false
    private val progressRepository = UserDataRepository()
    private var downloadTask: KpDownloadTask? = null
    private val courseId: String = CourseManager.getCurrentCourseId()
    private val mappingRepository = CourseManager.getCourseConfig().sentenceRepository
    var buttonState: MutableLiveData<ButtonState> = MutableLiveData(
        ButtonState(
            ButtonState.STATE_DISABLE, PressEffect(), R.string.btn_play
        )
    )
    /* Topics that have sentences from lessons with progress */
    var listData: List<TopicItem> = buildListData()
    val needReviewData: MutableList<TopicItem> = ArrayList()

    var selectAll: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read once at construction and never refreshed here; syncMapping treats 0 as the first
     * download.
     */
    var totalMappingCount = mappingRepository.getTotalSentencesCount(CourseManager.getCurrentCourseId())

    fun cancelDownload() {
        isDownloading = false
        this.downloadTask?.cancel()
    }

    fun reset(context: Context) {
        selectAll.value = false
        needReviewData.clear()
        listData.forEach {
            it.selected = false
        }
        // Without the PressEffect given at construction, the reset button falls back to
        // ButtonState's defaults for the other fields.
        buttonState.value = ButtonState(ButtonState.STATE_DISABLE, text = context.getString(R.string.btn_play))
    }

    fun startDownload(lifecycleOwner: LifecycleOwner, uids: List<String>, cb: (Int) -> Unit) {
        this.downloadTask =
            KpDownloadTask(lifecycleOwner, viewModelScope, courseId, uids)
        // The wrapper clears isDownloading and drops the task before forwarding, so cb already
        // sees the finished state for codes 4 to 7.
        this.downloadTask?.stateCb = {
            // states 4 to 7 end the download
            if (it == 4 || it == 5 || it == 6 || it == 7) {
                isDownloading = false
                this.downloadTask = null
            }
            cb(it)
        }
        isDownloading = true
        // stateCb is assigned before start2, so the wrapper is in place once the task runs.
        this.downloadTask?.start2()
    }

    fun buildListData(): List<TopicItem> {
        val progress = progressRepository.getLessonProgressDao().getAllProgressInCourse(courseId)
        val lids = progress.map { it.lessonId }
        val topicGroups = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
        val topics = mutableListOf<Topic>()
        topicGroups.forEach {
            topics.addAll(it.topics)
        }
        // associateWith keeps insertion order, so topics stay in group order, then in topic order
        // within each group.
        val mapping = topics.associateWith { topic ->
            topic.lessons.filter { lids.contains(it.id) }.run {
                val lessonIds = this.map { it.id }
                CourseManager.getCourseConfig().sentenceRepository.getSentenceIds(lessonIds, courseId)
            }
        }
        val topicListData = mutableListOf<TopicItem>()
        // Only topics with sentence ids get an order, so the numbers have no gaps: with A (3 ids),
        // B (0) and C (2), A gets 0, C gets 1 and B is dropped.
        var order = 0
        mapping.forEach { (topic, mappingIds) ->
            if (mappingIds.isNotEmpty()) {
                val topicItem = TopicItem(topic, mappingIds)
                topicItem.order = order
                topicListData.add(topicItem)
                order++
            }
        }
        return topicListData
    }

    fun selectAll(context: Context) {
        selectAll.value = true
        needReviewData.clear()
        // Locked topics are never selected, even under select all.
        listData.filter { !it.isLocked() }.forEach {
            it.selected = true
            needReviewData.add(it)
        }
        needReviewData.forEach {
            it.selected = true
        }
        // Ids shared by topics count once: [s1,s2] and [s2,s3] give 3, so the button reads the
        // play text, an opening parenthesis, 3, then a closing one.
        val count = needReviewData.flatMap { it.sids }.distinct().size
        val state = if (count == 0) {
            ButtonState.STATE_DISABLE
        } else {
            ButtonState.STATE_ENABLE
        }
        buttonState.value = ButtonState(
            state, text = if (count == 0) {
                context.getString(R.string.btn_play)
            } else {
                context.getString(R.string.btn_play) + LanguagePunctuation.parenthesis(true) + count + LanguagePunctuation.parenthesis(
                    false
                )
            }
        )
    }

    fun selectTopic(context: Context, data: TopicItem) {
        // Toggles membership only; the item's selected flag is not changed here.
        if (needReviewData.contains(data)) {
            needReviewData.remove(data)
        } else {
            needReviewData.add(data)
        }
        val unlockList = listData.filter { !it.isLocked() }
        // With no unlocked topics this stays false, even though nothing can be selected.
        selectAll.value = unlockList.isNotEmpty() && needReviewData.size == unlockList.size
        val count = needReviewData.flatMap { it.sids }.distinct().size
        val state = if (count == 0) {
            ButtonState.STATE_DISABLE
        } else {
            ButtonState.STATE_ENABLE
        }
        buttonState.value = ButtonState(
            state, text = if (count == 0) {
                context.getString(R.string.btn_play)
            } else {
                context.getString(R.string.btn_play) + LanguagePunctuation.parenthesis(true) + count + LanguagePunctuation.parenthesis(
                    false
                )
            }
        )
    }

    // Downloads the sentence mapping when none exists yet or it is due for an update
    fun syncMapping(ctx: Context, cb: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // A count of 0 means no mapping is stored, so this run counts as a first download.
            val firstDownload = totalMappingCount == 0
            val isTimeToUpdate = SentenceIndex.isTimeToUpdate(courseId)
            if (firstDownload || isTimeToUpdate) {
                // On a due update with a mapping already present, 5 is sent at once so the caller
                // can go on while the update runs.
                if (!firstDownload) {
                    cb(5)
                }
                if (NetworkUtils.isNetworkAvailable(ctx)) {
                    // Set only for a first download, so a background update that succeeds sends no
                    // second 5.
                    isForegroundDownloadingMapping = firstDownload
                    // 2 marks the start of a fetch; every branch after it ends with 4 or, on
                    // first-download success, 5.
                    cb(2)
                    val courseVersion = GlobalDB.getInstance().courseVersionDao().getCourseVersion(courseId)
                    // Without a stored course version there is nothing to request, so this reports
                    // 4 like the failure paths.
                    if (courseVersion == null) {
                        cb(4)
                        isForegroundDownloadingMapping = false
                    } else {
                        GetWalkManMappingTask(viewModelScope, courseId, courseVersion.version).start(
                            {
                                if (isForegroundDownloadingMapping) {
                                    cb(5)
                                    isForegroundDownloadingMapping = false
                                }
                            }, {
                                cb(4)
                                isForegroundDownloadingMapping = false
                            }, {
                                cb(4)
                                isForegroundDownloadingMapping = false
                            })
                    }
                } else {
                    // Offline during a due update, the caller gets 5 and then 4.
                    cb(4)
                    isForegroundDownloadingMapping = false
                }
            } else {
                // No download is needed, so the caller gets 5 straight away.
                cb(5)
                isForegroundDownloadingMapping = false
            }
        }
    }

}
