/*
 * Builds the practice screen's selection state for the current course. loadCourseData runs from
 * init: it collects grammar kpids per topic from lessons that have progress, splits them into
 * unlocked and locked sets, and posts grammar and SRS lookups for both sets in the background.
 * refreshNeedReview, resetNeedReview and toggleTopicReview edit the shared needReviewKpids and
 * needReviewTopicids sets. After each edit, buttonState is rebuilt from the size of
 * needReviewKpids. toggleDifficultKp flips a difficult mark for one uid and sets onResumeFlag.
 */
package app.course.download

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.model.ReviewItem
import app.course.model.Topic
import app.model.content.IdentifiedEntity as IResourceGrammar
import app.data.state.ButtonState
import app.kp.repository.KpRepository
import app.review.kp.TopicExpandableAdapter
import app.theme.ViewEffect
import app.util.AuthChecker
import app.util.CourseManager
import app.errorreport.LanguagePunctuation
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.ui.util.showShortToast
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PracticeViewModel : ViewModel() {

    var buttonState =
        MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.practice))
    val courseId = CourseManager.getCurrentCourseId()
    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()
    /**
     * Set to true after a difficult mark is toggled.
     */
    val onResumeFlag = MutableLiveData<Boolean>()
    /**
     * This holds the current selection, and its size is the number shown on the practice button.
     */
    val needReviewKpids = mutableSetOf<String>()
    val needReviewTopicids = mutableSetOf<String>()

    /**
     * No selected kpids disables the button. Otherwise the count goes between the
     * LanguagePunctuation parenthesis strings after the practice label, so 7 selected kpids show
     * 7.
     */
    private fun updateButtonState(context: Context) {
        val num = needReviewKpids.size
        buttonState.value =
            ButtonState(if (num == 0) ButtonState.STATE_DISABLE else ButtonState.STATE_ENABLE,
                text = "${context.getString(R.string.practice)}${LanguagePunctuation.parenthesis(true)}${num}${LanguagePunctuation.parenthesis(false)}"
            )
    }

    fun resetNeedReview(context: Context) {
        needReviewKpids.clear()
        needReviewTopicids.clear()
        updateButtonState(context)
    }

    /**
     * Kpids from unlocked topics. Because this is a set, a kpid shared by two topics is counted
     * once. loadCourseData does not clear these sets, so a repeated call adds to their existing
     * contents.
     */
    var orderedLessonedUids = mutableSetOf<String>()
    var orderedLessonLockedUids = mutableSetOf<String>()
    var uidsToSRSModelMap = MutableLiveData<Map<String, ReviewItem>>()
    var topicToUids = mapOf<Topic, List<String>>()
    var topics = listOf<Topic>()

    fun loadCourseData() {
        val items = userRepository.lessonProgressDao.getAllProgressInCourse(courseId)
        // These are the lessons with a progress record in this course, and only these lessons
        // contribute kpids.
        val updateLessonIds = items.map { it.lessonId }

        topics =
            CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId)
                .flatMap {
                    it.topics
                }
        val topicMap = mutableMapOf<Topic, List<String>>()
        topics.forEach { topic ->
            // 1. 在 Kotlin 侧进行 Lesson ID 的过滤
            val updateLessons = topic.lessons.filter { it.id in updateLessonIds }

            // 2. 提取 ID 列表并发起查询
            val repo = CourseManager.getCourseConfig().kpMappingRepository
            val lessonIds = updateLessons.map { it.id }

            val grammarKpids = repo.getGrammarKpids(lessonIds, courseId)
            // locked for non-premium users when every lesson is of type 2 and has no pro flag (null or 0)
            val lockTopic =
                topic.lessons.all { it.lessonType == 2 && (it.isPro == null || it.isPro == 0) } && !isPremium

            // only topics with grammar kpids are kept in the map
            if (grammarKpids.isNotEmpty()) {
                // For example, a locked topic with 3 kpids maps to an empty list and its 3 ids go
                // to orderedLessonLockedUids. They can't be selected, but they still get grammar
                // and SRS data.
                topicMap[topic] = if (lockTopic) emptyList() else grammarKpids
                if (lockTopic) {
                    orderedLessonLockedUids.addAll(grammarKpids)
                } else {
                    orderedLessonedUids.addAll(grammarKpids)
                }
            }
        }
        topicToUids = topicMap

        // Both async blocks run in parallel off the main thread, so they publish with postValue.
        // Each one queries the union of unlocked and locked ids.
        viewModelScope.launch(Dispatchers.IO) {
            async {
                val grammars =
                    kpRepository.getGrammars(
                        courseId, (orderedLessonedUids + orderedLessonLockedUids).toList(), CourseManager.getLanguageLessonClass(),
                        true
                    )
                val grammarMap = mutableMapOf<String, IResourceGrammar>()
                grammars.forEach { grammarMap[it.uid] = it }
                uidsToIResourceGrammars.postValue(grammarMap)
            }
            async {
                uidsToSRSModelMap.postValue(
                    srsRepository.getUidsToSRSModels(
                        courseId,
                        (orderedLessonedUids + orderedLessonLockedUids).toList()
                    )
                )
            }
        }
    }

    val uidsToIResourceGrammars = MutableLiveData<Map<String, IResourceGrammar>>()

    var isPremium = AuthChecker.isBasePremiumActive()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay after isPremium and
     * uidsToIResourceGrammars, which loadCourseData reads. If it were placed earlier, those
     * properties would still be unset.
     */
    init {
        loadCourseData()
    }

    /**
     * Selects every topic key, including locked topics whose lists are empty, but adds only the
     * unlocked kpids.
     */
    fun refreshNeedReview(context: Context) {
        needReviewKpids.clear()
        needReviewTopicids.clear()
        needReviewTopicids.addAll(topicToUids.keys.map { it.id })
        needReviewKpids.addAll(orderedLessonedUids)
        updateButtonState(context)
    }

    /**
     * Looks up an existing mark in the dao and deletes it or adds one, then shows the matching
     * toast.
     */
    fun toggleDifficultKp(context: Context, uid: String) {
        if (userRepository.difficultKpDao.isDifficultKpExist(
                courseId,
                uid
            )
        ) {
            userRepository.deleteDifficult(courseId, uid)
            context.showShortToast(R.string.difficult_points_cancelled, true)
        } else {
            userRepository.addDifficult(
                courseId,
                uid
            )
            context.showShortToast(R.string.difficult_points_marked, true)
        }
        // This uses value rather than postValue, so the method must be called on the main thread.
        onResumeFlag.value = true
    }

    /**
     * 返回值为是否全选
     */
    fun toggleTopicReview(context: Context, item: TopicExpandableAdapter.TopicGroup): Boolean {
        // Children without a grammar add no kpid.
        val kps = item.children.mapNotNull { it.grammar?.uid }
        // item.isSelect is read as the new state: true adds the topic and its kpids, false removes
        // them.
        if (item.isSelect) {
            needReviewTopicids.add(item.topic.id)
            needReviewKpids.addAll(kps)
        } else {
            needReviewTopicids.remove(item.topic.id)
            needReviewKpids.removeAll(kps)
        }
        updateButtonState(context)

        // Compares sizes only. With 5 unlocked kpids, a selection that reaches 5 returns true.
        return needReviewKpids.size == orderedLessonedUids.size
    }

    /**
     * Repeats the SRS query from loadCourseData on the current id sets without rebuilding them.
     */
    fun loadSrsModels() {
        viewModelScope.launch(Dispatchers.IO) {
            uidsToSRSModelMap.postValue(
                srsRepository.getUidsToSRSModels(
                    courseId,
                    (orderedLessonedUids + orderedLessonLockedUids).toList()
                )
            )
        }
    }
}
