/*
 * Shows the rewards earned in a lesson. Each item from LessonFinishState.buildRewardList() becomes
 * an IncomeListView row with an icon, title, total and per-source breakdown. A staged intro then
 * runs: 300ms after creation, the Lottie view plays one marker range and then loops a second one.
 * 330ms after the Lottie starts, the title and background animate in, and 300ms after that the
 * button and reward list slide up. The list is refreshed when the slide ends. The button finishes
 * this activity and starts the jump chain, the coin button opens the coin intro, and the back key
 * is consumed.
 */
package com.dorsara.cn.ui.statics

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieDrawable
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.ui.widget.AnimatorFactory
import app.data.state.LessonFinishState
import app.ui.util.dpIntToPx
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.databinding.ActivityRewardListBinding
import com.dorsara.cn.ui.common.IncomeListView
import app.util.ActivityStack
import app.errorreport.LessonRouter

/**
 * 奖励列表页：按类型展示本次获得的奖励及其来源。
 */
class RewardListActivity : MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityRewardListBinding>(
            this,
            R.layout.activity_reward_list
        )
        // This uses the same bundle and key as the finish screen; any failure to read them becomes
        // null.
        val lessonState = try {
            intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
            null
        }
        // Without a state, this returns before listeners, rows or animations are set up.
        if (lessonState == null) return

        binding.button.setOnClickListener {
            onRewardClicked(this, lessonState, it)
        }
        // The shared CoinIntroClickAction object opens CoinIntroActivity.
        binding.coinBtn.setOnClickBlock(CoinIntroClickAction)
        setStatusBarHeight(binding.topStep)
        // 每种奖励一行，附来源明细
        binding.xpDisplay.bindItems(
            lessonState.buildRewardList().map { item ->
                val (iconRes, titleRes) = when (item.type) {
                    1 -> R.drawable.ic_daily_sheild to R.string.shield
                    2 -> R.drawable.ic_super_sheild to R.string.supershield
                    3 -> R.drawable.ic_xp_amp to R.string.xp_amp
                    else -> R.drawable.ic_coin_golden to R.string.goldcoins
                }
                // linkedMapOf keeps insertion order, so breakdown lines always appear as streak,
                // daily challenges, bet. Sources of zero or less are omitted. For example,
                // fromSteak=2, fromDM=0, fromBet=5 gives two entries: streak "2" and bet "5".
                val breakdown = linkedMapOf<String, String>().apply {
                    if (item.fromSteak > 0) put(getString(R.string.streak), item.fromSteak.toString())
                    if (item.fromDM > 0) put(getString(R.string.daily_challenges), item.fromDM.toString())
                    if (item.fromBet > 0) put(getString(R.string.bet_challenge), item.fromBet.toString())
                }
                IncomeListView.IncomeItem(iconRes, getString(titleRes), item.total.toString(), breakdown)
            }
        )
        // Lottie resolves these string arguments as marker names, limiting the first playback to
        // the range between the markers named "1" and "3".
        binding.loadingAnimation.setMaxFrame("3")
        binding.loadingAnimation.setMinFrame("1")
        binding.loadingAnimation.postDelayed({
            startRewardAnimation(
                binding
            )
        }, 300)
    }

    /**
     * Back key presses return true here, so they never reach super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

/**
 * Over 500ms, the title reaches full alpha at fraction 0.6 (300ms). At that point it is also at
 * scale 1.2 and translationY 0, having risen from 60dp below. It then settles to scale 1. The
 * background fade lasts 1000ms and begins after a 300ms start delay.
 */
