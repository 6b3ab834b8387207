/*
 * Runs one lesson: a SimpleQueue loaded with the lesson's questions decides what is shown next and
 * takes back every answer. getFragment takes the next question, copies its ids into
 * lessonId/mid/order/pv, appends a step to lessonProcess and builds the question fragment.
 * submitAnswer then fills that step, spends a chance on each wrong answer and moves the progress
 * LiveData. When the lesson ends, buildResult unlocks the lessons in waitToUnLockLids, writes
 * review entries for them and adds XP; syncCourse uploads learning data.
 */
package app.lesson.quiz

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.widget.ShowFlags
import app.course.lesson2.ShortcutLesson
import app.course.model.ReviewItem
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.kp.repository.KpRepository
import app.lesson.download2.UserLearnDataUploader
import app.lesson.model.LessonContent
import app.lesson.queue.SimpleQueue
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.ReviewScheduler
import app.util.ScoreCalculator
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import kotlinx.coroutines.GlobalScope

/**
 * 负责管理当前Lesson列表，以及进度等
 */
class LessonViewModel<T : WordItem>(
    val clazz: Class<out WordItem>,
    val lessonModel: LessonContent<T>
) : ViewModel() {
    var lessonId: String? = null
    var mid = 0
    var order = 0
    var pv = 0
    /**
     * Set to 0 in init, then to the queue's current index plus one after each answer, so after the
     * first question it reads 1.
     */
    var curProgress = MutableLiveData<Int>()  // 序号从1开始
    /**
     * Fixed once in init from the queue size; it is not updated when the queue schedules retries.
     */
    var totalProgress = MutableLiveData<Int>()
    var lessonState = 0

    /**
     * Shared by createFragment, submitAnswer and applyState, so every question, answer and retry
     * goes through this one queue.
     */
    val queue: SimpleQueue = SimpleQueue()
    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()
    val kpMappingRepository = CourseManager.getCourseConfig().kpMappingRepository
    val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
    val courseId = CourseManager.getCurrentCourseId()

    init {
        queue.loadQuestions(lessonModel.questions)
        curProgress.value = 0
        totalProgress.value = queue.questionQueueSize
    }

    /**
     * Returns null when the queue is empty, when the question has no fragment name, or when
     * instantiation fails. The step is appended before the name check, so the last two cases still
     * leave a step in lessonProcess.
     */
    private fun createFragment(activity: AppCompatActivity): Fragment? {
        val nextQuestion = queue.nextQuestion()
        if (nextQuestion == null) return null
        this.lessonId = nextQuestion.lid
        this.mid = nextQuestion.mid
        this.order = nextQuestion.order
        this.pv = nextQuestion.pv

        // build process
        lessonProcess += ShortcutLesson.ShortcutStep().apply {
            this.o = this@LessonViewModel.order
            this.m = this@LessonViewModel.mid
            this.v = this@LessonViewModel.pv
            this.l = this@LessonViewModel.lessonId
        }

        val fragmentClassName = nextQuestion.getFragmentName(clazz)
        if (fragmentClassName == "") {
            return null
        }
        try {
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                activity.classLoader, fragmentClassName
            )
            val bundle = Bundle()
            bundle.putSerializable("key_question_model", nextQuestion)
            bundle.putBoolean("key_disable_bubble", true)
            bundle.putSerializable(
                "key_question_check_panel_function_config",
                ShowFlags(
                    showSpeaker = true,
                    showFeedBack = true
                )
            )
            fragment.arguments = bundle
            return fragment
        } catch (e: Fragment.InstantiationException) {
            return null
        }
    }

    fun applyState(state: AnswerState) {
        queue.scheduleRetry(state)
    }


    /**
     * Each wrong answer in submitAnswer takes one; after three wrong answers it is 0 and
     * hasNoChances returns true.
     */
    private var remainingChances: Int = 3

    fun hasNoChances(): Boolean = remainingChances <= 0

    /**
     * Unlocking happens only when waitToUnLockLids is non-empty. Each lid is saved with progress
     * 1, so ["a","b"] becomes {a=1, b=1}. Review entries are then saved and the course structure
     * is refreshed. The daily XP is read before addXp, so the state holds both the earlier total
     * and the value addXp returns.
     */
    fun buildResult(context: Context): LessonFinishState {
        if (waitToUnLockLids.isNotEmpty()) {
            userRepository.updateProgresses(courseId, waitToUnLockLids.associateWith { 1 })
            saveSrsEntries()
            // 强制更新course
            CourseManager.getCourseConfig().courseStructureRepository.refresh(
                CourseManager.getCurrentCourseId()
            )
        }
        val rewardSheildCount = DailyMissionManager.getRewardSheildCount()

        val lessonXP = ScoreCalculator.scoreByFlag(true, rewardSheildCount)

        val currentXP = userRepository.getDailyGoal().curXp
        // addXp
        val xp = userRepository.addXp(CourseManager.getCurrentCourseId(), lessonXP)
        val lessonFinishState = LessonFinishState(currentXP, lessonXP, 0, xp, 0, null, 0, null, false)

        lessonFinishState.amplifieRate = rewardSheildCount
        return lessonFinishState

    }

    // 也就是 主课解锁结束时 的 行为。
    private fun saveSrsEntries() {
        val entities: MutableList<ReviewItem> = mutableListOf()
        val nowSeconds = DeviceInfo.getSyncedTimeMillis() / 1000
        // 遍历待解锁节点（新解锁的）
        for (unLockLid in waitToUnLockLids) {
            val position = allCoreLessonIds.indexOf(unLockLid)
            if (position == -1) continue
            val allKpids = kpMappingRepository.getAllKpids(listOf(unLockLid), courseId)
            for (kpid in allKpids) {
                entities.add(ReviewScheduler.SchedulerUtils.createMatured(kpid, position, nowSeconds))
            }
        }

        srsRepository.insertSRSs(courseId, entities.map { it.toSRSEntity(courseId) })
    }

    /**
     * Set by the caller before buildResult; an empty list skips all unlock and review work.
     */
    var waitToUnLockLids = listOf<String>()

    fun getFragment(activity: AppCompatActivity): Fragment? {
        return createFragment(activity)
    }

    var allCoreLessonIds = listOf<String>()
    var allUnLearnedCoreLessonIds = listOf<String>()

    /**
     * The uploader runs on GlobalScope, so the upload is not cancelled when this ViewModel is
     * cleared.
     */
    fun syncCourse(context: Context) {
        UserLearnDataUploader(GlobalScope, context, CourseManager.getCurrentCourseId()).apply {
            markSynced()
            upload()
        }
    }

    val lessonProcess = mutableListOf<ShortcutLesson.ShortcutStep>()

    /**
     * Only the most recent step gets the status and answer; before any fragment is created nothing
     * is recorded. Retried questions cost a chance again.
     */
    fun submitAnswer(state: AnswerState) {
        lessonProcess.lastOrNull()?.let {
            it.s = state.status
            it.a = state.userAnswer
        }
        if (!state.isRight())
            remainingChances--

        queue.recordAnswer(state)
        queue.curQuestion?.let {
            curProgress.value = queue.currentQuestionIndex + 1
        }
    }

    // 定义 Factory 实现
    class Factory<E : WordItem>(
        private val clazz: Class<out WordItem>,
        private val lessonModel: LessonContent<E>
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this always builds a LessonViewModel, and the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LessonViewModel(clazz, lessonModel) as T
        }
    }

}
