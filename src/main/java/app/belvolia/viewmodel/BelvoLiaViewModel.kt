/*
 * Runs one lesson screen. At construction it loads the lesson model's questions into a
 * LessonQuestionQueue and sets the progress LiveData to zero out of the queue size. The screen
 * pulls question fragments through fetchFragment and feeds answers back through recordAnswer and
 * updateProgress. buildResult then stores first-time progress, adds XP and packs a
 * LessonFinishState, which submitResult routes to a finish screen. Set lessonType and lessonId
 * before buildResult, because they steer scoring, payload and routing.
 */
package app.belvolia.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.AllLearnedTopic
import app.course.model.Topic
import app.japanese.words.JapaneseWord
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import ai.review.mission.UserDataRepository
import ai.review.mission.UserSyncManager
import app.db.entity.BelvoLiaSyncTs
import app.lesson.adapter.CharacterAdapter.CharacterText
import app.lesson.queue.LessonQuestionQueue
import app.util.AppContext
import app.util.DailyMissionManager
import app.util.ReadingTabState
import app.util.ScoreCalculator
import app.errorreport.LessonRouter
import app.lesson.download2.UserLearnDataUploader
import app.ui.widget.ShowFlags
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel
import kotlinx.coroutines.GlobalScope

class BelvoLiaViewModel(val lessonModel: BelvoLiaModel) : ViewModel() {

    val queue: LessonQuestionQueue

    /**
     * This is read once when the model is built. The lessonId setter and buildResult look up
     * progress under this id, but buildResult adds XP under AppContext.getCurrentCourseId().
     */
    var courseId = AppContext.getKanjiCourseId()

    var curProgress = MutableLiveData<Int>(0)

    var totalProgress:MutableLiveData<Int> = MutableLiveData<Int>(100)

    init {
        queue = LessonQuestionQueue()
        queue.loadQuestions(lessonModel.questions)
        curProgress.value = 0
        // The total is the queue size right after loading, so the bar starts at 0 of that count.
        totalProgress.value = queue.getQuestionQueueSize()
    }

    val userRepository = UserDataRepository()

    var lessonType = -1

    var lessonId: String? = null
        set(value) {
            field = value
            if (value == null) {
                return
            }
            val progress = userRepository.lessonProgressDao.getProgress(courseId, value)
            lessonState = if (progress == null) {
                1
            } else {
                2
            }
        }

    var lessonState = 0

    var mid: Int = 0
    var order: Int = 0

    private fun buildFragment(activity: AppCompatActivity): Fragment? {
        val model = queue.nextQuestion() ?: return null
        // mid and order are copied from the polled question before the name check, so they change
        // even when no fragment is returned.
        mid = model.mid
        order = model.order
        val fragmentName = model.getFragmentName(JapaneseWord::class.java)
        if (fragmentName == "") {
            return null
        }
        // The fragment is created by class name through the activity's FragmentFactory. An
        // InstantiationException is swallowed and leads to a null return.
        try {
            val factory = activity.supportFragmentManager.fragmentFactory
            val questionFragment = factory.instantiate(
                activity.classLoader,
                fragmentName
            )
            val args = Bundle()
            args.putSerializable("key_question_model", model)
            args.putSerializable(
                "key_question_check_panel_function_config",
                ShowFlags(true, true)
            )
            questionFragment.arguments = args
            return questionFragment
        } catch (e: Fragment.InstantiationException) {
        }
        return null
    }

    fun recordAnswer(answer: AnswerState) {
        queue.recordAnswer(answer)
    }

