/*
 * Shows a streak mission either as finished or as still in progress. updateMission computes the
 * mission's detail once and passes it to the completion check and, while the mission is ongoing,
 * to the UI state. It then toggles between the finish layout and the ongoing view.
 */
package app.ui.finish

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.db.entity.StreakMission
import app.databinding.LayoutGamblingMissionStaticCardBinding
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class GamblingMissionFinishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    private val binding: LayoutGamblingMissionStaticCardBinding

    init {
        // Initialize the binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_gambling_mission_static_card,
            this,   // Attach to this view
            true    // Attach to root (this)
        )


        // 设置剪切边界
        clipChildren = false
    }

    fun updateMission(mission: StreakMission) {
        val missionDetail = mission.calculateLawfulSuccDaysAndRemainDays()
        if (mission.isMissionComplet(missionDetail)) {
            binding.missionFinishLayout.show()
            binding.missionOnGoing.setGone()
            // The title argument is the stage multiplied by 7 and turned into a string, so stage 2
            // formats as "14".
            binding.titleText.text = context.getString(R.string.bet_progress_info).format((mission.getMissionStage() * 7).toString())
        } else {
            binding.missionFinishLayout.setGone()
            binding.missionOnGoing.show()
            // Only this branch updates the ongoing view; the finished branch hides it and leaves
            // its last progress in place.
            binding.missionOnGoing.updateProgress(mission.getMissionStage(), mission.getUIState(missionDetail))
        }

    }
}
