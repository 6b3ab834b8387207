/*
 * Runs one reading quiz. The init block loads the lesson model's quiz into a SimpleQueue,
 * openFragment takes the next question and builds its Fragment by class name, and updateProgress
 * passes each AnswerState back to the queue while counting correct answers and advancing
 * curProgress. Each question shown appends a CoreStep to lessonProcess, and updateProgress fills
 * in the status and answer on the last step, so it must follow the openFragment call for that
 * question. At the end, computeResult marks first completion, checks the redo count and converts
 * correctCount into XP.
 */
package app.reading.quiz

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.course.model.WordItem
import app.course.lesson2.CoreLesson
import app.badge2.HskDataRepository
import app.data.db.entity.LessonProgress
import app.data.db.entity.ReadingQuizCount
import ai.review.mission.UserDataRepository
import app.progress.ProgressCalculator
import app.lesson.queue.SimpleQueue
import app.ui.widget.ShowFlags
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DateUtils
import app.lesson.download2.UserLearnDataUploader
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import kotlinx.coroutines.GlobalScope

// 自定义 ViewModel 类
class ReadingQuizViewModel<T : WordItem>(val clazz: Class<out WordItem>, val lessonModel: ReadingLessonModel) : ViewModel() {
    val queue = SimpleQueue()
    var curProgress = MutableLiveData<Int>(0)
    var totalProgress = MutableLiveData<Int>(100)
    private val answerTracker = ProgressCalculator(lessonModel.quiz.size)
    val userRepository = UserDataRepository()
    val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
    /**
     * mid and order hold the ids of the question most recently taken from the queue;
     * createFragment overwrites them each time.
     */
    var mid = 0
    var order = 0
    var lessonId: String? = null
    var isHSKReading = false
    val courseId = CourseManager.getCurrentCourseId()
    /**
     * Incremented only in updateProgress, and it is the sole input to XP in computeResult.
     */
    private var correctCount = 0

    /**
     * One step per question taken from the queue, retries included, in display order.
     */
    val lessonProcess = mutableListOf<CoreLesson.CoreStep>()

    /**
     * Returns null when the queue is exhausted, when the question has no fragment class name, or
     * when instantiation fails.
     */
    private fun createFragment(activity: AppCompatActivity): Fragment? {
        val question = queue.nextQuestion() ?: return null
        mid = question.mid
        order = question.order
        val step = CoreLesson.CoreStep()
        step.o = order
        step.m = mid
        lessonProcess.add(step)

        // 按题目类型实例化对应的 Fragment
        val className = question.getFragmentName(clazz)
        // The step is already added at this point, so a question without a fragment still leaves
        // an empty step in lessonProcess.
        if (className == "") return null
        try {
            val fragmentFactory = activity.supportFragmentManager.fragmentFactory
            val classLoader = activity.classLoader
            // Instantiates the class by name through the activity's FragmentFactory; an unknown or
            // non-instantiable class throws Fragment.InstantiationException, which is caught
            // below.
            val fragment = fragmentFactory.instantiate(classLoader, className)
            val args = Bundle().apply {
                putSerializable("key_question_model", question)
                putSerializable("key_question_check_panel_function_config", ShowFlags(false, false))
            }
            fragment.arguments = args
            return fragment
        } catch (e: Fragment.InstantiationException) {
            return null
        }
    }

    init {
        queue.loadQuestions(lessonModel.quiz)
    }

