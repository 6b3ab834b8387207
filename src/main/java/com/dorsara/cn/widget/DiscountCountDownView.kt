/*
 * Shows the time left until a deadline, in synced-clock seconds, across three text views.
 * setDeadLong stores the deadline and draws once but starts no timer. startCountDown runs a
 * one-second CountDownTimer that re-reads the clock on each tick, and nothing happens when it
 * finishes. Detaching cancels the timer.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DiscountCountdownViewBinding
import app.util.DeviceInfo
import com.dorsara.cn.R
import kotlin.math.max

class DiscountCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val binding = DataBindingUtil.inflate<DiscountCountdownViewBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_discount_countdown_view,
        this,
        true
    )

    var deadline = 0L

    private var countDownTimer: CountDownTimer? = null

    fun startCountDown() {
        countDownTimer?.cancel()
        // Remaining seconds are converted to milliseconds; any earlier timer is cancelled first.
        countDownTimer = object : CountDownTimer((deadline - DeviceInfo.getSyncedTimeSeconds()) *1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimeViews()
            }

            override fun onFinish() {

            }
        }
        countDownTimer?.start()
    }

    private fun updateTimeViews() {
        val now = DeviceInfo.getSyncedTimeSeconds()
        // Clamped so a past deadline shows zeros instead of negative values.
        val totalSeconds = max(0L, deadline - now)

        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Hours, minutes and seconds go into the views bound as days, hours and minutes, each
        // padded to two digits; for example, 3725 s shows 01, 02 and 05.
        binding.days.text = if (hours < 10) "0$hours" else hours.toString()
        binding.hours.text = if (minutes < 10) "0$minutes" else minutes.toString()
        binding.minutes.text = if (seconds < 10) "0$seconds" else seconds.toString()
    }

    fun setDeadLong(deadline: Long) {
        this.deadline = deadline
        updateTimeViews()
    }

    override fun onDetachedFromWindow() {
        // Stops ticks from writing to a detached view.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
