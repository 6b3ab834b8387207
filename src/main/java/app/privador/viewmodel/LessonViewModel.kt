/*
 * Runs one kana lesson session. A queue built lazily from model.questions supplies the questions.
 * recordProcess logs a KanaStep for the current question, and onAnswer fills that step in and
 * stores the first outcome per item in questionStaticMap. finishLesson turns those first outcomes
 * into XP, and uploadRecord sends the logged steps. model must be set before the queue is first
 * touched, and recordProcess must run before onAnswer for each question so the answer lands on its
 * own step.
 */
package app.privador.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ai.review.mission.UserDataRepository
import app.course.lesson2.KanaLesson as KanaLessonRecord
import app.course.lesson2.KanaLesson.KanaStep
import app.course.lesson2.LessonRecord
import app.data.db.entity.UserStuff
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.datasync.UserSettings
import app.kana.lesson.Kana
import app.kana.lesson.KanaLesson
import app.kana.lesson.KanaModel
import app.kana.lesson.ModelItem
import app.lesson.queue.SimpleQuestionQueue
import app.ui.widget.SizedView
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonCodec
import app.util.ScoreCalculator
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.util.LifeCycleTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LessonViewModel : ViewModel() {

    lateinit var model: KanaLesson
    var lessonId: String? = null
    var lessonPv: Int? = null
    var lessonProgress: Int = 0
    /**
     * The queue is built on first access, so model must already be set. Its progress counters
     * start at 0 and at the queue size.
     */
    val queue: SimpleQuestionQueue by lazy {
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
     * Every item shown through recordProcess is a key here. Its value stays null until the first
     * answer and then keeps that first AnswerState, so retries never change the score.
     */
    val questionStaticMap = HashMap<ModelItem, AnswerState?>()
    /**
     * Kanas are kept in first-seen order without duplicates and are returned as the finish
     * payload.
     */
    val kanaSet = LinkedHashSet<Kana>()
    val process = mutableListOf<KanaStep>()

    var courseId: String = ""

    fun hasModel(): Boolean {
        return ::model.isInitialized
    }

    fun isFirstLesson(): Boolean {
        // This is true only for the exact id "H1L1".
        return lessonId == "H1L1"
    }

    fun submitAnswer(answerState: AnswerState) {
        queue.scheduleRetry(answerState)
    }

    fun onAnswer(answerState: AnswerState) {
        // The answer is written into the most recent step. If no step has been recorded, nothing
        // is stored.
        process.lastOrNull()?.let {
            it.s = answerState.status
            it.a = answerState.userAnswer
        }

        queue.curQuestion?.let {
            // Only the first answer is kept. For example, wrong and then right stays wrong.
            if (questionStaticMap[it] == null) {
                questionStaticMap[it] = answerState
            }
        }
        // Each right answer adds one, retried items included. Nothing happens if curProgress holds
        // no value.
        if (answerState.isRight) {
            curProgress.value?.let {
                curProgress.value = it + 1
            }
        }
    }

    /**
     * Once the displayed flag is set, this always returns false. Until then it returns true while
     * the stored count is 0 or 1 and increments the count, so the third call returns false.
     */
    fun showTeachingTips(): Boolean {

        if (userRepository.getStuff("talraria_teaching_tips_displayed")?.booleanValue() == true) {
            return false
        } else {
            val times = userRepository.getStuff("talraria_teaching_tips_times")?.intValue() ?: 0
            return if (times <= 1) {
                userRepository.setStuff(
                    UserStuff("talraria_teaching_tips_times", "${times + 1}"))
                true
            } else {
                false
            }
        }
    }

    fun finishLesson(context: Context): LessonFinishState {
        var total = 0
        var correct = 0
        var totalXp = 0
        var completed = false
        // Items whose mid is 1 are skipped. Entries that are still null count toward total but not
        // toward correct. For example, four items, one with mid 1 and two answered right first
        // time, give total 3 and correct 2.
        questionStaticMap.forEach { (k, a) ->
            if (k.mid != 1) {
                total += 1
                if (a?.isRight == true) {
                    correct += 1
                }
            }
        }

        // Once this is set, showTeachingTips returns false from then on.
        userRepository.setStuff(
            UserStuff(
                "talraria_teaching_tips_displayed", "true"
            )
        )

        if (lessonId != null) {

            val progress = userRepository.lessonProgressDao.getProgress(courseId, lessonId!!)
            // Only a lesson with no stored progress gets its progress written and completed set to
            // true. Repeated lessons score the flag with false.
            if (progress == null) {
                if (lessonId?.startsWith("H", true) == true) {

                    userRepository.updateProgress(CourseManager.currentCourseId, lessonId!!, 1)
                    CourseManager.getCourseConfig().courseStructureRepository.refresh(CourseManager.currentCourseId)
                }
                //初始化基石课学习进度
                val kanaId = "${CourseManager.getBaseCourseId()}_kana"
                val userDataRepository = UserDataRepository()
                userDataRepository.updateProgress(kanaId, lessonId!!, 1)
                CourseManager.getCourseConfig(kanaId).courseStructureRepository.refresh(kanaId)
                completed = true
            }

        }

        val amplifierRate = DailyMissionManager.rewardSheildCount()
        val ratio =  ScoreCalculator.scoreByRatio(correct, total, amplifierRate)
        val flag = ScoreCalculator.scoreByFlag(completed, amplifierRate)
        totalXp += ratio + flag
        // The XP is read before addXp, so the result carries both the earlier value and the addXp
        // result.
        val before = userRepository.getDailyGoal().curXp
        val res = userRepository.addXp(courseId, totalXp)
        return LessonFinishState(before,flag,  ratio,  res, 0, payload = kanaSet).apply {
            amplifieRate = amplifierRate
        }
    }

    fun getNextQuestion(): ModelItem? {
        return queue.nextQuestion()
    }

    /**
     * A step carrying the marker and the question's order is appended. Nothing happens when there
     * is no current question.
     */
    fun recordProcess(marker: String?) {
        queue.curQuestion?.let {
            val item = KanaStep().apply {
                this.m = marker
                this.o = it.order
            }
            process.add(item)

            // containsKey prevents an answer that is already stored from being reset to null.
            if (!questionStaticMap.containsKey(it)) {
                questionStaticMap[it] = null
            }
            val model = it.model

            if (model is KanaModel) {
                kanaSet.add(model.kana)
            }
        }
    }

    /**
     * re is 1 only when lessonProgress equals 1. end_time is in seconds, taken from the synced
     * milliseconds divided by 1000. The upload is launched without waiting, and the callback
     * ignores its code.
     */
    fun uploadRecord(timer: LifeCycleTimer, result: Int) {
        val lesson = KanaLessonRecord().apply {
            type = "$courseId/kana_lesson"
        }
        lesson.lid = lessonId

        lesson.info = LessonRecord.LessonInfo().apply {
            pv = lessonPv
            re = if (lessonProgress == 1) 1 else 0
        }

        lesson.state = result

        lesson.settings = LessonRecord.LessonSettings().apply {
            ar = UserSettings.instance.audioSpeed
            se = if (UserSettings.instance.soundSetting) 1 else 0
        }

        lesson.start_time = timer.getStartAt()
        lesson.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lesson.duration = timer.getDuration()
        lesson.process = process
        GlobalScope.launch {
            SessionTask(info = JsonCodec.toJson(lesson)).getCode { _ ->
            }
        }
    }

    /**
     * This is true when no step has STATUS_POSSIBLE or STATUS_STANDARD, though steps with marker
     * "1" are not checked. An empty process also returns true.
     */
    fun isPassed(): Boolean {
        return process.none {
            listOf(AnswerState.STATUS_POSSIBLE, AnswerState.STATUS_STANDARD).contains(it.s) && it.m != "1"
        }
    }
}
