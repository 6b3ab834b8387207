/*
 * Shows how far a time range is from its deadline as short localized text over a gradient, with an
 * orange style before the deadline and a disabled style after it. Callers pass the range to
 * setTimeRange, which stores it and rebuilds the text once. The view does not refresh itself as
 * time passes.
 */
package com.dorsara.cn.ui.challenge.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.MissionCountdownBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.DateUtils
import app.util.DateHelper.Countdown
import com.dorsara.cn.R
import java.util.concurrent.TimeUnit

class MissionCountDownView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: MissionCountdownBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_mission_countdown_view,
        this,
        true
    )

    var startAt: Long = 0
    var endAt: Long = 0
    // This holds the result of the latest setTimeRange, and a default Countdown until the first
    // call.
    var countDownInfo: Countdown = Countdown()

    // These colors are resolved once at construction from the context's theme.
    val bgColor1: Int = context.getColorCompat(R.color.colorOrangeHoloGradientStart)
    val bgColor2: Int = context.getColorCompat(R.color.colorOrangeHoloGradientEnd)
    val agoBg1: Int = context.getThemeColor(R.attr.colorDisableStart)
    val agoBg2: Int = context.getThemeColor(R.attr.colorDisableEnd)
    var allowDowntoNagetive: Boolean = false

    private fun updateText() {
        // getCountdown derives num, unit and passDeadline from startAt and endAt, and passDeadline
        // picks the style branch.
        countDownInfo = DateUtils.getCountdown(startAt, endAt)
        // Only a num of exactly 1 picks the singular string. Any other num, including 0, is
        // formatted into the plural string; for example, num 3 past the deadline gives days_ago
        // filled with 3.
        val isSingular = countDownInfo.num == 1
        val agoText: String
        val leftText: String
        // Past the deadline, the text always uses the day strings, whatever unit getCountdown
        // returned.
        if (countDownInfo.passDeadline) {
            if (isSingular) {
                agoText = context.getString(R.string.days_ago_1)
            } else {
                agoText = String.format(context.getString(R.string.days_ago), countDownInfo.num)
            }
            binding.textView.text = agoText
            binding.gradientLayout.setGradientColors(agoBg1, agoBg2, 1.0f, 1.0f, 2)
            binding.textView.setTextColor(context.getThemeColor(R.attr.colorTextForth))
            binding.imageView.imageTintList =
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorTextForth))
        } else {
            binding.gradientLayout.setGradientColors(bgColor1, bgColor2, 1.0f, 1.0f, 2)
            binding.textView.setTextColor(context.getColorCompat(R.color.colorOrange))
            binding.imageView.imageTintList =
                ColorStateList.valueOf(context.getColorCompat(R.color.colorOrange))
            val textView: TextView = binding.textView
            // Only minutes, hours and days have strings, and any other unit leaves the text empty.
            // For example, HOURS with num 5 gives hrs_left formatted with 5.
            leftText = when (countDownInfo.unit) {
                TimeUnit.MINUTES -> if (isSingular) context.getString(R.string.mins_left_1) else String.format(
                    context.getString(R.string.mins_left),
                    countDownInfo.num
                )

                TimeUnit.HOURS -> if (isSingular) context.getString(R.string.hrs_left_1) else String.format(
                    context.getString(R.string.hrs_left),
                    countDownInfo.num
                )

                TimeUnit.DAYS -> if (isSingular) context.getString(R.string.days_left_1) else String.format(
                    context.getString(R.string.days_left),
                    countDownInfo.num
                )

                else -> ""
            }

            textView.text = leftText
        }
    }

    fun setTimeRange(start: Long, end: Long) {
        startAt = start
        endAt = end
        updateText()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    init {
        setClipChildren(false)
    }
}
