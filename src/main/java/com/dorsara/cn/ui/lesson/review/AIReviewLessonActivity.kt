/*
 * Runs a review lesson of cached AI-review questions in a header, progress bar and
 * question-container layout. isIntentValid loads the question list and reads the intent payload
 * into a lazily built ReviewViewModel, and onCreate wires observers and shows the first question.
 * After that, nextQuestion asks the view model for each fragment until it returns null, and then
 * onLessonFinished reports the session and routes to a result screen. On some question fragments
 * the header and progress bar slide up while the soft keyboard is open, and the answer is locked
 * while they are hidden. Every finish or exit path calls saveLearnTime and then loadStage, which
 * posts a LessonRecord through SessionTask.
 */
package com.dorsara.cn.ui.lesson.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.ui.review.AIReviewChooseActivity
import com.dorsara.cn.ui.review.ReviewFinishActivity
import com.dorsara.cn.network.tasks.SessionTask
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.lesson.model.QuestionList
import app.course.lesson2.LessonRecord
import app.course.lesson2.ReviewLesson
import app.databinding.ActivityAiReviewBinding
import app.datasync.UserSettings
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.showShortToast
import lesson.question.view.AnswerSource
import k.f.a.review.session.ReviewViewModel
import lesson.question.view.QuestionView.AnswerTag
import app.lesson.question.fragment.JointWordsQuestionFragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q44aFragment
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.PlayerCompat as ReviewSettingsHelper
import app.util.ReviewUtils
import app.util.SoftKeyboardWatcher
import app.errorreport.BubblePopup
import app.errorreport.LessonRouter
import app.errorreport.WordSegment as WordBubble
import app.lesson.cache.LessonCache
import app.ui.widget.AnimatorFactory
import app.ui.widget.HeaderBarButton
import app.ui.widget.RatioButtonView
import app.ui.widget.SizedView
import app.lesson.question.typing.InputAnswerChecker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * T is bounded by WordItem and is used only to cast the cached question list, which is shared with
 * the view model factory.
 */
class AIReviewLessonActivity<T : WordItem> : BaseLessonActivity() {

    private lateinit var lessonBinding: ActivityAiReviewBinding
    /**
     * Passed to ReviewViewModel.Factory together with lessonModel; both must be assigned before
     * viewModel is first read.
     */
    private lateinit var reviewClass: Class<out WordItem>
    private lateinit var lessonModel: QuestionList<out T>
    /**
     * Holds the fragment now shown, so the panel animations can lock its answer through
     * AnswerSource.
     */
    var currentFragment: Fragment? = null
    /**
     * Read once when the activity object is created and later passed to completeDailyReviewTask,
     * so a course switch during the lesson does not change it.
     */
    var courseId = CourseManager.getCurrentCourseId()
    private var wordBubble: WordBubble? = null

