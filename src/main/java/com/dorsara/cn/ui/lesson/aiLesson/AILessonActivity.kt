/*
 * Runs a chat-style AI lesson. It reads the intent extras and loads the lesson script from the
 * cache, wraps the script in a view model, and appends each queued message to a RecyclerView with
 * a smooth scroll and a slide-in animation. Control messages go to ChatMessageRenderer together
 * with callbacks for delayed scrolling, sound effects and a guide overlay. The lazy viewModel and
 * the adapter both need lessonPackage, which isIntentValid assigns, so that method must succeed
 * before either is used. When the lesson ends, the results are settled with missions and badges,
 * learning data is uploaded and the finish screen opens.
 */
package com.dorsara.cn.ui.lesson.aiLesson

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.widget.ShiftingLinearLayoutManger
import com.dorsara.cn.widget.UIGuideView
import app.ui.util.getScreenHeight
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.datasync.UserSettings
import app.course.model.CourseLessonRef
import app.course.model.WordItem
import app.lesson.script.LessonScript
import app.course.lesson2.GrammarLesson
import app.course.lesson2.LessonRecord
import app.course.config.CourseConfig
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.AiLessonBinding
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.chat.lesson.render.ChatMessageRenderer
import ai.lesson.viewmodel.AiLessonViewModel
import app.util.ActivityStack
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.PlayerCompat
import app.errorreport.BubblePopup
import app.errorreport.LessonRouter
import app.lesson.cache.LessonCache
import app.lesson.download2.UserLearnDataUploader
import app.ui.widget.HeaderBarButton
import app.ui.widget.NoSnapScroller
import app.ui.widget.SizedView
import app.lesson.adapter3.AILessonAdapter
import jp.wasabeef.recyclerview.animators.BaseItemAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The type parameter T is only carried through unchecked casts into the script, the adapter and
 * the view model.
 */
class AILessonActivity<T : WordItem> : BaseLessonActivity() {
    override lateinit var lessonId: String
    private lateinit var lessonPackage: LessonScript<T>
    /**
     * Stays -1 when the course config has no package for this lesson.
     */
    private var lessonLocalVersion = -1
    private lateinit var ad: AILessonAdapter<T>
    private lateinit var aiLessonBinding: AiLessonBinding
    /**
     * The stored progress for this lesson; loadStage sets its re flag only when this equals 1.
     */
    private var lessonProgress = 0

    /**
     * The factory captures lessonPackage, so this must not be read before isIntentValid assigns
     * it. The finish callback skips onLessonFinished while userDismissed is true; the tolastone
     * button sets the flag and the main button clears it.
     */
    private val viewModel by lazy {
        val resourceRepo = this@AILessonActivity.resourceRepo
        val factory =
            AiLessonViewModel.AiLessonViewModelFactory(lessonPackage, resourceRepo, object : AiLessonViewModel.LessonFinishCallback {
                override fun onFinish() {
                    if (!userDismissed) {
                        onLessonFinished()
                    }
                }
            })
        val viewModel =
            ViewModelProvider(this, factory).get(AiLessonViewModel::class.java) as AiLessonViewModel<T>
        viewModel
    }

