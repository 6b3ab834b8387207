/*
 * A compound view that shows a badge, its title, a progress bar and a "value / total unit" label,
 * then animates the progress. bind sets the start state at from, and animateProgress later runs
 * the counter and the bar from from to to together. bind must come first, because animateProgress
 * reads the from, to and total fields that bind stores.
 */
package app.badge.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.badge.Badge
import app.databinding.LayoutBadgeProgressViewBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import com.dorsara.cn.R

class BadgeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: LayoutBadgeProgressViewBinding
    var from = 0
    var to = 0
    var total = 0
    var unit = ""

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_badge_progress_view, this, true)
    }

    /**
     * The label turns golden once value reaches total and otherwise uses the theme's primary
     * color. The value is wrapped in <hl> tags so highlightText colors only the number; for
     * example, 5 of 5 shows a golden 5.
     */
    private fun updateLabel(value: Int, total: Int) {
        val thresholdColor = if (value >= total) {
            context.getColorCompat(R.color.colorTextGolden)
        } else {
            context.getThemeColor(R.attr.colorThemePrimary)
        }
        binding.subtitleText.text = "<hl>$value</hl> / $total $unit".highlightText(
            color = thresholdColor
        )
    }

    fun bind(badge: Badge, size: Int, from: Int, to: Int, total: Int) {
        this.from = from
        this.to = to
        this.total = total
        binding.badgeView.updateBadge(badge, size, true)
        // unit is stored before updateLabel at the end of bind because the label text reads it.
        unit = badge.getBadgeProgressUnit(context)
        binding.titleText.setText(badge.config.titleRes)
        // The bar starts at from, not to, so that animateProgress has room to grow it.
        binding.progressBar.setProgress(from, total)
        updateLabel(from, total)
    }


    /**
     * Both animators last 1000 ms, so the number and the bar finish together. The bar gets
     * fractions of total; for example, from 3, to 6 and total 12 animates 0.25 to 0.5. The zero
     * check keeps those fractions finite.
     */
    fun animateProgress() {
        // 总进度为0时不执行动画
        if (total == 0) return

        // 数字动画
        val numberAnimator = ValueAnimator.ofInt(from, to).apply {
            duration = 1000
            addUpdateListener { listener ->
                val value = listener.animatedValue as Int
                // The label is redrawn and recolored on each frame, so it turns golden on the
                // frame where the count reaches total.
                updateLabel(value, total)
            }
        }

        // 进度条动画
        val progressAnimator = ValueAnimator.ofFloat(
            from / total.toFloat(),
            to / total.toFloat()
        ).apply {
            duration = 1000
            addUpdateListener { listener ->
                val value = listener.animatedValue as Float
                binding.progressBar.setFloatProgress(value)
            }
        }

        // 同时执行两个动画
        AnimatorSet().apply {
            playTogether(progressAnimator, numberAnimator)
            start()
        }
    }
}
