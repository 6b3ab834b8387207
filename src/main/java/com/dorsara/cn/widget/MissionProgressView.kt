/*
 * Shows one day's mission progress as a card. It inflates a bound layout and applies theme colours
 * once at construction. After that, setData switches the card between four looks, chosen by
 * isToday and by whether curProgress has reached totalProgress. Only the past-day, unfinished
 * state passes values to the progress view; the other states hide it or keep its earlier values.
 * Each call overwrites what the previous call set, so a property a branch skips keeps its old
 * value.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.dpToPx
import app.ui.util.getAttrColor
import app.ui.util.getResColor
import app.databinding.MissionProgressBinding
import app.util.ThemeColors2

class MissionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MissionProgressBinding

    /**
     * Built in initView from two identical colours, so it paints a solid fill; setData uses it
     * only as today's finished background.
     */
    var mBackDrawable: GradientDrawable? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing true attaches the layout as a child of this FrameLayout; binding is lateinit, so
        // this must run before any setData call.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_mission_progress_view, this, true)
        binding.strokeCard.strokeColor = ThemeColors2.getThemePrimaryColor(getContext())
        val second_tone = ThemeColors2.resolveThemeAttrColor(getContext(), R.attr.colorThemePrimaryHolo)
        binding.finishViewInMission.imageTintList = ColorStateList.valueOf(second_tone)
        val main_color = ThemeColors2.getThemePrimaryColor(getContext())
        binding.progressInMission.setBackArcColor(main_color)
        val colors = intArrayOf(
            context.getResColor(R.color.colorThemePrimary_white),
            context.getResColor(R.color.colorThemePrimary_white),
        )
        mBackDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding.progressInMission.setToneColor()
    }

    fun setData(progress: ProgressData?) {
        // A null argument leaves the current display unchanged.
        if (progress == null) {
            return
        }
        binding.labelInMission.text = progress.date
        if (progress.isToday) {
            binding.progressInMission.visibility = View.INVISIBLE
            // Using >= means overshoot counts as done: 12 of 10 is finished, and so is 0 of 0.
            if (progress.curProgress >= progress.totalProgress) {
                //完成了任务 之前背景色需要变化
                binding.strokeCard.strokeWidth = 0
                binding.labelInMission.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                binding.backBgInMission.background = mBackDrawable
                binding.finishViewInMission.visibility = View.VISIBLE
                // A transparent colour here clears a tint the past-day finished branch may have
                // set on this reused view.
                binding.finishViewInMission.setBackgroundColor(0)
            } else {
                //未完成
                binding.strokeCard.strokeWidth = 2.dpToPx()
                binding.labelInMission.setTextColor(context.getAttrColor(R.attr.colorTextSecondary))
                binding.backBgInMission.setBackgroundColor(0)
                binding.finishViewInMission.visibility = View.GONE
            }
        } else {
            binding.progressInMission.visibility = View.VISIBLE
            binding.backBgInMission.setBackgroundColor(0)
            binding.strokeCard.strokeWidth = 0
            binding.labelInMission.setTextColor(context.getAttrColor(R.attr.colorTextSecondary))
            if (progress.curProgress >= progress.totalProgress) {
                //完成了任务 之前背景色需要变化

                binding.finishViewInMission.visibility = View.VISIBLE
                // A finished past day shows the icon on a tinted background instead of a stroke.
                binding.finishViewInMission.setBackgroundColor(ContextCompat.getColor(context, R.color.colorThemePrimary_white))
            } else {

                //未完成
                binding.finishViewInMission.visibility = View.GONE
                binding.labelInMission.setTextColor(context.getAttrColor(R.attr.colorTextSecondary))
                binding.progressInMission.setMaxValues(progress.totalProgress.toFloat())
                binding.progressInMission.setCurrentValues(progress.curProgress.toFloat())
                // For example, 3 of 10 sets max 10 and current 3 with a primary-coloured
                // background, while 0 of 10 stays transparent.
                if (progress.curProgress == 0) {
                    binding.progressInMission.setBackgroundColor(0)
                } else {
                    binding.progressInMission.setBackgroundColor(ThemeColors2.getThemePrimaryColor(getContext()))
                }
            }

        }

    }


    /**
     * By default it is not today and shows 0 of 10.
     */
    class ProgressData {
        var curProgress: Int = 0
        var totalProgress: Int = 10
        var date: String? = null
        var isToday = false

    }
}
