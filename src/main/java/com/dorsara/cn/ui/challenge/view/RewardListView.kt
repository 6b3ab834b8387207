/*
 * A full-screen FrameLayout overlay that lists the rewards of a challenge. It inflates its layout
 * into itself, pads a divider to the status bar height and opens the coin intro screen from the
 * coin button. showRewards clears the list and then either waits for the claim view's idle
 * animation or proceeds at once. In both cases it fills the list and slides it up from the bottom
 * of the screen. resetRewards hides both layers, and setFinishCB wires the bottom button to a
 * caller callback.
 */
package com.dorsara.cn.ui.challenge.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.RewardListViewBinding
import app.gambling.card.RewardDetailView
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.util.ActivityStack
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.CoinIntroActivity

class RewardListView : FrameLayout {
    private val binding: RewardListViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.layout_reward_list_view, this, true
        )

        // Mutates the existing layout params in place during construction, before the view is
        // first laid out.
        binding.divider.layoutParams.apply {
            height = context.getStatusBarHeight()
        }

        setOnClickBlock(binding.coinBtn) {
            ActivityStack.startActivity(CoinIntroActivity::class.java)
        }
    }

    /**
     * Plays the animation between the markers given to setMinAndMaxFrame, then adds one full-width
     * RewardDetailView per item whose total is nonzero. An unknown type falls back to the coin
     * icon and label. For example, fromSteak 5, fromDM 0 and fromBet 2 give total 7 and a row,
     * while all zeros give no row.
     */
    private fun populateRewards(reward: List<RewardItem>) {
        binding.animation.setMinAndMaxFrame("2", "3", false)
        binding.animation.playAnimation()

        reward.forEach {
            if (it.total != 0) {
                val data = when (it.type) {
                    TYPE_COIN -> R.drawable.ic_coin_golden to R.string.goldcoins
                    TYPE_SHIELD -> R.drawable.ic_daily_sheild to R.string.shield
                    TYPE_SUPER_SHIELD -> R.drawable.ic_super_sheild to R.string.supershield
                    TYPE_XP_AMP -> R.drawable.ic_xp_amp to R.string.xp_amp
                    else -> R.drawable.ic_coin_golden to R.string.goldcoins
                }

                val rewardView = RewardDetailView(context)
                rewardView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rewardView.showRewards(
                    data.first,
                    data.second,
                    it.total,
                    it.fromSteak,
                    it.fromDM,
                    it.fromBet
                )

                binding.list.addView(rewardView)
            }
        }

    }

    /**
     * Clears earlier rows first so repeated calls do not stack them. With claimed true, the list
     * is filled only when the claim view's idle animation reports it has finished.
     */
    fun showRewards(claimed: Boolean, reward: List<RewardItem>) {
        binding.list.removeAllViews()
        if (claimed) {
            binding.claimView.show()
            binding.listLayout.setGone()
            binding.claimView.playIdleAnimation(finishCb = {
                populateRewards(reward)
                val animator = AnimatorFactory.animateTranslation(
                    300, binding.listLayout, false,
                    context.getScreenSize().y.toFloat(), 0F
                )
                animator.addListener(object : Animator.AnimatorListener {
                    // Fades the claim view out as the list starts moving, and un-hides the list,
                    // which the claimed path set to gone.
                    override fun onAnimationStart(animation: Animator) {
                        binding.claimView.fadeOut()
                        binding.listLayout.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                animator.start()
            })
        } else {
            binding.claimView.setGone()
            populateRewards(reward)

            // The list starts a full screen height (getScreenSize().y in pixels) below its place
            // and moves back to offset 0.
            val animator = AnimatorFactory.animateTranslation(
                300, binding.listLayout, false,
                context.getScreenSize().y.toFloat(), 0F
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Making the list visible only once the animator starts avoids showing it in
                    // its final place for a frame before the slide.
                    binding.listLayout.show()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
        }
    }

    /**
     * Returns the view to its empty state: both layers gone and no reward rows.
     */
    fun resetRewards() {
        binding.claimView.setGone()
        binding.listLayout.setGone()
        binding.list.removeAllViews()
    }

    /**
     * The given callback runs when the bottom button is tapped.
     */
    fun setFinishCB(cb: () -> Unit) {
        setOnClickBlock(binding.button) {
            cb()
        }
    }


    /**
     * One reward kind with its count per source. total is derived from the three source counts,
     * and populateRewards skips an item whose sources sum to zero.
     */
    class RewardItem {
        var type = TYPE_COIN
        var fromSteak = 0
        var fromDM = 0
        var fromBet = 0
        private var storedTotal = 0

        // The total is always the sum of its parts; the stored value is never read.
        var total: Int
            get() = fromSteak + fromDM + fromBet
            set(value) {
                storedTotal = value
            }
    }

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1
        /**
         * The TYPE_ values are matched in populateRewards to choose an icon and label.
         */
        const val TYPE_COIN = 0
        const val TYPE_SHIELD = 1
        const val TYPE_SUPER_SHIELD = 2
        const val TYPE_XP_AMP = 3
    }
}
