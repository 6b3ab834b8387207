/*
 * A summary card with a title, an optional icon and a headline number, plus an optional stack of
 * CountItemView rows underneath. The expected order is createItems to build the rows from a
 * title-to-count map, then bind to fill the card and attach those rows, then startAnimation.
 * startAnimation counts the headline up and starts every CountItemView row in detailViews. The
 * headline uses the same half-to-full count-up with scale pulses as CountItemView, applied to
 * titleText.
 */
package app.income.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.IncomeDetailViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R

class IncomeDetailView : FrameLayout {

    private val binding: IncomeDetailViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.income_detail_view,
            this,
            true
        )
    }

    /**
     * Holds the headline target as text. bind overwrites it and startAnimation parses it.
     */
    var countNum = "0"

    private fun updateNumber(countItemView: IncomeDetailView, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        countItemView.binding.titleText.text = value.toString()
    }

    fun startAnimation(){
        try {
            // A non-integer count throws here and skips only this view's own animation; the child
            // rows still animate after the try.
            countNum.toInt().let {
                // Count 1 gives middleValue 0 and pulseCount 1, so there is a single 1500 ms pulse
                // while the number goes from 0 to 1. A zero or negative count also ends up with
                // one pulse.
                val middleValue = it / 2
                // at least one pulse, so the pulse duration is always defined
                val pulseCount = (it - middleValue).coerceAtLeast(1)
                val suppose = 1500 / pulseCount
                val animatorBuy = AnimatorFactory.animateScaleFloats(
                    suppose,
                    binding.titleText,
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
                    addUpdateListener { updateNumber(this@IncomeDetailView, it) }
                }
                AnimatorSet().apply {
                    playTogether(animatorBuy, valueAnimator)
                    start()
                }
            }
        }catch (e:Exception){
            logMessage("runInTryCatch  " + e.message)
            e.printStackTrace()
        }
        // Only children that are CountItemView are animated. Any other views passed to bind stay
        // as they are.
        binding.detailViews.children.forEach {
            if (it is CountItemView) {
                it.startAnimation()
            }
        }
    }

    fun bind(title:String, iconId:Int?, count:String, subsViews:List<View>){
        binding.ysTextView.text=title
        countNum=count
        // With no icon id the icon is hidden with setGone. Nothing here shows it again when a
        // later bind passes an id.
        iconId?.let {
            binding.itemIcon.setImageResource(it)
        }?: binding.itemIcon.setGone()
        binding.titleText.text=""
        setVisibleOrGone(binding.detailViews, subsViews.isNotEmpty())
        // Existing children of detailViews are not cleared first, so each bind call appends its
        // views after any that were added earlier.
        subsViews.forEach {
            binding.detailViews.addView(it)
        }
    }

    companion object IncomeDetailFactory{
        /**
         * Builds one CountItemView per map entry, in the map's insertion order, passing the key as
         * the title and the value as the count.
         */
        fun createItems(context: Context,detail:LinkedHashMap<String,String>):List<CountItemView>{
            val views = mutableListOf<CountItemView>()

            detail.entries.forEachIndexed { index, entry ->
                val itemView = CountItemView(context)
                // The first row keeps its default layout params. Each later row gets a top margin
                // that spaces it from the row above.
                if(index != 0){
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度占满父容器
                        LinearLayout.LayoutParams.WRAP_CONTENT   // 高度自适应
                    ).apply {
                        topMargin = 10.dpIntToPx()  // 设置顶部间距为10dp
                    }
                    itemView.layoutParams=params
                }
                itemView.setTitleAndCount(entry.key,entry.value)
                views.add(itemView)
            }
            return views
        }
    }
}
