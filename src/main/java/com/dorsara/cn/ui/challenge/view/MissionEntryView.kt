/*
 * An entry card that opens the mission summary screen on tap and reflects the current mission
 * state in its icon, gradient and border. Nothing is filled in until the owner calls updateView.
 * updateView reads the gambling mission from a new MissionRepository and the UI state from
 * DailyMissionManager. The view does not observe either, so updateView must be called again
 * whenever they change.
 */
package com.dorsara.cn.ui.challenge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.badge2.MissionRepository
import app.databinding.MissionEntryViewBinding
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import app.util.ActivityStack
import app.util.DailyMissionManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.challenge.MissionSummaryActivity

class MissionEntryView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding: MissionEntryViewBinding

    private fun openMissionSummary(view: View) {
        ActivityStack.startActivity(MissionSummaryActivity::class.java)
    }

    fun updateView() {
        val gamblingMission = MissionRepository().getGamblingMission()
        // The icon is visible only when a mission exists and is not claimed, dropped, failed or
        // expired. Here isMissionFailed and isMissionExpire are called without lawful days.
        setVisibleOrGone(
            binding.gamblingMissionIcon,
            gamblingMission != null && gamblingMission.claimedAt == null && gamblingMission.droppedAt == null && !gamblingMission.isMissionFailed() && !gamblingMission.isMissionExpire()
        )
        var colorAppBackgroundStart: Int
        var colorAppBackgroundEnd: Int
        var colorBorder: Int
        var icon: Int

        // States 1 and 2 use fixed gradient colors and the open box icon, and they differ in
        // border color. Any other value gives a flat app background, the theme border and the
        // plain entry icon. The icon image is set even while the icon is hidden.
        when (DailyMissionManager.dailyMissionUIState) {
            1 -> {
                colorAppBackgroundStart = Color.parseColor("#9C86FF")
                colorAppBackgroundEnd = Color.parseColor("#634EFF")
                colorBorder = context.getThemeColor(R.attr.colorThemePrimaryHolo)
                icon = R.drawable.ic_gm_open_box
            }

            2 -> {
                colorAppBackgroundStart = Color.parseColor("#FFE262")
                colorAppBackgroundEnd = Color.parseColor("#FFC133")
                colorBorder = Color.parseColor("#FFEEC8")
                icon = R.drawable.ic_gm_open_box
            }

            else -> {
                colorAppBackgroundStart = context.getThemeColor(R.attr.colorAppBackground)
                colorAppBackgroundEnd = context.getThemeColor(R.attr.colorAppBackground)
                colorBorder = context.getThemeColor(R.attr.colorThemePrimaryHolo)
                icon = R.drawable.ic_gm_box_entry
            }
        }
        binding.entryCard.setGradientColors(colorAppBackgroundStart, colorAppBackgroundEnd, 1.0f, 1.0f, 2)
        binding.gamblingMissionIcon.setImageResource(icon)
        binding.container.setStrokeColor(colorBorder)
    }

    init {
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        this.binding = DataBindingUtil.inflate(
            systemService as LayoutInflater,
            R.layout.layout_mission_entry_view,
            this,
            true
        )
        // The whole container is the tap target, and the click opens the summary screen through
        // ActivityStack.
        binding.container.setOnClickListener { view: View ->
            this.openMissionSummary(view)
        }
    }
}
