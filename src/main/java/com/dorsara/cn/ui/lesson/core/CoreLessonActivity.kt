package com.dorsara.cn.ui.lesson.core

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ai.review.mission.UserDataRepository
import app.course.lesson2.CoreLesson
import app.course.lesson2.LessonRecord
import app.course.model.CourseLessonRef
import app.course.model.WordItem
import app.data.db.entity.UserStuff
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.CoreLessonBinding
import app.datasync.UserSettings
import app.errorreport.BubblePopup
import app.errorreport.LessonRouter
import app.lesson.cache.LessonCache
import app.lesson.model.LessonContent
import app.quiz.viewmodel.PracticeViewModel
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.widget.HeaderBarButton
import app.ui.widget.SizedView
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.PlayerCompat
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.common.LessonPassActivity
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.widget.UIGuideView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The core lesson (type 2): shows the questions of the lesson package one fragment at a time,
 * hands each answer to the view model, which records it and schedules wrong ones again, reports
 * the session and ends at the lesson pass page.
 *
 * Started through StreakGuardManager.routeByIntent with code 1; the payload bundle carries the
 * package file ("key_question_model") and the lesson id ("key_lesson_id").
 */
class CoreLessonActivity<T : WordItem> : BaseLessonActivity() {

    private lateinit var binding: CoreLessonBinding
    private lateinit var clazz: Class<out WordItem>
    private lateinit var lessonModel: LessonContent<out T>
    private var lessonLocalVersion = -1

    override var lessonId: String = ""

    /**
     * Built from clazz and lessonModel, so it must not be touched before isIntentValid has
     * assigned both.
     */
    private val viewModel: PracticeViewModel<T> by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, PracticeViewModel.Factory(clazz, lessonModel))[PracticeViewModel::class.java] as PracticeViewModel<T>
    }

    private val settingButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_settings)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback {
                if (PlayerCompat.isMarshmallowOrLater()) {
                    showSettingsDialog(7)
                } else {
                    showSettingsDialog(5)
                }
            }
        }
    }

    override val resourceRepo: ResourceConfig
        get() = CourseManager.getCourseConfig().repo

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef(viewModel.courseId, lessonId, lessonLocalVersion, viewModel.mid, viewModel.order)
    }

    override fun isUserLoggedIn(): Boolean = true

    override fun isDataReady(): Boolean = true

    override fun isIntentValid(): Boolean {
        val payload = intent.getBundleExtra("intent_payload") ?: return false
        val path = payload.getString("key_question_model") ?: return false
        lessonId = payload.getString("key_lesson_id") ?: return false
        val courseId = CourseManager.getCurrentCourseId()
        @Suppress("UNCHECKED_CAST")
        lessonModel = (LessonCache.loadCore(courseId, path) ?: return false) as LessonContent<out T>
        clazz = CourseManager.getLanguageLessonClass()
        lessonLocalVersion = CourseManager.getCourseConfig().lessonPackageRepository
            .getLessonPackage(courseId, lessonId)?.localv ?: -1
        lessonPerformance.info.setCourseAndLesson(courseId, lessonId, 2)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance, or one whose intent or data failed the checks, is not resumed.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(CoreLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_core_lesson)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // Also decides whether the lesson is learned for the first time (lessonState).
        viewModel.lessonId = lessonId

        binding.progressBar.setTotalProgress(100)
        viewModel.curProgress.observe(this) {
            binding.progressBar.setCurrentProgress(it)
        }
        binding.headerBar.setButtons({ showAttentionDialog() }, SizedView(settingButton))
        binding.guideView.setGone()
        // A tapped word opens its bubble (meaning, forms) and is spoken, as in the AI lesson; closing the bubble
        // reposts the word as dismissed, which clears its mark. A word of a screen already gone is left alone.
        BubblePopup.bubbleData.observe(this) { segment ->
            if (!segment.isDismissed() && segment.view.isAttachedToWindow) {
                playWord(segment.word)
                BubblePopup.showBubble(this, segment.view, BubblePopup.createWordPopup(this, segment.word)) {
                    segment.setDismiss(true)
                    BubblePopup.bubbleData.value = segment
                }
            }
        }

        nextQuestion(false)
    }

    override fun onBackPressed() {
        showAttentionDialog()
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

    override fun nextQuestion(reset: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        // A null fragment means the queue is done, retries included.
        val fragment = viewModel.openFragment(this)
        if (fragment == null) {
            onLessonFinished()
        } else {
            showFragment(fragment)
            isFirstQuestion = false
        }
    }

    /**
     * Every answer is recorded first; a wrong one is then put back into the queue.
     */
    override fun bindState(state: AnswerState) {
        viewModel.submitAnswer(state)
        viewModel.scheduleRetry(state)
    }

    /**
     * Shows the guide over rect once per guide tag; tapping it hides it and runs callback.
     */
    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
        val guide = binding.guideView
        guide.show()
        guide.setOnClickListener {
            guide.setGone()
            callback?.invoke()
        }
        val config = UIGuideView.GuideConfig(bubbleRect)
        config.introResId = R.string.guide_tap_word
        guide.setConfigration(config)
        UserDataRepository().setStuff(UserStuff(layoutResName, "true"))
    }

    override fun onLessonEnd(finish: Boolean) {
        val state = viewModel.buildFinishState(this)
        lessonPerformance.info.setXpInfo(state)
        state.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        state.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        viewModel.insertSrsIfNeeded()
        viewModel.uploadLearnData(this)
        LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
    }

    override fun loadStage(stage: Int) {
        val lesson = CoreLesson()
        lesson.lid = lessonId
        lesson.info = LessonRecord.LessonInfo().apply {
            this.pv = lessonLocalVersion
            // re is 1 when the lesson had been learned before this round.
            this.re = if (viewModel.lessonState == 2) 1 else 0
        }
        lesson.state = stage
        lesson.settings = LessonRecord.LessonSettings().apply {
            this.ar = UserSettings.getInstance().audioSpeed
            this.se = if (UserSettings.getInstance().soundSetting) 1 else 0
        }
        lesson.start_time = timer.getStartAt()
        // Synced device time in seconds.
        lesson.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lesson.duration = timer.getDuration()
        lesson.process = viewModel.lessonProcess
        // Reported in the background so it outlives this activity; the result is ignored.
        GlobalScope.launch {
            SessionTask(info = JsonHelper.toJson2(lesson)).getCode {}
        }
    }
}