    /**
     * Passes 7 to showSettingsDialog when PlayerCompat reports Marshmallow or later, and 5
     * otherwise.
     */
    private val settingButton: HeaderBarButton by lazy {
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

    /**
     * Builds a GrammarLesson snapshot with the stage i, package version, audio settings, timing
     * and the view model's process. It then serializes the snapshot to JSON and sends it from
     * GlobalScope through SessionTask, whose code callback does nothing.
     */
    override fun loadStage(i: Int) {
        val lessonObj = GrammarLesson()
        lessonObj.lid = lessonId

        lessonObj.info = LessonRecord.LessonInfo().apply {
            this.pv = lessonLocalVersion
            // Only a stored progress of exactly 1 gives re = 1; for example, progress 0 or 2 both
            // give 0.
            this.re = if (lessonProgress == 1) 1 else 0
        }

        lessonObj.state = i
        lessonObj.settings = LessonRecord.LessonSettings().apply {
            this.ar = UserSettings.getInstance().audioSpeed
            // Stored as 1 when the sound setting is on and 0 when it is off.
            this.se = if (UserSettings.getInstance().soundSetting) 1 else 0
        }

        lessonObj.start_time = timer.getStartAt()
        // The synced time is in milliseconds and is cut to whole seconds, so 12_345 ms becomes 12.
        lessonObj.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lessonObj.duration = timer.getDuration()
        lessonObj.process = viewModel.lessonProcess
        GlobalScope.launch {
            val task = SessionTask(
                info = JsonHelper.toJson2(lessonObj)
            )
            task.getCode {}
        }
    }


    /**
     * Each required piece that is missing (the payload bundle, the model key, a cached script or
     * the lesson id) returns false before any later field is set. The adapter is built last
     * because it reads viewModel, which needs lessonPackage.
     */
    override fun isIntentValid(): Boolean {
        val payloadExtra =
            intent.getBundleExtra("intent_payload") ?: return false
        val modelRepo: String =
            payloadExtra.getString("key_question_model") ?: return false
        lessonPackage =
            (LessonCache.loadAi(CourseManager.getCurrentCourseId(), modelRepo)
                ?: return false) as LessonScript<T>
        lessonId = payloadExtra.getString("key_lesson_id") ?: return false
        lessonLocalVersion =
            CourseManager.getCourseConfig().lessonPackageRepository.getLessonPackage(
                CourseManager.getCurrentCourseId(),
                lessonId
            )?.localv
                ?: -1
        // Defaults to 0 when no progress row exists for this course and lesson.
        lessonProgress = UserDataRepository().getLessonProgressDao()
            .getProgress(CourseManager.getCurrentCourseId(), lessonId)?.progress ?: 0

        ad =
            AILessonAdapter(viewModel, this)
        // A bubble that is not yet dismissed shows a word popup and plays the word. On dismissal
        // the same object is posted back with the flag set, so the observer runs again but skips
        // it.
        BubblePopup.bubbleData.observe(this) { bubbleInfo ->
            if (!bubbleInfo.isDismissed()) {
                val popView = BubblePopup.createWordPopup(this, bubbleInfo.word)
                playWord(bubbleInfo.word)
                BubblePopup.showBubble(this, bubbleInfo.view, popView) {
                    bubbleInfo.setDismiss(true)
                    BubblePopup.bubbleData.value = bubbleInfo
                }
            }
        }
        return true
    }

    private var userDismissed = false

    override fun bindState(state: AnswerState) {
    }

    override fun showBubble(tag: String, rect: Rect, function: (() -> Unit)?) {
    }

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override fun isDataReady(): Boolean {
        return true
    }


    /**
     * Progress is recorded before the base class finishes the activity.
     */
    override fun finishWithResult(i: Int) {
        viewModel.recordCurrentProgress()
        super.finishWithResult(i)
    }

    /**
     * Completes the lesson in the view model and attaches XP, settled daily missions and newly
     * updated badges to the result. It marks the uploader synced, starts the upload and opens
     * AILessonFinishActivity with the result.
     */
    override fun onLessonEnd(skip: Boolean) {
        val result = viewModel.completeLesson(this, lessonId)
        lessonPerformance.info.setXpInfo(result)
        result.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        result.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        val uploader = UserLearnDataUploader(GlobalScope, this, CourseManager.getCurrentCourseId())
        uploader.markSynced()
        uploader.upload()
        LessonRouter.startWithPassEntity(AILessonFinishActivity::class.java, result)
    }


    /**
     * Returns a fixed reference with empty strings and -1 for every number.
     */
    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef("", "", -1, -1, -1)
    }

    /**
     * Every call, including the skip case, just advances the view model.
     */
    override fun nextQuestion(skip: Boolean) {
        viewModel.advance()
    }


    /**
     * Read again on each access from the current course, so it follows course changes.
     */
    override val resourceRepo: ResourceConfig get() {
        return CourseConfig.getCourseConfig(CourseManager.getCurrentCourseId()).repo
    }

    override fun onBackPressed() {
        showAttentionDialog()
    }

