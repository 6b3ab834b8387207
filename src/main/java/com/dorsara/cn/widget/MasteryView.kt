/*
 * Lays out four horizontal bars, one per count passed to updateMastery, with each bar's width a
 * share of the container. Each count's proportional width is computed first. Any visible bar too
 * narrow for its number is pinned to the minimum width its text needs, and its count and width are
 * taken out of the pool. The remaining bars then share what is left, because ProportionCalculator
 * reads the same mutable total and full-width boxes that updateMastery reduces. The final
 * fractions are applied through a ConstraintSet and passed to percentView as whole percentages.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.DimenUtils
import app.databinding.LayoutMasteryBinding
import kotlin.jvm.internal.Ref

class MasteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {


    /**
     * Assigned once in init, where the layout is inflated and attached to this FrameLayout as its
     * child.
     */
    private var binding: LayoutMasteryBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mastery, this, true)
    }

    fun updateMastery(master: Int, good: Int, normal: Int, bad: Int) {

        // Boxed so that the ProportionCalculator built below sees later reductions of the total
        // and of the full width.
        val totalTrans = Ref.IntRef()
        totalTrans.element = master + good + normal + bad
        val max = Ref.FloatRef(); // 得到容器的总长度 用该长度代表 100%
        max.element = 1F

        val set = ConstraintSet()
        set.clone(binding.masteryMain)

        val scaler = ProportionCalculator(totalTrans, max)
        val barUpdater = BarUpdater(set, scaler)

        // Hides zero counts, sets each label's text and returns its share of the full width
        // against the original total, e.g. 5 of 100 gives 0.05.
        val masterW = barUpdater.updateBar(binding.text1, master)
        val goodW = barUpdater.updateBar(binding.text2, good)
        val normalW = barUpdater.updateBar(binding.text3, normal)
        val badW = barUpdater.updateBar(binding.text4, bad)

        // Minimum share each label needs: its text width plus 10 dp, as a fraction of the
        // container's measured width from the last layout pass.
        var masterPercentShowMinW =
            (binding.text1.paint.measureText(master.toString()) + DimenUtils.dpToPx(10)) / binding.masteryMain.measuredWidth
        var goodPercentShowMinW =
            (binding.text2.paint.measureText(good.toString()) + DimenUtils.dpToPx(10)) / binding.masteryMain.measuredWidth
        var normalPercentShowMinW =
            (binding.text3.paint.measureText(normal.toString()) + DimenUtils.dpToPx(10)) / binding.masteryMain.measuredWidth
        var badPercentShowMinW =
            (binding.text4.paint.measureText(bad.toString()) + DimenUtils.dpToPx(10)) / binding.masteryMain.measuredWidth

        ////////////////////////////////////////////////////////////////////////
        ///////////////////////////////正式更新的逻辑///////////////////////////
        ////////////////////////////////////////////////////////////////////////

        /**
         * 宽度能计算出来显示文字 则不会调用，
         */
        var masterD = false
        // 如果按比例分配宽度小于 显示值需要的最小宽度
        if (masterW != 0F && masterW < masterPercentShowMinW) {
            // Pins this bar at its text minimum, then removes its count from the total and its
            // width from the remaining full width, so the unpinned bars split only what is left.
            set.constrainPercentWidth(binding.text1.id, masterPercentShowMinW)
            totalTrans.element = totalTrans.element - master
            max.element = max.element - masterPercentShowMinW
            masterD = true
        } else {
            // Zero here marks the bar as unpinned; the second pass below overwrites it with the
            // rescaled share.
            masterPercentShowMinW = 0F
        }

        var goodD = false
        if (goodW != 0F && goodW < goodPercentShowMinW) {
            set.constrainPercentWidth(binding.text2.id, goodPercentShowMinW)
            totalTrans.element = totalTrans.element - good
            max.element = max.element - goodPercentShowMinW
            goodD = true
        } else {
            goodPercentShowMinW = 0F
        }

        var normalD = false
        if (normalW != 0F && normalW < normalPercentShowMinW) {
            set.constrainPercentWidth(binding.text3.id, normalPercentShowMinW)
            totalTrans.element = totalTrans.element - normal
            max.element = max.element - normalPercentShowMinW
            normalD = true
        } else {
            normalPercentShowMinW = 0F
        }
        var badD = false
        if (badW != 0F && badW < badPercentShowMinW) {
            set.constrainPercentWidth(binding.text4.id, badPercentShowMinW)
            totalTrans.element = totalTrans.element - bad
            max.element = max.element - badPercentShowMinW
            badD = true
        } else {
            badPercentShowMinW = 0F
        }


        // Rescales each unpinned bar against the reduced pool. Example: counts 90, 5, 5 and 0,
        // where each 5 needs 0.133. Both 5s are pinned, leaving total 90 and full 0.734, so master
        // gets 90/90 × 0.734 = 0.734.
        if (!masterD) {
            masterPercentShowMinW = scaler.scale(master)
            set.constrainPercentWidth(
                binding.text1.id, masterPercentShowMinW
            )
        }


        if (!goodD) {
            goodPercentShowMinW = scaler.scale(good)
            set.constrainPercentWidth(
                binding.text2.id, goodPercentShowMinW
            )
        }

        if (!normalD) {
            normalPercentShowMinW = scaler.scale(normal)
            set.constrainPercentWidth(
                binding.text3.id, normalPercentShowMinW
            )
        }

        if (!badD) {
            badPercentShowMinW = scaler.scale(bad)
            set.constrainPercentWidth(
                binding.text4.id, badPercentShowMinW
            )
        }

        set.applyTo(binding.masteryMain)
        // Sends the final fractions as truncated whole percentages; in the example above this
        // gives 73, 13, 13 and 0.
        binding.percentView.setCounts(
            PercentConverter.toPercent(masterPercentShowMinW),
            PercentConverter.toPercent(goodPercentShowMinW),
            PercentConverter.toPercent(normalPercentShowMinW),
            PercentConverter.toPercent(badPercentShowMinW)
        )
        requestLayout()
    }

    /**
     * Writes visibility into the shared ConstraintSet, which affects the views only once
     * updateMastery calls applyTo.
     */
    private class BarUpdater(private val set: ConstraintSet, private val calculator: ProportionCalculator) {
        /**
         * 设置条形的可见性和文字，并返回按比例计算的宽度
         */
        fun updateBar(view: TextView, value: Int): Float {
            if (value == 0) {
                set.setVisibility(view.id, View.GONE)
            } else {
                set.setVisibility(view.id, View.VISIBLE)
                view.setText(value.toString())
                return calculator.scale(value)
            }
            return 0F
        }
    }

    private class ProportionCalculator(
        private val total: Ref.IntRef, private val full: Ref.FloatRef
    ) {
        /**
         * Divides by the current total and multiplies by the current full width, both read at call
         * time, so results change after updateMastery reduces them.
         */
        fun scale(value: Int): Float {
            return ((value * 1F) / total.element) * full.element
        }
    }

    private object PercentConverter {
        fun toPercent(percent: Float): Int {
            // Truncates toward zero, so 0.734 becomes 73.
            return (percent * 100).toInt()
        }
    }

}
