/*
 * Shows the coin reward screen after a lesson, in one of two modes. onCreate reads the screen
 * metrics and the intent extras first, because both layout setups size their views from these
 * fields. It then runs either the chest setup or the daily-coin setup. Each setup sizes its Lottie
 * views and backgrounds relative to screen width, places them vertically through applyHeight, and
 * fills in the title and reward text. Each also plays a coin sound and starts its animations. Back
 * presses are ignored, so the Continue button is the way out.
 */
package com.dorsara.cn.ui.common

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.ui.util.dp
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.logError
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setLayoutSize
import app.ui.util.setTopMargin
import app.ui.util.show
import ai.review.mission.UserDataRepository
import app.databinding.CoinRewardBinding
import app.util.ActivityStack
import app.util.DeviceInfo
import app.ui.widget.AnimatorFactory

/**
 *
 * 日连续获得奖励
 *
 *
 */
class CoinRewardActivity : MainActivity() {

    /**
     * Screen height in pixels, filled in onCreate before either setup runs; every size and margin
     * below derives from this and the next two fields, so they are zero until then.
     */
    var screenHeight = 0

    var screenWidth = 0

    var statusBarHeight = 0

    var isTablet = false
    var binding: CoinRewardBinding? = null

    /**
     * Lesson result taken from the intent bundle; stays null if the extra is missing or not this
     * type, and then neither setup sets any reward text or plays a sound.
     */
    var static: LessonFinishState? = null

    val userRepository = UserDataRepository()

    /**
     * Chooses between setupChestLayout and setupCoinLayout; false when the extra is absent.
     */
    var isChestMode = false

    /**
     * Only read in chest mode, where it picks the streak reward over the total reward.
     */
    var isStreak = false

    var content = ""

