/*
 * Shows the lesson-complete screen. It reads a mode code and a LessonFinishState from the intent's
 * "key_bundle" extra, then fills the title, today's XP line and a one-item income list from them.
 * It then plays a timed sequence of two Lottie views and three view AnimatorSets.
 * tryStartAnimations is called from both composition-loaded callbacks and from onResume; it starts
 * the sequence once both compositions have loaded, and a one-shot flag blocks later calls. The
 * lesson button is the way out, because back presses are ignored: with a state it runs
 * LessonRouter.startJumpChain before finishing, and without one it only finishes.
 */
package com.dorsara.cn.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.widget.AnimatorFactory
import app.data.state.LessonFinishState
import app.databinding.LessonPassBinding
import app.util.ActivityStack
import app.errorreport.LessonRouter
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.datasync.SettingsKeys
import kotlin.math.roundToInt

class LessonPassActivity : MainActivity() {
    /**
     * Values read from "key_lesson_mode". populateLessonResult maps each code to a title and an XP
     * label, and any other code, MODE_NONE included, falls back to the lesson strings.
     */
    companion object {
        // 练习模式编码
        const val MODE_NONE = 0
        const val MODE_LESSON = 1
        const val MODE_REVIEW = 2
        const val MODE_SHORTCUT = 3
        const val MODE_REVIEW_TASK = 4
    }

    /**
     * Keeps 0 when the bundle is missing or has no mode key, so the screen renders as a normal
     * lesson.
     */
    var mode: Int = 0 // 当前模式

    var binding: LessonPassBinding? = null
    var statusBarHeight = 0

    var isTablet = false
    var screenHeight = 0
    var screenWidth = 0

