/*
 * Collects the current course's topics and, for each topic, the word kp ids of lessons the user
 * has progress in, then lets the user pick topics for a practice button counter. Creating the
 * model reads premium status and runs loadCourseData, which fills topicToUids and the uid sets
 * synchronously, then loads word items and SRS review items on an IO coroutine and posts them to
 * LiveData. The selection methods change needReviewKpids and needReviewTopicids, then refresh
 * buttonState with value, so they need the main thread.
 */
package app.course.download

import android.content.Context
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.course.model.ReviewItem
import app.course.model.Topic
import app.data.state.ButtonState
import app.errorreport.LanguagePunctuation
import app.kp.repository.KpRepository
import app.model.content.ConvertibleItem
import app.review.kp.TopicExpandableAdapter
import app.theme.ViewEffect
import app.ui.util.showShortToast
import app.util.AuthChecker
import app.util.CourseManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReviewViewModel : ViewModel() {
    val courseId = CourseManager.getCurrentCourseId()
    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()

    val onResumeFlag = MutableLiveData<Boolean>()

    // Kp集合
    val needReviewKpids = mutableSetOf<String>()
    /**
     * Ids of the topics currently selected, kept alongside needReviewKpids by every selection
     * method.
     */
    val needReviewTopicids = mutableSetOf<String>()

    /**
     * Kp ids from topics the user may practise; markAllForReview selects these, and
     * toggleTopicReview compares its count against them.
     */
    var orderedLessonedUids = mutableSetOf<String>()
    /**
     * Kp ids from topics hidden by the premium check; their words and SRS items are still loaded,
     * but they never count as selectable.
     */
    var orderedLessonLockedUids = mutableSetOf<String>()

    var uidsToSRSModelMap = MutableLiveData<Map<String, ReviewItem>>()

    // Topic -> Kp ID列表
    var topicToUids: Map<Topic, List<String>> = emptyMap()
    var topics: List<Topic> = emptyList()

    val uidsToIResourceWords = MutableLiveData<Map<String, ConvertibleItem>>()
    var premium = false

    var buttonState =
        MutableLiveData<ButtonState>(
            ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.practice,
            ),
        )

    /**
     * Premium is read before loadCourseData because the lock decision for each topic depends on
     * it.
     */
    init {
        premium = AuthChecker.isBasePremiumActive()
        loadCourseData()
    }

    private fun updateButtonState(context: Context) {
        val total = needReviewKpids.size

        buttonState.value =
            ButtonState(
                if (total == 0) {
                    ButtonState.STATE_DISABLE
                } else {
                    ButtonState.STATE_ENABLE
                },
                text = context.getString(R.string.practice) + LanguagePunctuation.parenthesis(true) + total +
                    LanguagePunctuation.parenthesis(false),
            )
    }

    fun resetReviewSelection(context: Context) {
        needReviewKpids.clear()
        needReviewTopicids.clear()
        updateButtonState(context)
    }

    /**
     * The topic map and uid sets are built on the calling thread before the coroutine starts, so
     * both async loads read filled sets.
     */
    fun loadCourseData() {
        orderedLessonLockedUids.clear()
        val userProgress =
            userRepository.lessonProgressDao.getAllProgressInCourse(courseId)
                .map { it.lessonId }

        // 加载所有Topic
        topics =
            CourseManager.getCourseConfig().courseStructureRepository
                .getTopicGroups(courseId)
                .flatMap { it.topics }

        // 建立拓扑->Kp集合的映射（只保留有Kp的Topic）
        topicToUids =
            buildMap<Topic, List<String>> {
                for (topic in topics) {
                    // Only lessons that have a progress row count, so a topic with no started
                    // lessons yields no word ids and is left out of the map.
                    val lesson2s = topic.lessons.filter { userProgress.contains(it.id) }
                    val wordLids =
                        CourseManager.getCourseConfig()
                            .kpMappingRepository
                            .getWordKpids(lesson2s.map { it.id }, courseId)
                    // 含有免费的类型2课程时不受会员限制
                    val hasFreeLesson =
                        topic.lessons.any { it.lessonType == 2 && (it.isPro == null || it.isPro == 0) }
                    val lockedByPremium = !hasFreeLesson && !premium
                    // A locked topic is still a key, but it maps to an empty list, so expanding it
                    // shows nothing while its ids go to the locked set.
                    if (wordLids.isNotEmpty()) {
                        put(
                            topic,
                            if (lockedByPremium) {
                                emptyList()
                            } else {
                                wordLids
                            },
                        )
                        if (lockedByPremium) {
                            orderedLessonLockedUids.addAll(wordLids)
                        } else {
                            orderedLessonedUids.addAll(wordLids)
                        }
                    }
                }
            }

        // 异步操作
        viewModelScope.launch(Dispatchers.IO) {
            // 加载UID到Word对象的映射
            async {
                // Loads both unlocked and locked ids, then keys the items by uid so views can look
                // up a word per kp id.
                val orderedLessonedWords: List<ConvertibleItem> =
                    kpRepository.getWords(
                        courseId,
                        (orderedLessonedUids + orderedLessonLockedUids).toList(),
                        CourseManager.getLanguageLessonClass(),
                        true,
                    )
                uidsToIResourceWords.postValue(
                    orderedLessonedWords.associateBy { it.uid },
                )
            }

            // SRS模型映射
            async {
                // Runs alongside the word load in a sibling async; each posts its own LiveData, so
                // either may arrive first.
                val uidsToSRSModelMap: Map<String, ReviewItem> =
                    srsRepository.getUidsToSRSModels(
                        courseId,
                        uids = (orderedLessonedUids + orderedLessonLockedUids).toList(),
                    )
                this@ReviewViewModel.uidsToSRSModelMap.postValue(uidsToSRSModelMap)
            }
        }
    }

    fun isPremium(): Boolean {
        return premium
    }

    @Suppress("Unused")
    fun markAllForReview(context: Context) {
        needReviewKpids.clear()
        needReviewTopicids.clear()
        // Selects every topic key, including locked ones, but only the unlocked kp ids.
        needReviewTopicids.addAll(topicToUids.keys.map { it.id })
        needReviewKpids.addAll(orderedLessonedUids)
        updateButtonState(context)
    }

    fun toggleDifficult(
        context: Context,
        uid: String,
    ) {
        // Flips the difficult mark, removing it if present and adding it otherwise, and shows the
        // matching toast.
        if (userRepository.difficultKpDao.isDifficultKpExist(courseId, uid)) {
            userRepository.deleteDifficult(courseId, uid)
            context.showShortToast(R.string.difficult_points_cancelled, true)
        } else {
            userRepository.addDifficult(courseId, uid)
            context.showShortToast(R.string.difficult_points_marked, true)
        }

        // Setting true signals observers to refresh after the mark changed.
        onResumeFlag.value = true
    }

    fun toggleTopicReview(
        context: Context,
        item: TopicExpandableAdapter.TopicGroup,
    ): Boolean {
        // Children without a word contribute no id.
        val kpIds: MutableList<String> =
            item.children.mapNotNull {
                it.word?.uid
            }.toMutableList()
        // isSelect is the group's new state: true adds its topic and kp ids, false removes them.
        if (item.isSelect) {
            needReviewTopicids.add(item.topic.id)
            needReviewKpids.addAll(kpIds)
        } else {
            needReviewTopicids.remove(item.topic.id)
            needReviewKpids.removeAll(kpIds)
        }

        updateButtonState(context)
        // True when the selected count equals the unlocked count, e.g. 6 selected of 6 unlocked
        // ids; only sizes are compared.
        return needReviewKpids.size == orderedLessonedUids.size
    }

    /**
     * Reloads just the SRS items for the current uid sets, without rebuilding topics.
     */
    fun loadSrsModels() {
        viewModelScope.launch(Dispatchers.IO) {
            uidsToSRSModelMap.postValue(
                srsRepository.getUidsToSRSModels(
                    courseId,
                    uids = (orderedLessonedUids + orderedLessonLockedUids).toList(),
                ),
            )
        }
    }
}
