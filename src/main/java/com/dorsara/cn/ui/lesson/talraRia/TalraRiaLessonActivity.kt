package com.dorsara.cn.ui.lesson.talraRia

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
import app.databinding.BaseLessonBinding
import app.errorreport.LessonRouter
import app.kana.lesson.KanaItem
import app.kana.lesson.KanaModel
import app.kana.lesson.KanasModel
import app.kana.lesson.KeysModel
import app.kana.lesson.ModelItem
import app.kana.lesson.OptionsModel
import app.kana.lesson.PicWordQuestion
import app.kana.lesson.TableLesson
import app.kana.lesson.WordModel
import app.lesson.cache.LessonCache
import app.privador.viewmodel.LessonViewModel
import app.talraria.lesson.fragment.KanaQ10Fragment
import app.talraria.lesson.fragment.KanaQ1Fragment
import app.talraria.lesson.fragment.KanaQ2Fragment
import app.talraria.lesson.fragment.KanaS1AudioFragment
import app.talraria.lesson.fragment.KanaWriteDisplayFragment
import app.talraria.lesson.fragment.KanaWritingFragment
import app.talraria.lesson.fragment.TalraRiaQ3Fragment
import app.talraria.lesson.fragment.TalraRiaQ4Fragment
import app.talraria.lesson.fragment.TalraRiaQ5Fragment
import app.talraria.lesson.fragment.TalraRiaQ6Fragment
import app.talraria.lesson.fragment.TalraRiaQ7Fragment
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
 * The kana lesson (type 101): shows the questions of the lesson package one page at a time
 * (pages of app.talraria.lesson.fragment), hands each answer to LessonViewModel, which records it
 * and puts a wrong one back into the queue, reports the session, and ends at TalraRiaFinishActivity
 * when the lesson taught kana, at LessonPassActivity otherwise.
 *
 * Started through StreakGuardManager.routeByIntent with code 8; the payload bundle carries the
 * package file ("key_question_model"), the lesson id ("key_lesson_id") and the kana course id
 * ("key_course_id").
 */
class TalraRiaLessonActivity : BaseLessonActivity(), ILessonActivity {

    private lateinit var binding: BaseLessonBinding

    private val viewModel: LessonViewModel by lazy {
        ViewModelProvider(this)[LessonViewModel::class.java]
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
        courseId = payload.getString("key_course_id") ?: "${CourseManager.getBaseCourseId()}_kana"
        val lesson = LessonCache.loadKana(courseId, path) ?: return false
        lessonLocalVersion = CourseManager.getCourseConfig(courseId).lessonPackageRepository
            .getLessonPackage(courseId, lessonId)?.localv ?: -1
        viewModel.model = lesson
        viewModel.lessonId = lessonId
        viewModel.courseId = courseId
        viewModel.lessonPv = lessonLocalVersion
        viewModel.lessonProgress =
            UserDataRepository().getLessonProgressDao().getProgress(courseId, lessonId)?.progress ?: 0
        lessonPerformance.info.setCourseAndLesson(courseId, lessonId, 101)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance, or one whose intent or lesson file failed the checks, is not
        // resumed.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(TalraRiaLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_lesson)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        binding.headerBar.setOnBackClickListener { showAttentionDialog() }
        showHint = viewModel.showTeachingTips()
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
        viewModel.onAnswer(state)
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
        viewModel.recordProcess(question.mid.toString())
        showFragment(fragment)
        isFirstQuestion = false
    }

    /**
     * The page for a question, chosen by its model: a kana to learn (mid 1) with a mnemonic picture
     * on the audio card, without one on the writing display; a kana to write (mid 8), when its
     * strokes are stored; the choice
     * questions (mid 2) take turns by their order between romaji to kana, kana to romaji and sound
     * to kana; matching (3), words (4), keys (5), picture words (6) and the kana chart (7).
     */
    private fun createFragment(question: ModelItem): Fragment? {
        val fragment = when (val model = question.model) {
            is KanaModel -> if (model.providePicMode()) KanaS1AudioFragment() else KanaWriteDisplayFragment()
            // The writing page takes only a kana whose stroke graphic is stored; others are passed
            // over here rather than shown as an empty page.
            is KanaItem -> if (CharacterView.createGraphic(model.kana.text) != null) KanaWritingFragment() else null
            is OptionsModel -> when (Math.floorMod(question.order, 3)) {
                0 -> KanaQ1Fragment()
                1 -> KanaQ2Fragment()
                else -> TalraRiaQ5Fragment()
            }
            is KanasModel -> TalraRiaQ3Fragment()
            is WordModel -> TalraRiaQ4Fragment()
            is KeysModel -> TalraRiaQ6Fragment()
            is PicWordQuestion -> KanaQ10Fragment()
            is TableLesson -> TalraRiaQ7Fragment()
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
        viewModel.uploadRecord(timer, stage)
    }

    override fun onLessonEnd(finish: Boolean) {
        val state = viewModel.finishLesson(this)
        lessonPerformance.info.setXpInfo(state)
        state.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        state.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        if (viewModel.kanaSet.isNotEmpty()) {
            LessonRouter.startWithPassEntity(TalraRiaFinishActivity::class.java, state)
        } else {
            LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
        }
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }
}
