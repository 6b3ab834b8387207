package com.dorsara.cn.ui.lesson.privaDor

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ai.review.mission.UserDataRepository
import app.course.model.CourseLessonRef
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.PrivaDorBaseLessonBinding
import app.errorreport.LessonRouter
import app.kana.lesson.ModelItem
import app.kana.lesson.view.QuizViewModel
import app.kana.model.FillBlankExercise
import app.kana.model.LetterChoiceExercise
import app.kana.model.LetterExercise
import app.kana.model.LetterListExercise
import app.kana.model.LettersTextsModel
import app.kana.model.PicWordQuestionModel
import app.kana.model.PictureWordExercise
import app.kana.model.SingleLetterModel
import app.kana.model.StringsModel
import app.lesson.cache.LessonCache
import app.lesson.kana.study1.KoKanaStudy1Fragment
import app.lesson.kana.study1.LetterQ10Fragment
import app.lesson.kana.study1.LetterQ1Fragment
import app.lesson.kana.study1.LetterQ209Fragment
import app.lesson.kana.study1.LetterQ3Fragment
import app.lesson.kana.study1.LetterQ5Fragment
import app.lesson.kana.study1.PrivaDorInterceptFragment
import app.lesson.kana.study1.Q4LetterFragment
import app.lesson.kana.study1.Q7LetterFragment
import app.lesson.kana.study1.WritingFragment
import app.ui.util.showShortToast
import app.ui.widget.CheckPanel
import app.ui.widget.ShowFlags
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.LessonPassActivity
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.ui.lesson.ILessonActivity
import com.dorsara.cn.widget.CharacterView

/**
 * The Korean letter lesson (type 201): shows the questions of the lesson package one page at a time
 * (the pages of app.lesson.kana.study1), hands each answer to QuizViewModel, which records it and
 * puts a wrong one back into the queue, reports the session and ends at PrivaDorFinishActivity when the lesson
 * taught letters, at LessonPassActivity otherwise.
 *
 * Started through StreakGuardManager.routeByIntent with code 9; the payload bundle carries the
 * package file ("key_question_model"), the lesson id ("key_lesson_id") and the course id
 * ("key_course_id").
 */
class PrivaDorLessonActivity : BaseLessonActivity(), ILessonActivity {

    private lateinit var binding: PrivaDorBaseLessonBinding

    private val viewModel: QuizViewModel by lazy {
        ViewModelProvider(this)[QuizViewModel::class.java]
    }

    override var lessonId: String = ""

    private var courseId: String = ""

    private var lessonLocalVersion = -1

    /**
     * Read once per lesson, so every page of the lesson shows or hides its hints alike.
     */
    private var showHint = false

    override val resourceRepo: ResourceConfig
        get() = CourseManager.getCourseConfig(courseId).repo

    override fun getModelRepo(): CourseLessonRef {
        val cur = viewModel.queue.curQuestion
        return CourseLessonRef(courseId, lessonId, lessonLocalVersion, cur?.mid ?: -1, cur?.order ?: -1)
    }

    override fun isUserLoggedIn(): Boolean = true

    override fun isDataReady(): Boolean = true

    override fun isIntentValid(): Boolean {
        val payload = intent.getBundleExtra("intent_payload") ?: return false
        val path = payload.getString("key_question_model") ?: return false
        lessonId = payload.getString("key_lesson_id") ?: return false
        courseId = payload.getString("key_course_id") ?: CourseManager.getCurrentCourseId()
        val lesson = LessonCache.loadPrivaDor(courseId, path) ?: return false
        lessonLocalVersion = CourseManager.getCourseConfig(courseId).lessonPackageRepository
            .getLessonPackage(courseId, lessonId)?.localv ?: -1
        viewModel.model = lesson
        viewModel.lessonId = lessonId
        viewModel.courseId = courseId
        viewModel.lessonPv = lessonLocalVersion
        viewModel.lessonProgress =
            UserDataRepository().getLessonProgressDao().getProgress(courseId, lessonId)?.progress ?: 0
        lessonPerformance.info.setCourseAndLesson(courseId, lessonId, 201)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance, or one whose intent or lesson file failed the checks, is not
        // resumed.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(PrivaDorLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ko_letter_base_lesson)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        binding.header.setOnBackClickListener { showAttentionDialog() }
        showHint = viewModel.shouldShowTeachingTips()
        // Reading the queue sets the progress totals the progress bar is bound to.
        viewModel.queue
        nextQuestion(false)
    }

