/*
 * Inflates a reward detail layout into itself and fills it through showRewards, which sets an icon
 * and amount text and lists four bonus values.
 */
package app.gambling.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.RewardDetailViewBinding
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class RewardDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: RewardDetailViewBinding = run {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate<RewardDetailViewBinding>(
            inflater, R.layout.layout_reward_detail_view, this, true
        )
    }

    /**
     * Each value is shown with a leading plus, so 0 reads as +0. The daily mission, streak and bet
     * rows are hidden when contentXp, descXp or titleXp is 0, while the row for timeXp is never
     * toggled here.
     */
    fun showRewards(iconRes: Int, textRes: Int, timeXp: Int, descXp: Int, contentXp: Int, titleXp: Int) {
        binding.amountText.setText(textRes)
        binding.iconImage.setImageResource(iconRes)
        binding.timeText.text = "+$timeXp"
        binding.descText.text = "+${descXp}"
        binding.titleText.text = "+${titleXp}"
        binding.contentText.text = "+${contentXp}"
        binding.dailyMissionLayout.setVisibleOrGone(contentXp != 0)
        binding.streakLayout.setVisibleOrGone(descXp != 0)
        binding.betLayout.setVisibleOrGone(titleXp != 0)
    }
}
