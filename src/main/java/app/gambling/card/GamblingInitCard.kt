/*
 * Shows the starting invitation card for a streak mission. The subtitle is filled once in the
 * constructor, and no mission data is read because setRewardData does nothing. Only the join
 * callback is wired, to a tap on cardView, and the other setters leave the card unchanged.
 */
package app.gambling.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.LayoutGamblingInitCardBinding
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

class GamblingInitCard: FrameLayout,RewardCard {
    private var binding: LayoutGamblingInitCardBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_gambling_init_card,
            this,
            true
        )
        // Filled here rather than in setRewardData, so the text stays fixed for the card's
        // lifetime with the values "7" and "6".
        binding.subtitleText.text = String.format(context.getString(R.string.bet_challenge_sub),"7", "6")
        clipChildren = false
    }

    override fun setRewardData(streakMission: StreakMission?) {
    }

    override val viewType: Int
        get() = 0

    override fun setJoinCallBack(cb: () -> Unit) {
        binding.cardView.setOnClickBlock {
            cb()
        }
    }

    override fun setDismissCallBack(cb: () -> Unit) {
    }

    override fun setRefreshCallback(cb: () -> Unit) {
    }

    override fun setClaimCallback(cb: (View) -> Unit) {
    }

    override fun setExtendCallback(cb: () -> Unit) {
    }
}
