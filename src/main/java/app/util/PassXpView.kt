/*
 * Shows an XP line made of a text prefix, a base XP number and an optional bonus line, and lays
 * the two text labels out at one shared width. showXp measures the numbers and texts with the
 * value label's paint and sizes both number labels to the wider number. It then uses a
 * ConstraintSet to hold both text labels between a common minimum and the room left on screen.
 * When animate is set, the numbers start at half their value and count up to the full value over
 * 1500 ms while pulsing in scale.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.databinding.PassPageXpBinding
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setVisibleOrGone
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Inflates its layout into itself at construction, so showXp can be called as soon as the view
 * exists.
 */
class PassXpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {
    private val binding: PassPageXpBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_pass_page_xp_display, this, true)
    }

    fun showXp(
        prefix: String,
        subFix: String,
        baseXp: Int,
        bounceXp: Int,
        animate: Boolean = false
    ) {
        val p = binding.valueText.paint
        //算两个主数字中最大的宽度，单位固定的xp宽度和最大限制宽度
        val maxXpWidth = max(
            p.measureText(baseXp.toString()),
            if (bounceXp == 0) 0f else p.measureText(bounceXp.toString())
        )
        // Width reserved for the fixed unit text, measured together with its leading plus sign.
        val xpWidth = p.measureText("+${context.getString(R.string.xp)}")
        //两个数字标签设置相同宽度
        binding.baseXpNum.setWidth(maxXpWidth.roundToInt())
        binding.bounceXpNum.setWidth(maxXpWidth.roundToInt())
        //获取屏幕宽度，目标文本最大宽度
        val screenWidth = getScreenSize(context).x
        val margin = dpIntToPx(10)
        val paddingHorizontal = dpIntToPx(40)
        // Room for one label row: the screen width less a 10 dp margin and 40 dp of padding. The
        // number width and unit width are then subtracted to give targetTextWidth.
        val viewWidth = screenWidth - margin - paddingHorizontal
        val targetTextWidth = viewWidth - maxXpWidth - xpWidth

        //计算目标文本设定宽度
        val footerWidth = if (bounceXp == 0) 0f else p.measureText(subFix)
        // The shared width is the wider of the prefix and the bonus text, each capped at
        // targetTextWidth. For example, with targetTextWidth 800 px, a 300 px prefix and a 500 px
        // bonus text, targetWidth is 500, so both labels span 500 px and their numbers line up.
        // When bounceXp is 0, the bonus text counts as width 0.
        val targetWidth = max(min(p.measureText(prefix), targetTextWidth), min(footerWidth, targetTextWidth))
        binding.valueText.setText(prefix)
        binding.bounceXp.setText(subFix)
        if(animate){
            // Animated mode first shows half the value using integer division (15 shows 7), so the
            // count-up below starts from the number already on screen.
            binding.baseXpNum.setText((baseXp/2).toString())
            binding.bounceXpNum.setText((bounceXp/2).toString())
        }else{
            binding.baseXpNum.setText("$baseXp")
            binding.bounceXpNum.setText("$bounceXp")
        }
        binding.bounceXp.setVisibleOrGone(bounceXp != 0)
        binding.bounceXpInfoLayout.setVisibleOrGone(bounceXp != 0)
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        // Adding 0.5 before toInt rounds each pixel width to the nearest whole number. Both labels
        // get the same max and min, so they keep equal widths.
        set.constrainMaxWidth(R.id.base_xp, (targetTextWidth + 0.5f).toInt())
        set.constrainMinWidth(R.id.base_xp, (targetWidth + 0.5f).toInt())
        set.constrainMaxWidth(R.id.bounce_xp, (targetTextWidth + 0.5f).toInt())
        set.constrainMinWidth(R.id.bounce_xp, (targetWidth + 0.5f).toInt())
        set.applyTo(binding.rootLayout)
        requestLayout()
        if(animate){
            // The count-up starts inside the doOnGlobalLayout callback, which is registered after
            // the constraints are applied and requestLayout is called.
            binding.baseXpNum.doOnGlobalLayout {
                val start = baseXp/2
                val end = baseXp
                // max(..., 1) prevents integer division by zero when baseXp is 0. For baseXp 15:
                // start 7, gradient 8, pulse 1500/8 = 187 ms, run 8 times.
                val gradient = max((baseXp - baseXp/2),1)
                val animator = AnimatorFactory.animateScaleFloats(1500/gradient,binding.baseXpNum, true, true, 1f, 1.2f, 1.0f)
                animator.repeatCount = gradient - 1
                // The counter runs over the same 1500 ms as the pulses, which take 8 × 187 = 1496
                // ms for baseXp 15, so the two finish together.
                val animator2 = ValueAnimator.ofInt(start,end).apply {
                    duration = 1500
                    addUpdateListener {
                        binding.baseXpNum.setText("${it.animatedValue}")
                    }
                }
                AnimatorSet().apply {
                    playTogether(animator,animator2)
                    start()
                }

            }
            binding.bounceXpNum.doOnGlobalLayout {
                val start = bounceXp/2
                val end = bounceXp
                // A zero bonus starts no animation, because its views were already hidden by
                // setVisibleOrGone above.
                if(bounceXp != 0){
                    val gradient = max((bounceXp - bounceXp/2),1)
                    val animator = AnimatorFactory.animateScaleFloats(1500/gradient,binding.bounceXpNum, true, true, 1f, 1.2f, 1.0f)
                    animator.repeatCount = gradient - 1
                    val animator2 = ValueAnimator.ofInt(start,end).apply {
                        duration = 1500
                        addUpdateListener {
                            binding.bounceXpNum.setText("${it.animatedValue}")
                        }
                    }
                    AnimatorSet().apply {
                        playTogether(animator,animator2)
                        start()
                    }
                }
            }
        }
    }
}