    /**
     * The first question appears without the enter/exit animation because nextQuestion clears
     * isFirstQuestion only after this call. commitAllowingStateLoss lets the replace go through
     * even after the activity state has been saved.
     */
    private fun showFragment(fragment: Fragment) {
        val transition = supportFragmentManager.beginTransaction()
        if (!isFirstQuestion) {
            transition.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transition
            .replace(R.id.question_container, fragment)
            .commitAllowingStateLoss()
    }

    // question pages whose header slides away while the soft keyboard is open
    private var hasSpecialFragment = false

    /**
     * The dialog argument is 7 when mayRepeatWord() is true and 5 otherwise, decided at each click
     * rather than when the button is built.
     */
    private val settingButton by lazy {
        (HeaderBarButton(this)).apply {
            setImageResource(R.drawable.ic_settings)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback {
                if (ReviewSettingsHelper.mayRepeatWord()) {
                    showSettingsDialog(7)
                } else {
                    showSettingsDialog(5)
                }
            }
        }
    }

    /**
     * Shows grammarReviewPercent times ten. A click only cycles the stored value, and the label is
     * redrawn by the DisplayManager.grammarReviewPercent observer in onCreate.
     */
    private val reviewPercentBadge by lazy {
        RatioButtonView(this).apply {
            setNum((UserSettings.getInstance().grammarReviewPercent * 10).toString())
            setOnClickListener {
                ReviewUtils.cycleGrammarReviewPercent()
            }
        }
    }

    /**
     * True while the header is slid away. animatePanel sets it when an animation starts, not when
     * it ends.
     */
    private var panelVisible = false
    private val showAnimator: AnimatorSet = AnimatorSet()
    private val hideAnimator: AnimatorSet = AnimatorSet()

    /**
     * The panel slides out only when all three hold: a special fragment, input questions enabled
     * and the keyboard visible. Every other combination slides it back if it is out. The
     * panelVisible checks keep the same animation from being restarted on repeated keyboard
     * callbacks.
     */
    private fun updatePanelState(keyboardVisible: Boolean) {
        val shouldSlide = InputAnswerChecker.isInputQuestionEnabled()
        if (hasSpecialFragment) {
            if (shouldSlide) {
                if (keyboardVisible) {
                    if (!panelVisible) {
                        animatePanel(true)
                    }
                } else {
                    if (panelVisible) {
                        animatePanel(false)
                    }
                }
            } else {
                if (panelVisible) {
                    animatePanel(false)
                }
            }
        } else {
            if (panelVisible) {
                animatePanel(false)
            }
        }
    }

    /**
     * Only a question with mid 1004 and input questions disabled gets the extra ratio badge. A
     * null mid and every other mid get the settings button alone. It runs for each new question
     * and again from setAnswerTag.
     */
    private fun bindSettingButton(mid: Int?) {
        if (mid != null && mid == 1004) {
            if (InputAnswerChecker.isInputQuestionEnabled()) {
                lessonBinding.headerBar.setButtons(
                    { onExitRequested() },
                    SizedView(settingButton)
                )
            } else {
                lessonBinding.headerBar.setButtons(
                    { onExitRequested() },
                    SizedView(settingButton),
                    SizedView(reviewPercentBadge, SizedView.SIZE_RATIO)
                )
            }
        } else {
            lessonBinding.headerBar.setButtons(
                { onExitRequested() },
                SizedView(settingButton)
            )
        }

    }

    /**
     * The factory reads reviewClass and lessonModel, so the first access throws if isIntentValid
     * has not set them yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ReviewViewModel.Factory(reviewClass, lessonModel)
        )[ReviewViewModel::class.java]
    }
    /**
     * Both the header exit action and the back key go through the confirmation dialog instead of
     * finishing directly.
     */
    private fun onExitRequested() {
        showAttentionDialog()
    }
    /**
     * Builds the two animator sets once, at the end of onCreate. Each moves the header and
     * progress bar together over 300 ms between 0 and -(dpIntToPx(50) + 2) px. For example, if 50
     * dp is 150 px, they move between 0 and -152 px.
     */
    fun startPanelAnimations() {
        val mainSlideDownAnimator = AnimatorFactory.animateTranslation(300, lessonBinding.headerBar, false, 0f, (-dpIntToPx(50) - 2).toFloat()
        )
        val progressSlideDownAnimator = AnimatorFactory.animateTranslation(300, lessonBinding.progressBar, false, 0f, (-dpIntToPx(50) - 2).toFloat()
        )

        showAnimator.apply {
            playTogether(mainSlideDownAnimator, progressSlideDownAnimator)
            addListener(object : Animator.AnimatorListener {
                // The answer is locked as soon as sliding out begins and unlocked as soon as
                // sliding back begins.
                override fun onAnimationStart(animation: Animator) {
                    setFragmentPanelState(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        val mainSlideUpAnimator = AnimatorFactory.animateTranslation(300, lessonBinding.headerBar, false, (-dpIntToPx(50) - 2).toFloat(), 0f
        )
        val progressSlideUpAnimator = AnimatorFactory.animateTranslation(300, lessonBinding.progressBar, false, (-dpIntToPx(50) - 2).toFloat(), 0f
        )
        hideAnimator.apply {
            playTogether(mainSlideUpAnimator, progressSlideUpAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setFragmentPanelState(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Fragments that do not implement AnswerSource ignore the lock state.
     */
    fun setFragmentPanelState(isShow: Boolean) {
        (currentFragment as? AnswerSource)?.setAnswerLocked(isShow)
    }

    /**
     * Starting one set does not cancel the other, so quick keyboard toggles can overlap both
     * translations.
     */
    fun animatePanel(isAnimate: Boolean) {
        panelVisible = isAnimate
        if (isAnimate) {
            showAnimator.start()
        } else {
            hideAnimator.start()
        }
    }

    /**
     * loadStage(1) reports completion before routing. In typing mode, a null result bundle closes
     * the chooser and this activity, and a present bundle opens the finish screen with it.
     * Otherwise the result state is filled with XP, the reviewed count, the mission state and
     * updated badges before it is handed to LessonRouter.
     */
    override fun onLessonFinished() {
        saveLearnTime()
        loadStage(1)
        if (viewModel.isType) {
            val bundle = viewModel.bundle
            if (bundle == null) {
                ActivityStack.finishActivities(AIReviewChooseActivity::class.java)
                ActivityStack.finishActivities(AIReviewLessonActivity::class.java)
            } else {
                ActivityStack.startActivityWithParams(ReviewFinishActivity::class.java, mapOf("key_bundle" to bundle, "review_from" to "ai_review", "key_kp_type" to 1))
                ActivityStack.finishActivities(AIReviewLessonActivity::class.java)
            }
        } else {
            val state = viewModel.buildReviewResult(this)
            lessonPerformance.info.setXpInfo(state)
            lessonPerformance.info.reviewedSize = ReviewUtils.completeDailyReviewTask(this.courseId)
            val missionState = DailyMissionManager.settlePerformance(lessonPerformance)
            state.missionStateObj = missionState
            val badges = BadgeManager.takeUpdatedBadges()
            state.badgeUpdateInfo = badges
            LessonRouter.startAiReviewPass(ReviewFinishActivity::class.java, state, viewModel.reviewType)
            ActivityStack.finishActivities(AIReviewLessonActivity::class.java)
        }
    }

    /**
     * lid is "task-word-input" or "task-word-q" for reviewType 1, depending on typing mode,
     * "task-grammar-q" for 2, and null for any other type. end_time converts synced milliseconds
     * to seconds, so 1,700,000,123,456 ms becomes 1,700,000,123. The upload runs in GlobalScope,
     * so it outlives the activity, and its result callback does nothing.
     */
    override fun loadStage(stage: Int) {
        val languageReviewType = viewModel.reviewType
        val lessonType = if (languageReviewType == 1) {
            if (viewModel.isType) "task-word-input" else "task-word-q"
        } else if (languageReviewType == 2) {
            "task-grammar-q"
        } else {
            null
        }
        val lessonRecord = ReviewLesson()
        lessonRecord.lid = lessonType
        val lessonInfo = LessonRecord.LessonInfo()
        val ids = pendingIds
        lessonInfo.ids = ids
        lessonRecord.info = lessonInfo
        lessonRecord.state = stage
        val lessonSettings = LessonRecord.LessonSettings()
        lessonSettings.ar = UserSettings.getInstance().audioSpeed
        val soundSetting = UserSettings.getInstance().soundSetting
        lessonSettings.se = if (soundSetting) 1 else 0
        lessonRecord.settings = lessonSettings
        lessonRecord.start_time = timer.getStartAt()
        lessonRecord.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        lessonRecord.duration = timer.getDuration()
        lessonRecord.process = viewModel.lessonProcess
        GlobalScope.launch {
            val sessionTask = SessionTask(info = JsonHelper.toJson(lessonRecord))
            sessionTask.getCode { }
        }
    }

    override val lessonId: String get() {
        return ""
    }
    override val resourceRepo: ResourceConfig get() {
        return CourseManager.getCourseConfig().repo

    }

    override fun isUserLoggedIn(): Boolean = true

    /**
     * The view model records the submitted answer before it handles the resulting state.
     */
    override fun bindState(answerState: AnswerState) {
        viewModel.onAnswerSubmitted(answerState)
        viewModel.handleAnswerState(answerState)
    }
    /**
     * Stays empty unless onCreate finds a fitableProcess. loadStage sends it as the lesson ids.
     */
    private var pendingIds = listOf<String>()
    /**
     * A null fragment means the queue is exhausted and ends the lesson. The header buttons are
     * rebound from the current question's mid before the fragment is shown.
     */
    override fun nextQuestion(isReset: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        val fragment = viewModel.startReviewFragment(this)
        if (fragment == null) {
            onLessonFinished()
        } else {
            currentFragment = fragment
            // Only these three fragment types allow the header to slide away while the keyboard is
            // open.
            hasSpecialFragment = if (fragment is Q20Fragment<*>) {
                true
            } else if (fragment is Q44aFragment<*>) {
                true
            } else fragment is JointWordsQuestionFragment<*>
            val curQuestion = viewModel.queue.curQuestion
            bindSettingButton(curQuestion?.mid)
            showFragment(fragment)
            isFirstQuestion = false
        }
    }

    override fun isDataReady(): Boolean = true

    /**
     * reviewClass and lessonModel are assigned before the first touch of viewModel because the
     * lazy factory needs them. The method returns false when the cache has no list, when the
     * payload bundle is missing, or when updateProgress leaves fitableProcess null. loadReviewData
     * still runs even when fitableProcess is null.
     */
    override fun isIntentValid(): Boolean {
        var valid = false

        reviewClass = CourseManager.getLanguageLessonClass()
        lessonModel = (LessonCache.loadAiReview(CourseManager.getCurrentCourseId()) ?: return false) as QuestionList<out T>
        val bundle = intent.getBundleExtra("intent_payload")
        if (bundle != null) {
            viewModel.reviewType = bundle.getInt("key_is_ai_review", 1)
            viewModel.isType = bundle.getBoolean("key_is_ai_review_word_typing", false)
            viewModel.bundle = bundle.getBundle("key_bundle")
            viewModel.updateProgress()
            valid = viewModel.fitableProcess != null
            viewModel.loadReviewData()
        }

        return valid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理状态恢复
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(AIReviewLessonActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        lessonBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_review)
        // With a total of 100, values from curProgress are drawn on a 0 to 100 scale.
        lessonBinding.progressBar.setTotalProgress(100)
        viewModel.curProgress.observe(this) {
            lessonBinding.progressBar.setCurrentProgress(it)
        }
        lessonBinding.lifecycleOwner = this

        SoftKeyboardWatcher(this) { keyboardHeight ->
            val keyboardVisible = keyboardHeight > 0
            updatePanelState(keyboardVisible)
        }
        val fitableProcess = viewModel.fitableProcess
        if (fitableProcess != null) {
            // The list minus operator removes every occurrence of an already reviewed id, so ids
            // queued twice and reviewed once are both dropped.
            pendingIds = fitableProcess.queue - fitableProcess.hasReviewed
        }


        nextQuestion(false)
        BubblePopup.bubbleData.observe(this) {
            // Dismissing a bubble re-posts the same item with the dismissed flag set. This check
            // stops that re-post from playing the word and opening the popup again.
            if (it.isDismissed()) return@observe
            val gid = it.word.gid
            // The word is played for every bubble, but the popup is built only when the word has
            // no gid.
            playWord(it.word)
            if (gid == null) {
                val container = BubblePopup.createWordPopup(this, it.word)
                BubblePopup.showBubble(this, it.view, container) {
                    it.setDismiss(true)
                    BubblePopup.bubbleData.value = it
                }
            }
        }
        DisplayManager.grammarReviewPercent.observe(this) {
            reviewPercentBadge.setNum((UserSettings.getInstance().grammarReviewPercent * 10).toString())
        }

        startPanelAnimations()
    }

    override fun showBubble(tag: String, anchorView: Rect, listener: (() -> Unit)?) {

    }


    /**
     * In typing mode, OK reports stage 0 and routes the same way as onLessonFinished. Otherwise it
     * goes through finishWithResult(0).
     */
    override fun showAttentionDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle(R.string.lesson_attention_title)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                closeDialog?.dismiss()
                if (viewModel.isType) {
                    saveLearnTime()
                    loadStage(0)
                    val bundle = viewModel.bundle
                    if (bundle == null) {
                        ActivityStack.finishActivities(AIReviewChooseActivity::class.java)
                        ActivityStack.finishActivities(javaClass)
                    } else {
                        ActivityStack.startActivityWithParams(ReviewFinishActivity::class.java, mapOf("key_bundle" to bundle, "review_from" to "ai_review", "key_kp_type" to 1))
                        ActivityStack.finishActivities(javaClass)
                    }
                } else {
                    finishWithResult(0)
                }
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                closeDialog?.dismiss()
            }

        // The dialog is kept in closeDialog so that either button can dismiss it.
        closeDialog = builder.create()
        // The buttons are recolored only after show(), because AlertDialog creates its buttons
        // when it is shown.
        if (!isFinishing) {
            closeDialog?.show()
            closeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                getColorCompat(
                    this,
                    R.color.colorThemePrimary_white
                )
            )
            closeDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                getColorCompat(
                    this,
                    R.color.colorThemePrimary_white
                )
            )
        }
    }

    /**
     * The status is passed unchanged as the reported stage.
     */
    override fun finishWithResult(status: Int) {
        saveLearnTime()
        loadStage(status)
        ActivityStack.finishActivities(AIReviewLessonActivity::class.java)


    }

    fun onAnswerCheck(isRight: Boolean) {

    }

    /**
     * Tag 3 rebuilds the header buttons for the current question, which picks up any change to the
     * input-question setting.
     */
    override fun setAnswerTag(answerTag: AnswerTag) {
        if (answerTag.tag == 3) {
            val mid = viewModel.queue.curQuestion?.mid
            bindSettingButton(mid)
        }
    }

    override fun getModelRepo(): CourseLessonRef {
        // Only the course id and mid come from the view model; the other arguments are fixed
        // values.
        return CourseLessonRef(viewModel.courseId, "null", 0, viewModel.mid, 0)
    }

    /**
     * The back key never finishes directly; it always asks for confirmation first.
     */
    override fun onBackPressed() {
        onExitRequested()
    }
}
