/*
 * Runs an endless review session for the current course from a review list loaded from the lesson
 * cache. The validity check must run first: it fills the lateinit fields that the lazily built
 * view model needs, and it rejects the launch when no fitting progress exists. onCreate then binds
 * the layout and progress bar, and it wires keyboard, bubble and percent observers before showing
 * the first question. Each answer goes to the view model, and nextQuestion asks it for the next
 * fragment until none is left. Leaving the session by either path posts a session record with
 * loadStage, settles XP, missions and badges, and routes to a result screen.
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
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.ui.review.ReviewFinishActivity
import app.datasync.UserSettings
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.showShortToast
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.lesson.model.QuestionList
import app.course.lesson2.LessonRecord
import app.course.lesson2.ReviewLesson
import app.databinding.ActivityAiReviewBinding
import lesson.question.view.AnswerSource
import app.lesson.question.fragment.JointWordsQuestionFragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q44aFragment
import k.f.a.review.session.ReviewViewModel2
import lesson.question.view.QuestionView.AnswerTag
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.PlayerCompat
import app.util.ReviewUtils
import app.util.SoftKeyboardWatcher
import app.lesson.cache.LessonCache
import app.errorreport.WordSegment as BubbleItem
import app.errorreport.BubblePopup
import app.errorreport.LessonRouter
import app.ui.widget.AnimatorFactory
import app.ui.widget.HeaderBarButton
import app.ui.widget.RatioButtonView
import app.ui.widget.SizedView
import app.lesson.question.typing.InputAnswerChecker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewEndlessActivity<T : WordItem> : BaseLessonActivity() {

    private var bubbleInfo: BubbleItem? = null
    private lateinit var reviewClass: Class<out WordItem>
    private lateinit var lessonModel: QuestionList<out T>
    /**
     * Assigned only in onCreate when no saved state exists; any member touching it before that
     * throws.
     */
    private lateinit var lessonBinding: ActivityAiReviewBinding
    var currentFragment: Fragment? = null
    /**
     * Read once when the activity object is built, so a later course switch is not reflected here.
     */
    var courseId: String = CourseManager.getCurrentCourseId()

    /**
     * True while the header and progress bars are translated out of view, i.e. after showAnimator
     * was last started.
     */
    private var isBarVisible = false
    private val settingButtonLazy = lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_settings)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback {
                if (PlayerCompat.isMarshmallowOrLater()) {
                    // The dialog argument depends only on the platform check; its meaning lives in
                    // the base class.
                    showSettingsDialog(7)
                } else {
                    showSettingsDialog(5)
                }
            }
        }
    }

    private var isSpecialQuestion = false

    private val reviewPercentLazy = lazy {
        RatioButtonView(this).apply {
            // Shows the stored grammar review percent multiplied by ten, as text; taps only cycle
            // the stored value, and the observer in onCreate refreshes the label.
            setNum((UserSettings.getInstance().grammarReviewPercent * 10).toString())
            setOnClickListener {
                ReviewUtils.cycleGrammarReviewPercent()
            }
        }
    }

    private val viewModelLazy = lazy {
        // The factory reads reviewClass and lessonModel, so the first access to viewModel must
        // come after isIntentValid assigns both, or the lateinit read throws.
        ViewModelProvider(
            this, ReviewViewModel2.ReviewViewModelFactory(
                reviewClass, lessonModel,
            )
        ).get(ReviewViewModel2::class.java)
    }

    private val viewModel by viewModelLazy

    /**
     * The result starts false and becomes true only when the cached model exists and the intent
     * carries its payload bundle; a missing fitting process turns it back to false.
     */
    override fun isIntentValid(): Boolean {
        var result = false
        // Assigned before lessonModel and before any viewModel access, because the lazy factory
        // reads both.
        reviewClass = CourseManager.getLanguageLessonClass()
        val model = LessonCache.loadAiReview(CourseManager.getCurrentCourseId())
        if (model != null) {
            lessonModel = model as QuestionList<out T>
            intent.getBundleExtra("intent_payload")?.let {
                // Review type defaults to 1; loadStage maps 1 and 2 to record ids and any other
                // value to none.
                viewModel.reviewType = it.getInt("key_is_ai_review", 1)
                viewModel.fromDifficult = (it.getBoolean("key_is_difficult", false))
                result = true
            }
            viewModel.updateProgress()
            if (viewModel.getFitableProcess() == null) {
                result = false
            }
            // Data still loads when the check has failed, since the assignment above does not
            // return early.
            viewModel.loadData()
        }
        return result
    }

    /**
     * Snapshot of still-unreviewed ids taken once in onCreate; loadStage sends this snapshot, not
     * the current queue.
     */
    private var pendingIds = emptyList<String>()

    /**
     * Starting showAnimator moves the bars away and locks answers, and starting hideAnimator
     * brings them back and unlocks; both animators must first be filled by startAnimations.
     */
    fun setBarVisible(visible: Boolean) {
        isBarVisible = visible
        if (isBarVisible) {
            showAnimator.start()
        } else {
            hideAnimator.start()
        }
    }

    // Moves the bars with the keyboard, only on the listed question types
    private fun updateBarVisibility(visibility: Boolean) {
        val isKeyboardVisible = InputAnswerChecker.isInputQuestionEnabled()

        // Net effect: bars move away only for a special question with input enabled while the
        // keyboard is open; every other case brings them back if they were away. The flag checks
        // prevent restarting an animation already in that state.
        if (isSpecialQuestion) {
            if (isKeyboardVisible) {
                if (visibility) {
                    if (isBarVisible.not()) {
                        setBarVisible(true)
                    }
                } else {
                    if (isBarVisible) {
                        setBarVisible(false)
                    }
                }
            } else {
                if (isBarVisible) {
                    setBarVisible(false)
                }
            }
        } else {
            if (isBarVisible) {
                setBarVisible(false)
            }
        }
    }


    private fun showFragment(fragment: Fragment) {
        // The first question appears without the slide animation; nextQuestion clears
        // isFirstQuestion after this call.
        val transaction = if (isFirstQuestion.not()) supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit) else supportFragmentManager.beginTransaction()
        // Allowing state loss lets the swap happen even if it runs after the activity saved its
        // state.
        transaction.replace(R.id.question_container, fragment).commitAllowingStateLoss()
    }

    private fun bindSettingsButton(mid: Int?) {
        // The percent control is added only for mid 1004 when input questions are disabled; every
        // other case shows exit and settings buttons only.
        if (mid == 1004) {
            val isKeyboardVisible = InputAnswerChecker.isInputQuestionEnabled()
            if (isKeyboardVisible) {
                lessonBinding.headerBar.setButtons({ requestExit() }, SizedView(settingButton))
            } else {
                lessonBinding.headerBar.setButtons(
                    { requestExit() },
                    SizedView(settingButton),
                    SizedView(reviewPercentView, SizedView.SIZE_RATIO)
                )
            }
        } else {
            lessonBinding.headerBar.setButtons({ requestExit() }, SizedView(settingButton))
        }
    }

    private val settingButton by settingButtonLazy


    private val reviewPercentView: RatioButtonView by reviewPercentLazy


    private fun requestExit() {
        showAttentionDialog()
    }

    /**
     * Reached when the view model has no fragment left; records the session as stage 1.
     */
    override fun onLessonFinished() {
        saveLearnTime()
        loadStage(1)
        val xpObj = viewModel.buildResult(this)
        lessonPerformance.info.setXpInfo(xpObj)
        // Counts reviewed items from the fitting process, or 0 if it is gone.
        lessonPerformance.info.reviewedSize = viewModel.getFitableProcess()?.hasReviewed?.size ?: 0
        val stateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        xpObj.missionStateObj = stateObj
        xpObj.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        // Settlement must finish before routing, since the result object carries mission state and
        // the badges taken here.
        LessonRouter.startEndlessReview(ReviewFinishActivity::class.java, xpObj, viewModel.reviewType)
        ActivityStack.finishActivities(ReviewEndlessActivity::class.java)
    }

    override val lessonId: String get() {
        return ""
    }

    /**
     * Builds one session record from the view model, timer and audio settings, then sends it in
     * the background without waiting, so callers can close the screen right away; the returned
     * code is not handled.
     */
    override fun loadStage(stage: Int) {
        val data = ReviewLesson().apply {
            lid = when (viewModel.reviewType) {
                1 -> {
                    // Example: reviewType 2 with fromDifficult false yields "auto-grammar-q".
                    if (viewModel.fromDifficult.not()) "auto-word-q" else "difficult-word-q"
                }

                2 -> {
                    if (viewModel.fromDifficult.not()) "auto-grammar-q" else "difficult-grammar-q"
                }

                else -> {
                    null
                }
            }

            info = LessonRecord.LessonInfo().apply {
                ids = pendingIds
            }
            state = stage
            settings = LessonRecord.LessonSettings().apply {
                ar = UserSettings.getInstance().audioSpeed
                se = if (UserSettings.getInstance().soundSetting) 1 else 0
            }
            start_time = timer.getStartAt()
            // Synced milliseconds divided by 1000 give whole seconds.
            end_time = DeviceInfo.getSyncedTimeMillis() / 1000
            duration = timer.getDuration()

            process = viewModel.lessonProcess
        }
        GlobalScope.launch {
            val task = SessionTask(info = JsonHelper.toJson2(data))
            task.getCode { }
        }
    }

    override fun onLessonEnd(isConfirmedExit: Boolean) {
    }

    override fun showAttentionDialog() {
        closeDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            .setTitle(R.string.lesson_attention_title).setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                closeDialog?.dismiss()
                // Confirmed exit ends the session with code 0, which loadStage stores as the
                // record state.
                finishWithResult(0)
            }.setNegativeButton(R.string.btn_cancel) { _, _ ->
                closeDialog?.dismiss()
            }.create()
        if (!isFinishing) {
            closeDialog?.show()
            closeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            closeDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }

    }

    override fun showBubble(tag: String, rect: Rect, function: (() -> Unit)?) {
    }

    /**
     * The code becomes the record state. With zero basic XP the screen just closes; otherwise
     * results are settled as in onLessonFinished, but they route to the pass screen with argument
     * 2.
     */
    override fun finishWithResult(code: Int) {
        saveLearnTime()
        loadStage(code)
        val xpObj = viewModel.buildResult(this)
        if (xpObj.xpBasic == 0) {
            ActivityStack.finishActivities(ReviewEndlessActivity::class.java)
        } else {
            lessonPerformance.info.setXpInfo(xpObj)
            lessonPerformance.info.reviewedSize = viewModel.getFitableProcess()?.hasReviewed?.size ?: 0
            val stateObj = DailyMissionManager.settlePerformance(lessonPerformance)
            xpObj.missionStateObj = stateObj
            xpObj.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
            LessonRouter.startLessonPassActivity(xpObj, 2)
            ActivityStack.finishActivities(ReviewEndlessActivity::class.java)
        }
    }

    override fun setAnswerTag(answerT: AnswerTag) {
        // Only tag 3 rebinds the header, so the percent control can reappear or vanish for the
        // current question's mid.
        if (answerT.tag == 3) {
            val mid = viewModel.queue.curQuestion?.mid
            bindSettingsButton(mid)
        }
    }

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef(viewModel.courseId, "null", 0, viewModel.mid, 0)
    }

    /**
     * The answer is recorded before onAnswer runs, so the view model sees the record when it
     * advances.
     */
    override fun bindState(state: AnswerState) {
        viewModel.onAnswerRecorded(state)
        viewModel.onAnswer(state)
    }

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override fun isDataReady(): Boolean {
        return true
    }


    /**
     * Pauses all registered audio before asking for the next fragment; a null fragment means the
     * queue is done and the lesson finishes instead.
     */
    override fun nextQuestion(init: Boolean) {

        AudioPlayerRegistry.pauseOthers(null)


        val fragment = viewModel.showFragment(this)
        if (fragment == null) {
            onLessonFinished()
            return
        }
        currentFragment = fragment
        // Only these three fragment types let the keyboard move the bars away.
        isSpecialQuestion = (fragment is Q20Fragment<*> || fragment is Q44aFragment<*> || fragment is JointWordsQuestionFragment<*>)

        val mid = viewModel.queue.curQuestion?.mid
        bindSettingsButton(mid)
        showFragment(fragment)
        isFirstQuestion = false
    }

    override val resourceRepo: ResourceConfig get() {
        return CourseManager.getCourseConfig().repo
    }

    /**
     * Filled once by startAnimations; starting them before that call has no children to play.
     */
    private val showAnimator = AnimatorSet()
    private val hideAnimator = AnimatorSet()

    // Slides the header bar and progress bar up out of view, and back down
    fun startAnimations() {

        // Offset is minus 50 dp in pixels minus 2; at density 2 that is -102 px, over 300 ms.
        val tranHeaderHide = AnimatorFactory.animateTranslation(300, lessonBinding.headerBar, false, 0f, (dpIntToPx(50) * -1 - 2).toFloat())
        val tranProgressHide = AnimatorFactory.animateTranslation(300, lessonBinding.progressBar, false, 0f, (dpIntToPx(50) * -1 - 2).toFloat())
        // Listeners are added, not replaced, so calling startAnimations more than once would stack
        // callbacks and children.
        showAnimator.playTogether(tranHeaderHide, tranProgressHide)
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Locks answers in the current fragment while the bars move away.
                notifyFragmentVisible(true)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        val tranHeaderShow = AnimatorFactory.animateTranslation(300, lessonBinding.headerBar, false, (dpIntToPx(50) * -1 - 2).toFloat(), 0f)
        val tranProgressShow = AnimatorFactory.animateTranslation(300, lessonBinding.progressBar, false, (dpIntToPx(50) * -1 - 2).toFloat(), 0f)
        hideAnimator.playTogether(tranHeaderShow, tranProgressShow)
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Unlocks answers as the bars slide back to their resting place.
                notifyFragmentVisible(false)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }

    fun notifyFragmentVisible(isVisible: Boolean) {
        // Fragments that are not an AnswerSource are ignored.
        val answerSource = currentFragment as? AnswerSource
        answerSource?.setAnswerLocked(isVisible)
    }


    /**
     * Back never leaves directly; it opens the same confirm dialog as the header exit button.
     */
    override fun onBackPressed() {
        requestExit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation from saved state, or when the saved state key is "error", the session is
        // closed with a toast instead of rebuilt.
        if (savedInstanceState == null && KEY_SAVE_STATE != "error") {
            lessonBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_review)
            // Progress is on a scale of 100; the view model emits the current value.
            lessonBinding.progressBar.setTotalProgress(100)

            viewModel.curProgress.observe(this) {
                lessonBinding.progressBar.setCurrentProgress(it)
            }
            lessonBinding.lifecycleOwner = this
            // A keyboard height above zero counts as open.
            SoftKeyboardWatcher(this) { height ->
                updateBarVisibility(height > 0)
            }
            viewModel.getFitableProcess()?.let {
                // Ids still queued but not yet reviewed; duplicates in the queue are removed along
                // with reviewed ones.
                pendingIds = it.queue.minus(it.hasReviewed)
            }
            // The first question is shown before startAnimations builds the animators, so a
            // keyboard event that arrives earlier would start empty sets.
            nextQuestion(false)

            BubblePopup.bubbleData.observe(this) {
                // Dismissed entries are skipped. The dismiss callback marks the entry dismissed
                // and posts it back, so this observer ignores it the second time.
                if (!it.isDismissed()) {
                    val wid = it.word.gid
                    playWord(it.word)
                    // The word always plays, but the popup opens only when the word has no gid.
                    if (wid == null) {
                        val wordView = BubblePopup.createWordPopup(this, it.word)
                        BubblePopup.showBubble(this, it.view, wordView) {
                            it.setDismiss(true)
                            BubblePopup.bubbleData.value = it
                        }
                    }

                }
            }


            DisplayManager.grammarReviewPercent.observe(this) {
                // Reads the stored setting again rather than the emitted value, so the label
                // always matches the saved preference.
                val displayText = (UserSettings.getInstance().grammarReviewPercent * 10).toString()
                reviewPercentView.setNum(displayText)
            }

            startAnimations()
        } else {
            ActivityStack.finishActivities(ReviewEndlessActivity::class.java)
            showShortToast(this, R.string.err_and_try)
        }
    }


}
