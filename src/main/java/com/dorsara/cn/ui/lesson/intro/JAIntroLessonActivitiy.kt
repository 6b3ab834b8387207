/*
 * Plays a scripted, multi-stage animated introduction lesson. onCreate downloads the lesson
 * through the view model, and once loading succeeds a step counter moves forward one stage at a
 * time. handleStep sets `step` to the next value, sometimes after a one-second delay, and calls
 * playStep. playStep loads that stage's images, runs its animations and shows an IntroBottomSheet
 * whose close action calls dispatchCurrentStep to advance again. After the first dispatch from
 * onCreate, each advance starts from a sheet's close action. The final step records finished
 * progress and closes the activity, while finishLesson records unfinished progress, cancels
 * running animator sets and closes it early.
 */
package com.dorsara.cn.ui.lesson.intro

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.course.lesson2.IntroductionLesson
import app.course.lesson2.LessonRecord
import app.data.repository.ResourceConfig
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.databinding.ActivityJaIntroLessonBinding
import app.lesson.stage.LessonSentenceViewModel
import app.theme.RemoteFile
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenHeight
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.errorreport.ImageLoader
import app.errorreport.ImageUtils
import app.ui.widget.AnimatorFactory
import app.ui.widget.FillingRectCalculator
import app.lesson.intro.tag.IntroBottomSheet
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.home.HomeActivity
import com.dorsara.cn.util.LifeCycleTimer
import com.dorsara.cn.widget.AutoReleaseImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Walks through the steps STEP_INIT to STEP_FINAL defined in the companion, starting from step =
 * -1 before the lesson is loaded.
 */
