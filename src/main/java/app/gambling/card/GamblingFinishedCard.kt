/*
 * Renders a streak mission that has reached the end of a stage, choosing one of four looks in
 * setRewardData: claimed today, expired, final stage 3 done, or an earlier stage done with an
 * offer to extend. The first three show contentLayout and the last shows footerLayout. Both are
 * hidden first, so a repeated call with different data does not leave both visible. Taps on either
 * claim card go to the claim callback and taps on cardThree to the extend callback.
 */
package app.gambling.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.LayoutGamblingFinishedViewBinding
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.util.DeviceInfo
import com.dorsara.cn.R

class GamblingFinishedCard: FrameLayout, RewardCard {
    private var binding: LayoutGamblingFinishedViewBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_gambling_finished_view,
            this,
            true
        )
        clipChildren = false
    }

    override fun setRewardData(streakMission: StreakMission?) {
        streakMission?.let {
            // Both sections start gone, and exactly one branch below shows one of them again.
            binding.contentLayout.setGone()
            binding.footerLayout.setGone()
            val stage = streakMission.getMissionStage()
            // A non-null claimedAt takes priority over expiry and stage, so the card shows the
            // open-box badge and the claimed-today text with no countdown, star or claim card.
            if (streakMission.claimedAt != null) {
                // 今天已领奖了
                // 显示领取的文案
                binding.contentLayout.show()
                binding.countDownLeft.setInvisible()
                binding.starOne.setGone()
                binding.cardOne.setGone()
                binding.badge.setImageResource(R.drawable.ic_gm_open_box)
                binding.labelOne.text = context.getString(R.string.bet_claimed_today)
            } else {
                if (streakMission.isMissionExpire()) {
                    // 已过期，倒数计时，和超时
                    // 显示领取的文案
                    binding.contentLayout.show()
                    // Unlike the stage-done countdown further down, this one is allowed to go
                    // below zero.
                    binding.countDownLeft.allowDowntoNagetive = true
                    binding.countDownLeft.setTimeRange(
                        DeviceInfo.getGlobalTime() / 1000,
                        streakMission.getExpireAt()
                    )
                    binding.countDownLeft.show()
                    binding.cardOne.show()
                    binding.starOne.show()
                    // Stage 3 uses the final text with the literal "21", which is the same number
                    // stage*7 would give; other stages compute the number, so stage 2 gives "14".
                    binding.labelOne.text = if (streakMission.getMissionStage() == 3) {
                        val content = context.getString(R.string.bet_win_final)
                        String.format(content, "21")
                    } else {
                        val content = context.getString(R.string.bet_win)
                        String.format(content, (streakMission.getMissionStage() * 7).toString())
                    }

                } else {
                    // A stage 3 mission that has not expired gets the final text and starTwo, and
                    // its countdown is kept invisible.
                    if (stage == 3) {
                        binding.contentLayout.show()
                        binding.countDownLeft.setInvisible()
                        binding.cardOne.show()
                        binding.starTwo.show()
                        val content = context.getString(R.string.bet_win_final)
                        binding.labelOne.text = String.format(content, "21")

                    } else {
                        // 卡片二，完成卡片
                        binding.countDownRight.allowDowntoNagetive = false
                        binding.countDownRight.setTimeRange(
                            DeviceInfo.getGlobalTime() / 1000,
                            streakMission.getExpireAt()
                        )
                        // 显示第二个卡片
                        binding.footerLayout.show()
                        binding.labelTwo.text = String.format(
                            context.getString(R.string.bet_stage_done), (stage * 7).toString()
                        )
                        // Only stage 1 picks "5" and "16". Any other stage reaching this branch,
                        // such as 2, gets "4" and "27", and both values are passed with "7" into
                        // the extend text.
                        val earn = if (streakMission.getMissionStage() == 1) "5" else "4"
                        val min = if (streakMission.getMissionStage() == 1) "16" else "27"

                        binding.labelThree.text = String.format(
                            context.getString(R.string.bet_info_extend),
                            "7",
                            earn,
                            min
                        )
                    }
                }
            }

        }


    }

    override val viewType: Int
        get() = 2

    override fun setJoinCallBack(cb: () -> Unit) {
    }

    override fun setDismissCallBack(cb: () -> Unit) {
    }

    override fun setRefreshCallback(cb: () -> Unit) {
    }

    /**
     * Both claim cards pass the badge view to the callback, not the card that was tapped.
     */
    override fun setClaimCallback(cb: (View) -> Unit) {
        binding.cardOne.setOnClickBlock {
            cb(binding.badge)
        }
        binding.cardTwo.setOnClickBlock {
            cb(binding.badge)
        }
    }

    override fun setExtendCallback(cb: () -> Unit) {
        binding.cardThree.setOnClickBlock {
            cb()
        }
    }
}
