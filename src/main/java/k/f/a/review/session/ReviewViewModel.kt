/*
 * Runs a review session as an Android ViewModel. Questions from the given list go into a
 * GapCardQueue; startReviewFragment takes the next one, logs a ReviewStep and builds its Fragment.
 * onAnswerSubmitted, then handleAnswerState, take each answer: SRS updates, per-knowledge-point
 * progress and a retry question. reviewType picks the word or grammar progress through
 * fitableProcess, and isType switches to a mode where progress is measured by the queue alone.
 * buildReviewResult awards XP and returns the items loaded by loadReviewData, sorted by mastery.
 */
package k.f.a.review.session

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.course.cache.CourseContentStore
import app.course.cache.KpidIndex
import app.kp.repository.KpRepository
import ai.review.mission.ReviewMissionManager
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.lesson.model.QuestionList
import app.course.lesson2.ReviewLesson.ReviewStep
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.data.state.WrongCounter
import app.lesson.queue.GapCardQueue
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.KpJsonParser
import app.util.ReviewUtils
import app.util.SrsHelper
import app.ui.widget.ShowFlags
import app.review.kp.ReviewAdapter.ReviewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReviewViewModel<T : WordItem?>(
    val clazz: Class<out WordItem?>,
    lessonModel: QuestionList<out T?>
) : ViewModel() {
    /**
     * The cast is unchecked, so no element of the list is verified against T.
     */
    val lessonModel: QuestionList<T> = lessonModel as QuestionList<T>
    val queue: GapCardQueue = GapCardQueue(5)
    /**
     * Denominator for isType progress; fixed at construction even as the queue shrinks or grows
     * with retries.
     */
    val initialQuestionsSize: Int
    var bundle: Bundle? = null
    var mid = 0
    /**
     * When true, progress ignores stored review queues and wrong answers get a sentence-fill
     * retry.
     */
    var isType = false
    /**
     * Values other than 1 and 2 make fitableProcess null, so no progress is tracked or saved.
     */
    var reviewType = 1


    /**
     * Kotlin runs this before the properties declared below it are initialized, so it may only
     * touch queue and the constructor list.
     */
    init {
        val questions: List<BelvoLiaQuestion> = lessonModel.questions
        queue.loadQuestions(questions)
        this.initialQuestionsSize = lessonModel.questions.size
    }

    // 记录答题步骤
    val lessonProcess: MutableList<ReviewStep> = ArrayList()


    /**
     * Read once, so a course switch during the session is not picked up.
     */
    val courseId: String = CourseManager.getCurrentCourseId()

    var aiReviewMissionRepository =
        ReviewMissionManager()



    // 单词（类型 1）与语法（类型 2）的复习进度
    var wordAIReviewProcess: ReviewQueue? = aiReviewMissionRepository
        .getProgress(courseId, 1)
        ?.infoEntity
    var grammarAIReviewProcess: ReviewQueue? = aiReviewMissionRepository
        .getProgress(courseId, 2)
        ?.infoEntity

    /**
     * Holds a percentage in 0..100 when reviewed count does not exceed queue size.
     */
    var curProgress = MutableLiveData<Int>()
    var totalProgress = MutableLiveData(100)

    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()


    val kpMappingRepository: KpidIndex = CourseManager.getCourseConfig().kpMappingRepository

    val courseStructureRepository: CourseContentStore = CourseManager.getCourseConfig().courseStructureRepository

    /**
     * Replaced wholesale by loadReviewData; until that coroutine finishes, buildReviewResult sees
     * the empty lists.
     */
    var dataWord = mutableListOf<ReviewItem>()
    var dataGrammar = mutableListOf<ReviewItem>()

    /**
     * 取出下一道题并创建对应的 Fragment
     */
    private fun createFragment(activity: AppCompatActivity): Fragment? {
        // 尝试取出下一道题
        val next = queue.nextQuestion() ?: return null

        // 提取核心实体
        val questionKp = next

        // 存储 题id
        mid = next.mid

        // 记录答题步骤
        val lessonStep = ReviewStep()
        lessonStep.m = mid
        lessonStep.u = next.uid
        // The step is logged before the fragment name is checked, so a question with no fragment
        // still leaves a step and is already taken from the queue.
        lessonProcess.add(lessonStep)

        // 获取对应 Fragment 类名
        val fragmentClassName = questionKp.getFragmentName(clazz)

        // An empty class name is treated like an exhausted queue.
        if ("" == fragmentClassName) {
            return null
        }

        try {
            // 实例化 Fragment
            val fragment =
                activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), fragmentClassName)

            // 封装参数
            val bundle = Bundle()
            bundle.putSerializable("key_question_model", next)
            bundle.putSerializable(
                "key_question_check_panel_function_config",
                ShowFlags(true, true, true)
            ) //打开关闭
            fragment.setArguments(bundle)

            return fragment
        } catch (ignored: Fragment.InstantiationException) {
            return null
        }
    }


    /**
     * 构建复习题目列表
     * */
    private fun buildReviewItems(isWord: Boolean = false): MutableList<ReviewItem> {
        // Uses whichever track reviewType selects at call time, for both word and grammar builds;
        // no track gives an empty key list.
        val keys = this.fitableProcess?.queue ?: emptyList()

        return if (isWord) {
            KpRepository().getWords(
                courseId,
                keys,
                CourseManager.getLanguageLessonClass(),
                true
            ).map { KpJsonParser.buildWordCourse(courseId, it) }.toMutableList()
        } else {
            KpRepository().getGrammars(
                courseId,
                keys,
                CourseManager.getLanguageLessonClass(),
                true
            ).map { KpJsonParser.buildGrammarCourse(courseId, it) }.toMutableList()
        }
    }

    /**
     * A getter, not a stored value, so changing reviewType switches the track on the next access.
     */
    val fitableProcess: ReviewQueue?
        get() {
            return if (reviewType == 1) {
                wordAIReviewProcess
            } else if (reviewType == 2) {
                grammarAIReviewProcess
            } else {
                null
            }
        }

    /**
     * 更新进度
     * */
    fun updateProgress() {
        if (isType) {
            curProgress.value = 0
        } else {
            fitableProcess?.let {
                // With 3 of 4 keys reviewed: 3 * 1.0f / 4 * 100 = 75.
                val progress = (it.hasReviewed.size * 1.0f / it.queue.size * 100).toInt()
                curProgress.value = progress
            }
        }
    }

    /**
     * Returns null when the queue is empty or no fragment can be built; onFragmentStarted runs
     * only on success.
     */
    fun startReviewFragment(activity: AppCompatActivity): Fragment? {
        val fragment: Fragment? = this.createFragment(activity)
        if (fragment != null) {
            this.onFragmentStarted()
        }
        return fragment
    }

    private fun onFragmentStarted() {
    }


    fun onAnswerSubmitted(state: AnswerState) {
        // 记录答题过程
        lessonProcess.lastOrNull()?.let {
            it.s = state.status
            it.a = state.userAnswer
        }

        // The answer is recorded first; a null curQuestion afterwards ends the method without
        // progress changes.
        queue.recordAnswer(state)

        // 获取当前题目
        val question = queue.curQuestion ?: return
        if (isType) {
            // Example: 10 initial questions with 4 still queued gives (10 - 4) / 10 * 100 = 60.
            curProgress.value = ((initialQuestionsSize - queue.questionQueueSize) * 1.0f / initialQuestionsSize * 100).toInt()
        } else {
            // Launched without waiting, so the SRS writes may finish after progress is saved.
            launchSaveKpStatus(state, question)

            // Only the first knowledge point moves review progress, while the SRS update covers
            // all of them.
            val kpid = question.primaryKps.firstOrNull()

            if (kpid != null) {
                if (state.isRight) {
                    this.fitableProcess?.hasReviewed?.add(kpid)
                } else {
                    // A missing counter is created on the first miss, incremented, then stored
                    // back.
                    val counter = fitableProcess?.answerStateMap?.get(kpid) ?: WrongCounter()
                    counter.wrongTimes++
                    fitableProcess?.answerStateMap?.put(kpid, counter)
                }

                fitableProcess?.let {
                    // Progress is persisted after every answer that has a knowledge point.
                    aiReviewMissionRepository.saveProgress(courseId, reviewType, it.toJson())
                }
            }

            // 更新进度
            fitableProcess?.let {
                val progress = (it.hasReviewed.size * 1.0f / it.queue.size * 100).toInt()
                curProgress.value = progress
            }
        }
    }

    /**
     * 更新每个关键点掌握状态到 SRS 系统
     */
    private fun launchSaveKpStatus(
        state: AnswerState,
        question: BelvoLiaQuestion,
        praise: Boolean = false
    ) {
        viewModelScope.async {
            // Every knowledge point of the question gets the same right or wrong result.
            for (kpid in question.primaryKps) {
                SrsHelper.updateCourseSrs(courseId, kpid, state.isRight)
            }
        }
    }

    /**
     * 处理答题状态
     */
    fun handleAnswerState(state: AnswerState) {
        // 答错需要重新插入错误题目
        if (!state.isRight) {
            // Cleared first so a retry built for an earlier miss is never reused.
            queue.errorInserQuestion = null

            val curQuestion = queue.curQuestion
            curQuestion?.let {
                val first = it.primaryKps?.firstOrNull()
                if (first != null) {
                    // isType takes precedence; otherwise reviewType 1 builds a word question from
                    // stored options, an empty list when none exist, and any other type a grammar
                    // question.
                    queue.errorInserQuestion = (
                        if (this.isType){
                            ReviewUtils.buildSentenceFillQuestion<WordItem>(courseId, first)
                        }else if (reviewType == 1) {
                             ReviewUtils.generateRandomQuestion<WordItem>(
                                courseId,
                                first,
                                fitableProcess?.queueOptionsMap?.get(first) ?: emptyList()
                            )
                        } else {
                            ReviewUtils.buildGrammarQuestion<WordItem>(
                                courseId,
                                first
                            )
                        }
                    )
                }
            }
        }

        // 使用队列处理引擎安排重试
        queue.scheduleRetry(state)
    }

    /**
     * 构建复习完成后的结果对象
     */
    fun buildReviewResult(context: Context): LessonFinishState {
        // Multiplier stays 1 when no reward is earned; a reward of 10 with a count of 2 gives 20
        // XP.
        var dailyMissionCount = 1
        // 奖励本地值
        val rewardXp: Int = ReviewUtils.completeDailyReviewTask(
            courseId
        )
        if (rewardXp != 0) {
            dailyMissionCount = DailyMissionManager.getRewardSheildCount()
        }
        val tempXp = rewardXp * dailyMissionCount

        // Read before addXp so the result can show XP before and after.
        val xpBefore = userRepository.getDailyGoal().curXp
        val streakState = userRepository.addXp(CourseManager.getCurrentCourseId(), tempXp)

        // isType always shows word items, whatever reviewType holds.
        val reviewDataSet: List<ReviewItem> =
            if (reviewType == 1
                || isType
            ) {
                if (dataWord.size > 1) {
                    // Ascending by mastery; compareValues orders null mastery first.
                    dataWord.sortWith(WordMasteryComparator())
                }
                dataWord
            } else if (reviewType == 2) {
                if (dataGrammar.size > 1) {
                    dataGrammar.sortWith(GrammarMasteryComparator())
                }
                dataGrammar
            } else {
                emptyList()
            }
        if (reviewDataSet.size > 0) {
            val reviewItem = reviewDataSet[0]
            // Only the first item of the sorted list is marked.
            reviewItem.divider = true
        }
        val masteryResultState = LessonFinishState(xpBefore, tempXp, 0, streakState, 0, payload = reviewDataSet)
        masteryResultState.amplifieRate = dailyMissionCount
        return masteryResultState
    }

    /**
     * 加载数据的
     *
     * */
    fun loadReviewData() {
        // Runs on the IO dispatcher and overwrites both lists when done; calls made before it ends
        // see the previous lists.
        viewModelScope.launch(Dispatchers.IO) {
            dataWord = buildReviewItems(true)
            dataGrammar = buildReviewItems(false)
        }
    }

    /**
     * Both comparators order by mastery in the same ascending way.
     */
    class GrammarMasteryComparator : Comparator<ReviewItem> {
        override fun compare(o1: ReviewItem, o2: ReviewItem): Int {
            return compareValues(o1.mastery, o2.mastery)
        }
    }

    class WordMasteryComparator : Comparator<ReviewItem> {
        override fun compare(o1: ReviewItem, o2: ReviewItem): Int {
            return compareValues(o1.mastery, o2.mastery)
        }
    }

    /**
     * Passes its arguments through, so the ViewModelProvider can create the view model with a
     * question list.
     */
    class Factory<E : WordItem?>(
        private val clazz: Class<out WordItem?>,
        private val lessonModel: QuestionList<out E?>
    ) :
        ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            // Unchecked cast; any requested modelClass gets a ReviewViewModel.
            return ReviewViewModel<E>(clazz, lessonModel) as V
        }
    }
}