class JAIntroLessonActivitiy : MainActivity() {
    /**
     * Lazy, so DataBindingUtil.setContentView inflates the layout and sets it as content on first
     * access. In onCreate that first access comes after super.onCreate, and when onCreate takes
     * its finishing branch the layout is never inflated.
     */
    private val binding: ActivityJaIntroLessonBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_ja_intro_lesson
        )
    }
    /**
     * Supplies sentence models, texts, images and image file paths for each step, and owns the
     * lesson download.
     */
    private val viewModel: LessonSentenceViewModel by viewModels()
    /**
     * Current stage; -1 means the lesson has not started. handleStep maps -1 to STEP_INIT and each
     * later value to the next one, and playStep and showLessonView branch on it.
     */
    private var step = -1
    /**
     * The sheet currently in leftFrame, or null after its close action removed it. Callbacks use
     * safe calls because the sheet can be gone when a delayed animation fires.
     */
    private var lessonView: IntroBottomSheet? = null
    private var lessonId: String? = null
    /**
     * True when stored progress for this lesson was already 1 on entry; sent as the re flag of the
     * lesson record.
     */
    private var lessonCompleted = false
    /**
     * Read from the intent, defaulting to true. When false, leaving the lesson also starts
     * HomeActivity before this activity is finished.
     */
    private var fromHomepage: Boolean = true
    /**
     * Holds the endlessly repeating scene5 alpha pulse so playSceneExit can end it and onDestroy
     * can cancel it.
     */
    private var cloudAnimator: ObjectAnimator? = null
    /**
     * Observes the activity lifecycle once registered in onCreate. The destroyedBehavior lambda
     * adds its measured duration to the current course's learn time, and recordLessonProgress
     * reads its start time and duration.
     */
    private val lessonTimer = LifeCycleTimer().apply {
        destroyedBehavior = {
            UserDataRepository().addLearnTime(CourseManager.getCurrentCourseId(), getDuration())
        }
    }
    /**
     * Animator sets are kept so finishLesson can strip their listeners and cancel them if they are
     * running. The single animators below repeat forever and are ended or cancelled separately.
     */
    private var stageOneAnimatorSet: AnimatorSet? = null
    private var paperPlaneAnimatorSet: AnimatorSet? = null
    private var exitAnimatorSet: AnimatorSet? = null
    /**
     * Looping stage-two animators, ended when the final step starts and cancelled in onDestroy.
     */
    private var scene23Animator: ObjectAnimator? = null
    private var scene25Animator: ObjectAnimator? = null
    /**
     * Looping vertical bob of scene33, started after the paper plane scene and cancelled in
     * onDestroy.
     */
    private var planeShadowAnimator: ObjectAnimator? = null

    /**
     * Attached to leftFrame's LayoutTransition in onCreate, so it fires whenever showLessonView
     * adds a new sheet.
     */
    private var transitionListener: LayoutTransition.TransitionListener = object : LayoutTransition.TransitionListener {
        override fun startTransition(
            transition: LayoutTransition?,
            container: ViewGroup?,
            view: View?,
            transitionType: Int
        ) {

        }

        override fun endTransition(
            transition: LayoutTransition?,
            container: ViewGroup?,
            view: View?,
            transitionType: Int
        ) {
            // slideOutBoy is called only after an appearing sheet has finished sliding in; other
            // transition types, such as removal, are ignored.
            if (transitionType == LayoutTransition.APPEARING) {
                lessonView?.slideOutBoy()
            }
        }

    }

    /**
     * Advances step from the value passed in and then plays the new stage. For example, -1 becomes
     * STEP_INIT and STEP_STAGE_TWO becomes STEP_STAGE_THREE, each followed by playStep. The
     * STEP_STAGE_ONE and STEP_STAGE_FOUR branches advance after a one-second delay and return, so
     * playStep is not called twice. STEP_FINAL ends the lesson without playing anything. Any value
     * outside these cases still reaches playStep with step unchanged.
     */
    private fun handleStep(step: Int) {

        when (step) {
            -1 -> {
                this.step = STEP_INIT
            }

            STEP_INIT -> {
                this.step = STEP_STAGE_ONE
            }
            STEP_STAGE_ONE -> {
                // Fade on bottomFrame makes hiding the highlight view fade out instead of
                // disappearing at once.
                val transition = Fade()
                TransitionManager.beginDelayedTransition(binding.bottomFrame, transition)
                setGone(binding.highlightView)
                // The step changes only inside the coroutine, so during the one-second wait step
                // still reads STEP_STAGE_ONE.
                coroutineScope.launch {
                    delay(1000)
                    this@JAIntroLessonActivitiy.step = STEP_STAGE_TWO

                    playStep()
                }
                return
            }

            STEP_STAGE_TWO -> {
                this.step = STEP_STAGE_THREE
            }

            STEP_STAGE_THREE -> {
                this.step = STEP_STAGE_FOUR
            }

            // Same delay pattern as stage one: after 1000 ms step becomes STEP_FINAL and the paper
            // plane scene plays.
            STEP_STAGE_FOUR -> {
                coroutineScope.launch {
                    delay(1000)
                    this@JAIntroLessonActivitiy.step = STEP_FINAL
                    playStep()
                }
                return
            }
            //结束控制，更新课程进度，写入下一个动画
            STEP_FINAL -> {
                // Course progress is set to 1 and the course structure refreshed only when a
                // lesson id exists. The record, the flag and the exit below run either way.
                val lid = lessonId
                if (lid != null) {
                    UserDataRepository().updateProgress(CourseManager.getCurrentCourseId(), lid, 1)
                    CourseManager.getCourseConfig()
                        .courseStructureRepository
                        .refresh(CourseManager.getCurrentCourseId())
                }
                // Records state 1; finishLesson records the same kind of entry with state 0.
                recordLessonProgress(true)
                // Stores the course-prefixed intro_next_topic_animation entry as "true".
                // finishLesson writes the same value, so it is set whether the lesson ends
                // normally or early.
                UserDataRepository().setStuff(
                    UserStuff(
                        UserStuff.getCourseIdPrefixedCategory(category = "intro_next_topic_animation"),
                        "true"
                    ))
                // Same exit as finishLesson, but without its download cancel and animator-set
                // teardown.
                if (fromHomepage) {
                    ActivityStack.finishActivities(JAIntroLessonActivitiy::class.java)
                } else {
                    ActivityStack.startActivityWithParams(HomeActivity::class.java)
                    ActivityStack.finishActivities(JAIntroLessonActivitiy::class.java)
                }
                return
            }
        }
        playStep()
    }

    /**
     * Called by onCreate once the lesson has loaded and by each sheet's close action. It passes
     * the current step so handleStep moves to the next one.
     */
    private fun dispatchCurrentStep() {
        handleStep(step)
    }

    //根据step 播放不同的step动画
    private fun playStep() {
        // STEP_INIT, STEP_STAGE_ONE, STEP_STAGE_TWO and STEP_FINAL have their own scenes.
        // STEP_STAGE_THREE, STEP_STAGE_FOUR and any other value only show a new sheet with the
        // second boy icon.
        when (step) {
            STEP_INIT -> {
                // Waits for layout because loadRegionImage crops by the views' measured width and
                // height, which are zero before the first layout pass.
                doOnGlobalLayout(binding.scene1) {
                    loadRegionImage(binding.scene1, viewModel.getImagePath("s1-天空"))
                    loadRegionImage(binding.scene2, viewModel.getImagePath("s1-远景"))
                    loadRegionImage(binding.scene3, viewModel.getImagePath("s1-中景2"))
                    loadRegionImage(binding.scene4, viewModel.getImagePath("s1-中景"))
                    loadRegionImage(binding.scene6, viewModel.getImagePath("s1-前景上"))
                    loadRegionImage(binding.scene5, viewModel.getImagePath("s1-特效123"))
                    // Only sunShine gets an alpha value, which loadRegionImage passes to
                    // ImageUtils.applyScale on the decoded bitmap.
                    loadRegionImage(binding.sunShine, viewModel.getImagePath("s1-光"), 255f)

                    // The sun glow scales from 0.4 to full size and back while fading in and out
                    // over 2000 ms. With the 400 ms start delay it ends 2400 ms after the set
                    // starts, making it the longest member of the set.
                    val sunShineAnimator = AnimatorFactory.animateHolders(
                        binding.sunShine,
                        2000,
                        AnimatorFactory.createFloatHolder(
                            View.SCALE_X,
                            0.4f,
                            1f,
                            0.4f
                        ),
                        AnimatorFactory.createFloatHolder(
                            View.SCALE_Y,
                            0.4f,
                            1f,
                            0.4f
                        ),
                        AnimatorFactory.createFloatHolder(
                            View.ALPHA,
                            0f,
                            1f,
                            0f
                        )
                    )
                    sunShineAnimator.startDelay = 400
                    // show is called when the animation begins, after the 400 ms delay, rather
                    // than when the animator is created.
                    sunShineAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            show(binding.sunShine)
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // Stage one zooms from 1.4x to normal size over 1000 ms, also after a 400 ms
                    // delay.
                    val frameOneAnimator = AnimatorFactory.animateHolders(
                        binding.stage1Layout,
                        1000,
                        AnimatorFactory.createFloatHolder(
                            View.SCALE_X,
                            1.4f,
                            1f
                        ), AnimatorFactory.createFloatHolder(
                            View.SCALE_Y,
                            1.4f,
                            1f
                        )
                    )
                    frameOneAnimator.startDelay = 400
                    frameOneAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            show(binding.stage1Layout)
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    frameOneAnimator.start()

                    // The set's end brings up the first sheet, so it appears about 2400 ms after
                    // the set starts, when the sun glow finishes.
                    val animatorSet = AnimatorSet()
                    stageOneAnimatorSet = animatorSet
                    stageOneAnimatorSet?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Starts the looping scene5 alpha pulse (1 to 0.3 to 1 every 2000 ms),
                        // then shows the sheet for the current step, which is STEP_INIT here.
                        override fun onAnimationEnd(animation: Animator) {
                            val scene5BgAnimator = AnimatorFactory.animateHolders(
                                binding.scene5,
                                2000,
                                AnimatorFactory.createFloatHolder(
                                    View.ALPHA,
                                    1f,
                                    0.3f,
                                    1f
                                )
                            )
                            // -1 is ValueAnimator.INFINITE, so this pulse runs until playSceneExit
                            // ends it or onDestroy cancels it.
                            scene5BgAnimator.repeatCount = -1
                            scene5BgAnimator.start()
                            cloudAnimator = scene5BgAnimator
                            viewModel.buildSentenceModel(
                                this@JAIntroLessonActivitiy,
                                step
                            )?.let {

                                showLessonView(it)
                                lessonView?.resetSentenceViews()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    stageOneAnimatorSet?.playTogether(
                        sunShineAnimator,
                        frameOneAnimator
                    )
                    stageOneAnimatorSet?.start()
                }

            }
            // Shows the first-boy sheet at once. 4500 ms later it fills and plays the highlight
            // view with the kanji, hiragana and katakana texts and images. The sheet's idle
            // animations start only when the highlight intro reports it is done.
            STEP_STAGE_ONE -> {
                showBoy()
                coroutineScope.launch(Dispatchers.Main) {
                    delay(4500)
                    show(binding.highlightView)
                    binding.highlightView.setContent(
                        viewModel.getText("kanji"),
                        viewModel.getText("hiragana"),
                        viewModel.getText("katakana"),
                        viewModel.getImage("s1-汉字"),
                        viewModel.getImage("s1-平假名"),
                        viewModel.getImage("s1-片假名")
                    )
                    binding.highlightView.playIntro {
                        // lessonView may be null by now if the sheet was closed during the 4500 ms
                        // wait.
                        lessonView?.startIdleAnimations()
                    }
                }
            }

            // Runs the scene exit first. Only when its set ends does the stage-two sheet appear
            // with the second boy icon, followed by two looping animators.
            STEP_STAGE_TWO -> {
                playSceneExit {
                    showBoy(R.drawable.ic_intro_boy2)
                    lessonView?.resetSentenceViews()
                    // scene25 pulses alpha from 1 to 0.5 and back each second, and scene23
                    // squashes vertically to 0.98 every two seconds; both loop forever.
                    val scene25 = AnimatorFactory.animateHolders(
                        binding.scene25,
                        1000,
                        AnimatorFactory.createFloatHolder(
                            View.ALPHA,
                            1f,
                            0.5f,
                            1f
                        )
                    )
                    scene25.repeatCount = -1
                    scene25.start()
                    scene25Animator = scene25
                    val scene23Animator = AnimatorFactory.animateHolders(
                        binding.scene23,
                        2000,
                        AnimatorFactory.createFloatHolder(
                            View.SCALE_Y,
                            1f,
                            0.98f,
                            1f
                        )
                    )
                    scene23Animator.repeatCount = -1
                    scene23Animator.start()
                    // this refers to the activity here because the lambda has no receiver, so the
                    // field is set from the same-named local.
                    this.scene23Animator = scene23Animator
                }

            }

            //结束 纸飞机
            STEP_FINAL -> {
                // end() jumps the looping stage-two animators to their end values and stops them
                // before the final scene starts.
                scene25Animator?.end()
                scene23Animator?.end()
                loadRegionImage(binding.scene33, viewModel.getImagePath("s3-飞机"))
                playPaperPlaneScene {
                    // Bob height is 2% of screen height, for example 40 px on a 2000 px tall
                    // screen, moving down and back over 4000 ms forever.
                    val translateY = getScreenSize(this).y * 0.02f
                    val planeShadowAnimator = AnimatorFactory.animateHolders(
                        binding.scene33,
                        4000,
                        AnimatorFactory.createFloatHolder(
                            View.TRANSLATION_Y,
                            0f,
                            translateY,
                            0f
                        )
                    )
                    planeShadowAnimator.repeatCount = -1
                    planeShadowAnimator.start()
                    this.planeShadowAnimator = planeShadowAnimator
                    //云右向左移动
                    val cloud3Animator = AnimatorFactory.animateHolders(
                        binding.scene34,
                        60000,
                        AnimatorFactory.createFloatHolder(
                            View.TRANSLATION_X,
                            0f,
                            getScreenSize(this).x * -1.6f
                        )
                    )
                    // Over 60 s, scene34 slides left by 1.6 screen widths while scene35 enters
                    // from 1.6 widths to the right. On a 1080 px wide screen that is 0 to -1728 px
                    // and 1728 px to 0.
                    cloud3Animator.start()
                    //云从右侧移入
                    val cloud4Animator = AnimatorFactory.animateHolders(
                        binding.scene35,
                        60000,
                        AnimatorFactory.createFloatHolder(
                            View.TRANSLATION_X,
                            getScreenSize(this).x * 1.6f,
                            0f
                        )
                    )
                    cloud4Animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            show(binding.scene35)
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })

                    cloud4Animator.start()
                    // The last sheet is shown only after the paper plane set finishes, about 3000
                    // ms after it starts.
                    showBoy(R.drawable.ic_intro_boy3)
                }
            }

            else -> {
                // STEP_STAGE_THREE and STEP_STAGE_FOUR land here and only swap in a new sheet for
                // the current step.
                showBoy(R.drawable.ic_intro_boy2)
            }
        }
    }


    /**
     * Builds the sentence model for the current step. When the view model returns null, no sheet
     * is added, so no close action exists to advance the step.
     */
    private fun showBoy(@DrawableRes id: Int = R.drawable.ic_intro_boy1) {
        viewModel.buildSentenceModel(this, step)?.let {
            showLessonView(it, id)
        }
    }

    /**
     * Replaces whatever is in leftFrame with a new sheet built for the current step. Adding it
     * triggers leftFrame's layout transition, which slides it up from the screen bottom, after
     * which transitionListener calls slideOutBoy. The bindModel flags are computed from step, so
     * the same model renders differently at STEP_STAGE_ONE and STEP_FINAL.
     */
    private fun showLessonView(model: IntroBottomSheet.SheetModel, icon: Int = R.drawable.ic_intro_boy1) {
        // Removes an older sheet if one is still attached, keeping at most one sheet in the frame.
        binding.leftFrame.removeAllViews()
        lessonView = IntroBottomSheet(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setScrollHeight(0.6f)
            setDragMaxOffset(2000)
            bindModel(
                model,
                step == STEP_FINAL,
                step != STEP_STAGE_ONE,
                model.showLine,
                false
            )
            // Clears lessonView before advancing so the next stage starts with no sheet;
            // dispatchCurrentStep then moves to the next step.
            setCloseAction {
                binding.leftFrame.removeView(lessonView)
                lessonView = null
                dispatchCurrentStep()
            }
            setBoyIcon(icon)
        }
        binding.leftFrame.addView(lessonView)
    }

    /**
     * Decodes only the part of the image file that fills the view, not the whole bitmap. A
     * bounds-only decode reads the file's width and height, FillingRectCalculator turns the view
     * and image sizes into a source rectangle, and BitmapRegionDecoder decodes just that
     * rectangle. The view must already be measured. When alpha is given, the bitmap goes through
     * ImageUtils.applyScale first. Any exception is printed and swallowed, leaving the view
     * without a new bitmap.
     */
    private fun loadRegionImage(view: AutoReleaseImageView, path: String?, alpha: Float? = null) {
        try {
            val options = BitmapFactory.Options()
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            options.inJustDecodeBounds = false
            val calculator = FillingRectCalculator(true, 3)
            val sourceRect = calculator.rectFor(
                view.measuredWidth, view.measuredHeight,
                options.outWidth, options.outHeight
            )
            val regionDecoder = BitmapRegionDecoder.newInstance(path, false)
            if (alpha != null) {
                val bitmap = regionDecoder.decodeRegion(sourceRect, BitmapFactory.Options())
                view.loadBitmap(ImageUtils.applyScale(bitmap, alpha))
            } else {
                view.loadBitmap(regionDecoder.decodeRegion(sourceRect, BitmapFactory.Options()))
            }
            // The decoder holds native resources; recycle releases them once the region bitmap has
            // been handed to the view.
            regionDecoder.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    /**
     * Plays the move into the paper plane scene as one AnimatorSet of seven animators. They start
     * together and are offset only by their start delays. onFinished runs when the last one ends,
     * at about 3000 ms (sceneAnimation6: 1400 ms delay plus 1600 ms). Both cloud views are hidden
     * first and loaded from the same cloud asset.
     */
    private fun playPaperPlaneScene(onFinished: () -> Unit) {
        loadRegionImage(binding.paperPlane, viewModel.getImagePath("s2-纸飞机"))
        setInvisible(binding.scene35)
        setInvisible(binding.scene34)
        // The cloud image is resolved to a local path and a download url through the course
        // repository. If no entry comes back, the clouds stay empty but the animations still run.
        val cloud = viewModel.getImage("s3-云")
        val asset = CourseManager.getCourseConfig(
                CourseManager.getCurrentCourseId()
            ).repo.createImageEntries(
            cloud
        ).firstOrNull()
        if (asset != null) {
            ImageLoader.showOrDownloadGlide(
                this,
                binding.scene34,
                asset.path,
                asset.url
            )
            ImageLoader.showOrDownloadGlide(
                this,
                binding.scene35,
                asset.path,
                asset.url
            )
        }
        // Only the height is used; the translations below are fractions of it.
        val screenSize = getScreenSize(this)
        val sceneHeight = screenSize.y.toFloat()

        // scene34 fades in over 600 ms after an 800 ms delay, so from 800 to 1400 ms.
        val scene2Animator = AnimatorFactory.animateAlpha(
            (SHORT_DURATION_MS * 6).toInt(),
            binding.scene34,
            0f,
            1f
        )
        scene2Animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                show(binding.scene34)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        )
        scene2Animator.startDelay = SHORT_DURATION_MS * 8
        // 纸飞机的纵向位置，以屏幕高度的比例表示
        val paperPlaneYScale = -1 + 0.4045f
        // The start is -0.5955 and the middle is -0.2535 of the screen height. On a 2000 px screen
        // the plane moves from -1191 px to -507 px, then the third animator lifts it by a further
        // 0.131, to -769 px.
        val paperPlaneMidYScale = paperPlaneYScale + 0.251f + 0.091f
        // First plane leg: 1200 ms from time 0, shrinking from 1.2 to 0.4 with ease in and out.
        val sceneAnimation2 = AnimatorFactory.animateHolders(
            binding.paperPlane,
            LONG_DURATION_MS * 6,
            AnimatorFactory.createFloatHolder(
                View.SCALE_X,
                1.2f,
                0.4f
            ),
            AnimatorFactory.createFloatHolder(
                View.SCALE_Y,
                1.2f,
                0.4f
            ),
            AnimatorFactory.createFloatHolder(
                View.TRANSLATION_Y,
                paperPlaneYScale * sceneHeight,
                paperPlaneMidYScale * sceneHeight
            )
        )
        sceneAnimation2.interpolator = AccelerateDecelerateInterpolator()
        sceneAnimation2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                show(binding.paperPlane)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        )

        // Second leg starts at 1200 ms, exactly when the first ends. It shrinks the plane to 0.18
        // while fading it out over 800 ms.
        val sceneAnimation3 = AnimatorFactory.animateHolders(
            binding.paperPlane,
            LONG_DURATION_MS * 4,
            AnimatorFactory.createFloatHolder(
                View.SCALE_X,
                0.4f,
                0.18f
            ),
            AnimatorFactory.createFloatHolder(
                View.SCALE_Y,
                0.4f,
                0.18f
            ),
            AnimatorFactory.createFloatHolder(
                View.ALPHA,
                1f,
                0f
            ),
            AnimatorFactory.createFloatHolder(
                View.TRANSLATION_Y,
                paperPlaneMidYScale * sceneHeight,
                (paperPlaneMidYScale - 0.131f) * sceneHeight,
            )
        )
        sceneAnimation3.startDelay = SHORT_DURATION_MS * 12

        // From 1000 ms, stage2Layout scales from 1 to 5 over 1600 ms while moving by 0.96 of its
        // measured height. From 1400 ms it fades out over 1200 ms, so all three animators end at
        // 2600 ms.
        val sceneAnimation4 =
            AnimatorFactory.animateScaleFloats(
                (SHORT_DURATION_MS * 16).toInt(),
                binding.stage2Layout,
                true,
                true,
                1f,
                5f
            )

        sceneAnimation4.startDelay = SHORT_DURATION_MS * 10

        val sceneAnimation5 =
            AnimatorFactory.animateTranslation(
                (LONG_DURATION_MS * 8).toInt(),
                binding.stage2Layout,
                false,
                0f,
                binding.stage2Layout.measuredHeight * 0.96000004f
            )
        sceneAnimation5.startDelay = SHORT_DURATION_MS * 10

        val sceneAnimation55 =
            AnimatorFactory.animateAlpha(
                (SHORT_DURATION_MS * 12).toInt(),
                binding.stage2Layout,
                1f,
                0f
            )
        sceneAnimation55.startDelay = SHORT_DURATION_MS * 14

        // 背景放大
        val sceneAnimation6 =
            AnimatorFactory.animateScaleFloats(
                (LONG_DURATION_MS * 8).toInt(),
                binding.stage3Layout,
                true,
                true,
                1f,
                1.06f,
                1.04f
            )
        // Starts at 1400 ms and lasts 1600 ms, making it the last member of the set to finish.
        sceneAnimation6.startDelay = SHORT_DURATION_MS * 14

        // Kept in a field so finishLesson can remove the listener and cancel the set while it
        // runs.
        val animatorSet = AnimatorSet()
        paperPlaneAnimatorSet = animatorSet
        paperPlaneAnimatorSet?.playTogether(
            scene2Animator,
            sceneAnimation2,
            sceneAnimation3,
            sceneAnimation4,
            sceneAnimation6,
            sceneAnimation55,
            sceneAnimation5
        )
        paperPlaneAnimatorSet?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // finishLesson removes this listener before cancelling the set, so this runs
                // only when the set plays out.
                override fun onAnimationEnd(animation: Animator) {
                    onFinished()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        paperPlaneAnimatorSet?.start()
    }

    /**
     * Moves from stage one to stage two by loading the stage-two and stage-three images, then
     * playing seven 1200 ms translations together. stage2Layout and stage3Layout slide up from
     * their own measured heights to rest. scene4, scene3, scene2 and scene1 move up by 0.538,
     * 0.338, 0.225 and 0.107 of the screen height, and scene6 by its whole height. On a 2000 px
     * screen scene4 ends 1076 px up and scene1 ends 214 px up.
     */
    private fun playSceneExit(onFinished: () -> Unit) {
        loadRegionImage(binding.scene22, viewModel.getImagePath("s2-蓝色遮盖"))
        loadRegionImage(binding.scene23, viewModel.getImagePath("s2-人"))
        loadRegionImage(binding.scene24, viewModel.getImagePath("s2-前景下"))
        loadRegionImage(binding.scene25, viewModel.getImagePath("s2-特效4"))
        loadRegionImage(binding.scene31, viewModel.getImagePath("s3-天空2"))
        loadRegionImage(binding.scene32, viewModel.getImagePath("s3-富士山"))

        // measuredHeight is read now, so this relies on the layouts having been measured by the
        // time stage two plays.
        val frameTwoAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.stage2Layout,
            false,
            binding.stage2Layout.measuredHeight.toFloat(),
            0f
        )
        frameTwoAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                show(binding.stage2Layout)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        )
        val frameThreeAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.stage3Layout,
            false,
            binding.stage3Layout.measuredHeight.toFloat(),
            0f
        )
        frameThreeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                show(binding.stage3Layout)
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        )
        val imageFourteenAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.scene4,
            false,
            0f,
            getScreenSize(this).y * (-0.538f)
        )
        val imageEightAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.scene3,
            false,
            0f,
            getScreenSize(this).y * (-0.338f)
        )
        val imageThreeAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.scene2,
            false,
            0f,
            getScreenSize(this).y * (-0.225f)
        )
        val imageTwoAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.scene1,
            false,
            0f,
            getScreenSize(this).y * (-0.107f)
        )
        val imageSixteenAnimator = AnimatorFactory.animateTranslation(
            (LONG_DURATION_MS * 6).toInt(),
            binding.scene6,
            false,
            0f,
            binding.scene6.measuredHeight * (-1f)
        )
        val animatorSet = AnimatorSet()
        exitAnimatorSet = animatorSet
        exitAnimatorSet?.playTogether(
            frameThreeAnimator,
            frameTwoAnimator,
            imageFourteenAnimator,
            imageEightAnimator,
            imageThreeAnimator,
            imageTwoAnimator,
            imageSixteenAnimator
        )
        exitAnimatorSet?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // end() stops the infinite pulse at its final alpha before scene5 is hidden.
                    cloudAnimator?.end()
                    setGone(binding.scene5)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        // A second listener handles the end. finishLesson's removeAllListeners drops both
        // listeners, so a cancelled exit never calls onFinished.
        exitAnimatorSet?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    setGone(binding.stage1Layout)
                    onFinished()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        exitAnimatorSet?.start()
    }


    /**
     * Builds an IntroductionLesson record from the timer and course data and sends it through
     * SessionTask; nothing is sent when lessonId is null. isFinished sets state to 1 or 0, and
     * end_time is synced device time in seconds. pv falls back to 1 when no local package version
     * is known.
     */
    private fun recordLessonProgress(isFinished: Boolean = false) {
        val lid = lessonId
        if (lid != null) {
            val lessonRecord = IntroductionLesson().apply {
                this.lid = lid
                state = if (isFinished) 1 else 0
                start_time = lessonTimer.getStartAt()
                end_time = DeviceInfo.getSyncedTimeMillis() / 1000
                duration = lessonTimer.getDuration()
                info = LessonRecord.LessonInfo().apply {
                    re = if (lessonCompleted) 1 else 0
                    pv = CourseManager.getCourseConfig().lessonPackageRepository
                        .getLessonPackage(CourseManager.getCurrentCourseId(), lid)
                        ?.localv
                        ?: 1
                    fv = CourseManager.getLessonFormatVersionFor(
                        CourseManager.getCurrentCourseId(),
                        103
                    )
                }
            }
            // GlobalScope is not tied to this activity, so the send continues after
            // finishActivities closes it. The result callback is empty.
            GlobalScope.launch {
                val sessionTask = SessionTask(
                    info = JsonHelper.toJson2(lessonRecord)
                )
                sessionTask.getCode { }
            }
        }
    }

    /**
     * Early exit used by back presses, the back button, the progress mask's close action and
     * download failures. It cancels an active download, records unfinished progress, sets the same
     * intro_next_topic_animation flag as the final step and closes the activity.
     */
    private fun finishLesson() {
        if (viewModel.downloading) {
            viewModel.cancelDownload()
        }
        recordLessonProgress()
        UserDataRepository().setStuff(
            UserStuff(
                UserStuff.getCourseIdPrefixedCategory(category = "intro_next_topic_animation"),
                "true"
            ))

        if (fromHomepage) {
            ActivityStack.finishActivities(JAIntroLessonActivitiy::class.java)
        } else {
            ActivityStack.startActivityWithParams(HomeActivity::class.java)
            ActivityStack.finishActivities(JAIntroLessonActivitiy::class.java)
        }
        // Listeners are removed before cancelling, so no end callbacks run during this teardown.
        if (stageOneAnimatorSet?.isRunning == true){
            stageOneAnimatorSet?.removeAllListeners()
            stageOneAnimatorSet?.cancel()
        }
        if (paperPlaneAnimatorSet?.isRunning == true){
            paperPlaneAnimatorSet?.removeAllListeners()
            paperPlaneAnimatorSet?.cancel()
        }
        if (exitAnimatorSet?.isRunning == true){
            exitAnimatorSet?.removeAllListeners()
            exitAnimatorSet?.cancel()
        }
    }

    /**
     * Back presses do not call super; finishLesson closes the activity instead.
     */
    override fun onBackPressed() {
        finishLesson()
    }

    /**
     * Cancels the four animators with repeatCount -1, which never end on their own. The
     * AnimatorSets are cancelled only in finishLesson.
     */
    override fun onDestroy() {
        super.onDestroy()
        cloudAnimator?.cancel()
        scene23Animator?.cancel()
        scene25Animator?.cancel()
        planeShadowAnimator?.cancel()
    }

    /**
     * Sets up the lesson only on a fresh start with a lesson id; a restored instance or a missing
     * id closes the activity. Setup wires the sheet's slide-in transition and the exit buttons,
     * positions the cloud views and the sun pivot, then starts the download. The download
     * callback's code decides between starting the first step and leaving, with or without an
     * error toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lessonId = intent.getStringExtra("key_lesson_id")
        this.fromHomepage = intent.getBooleanExtra("key_homepage_init", true)
        val lid = lessonId
        if (savedInstanceState == null && lid != null) {
            val lessonCompleted =
                UserDataRepository().getLessonProgressDao()
                    .getProgress(CourseManager.getCurrentCourseId(), lid)?.progress == 1
            if (lessonCompleted) {
                this.lessonCompleted = true
            }
            // The target is null because LayoutTransition applies this animator to each appearing
            // child, sliding it from the screen height to its laid-out position.
            val translationAnimator =
                ObjectAnimator.ofFloat(
                    null, View.TRANSLATION_Y,
                    getScreenHeight(this, false).toFloat(), 0f
                )
            val changeTransition = LayoutTransition()
            changeTransition.setAnimator(LayoutTransition.APPEARING, translationAnimator)
            changeTransition.addTransitionListener(transitionListener)
            binding.leftFrame.layoutTransition = changeTransition
            setStatusBarHeight(binding.headerstep)
            binding.back.setOnClickBlock {
                finishLesson()
            }
            binding.progessMask.setCloseClickCallback {
                finishLesson()
            }
            // Both cloud views sit 16% of the screen height from the top, for example 320 px on a
            // 2000 px screen.
            val paperLp = binding.scene35.layoutParams as FrameLayout.LayoutParams
            paperLp.topMargin = (getScreenSize(this).y * 0.16f).toInt()
            val paperLp2 = binding.scene34.layoutParams as FrameLayout.LayoutParams
            paperLp2.topMargin = (getScreenSize(this).y * 0.16f).toInt()
            // The pivot is at the top-right corner, so the sun glow scales in and out from there.
            binding.sunShine.pivotX = getScreenSize(this).x.toFloat()
            binding.sunShine.pivotY = 0f
            binding.progessMask.setTextVisible(false)
            // The callback switches to the main thread before touching views. Code 5 loads the
            // lesson and, on success, reveals the content and dispatches step -1 to start
            // STEP_INIT. Codes 4 and 7 show an error toast and exit, code 6 exits silently, and
            // other codes do nothing.
            viewModel.startDownload(this, lid) { code ->
                coroutineScope.launch(context = Dispatchers.Main) {
                    when (code) {
                        4 -> {
                            showShortToast(this@JAIntroLessonActivitiy, R.string.err_and_try)
                            finishLesson()
                        }

                        5 -> {
                            if (viewModel.loadLesson(lid)) {
                                show(binding.contentLayout)
                                setGone(binding.progessMask)
                                dispatchCurrentStep()
                            } else {
                                showShortToast(this@JAIntroLessonActivitiy, R.string.err_and_try)
                                finishLesson()
                            }
                        }

                        6 -> {
                            finishLesson()
                        }

                        7 -> {
                            showShortToast(this@JAIntroLessonActivitiy, R.string.error_network)
                            finishLesson()
                        }
                    }
                }
            }
            // The timer is registered as a lifecycle observer only on this setup path.
            lifecycle.addObserver(lessonTimer)
        } else {
            ActivityStack.finishActivities(JAIntroLessonActivitiy::class.java)
        }
    }

    /**
     * Step values run in order from 0 to 5, and handleStep advances one at a time. The duration
     * constants are multiplied to build the timings of the paper plane and exit scenes.
     */
    companion object {
        const val STEP_INIT = 0
        const val STEP_STAGE_ONE = 1
        const val STEP_STAGE_TWO = 2
        const val STEP_STAGE_THREE = 3

        const val STEP_STAGE_FOUR = 4

        val INTRO_VIEW_Y_INIT_OFFSET = dpIntToPx(30)
        const val SHORT_DURATION_MS = 100L
        const val LONG_DURATION_MS = 200L
        const val STEP_FINAL = 5
    }
}