    /**
     * Only schedules a retry in the queue; it changes neither correctCount nor curProgress.
     */
    fun recordAnswer(state: AnswerState) {
        queue.scheduleRetry(state)
    }
    /**
     * XP is correctCount × (5 on first completion, else 2) × the daily reward multiplier. For
     * example, 4 correct answers on a first run with a multiplier of 2 give 40 XP, and on a repeat
     * run they give 16 XP.
     */
    fun computeResult(context: Context): LessonFinishState {
        val correctAnswers = correctCount
        val lessonId = lessonId
        var firstTime: Boolean = false
        var redoTime: Int = 0
        if (lessonId != null) {
            // apply on the Boolean runs the write and still returns the comparison. Progress is
            // therefore set to 2 on every call, and only a stored value of 1 or less counts as a
            // first time.
            firstTime = if (isHSKReading) {
                ((HskDataRepository().getHSKReadingProgress(id = lessonId) <= 1).apply {
                    HskDataRepository().setHSKReadingProgress(id = lessonId, progress = 2)
                })
            } else {
                val dao = userRepository.getLessonProgressDao()
                val lessonProgress: LessonProgress? = dao.getProgress(CourseManager.getCurrentCourseId(), lessonId)
                // A missing progress row counts as 1, so the first completion of a lesson is
                // treated as a first time and stored as 2.
                val progress = lessonProgress?.progress ?: 1
                if (progress <= 1) {
                    userRepository.updateProgress(CourseManager.getCurrentCourseId(), lessonId, 2)
                    true
                } else {
                    false
                }
            }
            redoTime = userRepository.isCurrentReadingQuizRedoTime(courseId, lessonId)
        }


        // With 3 or more redos, the method returns all-zero fields and payload true, and it
        // neither records a redo nor adds XP.
        val redoTooMuch = redoTime >= 3
        // 重做达到三次时不再奖励经验
        if (redoTooMuch) {
            val finishState = LessonFinishState(
                0,
                0,
                0,
                0,
                0,
                payload = redoTooMuch
            )
            return finishState
        }
        // The redo record is written only when at least one answer was correct, storing redoTime +
        // 1 together with the current formatted date.
        if (correctAnswers != 0) {
            this.lessonId?.let { id ->
                userRepository.updateQuizRedo(ReadingQuizCount(id, courseId, DateUtils.getFormattedNow(), redoTime + 1))
            }
        }
        val addScore = if (firstTime) {
            5
        } else {
            2
        }
        val amplifyRate = DailyMissionManager.getRewardSheildCount()
        val xp = correctAnswers * addScore * amplifyRate
        val old = userRepository.getDailyGoal().curXp
        // totalXp is fixed at 0, so addXp receives exactly xp and the third state field is always
        // 0.
        val totalXp = 0
        val retval = userRepository.addXp(CourseManager.getCurrentCourseId(), totalXp + xp)
        val finishState = LessonFinishState(
            old,
            xp,
            totalXp,
            retval,
            0,
            payload = redoTooMuch
        )
        finishState.amplifieRate = amplifyRate
        return finishState
    }

    fun openFragment(activity: AppCompatActivity): Fragment? {
        val next = createFragment(activity)
        if (next != null) {
            onFragmentShown()
        }
        return next
    }

    private fun onFragmentShown() {

    }

    fun isAnswerLocked(): Boolean {
        return false
    }

    /**
     * The upload runs on GlobalScope, so it is not cancelled when this ViewModel is cleared;
     * markSynced is called before upload.
     */
    fun startSync(context: Context) {
        UserLearnDataUploader(GlobalScope, context, CourseManager.getCurrentCourseId())
            .apply {
                markSynced()
                upload()
            }
    }

    /**
     * Fills in the last step, records the answer in the queue, and only then checks curQuestion.
     */
    fun updateProgress(state: AnswerState) {
        lessonProcess.lastOrNull()?.let {
            it.s = state.status
            it.a = state.userAnswer
        }

        queue.recordAnswer(state)
        // Correct answers and progress are counted only while the queue still reports a current
        // question after recording the answer.
        if(queue.curQuestion != null) {
            if (state.isRight()) correctCount++
            curProgress.value?.let {
                curProgress.value = it + 1
            }
        }
    }

    /**
     * Ignores modelClass and always builds a ReadingQuizViewModel, casting it to the requested
     * type.
     */
    class ReadingQuizViewModelFactory<E : WordItem>(private val clazz: Class<out WordItem>, private val lessonModel: ReadingLessonModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReadingQuizViewModel<E>(clazz, lessonModel) as T
        }
    }

}
