/*
 * Holds the state of one kana quiz lesson and turns the learner's answers into a result and an
 * uploaded session record. Questions come from model.questions through a queue that is built on
 * first use. For each answer, recordInput adds a step for the current question, then onAnswered
 * fills in that step's status and answer, so the two must be called in that order.
 * questionStaticMap keeps the first answer state per question, which buildResult scores into XP,
 * while process is what submitLesson sends. model must be set (see hasModel) before the queue is
 * first read.
 */
package app.kana.lesson.view

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.course.lesson2.KanaLesson
import app.course.lesson2.LessonRecord
import app.course.model.DisplayManager
import app.data.db.entity.UserStuff
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.datasync.UserSettings
import app.kana.lesson.ModelItem
import app.kana.model.Letter
import app.kana.model.LetterExercise
import app.kana.model.LessonPayload
import app.lesson.queue.SimpleQuestionQueue
import app.ui.widget.SizedView
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.ScoreCalculator
import ai.review.mission.UserDataRepository
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.util.LifeCycleTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.LinkedHashSet

class QuizViewModel : ViewModel() {

    lateinit var model: LessonPayload

    var lessonId: String? = null

    var lessonPv: Int? = null

    var lessonProgress = 0

    /**
     * Built lazily from model.questions, so reading queue before model is assigned throws; the
     * apply block also sets the starting progress values.
     */
    val queue by lazy {
        SimpleQuestionQueue().apply {
            loadQuestions(model.questions)
            curProgress.value = 0
            totalProgress.value = getQuestionQueueSize()
        }
    }

    val userRepository = UserDataRepository()
    val headerBarConfig = MutableLiveData<List<SizedView>>()
    val curProgress = MutableLiveData<Int>()
    val totalProgress = MutableLiveData<Int>()


    /**
     * Keys are the questions shown; the value stays null until the first answer, and later answers
     * for the same question never replace it.
     */
    val questionStaticMap = HashMap<ModelItem, AnswerState?>()
    val kanaSet = LinkedHashSet<Letter>()// letters met in this lesson

    /**
     * One step per recordInput call, in the order the questions were shown.
     */
    val process = mutableListOf<KanaLesson.KanaStep>()

    var courseId = ""
    fun submitAnswer(answerState: AnswerState) {
        queue.scheduleRetry(answerState)
    }

    fun shouldShowTeachingTips(): Boolean {
        // Once a lesson result has been built, the tips no longer show. Before that, each call
        // adds one to the stored count, so the tips show for the first two calls only.
        if (userRepository.getStuff("privador_teaching_tips_displayed")?.booleanValue() == true) {
            return false
        }
        val count = userRepository.getStuff("privador_teaching_tips_times")?.intValue() ?: 0
        if (count <= 1) {
            userRepository.setStuff(UserStuff("privador_teaching_tips_times", (count + 1).toString()))
            return true
        }
        return false
    }

    fun buildResult(context: Context): LessonFinishState {
        var amount = 0
        var correct = 0
        questionStaticMap.forEach {
            // Entries whose mid is 1 count toward neither amount nor correct. For example, with
            // three entries (one with mid 1, one answered right, one still null), amount is 2 and
            // correct is 1.
            if (it.key.mid != 1) {
                amount++
                if (it.value != null && it.value!!.isRight()) {
                    correct++
                }
            }
        }
        userRepository.setStuff(UserStuff("privador_teaching_tips_displayed", "true"))
        var firstTimeFlag = 0
        lessonId?.let {
            val progress = userRepository.lessonProgressDao.getProgress(courseId, it)
            // firstTimeFlag becomes 1 only when no progress row exists yet; in that case progress
            // 1 is stored and the course structure is refreshed.
            if (progress == null) {
                userRepository.updateProgress(CourseManager.getCurrentCourseId(), it, 1)
                CourseManager.getCourseConfig().courseStructureRepository.refresh(CourseManager.getCurrentCourseId())
                firstTimeFlag = 1
            }
        }
        val amplifier = DailyMissionManager.rewardSheildCount()
        val correctXp = ScoreCalculator.scoreByRatio(correct, amount, amplifier)
        val fisrtTime = ScoreCalculator.scoreByFlag(firstTimeFlag == 1, amplifier)
        // The daily XP is read before addXp runs, so xpBefore holds the total from before this
        // lesson's award.
        val curXp = userRepository.getDailyGoal().curXp
        val addXp = userRepository.addXp(courseId, fisrtTime + correctXp)
        return LessonFinishState(
            xpBefore = curXp,
            xpBasic = fisrtTime,
            xpBonus = correctXp,
            streakState = addXp,
            missionState = 0,
            payload = kanaSet,
        ).also {
            it.amplifieRate = amplifier
        }
    }

