/*
 * A single titled counter row that, when started, counts its number up from half the target to the
 * target while the text pulses in scale. setTitleAndCount stores the count as a string and blanks
 * the number, so nothing is shown until startAnimation runs. startAnimation parses the count and
 * plays both animations together for 1500 ms.
 */
package app.income.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.IncomeDetailViewItemBinding
import app.ui.util.logMessage
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R

class CountItemView : FrameLayout {

    private val binding: IncomeDetailViewItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.income_detail_view_item,
            this,
            true
        )
    }

    /**
     * Kept as text and parsed only when the animation starts. A value that is not a whole number
     * leaves the blank text in place.
     */
    var countNum = "0"

    private fun updateNumber(
        countItemView: CountItemView,
        animator: ValueAnimator
    ) {
        val value = animator.animatedValue as Int
        countItemView.binding.textView.text = value.toString()
    }

    fun startAnimation() {
        try {
            countNum.toInt().let {
                // Worked example: count 10 gives middleValue 5 and pulseCount 5. Each pulse lasts
                // 300 ms and repeats 4 more times, filling the 1500 ms the number takes to climb
                // from 5 to 10. Because of integer division, count 3 starts from 1.
                val middleValue = it / 2
                // at least one pulse, so the pulse duration is always defined
                val pulseCount = (it - middleValue).coerceAtLeast(1)
                val suppose = 1500 / pulseCount
                val animatorBuy = AnimatorFactory.animateScaleFloats(
                    suppose,
                    binding.textView,
                    x = true,
                    y = true,
                    1f,
                    1.2f,
                    1f
                ).apply {
                    repeatCount = pulseCount - 1
                }
                val valueAnimator = ValueAnimator.ofInt(middleValue, it).apply {
                    duration = 1500
                    addUpdateListener { updateNumber(this@CountItemView, it) }
                }
                AnimatorSet().apply {
                    playTogether(animatorBuy, valueAnimator)
                    start()
                }
            }
        } catch (e: Exception) {
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
    }

    fun setTitleAndCount(title:String,count:String){
        countNum=count
        binding.ysTextView.text=title
        binding.textView.text=""
    }
}