    /**
     * Progress, sync timestamp and the course-complete check run only when this lesson has no
     * stored progress. That same case sets isNew, which selects the first-time score.
     */
    fun buildResult(context: Context): LessonFinishState {
        val id = lessonId
        var isNew = false
        if (id != null) {
            val dao = userRepository.lessonProgressDao
            val progress = dao.getProgress(courseId, id)
            if (progress == null) {
                userRepository.updateProgress(courseId, id, 1)
                val syncManager = UserSyncManager()
                syncManager.updateBelvoLiaTs(
                    BelvoLiaSyncTs.TYPE_BASIC_PROGRESS,
                    AppContext.getCourseLanguage()
                )
                // 计算是否课程全部完成
                val config = AppContext.getCourseConfig(courseId)
                config.courseStructureRepository.refresh(courseId)
                val topics = config.courseStructureRepository.getFormatCourses(courseId) as List<Topic>
                val lastTopic = topics.lastOrNull()
                // The flag is posted only when the refreshed course's last topic is an
                // AllLearnedTopic that reports all learned. postValue lets this run off the main
                // thread.
                if (lastTopic != null && lastTopic is AllLearnedTopic) {
                    if (lastTopic.isAllLearned) {
                        ReadingTabState.showBelvoLiaFinishPage.postValue(true)
                    }
                }
                isNew = true
            }
        }
        // Lesson type 303 with null or empty components counts as abnormal. submitResult repeats
        // the same test.
        var isAbnormal = false
        if (lessonType == 303) {
            val components = lessonModel.components
            if (components == null || components.isEmpty()) {
                isAbnormal = true
            }
        }
        val amplifyRate = DailyMissionManager.getRewardSheildCount()
        // Example: an abnormal lesson with amplifyRate 2 gives 20 xp.
        val xp = if (isAbnormal) 10 * amplifyRate else ScoreCalculator.scoreByFlag(isNew, amplifyRate) // in case of error, give 10 xp per rate
        // curXp is read before addXp so the result carries both the before and after totals.
        val oldUserCurXp = userRepository.getDailyGoal().curXp
        val curXp = userRepository.addXp(AppContext.getCurrentCourseId(), xp)
        // For 302 the payload is strokes mapped to CharacterText, or null if strokes is null. For
        // 303 it is the raw components, and for other types it is null.
        val strokeGuides = when (lessonType) {
            302 -> {
                lessonModel.strokes?.map {
                    CharacterText(it.text, it.trans)
                }
            }

            303 -> {
                lessonModel.components
            }

            else -> null
        }
        return LessonFinishState(
            oldUserCurXp,
            xp,
            0,
            curXp,
            0,
            payload = strokeGuides,
        ).apply {
            this.amplifieRate = amplifyRate
        }
    }

    fun submitResult(entity: LessonFinishState) {
        var isAbnormal = false
        if (lessonType == 303) {
            val components = lessonModel.components
            if (components == null || components.isEmpty()) {
                isAbnormal = true
            }
        }
        // Type 302 always opens the BelvoLia finish screen, and 303 does too unless it is
        // abnormal. Abnormal 303 and every other type open the lesson pass activity.
        when (lessonType) {
            302 -> {
                LessonRouter.startBelvoLiaFinish(lessonType, entity)
            }
            303 -> {
                if (isAbnormal) {
                    LessonRouter.startLessonPassActivity(entity)
                } else {
                    LessonRouter.startBelvoLiaFinish(lessonType, entity)
                }
            }
            else -> {
                LessonRouter.startLessonPassActivity(entity)
            }
        }
    }

    fun fetchFragment(activity: AppCompatActivity):Fragment?{
        return buildFragment(activity)
    }

    fun syncProgress(context: Context) {
        val uploader = UserLearnDataUploader(GlobalScope, context, courseId, mode = 1)
        uploader.markSynced()
        uploader.upload()
    }

    fun updateProgress(answer: AnswerState) {
        val oldIds = listOf(3003, 3004, 3006)
        // Taken before scheduleRetry, so the check looks at the question that was just answered.
        val polledQuestion = queue.curQuestion
        // Example: with curProgress at 4, a wrong answer to a question with mid 3004 still moves
        // it to 5. A wrong answer with any other mid leaves it at 4.
        val isReviewReserve = polledQuestion != null && oldIds.contains(polledQuestion.mid)
        queue.scheduleRetry(answer)
        val isRight = answer.isRight()
        if (isRight || isReviewReserve) {
            val oldProgress = curProgress.value ?: return
            curProgress.value = oldProgress + 1
        }
    }

    /**
     * Each create call builds a new BelvoLiaViewModel around the same lessonModel.
     */
    class Factory(private val lessonModel: BelvoLiaModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast assumes modelClass is BelvoLiaViewModel.
            return BelvoLiaViewModel(lessonModel) as T
        }
    }
}