    override fun onBackPressed() {
        showAttentionDialog()
    }

    /**
     * The answer is recorded for the current step first; a wrong one is then put back into the
     * queue. A page that shows its result in a check panel moves on from the panel's button; any
     * other page (learning, writing, matching) moves on here.
     */
    override fun bindState(state: AnswerState) {
        viewModel.onAnswered(state)
        viewModel.submitAnswer(state)
        val page = supportFragmentManager.findFragmentById(R.id.question_container)?.view
        if (page == null || !hasCheckPanel(page)) {
            nextQuestion(false)
        }
    }

    private fun hasCheckPanel(view: View): Boolean = view is CheckPanel ||
        (view is ViewGroup && (0 until view.childCount).any { hasCheckPanel(view.getChildAt(it)) })

    override fun nextQuestion(reset: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        var question = viewModel.getNextQuestion()
        var fragment = question?.let { createFragment(it) }
        // A question no page can show is passed over.
        while (question != null && fragment == null) {
            question = viewModel.getNextQuestion()
            fragment = question?.let { createFragment(it) }
        }
        if (question == null || fragment == null) {
            onLessonFinished()
            return
        }
        viewModel.recordInput(question.mid.toString())
        showFragment(fragment)
        isFirstQuestion = false
    }

    /**
     * The page for a question, chosen by its model: a letter to learn (mid 1); the letters heard matched with the
     * letters (3); the letter choices
     * (mid 2) take turns by their order between the letter shown with romaji options and romaji
     * shown with letter options; picture words (4), filling a blank (5), picture word choices (6),
     * letters with texts (7), an intermission (8) and writing a letter (9), when its strokes are
     * stored.
     */
    private fun createFragment(question: ModelItem): Fragment? {
        val fragment = when (val model = question.model) {
            is LetterExercise -> KoKanaStudy1Fragment()
            is LetterListExercise -> LetterQ3Fragment()
            is LetterChoiceExercise -> if (Math.floorMod(question.order, 2) == 0) LetterQ1Fragment() else LetterQ5Fragment()
            is PictureWordExercise -> Q4LetterFragment()
            is FillBlankExercise -> LetterQ209Fragment()
            is PicWordQuestionModel -> LetterQ10Fragment()
            is LettersTextsModel -> Q7LetterFragment()
            is StringsModel -> PrivaDorInterceptFragment()
            is SingleLetterModel -> if (CharacterView.createGraphic(model.letter.text) != null) WritingFragment() else null
            else -> null
        } ?: return null
        fragment.arguments = Bundle().apply {
            putSerializable("key_question_model", question)
            putSerializable("key_question_check_panel_function_config", ShowFlags())
            putBoolean("key_show_hint_in_fragment", showHint)
        }
        return fragment
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The first question appears without the slide transition.
        if (!isFirstQuestion) {
            transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transaction.replace(R.id.question_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    override fun loadStage(stage: Int) {
        viewModel.submitLesson(timer, stage)
    }

    override fun onLessonEnd(finish: Boolean) {
        val state = viewModel.buildResult(this)
        lessonPerformance.info.setXpInfo(state)
        state.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        state.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        if (viewModel.kanaSet.isNotEmpty()) {
            LessonRouter.startWithPassEntity(PrivaDorFinishActivity::class.java, state)
        } else {
            LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
        }
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }
}
