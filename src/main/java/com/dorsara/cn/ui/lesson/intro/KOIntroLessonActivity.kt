/*
 * Runs a five-step animated intro lesson. The view model downloads and loads the lesson, then a
 * Lottie view plays marker-bounded segments, and a bottom sheet card appears after each one.
 * Control runs from onCreate through the download callback to loadIntroAnimation, whose
 * composition-loaded listener calls advanceStep. advanceStep calls dispatchStep, which sets
 * currentStep and plays that step's segment; the sheet's close action calls advanceStep again.
 * Every exit path stores the same course-prefixed flag and finishes the activity, starting
 * HomeActivity first unless it was opened from the homepage.
 */
package com.dorsara.cn.ui.lesson.intro

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.course.lesson2.IntroductionLesson
import app.course.lesson2.LessonRecord
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.databinding.IntroLessonBinding
import app.lesson.intro.tag.IntroBottomSheet
import app.lesson.stage.LessonStageViewModel
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import com.airbnb.lottie.LottieDrawable
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.home.HomeActivity
import com.dorsara.cn.util.LifeCycleTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KOIntroLessonActivity : MainActivity() {
    /**
     * Read from the intent in onCreate; when null, no lesson is loaded and the activity finishes
     * right away.
     */
    private var lessonId: String? = null
    private var courseView: IntroBottomSheet? = null
    private val binding: IntroLessonBinding by lazy {
        DataBindingUtil.setContentView<IntroLessonBinding>(
            this,
            R.layout.activity_ko_intro_lesson
        )
    }
    /**
     * Starts at -1 before any step has played; dispatchStep treats each value as the step just
     * finished and moves to the next one.
     */
    private var currentStep = -1
    /**
     * Set in onCreate when the stored progress for this lesson is already 1, and reported as re in
     * the submitted record.
     */
    private var lessonCompleted = false
    /**
     * When true, the end of a looping segment advances the step; playOnceAnimation's end clears
     * it.
     */
    private var pendingFinish = false
    /**
     * isLoaded and firstLoad together let loadIntroAnimation run only once, and only after the
     * lesson has loaded, even though onResume calls it on every resume.
     */
    var isLoaded: Boolean = false
    var firstLoad = true
    private val viewModel: LessonStageViewModel by viewModels()
    /**
     * Defaults to true when the intent extra is absent; when false, HomeActivity is started before
     * this activity finishes.
     */
    private var fromHomepage = true
    private val lifeCycleTimer = LifeCycleTimer()
    /**
     * Attached to frameTop's LayoutTransition; once a newly added sheet finishes its APPEARING
     * slide-in, the figure on the sheet slides out.
     */
    private var transitionListener = object : LayoutTransition.TransitionListener {
        override fun startTransition(
            transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int
        ) {

        }

        override fun endTransition(
            transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int
        ) {
            if (transitionType == LayoutTransition.APPEARING) {
                courseView?.slideOutBoy()
            }
        }

    }

    init {
        // Set in init so it is in place before onCreate registers the timer as a lifecycle
        // observer; on destroy, the measured duration is added to the current course's learn time.
        lifeCycleTimer.destroyedBehavior = {
            UserDataRepository().addLearnTime(CourseManager.currentCourseId, lifeCycleTimer.getDuration())
        }
    }


    /**
     * Maps the finished step to the next step and plays its segment, e.g. currentStep 2 becomes 3
     * and plays the STEP_THIRD segment; any value outside -1..4 does nothing.
     */
    private fun dispatchStep(i: Int) {
        when (i) {
            -1 -> {
                currentStep = STEP_INITIAL
                playStepAnimation(STEP_INITIAL)
            }

            STEP_INITIAL -> {
                currentStep = STEP_FIRST
                playStepAnimation(STEP_FIRST)
            }

            STEP_FIRST -> {
                currentStep = STEP_SECOND
                playStepAnimation(STEP_SECOND)
            }

            STEP_SECOND -> {
                currentStep = STEP_THIRD
                playStepAnimation(STEP_THIRD)
            }

            STEP_THIRD -> {
                currentStep = STEP_FOURTH
                playStepAnimation(STEP_FOURTH)
            }

            // After the last card is closed: mark progress 1, refresh the course structure, submit
            // a finished record, then store the flag and leave like exitLesson does.
            STEP_FOURTH -> {
                // 引导结束，保存完成状态
                val id = lessonId
                if (id != null) {
                    UserDataRepository().updateProgress(
                        CourseManager.currentCourseId,
                        id,
                        1
                    )
                    CourseManager.getCourseConfig().courseStructureRepository.refresh(CourseManager.currentCourseId)
                }
                // 提交引导完成记录
                submitLearningRecord(true)
                val userStuff = UserStuff(
                    UserStuff.getCourseIdPrefixedCategory(category = "intro_next_topic_animation"),
                    "true"
                )
                UserDataRepository().setStuff(userStuff)
                // From the homepage the activity only finishes; otherwise HomeActivity is opened
                // first so the user lands on home.
                if(fromHomepage) {
                    ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
                }
                else {
                    ActivityStack.startActivityWithParams(HomeActivity::class.java)
                    ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
                }
            }
        }
    }

    // Plays the animation segment belonging to the given step
    private fun playStepAnimation(step: Int) {
        // Each step passes four markers: play start→end, then end→nextStart, then
        // nextStart→nextEnd. For example STEP_FIRST plays "1-2"→"B", then "B"→"2-1", then loops
        // "2-1"→"2-2".
        when (step) {
            STEP_INITIAL -> playSegmentAnimation("1", "A", "1-1", "1-2")
            STEP_FIRST -> playSegmentAnimation("1-2", "B", "2-1", "2-2")
            STEP_SECOND -> playSegmentAnimation("2-3", "C", "3-1", "3-2")
            STEP_THIRD -> playSegmentAnimation("3-2", "D", "4-1", "4-2")
            STEP_FOURTH -> playSegmentAnimation("4-2", "E", "5-1", "5-2")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lessonId = intent.getStringExtra("key_lesson_id")
        fromHomepage = intent.getBooleanExtra("key_homepage_init", true)
        // Only a fresh creation with a lesson id loads the lesson. A recreated activity or a null
        // id falls through to the block below, which stores the flag and finishes.
        if(savedInstanceState == null) {
            val id = lessonId
            if (id != null) {
                val progress = UserDataRepository().lessonProgressDao
                    .getProgress(CourseManager.currentCourseId, id)
                if (progress != null && progress.progress == 1) {
                    lessonCompleted = true
                }

                // load animations
                val showHeight = getScreenHeight(this@KOIntroLessonActivity, false).toFloat()
                // entering animation
                val animator = ObjectAnimator.ofFloat(
                    null,
                    View.TRANSLATION_Y,
                    showHeight,
                    0f
                )
                val layoutTransition = LayoutTransition()
                layoutTransition.setAnimator(LayoutTransition.APPEARING, animator)
                layoutTransition.addTransitionListener(transitionListener)
                binding.frameTop.layoutTransition = layoutTransition

                // Each close control ends the lesson through exitLesson, which submits an
                // unfinished record.
                setStatusBarHeight(binding.headerstep)
                // close btn
                binding.back.setOnClickBlock {
                    exitLesson()
                }
                binding.progessMask.setCloseClickCallback {
                    exitLesson()
                }
                binding.progessMask.setTextVisible(false)
                // The callback switches to the main thread because every branch touches views or
                // finishes the activity. Stage 5 shows the content; stages 4, 6 and 7 exit, with 4
                // and 7 showing an error toast first; other stage values are ignored.
                viewModel.downloadLesson(this, id) { stage ->
                    coroutineScope.launch(Dispatchers.Main) {
                        when (stage) {
                            4 -> {
                                showShortToast(this@KOIntroLessonActivity, R.string.err_and_try)
                                exitLesson()
                            }

                            5 -> {
                                // If loading fails after the download, the user sees an error
                                // toast and the lesson exits without starting the animation.
                                if (viewModel.loadLesson(id)) {
                                    show(binding.contentLayout)
                                    setGone(binding.progessMask)
                                    isLoaded = true
                                    loadIntroAnimation()
                                } else {
                                    showShortToast(this@KOIntroLessonActivity, R.string.err_and_try)
                                    exitLesson()
                                }
                            }

                            6 -> {
                                exitLesson()
                            }

                            7 -> {
                                showShortToast(this@KOIntroLessonActivity, R.string.error_network)
                                exitLesson()
                            }
                        }
                    }
                }
                // The timer is observed only on this loading path, so learn time is recorded only
                // when a lesson was actually started.
                lifecycle.addObserver(lifeCycleTimer)
                // Returning here skips the finish block below, which runs only when the lesson
                // cannot be loaded.
                return
            }
        }
        val userStuff = UserStuff(
            UserStuff.getCourseIdPrefixedCategory(category = "intro_next_topic_animation"),
            "true"
        )
        UserDataRepository().setStuff(userStuff)
        if(fromHomepage) {
            ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
        }
        else {
            ActivityStack.startActivityWithParams(HomeActivity::class.java)
            ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
        }

    }

    /**
     * Replaces any existing sheet with a new one. Scroll height is .38 on the initial step and .45
     * otherwise, the last flag is set on STEP_FOURTH, and the title shows on steps 0, 1 and 4.
     * Closing the sheet removes it, clears the reference and advances the step.
     */
    private fun addCourseView(courseView: IntroBottomSheet.SheetModel, figureId: Int = R.drawable.ic_intro_boy1) {
        binding.frameTop.removeAllViews()
        this.courseView = IntroBottomSheet(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setScrollHeight(if (currentStep == STEP_INITIAL) .38f else .45f)
            setDragMaxOffset(1000)
            val isLast = currentStep == STEP_FOURTH
            val showTitle = listOf(STEP_INITIAL, STEP_FIRST, STEP_FOURTH).contains(currentStep)
            bindModel(courseView, isLast, showTitle, courseView.showLine, true)
            setCloseAction {
                // remove the sheet view
                binding.frameTop.removeView(this@KOIntroLessonActivity.courseView)
                this@KOIntroLessonActivity.courseView = null
                advanceStep()
            }
        }
        // The figure animation starts before addView, and addView triggers the APPEARING
        // transition whose end calls slideOutBoy.
        this@KOIntroLessonActivity.courseView?.animateBoy()
        binding.frameTop.addView(this@KOIntroLessonActivity.courseView)
    }

    private fun loadCourseView(i: Int) {
        // When buildStageModel returns null, no sheet is shown for this step, so no close action
        // exists to advance it.
        val courseView = viewModel.buildStageModel(this, i)
        if (courseView != null) {
            addCourseView(courseView)
            // Called after addCourseView has attached the new sheet.
            this@KOIntroLessonActivity.courseView?.resetSentenceViews()
        }
    }

    /**
     * Volatile because the delayed sound coroutines read it on the IO dispatcher while advanceStep
     * writes it on the main thread.
     */
    @Volatile
    var cancelLoopEffect = false
    /**
     * Only the "3-1" loop schedules sounds: effect 4 at 1700, 4100 and 6500 ms, and effect 5 at
     * 7800 ms. It runs on loop start and on each repeat, so every round schedules a new set, and
     * the flag is reset first so those sounds can play.
     */
    private fun preloadSegmentData(c: String) {
        if (c == "3-1") {
            cancelLoopEffect = false
        }
        coroutineScope.launch(Dispatchers.IO) {
            if (c == "3-1") {
                // The async blocks run concurrently, so each delay counts from the same launch
                // rather than adding up.
                async {
                    delay(1700)
                    if (!cancelLoopEffect) {
                        playSoundEffect(4)
                    }
                }
                async {
                    delay(4100)
                    if (!cancelLoopEffect) {
                        playSoundEffect(4)
                    }
                }
                async {
                    delay(6500)
                    if (!cancelLoopEffect) {
                        playSoundEffect(4)
                    }
                }
                async {
                    delay(7800)
                    if (!cancelLoopEffect) {
                        playSoundEffect(5)
                    }
                }
            }
        }
    }

    fun playSoundEffect(c: Int) {
        // Playback is posted to the main thread; when soundPoolManager is null, nothing plays.
        coroutineScope.launch(Dispatchers.Main) {
            soundPoolManager?.playKoIntro(c)
        }
    }

    fun advanceStep() {
        // Raised before dispatching so that sounds still pending from the previous loop are
        // skipped once the user moves on.
        cancelLoopEffect = true
        dispatchStep(currentStep)
    }

    /**
     * Set to true only after segment "C"; on the first repeat of the following loop, the sheet's
     * idle animations start once.
     */
    var showBottomButtonWhenLoopFirstRepeated = false
    var isFirstRoundInLoopAnimation = true
    fun playLoopAnimation(start: String, end: String) {
        // Clearing the listeners first keeps callbacks from the previous segment from firing for
        // this loop.
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                preloadSegmentData(start)
            }

            override fun onAnimationEnd(animation: Animator) {
                if (pendingFinish) {
                    advanceStep()
                    pendingFinish = false
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
                if (isFirstRoundInLoopAnimation && showBottomButtonWhenLoopFirstRepeated) {
                    isFirstRoundInLoopAnimation = false
                    courseView?.startIdleAnimations()
                }
                preloadSegmentData(start)
            }
        })
        binding.animationView.setMinAndMaxFrame(start, end, false)
        // INFINITE keeps this range looping until advanceStep plays the next segment, which
        // replaces both the listeners and the frame range.
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }

    /**
     * Used only after segment "D"; when the single play ends, the sheet's idle animations start.
     */
    fun playOnceAnimation(start: String, end: String) {
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                courseView?.startIdleAnimations()
                pendingFinish = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // Reset to 0 because the previous loop left repeatCount at INFINITE.
        binding.animationView.repeatCount = 0
        binding.animationView.setMinAndMaxFrame(start, end, false)
        binding.animationView.playAnimation()
    }

    private fun exitLesson() {
        // Audio download is cancelled only while a download is still running.
        if (viewModel.downloading){
            viewModel.cancelAudio()
        }
        submitLearningRecord()
        val userStuff = UserStuff(
            UserStuff.getCourseIdPrefixedCategory(category = "intro_next_topic_animation"),
            "true"
        )
        UserDataRepository().setStuff(userStuff)
        if(fromHomepage) {
            ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
        }
        else {
            ActivityStack.startActivityWithParams(HomeActivity::class.java)
            ActivityStack.finishActivities(KOIntroLessonActivity::class.java)
        }
    }

    /**
     * Builds the session record. state is 1 only for a finished lesson, end_time is synced
     * milliseconds divided by 1000, pv falls back to 1 when no lesson package is stored, and fv is
     * looked up with 203.
     */
    private fun submitLearningRecord(finished: Boolean = false) {
        val id = lessonId
        if (id != null) {
            val intro = IntroductionLesson()
            intro.lid = id
            intro.state = if (finished) 1 else 0
            intro.start_time = lifeCycleTimer.getStartAt()
            intro.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
            intro.duration = lifeCycleTimer.getDuration()
            val lessonInfo = LessonRecord.LessonInfo()
            lessonInfo.re = if (lessonCompleted) 1 else 0
            val lp = CourseManager.getCourseConfig().lessonPackageRepository.getLessonPackage(
                CourseManager.currentCourseId,
                id
            )
            lessonInfo.pv = lp?.localv ?: 1
            lessonInfo.fv = CourseManager.getLessonFormatVersionFor(
                CourseManager.currentCourseId,
                203
            )
            intro.info = lessonInfo
            // 直接提交 SessionTask
            GlobalScope.launch {
                val task = SessionTask(info = JsonHelper.toJson2(intro))
                task.getCode {

                }
            }
        }
    }

    /**
     * The first call that finds the lesson loaded sets firstLoad to false, and every other call
     * returns. The composition-loaded listener then calls advanceStep, moving from -1 to
     * STEP_INITIAL.
     */
    fun loadIntroAnimation() {
        if (firstLoad && isLoaded) {
            firstLoad = false
        } else {
            return
        }
        // The listener is added before setAnimation so that this load triggers it.
        binding.animationView.addLottieOnCompositionLoadedListener {
            advanceStep()
        }
        binding.animationView.setAnimation("lottie/text.json")
        binding.info.text = viewModel.getLessonText("p3-1")
        val params = binding.info.layoutParams as ConstraintLayout.LayoutParams
        // width
        params.width = (getScreenSize(this).y * (0.42f)).toInt()
    }

    /**
     * Plays start→end, then shows the card and plays end→nextStart, then either loops
     * nextStart→nextEnd or, for "D", plays it once. Each phase replaces the previous listeners.
     */
    fun playSegmentAnimation(start: String, end: String, nextStart: String, nextEnd: String) {
            // 同一段动画播放部分
            binding.animationView.repeatCount = 0
            binding.animationView.removeAllAnimatorListeners()
            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // currentStep has already been moved forward by dispatchStep, so the card
                    // matches the step now playing.
                    loadCourseView(currentStep)
                    binding.animationView.removeAllAnimatorListeners()
                    binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // After "C", the info text appears and the next loop starts idle
                            // animations on its first repeat; every other segment disarms that.
                            if (end == "C") {
                                showBottomButtonWhenLoopFirstRepeated = true
                                show(binding.info)
                            } else {
                                showBottomButtonWhenLoopFirstRepeated = false
                            }
                            if (end == "D") {
                                // 播放一次
                                playOnceAnimation(nextStart, nextEnd)
                            } else {
                                // Reset before each loop so the one-time idle start in
                                // playLoopAnimation can happen again.
                                isFirstRoundInLoopAnimation = true
                                // 循环播放该段
                                playLoopAnimation(nextStart, nextEnd)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    binding.animationView.setMinAndMaxFrame(end, nextStart, false)
                    binding.animationView.playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            binding.animationView.setMinAndMaxFrame(start, end, false)
            binding.animationView.playAnimation()
            // The info text shown at the end of segment "C" is hidden once "D" begins.
            if (end == "D") {
                setGone(binding.info)
            }
            // sound effects for the segment start
            coroutineScope.launch(Dispatchers.IO) {
                // Sounds are keyed by the start marker. Start "1" plays effects 0 and 1 at 300 and
                // 3000 ms concurrently, "1-2", "2-3" and "4-2" each play one delayed effect, and
                // "3-2" plays none here.
                when (start) {
                    "1" -> {
                        async {
                            delay(300L)
                            playSoundEffect(0)
                        }
                        async {
                            delay(3000L)
                            playSoundEffect(1)
                        }
                    }

                    "1-2" -> {
                        delay(1000L)
                        playSoundEffect(2)
                    }

                    "2-3" -> {
                        delay(600L)
                        playSoundEffect(3)
                    }

                    "4-2" -> {
                        delay(500)
                        playSoundEffect(7)
                    }
                }
            }
        }

    override fun onBackPressed() {
        // Back behaves like the close buttons, and super is not called, so the record and flag are
        // always handled first.
        exitLesson()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, but the gate in loadIntroAnimation makes it take effect only
        // once, after loading.
        loadIntroAnimation()
    }

    companion object {
        const val STEP_INITIAL = 0
        const val STEP_FIRST = 1
        const val STEP_SECOND = 2
        const val STEP_THIRD = 3
        const val STEP_FOURTH = 4
        const val TINY_DELAY_MS = 100L
        const val SHORT_DELAY_MS = 200L
        val INTRO_VIEW_Y_INIT_OFFSET = 30.dpIntToPx()
    }

}
