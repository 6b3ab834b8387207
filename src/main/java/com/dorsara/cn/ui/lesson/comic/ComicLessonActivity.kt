package com.dorsara.cn.ui.lesson.comic

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ai.review.mission.UserDataRepository
import app.comic.lesson.ComicLesson
import app.comic.list.adapter.MessageAdapter
import app.comic.message.ComicMessageObserver
import app.course.lesson2.ComicLesson as ComicLessonRecord
import app.course.lesson2.LessonRecord
import app.course.model.CourseLessonRef
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.ComicLessonBinding2
import app.datasync.UserSettings
import app.errorreport.LessonRouter
import app.exercise.question.LessonViewModel
import app.lesson.cache.LessonCache
import app.lesson.download2.UserLearnDataUploader
import app.theme.ViewEffect
import app.ui.util.showShortToast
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The comic lesson (type 3): the panels of the lesson package appear one message at a time in a
 * list (MessageAdapter, views ComicM1-M8), the continue button shows the next one or hands the tap
 * to the current question (ComicMessageObserver), the session is reported and the lesson ends at
 * the lesson pass page.
 *
 * Started through StreakGuardManager.routeByIntent with code 3; the payload bundle carries the
 * package file ("key_question_model") and the lesson id ("key_lesson_id").
 */
class ComicLessonActivity<T : WordItem> : BaseLessonActivity(), LessonViewModel.LessonFinishCallback {

    /**
     * What a comic question view reports for a tapped option: its index (-1 for a true/false
     * judge) and whether it was the answer.
     */
    interface OnActionListener {
        fun onAction(index: Int, pass: Boolean)
    }

    private lateinit var binding: ComicLessonBinding2
    private lateinit var adapter: MessageAdapter<T>
    private lateinit var lessonModel: ComicLesson<T>
    private var lessonLocalVersion = -1
    private var lessonProgress = 0

    override var lessonId: String = ""

    /**
     * Built from lessonModel, so it must not be touched before isIntentValid has assigned it.
     */
    private val viewModel: LessonViewModel<T> by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(
            this,
            LessonViewModel.LessonViewModelFactory(lessonModel, resourceRepo, this)
        )[LessonViewModel::class.java] as LessonViewModel<T>
    }

    override val resourceRepo: ResourceConfig
        get() = CourseManager.getCourseConfig().repo

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef(CourseManager.getCurrentCourseId(), lessonId, lessonLocalVersion, -1, -1)
    }

    override fun isUserLoggedIn(): Boolean = true

    override fun isDataReady(): Boolean = true

    override fun isIntentValid(): Boolean {
        val payload = intent.getBundleExtra("intent_payload") ?: return false
        val path = payload.getString("key_question_model") ?: return false
        lessonId = payload.getString("key_lesson_id") ?: return false
        val courseId = CourseManager.getCurrentCourseId()
        @Suppress("UNCHECKED_CAST")
        lessonModel = (LessonCache.loadComic(courseId, path) ?: return false) as ComicLesson<T>
        lessonLocalVersion = CourseManager.getCourseConfig().lessonPackageRepository
            .getLessonPackage(courseId, lessonId)?.localv ?: -1
        lessonProgress = UserDataRepository().getLessonProgressDao()
            .getProgress(courseId, lessonId)?.progress ?: 0
        lessonPerformance.info.setCourseAndLesson(courseId, lessonId, 3)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance, or one whose intent or data failed the checks, is not resumed.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(ComicLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comic_lesson)
        binding.vm = viewModel
        binding.lifecycleOwner = this

        adapter = MessageAdapter(viewModel, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Each new message is appended to the list and its state changes are hooked to the
        // continue button.
        viewModel.msgVMQueue.observe(this) { list ->
            val item = list.lastOrNull() ?: return@observe
            adapter.addItem(item)
            ComicMessageObserver.bind(this, viewModel, item, { scrollToBottom() }) { delay ->
                binding.recyclerView.postDelayed({ viewModel.showNextMessage() }, delay)
            }
        }
        viewModel.getTransShowed().observe(this) {
            adapter.showTrans = it
            binding.imageView.isSelected = it
        }

        binding.lessonButton.setOnClickListener { onContinueClick() }
        binding.frameContainer.setOnClickListener { showAttentionDialog() }
        binding.frameSecond.setOnClickListener { viewModel.toggleTransShowed() }
        binding.frameFirst.setOnClickListener {
            if (PlayerCompat.isMarshmallowOrLater()) {
                showSettingsDialog(7)
            } else {
                showSettingsDialog(5)
            }
        }

        nextQuestion(false)
    }

    /**
     * Acts only once the current message allows going on; a question that installed its own
     * block gets the tap instead of the plain advance.
     */
    private fun onContinueClick() {
        if (viewModel.continueState.value !is ViewEffect.PressEffect) return
        if (viewModel.interceptNextMessageClick) {
            viewModel.interceptNextMessageClick = false
            viewModel.currentInterceptNextMessageMethodBlock?.invoke()
        } else {
            nextQuestion(false)
        }
    }

    private fun scrollToBottom() {
        binding.recyclerView.post {
            binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onBackPressed() {
        showAttentionDialog()
    }

    override fun nextQuestion(reset: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        viewModel.showNextMessage()
    }

    override fun onFinish() {
        onLessonFinished()
    }

    override fun bindState(state: AnswerState) {
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }

    override fun finishWithResult(totalCorrect: Int) {
        // Progress is recorded before super finishes the activity.
        viewModel.recordCurrentProgress()
        super.finishWithResult(totalCorrect)
    }

    override fun onLessonEnd(finish: Boolean) {
        val state = viewModel.createLessonResult(this, lessonId)
        lessonPerformance.info.setXpInfo(state)
        state.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        state.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        val uploader = UserLearnDataUploader(GlobalScope, this, CourseManager.getCurrentCourseId())
        uploader.markSynced()
        uploader.upload()
        LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
    }

    override fun loadStage(stage: Int) {
        val lesson = ComicLessonRecord()
        lesson.lid = lessonId
        lesson.info = LessonRecord.LessonInfo().apply {
            this.pv = lessonLocalVersion
            // re is 1 when the lesson had been learned before this round.
            this.re = if (lessonProgress == 1) 1 else 0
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
        lesson.process = viewModel.getLessonProcess()
        // Reported in the background so it outlives this activity; the result is ignored.
        GlobalScope.launch {
            SessionTask(info = JsonHelper.toJson2(lesson)).getCode {}
        }
    }
}