    /**
     * In chest mode the badge is made invisible rather than gone, so it keeps its size for
     * placement and stays hidden until the scale animation starts.
     */
    private fun setupChestLayout() {
        binding?.apply {
            setGone(animation)
            setInvisible(badge)
            setTopMargin(frameTwo, statusBarHeight)
            setGone(frame)
            coinAnimation.setAnimation("lottie/chest.json")
            // Vertical area that applyHeight's ratios refer to: the screen minus 75dp and the
            // status bar.
            val containerHeight = screenHeight - 75.dp - statusBarHeight
            coinAnimation.layoutParams.width = ((if (isTablet) 0.42f else 0.6f) * screenWidth).toInt()
            // On a phone 1080 px wide, the badge is 1.33 × 1080 = 1436 px wide and 0.719 × 1436.4
            // ≈ 1032 px tall, wider than the screen.
            val badgeScale = if (isTablet) 0.9f else 1.33f
            val badgeWidth = badgeScale * screenWidth
            val badgeHeight = 0.719f * badgeWidth
            setLayoutSize(badge, badgeWidth.toInt(), badgeHeight.toInt())
            applyHeight(badge, badgeHeight.toInt(), 0.32f, containerHeight, statusBarHeight)
            // The chest is placed using 80% of its width as its height, e.g. 0.6 × 1080 × 0.8 =
            // 518 px on a phone. In chest mode the result becomes the divider's height, not a top
            // margin.
            val chestWidth = (if (isTablet) 0.42f else 0.6f) * screenWidth * 0.8f
            applyHeight(coinAnimation, chestWidth.toInt(), 0.32f, containerHeight, statusBarHeight, true, divider)

            // Badge grows from 0 to 1.2× and settles at 1.1× over 400 ms, starting after the 300
            // ms delay below.
            val animator = AnimatorFactory.animateHolders(badge,
                duration = 400,
                AnimatorFactory.createFloatHolder(View.SCALE_X, 0f, 1.2f, 1.1f),
                AnimatorFactory.createFloatHolder(View.SCALE_Y, 0f, 1.2f, 1.1f),
                )
            animator.startDelay = 300
            animator.addListener(object : Animator.AnimatorListener {
                // Both the badge reveal and the chest Lottie wait for the delayed start, so they
                // appear together.
                override fun onAnimationStart(animation: Animator) {
                    show(badge)
                    coinAnimation.playAnimation()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            animator.start()
            // let is called on a nullable value, so it may be null; hence the safe calls inside.
            static?.coinPageInfo.let {
                val reward = if (isStreak) it?.streakReward else it?.totalReward
                reward?.let {
                    playRewardSound(reward.reward)
                    // Rewards under 20 use the mscoins_less string and all others mscoins_more,
                    // each formatted with the amount.
                    content = if (reward.reward < 20) {
                        String.format(getString(R.string.mscoins_less), reward.reward)
                    } else {
                        String.format(getString(R.string.mscoins_more), reward.reward)
                    }
                    titleText.text = getString(R.string.ms_moti_1)
                    rewardText.text = content
                }
            }
        }
    }

    /**
     * In coin mode the three icon backgrounds and the frame are shown, and the reward comes from
     * dailyReward regardless of isStreak.
     */
    private fun setupCoinLayout() {
        binding?.apply {
            setGone(badge)
            show(animation)
            setTopMargin(frameTwo, statusBarHeight)
            coinAnimation.setAnimation("lottie/coin.json")
            val containerHeight = screenHeight - 75.dp - statusBarHeight
            coinAnimation.layoutParams.width = ((if (isTablet) 0.42f else 0.6f) * screenWidth).toInt()
            applyHeight(coinAnimation, ((if (isTablet) 0.42f else 0.6f) * screenWidth).toInt(), 0.32f, containerHeight, statusBarHeight)
            applyHeight(animation, (0.587f * screenWidth).toInt(), 0.32f, containerHeight, statusBarHeight)

            show(frame)

            // Three square icons, e.g. on a 1080 px phone: 756, 986 and 1216 px per side.
            scaleCoinBg(this@CoinRewardActivity, icon, if (isTablet) 0.49f else 0.7f)
            scaleCoinBg(this@CoinRewardActivity, iconTwo, if (isTablet) 0.64f else 0.913f)
            scaleCoinBg(this@CoinRewardActivity, iconThree, if (isTablet) 0.79f else 1.126f)

           // Posted so it runs after onCreate returns. refreshBgLayout passes a null height, so
           // frame's measured height is used, and that is zero before any measure pass.
           frame.post {
               refreshBgLayout(this@CoinRewardActivity, this, containerHeight)
            }

            static?.coinPageInfo.let {
                val reward = it?.dailyReward
                reward?.let { reward ->
                    playRewardSound(reward.reward)
                    // itemPrefix is compared as the string "20". Amounts above 1 are formatted
                    // into the text; 1 or less uses the unformatted string.
                    content = if (reward.itemPrefix == "20") {
                        if (reward.reward > 1) {
                            String.format(getString(R.string.daycoins), reward.reward)
                        } else {
                            getString(R.string.daycoins_1)
                        }
                    } else {
                        if (reward.reward > 1) {
                            String.format(getString(R.string.moredaycoins_1), reward.reward)
                        } else {
                            getString(R.string.moredaycoins_1)
                        }
                    }
                    val request = reward.request
                    // Titles for a request under 50 use dayxp_moti_1, others dayxp_moti_2.
                    titleText.text = if (request < 50) {
                        String.format(getString(R.string.dayxp_moti_1), request)
                    } else {
                        String.format(getString(R.string.dayxp_moti_2), request)
                    }
                    rewardText.text = content
                }
            }
            animation.playAnimation()
            coinAnimation.playAnimation()
        }
    }

    // Positions a view vertically inside the area below the status bar; in chest mode the
    // computed value is applied as the height of the given spacer view instead.
    private fun applyHeight(
        view: View,
        height: Int?,
        ratio: Float,
        containerHeight: Int,
        barHeight: Int,
        isChest: Boolean = false,
        chestView: View? = null
    ) {
        // The margin centres the view at ratio × containerHeight below the status bar. Example:
        // containerHeight 1600, ratio 0.32, h 400, barHeight 60 gives 512 − 200 + 60 = 372.
        val h = height ?: view.measuredHeight
        val margin = ((containerHeight * ratio).toInt() - h * 0.5f).toInt() + barHeight
        if (isChest) {
            chestView?.layoutParams?.height = margin
            // Reassigning layoutParams makes the view request a new layout, so the changed height
            // takes effect.
            chestView?.layoutParams = chestView?.layoutParams
        } else {
            setTopMargin(view, margin)
        }
    }

    companion object {
        /**
         * The frame is centred at 35% of the container, a little below the 32% used for the
         * animations.
         */
        private fun refreshBgLayout(activity: CoinRewardActivity, bind: CoinRewardBinding, containerHeight: Int) {
            activity.applyHeight(bind.frame, null, 0.35f, containerHeight, activity.statusBarHeight)
            bind.frame.requestLayout()
        }

        private fun scaleCoinBg(activity: CoinRewardActivity, view: View, screenRatio: Float) {
            val iconSize = (activity.screenWidth * screenRatio).toInt()
            setLayoutSize(view, iconSize, iconSize)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_reward)

        // Read before setupChestLayout or setupCoinLayout, both of which depend on these values.
        screenHeight = this.getScreenSize().y
        screenWidth = this.getScreenSize().x
        statusBarHeight = this.getStatusBarHeight()
        isTablet = DeviceInfo.isTablet(this)
        // A missing bundle (via !!) or a failed cast is caught and logged. Then the remaining
        // extras are not read, so the coin layout shows with no reward text.
        try {
            intent.getBundleExtra("key_bundle")!!.run {
                static = getSerializable("key_lesson_pass_static") as LessonFinishState
            }
            isChestMode = intent.getBooleanExtra("key_is_chest_mode", false)
            isStreak = intent.getBooleanExtra("key_is_streak", false)
        } catch (e: Exception) {
            logError("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }

        if (isChestMode) {
            setupChestLayout()
       } else {
            setupCoinLayout()
       }

        binding?.apply {
            frameTwo?.setOnClickListener {
                ActivityStack.startActivity(CoinIntroActivity::class.java)
            }
            // Back is off on this screen: Continue leaves it.
            lessonButton.setOnClickListener {
                ActivityStack.finishActivities(CoinRewardActivity::class.java)
            }
        }

    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }
    /**
     * Amounts below 5 play the single-coin sound, others the amount sound. Nothing plays if
     * soundPoolManager is null.
     */
    fun playRewardSound(reward: Int) {
        if (reward < 5) {
            soundPoolManager?.playSingleCoin()
        } else {
            soundPoolManager?.playAmountCoin()
        }
    }
}
