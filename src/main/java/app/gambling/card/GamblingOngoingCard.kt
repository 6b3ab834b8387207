/*
 * Displays a streak mission in progress. The title says whether today's task is done, the progress
 * view is refreshed while the mission is not complete, and a countdown runs to the expiry time.
 * setRewardData derives all of this from one calculated info value, and a null mission leaves the
 * views as they were.
 */
package app.gambling.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.GamblingOngoingCardBinding
import app.util.DeviceInfo
import com.dorsara.cn.R

class GamblingOngoingCard: FrameLayout, RewardCard {
    private var binding: GamblingOngoingCardBinding
    /**
     * Replaced on each setRefreshCallback call, so only the latest callback is kept.
     */
    private var pendingCallback: (() -> Unit)? = null
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_gambling_ongoing_card,
            this,
            true
        )
        clipChildren = false
    }

    override val viewType: Int
        get() = 3

    override fun setJoinCallBack(cb: () -> Unit) {
    }

    override fun setDismissCallBack(cb: () -> Unit) {
    }

    override fun setRefreshCallback(cb: () -> Unit) {
        pendingCallback = cb
    }

    override fun setClaimCallback(cb: (View) -> Unit) {
    }

    override fun setExtendCallback(cb: () -> Unit) {
    }

    override fun setRewardData(streakMission: StreakMission?) {
        streakMission?.let {
            val info = it.calculateLawfulSuccDaysAndRemainDays()
            if (info.isCurrentDaySucc) {
                binding.titleView.text = context.getString(R.string.bet_task_done)
            } else {
                binding.titleView.text = context.getString(R.string.bet_task_undone)
            }
            // Once the mission counts as complete, the progress view keeps whatever it last
            // showed.
            if (!it.isMissionComplet(info)) {
                binding.progressView.updateProgress(it.getMissionStage(), it.getUIState(info))
            }
            // Set on every non-null call, whether the mission is complete or not, and
            // allowDowntoNagetive is not changed here.
            binding.countDownView.setTimeRange(DeviceInfo.getGlobalTime()/1000, it.getExpireAt())
        }
    }
}
