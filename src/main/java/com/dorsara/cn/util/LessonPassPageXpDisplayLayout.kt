/*
 * Shows a base XP row and an optional bonus XP row, each a label plus a number, inside a layout
 * inflated at construction. showXp measures the texts with the base label's paint, gives both
 * number views one shared width, and caps both labels to the screen width left over, applying
 * those bounds through a ConstraintSet. On request it starts each number at half its value and
 * counts it up over 1500 ms while pulsing its scale. The bonus row is hidden and not animated when
 * bonusXp is 0.
 */
package com.dorsara.cn.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.DimenUtils as DisplayUtil
import app.ui.util.ViewVisibilityUtil
import app.databinding.PassPageXpBinding
import app.ui.widget.AnimatorFactory
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 课程 pass page 中的xp显示
 * */
class LessonPassPageXpDisplayLayout @JvmOverloads constructor(
    @NonNull context: Context,
    @Nullable attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {
    /**
     * Inflated once and attached to this FrameLayout; every view that showXp touches comes from
     * this binding.
     */
    private val binding: PassPageXpBinding = let {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(
            inflater,
            R.layout.layout_pass_page_xp_display,
            this,
            true
        )
    }

    /**
     * Each call rewrites the texts, the row visibility and the label width bounds before any
     * animation starts.
     */
    fun showXp(
        prefix: String,
        subFix: String,
        baseXpNumber: Int,
        bonusXp: Int,
        doAnimationFromHalf: Boolean = false
    ) {
        val numBuffer = 0.5f
        val xpSuffer = context.getString(R.string.xp)
        val xpSuffer2="+$xpSuffer"
        val paint=binding.baseXp.paint
        // The bonus number is left out when bonusXp is 0 because its row will be hidden. The wider
        // number sets one width for both number views so the columns line up.
        val xpNumWidth = max(
            paint.measureText(baseXpNumber.toString()),
            if(bonusXp==0) 0f else paint.measureText(bonusXp.toString())
        )
        val xpNumSuffix2Width = paint.measureText(xpSuffer2)
        binding.baseXpNum.width = xpNumWidth.roundToInt()
        binding.bounceXpNum.width = xpNumWidth.roundToInt()

        // room left for the name labels after margins, number and suffix
        val maxWidth =
            DisplayUtil.getScreenSize(context).x - DisplayUtil.dpToPx(10) - DisplayUtil.dpToPx(40) - xpNumWidth - xpNumSuffix2Width

        val maxTextWidth = maxWidth
        // Both labels get the same minimum width: the wider of the two label texts, each capped at
        // maxTextWidth, so the numbers after them start at one x position. For example, a 120 px
        // prefix, a 90 px subFix and a 300 px cap give 120 px.
        val minTextWidth = max(
            minOf(paint.measureText(prefix), maxTextWidth),
            minOf(if (bonusXp == 0) 0f else paint.measureText(subFix), maxTextWidth)
        )

        binding.baseXp.text = prefix
        binding.bounceXp.text = subFix
        if (doAnimationFromHalf) {
            // Integer division rounds down, so 15 shows 7, which matches the start of the count-up
            // range below.
            binding.baseXpNum.text = (baseXpNumber / 2).toString()
            binding.bounceXpNum.text = (bonusXp / 2).toString()
        } else {
            binding.baseXpNum.text = baseXpNumber.toString()
            binding.bounceXpNum.text = bonusXp.toString()
        }

        ViewVisibilityUtil.setVisible(binding.bounceXp, bonusXp != 0)
        ViewVisibilityUtil.setVisible(binding.bounceXpInfoLayout, bonusXp != 0)

        val constraintSet= ConstraintSet()
        // The clone copies the root layout's current constraints, so applying the set changes only
        // the four width bounds.
        constraintSet.clone(binding.rootLayout)
        // Adding numBuffer before toInt rounds to the nearest pixel instead of truncating, so
        // 119.6 becomes 120.
        constraintSet.constrainMaxWidth(R.id.base_xp,(maxTextWidth+numBuffer).toInt())
        constraintSet.constrainMinWidth(R.id.base_xp,(minTextWidth+numBuffer).toInt())
        constraintSet.constrainMaxWidth(R.id.bounce_xp,(maxTextWidth+numBuffer).toInt())
        constraintSet.constrainMinWidth(R.id.bounce_xp,(minTextWidth+numBuffer).toInt())
        constraintSet.applyTo(binding.rootLayout)
        requestLayout()
        if (doAnimationFromHalf) {
            ViewVisibilityUtil.runWhenLaidOut(binding.baseXpNum) {
                val range = baseXpNumber / 2..baseXpNumber
                // The number of steps is the span of the range, at least 1. For example,
                // baseXpNumber 15 gives the range 7..15, num 8, t 187 ms and repeatCount 7, so 8
                // pulses take about 1496 ms. For 0 the range is 0..0, num is 1 and there is one
                // 1500 ms pulse.
                val num = (baseXpNumber - baseXpNumber / 2).coerceAtLeast(1)
                val t = 1500 / num
                val bounceAnim =
                    AnimatorFactory.animateScaleFloats(
                        t,
                        binding.baseXpNum,
                        true,
                        true,
                        1.0f,
                        1.2f,
                        1.0f
                    )
                // One bounce per counted step, so the pulses follow the 1500 ms count-up.
                bounceAnim.repeatCount = num - 1

                // ofInt yields integers between the bounds over the duration, and the listener
                // writes each one, ending on baseXpNumber.
                val firstNumCountUpAnimator = ValueAnimator.ofInt(range.first, range.last)
                firstNumCountUpAnimator.duration = 1500
                firstNumCountUpAnimator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    binding.baseXpNum.text = "$value"
                }
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                   bounceAnim,
                    firstNumCountUpAnimator
                )
                animatorSet.start()
            }

            ViewVisibilityUtil.runWhenLaidOut(binding.bounceXpNum) {
                // With no bonus nothing is animated here; the bonus row was already hidden above.
                if (bonusXp != 0) {

                    val secondRange = bonusXp / 2..bonusXp
                    // The same timing rule applies to the bonus number: bonusXp 5 gives the range
                    // 2..5, num 3 and t 500 ms.
                    val num = (bonusXp - bonusXp / 2).coerceAtLeast(1)
                    val t = 1500 / num

                    val bounceAnim =
                        AnimatorFactory.animateScaleFloats(
                            t,
                            binding.bounceXpNum,
                            true,
                            true,
                            1.0f,
                            1.2f,
                            1.0f
                        )
                    bounceAnim.repeatCount = num - 1
                    val secondNumCountUpAnimator =
                        ValueAnimator.ofInt(secondRange.first, secondRange.last)
                    secondNumCountUpAnimator.duration = 1500
                    secondNumCountUpAnimator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        binding.bounceXpNum.text = "$value"
                    }
                    val secondNumCountSet = AnimatorSet()
                    secondNumCountSet.playTogether(
                        bounceAnim,
                        secondNumCountUpAnimator
                    )
                    secondNumCountSet.start()
                }
            }

        }
    }
}