    val hasModel get() = ::model.isInitialized


    fun recordInput(input: String?) {
        queue.curQuestion?.let {
            val step = KanaLesson.KanaStep()
            step.m = input
            step.o = it.order
            process.add(step)
            if (!questionStaticMap.containsKey(it)) {
                questionStaticMap[it] = null
            }
            val model = it.model
            if (model is LetterExercise) {
                kanaSet.add(model.letter)
            }
        }
    }

    fun reset() {
    }


    fun submitLesson(timer: LifeCycleTimer, flag: Int) {
        val kanaLesson = KanaLesson()
        kanaLesson.type = "$courseId/letter_lesson"
        kanaLesson.lid = lessonId
        kanaLesson.info = LessonRecord.LessonInfo().apply {
            pv = lessonPv
            // re is 1 only when lessonProgress equals 1; any other value gives 0.
            re = if (lessonProgress == 1) 1 else 0
        }
        kanaLesson.state = flag
        kanaLesson.settings = LessonRecord.LessonSettings().apply {
            ko_dp = LessonRecord.generateDP(
                CourseManager.getLanguagePart(CourseManager.getCurrentCourseId()),
                DisplayManager.display.value ?: 0
            )
            ar = UserSettings.instance.audioSpeed
            se = if (UserSettings.instance.soundSetting) 1 else 0
        }

        kanaLesson.start_time = timer.getStartAt()
        // Synced milliseconds are divided by 1000, so end_time is in seconds.
        kanaLesson.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        kanaLesson.duration = timer.getDuration()
        kanaLesson.process = process
        // The upload runs on GlobalScope, so its lifetime is not tied to this view model.
        GlobalScope.launch {
            val sessionTask = SessionTask(
                info = JsonHelper.toJson2(kanaLesson)
            )
            // the response is ignored
            sessionTask.getCode { }
        }

    }

    fun getNextQuestion(): ModelItem? {
        return queue.nextQuestion()
    }

    /**
     * Returns true when no step has status POSSIBLE or STANDARD, except steps whose input m is
     * "1". An empty process also gives true.
     */
    fun allAnswersPassed() = process.none {
        listOf(AnswerState.STATUS_POSSIBLE, AnswerState.STATUS_STANDARD).contains(it.s) &&
                it.m != "1"
    }

    fun isH1L1Lesson(): Boolean {
        return this.lessonId=="H1L1"
    }

    fun onAnswered(answerState: AnswerState) {
        // Only the most recent step is updated, so recordInput must already have added a step for
        // this question.
        process.lastOrNull()?.let {
            it.s = answerState.status
            it.a = answerState.userAnswer
        }
        queue.curQuestion?.let {
            // A question that already has a stored state keeps its first answer, which is the one
            // buildResult scores.
            if (questionStaticMap[it] == null) {
                questionStaticMap[it] = answerState
            }
        }

        if (answerState.isRight()) {
            // Progress goes up only for right answers, and only if curProgress already holds a
            // value.
            curProgress.value?.let {
                curProgress.value = it + 1
            }


        }
    }
}
