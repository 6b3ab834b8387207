/*
 * Shows a streak mission that has failed, with a progress view built from the mission's stage and
 * UI state and a countdown toward the mission's failed-at time that may run below zero. The layout
 * is inflated into the card itself in the constructor, and setRewardData fills it from one
 * calculated info value. Of the callbacks, only join and dismiss are wired, each to a different
 * view, and a null mission leaves the views unchanged.
 */
package app.gambling.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.GamblingFailedCardBinding
import app.ui.util.setOnClickBlock
import app.util.DeviceInfo
import com.dorsara.cn.R

class GamblingFailedCard: FrameLayout,RewardCard {
    private var binding: GamblingFailedCardBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_gambling_failed_card,
            this,
            true
        )
        // Turned off so the inflated children can draw outside this frame's bounds.
        clipChildren = false
    }

    override fun setRewardData(streakMission: StreakMission?) {
        streakMission?.let {
            // Computed once and passed to both getUIState and getMissionFailedAt, so the progress
            // and the countdown read the same result.
            val info = it.calculateLawfulSuccDaysAndRemainDays()
            binding.missionProgress.updateProgress(it.getMissionStage(), it.getUIState(info))
            binding.countDownView.allowDowntoNagetive = true
            binding.countDownView.setTimeRange(
                DeviceInfo.getGlobalTime() / 1000,
                it.getMissionFailedAt(info)
            )
        }

    }

    override val viewType: Int
        get() = 1

    override fun setJoinCallBack(cb: () -> Unit) {
        binding.secondCardView.setOnClickBlock {
            cb()
        }
    }

    override fun setDismissCallBack(cb: () -> Unit) {
        binding.cardView.setOnClickListener {
            cb()
        }
    }

    override fun setRefreshCallback(cb: () -> Unit) {
    }

    override fun setClaimCallback(cb: (View) -> Unit) {
    }

    override fun setExtendCallback(cb: () -> Unit) {
    }
}