    /**
     * A restored instance, or KEY_SAVE_STATE equal to "error", finishes every AILessonActivity and
     * shows a toast. It returns before any binding is set up, so none of the observers below get
     * registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(AILessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }

        val binding = DataBindingUtil.setContentView<AiLessonBinding>(
            this, R.layout.activity_ai_lesson
        )
        this.aiLessonBinding = binding
        binding.vm = viewModel
        // Hidden at start; the renderer code may show it later.
        binding.tolastone.setVisibleOrGone(false)
        // Hides the control area and lets the view model loop until the lesson finishes. Setting
        // userDismissed first keeps the finish callback from calling onLessonFinished.
        binding.tolastone.setOnClickListener {
            userDismissed = true
            aiLessonBinding.controlLayout.setGone()
            viewModel.loopUntilFinished()
        }

        binding.button.setOnClickBlock {
            userDismissed = false
            viewModel.advance()
        }

        // Caps the control layout at 70% of the screen height; for example, a 2000 px screen gives
        // a 1400 px cap.
        val contraintSet = ConstraintSet()
        contraintSet.clone(binding.aiNoticeLayout)
        contraintSet.constrainMaxHeight(R.id.control_layout, (getScreenHeight(this, true) * 0.7f).toInt())
        contraintSet.applyTo(binding.aiNoticeLayout)

        binding.adapter = ad
        val manager = ShiftingLinearLayoutManger(this, RecyclerView.VERTICAL, false, 0.3f, 0.4f)
        manager.setUseCustomSpeed(true)
        binding.list.layoutManager = manager
        binding.list.itemAnimator = CustomItemAnimator()
        // Renders each control message. The three lambdas handle delayed scrolling, sound effects
        // by code, and the guide overlay.
        viewModel.controlVM.observe(this) {
            ChatMessageRenderer
                .bindMessage(this, viewModel, it!!, aiLessonBinding.scrollViewLayout, aiLessonBinding.controlLayout, aiLessonBinding.aiNoticeLayout, aiLessonBinding.aiNoticeText, aiLessonBinding.aiNoticeLayoutContainer, aiLessonBinding.scrollView, { position: Int ->
                    coroutineScope.launch(Dispatchers.IO) {
                        // Waits 400 ms off the main thread, then switches back to Main to scroll.
                        delay(400)

                        launch(Dispatchers.Main) {
                            // position counts back from the last item: with 10 items and position
                            // 2 the target is 7, and maxOf keeps the result at 0 or above.
                            val targetPosition = maxOf(0, ad.itemCount - 1 - position)
                            val scroller = object : NoSnapScroller(this@AILessonActivity) {
                                // LinearSmoothScroller takes this value as milliseconds per pixel,
                                // so 0.2 scrolls faster than the 0.4 used for new messages.
                                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                    return 0.2f
                                }
                            }
                            scroller.targetPosition = targetPosition
                            (binding.list.layoutManager as LinearLayoutManager).startSmoothScroll(
                                scroller
                            )
                        }
                    }
                }, { cmd: Int ->
                    when (cmd) {
                        // Codes 0, 1 and 2 pick a sound; any other code plays nothing, and nothing
                        // plays when soundPoolManager is null.
                        0 -> soundPoolManager?.playSend()
                        1 -> soundPoolManager?.playReceive()
                        2 -> soundPoolManager?.playPopup()
                    }
                }, { rect, finalTask ->
                    aiLessonBinding.uiGuideView.show()
                    aiLessonBinding.uiGuideView.setOnClickListener {
                        aiLessonBinding.uiGuideView.setGone()
                        finalTask()
                    }
                    val configration = UIGuideView.GuideConfig(rect)
                    configration.introResId = R.string.guide_tap_word
                    aiLessonBinding.uiGuideView.setConfigration(configration)
                    UserDataRepository().setStuff(UserStuff("ai_lesson_guide", "true"))
                })
        }

        // Each emission adds only the last list entry, so the list must not be empty, because
        // last() throws NoSuchElementException on an empty list.
        viewModel.msgVMQueue.observe(this) { list ->
            ad.addItem(
                list.last()
            )
            coroutineScope.launch(Dispatchers.IO) {
                launch(Dispatchers.Main) {
                    val scroller = object : LinearSmoothScroller(this@AILessonActivity) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            return 0.4f
                        }
                    }
                    // Scrolls to the newest item at 0.4 ms per pixel.
                    scroller.targetPosition = ad.itemCount - 1
                    (binding.list.layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
                }
            }
        }

        // Waits for the first layout pass so the progress view has its size before the share is
        // set. The listener removes itself so this runs once, then it starts observing
        // currentProgress.
        binding.progress.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.progress.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                    binding.progress.hasHeader = false
                    binding.progress.divideSectionByShare = false
                    binding.progress.setShare(viewModel.getProgressShare())
                    viewModel.currentProgress.observe(this@AILessonActivity) {
                        binding.progress.updateProgress(it)
                    }
                }
            })

        // The header's back action shows the same attention dialog as the system back button.
        binding.header.setButtons({ showAttentionDialog() }, SizedView(settingButton))
        binding.lifecycleOwner = this
        // Starts the lesson by advancing the view model to its first message.
        nextQuestion(false)
    }

    /**
     * New items start shifted down by their own height and fully transparent, then slide up and
     * fade in over 200 ms. Removed items move down by their height and fade out over
     * removeDuration.
     */
    class CustomItemAnimator() : BaseItemAnimator() {
        constructor(interpolator: Interpolator) : this() {
            this.interpolator = interpolator
        }

        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
            val view = holder.itemView
            // The shift uses the view's current height; a view that has not been laid out yet has
            // height 0, so it only fades in.
            ViewCompat.setTranslationY(view, view.height.toFloat())
            ViewCompat.setAlpha(holder.itemView, 0f)

        }

        override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            holder.itemView.animate().translationY(0f).alpha(1f)
                .setDuration(200)
                .setInterpolator(interpolator)
                .setListener(DefaultAddAnimatorListener(holder))
                .setStartDelay(0)
                .start()
        }

        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
            holder.itemView.animate().translationY(holder.itemView.height.toFloat()).alpha(0f)
                .setDuration(removeDuration)
                .setInterpolator(interpolator)
                .setListener(DefaultRemoveAnimatorListener(holder))
                .setStartDelay(0)
                .start()
        }
    }
}