    /**
     * Stays null when the extra is absent or the cast fails. XP values then show as 0, and the
     * button only closes the screen.
     */
    var static: LessonFinishState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson_pass)

        statusBarHeight = getStatusBarHeight(this)
        binding?.apply {
            // With a state, the jump chain is started before every LessonPassActivity is finished.
            // Without one, the screen is simply finished.
            lessonButton.setOnClickBlock {
                static?.apply {
                    LessonRouter.startJumpChain(this)
                    ActivityStack.instance.finishActivities(LessonPassActivity::class.java)
                } ?: run {
                    ActivityStack.instance.finishActivities(LessonPassActivity::class.java)
                }
            }
        }
        // Both reads share one try. A missing bundle throws at the !! before mode is set. A failed
        // state cast leaves mode set and static null. Every such exception is swallowed.
        try {
            mode = intent.getBundleExtra("key_bundle")!!.getInt("key_lesson_mode", 0)
            static = intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
        }

        // Must follow the extras read, since the title and XP values depend on mode and static.
        populateLessonResult()

        // Attaches the composition-loaded listeners before the animation assets are assigned.
        init()


        // Plays when the screen is created, before the delayed animation sequence begins.
        soundPoolManager?.playEarnXp()
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    // 由两个 Lottie 加载完成标记来控制动画启动时机
    var lottie1Ready = false
    var lottie2Ready = false
    /**
     * One-shot gate, true until the sequence is scheduled. It is never set back, so later resumes
     * or loader callbacks do not replay the sequence.
     */
    var onResume = true

    private fun init() {
        binding?.apply {
            // In dark theme both gradient colors become colorYellow; otherwise the layout keeps
            // its own colors.
            val dark = SettingsKeys.isDarkTheme()
            if (dark) {
                gradientLayout.setGradientColors(getColorCompat(this@LessonPassActivity, R.color.colorYellow), getColorCompat(this@LessonPassActivity, R.color.colorYellow),  0.4f,0f, 2)
            }

            // 监听 Lottie 加载完成
            firstAnimation.addLottieOnCompositionLoadedListener { composition ->
                lottie1Ready = true
                tryStartAnimations()
            }

            secondAnimation.addLottieOnCompositionLoadedListener { composition ->
                lottie2Ready = true
                tryStartAnimations()
            }

            firstAnimation.setAnimation("lottie/lesson_pass_body.json")
            // The String overloads take marker names, so the first pass is bounded by the markers
            // "1" and "3". After that pass ends, the range becomes "3" to "4" and loops.
            firstAnimation.setMaxFrame("3")
            firstAnimation.setMinFrame("1")
            secondAnimation.setAnimation("lottie/ribbon_in_pass.json")
        }
    }

    /**
     * Retries the start. This has an effect only if both compositions are loaded and the sequence
     * has not started yet.
     */
    override fun onResume() {
        super.onResume()
        tryStartAnimations()
    }

    /**
     * Timeline once the gate passes: at 300 ms the body plays its intro range. At 630 ms the
     * ribbon plays and the intro set starts. The XP set starts at 930 ms, or at 1030 ms for a
     * perfect lesson, whose label starts at 930 ms. After the intro range ends, the body loops and
     * the ribbon replays 330 ms after each loop start or repeat.
     */
    private fun tryStartAnimations() {
        if (lottie1Ready && lottie2Ready && onResume ) {
            // Cleared before anything is posted, so two calls in a row cannot schedule the
            // sequence twice.
            onResume = false
            binding?.apply {
                firstAnimation.postDelayed({

                    firstAnimation.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Removes this listener itself so the intro-end logic runs once,
                            // before the looping listener is added.
                            firstAnimation.removeAllAnimatorListeners()
                            firstAnimation.setMinFrame("3")
                            firstAnimation.setMaxFrame("4")
                            // With infinite repeat, onAnimationRepeat fires every cycle, which
                            // re-triggers the ribbon each loop.
                            firstAnimation.repeatCount = ValueAnimator.INFINITE
                            firstAnimation.addAnimatorListener(object :
                                Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    // The 330 ms offset matches the ribbon delay used for the
                                    // first body pass.
                                    firstAnimation.postDelayed({
                                        secondAnimation.playAnimation()
                                    }, 330)
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                    firstAnimation.postDelayed({
                                        secondAnimation.playAnimation()
                                    }, 330)
                                }

                            })
                            firstAnimation.playAnimation()

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    firstAnimation.playAnimation()
                    firstAnimation.postDelayed({
                        secondAnimation.playAnimation()
                        val animSetIntro = buildIntroAnimatorSet()
                        // A null state or mission object counts as not perfect, so only the XP set
                        // is scheduled.
                        if (static?.missionStateObj?.perfectLesson == true) {
                            val animSet = buildPerfectLabelAnimatorSet()
                            val animSetXp = buildXpAnimatorSet()
                            firstAnimation.postDelayed({
                                animSet.start()
                            }, 300)
                            firstAnimation.postDelayed({
                                animSetXp.start()
                            }, 400)
                            animSetIntro.start()
                        } else {
                            val animSetXp = buildXpAnimatorSet()
                            firstAnimation.postDelayed({
                                animSetXp.start()
                            }, 300)
                            animSetIntro.start()
                        }
                    }, 330)
                }, 300)
            }

        }
    }

    /**
     * 构建显性标签动画
     */
    private fun buildPerfectLabelAnimatorSet(): AnimatorSet {
        // Fades cardLayout from 0 to 1 and moves it from a 300 dp offset to 0 over 500 ms. The
        // view is shown only when the set starts.
        return AnimatorSet().apply {
            binding?.let {
                playTogether(
                    AnimatorFactory.animateAlpha(500, it.cardLayout,0f,1f),
                    AnimatorFactory.animateTranslationKeyframes(500,  it.cardLayout,false, true,  Keyframe.ofFloat(0f, dpIntToPx(300).toFloat()), Keyframe.ofFloat(1f, 0f))
                )
                addListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        show(it.cardLayout)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

        }
    }


    /**
     * The title uses 500 ms keyframes: it is fully opaque at 60% (300 ms). Its scale goes 0.2 to
     * 1.2 at 60%, then settles at 1, and its offset goes from 60 dp to 0 by 60%. The gradient
     * fades in over 1000 ms.
     */
    private fun buildIntroAnimatorSet(): AnimatorSet {
        return AnimatorSet().apply {
            binding?.let { bd->
                val animatorAlpha1 =
                    AnimatorFactory.animateAlphaKeyframes(500, bd.titleText, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.6f, 1f), Keyframe.ofFloat(1f, 1f))
                val animatorScale1 =
                    AnimatorFactory.animateScaleKeyframes(500, bd.titleText, true,true, Keyframe.ofFloat(0f, 0.2f), Keyframe.ofFloat(0.6f, 1.2f), Keyframe.ofFloat(1f, 1f))
                val animatorTrans1 =
                    AnimatorFactory.animateTranslationKeyframes(500, bd.titleText, false,true, Keyframe.ofFloat(0f, dpIntToPx(60).toFloat()), Keyframe.ofFloat(0.6f, 0f), Keyframe.ofFloat(1f, 0f))

                val animatorGradient1 =
                    AnimatorFactory.animateAlpha(1000, bd.gradientLayout,0f,1f).apply {
                        addListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator) {
                                // Makes the gradient visible only when its delayed fade actually
                                // starts, not when the set starts.
                                show(bd.gradientLayout)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        // Delay on the child only, so the gradient begins 300 ms after the title
                        // animators.
                        startDelay = 300
                    }
                playTogether(animatorAlpha1, animatorScale1, animatorTrans1, animatorGradient1)
                addListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The title is made visible when the set starts; before that it stays in
                        // whatever state the layout gives it.
                        show(bd.titleText)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

        }
    }

    /**
     * Slides the button, income list and subtitle from a 300 dp offset to 0 together over 500 ms,
     * showing all three as the set starts.
     */
    private fun buildXpAnimatorSet(): AnimatorSet {
        return AnimatorSet().apply {
            binding?.let {

                playTogether(

                    AnimatorFactory.animateTranslationKeyframes(500,  it.lessonButton,false, true, Keyframe.ofFloat(0f, dpIntToPx(300).toFloat()), Keyframe.ofFloat(1f, 0f)),
                    AnimatorFactory.animateTranslationKeyframes(500,  it.incomeList,false, true, Keyframe.ofFloat(0f, dpIntToPx(300).toFloat()), Keyframe.ofFloat(1f, 0f)),
                    AnimatorFactory.animateTranslationKeyframes(500,  it.subtitleText,false, true, Keyframe.ofFloat(0f, dpIntToPx(300).toFloat()), Keyframe.ofFloat(1f, 0f))
                )
                addListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        show(it.lessonButton)
                        show(it.incomeList)
                        show(it.subtitleText)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addListener(object :Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Refreshes the list only after the slide has ended, once the items bound
                        // in populateLessonResult are on screen.
                        it.incomeList.refresh()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }

        }
    }

    private fun populateLessonResult() {
        binding?.apply {
            setStatusBarHeight(separator)

            val title = when(mode) {
                MODE_LESSON -> getString(R.string.lesson_complt)
                MODE_REVIEW -> getString(R.string.review_complt)
                MODE_SHORTCUT -> getString(R.string.shortcut_complt)
                MODE_REVIEW_TASK -> getString(R.string.reviewtask_done)
                else -> getString(R.string.lesson_complt)
            }

            val xpTitle = when(mode) {
                MODE_LESSON -> getString(R.string.lesson_xp)
                MODE_REVIEW -> getString(R.string.review_xp)
                MODE_SHORTCUT -> getString(R.string.lesson_xp)
                MODE_REVIEW_TASK -> getString(R.string.review_xp)
                else -> getString(R.string.lesson_xp)
            }

            // Fills the xp_today format with the total XP as text, or "0" when no state arrived.
            val currentXp =  getString(R.string.xp_today).format((static?.getTotalXp() ?: 0).toString())



            val incomeItems = buildList {
                val bonus = static?.xpBonus ?: 0
                val base = static?.xpBasic ?: 0
                // A null state also takes this branch, since null != 1. Base and bonus are halved
                // and rounded. For example, base 15 and bonus 5 give rows 8, 3 and an xp_amp row
                // of 11, while the item total below still shows 20.
                val details = if (static?.amplifieRate != 1) {
                    val maxBase = (base * 0.5f).roundToInt()
                    val maxBonus = (bonus * 0.5f).roundToInt()
                    if (bonus > 0 ) {
                        // linkedMapOf keeps insertion order, so the rows appear as basic, bonus,
                        // then xp_amp.
                        linkedMapOf(
                            getString(R.string.basic_xp) to maxBase.toString(),
                            getString(R.string.bonus_xp) to maxBonus.toString(),
                            getString(R.string.xp_amp) to (maxBonus + maxBase).toString()
                        )
                    } else {
                        // With no bonus, the xp_amp row repeats the halved base, e.g. base 15
                        // gives 8 and 8.
                        linkedMapOf(
                            getString(R.string.basic_xp) to maxBase.toString(),
                            getString(R.string.xp_amp) to maxBase.toString()
                        )
                    }

                } else {
                    // Rate exactly 1: the unhalved values are shown, and the bonus row is added
                    // only when bonus is above 0.
                    if (bonus > 0 ) {
                        linkedMapOf(
                            getString(R.string.basic_xp) to base.toString(),
                            getString(R.string.bonus_xp) to bonus.toString()
                        )
                    } else {
                        linkedMapOf(
                            getString(R.string.basic_xp) to base.toString()
                        )
                    }

                }

                // A single item whose total is base plus bonus before any halving, with the detail
                // rows attached.
                add(
                    IncomeListView.IncomeItem(
                        null,
                        xpTitle,
                        (bonus + base).toString(),
                        details
                    )
                )
            }

            // Bound here, before the animations; the XP set later calls refresh on the same list.
            incomeList.bindItems(incomeItems)

            titleText.text = title
            subtitleText.text = currentXp
        }
    }


}