private fun buildTitleEnterAnimator(binding: ActivityRewardListBinding): AnimatorSet {
    val titleGroup = AnimatorSet().apply {
        playTogether(
            AnimatorFactory.animateAlphaKeyframes(
                500, binding.title,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.6f, 1f),
                Keyframe.ofFloat(1f, 1f)
            ),
            AnimatorFactory.animateScaleKeyframes(
                500, binding.title,
                x = true, y = true,
                Keyframe.ofFloat(0f, 0.2f),
                Keyframe.ofFloat(0.6f, 1.2f),
                Keyframe.ofFloat(1f, 1f)
            ),
            AnimatorFactory.animateTranslationKeyframes(
                500, binding.title,
                x = false, y = true,
                Keyframe.ofFloat(0f, 60.dpIntToPx().toFloat()),
                Keyframe.ofFloat(0.6f, 0f),
                Keyframe.ofFloat(1f, 0f)
            ),
            AnimatorFactory.animateAlpha(
                1000, binding.normalLessonBg, 0f, 1f
            ).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The background is made visible when its own fade starts, so it appears
                        // at alpha 0 and fades in.
                        binding.normalLessonBg.show()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                startDelay = 300
            }
        )
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The title is made visible as the whole set starts, when its keyframes begin at
                // alpha 0 and scale 0.2.
                binding.title.show()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
    return titleGroup
}

/**
 * This starts the set immediately; the 300ms wait comes from the postDelayed call in
 * playRewardSequence.
 */
private fun startDelayed(set: AnimatorSet) {
    set.start()
}

/**
 * Over 500ms, both the button and the reward list move from 300dp below their resting position up
 * to it.
 */
private fun buildXpExitAnimator(binding: ActivityRewardListBinding): AnimatorSet {
    val xpGroup = AnimatorSet().apply {
        playTogether(
            AnimatorFactory.animateTranslationKeyframes(
                500, binding.button,
                x = false, y = true,
                Keyframe.ofFloat(0f, 300.dpIntToPx().toFloat()),
                Keyframe.ofFloat(1f, 0f)
            ),
            AnimatorFactory.animateTranslationKeyframes(
                500, binding.xpDisplay,
                x = false, y = true,
                Keyframe.ofFloat(0f, 300.dpIntToPx().toFloat()),
                Keyframe.ofFloat(1f, 0f)
            )
        )
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Both views are made visible only when the slide starts, so neither shows before
                // its animation.
                binding.button.show()
                binding.xpDisplay.show()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // The list is refreshed only after the slide finishes. This is a separate listener
            // from the one that shows the views.
            override fun onAnimationEnd(animation: Animator) { binding.xpDisplay.refresh() }
        })
    }
    return xpGroup
}

private fun startRewardAnimation(binding: ActivityRewardListBinding) {
    // The listener runs once the first marker range ends. It then switches to looping the range
    // between markers "3" and "4".
    binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Listeners are removed before replaying, so this end handler cannot run again for the
            // looping playback.
            binding.loadingAnimation.removeAllAnimatorListeners()
            binding.loadingAnimation.setMinFrame("3")
            binding.loadingAnimation.setMaxFrame("4")
            binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
            binding.loadingAnimation.playAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    })
    binding.loadingAnimation.playAnimation()

    // The reward sequence is timed from the Lottie start, not its end. Counting from onCreate, the
    // title starts near 630ms and the button and list near 930ms.
    binding.loadingAnimation.postDelayed({ playRewardSequence(binding) }, 330)
}

// 标题先进场，300ms 后按钮与收益列表进场
private fun playRewardSequence(binding: ActivityRewardListBinding) {
    val titleGroup = buildTitleEnterAnimator(binding)
    val xpGroup = buildXpExitAnimator(binding)

    // The delay is posted on the loading view, so the button and list start 300ms after the title,
    // midway through the title's 500ms keyframes.
    binding.loadingAnimation.postDelayed({ startDelayed(xpGroup) }, 300)
    titleGroup.start()
}

private fun onRewardClicked(
    activity: RewardListActivity,
    entity: LessonFinishState,
    it: View
) {
    // Activities of this screen's runtime class are finished before the jump chain starts.
    ActivityStack.finishActivities(activity::class.java)
    LessonRouter.startJumpChain(entity)
}
